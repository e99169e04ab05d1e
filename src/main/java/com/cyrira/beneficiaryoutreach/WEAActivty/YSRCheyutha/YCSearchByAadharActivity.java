/*
 * Lets a user enter a 12-digit Aadhaar number, checks it, and looks the beneficiary up on a
 * server. The number is AES-encrypted with a key from ConfigUrl, Base64-encoded and POSTed through
 * Volley together with a fixed scheme id. On a true status, the first record of the returned Data
 * array goes as intent extras to the eKYC details screen. Otherwise the server message is shown
 * and the field is cleared. The launching intent must carry an "activity" extra, because the
 * subtitle, the back navigation and the next screen all read it through getExtras().
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc.HomeYCEkycActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc.YCEkycDetailsActivity;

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

/**
 * The activity is its own click listener, and onClick only acts on the submit layout's id.
 */
public class YCSearchByAadharActivity extends AppCompatActivity implements View.OnClickListener{


    private Toolbar toolbar;
    Textview subtitle;
    EditText aadharnumedittext;
    Textview versiontxt;
    Utility utility;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    /**
     * Filled from the volunteer details map in onCreate, and left null when that map is null.
     */
    String dis_id ,mnd_id, sec_code,EntryUser,VOLUNTEER_UIA;
    /**
     * Holds the Data array parsed from the most recent response whose status was true.
     */
    JSONArray js;
    LinearLayout submitlayout;
    /**
     * Created lazily on the first search and reused by later ones, then stopped in onDestroy.
     */
    private RequestQueue requestQueue;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yc_search_by_aadhar);
        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        // A missing "activity" string shows as "null" in the subtitle, but a launch with no extras
        // at all throws here.
        subtitle.setText("Search By Aadhar"+" [ "+getIntent().getExtras().getString("activity")+" ] ");
        // If the package lookup fails, the version stays null and the toolbar reads "Ver - null".
        String version = null;
        try
        {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+ version);

        submitlayout = findViewById(R.id.submitlayout);
        aadharnumedittext = findViewById(R.id.aadharnumedittext);
        // Masks the typed digits on screen, using the transformation supplied by Utility.
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility = new Utility();

        pref = new SharedPreferenceManager(this);
        // The map may be null, in which case none of the volunteer fields are assigned.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            EntryUser = map.get("Mobile");
            VOLUNTEER_UIA = map.get("VOLUNTEER_UIA");
            Log.e("Mobile", "Mobile-->" + mnd_id+"--->"+sec_code);
        }

        submitlayout.setOnClickListener(this);
    }


    // Key is zero-padded or truncated to 16 bytes
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        // Worked example: a 3-byte key fills the first three slots and leaves thirteen zeros,
        // while a 20-byte key keeps only its first 16 bytes.
        final byte[] keyBytes = new byte[16];
        final byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(
                parameterKeyBytes,
                0,
                keyBytes,
                0,
                Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }
    // The key bytes also serve as the IV
    public String encrypt(final String plainText, final String key)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        // The text and key use the same ConfigUrl character encoding. The Base64.DEFAULT output
        // carries line breaks, which end up inside the JSON "UIDA" value.
        final byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        final byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }
    public byte[] encrypt(final byte[] plainTextBytes,
                          final byte[] key,
                          final byte[] iv) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The transformation and algorithm names come from ConfigUrl. The 16-byte array from
        // getKeyBytes serves as both the key and the IV, so the IV length must match the cipher's
        // block size or init throws.
        final Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        final SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        final IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainTextBytes);
    }

    @Override
    public void onBackPressed() {

        // Back always goes explicitly to the eKYC home screen, passing the "activity" extra on,
        // instead of relying on whatever is below in the back stack.
        Intent intent = new Intent(YCSearchByAadharActivity.this, HomeYCEkycActivity.class);
        intent.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitlayout:

                // All three rules must hold before a search starts. The length check counts the
                // untrimmed text, while validateAadharNumber receives the trimmed text.
                if (!aadharnumedittext.getText().toString().isEmpty() &&
                        aadharnumedittext.getText().length() == 12 &&
                        utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    getBeneficiaryData();

                }
                else if (aadharnumedittext.getText().toString().isEmpty())
                {
                    utility.showErrorAlert(YCSearchByAadharActivity.this, "లబ్ధిదారుని ఆధార్ నెంబర్ నమోదు చేయండి ");
                }
                else if (aadharnumedittext.getText().length() != 12)
                {
                    utility.showErrorAlert(YCSearchByAadharActivity.this, " చెల్లుబాటు అయ్యే లబ్ధిదారుని  ఆధార్ నెంబర్ నమోదు చేయండి");
                }
                else if (!utility.validateAadharNumber(aadharnumedittext.getText().toString().trim()))
                {
                    utility.showErrorAlert(YCSearchByAadharActivity.this, "చెల్లుబాటు అయ్యే  లబ్ధిదారుని  ఆధార్ సంఖ్యను నమోదు చేయండి");
                }
                break;
            default:
                break;
        }
    }




    public void getBeneficiaryData() {
        // The progress dialog opens before the request is built. Each later path hides it again:
        // no network, a parsed response, a JSON failure, or a Volley error.
        utility.ShowProgressDialog(YCSearchByAadharActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = null;
        // If encryption throws, the exception is only printed and execution continues, keeping the
        // fields put so far and leaving url null.
        try {

                jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
                jsonObject.put("UIDA", encrypt(aadharnumedittext.getText().toString().trim(),ConfigUrl.DEFALUT_KEY1));
                // The scheme id is hardcoded as "4" for this lookup.
                jsonObject.put("schemeid", "4");
                url = ConfigUrl.BOR_Search_BYUid;

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("jsonObjectsearch","jsonObjectsearch-->"+jsonObject);
        Log.e("url","url-->"+url);
        // Without a connection, the dialog is closed and nothing is shown to the user beyond a log
        // entry.
        if (utility.isInternetConnection(YCSearchByAadharActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url,
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("searchresponse", "response===> " + response);
                    try {
                        utility.HideProgressDialog();
                        // A missing or non-boolean "status" throws JSONException. The catch below
                        // shows that exception's text in an alert.
                        JSONObject obj = new JSONObject(response.toString());
                        boolean status = obj.getBoolean("status");
                        if (status) {
                            String Data = obj.getString("Data");
                            js = new JSONArray(Data.toString());
                                // Only the first element is used. An empty array makes get(0)
                                // throw JSONException, which ends in the same error alert.
                                loadExistingData((JSONObject) js.get(0));

                        }

                        else {
                            // Clearing the field makes the user type the number again before the
                            // next attempt.
                            aadharnumedittext.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(YCSearchByAadharActivity.this, Msg);
                            utility.HideProgressDialog();
                        }

                    } catch (JSONException e) {
                        utility.showErrorAlert(YCSearchByAadharActivity.this, e.toString());
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.showErrorAlert(YCSearchByAadharActivity.this, "Server Error .. Please try again after some time");
                    utility.HideProgressDialog();
                    Log.e("error", "error--> " + error);
                }
            });
            // Reusing one queue avoids creating new dispatcher threads on every submit.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(YCSearchByAadharActivity.this);
            }
            // 1800000 ms is 30 minutes per attempt. DefaultRetryPolicy then applies its default
            // retry count and backoff multiplier on top of that.
            int socketTimeout = 1800000;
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



    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so queued requests are not run after the
        // activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void loadExistingData(JSONObject response) {
        // optString returns an empty string for absent keys, so missing response fields arrive at
        // the details screen as "" and not as null.
        Intent inten = new Intent(YCSearchByAadharActivity.this, YCEkycDetailsActivity.class);
        inten.putExtra("StdId",response.optString("AADHAR"));
        inten.putExtra("StdName",response.optString("BeneficiaryName"));

        inten.putExtra("paystatus",response.optString("Stat"));
        inten.putExtra("bank",response.optString("BankName"));
        inten.putExtra("account",response.optString("ACNumber"));
        inten.putExtra("reason",response.optString("Reason"));
        inten.putExtra("amount",response.optString("Amount"));
        inten.putExtra("schemename",response.optString("Scheme_Name"));
        inten.putExtra("secid",response.optString("secretariat_code") );
        inten.putExtra("clusterid",response.optString("cluster_id"));
        // The "search" and "activity" extras are passed through unchanged from the intent that
        // opened this screen.
        inten.putExtra("search", getIntent().getExtras().getString("search"));
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        // finish removes this screen, so the lookup form is not left in the back stack behind the
        // details screen.
        finish();
        Log.e("Aadharnumber","Aadharnumber-->"+response.optString("UIDA"));

    }

}
