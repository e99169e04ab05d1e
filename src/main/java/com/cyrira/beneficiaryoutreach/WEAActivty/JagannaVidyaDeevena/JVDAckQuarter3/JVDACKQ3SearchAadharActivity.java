/*
 * Search screen that looks up one beneficiary by a 12-digit number. The input passes three checks
 * in turn, is encrypted with a key from ConfigUrl, and is posted as a JSON body through a Volley
 * queue that belongs to this activity. On a successful status, the first element of the returned
 * "Data" array is unpacked into extras for JVDAckQ3DetailsActivity, and this screen finishes. On
 * any other outcome the progress dialog is hidden and a message, or nothing when offline, is
 * shown. The queue is created on the first search and stopped in onDestroy.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDAckQuarter3;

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

public class JVDACKQ3SearchAadharActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout submitlayout,motherlayout,studentidlayout,studentlayout;
    Utility utility;
    
    EditText aadharnumedittext;
    SharedPreferenceManager pref;
    String dis_id,mnd_id,EntryUser,sec_code,VOLUNTEER_UIA
            ,searchBy = "Mother";
    String  AadhaarType="1";
    /**
     * Holds the array parsed from the last successful response's "Data" value.
     */
    JSONArray js;
    HashMap<String, String> map;
    Textview subtitle, versiontxt;

    Toolbar toolbar;
    /**
     * Created on the first search and reused for later ones, so one queue serves the whole
     * activity.
     */
    private RequestQueue searchQueue;

    @Override
    protected void onDestroy() {
        // The queue is still null if no search was ever sent.
        if (searchQueue != null) {
            // Stops the queue's dispatchers so no further requests are processed once the screen
            // is destroyed.
            searchQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkb_serach_by_aadhar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);

        subtitle.setText("Search-Acknowledgement[  Jagananna Vidya Deevena" + " - 3rd Quarter  ]");
        String version = null;

        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);

        submitlayout = (LinearLayout)findViewById(R.id.submitlayout);
        aadharnumedittext = (EditText)findViewById(R.id.aadharnumedittext);
        // A TransformationMethod changes only what is displayed. getText() still returns the raw
        // digits, which the checks and the encryption read.
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());

        utility = new Utility();
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            // On this screen EntryUser comes from the "Mobile" entry, while the home screen takes
            // it from "VOLUNTEER_UIA".
            EntryUser=map.get("Mobile");
            VOLUNTEER_UIA=map.get("VOLUNTEER_UIA");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + sec_code);
        }

       submitlayout.setOnClickListener(this);

    }





    /**
     * Always returns exactly 16 bytes. The encoded key is copied from the start and cut off or
     * zero-padded to fit. For example, a 10-byte key gives its 10 bytes followed by 6 zeros, and a
     * 20-byte key loses its last 4 bytes.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }



    /**
     * Base64 flag 0 is DEFAULT, which wraps lines at 76 characters and appends a trailing newline
     * to the encoded text.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // the key bytes also serve as the IV
        return Base64.encodeToString(encrypt(plainTextbytes,keyBytes, keyBytes), 0);
    }


    /**
     * A new Cipher is created on every call, so no cipher state is shared between requests. The
     * key and IV lengths must suit the algorithm and transformation named in ConfigUrl, or init
     * throws. All the checked exceptions propagate to the caller.
     */
    public byte[] encrypt(final byte[] plainText, final byte[] key,             final byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }


    @Override
    public void onBackPressed() {
        // Starts the home screen explicitly because it finished itself when it opened this one.
        Intent intent = new Intent(JVDACKQ3SearchAadharActivity.this, HomeJVDAckQ3Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){



            case R.id.submitlayout:
                // The checks run in order: empty, then length, then Utility.validateAadharNumber
                // on the trimmed text. The length check uses the untrimmed text, so "1234 5678
                // 9012" (14 characters) is rejected before any trimming happens.
                if (aadharnumedittext.getText().toString().isEmpty()) {

                    utility.showErrorAlert(JVDACKQ3SearchAadharActivity.this, "లబ్ధిదారుని ఆధార్ నెంబర్ నమోదు చేయండి ");



                } else if (aadharnumedittext.getText().length() != 12) {

                    utility.showErrorAlert(JVDACKQ3SearchAadharActivity.this, " చెల్లుబాటు అయ్యే లబ్ధిదారుని ఆధార్ నెంబర్ నమోదు చేయండి");



                } else if (!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {

                    utility.showErrorAlert(JVDACKQ3SearchAadharActivity.this, "చెల్లుబాటు అయ్యే లబ్ధిదారుని ఆధార్ సంఖ్యను నమోదు చేయండి");


                } else {

                    // Reached only when all three checks pass.
                    getBeneficiaryData();


                }

                break;


        }
    }


    /**
     * Shows the progress dialog first. Every later outcome hides it: success, false status, JSON
     * error, Volley error and no connectivity. Any exception from building the body or encrypting
     * is caught just below, and only its stack trace is printed.
     */
    public void getBeneficiaryData() {


        utility.ShowProgressDialog(JVDACKQ3SearchAadharActivity.this);
        String url = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("UIDA", encrypt(aadharnumedittext.getText().toString().trim(),ConfigUrl.DEFALUT_KEY1));
            jsonObject.put("schemeid","7");
            url = ConfigUrl.BOR_Search_BYUid;
        }catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url","url-->"+url);
        // When offline, the dialog is dismissed and the event is only logged. No request is
        // queued.
        if(Utility.isInternetConnection(this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("searchresponse", "response received");
                            try {
                                utility.HideProgressDialog();

                                JSONObject obj = new JSONObject(response.toString());
                                // getBoolean throws when "status" is missing or not boolean. That
                                // lands in the catch below, which shows the exception text.
                                boolean status = obj.getBoolean("status");
                                if (status){

                                    // getString also returns an array value as its JSON text, so
                                    // "Data" can arrive either as a string or as an array. Only
                                    // the first element is used, and an empty array makes
                                    // js.get(0) throw JSONException, which the catch handles.
                                    String Data =  obj.getString("Data");
                                    js = new JSONArray(Data.toString());
                                    loadExistingData((JSONObject) js.get(0));

                                }else {
                                    // Clears the input after an unsuccessful status so the number
                                    // has to be entered again.
                                    aadharnumedittext.setText("");
                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg","Msg---->>" +Msg);
                                    utility.showErrorAlert(JVDACKQ3SearchAadharActivity.this,Msg);
                                    utility.HideProgressDialog();

                                }

                            } catch (JSONException e) {
                                utility.showErrorAlert(JVDACKQ3SearchAadharActivity.this,e.toString());
                                utility.HideProgressDialog();
                                Log.e("progcatch", "progcatch===> " + "prog");
                                e.printStackTrace();


                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            utility.HideProgressDialog();
                            error.printStackTrace();
                            // Volley error classes appear by name in toString(), so the error type
                            // is matched by substring.
                            if (error.toString().contains("NoConnectionError")) {
                                Toast.makeText(JVDACKQ3SearchAadharActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(JVDACKQ3SearchAadharActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(JVDACKQ3SearchAadharActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(JVDACKQ3SearchAadharActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }
                           
                        }
                    });

            if (searchQueue == null) {
                searchQueue = Volley.newRequestQueue(this);
            }
            RequestQueue requestQueue = searchQueue;
            // With DefaultRetryPolicy(1800000, 1, 1), the first attempt may wait 1,800,000 ms (30
            // minutes). The one retry grows the timeout by 1800000 × 1, to 3,600,000 ms.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        }else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }

    }


    /**
     * optString returns "" for absent keys, so the details screen receives empty strings instead
     * of null for missing fields. This screen then finishes.
     */
    private void loadExistingData(JSONObject response) {

        Intent inten = new Intent(JVDACKQ3SearchAadharActivity.this,JVDAckQ3DetailsActivity.class);
        inten.putExtra("StdId",response.optString("AADHAR"));
        inten.putExtra("StdName",response.optString("BeneficiaryName"));
        inten.putExtra("paystatus",response.optString("Stat"));
        inten.putExtra("bank",response.optString("BankName"));
        inten.putExtra("account",response.optString("ACNumber"));
        inten.putExtra("reason",response.optString("Reason"));
        inten.putExtra("amount",response.optString("Amount"));
        inten.putExtra("schemename",response.optString("Scheme_Name"));
        inten.putExtra("secid",response.optString("secretariat_code"));
        inten.putExtra("clusterid",response.optString("cluster_id"));
        // getExtras() is null when the launching intent carried no extras, so every caller must
        // supply "search" and "activity", as the home screen does.
        inten.putExtra("search",getIntent().getExtras().getString("search"));
        inten.putExtra("activity",getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();

        // "UIDA" is not among the mapped keys, so this logs an empty string when the response
        // lacks it.
        Log.e("Aadharnumber", "Aadharnumber-->" + response.optString("UIDA"));


    }



}
