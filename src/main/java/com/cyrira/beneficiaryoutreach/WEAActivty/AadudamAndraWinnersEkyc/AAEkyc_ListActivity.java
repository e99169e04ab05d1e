/*
 * Loads the prize-winning players for one secretariat code from a web service, shows them in a
 * searchable list, and opens a details screen for the player the user taps. On create it reads the
 * volunteer's details from shared preferences and posts the encrypted user id to fetch the
 * secretariat codes that fill the code popup. Picking a code in that popup stores it in sec_code
 * and fires both the cluster fetch and the player fetch; the submit card fires the player fetch
 * again. The search box filters the stored player list into a second list and rebuilds the adapter
 * on each change. Alongside, onResume connects a Play services location client, onConnected checks
 * permission and requests updates, and onPause removes them and disconnects; all three fetches
 * share one lazily created Volley queue, which onDestroy stops.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AadudamAndraWinnersEkyc;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.cyrira.beneficiaryoutreach.DataBase.DatabaseHandler;
import com.cyrira.beneficiaryoutreach.ModalClass.VillSecModal;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.Utility.GPSTracker;
import com.cyrira.beneficiaryoutreach.Utility.ListPopupWindowAdapter;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.VolunteerActivity.BeneficiarylistModalVolu;
import com.cyrira.beneficiaryoutreach.WEAActivty.ClusterModal;
import com.cyrira.beneficiaryoutreach.WEAActivty.JsonModal;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
 * The activity is its own listener for the two picker fields and the submit card, and for the
 * location client's connection and location callbacks, so all of these arrive in the methods
 * below.
 */
