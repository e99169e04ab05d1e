/*
 * Tests the Jagananna Thodu interest reimbursement screens from login. One test lists the
 * secretariat's members, narrows them to one cluster and opens a member's details. The other finds
 * a member by Aadhaar and opens the same details screen. Both reach the interest home through
 * interestHome. Both check that back from the details starts the screen that opened them.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Intrest;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.detail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.HomeJaganannathoduWEAActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jagananna Thodu's interest reimbursement: the secretariat's and a cluster's members listed, one found by Aadhaar. */
@RunWith(RobolectricTestRunner.class)
public class JaganannaThoduInterestTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * From the login to the interest home, through the Jagananna Thodu WEA home started as the Thodu screens' back
     * buttons start it (no tile of the home opens it).
     */
    private static HomeJaganannaThoduPhase3IntrestActivity interestHome() throws Exception {
        HomeSchemesListWEAActivity home = logIn("323456800129");
        // setup runs the activity through create, start and resume, so its tiles can be clicked at
        // once.
        HomeJaganannathoduWEAActivity thodu = Robolectric.buildActivity(HomeJaganannathoduWEAActivity.class,
                new Intent(home, HomeJaganannathoduWEAActivity.class)).setup().get();
        thodu.findViewById(R.id.interstreimbursementayout).performClick();
        return open(thodu, HomeJaganannaThoduPhase3IntrestActivity.class);
    }

    @Test
    public void theSecretariatsAndAClustersMembersAreListedAndOneOpens() throws Exception {
        HomeJaganannaThoduPhase3IntrestActivity interest = interestHome();
        interest.findViewById(R.id.beneficiarythodulayout).performClick();
        JaganannaThoduIntrestListAcitivity list = open(interest, JaganannaThoduIntrestListAcitivity.class);
        // Choosing the secretariat loads all its members, three, before any cluster is chosen.
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        // The list fills after the portal answers, so the count is polled rather than read at
        // once.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // Choosing a cluster and submitting narrows the same adapter to two rows.
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // rows is run again on the narrowed list before its children are read; its result is not
        // needed because the same view is already held in rows.
        rows(list, R.id.ricecard_rec_view);
        assertEquals("Koteswara Rao", ((TextView) rows.getChildAt(1).findViewById(R.id.nametxt)).getText().toString());
        assertEquals("Pending", ((TextView) rows.getChildAt(1).findViewById(R.id.paymentstatustxt)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.layout).performClick();

        JaganannaThoduIntrestDetailsActivity details = open(list, JaganannaThoduIntrestDetailsActivity.class);
        // detail reads one value by key from the details screen; here the name, household id and
        // cluster id of the row that was opened.
        assertEquals("Koteswara Rao", detail(details, "Householdname"));
        assertEquals("234571000122", detail(details, "Householdid"));
        assertEquals("1069000101", detail(details, "clusterid"));
        details.onBackPressed();
        assertEquals(JaganannaThoduIntrestListAcitivity.class.getName(), started(details));
    }

    @Test
    public void aMemberIsFoundByAadhaarAndOpens() throws Exception {
        HomeJaganannaThoduPhase3IntrestActivity interest = interestHome();
        interest.findViewById(R.id.beneficiarysearchlayout).performClick();
        JaganannaThoduIntrestSearchActivity search = open(interest, JaganannaThoduIntrestSearchActivity.class);
        ((EditText) search.findViewById(R.id.aadharnumedittext)).setText("234571000216");
        search.findViewById(R.id.submitlayout).performClick();
        // The details screen starts only after the portal answers the search, so the test waits
        // for the started intent.
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);

        JaganannaThoduIntrestDetailsActivity details = open(search, JaganannaThoduIntrestDetailsActivity.class);
        assertEquals("234571000216", detail(details, "Householdid"));
        // The member array comes as JSON text. The failure message prints the whole array, so a
        // mismatch shows what was received.
        assertTrue(detail(details, "array"), detail(details, "array").contains("\"Member_Name\":\"Chinna Babu\""));
        details.onBackPressed();
        // Back from details started from the search goes to the search screen, not to the list.
        assertEquals(JaganannaThoduIntrestSearchActivity.class.getName(), started(details));
    }
}
