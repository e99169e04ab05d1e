/*
 * Collects person photos and signed-acknowledgement photos for one cluster, then submits a survey
 * record and uploads the files for the scheme named in the launching intent's "activity" extra.
 * Camera and gallery results come back through onActivityResult, land in two lists, and show in
 * three-column grids whose remove buttons edit those same lists. On submit, validation needs at
 * least one image in each list. saveData posts a JSON record with location and an encrypted user
 * id, and on success builds a PDF from the acknowledgement bitmaps and starts UploadFileToServer,
 * which uploads each person image in turn, then the PDF, then shows the server message. A Google
 * API client feeds fused location fixes into the latitude, longitude and address used by that
 * record.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.location.Location;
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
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
import com.cyrira.beneficiaryoutreach.VolunteerActivity.AcknowledgeImageModal;
import com.cyrira.beneficiaryoutreach.VolunteerActivity.PersonImageModal;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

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
 * The activity is its own click listener for the five tappable views, its own GoogleApiClient
 * connection callback, and its own LocationListener, so location fixes arrive in onLocationChanged
 * below.
 */
public class ClusterWiseImageWEAActivity extends AppCompatActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    Toolbar toolbar;
    Textview subtitle, versiontxt;
    Textview householdnumbertxt, householdnametxt, schemenametxt;
    ImageView personImage, acknowledgementimage;

    /**
     * A single Utility instance owns the progress dialog, so saveData and every UploadFileToServer
     * instance show and hide the same dialog.
     */
    Utility utility = new Utility();
    PackageInfo pInfo = null;
    /**
     * Request code for the runtime camera-permission prompt raised by the two capture methods when
     * the camera permission is missing.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Used both as the activity request code for camera intents and as the permission request code
     * in requestCameraPermission; onActivityResult relies only on its role as the activity code.
     */
    private static final int CAMERA_PIC_REQUEST = 1888;
    /**
     * Activity request code for the gallery chooser; personimagestatus decides whether the pick
     * goes to the person list or the acknowledgement list.
     */
    private static final int SELECT_FILE = 2;
    /**
     * Holds the URI string of the last person image file created by createImageFile, until
     * createPdfImageFile replaces it with an absolute file path that createPdf then reads.
     */
    String mCurrentPhotoPath;
    /**
     * PhotoFile is the person image currently being captured or, during upload, the one at index
     * count; PdfFile is written by createPdf and uploaded last; AcknowledgemtFile is the latest
     * acknowledgement capture or pick.
     */
    File PhotoFile, PdfFile, AcknowledgemtFile;
    String acknowledgementPath;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    /**
     * Read from the saved volunteer details in onCreate; they stay null if that map is null, and
     * EntryUser is the value encrypted into the submitted record.
     */
    String dis_id, mnd_id, EntryUser;
    /**
     * Both come from intent extras; cluster_id also forms the image id of every uploaded part.
     */
    String cluster_id, sec_code;
    Bitmap personimagebitmap, acknowledgementbitmap;
    /**
     * Also used as the activity request code by captureAcknowledgementImage, and onActivityResult
     * treats that code as the signal to start cropping.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    LinearLayout addphotolayout, acknowledgemenlayout, submitlayout;
    private PersonImageAdapter personImageAdapter;
    /**
     * These two lists are the only store of captured images; the grid adapters hold the same list
     * objects, so a remove in a grid changes what validation, createPdf and the upload see.
     */
    ArrayList<PersonImageModal> personimagearray = new ArrayList<>();
    ArrayList<AcknowledgeImageModal> acknowledgeImagearray = new ArrayList<>();
    /**
     * count is the index of the person image being uploaded; imagecount is the last valid index,
     * set by getImages, so it is -1 when the list is empty.
     */
    int count = 0, imagecount = 0;
    private AcknowledgeImageAdapter acknowledgeImageAdapter;
    RecyclerView personimage_recycle, acknowledgeimage_recycle;
    /**
     * personimagestatus is set by onClick before a picker opens and read when the result returns,
     * to route it to the right list; uploadpersonimages stays false while person images are
     * uploading and flips to true to make the next upload send the PDF.
     */
    boolean acknowledgementstatus, personimagestatus, uploadpersonimages = false;
    GoogleApiClient googleApiClient;
    private Location mylocation;
    /**
     * Activity request code for the location-settings resolution dialog started in getMyLocation.
     */
    private final static int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    /**
     * Permission request code used when checkPermissions asks for fine location.
     */
    private final static int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2;
    /**
     * latitude, longitude and getAddress hold the newest fused fix and override the GPSTracker
     * values in saveData; Msg and ImageId come from a successful survey response, and Msg is the
     * text shown after the PDF upload succeeds.
     */
    String latitude, longitude, getAddress, ImageId, Msg, targetPdf, directory_path;
    /**
     * Created in onCreate only when SDK_INT is 23 or higher; onLocationChanged and saveData both
     * call it.
     */
    GPSTracker gps;
    /**
     * URI of the latest camera output or gallery pick; capture handlers reload the bitmap from it,
     * and the crop step uses it as the source image.
     */
    private Uri mCropImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clusterwise_images_wea);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // The "activity" extra is the scheme name; it also picks the endpoints and form field
        // names in saveData and uploadFile, and is passed back to the list screen on exit.
        // getExtras() is used without a null check, so the launching intent must carry extras.
        subtitle.setText("Beneficiary Details [ " + getIntent().getExtras().getString("activity") + " ] ");
        householdnumbertxt = (Textview) findViewById(R.id.householdnumbertxt);
        householdnametxt = (Textview) findViewById(R.id.householdnametxt);
        schemenametxt = (Textview) findViewById(R.id.schemenametxt);
        personImage = (ImageView) findViewById(R.id.personImage);

        addphotolayout = (LinearLayout) findViewById(R.id.addphotolayout);
        acknowledgemenlayout = (LinearLayout) findViewById(R.id.acknowledgemenlayout);
        acknowledgementimage = (ImageView) findViewById(R.id.acknowledgementimage);

        personimage_recycle = (RecyclerView) findViewById(R.id.personimage_recycle);
        acknowledgeimage_recycle = (RecyclerView) findViewById(R.id.acknowledgeimage_recycle);
        submitlayout = (LinearLayout) findViewById(R.id.submitlayout);


        // GPSTracker is built only on API 23 and up, so its later calls assume that case.
        if (Build.VERSION.SDK_INT >= 23) {
            gps = new GPSTracker(ClusterWiseImageWEAActivity.this, this);
        }

        pref = new SharedPreferenceManager(ClusterWiseImageWEAActivity.this);
        // If no volunteer details are stored the ids stay null; a null EntryUser makes encrypt
        // throw inside saveData, whose catch shows the "Unable to prepare data" alert.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
        }
        // If the package lookup fails, version stays null and the toolbar reads "Ver - null".
        String version = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        // All five views share onClick, which switches on the view id.
        personImage.setOnClickListener(this);
        submitlayout.setOnClickListener(this);
        addphotolayout.setOnClickListener(this);
        acknowledgemenlayout.setOnClickListener(this);
        acknowledgementimage.setOnClickListener(this);

        schemenametxt.setText(getIntent().getExtras().getString("activity"));
        // The household number view is masked with the custom transformation, so its text is not
        // shown in clear.
        householdnumbertxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        // cluster_id and sec_code are read once here and go unchanged into both the survey JSON
        // and the upload parts.
        cluster_id = getIntent().getExtras().getString("cluster_id");
        sec_code = getIntent().getExtras().getString("seccode");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The client is built only once; later resumes reuse it, and onDestroy disconnects it.
        if (googleApiClient == null) {
            setUpGClient();
        }
    }

    @Override
    protected void onDestroy() {
        // Updates can only be removed from a connected client, so both calls are skipped when it
        // never connected; they run before super.onDestroy.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * connect() returns at once; the location flow really starts in onConnected, once the client
     * is ready.
     */
    private synchronized void setUpGClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Location work starts only after connection because getMyLocation does nothing unless the
        // client is connected.
        checkPermissions();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects straight away after a suspension; onConnected then runs checkPermissions
        // again.
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only logs the error code, so latitude and longitude stay null and saveData falls back to
        // GPSTracker.
        Log.e("Connection failed", "Connection failed ---> " + connectionResult.getErrorCode());
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix overwrites the stored coordinates and reverse-geocodes them through GPSTracker;
        // saveData prefers these over GPSTracker's own coordinates.
        mylocation = location;
        if (mylocation != null) {
            latitude = String.valueOf(mylocation.getLatitude());
            longitude = String.valueOf(mylocation.getLongitude());
            if (latitude != null && longitude != null) {
                getAddress = gps.getAddress(Double.valueOf(latitude), Double.valueOf(longitude));
            }
        }
    }

    /**
     * With permission granted this goes straight to getMyLocation; otherwise it requests fine
     * location with REQUEST_ID_MULTIPLE_PERMISSIONS and stops, and location work does not start
     * from here.
     */
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(ClusterWiseImageWEAActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            // The list was just filled with one entry, so this check is always true when reached.
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(ClusterWiseImageWEAActivity.this, listPermissionsNeeded.toArray
                        (new String[listPermissionsNeeded.size()]),
                        REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        } else {
            getMyLocation();
        }
    }

    /**
     * Does nothing unless the client exists, is connected, and fine location is granted. It seeds
     * mylocation from the last known fix, subscribes this activity to high-accuracy updates every
     * 3000 ms, and asks the settings API whether the device settings meet that request.
     */
    private void getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                int permissionLocation = ContextCompat.checkSelfPermission(ClusterWiseImageWEAActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                    mylocation = LocationServices.FusedLocationApi
                            .getLastLocation(googleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(3000);
                    locationRequest.setFastestInterval(3000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest);
                    // setAlwaysShow asks the settings check to offer the enable-location dialog
                    // even when the user declined it before.
                    builder.setAlwaysShow(true);
                    LocationServices.FusedLocationApi
                            .requestLocationUpdates(googleApiClient, locationRequest, this);
                    PendingResult<LocationSettingsResult> result =
                            LocationServices.SettingsApi
                                    .checkLocationSettings(googleApiClient, builder.build());
                    // SUCCESS re-reads the last known fix; RESOLUTION_REQUIRED opens the system
                    // dialog under REQUEST_CHECK_SETTINGS_GPS, ignoring a failed launch;
                    // SETTINGS_CHANGE_UNAVAILABLE leaves things as they are.
                    result.setResultCallback(new ResultCallback() {
                        @Override
                        public void onResult(@NonNull Result result) {
                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    int permissionLocation = ContextCompat
                                            .checkSelfPermission(ClusterWiseImageWEAActivity.this,
                                                    Manifest.permission.ACCESS_FINE_LOCATION);
                                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi
                                                .getLastLocation(googleApiClient);
                                    }
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        status.startResolutionForResult(ClusterWiseImageWEAActivity.this,
                                                REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                    }
                                    break;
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
    public void onClick(View view) {
        // personimagestatus must be set before the chooser opens, because onActivityResult reads
        // it only when the picked or captured image returns.
        switch (view.getId()) {
            case R.id.personImage:
                Utility.checkPermission(ClusterWiseImageWEAActivity.this);
                personimagestatus = true;
                selectImage(ClusterWiseImageWEAActivity.this);
                break;
            case R.id.addphotolayout:
                personimagestatus = true;
                selectImage(ClusterWiseImageWEAActivity.this);
                break;
            case R.id.acknowledgemenlayout:
                personimagestatus = false;
                selectDocumentImage(ClusterWiseImageWEAActivity.this);
                break;
            case R.id.acknowledgementimage:
                personimagestatus = false;
                selectDocumentImage(ClusterWiseImageWEAActivity.this);
                break;
            case R.id.submitlayout:
                validation();
                break;
            default:
                break;
        }
    }


    private void validation() {
        // Submission needs at least one image in each list; when both are empty, only the
        // person-photo message is shown, since that check comes first.
        if (personimagearray.size() > 0 && acknowledgeImagearray.size() > 0) {
            saveData();
        } else {
            if (personimagearray.size() == 0) {
                utility.showErrorAlert(ClusterWiseImageWEAActivity.this, "Capture Add photos");
            } else if (acknowledgeImagearray.size() == 0) {
                utility.showErrorAlert(ClusterWiseImageWEAActivity.this, "Capture Add Attendance Acknowledgemant");
            }
        }
    }

    private void getImages() {
        // imagecount is the last index, for example 2 for three images; onPostExecute compares
        // count with it to know when the final person image has gone up. PhotoFile is moved only
        // while count is a valid index.
        imagecount = personimagearray.size() - 1;
        if (count < personimagearray.size()) {
            if (count != personimagearray.size()) {
                PhotoFile = personimagearray.get(count).getFile();
            }
        } else {
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled camera or gallery leaves both lists
        // unchanged. SELECT_FILE and CAMERA_PIC_REQUEST go to the person or the acknowledgement
        // handlers according to personimagestatus.
        super.onActivityResult(requestCode, resultCode, data);
        if (personimagestatus) {
            if (resultCode == RESULT_OK) {
                if (requestCode == SELECT_FILE) {
                    onSelectFromGalleryResult(data);
                } else if (requestCode == CAMERA_PIC_REQUEST) {
                    onCaptureImageResult(data);
                }
            }
        } else {
            if (resultCode == RESULT_OK) {
                if (requestCode == SELECT_FILE) {
                    onDocumentSelectFromGalleryResult(data);
                } else if (requestCode == CAMERA_PIC_REQUEST) {
                    onDocumentCaptureImageResult(data);
                }
            }
        }
        // This request code comes back from captureAcknowledgementImage. The crop source is
        // mCropImageUri, the camera output URI set before launch; the value returned by
        // getPickImageResultUri is not kept. If storage read permission is still needed, it is
        // requested with code 0 and cropping does not start here.
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == RESULT_OK) {
            CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, mCropImageUri)) {
                Log.e("data11", "data11--->");
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                Log.e("startCropImage", "startCropImage--->");
                // no permissions required or already granted, can start crop image activity
                startCropImageActivity(mCropImageUri);

            }
        }
        // Results with request code 203 are read as cropper results through
        // CropImage.getActivityResult.
        if (requestCode == 203) {
            CropImage.ActivityResult result1 = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Log.e("Cropp", "Cropp--->");
                Uri resultUri = result1.getUri();
                try {
                    acknowledgementbitmap = MediaStore.Images.Media.getBitmap(ClusterWiseImageWEAActivity.this.getContentResolver(), resultUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // savePdfBitmapToFile also reassigns acknowledgementbitmap from the file it
                // rewrites, so the bitmap stored below is whichever was loaded last; it returns
                // null on any failure.
                AcknowledgemtFile = savePdfBitmapToFile(AcknowledgemtFile);

                AcknowledgeImageModal ss = new AcknowledgeImageModal();
                ss.setBitmap(acknowledgementbitmap);
                acknowledgeImagearray.add(ss);
                loadAcknowledgementImages();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Crop errors show a toast; other result codes leave the acknowledgement list
                // unchanged.
                Toast.makeText(this, "Cropping failed: " + result1.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Runs only on API 23 and up. With the camera permission missing it asks for it and returns,
     * so the user has to start the capture again. resolveActivity checks that some app can handle
     * the capture intent before the output file is created.
     */
    private void capturePersonImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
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
                        Uri photoURI;
                        // The FileProvider content URI lets the external camera app write into a
                        // file that belongs to this app.
                        photoURI = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                                "com.cyrira.citizenoutreach.provider",
                                PhotoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, CAMERA_PIC_REQUEST);
                    }
                }
            }
        }
    }

    private File createImageFile() throws IOException {
        // createTempFile adds random digits after the timestamp prefix, so two captures within the
        // same second still get different names in the public Downloads folder.
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HHmmss").format(new Date());
        String imageFileName = "passbookImage_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        if (Build.VERSION.SDK_INT >= 24) {
            mCurrentPhotoPath = String.valueOf(FileProvider.getUriForFile(
                    Objects.requireNonNull(getApplicationContext()),
                    "com.cyrira.citizenoutreach.provider", image));
        } else {
            mCurrentPhotoPath = String.valueOf(Uri.fromFile(image));
        }
        Log.e("Getpath", "Cool" + mCurrentPhotoPath);
        return image;
    }

    private void selectImage(Context context) {
        // The option labels are compared as text in the click handler, so renaming one means
        // changing both places.
        final CharSequence[] optionsMenu = {"Take Photo", "Choose from Gallery", "Exit"}; // create a menuOption Array
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // set the items in builder
        builder.setItems(optionsMenu, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                if (optionsMenu[i].equals("Take Photo")) {
                    // Open the camera and get the photo
                    boolean result = Utility.checkPermission(ClusterWiseImageWEAActivity.this);
                    if (result) {
                        consentcameraIntent();
                    }
                } else if (optionsMenu[i].equals("Choose from Gallery")) {
                    // choose from  external storage
                    boolean result = Utility.checkPermission(ClusterWiseImageWEAActivity.this);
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
     * PhotoFile and mCropImageUri point at the same new file, so onCaptureImageResult can resize
     * the file and reload it through the URI. If creating the file fails, the camera starts
     * without EXTRA_OUTPUT; without the camera permission, a request is made instead.
     */
    private void consentcameraIntent() {
        if (checkCameraPermission()) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            PhotoFile = null;
            try {
                PhotoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (PhotoFile != null) {
                Uri photoURI;
                photoURI = mCropImageUri = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                        "com.cyrira.citizenoutreach.provider",
                        PhotoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
            startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
        } else {
            requestCameraPermission();
        }
    }

    private void galleryIntent() {
        // The picked image's URI comes back in data.getData(), which onSelectFromGalleryResult
        // uses.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropImageUri);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Always returns false, so a caller using it as a granted flag never goes on at once; the
     * capture has to be started again after the user grants it.
     */
    public boolean requestCameraPermission() {
        ActivityCompat.requestPermissions(ClusterWiseImageWEAActivity.this, new String[]{Manifest.permission.CAMERA},
                CAMERA_PIC_REQUEST);
        return false;
    }

    private boolean checkCameraPermission() {
        return (ContextCompat.checkSelfPermission(ClusterWiseImageWEAActivity.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The camera writes to PhotoFile, so the returned intent is ignored. saveBitmapToFile shrinks
     * that file in place to 600x800 and returns null on failure; the bitmap is then reloaded from
     * mCropImageUri, which names the same file, so the grid shows the resized image.
     */
    private void onCaptureImageResult(Intent data) {
        PhotoFile = saveBitmapToFile(PhotoFile);
        try {
            personimagebitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), mCropImageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        PersonImageModal ss = new PersonImageModal();
        ss.setBitmap(personimagebitmap);
        ss.setFile(PhotoFile);
        personimagearray.add(ss);
        loadPersonImages();
    }

    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                // mCropImageUri now points at the gallery item, so a later crop or reload uses it.
                mCropImageUri = data.getData();
                personimagebitmap = null;
                personimagebitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                try {
                    // FileUtil.from gives a File for the picked URI; if it throws, PhotoFile keeps
                    // its earlier value and that value is stored with this bitmap.
                    PhotoFile = FileUtil.from(ClusterWiseImageWEAActivity.this, mCropImageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                PersonImageModal ss = new PersonImageModal();
                ss.setBitmap(personimagebitmap);
                ss.setFile(PhotoFile);
                personimagearray.add(ss);
                loadPersonImages();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void setPic() {
        // Get the dimensions of the View
        int targetW = personImage.getWidth();
        int targetH = personImage.getHeight();

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // The first decode reads only the image bounds, so the full image is not loaded just to
        // find its size.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        personimagebitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(mCurrentPhotoPath);
            // Only the 90 and 180 degree EXIF orientations rotate; any other value leaves the
            // identity matrix, and the bitmap is copied unchanged.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180);
                    break;
            }
            personimagebitmap = Bitmap.createBitmap(personimagebitmap, 0, 0, personimagebitmap.getWidth(),
                    personimagebitmap.getHeight(), matrix, true);

            PersonImageModal ss = new PersonImageModal();
            ss.setBitmap(personimagebitmap);
            ss.setFile(PhotoFile);
            personimagearray.add(ss);
            loadPersonImages();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shrinks an image file in place, rewriting it as a 600x800 JPEG at quality 100, and also
     * leaves that bitmap in personimagebitmap. Any exception is logged and turns into a null
     * return, which callers store as the new file.
     */
    public File saveBitmapToFile(File file) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();
            int REQUIRED_SIZE = 800;
            int scale = 1;
            // Doubles the sample size while both halved sides stay at or above 800. For 3000x4000:
            // at scale 1, 1500 and 2000 pass, so scale becomes 2; at 2, 750 fails, so the decode
            // is 1500x2000 before the fixed resize.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);
            personimagebitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            // The resize ignores aspect ratio, so every result is exactly 600x800; running it
            // again on such a file keeps scale 1 and the same size.
            personimagebitmap = Bitmap.createScaledBitmap(personimagebitmap, 600, 800, false);
            inputStream.close();
            // createNewFile does nothing when the file exists; the output stream then overwrites
            // the original bytes.
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);
            personimagebitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            return file;
        } catch (Exception e) {
            Log.e("saveBitmapToFile", "error " + e.toString());
            return null;
        }
    }


    /**
     * Same two-pass shrink as saveBitmapToFile, but the target is 700x850 and the result lands in
     * acknowledgementbitmap; failures return null without logging.
     */
    public File savePdfBitmapToFile(File file) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();
            int REQUIRED_SIZE = 800;
            int scale = 1;
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);
            acknowledgementbitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            acknowledgementbitmap = Bitmap.createScaledBitmap(acknowledgementbitmap, 700, 850, false);
            inputStream.close();
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);
            acknowledgementbitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Delegates to setPic, which decodes from mCurrentPhotoPath; the returned intent is not read.
     */
    private void oncapturePersonImageResult(Intent data) {
        setPic();
    }

    /**
     * A new layout manager and adapter are set on every call, so every cell is rebound with
     * current positions after any add or remove; an empty list hides the grid.
     */
    public void loadPersonImages() {
        if (personimagearray.size() > 0) {
            personimage_recycle.setVisibility(View.VISIBLE);
            personimage_recycle.setLayoutManager(new GridLayoutManager(ClusterWiseImageWEAActivity.this, 3));
            personImageAdapter = new PersonImageAdapter(personimagearray);
            personimage_recycle.setAdapter(personImageAdapter);
        } else {
            personimage_recycle.setVisibility(View.GONE);
        }
    }

    // Person Image Adapter
    public class PersonImageAdapter extends RecyclerView.Adapter<PersonImageAdapter.ViewHolder> {
        /**
         * The same list object as personimagearray, not a copy, so removals here change what gets
         * uploaded.
         */
        private ArrayList<PersonImageModal> listdata;

        public PersonImageAdapter(ArrayList<PersonImageModal> listdata) {
            this.listdata = listdata;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View listItem = layoutInflater.inflate(R.layout.list_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(listItem);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final PersonImageModal myListData = listdata.get(position);
            holder.imageView.setImageBitmap(myListData.getBitmap());
            holder.removeimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listdata.remove(position);
                    // personImageAdapter is the adapter most recently set by loadPersonImages,
                    // which is the one showing this cell.
                    personImageAdapter.notifyDataSetChanged();
                    loadPersonImages();
                }
            });
        }


        @Override
        public int getItemCount() {
            return listdata.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;
            public ImageView imageView;
            public ImageView removeimage;

            public ViewHolder(View itemView) {
                // The list_item layout must hold views with ids image and removeimage; textView is
                // never assigned here.
                super(itemView);
                this.imageView = (ImageView) itemView.findViewById(R.id.image);
                this.removeimage = (ImageView) itemView.findViewById(R.id.removeimage);
            }
        }
    }

    // Acknowledgment Image
    private void captureAcknowledgementImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
            } else {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    AcknowledgemtFile = null;
                    try {
                        AcknowledgemtFile = createAcknowledgementImageFile();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    if (AcknowledgemtFile != null) {
                        Uri photoURI;
                        photoURI = mCropImageUri = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                                "com.cyrira.citizenoutreach.provider",
                                AcknowledgemtFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, PERMISSION_REQUEST_CODE);
                    }
                }
            }
        }
    }

    private File createAcknowledgementImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HHmmss").format(new Date());
        // Same temp-file pattern as createImageFile, with its own prefix, storing the URI string
        // in acknowledgementPath.
        String imageFileName = "AccImage" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        if (Build.VERSION.SDK_INT >= 24) {
            acknowledgementPath = String.valueOf(FileProvider.getUriForFile(
                    Objects.requireNonNull(getApplicationContext()),
                    "com.cyrira.citizenoutreach.provider", image));
        } else {
            acknowledgementPath = String.valueOf(Uri.fromFile(image));
        }

        Log.e("Getpath", "Cool" + acknowledgementPath);
        return image;
    }

    /**
     * Mirrors selectImage but routes to the document camera and gallery intents; onClick has
     * already set personimagestatus false, so results land in the acknowledgement list.
     */
    private void selectDocumentImage(Context context) {
        final CharSequence[] optionsMenu = {"Take Photo", "Choose from Gallery", "Exit"}; // create a menuOption Array
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // set the items in builder
        builder.setItems(optionsMenu, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                if (optionsMenu[i].equals("Take Photo")) {
                    // Open the camera and get the photo
                    boolean result = Utility.checkPermission(ClusterWiseImageWEAActivity.this);
                    if (result) {
                        documentcameraIntent();
                    }

                } else if (optionsMenu[i].equals("Choose from Gallery")) {
                    // choose from  external storage
                    boolean result = Utility.checkPermission(ClusterWiseImageWEAActivity.this);
                    if (result) {
                        documentgalleryIntent();
                    }
                } else if (optionsMenu[i].equals("Exit")) {
                    dialogInterface.dismiss();
                }
            }
        });
        builder.show();
    }


    /**
     * EXTRA_OUTPUT is set outside the null check, so when file creation fails the camera gets
     * whatever URI mCropImageUri held before. The result returns under CAMERA_PIC_REQUEST to
     * onDocumentCaptureImageResult, not to the crop branch.
     */
    private void documentcameraIntent() {
        if (checkCameraPermission()) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            AcknowledgemtFile = null;
            try {
                AcknowledgemtFile = createAcknowledgementImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (AcknowledgemtFile != null) {
                mCropImageUri = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                        "com.cyrira.citizenoutreach.provider",
                        AcknowledgemtFile);
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCropImageUri);
            startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
        } else {
            requestCameraPermission();
        }
    }

    private void documentgalleryIntent() {
        // Same gallery chooser as galleryIntent; personimagestatus, not the request code, tells
        // the two apart on return.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropImageUri);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * An unreadable image shows a toast and returns before anything is added. Only the bitmap goes
     * into the list, because createPdf builds the upload from bitmaps; AcknowledgemtFile is
     * resolved but not stored in the model.
     */
    private void onDocumentSelectFromGalleryResult(Intent data) {
        if (data != null) {
            mCropImageUri = data.getData();
            acknowledgementbitmap = null;
            try {
                acknowledgementbitmap = MediaStore.Images.Media.getBitmap(ClusterWiseImageWEAActivity.this.getContentResolver(), mCropImageUri);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to read image", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                AcknowledgemtFile = FileUtil.from(ClusterWiseImageWEAActivity.this, mCropImageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            AcknowledgeImageModal ss = new AcknowledgeImageModal();
            ss.setBitmap(acknowledgementbitmap);
            acknowledgeImagearray.add(ss);
            loadAcknowledgementImages();
        }
    }

    /**
     * Rewrites the captured file through saveBitmapToFile, which sets personimagebitmap rather
     * than acknowledgementbitmap, then reloads the resized file from mCropImageUri for the list.
     */
    private void onDocumentCaptureImageResult(Intent data) {
        AcknowledgemtFile = saveBitmapToFile(AcknowledgemtFile);
        try {
            acknowledgementbitmap = MediaStore.Images.Media.getBitmap(ClusterWiseImageWEAActivity.this.getContentResolver(), mCropImageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        AcknowledgeImageModal ss = new AcknowledgeImageModal();
        ss.setBitmap(acknowledgementbitmap);
        acknowledgeImagearray.add(ss);
        loadAcknowledgementImages();
    }

    /**
     * Same rebuild-on-every-call pattern as loadPersonImages, for the acknowledgement grid.
     */
    public void loadAcknowledgementImages() {
        if (acknowledgeImagearray.size() > 0) {
            acknowledgeimage_recycle.setVisibility(View.VISIBLE);
            acknowledgeimage_recycle.setLayoutManager(new GridLayoutManager(ClusterWiseImageWEAActivity.this, 3));
            acknowledgeImageAdapter = new AcknowledgeImageAdapter(acknowledgeImagearray);
            acknowledgeimage_recycle.setAdapter(acknowledgeImageAdapter);
        } else {
            acknowledgeimage_recycle.setVisibility(View.GONE);
        }
    }

    // Acknoledgement Adapter

    public class AcknowledgeImageAdapter extends RecyclerView.Adapter<AcknowledgeImageAdapter.ViewHolder> {
        /**
         * Shares acknowledgeImagearray, so removals here change the pages of the PDF built at
         * submit.
         */
        private ArrayList<AcknowledgeImageModal> listdata;

        public AcknowledgeImageAdapter(ArrayList<AcknowledgeImageModal> listdata) {
            this.listdata = listdata;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View listItem = layoutInflater.inflate(R.layout.acknowledgmentlist_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(listItem);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final AcknowledgeImageModal myListData = listdata.get(position);
            holder.imageView.setImageBitmap(myListData.getBitmap());
            holder.removeimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listdata.remove(position);
                    acknowledgeImageAdapter.notifyDataSetChanged();
                    loadAcknowledgementImages();
                }
            });
        }

        @Override
        public int getItemCount() {
            return listdata.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;
            public ImageView imageView;
            public ImageView removeimage;

            public ViewHolder(View itemView) {
                // The acknowledgmentlist_item layout must hold views with ids image and
                // removeimage.
                super(itemView);
                this.imageView = (ImageView) itemView.findViewById(R.id.image);
                this.removeimage = (ImageView) itemView.findViewById(R.id.removeimage);
            }
        }
    }

    // Back Press
    @Override
    public void onBackPressed() {
        // Back goes to the cluster list screen with the scheme name and finishes this screen, so
        // captured images are dropped.
        Intent intent = new Intent(ClusterWiseImageWEAActivity.this, ClusterwiselistActivity.class);
        intent.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    // Upload Person Images And Acknowledgments
    public class UploadFileToServer extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Any dialog still open, such as the one from saveData, is hidden before a new one is
            // shown, so dialogs do not stack across the chain.
            if (utility.isShowing()) {
                utility.HideProgressDialog();
            }
            utility.ShowProgressDialog(ClusterWiseImageWEAActivity.this);

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected String doInBackground(String... id) {
            String responseString = null;
            responseString = uploadFile();
            return responseString;
        }

        private String uploadFile() {
            String responseString = null;
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost;
            // One scheme name posts to ConfigUrl.EBC_Att_Img and every other name posts to
            // ConfigUrl.image; the comparison trims the extra value.
            if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("EBC Nestham".trim())) {
                httppost = new HttpPost(ConfigUrl.EBC_Att_Img);
                Log.e("ImageUrl", "ImageUrl--->" + ConfigUrl.EBC_Att_Img);
            } else {
                httppost = new HttpPost(ConfigUrl.image);
                Log.e("ImageUrl", "ImageUrl--->" + ConfigUrl.image);
            }
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                            }
                        });
                // Each scheme branch sends the same four kinds of part with scheme-specific field
                // names: the file, the shared key, an image id, and a document type. When no
                // branch matches, or either list is empty, no entity is set and the POST goes out
                // with no body.
                if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("YSR Aasara".trim())) {
                    if (personimagearray.size() > 0 && acknowledgeImagearray.size() > 0) {
                        if (uploadpersonimages == false) {
                            // The person file is shrunk again before sending; files already at
                            // 600x800 keep that size. The id is the cluster plus the current
                            // count, for example cluster_id-0 for the first image.
                            entity.addPart("Image", new FileBody(saveBitmapToFile(PhotoFile)));
                            entity.addPart("Key", new StringBody(ConfigUrl.Key));
                            entity.addPart("Imageid_Wea", new StringBody(cluster_id + "-" + count));
                            entity.addPart("Doc_Type", new StringBody("Img"));
                            httppost.setEntity(entity);
                        } else {
                            // Once the person images are done, the PDF from createPdf is sent with
                            // the plain cluster_id as its id.
                            entity.addPart("Image", new FileBody(PdfFile));
                            entity.addPart("Key", new StringBody(ConfigUrl.Key));
                            entity.addPart("Imageid_Wea", new StringBody(cluster_id));
                            entity.addPart("Doc_Type", new StringBody("Pdf"));
                            httppost.setEntity(entity);
                        }
                    }
                } else if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("Jagananna Thodu".trim())) {
                    if (personimagearray.size() > 0 && acknowledgeImagearray.size() > 0) {
                        if (uploadpersonimages == false) {
                            entity.addPart("Image", new FileBody(saveBitmapToFile(PhotoFile)));
                            entity.addPart("Key", new StringBody(ConfigUrl.Key));
                            entity.addPart("JT_Feb_Imageid_Wea", new StringBody(cluster_id + "-" + count));
                            entity.addPart("Doc_Feb_Type", new StringBody("Img"));
                            httppost.setEntity(entity);
                        } else {
                            entity.addPart("Image", new FileBody(PdfFile));
                            entity.addPart("Key", new StringBody(ConfigUrl.Key));
                            entity.addPart("JT_Feb_Imageid_Wea", new StringBody(cluster_id));
                            entity.addPart("Doc_Feb_Type", new StringBody("Pdf"));
                            httppost.setEntity(entity);
                        }
                    }
                } else if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("Jagananna Vidya Deevena".trim())) {
                    if (personimagearray.size() > 0 && acknowledgeImagearray.size() > 0) {
                        if (uploadpersonimages == false) {
                            entity.addPart("Image", new FileBody(saveBitmapToFile(PhotoFile)));
                            entity.addPart("Key", new StringBody(ConfigUrl.Key));
                            entity.addPart("JVD_Imageid_Wea", new StringBody(cluster_id + "-" + count));
                            entity.addPart("Doc_Type", new StringBody("Img"));
                            httppost.setEntity(entity);
                        } else {
                            entity.addPart("Image", new FileBody(PdfFile));
                            entity.addPart("Key", new StringBody(ConfigUrl.Key));
                            entity.addPart("JVD_Imageid_Wea", new StringBody(cluster_id));
                            entity.addPart("Doc_Type", new StringBody("Pdf"));
                            httppost.setEntity(entity);
                        }
                    }
                } else if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("EBC Nestham".trim())) {
                    if (personimagearray.size() > 0 && acknowledgeImagearray.size() > 0) {
                        if (uploadpersonimages == false) {
                            entity.addPart("Image", new FileBody(saveBitmapToFile(PhotoFile)));
                            entity.addPart("Key", new StringBody(ConfigUrl.Key));
                            entity.addPart("EBC_Imageid_Wea", new StringBody(cluster_id + "-" + count));
                            entity.addPart("Doc_Type", new StringBody("Img"));
                            httppost.setEntity(entity);
                        } else {
                            entity.addPart("Image", new FileBody(PdfFile));
                            entity.addPart("Key", new StringBody(ConfigUrl.Key));
                            entity.addPart("EBC_Imageid_Wea", new StringBody(cluster_id));
                            entity.addPart("Doc_Type", new StringBody("Pdf"));
                            httppost.setEntity(entity);
                        }
                    }
                }
                Log.e("entity", "entity--->" + entity);
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                Log.e("statusCode", "statusCode--->" + statusCode);
                // Only a 200 response returns the body. Any other status, or a caught exception,
                // returns plain text, which fails JSON parsing in onPostExecute and shows the
                // generic upload-failure alert.
                if (statusCode == 200) {
                    utility.HideProgressDialog();
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                    Log.e("statusCodeError", "statusCodeError--->" + responseString);
                }
            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            } catch (IllegalArgumentException e) {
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
                JSONObject obj = new JSONObject(result.toString());
                boolean status = obj.getBoolean("status");
                if (status) {
                    if (uploadpersonimages == false) {
                        // After the last person image, the flag switches this task type to PDF
                        // mode, and the same class is run once more for the PDF.
                        if (count == imagecount) {
                            uploadpersonimages = true;
                            new UploadFileToServer().execute();

                        } else {
                            // Moves to the next person image: getImages points PhotoFile at
                            // personimagearray[count] before the new task reads it.
                            count++;
                            getImages();
                            new UploadFileToServer().execute();
                        }
                    } else {
                        // The success dialog shows the Msg saved from the survey response, not
                        // text from this upload.
                        sucessAlert(Msg);
                    }
                } else {
                    utility.showErrorAlert(ClusterWiseImageWEAActivity.this, obj.getString("Msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                utility.showErrorAlert(ClusterWiseImageWEAActivity.this, "Upload failed, please try again");
            }
        }
    }


    /**
     * Builds the survey record, posts it with Volley, and on success starts the PDF and image
     * upload chain. The progress dialog shown here stays up until an error path hides it or
     * UploadFileToServer replaces it.
     */
    public void saveData() {
        utility.ShowProgressDialog(ClusterWiseImageWEAActivity.this);
        JSONObject jsonObject = new JSONObject();
        String URL = null;
        try {
            // GPSTracker's coordinates are only a fallback; a fix already received in
            // onLocationChanged replaces them, and the address is reverse-geocoded now only when
            // none was stored.
            String latitudeNew = String.valueOf(gps.getLatitude());
            String longitudeNew = String.valueOf(gps.getLongitude());
            if (latitude != null) {
                latitudeNew = latitude;
            }
            if (longitude != null) {
                longitudeNew = longitude;
            }
            String getAddressNew = getAddress;
            if (getAddressNew == null) {
                getAddressNew = gps.getAddress(Double.valueOf(latitudeNew), Double.valueOf(longitudeNew));
            }
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("secid", sec_code);
            jsonObject.put("clusterid", cluster_id);
            // Both user fields carry the same encrypted EntryUser value; encryption errors fall
            // into the catch below.
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            jsonObject.put("Wea_Ekyc", "No");
            jsonObject.put("Scheme_name", getIntent().getExtras().getString("activity"));
            jsonObject.put("Entry_User", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            jsonObject.put("Latitude", latitudeNew);
            jsonObject.put("Longitude", longitudeNew);
            jsonObject.put("MapAddress", getAddressNew);
            // The member details field name and the endpoint depend on the scheme name, and any
            // unmatched name falls into the final branch.
            if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("YSR Aasara".trim())) {
                jsonObject.put("MemberDetails", getIntent().getExtras().getString("Memberdata"));
                URL = ConfigUrl.InsertBenficiaryoutreachSurveyData_WEA;
            } else if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("Jagananna Vidya Deevena".trim())) {
                jsonObject.put("JVD_MemberDetails", getIntent().getExtras().getString("Memberdata"));
                URL = ConfigUrl.JVD_InsertSurveyData_Wea;
            } else if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("EBC Nestham".trim())) {
                jsonObject.put("EBC_MemberDetails", getIntent().getExtras().getString("Memberdata"));
                URL = ConfigUrl.EBCInsertSurveyData_Wea;
            } else {
                jsonObject.put("JT_MemberDetails", getIntent().getExtras().getString("Memberdata"));
                URL = ConfigUrl.JTInsertSurveyData_Wea_feb;
            }
        } catch (Exception e) {
            Log.e("Exception", "Exception-->" + e.toString());
            e.printStackTrace();
            utility.HideProgressDialog();
            utility.showErrorAlert(ClusterWiseImageWEAActivity.this, "Unable to prepare data, please try again");
            return;
        }
        Log.e("url", "url-->" + URL);
        if (Utility.isInternetConnection(ClusterWiseImageWEAActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, URL, jsonObject, new Response.Listener
                            <JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response", "response===> " + response);
                            try {
                                JSONObject obj = new JSONObject(response.toString());
                                boolean status = obj.getBoolean("status");
                                // On success, Msg and ImageId are kept, and createPdf must run
                                // before the upload chain because the last upload sends PdfFile.
                                // getImages then points PhotoFile at index count.
                                if (status) {
                                    Log.e("aa", "aa--> " + status);
                                    Msg = obj.getString("Msg");
                                    ImageId = obj.getString("ImageId");
                                    Log.e("Msg", "Msg--> " + Msg);
                                    createPdf();
                                    getImages();
                                    new UploadFileToServer().execute();
                                } else {
                                    String Msg = obj.getString("Msg");
                                    utility.showErrorAlert(ClusterWiseImageWEAActivity.this, Msg);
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
                            error.printStackTrace();
                            utility.HideProgressDialog();
                            Log.e("error", "error--->" + error.toString());
                            // The Volley error type is read from its toString text to choose one
                            // of four toasts.
                            if (error.toString().contains("NoConnectionError")) {
                                Toast.makeText(ClusterWiseImageWEAActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(ClusterWiseImageWEAActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(ClusterWiseImageWEAActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(ClusterWiseImageWEAActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            //  request queue for networking
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            // 1800000 ms is a 30-minute socket timeout per attempt, with Volley's default retry
            // count and backoff multiplier.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue.toString());
        } else {
            // Without a connection the dialog is hidden and only a log line is written; the user
            // sees no message.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Draws each acknowledgement bitmap on its own 1240x1754 page, numbered from 1, stretched to
     * fill the page. The PDF is written beside a new temp file: createPdfImageFile sets
     * mCurrentPhotoPath, and this method appends "pdf" to that path.
     */
    public void createPdf() {
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < acknowledgeImagearray.size(); i++) {
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(1240, 1754, i + 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            acknowledgementbitmap = acknowledgeImagearray.get(i).getBitmap();
            acknowledgementbitmap = Bitmap.createScaledBitmap(acknowledgementbitmap, 1240, 1754, false);
            paint.setColor(0xFFFFFFFF);
            canvas.drawBitmap(acknowledgementbitmap, 0, 0, null);
            document.finishPage(page);
        }
        File file = null;
        try {
            // If the temp file cannot be created, the document is closed and the method returns,
            // leaving PdfFile as it was.
            file = createPdfImageFile();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Pdf Not Created", Toast.LENGTH_LONG).show();
            document.close();
            return;
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        directory_path = mCurrentPhotoPath;
        // createTempFile with suffix "." makes a name ending in a dot, such as
        // acknowledgement<timestamp>_<digits>., so appending "pdf" gives a name ending in .pdf.
        targetPdf = directory_path + "pdf";
        PdfFile = new File(targetPdf);

        // write the document content
        try (FileOutputStream pdfOut = new FileOutputStream(PdfFile)) {
            document.writeTo(pdfOut);
            Toast.makeText(this, "Pdf Created", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Log.e("main", "error " + e.toString());
            Toast.makeText(this, "Pdf Not Created", Toast.LENGTH_LONG).show();
        }
        // close the document
        document.close();
    }


    private File createPdfImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HHmmss").format(new Date());
        String imageFileName = "acknowledgement" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File image = File.createTempFile(imageFileName, ".", storageDir);
        // Setting mCurrentPhotoPath here is a side effect that createPdf reads right after this
        // call to build the PDF path.
        mCurrentPhotoPath = image.getAbsolutePath();
        Log.e("Getpath", "Cool" + mCurrentPhotoPath);
        return image;
    }

    // Success Popup window
    private void sucessAlert(final String msg) {
        // The dialog cannot be cancelled, so its button is the only way out; it returns to the
        // cluster list with the scheme name and finishes this screen.
        View deleteDialogView = LayoutInflater.from(this).inflate(R.layout.sucess_dialog, null);
        final android.app.AlertDialog builder = new android.app.AlertDialog.Builder(this, R.style.MyAlertDialogStyle).create();
        builder.setView(deleteDialogView);

        final Textview text_dialog = (Textview) deleteDialogView.findViewById(R.id.text_dialog);
        final Textview btn_dialog = (Textview) deleteDialogView.findViewById(R.id.btn_dialog);
        text_dialog.setText(msg);
        builder.setCancelable(false);
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                Intent intent = new Intent(ClusterWiseImageWEAActivity.this, ClusterwiselistActivity.class);
                intent.putExtra("activity", getIntent().getExtras().getString("activity"));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
        builder.show();
    }

    /**
     * Encodes the key with ConfigUrl.characterEncoding and fits it into exactly 16 bytes: longer
     * keys are cut, shorter ones are zero-padded. For example, a 10-byte key leaves bytes 10 to 15
     * as zero.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0,
                Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * The same 16 bytes serve as both the key and the IV, so equal inputs always give equal
     * output. Base64.DEFAULT output ends with a newline, and that newline goes into the JSON
     * value.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }


    /**
     * The transformation and algorithm names come from ConfigUrl; every cipher exception
     * propagates to saveData's catch.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    /**
     * Same camera check as checkCameraPermission.
     */
    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(ClusterWiseImageWEAActivity.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Always returns false; PERMISSION_REQUEST_CODE is used here as a permission code, a different
     * channel from its use as an activity request code.
     */
    public boolean requestPermission() {
        ActivityCompat.requestPermissions(ClusterWiseImageWEAActivity.this,
                new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        return false;
    }

    /**
     * The cropped result returns to onActivityResult and is read in the branch checked against
     * 203.
     */
    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    /**
     * Opens the crop library's image picker; its result also comes back through onActivityResult.
     */
    public void onSelectImageClick(View view) {
        CropImage.startPickImageActivity(this);
    }
}
