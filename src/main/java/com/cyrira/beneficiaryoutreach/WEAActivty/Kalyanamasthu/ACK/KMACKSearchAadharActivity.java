/*
 * Looks up a beneficiary by Aadhaar number on this screen and opens the acknowledgement details
 * for the first matching record. The entered number is checked locally, AES-encrypted, and posted
 * as JSON with a fixed scheme id to a search endpoint through Volley. A true status hands the
 * first element of the returned Data array to KMAckDetailsActivity. A false status clears the
 * field and shows the server message. The request queue is created on the first search and shut
 * down in onDestroy, and Back always returns to HomeKMAckActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACK;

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

public class KMACKSearchAadharActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout studentlayout, motherlayout, submitlayout, studentidlayout;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    /**
     * Filled from the saved volunteer details in onCreate; they stay null when no details are
     * stored.
     */
    String dis_id, mnd_id, sec_code, EntryUser, VOLUNTEER_UIA;
    JSONArray js;
    Utility utility;
    EditText aadharnumedittext;
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    String searchBy = "Mother", AadhaarType = "1";
    /**
     * Created lazily on the first search, then reused for later searches until onDestroy stops and
     * clears it.
     */
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkb_serach_by_aadhar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle=(Textview)toolbar.findViewById(R.id.subtitle);
        versiontxt=(Textview)toolbar.findViewById(R.id.versiontxt);
        subtitle.setText("Search-Acknowledgement [ కళ్యాణమస్తు Acknowledgement  ]");

        // If the package lookup fails, version stays null and the label reads "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
             version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        submitlayout = (LinearLayout) findViewById(R.id.submitlayout);
        aadharnumedittext = (EditText) findViewById(R.id.aadharnumedittext);
        // Masks the typed digits like a password field while the text itself stays readable
        // through getText().
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility = new Utility();

        pref = new SharedPreferenceManager(this);
        // A null map skips all assignments below, leaving the district, mandal, secretariat and
        // user fields null.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            EntryUser = map.get("Mobile");
            VOLUNTEER_UIA = map.get("VOLUNTEER_UIA");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + sec_code);
        }

        submitlayout.setOnClickListener(this);
    }

    /**
     * Builds a fixed 16-byte key, the AES-128 key size, from the configured key string. Shorter
     * input is zero-padded and longer input is truncated: a 10-byte string fills bytes 0-9 and
     * leaves 10-15 as zero, while a 20-byte string keeps only its first 16 bytes.
     */
    private byte[] getKeyBytes(String defaultKey) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = defaultKey.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with the configured charset and derives the 16-byte key. The same key array
     * is passed as both key and IV, and the ciphertext is returned as Base64. Base64.DEFAULT wraps
     * long output with newline characters and ends it with one.
     */
    public String encrypt(String plainText, String defaultKey)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(defaultKey);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Transformation and algorithm names come from ConfigUrl. The IV array must match the cipher's
     * block size when the mode takes one, and 16 bytes fits AES. Any cryptographic failure
     * propagates to the caller.
     */
    public byte[] encrypt(byte[] plainTextBytes, byte[] keyBytes, byte[] ivBytes)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        return cipher.doFinal(plainTextBytes);

    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers so queued requests are not processed after the
        // screen is gone. Nulling it lets a later search create a fresh one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes explicitly to the home acknowledgement screen with a right-slide animation,
        // and this activity is finished.
        Intent intent = new Intent(this, HomeKMAckActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitlayout:
                // A search runs only when the text is non-empty, exactly 12 characters and passes
                // Utility.validateAadharNumber. The inner chain tests in the same order, so
                // exactly one message appears. For example, "12345" is non-empty but has length 5,
                // so the second alert is shown. Length is measured on untrimmed text, while
                // validation uses trimmed text.
                if (aadharnumedittext.getText().toString().isEmpty() || aadharnumedittext.getText().length() != 12 || !Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim()) == true) {
                    if (aadharnumedittext.getText().toString().isEmpty()) {
                        utility.showErrorAlert(this, "లబ్ధిదారుని ఆధార్ నెంబర్ నమోదు చేయండి ");
                    } else if (aadharnumedittext.getText().length() != 12) {
                        utility.showErrorAlert(this, " చెల్లుబాటు అయ్యే లబ్ధిదారుని ఆధార్ నెంబర్ నమోదు చేయండి");
                    } else if (!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                        utility.showErrorAlert(this, "చెల్లుబాటు అయ్యే లబ్ధిదారుని ఆధార్ సంఖ్యను నమోదు చేయండి");
                    }
                } else {
                    getBeneficiaryData();
                }
                break;
        }
    }

    // Get Beneficiary Data
    public void getBeneficiaryData() {
        // Every later path hides this dialog: a success or failure response, a JSON error, a
        // Volley error, or no connectivity.
        utility.ShowProgressDialog(this);
        String url = null;
        JSONObject jsonObject = new JSONObject();
        // The payload carries the configured key, the encrypted Aadhaar under "UIDA" and scheme id
        // "14"; any exception during encryption is only printed.
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("UIDA", encrypt(aadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
            jsonObject.put("schemeid", "14");
            url = ConfigUrl.BOR_Search_BYUid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObjectsearch", "jsonObjectsearch-->" + jsonObject);
        Log.e("url", "url-->" + url);

        // With no connection, the dialog is hidden and the event is logged, with no message shown
        // to the user.
        if (Utility.isInternetConnection(KMACKSearchAadharActivity.this)) {
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        utility.HideProgressDialog();
                        // The status flag decides the branch. "Data" is read as a string and
                        // reparsed as a JSON array, and only element 0 is used. An empty array
                        // makes js.get(0) throw JSONException, which lands in the catch below.
                        JSONObject obj = new JSONObject(response.toString());
                        boolean status = obj.getBoolean("status");
                        if (status == true) {
                            String Data = obj.getString("Data");
                            js = new JSONArray(Data.toString());
                            loadExistingData((JSONObject) js.get(0));
                        } else {
                            // A failed lookup clears the entry so the user starts over, then shows
                            // the server-supplied "Msg" text.
                            aadharnumedittext.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(KMACKSearchAadharActivity.this, Msg);
                            utility.HideProgressDialog();
                        }
                    } catch (JSONException e) {
                        // Parse failures show the exception text as the alert message.
                        utility.showErrorAlert(KMACKSearchAadharActivity.this, e.toString());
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
                    // Volley errors are sorted by matching the error class name inside toString();
                    // anything unmatched gets the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(KMACKSearchAadharActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(KMACKSearchAadharActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(KMACKSearchAadharActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(KMACKSearchAadharActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            // 30 * 60000 = 1,800,000 ms, the initial timeout passed to DefaultRetryPolicy along
            // with the library's default retry count and backoff multiplier.
            int socketTimeout = 30 * 60000; // 30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    // Load Beneficiary Existing Data After Searching By Aadhar
    private void loadExistingData(JSONObject response) {
        // Copies fields from the matched record into extras under the detail screen's own keys,
        // for example "BeneficiaryName" becomes "StdName". optString returns an empty string for
        // any missing key instead of throwing.
        Intent inten = new Intent(KMACKSearchAadharActivity.this, KMAckDetailsActivity.class);
        inten.putExtra("StdId", response.optString("AADHAR"));
        inten.putExtra("StdName", response.optString("BeneficiaryName"));
        inten.putExtra("paystatus", response.optString("Stat"));
        inten.putExtra("bank", response.optString("BankName"));
        inten.putExtra("account", response.optString("ACNumber"));
        inten.putExtra("reason", response.optString("Reason"));
        inten.putExtra("amount", response.optString("Amount"));
        inten.putExtra("schemename", response.optString("Scheme_Name"));
        inten.putExtra("secid", response.optString("secretariat_code"));
        inten.putExtra("clusterid", response.optString("cluster_id"));
        // Tells the detail screen it was reached through a search.
        inten.putExtra("search","search");
        // Forwards the "activity" extra this screen was launched with, so the launching intent
        // must carry extras.
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing here means Back from the detail screen does not return to this search form.
        finish();
        Log.e("Aadharnumber", "Aadharnumber-->" + response.optString("UIDA"));
    }
}
