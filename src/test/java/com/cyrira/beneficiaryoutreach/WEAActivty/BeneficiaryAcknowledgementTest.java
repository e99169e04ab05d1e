/*
 * Exercises the acknowledgement screens. ackForm attaches a USB fingerprint device, resolvers for
 * the RD service and the camera, and a Download folder before the form opens, because the form
 * asks for device info on start; deviceReady then answers that request. takePhoto writes a picture
 * into STORAGE where the camera request pointed, and captureFingerprint answers each capture. The
 * save test then checks the rows the portal recorded. Other tests cover the CM letter save, an EBC
 * Nestham search, and the intent extras that back from the form carries.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import static com.cyrira.beneficiaryoutreach.PortalTestSupport.captureFingerprint;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.detail;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.dialogText;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.logIn;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.open;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.pickFirst;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.rows;
import static com.cyrira.beneficiaryoutreach.PortalTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.PortalTestSupport;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.VolunteerActivity.WeaKYCActivityVoluActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu.ChedoduBeneficiaryDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The acknowledgement screens: a JVD beneficiary's acknowledgement (picked from the cluster's list, Aadhaar, photo,
 * fingerprint, then the WEA's eKYC), the JVD CM letter acknowledgement, the EBC Nestham acknowledgement search.
 */
@RunWith(RobolectricTestRunner.class)
public class BeneficiaryAcknowledgementTest {

    /**
     * The path is absolute so that Robolectric's external storage and the java.nio writes in
     * takePhoto resolve to the same directory, whatever the working directory is.
     */
    private static final Path STORAGE = Path.of("target/external-storage").toAbsolutePath();

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /** From the login to the JVD home, started as the JVD screens' back buttons start it (no tile of the home opens it). */
    static HomeJaganannaVidyaDeevenaWEAActivity jvdHome() throws Exception {
        // jvdHome builds the JVD home with an explicit intent from the logged-in home, and setup
        // runs it through create, start and resume.
        HomeSchemesListWEAActivity home = logIn("323456800129");
        return Robolectric.buildActivity(HomeJaganannaVidyaDeevenaWEAActivity.class,
                new Intent(home, HomeJaganannaVidyaDeevenaWEAActivity.class)).setup().get();
    }

