/*
 * Shows one household beneficiary's details, passed in the launching intent, lets the volunteer
 * attach a passbook photo, and submits a survey record with the device location to a server.
 * onCreate fills the views from the intent extras and the volunteer's stored preferences. Each
 * onResume connects a GoogleApiClient, and fused location updates then keep latitude, longitude
 * and getAddress current. Tapping the image opens a camera-or-gallery chooser, whose result fills
 * PhotoFile and savepassbookbitmap. Submit posts a JSON record with encrypted identifiers through
 * Volley; on success with a bitmap present, UploadFileToServer posts the image tagged with the
 * returned ImageId, and the success dialog returns to ListActivity.
 */
package com.cyrira.beneficiaryoutreach.VolunteerActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.AndroidMultiPartEntity;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.FileUtil;
import com.cyrira.beneficiaryoutreach.Utility.GPSTracker;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, Google API connection callback and fused location
 * listener, so every callback lands on this instance and shares its fields.
 */
public class BeneficiaryDetailsVoluActivityActivity extends AppCompatActivity implements
        View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.location.LocationListener {

    Toolbar toolbar;
    Textview subtitle;

    /**
     * Used as a fallback source of coordinates and for reverse geocoding, both in
     * onLocationChanged and in saveData; it is only constructed on API 23 and above.
     */
    GPSTracker gps;

    /**
     * Latest fix from the fused provider, seeded by getLastLocation and replaced on each
     * onLocationChanged.
     */
    private Location mylocation;
    GoogleApiClient googleApiClient;

    /**
     * Request code for the fine-location permission prompt raised in checkPermissions.
     */
    private final static int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    /**
     * Request code passed to the location-settings resolution dialog; onActivityResult does not
     * branch on it, so the outcome of that dialog is not handled here.
     */
    private final static int REQUEST_CHECK_SETTINGS_GPS = 1;

    Textview versiontxt;

    Utility utility = new Utility();
    PackageInfo pInfo = null;
    /**
     * Read-only fields filled from intent extras in onCreate; the household number is masked and
     * the bank fields are only filled when bankdetailslayout is visible.
     */
    Textview householdnumbertxt, householdnametxt, schemenametxt, accountnumbertxt, banknametxt, ifsccodetxt;
    ImageView savingBankbookimageview;
    /**
     * URI of the current passbook image: the FileProvider URI given to the camera as its output,
     * or the content URI returned by the gallery.
     */
    private Uri mCropImageUri;

    /**
     * A non-null value here is what tells saveData's response handler to follow the record with an
     * image upload; it is set by a gallery pick or as a side effect of saveBitmapToFile.
     */
    Bitmap savepassbookbitmap = null;

    LinearLayout submitlayout, bankdetailslayout;

    /**
     * Activity-result code for the camera, also reused as the permission request code in
     * requestCameraPermission.
     */
    private static final int CAMERA_PIC_REQUEST = 1888;
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Gallery result code; it shares the value 2 with REQUEST_ID_MULTIPLE_PERMISSIONS, but one is
     * an activity-result code and the other a permission code, so they never meet.
     */
    private static final int SELECT_FILE = 2;

    /**
     * District, mandal, volunteer, secretariat and cluster identifiers come from the stored
     * volunteer map; mCurrentPhotoPath holds a URI string built in createImageFile, not a plain
     * file path.
     */
    String dis_id, mnd_id, EntryUser, mCurrentPhotoPath, sec_code, cluster_id;
    /**
     * File sent by uploadFile: a temp JPEG written by the camera, or a local copy of the gallery
     * image made by FileUtil.
     */
    File PhotoFile;

    HashMap<String, String> map;
    SharedPreferenceManager pref;

    /**
     * Set only from a successful record response; ImageId links the later image upload to that
     * record and Msg is shown once the upload finishes.
     */
    String Msg, ImageId;

    /**
     * Address geocoded from the latest fused fix; when it is still null at submit time saveData
     * geocodes the GPSTracker position instead.
     */
    String getAddress;
    /**
     * Stay null until the first fused update; saveData uses GPSTracker's coordinates until then.
     */
    String latitude, longitude;

    /**
     * Created lazily on the first submit and reused for later ones; stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_details_volu_activity);

        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        // Every extra read in this class (activity, Householdname, Householdid, Acc_Num,
        // Bank_Name, Bank_IFSC, cluster_id) comes from the launching intent, whose extras bundle
        // is read without a null check.
        subtitle.setText("Beneficiary Details [ " + getIntent().getExtras().getString("activity") + " ] ");

        householdnumbertxt = findViewById(R.id.householdnumbertxt);
        schemenametxt = findViewById(R.id.schemenametxt);
        accountnumbertxt = findViewById(R.id.accountnumbertxt);
        banknametxt = findViewById(R.id.banknametxt);
        ifsccodetxt = findViewById(R.id.ifsccodetxt);
        householdnametxt = findViewById(R.id.householdnametxt);
        savingBankbookimageview = findViewById(R.id.savingBankbookimageview);
        submitlayout = findViewById(R.id.submitlayout);

        bankdetailslayout = findViewById(R.id.bankdetailslayout);

        // On versions below API 23 the tracker is not created, so gps stays null there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gps = new GPSTracker(BeneficiaryDetailsVoluActivityActivity.this, BeneficiaryDetailsVoluActivityActivity.this);
        }

        pref = new SharedPreferenceManager(BeneficiaryDetailsVoluActivityActivity.this);
        map = pref.getvolunteerdetails();
        // When no volunteer details are stored, the identifier fields stay null and later go into
        // the request as such.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            cluster_id = map.get("CLUSTER_ID");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
        }

        // If the package lookup fails, version stays null and the label reads "Ver - null".
        String version = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        householdnametxt.setText(getIntent().getExtras().getString("Householdname"));
        householdnumbertxt.setText(getIntent().getExtras().getString("Householdid"));
        schemenametxt.setText(getIntent().getExtras().getString("activity"));

        savingBankbookimageview.setOnClickListener(this);
        // Masks the household number on screen through the custom transformation method; the
        // unmasked value is still what saveData reads from the intent.
        householdnumbertxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        submitlayout.setOnClickListener(this);

        // This same activity-name comparison appears in saveData, where it picks the endpoint, and
        // in uploadFile, where it picks the image-id field name; the three checks must stay in
        // step or the record and its image go to mismatched services.
        if ((getIntent().getExtras().getString("activity") != null) && (getIntent().getExtras().getString("activity").trim().equals("YSR Aasara".trim()))) {
            bankdetailslayout.setVisibility(View.GONE);
        } else {
            bankdetailslayout.setVisibility(View.VISIBLE);

            accountnumbertxt.setText(getIntent().getExtras().getString("Acc_Num"));
            banknametxt.setText(getIntent().getExtras().getString("Bank_Name"));
            String ifsc = getIntent().getExtras().getString("Bank_IFSC");
            // The code "SN" in the IFSC extra is shown as its full name instead of an IFSC code;
            // any other value is shown as received.
            if (ifsc.equals("SN")) {
                ifsc = "Stree Nidhi";
            }
            ifsccodetxt.setText(ifsc);
        }
    }

    @Override
    protected void onResume() {
        // Api Client Connection
        super.onResume();
        // Builds a fresh client on every resume because onPause disconnects the previous one;
        // location work therefore restarts each time the screen returns.
        setUpGClient();
    }

    @Override
    protected void onPause() {
        // Updates are removed only while connected, since removeLocationUpdates needs a connected
        // client, and the client is then disconnected so no callbacks arrive while paused.
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stops the queue's dispatchers when the activity goes away so queued requests are not
            // processed any further.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Location permission and updates are not started here; they wait for onConnected, because the
     * fused API calls in getMyLocation need a connected client.
     */
    private synchronized void setUpGClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(BeneficiaryDetailsVoluActivityActivity.this)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Connection is the trigger for the whole location flow: permission check first, then
        // getMyLocation.
        checkPermissions();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects straight away after a suspension; onConnected will then run the location flow
        // again.
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("Connection failed", "Connection failed ---> " + connectionResult.getErrorCode());
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update overwrites the coordinate strings that saveData prefers over GPSTracker's
        // values, and geocodes the address so saveData usually does not have to.
        mylocation = location;
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(mylocation.getLongitude());

            if (latitude != null && longitude != null) {
                getAddress = gps.getAddress(Double.valueOf(latitude), Double.valueOf(longitude));
            }
        }
    }

    /**
     * When permission is missing it only asks for it; the prompt pauses the activity, onPause
     * disconnects, and on return onResume reconnects, so onConnected reaches getMyLocation on that
     * later pass once permission has been granted.
     */
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(BeneficiaryDetailsVoluActivityActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                        REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        } else {
            getMyLocation();
        }
    }

    /**
     * Seeds mylocation with the last known fix, asks for high-accuracy updates, and checks whether
     * the device's location settings can satisfy that request, offering a resolution dialog when
     * they cannot.
     */
    private void getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                int permissionLocation = ContextCompat.checkSelfPermission(BeneficiaryDetailsVoluActivityActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                    // The last known location may be null when the device has no recent fix;
                    // onLocationChanged fills it in later.
                    mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    // Updates are requested every 3000 ms, and no faster than 3000 ms, for the
                    // whole time the client stays connected.
                    locationRequest.setInterval(3000);
                    locationRequest.setFastestInterval(3000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest);
                    // Asks for the settings dialog to be shown whenever location needs changing.
                    builder.setAlwaysShow(true);
                    LocationServices.FusedLocationApi
                            .requestLocationUpdates(googleApiClient, locationRequest, this);
                    // The settings check runs asynchronously; updates were already requested above
                    // and keep going whatever the check returns.
                    PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(LocationSettingsResult result) {
                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    // Permission is checked again because this callback runs later
                                    // and the earlier check may no longer hold.
                                    int permissionLocation = ContextCompat.checkSelfPermission(BeneficiaryDetailsVoluActivityActivity.this,
                                            Manifest.permission.ACCESS_FINE_LOCATION);
                                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                                    }
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // Shows the system dialog to turn location on; a failure
                                        // to send it is ignored, and GPSTracker values remain the
                                        // fallback.
                                        status.startResolutionForResult(BeneficiaryDetailsVoluActivityActivity.this, REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                    }
                                    break;
                                // Settings cannot be changed from here, so nothing is done and
                                // saveData relies on whatever coordinates it can get.
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.savingBankbookimageview:
                // The permission result is discarded at this point; each chooser option calls
                // Utility.checkPermission again before launching.
                Utility.checkPermission(BeneficiaryDetailsVoluActivityActivity.this);
                selectImage(BeneficiaryDetailsVoluActivityActivity.this);
                break;
            case R.id.submitlayout:
                validation();
                break;
        }
    }

    /**
     * Performs no checks of its own, so every submit tap goes straight to saveData.
     */
    private void validation() {
        saveData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled camera or gallery leaves the previous
        // image and file as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == CAMERA_PIC_REQUEST)
                onCaptureImageResult(data);
        }
    }

    private void captureSaveBankPassbookImage() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        MY_CAMERA_REQUEST_CODE);
            } else {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    PhotoFile = null;
                    try {
                        PhotoFile = createImageFile();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    if (PhotoFile != null) {
                        Uri photoURI = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                                "com.cyrira.citizenoutreach.provider",
                                PhotoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        startActivityForResult(takePictureIntent, CAMERA_PIC_REQUEST);
                    }
                }
            }
        }
    }

    /**
     * Creates an empty, uniquely named JPEG in the app's external Pictures directory: the prefix
     * carries the current time to the second and createTempFile appends random digits, so two
     * captures within one second still get distinct files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HHmmss").format(new Date());
        String imageFileName = "passbookImage_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        );
        // From API 24 the recorded path is a FileProvider URI string, before that a file URI
        // string; in both cases it is a URI, not a filesystem path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mCurrentPhotoPath = String.valueOf(FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                    "com.cyrira.citizenoutreach.provider", image));

        } else {
            mCurrentPhotoPath = String.valueOf(Uri.fromFile(image));

        }
        Log.e("Getpath", "Cool" + mCurrentPhotoPath);
        return image;
    }

    /**
     * Options are matched by their label text, so the strings in optionsMenu and in the branch
     * comparisons must be changed together.
     */
    private void selectImage(final Context context) {
        final CharSequence[] optionsMenu = {"Take Photo", "Choose from Gallery", "Exit"}; // create a menuOption Array
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(optionsMenu, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (optionsMenu[i].equals("Take Photo")) {
                    boolean result = Utility.checkPermission(BeneficiaryDetailsVoluActivityActivity.this);
                    if (result) {
                        consentcameraIntent();
                    }
                } else if (optionsMenu[i].equals("Choose from Gallery")) {
                    boolean result = Utility.checkPermission(BeneficiaryDetailsVoluActivityActivity.this);
                    if (result) {
                        galleryIntent();
                    }
                } else if (optionsMenu[i].equals("Exit")) {
                    dialogInterface.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * With camera permission granted it creates the output file and hands its FileProvider URI to
     * the camera, so the full-size photo is written there and no thumbnail is expected in the
     * result intent; without permission it asks for it and the volunteer must tap again.
     */
    private void consentcameraIntent() {

        if (checkCameraPermission()) {
            Intent cameraIntent;
            cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            PhotoFile = null;
            try {
                PhotoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // If the file could not be created, the camera is still launched but without an output
            // URI, and PhotoFile stays null.
            if (PhotoFile != null) {
                mCropImageUri = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                        "com.cyrira.citizenoutreach.provider",
                        PhotoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCropImageUri);
            }
            startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
        } else requestCameraPermission();
    }

    /**
     * Opens an image picker through a chooser; the result arrives in onSelectFromGalleryResult
     * with the picked content URI.
     */
    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropImageUri);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Uses CAMERA_PIC_REQUEST as the permission request code and always returns false, since the
     * grant only arrives later.
     */
    public boolean requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PIC_REQUEST);
        return false;
    }

    private boolean checkCameraPermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The result intent is not read because the photo was written to mCropImageUri; the file is
     * then downscaled in place, which also sets savepassbookbitmap and so marks the image for
     * upload.
     */
    private void onCaptureImageResult(Intent data) {
        savingBankbookimageview.setImageURI(mCropImageUri);
        PhotoFile = saveBitmapToFile(PhotoFile);
    }

    /**
     * Decodes the picked image to set savepassbookbitmap, shows it, and copies its content into a
     * local file so uploadFile has a File to send; if the copy fails, PhotoFile keeps its previous
     * value.
     */
    private void onSelectFromGalleryResult(Intent data) {

        if (data != null) {
            try {
                mCropImageUri = data.getData();
                savepassbookbitmap = null;
                savepassbookbitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                savingBankbookimageview.setImageURI(mCropImageUri);

                try {
                    PhotoFile = FileUtil.from(this, mCropImageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void setPic() {
        // Get the dimensions of the View
        int targetW = savingBankbookimageview.getWidth();
        int targetH = savingBankbookimageview.getHeight();

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

        // Decode the image file into a Bitmap sized to fill the View
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        savepassbookbitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        try {
            ExifInterface ei = new ExifInterface(mCurrentPhotoPath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

            Matrix matrix = new Matrix();
            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180);
                    break;
            }
            savepassbookbitmap = Bitmap.createBitmap(savepassbookbitmap, 0, 0, savepassbookbitmap.getWidth(), savepassbookbitmap.getHeight(), matrix, true);
            // rotating bitmap
            savingBankbookimageview.setImageBitmap(savepassbookbitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Downscales an image file in place: a bounds-only decode reads its size, a sampled decode
     * loads it, the bitmap is resized to 600x800 and written back over the same file as JPEG, and
     * the same file is returned, or null on any exception.
     */
    public File saveBitmapToFile(File file) {
        try {

            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 800;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Doubles the sample size while both halved dimensions stay at least 800; for a
            // 4000x3000 photo, scale 1 passes (2000 and 1500), scale 2 stops (1000 and 750), so
            // the image is decoded at 2000x1500.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            savepassbookbitmap = selectedBitmap;
            // The final size is always 600 wide by 800 high whatever the source aspect; a file
            // that was already resized, as happens when uploadFile processes it again, keeps scale
            // 1 and comes back at 600x800.
            savepassbookbitmap = Bitmap.createScaledBitmap(savepassbookbitmap, 600, 800, false);
            inputStream.close();

            // here i override the original image file
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            try {
                savepassbookbitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } finally {
                outputStream.close();
            }

            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void oncaptureSaveBankPassbookImageResult(Intent data) {
        setPic();
    }

    /**
     * Reopens the list with the same cluster and activity extras, so the volunteer lands back on
     * the list this beneficiary came from, and closes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(BeneficiaryDetailsVoluActivityActivity.this, ListActivity.class);
        i.putExtra("cluster_id", getIntent().getExtras().getString("cluster_id"));
        i.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    /**
     * Shows a progress dialog, builds the record, and posts it; any exception while building
     * (geocoding, encryption, a missing extra) hides the dialog and returns without sending
     * anything.
     */
    public void saveData() {
        utility.ShowProgressDialog(BeneficiaryDetailsVoluActivityActivity.this);
        org.json.JSONObject jsonObject;
        jsonObject = new org.json.JSONObject();
        String url = null;
        try {
            // GPSTracker coordinates are the default and are replaced by the fused-location
            // strings whenever onLocationChanged has supplied them.
            String lat2 = String.valueOf(gps.getLatitude());
            String lon2 = String.valueOf(gps.getLongitude());

            if (latitude != null) {
                lat2 = latitude;
            }
            if (longitude != null) {
                lon2 = longitude;
            }

            String address = getAddress;
            // The address is geocoded here only when no fused update has produced one yet.
            if (address == null) {
                address = gps.getAddress(Double.valueOf(lat2), Double.valueOf(lon2));
            }

            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("secid", sec_code);
            jsonObject.put("clusterid", getIntent().getExtras().getString("cluster_id"));
            // Household and volunteer identifiers are sent encrypted with encrypt and the
            // configured key; names and scheme go in clear text, and a null identifier makes
            // encrypt throw, which aborts the submit.
            jsonObject.put("Member_Uida", encrypt(getIntent().getExtras().getString("Householdid"), ConfigUrl.DEFALUT_KEY1));
            jsonObject.put("Volunteer_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            jsonObject.put("Volunteer_Ekyc", "No");
            jsonObject.put("Member_Name", getIntent().getExtras().getString("Householdname"));
            jsonObject.put("Scheme_name", getIntent().getExtras().getString("activity"));
            jsonObject.put("Entry_User", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            jsonObject.put("Latitude", lat2);
            jsonObject.put("Longitude", lon2);
            jsonObject.put("MapAddress", address);

            // The endpoint follows the same activity comparison used in onCreate and uploadFile.
            if ((getIntent().getExtras().getString("activity") != null) && (getIntent().getExtras().getString("activity").trim().equals("YSR Aasara".trim()))) {
                url = ConfigUrl.InsertBenficiaryoutreachSurveyData;
            } else {
                url = ConfigUrl.JTInsertSurveyData_Volunteer;
            }

        } catch (Exception e) {
            Log.e("Exception", "Exception-->" + e.toString());
            e.printStackTrace();
            utility.HideProgressDialog();
            return;
        }
        Log.e("url", "url-->" + url);
        // When offline, the dialog is hidden and the record is neither sent nor kept; the
        // volunteer sees no message beyond the log entry.
        if (Utility.isInternetConnection(BeneficiaryDetailsVoluActivityActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        utility.HideProgressDialog();
                        // A true status stores Msg and ImageId for the upload step; a false status
                        // shows the server's message; a missing field raises JSONException and
                        // only hides the dialog.
                        JSONObject obj = new JSONObject(response.toString());
                        boolean status = obj.getBoolean("status");
                        if (status) {
                            Log.e("aa", "aa--> " + status);
                            Msg = obj.getString("Msg");
                            ImageId = obj.getString("ImageId");
                            Log.e("Msg", "Msg--> " + Msg);
                            // With an image present, the success dialog is deferred until
                            // UploadFileToServer finishes, and that task uses PhotoFile, not this
                            // bitmap.
                            if (savepassbookbitmap != null) {
                                new BeneficiaryDetailsVoluActivityActivity.UploadFileToServer().execute();
                            } else {
                                sucessAlert(Msg);
                            }
                        } else {
                            String Msg = obj.getString("Msg");
                            utility.showErrorAlert(BeneficiaryDetailsVoluActivityActivity.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    Log.e("error", "error--->" + error.toString());
                    // The error type is recognised from the Volley error's string form, which
                    // includes its class name, so each known class gets its own toast.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryDetailsVoluActivityActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryDetailsVoluActivityActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryDetailsVoluActivityActivity.this, "Webservice not responding!" + "Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryDetailsVoluActivityActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(BeneficiaryDetailsVoluActivityActivity.this);
            }
            // 1800000 ms is 30 minutes per attempt, and retries use Volley's default count and
            // backoff multiplier.
            int socketTimeout = 1800000;//1800000----- 30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue.toString());
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Shows a non-cancelable dialog whose only button returns to ListActivity with the same extras
     * as onBackPressed, so every completed submit ends on the list.
     */
    private void sucessAlert(String msg) {
        View deleteDialogView = LayoutInflater.from(BeneficiaryDetailsVoluActivityActivity.this)
                .inflate(R.layout.sucess_dialog, null);
        //AlertDialogBuilder
        final android.app.AlertDialog builder = new android.app.AlertDialog.Builder(BeneficiaryDetailsVoluActivityActivity.this, R.style.MyAlertDialogStyle).create();
        builder.setView(deleteDialogView);

        Textview text_dialog = deleteDialogView.findViewById(R.id.text_dialog);
        Textview btn_dialog = deleteDialogView.findViewById(R.id.btn_dialog);

        text_dialog.setText(msg);
        builder.setCancelable(false);

        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                Intent i = new Intent(BeneficiaryDetailsVoluActivityActivity.this, ListActivity.class);
                i.putExtra("cluster_id", getIntent().getExtras().getString("cluster_id"));
                i.putExtra("activity", getIntent().getExtras().getString("activity"));
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
        builder.show();
    }


    /**
     * Runs the multipart image upload off the main thread after the record has been accepted, then
     * reports through sucessAlert.
     */
    public class UploadFileToServer extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides any dialog still showing before opening a fresh one, so only one progress
            // dialog is up during the upload.
            if (utility.isShowing()) {
                utility.HideProgressDialog();
            }
            utility.ShowProgressDialog(BeneficiaryDetailsVoluActivityActivity.this);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected String doInBackground(String... id) {
            return uploadFile();
        }

        /**
         * Resizes PhotoFile again, builds a multipart body with the image, the key and the
         * record's ImageId, and posts it; the result is the response body on HTTP 200, or an error
         * text otherwise.
         */
        private String uploadFile() {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(ConfigUrl.image);
            Log.e("ImageUpload", "ImageUpload--->" + ConfigUrl.image);
            String responseString;
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                            }
                        });
                File imageFile = saveBitmapToFile(PhotoFile);
                if (imageFile == null) {
                    return "Image could not be prepared";
                }
                // The image-id part is named Imageid for the special-cased activity and JT_Imageid
                // otherwise, matching the endpoint that saveData chose for the record.
                if ((getIntent().getExtras().getString("activity") != null) && (getIntent().getExtras().getString("activity").trim().equals("YSR Aasara".trim()))) {
                    entity.addPart("Image", new FileBody(imageFile));
                    entity.addPart("Key", new StringBody(ConfigUrl.Key));
                    entity.addPart("Imageid", new StringBody(ImageId));
                    httppost.setEntity(entity);
                } else {
                    entity.addPart("Image", new FileBody(imageFile));
                    entity.addPart("Key", new StringBody(ConfigUrl.Key));
                    entity.addPart("JT_Imageid", new StringBody(ImageId));
                    httppost.setEntity(entity);
                }
                Log.e("entity", "entity--->" + entity);
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                Log.e("statusCode", "statusCode--->" + statusCode);
                if (statusCode == 200) {
                    utility.HideProgressDialog();
                    responseString = EntityUtils.toString(r_entity);

                } else {
                    // This error text is not JSON, so onPostExecute fails to parse it and shows
                    // "Image Not Saved"; exception texts from the catches below take the same
                    // path.
                    responseString = "Error occurred! Http Status Code: " + statusCode;
                    Log.e("statusCodeError", "statusCodeError--->" + responseString);
                }
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            utility.HideProgressDialog();
            Log.e("response", "response---->" + result);
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                boolean status = jsonObject.getBoolean("status");
                if (status) {
                    sucessAlert(Msg);
                } else {
                    sucessAlert("Image Not Saved");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                sucessAlert("Image Not Saved");
            }
        }
    }

    /**
     * Builds a 16-byte key from the configured encoding of the key string: longer keys are cut to
     * their first 16 bytes, shorter ones are zero-padded, so a 10-byte key leaves bytes 10 to 15
     * as zero.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    // Encrypt String
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        // Encrypts with the derived bytes serving as both key and IV, then Base64-encodes with
        // DEFAULT flags, which wrap long output and end it with a newline, so the server receives
        // that line terminator inside the JSON string.
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    // Encrypt Byte
    public byte[] encrypt(final byte[] plainText, final byte[] key, byte[] initialVector) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        // The transformation and algorithm names come from ConfigUrl, and the IV passed in must
        // match the block size that transformation expects.
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

}
