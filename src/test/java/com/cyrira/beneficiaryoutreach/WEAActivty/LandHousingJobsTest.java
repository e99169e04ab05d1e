/*
 * Runs one Robolectric test for each row that screens() returns. The test logs in as the row's
 * user and clicks each tile, opening the expected screen at each step. A search row then types its
 * Aadhaar and submits. A list row makes its picks in order, waiting each time until no progress
 * dialog shows, submits if the row says so, checks the first row's texts and taps it. Either way
 * the details screen must show the value under its label, and pressing back must start the screen
 * the job came from. The rows come from list() and search(), which lay out the constructor's
 * twelve arguments in the same order.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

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

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.WEAActivty.BhuHakkuPathakam.BhuhakuDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BhuHakkuPathakam.BhuhakuHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BhuHakkuPathakam.BhuhakuListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BhuHakkuPathakam.BhuhakuSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.D2DVisit.D2DListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.D2DVisit.D2DSearchByAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.D2DVisit.D2DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.D2DVisit.HomeD2DActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.FreeHoldPattas.FHPDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.FreeHoldPattas.FHPHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.FreeHoldPattas.FHPListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.FreeHoldPattas.FHPSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.FreshAssignedLandPattas.FAPDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.FreshAssignedLandPattas.FAPHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.FreshAssignedLandPattas.FAPListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.GruhaRunaMaaphiPatramu.Ekyc_Aug_23.GRMPEkyc_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.GruhaRunaMaaphiPatramu.Ekyc_Aug_23.GRMPEkyc_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.GruhaRunaMaaphiPatramu.Ekyc_Aug_23.GRMPEkyc_SeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.GruhaRunaMaaphiPatramu.Ekyc_Aug_23.GRMPHomeEkyc_Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.GruhaRunaMaaphiPatramu.GRMPHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HHLand.HHLand_Details;
import com.cyrira.beneficiaryoutreach.WEAActivty.HHLand.HHLand_list;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSites.HSDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSites.HSListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSites.HSSearchByAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSites.HomeHSActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HouseSiteRegDocEkyc.HSRDListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HouseSiteRegDocEkyc.HSRDSearchByAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HouseSiteRegDocEkyc.HSRDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HouseSiteRegDocEkyc.HomeHSRDActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HousingEkyc2023.Ekyc.HousingEkycDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HousingEkyc2023.Ekyc.HousingEkycHomeEkycActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HousingEkyc2023.Ekyc.HousingEkycListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HousingEkyc2023.Ekyc.HousingSeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HousingEkyc2023.HomeHousingEkyc2023Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.IncomeCerficate.Old.FamilyMemberDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.IncomeCerficate.Old.IncomeOldListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission.JJMDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission.JJMHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission.JJMListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission.JJMSearchByAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.ROFRDKTEkyc.HomeRDActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.ROFRDKTEkyc.RDDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.ROFRDKTEkyc.RDListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.ROFRDKTEkyc.RDSearchByAadharActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The land, housing and household jobs, a row a screen: from the login through the tiles to the list (each of its
 * pickers picked from what the portal serves; the picked cluster's or village's rows show) or to the search (a stored
 * Aadhaar); the record opens in the details screen with its values, and back returns to the list or the search.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LandHousingJobsTest {

    /**
     * Each row logs in as one of these three users. LoginAadhaarActivityTest shows that the WEA
     * and volunteer logins reveal different home tiles, so a row's user must be one whose home
     * shows that row's first tile.
     */
    private static final String VOLUNTEER = "223456789018", WEA = "323456800129", VRO = "823456855678";
    /**
     * These are the tiles clicked on a scheme's home screen to reach its list or its Aadhaar
     * search. LIST can appear twice in one tiles array when the path passes through a second home;
     * for example, the GRMP search row clicks grmpekyclayout, then LIST, then SEARCH.
     */
    private static final int LIST = R.id.beneficiaryauthentcationlayout, SEARCH = R.id.beneficiarysearchlayout;
    /**
     * These are the picker fields a list row can pick. In a picks array each field id is followed
     * by a number, and pickFirst receives that field and that number together.
     */
    private static final int SEC = R.id.seccodespinredtxt, CLUSTER = R.id.clusterspinredtxt, MANDAL = R.id.mandalspinredtxt,
            PANCHAYAT = R.id.panchayathispinredtxt, HABITATION = R.id.habitationspinredtxt;

    /** A list's row: the pickers (field, options) it picks, whether it then submits, the rows that show, the row's tap. */
    private static Object[] list(String name, String user, int[] tiles, Class<?>[] screens, int[] picks, boolean submit,
                                 int rows, int tap, Class<?> details, String label, String value) {
        // The positions must match the constructor's parameters. The null in the aadhaar slot is
        // what sends a list row down the picking branch of the test.
        return new Object[]{name, user, tiles, screens, picks, submit, rows, tap, null, details, label, value};
    }

    /** A search's row: the Aadhaar it looks up and the value its details show. */
    private static Object[] search(String name, String user, int[] tiles, Class<?>[] screens, String aadhaar,
                                   Class<?> details, String label, String value) {
        // The null picks, false submit and zero count and tap are never read. A non-null aadhaar
        // always takes the search branch, which uses none of them.
        return new Object[]{name, user, tiles, screens, null, false, 0, 0, aadhaar, details, label, value};
    }

    /**
     * Returns the varargs array itself, so each row can write its tile ids or picks inline.
     */
    private static int[] ids(int... ids) {
        return ids;
    }

    /**
     * Returns the varargs array itself, so a row can write its path of screen classes inline.
     */
    private static Class<?>[] screens(Class<?>... screens) {
        return screens;
    }

    /**
     * With name "{0}", each test is named after the first element of its row, the job's name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // In every row, the screens array is as long as the tiles array, because the test opens
        // path[i] after clicking tiles[i]. HHLand_list and IncomeOldListActivity each need only
        // one tile, because that tile leads straight from the home screen to the list.
        return Arrays.asList(
                list("BhuhakuListActivity", VOLUNTEER, ids(R.id.bhuhakkulayout, LIST), screens(BhuhakuHomeActivity.class, BhuhakuListActivity.class),
                        ids(SEC, 2), false, 2, R.id.totallayout, BhuhakuDetailsActivity.class, "name", "Ramana Reddy"),
                list("FHPListActivity", VOLUNTEER, ids(R.id.freeholdpattalayout, LIST), screens(FHPHomeActivity.class, FHPListActivity.class),
                        ids(SEC, 2), false, 2, R.id.totallayout, FHPDetailsActivity.class, "name", "Seshagiri Rao"),
                list("FAPListActivity", VOLUNTEER, ids(R.id.freeassiginedpattalayout, LIST), screens(FAPHomeActivity.class, FAPListActivity.class),
                        ids(SEC, 2), false, 2, R.id.totallayout, FAPDetailsActivity.class, "name", "Yesu Ratnam"),
                list("D2DListActivity", WEA, ids(R.id.d2d_ekyclayout, LIST), screens(HomeD2DActivity.class, D2DListActivity.class),
                        ids(SEC, 1, MANDAL, 2, PANCHAYAT, 2, CLUSTER, 2), true, 2, R.id.layout, D2DetailsActivity.class, "apname", "Lakshmi Narayana"),
                list("GRMPEkyc_ListActivity", WEA, ids(R.id.grmpekyclayout, LIST, LIST),
                        screens(GRMPHomeActivity.class, GRMPHomeEkyc_Activity.class, GRMPEkyc_ListActivity.class),
                        ids(SEC, 1), false, 3, R.id.layout, GRMPEkyc_DetailsActivity.class, "StdName", "Prasad Varma"),
                list("HHLand_list", VOLUNTEER, ids(R.id.landverificationlayout), screens(HHLand_list.class),
                        ids(SEC, 1), true, 2, R.id.layout, HHLand_Details.class, "PATTADAR_NAME", "Venkateswarlu"),
                list("HSListActivity", WEA, ids(R.id.ysrHouseSiteslayout, LIST), screens(HomeHSActivity.class, HSListActivity.class),
                        ids(SEC, 1, CLUSTER, 2), true, 2, R.id.layout, HSDetailsActivity.class, "apname", "Nagamani"),
                list("HSRDListActivity", VOLUNTEER, ids(R.id.housesiteregdocekyclayout, LIST), screens(HomeHSRDActivity.class, HSRDListActivity.class),
                        ids(CLUSTER, 1, MANDAL, 2, PANCHAYAT, 2), true, 2, R.id.layout, HSRDetailsActivity.class, "BeneficaryName", "Durga Bhavani"),
                list("HousingEkycListActivity", WEA, ids(R.id.housinglayout, LIST, LIST),
                        screens(HomeHousingEkyc2023Activity.class, HousingEkycHomeEkycActivity.class, HousingEkycListActivity.class),
                        ids(SEC, 1, CLUSTER, 2), true, 2, R.id.layout, HousingEkycDetailsActivity.class, "StdName", "Ravi Varma"),
                list("IncomeOldListActivity", VRO, ids(R.id.incomecertificatelayout), screens(IncomeOldListActivity.class),
                        ids(SEC, 1, CLUSTER, 2), true, 2, R.id.layout, FamilyMemberDetailsActivity.class, "uid", "593045678901"),
                list("JJMListActivity", VOLUNTEER, ids(R.id.jaljeevanmissionlayout, LIST), screens(JJMHomeActivity.class, JJMListActivity.class),
                        ids(PANCHAYAT, 2, HABITATION, 2, SEC, 1, CLUSTER, 2), false, 2, R.id.layout, JJMDetailsActivity.class, "apname", "Appa Rao"),
                list("RDListActivity", WEA, ids(R.id.RofrDktEkycpalayout, LIST), screens(HomeRDActivity.class, RDListActivity.class),
                        ids(SEC, 1, CLUSTER, 2), true, 2, R.id.layout, RDDetailsActivity.class, "apname", "Gangamma"),
                search("BhuhakuSearchAadharActivity", VOLUNTEER, ids(R.id.bhuhakkulayout, SEARCH),
                        screens(BhuhakuHomeActivity.class, BhuhakuSearchAadharActivity.class), "607245678905", BhuhakuDetailsActivity.class, "StdName", "Swathi Kumari"),
                search("FHPSearchAadharActivity", VOLUNTEER, ids(R.id.freeassiginedpattalayout, SEARCH),
                        screens(FAPHomeActivity.class, FHPSearchAadharActivity.class), "607045678908", FHPDetailsActivity.class, "StdName", "Padma Sastry"),
                search("D2DSearchByAadharActivity", WEA, ids(R.id.d2d_ekyclayout, SEARCH),
                        screens(HomeD2DActivity.class, D2DSearchByAadharActivity.class), "543245678915", D2DetailsActivity.class, "BeneficaryName", "Vijaya Lakshmi"),
                search("GRMPEkyc_SeaWithWeaAuthenticationActivity", WEA, ids(R.id.grmpekyclayout, LIST, SEARCH),
                        screens(GRMPHomeActivity.class, GRMPHomeEkyc_Activity.class, GRMPEkyc_SeaWithWeaAuthenticationActivity.class),
                        "626245678901", GRMPEkyc_DetailsActivity.class, "StdName", "Naresh Rao"),
                search("HSSearchByAadharActivity", WEA, ids(R.id.ysrHouseSiteslayout, SEARCH),
                        screens(HomeHSActivity.class, HSSearchByAadharActivity.class), "553045678926", HSDetailsActivity.class, "apname", "Nagamani"),
                search("HSRDSearchByAadharActivity", VOLUNTEER, ids(R.id.housesiteregdocekyclayout, SEARCH),
                        screens(HomeHSRDActivity.class, HSRDSearchByAadharActivity.class), "543145678900", HSRDetailsActivity.class, "BeneficaryName", "Rani Kumari"),
                search("HousingSeaWithWeaAuthenticationActivity", WEA, ids(R.id.housinglayout, LIST, SEARCH),
                        screens(HomeHousingEkyc2023Activity.class, HousingEkycHomeEkycActivity.class, HousingSeaWithWeaAuthenticationActivity.class),
                        "616245678906", HousingEkycDetailsActivity.class, "StdName", "Kiran Rao"),
                search("JJMSearchByAadharActivity", VOLUNTEER, ids(R.id.jaljeevanmissionlayout, SEARCH),
                        screens(JJMHomeActivity.class, JJMSearchByAadharActivity.class), "573045678976", JJMDetailsActivity.class, "hhid", "HH7701"),
                search("RDSearchByAadharActivity", WEA, ids(R.id.RofrDktEkycpalayout, SEARCH),
                        screens(HomeRDActivity.class, RDSearchByAadharActivity.class), "563045678944", RDDetailsActivity.class, "hhid", "HH6601"));
    }

    /**
     * These hold one row's values. The name argument is not stored, since it only labels the test.
     */
    private final String user, aadhaar, label, value;
    private final int[] tiles, picks;
    private final Class<?>[] path;
    private final boolean submit;
    private final int count, tap;
    /**
     * This is typed as an Activity subclass because open() is given it to open the details screen.
     */
    private final Class<? extends Activity> details;
    /**
     * JUnit creates a fresh test instance for each row, so every row gets its own Portal rule.
     */
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * This suppression covers the unchecked cast of details below.
     */
    @SuppressWarnings("unchecked")
    public LandHousingJobsTest(String name, String user, int[] tiles, Class<?>[] path, int[] picks, boolean submit, int count,
                               int tap, String aadhaar, Class<?> details, String label, String value) {
        this.user = user;
        this.tiles = tiles;
        this.path = path;
        this.picks = picks;
        this.submit = submit;
        this.count = count;
        this.tap = tap;
        this.aadhaar = aadhaar;
        // The cast is unchecked. Each row passes an activity class here.
        this.details = (Class<? extends Activity>) details;
        this.label = label;
        this.value = value;
    }

    @Test
    public void theJobOpensTheRecordWithItsValues() throws Exception {
        // logIn returns the home screen that the first tile is clicked on.
        Activity screen = logIn(user);
        // Each tile is clicked on the current screen, and open then waits for path[i] and makes it
        // the current screen. The loop therefore ends on the job's list screen or search screen.
        for (int i = 0; i < tiles.length; i++) {
            screen.findViewById(tiles[i]).performClick();
            screen = open(screen, (Class<? extends Activity>) path[i]);
        }
        // screen is reassigned in the loop, so it is not effectively final and the lambdas below
        // cannot capture it. from holds the same screen and is used again to open the details
        // screen and check where back returns.
        Activity from = screen;
        // Only search rows carry an Aadhaar. List rows pass null here.
        if (aadhaar != null) {
            ((EditText) screen.findViewById(R.id.aadharnumedittext)).setText(aadhaar);
            screen.findViewById(R.id.submitlayout).performClick();
            // Waits until the search screen has queued an activity start, meaning the portal's
            // answer has arrived and the details screen is about to open.
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        } else {
            // Steps through the array in pairs of field and number, in order. The D2D row, for
            // example, picks SEC, then MANDAL, then PANCHAYAT, then CLUSTER.
            for (int i = 0; i < picks.length; i += 2) {
                pickFirst(screen.findViewById(picks[i]), picks[i + 1]);
                // Waits until no ProgressDialog is showing, so the next pick or the submit happens
                // only after the portal's reply to this pick has loaded.
                waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
            }
            // Some lists fill only when submit is pressed. Rows with submit false expect the rows
            // to appear after the last pick.
            if (submit) {
                screen.findViewById(R.id.submitlayout).performClick();
            }
            RecyclerView list = screen.findViewById(R.id.ricecard_rec_view);
            // Waits until the adapter exists and holds exactly the row's count. The GRMPEkyc row,
            // for instance, expects 3 where the others expect 2.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
            View row = rows(screen, R.id.ricecard_rec_view).getChildAt(0);
            // The failure message is the row's own texts, so a mismatch shows what the row
            // actually held. The value must appear in the list row as well as on the details
            // screen.
            assertTrue(texts(row), texts(row).contains(value));
            // The tappable view differs by job: totallayout in the Bhuhaku, FHP and FAP lists, and
            // layout in the others.
            row.findViewById(tap).performClick();
        }
        // The details screen is opened from the list or search screen the job reached.
        Activity record = open(from, details);
        assertEquals(value, detail(record, label));
        record.onBackPressed();
        // started(record) gives the class name of the activity that back starts, and it must be
        // the list or search screen itself.
        assertEquals(from.getClass().getName(), started(record));
    }

    /** The texts that a list's row shows. */
    private static String texts(View view) {
        // Each TextView contributes its text followed by "|". A group holding two TextViews that
        // show A and B gives "A|B|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check is part of the loop condition, so a view that is neither a TextView
        // nor a ViewGroup contributes "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
