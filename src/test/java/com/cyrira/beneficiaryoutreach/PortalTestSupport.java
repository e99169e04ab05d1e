package com.cyrira.beneficiaryoutreach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.LoginAadhaarActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import portal.PortalStandIn;

/**
 * Starts the portal's stand-in (stubs/portal) on this machine and points the app's ConfigUrl at it through the
 * setting portal.url; plays the capture device's part (the PID_DATA it hands back); waits for Volley's answers.
 */
public final class PortalTestSupport {

    /** What the fingerprint device hands back after a good capture. */
    public static final String PID_DATA = "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"0\""
            + " nmPoints=\"38\" qScore=\"74\"/><DeviceInfo dpId=\"TEST.DEVICE\" rdsId=\"TEST.RDS\" rdsVer=\"1.0\" mi=\"FP1\"/>"
            + "<Skey ci=\"20301231\">c2tleQ==</Skey><Hmac>aG1hYw==</Hmac><Data type=\"X\">ZGF0YQ==</Data></PidData>";

    private PortalTestSupport() {
    }

    /** Starts the stand-in on this JVM's port with the data file as edit() leaves it; ConfigUrl goes there. */
    public static PortalStandIn start(UnaryOperator<String> edit) throws IOException {
        if (System.getProperty("portal.url") == null) {
            try (ServerSocket free = new ServerSocket(0)) {
                System.setProperty("portal.url", "http://127.0.0.1:" + free.getLocalPort());
            }
        }
        int port = Integer.parseInt(System.getProperty("portal.url").replaceAll(".*:", ""));
        Path data = Files.createTempFile("portal", ".json");
        Files.writeString(data, edit.apply(Files.readString(Path.of("stubs/portal/data.json"))));
        PortalStandIn portal = new PortalStandIn(data);
        portal.start(port);
        return portal;
    }

    /** The stand-in for one test (a JUnit rule): started before it with the data file as it is, stopped after it. */
    public static final class Portal extends ExternalResource {
        private PortalStandIn standIn;

        @Override
        protected void before() throws IOException {
            standIn = start(data -> data);
        }

        @Override
        protected void after() {
            standIn.stop();
        }

        /** The rows stored in a method's table (what the screens' writes left there). */
        public List<Map<String, Object>> rows(String method) {
            return standIn.rows(method);
        }
    }

    /** Runs the main looper until the condition holds (Volley delivers its answers there), for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The capture device's part: answers the screen's capture request with a good capture. */
    public static void captureFingerprint(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity(); // the same request, in the list of started activities
        assertTrue(request.intent.getAction().equals("in.gov.uidai.rdservice.fp.CAPTURE"));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", PID_DATA));
    }

    /** The camera's or the gallery's part: hands the picture back for the screen's last picture request. */
    public static void handBack(Activity screen, Uri image) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    /** The camera's part where the screen names no file: hands back a small picture in the result's "data". */
    public static void takeThumbnail(Activity screen) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    /** Types the Aadhaar into the launcher and taps Login (on a device where the app's permissions are granted). */
    public static LoginAadhaarActivity typeAadhaar(String aadhaar) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginAadhaarActivity login = Robolectric.buildActivity(LoginAadhaarActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.aadharnumedittext)).setText(aadhaar);
        login.findViewById(R.id.loginlayout).performClick();
        return login;
    }

    /** Logs in with the Aadhaar and the fingerprint, and opens the home that the login started. */
    public static HomeSchemesListWEAActivity logIn(String aadhaar) throws InterruptedException {
        LoginAadhaarActivity login = typeAadhaar(aadhaar);
        captureFingerprint(login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return open(login, HomeSchemesListWEAActivity.class);
    }

    /** Opens the screen that the activity started last, checking that it is the expected one. */
    public static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The text of the app's dialog (R.layout.dialog, sucess_dialog) when it is showing, else null. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.text_dialog);
        return text == null ? null : text.getText().toString();
    }

    /** Waits for the list's rows from the portal, lays them out on a phone-sized screen and returns the list. */
    public static RecyclerView rows(Activity list, int id) throws InterruptedException {
        RecyclerView rows = list.findViewById(id);
        waitFor(() -> rows.getAdapter() != null);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /** The value that a details screen (RecordDetailsActivity) shows under the label, or null. */
    public static String detail(Activity details, String label) {
        ViewGroup records = details.findViewById(R.id.recordlayout);
        for (int i = 0; i < records.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) records.getChildAt(i);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(label)) {
                return ((TextView) row.getChildAt(1)).getText().toString();
            }
        }
        return null;
    }

    /** The class of the screen that the activity started last. */
    public static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the field's picker and counts its rows. */
    public static int choices(View field) {
        field.performClick();
        return findList(latestPopup().getContentView()).getCount();
    }

    /** Opens the field's picker until the portal's answer has filled it with the rows, then taps the one at index. */
    public static void pick(View field, int rows, int index) throws InterruptedException {
        waitFor(() -> choices(field) == rows);
        ListView list = findList(latestPopup().getContentView());
        list.getAdapter().getView(index, null, list).performClick();
    }

    public static void pickFirst(View field, int rows) throws InterruptedException {
        pick(field, rows, 0);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
