/*
 * Looks up a beneficiary by a 12-digit Aadhaar number in one of two modes, chosen by the "search"
 * intent extra: "List" uses the Ekyc URL and opens MKBDetailsActivity, and any other value uses
 * the acknowledgement URL and opens MKBAckDetailsActivity. onClick validates the input, then
 * getBeneficiaryData encrypts it with AES through the two encrypt overloads and posts it with
 * Volley. The first record in the reply is handed on as intent extras. Volunteer details are read
 * from SharedPreferenceManager in onCreate, and the sector code among them is forwarded to the
 * details screen. The activity expects an extras bundle in its launching intent, since every mode
 * check reads getIntent().getExtras() directly.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Acknowledgement.HomeMKBAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Acknowledgement.MKBAckDetailsActivity;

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

public class MKBSerachByAadharActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout submitlayout;
    EditText aadharnumedittext;
    Utility utility;
    Textview subtitle,versiontxt;
    Toolbar toolbar;
    SharedPreferenceManager pref;
    /**
     * Volunteer details loaded once in onCreate; stays null when the preference manager returns
     * none, leaving the code fields below null.
     */
    HashMap<String, String> map;
    String dis_id,mnd_id,sec_code,EntryUser,VOLUNTEER_UIA;
    /**
     * Holds the array parsed from the last successful reply's "Data" string; only its first
     * element is used.
     */
    JSONArray js;
    /**
     * Created lazily by the first request and reused by later ones; onDestroy stops it and clears
     * the reference.
     */
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkb_serach_by_aadhar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle=(Textview)toolbar.findViewById(R.id.subtitle);
        versiontxt=(Textview)toolbar.findViewById(R.id.versiontxt);
        // If the package lookup fails, version stays null and the toolbar shows "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        submitlayout =(LinearLayout)findViewById(R.id.submitlayout);
        aadharnumedittext =(EditText)findViewById(R.id.aadharnumedittext);
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility=new Utility();
        pref=new SharedPreferenceManager(MKBSerachByAadharActivity.this);
        map=pref.getvolunteerdetails();
        if (map!=null){
            dis_id=map.get("DISTRICT_CODE");
            mnd_id=map.get("mandal_code");
            sec_code=map.get("SECRETARIAT_CODE");
            EntryUser=map.get("Mobile");
            VOLUNTEER_UIA=map.get("VOLUNTEER_UIA");
            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+sec_code);
        }
        submitlayout.setOnClickListener(this);
        // A missing "search" extra falls through to the acknowledgement title, the same default
        // used by onBackPressed and getBeneficiaryData.
        if(getIntent().getExtras().getString("search")!=null&&getIntent().getExtras().getString("search").equals("List")){
            subtitle.setText("Search - Ekyc[Matsyakara Bharosa]");
        }else{
            subtitle.setText("Search - Acknowledgement[Matsyakara Bharosa]");
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue here keeps queued work from running after the activity is gone;
        // nulling it lets a later request build a fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Fits any key to exactly 16 bytes, the AES-128 key size: shorter keys are zero-padded and
     * longer ones truncated. A 10-byte key fills bytes 0 to 9 and leaves 10 to 15 as zero, while a
     * 20-byte key keeps only its first 16 bytes.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes,0,keyBytes,0,Math.min(parameterKeyBytes.length,keyBytes.length));
        return keyBytes;
    }
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException,
            BadPaddingException {
        // Both the text and the key are encoded with the same configured charset, so the server
        // must decode with it as well.
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // the key bytes double as the IV
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Builds a new Cipher on each call from the configured transformation and algorithm. The IV
     * must match the block size the transformation expects, or init throws
     * InvalidAlgorithmParameterException.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException,
            BadPaddingException{
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] encryptedTextBytes = cipher.doFinal(plainText);
        return encryptedTextBytes;
    }
    @Override
    public void onBackPressed() {
        // Returns to the home screen for the current mode, Ekyc for "List" and acknowledgement
        // otherwise, then finishes so this search screen is not kept in the back stack.
        if(getIntent().getExtras().getString("search")!=null&&getIntent().getExtras().getString("search").trim().equals("List".trim())){
            Intent intent = new Intent(MKBSerachByAadharActivity.this, HomeMKBEkycActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }else{
            Intent intent = new Intent(MKBSerachByAadharActivity.this, HomeMKBAckActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitlayout:
                // The request is sent only when all three checks pass. Otherwise the else-if chain
                // shows the first failing reason in order: empty, wrong length, then failed
                // validation. For example, an 11-digit entry is not empty, so it reaches the
                // length branch. The length test uses the untrimmed text, while the validator gets
                // the trimmed text.
                if(!aadharnumedittext.getText().toString().isEmpty()&&aadharnumedittext.getText().length()==12 &&Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    getBeneficiaryData();
                } else  if(aadharnumedittext.getText().toString().isEmpty()){
                    utility.showErrorAlert(MKBSerachByAadharActivity.this," ఆధార్ నెంబర్ నమోదు చేయండి ");
                }else  if(aadharnumedittext.getText().length()!=12) {
                    utility.showErrorAlert(MKBSerachByAadharActivity.this," చెల్లుబాటు అయ్యే ఆధార్ నెంబర్ నమోదు చేయండి");
                } else  if(!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())){
                   utility.showErrorAlert(MKBSerachByAadharActivity.this,"చెల్లుబాటు అయ్యే ఆధార్ సంఖ్యను నమోదు చేయండి");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog first. Each exit path hides it again: success, a server-reported
     * failure, a JSON error, a Volley error, and the no-network branch.
     */
    public void getBeneficiaryData(){
        utility.ShowProgressDialog(MKBSerachByAadharActivity.this);
        final JSONObject jsonObject=new JSONObject();
        final String url;
        // The URL is picked from the same "search" extra that later chooses which details screen
        // to open, so the reply's shape must suit that screen.
        if(getIntent().getExtras().getString("search")!=null&&getIntent().getExtras().getString("search").equals("List")){
            url= ConfigUrl.MKB_Search_BYUid;
        } else {
            url= ConfigUrl.MKBAck_Search_BYUid;
        }
        // If encryption throws, the exception is only printed and the request still goes out
        // without the UIDA field, so the server's reply decides what the user sees.
        try {
            jsonObject.put("Key",ConfigUrl.Key_vasathideevena);
            jsonObject.put("UIDA",encrypt(aadharnumedittext.getText().toString().trim(),ConfigUrl.DEFALUT_KEY1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObjectsearch","jsonObjectsearch-->"+ jsonObject);
        Log.e("url","url-->"+ url);
        // Without a connection, nothing is sent and no message is shown; the dialog is simply
        // hidden.
        if (Utility.isInternetConnection(MKBSerachByAadharActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("searchresponse", "response===> " + response);
                    try {
                        utility.HideProgressDialog();
                        // Re-parses the reply into a fresh object. getBoolean throws when "status"
                        // is absent, which lands in the catch below.
                        JSONObject obj = new JSONObject(response.toString());
                        boolean status =obj.getBoolean("status");
                        if(status){
                            String Data=obj.getString("Data");
                            // "Data" arrives as a JSON string that holds an array, so it is parsed
                            // a second time. An empty array makes js.get(0) throw a JSONException,
                            // which the catch turns into an error alert.
                            js = new JSONArray(Data.toString());
                            if(getIntent().getExtras().getString("search")!=null&&getIntent().getExtras().getString("search").equals("List")){
                                loadExistingListData((JSONObject) js.get(0));
                            }else{
                                loadExistingAckData((JSONObject) js.get(0));
                            }
                        }else{
                            // The input is cleared so the user must type the number again before
                            // retrying.
                            aadharnumedittext.setText("");
                            String Msg=obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(MKBSerachByAadharActivity.this, Msg);
                            utility.HideProgressDialog();
                        }
                    } catch (JSONException jsonException) {
                        // Shows the raw exception text, which covers both a missing key and the
                        // empty-array case above.
                        utility.showErrorAlert(MKBSerachByAadharActivity.this, jsonException.toString());
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> " + "prog");
                        jsonException.printStackTrace();

                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    error.printStackTrace();

                    // Matches on error.toString(), which includes the Volley error class name, to
                    // pick a message. Error types not listed here get the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(MKBSerachByAadharActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(MKBSerachByAadharActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {

                        Toast.makeText(MKBSerachByAadharActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MKBSerachByAadharActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }

                }
            });

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(MKBSerachByAadharActivity.this);
            }
            // The timeout is 1,800,000 ms (30 minutes). With one retry and a backoff multiplier of
            // 1.0, Volley doubles it to 60 minutes for the second attempt.
            int socketTimeout = 180000 * 10;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {

            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }
    /**
     * Copies fields from the first record into extras with optString, so a missing field arrives
     * as an empty string rather than throwing. clusterid is fixed at "0", and secid comes from the
     * volunteer preferences.
     */
    private void loadExistingListData(JSONObject response) {
        Intent inten = new Intent(MKBSerachByAadharActivity.this, MKBDetailsActivity.class);
        inten.putExtra("UIDA", response.optString("UIDA"));
        inten.putExtra("Member_NAME", response.optString("Member_NAME"));
        inten.putExtra("father", response.optString("father"));
        inten.putExtra("boat_number", response.optString("boat_number"));
        inten.putExtra("mobile_no", response.optString("mobile_no"));
        inten.putExtra("caste", response.optString("caste"));
        inten.putExtra("schemename", "Matsyakara Bharosa");
        inten.putExtra("clusterid", "0");
        inten.putExtra("secid", sec_code);
        // Forwards the original "search" and "activity" extras so the details screen can tell
        // which mode it came from.
        inten.putExtra("search",getIntent().getExtras().getString("search"));
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing here removes the search screen, so Back from the details screen does not
        // return to it.
        finish();
        Log.e("Aadharnumber", "Aadharnumber-->" +response.optString("UIDA"));
    }
    /**
     * Same hand-off as the list mode, plus the payment fields read from the dbt_ keys. The amount
     * is always the fixed string "10000" rather than a value from the reply.
     */
    private void loadExistingAckData(JSONObject response) {
        Intent inten = new Intent(MKBSerachByAadharActivity.this, MKBAckDetailsActivity.class);
        inten.putExtra("UIDA", response.optString("UIDA"));
        inten.putExtra("Member_NAME", response.optString("Member_NAME"));
        inten.putExtra("father", response.optString("father"));
        inten.putExtra("boat_number", response.optString("boat_number"));
        inten.putExtra("mobile_no", response.optString("mobile_no"));
        inten.putExtra("caste", response.optString("caste"));
        inten.putExtra("paystatus",response.optString("dbt_success"));
        inten.putExtra("bank",response.optString("dbt_bank"));
        inten.putExtra("account",response.optString("dbt_acc"));
        inten.putExtra("reason",response.optString("dbt_success_reason"));
        inten.putExtra("amount","10000");
        inten.putExtra("schemename", "Matsyakara Bharosa");
        inten.putExtra("clusterid", "0");
        inten.putExtra("secid", sec_code);
        inten.putExtra("search",getIntent().getExtras().getString("search"));
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
        Log.e("Aadharnumber", "Aadharnumber-->" +response.optString("UIDA"));
    }


}
