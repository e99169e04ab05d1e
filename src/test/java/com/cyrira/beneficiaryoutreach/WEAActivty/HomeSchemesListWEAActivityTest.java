/*
 * Tests the WEA home screen after login: logout, the update and work-status dialogs driven by the
 * portal's data, the dashboard counts, and the ending of location updates. Each test starts its
 * own portal through startPortal and stops it afterwards in stopPortal. startPortal takes a
 * function that rewrites the portal's data text, so one test can change a single field, such as
 * the version code or work status, and leave the rest as served. shownMessage reads the current
 * dialog's text so that waitFor can poll for an expected message.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.captureFingerprint;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.typeAadhaar;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.function.UnaryOperator;

import portal.PortalStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeSchemesListWEAActivityTest {

    /**
     * Login Aadhaar used by every test in this class, through logIn or typeAadhaar.
     */
    private static final String WEA = "323456800129";
    /**
     * Set by startPortal in each test and stopped by stopPortal after it.
     */
    private PortalStandIn portal;

    /**
     * The tests pass lambdas that rewrite the data text with String.replace; data -> data serves
     * it unchanged.
     */
    private void startPortal(UnaryOperator<String> edit) throws Exception {
        portal = PortalTestSupport.start(edit);
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    /**
     * Returns null rather than throwing when there is no dialog, when the latest one is not
     * showing, or when it has no message view. That lets waitFor keep polling until the expected
     * text appears.
     */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void logoutClearsTheUserAndReturnsToLogin() throws Exception {
        startPortal(data -> data);
        HomeSchemesListWEAActivity home = logIn(WEA);

        home.findViewById(R.id.logoutimage).performClick();
        // Confirms the logout prompt; without this click nothing is cleared and the checks below
        // fail.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Yes).performClick();

        // After logout the stored volunteer details no longer hold a secretariat code.
        assertNull(new SharedPreferenceManager(home).getvolunteerdetails().get("SECRETARIAT_CODE"));
        LoginAadhaarActivity login = open(home, LoginAadhaarActivity.class);
        assertFalse(login.isFinishing());
    }

    @Test
    public void aNewerVersionAsksToUpdate() throws Exception {
        // The replace matches only the exact text "Latest_VersionCode": 204. If the data differs,
        // it is served unchanged and the wait below times out.
        startPortal(data -> data.replace("\"Latest_VersionCode\": 204", "\"Latest_VersionCode\": 205"));
        logIn(WEA);

        // The dialog may appear only after the portal answers, hence waitFor rather than an
        // immediate check.
        waitFor(() -> "A new version of the app is available".equals(shownMessage()));
    }

    @Test
    public void workStatusOneShowsThePortalsMessage() throws Exception {
        // The message is rewritten as well as the status, so the expected text cannot be confused
        // with the update prompt.
        startPortal(data -> data.replace("\"Work_Status\": 0", "\"Work_Status\": 1")
                .replace("A new version of the app is available", "The portal is under maintenance"));
        HomeSchemesListWEAActivity home = logIn(WEA);

        waitFor(() -> "The portal is under maintenance".equals(shownMessage()));
        // The work status from the portal is also kept in preferences, here 1.
        assertEquals(1, new SharedPreferenceManager(home).getWorkstatus());
    }

    @Test
    public void dashboardShowsTheSecretariatsCounts() throws Exception {
        startPortal(data -> data);
        HomeSchemesListWEAActivity home = logIn(WEA);

        home.findViewById(R.id.dashboardlayout).performClick();
        SchemeReportsActivity reports = open(home, SchemeReportsActivity.class);
        RecyclerView list = reports.findViewById(R.id.ekyc_recycleView);
        // The adapter is set only once the counts arrive, so the test waits for it before touching
        // the list.
        waitFor(() -> list.getAdapter() != null);
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its item views;
        // without this getChildAt(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View first = list.getChildAt(0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("YSR Cheyutha", ((TextView) first.findViewById(R.id.sc_name_txt)).getText().toString());
        // Total and completed counts of the first scheme, 42 and 30, come as text from the
        // portal's data.
        assertEquals("42", ((TextView) first.findViewById(R.id.total_txt)).getText().toString());
        assertEquals("30", ((TextView) first.findViewById(R.id.comple_txt)).getText().toString());
    }

    @Test
    public void theHomesLocationUpdatesEndWhenTheHomeCloses() throws Exception {
        startPortal(data -> data);
        // The GPS provider is enabled on the shadow LocationManager so the home can register for
        // updates.
        ShadowLocationManager locations = shadowOf((LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Login is done by hand here, instead of through logIn, to keep the home's
        // ActivityController so it can be destroyed below.
        LoginAadhaarActivity login = typeAadhaar(WEA);
        captureFingerprint(login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityController<HomeSchemesListWEAActivity> home = Robolectric.buildActivity(
                HomeSchemesListWEAActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // While the home is alive at least one location listener is registered.
        assertFalse(locations.getLocationUpdateListeners().isEmpty());

        home.destroy();
        // Destroying the home must remove every listener it registered.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }
}
