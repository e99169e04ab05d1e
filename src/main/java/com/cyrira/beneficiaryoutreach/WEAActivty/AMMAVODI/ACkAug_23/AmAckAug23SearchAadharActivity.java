/*
 * Lets a user choose one of three search modes (mother Aadhaar, student Aadhaar or student ID),
 * validates the entered value, encrypts it with the cipher settings held in ConfigUrl, and posts
 * it through Volley to a lookup endpoint. onClick sets the shared fields searchBy and AadhaarType
 * and switches which input layout is visible. On submit, validations() checks the active field and
 * calls getBeneficiaryData() only when it passes. On a successful response, loadExistingData()
 * copies the first returned record into extras for the details screen and finishes this activity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACkAug_23;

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

public class AmAckAug23SearchAadharActivity extends AppCompatActivity implements View.OnClickListener{

    Toolbar toolbar;
    Textview subtitle,versiontxt;
    LinearLayout submitlayout,studentlayout,motherlayout,studentidlayout;
    RadioButton radioMother,radioStudent,radiostudentid;
    EditText motheraadharnumedittext,studentaadharnumedittext,studentidedt;
    Utility utility;
    /**
     * Holds the parsed Data array from the last successful response; only its first element is
     * ever read.
     */
    JSONArray js;
    /**
     * Filled from the stored volunteer map in onCreate and left null when no map is stored. Of
     * these, only sec_code is read elsewhere in this class, where it is forwarded as "secid".
     */
    String dis_id,mnd_id,sec_code,EntryUser,VOLUNTEER_UIA;
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    /**
     * searchBy and AadhaarType are always changed together in onClick: Mother pairs with "2",
     * Student with "1" and StudentId with "3". The defaults match the mother mode, so a submit
     * before any radio click validates the mother field and sends type "2".
     */
    String searchBy="Mother";
    String AadhaarType="2";
    /**
     * Created on the first request and reused for later searches, then stopped and cleared in
     * onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avacksearch_aadhar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        subtitle.setText("Search-Acknowledgement[ Amma Vodi ( August -23 ) ] ");

        // If the package lookup fails, version stays null and the label reads "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version= pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);

        submitlayout = (LinearLayout) findViewById(R.id.submitlayout);
        studentlayout = (LinearLayout) findViewById(R.id.studentlayout);
        studentidlayout = (LinearLayout)findViewById(R.id.studentidlayout);
        motherlayout = (LinearLayout) findViewById(R.id.motherlayout);

        radioMother = (RadioButton) findViewById(R.id.radioMother);
        radioStudent = (RadioButton) findViewById(R.id.radioStudent);
        radiostudentid = (RadioButton)findViewById(R.id.radiostudentid);

        motheraadharnumedittext = (EditText) findViewById(R.id.motheraadharnumedittext);
        studentaadharnumedittext = (EditText) findViewById(R.id.studentaadharnumedittext);
        studentidedt=(EditText)findViewById(R.id.studentidedt);

        // Only the two Aadhaar fields are masked; the student ID field shows its text as typed.
        motheraadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        studentaadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility=new Utility();
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // When no volunteer details are stored, every code stays null and a null "secid" is
        // forwarded later.
        if(map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code=map.get("SECRETARIAT_CODE");
            EntryUser=map.get("Mobile");
            VOLUNTEER_UIA=map.get("VOLUNTEER_UIA");
            Log.e("Mobile", "Mobile-->" + mnd_id+"--->"+sec_code);
        }

        // This activity is the single listener for all four views, and onClick dispatches on the
        // view ID.
        submitlayout.setOnClickListener(this);
        radioStudent.setOnClickListener(this);
        radioMother.setOnClickListener(this);
        radiostudentid.setOnClickListener(this);

    }

    /**
     * Always returns exactly 16 bytes. The key's encoded bytes are copied up to that length, so a
     * shorter key is followed by zero bytes and a longer one is cut off. For example, a 10-byte
     * key fills positions 0 to 9, and positions 10 to 15 stay 0.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    // The key bytes are also used as the IV.
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // Base64.DEFAULT wraps long output and ends it with a newline, and that newline is part of
        // the UID string placed in the request body.
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);

    }

    /**
     * Builds a new Cipher on each call, so no cipher state carries over between calls. The
     * transformation and algorithm names both come from ConfigUrl.
     */
    public byte[] encrypt(final byte[] plainText, final byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        // init followed by a single doFinal encrypts the whole input in one step. Any failure is
        // thrown to the caller instead of being handled here.
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity that never sent a search. Stopping the queue halts its
        // dispatchers when the screen is torn down.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Back always opens the home activity explicitly, as a new instance, instead of relying on
        // the back stack, and then finishes this screen.
        Intent intent = new Intent(AmAckAug23SearchAadharActivity.this, HomeAMAug23AckActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // A radio click swaps which of the three input layouts is visible and records the mode; a
        // submit click runs validation for the current mode.
        switch (v.getId()){
            case R.id.radioMother:
                searchBy="Mother";
                AadhaarType="2";
                studentlayout.setVisibility(View.GONE);
                studentidlayout.setVisibility(View.GONE);
                motherlayout.setVisibility(View.VISIBLE);
                break;

            case R.id.radioStudent:
                searchBy="Student";
                AadhaarType="1";
                studentlayout.setVisibility(View.VISIBLE);
                motherlayout.setVisibility(View.GONE);
                studentidlayout.setVisibility(View.GONE);
                break;

            case R.id.radiostudentid:
                searchBy="StudentId";
                AadhaarType="3";
                studentidlayout.setVisibility(View.VISIBLE);
                motherlayout.setVisibility(View.GONE);
                studentlayout.setVisibility(View.GONE);
                break;
            case R.id.submitlayout:
                validations();
                break;

            default:
                break;
        }
    }

    private void validations() {
        if(searchBy.equals("Mother")){

            // The compound test repeats the three nested checks so that a failing value shows
            // exactly one alert, checked in order: empty, length not 12, then
            // validateAadharNumber. The length is measured on the untrimmed text, while
            // validateAadharNumber receives the trimmed text.
            if((motheraadharnumedittext.getText().toString().isEmpty() || motheraadharnumedittext.getText().length() != 12 || !Utility.validateAadharNumber(motheraadharnumedittext.getText().toString().trim()))){
                if (motheraadharnumedittext.getText().toString().isEmpty()){
                    utility.showErrorAlert(this, "మదర్  ఆధార్ నెంబర్ నమోదు చేయండి ");
                }
                else if(motheraadharnumedittext.getText().length()!=12){
                    utility.showErrorAlert(this," చెల్లుబాటు అయ్యే మదర్  ఆధార్ నెంబర్ నమోదు చేయండి");
                }
                else if(!Utility.validateAadharNumber(motheraadharnumedittext.getText().toString().trim())){
                    utility.showErrorAlert(this, "చెల్లుబాటు అయ్యే మదర్  ఆధార్ సంఖ్యను నమోదు చేయండి");
                }
            }
            else{
                getBeneficiaryData();
            }

        }
        else if(searchBy.equals("Student")){
            // Same three-step check as the mother branch, applied to the student Aadhaar field.
            if((studentaadharnumedittext.getText().toString().isEmpty() || studentaadharnumedittext.getText().length() != 12 || !Utility.validateAadharNumber(studentaadharnumedittext.getText().toString().trim()))){
                if (studentaadharnumedittext.getText().toString().isEmpty()){
                    utility.showErrorAlert(this, "స్టూడెంట్  ఆధార్ నెంబర్ నమోదు చేయండి ");
                }
                else if(studentaadharnumedittext.getText().length()!=12){
                    utility.showErrorAlert(this," చెల్లుబాటు అయ్యే స్టూడెంట్  ఆధార్ నెంబర్ నమోదు చేయండి");
                }
                else if(!Utility.validateAadharNumber(studentaadharnumedittext.getText().toString().trim())){
                    utility.showErrorAlert(this, "చెల్లుబాటు అయ్యే స్టూడెంట్  ఆధార్ సంఖ్యను నమోదు చేయండి");
                }
            }
            else{
                getBeneficiaryData();
            }
        }
        else {
            // Any student ID of 9 or more characters passes. For a non-empty value shorter than 9,
            // the inner `!= 9` test is true, so the second alert shows. For example, 7 characters
            // gives that alert, while 10 characters goes straight to the request.
            if((studentidedt.getText().toString().isEmpty() || studentidedt.getText().length() < 9 )){
                if (studentidedt.getText().toString().isEmpty()){
                    utility.showErrorAlert(this, "స్టూడెంట్ ఐ డి  నమోదు చేయండి ");
                }
                else if(studentidedt.getText().length()!=9){
                    utility.showErrorAlert(this," చెల్లుబాటు అయ్యే స్టూడెంట్ ఐ డి  నమోదు చేయండి");
                }
            }
            else{
                getBeneficiaryData();
            }

        }

    }

    public void getBeneficiaryData() {
        // The progress dialog is shown before the body is built. It is hidden on the no-network
        // branch and in both Volley callbacks.
        utility.ShowProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetAVDAck23UID;
        try {
            // The body carries the endpoint key, the mode code as "type", and the encrypted value
            // from the active field as "UID".
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("type", AadhaarType);
            // Branches on AadhaarType, not searchBy; since onClick sets both together, they select
            // the same field.
            if(AadhaarType.equals("2")){
                jsonObject.put("UID", encrypt(motheraadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
            }
            else if(AadhaarType.equals("1")){
                jsonObject.put("UID", encrypt(studentaadharnumedittext.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
            }
            else{
                jsonObject.put("UID", encrypt(studentidedt.getText().toString().trim(), ConfigUrl.DEFALUT_KEY1));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("jsonObjectsearch", "jsonObjectsearch-->type " + AadhaarType);
        Log.e("url", "url-->" + url);

        // Without a connection, the dialog is hidden and only a log line is written; the user sees
        // no alert.
        if (Utility.isInternetConnection(this)) {

            JsonObjectRequest jsnObjrequestt = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("searchresponse", "response===> " + response);
                    try {
                        utility.HideProgressDialog();

                        // A missing or non-boolean "status" makes getBoolean throw a
                        // JSONException, which the catch below shows to the user as an alert.
                        JSONObject obj = new JSONObject(response.toString());

                        boolean status = obj.getBoolean("status");

                        if(status) {
                            // "Data" is read as a string and parsed again as a JSON array. An
                            // empty array makes js.get(0) throw a JSONException, which takes the
                            // catch path.
                            String Data = obj.getString("Data");
                            js = new JSONArray(Data.toString());
                            loadExistingData((JSONObject) js.get(0));

                        } else {
                            // On a false status, both Aadhaar fields are cleared, but the student
                            // ID field keeps its text. The server's "Msg" is then shown as the
                            // alert.
                            motheraadharnumedittext.setText("");
                            studentaadharnumedittext.setText("");

                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(AmAckAug23SearchAadharActivity.this, Msg);
                            utility.HideProgressDialog();
                        }
                    }
                    catch (JSONException e) {
                        utility.showErrorAlert(AmAckAug23SearchAadharActivity.this, e.toString());
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }



                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every Volley failure, including timeouts, error HTTP statuses and lost
                    // connections, produces the same generic message.
                    utility.showErrorAlert(AmAckAug23SearchAadharActivity.this,"Server Error .. Please try again after some time");
                    utility.HideProgressDialog();
                    Log.e("error", "error--> " + error);
                }
            });

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            // 1800000 ms is a 30-minute initial timeout. Each retry, up to Volley's default retry
            // count, extends the timeout by the default backoff multiplier.
            int socketTimeout = 0;
            socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsnObjrequestt.setRetryPolicy(policy);
            requestQueue.add(jsnObjrequestt);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        }
        else{
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * optString returns an empty string for absent keys, so missing fields reach the details
     * screen as "" rather than null. The extra names, including "Ins_threee_bank", must match what
     * the details screen reads. "secid" comes from the stored preferences, not from the response.
     */
    private void loadExistingData(JSONObject response) {
        Intent inten = new Intent(AmAckAug23SearchAadharActivity.this, AMAckAug23DetailsActivity.class);

        inten.putExtra("StdId", response.optString("ChildID"));
        inten.putExtra("StdName", response.optString("ChildName"));
        inten.putExtra("Stu_Uid", response.optString("ChildUID"));
        inten.putExtra("MName", response.optString("MotherName"));
        inten.putExtra("MUid", response.optString("MotherUID"));
        inten.putExtra("clusterid", response.optString("clusterid"));
        inten.putExtra("secid", sec_code);
        inten.putExtra("Ins_One", response.optString("Ins_One"));
        inten.putExtra("Ins_two", response.optString("Ins_two"));
        inten.putExtra("Ins_three", response.optString("Ins_three"));
        inten.putExtra("Ins_One_bank", response.optString("Ins_One_bank"));
        inten.putExtra("Ins_One_Acc", response.optString("Ins_One_Acc"));
        inten.putExtra("Ins_One_Status", response.optString("Ins_One_Status"));
        inten.putExtra("Ins_two_bank", response.optString("Ins_two_bank"));
        inten.putExtra("Ins_two_Acc", response.optString("Ins_two_Acc"));
        inten.putExtra("Ins_two_Status", response.optString("Ins_two_Status"));
        inten.putExtra("Ins_threee_bank", response.optString("Ins_threee_bank"));
        inten.putExtra("Ins_three_Acc", response.optString("Ins_three_Acc"));
        inten.putExtra("Ins_three_Status", response.optString("Ins_three_Status"));
        inten.putExtra("caste", response.optString("Caste"));
        inten.putExtra("senderuid", response.optString("SenderUID"));
        inten.putExtra("SUID", response.optString("SUID"));
        // This requires that the intent which launched this screen carried extras; the "activity"
        // value is passed through unchanged.
        inten.putExtra("activity",getIntent().getExtras().getString("activity"));
        // The constant "search" tells the details screen that it was opened from this search.
        inten.putExtra("search", "search");
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing here means pressing back on the details screen does not return to this search
        // form.
        finish();
        // Logs only whether ChildUID came back empty, never the value itself.
        Log.e("Aadhaar", "Aadhaar--->" + (response.optString("ChildUID").isEmpty() ? "absent" : "present"));
    }
}
