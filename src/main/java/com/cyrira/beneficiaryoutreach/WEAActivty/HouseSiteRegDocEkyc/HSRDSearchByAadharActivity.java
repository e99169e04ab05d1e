/*
 * Looks up a house-site beneficiary by a 12-digit Aadhaar number and opens that beneficiary's
 * details screen. onCreate binds the views, creates the Utility helper and reads the volunteer
 * details from shared preferences; it must run before any click. onClick validates the input and
 * calls getBeneficiaryData, which AES-encrypts the number with a key from ConfigUrl and posts it
 * with a service key through Volley, showing a progress dialog that the response callbacks hide.
 * On success, the first record of the returned "Data" array is copied field by field into an
 * intent for HSRDetailsActivity, and this screen finishes. The launching intent must carry an
 * "activity" extra, which is passed on to the details screen.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.HouseSiteRegDocEkyc;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one RequestQueue, created on the first search and stopped in onDestroy, plus the last
 * parsed result array in js.
 */
public class HSRDSearchByAadharActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout submitlayout;
    EditText aadharnumedittext;

    Utility utility;
    SharedPreferenceManager pref;
    /**
     * Filled from the volunteer map in onCreate; they stay null when the map is null.
     */
    String dis_id, mnd_id, sec_code, EntryUser, VOLUNTEER_UIA;
    Textview subtitle, versiontxt;
    HashMap<String, String> map;
    Toolbar toolbar;
    /**
     * Result array of the last successful search; only its first element is read.
     */
    JSONArray js;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vm_serach_by_aadhar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        // If the package lookup fails, version stays null and the label reads "Ver - null" through
        // string concatenation.
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        submitlayout = (LinearLayout) findViewById(R.id.submitlayout);

        aadharnumedittext = (EditText) findViewById(R.id.aadharnumedittext);

        //Hide Aadhar no
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());

        utility = new Utility();
        pref = new SharedPreferenceManager(this);

        // The map may be null, in which case the ID fields below are not set.
        map = pref.getvolunteerdetails();

        if (map != null) {

            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            EntryUser = map.get("Mobile");
            VOLUNTEER_UIA = map.get("VOLUNTEER_UIA");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + sec_code);


        }
        // Clicks on the submit layout reach onClick, which routes by view id.
        submitlayout.setOnClickListener(this);
        subtitle.setText("Search " + "[" + "\u0c28\u0c35\u0c30\u0c24\u0c4d\u0c28\u0c3e\u0c32\u0c41 \u0c2a\u0c47\u0c26\u0c32\u0c02\u0c26\u0c30\u0c3f\u0c15\u0c40 \u0c07\u0c33\u0c4d\u0c33\u0c41 - \u0c07\u0c02\u0c1f\u0c3f \u0c38\u0c4d\u0c25\u0c32 \u0c2c\u0c26\u0c32\u0c3e\u0c2f\u0c3f\u0c02\u0c2a\u0c41 \u0c26\u0c38\u0c4d\u0c24\u0c3e\u0c35\u0c47\u0c1c\u0c41 - ekyc" + "]");

    }


    /**
     * Makes a key of exactly 16 bytes by copying the key string's bytes, in
     * ConfigUrl.characterEncoding, into a zeroed array. Longer keys are cut and shorter ones are
     * zero-padded: a 10-byte key fills bytes 0–9 and leaves 10–15 as zero, while a 20-byte key
     * keeps only its first 16 bytes.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encrypts the text with the key bytes also used as IV and returns it Base64-encoded.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        // Android Base64.DEFAULT adds line breaks to long output and ends with a newline, and that
        // text is what goes into the request's "UIDA" field.
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), android.util.Base64.DEFAULT);
    }

    /**
     * The transformation and algorithm names come from ConfigUrl. A failure in the cipher lookup,
     * in init or in doFinal is passed to the caller as one of the declared checked exceptions.
     */
    public byte[] encrypt(final byte[] plainTextBytes, final byte[] key, final
    byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainTextBytes);
    }


    @Override
    protected void onDestroy() {
        // requestQueue is null if no search was sent, so it is stopped only when it exists.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back explicitly starts HomeHSRDActivity with the reverse slide and finishes this screen.
        // The home screen finished itself when it opened this one, so the back stack holds no copy
        // of it.
        Intent intent = new Intent(this, HomeHSRDActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.submitlayout:
                // A search runs only when the text is non-empty, exactly 12 characters long, and
                // passes validateAadharNumber on the trimmed text. Otherwise the first failing
                // check, in this order, picks the Telugu alert: for example, "12345" reaches the
                // length branch. The length is tested on the untrimmed text, but validation uses
                // the trimmed text.
                if (!aadharnumedittext.getText().toString().isEmpty() && aadharnumedittext.getText().length() == 12 && utility.validateAadharNumber(aadharnumedittext.getText().toString().trim()) == true) {

                    getBeneficiaryData();
                } else if (aadharnumedittext.getText().toString().isEmpty()) {
                    utility.showErrorAlert(this, " \u0c06\u0c27\u0c3e\u0c30\u0c4d \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f ");
                } else if (aadharnumedittext.getText().length() != 12) {
                    utility.showErrorAlert(this, " \u0c1a\u0c46\u0c32\u0c4d\u0c32\u0c41\u0c2c\u0c3e\u0c1f\u0c41 \u0c05\u0c2f\u0c4d\u0c2f\u0c47 \u0c06\u0c27\u0c3e\u0c30\u0c4d \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");
                } else if (utility.validateAadharNumber(aadharnumedittext.getText().toString().trim()) == false){
                    utility.showErrorAlert(this, "\u0c1a\u0c46\u0c32\u0c4d\u0c32\u0c41\u0c2c\u0c3e\u0c1f\u0c41 \u0c05\u0c2f\u0c4d\u0c2f\u0c47 \u0c06\u0c27\u0c3e\u0c30\u0c4d \u0c38\u0c02\u0c16\u0c4d\u0c2f\u0c28\u0c41 \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");

                }
                break;

            default:
                break;
        }

    }

    /**
     * Shows the progress dialog, builds the body {"Key", "UIDA"} and posts it to
     * ConfigUrl.HL_Search_BYUid. If building the body throws, the exception is only printed, and
     * the request still goes out without the field that failed.
     */
    public void getBeneficiaryData() {

        utility.ShowProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);

            jsonObject.put("UIDA", encrypt(aadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        String url = ConfigUrl.HL_Search_BYUid;
        Log.e("url", "url-->" + url);
        // With no connection, the dialog is hidden and the only trace is a log entry; the user
        // sees no message.
        if (utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        utility.HideProgressDialog();

                        // A missing or non-boolean "status" throws a JSONException. The catch
                        // below shows the exception text in an alert.
                        JSONObject obj = new JSONObject(response.toString());
                        boolean status = obj.getBoolean("status");
                        if (status == true) {

                            // "Data" is read as a string and parsed as an array. An empty array
                            // makes get(0) throw JSONException, which goes to the same catch.
                            String Data = obj.getString("Data");
                            js = new JSONArray(Data.toString());

                            loadExistingData((JSONObject) js.get(0));
                        } else {
                            String Msg = obj.getString("Msg");
                            // When status is false, the input is cleared and the server's "Msg" is
                            // shown.
                            aadharnumedittext.setText("");
                            utility.showErrorAlert(HSRDSearchByAadharActivity.this, Msg);
                            utility.HideProgressDialog();
                        }

                    } catch (JSONException e) {
                        utility.showErrorAlert(HSRDSearchByAadharActivity.this, e.toString());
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
                    // The branch is chosen by matching the VolleyError's toString text, which
                    // starts with the error class name, for example
                    // "com.android.volley.TimeoutError". Any other error type falls to the generic
                    // toast.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(HSRDSearchByAadharActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();

                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(HSRDSearchByAadharActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(HSRDSearchByAadharActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HSRDSearchByAadharActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();

                    }

                }
            });
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getApplicationContext());
            }
            // The timeout is 1800000 ms, which is 30 minutes. With one retry and a backoff of 1f,
            // DefaultRetryPolicy grows the timeout by timeout × 1 on the retry, so the second
            // attempt waits 3600000 ms.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);


        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * The parameter js hides the field of the same name. optString turns a missing key into an
     * empty string, so every extra is set even when the record is partial.
     */
    private void loadExistingData(JSONObject js) {

        Intent inten = new Intent(this, HSRDetailsActivity.class);
        inten.putExtra("Panchayat", js.optString("Panchayat"));
        inten.putExtra("BenID", js.optString("BenID"));
        inten.putExtra("BeneficaryName", js.optString("BeneficaryName"));
        inten.putExtra("RelativeName", js.optString("RelativeName"));
        inten.putExtra("UIDA", js.optString("UIDA"));
        inten.putExtra("UIDAMask", js.optString("UIDAMask"));
        inten.putExtra("Gender", js.optString("Gender"));

        inten.putExtra("House No", js.optString("House No"));
        inten.putExtra("Street Name", js.optString("Street Name"));
        inten.putExtra("Layout District name", js.optString("Layout District name"));
        inten.putExtra("Layout Mandal name", js.optString("Layout Mandal name"));
        inten.putExtra("Layout Village", js.optString("Layout Village"));
        inten.putExtra("Layout Name", js.optString("Layout Name"));
        inten.putExtra("LayoutID", js.optString("LayoutID"));
        inten.putExtra("Plot No", js.optString("Plot No"));
        inten.putExtra("Block No", js.optString("Block No"));
        inten.putExtra("Extent", js.optString("Extent"));
        inten.putExtra("Registration ID", js.optString("Registration ID"));
        inten.putExtra("Registartion Date", js.optString("Registartion Date"));
        inten.putExtra("clusterid", js.optString("clusterid"));
        // The server key "seccode" is passed on under the extra name "secid".
        inten.putExtra("secid", js.optString("seccode"));
        inten.putExtra("search", "search");
        // Throws if this activity was started without extras. HomeHSRDActivity supplies "House
        // Sites" here.
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));

        startActivity(inten);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing removes the search screen from the back stack, so leaving the details screen
        // does not return here.
        finish();

    }
}
