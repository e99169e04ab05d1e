/*
 * Lets a user look up one scheme beneficiary by mother Aadhaar, student Aadhaar or student ID,
 * then opens a details screen for the record found. A radio click sets the search mode and shows
 * the matching input block; a submit click runs validations, which calls getBeneficiaryData only
 * when the active field passes its checks. getBeneficiaryData encrypts the chosen value with AES
 * through the two encrypt overloads, posts it with Volley and hands the first returned record to
 * loadExistingData. loadExistingData picks the next screen from the VerifyUser value read from
 * SharedPreferenceManager in onCreate.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.EKYC;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
 * Implements View.OnClickListener so that one onClick method serves the three radio buttons and
 * the submit layout.
 */
public class AmmaVodiSearchByAadharActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout studentlayout,motherlayout,studentidlayout,submitlayout;
    Toolbar toolbar;
    Textview subtitle,versiontxt;

    RadioButton radioMother,radioStudent,radiostudentid;
    /**
     * Must stay paired with AadhaarType: Mother goes with 2, Student with 1 and StudentId with 3.
     * validations branches on searchBy, while getBeneficiaryData branches on AadhaarType, so
     * changing only one sends a request for a different field than the one that was checked.
     */
    String searchBy="Mother";
    EditText motheraadharnumedittext,studentaadharnumedittext,studentidedt;
    HashMap<String, String> map;

    Utility utility;
    SharedPreferenceManager pref;
    /**
     * Filled from the stored volunteer map in onCreate; all of them stay null when that map is
     * null.
     */
    String dis_id, mnd_id, sec_code, EntryUser,VOLUNTEER_UIA,VerifyUser;
    JSONArray js;
    /**
     * Sent as the request's "type" value and also used to choose which input field is encrypted as
     * "UID".
     */
    String AadhaarType="2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_av_search_by_aadhar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        subtitle.setText("Search By Aadhar[Amma Vodi]");
        // If the package lookup fails, version stays null and the toolbar shows "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = AmmaVodiSearchByAadharActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        submitlayout=findViewById(R.id.submitlayout);
        studentlayout=findViewById(R.id.studentlayout);
        studentidlayout=findViewById(R.id.studentidlayout);
        motherlayout=findViewById(R.id.motherlayout);
        radioMother=findViewById(R.id.radioMother);
        radioStudent=findViewById(R.id.radioStudent);
        radiostudentid=findViewById(R.id.radiostudentid);
        motheraadharnumedittext=findViewById(R.id.motheraadharnumedittext);
        studentaadharnumedittext=findViewById(R.id.studentaadharnumedittext);
        studentidedt=findViewById(R.id.studentidedt);
        // Only the two Aadhaar fields get Utility's custom transformation method; the student ID
        // field keeps its default display.
        motheraadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        studentaadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        utility = new Utility();
        pref = new SharedPreferenceManager(AmmaVodiSearchByAadharActivity.this);
        // Only VerifyUser is read back later, in loadExistingData, to choose the next screen; the
        // other extracted values are stored here but not used again in this class.
        map = pref.getvolunteerdetails();
        if (map != null) {

            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            EntryUser = map.get("Mobile");
            VOLUNTEER_UIA=map.get("VOLUNTEER_UIA");
           VerifyUser=map.get("VerifyUser");

            Log.e("Mobile", "Mobile-->"+mnd_id+"--->"+sec_code);
        }


        // Listeners are attached only after every view has been looked up, so onClick never sees a
        // null layout.
        submitlayout.setOnClickListener(this);
        radioStudent.setOnClickListener(this);
        radioMother.setOnClickListener(this);
        radiostudentid.setOnClickListener(this);

    }


    // Pads or truncates the key to 16 bytes; the same bytes also serve as the IV.
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        // Worked example: a 10-byte key fills bytes 0 to 9 and leaves bytes 10 to 15 as zero; a
        // 20-byte key keeps only its first 16 bytes.
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes .length, keyBytes.length));
        return keyBytes;
    }
    /**
     * Converts the text to bytes with ConfigUrl.characterEncoding, encrypts it with the 16-byte
     * key array passed as both key and IV, and returns Base64 text. Base64.DEFAULT inserts line
     * breaks in long output and ends with a newline.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes,keyBytes,keyBytes), Base64.DEFAULT);
    }
    /**
     * Creates a new Cipher on every call, so no cipher state carries over between requests; the
     * key length decides which AES variant is used, 128-bit for the 16 bytes built by getKeyBytes.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte [] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKey = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    @Override
    public void onBackPressed() {

        // Back always returns to HomeAMEkycActivity with a left-slide animation and closes this
        // screen, whatever screen opened it.
        Intent intent = new Intent(this, HomeAMEkycActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Each radio case updates searchBy, AadhaarType and the visibility of all three input
        // blocks together, so exactly one block is visible after any radio click.
        switch (v.getId()) {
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
                studentidlayout.setVisibility(View.GONE);
                motherlayout.setVisibility(View.GONE);
                break;
            case R.id.radiostudentid:
                searchBy="StudentId";
                AadhaarType="3";
                studentidlayout.setVisibility(View.VISIBLE);
                studentlayout.setVisibility(View.GONE);
                motherlayout.setVisibility(View.GONE);
                break;
            case R.id.submitlayout:
                validations();
                break;
        }
    }
    /**
     * For both Aadhaar modes the length is checked on the raw text, while
     * Utility.validateAadharNumber gets the trimmed text. The first branch passes only when all
     * three checks hold; otherwise the else-if chain shows the alert for the first check that
     * failed.
     */
    private void validations() {
        if (searchBy.equals("Mother")){
            if (!motheraadharnumedittext.getText().toString().isEmpty() && motheraadharnumedittext.getText().length() == 12 && Utility.validateAadharNumber(motheraadharnumedittext.getText().toString().trim())) {
                getBeneficiaryData();
            } else if (motheraadharnumedittext.getText().toString().isEmpty()) {
                utility.showErrorAlert(this, "మదర్  ఆధార్ నెంబర్ నమోదు చేయండి ");
            } else if (motheraadharnumedittext.getText().length() != 12) {
                utility.showErrorAlert(this, " చెల్లుబాటు అయ్యే మదర్  ఆధార్ నెంబర్ నమోదు చేయండి");
            } else if (!Utility.validateAadharNumber(motheraadharnumedittext.getText().toString().trim())) {
                utility.showErrorAlert(this, "చెల్లుబాటు అయ్యే మదర్  ఆధార్ సంఖ్య నమోదు చేయండి");
            }
        }else if (searchBy.equals("Student")){
            if (!studentaadharnumedittext.getText().toString().isEmpty() && studentaadharnumedittext.getText().length() == 12 && Utility.validateAadharNumber(studentaadharnumedittext.getText().toString().trim())) {
                getBeneficiaryData();
            } else if (studentaadharnumedittext.getText().toString().isEmpty()) {
                utility.showErrorAlert(this, "స్టూడెంట్  ఆధార్ నెంబర్ నమోదు చేయండి ");
            } else if (studentaadharnumedittext.getText().length() != 12) {
                utility.showErrorAlert(this, " చెల్లుబాటు అయ్యే స్టూడెంట్  ఆధార్ నెంబర్ నమోదు చేయండి");
            } else if (!Utility.validateAadharNumber(studentaadharnumedittext.getText().toString().trim())) {
                utility.showErrorAlert(this, "చెల్లుబాటు అయ్యే స్టూడెంట్  ఆధార్ సంఖ్య నమోదు చేయండి");
            }
        }else {
            // Any ID of nine or more characters passes. An empty field shows the first alert, and
            // a non-empty ID shorter than nine characters shows the second.
            if (!studentidedt.getText().toString().isEmpty() && studentidedt.getText().length() >= 9) {
                getBeneficiaryData();
            } else if (studentidedt.getText().toString().isEmpty()) {
                utility.showErrorAlert(this, "స్టూడెంట్ ఐ డి  నమోదు చేయండి ");
            } else if (studentidedt.getText().length() != 9) {
                utility.showErrorAlert(this, " చెల్లుబాటు అయ్యే స్టూడెంట్ ఐ డి  నమోదు చేయండి");
            }
        }
    }
    public void getBeneficiaryData() {
        // The progress dialog opened here is closed on every path below: in the response handler,
        // in the error handler and in the no-network branch.
        utility.ShowProgressDialog(AmmaVodiSearchByAadharActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetAVD23UID;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("type", AadhaarType);
            // The field to encrypt is chosen by AadhaarType, so a mother search sends the mother
            // field even when the student fields still hold text. Any exception from encrypt or
            // put is caught and printed, and the request is still built from whatever was put
            // before the failure.
            if (AadhaarType.equals("2")){
            jsonObject.put("UID",encrypt(motheraadharnumedittext.getText().toString().trim(),ConfigUrl.DEFALUT_KEY1));}
            else if (AadhaarType.equals("1")){
                jsonObject.put("UID",encrypt(studentaadharnumedittext.getText().toString().trim(),ConfigUrl.DEFALUT_KEY1));
            }
            else {
                jsonObject.put("UID", encrypt(studentidedt.getText().toString().trim(),ConfigUrl.DEFALUT_KEY1));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(AmmaVodiSearchByAadharActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("searchresponse", "response===> received");
                            try {
                                utility.HideProgressDialog();
                                // Reparses the response through its string form, then reads the
                                // boolean "status"; a missing key throws JSONException and takes
                                // the catch path.
                                JSONObject obj = new JSONObject(response.toString());
                                boolean status = obj.getBoolean("status");
                                if (status) {
                                    String Data = obj.getString("Data");
                                    // "Data" is read as a string and parsed as an array, and only
                                    // its first element is used. An empty array makes js.get(0)
                                    // throw JSONException, so the catch shows the exception text.
                                    js = new JSONArray(Data.toString());
                                    loadExistingData((JSONObject) js.get(0));

                                } else {
                                        // On a false status all three inputs are cleared,
                                        // whichever mode is active, before the server's "Msg" is
                                        // shown.
                                        motheraadharnumedittext.setText("");
                                        studentaadharnumedittext.setText("");
                                        studentidedt.setText("");
                                        String Msg = obj.getString("Msg");
                                        Log.e("Msg", "Msg---->>" + Msg);
                                        utility.showErrorAlert(AmmaVodiSearchByAadharActivity.this,
                                                Msg);
                                        utility.HideProgressDialog();

                                }

                            } catch (JSONException e) {
                                utility.showErrorAlert(AmmaVodiSearchByAadharActivity.this, e.toString());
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
                    // Matches on VolleyError.toString(), which includes the error class name, for
                    // example "com.android.volley.TimeoutError". Only NoConnectionError,
                    // ServerError and TimeoutError get their own message; any other error gets the
                    // generic text.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(AmmaVodiSearchByAadharActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(AmmaVodiSearchByAadharActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(AmmaVodiSearchByAadharActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AmmaVodiSearchByAadharActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // A new RequestQueue is created for each search instead of sharing one.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            // 1800000 ms is 30 minutes. With one retry and a backoff multiplier of 1.0,
            // DefaultRetryPolicy adds the current timeout times 1.0 before the retry, so a second
            // attempt can wait up to 60 minutes.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            // Without a connection the dialog is closed and the event is only logged; no message
            // reaches the user.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }
    private void loadExistingData(JSONObject response) {
        // The literal comes first so that a null VerifyUser, as when no volunteer map was stored,
        // takes the else branch instead of throwing.
        if ("Volunteer".equals(VerifyUser)){
            Intent inten = new Intent(this, AmmaVodiDetailsVoluActivity.class);
            // optString returns an empty string for any key missing from the record, so the next
            // screen gets "" rather than null.
            inten.putExtra("StdId", response.optString("CHILDID"));
            inten.putExtra("StdName", response.optString("STUDENT_NAME"));
            inten.putExtra("StdUID", response.optString("AADHAAR_ID"));
            inten.putExtra("clusterid", response.optString("clusterid"));
            inten.putExtra("secid", response.optString("seccode"));
            inten.putExtra("MomUid", response.optString("MOTHER_GUARDIAN_AADHAR_NO"));
            inten.putExtra("mname", response.optString("Mother_Name"));
            // The "mobile" extra carries the record's "Class" value, and both "CourseName" and
            // "form" carry "FATHER_OR_MOTHER"; the receiving activity reads them under these
            // names.
            inten.putExtra("mobile", response.optString("Class"));
            inten.putExtra("CourseName", response.optString("FATHER_OR_MOTHER"));
            inten.putExtra("DOB", response.optString("DOB"));
            inten.putExtra("chhid", response.optString("CHILD_HHID"));
            inten.putExtra("mhhid", response.optString("MOTHER_HHID"));
            inten.putExtra("form", response.optString("FATHER_OR_MOTHER"));
            inten.putExtra("search", "search");
            // Forwards the "activity" extra from the intent that opened this screen. getExtras()
            // returns null when that intent had no extras, so the calling screen must always
            // supply them.
            inten.putExtra("activity", getIntent().getExtras().getString("activity"));
            startActivity(inten);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        }else {
            // Receives the same extras under the same names as the volunteer branch, so a change
            // to one list must also be made in the other.
            Intent inten = new Intent(this, AmmaVodiDetailsAugChangesWEAActivity.class);
            inten.putExtra("StdId", response.optString("CHILDID"));
            inten.putExtra("StdName", response.optString("STUDENT_NAME"));
            inten.putExtra("StdUID", response.optString("AADHAAR_ID"));
            inten.putExtra("clusterid", response.optString("clusterid"));
            inten.putExtra("secid", response.optString("seccode"));
            inten.putExtra("MomUid", response.optString("MOTHER_GUARDIAN_AADHAR_NO"));
            inten.putExtra("mname", response.optString("Mother_Name"));
            inten.putExtra("mobile", response.optString("Class"));
            inten.putExtra("CourseName", response.optString("FATHER_OR_MOTHER"));
            inten.putExtra("DOB", response.optString("DOB"));
            inten.putExtra("chhid", response.optString("CHILD_HHID"));
            inten.putExtra("mhhid", response.optString("MOTHER_HHID"));
            inten.putExtra("form", response.optString("FATHER_OR_MOTHER"));
            inten.putExtra("search", "search");
            inten.putExtra("activity", getIntent().getExtras().getString("activity"));
            startActivity(inten);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        }

        // Still runs after finish(), because finish() only schedules the close and does not end
        // this method.
        Log.e("Aadharnumber", "Aadharnumber present-->" + response.has("UIDA"));

    }
}
