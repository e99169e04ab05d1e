/*
 * Collects a 12-digit Aadhaar number, validates it, and encrypts it with cipher settings taken
 * from ConfigUrl. It posts the Base64 result with a fixed key to the 2019–2020 acknowledgement
 * search endpoint through Volley. A true status opens JVD_ACK_1920DetailsActivity, filled from the
 * first record in the reply's "Data" array. A false status clears the input and shows the server's
 * message. The request queue is created on the first search, reused afterwards, and stopped in
 * onDestroy. The screen expects its launching intent to carry the "activity" extra, which it
 * forwards to the details screen.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK1920;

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

public class JVDACK1920SearchAadharActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    Textview subtitle, versiontxt;
    EditText aadharnumedittext;
    LinearLayout motherlayout, studentlayout, studentidlayout, submitlayout;
    String searchBy = "Mother", AadhaarType = "1", mnd_id, dis_id, sec_code, EntryUser, VOLUNTEER_UIA;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    /**
     * Holds the parsed "Data" array from the last successful reply; only its first element is ever
     * used.
     */
    JSONArray js;
    Utility utility;
    /**
     * Created lazily by getBeneficiaryData so that screens which never submit a search do not
     * build a queue.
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
        subtitle.setText("Search-Acknowledgement[  Jagananna Vidya Deevena -  2019-2020 ] ");
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        versiontxt.setText("Ver - " + version);
        submitlayout = (LinearLayout) findViewById(R.id.submitlayout);
        // aadharnumedittext is the single input read by the validation, the encryption and the
        // reset on a failed search.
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
            VOLUNTEER_UIA  = map.get("VOLUNTEER_UIA");
            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+sec_code);
        }
        submitlayout.setOnClickListener(this);

    }
    /**
     * The key must be exactly 16 bytes. Its encoded bytes are copied into a zeroed 16-byte array,
     * so a 10-byte key fills bytes 0–9 and leaves 10–15 as zero, while a 20-byte key keeps only
     * its first 16 bytes.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * The same 16-byte array derived from the key string serves as both key and IV. The ciphertext
     * is returned as Base64 with the DEFAULT flag, which on Android wraps lines at 76 characters
     * and appends a newline.
     */
    public String encrypt(String plainText,String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes,keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Every cipher exception propagates to the caller, and getBeneficiaryData catches them all
     * together in one handler.
     */
    public byte[] encrypt(byte[] plainTextbytes, byte[] key, byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        //Get Cipher Instance
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        //Create SecretKeySpec
        SecretKeySpec keySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        //Create IvParameterSpec
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        //Initialize Cipher for ENCRYPT_MODE
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        //Perform Encryption
        byte[] cipherText = cipher.doFinal(plainTextbytes);
        // The padding mode, and therefore the ciphertext length, is fixed by
        // ConfigUrl.cipherTransformation.
        return cipherText;
    }

    @Override
    public void onBackPressed() {
        // Back explicitly restarts the home screen, because the home screen finished itself when
        // it opened this one.
        Intent intent = new Intent(this, HomeJVD_ACK_1920Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a user who leaves without submitting. Stopping the queue halts its
        // dispatcher threads along with the activity.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.submitlayout:
                // Empty and length checks use the raw text, while validateAadharNumber receives
                // the trimmed text. The else-if chain reports only the first rule that fails, in
                // this order: empty, length, checksum.
                if (! aadharnumedittext.getText().toString().isEmpty() && aadharnumedittext.getText().length() == 12 && Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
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

    public  void getBeneficiaryData() {
        // The progress dialog is shown before any checks, so every later branch (success, server
        // failure, JSON error, Volley error and no network) hides it.
        utility.ShowProgressDialog(this);
        JsonObjectRequest jsonObjectRequest;
        JSONObject jsonBody = new JSONObject();
        String URL = null;
        try {
            // The body carries two fields: the fixed service key and the encrypted number under
            // "UIDA".
            jsonBody.put("Key", ConfigUrl.Key_vasathideevena);
            jsonBody.put("UIDA", encrypt(aadharnumedittext.getText().toString().trim(),ConfigUrl.DEFALUT_KEY1));
            URL = ConfigUrl.jvd1920ack_Search_BYUid;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObjectsearch", "jsonObjectsearch-->" + jsonBody);
        Log.e("url", "url-->"+URL);
        // Without a connection, the request is skipped and the dialog is hidden; the only trace is
        // a log line.
        if (Utility.isInternetConnection(this)) {
            jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                utility.HideProgressDialog();
                                JSONObject obj = new JSONObject(response.toString());
                                // getBoolean throws when "status" is missing or not boolean; the
                                // catch below then shows the exception text in an alert.
                                boolean status = obj.getBoolean("status");

                                if (status == true) {
                                    // "Data" is read as a string and parsed again as an array. An
                                    // empty array makes js.get(0) throw JSONException, which the
                                    // catch below reports.
                                    String Data = obj.getString("Data");
                                    js = new JSONArray(Data.toString());
                                    loadExistingData((JSONObject) js.get(0));

                                } else {
                                    // A false status clears the field so that the user re-enters
                                    // the number before trying again.
                                    aadharnumedittext.setText("");
                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg", "Msg---->>" + Msg);
                                    utility.showErrorAlert(JVDACK1920SearchAadharActivity.this, Msg);
                                    utility.HideProgressDialog();

                                }

                            } catch (final JSONException e) {
                                utility.showErrorAlert(JVDACK1920SearchAadharActivity.this, e.toString());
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

                    // Error types are matched by substring of toString, which begins with the
                    // Volley error class name, for example "com.android.volley.TimeoutError".
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(JVDACK1920SearchAadharActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(JVDACK1920SearchAadharActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(JVDACK1920SearchAadharActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JVDACK1920SearchAadharActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();

                    }
                }
            });
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getApplicationContext());
            }
            // The timeout is 1,800,000 ms, which is 30 minutes. With one retry and backoff
            // multiplier 1f, DefaultRetryPolicy adds the current timeout times 1, so the retry
            // waits 3,600,000 ms.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
            jsonObjectRequest.setRetryPolicy(policy);
            // Adding the request only queues it; the listeners above run later on the main thread.
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Maps the first record's server field names to the extra names that the details screen reads.
     * optString returns an empty string for any absent field, so missing data arrives as "" rather
     * than null.
     */
    private void loadExistingData(JSONObject dat) {
        Intent inten = new Intent(this, JVD_ACK_1920DetailsActivity.class);
        inten.putExtra("StdId", dat.optString("ekycuid"));
        inten.putExtra("StdName", dat.optString("stu_name"));
        inten.putExtra("secid", dat.optString("seccode"));
        inten.putExtra("clusterid", dat.optString("clusterID"));
        inten.putExtra("bank", dat.optString("bank_name_ifsc"));
        inten.putExtra("account", dat.optString("credited_bank_ac_no"));
        inten.putExtra("amount", dat.optString("amount"));
        inten.putExtra("schemename", dat.optString("mname"));
        inten.putExtra("couname", dat.optString("course_name"));
        inten.putExtra("couyear", dat.optString("course_year"));
        inten.putExtra("studentId", dat.optString("stu_id"));
        inten.putExtra("mobile", dat.optString("parent_contactno"));
        inten.putExtra("Account_Holder_name", dat.optString("Account_Holder_name"));
        // The mode "Ack" tells the details screen that the record came from this Aadhaar search.
        inten.putExtra("search", "Ack");
        // getExtras() returns null if this screen was started without extras, so callers must
        // supply "activity" as the home screen's search tile does.
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing here keeps this search screen out of the back stack, so a new search starts
        // from an empty input.
        finish();
        Log.e("Aadharnumber", "Aadharnumber--> loaded");
    }
}
