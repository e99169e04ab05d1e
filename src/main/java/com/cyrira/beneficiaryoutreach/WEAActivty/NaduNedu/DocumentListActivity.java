/*
 * Lets the user pick a secretariat code and a cluster, fetches the schools for that secretariat
 * from a server, shows them in a searchable RecyclerView, and opens DocumentUploadActivity for the
 * tapped school. On create it reads volunteer details from shared preferences and, when they
 * exist, posts an encrypted user id to load the secretariat codes that the code popup offers.
 * Picking a code starts both the cluster fetch and the school fetch; the submit card checks both
 * fields and fetches the schools again. All three fetches go through one lazily created Volley
 * queue, which is stopped in onDestroy. Their results land in member lists that the popups, the
 * search listener and the adapter read later.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.NaduNedu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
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
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentListActivity extends AppCompatActivity implements  View.OnClickListener {
    LinearLayout Recycleviewlayout;
    SearchView searchView;
    /**
     * Matches for the current search query; cleared and refilled on each query change longer than
     * one character.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    /**
     * Full school list from the last successful school response; the search filters over this list
     * and never changes it.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;
    private beneficiarylist adapter;
    RecyclerView ricecard_rec_view;
    LinearLayout searchlayout;
    /**
     * sec_code starts as the saved secretariat code and is replaced when a code is picked from the
     * popup; it is sent as sec_id in the cluster and school requests and passed on to the upload
     * screen. clusterId receives the aadhaar value of the chosen cluster entry.
     */
    String dis_id, mnd_id, EntryUser,sec_code,clusterId;
    Utility utility;
    HashMap<String, String> map;
    EditText seccodespinredtxt,clusterspinredtxt;
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;
    Textview versiontxt,subtitle;
    Toolbar toolbar;
    PackageInfo pInfo = null;
    DatabaseHandler db;
    /**
     * villmodal and vilseclist are filled side by side from the same response; the code popup
     * shows the plain strings in vilseclist.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    /**
     * clustermodal keeps id, name and aadhaar per cluster, while clusterlist holds only the ids
     * shown in the cluster popup; the selection handler matches the two by id.
     */
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    ArrayList<String> vilseclist = new ArrayList<>();
    ArrayList<String> clusterlist = new ArrayList<>();
    CardView submitlayout;
    SharedPreferenceManager pref;
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    JSONArray serverJsonArray = new JSONArray();
    /**
     * Created on first use by getRequestQueue and shared by every request this screen sends.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nadunedu_list);

        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // The "activity" extra labels the subtitle and is forwarded unchanged to
        // DocumentUploadActivity when a school is tapped.
        subtitle.setText("Document List" +" [ "+getIntent().getExtras().getString("activity")+" ] ");

        ricecard_rec_view = findViewById(R.id.ricecard_rec_view);
        searchlayout = findViewById(R.id.searchlayout);
        Recycleviewlayout=findViewById(R.id.Recycleviewlayout);
        submitlayout = findViewById(R.id.submitlayout);
        searchView=findViewById(R.id.searchView);
        clusterspinredtxt=findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt=findViewById(R.id.seccodespinredtxt);

        beneficiarylistmodellist = new ArrayList<BeneficiarylistModalVolu>();
        search_modalarraylist = new ArrayList<BeneficiarylistModalVolu>();
        utility = new Utility();
        db = new DatabaseHandler(DocumentListActivity.this);

        pref = new SharedPreferenceManager(DocumentListActivity.this);
        // With no saved volunteer details the fields stay null and no secretariat codes are
        // fetched, so the code popup opens empty.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            // The request only runs asynchronously here, so its response can arrive after the rest
            // of onCreate has finished.
            getSeccodeData();
        }
        // Replaces the thread policy with one that permits every operation, so StrictMode flags
        // nothing on the main thread.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // versionName stays null if the package lookup fails, and the label then reads "Ver -
        // null".
        String versionName=null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
             versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+versionName);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering starts at two characters; shorter queries restore the full list. The
                // length check uses the raw text, so " a" passes and filters on "a" after
                // trimming. The pattern is lowercased but the id is not, so for an id "AB12" the
                // query "ab" finds nothing while "12" matches it.
                if(newText.length()>1){
                    search_modalarraylist.clear();
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {
                        if (item.getId().contains(filterPattern.trim())) {
                            search_modalarraylist.add(item);
                        }
                    }
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(DocumentListActivity.this, search_modalarraylist);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(DocumentListActivity.this);
                        ricecard_rec_view.setLayoutManager(mLayoutManager);
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(DocumentListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                }else {
                    // If the full list is empty, the adapter left from the last filter stays on
                    // screen.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(DocumentListActivity.this, beneficiarylistmodellist);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(DocumentListActivity.this);
                        ricecard_rec_view.setLayoutManager(mLayoutManager);
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the SearchView's default handling in place for both
                // callbacks.
                return false;
            }
        });

        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from the location settings screen checks the
        // providers again.
        checkGPSStatus();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so no further queued requests are processed once the
        // screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Uses the application context so the queue does not hold a reference to this activity
     * instance.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Posts the key and the encrypted user id; on status "true" it replaces vilseclist and
     * villmodal with the sec_id of each entry in Data, otherwise it hides the list and shows the
     * server's Msg text.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        // Any exception while building the body, including one thrown by encrypt, is only printed,
        // and url then stays null.
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown before the connectivity check, which is why the no-network branch
        // must hide it again.
        utility.ShowProgressDialog(DocumentListActivity.this);
        Log.e("url", "url-->" + url);
        if (utility.isInternetConnection(DocumentListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        // The status is read as text and compared case-insensitively, so both
                        // "true" and "True" count as success.
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");

                            // getString returns the array's JSON text whether Data is a nested
                            // array or a string holding one, so reparsing covers both shapes.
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
                            // The dialog was already hidden at the start of onResponse, so the
                            // second hide here only repeats that step.
                            Recycleviewlayout.setVisibility(View.GONE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(DocumentListActivity.this, msg);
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
                        Toast.makeText(DocumentListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(DocumentListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(DocumentListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(DocumentListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = getRequestQueue();
            // 180 seconds gives 180000 ms with one retry; Volley adds the current timeout times
            // the multiplier 1.0 before retrying, so the retry gets 360000 ms.
            int socketTimeout = (int) TimeUnit.SECONDS.toMillis(180);
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Posts the key and the current sec_code; on success each Data entry gives a ClusterModal with
     * REFERENCE_ID as id, APP_NAME as name and AADHAR, and its id goes into clusterlist.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            url = ConfigUrl.GetCluster_VM;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(DocumentListActivity.this);
        Log.e("url", "url-->" + url);
        if (utility.isInternetConnection(DocumentListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            clustermodal.clear();
                            clusterlist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");

                            JSONArray js = new JSONArray(Data.toString());

                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("REFERENCE_ID".trim());
                                String AADHAR = jsonobject.getString("AADHAR".trim());
                                String APP_NAME = jsonobject.getString("APP_NAME".trim());
                                ClusterModal model = new ClusterModal();
                                model.setId(id);
                                model.setVillsecname(APP_NAME);
                                model.setAadhaar(AADHAR);
                                clustermodal.add(model);
                                clusterlist.add(id);
                            }
                        } else {
                            // Only clusterlist is cleared on a failed status, so the cluster popup
                            // empties while clustermodal keeps its earlier entries.
                            clusterlist.clear();
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(DocumentListActivity.this, msg);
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
                        Toast.makeText(DocumentListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(DocumentListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(DocumentListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(DocumentListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Uses the same 180000 ms first timeout and single retry as the secretariat request.
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = (int) TimeUnit.SECONDS.toMillis(180);
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Rebuilds the cluster lists from the JSON cached in the database, keeping only entries whose
     * sec_code equals the current sec_code. Only ids are set, so aadhaar lookups on these entries
     * return whatever ClusterModal holds by default.
     */
    private void loadClusterData() {
        String data = db.getCLUSTER_LIST_JsonData();
        // With no cached data the existing cluster lists are kept as they are; a parse error can
        // leave them partly filled, since they were already cleared.
        if (data != null) {
            try {
                JSONArray array = new JSONArray(data.toString());
                clustermodal.clear();
                clusterlist.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);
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
     * Rebuilds vilseclist from the cached secretariat JSON; the VillSecModal built for each entry
     * is not added to villmodal, so only vilseclist changes.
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
     * Anchors a popup of vilseclist to the tapped field; the adapter's callback delivers the
     * tapped string.
     */
    private void showVillSecList(View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(DocumentListActivity.this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        final ListAdapter listAdapter = new ListPopupWindowAdapter(DocumentListActivity.this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String string) {
                Log.e("meas", "meas--->" + string);
                editText.setText(string);
                // sec_code is taken from the field after setText, trimmed, so surrounding spaces
                // in the list entry are dropped before the requests use it.
                sec_code = editText.getText().toString().trim();
                // getClusterData opens a progress dialog first; getBeneficiaryData then hides any
                // dialog that is showing before opening its own, so the two requests run at the
                // same time.
                getClusterData();
                // Clearing the cluster field forces a new cluster choice before the submit check
                // passes again.
                clusterspinredtxt.setText("");
                Recycleviewlayout.setVisibility(View.GONE);
                getBeneficiaryData();
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listAdapter);
        listPopupWindow.show();
    }

    /**
     * Anchors a popup of cluster ids to the tapped field and, on selection, looks up the matching
     * ClusterModal to store its aadhaar in clusterId.
     */
    private void showClusterList(View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(DocumentListActivity.this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        final ListAdapter listAdapter = new ListPopupWindowAdapter(DocumentListActivity.this, clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String string) {
                Log.e("meas", "meas--->" + string);
                editText.setText(string);
                // The loop does not stop at the first match, so with duplicate ids the last match
                // wins; with no match clusterId keeps its previous value.
                for (int i = 0; i < clustermodal.size(); i++) {
                    if (editText.getText().toString().trim().equals(clustermodal.get(i).getId())) {
                        clusterId = clustermodal.get(i).getAadhaar();
                    }
                }
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listAdapter);
        listPopupWindow.show();
    }

    /**
     * Shows a dialog only when both the GPS and the network location providers are off; OK opens
     * the system location settings.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;

        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }

        // A provider whose check throws is treated as disabled, because the flag keeps its false
        // default.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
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

    /**
     * Posts the key and sec_code, and on success replaces the full school list and shows the
     * search and list layouts; on a failed status it hides both layouts and clears the cluster
     * field.
     */
    public void getBeneficiaryData() {
        // Closes a dialog another request may still be showing, so only one dialog stays open.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(DocumentListActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetUpSchool;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);
        if (utility.isInternetConnection(DocumentListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        utility.HideProgressDialog();
                        String s = response.toString();
                        JSONObject obj = new JSONObject(s);
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            searchlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            beneficiarylistmodellist.clear();
                            String Data = obj.getString("Data");
                            String s1 = Data.toString();
                            JSONArray js = new JSONArray(s1);
                            // Fields are stored under unrelated model setters: VILLAGE in
                            // accountNumber, DISTRICT in bankName and MANDAL in ifsc, which the
                            // row tap reads back as the vill, dis and mnd extras.
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);
                                final BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                ss.setName(object.getString("SCHOOL_NAME"));
                                ss.setId(object.getString("SCHOOL_ID"));
                                ss.setAccountNumber(object.getString("VILLAGE"));
                                ss.setBankName(object.getString("DISTRICT"));
                                ss.setIfsc(object.getString("MANDAL"));
                                beneficiarylistmodellist.add(ss);
                            }
                            // An empty Data array clears the list but keeps the current adapter
                            // without a refresh call, so rows already drawn can stay visible.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(DocumentListActivity.this, beneficiarylistmodellist);
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(DocumentListActivity.this);
                                ricecard_rec_view.setLayoutManager(mLayoutManager);
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            clusterspinredtxt.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(DocumentListActivity.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        // A malformed response shows the exception text to the user in the error
                        // alert.
                        utility.showErrorAlert(DocumentListActivity.this, e.toString());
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
                        Toast.makeText(DocumentListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(DocumentListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(DocumentListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(DocumentListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = getRequestQueue();
            // 30 minutes gives 1800000 ms; with one retry and multiplier 1.0 the retry waits
            // 3600000 ms.
            int socketTimeout = (int) TimeUnit.MINUTES.toMillis(30);
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clusterspinredtxt:
                // Opening the cluster popup reveals the submit card and hides the school list
                // until submit fetches it again.
                submitlayout.setVisibility(View.VISIBLE);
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

    /**
     * Fetches schools only when both fields hold non-blank text; otherwise it reports the
     * secretariat code first, then the cluster.
     */
    private void selectionvalidation() {
        if (!seccodespinredtxt.getText().toString().trim().isEmpty() &&
                !clusterspinredtxt.getText().toString().trim().isEmpty()) {
            getBeneficiaryData();
        } else if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(DocumentListActivity.this, "Select Secretariat Code");
        } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(DocumentListActivity.this, "Select Cluster ID");
        }
    }

    /**
     * Caches the row views of school_list_recycle so binding does not look them up again.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        LinearLayout totallayout;
        TextView nametxt, idtxt;
        CardView layout;

        public Myholder(View convertView) {
            super(convertView);
            nametxt = convertView.findViewById(R.id.nametxt);
            idtxt = convertView.findViewById(R.id.idtxt);
            layout = convertView.findViewById(R.id.layout);
            totallayout = convertView.findViewById(R.id.totallayout);
        }
    }

    /**
     * Adapter over the list passed in; it keeps that same list object, so a later clear() on it
     * changes what getItemCount reports.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        Context context;
        private ArrayList<BeneficiarylistModalVolu> list;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            context = activity;
            list = ricecardlist;

        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.school_list_recycle, viewGroup, false);
            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, int i) {
            // Each row shows the school id and name; the other fields are used only when the row
            // is tapped.
            final BeneficiarylistModalVolu ss = list.get(i);
            myholder.idtxt.setText(ss.getId());
            myholder.nametxt.setText(ss.getName());
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the school's fields, the current sec_code and the incoming "activity"
                    // extra, then finishes this screen so it is not left on the back stack.
                    Intent inten = new Intent(DocumentListActivity.this, DocumentUploadActivity.class);
                    inten.putExtra("scid", ss.getId());
                    inten.putExtra("scname", ss.getName());
                    inten.putExtra("secid", sec_code);
                    inten.putExtra("dis", ss.getBankName());
                    inten.putExtra("vill", ss.getAccountNumber());
                    inten.putExtra("mnd", ss.getIfsc());
                    inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                }
            });
        }

        @Override
        public int getItemViewType(int i) {
            // Giving each position its own view type stops RecyclerView from reusing a holder
            // between different positions.
            return i;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

    }
    /**
     * Builds a 16-byte key: the key's encoded bytes are copied up to 16. A 10-byte key leaves
     * bytes 10 to 15 as zero, and a 20-byte key loses its last 4 bytes.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }
    /**
     * Encodes the text with ConfigUrl.characterEncoding, encrypts it with the 16-byte key as both
     * key and initial vector, and returns Base64 text. Base64.DEFAULT adds line breaks, including
     * one at the end, and they go into the request body unchanged.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        final byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        final byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * A new Cipher is created for each call from the transformation and algorithm names in
     * ConfigUrl; every exception propagates to the caller, where getSeccodeData catches and prints
     * it.
     */
    public byte[] encrypt(final byte[] plainText, final byte[] key,
                          final byte[] initialVector) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] cipherText = cipher.doFinal(plainText);
        return cipherText;
    }
    @Override
    public void onBackPressed() {
                // Back opens NaduNeduHomeActivity with a left slide and closes this screen,
                // instead of returning to whatever screen sits below it on the stack.
                Intent intent = new Intent(DocumentListActivity.this, NaduNeduHomeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
        super.onBackPressed();
    }
}
