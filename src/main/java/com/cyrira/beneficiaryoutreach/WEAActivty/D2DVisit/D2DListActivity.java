/*
 * Lets a volunteer choose a secretariat code and cluster ID from popup lists filled by server
 * calls, then fetches the households for that pair and shows them in a searchable RecyclerView
 * whose rows open D2DetailsActivity. onCreate reads the volunteer's stored details and, when they
 * exist, starts the secretariat-code and mandal requests. Picking a code from its popup updates
 * sec_code and requests clusters; picking a cluster sets clusterId; the submit card validates both
 * text fields and posts them for the beneficiary list. The popup lists, the selected ids and the
 * Volley queue are fields shared between the request callbacks and the click handlers. The user id
 * is AES-encrypted and Base64-encoded before it is sent.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.D2DVisit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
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
import com.cyrira.beneficiaryoutreach.DataBase.DatabaseHandler;
import com.cyrira.beneficiaryoutreach.ModalClass.MandalModal;
import com.cyrira.beneficiaryoutreach.ModalClass.VillSecModal;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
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
 * Acts as the click listener for its own selection fields and submit card, and onClick dispatches
 * on the view id; the adapter and holder it uses are inner classes declared below.
 */
public class D2DListActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Source of cached JSON for loadClusterData and loadSecCodeData, which read stored lists
     * instead of calling the server.
     */
    DatabaseHandler db;
    /**
     * Not updated in place: a new adapter is built and set whenever the shown list changes,
     * whether from a search or a new fetch.
     */
    private beneficiarylist adapter;
    RecyclerView ricecard_rec_view;
    LinearLayout Recycleviewlayout;
    LinearLayout searchlayout;
    SearchView searchView;
    CardView submitlayout;
    EditText seccodespinredtxt,panchayathispinredtxt,clusterspinredtxt,mandalspinredtxt;
    Toolbar toolbar;
    Textview subtitle;
    PackageInfo pInfo = null;
    Textview versiontxt;
    Utility utility;
    /**
     * The subset of beneficiarylistmodellist whose names contain the current search text; it is
     * cleared before every filter pass.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    /**
     * Full result of the last successful beneficiary fetch; the search filters this list and
     * restores it when the query is shorter than two characters.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;
    /**
     * Filled by both getPanchayData and getSeccodeData, and each clears it first, so it holds
     * whichever of the two responses arrived last.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    /**
     * clustermodal and clusterlist are filled side by side from the same records; clusterlist
     * holds the plain strings shown in the cluster popup.
     */
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    /**
     * Secretariat codes shown in the code popup, filled from the server response or the local
     * cache.
     */
    ArrayList<String> vilseclist = new ArrayList<>();
    /**
     * Panchayat names shown in the panchayat popup, rebuilt on each successful panchayat response.
     */
    ArrayList<String> panchayatlist = new ArrayList<>();
    /**
     * Created lazily by getRequestQueue and stopped and cleared in onDestroy; every request in
     * this screen goes through it.
     */
    RequestQueue sharedRequestQueue;
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    /**
     * mndlist holds the names shown in the popup and mndmodal the name/code pairs in the same
     * order; showMandalList maps a chosen name back to its code through mndmodal.
     */
    ArrayList<String> mndlist = new ArrayList<>();
    ArrayList<MandalModal> mndmodal = new ArrayList<>();

    JSONArray serverJsonArray = new JSONArray();
    /**
     * Seeded from the stored volunteer details in onCreate; sec_code, clusterId and mnd_id are
     * later overwritten by popup selections and read by the next request.
     */
    String EntryUser,mnd_id,sec_code,clusterId,dis_id;
    SharedPreferenceManager pref;
    /**
     * Volunteer details returned by the preference manager; if it is null no id is set and no
     * initial request is sent.
     */
    HashMap<String, String> map;
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;

    /**
     * Binds views, loads stored ids, starts the first two requests and wires the search box and
     * click handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d2d_list);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        // Requires the launching Intent to carry extras with an "activity" string; the same value
        // is forwarded to the details screen when a row is tapped.
        subtitle.setText(" List [ "+getIntent().getExtras().getString("activity")+" ] ");
        ricecard_rec_view = (RecyclerView) findViewById(R.id.ricecard_rec_view);
        searchlayout = (LinearLayout) findViewById(R.id.searchlayout);
        Recycleviewlayout = (LinearLayout) findViewById(R.id.Recycleviewlayout);

        mandalspinredtxt = (EditText) findViewById(R.id.mandalspinredtxt);
        panchayathispinredtxt = (EditText) findViewById(R.id.panchayathispinredtxt);
        submitlayout = (CardView) findViewById(R.id.submitlayout);
        searchView = (SearchView) findViewById(R.id.searchView);

        clusterspinredtxt = (EditText) findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = (EditText) findViewById(R.id.seccodespinredtxt);

        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();
        utility = new Utility();
        db = new DatabaseHandler(this);

        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // Both initial requests depend on ids from this map, so when it is null the code and
        // mandal popups stay empty.
        if (map != null) {


            dis_id = map.get("DISTRICT_CODE");
            clusterId = map.get("CLUSTER_ID");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+dis_id);
            // The two requests are queued back to back and may complete in either order; they fill
            // separate lists, so their order does not change the result.
            getSeccodeData();
            getMandalData();
        }

        // Relaxes StrictMode for the main thread so no thread-policy violations are detected or
        // reported.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // If the package lookup fails, version stays null and the toolbar reads "Ver - null".
        String version = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - "+version);

        // Filters the loaded beneficiaries by name as the user types; submit does nothing extra
        // because filtering already happens on each change.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Two or more characters filter the list; zero or one character restores the full
                // list, so clearing the box shows every household again.
                if (s.length() > 1) {
                    search_modalarraylist.clear();
                    String filterPattern = s.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu ss : beneficiarylistmodellist) {
                        // Match is a case-insensitive substring test: typing "RA" becomes "ra" and
                        // matches a name such as "Ravi" or "Meera".
                        if (ss.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(ss);
                        }
                    }
                    // Both branches build a new adapter over the filtered list, so a query with no
                    // matches shows an empty list rather than the previous rows.
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(D2DListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(D2DListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(D2DListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }

                } else {
                    // When no beneficiaries are loaded the current adapter is left in place.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(D2DListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(D2DListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false lets the SearchView apply its own default handling as well.
                return false;
            }
        });

        // All five clickable views share this activity's onClick, which tells them apart by id.
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);
        mandalspinredtxt.setOnClickListener(this);
        panchayathispinredtxt.setOnClickListener(this);

    }

    /**
     * Checks location providers on every resume, so returning from the settings screen re-runs the
     * check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkGPSStatus();
    }

    /**
     * Builds the queue on first use with the application context, so the queue does not hold a
     * reference to this activity; after onDestroy clears it, the next call creates a fresh one.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }

    /**
     * Stopping the queue halts its dispatchers, and clearing the field lets getRequestQueue build
     * a new queue if one is needed again.
     */
    @Override
    protected void onDestroy() {
        if (sharedRequestQueue != null) {
            sharedRequestQueue.stop();
            sharedRequestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Posts the district code and fills the mandal popup lists; the server answers with a "status"
     * flag, an array under "Data" on success and a message under "Msg" otherwise.
     */
    public void getMandalData() {

        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("District", dis_id);

            // The URL is assigned inside the try, so if building the body throws, url stays null
            // when the request is built.
            url = ConfigUrl.GetMandals;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown before the connectivity check, which is why the offline branch below
        // has to hide it.
        utility.ShowProgressDialog(D2DListActivity.this);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(D2DListActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                utility.HideProgressDialog();
                                JSONObject obj = new JSONObject(response.toString());

                                String aa = obj.getString("status");
                                // getString turns a JSON boolean into its text, so both true and
                                // "true" pass this case-insensitive test.
                                if (aa.equalsIgnoreCase("true")) {
                                    // The lists are cleared only on success, so a failed response
                                    // leaves the previously loaded mandals in the popup.
                                    mndmodal.clear();
                                    mndlist.clear();

                                    Log.e("aa", "aa--> " + aa);
                                    String Data = obj.getString("Data");
                                    // getString returns the array's JSON text, which is parsed
                                    // back into a JSONArray; a string holding array text works the
                                    // same way.
                                    JSONArray js = new JSONArray(Data.toString());

                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject jsonobject = js.getJSONObject(i);
                                        // A record lacking either key throws and ends the loop,
                                        // leaving the lists holding only the records before it.
                                        String id = jsonobject.getString("mandal_code");
                                        String name = jsonobject.getString("mandal_name");


                                        MandalModal model = new MandalModal();
                                        model.setId(id);
                                        model.setMndname(name);
                                        mndmodal.add(model);
                                        // Appending the name in the same step as the model keeps
                                        // mndlist and mndmodal index-aligned.
                                        mndlist.add(name);
                                    }
                                } else {
                                    // A failure response without "Msg" throws here and lands in
                                    // the catch, which only hides the dialog.
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(D2DListActivity.this, msg);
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
                    // Unlike the other requests in this screen, this one reports transport errors
                    // in an alert showing the raw error text instead of a toast.
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    utility.showErrorAlert(D2DListActivity.this, error.toString());
                    Log.e("error", "error--> " + error);


                }
            });

            RequestQueue requestQueue = getRequestQueue();
            // 180000 ms gives a three-minute timeout for the first attempt; Volley retries up to
            // DEFAULT_MAX_RETRIES times, growing the timeout by DEFAULT_BACKOFF_MULT each time.
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES
                    , DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            // With no connection nothing is shown to the user; the request is not queued and only
            // a log line is written.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }



    /**
     * Posts the chosen mandal's code and fills the panchayat popup; it is started from
     * showMandalList after mnd_id has been updated.
     */
    public void getPanchayData() {

        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_WNJ);
            jsonObject.put("Mndcode", mnd_id);


            url = ConfigUrl.GetPanchayat;

        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(D2DListActivity.this);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(D2DListActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Hiding the dialog before parsing means it is dismissed even if the
                            // body turns out to be malformed.
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(response.toString());

                                String aa = obj.getString("status");
                                if (aa.equalsIgnoreCase("true")) {
                                    // villmodal is also filled by getSeccodeData, so a panchayat
                                    // response replaces those entries; vilseclist, which feeds the
                                    // code popup, is left untouched.
                                    panchayatlist.clear();
                                    villmodal.clear();

                                    Log.e("aa", "aa--> " + aa);
                                    String Data = obj.getString("Data");
                                    JSONArray js = new JSONArray(Data.toString());

                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject jsonobject = js.getJSONObject(i);
                                        String id = jsonobject.getString("Pancode".trim());
                                        String Citizen_name = jsonobject.getString("Panname".trim());


                                        VillSecModal model = new VillSecModal();
                                        model.setId(id);
                                        model.setVillsecname(Citizen_name);
                                        villmodal.add(model);
                                        // The popup shows names only; the matching codes are kept
                                        // in villmodal in the same order.
                                        panchayatlist.add(Citizen_name);
                                    }
                                } else {
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(D2DListActivity.this, msg);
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

                // Chooses a toast by looking for the Volley error class name in error.toString();
                // for example a TimeoutError produces "Webservice not responding!Time out", and
                // any unmatched class gets the generic message.
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(D2DListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(D2DListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(D2DListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(D2DListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES
                    , DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Sends the volunteer id, encrypted, and fills the secretariat-code popup with the ids
     * returned.
     */
    public void getSeccodeData() {

        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // encrypt throws checked exceptions, which the catch below absorbs; if it fails, this
            // put and the URL assignment after it are both skipped and url stays null.
            jsonObject.put("Wea_Uida", encrypt(EntryUser,ConfigUrl.DEFALUT_KEY1));


            url = ConfigUrl.GetSecid_Wea_Amma;

        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(D2DListActivity.this);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(D2DListActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response", "response===> " + response);
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(response.toString());

                                String aa = obj.getString("status");
                                if (aa.equalsIgnoreCase("true")) {
                                    // Cleared only on success; a failed response leaves the
                                    // previous codes in the popup.
                                    villmodal.clear();
                                    vilseclist.clear();

                                    Log.e("aa", "aa--> " + aa);
                                    String Data = obj.getString("Data");
                                    JSONArray js = new JSONArray(Data.toString());

                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject jsonobject = js.getJSONObject(i);

                                        // Codes are shown as they are, so the popup text and the
                                        // stored sec_code are the same value.
                                        String id = jsonobject.getString("sec_id".trim());
                                        VillSecModal model = new VillSecModal();
                                        model.setId(id);
                                        villmodal.add(model);
                                        vilseclist.add(id);
                                    }
                                } else {
                                    // A failed lookup empties the cluster lists too and brings
                                    // back the submit card while hiding any loaded results.
                                    clustermodal.clear();
                                    clusterlist.clear();
                                    submitlayout.setVisibility(View.VISIBLE);
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(D2DListActivity.this, msg);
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
                        Toast.makeText(D2DListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(D2DListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(D2DListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(D2DListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES
                    , DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Posts the selected secretariat code and fills the cluster popup; called each time a new code
     * is chosen.
     */
    public void getClusterData() {

        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_WNJ);
            jsonObject.put("SecCode", sec_code);


            url = ConfigUrl.GetCIDHCM;

        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(D2DListActivity.this);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(D2DListActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(response.toString());

                                String aa = obj.getString("status");
                                if (aa.equalsIgnoreCase("true")) {
                                    clustermodal.clear();
                                    clusterlist.clear();

                                    Log.e("aa", "aa--> " + aa);
                                    // This endpoint returns its cluster array under "Msg" rather
                                    // than "Data", and on failure "Msg" holds the error text
                                    // instead.
                                    String Data = obj.getString("Msg");
                                    JSONArray js = new JSONArray(Data.toString());

                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject jsonobject = js.getJSONObject(i);
                                        String id = jsonobject.getString("cluster_id".trim());
                                        ClusterModal model = new ClusterModal();
                                        model.setId(id);
                                        clustermodal.add(model);
                                        // The popup shows cluster ids directly, so the chosen text
                                        // becomes clusterId unchanged.
                                        clusterlist.add(id);
                                    }
                                } else {
                                    // On failure only the popup strings are cleared; clustermodal
                                    // keeps its previous entries.
                                    clusterlist.clear();
                                    submitlayout.setVisibility(View.VISIBLE);
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(D2DListActivity.this, msg);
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
                        Toast.makeText(D2DListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(D2DListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(D2DListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(D2DListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES
                    , DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }


    /**
     * Rebuilds the cluster lists from the cached JSON array, keeping only entries whose "sec_code"
     * equals the current sec_code; with sec_code "101", an entry whose "sec_code" is "102" is
     * skipped.
     */
    private void loadClusterData(){
        String data = db.getCLUSTER_LIST_JsonData();
        // With no cached data the lists are left as they were.
        if (data != null) {
            try {
                JSONArray array = new JSONArray(data.toString());
                clustermodal.clear();
                clusterlist.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);
                    // The cache uses the keys "sec_code" and "clusterid", which differ from the
                    // server's "cluster_id".
                    if (jsonobject.getString("sec_code".trim()).equals(sec_code)) {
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

    /**
     * Rebuilds the secretariat-code popup list from the cached JSON array, and clears it only when
     * cached data exists.
     */
    private void loadSecCodeData(){
        String data = db.getSECCODE_LIST_JsonData();
        if (data != null){
            vilseclist.clear();
            try {
                JSONArray array = new JSONArray(data.toString());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);
                    String id = jsonobject.getString("sec_id".trim());
                    VillSecModal model = new VillSecModal();
                    model.setId(id);
                    vilseclist.add(id);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }

        }
    }

    //=========================secid===========//
    private void showVillSecList(final View view, final EditText editText) {
        // Builds a new popup for each click, anchored to the tapped field and listing vilseclist;
        // the callback's argument is the chosen text, not an index.
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist,
                new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
                    @Override
                    public void onClickDeleteButton(String position) {
                        Log.e("meas", "meas--->" + position);
                        editText.setText(position);

                        // Reads the code back from the field after setting it, trimmed, so
                        // sec_code matches what the user sees.
                        sec_code = editText.getText().toString().trim();
                        // The cluster field is cleared because clusters belong to a secretariat
                        // code, and the old choice would not match the new code.
                        clusterspinredtxt.setText("");
                        submitlayout.setVisibility(View.VISIBLE);
                        // Hides results from the previous code until submit is pressed again.
                        Recycleviewlayout.setVisibility(View.GONE);
                        // Starts the cluster request for the newly chosen code before closing the
                        // popup.
                        getClusterData();
                        listPopupWindow.dismiss();
                    }
                });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }


    /**
     * Lets the user choose a cluster id; choosing one only sets clusterId and the field text, and
     * the fetch waits for the submit card.
     */
    private void showClusterList(final View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, clusterlist,
                new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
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

    /**
     * Shows a dialog that opens the location settings when neither the GPS nor the network
     * provider is enabled.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            // A failed provider query leaves the flag false, so it counts as disabled.
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }
        // The dialog appears only when both providers are off; either one on is enough to skip it.
        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(D2DListActivity.this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent myIntent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Opens the system location settings; onResume repeats the check when the user
                    // comes back.
                    startActivity(myIntent);
                    paramDialogInterface.dismiss();
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    /**
     * Posts the selected secretariat code and cluster id and, on success, replaces the loaded
     * beneficiaries and shows them with the search box.
     */
    public void getBeneficiaryData() {
        // Any dialog still open from an earlier request is dismissed first, so only this request's
        // dialog is showing.
        if(utility.isShowing()){
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(D2DListActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetD2DHH;
        try {
            jsonObject.put("Key", ConfigUrl.Key_WNJ);
            // This endpoint expects the lowercase keys "seccode" and "cid", filled from the ids
            // the popups last set.
            jsonObject.put("seccode", sec_code);
            jsonObject.put("cid", clusterId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(D2DListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response", "response===> " + response);
                            try {
                                utility.HideProgressDialog();
                                String s = response.toString();
                                JSONObject obj = new JSONObject(s);
                                if (obj.getString("status").equalsIgnoreCase("true")) {
                                    // Success switches the screen from selection mode to results
                                    // mode: search and list visible, submit hidden.
                                    searchlayout.setVisibility(View.VISIBLE);
                                    submitlayout.setVisibility(View.GONE);
                                    Recycleviewlayout.setVisibility(View.VISIBLE);
                                    // The list is cleared before parsing, so a new response never
                                    // mixes with households from an earlier selection.
                                    beneficiarylistmodellist.clear();


                                    // As with the cluster endpoint, the household array comes
                                    // under "Msg".
                                    String Data = obj.getString("Msg");

                                    String s1 = Data.toString();
                                    JSONArray js = new JSONArray(s1);
                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject object = (JSONObject) js.get(i);

                                        BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();

                                        // Each record must carry all five keys; a missing one
                                        // throws and the catch shows the exception text in an
                                        // alert.
                                        ss.setName(object.getString("CITIZEN_NAME"));
                                        ss.setId(object.getString("HOUSEHOLD_ID"));
                                        ss.setSec_id(object.getString("GSWS_CODE"));
                                        ss.setClusterid(object.getString("CLUSTER_ID"));
                                        ss.setAadhaar(object.getString("UID"));

                                        beneficiarylistmodellist.add(ss);
                                    }


                                    // With an empty array no new adapter is set.
                                    if (beneficiarylistmodellist.size() > 0) {
                                        adapter = new beneficiarylist(D2DListActivity.this, beneficiarylistmodellist);
                                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(D2DListActivity.this));
                                        ricecard_rec_view.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // A failed response hides all three sections and clears the
                                    // cluster field; tapping the cluster field again makes the
                                    // submit card visible.
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    searchlayout.setVisibility(View.GONE);
                                    submitlayout.setVisibility(View.GONE);
                                    clusterspinredtxt.setText("");
                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg","Msg---->>"+Msg);
                                    utility.showErrorAlert(D2DListActivity.this, Msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> prog");
                                }
                            } catch (JSONException e) {
                                // Parse failures are reported to the user as the exception's text.
                                utility.showErrorAlert(D2DListActivity.this, e.toString());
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
                        Toast.makeText(D2DListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(D2DListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(D2DListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(D2DListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms is a thirty-minute first-attempt timeout, ten times the other requests in
            // this screen.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES
                    , DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);

        } else {
            // Offline, the dialog shown at the top is hidden and nothing else happens.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");


        }
    }
    /**
     * Dispatches clicks from the four selection fields and the submit card by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clusterspinredtxt:
                // Opening the cluster popup brings back the submit card and hides old results, so
                // a new cluster can be submitted.
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);

                showClusterList(v,clusterspinredtxt);

                break;
            case R.id.mandalspinredtxt:
                // The popup lists whatever getMandalData has loaded so far, which is empty until
                // that response arrives.
                showMandalList(v,mandalspinredtxt);
                break;
            case R.id.panchayathispinredtxt:
                // Like the cluster field, opening the panchayat popup returns the screen to
                // selection mode.
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                showPanchaytList(v,panchayathispinredtxt);
                break;
            case R.id.seccodespinredtxt:
                showVillSecList(v, seccodespinredtxt);
                break;
            case R.id.submitlayout:
                // Submit only fetches when both required fields are filled.
                selectionvalidation();
                break;
        }
    }



    /**
     * Lets the user choose a panchayat; the choice only sets the field text and changes no stored
     * id.
     */
    private void showPanchaytList(final View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, panchayatlist,
                new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
                    @Override
                    public void onClickDeleteButton(String position) {
                        Log.e("meas", "meas--->" + position);
                        editText.setText(position);

                        listPopupWindow.dismiss();
                    }
                });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Lets the user choose a mandal by name, maps it back to its code, and requests that mandal's
     * panchayats.
     */
    private void showMandalList(final View view, final EditText editText){
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, mndlist,
                new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
                    @Override
                    public void onClickDeleteButton(String position) {
                        Log.e("meas", "meas--->" + position);
                        editText.setText(position);
                        // The panchayat field is cleared because the old panchayat belongs to the
                        // previously chosen mandal.
                        panchayathispinredtxt.setText("");
                        // The loop does not stop at a match, so with duplicate names the last
                        // matching entry sets mnd_id; with no match mnd_id keeps its previous
                        // value.
                        for (int i = 0; i < mndmodal.size(); i++) {
                            if (position.equals(mndmodal.get(i).getMndname())) {
                                mnd_id = mndmodal.get(i).getId();
                            }
                        }

                        submitlayout.setVisibility(View.VISIBLE);
                        Recycleviewlayout.setVisibility(View.GONE);

                        // Fetches panchayats for the mnd_id just set, which is why the lookup has
                        // to run first.
                        getPanchayData();
                        listPopupWindow.dismiss();
                    }
                });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }


    /**
     * Checks the trimmed text of the two fields, not the sec_code and clusterId fields; if both
     * are filled it fetches, otherwise it reports the first one missing.
     */
    private void selectionvalidation() {
        if (seccodespinredtxt.getText().toString().trim().isEmpty() == false &&
                clusterspinredtxt.getText().toString().trim().isEmpty() == false) {
            getBeneficiaryData();
        }else {
            // With both empty only "Select Secretariat Code" is shown; the cluster message appears
            // only once a code is filled.
            if (seccodespinredtxt.getText().toString().trim().isEmpty()){
                utility.showErrorAlert(D2DListActivity.this,"Select Secretariat Code");
            }else if (clusterspinredtxt.getText().toString().trim().isEmpty()){
                utility.showErrorAlert(D2DListActivity.this,"Select Cluster ID");
            }
        }
    }

    /**
     * Binds beneficiary records to rows; it keeps the list it is given rather than a copy, so
     * later changes to that list change what it shows.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        private ArrayList<BeneficiarylistModalVolu> list;
        Context context;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            context = activity;
            list = ricecardlist;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.d2d_recyclelist, viewGroup, false);
            Myholder mh = new Myholder(itemView);
            return mh;
        }

        @Override
        public void onBindViewHolder(final Myholder myholder, int i) {
            final BeneficiarylistModalVolu ss = list.get(i);
            // The UID is shown after eight asterisks and masked on screen by Utility's
            // transformation method.
            myholder.numbertxt.setText("********" +  ss.getAadhaar());
            myholder.mothernamenamtxt.setText(ss.getName());
            myholder.hhidtxt.setText(ss.getId());
            myholder.numbertxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());

            // Tapping a row passes the record's fields to D2DetailsActivity and finishes this
            // screen, removing it from the back stack.
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inten = new Intent(D2DListActivity.this, D2DetailsActivity.class);
                    inten.putExtra("hhid",  ss.getId());
                    // "apno" and "4digitaadhaar" both carry getAadhaar().
                    inten.putExtra("apno",  ss.getAadhaar());
                    inten.putExtra("apname", ss.getName());
                    inten.putExtra("4digitaadhaar", ss.getAadhaar());
                    // getText returns the stored text, not the masked display, so this extra is
                    // the eight asterisks followed by the UID.
                    inten.putExtra("aadhaar",myholder.numbertxt.getText().toString());
                    inten.putExtra("clusterid", ss.getClusterid());
                    inten.putExtra("secid", ss.getSec_id());
                    // Forwards the "activity" extra this screen was started with, which the
                    // details screen receives in turn.
                    inten.putExtra("activity",getIntent().getExtras().getString("activity"));



                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                }
            });

        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position){
            // Returns the position itself as the row id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type puts each row in its own type, so a holder is
            // not reused for a different position.
            return position;
        }

    }

    /**
     * Looks up the row's views once per holder; the adapter writes numbertxt, mothernamenamtxt and
     * hhidtxt, and puts the click listener on layout.
     */
    private class Myholder extends RecyclerView.ViewHolder {

        TextView numbertxt,namtxt,cousernametxt,nametxt,collegenametxt,banknumberupdatetxt,digitalacktxt,paymentstatustxt,mothernamenamtxt,housenotxt,streetxt,hhidtxt;
        CardView layout;LinearLayout totallayout;
        public Myholder(View itemView) {
            super(itemView);

            collegenametxt  = (TextView) itemView.findViewById(R.id.collegenametxt);
            cousernametxt  = (TextView) itemView.findViewById(R.id.cousernametxt);
            nametxt  = (TextView) itemView.findViewById(R.id.nametxt);
            numbertxt  = (TextView) itemView.findViewById(R.id.numbertxt);
            namtxt  = (TextView) itemView.findViewById(R.id.namtxt);
            mothernamenamtxt  = (TextView) itemView.findViewById(R.id.mothernamenamtxt);
            layout = (CardView) itemView.findViewById(R.id.layout);
            housenotxt = (TextView) itemView.findViewById(R.id.housenotxt);
            streetxt = (TextView) itemView.findViewById(R.id.streetxt);
            totallayout = (LinearLayout) itemView.findViewById(R.id.totallayout);
            hhidtxt = (TextView) itemView.findViewById(R.id.hhidtxt);
        }

    }

    /**
     * Copies the encoded key into a fixed 16-byte array: a shorter key is padded with zero bytes
     * and a longer one is cut off, so a 10-byte key leaves the last 6 bytes zero and a 20-byte key
     * keeps its first 16.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text, derives the 16 key bytes, passes those same bytes as both the key and the
     * initialization vector, and Base64-encodes the result.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        final byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        final byte[] keyBytes = getKeyBytes(key);
        // Base64.DEFAULT adds line terminators, so the returned string ends with a newline that
        // becomes part of the value sent.
        return Base64.encodeToString(encrypt(plainTextbytes,keyBytes,
                keyBytes), Base64.DEFAULT);
    }

    /**
     * Creates a new Cipher on every call, so no cipher state is shared between calls, and encrypts
     * the whole input in one doFinal.
     */
    public byte[] encrypt(final byte[] plainText, final byte[] key,
                          byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        final Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        final SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);

        final IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        // init rejects an initialization vector whose length the chosen transformation does not
        // accept.
        cipher.init(Cipher.ENCRYPT_MODE,  secretKeySpec, ivParameterSpec);
        return  cipher.doFinal(plainText);
    }

    @Override
    public void onBackPressed() {
        // Back goes to HomeD2DActivity explicitly instead of returning to whatever screen was
        // below this one.
        Intent intent = new Intent(D2DListActivity.this, HomeD2DActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
