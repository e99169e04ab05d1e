/*
 * Takes a beneficiary's 12-digit Aadhaar number, checks it on the device, encrypts it with the
 * cipher settings from ConfigUrl, and posts it to the search endpoint with the service key and
 * scheme id 7. onClick validates the input and calls getBeneficiaryData. That method builds the
 * request body, shows a progress dialog and queues the request on a Volley queue created on first
 * use. The response handler either opens FHPDetailsActivity through loadExistingData with the
 * first record, or shows the server's message. The launching intent must carry the "activity" and
 * "search" extras, because onCreate and loadExistingData read them from getExtras().
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.FreeHoldPattas;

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

public class FHPSearchAadharActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle;
    Utility utility;
    LinearLayout submitlayout, studentlayout, motherlayout, studentidlayout;
    EditText aadharnumedittext;
    HashMap<String, String> map;
    String mnd_id, VOLUNTEER_UIA, EntryUser, dis_id;
    String sec_code;
    /**
     * Holds the parsed Data array of the last successful search; only its first element is used.
     */
    JSONArray js;
    Textview versiontxt;
    /**
     * Created on the first search and reused for every later search from this activity.
     */
    RequestQueue requestQueue;

    SharedPreferenceManager pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhuhaku_search_aadhar);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        subtitle.setText("Search [ " + getIntent().getExtras().getString("activity") + " ] ");
        PackageInfo pInfo = null;
        String version = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " +version);


        submitlayout = findViewById(R.id.submitlayout);
        aadharnumedittext = findViewById(R.id.aadharnumedittext);
        // Masks the digits as they are typed, using the app's own transformation method from
        // Utility.
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility = new Utility();
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            // Here EntryUser holds the stored Mobile value, whereas FHPHomeActivity reads
            // VOLUNTEER_UIA into its EntryUser.
            EntryUser = map.get("Mobile");
            VOLUNTEER_UIA = map.get("VOLUNTEER_UIA");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + sec_code);
        }
        submitlayout.setOnClickListener(this);
    }

    private byte[] getKeyBytes(
            String key) throws UnsupportedEncodingException {
        // The result is always 16 bytes. A 20-byte key keeps its first 16 bytes. A 10-byte key
        // fills positions 0 to 9 and leaves 10 to 15 as zero.
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // Turns the text into bytes with ConfigUrl's character encoding and derives the 16-byte
        // array from the key. It then returns the cipher output as Base64; Base64.DEFAULT wraps
        // long output with line breaks and ends it with a newline.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    public byte[] encrypt(
            byte[] plainTextBytes, byte[] keyBytes,
            byte[] ivBytes) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The transformation and key algorithm come from ConfigUrl, and the key and IV bytes come
        // from the caller. doFinal processes the whole input in one call, and any setup or cipher
        // failure is thrown to the caller.
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec keyFromPassword = new SecretKeySpec(keyBytes, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keyFromPassword, ivParameterSpec);
        byte[] encrypted = cipher.doFinal(plainTextBytes);
        return encrypted;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitlayout:

                // All three checks must pass before any network call is made. The length test
                // counts the raw characters, while validateAadharNumber gets the trimmed text.
                if (!aadharnumedittext.getText().toString().isEmpty() && aadharnumedittext.getText().length() == 12 &&
                        Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    getBeneficiaryData();
                } else {
                    // The alerts are tried in order. Empty text gives the first message. A length
                    // other than 12, for example 5 digits, gives the second. Twelve characters
                    // that fail validateAadharNumber give the third.
                    if(aadharnumedittext.getText().toString().isEmpty()){
                        utility.showErrorAlert(this,"\u0C32\u0C2C\u0C4D\u0C27\u0C3F\u0C26\u0C3E\u0C30\u0C41\u0C28\u0C3F \u0C06\u0C27\u0C3E\u0C30\u0C4D \u0C28\u0C46\u0C02\u0C2C\u0C30\u0C4D \u0C28\u0C2E\u0C4B\u0C26\u0C41 \u0C1A\u0C47\u0C2F\u0C02\u0C21\u0C3F ");

                    } else if(aadharnumedittext.getText().length() != 12){
                        utility.showErrorAlert(this, " \u0C1A\u0C46\u0C32\u0C4D\u0C32\u0C41\u0C2C\u0C3E\u0C1F\u0C41 \u0C05\u0C2F\u0C4D\u0C2F\u0C47 \u0C32\u0C2C\u0C4D\u0C27\u0C3F\u0C26\u0C3E\u0C30\u0C41\u0C28\u0C3F \u0C06\u0C27\u0C3E\u0C30\u0C4D \u0C28\u0C46\u0C02\u0C2C\u0C30\u0C4D \u0C28\u0C2E\u0C4B\u0C26\u0C41 \u0C1A\u0C47\u0C2F\u0C02\u0C21\u0C3F");
                    } else if (!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())){
                        utility.showErrorAlert(FHPSearchAadharActivity.this,"\u0C1A\u0C46\u0C32\u0C4D\u0C32\u0C41\u0C2C\u0C3E\u0C1F\u0C41 \u0C05\u0C2F\u0C4D\u0C2F\u0C47 \u0C32\u0C2C\u0C4D\u0C27\u0C3F\u0C26\u0C3E\u0C30\u0C41\u0C28\u0C3F \u0C06\u0C27\u0C3E\u0C30\u0C4D \u0C38\u0C02\u0C16\u0C4D\u0C2F\u0C28\u0C41 \u0C28\u0C2E\u0C4B\u0C26\u0C41 \u0C1A\u0C47\u0C2F\u0C02\u0C21\u0C3F");
                    }

                }
                break;
        }
    }

    public void getBeneficiaryData() {

        utility.ShowProgressDialog(FHPSearchAadharActivity.this);

        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // The number is sent only in encrypted Base64 form under UIDA, using the fixed key
            // from ConfigUrl.
            jsonObject.put("UIDA", encrypt(aadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
            jsonObject.put("schemeid", "7");

            url = ConfigUrl.BOR_Search_BYUid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request body carries the service key, so only the scheme id is logged
        Log.e("jsonObjectsearch", "jsonObjectsearch-->" + jsonObject.optString("schemeid"));
        Log.e("url", "url-->" + url);

        // With no connection, the dialog is dismissed and only a log line is written; no request
        // is queued.
        if (Utility.isInternetConnection(FHPSearchAadharActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("searchresponse", "response===> " + response.optBoolean("status"));
                            try {
                                utility.HideProgressDialog();
                                // A missing or non-boolean status, or a missing Data or Msg key,
                                // raises a JSONException, which the catch below handles.
                                JSONObject obj = new JSONObject(response.toString());
                                boolean status = obj.getBoolean("status");
                                if (status == true) {
                                    // Data is read as a string and parsed again, so it may arrive
                                    // either as a JSON array or as text holding one. An empty
                                    // array makes get(0) throw, which ends in the catch.
                                    String Data = obj.getString("Data");
                                    js = new JSONArray(Data.toString());
                                    loadExistingData((JSONObject) js.get(0));

                                } else {
                                    // On a false status, the typed number is cleared so the user
                                    // enters it again, and the server's Msg is shown in an alert.
                                    aadharnumedittext.setText("");
                                    String Msg = obj.getString("Msg");

                                    Log.e("Msg", "Msg---->>" + Msg);
                                    utility.showErrorAlert(FHPSearchAadharActivity.this, Msg);
                                    utility.HideProgressDialog();
                                }

                            } catch (JSONException e) {
                                // Parse failures show the exception text in an alert and close the
                                // progress dialog.
                                utility.showErrorAlert(FHPSearchAadharActivity.this, e.toString());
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
                    // Volley errors are told apart by the class name in their string form, such as
                    // NoConnectionError, ServerError or TimeoutError; any other error gets the
                    // generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(FHPSearchAadharActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(FHPSearchAadharActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(FHPSearchAadharActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(FHPSearchAadharActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(FHPSearchAadharActivity.this);
            }
            // The timeout is 1,800,000 ms, with one retry and a multiplier of 1. Volley gives the
            // first attempt 30 minutes and the retry 60 minutes, because each retry adds the
            // current timeout times the multiplier.
            int socketTimeout = 1800000;// 30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");

        }
    }

    private void loadExistingData(JSONObject response) {
        // Copies the record's fields into the extras that FHPDetailsActivity receives; optString
        // gives an empty string for any missing field.
        Intent inten = new Intent(FHPSearchAadharActivity.this, FHPDetailsActivity.class);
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
        // The search mode and title received from FHPHomeActivity are passed on unchanged to the
        // details screen.
        inten.putExtra("search", getIntent().getExtras().getString("search"));
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // This screen is finished, so it does not sit on the back stack behind the details screen.
        finish();
        Log.e("Aadharnumber", "Aadharnumber-->" + response.optString("UIDA"));
    }



    @Override
    public void onBackPressed() {
        // Back starts a new FHPHomeActivity, because FHPHomeActivity finished itself when it
        // opened this screen.
        Intent intent = new Intent(FHPSearchAadharActivity.this, FHPHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
