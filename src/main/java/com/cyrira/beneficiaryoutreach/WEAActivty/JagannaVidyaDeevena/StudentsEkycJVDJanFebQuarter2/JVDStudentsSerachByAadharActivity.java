/*
 * Takes a student's 12-digit Aadhaar number, encrypts it, posts it to the search endpoint with
 * Volley and opens a details screen for the first record returned. The caller's "search" extra
 * sets the mode: "List" means eKYC, and any other value means acknowledgement. The mode picks the
 * subtitle, the details screen that opens and the back target. The secretariat code read from
 * preferences in onCreate is forwarded to the details screen. The request queue is created on the
 * first search that finds a network and is stopped in onDestroy.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.StudentsEkycJVDJanFebQuarter2;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.StudentAckJVDJanFebQuarter2.HomeJVDStudentsAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.StudentAckJVDJanFebQuarter2.JVDStudentAckDetailsActivity;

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

public class JVDStudentsSerachByAadharActivity extends AppCompatActivity implements View.OnClickListener {

    EditText aadharnumedittext;
    LinearLayout submitlayout;
    Toolbar toolbar;
    Textview subtitle;
    Textview versiontxt;
    Utility utility;
    SharedPreferenceManager pref;
    String sec_code;
    HashMap<String, String> map;
    String dis_id;
    String mnd_id;
    String EntryUser;
    /**
     * Holds the array parsed from the latest successful response; only its first element is ever
     * read.
     */
    JSONArray js;
    String VOLUNTEER_UIA;
    /**
     * Stays null until a search runs with a network connection, which is why onDestroy checks it
     * before stopping.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_j_v_d_students_serach_by_aadhar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle=(Textview)toolbar.findViewById(R.id.subtitle);
        versiontxt=(Textview)toolbar.findViewById(R.id.versiontxt);
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versiontxt.setText("Ver - "+version );
        submitlayout=(LinearLayout)findViewById(R.id.submitlayout);
        aadharnumedittext=(EditText)findViewById(R.id.aadharnumedittext);
        // Masks the typed digits on screen with the transformation from Utility; the text itself
        // is unchanged, so it can still be read for validation and encryption.
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility=new Utility();

        pref = new SharedPreferenceManager(JVDStudentsSerachByAadharActivity.this);

        map = pref.getvolunteerdetails();
        // When no preference map exists these fields stay null, and the details screen then
        // receives a null "secid".
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            EntryUser = map.get("Mobile");
            VOLUNTEER_UIA = map.get("VOLUNTEER_UIA");

            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+sec_code);
        }
        submitlayout.setOnClickListener(this);

        // getIntent().getExtras() must be non-null, so this screen has to be started with extras;
        // both callers shown supply them. Only the exact value "List" picks the eKYC subtitle, and
        // null or any other value falls to the acknowledgement subtitle.
        if(getIntent().getExtras().getString("search")!=null && getIntent().getExtras().getString("search").equals("List")){
            subtitle.setText("Search - Ekyc [Jagananna Vidya Deevena - 2nd Quarter]");
        }else {
            subtitle.setText("Search - Acknowledgement [Jagananna Vidya Deevena - 2nd Quarter]");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so queued requests are not sent after the screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Always returns exactly 16 bytes: the encoded key is copied up to that length, and the rest
     * stays zero. A 10-byte key gives 10 copied bytes plus 6 zero bytes; a 20-byte key keeps only
     * its first 16.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with ConfigUrl.characterEncoding and derives the 16-byte key. The same
     * bytes are passed as both key and initial vector. Base64.DEFAULT wraps lines and ends with a
     * newline, so that is the exact text placed in the request.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Algorithm and transformation names both come from ConfigUrl. The initial vector must have
     * the length the transformation's block size needs, or init throws. Every exception goes to
     * the caller.
     */
    public byte[] encrypt(final byte[] plainText, final byte[] key, byte[] initialVector) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    @Override
    public void onBackPressed() {
        // The trimmed "List" mode returns to the eKYC home screen; every other mode returns to the
        // acknowledgement home screen.
        if(getIntent().getExtras().getString("search")!=null && getIntent().getExtras().getString("search").trim().equals("List".trim())) {
            Intent intent = new Intent(JVDStudentsSerachByAadharActivity.this, HomeJVDStudentsEkycActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();

        }else {
            Intent intent = new Intent(JVDStudentsSerachByAadharActivity.this, HomeJVDStudentsAckActivity.class);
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
                // The checks run in order: empty, then length, then the Aadhaar checksum in
                // Utility, and each failure shows its own alert. For example, an 11-character
                // entry passes the first check and stops at the length alert. The length test uses
                // the untrimmed text while the checksum uses trimmed text, so padded input fails
                // on length. Only input that passes all three reaches the search.
                if (aadharnumedittext.getText().toString().isEmpty() || aadharnumedittext.getText().length()!=12 || !Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    if(aadharnumedittext.getText().toString().isEmpty()){
                        utility.showErrorAlert(JVDStudentsSerachByAadharActivity.this, "స్టూడెంట్  ఆధార్ నెంబర్ నమోదు చేయండి ");
                    }else if(aadharnumedittext.getText().length()!=12){
                        utility.showErrorAlert(JVDStudentsSerachByAadharActivity.this, " చెల్లుబాటు అయ్యే స్టూడెంట్  ఆధార్ నెంబర్ నమోదు చేయండి");
                    }else if (!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                        utility.showErrorAlert(JVDStudentsSerachByAadharActivity.this, "చెల్లుబాటు అయ్యే స్టూడెంట్  ఆధార్ సంఖ్యను నమోదు చేయండి");
                    }
                } else {
                    getBeneficiaryData();
                }
                break;
        }
    }

    public void getBeneficiaryData() {
        // Every path below hides this dialog again: the response handler, the error handler, and
        // the no-network branch.
        utility.ShowProgressDialog(JVDStudentsSerachByAadharActivity.this);

        JSONObject jsonObject = new JSONObject();
        String url;
        // Both branches resolve to the same ConfigUrl constant, so the mode changes only which
        // details screen opens, not the endpoint.
        if(getIntent().getExtras().getString("search")!=null && getIntent().getExtras().getString("search").equals("List")){
            url = ConfigUrl.VIDE_Search_BYUid;
        }else {
            url = ConfigUrl.VIDE_Search_BYUid;
        }

        // "Key" is added first, so if encryption throws, the exception is only printed and the
        // request is still sent without "SUIDA".
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("SUIDA", encrypt(aadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        Log.e("jsonObjectsearch", "jsonObjectsearch-->" + jsonObject);
        Log.e("url", "url-->" + url);

        // Without a connection the dialog is hidden and the event is only logged, so the user sees
        // no alert.
        if (Utility.isInternetConnection(JVDStudentsSerachByAadharActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("searchresponse", "response===> " + response);
                    try {
                        utility.HideProgressDialog();

                        JSONObject obj = new JSONObject(response.toString());
                        // A missing or non-boolean "status" throws JSONException, which the catch
                        // below shows as an alert holding the exception text.
                        boolean status = obj.getBoolean("status");
                        if (status) {
                            String Data = obj.getString("Data");
                            // "Data" arrives as a string holding a JSON array, so it is parsed a
                            // second time. An empty array makes js.get(0) throw, and that lands in
                            // the same catch.
                            js = new JSONArray(Data.toString());
                            if(getIntent().getExtras().getString("search")!=null && getIntent().getExtras().getString("search").equals("List")){
                                loadExistingData((JSONObject) js.get(0));
                            }else {
                                loadExistingAckData((JSONObject) js.get(0));
                            }

                        } else {
                            // On a false status the input is cleared and the server's "Msg" is
                            // shown as the error.
                            aadharnumedittext.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(JVDStudentsSerachByAadharActivity.this, Msg);

                            utility.HideProgressDialog();
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(JVDStudentsSerachByAadharActivity.this, e.toString());
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> " + "prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.showErrorAlert(JVDStudentsSerachByAadharActivity.this, "Server Error .. Please try again after some time");
                    utility.HideProgressDialog();
                    Log.e("error", "error--> " + error);

                }
            });
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(JVDStudentsSerachByAadharActivity.this);
            }

            // 1,800,000 ms is a 30-minute initial timeout per attempt, combined with Volley's
            // default retry count and backoff multiplier.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * optString gives an empty string for any key missing from the record, so absent fields reach
     * the details screen as "" rather than failing. clusterid is fixed at "0". The search and
     * activity extras are passed through so the next screen keeps the same mode. This screen
     * finishes after the launch.
     */
    private void loadExistingData( JSONObject response) {
        Intent inten = new Intent(JVDStudentsSerachByAadharActivity.this, JVDStudentsDetailsActivity.class);
        inten.putExtra("StdId", response.optString("stu_id") );
        inten.putExtra("StdName", response.optString("stu_name"));
        inten.putExtra("StdUID", response.optString("student_uid") );
        inten.putExtra("clusterid", "0");
        inten.putExtra("secid", sec_code);
        inten.putExtra("MomUid", response.optString("mother_uid") );
        inten.putExtra("MomName", response.optString("mname") );
        inten.putExtra("CollegeName", response.optString("coll_name") );
        inten.putExtra("CourseName", response.optString("course_name") );
        inten.putExtra("search", getIntent().getExtras().getString("search"));
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));

        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();

        Log.e("Aadharnumber", "Aadharnumber-->" + response.optString("UIDA"));

    }

    /**
     * Carries the same student fields as loadExistingData. The payment status, bank, account,
     * reason, amount and scheme name are fixed literals, not values read from the response.
     */
    private void loadExistingAckData(JSONObject response) {
        Intent inten = new Intent(JVDStudentsSerachByAadharActivity.this, JVDStudentAckDetailsActivity.class);
        inten.putExtra("StdId", response.optString("stu_id") );
        inten.putExtra("StdName", response.optString("stu_name"));
        inten.putExtra("StdUID", response.optString("student_uid") );
        inten.putExtra("clusterid", "0");
        inten.putExtra("secid", sec_code);
        inten.putExtra("MomUid", response.optString("mother_uid") );
        inten.putExtra("MomName", response.optString("mname") );
        inten.putExtra("CollegeName", response.optString("coll_name") );
        inten.putExtra("CourseName", response.optString("course_name") );
        inten.putExtra("paystatus", "Paid");
        inten.putExtra("bank", "Axis");
        inten.putExtra("account", "00123654789");
        inten.putExtra("reason", "Payment Sucess");
        inten.putExtra("amount", "10000");
        inten.putExtra("schemename", "Jagananna Vidya Deevena");
        // These repeat the earlier "clusterid" and "secid" puts with the same values; a repeated
        // key simply replaces the earlier extra.
        inten.putExtra("clusterid", "0");
        inten.putExtra("secid", sec_code);
        inten.putExtra("search", getIntent().getExtras().getString("search"));
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();

        Log.e("Aadharnumber", "Aadharnumber-->" + response.optString("UIDA"));
    }
}
