/*
 * Shows one student's member record and posts whether the CM letter was received. onCreate reads
 * the volunteer's UIA from SharedPreferenceManager and the student id, cluster and secretariat
 * code from the launching intent before it calls getMemberDetails, because both requests send
 * those three values. The submit button turns the checked radio button into "Yes" or "No" and
 * passes it to saveData. A true status opens a success dialog whose OK button, like back, goes
 * through goBack to the list. Both requests share one lazily created Volley queue, one retry
 * policy and one error listener factory.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;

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
 * JVD CM letter acknowledgement of the student picked in CMLetterAcknowledgementListActivity (Householdid = student
 * id, Householdname, clusterid, schemename, secid, activity): shows the member's details (GetMemdetails_ack_JVD_cm)
 * and saves whether the CM letter was received (InsertBenficiaryoutreachSurveyData_Ack_JVD_cm). Back and OK after
 * saving return to the list.
 */
public class CMLetterAcknowledgementDataSavingActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle, versiontxt, householdnumbertxt, householdnametxt, schemenametxt, memberdetailstxt;
    RadioGroup cmletterradiogroup;
    LinearLayout submitlayout;
    Utility utility;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    PackageInfo pInfo = null;
    /**
     * Created by the first addToQueue call and shared by both requests; onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * Householdid, sec_code and cluster_id come from the intent. EntryUser here is the volunteer's
     * UIA, which saveData encrypts as Wea_Uida.
     */
    String dis_id, mnd_id, EntryUser, sec_code, cluster_id, Householdid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cm_letter_ack);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // Reads the "activity" extra, so the launching intent must carry extras; goBack passes the
        // same label on to the list.
        subtitle.setText("CM Letter Acknowledgement [ " + getIntent().getExtras().getString("activity") + " ] ");
        householdnumbertxt = (Textview) findViewById(R.id.householdnumbertxt);
        householdnametxt = (Textview) findViewById(R.id.householdnametxt);
        schemenametxt = (Textview) findViewById(R.id.schemenametxt);
        memberdetailstxt = (Textview) findViewById(R.id.memberdetailstxt);
        cmletterradiogroup = (RadioGroup) findViewById(R.id.cmletterradiogroup);
        submitlayout = (LinearLayout) findViewById(R.id.submitlayout);
        utility = new Utility();
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
        }
        // Left null when the package lookup fails, which gives "Ver - null".
        String version = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        Householdid = getIntent().getExtras().getString("Householdid");
        cluster_id = getIntent().getExtras().getString("clusterid");
        sec_code = getIntent().getExtras().getString("secid");
        householdnumbertxt.setText(Householdid);
        householdnametxt.setText(getIntent().getExtras().getString("Householdname"));
        schemenametxt.setText(getIntent().getExtras().getString("schemename"));
        submitlayout.setOnClickListener(this);
        // Called last, after the intent values above are stored, because the request body reads
        // them.
        getMemberDetails();
    }

    public void getMemberDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            // The student id goes as UIDA without encryption; only Wea_Uida in saveData is
            // encrypted.
            jsonObject.put("UIDA", Householdid);
            jsonObject.put("SecCode", sec_code);
            jsonObject.put("Cluster", cluster_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ConfigUrl.GetMemdetails_ack_JVD_cm;
        // The progress dialog opens only after the body is built. It is hidden again in the
        // success listener, in the error listener or in the no-network branch.
        utility.ShowProgressDialog(this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        // Comparing status as text accepts a JSON true as well as a "true" string,
                        // because getString turns a boolean into its text.
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            JSONArray js = new JSONArray(obj.getString("Data"));
                            // Only the first record is shown; an empty array leaves the details
                            // text as the layout had it.
                            if (js.length() > 0) {
                                // Each field of the member's record, one line each.
                                JSONObject member = js.getJSONObject(0);
                                StringBuilder details = new StringBuilder();
                                Iterator<String> keys = member.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    // Underscores in keys become spaces, so a "Member_NAME" key
                                    // renders as "Member NAME : " followed by its value. The trim
                                    // below drops the final newline.
                                    details.append(key.replace('_', ' ')).append(" : ").append(member.optString(key)).append("\n");
                                }
                                memberdetailstxt.setText(details.toString().trim());
                            }
                        } else {
                            utility.showErrorAlert(CMLetterAcknowledgementDataSavingActivity.this, obj.getString("Msg"));
                        }
                    } catch (JSONException e) {
                        // A malformed answer is only printed; the screen shows no alert for it.
                        e.printStackTrace();
                    }
                }
            }, errorListener());
            addToQueue(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * received is "Yes" or "No", as onClick passes it. The name and scheme are read again from the
     * intent rather than from the text on screen.
     */
    public void saveData(String received) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("UIDA", Householdid);
            jsonObject.put("Member_NAME", getIntent().getExtras().getString("Householdname"));
            jsonObject.put("Scheme_Name", getIntent().getExtras().getString("schemename"));
            jsonObject.put("SecCode", sec_code);
            jsonObject.put("Cluster", cluster_id);
            jsonObject.put("CMLetter_Received", received);
            // The catch covers encryption failures as well as JSON ones. If EntryUser is null or
            // encryption fails, the fields put before this line stay and the request is still sent
            // without Wea_Uida.
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = ConfigUrl.InsertBenficiaryoutreachSurveyData_Ack_JVD_cm;
        utility.ShowProgressDialog(this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        // On a true status the success dialog leads back to the list. Otherwise
                        // the service's Msg is shown and the screen stays, so the choice can be
                        // sent again.
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            sucessAlert(obj.getString("Msg"));
                        } else {
                            utility.showErrorAlert(CMLetterAcknowledgementDataSavingActivity.this, obj.getString("Msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, errorListener());
            addToQueue(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submitlayout) {
            // getCheckedRadioButtonId returns -1 when nothing is checked, which falls to the alert
            // branch, so no request goes out.
            int checked = cmletterradiogroup.getCheckedRadioButtonId();
            if (checked == R.id.cmletteryesradio) {
                saveData("Yes");
            } else if (checked == R.id.cmletternoradio) {
                saveData("No");
            } else {
                utility.showErrorAlert(this, "Select whether the CM letter was received");
            }
        }
    }

    private Response.ErrorListener errorListener() {
        // Builds a fresh listener for each request. It hides the dialog and picks a toast by the
        // Volley error class name found in toString().
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                utility.HideProgressDialog();
                Log.e("error", "error--->" + error.toString());
                if (error.toString().contains("NoConnectionError")) {
                    Toast.makeText(CMLetterAcknowledgementDataSavingActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                } else if (error.toString().contains("ServerError")) {
                    Toast.makeText(CMLetterAcknowledgementDataSavingActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                } else if (error.toString().contains("TimeoutError")) {
                    Toast.makeText(CMLetterAcknowledgementDataSavingActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(CMLetterAcknowledgementDataSavingActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    private void addToQueue(JsonObjectRequest jsonObjectRequest) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // 180,000 ms is three minutes for the first attempt. Volley's defaults add one retry with
        // a multiplier of 1, so the retry waits six minutes.
        int socketTimeout = 180000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);
    }

    private void sucessAlert(String msg) {
        View deleteDialogView = LayoutInflater.from(this).inflate(R.layout.sucess_dialog, null);
        final AlertDialog builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle).create();
        builder.setView(deleteDialogView);
        TextView text_dialog = (TextView) deleteDialogView.findViewById(R.id.text_dialog);
        TextView btn_dialog = (TextView) deleteDialogView.findViewById(R.id.btn_dialog);
        text_dialog.setText(msg);
        // With cancel turned off, the dialog closes only through its button, which also leaves
        // this screen through goBack.
        builder.setCancelable(false);
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                goBack();
            }
        });
        builder.show();
    }

    private void goBack() {
        // Starts the list with the same label and finishes this screen, so both back and the
        // success dialog reach the list without this screen staying underneath.
        Intent intent = new Intent(this, CMLetterAcknowledgementListActivity.class);
        intent.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        // Fits the key into 16 bytes: a longer key is cut to its first 16 bytes and a shorter one
        // is padded with zeros.
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Returns Base64.DEFAULT text, so the sent Wea_Uida value carries line breaks and a trailing
     * newline. The 16 fitted key bytes also serve as the initialization vector.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    @Override
    protected void onDestroy() {
        // Stops the shared queue's dispatchers when the screen is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // goBack has already started the list and finished this screen; super only completes the
        // back handling.
        goBack();
        super.onBackPressed();
    }
}
