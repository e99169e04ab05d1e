/*
 * Checks the Aadhaar login against the Portal rule. The WEA and volunteer numbers reach
 * HomeSchemesListWEAActivity with their details stored and their own tiles shown or gone. A number
 * with a wrong check digit is refused with a dialog before any capture starts. A number the portal
 * does not know ends in the authentication-failed dialog, with nothing started and nothing stored.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.captureFingerprint;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.dialogText;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.typeAadhaar;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginAadhaarActivityTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void weaLogsInAndSeesTheWeaTiles() throws Exception {
        HomeSchemesListWEAActivity home = logIn("323456800129");

        // The stored volunteer details are what the login saved, and here they hold the WEA role
        // and the secretariat code.
        assertEquals("WEA", new SharedPreferenceManager(home).getvolunteerdetails().get("VerifyUser"));
        assertEquals("10690001", new SharedPreferenceManager(home).getvolunteerdetails().get("SECRETARIAT_CODE"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.sdglayoutlayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.whyneedjaganlayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.hcm_letter_layout_ps).getVisibility());
    }

    @Test
    public void volunteerLogsInAndSeesTheVolunteerTiles() throws Exception {
        HomeSchemesListWEAActivity home = logIn("223456789018");

        assertEquals("223456789018", new SharedPreferenceManager(home).getvolunteerdetails().get("VOLUNTEER_UIA"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.whyneedjaganlayout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.landverificationlayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.photouploadlayout).getVisibility());
    }

    @Test
    public void aWrongCheckDigitIsRefusedBeforeTheCapture() {
        // This number differs from the WEA's valid number only in its last digit, so the login
        // refuses it on the check digit alone.
        LoginAadhaarActivity login = typeAadhaar("323456800128");

        assertNotNull(dialogText());
        // No activity was started for a result, which shows the fingerprint capture never began.
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }

    @Test
    public void anAadhaarThePortalDoesNotKnowIsRefused() throws Exception {
        LoginAadhaarActivity login = typeAadhaar("999999999999");
        captureFingerprint(login);

        waitFor(() -> "Aadhaar authentication failed".equals(dialogText()));
        // No next activity means the failed login never reached the home screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        // With VerifyUser absent, the failed login left no volunteer details in storage.
        assertNull(new SharedPreferenceManager(login).getvolunteerdetails().get("VerifyUser"));
    }
}
