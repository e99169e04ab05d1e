/*
 * Exercises the land, housing and household schemes off their plain paths. It covers lists that
 * refuse to load until their picks are made, searches that refuse a missing or malformed Aadhaar,
 * and what follows an Aadhaar the portal does not know. Every test reaches its screen through
 * screen(), which logs in, taps the home tile and then the scheme home's tile. refused() reads the
 * dialog shown after a submit, and refusedUntilPicked chains two refusals around a single pick.
 * Two logins are used, each test naming its own.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.detail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.dialogText;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pick;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.SearchView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.WEAActivty.BhuHakkuPathakam.BhuhakuHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BhuHakkuPathakam.BhuhakuListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.D2DVisit.D2DListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.D2DVisit.HomeD2DActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSites.HSListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSites.HSSearchByAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSites.HomeHSActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HouseSiteRegDocEkyc.HSRDListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HouseSiteRegDocEkyc.HomeHSRDActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission.JJMDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission.JJMHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission.JJMListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission.JJMSearchAadhaarEkycActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission.JJMSearchByAadharActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the land, housing and household screens do off the plain path (one login a test): a list without its picks,
 * a missing or bad Aadhaar, an unknown one (the portal's message; for a head of household, the eKYC search).
 */
@RunWith(RobolectricTestRunner.class)
public class LandHousingErrorPathsTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /** Logs in and taps the home's tile, then the scheme home's tile. */
    private static <T extends Activity> T screen(String user, int tile, Class<? extends Activity> schemeHome, int schemeTile,
                                                 Class<T> screen) throws Exception {
        HomeSchemesListWEAActivity home = logIn(user);
        home.findViewById(tile).performClick();
        Activity scheme = open(home, schemeHome);
        scheme.findViewById(schemeTile).performClick();
        return open(scheme, screen);
    }

    /** Taps the screen's submit and returns the message that it shows. */
    private static String refused(Activity screen) {
        // Unlike JVDRoundsTest's refused, this does not assert that nothing was started; tests
        // that need that check it themselves.
        screen.findViewById(R.id.submitlayout).performClick();
        return dialogText();
    }

    /** A list refuses to load with the first message, and after the field's first pick with the second. */
    private static void refusedUntilPicked(Activity list, String first, int field, int options, String second) throws Exception {
        // The first message is checked before any pick, and the second only after the field's
        // first option is picked.
        assertEquals(first, refused(list));
        pickFirst(list.findViewById(field), options);
        assertEquals(second, refused(list));
    }

    @Test
    public void theHouseSitesListNeedsASecretariatAndACluster() throws Exception {
        HSListActivity houseSites = screen("323456800129", R.id.ysrHouseSiteslayout, HomeHSActivity.class,
                R.id.beneficiaryauthentcationlayout, HSListActivity.class);
        refusedUntilPicked(houseSites, "Select Secretariat Code", R.id.seccodespinredtxt, 1, "Select Cluster ID");
    }

    @Test
    public void theLandListOffersTheSecretariatsClustersAndAFilterThatMatchesNothingShowsNoRows() throws Exception {
        BhuhakuListActivity land = screen("223456789018", R.id.bhuhakkulayout, BhuhakuHomeActivity.class,
                R.id.beneficiaryauthentcationlayout, BhuhakuListActivity.class);
        // This login is offered two secretariats, and the first is picked before the clusters.
        pickFirst(land.findViewById(R.id.seccodespinredtxt), 2);
        rows(land, R.id.ricecard_rec_view);
        pickFirst(land.findViewById(R.id.clusterspinredtxt), 2);
        land.findViewById(R.id.submitlayout).performClick();
        // Submit loads the rows later, so the count is read only once the list's container is
        // shown.
        waitFor(() -> land.findViewById(R.id.Recycleviewlayout).getVisibility() == View.VISIBLE);
        assertEquals(2, rows(land, R.id.ricecard_rec_view).getAdapter().getItemCount());
        ((SearchView) land.findViewById(R.id.searchView)).setQuery("KL-101", false);
        assertEquals(1, rows(land, R.id.ricecard_rec_view).getAdapter().getItemCount());
        ((SearchView) land.findViewById(R.id.searchView)).setQuery("99", false);
        assertEquals(0, rows(land, R.id.ricecard_rec_view).getAdapter().getItemCount());
    }

    @Test
    public void theDoorToDoorListStillOffersItsSecretariatAndItsClustersAfterAMandalsPanchayatsLoad() throws Exception {
        D2DListActivity visits = screen("323456800129", R.id.d2d_ekyclayout, HomeD2DActivity.class,
                R.id.beneficiaryauthentcationlayout, D2DListActivity.class);
        // Mandal, panchayat, secretariat and cluster are picked in this order before the mandal is
        // changed again.
        pickFirst(visits.findViewById(R.id.mandalspinredtxt), 2);
        pickFirst(visits.findViewById(R.id.panchayathispinredtxt), 2);
        pickFirst(visits.findViewById(R.id.seccodespinredtxt), 1);
        pickFirst(visits.findViewById(R.id.clusterspinredtxt), 2);
        offersTheOtherMandalsOwnPanchayats(visits);
    }

    @Test
    public void theHouseSiteDocumentsListNeedsAMandalAndAPanchayat() throws Exception {
        HSRDListActivity documents = screen("223456789018", R.id.housesiteregdocekyclayout, HomeHSRDActivity.class,
                R.id.beneficiaryauthentcationlayout, HSRDListActivity.class);
        // Here the mandal is asked for first, then the panchayat.
        refusedUntilPicked(documents, "Select Mandal Name", R.id.mandalspinredtxt, 2, "Select Panchayat Name");
        offersTheOtherMandalsOwnPanchayats(documents);
    }

    /** Picks the second mandal (Duggirala): its one panchayat is offered, not the login mandal's two. */
    private static void offersTheOtherMandalsOwnPanchayats(Activity list) throws Exception {
        pick(list.findViewById(R.id.mandalspinredtxt), 2, 1);
        pickFirst(list.findViewById(R.id.panchayathispinredtxt), 1);
    }

    @Test
    public void theHouseholdListNeedsACluster() throws Exception {
        JJMListActivity households = screen("223456789018", R.id.jaljeevanmissionlayout, JJMHomeActivity.class,
                R.id.beneficiaryauthentcationlayout, JJMListActivity.class);
        // This list asks for no secretariat; a missing cluster is the first refusal.
        assertEquals("Select Cluster ID", refused(households));
    }

    @Test
    public void theHouseSiteSearchRefusesABadAadhaarAndShowsThePortalsMessageForAnUnknownOne() throws Exception {
        HSSearchByAadharActivity search = screen("323456800129", R.id.ysrHouseSiteslayout, HomeHSActivity.class,
                R.id.beneficiarysearchlayout, HSSearchByAadharActivity.class);
        EditText aadhaar = search.findViewById(R.id.aadharnumedittext);
        // The checks run from an empty field, to 11 digits, to a 12-digit value that is still
        // refused, each with its own message.
        assertEquals(" ఆధార్ నెంబర్ నమోదు చేయండి ", refused(search));
        aadhaar.setText("55304567892");
        assertEquals(" చెల్లుబాటు అయ్యే ఆధార్ నెంబర్ నమోదు చేయండి", refused(search));
        aadhaar.setText("553045678920");
        assertEquals("చెల్లుబాటు అయ్యే ఆధార్ సంఖ్యను నమోదు చేయండి", refused(search));
        // This value passes the form's checks. The portal's No Data Found message is waited for,
        // and nothing may open.
        aadhaar.setText("553145678939");
        search.findViewById(R.id.submitlayout).performClick();
        waitFor(() -> "No Data Found".equals(dialogText()));
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void anUnknownHeadOfHouseholdGoesOnToTheEkycSearchWhichOpensTheDetails() throws Exception {
        JJMSearchByAadharActivity search = screen("223456789018", R.id.jaljeevanmissionlayout, JJMHomeActivity.class,
                R.id.beneficiarysearchlayout, JJMSearchByAadharActivity.class);
        ((EditText) search.findViewById(R.id.aadharnumedittext)).setText("583245678910");
        search.findViewById(R.id.submitlayout).performClick();
        // The hand-off follows the portal's answer, so the test waits for a started activity
        // before opening it.
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);

        JJMSearchAadhaarEkycActivity ekyc = open(search, JJMSearchAadhaarEkycActivity.class);
        // The eKYC search comes filled in with the Aadhaar typed on the first search.
        assertEquals("583245678910", ((EditText) ekyc.findViewById(R.id.aadharnumedittext)).getText().toString());
        // Here submit opens the details with no wait in between.
        ekyc.findViewById(R.id.submitlayout).performClick();
        JJMDetailsActivity details = open(ekyc, JJMDetailsActivity.class);
        assertEquals("583245678910", detail(details, "aadhaar"));
        assertEquals("10690001", detail(details, "secid"));
        details.onBackPressed();
        // Back from details skips the eKYC search and reopens the first search screen.
        assertEquals(JJMSearchByAadharActivity.class.getName(), started(details));
    }

    @Test
    public void theHouseholdSearchRefusesAMissingOrBadAadhaar() throws Exception {
        JJMSearchByAadharActivity households = screen("223456789018", R.id.jaljeevanmissionlayout, JJMHomeActivity.class,
                R.id.beneficiarysearchlayout, JJMSearchByAadharActivity.class);
        // This search refuses with English messages, unlike the house sites search.
        assertEquals("Enter Head of Household Aadhaar Number", refused(households));
        ((EditText) households.findViewById(R.id.aadharnumedittext)).setText("573045678970");
        // This 12-digit value is refused too, and nothing is opened.
        assertEquals("Enter Valid Head of Household Aadhaar Number", refused(households));
        assertNull(shadowOf(households).getNextStartedActivity());
    }
}
