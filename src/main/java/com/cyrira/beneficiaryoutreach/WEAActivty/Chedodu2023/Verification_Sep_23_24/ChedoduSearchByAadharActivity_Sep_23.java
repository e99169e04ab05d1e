/*
 * Looks up a beneficiary by Aadhaar number for the September 2023 Chedodu verification and opens
 * the application screen with what it finds. A tap on the submit layout validates the 12-digit
 * entry, then getBeneficiaryData posts the number, AES-encrypted and Base64-encoded, to the
 * beneficiary service. If that service answers with the exact message "No Data Available.",
 * getHouseholdData posts the plain number to the household service instead. Either path fills an
 * Intent for ChedoduOldApplication_Sep_2023Activity and finishes this screen. Both requests share
 * one lazily created Volley queue, which onDestroy stops.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Verification_Sep_23_24;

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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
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

public class ChedoduSearchByAadharActivity_Sep_23 extends AppCompatActivity implements View.OnClickListener {

    LinearLayout submitlayout;
    EditText aadharnumedittext;
    SharedPreferenceManager pref;
    /**
     * District, mandal, secretariat, entry user and volunteer values come from the volunteer
     * details saved in preferences; clusterId is only set by a household match, and a match also
     * overwrites sec_code.
     */
    String dis_id,mnd_id,clusterId,sec_code,EntryUser;
    Utility utility;
    HashMap<String, String> map;
    Textview subtitle,versiontxt;
    Toolbar toolbar;

    /**
     * Filled from the matching household record in getHouseholdData and read by
     * loadHouseholdExistingData; DOB being non-null is the test for whether a match was found.
     */
    String Name,HHID,Uida,mobile_number,Gender,VOLUNTEER_UIA,Age,DOB;

    /**
     * Holds the Data array from the last successful beneficiary response; only its first element
     * is forwarded.
     */
    JSONArray js;

    /**
     * Created on the first request and reused by later ones, so it stays null until a search is
     * sent with a connection.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chedodu_search_by_aadhar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        // The version shown is the installed package's versionName; if the package lookup fails,
        // the label reads "Ver - null".
        subtitle.setText("Search By Aadhar [ Chedodu ( September - 23 ) ] ");

        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        versiontxt.setText("Ver - "+version);


        submitlayout = (LinearLayout) findViewById(R.id.submitlayout);
        aadharnumedittext = (EditText) findViewById(R.id.aadharnumedittext);
        // Masks the typed digits with the utility's custom transformation instead of showing them
        // as plain text.
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());

        utility = new Utility();
        pref = new SharedPreferenceManager(this);
        // The volunteer map may be null, in which case every field read from it stays null.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            EntryUser=map.get("Mobile");
            VOLUNTEER_UIA=map.get("VOLUNTEER_UIA");
            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+sec_code);
        }

        submitlayout.setOnClickListener(this);
    }

    /**
     * Builds a fixed 16-byte key: the key string's encoded bytes are copied in up to 16, so a
     * 10-byte key leaves bytes 10 to 15 as zero and a 20-byte key is cut to its first 16.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }
    /**
     * Encodes the text with the configured character encoding, encrypts it using the same 16 key
     * bytes as both key and initial vector, and returns Base64 text; Base64.DEFAULT adds line
     * breaks and a trailing newline.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes,keyBytes, keyBytes), Base64.DEFAULT);
    }
    /**
     * Cipher, algorithm and transformation names all come from ConfigUrl; the initial vector must
     * match the block length the transformation expects, which is why it is 16 bytes here.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    @Override
    public void onBackPressed() {
        // Back always returns to the Chedodu home screen with a left slide, not to whatever screen
        // opened this one.
        Intent intent = new Intent(ChedoduSearchByAadharActivity_Sep_23.this, ChedoduHomeActivity_Sep_23.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared queue's dispatchers when the screen goes away; the queue may never have
        // been created.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitlayout:
                // The request is sent only when all three checks pass. The length check uses the
                // untrimmed text, while the number validation uses the trimmed text.
                if(aadharnumedittext.getText().toString().isEmpty()==false && aadharnumedittext.getText().length() ==12 && Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim()))
                {
                    getBeneficiaryData();
                }
                else if(aadharnumedittext.getText().toString().isEmpty())
                {
                    utility.showErrorAlert(ChedoduSearchByAadharActivity_Sep_23.this,"ఆధార్ నెంబర్ నమోదు చేయండి ");
                }
                else if(aadharnumedittext.getText().length() !=12)
                {
                    utility.showErrorAlert(ChedoduSearchByAadharActivity_Sep_23.this, " చెల్లుబాటు అయ్యే ఆధార్ నెంబర్ నమోదు చేయండి");
                }
                else if(!Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim()))
                {
                    utility.showErrorAlert(ChedoduSearchByAadharActivity_Sep_23.this, "చెల్లుబాటు అయ్యే ఆధార్ సంఖ్యను నమోదు చేయండి");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fallback lookup used only when the beneficiary service has no record. It posts the plain
     * Aadhaar number as both aadhar and username with type "4". It then keeps the household member
     * whose Uida equals the entered number.
     */
    public void getHouseholdData() {

        utility.ShowProgressDialog(ChedoduSearchByAadharActivity_Sep_23.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetHouseHOldData_bhumihakku;

        try {
            jsonObject.put("Key",ConfigUrl.Key_vasathideevena);
            jsonObject.put("aadhar", aadharnumedittext.getText().toString().trim());
            jsonObject.put("username", aadharnumedittext.getText().toString().trim());
            jsonObject.put("type", "4");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("url","url-->"+url);
        // Without a connection, the dialog is hidden and only a log line is written; the user sees
        // no message.
        boolean connection = Utility.isInternetConnection(ChedoduSearchByAadharActivity_Sep_23.this);
        if(connection)
        {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        utility.HideProgressDialog();
                        JSONObject obj = new JSONObject(response.toString());
                        Boolean HouseholdDataStatus = obj.getBoolean("status");
                        if (HouseholdDataStatus) {

                            String data = obj.getString("Data");
                            JSONArray js = new JSONArray(data.toString().trim());
                            // Every element is scanned without breaking out of the loop, so if
                            // several members share the entered Aadhaar, the last one's values are
                            // kept.
                            for (int i = 0; i < js.length(); i++) {

                                String aadhaar = js.getJSONObject(i).getString("Uida");

                                if(aadhaar.equals(aadharnumedittext.getText().toString().trim()))
                                {
                                    sec_code = js.getJSONObject(i).getString("Sec_id");
                                    clusterId = js.getJSONObject(i).getString("Cluster_id");
                                    HHID = js.getJSONObject(i).getString("HOUSEHOLD_ID");
                                    Name = js.getJSONObject(i).getString("Member_Name");
                                    DOB = js.getJSONObject(i).getString("Dob");
                                    Uida = js.getJSONObject(i).getString("Uida");
                                    mobile_number = js.getJSONObject(i).getString("mobile_number");
                                    Gender = js.getJSONObject(i).getString("Gender");

                                }

                            }
                            // A non-null DOB means a member matched and all its fields were
                            // copied, so the screen can move on to the application form.
                            if (DOB != null) {
                                loadHouseholdExistingData();
                            } else {
                                utility.showErrorAlert(ChedoduSearchByAadharActivity_Sep_23.this,"Aadhaar not available in Household Details");
                            }


                        }
                        else
                        {
                            String Msg = obj.getString("Msg");
                            utility.showErrorAlert(ChedoduSearchByAadharActivity_Sep_23.this,"Aadhaar not available in Household Details");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.HideProgressDialog();
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(ChedoduSearchByAadharActivity_Sep_23.this,e.toString());
                        utility.HideProgressDialog();
                        e.printStackTrace();

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    utility.HideProgressDialog();
                    error.printStackTrace();

                    // The toast is picked by searching the error's text for the Volley error class
                    // name, checked in this order; any other error gets the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(ChedoduSearchByAadharActivity_Sep_23.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(ChedoduSearchByAadharActivity_Sep_23.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(ChedoduSearchByAadharActivity_Sep_23.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else
                        Toast.makeText(ChedoduSearchByAadharActivity_Sep_23.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                }
            });


            if (requestQueue == null) requestQueue = Volley.newRequestQueue(ChedoduSearchByAadharActivity_Sep_23.this);
            // DefaultRetryPolicy with one retry and a backoff multiplier of 1 adds the current
            // timeout to itself, so the retry waits 3,600,000 ms after the first 1,800,000 ms
            // attempt.
            int socketTimeout = 1800000; // 30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue","requestQueue--> "+requestQueue);

        }
        else
        {
            utility.HideProgressDialog();
            Log.e("No Network","No Network-->");
        }
    }

    /**
     * Main lookup: posts the encrypted Aadhaar as UIDA to the beneficiary service. The response
     * decides between opening the existing record, falling back to the household lookup, or
     * showing the server's message.
     */
    public void getBeneficiaryData() {
        utility.ShowProgressDialog(ChedoduSearchByAadharActivity_Sep_23.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetChedBenUID_Details2324;

        try {
            jsonObject.put("Key",ConfigUrl.Key_vasathideevena);
            // Encryption failures are caught below, in which case the body is sent without UIDA.
            jsonObject.put("UIDA", encrypt(aadharnumedittext.getText().toString().trim(),ConfigUrl.DEFALUT_KEY1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("url","url-->"+url);
        boolean connection = Utility.isInternetConnection(ChedoduSearchByAadharActivity_Sep_23.this);
        if(connection)
        {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        utility.HideProgressDialog();
                        JSONObject obj = new JSONObject(response.toString());
                        Boolean status = obj.getBoolean("status");
                        if (status) {
                            String Data = obj.getString("Data");
                            js = new JSONArray(Data.toString());
                            // Only the first element of the Data array is used; an empty array
                            // makes get(0) throw a JSONException, which is reported through the
                            // catch below.
                            loadExistingData((JSONObject) js.get(0));

                        } else {
                            utility.HideProgressDialog();
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            // Only this exact message, including the trailing period, starts the
                            // household fallback; any other failure message clears the entry and
                            // shows the message to the user.
                            if(Msg.equals("No Data Available."))
                            {
                                getHouseholdData();
                            }
                            else
                            {
                                aadharnumedittext.setText("");
                                utility.showErrorAlert(ChedoduSearchByAadharActivity_Sep_23.this, Msg);

                            }

                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(ChedoduSearchByAadharActivity_Sep_23.this,e.toString());
                        utility.HideProgressDialog();
                        e.printStackTrace();

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // Any Volley error, including a timeout after the retry, ends in the same
                    // alert, unlike the household request, which tells error kinds apart.
                    utility.showErrorAlert(ChedoduSearchByAadharActivity_Sep_23.this,"Server Error .. Please try again after some time");
                    utility.HideProgressDialog();
                    Log.e("error","error--> "+error);

                }
            });


            // Reuses the queue created by an earlier request, so both lookups share one queue,
            // which onDestroy stops.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(ChedoduSearchByAadharActivity_Sep_23.this);
            int socketTimeout = 1800000; // 30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue","requestQueue--> "+requestQueue);

        }
        else
        {
            utility.HideProgressDialog();
            Log.e("No Network","No Network-->");
        }
    }
    /**
     * Opens the application form for a household match, marked as a "New" application with an
     * empty Activity value. It expects the launching intent to carry extras with an "activity"
     * entry, which is passed on unchanged.
     */
    private void loadHouseholdExistingData() {

        // Keeps only the text before the first space as the date, so a value such as "01-01-1990
        // 00:00:00" is sent as "01-01-1990".
        String [] dobsplit = DOB.split(" ");

        Intent inten = new Intent(ChedoduSearchByAadharActivity_Sep_23.this, ChedoduOldApplication_Sep_2023Activity.class);
        inten.putExtra("Householdid",HHID);
        inten.putExtra("Name",Name);
        inten.putExtra("Uida",Uida);
        inten.putExtra("DOB",dobsplit[0].toString().trim());
        inten.putExtra("mobile_number",mobile_number);
        inten.putExtra("Gender",Gender);
        inten.putExtra("clusterid",clusterId);
        inten.putExtra("secid",sec_code);
        inten.putExtra("Application","New");
        inten.putExtra("Activity","");
        inten.putExtra("search","search");
        inten.putExtra("activity",getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing here removes the search screen, so going back from the form does not return to
        // it.
        finish();
        Log.e("Aadharnumber","Aadharnumber-->"+Uida);

    }
    /**
     * Opens the application form for an existing beneficiary record, mapping the service's field
     * names onto the extras the form reads. The application status comes from Cstat and the
     * activity value from ACTIVITY. optString gives an empty string for any missing key, so absent
     * fields arrive as "" rather than failing.
     */
    private void loadExistingData(JSONObject response) {

        Intent inten = new Intent(ChedoduSearchByAadharActivity_Sep_23.this, ChedoduOldApplication_Sep_2023Activity.class);
        inten.putExtra("Name",response.optString("ben_name"));
        inten.putExtra("Uida",response.optString("ben_uid"));
        inten.putExtra("mobile_number",response.optString("mobile_no"));
        inten.putExtra("Gender",response.optString("GENDER"));
        inten.putExtra("clusterid",response.optString("CLUSTERID"));
        inten.putExtra("secid",response.optString("SECRETARIAT_CODE"));
        inten.putExtra("Application",response.optString("Cstat"));
        inten.putExtra("Activity",response.optString("ACTIVITY"));
        inten.putExtra("search","search");
        inten.putExtra("activity",getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
        Log.e("Aadharnumber","Aadharnumber-->"+Uida);

    }
    private int getAge(String dobString){

        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        try {
            date = sdf.parse(dobString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if(date == null) return 0;

        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        dob.setTime(date);

        int year = dob.get(Calendar.YEAR);
        int month = dob.get(Calendar.MONTH);
        int day = dob.get(Calendar.DAY_OF_MONTH);

        dob.set(year, month+1, day);

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);



        return age;
    }

}
