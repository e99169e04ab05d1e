/*
 * Screen that takes a beneficiary Aadhaar number, checks it locally, encrypts it and posts it as
 * JSON to the ConfigUrl.BOR_Search_BYUid service through Volley. When the service reports success,
 * the first returned record is handed to NethanaAckDetailsActivity and this screen finishes.
 * Volunteer details are read from SharedPreferenceManager in onCreate. The only shared mutable
 * state is the lazily created requestQueue, which onDestroy stops, and js, which holds the last
 * parsed result array.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Sep_22;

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
import java.security.spec.AlgorithmParameterSpec;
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
 * Acts as its own click listener, so onClick is reached only through the submitlayout registration
 * made in onCreate.
 */
public class NethanaACKSearchAadharActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview versiontxt,subtitle;
    LinearLayout motherlayout,studentlayout,studentidlayout,submitlayout;
    EditText aadharnumedittext;
    String searchBy = "Mother",AadhaarType="1";
    Utility utility;
    /**
     * Filled from the stored volunteer map in onCreate; all stay null when that map is null.
     */
    String dis_id, mnd_id, sec_code, EntryUser,VOLUNTEER_UIA;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    /**
     * Holds the array parsed from the "Data" field of the latest successful response.
     */
    JSONArray js;
    /**
     * Created on the first search and reused for later ones, so repeated submits share one queue
     * that onDestroy stops.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkb_serach_by_aadhar);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt=toolbar.findViewById(R.id.versiontxt);
        subtitle.setText("Search-Acknowledgement[ Nethana Nestham ]");
        // Stays null if the package lookup fails, in which case the toolbar shows "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        submitlayout = findViewById(R.id.submitlayout);
        aadharnumedittext = findViewById(R.id.aadharnumedittext);
        // Masks the digits on screen with Utility's transformation method; getText still returns
        // the real digits used by validation and encryption.
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());

        utility = new Utility();

        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();

        // Guards the lookups; with no stored volunteer details the fields below are simply left
        // unset.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            EntryUser = map.get("Mobile");
            VOLUNTEER_UIA=map.get("VOLUNTEER_UIA");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + sec_code);
        }

        submitlayout.setOnClickListener(this);
    }

    /**
     * Produces exactly 16 bytes from the key string: a 10-byte key is copied and followed by six
     * zero bytes, while a 20-byte key keeps only its first 16 bytes.
     */
    private byte[] getKeyBytes(String paramKey) throws UnsupportedEncodingException {
        /* The key provided by the client is used to derive the key bytes.
         16-byte is equals to 128-bit.
         */
        byte[] keyBytes = new byte[16];
        /*Gets key bytes from the key sent by the client*/
        byte[] parameterKeyBytes = paramKey.getBytes(ConfigUrl.characterEncoding);
        // Copies keyBytes from parameterBytes
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes; // key bytes which will be used to generate Rjindael key
    }

    // Encrypts the provided plain text using provided key
    public String encrypt(String plainText, String paramKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        /* Convert plain text to bytes Key Passed by the client */
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        // The same 16-byte array is passed below as both the cipher key and the initialization
        // vector.
        byte[] keyBytes = getKeyBytes(paramKey);
        // Passes Init Vector bytes, plain text bytes, key bytes
        return Base64.encodeToString(
                encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    // Passed Init Vector bytes, plain text bytes, key bytes
    public byte[] encrypt(
            byte[] paramValueBytes, byte[] keyBytes, byte[] initialVector)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        final AlgorithmParameterSpec ivParamSpec;

        // The transformation comes from ConfigUrl; it has to accept an IvParameterSpec, otherwise
        // init throws InvalidAlgorithmParameterException.
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation); // this parameter is used to dynamically set the encryption algorithm.
        final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, ConfigUrl.aesEncryptionAlgorithm);
        ivParamSpec = new IvParameterSpec(initialVector);
        // A new Cipher is built and initialised on every call, so calls share no cipher state.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParamSpec);
        return cipher.doFinal(paramValueBytes);
    }


    @Override
    public void onBackPressed() {
        // Opens the acknowledgement home screen explicitly and finishes this one, rather than
        // relying only on the back stack.
        Intent intent = new Intent(this, HomeNethanaAckActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Halts the queue's dispatchers so no further queued search is processed once the screen
        // is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitlayout:
                // The length check counts the raw text, while validateAadharNumber receives the
                // trimmed text.
                if (aadharnumedittext.getText().toString().isEmpty() || aadharnumedittext.getText().length()!=12
                        || !Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    // The first failing check picks the message: empty input gives the first
                    // alert, "12345" gives the length alert, and 12 characters rejected by
                    // validateAadharNumber give the third.
                    if (aadharnumedittext.getText().toString().isEmpty()) {
                        utility.showErrorAlert(this, "\u0c32\u0c2c\u0c4d\u0c27\u0c3f\u0c26\u0c3e\u0c30\u0c41\u0c28\u0c3f \u0c06\u0c27\u0c3e\u0c30\u0c4d \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f ");
                    } else if(aadharnumedittext.getText().length()!=12) {
                        utility.showErrorAlert(this, " \u0c1a\u0c46\u0c32\u0c4d\u0c32\u0c41\u0c2c\u0c3e\u0c1f\u0c41 \u0c05\u0c2f\u0c4d\u0c2f\u0c47 \u0c32\u0c2c\u0c4d\u0c27\u0c3f\u0c26\u0c3e\u0c30\u0c41\u0c28\u0c3f \u0c06\u0c27\u0c3e\u0c30\u0c4d \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");
                    }else if(!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                        utility.showErrorAlert(this, "\u0c1a\u0c46\u0c32\u0c4d\u0c32\u0c41\u0c2c\u0c3e\u0c1f\u0c41 \u0c05\u0c2f\u0c4d\u0c2f\u0c47 \u0c32\u0c2c\u0c4d\u0c27\u0c3f\u0c26\u0c3e\u0c30\u0c41\u0c28\u0c3f \u0c06\u0c27\u0c3e\u0c30\u0c4d \u0c38\u0c02\u0c16\u0c4d\u0c2f\u0c28\u0c41 \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");
                    }
                    break;
                } else {
                    // This is the only path to the network call; every failed check stops at an
                    // alert.
                    getBeneficiaryData();
                }
                break;

        }
    }

    //  Search by Aadhar Service.....
    public void getBeneficiaryData() {
        // The progress dialog opens before the request body is built, and the response, error and
        // offline paths each hide it.
        utility.ShowProgressDialog(this);

        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            //Encryption
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // The trimmed number is encrypted with ConfigUrl.DEFALUT_KEY1, and the Base64 text,
            // including the line break that Base64.DEFAULT appends, is sent as the UIDA value.
            jsonObject.put("UIDA", encrypt(aadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
            // The scheme id is sent as the fixed string "6".
            jsonObject.put("schemeid","6");
            url = ConfigUrl.BOR_Search_BYUid;

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("jsonObjectsearch", "jsonObjectsearch-->" + jsonObject);
        Log.e("url", "url-->" + url);


        // When there is no connection, the dialog is hidden and the event is only logged, with no
        // message shown on screen.
        if (Utility.isInternetConnection(this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("searchresponse", "response===> " + response);
                    try {
                        utility.HideProgressDialog();
                        // Re-parses the response from its string form; a missing "status" key
                        // throws JSONException, which the catch below shows as an alert.
                        JSONObject obj = new JSONObject(response.toString());
                        boolean status = obj.getBoolean("status");
                        if (status) {
                            // "Data" arrives as a string holding JSON array text, so it is parsed
                            // a second time, and only element 0 is used; an empty array throws
                            // JSONException and ends in the catch.
                            String Data= obj.getString("Data");
                            js = new JSONArray(Data.toString());
                            loadExistingData((JSONObject) js.get(0));
                        }
                        else {
                            // On a false status the input is cleared and the server's "Msg" text
                            // is shown.
                            aadharnumedittext.setText("");
                            String Msg=obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(NethanaACKSearchAadharActivity.this, Msg);
                            utility.HideProgressDialog();
                        }

                    } catch (JSONException e) {
                        // The exception text itself is shown to the user.
                        utility.showErrorAlert(NethanaACKSearchAadharActivity.this, e.toString());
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
                    // Matches on the error's string form, which begins with its class name, so for
                    // example a com.android.volley.TimeoutError selects the third message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(NethanaACKSearchAadharActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(NethanaACKSearchAadharActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(NethanaACKSearchAadharActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(NethanaACKSearchAadharActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });


            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            // Gives an initial per-attempt timeout of 1,800,000 ms; Volley's default retry count
            // and backoff multiplier decide any further attempts.
            int socketTimeout = 1800000;// 30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            // The call returns at once; the result arrives later on the listeners above.
            requestQueue.add(jsonObjectRequest);

            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    private void loadExistingData(JSONObject response) {
        // Copies the record fields into extras; optString yields an empty string for any key that
        // is absent from the record.
        Intent inten = new Intent(this, NethanaAckDetailsActivity.class);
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
        // getIntent().getExtras() must be non-null here, so the screen that starts this one has to
        // pass extras for "search" and "activity" to be forwarded.
        inten.putExtra("search", getIntent().getExtras().getString("search"));
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing removes this screen from the back stack, so the details screen does not return
        // to it.
        finish();
        Log.e("Aadharnumber", "Aadharnumber-->" + response.optString("UIDA"));
    }
}
