/*
 * Covers the Aadudam Andhra banner screens for one PS login. bannerHome opens the banner home, and
 * from there one test uploads a generated PNG and the other reads the secretariat's upload report.
 * The upload test checks the fields the portal received under SP_InsertAABannerImage, the success
 * dialog, and that dismissing it starts the banner home. The report test checks the row count and
 * single fields.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AdudamAndhraaBannerUpload;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.dialogText;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.handBack;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.started;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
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

/** A PS uploads the photo of the Aadudam Andhra banner and lists the secretariat's uploads. */
@RunWith(RobolectricTestRunner.class)
public class BannerUploadTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * This user's secretariat is the one the upload is expected to carry as sec_id.
     */
    private static HomeActivity bannerHome() throws Exception {
        HomeSchemesListWEAActivity home = logIn("623456833456");
        home.findViewById(R.id.adudhamandhrabanneruploadlayout).performClick();
        return open(home, HomeActivity.class);
    }

    @Test
    public void theBannerPhotoIsUploadedWithTheSecretariat() throws Exception {
        // A blank 64 by 48 PNG in a temp file serves as the chosen photo.
        File photo = File.createTempFile("banner", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        HomeActivity banner = bannerHome();
        banner.findViewById(R.id.beneficiarysearchlayout).performClick();
        BanneruploadActivity upload = open(banner, BanneruploadActivity.class);

        upload.findViewById(R.id.uploadimageview).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        handBack(upload, Uri.fromFile(photo));
        handBack(upload, Uri.fromFile(photo));
        upload.findViewById(R.id.submitlayout).performClick();

        // The portal records each call by name. The test waits for the first one and reads the
        // fields sent with it; Image arrives as the text file rather than the picture's bytes.
        waitFor(() -> !portal.rows("SP_InsertAABannerImage").isEmpty());
        Map<String, Object> sent = portal.rows("SP_InsertAABannerImage").get(0);
        assertEquals("file", sent.get("Image"));
        assertEquals("10690001", sent.get("sec_id"));
        assertEquals("623456833456", sent.get("Entry_User"));
        waitFor(() -> "Saved Successfully".equals(dialogText()));
        // Closing the success dialog with its button starts the banner home again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        assertEquals(HomeActivity.class.getName(), started(upload));
    }

    @Test
    public void theSecretariatsUploadsAreListed() throws Exception {
        HomeActivity banner = bannerHome();
        banner.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        BannerUploadReportActivity report = open(banner, BannerUploadReportActivity.class);

        RecyclerView rows = rows(report, R.id.ricecard_rec_view);
        // Row 0 shows a date in the name field, and row 1 shows an upload id and a pending status,
        // so the report's columns are mapped onto the list row's name, id and extra text views.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("05-12-2023", ((TextView) rows.getChildAt(0).findViewById(R.id.nametxt)).getText().toString());
        assertEquals("AAB502", ((TextView) rows.getChildAt(1).findViewById(R.id.idtxt)).getText().toString());
        assertEquals("Pending", ((TextView) rows.getChildAt(1).findViewById(R.id.extratxt)).getText().toString());
    }
}
