/*
 * Activity that lets a volunteer pick a secretariat code and then a cluster ID from lists fetched
 * over HTTP, then loads the matching beneficiaries into a searchable RecyclerView. onCreate reads
 * the volunteer's details from preferences and calls getSeccodeData. Picking a code in
 * showVillSecList sets sec_code and calls getClusterData. Picking a cluster sets clusterId, and
 * the submit card runs selectionvalidation and then getBeneficiaryData. In parallel, onResume
 * connects a GoogleApiClient whose onConnected callback leads through checkPermissions and
 * getMyLocation to location updates. onLocationChanged stores a reverse-geocoded state, and a row
 * opens the details screen only once state is non-null. All three fetches share one lazily built
 * Volley queue and the progress dialog held by utility.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.Ekyc2024;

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
 * Acts as its own click listener for the two pickers and the submit card, and as the Google Play
 * services connection and location callback target.
 */
public class EBCEkyc_24_ListActivity extends AppCompatActivity implements View.OnClickListener ,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener{

    /**
     * Request code passed to startResolutionForResult when the location settings check needs the
     * user to change settings. onActivityResult branches on resultCode alone, not on this value.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS=0x1;
    /**
     * Request code used when checkPermissions asks for fine location.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    private boolean storeOpened = false;
    Toolbar toolbar;
    Textview subtitle,versiontxt;
    PackageInfo pInfo=null;
    EditText seccodespinredtxt,clusterspinredtxt;
    /**
     * latitude and longitude hold the latest fix as strings. state is the second reverse-geocode
     * result from gps, and row taps are refused while it is null.
     */
    String latitude,longitude,state;

    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Holds the last known location read in getMyLocation, replaced by each update in
     * onLocationChanged.
     */
    private Location mylocation;
    GoogleApiClient googleApiClient;
    /**
     * Filled from the volunteer details map in onCreate. EntryUser is sent encrypted as Wea_Uida
     * by getSeccodeData.
     */
    String mnd_id,dis_id,EntryUser;
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    GPSTracker gps;
    /**
     * sec_code starts as the stored SECRETARIAT_CODE and is replaced by the picker choice.
     * clusterId is set only by the cluster picker. getAddress receives the first reverse-geocode
     * result.
     */
    String sec_code,clusterId,getAddress;
    DatabaseHandler db;

    /**
     * villmodal and vilseclist are filled together from each sec_id. vilseclist is the string list
     * shown by the secretariat picker.
     */
    ArrayList<VillSecModal>villmodal=new ArrayList<>();
    /**
     * clustermodal and clusterlist are filled together. clusterlist backs the cluster picker
     * popup.
     */
    ArrayList<ClusterModal>clustermodal=new ArrayList<>();

    ArrayList<String>vilseclist=new ArrayList<>();
    ArrayList<String>clusterlist=new ArrayList<>();
    ArrayList<JsonModal>aadhaatlist=new ArrayList<>();

    Utility utility;

    RecyclerView ricecard_rec_view;

    /**
     * beneficiarylistmodellist holds the full result of the last successful getBeneficiaryData.
     * search_modalarraylist is the filtered subset, rebuilt on each query change.
     */
    ArrayList<BeneficiarylistModalVolu>beneficiarylistmodellist;
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;

    /**
     * Replaced with a new instance whenever the shown list changes, instead of being updated in
     * place.
     */
    private beneficiarylist adapter;

    SearchView searchView;
    LinearLayout searchlayout,Recycleviewlayout;
    CardView submitlayout;

    JSONArray serverJsonArray = new JSONArray();

    /**
     * Built on first use by getRequestQueue, stopped and set to null in onDestroy.
     */
    private RequestQueue mRequestQueue;

    /**
     * Returns the shared queue, creating it from the application context the first time.
     * getSeccodeData, getClusterData and getBeneficiaryData all enqueue through it.
     */
    private RequestQueue getRequestQueue()
    {
        if (mRequestQueue == null)
        {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yc_list_24);

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);
        // The launching Intent must carry extras with an "activity" string. getExtras() returns
        // null when no extras were put, and this line then throws a NullPointerException.
        subtitle.setText(" Beneficiary Ekyc List [ "+getIntent().getExtras().getString("activity")+" ] ");

