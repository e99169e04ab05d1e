/*
 * Runs an Aadhaar lookup for a scheme folder and hands the record it finds to that folder's
 * details screen. onCreate builds the toolbar subtitle from the constructor's ack flag and the
 * launching intent's "activity" label, and reads the volunteer's codes from
 * SharedPreferenceManager. onClick validates the typed number and only then calls
 * getBeneficiaryData. That method builds the body through the overridable getSearchUrl and
 * putRequest and posts it on a lazily created Volley queue. On a true status it picks a record
 * with findRecord and passes it to loadExistingData, which fills extras through putDetails and
 * replaces this screen with detailsClass. Both forward and back carry the "activity" extra on, so
 * the launching intent must hold it.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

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

/**
 * Aadhaar search of a scheme folder (the *SeaWithWeaAuthenticationActivity and *ACK_23_24_SearchAadharActivity
 * screens): checks the Aadhaar, posts it to BOR_Search_BYUid with the folder's scheme id, opens the folder's details
 * screen with the record's keys (StdId, StdName, paystatus, bank, ..., clusterid), search="search" and the caller's
 * activity; back goes to the folder's home.
 * Each screen gives its constants; the two folders without a BOR search (Aadudam Andhra, Nethanna Nestham 23-24)
 * override the request and the record.
 */
