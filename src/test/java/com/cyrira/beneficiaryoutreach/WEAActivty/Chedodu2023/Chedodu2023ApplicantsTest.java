/*
 * Drives the Chedodu 2023 screens under Robolectric, with the Portal rule answering their
 * requests. Each test reaches a list or an Aadhaar search through screen(). It then taps a row
 * with tapRow() or submits a number with search(), and either one waits until the next start has
 * been recorded. open() on that same list or search then builds the application screen, and
 * detail() reads its values from there. Most tests end with a back press and check through
 * started() that the application screen starts the class of the screen that opened it.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Biannual_Verification_23_24.ChedoduOldApplication2023Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Biannual_Verification_23_24.ChedoduReVBeneficiarListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Biannual_Verification_23_24.ChedoduRevHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.NewApplications.ChedoduNewApplication2023Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.NewApplications.ChedoduNewBeneficiarListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.NewApplications.ChedoduSearchByNewAppAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Verification_Sep_23_24.ChedoduBeneficiarListActivity_Sep_23;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Verification_Sep_23_24.ChedoduHomeActivity_Sep_23;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Verification_Sep_23_24.ChedoduOldApplication_Sep_2023Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Verification_Sep_23_24.ChedoduSearchByAadharActivity_Sep_23;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chedodu 2023: the applicants' lists and searches open the application screen with the applicant's record. */
