/*
 * Looks up a beneficiary by Aadhaar number. onClick checks the entered number, and
 * getBeneficiaryData encrypts it through the two encrypt overloads and posts it as JSON through a
 * Volley queue. The response listener hands the first record it receives to loadExistingData,
 * which forwards its fields to RDDetailsActivity. The queue is kept in a field so repeated
 * searches reuse it, and onDestroy stops it. Back and a successful lookup both finish this screen
 * after starting the next one.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.ROFRDKTEkyc;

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

public class RDSearchByAadharActivity extends AppCompatActivity implements  View.OnClickListener {

    Toolbar toolbar;
    Textview subtitle,versiontxt;
    LinearLayout submitlayout;
    EditText aadharnumedittext;
    String EntryUser,VOLUNTEER_UIA;
    /**
     * Holds the parsed "Data" array of the last successful response; only its first element is
     * read.
     */
    JSONArray js;
    Utility utility;
    String dis_id,mnd_id,sec_code;
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vm_serach_by_aadhar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle= toolbar.findViewById(R.id.subtitle);
        versiontxt= toolbar.findViewById(R.id.versiontxt);
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version= pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - "+version);

        submitlayout=findViewById(R.id.submitlayout);
        aadharnumedittext =(EditText)findViewById(R.id.aadharnumedittext);
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility=new Utility();

        pref=new SharedPreferenceManager(RDSearchByAadharActivity.this);
        map = pref.getvolunteerdetails();
        // When no volunteer details are stored, the district, mandal, secretariat, mobile and UIA
        // fields stay null.
        if(map!=null)
        {
            dis_id=map.get("DISTRICT_CODE");
            mnd_id=map.get("mandal_code");
            sec_code=map.get("SECRETARIAT_CODE");
            EntryUser=map.get("Mobile");
            VOLUNTEER_UIA=map.get("VOLUNTEER_UIA");
            Log.e( "Mobile","Mobile-->"+mnd_id+"--->"+sec_code);
        }
        submitlayout.setOnClickListener(this);
        subtitle.setText("Search [ROFR/DKT Ekyc]");
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers and drops the reference, so any later getBeneficiaryData
        // call would build a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }



    //Encrypt text code
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {

        // Always yields exactly 16 bytes. The key's bytes in ConfigUrl's encoding are copied in,
        // truncated or zero-padded: a 10-byte key leaves bytes 10 to 15 as zero, and a 20-byte key
        // keeps only bytes 0 to 15.
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // Base64.DEFAULT inserts line breaks and a trailing newline, so the returned string ends
        // with a newline, and that string is placed as is in the UID field.
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // the key bytes double as the IV
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes),Base64.DEFAULT);
    }

    public byte[] encrypt(byte[] plainTextBytes, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The transformation and the key algorithm name both come from ConfigUrl. The IV passed in
        // is the 16-byte array from getKeyBytes.
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        // init throws if the key or IV length does not suit the cipher; every checked exception
        // propagates to getBeneficiaryData.
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainTextBytes);
    }

    @Override
    public void onBackPressed() {
        // Returns to HomeRDActivity by a fresh intent, since that screen finished itself when it
        // opened this one.
        Intent intent = new Intent(RDSearchByAadharActivity.this, HomeRDActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {

            case R.id.submitlayout:
                // The raw text must be exactly 12 characters and the trimmed text must pass
                // Utility.validateAadharNumber before any request is made. The else-if chain below
                // reports, in that order, an empty field, a wrong length or a failed check, each
                // as its own alert.
                if(!(aadharnumedittext.getText().toString().isEmpty()) && aadharnumedittext.getText().length()==12 && Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    getBeneficiaryData();
                } else if(aadharnumedittext.getText().toString().isEmpty())
                    utility.showErrorAlert(RDSearchByAadharActivity.this," ఆధార్ నెంబర్ నమోదు చేయండి ");
                else if(aadharnumedittext.getText().length()!=12)
                    utility.showErrorAlert(RDSearchByAadharActivity.this," చెల్లుబాటు అయ్యే ఆధార్ నెంబర్ నమోదు చేయండి");
                else if(!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim()))
                    utility.showErrorAlert(RDSearchByAadharActivity.this,"చెల్లుబాటు అయ్యే ఆధార్ సంఖ్యను నమోదు చేయండి");

                break;


        }
    }
    public void getBeneficiaryData() {
        // The dialog opened here is hidden on every path: response, error listener, or no
        // connection.
        utility.ShowProgressDialog(RDSearchByAadharActivity.this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("UID", this.encrypt(aadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));

        } catch (JSONException e) {
            // Each exception here is only logged, so the request below is still sent with
            // whichever fields were put before the failure.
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
        String url = ConfigUrl.GetROFRDataUID;
        Log.e("url", "url-->" + url);

        // When offline, the only actions are hiding the dialog and writing a log.
        if (Utility.isInternetConnection(RDSearchByAadharActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response received");
                    String Data = "";
                    String Msg="";
                    try {
                        // Hidden first so the dialog closes whichever branch follows; the later
                        // hide calls repeat it.
                        utility.HideProgressDialog();
                        JSONObject obj = new JSONObject(response.toString());
                        boolean status = obj.getBoolean("status");
                        if (status) {
                            // "Data" arrives as a string holding a JSON array, so it is parsed a
                            // second time. An empty array makes js.get(0) throw, which ends in the
                            // catch below as an alert.
                            Data = obj.getString("Data");
                            js = new JSONArray(Data.toString());
                            loadExistingData((JSONObject) js.get(0));

                        } else {
                            Msg = obj.getString("Msg");
                            // On a false status the entered number is cleared and the server's Msg
                            // is shown.
                            aadharnumedittext.setText("");
                            utility.showErrorAlert(RDSearchByAadharActivity.this,Msg);
                            utility.HideProgressDialog();

                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(RDSearchByAadharActivity.this,e.toString());
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> " + "prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    Log.e("error", "error--->" + error.toString());
                    // The error is classified by its string form, which begins with the Volley
                    // error class name, e.g. NoConnectionError or TimeoutError; any other type
                    // gets the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(RDSearchByAadharActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(RDSearchByAadharActivity.this,"Please Go Back and Try Again",Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(RDSearchByAadharActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(RDSearchByAadharActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }

                }
            });
            // Created once and reused for later searches until onDestroy clears it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(RDSearchByAadharActivity.this);
            }
            // 1,800,000 ms is 30 minutes per attempt; DefaultRetryPolicy adds Volley's default
            // retry count and backoff multiplier.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);

        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    private void loadExistingData(JSONObject response) {
        Intent inten = new Intent(RDSearchByAadharActivity.this, RDDetailsActivity.class);
        // optString returns an empty string for a missing key, so absent fields reach
        // RDDetailsActivity as "" rather than null. The keys are case-sensitive, so
        // "AAdhaarNumber" and "BenficiaryID" must match the response exactly.
        inten.putExtra("aadhaar", response.optString("AAdhaarNumber"));
        inten.putExtra("apname", response.optString("BeneficiaryName".trim()));
        inten.putExtra("clusterid", response.optString("clusterid".trim()));
        inten.putExtra("secid", response.optString("secretariat_code".trim()));
        inten.putExtra("apno", response.optString("BenficiaryID"));
        inten.putExtra("hid", response.optString("RID".trim()));
        inten.putExtra("hhid", response.optString("HHID".trim()));
        inten.putExtra("search", "search");
        // Requires the launching intent to carry extras, which HomeRDActivity supplies; without
        // any extras getExtras returns null and this line throws.
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing here means Back from the details screen cannot return to this form through the
        // stack.
        finish();

    }


}
