/*
 * Lets a volunteer type a nominee Aadhaar number, checks it on the device, then POSTs it with
 * ConfigUrl.Key to the claim-details URL through Volley. If the server returns a true status, the
 * Data array is passed as a string to AckDetailsActivity and this screen closes. A false status, a
 * parse failure or a network error shows an alert instead. The "activity" extra it is launched
 * with appears in the subtitle and is passed on both forward and back, so every caller must supply
 * it. The AES helpers turn a string key into 16 key bytes and return Base64 ciphertext.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRBimaAck;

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

public class YSRBimaSearchByAadharActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview versiontxt;
    Textview subtitle;
    /**
     * Volunteer details from shared preferences; when this is null, the four id fields and
     * EntryUser stay null.
     */
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    EditText aadharnumedittext;
    LinearLayout submitlayout;

    Utility utility;
    String EntryUser;
    /**
     * Holds the most recently parsed Data array; loadExistingData sends this field on to the next
     * screen.
     */
    JSONArray js;
    String dis_id,mnd_id,sec_code,VOLUNTEER_UIA;
    /**
     * Created on the first search and reused for later ones, so repeated taps do not build new
     * queues; it is stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysr_search_by_aadhar);
        /*--toolbar--*/
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle=(Textview)toolbar.findViewById(R.id.subtitle);
        versiontxt=(Textview) toolbar.findViewById(R.id.versiontxt);
        // getExtras() is used directly, so starting this screen without any extras throws a
        // NullPointerException here.
        subtitle.setText("Search By Nominee Aadhaar [ " + getIntent().getExtras().getString("activity")+" ] ");
        String version = null;
        // If the package lookup fails, version stays null and the toolbar shows "Ver - null".
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        submitlayout=(LinearLayout)findViewById(R.id.submitlayout);
        aadharnumedittext= (EditText)findViewById(R.id.aadharnumedittext);
        // Masks the typed digits on screen using the transformation method from Utility; the value
        // read back by getText() is unchanged.
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility=new Utility();


        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        if (map != null)
        {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            EntryUser= map.get("Mobile");

            VOLUNTEER_UIA=map.get("VOLUNTEER_UIA");
            // Logs the mandal and secretariat codes, not the mobile number its tag suggests.
            Log.e("Mobile","Mobile-->"+mnd_id +"--->"+sec_code);
        }

        submitlayout.setOnClickListener(this);



    }

    /**
     * Always returns exactly 16 bytes. The key is encoded with ConfigUrl.characterEncoding and
     * copied up to 16 bytes; shorter keys are zero-padded and longer ones truncated. Example: a
     * 5-byte key fills indexes 0–4 and leaves 5–15 as zero, while a 20-byte key keeps only its
     * first 16 bytes.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    public String encrypt(String plainText, String key)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {

        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // Base64.DEFAULT wraps long output and ends it with a newline, so callers that compare or
        // embed the result must allow for that whitespace.
        return Base64.encodeToString(encrypt(plainTextbytes,keyBytes,keyBytes), Base64.DEFAULT);
    }

    /**
     * The transformation and algorithm names come from ConfigUrl. A wrong key or IV length is not
     * handled here; it surfaces as one of the declared checked exceptions.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {

        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key,ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }


    @Override
    public void onBackPressed() {
        // Starts the YSR Bima home screen explicitly with the same label, so Back always lands
        // there whatever the task stack holds.
        Intent intent = new Intent(YSRBimaSearchByAadharActivity.this, HomeYSRBimaActivity.class);
        intent.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.submitlayout:
                // The outer test lets only valid input reach the network call, and the inner
                // branches choose the message. Example: empty text gives the first alert, "12345"
                // (length 5) gives the second, and 12 digits rejected by validateAadharNumber
                // gives the third. The length check uses the untrimmed text, while the validator
                // gets the trimmed text.
                if (aadharnumedittext.getText().toString().isEmpty() || aadharnumedittext.getText().length() != 12
                        || !Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim()))
                {
                    if (aadharnumedittext.getText().toString().isEmpty())
                    {
                        utility.showErrorAlert(this,"లబ్ధిదారుని ఆధార్ నెంబర్ నమోదు చేయండి ");

                    }
                    else if(aadharnumedittext.getText().length() != 12)
                    {
                        utility.showErrorAlert(this," చెల్లుబాటు అయ్యే లబ్ధిదారుని  ఆధార్ నెంబర్ నమోదు చేయండి");


                    }
                    else
                    {
                        if(!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim()))
                        {
                            utility.showErrorAlert(this,"చెల్లుబాటు అయ్యే  లబ్ధిదారుని  ఆధార్ సంఖ్యను నమోదు చేయండి");
                        }
                    }



                }
                else
                {
                    // Runs only when the number is non-empty, exactly 12 characters and accepted
                    // by the validator.
                    getBeneficiaryData();
                }
        }
    }

    public void getBeneficiaryData() {

        // The dialog is shown before the connectivity check, so every path below, including the
        // offline one, must hide it.
        utility.ShowProgressDialog(this);

        JSONObject jsonObject = new JSONObject();
        String url= null;

        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("nuida", aadharnumedittext.getText().toString().trim());
            // url is set inside the try block; if building the body throws, url stays null and is
            // still used for the request.
            url = ConfigUrl.Getclaimdetails_nuida;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("url", "url-->"+url);
        // When offline, the dialog is hidden and only a log line is written; the user sees no
        // alert.
        if (Utility.isInternetConnection(YSRBimaSearchByAadharActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("searchresponse", "response received");
                            try {
                                utility.HideProgressDialog();
                                // Copies the response into a new JSONObject; a missing "status"
                                // key throws JSONException and goes to the catch block.
                                JSONObject obj = new JSONObject(response.toString());
                                boolean status = obj.getBoolean("status");
                                if (status) {
                                    // Data holds a JSON array as text, so it is parsed a second
                                    // time into js.
                                    String Data = obj.getString("Data");
                                    js = new JSONArray(Data.toString());
                                    // An empty Data array makes js.get(0) throw JSONException,
                                    // which the catch block below shows as an alert.
                                    loadExistingData((JSONObject) js.get(0));

                                }
                                else {
                                    // Clears the input so the user has to enter a number again
                                    // after the server rejects it.
                                    aadharnumedittext.setText("");
                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg", "Msg---->>" +Msg);
                                    utility.showErrorAlert(YSRBimaSearchByAadharActivity.this, Msg);
                                    utility.HideProgressDialog();
                                }
                            } catch (JSONException e) {
                                // The alert shows the raw exception text, for example a missing
                                // key or an empty Data array.
                                utility.showErrorAlert(YSRBimaSearchByAadharActivity.this, "" + e.toString());
                                utility.HideProgressDialog();
                                Log.e("progcatch", "progcatch===> prog");

                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Any Volley failure, whether a timeout, no connection or an error status,
                    // gives this same generic message.
                    utility.showErrorAlert(YSRBimaSearchByAadharActivity.this,"Server Error .. Please try again after some time");
                    utility.HideProgressDialog();
                    Log.e("error", "error--> " +error);
                }
            });
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            // 1800000 ms is 30 minutes for each attempt. With Volley's default single retry and a
            // backoff multiplier of 1, the retry waits up to 60 minutes.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " +requestQueue);

        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");

        }
    }


    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stops the queue's dispatcher threads so queued requests are no longer processed once
            // the screen is gone.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void loadExistingData(JSONObject response) {

        Intent inten = new Intent(YSRBimaSearchByAadharActivity.this, AckDetailsActivity.class);
        // Sends the whole js array as a string, not only its first element, along with the
        // "search" marker and the caller's label.
        inten.putExtra("array", (Serializable) js.toString());
        inten.putExtra("search", "search");
        inten.putExtra("activity",getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing here means Back from the details screen does not return to this search form
        // through the stack.
        finish();
        Log.e("Aadharnumber", "Aadharnumber--> details loaded");
    }
}