        ricecard_rec_view = (RecyclerView) findViewById(R.id.ricecard_rec_view);
        searchlayout = (LinearLayout)findViewById(R.id.searchlayout);
        Recycleviewlayout = (LinearLayout)findViewById(R.id.Recycleviewlayout);
        submitlayout = (CardView)findViewById(R.id.submitlayout); 
        searchView = (SearchView) findViewById(R.id.searchView);
        clusterspinredtxt = (EditText)findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = (EditText)findViewById(R.id.seccodespinredtxt);

        // Created before any request is sent, because the search listener and the beneficiary
        // response both read and clear these lists.
        beneficiarylistmodellist=new ArrayList<>();
        search_modalarraylist=new ArrayList<>();

        utility=new Utility();
        db = new DatabaseHandler(this);

        // GPSTracker is built only on API 23 and above. onResume builds it again on each resume
        // under the same condition.
        if (Build.VERSION.SDK_INT >= 23)
        {
            gps = new GPSTracker(this,this);
        }

        pref=new SharedPreferenceManager(this);
        map=pref.getvolunteerdetails();

        // When no volunteer details are stored, none of these fields are set and no secretariat
        // request is made.
        if (map!=null)
        {
            dis_id=map.get("DISTRICT_CODE");
            mnd_id=map.get("MANDAL_NAME");
            EntryUser=map.get("VOLUNTEER_UIA");
            sec_code=map.get("SECRETARIAT_CODE");

            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+dis_id);


