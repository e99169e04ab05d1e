/*
 * Runs one cluster-wise list flow for four schemes, each described by one parameter row.
 * clusterList() reaches the list, either through a tile of the WEA home or through the scheme's
 * own home. The test then picks a secretariat and a cluster, marks the first member present and
 * continues to the picture screen. There it picks two gallery pictures, submits, waits for the
 * save dialog and checks the rows the portal recorded in the save and upload tables.
 * ShadowPdfDocument stands in for the framework's PDF writer, which these screens need when run
 * under Robolectric.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.dialogText;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.HomeJaganannathoduWEAActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Each scheme's cluster-wise list: a cluster's members listed, one marked present, the meeting's photo and the
 * attendance acknowledgement picked, the survey saved and both pictures uploaded.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(shadows = ClusterwiselistActivityTest.ShadowPdfDocument.class)
public class ClusterwiselistActivityTest {

    /**
     * The name pattern {0} labels each run with the scheme name, the first column.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> schemes() {
        // The columns follow the constructor's order: scheme name, home tile, scheme home, first
        // member, save table, members field, upload service, image id field. A tile of 0 means no
        // home tile opens the scheme home, and a null scheme home means the tile opens the list
        // directly.
        return Arrays.asList(new Object[][]{
                {"YSR Aasara", R.id.asaralayout, null, "Lakshmi Devi", "InsertBenficiaryoutreachSurveyData_WEA", "MemberDetails", "BenficiaryoutreachServices.aspx", "Imageid_Wea"},
                {"EBC Nestham", R.id.ebcnesthamlayout, HomeEBCNestamWEAActivity.class, "Kamala Reddy", "EBCInsertSurveyData_Wea", "EBC_MemberDetails", "EBCNestamServices.aspx", "EBC_Imageid_Wea"},
                {"Jagananna Thodu", 0, HomeJaganannathoduWEAActivity.class, "Ramesh Kumar", "JTInsertSurveyData_Wea_feb", "JT_MemberDetails", "BenficiaryoutreachServices.aspx", "JT_Feb_Imageid_Wea"},
                {"Jagananna Vidya Deevena", 0, HomeJaganannaVidyaDeevenaWEAActivity.class, "Ravi Teja", "JVD_InsertSurveyData_Wea", "JVD_MemberDetails", "BenficiaryoutreachServices.aspx", "JVD_Imageid_Wea"},
        });
    }

    /**
     * The framework's PDF writer, whose native part Robolectric does not have: pages drawn on a bitmap, a minimal
     * PDF written out.
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            // The bitmap is the size of the page, so drawing code gets a real canvas with the
            // page's bounds.
            Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
            // The Page is built by reflection because its constructor cannot be reached from here.
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        /**
         * Nothing has to be flushed, since the bitmap is simply dropped.
         */
        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            // Only a fixed PDF header and end marker are written, so the file exists and is not
            // empty; its content is never checked.
            out.write("%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        }

        @Implementation
        protected void close() {
        }
    }

    /**
     * Each field holds one column of the current parameter row.
     */
    private final String scheme;
    private final int homeTile;
    private final Class<? extends Activity> schemeHome;
    private final String firstMember;
    private final String save;
    private final String membersField;
    private final String upload;
    private final String imageIdField;
    /**
     * Applied around each parameterized run, so every scheme gets its own portal and its own
     * recorded rows.
     */
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * The runner passes a row's values in order, so adding a column means changing the row arrays
     * and this signature together.
     */
    public ClusterwiselistActivityTest(String scheme, int homeTile, Class<? extends Activity> schemeHome, String firstMember,
                                       String save, String membersField, String upload, String imageIdField) {
        this.scheme = scheme;
        this.homeTile = homeTile;
        this.schemeHome = schemeHome;
        this.firstMember = firstMember;
        this.save = save;
        this.membersField = membersField;
        this.upload = upload;
        this.imageIdField = imageIdField;
    }

    /**
     * From the login to the scheme's cluster-wise list: through the home's tile, or, for the schemes whose home no
     * tile of the home opens (only their own screens' back buttons do), through their scheme home started as they start it.
     */
    static ClusterwiselistActivity clusterList(int homeTile, Class<? extends Activity> schemeHome) throws Exception {
        Activity from = logIn("323456800129");
        // For Aasara the tile is clicked and, with no scheme home, the list opens from the WEA
        // home. For EBC Nestham the tile opens HomeEBCNestamWEAActivity first.
        if (homeTile != 0) {
            from.findViewById(homeTile).performClick();
            from = schemeHome == null ? from : open(from, schemeHome);
        } else {
            // For the 0-tile schemes the scheme home is built with an intent from the login
            // screen; setup() runs create, start and resume so its views can be clicked.
            from = Robolectric.buildActivity(schemeHome, new Intent(from, schemeHome)).setup().get();
        }
        // Any scheme home lists the cluster members through its beneficiary tile; only the direct
        // Aasara path skips this.
        if (schemeHome != null) {
            from.findViewById(R.id.beneficiarythodulayout).performClick();
        }
        return open(from, ClusterwiselistActivity.class);
    }

    /** Picks "Choose from Gallery" in the screen's picture dialog and hands the picture back as the gallery would. */
    private static void pickFromGallery(Activity screen, File picture) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Position 1 is the second entry of the dialog's list. Clicking it starts the gallery for
        // a result, which is taken here so it can be answered.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // RESULT_OK with the file's URI as data is what a gallery returns, so the screen loads the
        // temp file as if it had been chosen.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void theClustersMembersAreListedAndTheSurveyIsSavedWithItsPictures() throws Exception {
        // A 64 by 48 PNG, written with ImageIO, serves as both the meeting photo and the
        // acknowledgement.
        File picture = File.createTempFile("meeting", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        ClusterwiselistActivity list = clusterList(homeTile, schemeHome);
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        // The portal holds two members for the picked cluster in each scheme.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(firstMember, ((TextView) rows.getChildAt(0).findViewById(R.id.nametxt)).getText().toString());
        // Ticking the first member's checkbox is what should record Attendance 1 for that member.
        rows.getChildAt(0).findViewById(R.id.checkBox).performClick();
        list.findViewById(R.id.continue_btn).performClick();

        ClusterWiseImageWEAActivity images = open(list, ClusterWiseImageWEAActivity.class);
        images.findViewById(R.id.addphotolayout).performClick();
        pickFromGallery(images, picture);
        images.findViewById(R.id.acknowledgemenlayout).performClick();
        pickFromGallery(images, picture);
        // Both pictures have been picked, so this submit passes the photo check that
        // ClusterAndAcknowledgementErrorsTest sees refused.
        images.findViewById(R.id.submitlayout).performClick();

        // Saving and uploading follow the click, so the test waits until the success dialog shows.
        waitFor(() -> "Saved Successfully".equals(dialogText()));
        Map<String, Object> saved = portal.rows(save).get(0);
        assertEquals(scheme, saved.get("Scheme_name"));
        assertEquals("1069000101", saved.get("clusterid"));
        assertEquals("323456800129", saved.get("Wea_Uida"));
        String members = (String) saved.get(membersField);
        // The members field is JSON text, and the check needs the name and Attendance to be
        // adjacent in that order. The message argument prints the whole text on failure.
        assertTrue(members, members.contains("\"Member_Name\":\"" + firstMember + "\",\"Attendance\":\"1\""));
        List<Map<String, Object>> pictures = portal.rows(upload);
        // Two uploads are expected in this order: the first with the cluster id plus "-0", the
        // second with the bare cluster id.
        assertEquals("1069000101-0", pictures.get(0).get(imageIdField));
        assertEquals("1069000101", pictures.get(1).get(imageIdField));
    }
}
