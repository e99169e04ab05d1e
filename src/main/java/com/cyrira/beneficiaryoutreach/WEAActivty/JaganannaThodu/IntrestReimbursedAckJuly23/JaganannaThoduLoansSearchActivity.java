/*
 * Looks up one beneficiary by a 12-digit Aadhaar number. A tap on submit validates the input,
 * encrypts the number with the cipher settings from ConfigUrl, and posts it with scheme id 22 to
 * the search endpoint through a Volley queue. A true status opens the details screen with the
 * first returned record; a false status shows the server's message. The queue is created on first
 * use, reused for later searches, and stopped in onDestroy.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.IntrestReimbursedAckJuly23;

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

public class JaganannaThoduLoansSearchActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout motherlayout, studentlayout, studentidlayout;
    String searchBy = "Mother";
    String AadhaarType = "1";
    LinearLayout submitlayout;
    String VOLUNTEER_UIA;
    HashMap<String, String> map;
    EditText aadharnumedittext;
    SharedPreferenceManager pref;
    Utility utility;
    String dis_id, mnd_id, EntryUser, sec_code;
    /**
     * Holds the last Data array returned by the server; only its first element is read.
     */
    JSONArray js;
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    /**
     * Created lazily by getBeneficiaryData and cleared in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkb_serach_by_aadhar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);

        subtitle.setText("Search By Aadhar" + "[Interest Reimbursed - July 2023 ]");

        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - " + version);


        submitlayout = findViewById(R.id.submitlayout);
        aadharnumedittext = findViewById(R.id.aadharnumedittext);
        // Masks the typed digits on screen using Utility's transformation.
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());

        utility = new Utility();

        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();

        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            // Here EntryUser comes from the "Mobile" key, whereas the home screen fills it from
            // VOLUNTEER_UIA.
            EntryUser = map.get("Mobile");
            VOLUNTEER_UIA = map.get("VOLUNTEER_UIA");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + sec_code);

        }


        submitlayout.setOnClickListener(this);

    }


    /**
     * Fits the secret to exactly 16 bytes: a longer secret is cut to its first 16 bytes, and a
     * shorter one is copied in and followed by zero bytes. For example, a 10-byte secret fills
     * bytes 0–9 and leaves bytes 10–15 as 0.
     */
    private byte[] getKeyBytes(String secretKeyString) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = secretKeyString.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with ConfigUrl's character set and derives the 16-byte array from the
     * secret. It then encrypts the bytes and returns them as Base64 with DEFAULT flags, which add
     * line breaks to the output.
     */
    public String encrypt(String data, String secretKeyString) throws
            UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {

        byte[] dataInBytes = data.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(secretKeyString);
        return Base64.encodeToString(encrypt(dataInBytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Any unsupported transformation, bad key length or bad IV length surfaces as one of the
     * declared exceptions rather than as a null result.
     */
    public byte[] encrypt(byte[] dataInBytes, byte[] keyBytes, byte[] ivBytes) throws
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec keyS = new SecretKeySpec(keyBytes, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keyS, ivParameterSpec);
        return cipher.doFinal(dataInBytes);
    }

    @Override
    public void onBackPressed() {
        // Relaunches the home screen explicitly, because the home screen finished itself when it
        // opened this one.
        Intent intent = new Intent(this, HomeJaganannaThoduPhase3LoansActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts dispatch of any pending search, so no callbacks arrive for a
        // destroyed screen.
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
                // The checks run in order (non-empty, length exactly 12, then
                // Utility.validateAadharNumber on the trimmed text), and the else-if chain shows
                // only the first failing reason. For example, "12345" is non-empty but has length
                // 5, so it gets the second alert.
                if (!aadharnumedittext.getText().toString().isEmpty() && aadharnumedittext.getText().length() == 12
                        && Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {

                    getBeneficiaryData();
                } else if (aadharnumedittext.getText().toString().isEmpty()) {
                    utility.showErrorAlert(this, "లబ్ధిదారుని ఆధార్ నెంబర్ నమోదు చేయండి ");

                } else if (aadharnumedittext.getText().length() != 12) {
                    utility.showErrorAlert(this, " చెల్లుబాటు అయ్యే లబ్ధిదారుని ఆధార్ నెంబర్ నమోదు చేయండి");

                } else if (!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    utility.showErrorAlert(this, "చెల్లుబాటు అయ్యే లబ్ధిదారుని ఆధార్ సంఖ్యను నమోదు చేయండి");

                }

                break;
        }
    }

    /**
     * Shows a progress dialog first; each outcome path below hides it again.
     */
    public void getBeneficiaryData() {
        utility.ShowProgressDialog(JaganannaThoduLoansSearchActivity.this);
        /*
         * Creating JsonObject
         * */

        JSONObject jsonObject = new JSONObject();
        String url = null;
        // An exception while building the body, including any from encryption, is only printed,
        // and the request still goes ahead.
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);

            jsonObject.put("UIDA", encrypt(aadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
            jsonObject.put("schemeid", "22");
            url = ConfigUrl.BOR_Search_BYUid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);


        // Without a connection the dialog is hidden and the failure is only logged, so the user
        // sees no message.
        if (Utility.isInternetConnection(JaganannaThoduLoansSearchActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("searchresponse", "response received");
                    try {
                        String Data;
                        utility.HideProgressDialog();
                        JSONObject obj = new JSONObject(response.toString());

                        boolean status = obj.getBoolean("status");


                        // Data arrives as a string that holds a JSON array, so it is parsed a
                        // second time. If the array is empty, get(0) throws a JSONException, which
                        // the catch below shows as an alert.
                        if (status) {

                            Data = obj.getString("Data");

                            js = new JSONArray(Data.toString());

                            loadExistingData((JSONObject) js.get(0));
                        } else {
                            // Clears the field so the next attempt starts from empty input, then
                            // shows the server's Msg text.
                            aadharnumedittext.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(JaganannaThoduLoansSearchActivity.this, Msg);
                            utility.HideProgressDialog();
                        }


                    } catch (JSONException e) {
                        utility.showErrorAlert(JaganannaThoduLoansSearchActivity.this, e.toString());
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
                    // The error type is read from the text of error.toString() and checked in
                    // order: no connection, server error, timeout, and then the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(JaganannaThoduLoansSearchActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else {
                        if (error.toString().contains("ServerError")) {
                            Toast.makeText(JaganannaThoduLoansSearchActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                        } else {
                            if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(JaganannaThoduLoansSearchActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(JaganannaThoduLoansSearchActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            });

            // Reuses one queue for repeated searches instead of creating a new one per tap.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(JaganannaThoduLoansSearchActivity.this);
            }

            // 1,800,000 ms is 30 minutes for the first attempt. DefaultRetryPolicy uses the
            // default retry count and grows the timeout by the default backoff multiplier on each
            // retry.
            int socketTimeout = 1800000; // 30 min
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
     * Copies the record's fields into the details screen's extras; optString gives "" for any key
     * the record lacks. The "search" and "activity" extras are taken from the intent that started
     * this screen, which the home screen fills.
     */
    private void loadExistingData(JSONObject optString) {
        Intent inten = new Intent(JaganannaThoduLoansSearchActivity.this, JaganannaThoduLoanDetailsActivity.class);
        inten.putExtra("StdId", optString.optString("AADHAR"));
        inten.putExtra("StdName", optString.optString("BeneficiaryName"));
        inten.putExtra("paystatus", optString.optString("Stat"));
        inten.putExtra("bank", optString.optString("BankName"));
        inten.putExtra("account", optString.optString("ACNumber"));
        inten.putExtra("reason", optString.optString("Reason"));
        inten.putExtra("amount", optString.optString("Amount"));
        inten.putExtra("schemename", optString.optString("Scheme_Name"));
        inten.putExtra("secid", optString.optString("secretariat_code"));
        inten.putExtra("clusterid", optString.optString("cluster_id"));
        inten.putExtra("search", getIntent().getExtras().getString("search"));
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing here means back from the details screen does not return to this search form.
        finish();
        Log.e("Aadharnumber", "Aadharnumber-->" + optString.optString("UIDA"));
    }

}