            // Must run after EntryUser is read above, because the request body encrypts that
            // value.
            getSeccodeData();
        }


        // Replaces the thread policy with one that permits everything, so StrictMode does not flag
        // disk or network work on the main thread.
        if (android.os.Build.VERSION.SDK_INT > 9)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Stays null if the package lookup fails, and the toolbar then reads "Ver - null".
        String version = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - "+version);

        searchView.setQueryHint("\u0c32\u0c2c\u0c4d\u0c26\u0c3f\u0c26\u0c3e\u0c30\u0c41\u0c28\u0c3f \u0c2a\u0c47\u0c30\u0c41 \u0c24\u0c4b \u0c35\u0c46\u0c24\u0c15\u0c02\u0c21\u0c3f ...");
        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener()
                {
                    public boolean onQueryTextSubmit(String s)
                    {
                        return false;
                    }

                    // With two or more characters, keeps every beneficiary whose trimmed,
                    // lower-cased name contains the trimmed, lower-cased query. For example, " AN
                    // " becomes "an" and matches any name containing "an" in any case. With zero
                    // or one character, the full list is shown again. Returning false leaves the
                    // SearchView's default handling in place.
                    public boolean onQueryTextChange(String s)
                    {
                        if(s.length() > 1)
                        {
                            // Cleared first so each keystroke filters from the full list rather
                            // than appending to the previous matches.
                            search_modalarraylist.clear();
                            String filterPattern = s.toString().toLowerCase().trim();

                            for (BeneficiarylistModalVolu item: beneficiarylistmodellist){
                                if(item.getName().toLowerCase().trim().contains(filterPattern.trim()))
                                {search_modalarraylist.add(item);
                                }
                            }
                            if(search_modalarraylist.size() > 0)
                            {adapter= new beneficiarylist(EBCEkyc_24_ListActivity.this,search_modalarraylist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(EBCEkyc_24_ListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
// When nothing matches, an adapter over the empty list still replaces the old one, so the previous
// matches disappear.
adapter= new beneficiarylist(EBCEkyc_24_ListActivity.this,search_modalarraylist);
                                ricecard_rec_view.setAdapter(adapter);
                            }
                        }
                        else
                        {
                            // If the full list is empty, the current adapter is left untouched.
                            if(beneficiarylistmodellist.size() > 0)
                            {       adapter= new beneficiarylist(EBCEkyc_24_ListActivity.this,beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(EBCEkyc_24_ListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        return false;
                    }
                }
        );

        // All three views route to onClick, which switches on the view ID.
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);


    }


    /**
     * Runs on first start and on every return to the screen, so a new GPSTracker and a new
     * GoogleApiClient are built each time. onPause disconnects the client built here.
     */
    @Override
    protected void onResume() {

        super.onResume();

        if (storeOpened) {
            storeOpened = false;


        }


        if (Build.VERSION.SDK_INT >= 23)
        {
            gps = new GPSTracker(EBCEkyc_24_ListActivity.this,EBCEkyc_24_ListActivity.this);
        }
        // The client connects asynchronously. onConnected then starts the chain checkPermissions,
        // getMyLocation, requestLocationUpdates.
        setUpGClient();
        // Shows a dialog that links to system location settings when both the GPS and network
        // providers are off.
        checkGPSStatus();

    }

    /**
     * Registers this activity for connection success, suspension and failure, and adds the fused
     * location API that getMyLocation and onPause use.
     */
    private synchronized void setUpGClient()
    {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
    }

    /**
     * Updates are removed only while the client is connected, because the fused API calls need a
     * connected client. The client is then disconnected so the next onResume starts from a fresh
     * one.
     */
    @Override
    protected void onPause() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }
        super.onPause();
    }

    /**
     * Stops the shared queue's dispatchers and clears the field, so any later getRequestQueue call
     * would build a new queue.
     */
    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }


    /**
     * Posts Key and the encrypted volunteer ID. When status equals "true" in any letter case, the
     * secretariat lists are replaced with each sec_id in Data. Any other status shows the server's
     * Msg in an alert and returns the screen to the submit state.
     */
    public void getSeccodeData()
    {
        JSONObject jsonObject = new JSONObject();
        String url= null;

        try
        {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // encrypt declares several checked exceptions. If any is thrown, the catch below only
            // prints it, and url keeps whatever value it had when the exception occurred.
            jsonObject.put("Wea_Uida", encrypt(EntryUser,ConfigUrl.DEFALUT_KEY1));
            url=ConfigUrl.GetSecid_Wea_Amma;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The dialog is shown before the connectivity check, so every path below hides it: the
        // response, the error listener and the no-network branch.
        utility.ShowProgressDialog(this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if(Utility.isInternetConnection(this))
        {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse(JSONObject response)
                        {
                            utility.HideProgressDialog();
                            try
                            {
                                // Re-parses the response text into a new object, then reads status
                                // with getString, which throws JSONException if the key is absent.
                                JSONObject obj = new JSONObject(response.toString());
                                String aa = obj.getString("status");


                                if (aa.equalsIgnoreCase("true"))
                                {
                                    {
                                        // Both lists are cleared before the loop so a repeated
                                        // call replaces the picker entries instead of appending
                                        // duplicates.
                                        villmodal.clear();
                                        vilseclist.clear();

                                        Log.e("aa", "aa--> " + aa );

                                        // Data is read as a string and parsed again as an array.
                                        // If Data is not a JSON array, the JSONException handler
                                        // runs and the lists stay empty after the clear.
                                        String Data = obj.getString("Data");

                                        JSONArray js = new JSONArray(Data.toString());

                                         for (int i = 0; i < js.length(); i++)
                                        {

                                            JSONObject jsonobject = js.getJSONObject(i);
                                            // "sec_id".trim() is simply "sec_id". A row without
                                            // that key throws and ends the loop with only the
                                            // earlier rows added.
                                            String id = jsonobject.getString("sec_id".trim());

                                            VillSecModal model=new VillSecModal();
                                            model.setId(id);
                                            villmodal.add(model);
                                            vilseclist.add(id);

                                        }
                                    }


                                } else
                                {
                                    // Shows the submit card and hides the results so the screen
                                    // returns to the selection state.
                                    submitlayout.setVisibility(View.VISIBLE);
                                    Recycleviewlayout.setVisibility(View.GONE);

                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(EBCEkyc_24_ListActivity.this, msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> prog");

                                }
                            } catch (JSONException e)
                            {
                                utility.HideProgressDialog();

                                Log.e("progcatch", "progcatch===> prog");
                                e.printStackTrace();
                            }
                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error)
                {

                    error.printStackTrace();
                    utility.HideProgressDialog();

                    Log.e("error", "error--->" + error.toString());
                    // Volley errors are told apart by substring of toString(), which for a
                    // Throwable starts with the class name, for example NoConnectionError or
                    // TimeoutError. Anything unmatched gets the generic message.
                    if (error.toString().contains("NoConnectionError"))
                    {
                        Toast.makeText(EBCEkyc_24_ListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    }
                    else if (error.toString().contains("ServerError"))
                    {
                        Toast.makeText(EBCEkyc_24_ListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    }
                    else if (error.toString().contains("TimeoutError"))
                    {
                        Toast.makeText(EBCEkyc_24_ListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        Toast.makeText(EBCEkyc_24_ListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            }) {

            };
            RequestQueue requestQueue = getRequestQueue();
            // 180000 ms is 3 minutes. DefaultRetryPolicy allows 1 retry and grows the timeout by
            // timeout times the backoff multiplier, so with the default multiplier of 1 the retry
            // waits 360000 ms.
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);

            requestQueue.add(jsonObjectRequest);

            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        }
        else
        {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }

    }

    /**
     * Posts Key, the current sec_code and the fixed schemeid "34". On a "true" status,
     * clustermodal and clusterlist are replaced with each cluster_id in Data. Otherwise
     * clusterlist is emptied and the server message is shown.
     */
    public void getClusterData()
    {
        JSONObject jsonObject = new JSONObject();
        String url= null;

        try
        {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // sec_code is either the stored secretariat code or the one just picked in
            // showVillSecList, which sets it right before calling here.
            jsonObject.put("sec_id",sec_code);
            jsonObject.put("schemeid","34");

            url=ConfigUrl.GetClusters_BOR;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        utility.ShowProgressDialog(this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if(Utility.isInternetConnection(this))
        {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse(JSONObject response)
                        {
                            utility.HideProgressDialog();
                            try
                            {
                                JSONObject obj = new JSONObject(response.toString());
                                String aa = obj.getString("status");


                                if (aa.equalsIgnoreCase("true"))
                                {
                                    {
                                        clustermodal.clear();
                                        clusterlist.clear();

                                        Log.e("aa", "aa--> " + aa );

                                        String Data = obj.getString("Data");

                                        JSONArray js = new JSONArray(Data.toString());

                                         for (int i = 0; i < js.length(); i++)
                                        {
                                            JSONObject jsonobject = js.getJSONObject(i);
                                            String id = jsonobject.getString("cluster_id".trim());

                                            ClusterModal model=new ClusterModal();
                                            model.setId(id);

                                            clustermodal.add(model);
                                            clusterlist.add(id);
                                        }
                                    }


                                } else
                                {
                                    // Emptied so the cluster picker offers nothing left over from
                                    // the previous secretariat code.
                                    clusterlist.clear();
                                    submitlayout.setVisibility(View.VISIBLE);

                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(EBCEkyc_24_ListActivity.this, msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> prog");

                                }
                            } catch (JSONException e)
                            {
                                utility.HideProgressDialog();

                                Log.e("progcatch", "progcatch===> prog");
                                e.printStackTrace();
                            }
                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error)
                {

                    error.printStackTrace();
                    utility.HideProgressDialog();

                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError"))
                    {
                        Toast.makeText(EBCEkyc_24_ListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    }
                    else if (error.toString().contains("ServerError"))
                    {
                        Toast.makeText(EBCEkyc_24_ListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    }
                    else if (error.toString().contains("TimeoutError"))
                    {
                        Toast.makeText(EBCEkyc_24_ListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        Toast.makeText(EBCEkyc_24_ListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            }) {

            };
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);

            requestQueue.add(jsonObjectRequest);

            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        }
        else
        {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }

    }


    /**
     * Rebuilds the cluster lists from JSON cached in DatabaseHandler instead of the server. It
     * keeps only rows whose sec_code equals the current sec_code and reads the ID from the
     * "clusterid" key. If no cached string exists, the lists are left as they were.
     */
    private void loadClusterData()
    {
        String getSchoolJsonData = db.getCLUSTER_LIST_JsonData();

        if (getSchoolJsonData != null)
        {
            JSONArray array;
            try {
                array = new JSONArray(getSchoolJsonData.toString());
                // The clear happens after the string parses as an array, so unparseable cached
                // text leaves the old lists intact.
                clustermodal.clear();
                clusterlist.clear();


                for (int i = 0; i < array.length(); i++)
                {

                    JSONObject jsonobject = array.getJSONObject(i);

                    String rowSecCode = jsonobject.getString("sec_code".trim());

                    // equals is case-sensitive and null-safe on the argument. When sec_code is
                    // null, no row matches and the cluster list ends up empty.
                    if (rowSecCode.equals(sec_code))
                    {
                        String id = jsonobject.getString("clusterid".trim());

                        ClusterModal model=new ClusterModal();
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


    /**
     * Rebuilds vilseclist from the cached secretariat JSON, taking sec_id from every row without
     * filtering.
     */
    private void loadSecCodeData()
    {
        String getSchoolJsonData = db.getSECCODE_LIST_JsonData();

        if (getSchoolJsonData != null)
        {
            JSONArray array;
            // Cleared before parsing, so a JSONException partway through leaves only the IDs read
            // before the bad row.
            vilseclist.clear();

            try {
                array = new JSONArray(getSchoolJsonData.toString());


                for (int i = 0; i < array.length(); i++)
                {

                    JSONObject jsonobject = array.getJSONObject(i);

                    String id = jsonobject.getString("sec_id".trim());

                    VillSecModal model=new VillSecModal();
                    model.setId(id);

                    vilseclist.add(id);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Anchors a popup listing vilseclist under the tapped view. The adapter callback hands back
     * the chosen string, which is written into the field and becomes sec_code. The cluster field
     * is then cleared, the results are hidden, and a new cluster list is fetched for that code.
     */
    private void showVillSecList(View view, EditText editText)
    {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);

        popupWindow.setAnchorView(view);

        ListPopupWindowAdapter customAdapter = new ListPopupWindowAdapter(this, vilseclist, position -> {
            Log.e("meas", "meas--->" + position);
            editText.setText(position);

            sec_code = editText.getText().toString().trim();
            // Cleared because the cluster belongs to the previous code, and selectionvalidation
            // then blocks submit until a new cluster is picked.
            clusterspinredtxt.setText("");

            submitlayout.setVisibility(View.VISIBLE);
            Recycleviewlayout.setVisibility(View.GONE);
            getClusterData();
            popupWindow.dismiss();
        });

        popupWindow.setAdapter(customAdapter);
        popupWindow.show();
    }

    /**
     * Same popup pattern over clusterlist. Choosing an entry fills the field and sets clusterId,
     * which getBeneficiaryData and the details Intent use.
     */
    private void showClusterList(View view, EditText editText)
    {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);

        popupWindow.setAnchorView(view);

        ListPopupWindowAdapter customAdapter = new ListPopupWindowAdapter(this, clusterlist, position -> {
            Log.e("meas", "meas--->" + position);
            editText.setText(position);

            clusterId = editText.getText().toString().trim();

            popupWindow.dismiss();
        });

        popupWindow.setAdapter(customAdapter);
        popupWindow.show();
    }


    /**
     * Queries both the GPS and network providers. An exception from either check leaves that flag
     * false, so a failing lookup counts as disabled.
     */
    private void checkGPSStatus() {
        LocationManager manager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (manager == null) {

            manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }

        try {
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = manager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // The dialog appears only when both providers are off. Its single button opens the system
        // location source settings.
        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);

            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent myIntent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                    arg0.dismiss();
                }
            });

            AlertDialog alert = dialog.create();
            alert.show();

        }

    }


    /**
     * Requests the beneficiaries for the chosen sec_code and clusterId under scheme "34". On
     * success, search and results are shown and the submit card is hidden. On a non-true status,
     * the cluster field is cleared and the server message is shown.
     */
    public void getBeneficiaryData()
    {
        // Any dialog still open from an earlier request is hidden first, so a second dialog is not
        // stacked on it.
        if (utility.isShowing())
        {
            utility.HideProgressDialog();
        }

        utility.ShowProgressDialog(this);

        JSONObject jsonObject = new JSONObject();
        String url=ConfigUrl.GetBOR_Data;

        try
        {
            jsonObject.put("Key",ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id",sec_code);
            jsonObject.put("clusterID",clusterId);
            jsonObject.put("schemeID","34");

        }catch (Exception e)
        {e.printStackTrace();}

        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(this))
        {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    response -> {
                        try
                        {
                            utility.HideProgressDialog();
                            String s = response.toString();

                            JSONObject obj = new JSONObject(s);

                            String aa = obj.getString("status");

                            if (aa.equalsIgnoreCase("true"))
                            {
                                    searchlayout.setVisibility(View.VISIBLE);
                                    submitlayout.setVisibility(View.GONE);
                                    Recycleviewlayout.setVisibility(View.VISIBLE);
                                    // Cleared before refilling. The adapter built below holds this
                                    // same list, so it shows exactly the rows added in this loop.
                                    beneficiarylistmodellist.clear();

                                String Data = obj.getString("Data");

                                String s1 = Data.toString();

                                    JSONArray js = new JSONArray(s1);

                                    for (int i = 0; i < js.length(); i++)
                                    {
                                        // Each row must contain all eight keys read below. A
                                        // missing one throws JSONException, which aborts the loop
                                        // and shows the exception text in an alert.
                                        JSONObject object = (JSONObject) js.get(i);

                                        BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                        ss.setName(object.getString("BeneficiaryName"));
                                        ss.setId(object.getString("AADHAR"));
                                        ss.setPay_status(object.getString("Stat"));
                                        ss.setReject_Reason(object.getString("Reason"));
                                        ss.setAccountNumber(object.getString("ACNumber"));
                                        ss.setBankName(object.getString("BankName"));
                                        ss.setAmount(object.getString("Amount"));
                                        ss.setScheme_name(object.getString("Scheme_Name"));

                                        beneficiarylistmodellist.add(ss);

                                    }

                                    // When Data is an empty array, no new adapter is made here.
                                    if (beneficiarylistmodellist.size() > 0)
                                    {
                                        adapter = new beneficiarylist(EBCEkyc_24_ListActivity.this, beneficiarylistmodellist);
                                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(EBCEkyc_24_ListActivity.this));
                                        ricecard_rec_view.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                else
                                {
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    searchlayout.setVisibility(View.GONE);
                                    submitlayout.setVisibility(View.VISIBLE);
                                    clusterspinredtxt.setText("");

                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg","Msg---->>"+Msg);


                                    utility.showErrorAlert(EBCEkyc_24_ListActivity.this, Msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> prog");

                                }

                        } catch (JSONException e)
                        {
                            utility.showErrorAlert(EBCEkyc_24_ListActivity.this,e.toString());
                            utility.HideProgressDialog();
                            Log.e("progcatch", "progcatch===> prog");
                            e.printStackTrace();
                        }
                    }, error -> {

                utility.HideProgressDialog();

                error.printStackTrace();
                Log.e("error", "error--->" + error.toString());
                if (error.toString().contains("NoConnectionError"))
                {
                    Toast.makeText(EBCEkyc_24_ListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                }
                else if (error.toString().contains("ServerError"))
                {
                    Toast.makeText(EBCEkyc_24_ListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                }
                else if (error.toString().contains("TimeoutError"))
                {
                    Toast.makeText(EBCEkyc_24_ListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                }
                else
                {
                    Toast.makeText(EBCEkyc_24_ListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                }
            }) {

            };

            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms is 30 minutes. With 1 retry and the default backoff multiplier of 1, the
            // retry attempt waits 3600000 ms.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);

            requestQueue.add(jsonObjectRequest);
        }
        else
        {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }

    }

    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Opening the cluster picker hides the current results and brings back the submit
            // card, because a new cluster invalidates the shown list.
            case R.id.clusterspinredtxt:

                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                showClusterList(v,clusterspinredtxt);
                break;

            case R.id.seccodespinredtxt:
                showVillSecList(v, seccodespinredtxt);
                break;

            case R.id.submitlayout:
                selectionvalidation();
                break;

        }
    }

    /**
     * Requires both fields to be non-blank after trimming. When both are empty, only the
     * secretariat message is shown, since it is checked first.
     */
    private void selectionvalidation() {

        if (seccodespinredtxt.getText().toString().trim().isEmpty() || clusterspinredtxt.getText().toString().trim().isEmpty())
        {
            if (seccodespinredtxt.getText().toString().trim().isEmpty())
            {
                utility.showErrorAlert(this, "Select Secretariat Code");}

            else if (clusterspinredtxt.getText().toString().trim().isEmpty())
            {
                utility.showErrorAlert(this, "Select Cluster ID");}
        }
        else
        {
            getBeneficiaryData();
        }
    }

    /**
     * Produces a 16-byte key from the string's bytes in ConfigUrl.characterEncoding. Shorter input
     * is zero-padded, for example 10 bytes followed by 6 zero bytes. Longer input is cut to its
     * first 16 bytes.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException
    {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }
    /**
     * Converts the text with ConfigUrl.characterEncoding, derives the 16-byte key, and passes
     * those same bytes as both the key and the initial vector. Base64.DEFAULT wraps long output
     * and ends it with a newline, and that exact text is what the request carries.
     */
    public String encrypt(String plainText,  String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException
    {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes,keyBytes, keyBytes), Base64.DEFAULT);
    }
    /**
     * Builds a cipher from ConfigUrl.cipherTransformation and ConfigUrl.aesEncryptionAlgorithm,
     * then encrypts the whole input in a single doFinal call.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException
    {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }


    /**
     * Without fine-location permission, a runtime request is made and no location work starts
     * here. With permission already granted, getMyLocation runs directly.
     */
    private void checkPermissions()
    {
        int permissionLocation = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED)
        {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty())
            {
                ActivityCompat.requestPermissions(this,
                        listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                        REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        } else
        {
            getMyLocation();
        }
    }

    /**
     * Does nothing unless the client exists, is connected and fine location is granted. It reads
     * the last known location, which can be null, requests high-accuracy updates every 1000 ms
     * delivered to onLocationChanged, then checks whether device settings meet that request.
     */
    private void getMyLocation()
    {
        if (googleApiClient != null)
        {
            if (googleApiClient.isConnected())
            {
                int permissionLocation = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionLocation == PackageManager.PERMISSION_GRANTED)
                {
                    mylocation = LocationServices.FusedLocationApi
                            .getLastLocation(googleApiClient);

                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(1000);
                    locationRequest.setFastestInterval(1000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest);
                    // setAlwaysShow makes the settings-resolution dialog offer the user a direct
                    // choice when location is off.
                    builder.setAlwaysShow(true);
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                    PendingResult<LocationSettingsResult> result =
                            LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback() {

                        @Override
                        public void onResult(Result result) {
                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                // Settings already satisfy the request, so the last known location
                                // is read again.
                                case LocationSettingsStatusCodes.SUCCESS:
                                    // All location settings are satisfied.
                                    int permissionLocation = ContextCompat.checkSelfPermission(EBCEkyc_24_ListActivity.this,
                                            Manifest.permission.ACCESS_FINE_LOCATION);
                                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi
                                                .getLastLocation(googleApiClient);
                                    }
                                    break;
                                // startResolutionForResult shows the system dialog, and its
                                // outcome comes back through onActivityResult with
                                // REQUEST_CHECK_SETTINGS_GPS.
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    // Location settings are not satisfied. But could be fixed by showing the user
                                    // a dialog.
                                    try {
                                        // Show the dialog by calling startResolutionForResult(),
                                        // and check the result in onActivityResult().
                                        status.startResolutionForResult(EBCEkyc_24_ListActivity.this, REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                        // Ignore the error.
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    // Location settings are not satisfied. However, we have no way to fix the
                                    // settings so we won't show the dialog.

                                    break;
                            }
                        }
                    });


                }
            }
        }
    }

    /**
     * A RESULT_OK from any request restarts getMyLocation. Any other result, including declining
     * the location dialog, returns to the home screen with the same "activity" extra and finishes
     * this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK) {
            getMyLocation();
        } else
        {
            Intent back = new Intent(EBCEkyc_24_ListActivity.this, EBCHomeEkyc_24_Activity.class);
            back.putExtra("activity",getIntent().getExtras().getString("activity"));
            startActivity(back);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();


        }
    }

    /**
     * Location work waits for this callback because every fused API call needs a connected client.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        checkPermissions();
    }

    /**
     * Reconnects the same client. A successful reconnect calls onConnected again, and so
     * checkPermissions again.
     */
    @Override
    public void onConnectionSuspended(int i) {
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Stores the fix, converts its coordinates to strings and back to doubles, and asks gps for
     * two reverse-geocode results. Only state gates the row taps.
     */
    @Override
    public void onLocationChanged(@NonNull Location location)
    {

        mylocation = location;
        if (mylocation != null) {
            latitude = String.valueOf(mylocation.getLatitude());
            longitude = String.valueOf(mylocation.getLongitude());
            if (latitude != null && longitude != null) {
                getAddress = gps.getAddress(Double.valueOf(latitude), Double.valueOf(longitude));
                state = gps.getAddress1(Double.valueOf(latitude), Double.valueOf(longitude));
            }
        }
    }

    /**
     * Starts the home screen without the "activity" extra, then finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent back = new Intent(EBCEkyc_24_ListActivity.this, EBCHomeEkyc_24_Activity.class);
        startActivity(back);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


    /**
     * Keeps a reference to the list it is given, not a copy. Clearing or refilling that list
     * elsewhere changes what this adapter reports.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder>
    {
        Context context;
        private ArrayList<BeneficiarylistModalVolu> list;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            context = activity;
            list = ricecardlist;
        }

        @Override
        public Myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
        {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yc_list_recycle, viewGroup, false);
            return new Myholder(itemView);

        }


        @Override
        public void onBindViewHolder(Myholder myholder, int i)
        {
            final BeneficiarylistModalVolu ss = list.get(i);

            myholder.idtxt.setText(ss.getId());
            myholder.nametxt.setText(ss.getName());

            // The ID is displayed through Utility.CustomPasswordTransformationMethod, while the
            // bound value, which is also passed on tap, stays unchanged.
            myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());


            myholder.layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    // Navigation waits until onLocationChanged has set state. Until then, the tap
                    // only shows an alert.
                    if (state!=null)
                    {
                        Intent inten = new Intent(EBCEkyc_24_ListActivity.this, EBCEkyc_24_DetailsActivity.class);
                        inten.putExtra("StdId", ss.getId());
                        inten.putExtra("StdName", ss.getName());
                        inten.putExtra("clusterid", clusterId);
                        inten.putExtra("secid", sec_code);
                        inten.putExtra("bank", ss.getBankName());
                        inten.putExtra("account", ss.getAccountNumber());
                        inten.putExtra("amount", ss.getAmount());
                        inten.putExtra("schemename", ss.getScheme_name());
                        inten.putExtra("paystatus", ss.getPay_status());
                        inten.putExtra("reason", ss.getReject_Reason());
                        inten.putExtra("state", state);
                        // Forwards the same "activity" extra this screen received. finish()
                        // follows so this list is not kept behind the details screen.
                        inten.putExtra("activity",getIntent().getExtras().getString("activity"));
                        startActivity(inten);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    }
                    else
                    {
                        utility.showErrorAlert(EBCEkyc_24_ListActivity.this,"Location not detected ,please try again");
                    }


                    Log.e("aadhaar", "aadhaar===> selected");
                }
            });

        }

        @Override
        public int getItemCount()
        {
            return list.size();
        }

        /**
         * Uses the row position as the item ID.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type, so RecyclerView reuses a holder only for the same
         * position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }


    /**
     * Looks up the row's views once per inflated item so onBindViewHolder can set text and the
     * click listener without searching again.
     */
    private class Myholder extends RecyclerView.ViewHolder
    {
        TextView nametxt,idtxt;
        CardView layout;
        LinearLayout totallayout;

        public Myholder(@NonNull View itemView)
        {
            super(itemView);

            nametxt =itemView. findViewById(R.id.nametxt);
            idtxt =itemView. findViewById(R.id.idtxt);
            layout =itemView. findViewById(R.id.layout);
            totallayout =itemView. findViewById(R.id.totallayout);

        }
    }
}
