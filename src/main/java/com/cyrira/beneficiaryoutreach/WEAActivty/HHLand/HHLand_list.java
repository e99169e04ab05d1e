/*
 * Shows a searchable list of records fetched from a web service for one secretariat code, and
 * opens a details screen for a tapped record. On create it reads stored volunteer details and
 * posts the volunteer UIA, encrypted by the cipher settings in ConfigUrl, to fetch the secretariat
 * codes offered in the code popup. Picking a code stores it in sec_code and fetches that code's
 * clusters for the cluster popup. The submit card checks that a code is chosen and then posts
 * sec_code to fetch the records into beneficiarylistmodellist, which the inner adapter binds. The
 * search box filters that list by AADHARNO into search_modalarraylist, and the network callbacks,
 * popups and adapter share these lists and sec_code.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.HHLand;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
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

public class HHLand_list extends AppCompatActivity implements View.OnClickListener {
    Utility utility;
    Textview subtitle, versiontxt;
    Toolbar toolbar;
    PackageInfo pInfo = null;
    CardView submitlayout;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    DatabaseHandler db;
    /**
     * sec_code starts as the stored SECRETARIAT_CODE and is overwritten whenever a code is picked
     * in the popup; both the cluster and the list requests send its current value.
     */
    String EntryUser, sec_code, dis_id, mnd_id, clusterId;
    /**
     * villmodal and vilseclist are filled together in the same order, one entry per "sec_id"; only
     * vilseclist feeds the popup.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    /**
     * clustermodal and clusterlist are filled together, one entry per cluster id; only clusterlist
     * feeds the cluster popup.
     */
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    ArrayList<String> vilseclist = new ArrayList<>();
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    EditText clusterspinredtxt, seccodespinredtxt;
    /**
     * Full, unfiltered result of the last successful list request; search reads from it but never
     * changes it.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;
    /**
     * A new adapter is built for every list change instead of updating one in place, so the
     * adapter always points at whichever list is on screen.
     */
    private beneficiarylist adapter;
    /**
     * Holds the current search matches; it is cleared and refilled on every query of two or more
     * characters.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    LinearLayout Recycleviewlayout;
    RecyclerView ricecard_rec_view;
    LinearLayout searchlayout;
    SearchView searchView;
    JSONArray serverJsonArray = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hhland_list);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        subtitle.setText("Missing Citizens in HH - LAND List");
        ricecard_rec_view = findViewById(R.id.ricecard_rec_view);
        searchlayout = findViewById(R.id.searchlayout);
        Recycleviewlayout = findViewById(R.id.Recycleviewlayout);
        submitlayout = findViewById(R.id.submitlayout);
        searchView = findViewById(R.id.searchView);
        clusterspinredtxt = findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = findViewById(R.id.seccodespinredtxt);
        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();
        utility = new Utility();
        db = new DatabaseHandler(HHLand_list.this);
        pref = new SharedPreferenceManager(this);
        // If no volunteer details are stored, map is null: dis_id, mnd_id, EntryUser and sec_code
        // stay null and no secretariat request is sent, so the code popup stays empty.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            // The request is asynchronous, so its response is handled on the main thread after
            // onCreate has finished setting up the views and listeners below.
            getSeccodeData();
        }

        if (Build.VERSION.SDK_INT > 9) {
            // Replaces the thread policy with one that permits every operation, so main-thread
            // disk or network access is not flagged by StrictMode.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // version stays null if the package lookup throws, and the toolbar then reads "Ver -
        // null".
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
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Queries of zero or one character show the full list again; from two characters
                // on, a record is kept when its AADHARNO contains the trimmed, lower-cased query.
                // For example, "12" keeps "5512..." but drops "5521...".
                if (newText.length() > 1) {
                    search_modalarraylist.clear();
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu str : beneficiarylistmodellist) {
                        if (str.getAadhaar().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(str);

                        }

                    }
                    // When nothing matches, an adapter over the empty result list is still set, so
                    // the visible rows are cleared rather than left showing the previous matches.
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(HHLand_list.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(HHLand_list.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(HHLand_list.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(HHLand_list.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(HHLand_list.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }
                }

                // Returning false leaves the SearchView free to carry out its own default handling
                // of the text change.
                return false;

            }

        });

        // All three clickable views go through this activity's onClick, which tells them apart by
        // view id.
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so after returning from the location settings screen the check
        // runs again and the dialog reappears if both providers are still off.
        checkGPSStatus();
    }

    /**
     * Posts the key and the encrypted volunteer UIA; on a "true" status it replaces villmodal and
     * vilseclist with one entry per "sec_id" in Data. Any other status shows the server's Msg and
     * reveals the submit card.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String REGISTER_URL = null;
        // A failure while building the body, including any exception thrown by encrypt, is only
        // printed; execution still goes on to the network step.
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            REGISTER_URL = ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is shown before the connectivity check, so every path after this
        // point, including the offline branch, has to hide it.
        utility.ShowProgressDialog(HHLand_list.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject.names());
        Log.e("REGISTER_URL", "REGISTER_URL-->" + REGISTER_URL);

        if (Utility.isInternetConnection(this)) {

            // Volley delivers a parsed JSON body to the first listener; network failures, error
            // HTTP statuses and unparseable bodies go to the error listener instead.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, REGISTER_URL, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {

                        JSONObject obj = new JSONObject(response.toString());
                        // getString throws JSONException when "status" is absent, which lands in
                        // the catch below and only hides the dialog.
                        String aa = obj.getString("status");
                        // The comparison ignores case, so "True" and "TRUE" also count as success.
                        if (aa.equalsIgnoreCase("true")) {
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            // Data is read as text and parsed again into an array; each element
                            // must be an object with a "sec_id" value or the whole parse stops in
                            // the catch.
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
                            // On a failure status the submit card is shown and the list hidden, so
                            // the user can retry from a clean screen.
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(HHLand_list.this, msg);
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
                    // Errors are told apart by the text of VolleyError.toString(), which begins
                    // with the error's class name; the checks run in order and the first match
                    // picks the message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(HHLand_list.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(HHLand_list.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(HHLand_list.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HHLand_list.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
            });
            // A fresh request queue is created for each call rather than shared across requests.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            int socketTimeout = 180000;//3 minutes
            // With Volley's default of one retry and a backoff multiplier of 1, the first attempt
            // waits 180000 ms and the retry waits 180000 + 180000 × 1 = 360000 ms, about nine
            // minutes in all before the error listener runs.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            // Offline, the dialog is hidden and the event only logged; the user gets no message
            // here.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Posts the key, the current sec_code and the fixed scheme id "201"; on a "true" status it
     * replaces the cluster lists with one entry per "cluster_id" in Data.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String REGISTER_URL = null;
        try {

            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            jsonObject.put("schemeid", "201");
            REGISTER_URL = ConfigUrl.GetClusters_BOR;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(HHLand_list.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject.names());
        Log.e("REGISTER_URL", "REGISTER_URL-->" + REGISTER_URL);

        if (Utility.isInternetConnection(this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, REGISTER_URL, jsonObject, new Response.Listener<JSONObject>() {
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
                            // A failure status empties clusterlist, so the cluster popup no longer
                            // offers clusters left over from a previously picked code.
                            clusterlist.clear();
                            submitlayout.setVisibility(View.VISIBLE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(HHLand_list.this, msg);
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
                        Toast.makeText(HHLand_list.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(HHLand_list.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(HHLand_list.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HHLand_list.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            int socketTimeout = 180000;//3 minutes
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
     * Rebuilds the cluster lists from JSON stored in the local database instead of the network,
     * keeping only entries whose "sec_code" equals the current sec_code. Note the local key is
     * "clusterid", not the "cluster_id" used by the server response.
     */
    private void loadClusterData() {
        String data = db.getCLUSTER_LIST_JsonData();
        // With no stored data the existing cluster lists are left as they are.
        if (data != null) {
            JSONArray array;
            try {
                array = new JSONArray(data.toString());
                // The lists are cleared only after the stored text parses as an array, so
                // unparseable data keeps the old lists; an entry missing a key stops the loop and
                // keeps the entries added before it.
                clustermodal.clear();
                clusterlist.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject;

                    jsonobject = array.getJSONObject(i);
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
     * Opens a popup anchored to the tapped field that lists vilseclist; the listener's argument,
     * named position, receives the chosen code text itself.
     */
    private void showVillSecList(View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                // sec_code must be set before getClusterData runs, because that request reads
                // sec_code when it builds its body.
                sec_code = editText.getText().toString().trim();
                getClusterData();
                // Any picked cluster belongs to the old code, so its text is cleared; the list is
                // hidden until the user submits again for the new code.
                clusterspinredtxt.setText("");
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Same popup pattern over clusterlist; a pick fills the field and sets clusterId, and nothing
     * else on screen changes.
     */
    private void showClusterList(View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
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

    /**
     * Shows a dialog when both the GPS and the network location providers are off; either one
     * being on is enough to skip it.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // locationManager was just set to null, so the system service is always fetched here.
        if (locationManager == null) locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // The flags start false, so a provider whose check throws is treated as disabled.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }
        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(HHLand_list.this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Ok opens the system location settings; onResume runs the check again when
                    // the user comes back.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    /**
     * Posts the key and sec_code and, on a "true" status, fills beneficiarylistmodellist and shows
     * it with the search box; other statuses hide the list and show Msg.
     */
    public void getBeneficiaryData() {
        // Any dialog still open, for example from the cluster request, is hidden first so that the
        // new one is the only one shown.
        if(utility.isShowing()){
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(HHLand_list.this);
        JSONObject jsonObject = new JSONObject();
        String REGISTER_URL = ConfigUrl.GetWebLand_NotinHHData;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject.names());
        Log.e("REGISTER_URL", "REGISTER_URL-->" + REGISTER_URL);
        if (Utility.isInternetConnection(this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, REGISTER_URL, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        utility.HideProgressDialog();
                        String s = response.toString();
                        JSONObject obj = new JSONObject(s);
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            // The list is cleared before parsing, so a missing key in any record
                            // leaves only the records before it, and the catch shows the exception
                            // text.
                            beneficiarylistmodellist.clear();
                            String Data = obj.getString("Data");
                            String s1 = Data.toString();
                            JSONArray js = new JSONArray(s1);

                            // Some fields go through setters with other names: "uidmask" through
                            // setId, "wid" through setHHID, "survey_no" through setGender and
                            // "LAND_CLASSIFICATION" through setPay_status. The adapter reads them
                            // back through the matching getters when it fills the details Intent,
                            // so both places must change together.
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                ss.setName(object.getString("PATTADAR_NAME"));
                                ss.setId(object.getString("uidmask"));
                                ss.setAadhaar(object.getString("AADHARNO"));
                                ss.setTOTAL_EXTENT(object.getString("TOTAL_EXTENT"));
                                ss.setLAND_NATURE(object.getString("LAND_NATURE"));
                                ss.setHHID(object.getString("wid"));
                                ss.setGender(object.getString("survey_no"));
                                ss.setPay_status(object.getString("LAND_CLASSIFICATION"));
                                ss.setPATTADAR_FATHER_NAME(object.getString("PATTADAR_FATHER_NAME"));
                                ss.setMOBILENUMBER(object.getString("MOBILENUMBER"));
                                ss.setSec_id(object.getString("SECRETARIAT_CODE"));

                                beneficiarylistmodellist.add(ss);
                            }
                            // The adapter and layout manager are only replaced when at least one
                            // record arrived.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(HHLand_list.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(HHLand_list.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(HHLand_list.this, Msg);
                            utility.HideProgressDialog();
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(HHLand_list.this, e.toString());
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
                        Toast.makeText(HHLand_list.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(HHLand_list.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(HHLand_list.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HHLand_list.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            int socketTimeout = 1800000;//30 minutes
            // With one default retry at multiplier 1, the first attempt waits 1800000 ms and the
            // retry 3600000 ms before the error listener runs.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    @Override
    public void onClick(View v) {
        // Opening the cluster popup also hides the list and shows the submit card, so results for
        // an old selection are not left on screen.
        switch (v.getId()) {
            case R.id.clusterspinredtxt:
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
     * Only the secretariat code field is checked; the cluster choice is not needed, and an empty
     * or all-space code shows an alert instead of a request.
     */
    private void selectionvalidation() {
        if (!seccodespinredtxt.getText().toString().trim().isEmpty()) {
            getBeneficiaryData();
        } else {
            utility.showErrorAlert(HHLand_list.this, "Select Secretariat Code");
        }
    }

    /**
     * Turns the key into exactly 16 bytes: its bytes in ConfigUrl's encoding are copied in, longer
     * keys are cut to the first 16 and shorter ones are followed by zero bytes. For example, a
     * 10-byte key fills bytes 0 to 9 and leaves 10 to 15 as zero.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * The same 16 key bytes serve as both the key and the initial vector. The cipher output is
     * Base64-encoded with the DEFAULT flags, which wrap lines at 76 characters and end the text
     * with a newline.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes,
                keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Builds a new Cipher from ConfigUrl's transformation and algorithm names on each call and
     * encrypts the whole input in one doFinal. Every exception goes back to the caller;
     * getSeccodeData catches them.
     */
    public byte[] encrypt(byte[] plainText, byte[] key,
                          byte[] initialVector) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException,
            BadPaddingException {
        Cipher cipher = Cipher
                .getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(
                initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec,
                ivParameterSpec);
        byte[] cipherText = cipher.doFinal(plainText);
        return cipherText;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes the activity; the explicit start of
        // HomeSchemesListWEAActivity makes the home list the next screen with a left-to-right
        // slide.
        super.onBackPressed();
        Intent intent = new Intent(HHLand_list.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * Binds whichever list it is given; it keeps that list object itself, so later clear or add
     * calls on the list change what it shows after the next notify.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        Context context;
        private ArrayList<BeneficiarylistModalVolu> list;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            this.context = activity;
            this.list = ricecardlist;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_recycle_hh_land, viewGroup, false);
            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, int i) {
            // The record is final so the click listener below can hand its fields to the details
            // screen.
            final BeneficiarylistModalVolu ss = list.get(i);
            myholder.nametxt.setText(ss.getName());
            myholder.idtxt.setText(ss.getAadhaar());
            // The AADHARNO text is shown through Utility's CustomPasswordTransformationMethod; the
            // model keeps the full value that search matches against.
            myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extra keys repeat the server's field names, and each value comes from
                    // the getter that was filled from that field when the list was parsed.
                    Intent inten = new Intent(HHLand_list.this, HHLand_Details.class);
                    inten.putExtra("PATTADAR_NAME", ss.getName());
                    inten.putExtra("PATTADAR_FATHER_NAME", ss.getPATTADAR_FATHER_NAME());
                    inten.putExtra("sec_code", ss.getSec_id());
                    inten.putExtra("wid", ss.getHHID());
                    inten.putExtra("survey_no", ss.getGender());
                    inten.putExtra("TOTAL_EXTENT", ss.getTOTAL_EXTENT());
                    inten.putExtra("LAND_NATURE", ss.getLAND_NATURE());
                    inten.putExtra("LAND_CLASSIFICATION", ss.getPay_status());
                    inten.putExtra("AADHARNO", ss.getAadhaar());
                    inten.putExtra("MOBILENUMBER", ss.getMOBILENUMBER());
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // finish() takes this list off the back stack, so the loaded records and the
                    // search text are gone when the details screen closes.
                    finish();
                    Log.e("aadhaar", "aadhaar-->" + ss.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int i) {
            // Row ids are simply positions.
            return i;
        }

        @Override
        public int getItemViewType(int i) {
            // Returning the position makes every row its own view type, so RecyclerView never
            // reuses a row's views at another position and inflates a fresh row for each one.
            return i;
        }
    }

    /**
     * Looks up the row's views once per inflated row so that binding does not search the view tree
     * again.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        LinearLayout totallayout;
        TextView nametxt, idtxt, purpose_land_txt, land_extend_txt;
        CardView layout;

        public Myholder(View itemView) {
            super(itemView);

            nametxt = itemView.findViewById(R.id.nametxt);
            idtxt = itemView.findViewById(R.id.idtxt);
            purpose_land_txt = itemView.findViewById(R.id.purpose_land_txt);
            land_extend_txt = itemView.findViewById(R.id.land_extend_txt);
            layout = itemView.findViewById(R.id.layout);
            totallayout = itemView.findViewById(R.id.totallayout);

        }
    }
}
