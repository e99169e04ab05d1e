/*
 * Takes a 12-digit Aadhaar number, checks it locally, encrypts it and posts it to the scheme's
 * search service, then opens the details screen for the first record returned. onClick validates
 * the input and calls getBeneficiaryData, which builds a JSON body from the scheme key and the
 * Base64 ciphertext produced by encrypt. It sends that body through a Volley queue that is created
 * on first use. The response listener either passes the first element of the returned Data array
 * to loadExistingData, or clears the field and shows the server's message. The URL, keys, charset
 * and cipher settings all come from ConfigUrl, and onDestroy stops the shared queue.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaVasathiDeevena;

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

public class JaganannaVasathiDeevenaSearchByAadharActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    EditText aadharnumedittext;
    Utility utility;
    SharedPreferenceManager pref;
    LinearLayout submitlayout;
    String dis_id, mnd_id, EntryUser, VOLUNTEER_UIA,sec_code;
    Textview versiontxt, subtitle;
    HashMap<String, String> map;
    JSONArray js;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jagananna_vasathi_deevena_search_by_aadhar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        subtitle.setText("Search By Aadhar[Jagananna Vasathi Deevena]");

        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);


        submitlayout = (LinearLayout) findViewById(R.id.submitlayout);
        aadharnumedittext = (com.cyrira.beneficiaryoutreach.Utility.EditText) findViewById(R.id.aadharnumedittext);
        // A transformation method changes only how the text is drawn, so the digits are masked on
        // screen while getText() below still returns the real number.
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility = new Utility();
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // If no details map is returned, sec_code stays null, and that null is what the details
        // screen receives as "secid". sec_code is the only value read here that leaves this
        // screen.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            EntryUser = map.get("Mobile");
            VOLUNTEER_UIA = map.get("VOLUNTEER_UIA");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + sec_code );
        }
        submitlayout.setOnClickListener(this);
    }
    /**
     * Fits the key to exactly 16 bytes. It is encoded with ConfigUrl.characterEncoding and copied
     * into a zero-filled array, so a 10-byte key gets six trailing zero bytes and a 20-byte key
     * loses its last four.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with the configured charset, encrypts it with the fitted key, and
     * Base64-encodes the ciphertext. Base64.DEFAULT wraps long output into lines and ends with a
     * newline, so the string put into the JSON body contains those line breaks.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // The key bytes double as the IV
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Looks up the transformation named in ConfigUrl, binds the key and IV, and encrypts the whole
     * input in one doFinal call. Any failure comes out as one of the declared checked exceptions,
     * which getBeneficiaryData catches together as Exception.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector)
            throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    @Override
    protected void onDestroy() {
        // The queue is created only on the first search, so it can still be null here. Stopping
        // and clearing it keeps queued requests from being dispatched after the screen is
        // destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(JaganannaVasathiDeevenaSearchByAadharActivity.this, HomeJaganannaVasathiDeevenaActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitlayout:

                // Input passes only if it is non-empty, exactly 12 characters long as typed, and
                // accepted by validateAadharNumber after trimming. Otherwise the first failing
                // test picks the alert: empty, then wrong length, then rejected by the validator.
                // For example, "12345" has length 5, so the second alert shows. The length test
                // counts untrimmed text while the validator sees trimmed text.
                if (!aadharnumedittext.getText().toString().isEmpty() && aadharnumedittext.getText().length() == 12
                        && Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    getBeneficiaryData();
                }
                else if (aadharnumedittext.getText().toString().isEmpty()) {
                    utility.showErrorAlert(JaganannaVasathiDeevenaSearchByAadharActivity.this, "మదర్  ఆధార్ నెంబర్ నమోదు చేయండి ");
                  }
                else if (aadharnumedittext.getText().length() != 12) {
                    utility.showErrorAlert(JaganannaVasathiDeevenaSearchByAadharActivity.this, " చెల్లుబాటు అయ్యే మదర్  ఆధార్ నెంబర్ నమోదు చేయండి");
                 }
                else if (!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    utility.showErrorAlert(JaganannaVasathiDeevenaSearchByAadharActivity.this, "చెల్లుబాటు అయ్యే మదర్  ఆధార్ సంఖ్యను నమోదు చేయండి");
                 }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog, then hides it on every path: in both branches of the response
     * listener, in its JSON catch, in the error listener, or at once when there is no connection.
     */
    public void getBeneficiaryData() {
        utility.ShowProgressDialog(JaganannaVasathiDeevenaSearchByAadharActivity.this);

        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.VADE_Search_BYUid;

        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // The number is trimmed before encryption, so the value sent matches the trimmed value
            // that passed validation.
            jsonObject.put("UIDA", encrypt(aadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObjectsearch", "jsonObjectsearch-->" + jsonObject);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("searchresponse", "response===> " + response);
                            try {
                                utility.HideProgressDialog();
                                // Data holds the beneficiary array as a JSON string rather than as
                                // an array, so it is parsed a second time. Only index 0 is used;
                                // an empty array makes get(0) throw a JSONException, which the
                                // catch below turns into an alert.
                                JSONObject obj = new JSONObject(response.toString());
                                boolean status = obj.getBoolean("status");
                                if (status == true) {
                                    String Data = obj.getString("Data");
                                    js = new JSONArray(Data.toString());
                                    loadExistingData((JSONObject) js.get(0));

                                } else {
                                    // A false status clears the input field and shows the server's
                                    // Msg text unchanged.
                                    aadharnumedittext.setText("");
                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg", "Msg---->>" + Msg);
                                    utility.showErrorAlert(JaganannaVasathiDeevenaSearchByAadharActivity.this, Msg);
                                    utility.HideProgressDialog();
                                }
                            } catch (JSONException e) {
                                // Parse failures, including a missing "status" or "Data" key, show
                                // the exception text itself in the alert.
                                utility.showErrorAlert(JaganannaVasathiDeevenaSearchByAadharActivity.this, e.toString());
                                utility.HideProgressDialog();
                                Log.e("progcatch", "progcatch===> prog");
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley failure, whether timeout, connection or HTTP error status, ends
                    // here with one fixed message.
                    utility.showErrorAlert(JaganannaVasathiDeevenaSearchByAadharActivity.this, "Server Error .. Please try again after some time");
                    utility.HideProgressDialog();
                    Log.e("error", "error--> " + error);
                }
            });
            // One queue is kept per screen and reused for later searches until onDestroy stops it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }

            int socketTimeout = 1800000; // 30 minutes
            // A backoff multiplier of 1.0 keeps each retry's timeout at the same 1,800,000 ms
            // instead of growing it, and the retry count is the library default.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f);

            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            // Add the request to the RequestQueue
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Copies the record's fields into extras for the details screen. optString turns any missing
     * key into an empty string, so absent fields arrive as "" rather than failing. clusterid is
     * always "0", search is always "search", and activity is forwarded from the intent that opened
     * this screen.
     */
    private void loadExistingData(JSONObject response) {

        Intent inten = new Intent(JaganannaVasathiDeevenaSearchByAadharActivity.this, JaganannaVasathiDeevenaDetailsActivity.class);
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
                        inten.putExtra("activity",getIntent().getExtras().getString("activity"));

                        startActivity(inten);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                        // finish() only schedules the close, so this log line still runs after the
                        // details screen has been started.
                        Log.e("Aadharnumber", "Aadharnumber-->" + response.has("UIDA"));


    }
}
