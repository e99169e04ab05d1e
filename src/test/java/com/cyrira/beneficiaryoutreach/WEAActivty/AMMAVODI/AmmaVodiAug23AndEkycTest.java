/*
 * Drives the Amma Vodi screens from login to a detail page against the portal served by the rule.
 * Each test reaches its screen through amma, then aug23 or ekyc, each of which clicks a tile and
 * uses open to take the activity that the click started. A list test fills the first secretariat
 * and cluster through firstClustersRows and opens a row. A search test types a mother's Aadhaar
 * through search. Both then check detail values by label and check that back starts the screen
 * they came from again.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.detail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACkAug_23.AMAckAug23DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACkAug_23.AMAug23AckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACkAug_23.AmAckAug23SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACkAug_23.HomeAMAug23AckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.EKYC.AmmaVodiDetailsAugChangesWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.EKYC.AmmaVodiDetailsVoluActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.EKYC.AmmaVodiListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.EKYC.AmmaVodiSearchByAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.EKYC.HomeAMEkycActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Amma Vodi: the August 2023 acknowledgements and the 23-24 eKYC, listed by cluster and found by Aadhaar. */
@RunWith(RobolectricTestRunner.class)
public class AmmaVodiAug23AndEkycTest {

    /**
     * JUnit needs a public rule field; the rule runs the portal around each test, and every portal
     * answer the assertions expect comes from it.
     */
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /** From the user's home to the Amma Vodi home, then the tile that opens the next screen. */
    private static <T extends Activity> T amma(String user, int tile, Class<T> next) throws Exception {
        // logIn signs in as the given user and returns the schemes home; the Amma Vodi tile there
        // leads to the scheme's home, and the tile argument chooses which branch opens from it.
        HomeSchemesListWEAActivity home = logIn(user);
        home.findViewById(R.id.ammavodilayout).performClick();
        AMHomeActivity amma = open(home, AMHomeActivity.class);
        amma.findViewById(tile).performClick();
        return open(amma, next);
    }

    /** Through the acknowledgement homes to the August 2023 home, then its tile. */
    private static <T extends Activity> T aug23(int tile, Class<T> screen) throws Exception {
        // The August 2023 path always logs in as the same user and goes through the Amma Vodi
        // home's search tile, which opens the all-acknowledgements home. The authentication tile
        // there leads to the August 2023 round.
        AMAllAckHomeActivity acks = amma("323456800129", R.id.beneficiarysearchlayout, AMAllAckHomeActivity.class);
        acks.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        HomeAMAug23AckActivity aug23 = open(acks, HomeAMAug23AckActivity.class);
        aug23.findViewById(tile).performClick();
        return open(aug23, screen);
    }

    /** To the 23-24 eKYC home, then its tile. */
    private static <T extends Activity> T ekyc(String user, int tile, Class<T> screen) throws Exception {
        // The eKYC home is the authentication tile of the Amma Vodi home. The user is a parameter
        // so that the volunteer test can sign in as a different account.
        HomeAMEkycActivity ekyc = amma(user, R.id.beneficiaryauthentcationlayout, HomeAMEkycActivity.class);
        ekyc.findViewById(tile).performClick();
        return open(ekyc, screen);
    }

    /**
     * Picks entry 1 of the secretariat spinner and entry 2 of the cluster spinner in that order,
     * the same order in which the list checks its choices, then submits. The assertion ties every
     * caller to exactly two rows for that cluster in the portal data.
     */
    private static RecyclerView firstClustersRows(Activity list) throws Exception {
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        return rows;
    }

    /**
     * The field is the app's Utility EditText. waitFor polls until the portal lookup behind submit
     * has started an activity; peek leaves that intent in place for open to take.
     */
    private static void search(Activity search, String motherAadhaar) throws Exception {
        ((EditText) search.findViewById(R.id.motheraadharnumedittext)).setText(motherAadhaar);
        search.findViewById(R.id.submitlayout).performClick();
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
    }

    @Test
    public void aug23AcknowledgementsOfTheClusterAreListedAndOneOpens() throws Exception {
        AMAug23AckListActivity list = aug23(R.id.beneficiaryauthentcationlayout, AMAug23AckListActivity.class);
        RecyclerView rows = firstClustersRows(list);
        // getChildAt indexes the attached row views. With only two rows both are on screen, so
        // child 1 is adapter position 1.
        assertEquals("Pavan Kumar", ((TextView) rows.getChildAt(1).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.layout).performClick();

        AMAckAug23DetailsActivity details = open(list, AMAckAug23DetailsActivity.class);
        // detail reads the value shown under a label on the details screen, and these labels are
        // the portal's field names exactly as written.
        assertEquals("AV2300102", detail(details, "StdId"));
        assertEquals("Sarada Devi", detail(details, "MName"));
        assertEquals("Andhra Bank", detail(details, "Ins_two_bank"));
        assertEquals("1069000101", detail(details, "clusterid"));
        // started returns the class name of the activity that back started. Matching the list
        // shows that back opens the list again.
        details.onBackPressed();
        assertEquals(list.getClass().getName(), started(details));
    }

    @Test
    public void aug23AcknowledgementIsFoundByTheMothersAadhaar() throws Exception {
        AmAckAug23SearchAadharActivity search = aug23(R.id.beneficiarysearchlayout,
                AmAckAug23SearchAadharActivity.class);
        search(search, "701545678904");

        AMAckAug23DetailsActivity details = open(search, AMAckAug23DetailsActivity.class);
        assertEquals("Divya Sri", detail(details, "StdName"));
        // This search result carries a failed first instalment, so the details screen shows a
        // record in that state as well as successful ones.
        assertEquals("Failed", detail(details, "Ins_One_Status"));
        assertEquals("1069000102", detail(details, "clusterid"));
        details.onBackPressed();
        assertEquals(search.getClass().getName(), started(details));
    }

    @Test
    public void ekycStudentsOfTheClusterAreListedAndOneOpens() throws Exception {
        AmmaVodiListActivity list = ekyc("323456800129", R.id.beneficiaryauthentcationlayout,
                AmmaVodiListActivity.class);
        RecyclerView rows = firstClustersRows(list);
        // Unlike the August list test, this one checks and opens row 0.
        assertEquals("Sai Teja", ((TextView) rows.getChildAt(0).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        AmmaVodiDetailsAugChangesWEAActivity details = open(list, AmmaVodiDetailsAugChangesWEAActivity.class);
        assertEquals("702145678909", detail(details, "MomUid"));
        assertEquals("Kamala Devi", detail(details, "mname"));
        assertEquals("14-02-2013", detail(details, "DOB"));
        details.onBackPressed();
        assertEquals(list.getClass().getName(), started(details));
    }

    @Test
    public void ekycStudentIsFoundByTheMothersAadhaarForAVolunteer() throws Exception {
        // A different user signs in here, and the search opens the volunteer details screen rather
        // than the WEA details screen used by the list test.
        AmmaVodiSearchByAadharActivity search = ekyc("223456789018", R.id.beneficiarysearchlayout,
                AmmaVodiSearchByAadharActivity.class);
        search(search, "702545678901");

        AmmaVodiDetailsVoluActivity details = open(search, AmmaVodiDetailsVoluActivity.class);
        assertEquals("Manoj Kumar", detail(details, "StdName"));
        assertEquals("AV2401201", detail(details, "StdId"));
        assertEquals("21-11-2015", detail(details, "DOB"));
        assertEquals("1069000102", detail(details, "clusterid"));
        details.onBackPressed();
        assertEquals(search.getClass().getName(), started(details));
    }
}
