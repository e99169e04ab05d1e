/*
 * Looks up one beneficiary's payment acknowledgement by Aadhaar number and forwards the first
 * matching record to the details screen. A tap on the submit layout validates the 12-digit input
 * and then calls getBeneficiaryData. That method encrypts the number with AES through the two
 * encrypt overloads, POSTs it with Volley, and passes the first element of the returned Data array
 * to loadExistingData. loadExistingData copies the record into intent extras and finishes this
 * screen. The progress dialog shown at the start of a search is hidden on each outcome. The shared
 * request queue is created on first use and stopped in onDestroy.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ack23_24;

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

public class MkBaACK_23_24_SearchAadharActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout motherlayout, studentlayout, submitlayout;
    LinearLayout studentidlayout;
    EditText aadharnumedittext;
    Utility utility;
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    /**
     * These are filled from the stored volunteer details only when that map exists, and stay null
     * otherwise.
     */
    String dis_id, mnd_id, EntryUser, sec_code, VOLUNTEER_UIA;
    String searchBy = "Mother";
    String AadhaarType = "1";
    /**
     * Holds the Data array parsed from the most recent successful response; only its first element
     * is used.
     */
    JSONArray js;
    /**
     * Created lazily by the first search and reused by later ones; onDestroy stops it and sets it
     * back to null.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkb_serach_by_aadhar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        subtitle.setText("Search-Acknowledgement[ Matsyakara Bharosa 23-24 ]");


        // If the package lookup fails, version stays null and the label reads "Ver - null".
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
        // Masks the typed digits on screen with Utility's custom transformation; getText still
        // returns the real digits.
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility = new Utility();

        pref = new SharedPreferenceManager(MkBaACK_23_24_SearchAadharActivity.this);
        map = pref.getvolunteerdetails();
        // The map is null when no volunteer details were saved, so every field read inside this
        // block stays null.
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
     * Builds a fixed 16-byte AES key from the string: it copies min(length, 16) bytes and leaves
     * the rest as zero. For example, a 10-byte key fills bytes 0–9 and leaves 10–15 at zero, while
     * a 20-byte key is cut to its first 16 bytes.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {

        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;

    }

    /**
     * Encodes the text in ConfigUrl.characterEncoding and derives 16 bytes from the key. Those
     * same bytes serve as both key and initial vector. The cipher output is returned as Base64
     * with DEFAULT flags, which adds line breaks, including one at the end.
     */
    public String encrypt(String plainText, String key)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The transformation and algorithm names come from ConfigUrl. cipher.init throws
     * InvalidAlgorithmParameterException if the vector length does not fit the mode; the 16 bytes
     * from getKeyBytes match the AES block size.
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

    @Override
    public void onBackPressed() {
        // Back opens the acknowledgement home screen explicitly, because home finished itself when
        // it launched this screen.
        Intent intent = new Intent(MkBaACK_23_24_SearchAadharActivity.this, MkBaHomeAck23_24Activity.class);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
        return;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so no queued request is processed after the
        // activity is gone. Nulling it lets a later search build a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.submitlayout:

                // The checks run in order. Empty input gets the first alert. Any length other than
                // 12 gets the second. A 12-character value that fails Utility.validateAadharNumber
                // gets the third. The length check uses the untrimmed text, while validation uses
                // the trimmed text.
                if (!aadharnumedittext.getText().toString().isEmpty() && aadharnumedittext.getText().length() == 12 && Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {


                    getBeneficiaryData();

                } else if (aadharnumedittext.getText().toString().isEmpty()) {
                    utility.showErrorAlert(MkBaACK_23_24_SearchAadharActivity.this, "ఆధార్ నెంబర్ నమోదు చేయండి  ");
                } else if (aadharnumedittext.getText().length() != 12) {
                    utility.showErrorAlert(MkBaACK_23_24_SearchAadharActivity.this, " చెల్లుబాటు అయ్యే ఆధార్ నెంబర్ నమోదు చేయండి");
                } else if (!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    utility.showErrorAlert(MkBaACK_23_24_SearchAadharActivity.this, "చెల్లుబాటు అయ్యే ఆధార్ సంఖ్యను నమోదు చేయండి");
                }
                break;
        }
    }


    public void getBeneficiaryData() {

        // Each outcome below hides this dialog: a parsed response, the JSON catch, the error
        // listener, and the no-network branch.
        utility.ShowProgressDialog(MkBaACK_23_24_SearchAadharActivity.this);

        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // Only the Aadhaar number is encrypted; Key and the fixed schemeid 21 are sent as
            // plain values.
            jsonObject.put("UIDA", encrypt(aadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));

            jsonObject.put("schemeid", "21");

            url = ConfigUrl.BOR_Search_BYUid;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("url", "url-->" + url);

        // When there is no connection, the dialog is hidden and a log line written; the user sees
        // no message.
        if (Utility.isInternetConnection(MkBaACK_23_24_SearchAadharActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            Log.e("searchresponse", "response received");


                            try {


                                utility.HideProgressDialog();


                                // The response is serialized and parsed again, so a missing status
                                // or Data key throws JSONException into the catch below.
                                JSONObject obj = new JSONObject(response.toString());
                                boolean status = obj.getBoolean("status");
                                if (status) {
                                    String Data = obj.getString("Data");
                                    // Data arrives as a string holding a JSON array, so it is
                                    // parsed a second time. If the array is empty, get(0) throws
                                    // JSONException and the catch shows it as an alert.
                                    js = new JSONArray(Data.toString());

                                    loadExistingData((JSONObject) js.get(0));


                                } else {

                                    // On a false status the input is cleared, and the server's Msg
                                    // text is shown in an alert.
                                    aadharnumedittext.setText("");
                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg", "Msg---->>" + Msg);

                                    utility.showErrorAlert(MkBaACK_23_24_SearchAadharActivity.this, Msg);
                                    utility.HideProgressDialog();
                                }

                            } catch (JSONException e) {
                                utility.showErrorAlert(MkBaACK_23_24_SearchAadharActivity.this, e.toString());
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
                    // The error is matched by the Volley class name in its text, and the first
                    // match wins. ServerError covers HTTP error status responses.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(MkBaACK_23_24_SearchAadharActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(MkBaACK_23_24_SearchAadharActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(MkBaACK_23_24_SearchAadharActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MkBaACK_23_24_SearchAadharActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }


                }
            });

            // Each attempt waits 1,800,000 ms (30 minutes). With one retry and a backoff
            // multiplier of 1.0, Volley adds timeout × 1.0, so the retry waits 3,600,000 ms. A
            // failing call can therefore take about 90 minutes before the error listener runs.
            final int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);

            // request add
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(MkBaACK_23_24_SearchAadharActivity.this);
            }
            requestQueue.add(jsonObjectRequest);

            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * optString returns an empty string for any missing key, so every extra is set even when
     * fields are absent. The extra names differ from the JSON keys; for example, StdId carries
     * AADHAR and paystatus carries Stat. getIntent().getExtras() needs the launching intent to
     * carry extras, and the home screen supplies "activity".
     */
    private void loadExistingData(JSONObject response) {


        Intent inten = new Intent(MkBaACK_23_24_SearchAadharActivity.this, MkBaAck_23_24_DetailsActivity.class);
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
        inten.putExtra("search", "search");
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));

        // This screen finishes after launching details, so it is not left on the back stack.
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
        Log.e("Aadharnumber", "Aadharnumber-->" + response.optString("UIDA"));
    }

}
