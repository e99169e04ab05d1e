/*
 * Covers post-matric scholarship eKYC through two entry points that share the same details screen.
 * ekycHome reaches the eKYC home in two tile hops. One test lists a cluster and opens a row; the
 * other searches by Aadhaar. Each test checks the details values and that back returns to the
 * screen it came from.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.PostMetricscholarship.EKYC;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.detail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.PostMetricscholarship.HomePMSActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Post-matric scholarship eKYC: a cluster's students listed and one opened; one found by Aadhaar. */
@RunWith(RobolectricTestRunner.class)
public class PMSEkycTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * Two hops: the scheme tile opens the PMS home, and that home's authentication tile opens the
     * eKYC home where both tests start.
     */
    private static PMSHomeEkycActivity ekycHome() throws Exception {
        HomeSchemesListWEAActivity home = logIn("323456800129");
        home.findViewById(R.id.pmsekyclayout).performClick();
        HomePMSActivity scheme = open(home, HomePMSActivity.class);
        scheme.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        return open(scheme, PMSHomeEkycActivity.class);
    }

    @Test
    public void aClustersStudentsAreListedAndOneOpens() throws Exception {
        PMSHomeEkycActivity ekyc = ekycHome();
        // The same view id is used on two screens. On the PMS home it opened the eKYC home; here
        // it opens the student list.
        ekyc.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        PMSEkycListActivity list = open(ekyc, PMSEkycListActivity.class);

        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        // The cluster is picked after the secretariat, and the list only fills after the submit
        // that follows.
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Mahesh Chowdary", ((TextView) rows.getChildAt(1).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        PMSEkycDetailsActivity details = open(list, PMSEkycDetailsActivity.class);
        assertEquals("Jyothi Devi", detail(details, "StdName"));
        assertEquals("State Bank of India", detail(details, "bank"));
        assertEquals("1069000101", detail(details, "clusterid"));
        details.onBackPressed();
        assertEquals(PMSEkycListActivity.class.getName(), started(details));
    }

    @Test
    public void aStudentIsFoundByAadhaarAndOpens() throws Exception {
        PMSHomeEkycActivity ekyc = ekycHome();
        ekyc.findViewById(R.id.beneficiarysearchlayout).performClick();
        PMSSeaWithWeaAuthenticationActivity search = open(ekyc, PMSSeaWithWeaAuthenticationActivity.class);

        ((EditText) search.findViewById(R.id.aadharnumedittext)).setText("615245678904");
        search.findViewById(R.id.submitlayout).performClick();
        // The search fetches from the portal before it starts the details screen.
        // peekNextStartedActivity waits without consuming the intent, which leaves it for open.
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);

        PMSEkycDetailsActivity details = open(search, PMSEkycDetailsActivity.class);
        assertEquals("Sunitha Naidu", detail(details, "StdName"));
        assertEquals("Account inactive", detail(details, "reason"));
        assertEquals("1069000102", detail(details, "clusterid"));
        details.onBackPressed();
        // Back from a searched record must start the search screen again, not the list.
        assertEquals(PMSSeaWithWeaAuthenticationActivity.class.getName(), started(details));
    }
}
