/*
 * Lets a user enter a 12-digit Aadhaar number, checks it and encrypts it with the cipher settings
 * in ConfigUrl. It then posts the number to the house-sites lookup service and opens the details
 * screen for the first record returned. onCreate reads the stored volunteer details and wires the
 * submit button. onClick validates the input and only then calls getBeneficiaryData, which builds
 * the JSON body through encrypt and sends it on a Volley queue. A successful reply hands its first
 * Data entry to loadExistingData, which forwards the record's fields as extras and closes this
 * screen.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.HomeSites;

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

public class HSSearchByAadharActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    /**
     * Volunteer details copied from SharedPreferenceManager in onCreate; these fields stay null
     * when no details are stored.
     */
    String dis_id;
    EditText aadharnumedittext;
    String mnd_id;
    String sec_code;
    String EntryUser;
    LinearLayout submitlayout;
    Utility utility;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    String VOLUNTEER_UIA;
    Textview subtitle, versiontxt;
    /**
     * Holds the Data array parsed from the last successful reply; only its first element is used.
     */
    JSONArray js;
    /**
     * Created on the first request and reused for later ones; onDestroy stops it and resets it to
     * null, so a later send would build a new queue.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vm_serach_by_aadhar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        // Stays null if the package lookup fails, and the toolbar then shows "Ver - null".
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
        // getvolunteerdetails may return null; the fields below are filled only when it does not.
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
        subtitle.setText("Search [House Sites]");

    }

    /**
     * Turns the key string into exactly 16 bytes by encoding it with ConfigUrl.characterEncoding
     * and copying at most 16 of those bytes into a zero-filled array. For example, a 10-byte key
     * gives its 10 bytes followed by 6 zero bytes, and a 20-byte key keeps only its first 16.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encrypts text and returns it Base64 encoded; the same 16 derived bytes serve as both the key
     * and the initial vector, so the same text and key always give the same output.
     */
    public String encrypt(final String plainText, final String key)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // Base64.DEFAULT adds line breaks in long output and a trailing newline, and the string
        // goes into the request with them.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Builds a cipher from the transformation and algorithm names in ConfigUrl, initializes it for
     * encryption with the given key and vector, and encrypts the whole input in one doFinal call;
     * any failure is thrown to the caller.
     */
    public byte[] encrypt(final byte[] plainText, final byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    @Override
    public void onBackPressed() {
        // HomeHSActivity finishes itself before this screen opens, so back starts it again
        // explicitly and finishes this one.
        Intent intent = new Intent(HSSearchByAadharActivity.this, HomeHSActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers when the screen is destroyed and drops the reference.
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
                // A search is sent only when the text is non-empty, exactly 12 characters long and
                // accepted by Utility.validateAadharNumber on the trimmed value; otherwise the
                // branches below report one error, checked in that same order.
                if (!aadharnumedittext.getText().toString().isEmpty() && aadharnumedittext.getText().length() == 12 && Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    getBeneficiaryData();
                } else if (aadharnumedittext.getText().toString().isEmpty()) {
                    utility.showErrorAlert(HSSearchByAadharActivity.this, " ఆధార్ నెంబర్ నమోదు చేయండి ");
                } else if (aadharnumedittext.getText().length() != 12) {
                    // Reached when text is present but its length is not 12, for example 11
                    // digits.
                    utility.showErrorAlert(HSSearchByAadharActivity.this, " చెల్లుబాటు అయ్యే ఆధార్ నెంబర్ నమోదు చేయండి");
                } else if (!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    // Reached only for 12-character input that validateAadharNumber rejects.
                    utility.showErrorAlert(HSSearchByAadharActivity.this, "చెల్లుబాటు అయ్యే ఆధార్ సంఖ్యను నమోదు చేయండి");
                }
                break;

            default:
                break;
        }
    }

    public void getBeneficiaryData() {
        // The progress dialog opened here is hidden in each outcome below: on a reply, on a Volley
        // error and when there is no connection.
        utility.ShowProgressDialog(HSSearchByAadharActivity.this);
        JSONObject jsonObject = new JSONObject();
        // Builds the body {Key, UID}, where UID is the encrypted number. Each checked exception is
        // only printed, so if encryption fails UID is left out and the request is still sent with
        // the fields already put.
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("UID", encrypt(aadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        String url = ConfigUrl.GetHouseDataUID;

        Log.e("url", "url-->" + url);
        // With no connection no request is made; the dialog is hidden and a toast is shown
        // instead.
        if (Utility.isInternetConnection(HSSearchByAadharActivity.this)) {

            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    String Data, Msg;
                    try {
                        utility.HideProgressDialog();
                        // Expects a boolean status. When it is true, Data is read as a string and
                        // parsed as a JSON array, and only its first object is used, so an empty
                        // array throws a JSONException that lands in the catch below.
                        JSONObject obj = new JSONObject(response.toString());
                        boolean status1 = obj.getBoolean("status");
                        if (status1) {
                            Data = obj.getString("Data");
                            js = new JSONArray(Data.toString());
                            loadExistingData((JSONObject) js.get(0));
                        } else {
                            // When status is false, the service's Msg is shown and the input is
                            // cleared for a new entry.
                            Msg = obj.getString("Msg");
                            aadharnumedittext.setText("");
                            utility.showErrorAlert(HSSearchByAadharActivity.this, Msg);
                            utility.HideProgressDialog();
                        }
                    } catch (JSONException prog) {
                        // Parse failures, including a missing field or an empty Data array, show
                        // the exception text in an alert.
                        utility.showErrorAlert(HSSearchByAadharActivity.this, prog.toString());
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> " + "prog");
                        prog.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    Log.e("error", "error--->" + error.toString());
                    // Picks the toast by matching the Volley error class name in its string form;
                    // for example, a NoConnectionError gives "Internet Not Available!" and any
                    // unmatched error gets the generic message.
                    if (error.toString().contains("NoConnectionError"))
                        Toast.makeText(HSSearchByAadharActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    else if (error.toString().contains("ServerError"))
                        Toast.makeText(HSSearchByAadharActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    else if (error.toString().contains("TimeoutError"))
                        Toast.makeText(HSSearchByAadharActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(HSSearchByAadharActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                }
            });

            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(HSSearchByAadharActivity.this);
            // Timeout of 1,800,000 ms, that is 30 minutes, with one retry. With a backoff
            // multiplier of 1.0, Volley raises the timeout for that retry to 3,600,000 ms.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonRequest.setRetryPolicy(policy);
            requestQueue.add(jsonRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
            Toast.makeText(HSSearchByAadharActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies selected fields of one record into extras for HSDetailsActivity and marks the launch
     * with search=search. optString turns a missing field into an empty string, and this screen is
     * finished once the details screen starts.
     */
    private void loadExistingData(JSONObject response) {
        final Intent inten = new Intent(HSSearchByAadharActivity.this, HSDetailsActivity.class);
        inten.putExtra("aadhaar", response.optString("aadharno"));
        inten.putExtra("apname", response.optString("ApplicantName".trim()));
        inten.putExtra("clusterid", response.optString("clusterid".trim()));
        inten.putExtra("secid", response.optString("secid".trim()));
        inten.putExtra("apno", response.optString("ApplicationNo"));
        inten.putExtra("hid", response.optString("HID".trim()));
        inten.putExtra("hhid", response.optString("HHID".trim()));
        inten.putExtra("search", "search");
        // Passes on the activity extra this screen was started with, which HomeHSActivity sets to
        // "House Sites".
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }
}
