/*
 * Collects a new applicant's details, checks them and posts them to the portal. onCreate binds the
 * form, reads the volunteer's secretariat and user id from SharedPreferenceManager, and wires the
 * gender picker and the submit tile. Submit runs validation, which calls saveData only when every
 * check passes. saveData builds the JSON body, encrypts the Aadhaar and the entry user with the
 * two encrypt overloads, and sends it with Volley. A true status opens a success dialog whose
 * button, like back, leads to HomeNethannaNesthamActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.Utility.ListPopupWindowAdapter;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * New Nethanna Nestham application, opened from the newbeneficiarylayout tile of 8 scheme hubs (all pass the NN
 * 23-24 label in "activity"); a reduced ChedoduNewApplicationActivity: the applicant's Aadhaar (checked by
 * Utility.validateAadharNumber, sent encrypted), name, gender, mobile and bank account, posted with the secretariat.
 * Back and OK after saving open HomeNethannaNesthamActivity.
 */
public class NethannaNesthamNewApplicationActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    /**
     * Utility.EditText is the project's own field class; reaccountedittxt is only compared and
     * never sent.
     */
    EditText beneficiaryadharedittxt, nameedittxt, genderedittxt, mobilenumberedittxt, accountedittxt,
            reaccountedittxt, ifscedittxt;
    LinearLayout submitlayout;
    Utility utility;
    SharedPreferenceManager pref;
    /**
     * Volunteer details come from preferences; when the map is null, the ids below stay null.
     */
    HashMap<String, String> map;
    PackageInfo pInfo = null;
    /**
     * sec_code becomes SecID, and EntryUser is encrypted into Entry_User, in saveData.
     */
    String dis_id, mnd_id, EntryUser, sec_code;
    /**
     * These are the fixed choices for the gender popup; the chosen text is sent as it is.
     */
    ArrayList<String> genderlist = new ArrayList<>(Arrays.asList("Male", "Female", "Transgender"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nn_new_application);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // Requires extras that carry "activity"; if the activity is started without extras,
        // getExtras() returns null and this line throws.
        subtitle.setText("New Applicant Details [ " + getIntent().getExtras().getString("activity") + " ] ");
        beneficiaryadharedittxt = (EditText) findViewById(R.id.beneficiaryadharedittxt);
        nameedittxt = (EditText) findViewById(R.id.nameedittxt);
        genderedittxt = (EditText) findViewById(R.id.genderedittxt);
        mobilenumberedittxt = (EditText) findViewById(R.id.mobilenumberedittxt);
        accountedittxt = (EditText) findViewById(R.id.accountedittxt);
        reaccountedittxt = (EditText) findViewById(R.id.reaccountedittxt);
        ifscedittxt = (EditText) findViewById(R.id.ifscedittxt);
        submitlayout = (LinearLayout) findViewById(R.id.submitlayout);
        utility = new Utility();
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
        // Masks the Aadhaar on screen only; getText still returns the digits used by validation
        // and saveData.
        beneficiaryadharedittxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        // Tapping the gender field opens the popup list, and the submit tile starts validation.
        genderedittxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // There is no default branch, so clicks from other views are ignored.
        switch (v.getId()) {
            case R.id.genderedittxt:
                showGenderList(v, genderedittxt);
                break;
            case R.id.submitlayout:
                validation();
                break;
        }
    }

    /**
     * Anchors a wrap-content popup under the tapped field, writes the picked entry into the given
     * field and dismisses the popup.
     */
    private void showGenderList(View anchor, final EditText edittext) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, genderlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                edittext.setText(position);
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Checks run in order and only the first failure is shown; saveData runs only when all of them
     * pass. For example, the Aadhaar "12345" stops at the second check with "Enter a valid Aadhaar
     * number".
     */
    private void validation() {
        String aadhaar = beneficiaryadharedittxt.getText().toString().trim();
        String account = accountedittxt.getText().toString().trim();
        if (aadhaar.isEmpty()) {
            utility.showErrorAlert(this, "Enter the applicant's Aadhaar number");
        } else if (aadhaar.length() != 12 || !Utility.validateAadharNumber(aadhaar)) {
            utility.showErrorAlert(this, "Enter a valid Aadhaar number");
        } else if (nameedittxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(this, "Enter the applicant's name");
        } else if (genderedittxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(this, "Select the gender");
        } else if (mobilenumberedittxt.getText().toString().trim().length() != 10) {
            utility.showErrorAlert(this, "Enter a valid 10 digit mobile number");
        } else if (account.length() < 5) {
            utility.showErrorAlert(this, "Enter the bank account number");
        } else if (!account.equals(reaccountedittxt.getText().toString().trim())) {
            utility.showErrorAlert(this, "Bank account number and re-entered account number must be the same");
        } else if (ifscedittxt.getText().toString().trim().length() != 11) {
            utility.showErrorAlert(this, "Enter a valid 11 character IFSC code");
        } else {
            saveData();
        }
    }

    /**
     * Builds the request body, shows the progress dialog and posts the body; the response then
     * decides between the success dialog and an error alert.
     */
    public void saveData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("SecID", sec_code);
            // Only Member_Uida and Entry_User are encrypted; the other fields, bank details
            // included, go as plain text.
            jsonObject.put("Member_Uida", encrypt(beneficiaryadharedittxt.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
            jsonObject.put("Member_Name", nameedittxt.getText().toString().trim());
            jsonObject.put("Gender", genderedittxt.getText().toString().trim());
            jsonObject.put("Mobile", mobilenumberedittxt.getText().toString().trim());
            jsonObject.put("Account_Number", accountedittxt.getText().toString().trim());
            jsonObject.put("Bank_IFSC", ifscedittxt.getText().toString().trim().toUpperCase());
            // Scheme_name carries the same label that is shown in the subtitle.
            jsonObject.put("Scheme_name", getIntent().getExtras().getString("activity"));
            jsonObject.put("Entry_User", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
        } catch (Exception e) {
            Log.e("Exception", "Exception-->" + e.toString());
            e.printStackTrace();
        }
        String url = ConfigUrl.SP_InsertNNNewApplication;
        Log.e("url", "url-->" + url);
        // The dialog is shown before the connection check, so the offline branch must hide it
        // again.
        utility.ShowProgressDialog(this);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    utility.HideProgressDialog();
                    try {
                        // The status string is compared ignoring case, so "True" also counts. A
                        // missing status or Msg throws JSONException, which is caught below with
                        // no alert shown.
                        JSONObject obj = new JSONObject(response.toString());
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            sucessAlert(obj.getString("Msg"));
                        } else {
                            utility.showErrorAlert(NethannaNesthamNewApplicationActivity.this, obj.getString("Msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(NethannaNesthamNewApplicationActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(NethannaNesthamNewApplicationActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(NethannaNesthamNewApplicationActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(NethannaNesthamNewApplicationActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Each save creates its own request queue.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            // 180000 ms is 3 minutes per attempt; the retry count and the backoff keep Volley's
            // defaults.
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            // When offline, nothing is sent and the case is only logged; no message is shown to
            // the user.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    private void sucessAlert(String msg) {
        View deleteDialogView = LayoutInflater.from(this).inflate(R.layout.sucess_dialog, null);
        // The dialog is not cancelable, so its button is the only way out, and that button always
        // goes home.
        final AlertDialog builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle).create();
        builder.setView(deleteDialogView);
        TextView text_dialog = (TextView) deleteDialogView.findViewById(R.id.text_dialog);
        TextView btn_dialog = (TextView) deleteDialogView.findViewById(R.id.btn_dialog);
        text_dialog.setText(msg);
        builder.setCancelable(false);
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before navigating so that it is not left attached to the
                // finishing activity.
                builder.dismiss();
                goHome();
            }
        });
        builder.show();
    }

    /**
     * Used by both the success button and back: opens HomeNethannaNesthamActivity with a backward
     * slide and finishes this form, which drops any unsaved input.
     */
    private void goHome() {
        Intent intent = new Intent(this, HomeNethannaNesthamActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * Builds a 16-byte key by copying the key's bytes into a zero-filled array. A 10-byte key
     * leaves bytes 10 to 15 as zero, and a 20-byte key is cut to its first 16 bytes.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with ConfigUrl.characterEncoding, encrypts it and returns Base64 with
     * DEFAULT flags. Those flags wrap long output and end it with a newline, which the JSON value
     * keeps.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // The same key bytes are passed both as the key and as the initialization vector.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The transformation and algorithm names come from ConfigUrl; any JCE failure is thrown to the
     * caller, where the catch in saveData logs it.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    /**
     * Back always leads to HomeNethannaNesthamActivity, not to whichever hub opened this form.
     */
    @Override
    public void onBackPressed() {
        goHome();
        super.onBackPressed();
    }
}