    /** A MANTRA fingerprint reader on the USB port, its RD service app and a camera app installed, a Download folder. */
    private static void plugInDevice() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // UsbDevice has no public constructor, so ReflectionHelpers calls the hidden one. Its
        // arguments are the bus path, two ids, three zeros, the maker, model and version strings,
        // no configurations, the platform's default serial reader and five false flags.
        UsbDevice device = ReflectionHelpers.callConstructor(UsbDevice.class,
                ClassParameter.from(String.class, "/dev/bus/usb/001/002"), ClassParameter.from(int.class, 11279),
                ClassParameter.from(int.class, 4101), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0), ClassParameter.from(String.class, "MANTRA"),
                ClassParameter.from(String.class, "MFS100"), ClassParameter.from(String.class, "1.0"),
                ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[0]),
                new ClassParameter<>(Class.forName("android.hardware.usb.IUsbSerialReader"),
                        ReflectionHelpers.callConstructor(Class.forName("android.hardware.usb.IUsbSerialReader$Default"))),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false));
        // The true argument registers the device with permission already granted, so the screen
        // finds it without a permission prompt.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        // Each resolve entry gives the package manager an app for that action, so the screens'
        // device-info and image-capture intents find a handler.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("in.gov.uidai.rdservice.fp.INFO"), app("com.mantra.rdservice"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), app("com.android.camera"));
        // Both storage roots point at STORAGE, so the Download folder made next, and any file the
        // camera writes, lie under target.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
    }

    /**
     * This is the smallest ResolveInfo that names a package and an activity, with its application
     * info set to the same package.
     */
    private static ResolveInfo app(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".MainActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    /** The RD service's part: answers the screen's device-info request with a ready device. */
    private static void deviceReady(Activity screen) {
        // Robolectric records a started-for-result intent both among the results and among the
        // started activities. Popping both keeps a later peek from seeing this request again.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        assertEquals("in.gov.uidai.rdservice.fp.INFO", request.intent.getAction());
        // The answer is RESULT_OK with an RD_SERVICE_INFO extra whose status is READY, which is
        // the screen's signal that the device can capture.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"MANTRA\"/>"));
    }

    /** The camera's part: writes a picture where the screen asked for it (external_files: the storage) and hands the result back. */
    static void takePhoto(Activity screen) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        // The output Uri's path starts with /external_files/, which maps onto STORAGE. For
        // example, /external_files/dir/img.jpg becomes STORAGE/dir/img.jpg once that prefix is
        // stripped.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png",
                STORAGE.resolve(output.getPath().replaceFirst("^/external_files/", "")).toFile());
        // The result carries no data, so the screen reads the picture from the file it named
        // itself.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    /** From the login through the JVD acknowledgement list (its first cluster) to the first beneficiary's form, the device ready. */
    static BeneficiaryAadhaarAcknowActivity ackForm() throws Exception {
        // The device must exist before the form is created, because the form sends its device-info
        // request while opening.
        plugInDevice();
        HomeJaganannaVidyaDeevenaWEAActivity jvd = jvdHome();
        jvd.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        BeneficiaryAcknowledgementListActivity list = open(jvd, BeneficiaryAcknowledgementListActivity.class);
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        // The list must show exactly two beneficiaries. The form opened from row 0 must show the
        // same name in its household field, which confirms that the tapped row's data reached the
        // form.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Bhavani", ((TextView) rows.getChildAt(0).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout).performClick();
        BeneficiaryAadhaarAcknowActivity ack = open(list, BeneficiaryAadhaarAcknowActivity.class);
        assertEquals("Bhavani", ((TextView) ack.findViewById(R.id.householdnametxt)).getText().toString());
        deviceReady(ack);
        return ack;
    }

    @Test
    public void theAcknowledgementAndTheWeasEkycAreSaved() throws Exception {
        BeneficiaryAadhaarAcknowActivity ack = ackForm();
        // Tapping the image starts the camera request, which takePhoto answers at once.
        ack.findViewById(R.id.acknowledgmentimageview).performClick();
        takePhoto(ack);
        ((EditText) ack.findViewById(R.id.aadhar_noeditxtx)).setText("234565000117");
        ((CheckBox) ack.findViewById(R.id.checkbox)).setChecked(true);
        ack.findViewById(R.id.ekyc_btn).performClick();
        // The click also sent a capture request; captureFingerprint answers it.
        captureFingerprint(ack);
        // the click also left its device-info request (no component) among the started activities
        waitFor(() -> shadowOf(ack).peekNextStartedActivity().getComponent() != null);

        WeaKYCActivityVoluActivity ekyc = open(ack, WeaKYCActivityVoluActivity.class);
        // The WEA eKYC screen sends its own device-info request and needs its own ready answer
        // before the capture.
        deviceReady(ekyc);
        ((EditText) ekyc.findViewById(R.id.aadhar_noeditxtx)).setText("323456800129");
        ((CheckBox) ekyc.findViewById(R.id.checkbox)).setChecked(true);
        ((CheckBox) ekyc.findViewById(R.id.checkbox1)).setChecked(true);
        ekyc.findViewById(R.id.ekyclayout).performClick();
        captureFingerprint(ekyc);

        // A single save writes two portal records. One is the acknowledgement row, which holds the
        // beneficiary's and the WEA's Aadhaar together. The other is the photo, sent as text under
        // the services page with acknowledgement image id 1.
        waitFor(() -> "Saved Successfully".equals(dialogText()));
        Map<String, Object> saved = portal.rows("InsertBenficiaryoutreachSurveyData_Ack").get(0);
        assertEquals("234565000117", saved.get("Member_Uida"));
        assertEquals("Bhavani", saved.get("Member_Name"));
        assertEquals("Jagananna Vidya Deevena", saved.get("Scheme_name"));
        assertEquals("1069000101", saved.get("clusterid"));
        assertEquals("323456800129", saved.get("wea_Uida"));
        Map<String, Object> photo = portal.rows("BenficiaryoutreachServices.aspx").get(0);
        assertEquals("file", photo.get("Image"));
        assertEquals("1", photo.get("Imageid_Ack"));
    }

    @Test
    public void theCmLetterAcknowledgementIsSaved() throws Exception {
        // This flow uses no fingerprint device and no camera, so plugInDevice is not called.
        HomeJaganannaVidyaDeevenaWEAActivity jvd = jvdHome();
        jvd.findViewById(R.id.cmackonowledgemantlayout).performClick();
        CMLetterAcknowledgementListActivity list = open(jvd, CMLetterAcknowledgementListActivity.class);
        pickFirst(list.findViewById(R.id.seccodespinredtxt), 1);
        pickFirst(list.findViewById(R.id.clusterspinredtxt), 2);
        list.findViewById(R.id.submitlayout).performClick();
        RecyclerView rows = rows(list, R.id.ricecard_rec_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Keerthana", ((TextView) rows.getChildAt(1).findViewById(R.id.nametxt)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.layout).performClick();

        CMLetterAcknowledgementDataSavingActivity save = open(list, CMLetterAcknowledgementDataSavingActivity.class);
        TextView details = save.findViewById(R.id.memberdetailstxt);
        // The member details fill in from a later portal answer, so the test polls for the college
        // line before choosing.
        waitFor(() -> details.getText().toString().contains("College Name : Guntur Degree College"));
        ((RadioGroup) save.findViewById(R.id.cmletterradiogroup)).check(R.id.cmletteryesradio);
        save.findViewById(R.id.submitlayout).performClick();

        waitFor(() -> "Saved Successfully".equals(dialogText()));
        Map<String, Object> saved = portal.rows("InsertBenficiaryoutreachSurveyData_Ack_JVD_cm").get(0);
        assertEquals("234568000125", saved.get("UIDA"));
        assertEquals("Keerthana", saved.get("Member_NAME"));
        assertEquals("1069000101", saved.get("Cluster"));
        assertEquals("Yes", saved.get("CMLetter_Received"));
        assertEquals("323456800129", saved.get("Wea_Uida"));
    }

    @Test
    public void anEbcNesthamBeneficiaryIsFoundByAadhaar() throws Exception {
        HomeSchemesListWEAActivity home = logIn("323456800129");
        home.findViewById(R.id.ebcnesthamlayout).performClick();
        HomeEBCNestamWEAActivity ebc = open(home, HomeEBCNestamWEAActivity.class);
        ebc.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        HomeEBCNesthamACknowledgmentSearchActivity ack = open(ebc, HomeEBCNesthamACknowledgmentSearchActivity.class);
        ack.findViewById(R.id.beneficiaryauthentcationlayout).performClick();
        EBCNesthamWEASearchByAadhaarActivity search = open(ack, EBCNesthamWEASearchByAadhaarActivity.class);

        ((com.cyrira.beneficiaryoutreach.Utility.EditText) search.findViewById(R.id.aadharnumedittext)).setText("234569000120");
        search.findViewById(R.id.submitlayout).performClick();
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);

        // The EBC Nestham search opens the Chedodu details screen, and its Householdid shows the
        // searched Aadhaar.
        ChedoduBeneficiaryDetailsActivity details = open(search, ChedoduBeneficiaryDetailsActivity.class);
        assertEquals("234569000120", detail(details, "Householdid"));
        assertEquals("1069000102", detail(details, "clusterid"));
        assertEquals("10690001", detail(details, "secid"));
    }

    @Test
    public void backFromTheFormReturnsToTheSchemesAcknowledgementList() throws Exception {
        BeneficiaryAadhaarAcknowActivity ack = ackForm();
        // Back from the form starts the list activity with the scheme name and cluster the form
        // was opened for, rather than only finishing the form.
        ack.onBackPressed();
        Intent back = shadowOf(ack).getNextStartedActivity();
        assertEquals(BeneficiaryAcknowledgementListActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Jagananna Vidya Deevena", back.getStringExtra("activity"));
        assertEquals("1069000101", back.getStringExtra("clusterid"));
    }
}
