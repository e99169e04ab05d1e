/*
 * Each test logs in under the Portal rule and walks from a home tile to the screen under test with
 * open. It submits the screen incomplete or invalid and reads the refusal with dialogText. Where a
 * refusal must store nothing, it also checks the portal's recorded rows or the local database
 * count. The flood survey test goes on to a valid submit and then a repeat, to show that one
 * household is saved only once.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.dialogText;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.takeThumbnail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyrira.beneficiaryoutreach.DataBase.DatabaseHandler;
import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.WEAActivty.AadudamAndraWinnersEkyc.AAEkyc_SeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AadudamAndraWinnersEkyc.AAHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AadudamAndraWinnersEkyc.AAHomeEkyc_Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AdudamAndhraaBannerUpload.BanneruploadActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AdudamAndhraaBannerUpload.HomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AllSchemes.JaganAllSchemesListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HCMLetter.HCM_Letter_Received_Status;
import com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods.Offline.RFOfflineDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods.RainFloodsTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the home tiles' lists, searches, uploads and surveys refuse: no secretariat or cluster, a bad Aadhaar, no photo, a second survey. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesErrorPathsTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void aListWantsItsSecretariatAndCluster() throws Exception {
        HomeSchemesListWEAActivity home = logIn("623456833456");
        home.findViewById(R.id.ysrCheyuthalayout).performClick();
        JaganAllSchemesListActivity all = open(home, JaganAllSchemesListActivity.class);
        // Submitting with no secretariat chosen must stop at the first missing field.
        all.findViewById(R.id.submitlayout).performClick();
        assertEquals("Select Secretariat Code", dialogText());

        // Back from the list leads to a new home instance, which open fetches from the started
        // intent.
        all.onBackPressed();
        home = open(all, HomeSchemesListWEAActivity.class);
        home.findViewById(R.id.hcm_letter_layout_ps).performClick();
        HCM_Letter_Received_Status hcm = open(home, HCM_Letter_Received_Status.class);
        // The HCM screen has no secretariat picker, so its first missing field is the cluster.
        hcm.findViewById(R.id.submitlayout).performClick();
        assertEquals("Select Cluster ID", dialogText());
    }

    @Test
    public void aSearchRefusesABadAadhaarAndFindsNoOtherSecretariatsWinner() throws Exception {
        HomeSchemesListWEAActivity home = logIn("623456833456");
        home.findViewById(R.id.adudhamandhraekyclayout).performClick();
        AAHomeActivity winners = open(home, AAHomeActivity.class);
        winners.findViewById(R.id.beneficiarysearchlayout).performClick();
        AAHomeEkyc_Activity ekyc = open(winners, AAHomeEkyc_Activity.class);
        ekyc.findViewById(R.id.beneficiarysearchlayout).performClick();
        AAEkyc_SeaWithWeaAuthenticationActivity search = open(ekyc, AAEkyc_SeaWithWeaAuthenticationActivity.class);
        EditText aadhaar = search.findViewById(R.id.aadharnumedittext);

        // Empty field first, then an invalid number, then a well-formed one that the portal does
        // not find; each case has its own string resource.
        search.findViewById(R.id.submitlayout).performClick();
        assertEquals(search.getString(R.string.search_aadhaar_empty), dialogText());
        aadhaar.setText("912345678018");
        search.findViewById(R.id.submitlayout).performClick();
        assertEquals(search.getString(R.string.search_aadhaar_invalid), dialogText());
        aadhaar.setText("912345678038");
        search.findViewById(R.id.submitlayout).performClick();
        // The not-found message comes only after the portal answers, hence waitFor.
        waitFor(() -> search.getString(R.string.search_not_found).equals(dialogText()));
        // A failed search must not move on to a details screen.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void anUploadWantsItsPhoto() throws Exception {
        // A different login from the other tests, used for the banner upload tile.
        HomeSchemesListWEAActivity home = logIn("723456844564");
        home.findViewById(R.id.adudhamandhrabanneruploadlayout).performClick();
        HomeActivity banner = open(home, HomeActivity.class);
        banner.findViewById(R.id.beneficiarysearchlayout).performClick();
        BanneruploadActivity upload = open(banner, BanneruploadActivity.class);

        upload.findViewById(R.id.submitlayout).performClick();
        assertEquals("Capture the photo", dialogText());
        // Nothing reached the portal's banner insert procedure, so the refusal happens before any
        // upload.
        assertTrue(portal.rows("SP_InsertAABannerImage").isEmpty());
    }

    @Test
    public void aFloodSurveyWantsItsPhotoAndIsKeptOncePerHousehold() throws Exception {
        // RainFloodsTest provides a household details screen in offline mode.
        RFOfflineDetailsActivity household = RainFloodsTest.offlineHousehold();
        household.findViewById(R.id.submitlayout).performClick();
        assertEquals("Capture the photo", dialogText());
        DatabaseHandler db = new DatabaseHandler(household);
        // The refused submit left no saved survey in the local database.
        assertEquals(0, db.beneficiarySaveDataCount());

        household.findViewById(R.id.uploadimageview).performClick();
        // A thumbnail is supplied for the camera request that the image view started, which
        // satisfies the photo rule.
        takeThumbnail(household);
        household.findViewById(R.id.submitlayout).performClick();
        assertEquals("Saved Successfully", dialogText());
        // A second submit for the same household is refused, and the count below stays at 1, not
        // 2.
        household.findViewById(R.id.submitlayout).performClick();
        assertEquals("This household's survey is already saved", dialogText());
        assertEquals(1, db.beneficiarySaveDataCount());
    }
}
