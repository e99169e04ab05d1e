/*
 * Checks the refusals of several WEA screens: the cluster-wise list, its picture screen, the
 * acknowledgement form, the CM letter form and the EBC Nestham Aadhaar search. Each should answer
 * incomplete or invalid input with a dialog, and the save tables checked afterwards stay empty.
 * The paths to these screens come from helpers in ClusterwiselistActivityTest and
 * BeneficiaryAcknowledgementTest, so a change to those helpers changes what is tested here. The
 * last test also covers the portal's "No Data Found" answer, which leaves the search where it is.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.dialogText;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** What the cluster-wise and acknowledgement screens refuse before they ask the portal, and the portal's no-record answer. */
@RunWith(RobolectricTestRunner.class)
public class ClusterAndAcknowledgementErrorsTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void theListNeedsAClusterAndTheSurveyItsPictures() throws Exception {
        // Tile asaralayout with no scheme home goes straight from the WEA home to the list.
        ClusterwiselistActivity list = ClusterwiselistActivityTest.clusterList(R.id.asaralayout, null);
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        // A secretariat is picked but no cluster, so the submit has to be refused before any
        // fetch.
        list.findViewById(R.id.submitlayout).performClick();
        assertEquals("Select Cluster ID", dialogText());

        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        // rows() waits for the fetched list, so the continue button exists before the spinner is
        // touched again.
        rows(list, R.id.ricecard_rec_view);
        // Touching the cluster spinner after a fetch must hide continue, so a new pick and submit
        // are needed before moving on.
        list.findViewById(R.id.clusterspinredtxt).performClick();
        assertFalse(list.findViewById(R.id.continue_btn).isShown());
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        rows(list, R.id.ricecard_rec_view);
        list.findViewById(R.id.continue_btn).performClick();
        ClusterWiseImageWEAActivity images = open(list, ClusterWiseImageWEAActivity.class);
        // Submitting with no pictures chosen must be refused.
        images.findViewById(R.id.submitlayout).performClick();
        assertEquals("Capture Add photos", dialogText());
        // The refusal happens before the survey is sent, so the portal's survey table gets no row.
        assertTrue(portal.rows("InsertBenficiaryoutreachSurveyData_WEA").isEmpty());
    }

    @Test
    public void theAcknowledgementNeedsItsPhotoKeptAfterACancelledCameraAndAValidAadhaar() throws Exception {
        BeneficiaryAadhaarAcknowActivity ack = BeneficiaryAcknowledgementTest.ackForm();
        ((CheckBox) ack.findViewById(R.id.checkbox)).setChecked(true);
        ((EditText) ack.findViewById(R.id.aadhar_noeditxtx)).setText("234565000117");
        // The checkbox and a number are filled in, but eKYC is asked for before any
        // acknowledgement image exists, so the form stops at the photo.
        ack.findViewById(R.id.ekyc_btn).performClick();
        assertEquals("Acknowledgment Image ని capture చేయండి", dialogText());

        ack.findViewById(R.id.acknowledgmentimageview).performClick();
        // The image click starts the camera for a result. The same start is also taken from the
        // plain started queue, so it does not linger there.
        ShadowActivity.IntentForResult camera = shadowOf(ack).getNextStartedActivityForResult();
        shadowOf(ack).getNextStartedActivity();
        // A cancelled camera must leave the form open; if the form finished, the rest of the test
        // would be acting on a closed screen.
        shadowOf(ack).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertFalse(ack.isFinishing());
        ack.findViewById(R.id.acknowledgmentimageview).performClick();
        // takePhoto from BeneficiaryAcknowledgementTest supplies a real capture, so only the
        // Aadhaar can be at fault in the next submit.
        BeneficiaryAcknowledgementTest.takePhoto(ack);
        ((EditText) ack.findViewById(R.id.aadhar_noeditxtx)).setText("234565000118");
        // The first number got past the Aadhaar check to the photo check; this one must be refused
        // with the validity dialog.
        ack.findViewById(R.id.ekyc_btn).performClick();
        assertEquals("చెల్లుబాటు అయ్యే ఆధార్ సంఖ్యను నమోదు చేయండి", dialogText());
        // Takes every start-for-result still queued and checks that none is the fingerprint
        // capture, so the refusal comes before any biometric step.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(ack).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals("in.gov.uidai.rdservice.fp.CAPTURE", r.intent.getAction());
        }
    }

    @Test
    public void theCmLetterAnswerIsRequired() throws Exception {
        // jvdHome() from BeneficiaryAcknowledgementTest returns the Vidya Deevena home, whose CM
        // acknowledgement tile opens the list.
        HomeJaganannaVidyaDeevenaWEAActivity jvd = BeneficiaryAcknowledgementTest.jvdHome();
        jvd.findViewById(R.id.cmackonowledgemantlayout).performClick();
        CMLetterAcknowledgementListActivity list = open(jvd, CMLetterAcknowledgementListActivity.class);
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        list.findViewById(R.id.submitlayout).performClick();
        // As on the cluster-wise list, a submit without a cluster is refused.
        assertEquals("Select Cluster ID", dialogText());

        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        // After the cluster fetch, the first row opens the form that saves the CM letter answer.
        rows(list, R.id.ricecard_rec_view).getChildAt(0).findViewById(R.id.layout).performClick();
        CMLetterAcknowledgementDataSavingActivity save = open(list, CMLetterAcknowledgementDataSavingActivity.class);
        // Submitting with no answer chosen must bring up the dialog.
        save.findViewById(R.id.submitlayout).performClick();
        assertEquals("Select whether the CM letter was received", dialogText());
        // Nothing may reach the table of CM letter acknowledgements.
        assertTrue(portal.rows("InsertBenficiaryoutreachSurveyData_Ack_JVD_cm").isEmpty());
    }

    @Test
    public void theEbcNesthamSearchChecksTheAadhaarAndShowsThePortalsMessage() throws Exception {
        // EBC Nestham has its own chain: scheme home, acknowledgement search home, then the
        // Aadhaar search.
        HomeSchemesListWEAActivity home = logIn("323456800129");
        home.findViewById(R.id.ebcnesthamlayout).performClick();
        HomeEBCNestamWEAActivity ebc = open(home, HomeEBCNestamWEAActivity.class);
        ebc.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        HomeEBCNesthamACknowledgmentSearchActivity ack = open(ebc, HomeEBCNesthamACknowledgmentSearchActivity.class);
        ack.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        EBCNesthamWEASearchByAadhaarActivity search = open(ack, EBCNesthamWEASearchByAadhaarActivity.class);
        // The field is the app's own EditText, not the framework one this file imports, hence the
        // full name.
        com.cyrira.beneficiaryoutreach.Utility.EditText aadhaar = search.findViewById(R.id.aadharnumedittext);

        aadhaar.setText("234569000113");
        search.findViewById(R.id.submitlayout).performClick();
        // This number is refused locally before any portal call.
        assertEquals("చెల్లుబాటు అయ్యే ఆధార్ సంఖ్యను నమోదు చేయండి", dialogText());
        // The login's own number passes the local check but has no EBC record, so the answer comes
        // from the portal.
        aadhaar.setText("323456800129");
        search.findViewById(R.id.submitlayout).performClick();
        // The portal answers after the click, so the dialog is polled for rather than read at
        // once.
        waitFor(() -> "No Data Found".equals(dialogText()));
        // With no record, no screen may be started from the search.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
