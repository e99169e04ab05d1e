/*
 * Drives the Aadudam Andhra winners' eKYC screens as one logged-in user against the rule's portal.
 * ekycHome walks from login through the winners' home to the eKYC home. Each test then takes one
 * tile: authentication for the secretariat's list, search for lookup by Aadhaar. It opens a
 * winner's details, checks values by label, and checks that back starts the screen it came from
 * again.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AadudamAndraWinnersEkyc;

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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A PS lists the secretariat's Aadudam Andhra winners for their eKYC, and finds one by Aadhaar. */
@RunWith(RobolectricTestRunner.class)
public class AAEkycTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /** From the home through the winners' home to the eKYC home. */
    private static AAHomeEkyc_Activity ekycHome() throws Exception {
        // This is the same login used by the banner upload test, an account whose secretariat data
        // the portal serves.
        HomeSchemesListWEAActivity home = logIn("623456833456");
        home.findViewById(R.id.adudhamandhraekyclayout).performClick();
        AAHomeActivity winners = open(home, AAHomeActivity.class);
        // In both the winners' home and the eKYC home, the authentication tile leads deeper. In
        // the eKYC home the search tile opens the Aadhaar search instead.
        winners.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        return open(winners, AAHomeEkyc_Activity.class);
    }

    @Test
    public void theSecretariatsWinnersAreListedAndOneOpens() throws Exception {
        AAHomeEkyc_Activity ekyc = ekycHome();
        ekyc.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        AAEkyc_ListActivity list = open(ekyc, AAEkyc_ListActivity.class);

        // Only the secretariat is chosen and no submit is clicked before rows are read, unlike the
        // cluster-based lists elsewhere.
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1's name and sport are checked, but row 0 is opened, so the details that follow
        // belong to the first winner.
        assertEquals("Lakshmi Prasanna", ((TextView) rows.getChildAt(1).findViewById(R.id.nametxt)).getText().toString());
        assertEquals("Kho Kho", ((TextView) rows.getChildAt(1).findViewById(R.id.sportnametxt)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        AAEkyc_DetailsActivity details = open(list, AAEkyc_DetailsActivity.class);
        assertEquals("Ravi Teja", detail(details, "Player Name"));
        assertEquals("912345678017", detail(details, "Player Aadhar No"));
        assertEquals("Tenali Tigers", detail(details, "Team Name"));
        // The prize amount shows as bare digits, with no currency sign or separators.
        assertEquals("60000", detail(details, "PrizeAmount"));
        details.onBackPressed();
        assertEquals(AAEkyc_ListActivity.class.getName(), started(details));
    }

    @Test
    public void aWinnerIsFoundByAadhaarAndOpens() throws Exception {
        AAHomeEkyc_Activity ekyc = ekycHome();
        ekyc.findViewById(R.id.beneficiarysearchlayout).performClick();
        AAEkyc_SeaWithWeaAuthenticationActivity search = open(ekyc, AAEkyc_SeaWithWeaAuthenticationActivity.class);

        ((EditText) search.findViewById(R.id.aadharnumedittext)).setText("912345678029");
        search.findViewById(R.id.submitlayout).performClick();
        // The search calls the portal asynchronously, so the test polls until the result has
        // started the details activity.
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);

        AAEkyc_DetailsActivity details = open(search, AAEkyc_DetailsActivity.class);
        assertEquals("Lakshmi Prasanna", detail(details, "Player Name"));
        assertEquals("Second Prize", detail(details, "Prize Name"));
        assertEquals("10690001", detail(details, "Secretariat Code"));
        details.onBackPressed();
        // Back from details opens the search screen again, not the eKYC home.
        assertEquals(AAEkyc_SeaWithWeaAuthenticationActivity.class.getName(), started(details));
    }
}
