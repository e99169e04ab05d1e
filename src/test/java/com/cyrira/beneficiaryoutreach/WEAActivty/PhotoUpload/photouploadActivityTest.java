/*
 * Runs the display-board upload: a login, the photo tile, the chooser, two handed-back results and
 * a submit. It then checks the insert the portal recorded and waits for the success dialog. There
 * is no list or spinner here, so the secretariat sent comes from the logged-in user alone.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.PhotoUpload;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.dialogText;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.handBack;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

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

/** A PS uploads the photo of the secretariat's display board: picked, cropped, sent to the portal. */
@RunWith(RobolectricTestRunner.class)
public class photouploadActivityTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void theDisplayBoardPhotoIsUploadedWithTheSecretariat() throws Exception {
        // A real 64x48 PNG on disk, so the picked and cropped Uri both point to an image that can
        // be decoded.
        File photo = File.createTempFile("board", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        // A different login from the other tests. Entry_User must echo this exact id.
        HomeSchemesListWEAActivity home = logIn("623456833456");
        home.findViewById(R.id.photouploadlayout).performClick();
        photouploadActivity upload = open(home, photouploadActivity.class);

        upload.findViewById(R.id.uploadimageview).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Handed back once for the pick and once for the crop that follows it, both with the same
        // file.
        handBack(upload, Uri.fromFile(photo));
        handBack(upload, Uri.fromFile(photo));
        upload.findViewById(R.id.submitlayout).performClick();

        // The upload finishes in the background, so the test waits until an insert has been
        // recorded before reading the first one.
        waitFor(() -> !portal.rows("SP_InsertDisplayBoardImage").isEmpty());
        Map<String, Object> sent = portal.rows("SP_InsertDisplayBoardImage").get(0);
        assertEquals("file", sent.get("Image"));
        // No secretariat was picked on this screen, so this sec_id must come from the login.
        assertEquals("10690001", sent.get("sec_id"));
        assertEquals("623456833456", sent.get("Entry_User"));
        waitFor(() -> "Saved Successfully".equals(dialogText()));
    }
}
