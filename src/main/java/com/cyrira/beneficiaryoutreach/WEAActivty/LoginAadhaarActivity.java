/*
 * Handles sign-in by Aadhaar number and fingerprint. onCreate goes straight to the home screen
 * when the "app" preferences hold a login of userType 1. Otherwise a tap validates the number,
 * captureFingerprint launches the RD service, onActivityResult Base64-encodes the PID XML it
 * returns, and getLogin posts that with the AES-encrypted number. On success, saveUserDetails
 * stores the answer's fields and the login flag, then opens the home screen. Volley callbacks run
 * on the main thread, so the alerts and navigation in them need no thread switch. The request
 * queue is built on first use and stopped in onDestroy.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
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
import com.cyrira.beneficiaryoutreach.Utility.Opts;
import com.cyrira.beneficiaryoutreach.Utility.PidOptions;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;

import java.io.StringWriter;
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
import org.simpleframework.xml.core.Persister;

/**
 * The launcher: the user types his Aadhaar number, gives his fingerprint to the RD service app
 * (in.gov.uidai.rdservice.fp.CAPTURE, PID_OPTIONS in, PID_DATA out), and the portal
 * (ConfigUrl.GetAadhaarResponse_Login) answers his details, which are kept for every screen
 * (SharedPreferenceManager.getvolunteerdetails()). Then the home, HomeSchemesListWEAActivity.
 */
