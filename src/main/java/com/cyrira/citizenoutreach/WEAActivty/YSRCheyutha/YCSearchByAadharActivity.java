/*
 * Takes an Aadhaar number, checks it locally, and looks up the matching beneficiary on a server
 * for the round named in the "activity" extra. A valid entry is AES-encrypted with a configured
 * key, Base64-encoded, and posted as JSON through one Volley queue that the screen keeps for its
 * lifetime and stops when it is destroyed. A successful reply hands the first record to the
 * details screen as extras and closes this screen, while every failure shows an alert. Volunteer
 * details are read from preferences on creation but are not placed in the request.
 */
package com.cyrira.citizenoutreach.WEAActivty.YSRCheyutha;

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
import com.cyrira.citizenoutreach.R;
import com.cyrira.citizenoutreach.Utility.ConfigUrl;
import com.cyrira.citizenoutreach.Utility.EditText;
import com.cyrira.citizenoutreach.Utility.SharedPreferenceManager;
import com.cyrira.citizenoutreach.Utility.Textview;
import com.cyrira.citizenoutreach.Utility.Utility;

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

public class YCSearchByAadharActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout submitlayout;
    EditText aadharnumedittext;
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    Utility utility;
    SharedPreferenceManager pref;
    HashMap<String,String> map;
    /**
     * These are filled from the stored volunteer details only when that map is non-null; otherwise
     * all five stay null.
     */
    String EntryUser,dis_id, mnd_id, sec_code,VOLUNTEER_UIA;
    JSONArray js;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yc_search_by_aadhar);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle=toolbar.findViewById(R.id.subtitle);
        versiontxt=toolbar.findViewById(R.id.versiontxt);
        subtitle.setText("Search By Aadhar [ "+ getIntent().getExtras().getString("activity")+" ] ");
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        submitlayout=findViewById(R.id.submitlayout);
        aadharnumedittext=(EditText)findViewById(R.id.aadharnumedittext);
        // The transformation changes only how the digits are drawn; the underlying text, which is
        // what gets validated and encrypted, is unchanged.
        aadharnumedittext.setTransformationMethod(
                new Utility.CustomPasswordTransformationMethod());
        utility=new Utility();
        pref = new SharedPreferenceManager(YCSearchByAadharActivity.this);
        map = pref.getvolunteerdetails();
        if (map!=null){
            dis_id= map.get("DISTRICT_CODE");
            mnd_id= map.get("mandal_code");
            sec_code= map.get("SECRETARIAT_CODE");
            EntryUser= map.get("Mobile");
            VOLUNTEER_UIA= map.get("VOLUNTEER_UIA");
            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+sec_code);
        }
        submitlayout.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // The queue is created lazily on the first search, so it may still be null here; stopping
        // it halts its dispatcher threads before the screen goes away.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Builds a fixed 16-byte AES key from the string: bytes past the sixteenth are dropped, and a
     * shorter key is padded with zeros. For example, a 10-byte key fills positions 0–9 and leaves
     * positions 10–15 at zero.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes both the text and the key with the configured character encoding, encrypts the
     * result, and returns it as Base64 text; with Base64.DEFAULT the returned string ends in a
     * newline.
     */
    public String encrypt( final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes( key);
        // the key bytes double as the IV
        return Base64.encodeToString(encrypt(plainTextbytes,keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The algorithm, mode and padding all come from ConfigUrl, so the key and IV lengths must suit
     * that transformation; a wrong length surfaces as InvalidKeyException or
     * InvalidAlgorithmParameterException.
     */
    public byte[] encrypt(final byte[] plainTextBytes,final byte[] key,final byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] encryptedBytes = cipher.doFinal(plainTextBytes);
        return encryptedBytes;
    }

    /**
     * Rebuilds the round menu with the same label, because that menu finished itself when it
     * opened this screen.
     */
    public void onBackPressed() {
        Intent inten = new Intent(YCSearchByAadharActivity.this, HomeYCActivity.class);
        inten.putExtra("activity",getIntent().getExtras().getString("activity"));
        startActivity(inten);
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submitlayout:
                // Three checks run on each submit: the field is not empty, it is exactly 12
                // characters counted before trimming, and Utility.validateAadharNumber passes on
                // the trimmed text. The server is called only if all three pass.
                if ((!aadharnumedittext.getText().toString().isEmpty() && aadharnumedittext.getText().length() == 12) && Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())){
                    getBeneficiaryData();
                } else {
                    // The else-if chain shows one message, for the first check that failed; an
                    // 11-character entry, for example, fails the length test and never reaches the
                    // validation alert.
                    if (aadharnumedittext.getText().toString().isEmpty()){
                        utility.showErrorAlert(YCSearchByAadharActivity.this, "మదర్  ఆధార్ నెంబర్ నమోదు చేయండి ");
                    } else if (aadharnumedittext.getText().length() != 12){
                        utility.showErrorAlert(YCSearchByAadharActivity.this, " చెల్లుబాటు అయ్యే మదర్  ఆధార్ నెంబర్ నమోదు చేయండి");
                    } else if (!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())){
                        utility.showErrorAlert(YCSearchByAadharActivity.this, "చెల్లుబాటు అయ్యే మదర్  ఆధార్ సంఖ్యను నమోదు చేయండి");
                    }
                }
                break;
        }
    }

    public void getBeneficiaryData(){
        // The dialog opens before any other step, so every path below, including the no-network
        // one, has to hide it.
        utility.ShowProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        String url;
        // This is an exact comparison against the label the chooser gives its first tile; any
        // other label, or a null one, uses the default search URL.
        if (getIntent().getExtras().getString("activity")!=null&&getIntent().getExtras().getString("activity").
                equals("YSR Cheyutha  (18-05-2022)".toString().trim())){
            url = ConfigUrl.YSRC2_Search_BYUid;
        } else {
            url = ConfigUrl.YSRC_Search_BYUid;
        }
        // If encryption throws, the error is only printed and the request still goes out, without
        // the UIDA field.
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("UIDA",encrypt(aadharnumedittext.getText().toString().trim(),ConfigUrl.DEFALUT_KEY1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url","url-->" + url);
        if (Utility.isInternetConnection(YCSearchByAadharActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("searchresponse", "response received");
                            String Data, Msg;
                            try {
                                // The dialog is hidden first, so every parse outcome leaves it
                                // closed.
                                utility.HideProgressDialog();
                                JSONObject obj = new JSONObject(response.toString());
                                boolean status=obj.getBoolean("status");
                                // On success, Data holds a JSON array as a string and only its
                                // first record is used. An empty array makes get(0) throw, which
                                // lands in the catch and shows the exception text.
                                if(status) {
                                    Data = obj.getString("Data");
                                    js = new JSONArray(Data.toString());
                                    loadExistingData((JSONObject) js.get(0));
                                } else {
                                    // A failure clears the entry so the number must be typed
                                    // again, then shows the server's Msg.
                                    aadharnumedittext.setText("");
                                    Msg = obj.getString("Msg");
                                    Log.e("Msg", "Msg---->>" + Msg);
                                    utility.showErrorAlert(YCSearchByAadharActivity.this, Msg);
                                    utility.HideProgressDialog();
                                }
                            } catch (JSONException e) {
                                utility.showErrorAlert(YCSearchByAadharActivity.this,e.toString());
                                utility.HideProgressDialog();
                                Log.e("progcatch", "progcatch===> prog");
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.showErrorAlert(YCSearchByAadharActivity.this,
                            "Server Error .. Please try again after some time");
                    utility.HideProgressDialog();
                    Log.e("error", "error--> " + error);
                }
            });
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            // 1800000 ms is thirty minutes per attempt, before Volley's default retry count and
            // backoff multiplier apply.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            // Without a connection the dialog is closed, and nothing is shown to the user beyond
            // the log line.
            utility.HideProgressDialog();
            Log.e("No Network","No Network-->");
        }
    }

    /**
     * optString returns an empty string for any missing key, so absent fields reach the details
     * screen as empty text instead of failing. The amount is a fixed value rather than one read
     * from the reply, and the "search" extra marks that the details screen was reached from this
     * search.
     */
    private void loadExistingData(JSONObject response) {
        Intent inten = new Intent(YCSearchByAadharActivity.this, YCDetailsActivity.class);
        inten.putExtra("aadhaar",response.optString("AadharNumber"));
        inten.putExtra("name",response.optString("BeneficiaryName".trim()));
        inten.putExtra("clusterid",response.optString("CLUSTERID".trim()));
        inten.putExtra("secid",response.optString("SecCode".trim()));
        inten.putExtra("bankname",response.optString("BankName"));
        inten.putExtra("account",response.optString("AccountNumber".trim()));
        inten.putExtra("utr",response.optString("UTR".trim()));
        inten.putExtra("remarks",response.optString("Remarks".trim()));
        inten.putExtra("status",response.optString("Status".trim()));
        inten.putExtra("amount","18750");
        inten.putExtra("search","search");
        inten.putExtra("activity",getIntent().getExtras().getString("activity"));
        startActivity(inten);
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }
}
