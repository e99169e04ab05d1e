/*
 * Searches for a beneficiary's interest-reimbursed record by Aadhaar number and opens the details
 * screen for the first match. onCreate loads the volunteer details map from preferences and wires
 * the submit tile. onClick validates the entry before calling getBeneficiaryData.
 * getBeneficiaryData AES-encrypts the number through the two encrypt methods and posts it as JSON
 * through a lazily created Volley queue. On a true status, the parsed Data array is stored in js
 * and loadExistingData forwards it. The starting Intent must carry an "activity" extra, because
 * loadExistingData reads it, and onDestroy stops the queue.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Intrest;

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

import java.io.Serializable;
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

public class JaganannaThoduIntrestSearchActivity extends AppCompatActivity implements View.OnClickListener{
    EditText aadharnumedittext;
    LinearLayout submitlayout;
    Textview versiontxt, subtitle;
    Toolbar toolbar;
    Utility utility;
    /**
     * Holds the parsed Data array between the response callback and loadExistingData, which
     * forwards the whole array as text rather than only the record it receives.
     */
    JSONArray js;
    String mnd_id, sec_code, EntryUser,dis_id,VOLUNTEER_UIA;
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jagananna_thodu_intrest_search);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        subtitle.setText("Search By Aadhar[Interest Reimbursed]");
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        submitlayout = findViewById(R.id.submitlayout);
        aadharnumedittext = findViewById(R.id.aadharnumedittext);
        // Masks the typed Aadhaar digits on screen through the project's custom transformation
        // method.
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility = new Utility();
        pref = new SharedPreferenceManager(this);
        // If the map is null, every field stays null, and the secid extra later sent to the
        // details screen is null.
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
     * Builds a fixed 16-byte AES key from the string: a 20-byte key keeps only its first 16 bytes,
     * and a 10-byte key fills bytes 0–9, leaving bytes 10–15 as zero.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key
                .getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encrypt a string, using the key bytes as both key and initial vector.
     *
     * @param plainText is a string to encrypt
     * @return return an encrypted string
     */
    public String encrypt(final String plainText,String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {

        final byte[] plainTextbytes = plainText
                .getBytes(ConfigUrl.characterEncoding);
        final byte[] keyBytes = getKeyBytes(key);
        // Base64.DEFAULT wraps its output with line breaks, including a trailing newline, and that
        // text is sent unchanged as Uid_Num.
        return Base64.encodeToString(encrypt(plainTextbytes,
                keyBytes, keyBytes), Base64.DEFAULT);

    }

    /**
     * Encrypt byte array.
     *
     * @param plainTextBytes    bytes to encrypt
     * @param key               key to use in encryption
     * @return return encrypted bytes
     */
    public byte[] encrypt(final byte[] plainTextBytes,
                          final byte[] key, final byte[] initialVector)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        // A new Cipher is created on every call, so no cipher state is shared between searches;
        // the transformation and algorithm names come from ConfigUrl.
        final Cipher cipher = Cipher
                .getInstance(ConfigUrl.cipherTransformation);
        final SecretKeySpec secretKey = new SecretKeySpec(key,
                ConfigUrl.aesEncryptionAlgorithm);
        final IvParameterSpec ivParameterSpec = new IvParameterSpec(
                initialVector);
        // The IV array must have the length the cipher mode expects, which getKeyBytes fixes at 16
        // bytes; otherwise init throws InvalidAlgorithmParameterException.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
        return cipher.doFinal(plainTextBytes);
    }

    @Override
    public void onBackPressed() {
        // Reopens the menu screen, which finished itself when it launched this one.
        Intent intent=new Intent(this, HomeJaganannaThoduPhase3IntrestActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The queue is null when no search was sent; stop() halts its dispatcher threads so no
        // queued request is processed after the screen is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitlayout:
                // The success branch needs non-empty text of exactly 12 characters that also
                // passes Utility.validateAadharNumber; otherwise the else-if chain shows the alert
                // for the first check that fails, so "12345" gets the length alert. The length
                // check counts the untrimmed text, while the validator receives the trimmed text.
                if (!aadharnumedittext.getText().toString().isEmpty() && aadharnumedittext.getText().length() == 12 && Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    getBeneficiaryData();
                } else if (aadharnumedittext.getText().toString().isEmpty()) {
                    utility.showErrorAlert(this, "\u0c06\u0c27\u0c3e\u0c30\u0c4d \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f ");
                } else if (aadharnumedittext.getText().length() != 12) {
                    utility.showErrorAlert(this, " \u0c1a\u0c46\u0c32\u0c4d\u0c32\u0c41\u0c2c\u0c3e\u0c1f\u0c41 \u0c05\u0c2f\u0c4d\u0c2f\u0c47 \u0c06\u0c27\u0c3e\u0c30\u0c4d \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");
                } else if (!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    utility.showErrorAlert(this, "\u0c1a\u0c46\u0c32\u0c4d\u0c32\u0c41\u0c2c\u0c3e\u0c1f\u0c41 \u0c05\u0c2f\u0c4d\u0c2f\u0c47 \u0c06\u0c27\u0c3e\u0c30\u0c4d \u0c38\u0c02\u0c16\u0c4d\u0c2f\u0c28\u0c41 \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");
                }
                break;
        }
    }

    public void getBeneficiaryData() {
        // Every later path hides this dialog: the response handler, the error handler, and the
        // no-network branch.
        utility.ShowProgressDialog(this);
        String url = "";
        JSONObject jsonObject = new JSONObject();
        url = ConfigUrl.SearchReimbursedData;
        try {
            jsonObject.put("Key",ConfigUrl.Key);
            // If encryption throws, the exception is only printed: Uid_Num is left out and the
            // request is still sent with just the Key field.
            jsonObject.put("Uid_Num", encrypt(aadharnumedittext.getText().toString().trim(),ConfigUrl.DEFALUT_KEY1));
        } catch (Exception e){
            e.printStackTrace();
        }
        // The request body carries the service key, so only its field names are logged
        Log.e("jsonObjectsearch","jsonObjectsearch-->"+jsonObject.names());
        Log.e("url","url-->"+url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // optBoolean is used here so that logging cannot throw when "status" is
                    // missing.
                    Log.e("searchresponse", "response===> " + response.optBoolean("status"));
                    try {
                        utility.HideProgressDialog();
                        JSONObject obj = new JSONObject(response.toString());
                        // getBoolean throws JSONException when "status" is absent or not boolean,
                        // which sends control to the catch block and shows the exception text.
                        boolean status = obj.getBoolean("status");
                        if (status == true){
                            // Data arrives as a string holding JSON array text and is parsed a
                            // second time; an empty array makes js.get(0) throw, which also lands
                            // in the catch block.
                            String Data = obj.getString("Data");
                            js = new JSONArray(Data.toString());
                            loadExistingData((JSONObject) js.get(0));
                        } else {
                            // On a false status, the entry is cleared so the user must retype it,
                            // and the server's Msg is shown as the alert.
                            aadharnumedittext.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg","Msg---->>"+Msg);
                            utility.showErrorAlert(JaganannaThoduIntrestSearchActivity.this,Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> " + "prog");
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(JaganannaThoduIntrestSearchActivity.this,e.toString());
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> " + "prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.showErrorAlert(JaganannaThoduIntrestSearchActivity.this, "Server Error .. Please try again after some time");
                    utility.HideProgressDialog();
                    Log.e("error", "error--> " + error);
                }
            });
            // The queue is created on the first search and reused for repeat searches until
            // onDestroy stops it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            // Volley timeouts are in milliseconds, so 1800000 × 1 is a 30-minute first-attempt
            // timeout, lengthened on each retry by the default backoff multiplier.
            int socketTimeout = 1800000 * 1;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            // Without a network connection, the user sees no alert; the dialog is simply hidden
            // and the case is logged.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }

    }

    /**
     * Sends the details screen the full result array as text, the first record's UIDA as
     * Householdid, a fixed "NA" cluster id, the stored secretariat code, and a "search" marker. It
     * then finishes this screen, so a new search means reopening it.
     */
    private void loadExistingData(JSONObject response) {
        Intent inten = new Intent(JaganannaThoduIntrestSearchActivity.this,JaganannaThoduIntrestDetailsActivity.class);
        inten.putExtra("array", (Serializable) js.toString());
        inten.putExtra("Householdid", response.optString("UIDA"));
        inten.putExtra("clusterid", "NA");
        inten.putExtra("secid", sec_code);
        // getExtras() is dereferenced without a check, so this screen must be started with extras,
        // as the menu screen does.
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        inten.putExtra("search", "search");
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
        // Logs only whether UIDA was present, not the number itself.
        Log.e("Aadharnumber", "Aadharnumber-->" + response.has("UIDA"));
    }
}
