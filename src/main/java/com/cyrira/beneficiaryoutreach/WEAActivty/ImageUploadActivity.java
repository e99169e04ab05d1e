/*
 * Base screen for uploading one photo: the subclass supplies the texts, URL, extra multipart
 * fields and back target, and this class does the rest. A tap on the image opens a take-or-pick
 * dialog, the camera or gallery result goes to the cropper, and the cropped file is shrunk,
 * rewritten as JPEG into PhotoFile and shown. Submit needs PhotoFile and a connection;
 * UploadFileToServer then posts the photo plus the subclass parts off the main thread and reads
 * status and Msg from the JSON answer. Back and OK on success both leave through goBack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.AndroidMultiPartEntity;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.FileUtil;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one-photo upload screens (display board, Aadudam Andhra banner, Nadu-Nedu document), after
 * ClusterWiseImageWEAActivity: take or pick a photo, crop it, show it, and send it as a multipart "Image" with the
 * fields the screen adds; the answer's Msg is shown, and OK on success goes back.
 */
public abstract class ImageUploadActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the camera capture; cameraIntent also reuses it as the request code when it
     * asks for the CAMERA permission.
     */
    private static final int CAMERA_PIC_REQUEST = 1888;
    /**
     * Request code for the gallery picker.
     */
    private static final int SELECT_FILE = 2;
    /**
     * onActivityResult recognises the cropper's result by this code, so it has to equal the code
     * the cropper library starts its activity with.
     */
    private static final int CROP_IMAGE_REQUEST = 203;

    Toolbar toolbar;
    Textview subtitle, versiontxt, detailstxt;
    ImageView uploadimageview;
    LinearLayout submitlayout;
    /**
     * Owns the progress dialog and the error alerts; UploadFileToServer shows and hides the dialog
     * through this same instance.
     */
    protected Utility utility = new Utility();
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    PackageInfo pInfo = null;
    /**
     * Filled from the stored volunteer details in onCreate; they stay null when none are stored,
     * and part() sends a null as an empty string.
     */
    protected String dis_id, mnd_id, EntryUser, sec_code;
    /**
     * Set only after a crop succeeds and the file has been rewritten; submit refuses to upload
     * while it is null.
     */
    File PhotoFile;
    /**
     * The scaled bitmap decoded in saveBitmapToFile, which is also what the image view shows.
     */
    Bitmap photobitmap;
    /**
     * Source for the cropper: either the camera's output URI, set before the capture starts, or
     * the URI the gallery returns.
     */
    private Uri mCropImageUri;

    protected abstract String subtitleText();

    /** What is uploaded for (shown above the photo). */
    protected abstract String detailsText();

    /**
     * Called on the background thread, twice per upload: once for the post and once for the log.
     */
    protected abstract String uploadUrl();

    /** The parts sent with the "Image" part. */
    protected abstract void addUploadParts(AndroidMultiPartEntity entity) throws Exception;

    /** Where back (and OK after a successful upload) goes. */
    protected abstract Intent backIntent();

    /**
     * Binds the views, loads the volunteer ids and the app version, fills in the subclass texts
     * and sends both clicks to onClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_upload);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        detailstxt = (Textview) findViewById(R.id.detailstxt);
        uploadimageview = (ImageView) findViewById(R.id.uploadimageview);
        submitlayout = (LinearLayout) findViewById(R.id.submitlayout);
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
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
        subtitle.setText(subtitleText());
        detailstxt.setText(detailsText());
        uploadimageview.setOnClickListener(this);
        submitlayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uploadimageview:
                selectImage();
                break;
            case R.id.submitlayout:
                // A missing photo is checked before connectivity, so it is reported even when the
                // device is offline.
                if (PhotoFile == null) {
                    utility.showErrorAlert(this, "Capture the photo");
                } else if (Utility.isInternetConnection(this)) {
                    new UploadFileToServer().execute();
                } else {
                    utility.showErrorAlert(this, "Internet Not Available!");
                }
                break;
        }
    }

    /**
     * Options are told apart by their label text, so a label changed in the array has to be
     * changed in the comparisons too.
     */
    private void selectImage() {
        final CharSequence[] optionsMenu = {"Take Photo", "Choose from Gallery", "Exit"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(optionsMenu, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                if (optionsMenu[i].equals("Take Photo")) {
                    // Utility.checkPermission has to pass first; cameraIntent then checks the
                    // CAMERA permission itself and requests it if it is absent.
                    if (Utility.checkPermission(ImageUploadActivity.this)) {
                        cameraIntent();
                    }
                } else if (optionsMenu[i].equals("Choose from Gallery")) {
                    galleryIntent();
                } else {
                    dialogInterface.dismiss();
                }
            }
        });
        builder.show();
    }

    private void cameraIntent() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File cameraFile = null;
            try {
                cameraFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (cameraFile != null) {
                // getUriForFile throws if this authority does not match a FileProvider declared
                // for the app, so the string must stay in step with that declaration.
                mCropImageUri = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                        "com.cyrira.citizenoutreach.provider", cameraFile);
                // With EXTRA_OUTPUT set, the camera writes the full photo into cameraFile, and the
                // cropper later reads it through mCropImageUri.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCropImageUri);
            }
            startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PIC_REQUEST);
        }
    }

    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Names the file by the current time, and createTempFile adds its own random part before the
     * suffix, so two captures in the same second still get distinct files in the public Downloads
     * folder.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HHmmss").format(new Date());
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return File.createTempFile("uploadImage_" + timeStamp + "_", ".jpg", storageDir);
    }

    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    /**
     * Three routes: camera and gallery results go to the cropper, and only the cropper's result
     * sets PhotoFile; a cancelled camera or gallery result matches no branch and leaves the
     * earlier photo in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {
            startCropImageActivity(mCropImageUri);
        } else if (requestCode == SELECT_FILE && resultCode == RESULT_OK && data != null) {
            // The gallery's answer replaces the URI so that the cropper reads the picked image.
            mCropImageUri = data.getData();
            startCropImageActivity(mCropImageUri);
        } else if (requestCode == CROP_IMAGE_REQUEST) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    // FileUtil.from gives a file for the cropped URI, and saveBitmapToFile shrinks
                    // and rewrites it in place; an unreadable image raises IOException before the
                    // assignment, so PhotoFile keeps its earlier value.
                    PhotoFile = saveBitmapToFile(FileUtil.from(this, result.getUri()));
                    // photobitmap is set inside saveBitmapToFile, so this line has to run after
                    // that call.
                    uploadimageview.setImageBitmap(photobitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    utility.showErrorAlert(this, "Image not readable, capture again");
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // Scales the photo down (at most 1600 px on its long side) and rewrites the file as JPEG.
    private File saveBitmapToFile(File file) throws IOException {
        // The first pass reads only the dimensions, without allocating pixels.
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        int scale = 1;
        // Doubles the sample size until the long side fits. A 4000x3000 photo gives 4000 > 1600,
        // then 2000 > 1600, then 1000, so scale ends at 4 and the bitmap is 1000x750. If the
        // bounds cannot be read, the sizes are -1, the loop does not run, and the second decode
        // returns null, which leads to the IOException below.
        while (Math.max(o.outWidth, o.outHeight) / scale > 1600) {
            scale *= 2;
        }
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        photobitmap = BitmapFactory.decodeFile(file.getPath(), o2);
        if (photobitmap == null) {
            throw new IOException("Not an image: " + file);
        }
        // Overwrites the same file with a quality-90 JPEG, so the uploaded file is this scaled
        // copy; try-with-resources closes the stream even if compress throws.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            photobitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        }
        return file;
    }

    /**
     * Posts the photo off the main thread and turns every outcome into a single string for
     * onPostExecute.
     */
    public class UploadFileToServer extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides any dialog that is already showing, so that only one progress dialog is open.
            if (utility.isShowing()) {
                utility.HideProgressDialog();
            }
            utility.ShowProgressDialog(ImageUploadActivity.this);
        }

        @Override
        protected String doInBackground(String... params) {
            String responseString;
            // A new client is made for each upload, and finally shuts its connections down whether
            // the post succeeds or throws.
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(uploadUrl());
            Log.e("ImageUrl", "ImageUrl--->" + uploadUrl());
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                            }
                        });
                // The photo part is added first, then the subclass's own parts.
                entity.addPart("Image", new FileBody(PhotoFile));
                addUploadParts(entity);
                httppost.setEntity(entity);
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                Log.e("statusCode", "statusCode--->" + statusCode);
                // Only a 200 body is read; any other status becomes plain text that is not JSON,
                // so onPostExecute falls into its JSONException branch and shows that text as it
                // is.
                if (statusCode == 200) {
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: " + statusCode;
                }
            } catch (Exception e) {
                // Network failures and exceptions from addUploadParts end up here as their text,
                // which is also shown raw.
                responseString = e.toString();
            } finally {
                httpclient.getConnectionManager().shutdown();
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            utility.HideProgressDialog();
            Log.e("response", "response---->" + result);
            try {
                JSONObject obj = new JSONObject(result);
                // Success means status equals "true" in any letter case; a missing status or Msg
                // throws JSONException, and the raw response is shown instead.
                if (obj.getString("status").equalsIgnoreCase("true")) {
                    sucessAlert(obj.getString("Msg"));
                } else {
                    utility.showErrorAlert(ImageUploadActivity.this, obj.getString("Msg"));
                }
            } catch (JSONException e) {
                utility.showErrorAlert(ImageUploadActivity.this, result);
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is its button, which leaves the screen
     * through goBack.
     */
    private void sucessAlert(final String msg) {
        View deleteDialogView = LayoutInflater.from(this).inflate(R.layout.sucess_dialog, null);
        final AlertDialog builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle).create();
        builder.setView(deleteDialogView);
        TextView text_dialog = (TextView) deleteDialogView.findViewById(R.id.text_dialog);
        TextView btn_dialog = (TextView) deleteDialogView.findViewById(R.id.btn_dialog);
        text_dialog.setText(msg);
        builder.setCancelable(false);
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                goBack();
            }
        });
        builder.show();
    }

    /**
     * Opens the subclass's back target with a backward slide and finishes this screen.
     */
    private void goBack() {
        startActivity(backIntent());
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * A multipart text body cannot be built from null, so a null value is sent as an empty string.
     */
    protected StringBody part(String value) throws UnsupportedEncodingException {
        return new StringBody(value == null ? "" : value);
    }

    /**
     * Fits the key to exactly 16 bytes: a 10-byte key is followed by 6 zero bytes, and a 20-byte
     * key keeps only its first 16.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with ConfigUrl.characterEncoding, encrypts it with the 16-byte key from
     * getKeyBytes, and returns Base64.DEFAULT text, which is wrapped and ends with a line break.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Algorithm, mode and padding all come from ConfigUrl; init and doFinal raise the listed
     * exceptions when the key, vector or input do not suit that transformation.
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
     * goBack has already started the back target and finished this screen, so super only completes
     * the back press.
     */
    @Override
    public void onBackPressed() {
        goBack();
        super.onBackPressed();
    }
}
