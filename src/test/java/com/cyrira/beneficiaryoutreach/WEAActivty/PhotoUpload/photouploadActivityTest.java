package com.cyrira.beneficiaryoutreach.WEAActivty.PhotoUpload;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.dialogText;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import portal.PortalStandIn;

/** A PS uploads the photo of the secretariat's display board: picked, cropped, sent to the portal. */
@RunWith(RobolectricTestRunner.class)
public class photouploadActivityTest {

    private PortalStandIn portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalTestSupport.start(data -> data);
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    /** The picker's or the editor's part: hands the image back to the screen's request. */
    private static void handBack(Activity screen, Uri image) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    @Test
    public void theDisplayBoardPhotoIsUploadedWithTheSecretariat() throws Exception {
        File photo = File.createTempFile("board", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        HomeSchemesListWEAActivity home = logIn("623456833456");
        home.findViewById(R.id.photouploadlayout).performClick();
        photouploadActivity upload = open(home, photouploadActivity.class);

        upload.findViewById(R.id.uploadimageview).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        handBack(upload, Uri.fromFile(photo));
        handBack(upload, Uri.fromFile(photo));
        upload.findViewById(R.id.submitlayout).performClick();

        waitFor(() -> !portal.rows("SP_InsertDisplayBoardImage").isEmpty());
        Map<String, Object> sent = portal.rows("SP_InsertDisplayBoardImage").get(0);
        assertEquals("file", sent.get("Image"));
        assertEquals("10690001", sent.get("sec_id"));
        assertEquals("623456833456", sent.get("Entry_User"));
        waitFor(() -> "Saved Successfully".equals(dialogText()));
    }
}
