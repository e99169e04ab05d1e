/*
 * Collects a new applicant's Aadhaar, mobile, caste certificate number, profession, bank account,
 * bank, branch and IFSC, plus a front-camera selfie, and submits them in two steps. On create it
 * reads the volunteer details from shared preferences and loads the district's banks and the
 * profession list. Picking a bank loads its branches, and picking a branch loads its IFSC codes;
 * each lookup is a Volley POST whose reply refills a name list that a popup shows. A
 * fused-location client records coordinates and an address for the submission. validation gates
 * saveData, which posts the form as JSON with two values encrypted; only a true status starts
 * UploadFileToServer, which sends the downsized selfie under the returned ImageId before a dialog
 * moves on.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.cyrira.beneficiaryoutreach.ModalClass.BankModal;
import com.cyrira.beneficiaryoutreach.ModalClass.BranchModal;
import com.cyrira.beneficiaryoutreach.ModalClass.IfscCodeModal;
import com.cyrira.beneficiaryoutreach.ModalClass.OccupationModal;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.AndroidMultiPartEntity;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.GPSTracker;
import com.cyrira.beneficiaryoutreach.Utility.ListPopupWindowAdapter;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.ChedoduWeaHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves as the click listener for the form views, the Google API client's connection
 * callbacks, and the fused location listener. All of those events therefore land in the methods of
 * this class, which share the fields below.
 */
