/*
 * Lets a field user pick a secretariat code and then a cluster ID from popup lists, fetches the
 * household members for that pair from a web service, and shows them in a searchable list whose
 * rows open a details screen. On creation it reads the volunteer's details from preferences and at
 * once queues two POST requests, one for secretariat IDs and one for villages, on one lazily
 * created Volley queue. Picking a secretariat code stores it in sec_code, clears the cluster field
 * and fetches that code's clusters. Picking a cluster stores clusterId and fetches the households.
 * The fields sec_code and clusterId are the shared state these steps read, and both are passed on
 * to the details screen. The user ID sent in the secretariat lookup is first encrypted and
 * Base64-encoded by the two encrypt helpers.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission;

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

import androidx.annotation.NonNull;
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
import com.cyrira.beneficiaryoutreach.ModalClass.VillSecModal;
import com.cyrira.beneficiaryoutreach.ModalClass.VillageModal;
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
 * Handles the clicks of the four selector fields and the submit card itself, dispatching on view
 * ID in onClick.
 */
public class JJMListActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    LinearLayout Recycleviewlayout;
    LinearLayout searchlayout;
    com.cyrira.beneficiaryoutreach.Utility.Textview subtitle, versiontxt;
    CardView submitlayout;
    /**
     * Replaced by a new adapter instance on every list refresh or search change rather than
     * updated in place.
     */
    private beneficiarylist adapter;
    RecyclerView ricecard_rec_view;
    com.cyrira.beneficiaryoutreach.Utility.EditText clusterspinredtxt;
    com.cyrira.beneficiaryoutreach.Utility.EditText seccodespinredtxt;
    com.cyrira.beneficiaryoutreach.Utility.EditText panchayathispinredtxt;
    com.cyrira.beneficiaryoutreach.Utility.EditText habitationspinredtxt;
    Utility utility;
    SearchView searchView;
    HashMap<String, String> map;
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;
    /**
     * Full household list from the last successful fetch, and the source that every search
     * filters. The adapter built from it holds this same list instance.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;
    /**
     * Filtered results for the current query, cleared before each query of two or more characters.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    SharedPreferenceManager pref;
    DatabaseHandler db;
    PackageInfo pInfo = null;
    /**
     * Filled only by getSeccodeData, with one entry per secretariat ID.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    /**
     * Village names shown in the village popups, kept at the same index as their entries in
     * villagemodalarray.
     */
    ArrayList<String> villagelist;
    /**
     * Filled from stored volunteer details in onCreate. sec_code is later overwritten by the
     * secretariat popup choice.
     */
    String dis_id, mnd_id, EntryUser, sec_code;
    /**
     * Starts from the stored CLUSTER_ID and is overwritten when a cluster is picked from the
     * popup.
     */
    String clusterId;
    ArrayList<VillageModal> villagemodalarray;
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    /**
     * Secretariat IDs listed in the secretariat popup.
     */
    ArrayList<String> vilseclist = new ArrayList<>();
    /**
     * Cluster IDs listed in the cluster popup, refilled on each cluster fetch.
     */
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    JSONArray serverJsonArray = new JSONArray();
    /**
     * Created on first use by getRequestQueue and stopped and cleared in onDestroy.
     */
    private RequestQueue volleyQueue;

    /**
     * Returns the single queue for this activity, creating it on first call. It uses the
     * application context, so the queue does not keep a reference to this activity.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts dispatch of requests still waiting. Setting it to null means a
        // later getRequestQueue call builds a new queue instead of reusing a stopped one.
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jjm_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (com.cyrira.beneficiaryoutreach.Utility.Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (com.cyrira.beneficiaryoutreach.Utility.Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // Requires the launching intent to carry extras with an "activity" string. Without extras,
        // getExtras() returns null and this line throws.
        subtitle.setText(" List [ " + getIntent().getExtras().getString("activity") + " ] ");
        ricecard_rec_view = (RecyclerView) findViewById(R.id.ricecard_rec_view);
        searchlayout = (LinearLayout) findViewById(R.id.searchlayout);
        Recycleviewlayout = (LinearLayout) findViewById(R.id.Recycleviewlayout);
        submitlayout = (CardView) findViewById(R.id.submitlayout);
        searchView = (SearchView) findViewById(R.id.searchView);
        clusterspinredtxt = findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = findViewById(R.id.seccodespinredtxt);
        panchayathispinredtxt = findViewById(R.id.panchayathispinredtxt);
        habitationspinredtxt = findViewById(R.id.habitationspinredtxt);
        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();
        villagelist = new ArrayList<>();
        villagemodalarray = new ArrayList<>();
        utility = new Utility();
        db = new DatabaseHandler(this);
        pref = new SharedPreferenceManager(JJMListActivity.this);
        this.map = pref.getvolunteerdetails();

        // When no volunteer details are stored, all five fields stay null until a popup selection
        // sets sec_code or clusterId.
        if ((this.map != null)) {
            this.dis_id = this.map.get("DISTRICT_CODE");
            this.mnd_id = this.map.get("MANDAL_NAME");
            this.EntryUser = this.map.get("VOLUNTEER_UIA");
            this.sec_code = this.map.get("SECRETARIAT_CODE");
            this.clusterId = this.map.get("CLUSTER_ID");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
        }

        // Both requests are queued immediately and run at the same time. getVillageData hides the
        // progress dialog shown by getSeccodeData before showing its own, so only one dialog is
        // open.
        getSeccodeData();
        getVillageData();
        // Relaxes the main-thread policy so disk and network calls made on the UI thread are not
        // flagged by StrictMode.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // If the package lookup fails, version stays null and the label reads "Ver - null".
        String version = null;
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Queries of zero or one character restore the full list. Longer ones filter by
                // case-insensitive substring on the member name. For example, "ra" matches both
                // "Rama" and "Kiran".
                if (s.length() > 1) {
                    search_modalarraylist.clear();
                    String filterPattern = s.toString().toLowerCase().trim();
                    // iterate over the records and check which contains the search string
                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {
                        // compare filter with lower case string text
                        if (item.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(item); // add those to filtered list
                        }
                    }
                    // With no matches, an empty adapter is still set so that earlier rows
                    // disappear. The layout manager set on a previous pass stays in place.
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(JJMListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JJMListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(JJMListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // If the full list is empty, whatever adapter is currently set stays on
                    // screen.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(JJMListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JJMListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        panchayathispinredtxt.setOnClickListener(this);
        habitationspinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkGPSStatus();
    }

    /**
     * Fetches the secretariat IDs for the logged-in user. On status "true", it replaces villmodal
     * and vilseclist with the sec_id of each element of Data. Any other status shows the server's
     * Msg, shows the submit card and hides the list.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;

        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // The user ID is encrypted with ConfigUrl.DEFALUT_KEY1 before sending. If encryption
            // or a put throws, the catch skips the url assignment, so url stays null.
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is shown before the connectivity check, which is why the no-network branch
        // below has to hide it again.
        utility.ShowProgressDialog(this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        // Status is compared as text, ignoring case, so both "true" and "TRUE"
                        // count as success.
                        if (aa.equalsIgnoreCase("true")) {
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            // Data is read as a string and parsed again. getString coerces a
                            // nested array to its JSON text, so both an array and a JSON-encoded
                            // string are accepted.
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
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(JJMListActivity.this, msg);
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
                    // The error type is chosen by a substring of the error's text, which includes
                    // the Volley error class name. For example, a TimeoutError shows "Webservice
                    // not responding!Time out".
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(JJMListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(JJMListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(JJMListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JJMListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }

                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // Each attempt waits up to 180000 ms. With Volley's default of one retry and a backoff
            // multiplier of 1, the retry's timeout grows to 180000 + 180000 = 360000 ms.
            int socketTimeout = 180000;//180 seconds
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
     * Fetches villages for the stored district, mandal and sec_code. At this point sec_code is
     * still the value from preferences, not a popup choice. On success it refills
     * villagemodalarray and villagelist with paired codes and names.
     */
    public void getVillageData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;

        try {
            jsonObject.put("Key", "YOUR_VILLAGE_API_KEY");
            jsonObject.put("District", dis_id);
            jsonObject.put("Mandal", mnd_id);
            jsonObject.put("Panchayat", sec_code);
            url = ConfigUrl.GetVillage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes a dialog left open by a request started just before, so the two dialogs never
        // stack.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    utility.HideProgressDialog();
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            villagemodalarray.clear();
                            villagelist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("Village_Code");
                                String name = jsonobject.getString("Village_Name");

                                VillageModal model = new VillageModal();
                                model.setId(id);
                                model.setVillagename(name);

                                villagemodalarray.add(model);
                                // Only names go into the popup list. Codes stay in
                                // villagemodalarray at the same index.
                                villagelist.add(name);
                            }
                        } else {
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(JJMListActivity.this, msg);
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
                    // Unlike the other fetches, this one shows the raw error text in an alert
                    // instead of choosing a toast by error type.
                    utility.showErrorAlert(JJMListActivity.this, error.toString());
                    Log.e("error", "error--> " + error);
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;//180 seconds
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
     * Fetches clusters for the current sec_code, which is normally the value just picked in the
     * secretariat popup. On success it replaces clustermodal and clusterlist with each element's
     * clusterid.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;

        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("SecCode", sec_code);
            url = ConfigUrl.GetClusterHouse;
        } catch (Exception e) {
            e.printStackTrace();
        }

        utility.ShowProgressDialog(this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            clustermodal.clear();
                            clusterlist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("clusterid".trim());

                                ClusterModal model = new ClusterModal();
                                model.setId(id);

                                clustermodal.add(model);
                                clusterlist.add(id);
                            }
                        } else {
                            // Clearing clusterlist leaves the cluster popup empty, so no cluster
                            // from a previous secretariat can be chosen.
                            clusterlist.clear();
                            submitlayout.setVisibility(View.VISIBLE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(JJMListActivity.this, msg);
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
                        Toast.makeText(JJMListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(JJMListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(JJMListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JJMListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }

                }
            });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;//180 seconds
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
     * Rebuilds the cluster lists from the JSON array cached in the database, keeping only rows
     * whose sec_code equals the current sec_code. For example, rows {sec_code "A1", clusterid "7"}
     * and {sec_code "B2", clusterid "9"} with sec_code "A1" give clusterlist ["7"]. If nothing is
     * cached, the lists are left untouched.
     */
    private void loadClusterData() {
        String data = db.getCLUSTER_LIST_JsonData();
        if (data != null) {
            try {
                JSONArray array = new JSONArray(data.toString());
                clustermodal.clear();
                clusterlist.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);
                    String secId = jsonobject.getString("sec_code".trim());
                    // If sec_code is null, equals is false for every row and both lists end up
                    // empty.
                    if (secId.equals(sec_code)) {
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
     * Rebuilds vilseclist from the secretariat-ID array cached in the database. The list is
     * cleared only when cached data exists. A parse error part-way through leaves the IDs read so
     * far.
     */
    private void loadSecCodeData() {
        String data = db.getSECCODE_LIST_JsonData();
        if (data != null) {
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
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the secretariat IDs in a popup anchored to the tapped field. The adapter's callback
     * delivers the chosen string.
     */
    private void showVillSecList(View v, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(JJMListActivity.this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(v);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(JJMListActivity.this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                sec_code = editText.getText().toString().trim();
                // Clusters depend on the secretariat, so the old cluster choice is cleared. The
                // list is hidden and the submit card shown until a new cluster is picked.
                clusterspinredtxt.setText("");
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                // Clusters are fetched only after sec_code is updated, because getClusterData
                // reads sec_code when it builds the request.
                getClusterData();
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Shows the cluster IDs in a popup. A choice sets clusterId and fetches households directly,
     * without going through the submit card, which onClick hides before opening this popup.
     */
    private void showClusterList(View v, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(JJMListActivity.this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(v);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(JJMListActivity.this, clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                clusterId = editText.getText().toString().trim();
                listPopupWindow.dismiss();
                getBeneficiaryData();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Runs on every resume. If neither the GPS provider nor the network provider is enabled, it
     * shows a dialog that opens the location settings. Because onResume runs again on return from
     * settings, the dialog keeps reappearing until one provider is on.
     */
    private void checkGPSStatus() {
        LocationManager lm = null;
        boolean gps_enabled = false, network_enabled = false;
        if (lm == null)
            lm = (LocationManager) JJMListActivity.this.getSystemService(Context.LOCATION_SERVICE);
        try {
            // An exception from the provider check is swallowed, and the provider then counts as
            // disabled.
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    JJMListActivity.this.startActivity(intent);
                    dialog.dismiss();
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    /**
     * Fetches the household members for the current sec_code and clusterId. On success it shows
     * the search box and list, hides the submit card, and refills beneficiarylistmodellist with
     * each row's name, household ID and uid_num.
     */
    public void getBeneficiaryData() {
        utility.ShowProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetHHDataJJM;
        try {
            jsonObject.put("Key", ConfigUrl.Key_WNJ);
            jsonObject.put("SecCode", sec_code);
            jsonObject.put("ClusterCode", clusterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        utility.HideProgressDialog();
                        String s = response.toString();
                        JSONObject obj = new JSONObject(s);
                        // A non-"true" status hides all three sections and clears the cluster
                        // field, so the user must choose a cluster again.
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            beneficiarylistmodellist.clear();
                            String Data = obj.getString("Data");
                            String s1 = Data.toString();
                            JSONArray js = new JSONArray(s1.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                ss.setName(object.getString("membername"));
                                ss.setId(object.getString("HOUSEHOLD_ID"));
                                ss.setAadhaar(object.getString("uid_num"));
                                beneficiarylistmodellist.add(ss);
                            }
                            // With zero rows no new adapter is set. Because an earlier adapter
                            // built here shares the cleared list, it would then have no items.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(JJMListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JJMListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.GONE);
                            clusterspinredtxt.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(JJMListActivity.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(JJMListActivity.this, e.toString());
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
                        Toast.makeText(JJMListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(JJMListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(JJMListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JJMListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }

                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms is 30 minutes per attempt, ten times the lookup requests' timeout. The
            // retry's timeout grows by the same amount under the default multiplier.
            int socketTimeout = 1800000;//30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    @Override
    public void onClick(View view) {
        // The panchayat and habitation fields share one village list and one popup routine, and
        // differ only in which field receives the choice.
        switch (view.getId()) {
            case R.id.clusterspinredtxt:
                submitlayout.setVisibility(View.GONE);
                showClusterList(view, clusterspinredtxt);
                break;

            case R.id.seccodespinredtxt:
                showVillSecList(view, seccodespinredtxt);
                break;

            case R.id.panchayathispinredtxt:
                showVillages(view, panchayathispinredtxt);
                break;

            case R.id.habitationspinredtxt:
                showVillages(view, habitationspinredtxt);
                break;

            case R.id.submitlayout:
                // The submit card is the path used after a failed or empty load. Here a cluster
                // must already be filled in before anything is fetched.
                selectionvalidation();
                break;
        }
    }

    /**
     * Shows village names in a popup and writes the chosen name into the given field. The matching
     * village code is only looked up and logged, and nothing stores it.
     */
    private void showVillages(View v, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(v);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(JJMListActivity.this, villagelist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                editText.setText(position);

                // Compares against the field's text after setText. If two villages share a name,
                // each of their codes is logged.
                for (int i = 0; i < villagemodalarray.size(); i++) {
                    String s = editText.getText().toString();
                    if (s.equals(villagemodalarray.get(i).getVillagename())) {
                        Log.e("village", "village--->" + villagemodalarray.get(i).getId());
                    }
                }

                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    private void selectionvalidation() {
        // Only a cluster ID that is non-empty after trimming triggers a fetch. Blank or
        // whitespace-only text shows the "Select Cluster ID" alert.
        if (!clusterspinredtxt.getText().toString().trim().isEmpty()) {
            getBeneficiaryData();
        } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(JJMListActivity.this, "Select Cluster ID");
        }
    }

    /**
     * Builds a 16-byte key from the string's encoded bytes. Longer keys are cut to 16 bytes, and
     * shorter ones are padded with zeros. For example, a 10-byte key fills bytes 0 to 9, and bytes
     * 10 to 15 stay 0.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with ConfigUrl.characterEncoding and encrypts it with the derived 16 bytes,
     * used as both key and initial vector. It returns Base64 with the DEFAULT flag, which wraps
     * long output and ends with a newline, and that text is sent as is. A null plainText throws on
     * getBytes.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Encrypts with the transformation and algorithm named in ConfigUrl. The initial vector's
     * length must suit that transformation, or init throws InvalidAlgorithmParameterException. A
     * new Cipher is created on each call, so no cipher state is shared between calls.
     */
    public byte[] encrypt(final byte[] plainTextBytes, final byte[] key, final byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainTextBytes);
    }


    /**
     * Binds household rows: the household ID goes in nametxt and the member name in
     * mothernamenamtxt. Tapping a row opens the details screen with the row's values and the
     * current sec_code and clusterId, then finishes this list.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {

        private ArrayList<BeneficiarylistModalVolu> list;
        Context context;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            this.context = activity;
            this.list = ricecardlist;
        }

        @NonNull
        @Override
        public Myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.jjm_recyclelist, viewGroup, false);
            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull Myholder myholder, int i) {
            BeneficiarylistModalVolu ss = list.get(i);
            myholder.nametxt.setText(ss.getId());
            myholder.mothernamenamtxt.setText(ss.getName());
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clusterId and sec_code are read at tap time, so the details screen gets the
                    // current selection, not the one in place when the list was built.
                    Intent inten = new Intent(JJMListActivity.this, JJMDetailsActivity.class);
                    inten.putExtra("hhid", ss.getId());
                    inten.putExtra("hid", ss.getVehiclenum());
                    inten.putExtra("apno", ss.getStudent_Aadhaar());
                    inten.putExtra("apname", ss.getName());
                    inten.putExtra("aadhaar", ss.getAadhaar());
                    inten.putExtra("clusterid", clusterId);
                    inten.putExtra("secid", sec_code);
                    // Forwards the same "activity" label this screen received, so the details
                    // screen can show it as well.
                    inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // Finishing removes this list from the back stack. Returning here therefore
                    // needs an explicit start.
                    finish();
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Row IDs are simply positions, so they change whenever the list is replaced or filtered.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Using the position as the view type gives every row its own type, so RecyclerView never
         * reuses a holder created for another position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Looks up the row views from jjm_recyclelist. The adapter uses only nametxt, mothernamenamtxt
     * and layout. Any of these IDs missing from the row layout leaves that field null.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        TextView banknumberupdatetxt, numbertxt, namtxt, mothernamenamtxt, collegenametxt, nametxt, paymentstatustxt, digitalacktxt, cousernametxt;
        CardView layout;
        LinearLayout totallayout;

        public Myholder(View itemView) {
            super(itemView);
            collegenametxt = itemView.findViewById(R.id.collegenametxt);
            cousernametxt = itemView.findViewById(R.id.cousernametxt);
            nametxt = itemView.findViewById(R.id.nametxt);
            numbertxt = itemView.findViewById(R.id.numbertxt);
            namtxt = itemView.findViewById(R.id.namtxt);
            mothernamenamtxt = itemView.findViewById(R.id.mothernamenamtxt);
            layout = itemView.findViewById(R.id.layout);
            totallayout = itemView.findViewById(R.id.totallayout);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to the home screen as a newly started activity, with the reverse slide
        // animation, and this list is closed.
        Intent intent = new Intent(JJMListActivity.this, JJMHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
