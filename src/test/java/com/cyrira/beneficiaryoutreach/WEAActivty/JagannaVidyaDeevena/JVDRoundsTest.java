/*
 * Holds the step helpers the Vidya Deevena and Vasathi Deevena tests share, and the tests for the
 * rounds with services of their own. Every path starts at jvdHome, which logs in and opens the
 * scheme. roundHome goes on through the acknowledgement or eKYC quarters to a round's home. Then
 * listed or found walk a list or search, and openFirst and shows open and check the details. The
 * helpers rely on fixed view ids (list and search tiles, submit, the row list) shared by these
 * screens. The last test collects the messages a list and a search give when they refuse.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena;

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

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK1920.HomeJVD_ACK_1920Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK1920.JVDACK1920SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK1920.JVD_ACK_1920DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK1920.JVD_ACK_1920ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EkycQuarter3.HomeJVDEkycQuarter3Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EkycQuarter3.JVDSerachByAadharQuarter3Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EkycQuarter3.JVDStudentsDetailsQuarter3Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EkycQuarter3.JVDStudentsLisQuarter3tActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDCourtCases.JVD_Court_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDCourtCases.JVD_Court_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDMarch2022Quarter1.HomeJVDMarch2022Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDMarch2022Quarter1.JVDBeneficiaryDetailsMarch2022Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDMarch2022Quarter1.JVDMarch2022BeneficiarListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDMarch2022Quarter1.JVDSearchByAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.StudentAckJVDJanFebQuarter2.HomeJVDStudentsAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.StudentAckJVDJanFebQuarter2.JVDACKSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.StudentAckJVDJanFebQuarter2.JVDStudentAckDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.StudentAckJVDJanFebQuarter2.JVDStudentsAckListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Vidya Deevena rounds with services of their own (not the BOR ones): the 2019-20 acknowledgement, the 3rd
 * quarter eKYC, the March 2022 payments, the students' 2nd quarter acknowledgement and the court cases. Each list
 * shows the first cluster's students and opens one; each search opens a student of the other cluster. Then what the
 * section's lists and searches refuse.
 */