public abstract class BorSearchAadharActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    Textview subtitle, versiontxt;
    EditText aadharnumedittext;
    LinearLayout submitlayout;
    Utility utility;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    /**
     * Set from the stored volunteer details in onCreate and left null when none are stored;
     * protected so the screens built on this class can read them.
     */
    protected String dis_id, mnd_id, sec_code, EntryUser, VOLUNTEER_UIA;
    /**
     * Holds the Data array of the most recent answer whose status was true.
     */
    JSONArray js;
    /**
     * Created on the first search and reused for later ones; onDestroy stops it.
     */
    private RequestQueue requestQueue;

    /**
     * Fixed per screen through the constructor: the scheme id that the default putRequest sends,
     * the screen opened with a found record, the screen back returns to, and whether the subtitle
     * uses the acknowledgement string or the eKYC string.
     */
    private final String schemeid;
    private final Class<?> detailsClass;
    private final Class<?> homeClass;
    private final boolean ack;

    protected BorSearchAadharActivity(String schemeid, Class<?> detailsClass, Class<?> homeClass, boolean ack) {
        this.schemeid = schemeid;
        this.detailsClass = detailsClass;
        this.homeClass = homeClass;
        this.ack = ack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkb_serach_by_aadhar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        // The chosen subtitle string is formatted with the caller's "activity" label, so
        // getExtras() must not be null here.
        subtitle.setText(getString(ack ? R.string.search_subtitle_ack : R.string.search_subtitle_ekyc,
                getIntent().getExtras().getString("activity")));

        // Stays null if the package lookup fails, and the toolbar then reads "Ver - null".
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
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility = new Utility();

        pref = new SharedPreferenceManager(this);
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
     * Fits the key text into exactly 16 bytes: a shorter key is padded with zero bytes and a
     * longer one is cut. A 20-byte key keeps its first 16 bytes, and a 10-byte key gains six
     * zeros.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with ConfigUrl's character encoding, encrypts it with the fitted key bytes
     * used as both key and initialization vector, and returns Base64.DEFAULT text. That text wraps
     * lines and ends with a newline, which becomes part of the value that is sent.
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
     * Builds the cipher from ConfigUrl's transformation and algorithm names and encrypts the whole
     * input in one doFinal call.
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
        // Starts the folder's home with the same label and finishes this screen, so back lands on
        // homeClass whichever screen opened the search.
        Intent intent = new Intent(this, homeClass);
        intent.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitlayout:
                // Only a non-empty, exactly 12-character number that Utility.validateAadharNumber
                // accepts reaches the search. The branches below report the first check that
                // fails: an 11-digit entry gets the length alert, and a 12-digit entry the
                // validator rejects gets the invalid alert.
                if (!aadharnumedittext.getText().toString().isEmpty() && aadharnumedittext.getText().length() == 12 && Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    getBeneficiaryData();
                } else if (aadharnumedittext.getText().toString().isEmpty()) {
                    utility.showErrorAlert(this, getString(R.string.search_aadhaar_empty));
                } else if (aadharnumedittext.getText().length() != 12) {
                    utility.showErrorAlert(this, getString(R.string.search_aadhaar_length));
                } else if (!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    utility.showErrorAlert(this, getString(R.string.search_aadhaar_invalid));
                }
                break;
        }
    }

    /** The search service. */
    protected String getSearchUrl() {
        return ConfigUrl.BOR_Search_BYUid;
    }

    /** The search request's fields. */
    protected void putRequest(JSONObject jsonObject, String aadhaar) throws Exception {
        jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
        jsonObject.put("UIDA", encrypt(aadhaar, ConfigUrl.DEFALUT_KEY1));
        jsonObject.put("schemeid", schemeid);
    }

    /** The record found in the answer's Data, or null. */
    protected JSONObject findRecord(JSONArray data, String aadhaar) throws JSONException {
        // The default ignores the Aadhaar and takes the first element. An empty array makes get(0)
        // throw JSONException, which onResponse shows as an alert.
        return (JSONObject) data.get(0);
    }

    /** The details screen's extras, as the folder's list puts them. */
    protected void putDetails(Intent inten, JSONObject response) {
        // optString gives an empty string for a missing key, so absent fields reach the details
        // screen as blanks rather than stopping the hand-off.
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
    }

    public void getBeneficiaryData() {
        // The dialog opens before the connectivity check, so each branch below, including the
        // listeners, hides it again.
        utility.ShowProgressDialog(this);

        final String aadhaar = aadharnumedittext.getText().toString().trim();
        JSONObject jsonObject = new JSONObject();
        String url = getSearchUrl();
        try {
            // A failure while filling the body is only printed; the request is still posted with
            // whatever fields were put before the failure.
            putRequest(jsonObject, aadhaar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("searchresponse", "response received");
                            try {
                                utility.HideProgressDialog();
                                // The response is parsed again from its text. getString yields
                                // Data's text whether Data arrives as a nested array or as a
                                // string holding one, and new JSONArray reads it back.
                                JSONObject obj = new JSONObject(response.toString());
                                boolean status = obj.getBoolean("status");
                                if (status) {
                                    String Data = obj.getString("Data");
                                    js = new JSONArray(Data.toString());
                                    JSONObject record = findRecord(js, aadhaar);
                                    // A null record can only come from an overriding findRecord;
                                    // it clears the field and shows the not-found alert.
                                    if (record != null) {
                                        loadExistingData(record);
                                    } else {
                                        aadharnumedittext.setText("");
                                        utility.showErrorAlert(BorSearchAadharActivity.this, getString(R.string.search_not_found));
                                    }
                                } else {
                                    // A false status clears the entry and shows the service's Msg.
                                    aadharnumedittext.setText("");
                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg", "Msg---->>" + Msg);
                                    utility.showErrorAlert(BorSearchAadharActivity.this, Msg);
                                    utility.HideProgressDialog();
                                }
                            } catch (JSONException e) {
                                utility.showErrorAlert(BorSearchAadharActivity.this, e.toString());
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
                    // Volley errors are told apart by the class name in toString():
                    // NoConnectionError, ServerError and TimeoutError each get their own toast,
                    // and anything else gets the generic one.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BorSearchAadharActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BorSearchAadharActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BorSearchAadharActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BorSearchAadharActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // 1,800,000 ms is 30 minutes for the first attempt. With one retry and a backoff
            // multiplier of 1.0, Volley raises the retry's timeout to 60 minutes.
            final int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            // Without a connection the dialog is closed and the miss is only logged; the user sees
            // no alert.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatcher threads when the screen is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * putDetails runs first, so the "search" and "activity" extras put afterwards replace any
     * same-named extras a subclass adds. finish() keeps the search screen out of the back stack.
     */
    private void loadExistingData(JSONObject response) {
        Intent inten = new Intent(this, detailsClass);
        putDetails(inten, response);
        inten.putExtra("search", "search");
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }
}
