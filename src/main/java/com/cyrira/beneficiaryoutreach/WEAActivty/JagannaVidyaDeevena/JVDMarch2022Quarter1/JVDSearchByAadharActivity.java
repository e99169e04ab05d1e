/*
 * Lets a volunteer enter a 12-digit Aadhar number and validates it. It then encrypts the number
 * and posts it, with an API key, to a lookup endpoint through Volley. When the response status is
 * true, the first record of the returned Data array is copied into intent extras and passed to the
 * beneficiary details screen, and this screen finishes. When the status is false, the input is
 * cleared and the server message is shown. Volunteer details are read from preferences in
 * onCreate, and a single RequestQueue is created on the first submit and stopped in onDestroy.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDMarch2022Quarter1;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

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

public class JVDSearchByAadharActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    EditText aadharnumedittext;
    LinearLayout submitlayout;
    /**
     * Holds the parsed Data array from the last successful response; only element 0 is ever read.
     */
    JSONArray js;
    Utility utility;
    SharedPreferenceManager pref;
    Textview subtitle, versiontxt;
    /**
     * Filled from the volunteer details map in onCreate, and null when the map is null or lacks
     * the key.
     */
    String mnd_id, sec_code, dis_id, EntryUser, VOLUNTEER_UIA;
    HashMap<String, String> map;
    /**
     * Created lazily in getBeneficiaryData, reused for later submits, and stopped and cleared in
     * onDestroy.
     */
    RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chedodu_search_by_aadhar);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview)toolbar.findViewById(R.id.versiontxt);

        subtitle.setText("Search By Aadhar[Jagananna Vidya Deevena - 1st Quarter ]");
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
        // Masks the typed digits on screen through the Utility transformation method.
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility = new Utility();
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // Without stored volunteer details these fields stay null, so sec_code is later forwarded
        // as a null extra.
        if(map!=null){
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            EntryUser = map.get("Mobile");
            VOLUNTEER_UIA = map.get("VOLUNTEER_UIA");
            Log.e("Mobile", "Mobile-->" + mnd_id+"--->"+sec_code);

        }

        submitlayout.setOnClickListener(this);

    }
    /**
     * Always returns exactly 16 bytes built from the encoded key string. Longer keys are cut to
     * their first 16 bytes, and shorter ones are padded on the right with zero bytes; a 10-byte
     * key, for example, gives those 10 bytes followed by 6 zeros.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }
    /**
     * Encodes the text with ConfigUrl.characterEncoding, derives the 16-byte key, and passes the
     * same bytes as both key and IV. The cipher output is returned as Base64.DEFAULT text, which
     * on Android wraps long output and ends with a newline.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The transformation and algorithm names both come from ConfigUrl. A fresh Cipher is obtained
     * on each call, so no cipher state carries over between searches.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers when the activity is destroyed and drops the reference.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always returns to the first-quarter home screen, which is started afresh because
        // that screen finished itself when it opened this one.
        Intent i = new Intent(JVDSearchByAadharActivity.this, HomeJVDMarch2022Activity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.submitlayout:
                // The combined check runs first, and the else-if chain then reports only the first
                // rule that fails: empty, then length, then the Utility validator. The length
                // check uses the untrimmed text while the validator uses the trimmed text. For
                // example, eleven digits plus a trailing space have length 12, so they pass the
                // length check and reach the validator as eleven digits.
                if (!aadharnumedittext.getText().toString().isEmpty() && aadharnumedittext.getText().length() == 12 && Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    getBeneficiaryData();
                } else if (aadharnumedittext.getText().toString().isEmpty()) {
                    // Each failure branch shows its own fixed alert message.
                    utility.showErrorAlert(JVDSearchByAadharActivity.this, "మదర్  ఆధార్ నెంబర్ నమోదు చేయండి ");
                } else if (aadharnumedittext.getText().length() != 12) {
                    utility.showErrorAlert(JVDSearchByAadharActivity.this, " చెల్లుబాటు అయ్యే మదర్  ఆధార్ నెంబర్ నమోదు చేయండి");
                } else if (!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    utility.showErrorAlert(JVDSearchByAadharActivity.this, "చెల్లుబాటు అయ్యే మదర్  ఆధార్ సంఖ్యను నమోదు చేయండి");
                }

                break;


            default:
                break;

        }
    }

    public void getBeneficiaryData() {
        // The progress dialog is shown before the connectivity check, and every path below hides
        // it again: success, false status, JSON error, Volley error and no network.
        utility.ShowProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetMemListUiD_JVDtwo;
        // If encryption throws, the exception is only logged, so the request is still sent with
        // Key but without UIDA.
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("UIDA", encrypt(aadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" +  url);
        // With no connectivity, the dialog is hidden and only a log line is written, so no alert
        // reaches the user.
        if (Utility.isInternetConnection(JVDSearchByAadharActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("searchresponse", "response===> " + response);
                            try {

                                // The dialog is hidden first so it is gone before this screen
                                // navigates away.
                                utility.HideProgressDialog();
                                JSONObject obj = new JSONObject(response.toString());
                                boolean status = obj.getBoolean("status");

                                if (status) {
                                    // Data arrives as a JSON string and is parsed a second time
                                    // into an array. If the array is empty, js.get(0) throws
                                    // JSONException, and the catch below shows that as an alert.
                                    String Data = obj.getString("Data");
                                    js = new JSONArray(Data.toString());
                                    loadExistingData((JSONObject) js.get(0));

                                } else {
                                    // Clears the input so the next search starts from an empty
                                    // field.
                                    aadharnumedittext.setText("");
                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg","Msg---->>"+ Msg);
                                    utility.showErrorAlert(JVDSearchByAadharActivity.this, Msg);
                                    utility.HideProgressDialog();
                                }

                            } catch (JSONException e) {
                                utility.showErrorAlert(JVDSearchByAadharActivity.this, e.toString());
                                utility.HideProgressDialog();
                                Log.e("progcatch", "progcatch===> " + "prog");
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every Volley failure, including a timeout, produces the same generic alert.
                    utility.showErrorAlert(JVDSearchByAadharActivity.this, "Server Error .. Please try again after some time");
                    utility.HideProgressDialog();
                    Log.e("error", "error--> " + error);
                }
            });

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(JVDSearchByAadharActivity.this);
            }
            // This is the initial per-attempt timeout; DefaultRetryPolicy multiplies it by the
            // backoff factor on each retry.
            int socketTimeout = 1000 * 60 * 30;// 30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Copies server field names onto the extra names passed to the details screen. optString
     * returns an empty string for a missing key, so an absent field becomes an empty extra rather
     * than an error. clusterid is fixed at "0", and "search" marks that the details screen was
     * reached through this search path.
     */
    private void loadExistingData(JSONObject response) {
        Intent inten = new Intent(JVDSearchByAadharActivity.this, JVDBeneficiaryDetailsMarch2022Activity.class);
        inten.putExtra("StdId", response.optString("UIDA"));
        inten.putExtra("StdName", response.optString("Member_NAME"));
        inten.putExtra("clusterid", "0");
        inten.putExtra("secid", sec_code);
        inten.putExtra("AccNo", response.optString("Acc_Num"));
        inten.putExtra("Ifsc", response.optString("Bank_IFSC"));
        inten.putExtra("PayStatus", response.optString("payment_status"));
        inten.putExtra("Remarks", response.optString("status_remarks"));
        inten.putExtra("MomUid", response.optString("mother_uid"));
        inten.putExtra("MomName", response.optString("ben_name"));
        inten.putExtra("Received_Amount", response.optString("amount"));
        inten.putExtra("payment_type", response.optString("payment_type"));
        inten.putExtra("search", "search");
        // Requires that this screen was started with extras: getExtras() is dereferenced directly,
        // and the home screen supplies the "activity" label that is forwarded here.
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));

        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();

        Log.e("Aadharnumber", "Aadharnumber-->" + response.optString("UIDA"));

    }

}
