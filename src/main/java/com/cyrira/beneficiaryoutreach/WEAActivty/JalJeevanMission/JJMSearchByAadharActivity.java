/*
 * Takes a head-of-household Aadhaar number, checks it, and posts it with a configured key to a
 * household lookup service through Volley. A positive status opens the details screen with fields
 * copied from the returned record. Any other status opens the eKYC search screen with the typed
 * number. Volunteer details from preferences seed the district, mandal and secretariat codes, and
 * the service's GSWS_CODE can overwrite the secretariat code. The request queue is created on the
 * first lookup and stopped in onDestroy. Key-derivation and AES helpers turn text into Base64
 * ciphertext.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission;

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

public class JJMSearchByAadharActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    Utility utility;
    /**
     * sec_code starts as the volunteer's secretariat code and is replaced by GSWS_CODE when the
     * lookup returns records.
     */
    String dis_id, mnd_id, sec_code,EntryUser,ClusterID;
    JSONArray js;
    String Name, UIDA;
    String VOLUNTEER_UIA;
    String HHID;
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    Textview subtitle, versiontxt;
    LinearLayout submitlayout;
    EditText aadharnumedittext;
    /**
     * Created lazily on the first lookup and reused after that. onDestroy stops it and resets it
     * to null.
     */
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jjm_serach_by_aadhar);
        toolbar = (Toolbar)findViewById( R.id.toolbar );
        setSupportActionBar(toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        submitlayout = (LinearLayout) findViewById(R.id.submitlayout);
        aadharnumedittext = (EditText) findViewById(R.id.aadharnumedittext);
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility = new Utility();
        pref = new SharedPreferenceManager(this);
        // If no volunteer details are stored, map is null and every code stays null.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            EntryUser = map.get("Mobile");
            VOLUNTEER_UIA = map.get("VOLUNTEER_UIA");
            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+sec_code);
        }
        submitlayout.setOnClickListener(this);
        subtitle.setText("Search [ Jal Jeevan Mission ]");
    }

    @Override
    protected void onDestroy() {
        // stop() halts the queue's dispatchers, so queued requests are no longer processed.
        // Setting the field to null matches the lazy-creation check in getBeneficiaryData.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Fits the key into exactly 16 bytes, an AES-128 key length, after encoding it with the
     * configured charset. Longer keys are cut and shorter ones are zero-padded. For example, a
     * 10-byte key gives its 10 bytes followed by 6 zero bytes, and a 20-byte key keeps only its
     * first 16.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);

        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));


        return keyBytes;
    }

    /**
     * The same 16 derived bytes serve as both the key and the initial vector. Base64.DEFAULT
     * output contains newline characters, so callers that need one unbroken string must strip
     * them.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The transformation and algorithm names come from ConfigUrl. Every cipher exception is passed
     * on to the caller rather than handled here.
     */
    public byte[] encrypt(final byte[] plainTextBytes, final byte[] key, final byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainTextBytes);
    }

    @Override
    public void onBackPressed() {
        // Reopens the home screen and finishes this one, because the home screen finished itself
        // when it opened this screen.
        Intent intent = new Intent(this, JJMHomeActivity.class);
        startActivity(intent);

        this.overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.submitlayout:
                // Checks run in this order: empty, then raw length exactly 12, then
                // Utility.validateAadharNumber on the trimmed text. The length check counts
                // untrimmed characters, so " 12345678901" passes it and reaches the validator with
                // 11 digits. An 11-digit entry gets the "Enter Valid" message. The lookup starts
                // only when all three checks pass.
                if (aadharnumedittext.getText().toString().isEmpty() || aadharnumedittext.getText().length() != 12 || !Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    if (aadharnumedittext.getText().toString().isEmpty()) {
                        utility.showErrorAlert(this, "Enter Head of Household Aadhaar Number");
                    } else if (aadharnumedittext.getText().length() != 12) {
                        utility.showErrorAlert(this, "Enter Valid Head of Household Aadhaar Number");
                    } else if (!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                        utility.showErrorAlert(this, "Enter Valid Head of Household Aadhaar Number");
                    }
                }else{
                    getBeneficiaryData();
                }
                break;

        }
    }

    public void getBeneficiaryData() {
        // The progress dialog is shown before the connectivity check, so every exit path below
        // must hide it.
        utility.ShowProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetHHDetailsUIDAJJM;
        try {
            // A failed put is only logged, and the request is still sent with whatever fields were
            // set.
            jsonObject.put("Key", ConfigUrl.Key_WNJ);
            jsonObject.put("UIDA", aadharnumedittext.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);
        // With no connection, the dialog is hidden and the only trace is a log entry.
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        utility.HideProgressDialog();
                        JSONObject obj = new JSONObject(response.toString());
                        // getBoolean throws JSONException when "status" is missing or not boolean.
                        // The catch block then shows the exception text in an error alert.
                        if (obj.getBoolean("status")) {
                            submitlayout.setVisibility(View.GONE);
                            String data = obj.getString("Data");
                            // "Data" holds a JSON array encoded as a string, so it is parsed again
                            // here.
                            JSONArray js = new JSONArray(data.toString().trim());
                            // Each pass overwrites the fields, so only the last record is
                            // forwarded. With two records, the second one's values are sent. With
                            // an empty array, the earlier values remain: null on a first search,
                            // and sec_code from preferences.
                            for (int i = 0; i < js.length(); i++) {
                                HHID = js.getJSONObject(i).getString("HOUSEHOLD_ID");
                                Name = js.getJSONObject(i).getString("CITIZEN_NAME");
                                UIDA = js.getJSONObject(i).getString("UIDA");
                                ClusterID = js.getJSONObject(i).getString("CLUSTER_ID");
                                sec_code = js.getJSONObject(i).getString("GSWS_CODE");
                            }
                            Intent inten = new Intent(JJMSearchByAadharActivity.this, JJMDetailsActivity.class);
                            inten.putExtra("hhid", HHID);
                            inten.putExtra("apname", Name);
                            inten.putExtra("aadhaar", UIDA);
                            inten.putExtra("clusterid", ClusterID);
                            inten.putExtra("secid", sec_code);
                            inten.putExtra("search", "searchyes");
                            // This depends on the launching intent carrying extras. The home
                            // screen supplies "activity"; without any extras, getExtras() returns
                            // null.
                            inten.putExtra("activity",getIntent().getExtras().getString("activity"));
                            startActivity(inten);
                            JJMSearchByAadharActivity.this.overridePendingTransition(R.anim.slide_in_right,
                                    R.anim.slide_out_left);
                            finish();
                        } else {
                            // When no household is found, the trimmed typed number goes to eKYC
                            // with "searchno", so that screen can tell this path from a match.
                            Intent inten = new Intent(JJMSearchByAadharActivity.this, JJMSearchAadhaarEkycActivity.class);
                            inten.putExtra("activity","Jal Jeevan Mission");
                            inten.putExtra("aadhaar", aadharnumedittext.getText().toString().trim());
                            inten.putExtra("search", "searchno");
                            startActivity(inten);
                            JJMSearchByAadharActivity.this.overridePendingTransition(R.anim.slide_in_right,
                                    R.anim.slide_out_left);
                            finish();
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(JJMSearchByAadharActivity.this,e.toString());
                        utility.HideProgressDialog();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    // The error is classified by its class name in toString(). For example, a
                    // NoConnectionError gives "Internet Not Available!", and any unrecognised
                    // error gives the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(JJMSearchByAadharActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(JJMSearchByAadharActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(JJMSearchByAadharActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JJMSearchByAadharActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }

            }

            );
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            // 1,800,000 ms is 30 minutes per attempt. DefaultRetryPolicy retries
            // DEFAULT_MAX_RETRIES times and grows the timeout by the backoff multiplier on each
            // retry.
            int socketTimeout = 1800000;//1800000 means 30 Minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }


    /**
     * Reads a flat response object with optString, which yields "" for a missing key instead of
     * throwing. It marks the search as "search", unlike the "searchyes" and "searchno" values set
     * in getBeneficiaryData.
     */
    private void loadExistingData(JSONObject response) {
        Intent inten = new Intent(this, JJMDetailsActivity.class);
        inten.putExtra("aadhaar", response.optString("aadharno"));
        inten.putExtra("apname", response.optString("ApplicantName".trim()));
        inten.putExtra("clusterid", response.optString("clusterid".trim()));
        inten.putExtra("secid", response.optString("secid".trim()));
        inten.putExtra("apno", response.optString("ApplicationNo"));
        inten.putExtra("hid", response.optString("HID".trim()));
        inten.putExtra("hhid", response.optString("HHID".trim()));
        inten.putExtra("search", "search");
        inten.putExtra("activity",getIntent().getExtras().getString("activity"));
        startActivity(inten);
        this.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
        finish();
    }


}