public class ChedoduNewApplicationActivity extends AppCompatActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Content URI that the camera writes the selfie into, passed as EXTRA_OUTPUT.
     * onCaptureSelfieImageResult later shows the image from this URI and decodes it back into
     * selfiebiemap.
     */
    private Uri selfieUri;
    LinearLayout beneficiaryentrybankdetailslayout, submitlayout;
    Utility utility;
    /**
     * onCreate fills these from the volunteer map. If the map is null they stay null and the bank
     * list is never requested. dis_id goes with every bank, branch and IFSC lookup, sec_code is
     * sent as SecID on save, and mnd_id is only logged.
     */
    String sec_code, dis_id, mnd_id;
    EditText accountedittxt, reaccountedittxt, banknameedittxt, branchnameedittxt, ifscedittxt,
            beneficiaryadharedittxt, castecertificatenumberedittxt, professionedittxt, mobilenumberedittxt;
    SharedPreferenceManager pref;
    /**
     * Occupation_Name is set only when a profession is picked from the popup, and saveData sends
     * it as Profession. latitude, longitude and getAddress are null until onLocationChanged gets
     * its first fix; saveData then prefers them over the GPSTracker values.
     */
    String Occupation_Name, getAddress, latitude, longitude;
    HashMap<String, String> map;
    ImageView selfieimageview;
    /**
     * Volunteer id from the preference map. saveData encrypts it into the Entry_User field.
     */
    String EntryUser;
    /**
     * selfiebiemap becomes non-null once a selfie has been captured, and validation refuses to
     * submit without it. accknowledgbitmap receives the last scaled bitmap produced by
     * saveBitmapToFile.
     */
    Bitmap selfiebiemap, accknowledgbitmap;
    /**
     * SelfiePhotoFile is the temporary JPEG the camera writes into. It is rewritten at a smaller
     * size after capture and passed through saveBitmapToFile again just before upload.
     */
    File PhotoFile, SelfiePhotoFile;

    /**
     * Serves as the request code for the camera activity and also for the camera permission
     * request. onActivityResult uses it to tell camera results apart from the location settings
     * result.
     */
    private static final int CAMERA_PIC_REQUEST = 1888;
    private static final int SELECT_FILE = 2;
    /**
     * Set when the selfie view is tapped. onActivityResult processes a camera result only while
     * this flag is true.
     */
    boolean  callingSelfieImage;
    String selfiePhotopath;
    String mCurrentPhotoPath, ImageFilePath;
    Textview subtitle;
    Toolbar toolbar;
    Textview versiontxt;
    PackageInfo pInfo = null;
    /**
     * bankId and branchId hold the ids of the current bank and branch choices; the branch and IFSC
     * lookups send them. Msg and ImageId come from a successful save response: ImageId is sent
     * with the image upload, and Msg is shown once the upload succeeds.
     */
    String bankId, branchId, Ifsccode, Msg, ImageId;
    /**
     * occupationModalArrayListmodal and occupationlist are filled in step, so index i of each
     * describes the same profession. The popup shows only the name list.
     */
    ArrayList<OccupationModal> occupationModalArrayListmodal = new ArrayList<>();
    ArrayList<String> occupationlist = new ArrayList<>();
    String Occupation_Id;
    /**
     * Built once by setUpGClient and reconnected on every resume. onDestroy disconnects it only if
     * it is connected at that moment.
     */
    GoogleApiClient googleApiClient;
    private Location mylocation;
    /**
     * Created only on API 23 and above. saveData uses it for fallback coordinates and address
     * lookup, and onLocationChanged uses it to turn a fused fix into an address.
     */
    GPSTracker gps;
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Request code for the location permission request made in checkPermissions.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    /**
     * Request code passed to startResolutionForResult when location settings need the user's
     * consent. Its result arrives in onActivityResult: a non-OK result sends the user back to the
     * scheme list and closes this screen.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;
    JSONArray js = null;
    /**
     * Each lookup clears and refills its own pair of lists on success: a modal list holding id and
     * name, and a string list for the popup. ifscmodal is cleared but never filled, because the
     * IFSC popup reads only ifsclist.
     */
    ArrayList<BranchModal> branchmodal = new ArrayList<>();
    ArrayList<BankModal> bankmodal = new ArrayList<>();
    ArrayList<IfscCodeModal> ifscmodal = new ArrayList<>();
    ArrayList<String> banklist = new ArrayList<>();
    ArrayList<String> branchlist = new ArrayList<>();
    ArrayList<String> ifsclist = new ArrayList<>();
    private Uri mCropImageUri;
    boolean callingImageCode;

    /**
     * Finds the views before registering listeners and reads the volunteer map before getBankdata,
     * because that request sends dis_id. getOccupationData runs whether or not the map was found.
     * The version label falls back to "Ver - null" when the package lookup fails, since version
     * keeps its initial null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chedodu_new_application);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        subtitle.setText("New Applicant Details");
        selfieimageview = (ImageView) findViewById(R.id.selfieimageview);
        accountedittxt = (EditText) findViewById(R.id.accountedittxt);
        reaccountedittxt = (EditText) findViewById(R.id.reaccountedittxt);
        banknameedittxt = (EditText) findViewById(R.id.banknameedittxt);
        branchnameedittxt = (EditText) findViewById(R.id.branchnameedittxt);
        ifscedittxt = (EditText) findViewById(R.id.ifscedittxt);
        submitlayout = (LinearLayout) findViewById(R.id.submitlayout);
        beneficiaryentrybankdetailslayout = (LinearLayout) findViewById(R.id.beneficiaryentrybankdetailslayout);
        beneficiaryadharedittxt = (EditText) findViewById(R.id.beneficiaryadharedittxt);
        mobilenumberedittxt = (EditText) findViewById(R.id.mobilenumberedittxt);
        castecertificatenumberedittxt = (EditText) findViewById(R.id.castecertificatenumberedittxt);
        professionedittxt = (EditText) findViewById(R.id.professionedittxt);
        utility = new Utility();
        // GPSTracker is built only on API 23 and above, so gps stays null on older devices.
        if (Build.VERSION.SDK_INT >= 23) {
            gps = new GPSTracker(this, ChedoduNewApplicationActivity.this);
        }
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // A null map skips both the id assignment and the bank request, which leaves the bank
        // popup showing an empty list.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            getBankdata();
        }
        String version = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        getOccupationData();
        submitlayout.setOnClickListener(this);
        professionedittxt.setOnClickListener(this);
        selfieimageview.setOnClickListener(this);
        banknameedittxt.setOnClickListener(this);
        branchnameedittxt.setOnClickListener(this);
        ifscedittxt.setOnClickListener(this);
        // The transformation changes only how the Aadhaar digits are drawn. getText still returns
        // the real digits, which validation checks and saveData encrypts.
        beneficiaryadharedittxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());

    }

    /**
     * Connecting here leads to onConnected once the connection completes. That callback starts the
     * permission check, and the check leads to getMyLocation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setUpGClient();
    }

    /**
     * Location updates are removed only while the client is connected, because the fused API needs
     * a connected client for that call. Stopping the shared Volley queue halts its dispatchers, so
     * queued lookups do not start after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Creates the client only once, with this activity as both connection callbacks and failure
     * listener and the LocationServices API added. Every call then connects it.
     */
    private synchronized void setUpGClient() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).addApi(LocationServices.API)
                    .build();
        }
        googleApiClient.connect();
    }

    private RequestQueue mRequestQueue;

    /**
     * Creates the queue lazily from the application context. All five Volley requests in this
     * screen share it, and onDestroy stops it if it was created.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * Posts Key and District to ConfigUrl.GetBanks. On a "true" status it rebuilds bankmodal and
     * banklist from the Data array using the bankcode and bank_name fields. For example, Data
     * [{"bankcode":"12","bank_name":"A"}] yields bankmodal[0] with id "12" and banklist ["A"]. Any
     * other status clears the bank and branch name lists and shows the server's Msg. A JSON parse
     * failure only hides the progress dialog.
     */
    public void getBankdata() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("District", dis_id);
            url = ConfigUrl.GetBanks;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is shown before the connectivity check, so every path, including the
        // offline else branch, must hide it again.
        utility.ShowProgressDialog(ChedoduNewApplicationActivity.this);
        Log.e("url", "url-->" + url);
        if (utility.isInternetConnection(ChedoduNewApplicationActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        // Status is read as a string and compared ignoring case, so either a JSON
                        // true or a "True" string counts as success.
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            utility.HideProgressDialog();
                            bankmodal.clear();
                            banklist.clear();
                            Log.e("aa", "aa--> " + aa);
                            // Data is read with getString and parsed again. This works whether the
                            // server sends a JSON array or a string holding one, because getString
                            // turns a nested array into its JSON text.
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("bankcode");
                                String name = jsonobject.getString("bank_name");
                                BankModal model = new BankModal();
                                model.setId(id);
                                model.setBankname(name);
                                bankmodal.add(model);
                                banklist.add(name);
                            }
                            utility.HideProgressDialog();
                        } else {
                            banklist.clear();
                            branchlist.clear();
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(ChedoduNewApplicationActivity.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    // Errors are classified by the Volley error class name that appears in its
                    // toString text. For example, a timeout's text contains "TimeoutError" and
                    // gets the time-out toast. Anything unmatched gets the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // Allows 180000 ms, or three minutes, for the first attempt. Volley's default policy
            // retries once and adds the current timeout times the multiplier, so the retry gets
            // 360 seconds and the worst case is about nine minutes before the error listener runs.
            int socketTimeout = 180000;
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
     * Posts Key, Bank and District, so bankId must already have been set by the bank popup. On
     * success it rebuilds branchmodal and branchlist from each item's id and branch_name. On a
     * false status it clears only branchlist and shows Msg, so branchmodal keeps its previous
     * entries.
     */
    public void getBranchdata() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("Bank", bankId);
            jsonObject.put("District", dis_id);
            url = ConfigUrl.GetBranch;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(ChedoduNewApplicationActivity.this);
        Log.e("url", "url-->" + url);
        if (utility.isInternetConnection(ChedoduNewApplicationActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            utility.HideProgressDialog();
                            branchmodal.clear();
                            branchlist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("id");
                                String name = jsonobject.getString("branch_name");
                                BranchModal model = new BranchModal();
                                model.setId(id);
                                model.setBranchname(name);
                                branchmodal.add(model);
                                branchlist.add(name);
                            }
                            utility.HideProgressDialog();
                        } else {
                            String msg = obj.getString("Msg");
                            branchlist.clear();
                            utility.showErrorAlert(ChedoduNewApplicationActivity.this, msg.toString());
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;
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
     * Posts Key, Bank, Branch and District, so both bankId and branchId must already be chosen. On
     * success each item's ifsc string is appended to ifsclist, and the Ifsccode field ends up
     * holding the last code in the array.
     */
    public void getIfscata() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("Bank", bankId);
            jsonObject.put("Branch", branchId);
            jsonObject.put("District", dis_id);
            url = ConfigUrl.GetIFSC;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(ChedoduNewApplicationActivity.this);
        Log.e("url", "url-->" + url);
        if (utility.isInternetConnection(ChedoduNewApplicationActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            utility.HideProgressDialog();
                            ifscmodal.clear();
                            ifsclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                Ifsccode = jsonobject.getString("ifsc");
                                ifsclist.add(Ifsccode);
                            }
                            utility.HideProgressDialog();
                        } else {
                            String msg = obj.getString("Msg");
                            ifsclist.clear();
                            utility.showErrorAlert(ChedoduNewApplicationActivity.this, msg.toString());
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;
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
     * The adapter is built over banklist as it stands when the popup opens. The chosen entry's
     * text arrives in the position parameter and is written to the field. It is then matched by
     * name against bankmodal to find bankId, and when two banks share a name the last match wins.
     * Branch and IFSC text are cleared before branches are fetched, so an earlier pair cannot stay
     * attached to a new bank.
     */
    private void showBankListPopupWindow(View anchor, final EditText edittext) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(ChedoduNewApplicationActivity.this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(ChedoduNewApplicationActivity.this, banklist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                edittext.setText(position);
                for (int i = 0; i < bankmodal.size(); i++) {
                    if (edittext.getText().toString().equals(bankmodal.get(i).getBankname())) {
                        Log.e("bankId", "bankId--->" + bankmodal.get(i).getId());
                        bankId = bankmodal.get(i).getId();
                    }
                }
                branchnameedittxt.setText("");
                ifscedittxt.setText("");
                getBranchdata();
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Sets branchId by matching the chosen name against branchmodal, in the same way the bank
     * popup sets bankId. It clears the IFSC field and then fetches IFSC codes for the current bank
     * and branch pair.
     */
    private void showBranchListPopupWindow(View anchor, final EditText edittext) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(ChedoduNewApplicationActivity.this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(ChedoduNewApplicationActivity.this, branchlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                edittext.setText(position);
                for (int i = 0; i < branchmodal.size(); i++) {
                    if (edittext.getText().toString().equals(branchmodal.get(i).getBranchname())) {
                        Log.e("branchId", "branchId--->" + branchmodal.get(i).getId());
                        branchId = branchmodal.get(i).getId();
                    }
                }
                ifscedittxt.setText("");
                getIfscata();
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Only writes the chosen IFSC code into the field. No id is looked up and no further request
     * is made.
     */
    private void showIfscListPopupWindow(View anchor, final EditText edittext) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(ChedoduNewApplicationActivity.this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(ChedoduNewApplicationActivity.this, ifsclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                edittext.setText(position);
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Stores the trimmed profession name in Occupation_Name, which saveData sends. The matching
     * profession id in occupationModalArrayListmodal is not looked up.
     */
    private void showoccupation(View anchor, final EditText edittext) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(ChedoduNewApplicationActivity.this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(ChedoduNewApplicationActivity.this, occupationlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                edittext.setText(position);

                Occupation_Name = edittext.getText().toString().trim();


                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Posts Key to ConfigUrl.getProfession and fills the occupation lists from each item's Id and
     * Profession. Unlike the bank lookups it shows no progress dialog, and a Volley failure puts
     * the error's text in an alert instead of a toast.
     */
    public  void getOccupationData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            url = ConfigUrl.getProfession;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);
        if (utility.isInternetConnection(ChedoduNewApplicationActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            occupationModalArrayListmodal.clear();
                            occupationlist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("Id");
                                String name = jsonobject.getString("Profession");
                                OccupationModal model = new OccupationModal();
                                model.setId(id);
                                model.setName(name);
                                occupationModalArrayListmodal.add(model);
                                occupationlist.add(name);
                            }
                        } else {
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(ChedoduNewApplicationActivity.this, msg);
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.showErrorAlert(ChedoduNewApplicationActivity.this, error.toString());
                    Log.e("error", "error--> " + error);
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Returns to HomeSchemesListWEAActivity and forwards the "activity" extra that this screen was
     * launched with. The launching intent is expected to carry extras, because getExtras() is
     * dereferenced directly.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ChedoduNewApplicationActivity.this, HomeSchemesListWEAActivity.class);
        intent.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    /**
     * Dispatches on the id of the tapped view. The submit area runs validation, the four lookup
     * fields open their popups anchored to the tapped view, and the selfie image starts the
     * camera. Before that, the selfie flag is set and Utility's permission check must pass.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitlayout:
                validation();
                break;
            case R.id.professionedittxt:
                showoccupation(v, professionedittxt);
            break;
            case R.id.banknameedittxt:
                showBankListPopupWindow(v, banknameedittxt);
            break;
            case R.id.branchnameedittxt:
                showBranchListPopupWindow(v, branchnameedittxt);
            break;
            case R.id.ifscedittxt:
                showIfscListPopupWindow(v, ifscedittxt);
            break;
            case R.id.selfieimageview:
                callingSelfieImage = true;
                boolean resultSelfieCamera = utility.checkPermission(ChedoduNewApplicationActivity.this);
                if (resultSelfieCamera) {
                    selfiecameraIntent();
                }
                break;
        }
    }

    /**
     * A single combined condition sends the form to saveData. Otherwise the else-if chain tests
     * the same rules in the same order and alerts on the first one that fails. For example, a
     * valid 12-digit Aadhaar with mobile "98765" passes the first three branches, is non-empty at
     * the fourth, and fails the fifth because its length is 5, not 10. Only the re-entered account
     * number is trimmed before comparison, so a trailing space in the first account field makes
     * them differ.
     */
    private void validation() {
        if (!beneficiaryadharedittxt.getText().toString().isEmpty() && beneficiaryadharedittxt.getText().length() == 12 &&
                utility.validateAadharNumber(beneficiaryadharedittxt.getText().toString().trim())
                && !mobilenumberedittxt.getText().toString().isEmpty() && mobilenumberedittxt.getText().length() == 10
                && !castecertificatenumberedittxt.getText().toString().isEmpty() && castecertificatenumberedittxt.getText().toString().length() >= 5
                && !professionedittxt.getText().toString().isEmpty()
                && !accountedittxt.getText().toString().isEmpty() && accountedittxt.getText().toString().length() >= 5
                && !reaccountedittxt.getText().toString().isEmpty() && accountedittxt.getText().toString().equals(reaccountedittxt.getText().toString().trim())
                && !banknameedittxt.getText().toString().isEmpty()
                && !branchnameedittxt.getText().toString().isEmpty()
                && !ifscedittxt.getText().toString().isEmpty()  && selfiebiemap != null
        ) {
            saveData();
        } else if (beneficiaryadharedittxt.getText().toString().isEmpty()) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "\u0c32\u0c2c\u0c4d\u0c27\u0c3f\u0c26\u0c3e\u0c30\u0c41\u0c28\u0c3f \u0c06\u0c27\u0c3e\u0c30\u0c4d \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");
        } else if (beneficiaryadharedittxt.getText().length() != 12) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, " \u0c1a\u0c46\u0c32\u0c4d\u0c32\u0c41\u0c2c\u0c3e\u0c1f\u0c41 \u0c05\u0c2f\u0c4d\u0c2f\u0c47 \u0c06\u0c27\u0c3e\u0c30\u0c4d \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");
        } else if (!utility.validateAadharNumber(beneficiaryadharedittxt.getText().toString().trim())) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "\u0c1a\u0c46\u0c32\u0c4d\u0c32\u0c41\u0c2c\u0c3e\u0c1f\u0c41 \u0c05\u0c2f\u0c4d\u0c2f\u0c47 \u0c06\u0c27\u0c3e\u0c30\u0c4d \u0c38\u0c02\u0c16\u0c4d\u0c2f\u0c28\u0c41 \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");
        } else if (mobilenumberedittxt.getText().toString().isEmpty()) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "\u0c32\u0c2c\u0c4d\u0c27\u0c3f\u0c26\u0c3e\u0c30\u0c41\u0c28\u0c3f \u0c2e\u0c4a\u0c2c\u0c48\u0c32\u0c4d \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c28\u0c41 \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");
        } else if (mobilenumberedittxt.getText().length() != 10) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "\u0c1a\u0c46\u0c32\u0c4d\u0c32\u0c41\u0c2c\u0c3e\u0c1f\u0c41 \u0c05\u0c2f\u0c4d\u0c2f\u0c47 \u0c2e\u0c4a\u0c2c\u0c48\u0c32\u0c4d \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c28\u0c41 \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");
        } else if (castecertificatenumberedittxt.getText().toString().isEmpty()) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "Caste Certificate Number \u0c28\u0c41 \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");
        } else if (castecertificatenumberedittxt.getText().toString().length() < 5) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "\u0c1a\u0c46\u0c32\u0c4d\u0c32\u0c41\u0c2c\u0c3e\u0c1f\u0c41 \u0c05\u0c2f\u0c4d\u0c2f\u0c47 Caste Certificate Number \u0c28\u0c41 \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");
        } else if (professionedittxt.getText().toString().isEmpty()) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "Profession \u0c28\u0c41 \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f");
        }  else if (accountedittxt.getText().toString().isEmpty()) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "Bank \u0c05\u0c15\u0c4c\u0c02\u0c1f\u0c4d  \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c28\u0c41 \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");
        } else if (accountedittxt.getText().toString().length() < 5) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "Bank \u0c05\u0c15\u0c4c\u0c02\u0c1f\u0c4d  \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c28\u0c41 \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f  9 \u0c05\u0c02\u0c15\u0c46\u0c32\u0c41 \u0c09\u0c02\u0c21\u0c3e\u0c32\u0c3f");
        } else if (reaccountedittxt.getText().toString().isEmpty()) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "\u0c2e\u0c30\u0c32 Bank  \u0c05\u0c15\u0c4c\u0c02\u0c1f\u0c4d  \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c28\u0c41 \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c02\u0c21\u0c3f");
        } else if (!accountedittxt.getText().toString().equals(reaccountedittxt.getText().toString().trim())) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "Bank \u0c05\u0c15\u0c4c\u0c02\u0c1f\u0c4d  \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c2e\u0c30\u0c3f\u0c2f\u0c41  \u0c2e\u0c30\u0c32 Bank \u0c05\u0c15\u0c4c\u0c02\u0c1f\u0c4d  \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d \u0c38\u0c2e\u0c3e\u0c28\u0c02 \u0c17\u0c3e  \u0c09\u0c02\u0c21\u0c3e\u0c32\u0c3f ");
        } else if (banknameedittxt.getText().toString().isEmpty()) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "\u0c2c\u0c4d\u0c2f\u0c3e\u0c02\u0c15\u0c41 \u0c28\u0c41 \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f");
        } else if (branchnameedittxt.getText().toString().isEmpty()) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "\u0c2c\u0c4d\u0c30\u0c3e\u0c02\u0c1a\u0c4d \u0c28\u0c41 \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f");
        } else if (ifscedittxt.getText().toString().isEmpty()) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "IFSC \u0c15\u0c4b\u0c21\u0c4d \u0c28\u0c41  \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f");
        } else if (selfiebiemap == null) {
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "Please take a Selfie photo of the applicant with the asset/shop");
        }
    }

    /**
     * Called after the connection started in onResume completes. Location work begins only here,
     * through the permission check.
     */
    @Override
    public void onConnected(Bundle bundle) {

        //Run time permission
        checkPermissions();
    }

    /**
     * Reconnects right away; when the connection returns, onConnected runs the permission check
     * again.
     */
    @Override
    public void onConnectionSuspended(int i) {
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("Connection failed", "Connection failed ---> " + connectionResult.getErrorCode());
    }

    /* Current location listener */
    @Override
    public void onLocationChanged(Location location) {
        mylocation = location;
        if (mylocation != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(mylocation.getLongitude());
            if (latitude != null && longitude != null) {
                getAddress = gps.getAddress(Double.valueOf(latitude), Double.valueOf(longitude));
            }
        }
    }

    /**
     * If fine location is not granted it asks for it with REQUEST_ID_MULTIPLE_PERMISSIONS and does
     * not start location updates here. If it is granted it goes straight to getMyLocation.
     */
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(ChedoduNewApplicationActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);

            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(ChedoduNewApplicationActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        } else {
            getMyLocation();
        }
    }

    /**
     * Acts only when the client exists, is connected and fine location is granted. It seeds
     * mylocation from the last known fix, then requests high-accuracy updates every 3000 ms, which
     * are delivered to onLocationChanged. It also checks location settings: on SUCCESS it re-reads
     * the last fix, and on RESOLUTION_REQUIRED it opens the system settings dialog, whose answer
     * comes back to onActivityResult under REQUEST_CHECK_SETTINGS_GPS.
     */
    private void getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                int permissionLocation = ContextCompat
                        .checkSelfPermission(ChedoduNewApplicationActivity.this,
                                Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                    mylocation = LocationServices.FusedLocationApi
                            .getLastLocation(googleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(3000);
                    locationRequest.setFastestInterval(3000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                    // setAlwaysShow asks the settings check to show the enable-location dialog
                    // without a "never" option.
                    builder.setAlwaysShow(true);
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                    PendingResult<LocationSettingsResult> result =
                            LocationServices.SettingsApi
                                    .checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback() {
                        @Override
                        public void onResult(Result result) {
                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    int permissionLocation = ContextCompat
                                            .checkSelfPermission(ChedoduNewApplicationActivity.this,
                                                    Manifest.permission.ACCESS_FINE_LOCATION);
                                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi
                                                .getLastLocation(googleApiClient);
                                    }
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        status.startResolutionForResult(ChedoduNewApplicationActivity.this, REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds the submission JSON and posts it to ConfigUrl.Chedodudata_new_ins. Coordinates start
     * from GPSTracker and are replaced by the fused-location strings when those exist. For
     * example, with no fused fix yet, latitude is null, so gps.getLatitude() is sent. The address
     * is taken from onLocationChanged, or else looked up from the chosen coordinates. Any
     * exception while preparing the payload, encryption included, hides the dialog, shows an alert
     * and returns before any request.
     */
    public void saveData() {
        utility.ShowProgressDialog(ChedoduNewApplicationActivity.this);
        JSONObject jsonObject = new JSONObject();
        String BenificiaryBankDetailsentry = null;
        try {

            String Bank_Name = banknameedittxt.getText().toString().trim();
            String Branch_Name = branchnameedittxt.getText().toString().trim();
            String Bank_IFSC = ifscedittxt.getText().toString().trim();
            String Acc_Num = accountedittxt.getText().toString().trim();
            // The entry user and the Aadhaar number are the only values encrypted; everything else
            // in the payload is sent as typed.
            String Entry_By = encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1);
            String Mobile = mobilenumberedittxt.getText().toString().trim();
            String CasteCertificateNumber = castecertificatenumberedittxt.getText().toString().trim();
            String MemberAadhaar = encrypt(beneficiaryadharedittxt.getText().toString(), ConfigUrl.DEFALUT_KEY1);
            String latitudeNew = String.valueOf(gps.getLatitude());
            String longitudeNew = String.valueOf(gps.getLongitude());
            if (latitude != null) {
                latitudeNew = latitude;
            }
            if (longitude != null) {
                longitudeNew = longitude;
            }
            String address = getAddress;
            if (address == null) {
                address = gps.getAddress(Double.valueOf(latitudeNew), Double.valueOf(longitudeNew));
            }
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecID", sec_code);
            jsonObject.put("Member_Uida", MemberAadhaar);
            jsonObject.put("Mobile", Mobile);
            jsonObject.put("Account_Number", Acc_Num);
            jsonObject.put("Bank_Name", Bank_Name);
            jsonObject.put("Branch_Name", Branch_Name);
            jsonObject.put("Bank_IFSC", Bank_IFSC);
            jsonObject.put("Profession", Occupation_Name);
            jsonObject.put("CasteCertificateNumber", CasteCertificateNumber);
            jsonObject.put("Entry_User", Entry_By);
            jsonObject.put("latitude", latitudeNew);
            // The key strings are the field names the server receives, and "langitude" is sent
            // exactly as written here.
            jsonObject.put("langitude", longitudeNew);
            jsonObject.put("MapAddress", address);
            BenificiaryBankDetailsentry = ConfigUrl.Chedodudata_new_ins;
        } catch (Exception e) {
            Log.e("Exception", "Exception-->" + e.toString());
            e.printStackTrace();
            utility.HideProgressDialog();
            utility.showErrorAlert(ChedoduNewApplicationActivity.this, "Unable to prepare the application details. Please try again");
            return;
        }
        Log.e("url", "url-->" + BenificiaryBankDetailsentry);
        if (utility.isInternetConnection(ChedoduNewApplicationActivity.this)) {
            // On a true status the reply's Msg and ImageId are kept and the image upload starts.
            // The success dialog appears only after that upload finishes, while a false status
            // shows the server's Msg here.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, BenificiaryBankDetailsentry, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        utility.HideProgressDialog();
                        JSONObject obj = new JSONObject(response.toString());
                        boolean status = obj.getBoolean("status");
                        if (status) {
                            Msg = obj.getString("Msg");
                            ImageId = obj.getString("ImageId");
                            new UploadFileToServer().execute();
                        } else {
                            String Msg = obj.getString("Msg");
                            utility.showErrorAlert(ChedoduNewApplicationActivity.this, Msg);
                            utility.HideProgressDialog();
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ChedoduNewApplicationActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // Allows 1800000 ms, or thirty minutes, per attempt for the submission, which is ten
            // times the allowance used by the lookups.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue.toString());
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }


    /**
     * Without camera permission it only asks for it, and the user has to tap the selfie view
     * again. With permission it creates the target file and wraps it in a FileProvider URI given
     * as EXTRA_OUTPUT, so the camera writes the full image there rather than returning a
     * thumbnail. The CAMERA_FACING extra with value 1 asks for the front camera.
     */
    private void selfiecameraIntent() {
        if (checkCameraPermission()) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            SelfiePhotoFile = null;
            try {
                SelfiePhotoFile = createSelfieImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (SelfiePhotoFile != null) {
                selfieUri = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                        "com.cyrira.citizenoutreach.provider", SelfiePhotoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, selfieUri);
            }
            startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
        } else {
            requestCameraPermission();
        }
    }

    /**
     * Uses CAMERA_PIC_REQUEST as the permission request code and always returns false; its caller
     * ignores the value.
     */
    public boolean requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PIC_REQUEST);
        return false;
    }

    /**
     * Creates a uniquely named temporary JPEG in the public Downloads directory. The name is
     * "selfieImage", a "yyyy-MM-dd-HHmmss" timestamp and "_", followed by the random part
     * createTempFile adds. selfiePhotopath is set to a FileProvider URI string on API 24 and
     * above, or a file URI below that. After capture it is replaced by a plain file path.
     */
    private File createSelfieImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HHmmss").format(new Date());
        String imageFileName = "selfieImage" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            selfiePhotopath =String.valueOf(FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                    "com.cyrira.citizenoutreach.provider", image));
        }else {
            selfiePhotopath =  String.valueOf(Uri.fromFile(image));
        }
        Log.e("Getpath", "Cool" + selfiePhotopath);

        return image;

    }
    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The intent data is not read, because the camera wrote straight into SelfiePhotoFile. The
     * file is shrunk first so that both the preview and selfiebiemap reflect the resized image;
     * selfiebiemap is then decoded from selfieUri. Setting selfiebiemap is what lets validation
     * pass the selfie rule.
     */
    private void onCaptureSelfieImageResult(Intent data) {
        SelfiePhotoFile = saveBitmapToFile(SelfiePhotoFile);
        selfieimageview.setImageURI(selfieUri);
        try {
            selfiebiemap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), selfieUri);
            selfiePhotopath=SelfiePhotoFile.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * After any OK result a camera result is processed only while the selfie flag is set, and then
     * getMyLocation runs again. A non-OK result for anything other than the camera, such as a
     * declined location-settings dialog, returns to the scheme list and finishes this screen. A
     * cancelled camera simply leaves the form as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == RESULT_OK) {
                if (requestCode == CAMERA_PIC_REQUEST) {
                    if (callingSelfieImage) {
                        onCaptureSelfieImageResult(data);
                    }
              }
                getMyLocation();
            } else if (requestCode != CAMERA_PIC_REQUEST) {

                Intent intent = new Intent(ChedoduNewApplicationActivity.this, HomeSchemesListWEAActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
    }

    /**
     * Reads only the image bounds first, then doubles scale while both halves stay at or above
     * 800. For reported bounds of 4000x3000: at scale 1, 2000 and 1500 both qualify, so scale
     * becomes 2; at scale 2, 1000 qualifies but 750 does not, so decoding uses sample size 2. The
     * result is then stretched to exactly 600x800, ignoring aspect ratio, and written back over
     * the same file as a quality-100 JPEG. On any exception the file is returned untouched.
     */
    public File saveBitmapToFile(File file) {
        try {
            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            // factor of downsizing the image

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 800;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Because both sides must stay large enough, an already resized 600x800 file keeps
            // scale 1 and is only re-encoded at the same size.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE && o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();
            selectedBitmap = Bitmap.createScaledBitmap(selectedBitmap, 600, 800, false);
            accknowledgbitmap = selectedBitmap;

            // overwrite the original image file
            file.createNewFile();
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }

            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        }
    }

    //Encryption
    public String encrypt(String plainText, String secKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(secKey);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The transformation and algorithm names both come from ConfigUrl. Exceptions thrown before
     * the try block reach the caller, and saveData turns them into its preparation-error alert.
     */
    public byte[] encrypt(byte[] plainTextBytes, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        try {
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            plainTextBytes = cipher.doFinal(plainTextBytes);
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return plainTextBytes;
    }

    /**
     * Always yields exactly 16 bytes. A shorter key is padded with zero bytes and a longer one is
     * cut off after byte 16; for example, a 10-byte key fills the first 10 positions and leaves
     * the last 6 as zero.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Shows a non-cancellable dialog with the given message. Its button is the only way out, and
     * it opens ChedoduWeaHomeActivity and finishes this screen. onPostExecute calls it for both a
     * saved and an unsaved image.
     */
    private void sucessAlert(String Msg) {

        LayoutInflater inflater = LayoutInflater.from(ChedoduNewApplicationActivity.this);
        final View deleteDialogView = inflater.inflate(R.layout.sucess_dialog, null);
        final AlertDialog builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle).create();
        builder.setView(deleteDialogView);
        TextView text_dialog = (TextView) deleteDialogView.findViewById(R.id.text_dialog);
        final TextView btn_dialog = (TextView) deleteDialogView.findViewById(R.id.btn_dialog);
        text_dialog.setText(Msg);
        builder.setCancelable(false);
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                Intent intent = new Intent(ChedoduNewApplicationActivity.this, ChedoduWeaHomeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
        builder.show();
    }
    /**
     * Non-cancellable error dialog whose button dismisses it and then runs onBackPressed, which
     * returns to the scheme list. The context must be an Activity because of the cast. The dialog
     * is skipped if that activity is already finishing, which avoids showing a window for a
     * closing screen.
     */
    public void showErrorAlert(final Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View deleteDialogView = inflater.inflate(R.layout.dialog, null);
        final android.app.AlertDialog builder = new android.app.AlertDialog.Builder(context, R.style.MyAlertDialogStyle).create();
        builder.setView(deleteDialogView);
        TextView text_dialog = (TextView) deleteDialogView.findViewById(R.id.text_dialog);
        final TextView btn_dialog = (TextView) deleteDialogView.findViewById(R.id.btn_dialog);
        text_dialog.setText(msg);
        builder.setCancelable(false);
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (builder != null) {
                    builder.dismiss();
                    onBackPressed();
                }
            }
        });
        if (!((Activity) context).isFinishing()) {
            builder.show();
        }
    }
    /**
     * Uploading the file to server
     */
    public class UploadFileToServer extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            utility.ShowProgressDialog(ChedoduNewApplicationActivity.this);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected String doInBackground(String... id) {
            return uploadFile();
        }

        /**
         * Sends a multipart POST to ConfigUrl.Benificiary_acknowledgmentimage with the selfie
         * file, Key and the ImageId from the save response. On status 200 it returns the response
         * body. Otherwise it returns an "Error occurred! Http Status Code: ..." text, or the
         * exception's text for protocol or I/O failures. Neither of those texts is JSON, so
         * onPostExecute ends up showing "Image Not Saved".
         */
        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(ConfigUrl.Benificiary_acknowledgmentimage);
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {
                            }
                        });


                // The file passes through saveBitmapToFile again before it is attached. Since it
                // is already 600x800, this only re-encodes it at the same size.
                entity.addPart("Image", new FileBody(saveBitmapToFile(SelfiePhotoFile)));
                entity.addPart("Key", new StringBody(ConfigUrl.Key));
                entity.addPart("Imageid_ChedoduNew", new StringBody(ImageId));
                httppost.setEntity(entity);
                Log.e("Imageid_ChedoduNew", "Imageid_ChedoduNew--->" + "Imageid_ChedoduNew");
                Log.e("entity", "entity--->" + entity);

                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                Log.e("statusCode", "statusCode--->" + statusCode);
                if (statusCode == 200) {
                    utility.HideProgressDialog();
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                    Log.e("statusCodeError", "statusCodeError--->" + responseString);
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }
            // Shuts down this one-shot client's connection manager on every path, because each
            // upload creates its own DefaultHttpClient.
            httpclient.getConnectionManager().shutdown();
            return responseString;
        }

        /**
         * Hides the progress dialog and parses the upload reply. A true status shows the Msg saved
         * from the submission response. A false status or unparsable text shows "Image Not Saved".
         * Either dialog leads to ChedoduWeaHomeActivity, and the application itself was already
         * saved by saveData.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            utility.HideProgressDialog();
            Log.e("response", "response---->" + result);
            try {
                JSONObject jsonObj = new JSONObject(result.toString());
                boolean status = jsonObj.getBoolean("status");
                if (status) {
                    sucessAlert(Msg);

                } else {
                    sucessAlert("Image Not Saved");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                sucessAlert("Image Not Saved");
            }

        }
    }

}
