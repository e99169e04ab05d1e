/*
 * Covers list, search and save flows of several schemes, then the section's error paths, all
 * through a small set of helpers. tap clicks a tile and opens what it started, and home logs in
 * first. nethanna, vahanaMitra, vahanaMitraRound and matsyakaraEkyc chain taps down to one scheme
 * screen. listed, openRow, found, shows and backTo carry the shared list, row, details and back
 * steps, so each test reads as a path plus its expected values. Save and error tests check the
 * portal's recorded rows and the dialog text. Error paths also assert that no screen started or no
 * adapter was set.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.choices;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.AckNov22.JTHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.HomeKMActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Acknowledgement.MKBAckDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Acknowledgement.MKBAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc.HomeMKBEkycActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc.MKBDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc.MKBListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc.MKBSerachByAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.HomeMKBActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.ApplicationJune_23_24.HomeNNEkyc2023Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.ApplicationJune_23_24.NNSeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.ApplicationJune_23_24.NethannaNesthamApplication23_24DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.HomeNethannaNesthamActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NethannaNesthamListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NethannaNesthamNewApplicationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NewAppAug_2023.NethannaNesthamApplicationAug23_24DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NewAppAug_2023.NethannaNesthamAug2023ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NewApplication_Dec_2023.NethannaNesthamApplication_Dec2023_DetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NewApplication_Dec_2023.NethannaNestham_Dec2023_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.EKYC.HomeVMEKYCActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.EKYC.VMDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.EKYC.VMListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.EKYC.VMSearchByAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.Ekyc_Sep_23_24.VMEkyc23_24_ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.Ekyc_Sep_23_24.VMEkyc_SeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.Ekyc_Sep_23_24.VMHomeEkyc23_24_Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.VMHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRBimaAck.AckDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRBimaAck.HomeYSRBimaActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRBimaAck.NewAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRBimaAck.YSRBimaSearchByAadharActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * The jobs of Nethanna Nestham 23-24, Vahana Mitra's eKYC, Matsyakara Bharosa and YSR Bima that are not BOR rounds
 * (those are BorRoundsTest's), from the WEA's login through the tiles; then the error paths of the section's screens.
 * No tile opens Matsyakara Bharosa's eKYC home (HomeMKBEkycActivity; only the back of its own list and search does):
 * its tests log in and open it themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeJobsTest {

    /**
     * JUnit builds a new test instance, and so a new portal, per test, so rows recorded by one
     * test never appear in another.
     */
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * The click must come first, because open takes the screen that this click started from the
     * same activity.
     */
    private static <T extends Activity> T tap(Activity from, int tile, Class<T> screen) {
        from.findViewById(tile).performClick();
        return open(from, screen);
    }

    /**
     * Every test that goes through home logs in with the same id, and that login's secretariat is
     * the sec_id the saved application must carry.
     */
    private static <T extends Activity> T home(int tile, Class<T> screen) throws Exception {
        return tap(logIn("323456800129"), tile, screen);
    }

    /** Home > Kalyanamasthu > the Nethanna Nestham 23-24 home > the tile. */
    private static <T extends Activity> T nethanna(int tile, Class<T> screen) throws Exception {
        HomeKMActivity km = home(R.id.kalyanamastulayout, HomeKMActivity.class);
        return tap(tap(km, R.id.oldbeneficiarylayout, HomeNNEkyc2023Activity.class), tile, screen);
    }

    /** Home > Jagananna Thodu > Vahana Mitra's eKYC home > the tile. */
    private static <T extends Activity> T vahanaMitra(int tile, Class<T> screen) throws Exception {
        JTHomeActivity thodu = home(R.id.jaganannathodulayout, JTHomeActivity.class);
        return tap(tap(thodu, R.id.beneficiaryauthentcationlayout, HomeVMEKYCActivity.class), tile, screen);
    }

    /**
     * The home returned by the login is discarded; the login runs only for what it leaves behind.
     * The eKYC home is then built directly and taken through setup, since no tile opens it.
     */
    private static <T extends Activity> T matsyakaraEkyc(int tile, Class<T> screen) throws Exception {
        logIn("323456800129");
        return tap(Robolectric.buildActivity(HomeMKBEkycActivity.class).setup().get(), tile, screen);
    }

    /** Picks the secretariat (and where the list asks for one, its first cluster, and submits); the two rows. */
    private static RecyclerView listed(Activity list, boolean cluster) throws Exception {
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        // Cluster lists fill only after the submit. Secretariat-only lists fill on the pick
        // itself. Either way the list must end with exactly two rows.
        if (cluster) {
            pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
            list.findViewById(R.id.submitlayout).performClick();
        }
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        return rows;
    }

    /** Checks the row's name, taps it and returns the details screen it opens. */
    private static <T extends Activity> T openRow(Activity list, RecyclerView rows, int row, String name, Class<T> details) {
        // getChildAt indexes the laid-out children of the RecyclerView, so row must be one that is
        // currently on screen.
        View item = rows.getChildAt(row);
        assertEquals(name, ((TextView) item.findViewById(R.id.nametxt)).getText().toString());
        item.findViewById(R.id.layout).performClick();
        return open(list, details);
    }

    /**
     * Casts to the app's EditText, so the field must be of that type or the cast fails.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Types the Aadhaar, submits, and returns the details screen the search opens. */
    private static <T extends Activity> T found(Activity search, String aadhaar, Class<T> details) throws Exception {
        type(search, R.id.aadharnumedittext, aadhaar);
        search.findViewById(R.id.submitlayout).performClick();
        // The search fetches first and starts the details later. Peeking waits without consuming
        // the intent that open then takes.
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        return open(search, details);
    }

    /** Asserts what the details screen shows: label, value, label, value, ... */
    private static void shows(Activity details, String... labelsAndValues) {
        // Reads pairs two at a time. An odd count makes the last i + 1 run past the end and throw.
        for (int i = 0; i < labelsAndValues.length; i += 2) {
            assertEquals(labelsAndValues[i + 1], detail(details, labelsAndValues[i]));
        }
    }

    private static void backTo(Activity details, Class<?> screen) {
        // The back press must start the given screen. started names the class the details screen
        // launched.
        details.onBackPressed();
        assertEquals(screen.getName(), started(details));
    }

    @Test
    public void nethannaNesthamApplicantsOfAClusterAreListedAndOneOpens() throws Exception {
        NethannaNesthamListActivity list = nethanna(R.id.beneficiaryauthentcationlayout, NethannaNesthamListActivity.class);
        RecyclerView rows = listed(list, true);
        // After the pick, the spinner's text reads the chosen cluster id, which the details must
        // repeat as Cluster_id.
        assertEquals("1069000102", ((TextView) list.findViewById(R.id.clusterspinredtxt)).getText().toString());
        NethannaNesthamApplication23_24DetailsActivity details = openRow(list, rows, 1, "Sreedevi Dasari",
                NethannaNesthamApplication23_24DetailsActivity.class);
        shows(details, "aadhaar", "641345678916", "Cluster_id", "1069000102", "Gender", "Female");
        backTo(details, NethannaNesthamListActivity.class);
    }

    @Test
    public void nethannaNesthamApplicantIsFoundByAadhaar() throws Exception {
        NNSeaWithWeaAuthenticationActivity search = nethanna(R.id.beneficiarysearchlayout, NNSeaWithWeaAuthenticationActivity.class);
        NethannaNesthamApplication23_24DetailsActivity details = found(search, "641145678918",
                NethannaNesthamApplication23_24DetailsActivity.class);
        shows(details, "Mem_Name", "Varalakshmi Pothula", "DOB", "9876501232");
        backTo(details, NNSeaWithWeaAuthenticationActivity.class);
    }

    @Test
    public void nethannaNesthamAugustApplicantsOfTheSecretariatAreListed() throws Exception {
        NethannaNesthamAug2023ListActivity list = nethanna(R.id.newappaug23layout, NethannaNesthamAug2023ListActivity.class);
        NethannaNesthamApplicationAug23_24DetailsActivity details = openRow(list, listed(list, false), 1,
                "Ramana Murthy Gunda", NethannaNesthamApplicationAug23_24DetailsActivity.class);
        // This details screen is not backed out of, so only its values are checked.
        shows(details, "aadhaar", "642145678916", "Householdid", "HH106900010002");
    }

    @Test
    public void nethannaNesthamAugustApplicantsAreSearchedByName() throws Exception {
        NethannaNesthamAug2023ListActivity list = nethanna(R.id.newappaug23layout, NethannaNesthamAug2023ListActivity.class);
        listed(list, false);
        ((SearchView) list.findViewById(R.id.searchView)).setQuery("ramana", false);
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Ramana Murthy Gunda", ((TextView) rows.getChildAt(0).findViewById(R.id.nametxt)).getText().toString());
    }

    @Test
    public void nethannaNesthamDecemberApplicantsOfAClusterAreListed() throws Exception {
        NethannaNestham_Dec2023_ListActivity list = nethanna(R.id.newapp23_24, NethannaNestham_Dec2023_ListActivity.class);
        NethannaNesthamApplication_Dec2023_DetailsActivity details = openRow(list, listed(list, true), 1,
                "Padmavathi Vemula", NethannaNesthamApplication_Dec2023_DetailsActivity.class);
        shows(details, "aadhaar", "643145678917", "Cluster_id", "1069000101", "Householdid", "EU1069000102");
    }

    @Test
    public void nethannaNesthamNewApplicationIsSaved() throws Exception {
        HomeKMActivity km = home(R.id.kalyanamastulayout, HomeKMActivity.class);
        NethannaNesthamNewApplicationActivity form = tap(km, R.id.newbeneficiarylayout, NethannaNesthamNewApplicationActivity.class);
        type(form, R.id.beneficiaryadharedittxt, "644045678911");
        type(form, R.id.nameedittxt, "Bhaskar Rao Chilukuri");
        // The gender choice picked here must reach the portal as Male.
        pickFirst(form.findViewById(R.id.genderedittxt), 3);
        type(form, R.id.mobilenumberedittxt, "9876504231");
        type(form, R.id.accountedittxt, "30100456789");
        type(form, R.id.reaccountedittxt, "30100456789");
        // Typed in lower case. The sent Bank_IFSC is upper case, so the form converts it before
        // sending.
        type(form, R.id.ifscedittxt, "sbin0001234");
        form.findViewById(R.id.submitlayout).performClick();

        // The save completes in the background, so the test waits for the success dialog before
        // reading the recorded row.
        waitFor(() -> "Saved Successfully".equals(dialogText()));
        Map<String, Object> saved = portal.rows("SP_InsertNNNewApplication").get(0);
        assertEquals("644045678911", saved.get("Member_Uida"));
        assertEquals("Bhaskar Rao Chilukuri", saved.get("Member_Name"));
        assertEquals("Male", saved.get("Gender"));
        assertEquals("30100456789", saved.get("Account_Number"));
        assertEquals("SBIN0001234", saved.get("Bank_IFSC"));
        assertEquals("10690001", saved.get("SecID"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        // The dialog's button leads to the Nethanna Nestham home, not back to the Kalyanamasthu
        // home the form came from.
        assertEquals(HomeNethannaNesthamActivity.class.getName(), started(form));
    }

    @Test
    public void vahanaMitraApplicantsOfTheSecretariatAreListed() throws Exception {
        VMListActivity list = vahanaMitra(R.id.beneficiaryauthentcationlayout, VMListActivity.class);
        VMDetailsActivity details = openRow(list, listed(list, false), 1, "Rama Devi", VMDetailsActivity.class);
        shows(details, "aadhaar", "345678901238");
        backTo(details, VMListActivity.class);
    }

    @Test
    public void vahanaMitraApplicantIsFoundByAadhaar() throws Exception {
        VMSearchByAadharActivity search = vahanaMitra(R.id.beneficiarysearchlayout, VMSearchByAadharActivity.class);
        VMDetailsActivity details = found(search, "345678901238", VMDetailsActivity.class);
        shows(details, "aadhaar", "345678901238");
        // The search passes its scheme name to the details screen as the activity extra.
        assertEquals("VahanaMitra", details.getIntent().getStringExtra("activity"));
    }

    @Test
    public void matsyakaraBharosaAcknowledgementsOfAClusterAreListed() throws Exception {
        HomeMKBActivity mkb = home(R.id.ysrMatsyakaraBharosalayout, HomeMKBActivity.class);
        MKBAckListActivity list = tap(mkb, R.id.ackonowledgemantlayout, MKBAckListActivity.class);
        MKBAckDetailsActivity details = openRow(list, listed(list, true), 1, "Nookalamma Chintapalli", MKBAckDetailsActivity.class);
        // This acknowledgement record carries a payment status and a reason, both read from the
        // details screen.
        shows(details, "UIDA", "646145678913", "paystatus", "Failed", "reason", "Account closed", "clusterid", "1069000101");
        backTo(details, MKBAckListActivity.class);
    }

    @Test
    public void matsyakaraBharosaAcknowledgementIsFoundByAadhaar() throws Exception {
        HomeMKBActivity mkb = home(R.id.ysrMatsyakaraBharosalayout, HomeMKBActivity.class);
        MKBSerachByAadharActivity search = tap(mkb, R.id.beneficiaryacksearchlayout, MKBSerachByAadharActivity.class);
        MKBAckDetailsActivity details = found(search, "646045678912", MKBAckDetailsActivity.class);
        shows(details, "Member_NAME", "Apparao Chintapalli", "bank", "State Bank of India");
        backTo(details, MKBSerachByAadharActivity.class);
    }

    @Test
    public void matsyakaraBharosaFishermenOfAClusterAreListedForEkyc() throws Exception {
        MKBListActivity list = matsyakaraEkyc(R.id.beneficiaryauthentcationlayout, MKBListActivity.class);
        MKBDetailsActivity details = openRow(list, listed(list, true), 0, "Polayya Vasupalli", MKBDetailsActivity.class);
        shows(details, "UIDA", "645045678916", "boat_number", "APVSP0101", "clusterid", "1069000101");
    }

    @Test
    public void matsyakaraBharosaFishermanIsFoundByAadhaarForEkyc() throws Exception {
        MKBSerachByAadharActivity search = matsyakaraEkyc(R.id.beneficiarysearchlayout, MKBSerachByAadharActivity.class);
        MKBDetailsActivity details = found(search, "645145678915", MKBDetailsActivity.class);
        shows(details, "Member_NAME", "Simhachalam Mylapalli", "father", "Ramulu Mylapalli");
        backTo(details, MKBSerachByAadharActivity.class);
    }

    @Test
    public void ysrBimaClaimsOfTheSecretariatAreListed() throws Exception {
        HomeYSRBimaActivity bima = home(R.id.ysrbimaacklayout, HomeYSRBimaActivity.class);
        NewAckListActivity list = tap(bima, R.id.beneficiaryauthentcationlayout, NewAckListActivity.class);
        // This list fills without any secretariat pick, so listed is not used and the rows are
        // read directly.
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 shows a second name in extratxt next to the one in nametxt.
        assertEquals("Sujatha Bandi", ((TextView) rows.getChildAt(0).findViewById(R.id.extratxt)).getText().toString());
        AckDetailsActivity details = openRow(list, rows, 0, "Venkateswarlu Bandi", AckDetailsActivity.class);
        // The details hold the record as a JSON string under array, so the check is a substring
        // match on one field.
        assertTrue(detail(details, "array").contains("\"Aaddar_No\":\"647045678914\""));
        backTo(details, NewAckListActivity.class);
    }

    @Test
    public void ysrBimaClaimIsFoundByTheNomineesAadhaar() throws Exception {
        HomeYSRBimaActivity bima = home(R.id.ysrbimaacklayout, HomeYSRBimaActivity.class);
        YSRBimaSearchByAadharActivity search = tap(bima, R.id.beneficiarysearchlayout, YSRBimaSearchByAadharActivity.class);
        AckDetailsActivity details = found(search, "648045678915", AckDetailsActivity.class);
        // Found by the nominee's Aadhaar, yet the same details screen as the list opens, checked
        // the same way through array.
        assertTrue(detail(details, "array").contains("\"Pl_Name\":\"Mallikarjuna Potti\""));
        backTo(details, YSRBimaSearchByAadharActivity.class);
    }

    // The error paths.

    /** Home > Vahana Mitra > its 23-24 eKYC home > the tile. */
    private static <T extends Activity> T vahanaMitraRound(int tile, Class<T> screen) throws Exception {
        VMHomeActivity vm = home(R.id.ysrVahanaMitralayout, VMHomeActivity.class);
        return tap(tap(vm, R.id.beneficiaryauthentcationlayout, VMHomeEkyc23_24_Activity.class), tile, screen);
    }

    @Test
    public void errorPathAListAsksForTheSecretariatAndTheClusterBeforeItFetches() throws Exception {
        // Submit is tapped with nothing picked. The screen must refuse and name the missing
        // secretariat first.
        VMEkyc23_24_ListActivity list = vahanaMitraRound(R.id.beneficiaryauthentcationlayout, VMEkyc23_24_ListActivity.class);
        list.findViewById(R.id.submitlayout).performClick();
        assertEquals("Select Secretariat Code", dialogText());
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        list.findViewById(R.id.submitlayout).performClick();
        // With only the secretariat picked, the next refusal names the cluster.
        assertEquals("Select Cluster ID", dialogText());
        // No adapter was ever set, so neither refused submit fetched a list.
        assertNull(((RecyclerView) list.findViewById(R.id.ricecard_rec_view)).getAdapter());
    }

    @Test
    public void errorPathASearchRefusesABadAadhaarAndShowsThePortalsMessageForAnUnknownOne() throws Exception {
        VMEkyc_SeaWithWeaAuthenticationActivity search = vahanaMitraRound(R.id.beneficiarysearchlayout,
                VMEkyc_SeaWithWeaAuthenticationActivity.class);
        // Eleven digits, refused for its length before any call.
        type(search, R.id.aadharnumedittext, "62704567890");
        search.findViewById(R.id.submitlayout).performClick();
        assertEquals(search.getString(R.string.search_aadhaar_length), dialogText());
        // Twelve digits that the screen still refuses as invalid, again without reaching the
        // portal.
        type(search, R.id.aadharnumedittext, "627045678902");
        search.findViewById(R.id.submitlayout).performClick();
        assertEquals(search.getString(R.string.search_aadhaar_invalid), dialogText());
        type(search, R.id.aadharnumedittext, "601045678901"); // a Vahana Mitra beneficiary of another round
        search.findViewById(R.id.submitlayout).performClick();
        // A valid Aadhaar unknown to this round goes to the portal, so the portal's own message is
        // awaited.
        waitFor(() -> "No Data Found".equals(dialogText()));
        // getNextStartedActivity consumes the intent. null means the search opened no details
        // screen.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void errorPathTheApplicantsSearchSaysWhenTheSecretariatHasNoSuchApplicant() throws Exception {
        NNSeaWithWeaAuthenticationActivity search = nethanna(R.id.beneficiarysearchlayout, NNSeaWithWeaAuthenticationActivity.class);
        type(search, R.id.aadharnumedittext, "642045678917"); // an August applicant, not a 23-24 one
        search.findViewById(R.id.submitlayout).performClick();
        // The not-found text comes from the app's string resources, compared once the reply has
        // arrived.
        waitFor(() -> search.getString(R.string.search_not_found).equals(dialogText()));
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    /** Lists a cluster of the first secretariat, picks it again, then the second one, which has no applicants. */
    private static void pickAgainThenTheSecondSecretariat(Activity list, int hidden) throws Exception {
        // Both spinners are looked up once and reused across the re-picks below.
        View secretariat = list.findViewById(R.id.seccodespinredtxt), cluster = list.findViewById(R.id.clusterspinredtxt);
        // Picks the first secretariat, then its cluster, and submits so that a cluster's rows are
        // listed.
        pick(secretariat, 2, 0);
        pickFirst(cluster, 2);
        list.findViewById(R.id.submitlayout).performClick();
        rows(list, R.id.ricecard_rec_view);
        // Picks the same secretariat again. The hidden view is checked only after the dialog this
        // opened has closed.
        pick(secretariat, 2, 0);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, list.findViewById(hidden).getVisibility()); // not the last cluster's rows or their search
        // Switches to the second secretariat, whose fetch finds nothing.
        pick(secretariat, 2, 1);
        waitFor(() -> "No Data Found".equals(dialogText()));
        // The cluster spinner must offer no choices, not the first secretariat's clusters left
        // over from before.
        assertEquals(0, choices(cluster)); // none of the first secretariat's clusters
    }

    @Test
    public void errorPathAnotherSecretariatOffersNoneOfTheLastOnesRowsOrClusters() throws Exception {
        HomeKMActivity km = tap(logIn("523456822347"), R.id.kalyanamastulayout, HomeKMActivity.class); // the WES, also of 10690002
        HomeNNEkyc2023Activity nn = tap(km, R.id.oldbeneficiarylayout, HomeNNEkyc2023Activity.class);
        // Run on two list screens. Each passes the view that must be hidden after a re-pick: the
        // rows area on one, the search area on the other.
        pickAgainThenTheSecondSecretariat(tap(nn, R.id.beneficiaryauthentcationlayout, NethannaNesthamListActivity.class), R.id.Recycleviewlayout);
        pickAgainThenTheSecondSecretariat(tap(nn, R.id.newapp23_24, NethannaNestham_Dec2023_ListActivity.class), R.id.searchlayout);
    }

    @Test
    public void errorPathANewApplicationWithAnEmptyOrMismatchedFieldIsNotSent() throws Exception {
        HomeKMActivity km = home(R.id.kalyanamastulayout, HomeKMActivity.class);
        NethannaNesthamNewApplicationActivity form = tap(km, R.id.newbeneficiarylayout, NethannaNesthamNewApplicationActivity.class);
        form.findViewById(R.id.submitlayout).performClick();
        // The checks run in form order: Aadhaar first, then the name, each refusing with its own
        // message.
        assertEquals("Enter the applicant's Aadhaar number", dialogText());
        type(form, R.id.beneficiaryadharedittxt, "644045678911");
        form.findViewById(R.id.submitlayout).performClick();
        assertEquals("Enter the applicant's name", dialogText());
        type(form, R.id.nameedittxt, "Bhaskar Rao Chilukuri");
        pickFirst(form.findViewById(R.id.genderedittxt), 3);
        type(form, R.id.mobilenumberedittxt, "9876504231");
        type(form, R.id.accountedittxt, "30100456789");
        // Differs from the account above in its last digit, so only the match check can refuse it.
        type(form, R.id.reaccountedittxt, "30100456780");
        form.findViewById(R.id.submitlayout).performClick();
        assertEquals("Bank account number and re-entered account number must be the same", dialogText());
        // None of the refused submits reached the portal.
        assertTrue(portal.rows("SP_InsertNNNewApplication").isEmpty());
    }
}
