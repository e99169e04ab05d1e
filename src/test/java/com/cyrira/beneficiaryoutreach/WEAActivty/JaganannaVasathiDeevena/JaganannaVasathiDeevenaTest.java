/*
 * Drives the Vasathi Deevena screens from the login. One test lists the first cluster's students
 * and opens the first row's details. The other searches by Aadhaar for a student of the other
 * cluster. Both reach the scheme home through home() and then reuse JVDRoundsTest's static helpers
 * for listing, reading rows, searching and checking details, so a change to those helpers also
 * changes these tests.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaVasathiDeevena;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDRoundsTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Vasathi Deevena: a cluster's students listed from GetVade_Details, one opened; one found by Aadhaar. */
@RunWith(RobolectricTestRunner.class)
public class JaganannaVasathiDeevenaTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /** From the login to the scheme's home. */
    private static HomeJaganannaVasathiDeevenaActivity home() throws Exception {
        // Each call logs in again, so each test starts from its own home screen.
        HomeSchemesListWEAActivity home = logIn("323456800129");
        home.findViewById(R.id.jaganannaVasathiDeevenalayout).performClick();
        return open(home, HomeJaganannaVasathiDeevenaActivity.class);
    }

    @Test
    public void theFirstClustersStudentsAreListedAndOneOpens() throws Exception {
        Activity list = JVDRoundsTest.listed(home(), JaganannaVasathiDeevenaBeneficiaryListActivity.class);
        // Row 1 is the second of the two rows that listed checks. openFirst taps row 0, whose
        // details show a different student.
        assertEquals("Venkatesh Naidu", JVDRoundsTest.text(list, 1, R.id.nametxt));
        assertEquals("Pending", JVDRoundsTest.text(list, 1, R.id.paymentstatustxt));
        JVDRoundsTest.shows(JVDRoundsTest.openFirst(list, JaganannaVasathiDeevenaDetailsActivity.class),
                JaganannaVasathiDeevenaBeneficiaryListActivity.class, "StdName", "Lakshmi Prasanna", "Ifsc", "SBIN0012345",
                "MomName", "Kamala Devi", "clusterid", "1069000101");
    }

    @Test
    public void aStudentOfTheOtherClusterIsFoundByAadhaar() throws Exception {
        // View.NO_ID skips the mode tap because this search has only the Aadhaar field. shows then
        // expects back to reopen the search screen, not a list.
        Activity details = JVDRoundsTest.found(home(), JaganannaVasathiDeevenaSearchByAadharActivity.class, View.NO_ID,
                R.id.aadharnumedittext, "731245678900", JaganannaVasathiDeevenaDetailsActivity.class);
        JVDRoundsTest.shows(details, JaganannaVasathiDeevenaSearchByAadharActivity.class, "StdName", "Sravani Reddy",
                "payment_type", "Second Installment", "Received_Amount", "20000");
    }
}
