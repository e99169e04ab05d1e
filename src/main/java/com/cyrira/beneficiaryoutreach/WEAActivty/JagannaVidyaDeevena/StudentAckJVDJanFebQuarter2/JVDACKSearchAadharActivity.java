/*
 * Lets a volunteer look up one student's second-quarter payment record, either by the mother's
 * Aadhaar number or by the student id, and opens the details screen for the first match. The radio
 * buttons set searchBy and AadhaarType together and swap which input is visible. Submit runs
 * validations, which calls getBeneficiaryData only when the input passes. getBeneficiaryData
 * encrypts the entered value with the cipher settings from ConfigUrl and posts it as JSON on a
 * Volley queue that is created on first use and stopped in onDestroy. On a true status,
 * loadExistingData forwards the record's fields, the volunteer's sector code and this screen's own
 * incoming extras.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.StudentAckJVDJanFebQuarter2;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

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

public class JVDACKSearchAadharActivity extends AppCompatActivity implements View.OnClickListener{

    Toolbar toolbar;
    Textview subtitle,versiontxt;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    String dis_id,mnd_id,sec_code,EntryUser,VOLUNTEER_UIA;
    EditText motheraadharnumedittext,studentidedt,studentaadharnumedittext;
    RadioButton radioMother,radiostudentid;
    LinearLayout submitlayout,studentlayout,studentidlayout,motherlayout;
    Utility utility;
    /**
     * searchBy and AadhaarType must always change together. validations branches on searchBy while
     * the request branches on AadhaarType, and both defaults match the mother option.
     */
    String searchBy = "Mother";
    String AadhaarType = "1";
    JSONArray js;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jvdacksearch_aadhar);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        subtitle.setText("Search-Acknowledgement[Jagananna Vidya Deevena - 2nd Quarter ]");
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - " +version);
        submitlayout = findViewById(R.id.submitlayout);
        studentlayout = findViewById(R.id.studentlayout);
        studentidlayout = findViewById(R.id.studentidlayout);
        motherlayout = findViewById(R.id.motherlayout);

        radioMother = findViewById(R.id.radioMother);
        radiostudentid = findViewById(R.id.radiostudentid);

        motheraadharnumedittext = findViewById(R.id.motheraadharnumedittext);
        studentaadharnumedittext = findViewById(R.id.studentaadharnumedittext);
        studentidedt = findViewById(R.id.studentidedt);

        // Both Aadhaar inputs use the custom transformation so the typed digits are not displayed
        // as entered. The student-id field is left unmasked.
        motheraadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        studentaadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());

        utility = new Utility();
        pref = new SharedPreferenceManager(JVDACKSearchAadharActivity.this);
        map = pref.getvolunteerdetails();
        // When no volunteer details are stored, every id here stays null. sec_code is then
        // forwarded as a null "secid" extra.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            EntryUser = map.get("Mobile");
            VOLUNTEER_UIA = map.get("VOLUNTEER_UIA");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + sec_code);
        }


        submitlayout.setOnClickListener(this);
        radioMother.setOnClickListener(this);
        radiostudentid.setOnClickListener(this);
    }
    /**
     * Fits the encoded key to exactly 16 bytes. For example, a 10-byte key fills the first 10
     * slots and leaves 6 zero bytes, while a 20-byte key keeps only its first 16 bytes.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with ConfigUrl.characterEncoding and fits the key to 16 bytes. That same
     * 16-byte array is passed as both the key and the initial vector. The ciphertext is returned
     * as Base64 with DEFAULT flags, so the string carries line terminators.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), android.util.Base64.DEFAULT);
    }

    /**
     * The transformation and algorithm names both come from ConfigUrl. Any failure surfaces as one
     * of the declared checked exceptions, which getBeneficiaryData catches in a single block.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    @Override
    protected void onDestroy() {
        // The queue only exists after the first submit. Stopping it halts its dispatchers, so
        // queued requests are not processed once the screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back reopens the acknowledgement home explicitly, because that screen finished itself
        // when it launched this one.
        Intent intent = new Intent(JVDACKSearchAadharActivity.this, HomeJVDStudentsAckActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.radioMother:
                // Picking the mother option shows the mother's Aadhaar input and hides the
                // student-id input. The student option does the reverse.
                searchBy = "Mother";
                AadhaarType = "1";
                studentidlayout.setVisibility(View.GONE);
                motherlayout.setVisibility(View.VISIBLE);
                break;
            case R.id.radiostudentid:
                searchBy = "StudentId";
                AadhaarType = "2";
                studentidlayout.setVisibility(View.VISIBLE);
                motherlayout.setVisibility(View.GONE);
                break;
            case R.id.submitlayout:
                validations();
                break;
        }
    }

    private void validations() {
        // The checks run in order: empty, then length, then the Aadhaar validator. For example,
        // "12345" is non-empty but fails the length test, so the second alert is shown. Length is
        // measured on the untrimmed text, while the validator receives the trimmed text.
        if(searchBy.equals("Mother")){
            if(!motheraadharnumedittext.getText().toString().isEmpty() && motheraadharnumedittext.getText().length()==12 && Utility.validateAadharNumber(motheraadharnumedittext.getText().toString().trim())){
                getBeneficiaryData();
            }else if(motheraadharnumedittext.getText().toString().isEmpty()){
                utility.showErrorAlert(JVDACKSearchAadharActivity.this, "మదర్  ఆధార్ నెంబర్ నమోదు చేయండి ");
            }else if(motheraadharnumedittext.getText().length()!=12){
                utility.showErrorAlert(JVDACKSearchAadharActivity.this, " చెల్లుబాటు అయ్యే మదర్  ఆధార్ నెంబర్ నమోదు చేయండి");
            }else if(!Utility.validateAadharNumber(motheraadharnumedittext.getText().toString().trim())){
                utility.showErrorAlert(JVDACKSearchAadharActivity.this, "చెల్లుబాటు అయ్యే మదర్  ఆధార్ సంఖ్యను నమోదు చేయండి");
            }
        }else{
            // A non-empty id of nine or more characters proceeds. Any shorter non-empty id, for
            // example "12345", has a length other than 9 and gets the invalid-id alert.
            if(!studentidedt.getText().toString().isEmpty() && studentidedt.getText().length()>=9){
                getBeneficiaryData();
            }else if(studentidedt.getText().toString().isEmpty()){
                utility.showErrorAlert(JVDACKSearchAadharActivity.this, "స్టూడెంట్ ఐ డి  నమోదు చేయండి ");
            }else if(studentidedt.getText().length()!=9){
                utility.showErrorAlert(JVDACKSearchAadharActivity.this, " చెల్లుబాటు అయ్యే స్టూడెంట్ ఐ డి  నమోదు చేయండి");
            }
        }
    }

    public void getBeneficiaryData() {
        // The progress dialog is shown first and every path below hides it. With no connection,
        // the dialog is hidden and no message is shown to the user.
        utility.ShowProgressDialog(JVDACKSearchAadharActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.JVDACK_Search_BYUid;
        // If encryption throws, the exception is only printed. The request still goes out with Key
        // and Stype but without UIDA.
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("Stype",AadhaarType);
            // Type "1" sends the mother's Aadhaar number; any other type sends the student id.
            // Both values are encrypted with the same key.
            if(AadhaarType.equals("1")){
                jsonObject.put("UIDA",encrypt(motheraadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
            }else{
                jsonObject.put("UIDA",encrypt(studentidedt.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObjectsearch" ,"jsonObjectsearch-->" +jsonObject.optString("Stype"));
        Log.e("url" ,"url-->" +url);
        if (Utility.isInternetConnection(JVDACKSearchAadharActivity.this)){
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("searchresponse","response===> "+response);
                            try {
                                utility.HideProgressDialog();
                                JSONObject obj = new JSONObject(response.toString());
                                // getBoolean and getString throw when the field is missing or has
                                // the wrong type, and the catch below then shows the exception
                                // text in an alert.
                                boolean status = obj.getBoolean("status");
                                if (status) {
                                    String Data = obj.getString("Data");
                                    // Data arrives as a string holding a JSON array. Only the
                                    // first element is used, and an empty array makes get(0) throw
                                    // the JSONException handled below.
                                    js = new JSONArray(Data.toString());
                                    loadExistingData((JSONObject) js.get(0));
                                } else {
                                    // On a false status both inputs are cleared, whichever search
                                    // was used, and the server's Msg is shown.
                                    motheraadharnumedittext.setText("");
                                    studentidedt.setText("");
                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg", "Msg---->>" + Msg);
                                    utility.showErrorAlert(JVDACKSearchAadharActivity.this, Msg);
                                    utility.HideProgressDialog();
                                }
                            } catch (JSONException e) {
                                utility.showErrorAlert(JVDACKSearchAadharActivity.this, e.toString());
                                utility.HideProgressDialog();
                                Log.e("progcatch","progcatch===> prog");
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.showErrorAlert(JVDACKSearchAadharActivity.this, "Server Error .. Please try again after some time");
                    utility.HideProgressDialog();
                    Log.e("error","error--> "+error);
                }
            });

            // The queue is created once and reused for later submits on this screen.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(JVDACKSearchAadharActivity.this);
            }

            // The timeout is 1,800,000 ms, which is 30 minutes per attempt. Volley's default of
            // one retry with a backoff multiplier of 1 grows the retry's timeout to 3,600,000 ms,
            // so one submit can wait about 90 minutes before the error listener runs.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue","requestQueue--> "+requestQueue);
        }else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * optString returns an empty string for any absent key, so missing fields arrive at the
     * details screen as "" rather than null.
     */
    private void loadExistingData(final JSONObject response) {
        Intent inten = new Intent(JVDACKSearchAadharActivity.this, JVDStudentAckDetailsActivity.class);
        inten.putExtra("StdId", response.optString("stu_id"));
        inten.putExtra("StdName", response.optString("stu_name"));
        inten.putExtra("StdUID", response.optString("student_uid"));
        // The cluster id is always "0" on this search path, and the sector code comes from the
        // stored volunteer details rather than from the response.
        inten.putExtra("clusterid", "0");
        inten.putExtra("secid", sec_code);
        inten.putExtra("MomUid", response.optString("mother_uid"));
        inten.putExtra("MomName", response.optString("mother"));
        inten.putExtra("mobile", response.optString("mobile_no"));
        inten.putExtra("paystatus", response.optString("status"));
        inten.putExtra("bank", response.optString("bank_name_ifsc"));
        inten.putExtra("account", response.optString("credited_bank_ac_no"));
        inten.putExtra("reason", response.optString("status_remarks"));
        inten.putExtra("amount", response.optString("amount"));
        inten.putExtra("paymenttype", response.optString("payment_type"));
        inten.putExtra("schemename", "Jagananna Vidya Deevena");
        // Requires that this screen was started with extras, as the home screen does. Otherwise
        // getExtras returns null before getString is reached.
        inten.putExtra("search", getIntent().getExtras().getString("search"));
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // This screen finishes after launching the details screen, and the UIDA field is logged
        // afterwards.
        finish();
        Log.e("Aadharnumber","Aadharnumber-->"+response.optString("UIDA"));
    }
}