@RunWith(RobolectricTestRunner.class)
public class JVDRoundsTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /** From the login to Vidya Deevena's home. */
    static HomeJVDJanFeb2022Activity jvdHome() throws Exception {
        // This is the same login as the Vasathi Deevena test. Every call logs in again, so each
        // helper chain starts fresh.
        HomeSchemesListWEAActivity home = logIn("323456800129");
        home.findViewById(R.id.jaganannavidyadeevenastudentsekyclayout).performClick();
        return open(home, HomeJVDJanFeb2022Activity.class);
    }

    /** From Vidya Deevena's home through its acknowledgement or eKYC quarters and the round's tile to its home. */
    static <T extends Activity> T roundHome(boolean ack, int tile, Class<T> round) throws Exception {
        HomeJVDJanFeb2022Activity jvd = jvdHome();
        // The tiles are swapped on this home: the acknowledgement quarters sit behind
        // beneficiarysearchlayout and the eKYC quarters behind beneficiaryauthentcationlayout.
        jvd.findViewById(ack ? R.id.beneficiarysearchlayout : R.id.beneficiaryauthentcationlayout).performClick();
        // The expected quarters screen follows the same flag, so the flag and the tile id passed
        // must belong to the same kind of quarter.
        Class<? extends Activity> allQuarters = ack ? HomeJVDAllQuartersAckc2022Activity.class : HomeJVDAllQuartersEkyc2022Activity.class;
        Activity quarters = open(jvd, allQuarters);
        quarters.findViewById(tile).performClick();
        // The method is generic so callers get the round home as its own type, e.g.
        // HomeJVDEkycQuarter3Activity in the refusal test.
        return open(quarters, round);
    }

    /** Taps the home's list tile, picks the secretariat and the first of the two clusters, and lays out their two rows. */
    public static Activity listed(Activity home, Class<? extends Activity> list) throws Exception {
        // On each round home the list sits behind beneficiaryauthentcationlayout, the id the Vidya
        // Deevena home uses for its eKYC quarters.
        home.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        Activity screen = open(home, list);
        // The secretariat is picked before the cluster, the same order in which the refusal test
        // shows the list asking for them.
        pickFirst(screen.findViewById(R.id.seccodespinredtxt), 1);
        pickFirst(screen.findViewById(R.id.clusterspinredtxt), 2);
        screen.findViewById(R.id.submitlayout).performClick();
        // Every caller's data must give two rows for the first cluster, so text() may read row 0
        // or row 1.
        assertEquals(2, rows(screen, R.id.ricecard_rec_view).getAdapter().getItemCount());
        return screen;
    }

    /** The text of a view of a shown row. */
    public static String text(Activity list, int row, int id) {
        // row counts laid-out children, not adapter positions. listed has laid out both rows, so 0
        // and 1 are both valid.
        RecyclerView rows = list.findViewById(R.id.ricecard_rec_view);
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Taps the list's first row and opens the details screen it starts. */
    public static Activity openFirst(Activity list, Class<? extends Activity> details) {
        ((RecyclerView) list.findViewById(R.id.ricecard_rec_view)).getChildAt(0).findViewById(R.id.layout).performClick();
        // The click goes to row 0's layout view, and the screen it starts must be of the given
        // details class.
        return open(list, details);
    }

    /** Opens the home's search, taps the mode (or View.NO_ID), types the value and opens the details that the answer starts. */
    public static Activity found(Activity home, Class<? extends Activity> search, int mode, int field, String value,
                          Class<? extends Activity> details) throws Exception {
        // Every home passed here keeps its search behind beneficiarysearchlayout.
        home.findViewById(R.id.beneficiarysearchlayout).performClick();
        Activity screen = open(home, search);
        // View.NO_ID marks a search with a single field. Otherwise the mode (e.g. radiostudentid)
        // is chosen before typing, because the mode decides which field is checked.
        if (mode != View.NO_ID) {
            screen.findViewById(mode).performClick();
        }
        ((TextView) screen.findViewById(field)).setText(value);
        screen.findViewById(R.id.submitlayout).performClick();
        // The answer arrives later, so this waits until some activity has been started.
        // peekNextStartedActivity leaves that activity for open to take.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return open(screen, details);
    }

    /** Checks the details' values (label, value, ...), then that back reopens the screen that opened them. */
    public static void shows(Activity details, Class<? extends Activity> opener, String... labelsAndValues) {
        // Values are read in pairs, so an odd count of arguments reaches past the array at the
        // last label. Each label is also the assertion message, which names the field that
        // differs.
        for (int i = 0; i < labelsAndValues.length; i += 2) {
            assertEquals(labelsAndValues[i], labelsAndValues[i + 1], detail(details, labelsAndValues[i]));
        }
        // Back must restart the opener itself: the list after openFirst, the search after found,
        // compared by class name.
        details.onBackPressed();
        assertEquals(opener.getName(), started(details));
    }

    /** Taps submit and returns the dialog's text; nothing is opened. */
    private static String refused(Activity screen) {
        // getNextStartedActivity takes any started intent, so a refused submit must have started
        // nothing. The dialog's text is read only after that.
        screen.findViewById(R.id.submitlayout).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        return dialogText();
    }

    @Test
    public void ack1920ListsTheClustersStudents() throws Exception {
        Activity list = listed(roundHome(true, R.id.ack1920layout, HomeJVD_ACK_1920Activity.class), JVD_ACK_1920ListActivity.class);
        // Row 1 holds a different student from row 0, the row openFirst opens below.
        assertEquals("Naveen Kumar", text(list, 1, R.id.nametxt));
        shows(openFirst(list, JVD_ACK_1920DetailsActivity.class), JVD_ACK_1920ListActivity.class, "StdName", "Harika Varma",
                "StdId", "741045678909", "couname", "B.Tech", "mobile", "9848011001", "clusterid", "1069000101");
    }

    @Test
    public void ack1920SearchFindsAStudentByAadhaar() throws Exception {
        Activity details = found(roundHome(true, R.id.ack1920layout, HomeJVD_ACK_1920Activity.class), JVDACK1920SearchAadharActivity.class,
                View.NO_ID, R.id.aadharnumedittext, "741245678906", JVD_ACK_1920DetailsActivity.class);
        shows(details, JVDACK1920SearchAadharActivity.class, "StdName", "Pavani Sastry", "mobile", "9848011003",
                "studentId", "191245678", "clusterid", "1069000102");
    }

    @Test
    public void quarter3EkycListsTheClustersStudents() throws Exception {
        // For this round the flag is false, and beneficiarysearchlayout is its tile among the eKYC
        // quarters.
        Activity list = listed(roundHome(false, R.id.beneficiarysearchlayout, HomeJVDEkycQuarter3Activity.class),
                JVDStudentsLisQuarter3tActivity.class);
        assertEquals("Rahul Babu", text(list, 1, R.id.nametxt));
        shows(openFirst(list, JVDStudentsDetailsQuarter3Activity.class), JVDStudentsLisQuarter3tActivity.class, "StdName", "Keerthi Reddy",
                "StdUID", "751045678907", "MomName", "Sujatha Reddy", "hhid", "HH10690001021");
    }

    @Test
    public void quarter3EkycSearchFindsAStudentById() throws Exception {
        // This search uses the student id: tapping radiostudentid switches to studentidedt before
        // the id is typed.
        Activity details = found(roundHome(false, R.id.beneficiarysearchlayout, HomeJVDEkycQuarter3Activity.class),
                JVDSerachByAadharQuarter3Activity.class, R.id.radiostudentid, R.id.studentidedt, "231245678",
                JVDStudentsDetailsQuarter3Activity.class);
        shows(details, JVDSerachByAadharQuarter3Activity.class, "StdName", "Divya Sree", "StdUID", "751245678909",
                "clusterid", "1069000102", "CollegeName", "JMJ College Tenali");
    }

    @Test
    public void march2022ListsTheClustersBeneficiaries() throws Exception {
        // March 2022 is reached through the acknowledgement quarters, with
        // beneficiaryauthentcationlayout as its tile.
        Activity list = listed(roundHome(true, R.id.beneficiaryauthentcationlayout, HomeJVDMarch2022Activity.class),
                JVDMarch2022BeneficiarListActivity.class);
        assertEquals("Gopi Chand", text(list, 1, R.id.nametxt));
        // Row 1 is UnderProcess, while the first row's details show SUCCESS, so the two fields
        // come from separate records.
        assertEquals("UnderProcess", text(list, 1, R.id.paymentstatustxt));
        shows(openFirst(list, JVDBeneficiaryDetailsMarch2022Activity.class), JVDMarch2022BeneficiarListActivity.class,
                "StdName", "Bhavani Prasad", "PayStatus", "SUCCESS", "MomName", "Anasuya Devi", "Received_Amount", "11500");
    }

    @Test
    public void march2022SearchFindsABeneficiaryByAadhaar() throws Exception {
        Activity details = found(roundHome(true, R.id.beneficiaryauthentcationlayout, HomeJVDMarch2022Activity.class),
                JVDSearchByAadharActivity.class, View.NO_ID, R.id.aadharnumedittext, "761245678907", JVDBeneficiaryDetailsMarch2022Activity.class);
        shows(details, JVDSearchByAadharActivity.class, "StdName", "Sirisha Rani", "MomUid", "861245678901", "AccNo", "66312456783");
    }

    @Test
    public void studentsAckListsTheClustersStudents() throws Exception {
        Activity list = listed(roundHome(true, R.id.beneficiarysearchlayout, HomeJVDStudentsAckActivity.class),
                JVDStudentsAckListActivity.class);
        assertEquals("Sai Teja", text(list, 1, R.id.nametxt));
        shows(openFirst(list, JVDStudentAckDetailsActivity.class), JVDStudentsAckListActivity.class, "StdName", "Manasa Devi",
                "mobile", "9848022101", "paystatus", "Paid", "MomName", "Krishnaveni");
    }

    @Test
    public void studentsAckSearchFindsAStudentByTheMothersAadhaar() throws Exception {
        // The value goes into the mother's Aadhaar field, yet the record's StdUID is the student's
        // own, a different number.
        Activity details = found(roundHome(true, R.id.beneficiarysearchlayout, HomeJVDStudentsAckActivity.class),
                JVDACKSearchAadharActivity.class, View.NO_ID, R.id.motheraadharnumedittext, "871245678905", JVDStudentAckDetailsActivity.class);
        shows(details, JVDACKSearchAadharActivity.class, "StdName", "Yamini Kumari", "StdUID", "771245678903", "amount", "35000");
    }

    @Test
    public void courtCasesListTheSecretariatsStudents() throws Exception {
        HomeJVDJanFeb2022Activity home = jvdHome();
        home.findViewById(R.id.courtcaseslayout).performClick();
        // Court cases skip the quarters and the submit. Picking the secretariat alone is expected
        // to load two rows.
        JVD_Court_ListActivity list = open(home, JVD_Court_ListActivity.class);
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);

        assertEquals(2, rows(list, R.id.ricecard_rec_view).getAdapter().getItemCount());
        assertEquals("Sowmya Sri", text(list, 1, R.id.nametxt));
        // Back from court details must reopen the court list.
        shows(openFirst(list, JVD_Court_DetailsActivity.class), JVD_Court_ListActivity.class, "StdName", "Praveen Kumar",
                "clusterid", "1069000101", "coll_name", "Chalapathi College", "ac_year", "2021-22");
    }

    @Test
    public void aListAndASearchRefuseWhatIsMissingOrWrong() throws Exception {
        // Quarter 3 eKYC serves both halves of the refusal test: its list first, then its search.
        HomeJVDEkycQuarter3Activity home = roundHome(false, R.id.beneficiarysearchlayout, HomeJVDEkycQuarter3Activity.class);
        home.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        Activity list = open(home, JVDStudentsLisQuarter3tActivity.class);
        // With nothing picked, the secretariat is asked for first; once it is picked, the cluster
        // is asked for.
        assertEquals("Select Secretariat Code", refused(list));
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        assertEquals("Select Cluster ID", refused(list));

        // Back from the list returns to the round home, whose search is opened next.
        list.onBackPressed();
        home = open(list, HomeJVDEkycQuarter3Activity.class);
        home.findViewById(R.id.beneficiarysearchlayout).performClick();
        Activity search = open(home, JVDSerachByAadharQuarter3Activity.class);
        TextView aadhaar = search.findViewById(R.id.motheraadharnumedittext);
        // The empty field, an 11-digit value and a 12-digit value each get their own message. The
        // 12-digit one is still refused, so a right length alone does not pass.
        assertEquals("మదర్  ఆధార్ నెంబర్ నమోదు చేయండి ", refused(search));
        aadhaar.setText("85124567890");
        assertEquals(" చెల్లుబాటు అయ్యే మదర్  ఆధార్ నెంబర్ నమోదు చేయండి", refused(search));
        aadhaar.setText("851245678905");
        assertEquals("చెల్లుబాటు అయ్యే మదర్  ఆధార్ సంఖ్యను నమోదు చేయండి", refused(search));
        // This value passes the form's checks, so the portal is asked. The test waits for its No
        // Data Found message and asserts that nothing opened.
        aadhaar.setText("323456800129");
        search.findViewById(R.id.submitlayout).performClick();
        waitFor(() -> "No Data Found".equals(dialogText()));
        assertNull(shadowOf(search).getNextStartedActivity());
        // Switching to the student id mode makes the empty student id field the one checked.
        search.findViewById(R.id.radiostudentid).performClick();
        assertEquals("స్టూడెంట్ ఐ డి  నమోదు చేయండి ", refused(search));
    }
}
