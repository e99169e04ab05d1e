/*
 * Takes a face photo using blink detection. onCreate builds the face detector and the front
 * CameraSource and asks for the camera permission when it is missing. The preview starts only when
 * both a surface and the permission exist. startCamera is called from surfaceCreated and from the
 * permission result, so whichever event comes last starts it. A blink reported by
 * GraphicFaceTracker calls captureImage once. The decoded picture is left in the public static
 * bitmap rather than in the intent, and the household screen is opened again.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.WEAActivty.HouseHoldDetails.HouseholdDetailsActivity;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.LargestFaceFocusingProcessor;

/**
 * Face photo of the household member: the front camera's preview runs through a face detector, and when
 * GraphicFaceTracker sees a blink it calls captureImage(). The picture goes to {@link #bitmap} and the
 * household details screen opens again with mainactivity="mainactivity" and the extras handed here.
 */
public class MainActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * This is the request code for the camera permission, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    /**
     * The field is static, so the picture outlives this activity. It stays null until a picture is
     * taken, and decodeByteArray also returns null for undecodable data.
     */
    public static Bitmap bitmap;
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    SurfaceView preview;
    Utility utility;
    FaceDetector detector;
    CameraSource cameraSource;
    /**
     * surfaceReady is set by the surface callbacks and is one of the conditions startCamera
     * checks. captured stops a second blink from taking another picture.
     */
    boolean surfaceReady = false;
    boolean captured = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_capture);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        subtitle.setText("Capture Image");
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        utility = new Utility();
        preview = findViewById(R.id.preview);
        preview.getHolder().addCallback(this);

        // ALL_CLASSIFICATIONS turns on the eye-open probabilities that blink detection needs.
        // LargestFaceFocusingProcessor passes only the largest face to GraphicFaceTracker.
        detector = new FaceDetector.Builder(this)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .setProminentFaceOnly(true)
                .build();
        detector.setProcessor(new LargestFaceFocusingProcessor(detector, new GraphicFaceTracker(this)));
        // When the detector is not operational, cameraSource is never built. startCamera and
        // captureImage then return at once, and onDestroy releases the detector directly.
        if (!detector.isOperational()) {
            utility.showErrorAlert(MainActivity.this, "Face detector is not available on this device");
            return;
        }
        // The preview size and frame rate are requests; the camera may pick the nearest values it
        // supports.
        cameraSource = new CameraSource.Builder(this, detector)
                .setFacing(CameraSource.CAMERA_FACING_FRONT)
                .setRequestedPreviewSize(640, 480)
                .setRequestedFps(30.0f)
                .build();
        // If the permission is already granted, no request is made and the camera starts from
        // surfaceCreated instead.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    private void startCamera() {
        // Returns quietly when there is no camera source, no surface yet, or no permission. The
        // next call from surfaceCreated or the permission result tries again.
        if (cameraSource == null || !surfaceReady
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            cameraSource.start(preview.getHolder());
        } catch (Exception e) {
            Log.e("CameraSource", "CameraSource--->" + e.toString());
            utility.showErrorAlert(MainActivity.this, "Camera could not be started");
        }
    }

    /** Called by GraphicFaceTracker (on the detector's thread) when a blink is seen. */
    public void captureImage() {
        // This runs on the detector's thread. Setting captured before takePicture makes later
        // blinks do nothing, even while the picture is still being taken.
        if (cameraSource == null || captured) {
            return;
        }
        captured = true;
        cameraSource.takePicture(null, new CameraSource.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data) {
                // The bitmap is decoded in the picture callback. Starting the next screen is
                // posted to the UI thread, because activity navigation must run there.
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MainActivity.this, HouseholdDetailsActivity.class);
                        intent.putExtras(getIntent().getExtras());
                        // This screen's extras are passed on as they are, plus
                        // mainactivity="mainactivity". The back path sends "DetailsActivity"
                        // instead, so the household screen can tell a finished capture from a
                        // return.
                        intent.putExtra("mainactivity", "mainactivity");
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults, which happens when the request is interrupted, is treated
            // like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                utility.showErrorAlert(MainActivity.this, "Camera permission is needed to capture the image");
            }
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        startCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The preview stops when its surface goes away; a new surfaceCreated restarts it through
        // startCamera.
        surfaceReady = false;
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // CameraSource.release also releases the detector it was built with, so the detector is
        // released on its own only when no camera source exists.
        super.onDestroy();
        if (cameraSource != null) {
            cameraSource.release();
        } else if (detector != null) {
            detector.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Back rebuilds the household extras under the details screen's key names: "householdid"
        // becomes "Householdid" and "name" becomes "Householdname". It then marks the return as
        // "DetailsActivity".
        Bundle b = getIntent().getExtras();
        Intent intent = new Intent(MainActivity.this, HouseholdDetailsActivity.class);
        intent.putExtra("Householdid", b.getString("householdid"));
        intent.putExtra("Householdname", b.getString("name"));
        intent.putExtra("Householdgender", b.getString("Householdgender"));
        intent.putExtra("clusterid", b.getString("clusterid"));
        intent.putExtra("mainactivity", "DetailsActivity");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
