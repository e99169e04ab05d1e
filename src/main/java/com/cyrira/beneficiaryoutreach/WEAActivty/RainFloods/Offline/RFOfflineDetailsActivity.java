/*
 * Shows the household that its caller handed in and adds a flood-survey form below those rows. The
 * user takes a camera photo, then submits, and the survey is saved once per household ID. A tap on
 * the photo view asks for camera permission or opens the camera. onActivityResult keeps the
 * returned bitmap. A tap on submit runs saveData, which checks the photo and looks for an existing
 * record before it builds the JSON and the Base64 photo and inserts them through DatabaseHandler.
 * The success dialog then leads back through RecordDetailsActivity's back handling.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods.Offline;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyrira.beneficiaryoutreach.DataBase.DatabaseHandler;
import com.cyrira.beneficiaryoutreach.ModalClass.BeneficiaryDataSavingModal;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

import java.io.ByteArrayOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * The household that RFOfflineListActivity hands in, and its flood survey: the household's photo taken with the
 * camera and kept in the app's database with the survey's JSON, for HomeRFActivity's upload. Back returns to the list.
 */
public class RFOfflineDetailsActivity extends RecordDetailsActivity implements View.OnClickListener {
    /**
     * Request code for the runtime camera-permission request; it is kept separate from the capture
     * code so the two never collide.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * onActivityResult accepts a photo only when the result comes back with this code.
     */
    private static final int CAMERA_PIC_REQUEST = 1888;
    ImageView uploadimageview;
    /**
     * Stays null until a capture succeeds; saveData refuses to save while it is null.
     */
    Bitmap photobitmap;
    Utility utility = new Utility();
    DatabaseHandler db;

    @Override protected Class<?> backTarget() { return RFOfflineListActivity.class; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already filled recordlayout with one row per extra, so the survey
        // form inflated next shows up below those rows.
        super.onCreate(savedInstanceState);
        LinearLayout recordlayout = findViewById(R.id.recordlayout);
        LayoutInflater.from(this).inflate(R.layout.rf_offline_survey, recordlayout);
        uploadimageview = findViewById(R.id.uploadimageview);
        uploadimageview.setOnClickListener(this);
        findViewById(R.id.submitlayout).setOnClickListener(this);
        db = new DatabaseHandler(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uploadimageview:
                // Runtime permission exists only from API 23 (M); older devices were granted the
                // camera at install time and go straight to the camera.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
                } else {
                    // No EXTRA_OUTPUT is given, so the camera app returns only a small bitmap in
                    // the "data" extra and writes no file.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_PIC_REQUEST);
                }
                break;
            case R.id.submitlayout:
                saveData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a result without extras leaves any earlier photo in place.
        if (resultCode == RESULT_OK && requestCode == CAMERA_PIC_REQUEST && data != null && data.getExtras() != null) {
            photobitmap = (Bitmap) data.getExtras().get("data");
            uploadimageview.setImageBitmap(photobitmap);
        }
    }

    /**
     * The checks run in a fixed order: a missing photo is reported first, then a household already
     * in the database, so each HHID is saved at most once.
     */
    private void saveData() {
        String hhid = getIntent().getStringExtra("hhid");
        if (photobitmap == null) {
            utility.showErrorAlert(this, "Capture the photo");
        } else if (db.checkIfRecordExist(hhid)) {
            utility.showErrorAlert(this, "This household's survey is already saved");
        } else {
            try {
                // The volunteer id comes from saved preferences; if it is null, encrypt throws and
                // the catch below shows the error.
                String EntryUser = new SharedPreferenceManager(this).getvolunteerdetails().get("VOLUNTEER_UIA");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
                jsonObject.put("sec_id", getIntent().getStringExtra("secid"));
                jsonObject.put("cluster_id", getIntent().getStringExtra("clusterid"));
                jsonObject.put("HHID", hhid);
                jsonObject.put("HID", getIntent().getStringExtra("hid"));
                // Only the Aadhaar number and the volunteer id are encrypted. A missing "aadhaar"
                // extra makes encrypt throw, and nothing is inserted.
                jsonObject.put("UID_NUM", encrypt(getIntent().getStringExtra("aadhaar"), ConfigUrl.DEFALUT_KEY1));
                jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
                ByteArrayOutputStream photo = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                photobitmap.compress(Bitmap.CompressFormat.PNG, 100, photo);
                BeneficiaryDataSavingModal survey = new BeneficiaryDataSavingModal();
                survey.setHHID(hhid);
                survey.setJsonObject(jsonObject.toString());
                // The photo is stored as Base64 text next to the JSON string, keyed by the same
                // HHID that checkIfRecordExist looks up.
                survey.setImage(Base64.encodeToString(photo.toByteArray(), Base64.DEFAULT));
                db.insertBeneficiarySaveData(survey);
                // This runs only after the insert call returns without throwing.
                sucessAlert("Saved Successfully");
            } catch (Exception e) {
                // Any failure in building the JSON, encrypting or inserting is shown to the user
                // as the exception's text.
                utility.showErrorAlert(this, e.toString());
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out. The button dismisses the
     * dialog and calls onBackPressed, which reopens RFOfflineListActivity.
     */
    private void sucessAlert(String msg) {
        View view = LayoutInflater.from(this).inflate(R.layout.sucess_dialog, null);
        final AlertDialog dia = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle).create();
        dia.setView(view);
        ((TextView) view.findViewById(R.id.text_dialog)).setText(msg);
        dia.setCancelable(false);
        view.findViewById(R.id.btn_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                onBackPressed();
            }
        });
        dia.show();
    }

    /**
     * Builds a 16-byte AES key from the key string: it copies the string's first 16 bytes and
     * leaves any shortfall as zero. For example, an 8-byte key fills bytes 0–7 and leaves 8–15 at
     * zero, and a 20-byte key is cut to 16. The same bytes also serve as the IV. The result is
     * Base64 with the DEFAULT flag, so it carries line breaks, including a trailing newline.
     */
    public String encrypt(String plainText, String key) throws Exception {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, ConfigUrl.aesEncryptionAlgorithm), new IvParameterSpec(keyBytes));
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(ConfigUrl.characterEncoding)), Base64.DEFAULT);
    }
}