@RunWith(RobolectricTestRunner.class)
public class Chedodu2023ApplicantsTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /** From the WEA's home to the Chedodu 2023 home's tile, then the tile of the home that it opens. */
    private static <T extends Activity> T screen(int tile, Class<? extends Activity> round, int roundTile, Class<T> screen)
            throws Exception {
        // Every test here starts from this single login, so the rest of the path depends on that
        // id's secretariat and clusters in the portal data.
        HomeSchemesListWEAActivity home = logIn("323456800129");
        home.findViewById(R.id.chedodulayout).performClick();
        // Each step is a click on the current screen followed by open() from that same screen,
        // which builds the screen the click asked for. Keeping click then open at every hop is
        // what makes the chain work.
        HomeChedodu2023Activity chedodu = open(home, HomeChedodu2023Activity.class);
        chedodu.findViewById(tile).performClick();
        // round is the second-level home, for example ChedoduHomeActivity_Sep_23 for the September
        // tests, which reach it through VerSep23layout.
        Activity roundHome = open(chedodu, round);
        roundHome.findViewById(roundTile).performClick();
        // Because the result is typed by the screen class that was passed in, callers get the
        // concrete list or search activity without a cast.
        return open(roundHome, screen);
    }

    /**
     * Picks the secretariat (the lists by secretariat fetch on that pick) and, for the lists by cluster, its first
     * cluster; then taps the row of the applicants listed.
     */
    private static void tapRow(Activity list, boolean byCluster, int row, String name) throws Exception {
        // The lists by secretariat fill on this pick alone, so when byCluster is false no submit
        // is clicked.
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        if (byCluster) {
            pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
            // For the lists by cluster, this submit is what fetches the rows, and it needs both
            // spinners set first.
            list.findViewById(R.id.submitlayout).performClick();
        }
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        // The portal lists exactly two applicants in each of these lists, so row can only be 0 or
        // 1.
        assertEquals(2, rows.getAdapter().getItemCount());
        // The name is checked before the click so that a change in row order fails here, not later
        // as a wrong detail on the application screen.
        assertEquals(name, ((TextView) rows.getChildAt(row).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(row).findViewById(R.id.layout).performClick();
        // The click starts the application screen after the row is handled, so waitFor polls until
        // a start is recorded. peekNextStartedActivity only looks and leaves the intent queued for
        // open() to use.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
    }

    /**
     * Shares tapRow's wait: the submit leads to a portal lookup, and the next screen starts only
     * when the answer comes back.
     */
    private static void search(Activity search, String aadhaar) throws Exception {
        ((EditText) search.findViewById(R.id.aadharnumedittext)).setText(aadhaar);
        search.findViewById(R.id.submitlayout).performClick();
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
    }

    @Test
    public void oldApplicantOfTheClusterOpensWithTheHouseholdRecord() throws Exception {
        // Old applications by cluster: the revision home's beneficiary tile, then the second row
        // after picking the secretariat and the first cluster.
        ChedoduBeneficiarListActivity list = screen(R.id.beneficiaryauthentcationlayout, ChedoduRevHomeActivity.class,
                R.id.beneficiarythodulayout, ChedoduBeneficiarListActivity.class);
        tapRow(list, true, 1, "Eswaramma");

        ChedoduOldApplication2023Activity application = open(list, ChedoduOldApplication2023Activity.class);
        assertEquals("HH1069012", detail(application, "Householdid"));
        assertEquals("22-01-1979", detail(application, "DOB"));
        assertEquals("Female", detail(application, "Gender"));
        assertEquals("Old", detail(application, "Application"));
        assertEquals("1069000101", detail(application, "clusterid"));
        // started(application) must name the list's class after the back press, so going back
        // reopens the list.
        application.onBackPressed();
        assertEquals(list.getClass().getName(), started(application));
    }

    @Test
    public void verificationApplicantOfTheSecretariatOpens() throws Exception {
        // This list fills on the secretariat pick, hence byCluster is false and the first row is
        // taken.
        ChedoduReVBeneficiarListActivity list = screen(R.id.beneficiaryauthentcationlayout, ChedoduRevHomeActivity.class,
                R.id.reverificationlayout, ChedoduReVBeneficiarListActivity.class);
        tapRow(list, false, 0, "Subba Rao");

        ChedoduOldApplication2023Activity application = open(list, ChedoduOldApplication2023Activity.class);
        // Uida and mobile_number are asserted here as well as the household, which shows this
        // screen receives the identity fields of the record.
        assertEquals("706045678901", detail(application, "Uida"));
        assertEquals("HH1069021", detail(application, "Householdid"));
        assertEquals("15-03-1975", detail(application, "DOB"));
        assertEquals("9848033001", detail(application, "mobile_number"));
        application.onBackPressed();
        assertEquals(list.getClass().getName(), started(application));
    }

    @Test
    public void newApplicantOfTheSecretariatOpens() throws Exception {
        // New applications open ChedoduNewApplication2023Activity, not the old-application screen
        // the other revision lists use.
        ChedoduNewBeneficiarListActivity list = screen(R.id.beneficiaryauthentcationlayout, ChedoduRevHomeActivity.class,
                R.id.newapplicationlayout, ChedoduNewBeneficiarListActivity.class);
        tapRow(list, false, 1, "Ramadevi");

        ChedoduNewApplication2023Activity application = open(list, ChedoduNewApplication2023Activity.class);
        assertEquals("707145678903", detail(application, "Uida"));
        assertEquals("HH1069032", detail(application, "Householdid"));
        application.onBackPressed();
        assertEquals(list.getClass().getName(), started(application));
    }

    @Test
    public void newApplicantIsFoundByAadhaar() throws Exception {
        // Same revision home, but through the search tile, so the new application is reached by
        // Aadhaar rather than from a list.
        ChedoduSearchByNewAppAadharActivity search = screen(R.id.beneficiaryauthentcationlayout,
                ChedoduRevHomeActivity.class, R.id.beneficiarysearchlayout, ChedoduSearchByNewAppAadharActivity.class);
        search(search, "707045678904");

        ChedoduNewApplication2023Activity application = open(search, ChedoduNewApplication2023Activity.class);
        assertEquals("Koteswara Rao", detail(application, "Name"));
        assertEquals("HH1069031", detail(application, "Householdid"));
        assertEquals("1069000101", detail(application, "clusterid"));
        application.onBackPressed();
        // After a search, going back must return to the search screen, not to a list.
        assertEquals(search.getClass().getName(), started(application));
    }

    @Test
    public void september2023ApplicantOfTheClusterOpens() throws Exception {
        // The September round's home is reached through VerSep23layout, and its beneficiary tile
        // leads to the list by cluster.
        ChedoduBeneficiarListActivity_Sep_23 list = screen(R.id.VerSep23layout, ChedoduHomeActivity_Sep_23.class,
                R.id.beneficiaryauthentcationlayout, ChedoduBeneficiarListActivity_Sep_23.class);
        tapRow(list, true, 1, "Anjamma");

        ChedoduOldApplication_Sep_2023Activity application = open(list, ChedoduOldApplication_Sep_2023Activity.class);
        assertEquals("708145678906", detail(application, "Uida"));
        // This record comes back marked New even though it opens in the old-application screen
        // class, so that screen shows both kinds.
        assertEquals("New", detail(application, "Application"));
        assertEquals("Tailor", detail(application, "Activity"));
        assertEquals("1069000101", detail(application, "clusterid"));
        application.onBackPressed();
        assertEquals(list.getClass().getName(), started(application));
    }

    @Test
    public void september2023ApplicantIsFoundByAadhaar() throws Exception {
        ChedoduSearchByAadharActivity_Sep_23 search = screen(R.id.VerSep23layout, ChedoduHomeActivity_Sep_23.class,
                R.id.beneficiarysearchlayout, ChedoduSearchByAadharActivity_Sep_23.class);
        // The September search opens the same application screen as the September list.
        search(search, "708245678907");

        ChedoduOldApplication_Sep_2023Activity application = open(search, ChedoduOldApplication_Sep_2023Activity.class);
        assertEquals("Chinna Babu", detail(application, "Name"));
        assertEquals("Old", detail(application, "Application"));
        assertEquals("Barber", detail(application, "Activity"));
        // This record's cluster differs from the one the list tests pick, so a search can reach
        // applicants outside the cluster chosen in a list.
        assertEquals("1069000102", detail(application, "clusterid"));
        application.onBackPressed();
        assertEquals(search.getClass().getName(), started(application));
    }

    @Test
    public void september2023SearchOpensAHouseholdMemberWithoutARecordAsANewApplication() throws Exception {
        // No back-press check here; the test only covers what a search finds for someone without a
        // September record.
        ChedoduSearchByAadharActivity_Sep_23 search = screen(R.id.VerSep23layout, ChedoduHomeActivity_Sep_23.class,
                R.id.beneficiarysearchlayout, ChedoduSearchByAadharActivity_Sep_23.class);
        search(search, "705145678905");

        ChedoduOldApplication_Sep_2023Activity application = open(search, ChedoduOldApplication_Sep_2023Activity.class);
        // The name, household and date of birth match the applicant listed by cluster in the first
        // test, yet Application is New: the search fills the form from the household member's data
        // when no September record exists.
        assertEquals("Eswaramma", detail(application, "Name"));
        assertEquals("HH1069012", detail(application, "Householdid"));
        assertEquals("22-01-1979", detail(application, "DOB"));
        assertEquals("New", detail(application, "Application"));
    }
}
