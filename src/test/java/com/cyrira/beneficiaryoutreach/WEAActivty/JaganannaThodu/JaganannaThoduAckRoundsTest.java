/*
 * Runs the same two checks for three acknowledgement rounds of Jagananna Thodu, with one parameter
 * row per round. Each row gives the tile ids and activity classes to navigate, and the values
 * expected on arrival. The constructor keeps these in fields. roundHome walks from login through
 * the Thodu home and its acknowledgement home to the round's own home. From there one test lists a
 * cluster and opens its first row, and the other finds a beneficiary by Aadhaar. Both tests check
 * the details screen and that back starts the screen that opened it.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.AckNov22.AckHomeJaganannaThodu;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.AckNov22.HomeJTAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.AckNov22.JTACKSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.AckNov22.JTAckDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.AckNov22.JTAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.AckNov22.JTHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.IntrestReimbursedAckJuly23.HomeJaganannaThoduPhase3LoansActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.IntrestReimbursedAckJuly23.JaganannaThoduLoanDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.IntrestReimbursedAckJuly23.JaganannaThoduLoanListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.IntrestReimbursedAckJuly23.JaganannaThoduLoansSearchActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Phase_VIII.JTACK_Jan_24_SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Phase_VIII.JTAck_Jan_24_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Phase_VIII.JTAck_Jan_24_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Phase_VIII.JTHomeAck_Jan_24_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/** The Jagananna Thodu acknowledgement rounds (BOR schemes 5, 22, 33): a cluster's list and the Aadhaar search. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class JaganannaThoduAckRoundsTest {

    /**
     * The round label fills the test name; nothing else uses it.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> rounds() {
        // Each row holds eleven values in constructor order. They are: label, round tile, round
        // home class, list tile, list, search and details classes, expected first name and bank,
        // the Aadhaar to search and the name it should find.
        return Arrays.asList(new Object[][]{
                {"Nov-22 acknowledgement", R.id.acknov22layout, HomeJTAckActivity.class, R.id.beneficiaryauthentcationlayout,
                        JTAckListActivity.class, JTACKSearchAadharActivity.class, JTAckDetailsActivity.class,
                        "Deepika Devi", "State Bank of India", "605245678901", "Madhavi Naidu"},
                {"Jul-23 loans", R.id.loansjuly23layout, HomeJaganannaThoduPhase3LoansActivity.class, R.id.beneficiarythodulayout,
                        JaganannaThoduLoanListActivity.class, JaganannaThoduLoansSearchActivity.class, JaganannaThoduLoanDetailsActivity.class,
                        "Ravi Rao", "State Bank of India", "622245678907", "Kiran Chowdary"},
                {"Jan-24 acknowledgement", R.id.ackjan24layout, JTHomeAck_Jan_24_Activity.class, R.id.beneficiaryauthentcationlayout,
                        JTAck_Jan_24_ListActivity.class, JTACK_Jan_24_SearchAadharActivity.class, JTAck_Jan_24_DetailsActivity.class,
                        "Jyothi Kumari", "State Bank of India", "633245678908", "Sunitha Murthy"},
        });
    }

    /**
     * Clicked on the acknowledgement home to reach this round.
     */
    private final int roundTile;
    private final Class<? extends Activity> roundHome;
    /**
     * The Nov-22 and Jan-24 rounds use beneficiaryauthentcationlayout, and Jul-23 uses
     * beneficiarythodulayout.
     */
    private final int listTile;
    private final Class<? extends Activity> list;
    private final Class<? extends Activity> search;
    private final Class<? extends Activity> details;
    /**
     * Expected in row 0 of the cluster list and as StdName on its details.
     */
    private final String firstName;
    private final String firstBank;
    /**
     * Searched value and the StdName its details must show.
     */
    private final String searchedAadhaar;
    private final String searchedName;
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * The round label is accepted so the parameter rows line up with the constructor, but it is
     * not stored.
     */
    public JaganannaThoduAckRoundsTest(String round, int roundTile, Class<? extends Activity> roundHome, int listTile,
                                       Class<? extends Activity> list, Class<? extends Activity> search,
                                       Class<? extends Activity> details, String firstName, String firstBank,
                                       String searchedAadhaar, String searchedName) {
        this.roundTile = roundTile;
        this.roundHome = roundHome;
        this.listTile = listTile;
        this.list = list;
        this.search = search;
        this.details = details;
        this.firstName = firstName;
        this.firstBank = firstBank;
        this.searchedAadhaar = searchedAadhaar;
        this.searchedName = searchedName;
    }

    /** From the login through the Jagananna Thodu home and its acknowledgement home to the round's home. */
    private Activity roundHome() throws Exception {
        HomeSchemesListWEAActivity home = logIn("323456800129");
        home.findViewById(R.id.jaganannathodulayout).performClick();
        JTHomeActivity thodu = open(home, JTHomeActivity.class);
        thodu.findViewById(R.id.beneficiarysearchlayout).performClick();
        AckHomeJaganannaThodu ack = open(thodu, AckHomeJaganannaThodu.class);
        // roundTile differs per round, so the same walk reaches a different round home each time.
        ack.findViewById(roundTile).performClick();
        return open(ack, roundHome);
    }

    @Test
    public void aClustersBeneficiariesAreListedAndOneOpens() throws Exception {
        Activity round = roundHome();
        round.findViewById(listTile).performClick();
        Activity listed = open(round, list);
        // Secretariat, then cluster, then submit; in every round the list must show two rows.
        pickFirst(listed.findViewById(R.id.seccodespinredtxt), 1);
        pickFirst(listed.findViewById(R.id.clusterspinredtxt), 2);
        listed.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(listed, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(firstName, ((TextView) rows.getChildAt(0).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        Activity record = open(listed, details);
        assertEquals(firstName, detail(record, "StdName"));
        assertEquals(firstBank, detail(record, "bank"));
        // The listed beneficiary is in cluster 1069000101 in all three rounds.
        assertEquals("1069000101", detail(record, "clusterid"));
        record.onBackPressed();
        // Back from details starts the round's list class again.
        assertEquals(list.getName(), started(record));
    }

    @Test
    public void aBeneficiaryIsFoundByAadhaarAndOpens() throws Exception {
        Activity round = roundHome();
        // The search tile has the same id on every round home, so it is not a parameter.
        round.findViewById(R.id.beneficiarysearchlayout).performClick();
        Activity searching = open(round, search);
        ((EditText) searching.findViewById(R.id.aadharnumedittext)).setText(searchedAadhaar);
        searching.findViewById(R.id.submitlayout).performClick();
        // Wait until the search result starts the details screen before opening it.
        waitFor(() -> shadowOf(searching).peekNextStartedActivity() != null);

        Activity record = open(searching, details);
        assertEquals(searchedName, detail(record, "StdName"));
        // The searched beneficiary is in cluster 1069000102 in every round, unlike the one listed
        // above.
        assertEquals("1069000102", detail(record, "clusterid"));
        record.onBackPressed();
        // Back from details that the search started returns to the round's search class.
        assertEquals(search.getName(), started(record));
    }
}