public class LoginAadhaarActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is the request code for the RD service capture; onActivityResult ignores results
     * carrying any other code.
     */
    private static final int REQ_FP_CAPTURE = 2;
    // the keys the screens read from pref.getvolunteerdetails(), each taken from the same-named field of the answer
    private static final String[] USER_KEYS = {"DISTRICT_CODE", "mandal_code", "MANDAL_NAME", "SECRETARIAT_CODE",
            "CLUSTER_ID", "VerifyUser", "Mobile", "FloodSec", "Server_Status"};
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    EditText aadharnumedittext;
    LinearLayout loginlayout;
    Utility utility;
    SharedPreferenceManager pref;
    /**
     * It holds Settings.Secure.ANDROID_ID, read in onCreate and sent as deviceMacId. The field is
     * static, so it outlives this activity instance.
     */
    private static String macaddress;
    /**
     * The queue is created lazily in getLogin, reused by later attempts, and stopped and cleared
     * in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is written by setLoginState after a successful login. Returning early here
        // means no layout is set and no field is initialised for the finished screen.
        SharedPreferences sp = getSharedPreferences("app", 0);
        if (sp.getBoolean("isLoggedIn", false) && sp.getInt("userType", 0) == 1) {
            startActivity(new Intent(LoginAadhaarActivity.this, HomeSchemesListWEAActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login_aadhaar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        subtitle.setText("Login");
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        aadharnumedittext = findViewById(R.id.aadharnumedittext);
        loginlayout = findViewById(R.id.loginlayout);
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility = new Utility();
        pref = new SharedPreferenceManager(this);
        // This must run before any tap, because getLogin reads macaddress for every request.
        macaddress = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        loginlayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginlayout:
                // Checks run in order: empty input, then a length other than 12, then
                // Utility.validateAadharNumber on the trimmed text. Only input that passes all
                // three starts a fingerprint capture.
                if (aadharnumedittext.getText().toString().isEmpty()) {
                    utility.showErrorAlert(LoginAadhaarActivity.this, "ఆధార్ సంఖ్యను నమోదు చేయండి");
                } else if (aadharnumedittext.getText().toString().length() != 12) {
                    utility.showErrorAlert(LoginAadhaarActivity.this, "చెల్లుబాటు అయ్యే  ఆధార్ సంఖ్యను నమోదు చేయండి");
                } else if (!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    utility.showErrorAlert(LoginAadhaarActivity.this, "చెల్లుబాటు అయ్యే ఆధార్ సంఖ్యను నమోదు చేయండి");
                } else {
                    captureFingerprint();
                }
                break;
            default:
                break;
        }
    }

    private void captureFingerprint() {
        try {
            // The capture uses an implicit intent. If no installed app handles this action,
            // startActivityForResult throws ActivityNotFoundException and the user sees the device
            // error alert instead.
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE", null);
            intent.putExtra("PID_OPTIONS", getPIDOptions());
            startActivityForResult(intent, REQ_FP_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Log.e("EXCEPTION", "EXCEPTION--->" + e.toString());
            utility.showErrorAlert(LoginAadhaarActivity.this, "Rd పరికరం కనెక్ట్ కాలేదు");
        }
    }

    /**
     * Serialises PidOptions with its Opts through Simple XML's Persister into the XML string the
     * RD service expects. It asks for one finger and no iris or face capture, with format 0,
     * pidVer 2.0, a timeout of "10000" and env "P". If building or writing fails, the error is
     * only logged and null is returned, so the capture intent then carries a null PID_OPTIONS.
     */
    private String getPIDOptions() {
        String pidOptions = null;
        try {
            Opts opts = new Opts();
            opts.fCount = String.valueOf(1);
            opts.fType = String.valueOf(0);
            opts.iCount = String.valueOf(0);
            opts.iType = String.valueOf(0);
            opts.pCount = String.valueOf(0);
            opts.pType = String.valueOf(0);
            opts.format = String.valueOf(0);
            opts.pidVer = "2.0";
            opts.timeout = "10000";
            opts.wadh = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
            opts.posh = "UNKNOWN";
            opts.env = "P";

            PidOptions pidOptions1 = new PidOptions();
            pidOptions1.ver = "2.0";
            pidOptions1.Opts = opts;
            Persister persister = new Persister();
            StringWriter stringWriter = new StringWriter();
            persister.write(pidOptions1, stringWriter);
            pidOptions = stringWriter.toString();
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
        return pidOptions;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_FP_CAPTURE) {
            // A cancelled capture, a missing result intent, or a blank PID_DATA string all give
            // the same "Scan Failed/Aborted!" alert.
            String pid = (resultCode == RESULT_OK && data != null) ? data.getStringExtra("PID_DATA") : null;
            if (pid == null || pid.trim().isEmpty()) {
                utility.showErrorAlert(LoginAadhaarActivity.this, "Scan Failed/Aborted!");
            } else {
                // The trimmed PID XML is turned into bytes with the platform default charset.
                // Base64.DEFAULT wraps the output with line breaks, and that text is sent as
                // "response".
                String encode = Base64.encodeToString(pid.trim().getBytes(), Base64.DEFAULT);
                getLogin(encode);
            }
        }
    }

    /**
     * Builds the login body, shows the progress dialog, and posts to
     * ConfigUrl.GetAadhaarResponse_Login when the device is online. Every exit path hides the
     * dialog: success, an error from the server, and the offline branch.
     */
    public void getLogin(String encode) {
        utility.ShowProgressDialog(LoginAadhaarActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            // The number is AES-encrypted with encrypt(String, String) and ConfigUrl.DEFALUT_KEY1,
            // then Base64-encoded. The plain number is never put in the body.
            jsonObject.put("aadhaarno", encrypt(aadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
            jsonObject.put("servicetype", "04");
            jsonObject.put("deviceMacId", macaddress);
            jsonObject.put("response", encode);
            url = ConfigUrl.GetAadhaarResponse_Login;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(LoginAadhaarActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response", "response===> " + response);
                            utility.HideProgressDialog();
                            try {
                                // Status is matched against "true" ignoring case. "Data" is a
                                // string holding a JSON array, and only its first element is used.
                                // An empty array makes getJSONObject(0) throw JSONException, which
                                // lands in the catch and shows the server-error alert.
                                JSONObject obj = new JSONObject(response.toString());
                                String status = obj.getString("status");
                                if (status.equalsIgnoreCase("true")) {
                                    JSONArray js = new JSONArray(obj.getString("Data"));
                                    saveUserDetails(js.getJSONObject(0));
                                } else {
                                    // When status is not "true", the server's "Msg" text is shown
                                    // as it comes.
                                    utility.showErrorAlert(LoginAadhaarActivity.this, obj.getString("Msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                utility.showErrorAlert(LoginAadhaarActivity.this, "Server Error .. Please try again after some time");
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    utility.showErrorAlert(LoginAadhaarActivity.this, "Server Error .. Please try again after some time");
                    Log.e("error", "error--> " + error);
                }
            });
            // The queue is created on the first request only; later retries reuse it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(LoginAadhaarActivity.this);
            }
            // The timeout is 1800000 ms, which is 30 minutes per attempt. The retry count and
            // backoff multiplier keep Volley's defaults.
            RetryPolicy policy = new DefaultRetryPolicy(1800000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            utility.showErrorAlert(LoginAadhaarActivity.this, "Internet Not Available!");
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatcher threads when the screen goes away. Clearing the
        // field means any later getLogin builds a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * optString returns "" for a missing field, so every USER_KEYS entry is stored, possibly
     * empty. VOLUNTEER_UIA is not taken from the answer; it is the Aadhaar number typed on this
     * screen.
     */
    private void saveUserDetails(JSONObject user) {
        HashMap<String, String> details = new HashMap<>();
        for (String key : USER_KEYS) {
            details.put(key, user.optString(key));
        }
        details.put("VOLUNTEER_UIA", aadharnumedittext.getText().toString().trim());
        pref.setvolunteerdetails(details);
        // The login flag is set before the home screen opens, so the next launch skips this screen
        // through the check in onCreate.
        setLoginState(true, 1);
        Intent intent = new Intent(LoginAadhaarActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    /**
     * commit() writes synchronously, so the flag is on disk before the next screen starts.
     * userType is unboxed by putInt, so passing null would throw NullPointerException.
     */
    public void setLoginState(boolean status, Integer userType) {
        SharedPreferences sp = LoginAadhaarActivity.this.getSharedPreferences("app", 0);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("isLoggedIn", status);
        ed.putInt("userType", userType);
        ed.commit();
    }

    /**
     * Produces exactly 16 bytes from the key's bytes in ConfigUrl.characterEncoding. A shorter key
     * is zero-padded; for example, 10 bytes fill positions 0 to 9 and positions 10 to 15 stay 0. A
     * longer key is cut to its first 16 bytes.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        final byte[] keyBytes = new byte[16];
        final byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with ConfigUrl.characterEncoding and derives 16 key bytes with getKeyBytes.
     * The same bytes are passed as both key and IV, and the cipher output is Base64-encoded with
     * DEFAULT line wrapping.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        final byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        final byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The transformation and algorithm names come from ConfigUrl. Any setup or padding failure is
     * thrown to the caller; in getLogin that lands in the catch around the body.
     */
    public byte[] encrypt(final byte[] plainTextBytes, final byte[] key, final byte[] iv) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        final Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        final SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        final IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainTextBytes);
    }
}
