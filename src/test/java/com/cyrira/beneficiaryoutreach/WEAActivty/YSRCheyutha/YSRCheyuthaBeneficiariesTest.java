/*
 * Three scheme tests share one path, built by ekycHome: log in, open the scheme's home and then
 * its eKYC home. The first test lists a cluster's beneficiaries, opens one and checks the detail
 * values shown. The second searches by Aadhaar, waits for the details screen to be started, and
 * checks its values. The third searches with a number that has no beneficiary and expects the
 * portal's message with no screen started. Each test ends by checking which screen back leads to,
 * or that none was started.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.detail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.dialogText;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc.HomeYCEkycActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc.YCEkycDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc.YCEkycListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scheme jobs: a cluster's beneficiaries listed from the portal, one found by Aadhaar, its details opened. */
@RunWith(RobolectricTestRunner.class)
public class YSRCheyuthaBeneficiariesTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /** From the home through the scheme's homes to the eKYC home. */
    private static HomeYCEkycActivity ekycHome() throws Exception {
        // Every test starts from this one login, so all three run as the same user.
        HomeSchemesListWEAActivity home = logIn("323456800129");
        home.findViewById(R.id.ysrcheyuthaschemelayout).performClick();
        HomeYCListActivity scheme = open(home, HomeYCListActivity.class);
        scheme.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        return open(scheme, HomeYCEkycActivity.class);
    }

    @Test
    public void aClustersBeneficiariesAreListedAndOneOpens() throws Exception {
        HomeYCEkycActivity ekyc = ekycHome();
        ekyc.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        YCEkycListActivity list = open(ekyc, YCEkycListActivity.class);

        // Both pickers are filled before submit, in the screen's order: the seccode field first,
        // then the cluster field.
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();

        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        // Exactly two beneficiaries are expected for the picked cluster, and the first is the one
        // opened below.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Venkata Lakshmi", ((TextView) rows.getChildAt(0).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        YCEkycDetailsActivity details = open(list, YCEkycDetailsActivity.class);
        // detail reads the value shown for a key on the details screen; these three keys come from
        // the listed beneficiary.
        assertEquals("712345098763", detail(details, "StdId"));
        assertEquals("HDFC Bank", detail(details, "bank"));
        assertEquals("1069000101", detail(details, "clusterid"));
        details.onBackPressed();
        assertEquals(YCEkycListActivity.class.getName(), started(details));
    }

    @Test
    public void aBeneficiaryIsFoundByAadhaarAndOpens() throws Exception {
        HomeYCEkycActivity ekyc = ekycHome();
        ekyc.findViewById(R.id.beneficiarysearchlayout).performClick();
        YCSearchByAadharActivity search = open(ekyc, YCSearchByAadharActivity.class);

        ((EditText) search.findViewById(R.id.aadharnumedittext)).setText("812345098834");
        search.findViewById(R.id.submitlayout).performClick();
        // The search result comes back from the portal, so the test polls for a started screen;
        // peek leaves that launch queued for open to pick up next.
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);

        YCEkycDetailsActivity details = open(search, YCEkycDetailsActivity.class);
        assertEquals("Sarojini Devi", detail(details, "StdName"));
        assertEquals("Completed", detail(details, "paystatus"));
        details.onBackPressed();
        // Back from details found by search returns to the search screen, not to the list.
        assertEquals(YCSearchByAadharActivity.class.getName(), started(details));
    }

    @Test
    public void anAadhaarWithNoBeneficiaryShowsThePortalsMessage() throws Exception {
        HomeYCEkycActivity ekyc = ekycHome();
        ekyc.findViewById(R.id.beneficiarysearchlayout).performClick();
        YCSearchByAadharActivity search = open(ekyc, YCSearchByAadharActivity.class);

        ((EditText) search.findViewById(R.id.aadharnumedittext)).setText("323456800129");
        search.findViewById(R.id.submitlayout).performClick();

        // Polls until the shown dialog's text is exactly "No Data Found".
        waitFor(() -> "No Data Found".equals(dialogText()));
        // No queued launch proves the details screen was not opened for the unmatched number.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