public class AAEkyc_ListActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    Toolbar toolbar;
    Textview versiontxt, subtitle;
    LinearLayout Recycleviewlayout;
    SearchView searchView;
    EditText clusterspinredtxt;
    /**
     * Rebuilt, not updated, each time the shown list changes: after a player fetch, on each search
     * change, and when the search is cleared.
     */
    private beneficiarylist adapter;
    /**
     * beneficiarylistmodellist holds every player from the last successful fetch;
     * search_modalarraylist is the filtered subset, cleared and refilled on every search change of
     * two or more characters.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist, search_modalarraylist;
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;
    RecyclerView ricecard_rec_view;
    /**
     * Volunteer details from shared preferences; when null, none of the fields below are set and
     * the secretariat code fetch is not started.
     */
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    GPSTracker gps;
    DatabaseHandler db;
    Utility utility;
    /**
     * Starts as the stored cluster id and is replaced by whatever the user picks in the cluster
     * popup.
     */
    String clusterId;
    CardView submitlayout;
    LinearLayout searchlayout;
    private boolean storeOpened = false;
    String dis_id, mnd_id, EntryUser;
    PackageInfo pInfo = null;
    /**
     * Starts as the stored secretariat code and is replaced by the popup pick; getClusterData and
     * getBeneficiaryData both send its current value.
     */
    String sec_code, getAddress;
    /**
     * clustermodal and clusterlist are filled together from the same entries; only the string list
     * is handed to the cluster popup.
     */
    ArrayList<ClusterModal> clustermodal = new ArrayList<ClusterModal>();
    ArrayList<String> clusterlist = new ArrayList<>();
    JSONArray serverJsonArray = new JSONArray();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<JsonModal>();
    EditText seccodespinredtxt;
    /**
     * villmodal and vilseclist are filled together by getSeccodeData; vilseclist is what the
     * secretariat popup lists.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<VillSecModal>();
    ArrayList<String> vilseclist = new ArrayList<>();
    /**
     * latitude and longitude are written in onLocationChanged, and state and getAddress are
     * derived from them there.
     */
    String state, latitude, longitude;
    /**
     * Passed to startResolutionForResult; the result comes back through onActivityResult, which
     * does not check the request code.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    /**
     * Request code for the fine-location permission prompt raised by checkPermissions.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2;
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Last known or most recently reported position from the fused location provider; may be null
     * until a fix arrives.
     */
    private Location mylocation;
    GoogleApiClient googleApiClient;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue volleyQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view looked up below must exist in this layout, or the casts and later calls fail.
        setContentView(R.layout.activity_aaw_list_24);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // The launching intent must carry extras with an "activity" string; it is shown here and
        // passed on to the details and home screens.
        subtitle.setText(" Players List [ " + getIntent().getExtras().getString("activity") + " ] ");

        ricecard_rec_view = (RecyclerView) findViewById(R.id.ricecard_rec_view);
        searchlayout=findViewById(R.id.searchlayout);
        Recycleviewlayout = (LinearLayout) findViewById(R.id.Recycleviewlayout);
        submitlayout = (CardView) findViewById(R.id.submitlayout);
        searchView = (SearchView) findViewById(R.id.searchView);
        clusterspinredtxt = (EditText) findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = (EditText) findViewById(R.id.seccodespinredtxt);
        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();

        utility = new Utility();
        db = new DatabaseHandler(this);

        // GPSTracker is only created on API level 23 and above, and onResume recreates it each
        // time the screen returns.
        if (Build.VERSION.SDK_INT >= 23) {
            gps = new GPSTracker(this, AAEkyc_ListActivity.this);
        }
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();// get user details from SharedPreferences

        if(map!=null)
        {
            dis_id=map.get("DISTRICT_CODE");
            mnd_id=map.get("MANDAL_NAME");
            EntryUser=map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            clusterId = map.get("CLUSTER_ID");
            Log.e("Mobile","Mobile-->"+ mnd_id +"--->"+dis_id);
            // Runs only when stored details exist, because the request body needs EntryUser for
            // encryption.
            getSeccodeData();
        }

        if (Build.VERSION.SDK_INT > 9) {

            // Builds a thread policy that permits everything and installs it for the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            StrictMode.setThreadPolicy(policy);
        }

        // version stays null if the package lookup fails, so the label then reads "Ver - null".
        String version = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        searchView.setQueryHint("Player Name తో వెతకండి ...");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {


            @Override
            public boolean onQueryTextSubmit(String query) {


                // Returning false leaves the submit to SearchView's default handling; all
                // filtering is done in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Filtering starts at two characters; with one character or an empty query the
                // full list is restored instead.
                if (newText.length() > 1) {
                    search_modalarraylist.clear();

                    // Both sides are lowercased and trimmed, so the match is a case-insensitive
                    // substring test: a name "Ravi Kumar" matches the query "KUM".
                    String filterPattern = newText.toString().toLowerCase().trim();

                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {

                        if (item.getName().toLowerCase().trim().contains(filterPattern.trim())) {

                            search_modalarraylist.add(item);
                        }
                    }
                    // With matches, a new adapter over the filtered list is attached with a fresh
                    // layout manager.
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(AAEkyc_ListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(AAEkyc_ListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(AAEkyc_ListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // If no players are loaded, nothing is reset, so whatever adapter was attached
                    // last stays on screen.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(AAEkyc_ListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(AAEkyc_ListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                }

                return false;
            }
        });

        // All three clicks route to onClick below, which switches on the view id.
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (this.storeOpened) {
            this.storeOpened = false;
        }
        // Recreated on every resume, so onLocationChanged uses a tracker bound to the current
        // resume.
        if (Build.VERSION.SDK_INT >= 23) {
            gps = new GPSTracker(this, AAEkyc_ListActivity.this);
        }

        // A new client is built and connected on each resume, after onPause has disconnected the
        // previous one; the GPS check then prompts if both location providers are off.
        setUpGClient();
        checkGPSStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates are removed only while the client is connected; it is disconnected in either
        // case so the next resume starts from a new client.
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the shared queue ends its dispatch threads; the queue is only non-null if one
        // of the fetches ran.
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Lazily creates one queue and returns it on every later call, so all three fetch methods post
     * to the same queue.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(this);
        }
        return volleyQueue;
    }

    /**
     * connect() is asynchronous; the outcome arrives later in onConnected, onConnectionSuspended
     * or onConnectionFailed.
     */
    private synchronized void setUpGClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
    }

    public void getSeccodeData() {

        String url = null;
        JSONObject jsonObject = new JSONObject();

        try {
            // Wea_Uida carries EntryUser encrypted and Base64-encoded by encrypt(String, String);
            // any exception from that is caught here and only printed.
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is shown before the network check, so the no-network branch below
        // has to hide it again.
        utility.ShowProgressDialog(this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);

        // The request is sent only when Utility reports a connection; otherwise the only trace is
        // a log line.
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        // The status field is compared as the string "true", ignoring case.
                        if (aa.equalsIgnoreCase("true")) {
                            // Both lists are cleared before refilling so repeated fetches do not
                            // duplicate codes in the popup.
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            // Data is read as a string and parsed again as a JSON array; each
                            // element must have a sec_id or getString throws.
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);

                                String id = jsonobject.getString("sec_id".trim());

                                VillSecModal model = new VillSecModal();
                                model.setId(id);
                                villmodal.add(model);
                                vilseclist.add(id);

                            }
                        } else {
                            // A non-true status hides the list and shows the server's Msg text in
                            // an error alert.
                            Recycleviewlayout.setVisibility(View.GONE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(AAEkyc_ListActivity.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }

                    } catch (JSONException e) {
                        // A parse error partway through the loop leaves the lists holding the
                        // codes added before it.
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Error type is chosen by substring match on the error's text:
                    // NoConnectionError, ServerError and TimeoutError each get their own toast,
                    // anything else a generic one.
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(AAEkyc_ListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(AAEkyc_ListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(AAEkyc_ListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AAEkyc_ListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();

                    }
                }
            });

            // Timeout in milliseconds, 180 seconds; with Volley's default of one retry and
            // multiplier 1, the retry waits up to 180000 + 180000 = 360000 ms.
            int socketTimeout = 180000;
            RequestQueue requestQueue = getRequestQueue();

            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            jsonObjectRequest.setRetryPolicy(policy);

            // below line is to make
            // a json object request.
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    public void getClusterData() {

        String url = null;
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // Sends the current sec_code, so callers must update sec_code before calling; schemeid
            // is a fixed string.
            jsonObject.put("sec_id", sec_code);
            jsonObject.put("schemeid", "32");
            url = ConfigUrl.GetClusters_BOR;

        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        // On success both cluster lists are replaced with the returned cluster_id
                        // values, which then fill the cluster popup.
                        if (aa.equalsIgnoreCase("true")) {
                            clustermodal.clear();
                            clusterlist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);

                                String id = jsonobject.getString("cluster_id".trim());

                                ClusterModal model = new ClusterModal();
                                model.setId(id);
                                clustermodal.add(model);
                                clusterlist.add(id);

                            }
                        } else {
                            // On a non-true status only clusterlist is cleared, so the cluster
                            // popup shows no entries, and the server's Msg is shown.
                            clusterlist.clear();
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(AAEkyc_ListActivity.this, msg);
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
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(AAEkyc_ListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(AAEkyc_ListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(AAEkyc_ListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AAEkyc_ListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();

                    }
                }
            });

            int socketTimeout = 180000;
            RequestQueue requestQueue = getRequestQueue();

            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            jsonObjectRequest.setRetryPolicy(policy);

            // below line is to make
            // a json object request.
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    // load cluster data stored in the local database
    private void loadClusterData() {

        // Reads a JSON array string of clusters saved in the local database; null leaves both
        // lists untouched.
        String data = db.getCLUSTER_LIST_JsonData();

        if (data != null) {

            JSONArray array = null;
            try {
                // The lists are cleared only after the string parses as an array, so unparsable
                // data leaves the previous entries in place.
                array = new JSONArray(data.toString());

                clustermodal.clear();
                clusterlist.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);

                    String str_sec = jsonobject.getString("sec_code".trim());

                    // Keeps only entries whose sec_code equals the current sec_code; for example,
                    // with sec_code "101" an entry whose sec_code is "102" is skipped.
                    if (str_sec.equals(sec_code)) {

                        String id = jsonobject.getString("clusterid".trim());

                        ClusterModal model = new ClusterModal();
                        model.setId(id);
                        clustermodal.add(model);
                        clusterlist.add(id);
                    }


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }

    // load secretariat codes stored in the local database
    private void loadSecCodeData() {

        // Reads the saved secretariat code array; null leaves vilseclist untouched.
        String data = db.getSECCODE_LIST_JsonData();

        if (data != null) {
            // Cleared before parsing, so unparsable data leaves the popup list empty; only
            // vilseclist is filled here.
            vilseclist.clear();
            JSONArray array = null;
            try {
                array = new JSONArray(data.toString());

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);

                    String id = jsonobject.getString("sec_id".trim());

                    VillSecModal model = new VillSecModal();
                    model.setId(id);

                    vilseclist.add(id);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void showVillSecList(View v, final EditText editText) {

        // Popup anchored under the tapped field, as wide as its widest entry, listing the
        // secretariat codes from vilseclist.
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);

        listPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);

        listPopupWindow.setAnchorView(v);


        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {

                // The callback receives the picked entry's text, which is written into the field.
                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                // sec_code must be updated before the two fetches below, since both read it when
                // building their request bodies.
                sec_code = editText.getText().toString().trim();
                getClusterData();
                // The old cluster choice is cleared because it belongs to the previous code, and
                // the list stays hidden until the player fetch succeeds and shows it again.
                clusterspinredtxt.setText("");
                Recycleviewlayout.setVisibility(View.GONE);
                getBeneficiaryData();
                listPopupWindow.dismiss();
            }
        });


        listPopupWindow.setAdapter(listPopupWindowAdapter);

        listPopupWindow.show();

    }

    private void showClusterList(View v, final EditText editText) {

        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);

        listPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);

        listPopupWindow.setAnchorView(v);


        // Lists the cluster ids from the last cluster fetch; picking one only updates the field
        // and clusterId and starts no request.
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {

                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                clusterId = editText.getText().toString().trim();
                listPopupWindow.dismiss();
            }
        });


        listPopupWindow.setAdapter(listPopupWindowAdapter);

        listPopupWindow.show();

    }

    //check gps available or Not
    private void checkGPSStatus() {
        // locationManager is always null at this point, so the system service is always fetched.
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (locationManager == null) {
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        }
        // If a provider check throws, its flag stays false and the provider is treated as
        // disabled.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }
        // The dialog appears only when both GPS and network location are off; Ok opens the system
        // location settings.
        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                    paramDialogInterface.dismiss();
                }
            });

            AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    //---------------------------------------------------------------------------------------------------------

    public void getBeneficiaryData() {
        // Any dialog already showing, such as the one from getClusterData started just before, is
        // hidden first so only this one is up.
        if (utility.isShowing())
            utility.HideProgressDialog();

        utility.ShowProgressDialog(this);

        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetaadudamandhraWinnerBySec;

        try {
            // Uses a different key constant from the other two fetches and sends the current
            // sec_code as SecCode.
            jsonObject.put("Key", ConfigUrl.Key_WNJ);
            jsonObject.put("SecCode", sec_code);


        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {


                        utility.HideProgressDialog();

                        String s = response.toString();
                        JSONObject obj = new JSONObject(s);


                        if (obj.getString("status").equalsIgnoreCase("true")) {


                            // On success the search box and list become visible and the submit
                            // card is hidden.
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);

                            // Cleared before refilling, so a repeated fetch replaces rather than
                            // appends.
                            beneficiarylistmodellist.clear();

                            String Data = obj.getString("Data");
                            String s1 = Data.toString();
                            JSONArray js = new JSONArray(s1);

                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                // Server fields are stored in setters with unrelated names, for
                                // example Assembly Name in Reject_Reason, Prize Name in BankName
                                // and PrizeAmount in DOB; the row click handler reads the same
                                // getters back under the original keys, so both mappings must
                                // change together.
                                ss.setName(object.getString("Player Name"));
                                ss.setId(object.getString("Player Aadhar No"));
                                ss.setReject_Reason(object.getString("Assembly Name"));
                                ss.setAccountNumber(object.getString("S No"));
                                ss.setBankName(object.getString("Prize Name"));
                                ss.setAmount(object.getString("Player Code"));
                                ss.setScheme_name(object.getString("Sport Name"));
                                ss.setMOBILENUMBER(object.getString("Player Mobile No"));
                                ss.setSec_id(object.getString("Secretariat Code"));
                                ss.setGENDER(object.getString("Gender"));
                                ss.setSec_name(object.getString("Secretariat Name"));
                                ss.setTeamCode(object.getString("Team Code"));
                                ss.setTeamName(object.getString("Team Name"));
                                ss.setUnit_Name(object.getString("AA Unit Name"));
                                ss.setDistname(object.getString("District Name"));
                                ss.setDOB(object.getString("PrizeAmount"));
                                ss.setIns_One_Acc(object.getString("PlayerAmount"));

                                beneficiarylistmodellist.add(ss);

                            }
                            // A new adapter is attached only when at least one player was read.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(AAEkyc_ListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(AAEkyc_ListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-true status hides the list and search box, clears the cluster
                            // field and shows the server's Msg.
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            clusterspinredtxt.setText("");

                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(AAEkyc_ListActivity.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(AAEkyc_ListActivity.this, e.toString());
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    utility.HideProgressDialog();
                    error.printStackTrace();
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(AAEkyc_ListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(AAEkyc_ListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(AAEkyc_ListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AAEkyc_ListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Timeout of 1800000 ms, thirty minutes and ten times that of the other two fetches;
            // with the default single retry the second attempt waits up to 3600000 ms.
            int socketTimeout = 1800000;
            RequestQueue requestQueue = getRequestQueue();
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);

            requestQueue.add(jsonObjectRequest);

        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Holds the views of one aa_winner_list_recycle row; the CardView layout is what takes the
     * click.
     */
    private class Myholder extends RecyclerView.ViewHolder {

        TextView nametxt, idtxt, sportnametxt;
        LinearLayout totallayout;
        CardView layout;

        public Myholder(@NonNull View itemView) {
            super(itemView);
            nametxt = (TextView) itemView.findViewById(R.id.nametxt);
            idtxt = (TextView) itemView.findViewById(R.id.idtxt);
            sportnametxt = (TextView) itemView.findViewById(R.id.sportnametxt);
            layout = (CardView) itemView.findViewById(R.id.layout);
            totallayout = (LinearLayout) itemView.findViewById(R.id.totallayout);
        }
    }

    /**
     * Keeps a reference to the list it is given rather than a copy, so changes to that list show
     * up in this adapter; this is why search builds a new adapter each time.
     */
    private class beneficiarylist extends RecyclerView.Adapter<AAEkyc_ListActivity.Myholder> {

        Context context;
        private ArrayList<BeneficiarylistModalVolu> list;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {

            context = activity;
            list = ricecardlist;
        }

        @NonNull
        @Override
        public AAEkyc_ListActivity.Myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.aa_winner_list_recycle, viewGroup, false);

            return new AAEkyc_ListActivity.Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull AAEkyc_ListActivity.Myholder myholder, int i) {

            BeneficiarylistModalVolu ss = list.get(i);

            // The Aadhaar number is drawn through Utility's CustomPasswordTransformationMethod
            // instead of as plain text.
            myholder.idtxt.setText(ss.getId());// Aadhar
            myholder.nametxt.setText(ss.getName());//Player Name
            myholder.sportnametxt.setText(ss.getScheme_name());//Sport Name
            myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());

            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes every stored field under its original server key, plus "search" set
                    // to "list" and the incoming "activity" extra, then finishes this screen so it
                    // is not on the back stack behind the details screen.
                    Intent inten = new Intent(AAEkyc_ListActivity.this, AAEkyc_DetailsActivity.class);
                    inten.putExtra("Player Name", ss.getName());
                    inten.putExtra("Player Aadhar No", ss.getId());
                    inten.putExtra("Assembly Name", ss.getReject_Reason());
                    inten.putExtra("S No", ss.getAccountNumber());
                    inten.putExtra("Prize Name", ss.getBankName());
                    inten.putExtra("Player Code", ss.getAmount());
                    inten.putExtra("Sport Name", ss.getScheme_name());
                    inten.putExtra("Player Mobile No", ss.getMOBILENUMBER());
                    inten.putExtra("Secretariat Code", ss.getSec_id());
                    inten.putExtra("Secretariat Name", ss.getSec_name());
                    inten.putExtra("Gender", ss.getGENDER());
                    inten.putExtra("Team Code", ss.getTeamCode());
                    inten.putExtra("Team Name", ss.getTeamName());
                    inten.putExtra("AA Unit Name", ss.getUnit_Name());
                    inten.putExtra("District Name", ss.getDistname());
                    inten.putExtra("PrizeAmount", ss.getDOB());
                    inten.putExtra("PlayerAmount", ss.getIns_One_Acc());
                    inten.putExtra("search", "list");
                    inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                    Log.e("aadhaar", "aadhaar===> " + ss.getId());
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids are simply row positions, so they change when the list is filtered.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so RecyclerView only reuses a holder for the
            // same position.
            return position;
        }

    }

    //---------------------------------------------------------------------------------------------------------

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.clusterspinredtxt:
                // The list is hidden before the cluster popup opens; nothing in this class shows
                // it again until a player fetch succeeds.
                Recycleviewlayout.setVisibility(View.GONE);
                showClusterList(v, clusterspinredtxt);
                break;
            case R.id.seccodespinredtxt:
                showVillSecList(v, seccodespinredtxt);
                break;

            case R.id.submitlayout:
                selectionvalidation();
                break;

        }

    }

    private void selectionvalidation() {
        // Only the secretariat code field is required; the cluster field is not checked before
        // fetching players.
        if (!seccodespinredtxt.getText().toString().trim().isEmpty()) {
            getBeneficiaryData();

        } else if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(AAEkyc_ListActivity.this, "Select Secretariat Code");
        }
    }

    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        // Produces exactly 16 key bytes: a shorter key is padded with zero bytes and a longer one
        // cut off, so a 10-byte key fills bytes 0 to 9 and a 20-byte key keeps only its first 16.
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // Text and key are both encoded with ConfigUrl.characterEncoding; the 16 derived bytes are
        // passed as both the key and the initial vector.
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // Base64.DEFAULT wraps lines and ends the output with a newline, and the string is sent as
        // produced.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // Transformation and algorithm names both come from ConfigUrl; any failure propagates to
        // the caller, where getSeccodeData only prints it.
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);

        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    //-----------------------------------------------------

    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(AAEkyc_ListActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        // If fine location is not granted, the permission is requested; otherwise location setup
        // starts at once.
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray
                        (new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        } else {
            getMyLocation();
        }
    }

    private void getMyLocation() {
        // Runs only with a connected client and granted fine-location permission; either missing
        // makes the call do nothing.
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                int permissionLocation = ContextCompat.checkSelfPermission(AAEkyc_ListActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                    // The last known location may be null; the update request below delivers fixes
                    // to onLocationChanged every 1000 ms at high accuracy.
                    mylocation = LocationServices.FusedLocationApi
                            .getLastLocation(googleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(1000);
                    locationRequest.setFastestInterval(1000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest);
                    // setAlwaysShow asks for the settings prompt to be shown even when the user
                    // declined it before.
                    builder.setAlwaysShow(true);
                    LocationServices.FusedLocationApi
                            .requestLocationUpdates(googleApiClient, locationRequest, this);
                    PendingResult<LocationSettingsResult> result =
                            LocationServices.SettingsApi.checkLocationSettings(googleApiClient,
                                    builder.build());
                    result.setResultCallback(new ResultCallback() {
                        @Override
                        public void onResult(Result result) {
                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                // When settings already satisfy the request, the last known
                                // location is read again under a fresh permission check.
                                case LocationSettingsStatusCodes.SUCCESS:
                                    int permissionLocation = ContextCompat
                                            .checkSelfPermission(AAEkyc_ListActivity.this,
                                                    Manifest.permission.ACCESS_FINE_LOCATION);
                                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi
                                                .getLastLocation(googleApiClient);
                                    }
                                    break;
                                // When a settings change is needed, the system dialog is launched
                                // and its outcome arrives in onActivityResult.
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        status.startResolutionForResult(AAEkyc_ListActivity.this,
                                                REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than OK, for any request, sends the user to the home screen with
        // the "activity" extra and closes this screen; OK restarts location setup.
        if (resultCode == RESULT_OK) {
            getMyLocation();
        } else {
            Intent intent = new Intent(this, AAHomeEkyc_Activity.class);
            intent.putExtra("activity", getIntent().getExtras().getString("activity"));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Location setup begins only after the client connects, through the permission check.
        checkPermissions();
    }

    @Override
    public void onConnectionSuspended(int i) {

        // A suspended connection is reconnected with the same client.
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // Coordinates are kept as strings and parsed back to doubles for the two GPSTracker
        // address lookups, which fill getAddress and state.
        mylocation = location;
        if (mylocation != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(mylocation.getLongitude());
            if (this.latitude != null && this.longitude != null) {
                getAddress = gps.getAddress(Double.valueOf(Double.parseDouble(this.latitude)), Double.valueOf(Double.parseDouble(this.longitude)));
                state = gps.getAddress1(Double.valueOf(Double.parseDouble(this.latitude)), Double.valueOf(Double.parseDouble(this.longitude)));
            }
        }
    }

    //-----------------------------

    @Override
    public void onBackPressed() {
        // Back always goes to the home screen and closes this one instead of returning to the
        // previous screen.
        Intent intent = new Intent(this, AAHomeEkyc_Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
