/*
 * Drives the Nadu-Nedu screens end to end against the Portal rule. Each test logs in through
 * naduNeduHome, taps a tile and picks the first secretariat. It then moves from a list row to the
 * next screen with open, so every step needs the screen that the previous click started. The
 * upload test ends by reading what the portal received for the insert method. The verification
 * test ends on the details screen's values and where its back press leads.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.NaduNedu;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.detail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.dialogText;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.handBack;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

/** Nadu-Nedu: a school's document is uploaded from the secretariat's school list; the schools to verify open. */
@RunWith(RobolectricTestRunner.class)
public class NaduNeduTest {

    /**
     * JUnit builds a new test instance, and so a new portal, for each test. Later,
     * portal.rows(name) returns the parameter maps that calls to that portal method sent, so a
     * test can read back what the app sent.
     */
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * Shared start of both tests: log in with one fixed id, tap the Nadu-Nedu tile and return the
     * home screen it started. The upload's Entry_User check expects this same id.
     */
    private static NaduNeduHomeActivity naduNeduHome() throws Exception {
        HomeSchemesListWEAActivity home = logIn("323456800129");
        home.findViewById(R.id.nadunedulayout).performClick();
        return open(home, NaduNeduHomeActivity.class);
    }

    @Test
    public void aSchoolsDocumentIsUploaded() throws Exception {
        // Writes a real 64x48 PNG to disk, so any step that reads the handed-back Uri can decode
        // an actual image.
        File photo = File.createTempFile("document", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        NaduNeduHomeActivity naduNedu = naduNeduHome();
        naduNedu.findViewById(R.id.downloadlayout).performClick();
        DocumentListActivity list = open(naduNedu, DocumentListActivity.class);

        // This list fills from the secretariat pick alone, so no submit is tapped before the rows
        // are read.
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("ZP High School Tenali", ((TextView) rows.getChildAt(1).findViewById(R.id.nametxt)).getText().toString());
        // Tapping the second row opens the upload screen for that school. Its details text must
        // then carry the row's village.
        rows.getChildAt(1).findViewById(R.id.layout).performClick();

        DocumentUploadActivity upload = open(list, DocumentUploadActivity.class);
        assertTrue(((TextView) upload.findViewById(R.id.detailstxt)).getText().toString().contains("Village : Kolakaluru"));
        upload.findViewById(R.id.uploadimageview).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Both handed-back results carry the same valid PNG, so whichever step reads a result
        // finds a decodable image.
        handBack(upload, Uri.fromFile(photo));
        handBack(upload, Uri.fromFile(photo));
        upload.findViewById(R.id.submitlayout).performClick();

        // The submit completes in the background. The test waits until the portal has recorded at
        // least one insert, then reads the first.
        waitFor(() -> !portal.rows("SP_InsertNaduNeduDocument").isEmpty());
        Map<String, Object> sent = portal.rows("SP_InsertNaduNeduDocument").get(0);
        assertEquals("file", sent.get("Image"));
        assertEquals("28170100102", sent.get("scid"));
        assertEquals("10690001", sent.get("sec_id"));
        assertEquals("323456800129", sent.get("Entry_User"));
        // The success dialog can appear late, so it is awaited before its button is pressed. The
        // button must then start the school list again.
        waitFor(() -> "Saved Successfully".equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        assertEquals(DocumentListActivity.class.getName(), started(upload));
    }

    @Test
    public void aSchoolToVerifyOpens() throws Exception {
        NaduNeduHomeActivity naduNedu = naduNeduHome();
        naduNedu.findViewById(R.id.verificationlayout).performClick();
        VerificationListActivity list = open(naduNedu, VerificationListActivity.class);

        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("28170100202", ((TextView) rows.getChildAt(1).findViewById(R.id.idtxt)).getText().toString());
        // Opens row 0, whereas row 1 was the one checked above, so both rows' bindings are
        // exercised.
        rows.getChildAt(0).findViewById(R.id.layout).performClick();

        NaduNeduDetailsActivity details = open(list, NaduNeduDetailsActivity.class);
        assertEquals("MPP School Nandivelugu", detail(details, "scname"));
        assertEquals("28170100201", detail(details, "scid"));
        assertEquals("Nandivelugu", detail(details, "vill"));
        // Back on the details screen must start the verification list. started reports the class
        // name of the screen that the details screen launched.
        details.onBackPressed();
        assertEquals(VerificationListActivity.class.getName(), started(details));
    }
}
