/*
 * Lets a volunteer pick a secretariat code and a cluster ID, fetch the matching acknowledgement
 * beneficiaries from the server, filter them by name and open one in a details screen. onCreate
 * reads the saved volunteer details and, when they exist, loads the secretariat codes. Choosing a
 * code clears the cluster field and loads that code's clusters, and choosing a cluster stores
 * clusterId. The submit card then checks both fields and requests the beneficiary list. All three
 * requests are POSTs through one lazily created Volley queue, and they fill shared lists that the
 * popups and the RecyclerView read.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Acknowledgement;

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
import com.android.volley.RequestQueue;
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
 * Acts as its own click listener for the two selection fields and the submit card, and onClick
 * tells them apart by view ID.
 */
public class MKBAckListActivity extends AppCompatActivity implements View.OnClickListener {
    Utility utility;
    Textview versiontxt;
    PackageInfo pInfo = null;
    RecyclerView ricecard_rec_view;

    EditText clusterspinredtxt,seccodespinredtxt;
    /**
     * Secretariat entries parsed from the server. vilseclist holds the same IDs as plain strings
     * because the popup adapter takes a string list.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<VillSecModal>();
    /**
     * Cluster entries for the current secretariat code. clusterlist mirrors their IDs as strings
     * for the cluster popup.
     */
    ArrayList<ClusterModal> clustermodal = new ArrayList<ClusterModal>();

    ArrayList<String> vilseclist = new ArrayList<String>();
    ArrayList<String> clusterlist = new ArrayList<String>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<JsonModal>();
    SharedPreferenceManager pref;
    Toolbar toolbar;
    Textview subtitle;
    String dis_id,mnd_id;
    LinearLayout Recycleviewlayout;
    String EntryUser;
    CardView submitlayout;
    LinearLayout searchlayout;
    SearchView searchView;
    HashMap<String, String> map;
    /**
     * Full result of the last successful beneficiary fetch. The search listener only reads this
     * list, so clearing the search can always restore it.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;
    /**
     * Scratch list that is emptied and refilled on every search query of two or more characters.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;

    /**
     * A new adapter instance is created each time the shown list changes, rather than one adapter
     * being updated in place.
     */
    private beneficiarylist adapter;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue volleyQueue;
    JSONArray serverJsonArray = new JSONArray();
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;
    DatabaseHandler db;
    /**
     * sec_code starts as the volunteer's saved secretariat code and is replaced whenever a code is
     * picked from the popup. clusterId is set only by the cluster popup. Both values go into the
     * beneficiary request and the details intent.
     */
    String clusterId,sec_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkb_students_list);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle=toolbar.findViewById(R.id.subtitle);
        versiontxt=toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        // The "activity" extra is shown here and later forwarded to the details screen.
        subtitle.setText("Acknowledgement List [ "+getIntent().getExtras().getString("activity")+" ] ");

        ricecard_rec_view = (RecyclerView) findViewById(R.id.ricecard_rec_view);

        searchlayout=findViewById(R.id.searchlayout);
        Recycleviewlayout=findViewById(R.id.Recycleviewlayout);
        submitlayout=findViewById(R.id.submitlayout);
        searchView=findViewById(R.id.searchView);
        clusterspinredtxt=findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt=findViewById(R.id.seccodespinredtxt);

        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();
        utility = new Utility();
        db=new DatabaseHandler(MKBAckListActivity.this);

        pref=new SharedPreferenceManager(MKBAckListActivity.this);
        // When no volunteer details are saved, map is null, no secretariat fetch runs and the
        // secretariat popup has nothing to offer.
        map = pref.getvolunteerdetails();

        if(map !=null){
            dis_id=map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            // EntryUser is sent to the server in encrypted form by getSeccodeData.
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");

            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+dis_id);
            // The request runs asynchronously, so the rest of onCreate finishes before the codes
            // arrive.
            getSeccodeData();
        }
        if (Build.VERSION.SDK_INT > 9) {
            // permitAll lifts every thread-policy check on the main thread for API levels above 9.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        String version = null;
        try {
            // If the package lookup fails, version stays null and the label reads "Ver - null".
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Queries of one character or none show the full list. For example, typing "ra"
                // keeps every row whose lowercased, trimmed name contains "ra", such as "Ramu".
                if(newText.length()>1){
                    search_modalarraylist.clear();
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (final BeneficiarylistModalVolu mWordValue : beneficiarylistmodellist) {
                        if (mWordValue.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(mWordValue);
                        }
                    }
                    // Both branches install an adapter over the filtered list, so a query with no
                    // matches shows an empty list rather than the previous rows.
                    if(search_modalarraylist.size()>0){
                        adapter = new beneficiarylist(MKBAckListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(MKBAckListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(MKBAckListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                }else{
                    // Restores the full list after the query is shortened, but only if a fetch has
                    // already filled it.
                    if(beneficiarylistmodellist.size()>0){
                        adapter = new beneficiarylist(MKBAckListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(MKBAckListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves SearchView's own handling of the query in place.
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
        // The check runs on every resume, including the return from the location settings screen
        // that its dialog opens.
        checkGPSStatus();
    }

    @Override
    protected void onDestroy() {
        // The queue is stopped and dropped so that a later getRequestQueue call would build a
        // fresh one.
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    /**
     * All three fetches share this single queue, which is created on the first request.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(MKBAckListActivity.this);
        }
        return volleyQueue;
    }

    /**
     * Posts the key and the encrypted volunteer ID, then fills villmodal and vilseclist with the
     * returned sec_id values for the secretariat popup.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;

        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // The Base64.DEFAULT output includes line breaks, and they are sent inside the JSON
            // value as they are.
            jsonObject.put("Wea_Uida", encrypt( EntryUser,ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is shown before the connectivity check, which is why the offline branch below
        // has to hide it again.
        utility.ShowProgressDialog(MKBAckListActivity.this);
        Log.e("url","url-->"+url);

        if (utility.isInternetConnection(MKBAckListActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject, new com.android.volley.Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        // The status is compared ignoring case, so "true" and "TRUE" both count as
                        // success.
                        String aa = obj.getString("status");

                        if (aa.equalsIgnoreCase("true")) {
                            // Both lists are cleared before filling, so a repeated call replaces
                            // the codes instead of appending duplicates.
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa","aa--> "+aa);
                            String Data = obj.getString("Data");
                            // getString returns Data as text whether the server sends an array or
                            // a string that holds one. Parsing that text yields the array in
                            // either case.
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
                            // On a failed status, the list is hidden, the submit card is shown and
                            // the server's Msg is displayed.
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);

                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(MKBAckListActivity.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    Log.e("error", "error--->" + error.toString());
                    // Volley error classes appear by name in toString, so a NoConnectionError is
                    // matched by its class name. Any unmatched type falls to the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(MKBAckListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(MKBAckListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(MKBAckListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MKBAckListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // 3 × 60 × 1000 = 180000 ms per attempt, with Volley's default retry count and backoff
            // multiplier.
            int socketTimeout = 3 * 60 * 1000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue","requestQueue--> "+requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Posts the current sec_code and fills clustermodal and clusterlist with the returned
     * clusterid values for the cluster popup.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;

        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // sec_code has just been set by the secretariat popup, which is the only shown caller.
            jsonObject.put("SecCode", sec_code);
            url = ConfigUrl.GetClusterMKB_ack;
        } catch (Exception e) {
            e.printStackTrace();
        }

        utility.ShowProgressDialog(MKBAckListActivity.this);
        Log.e("url","url-->"+url);

        if (utility.isInternetConnection(MKBAckListActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject, new com.android.volley.Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");

                        if (aa.equalsIgnoreCase("true")) {
                            clustermodal.clear();
                            clusterlist.clear();
                            Log.e("aa","aa--> "+aa);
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
                            // On failure only clusterlist is cleared. That is the list the popup
                            // reads, so clusters of a previously chosen code are no longer
                            // offered.
                            clusterlist.clear();
                            submitlayout.setVisibility(View.VISIBLE);

                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(MKBAckListActivity.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(MKBAckListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(MKBAckListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(MKBAckListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MKBAckListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 3 * 60 * 1000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue","requestQueue--> "+requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    private void loadClusterData() {
        // Reads the cached cluster JSON from the local database. A null result leaves both lists
        // untouched.
        String data = db.getCLUSTER_LIST_JsonData();
        if (data != null) {

            clustermodal.clear();
            clusterlist.clear();

            try {
                JSONArray array = new JSONArray(data.toString());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);
                    // Keeps only the clusters of the current code. With sec_code "S1", an entry
                    // whose sec_code is "S2" is skipped. A missing key throws and ends the loop,
                    // and the rows added so far are kept.
                    if(jsonobject.getString("sec_code".trim()).equals(sec_code)) {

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

    private void loadSecCodeData() {
        // Rebuilds vilseclist from the cached secretariat JSON. Of the two secretariat lists, only
        // this one is refilled here.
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
     * Opens a popup under the tapped field that lists vilseclist. The callback receives the chosen
     * item's text, which becomes the field's value.
     */
    private void showVillSecList(View view, EditText editText) {

        final ListPopupWindow listPopupWindow = new ListPopupWindow(MKBAckListActivity.this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(MKBAckListActivity.this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {

                Log.e("meas", "meas--->" + position);

                editText.setText(position);
                // The chosen text is read back trimmed and becomes the secretariat code for the
                // cluster and beneficiary requests.
                sec_code = editText.getText().toString().trim();
                // The old cluster no longer applies, so its field is cleared and the result list
                // is hidden until a new search is submitted.
                clusterspinredtxt.setText("");
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                // Loads the clusters of the newly chosen code before the popup closes.
                getClusterData();
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();

    }

    /**
     * Shows clusterlist in a popup under the tapped field. Picking an item only records it and
     * makes no request.
     */
    private void showClusterList(View view, EditText editText) {

        final ListPopupWindow listPopupWindow = new ListPopupWindow(MKBAckListActivity.this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(MKBAckListActivity.this, clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {

                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                // clusterId is taken from the field after setText, so it holds the picked text
                // trimmed.
                clusterId = editText.getText().toString().trim();

                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Shows a dialog that leads to the location settings when neither the GPS nor the network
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
            // An exception from the provider query is swallowed and leaves the flag false, so it
            // counts as disabled.
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // ask the user to enable location when no provider is enabled
        if (!gps_enabled && !network_enabled) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent myIntent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                    paramDialogInterface.dismiss();
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    /**
     * Binds beneficiary rows to the jagananna_list_recycle layout and opens the details screen
     * when a row is tapped.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {

        private ArrayList<BeneficiarylistModalVolu> list;

        Context context;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            context = activity;
            // Keeps the caller's list itself rather than a copy, so the rows reflect later changes
            // to that list when the adapter is notified.
            list = ricecardlist;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            final View myview = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.jagananna_list_recycle, viewGroup, false);

            return new Myholder(myview);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, final int i) {
            final BeneficiarylistModalVolu ss = list.get(i);

            myholder.idtxt.setText(ss.getAadhaar());
            myholder.nametxt.setText(ss.getName());

            // The ID text is shown through Utility's custom password transformation, so it appears
            // masked.
            myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());

            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends every stored field under the server's original key names. This mirrors
                    // the setter mapping in getBeneficiaryData, so the two must change together.
                    Intent inten = new Intent(MKBAckListActivity.this, MKBAckDetailsActivity.class);
                    inten.putExtra("UIDA", ss.getAadhaar());
                    inten.putExtra("Member_NAME", ss.getName());
                    inten.putExtra("father", ss.getScheme_name());
                    inten.putExtra("boat_number", ss.getId());
                    inten.putExtra("mobile_no", ss.getElectricityMeterNumber());
                    inten.putExtra("caste", ss.getGender());
                    inten.putExtra("bank", ss.getBankName());
                    inten.putExtra("account", ss.getAccountNumber());
                    inten.putExtra("paystatus",ss.getPay_status());
                    inten.putExtra("reason",ss.getReject_Reason());
                    inten.putExtra("amount",ss.getAmount());

                    // clusterId and sec_code are read from the activity at tap time, so they
                    // reflect the current selection.
                    inten.putExtra("clusterid",clusterId);
                    inten.putExtra("schemename","Matsyakara Bharosa");
                    inten.putExtra("secid",sec_code);
                    // Forwards the extras this screen was started with, so the details screen
                    // receives the same "activity" and "search" values.
                    inten.putExtra("activity",getIntent().getExtras().getString("activity"));
                    inten.putExtra("search",getIntent().getExtras().getString("search"));



                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // Finishing removes this list from the back stack once the details screen
                    // starts.
                    finish();

                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the stable ID.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so RecyclerView reuses a holder only for the
            // same position.
            return position;
        }
    }

    /**
     * Looks up the row views once per holder so that binding does not repeat findViewById.
     */
    private class Myholder extends RecyclerView.ViewHolder {

        TextView idtxt, nametxt,numbertxt,paymentstatustxt,namtxt,banknumberupdatetxt,digitalacktxt;
        CardView layout;
        LinearLayout bankupdationlayout,digitallayout,totallayout;

        public Myholder(View itemView) {
            super(itemView);

            idtxt = itemView.findViewById(R.id.idtxt);
            nametxt = itemView.findViewById(R.id.nametxt);
            numbertxt = itemView.findViewById(R.id.numbertxt);
            namtxt = itemView.findViewById(R.id.namtxt);
            layout = itemView.findViewById(R.id.layout);
            paymentstatustxt = itemView.findViewById(R.id.paymentstatustxt);
            digitalacktxt = itemView.findViewById(R.id.digitalacktxt);
            banknumberupdatetxt = itemView.findViewById(R.id.banknumberupdatetxt);
            bankupdationlayout = itemView.findViewById(R.id.bankupdationlayout);
            digitallayout = itemView.findViewById(R.id.digitallayout);
            totallayout = itemView.findViewById(R.id.totallayout);


        }
    }

    /**
     * Posts the chosen secretariat and cluster, then shows the returned beneficiaries and the
     * search box, or resets the cluster choice when the server reports failure.
     */
    public void getBeneficiaryData() {
        // Any progress dialog still showing is hidden first, so a new one is not layered over it.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(MKBAckListActivity.this);

        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetMKBAck_Details;

        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // Both values come from the fields that selectionvalidation has just checked are
            // non-empty.
            jsonObject.put("sec_id",sec_code);
            jsonObject.put("cluster_id", clusterId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("url", "url-->" + url);

        if (utility.isInternetConnection(MKBAckListActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject, new com.android.volley.Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                    try {

                        utility.HideProgressDialog();
                        String s = response.toString();
                        JSONObject obj = new JSONObject(s);

                        String status = obj.getString("status");

                        if (status.equalsIgnoreCase("true")) {
                            // On success the search box and list are shown and the submit card is
                            // hidden until a selection changes again.
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);

                            // The full list is cleared before parsing, so each fetch replaces the
                            // earlier rows.
                            beneficiarylistmodellist.clear();

                            String Data = obj.getString("Data");
                            String s1 = Data.toString();

                            JSONArray js = new JSONArray(s1);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);

                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();

                                // Model setters are reused for fields with other meanings. For
                                // example, setGender stores caste, setElectricityMeterNumber
                                // stores the mobile number, setId stores the boat number and
                                // setScheme_name stores the father's name.
                                ss.setAadhaar(object.getString("UIDA"));
                                ss.setName(object.getString("Member_NAME"));
                                ss.setGender(object.getString("caste"));
                                ss.setElectricityMeterNumber(object.getString("mobile_no"));
                                ss.setId(object.getString("boat_number"));
                                ss.setScheme_name(object.getString("father"));
                                ss.setPay_status(object.getString("dbt_success"));
                                ss.setAccountNumber(object.getString("dbt_acc"));
                                ss.setBankName(object.getString("dbt_bank"));
                                // Every row gets the same amount string, "10000", whatever the
                                // server sends.
                                ss.setAmount("10000");
                                // Every key is read with getString, so a row that lacks any of
                                // them throws. The catch below then shows the exception text.
                                ss.setReject_Reason(object.getString("dbt_success_reason"));
                                beneficiarylistmodellist.add(ss);

                            }
                            // The adapter is rebuilt only when at least one row was read.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(MKBAckListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(MKBAckListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);

                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // On a failed status the cluster field is cleared, so submitting again
                            // requires a new cluster choice.
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            clusterspinredtxt.setText("");

                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>"+Msg);
                            utility.showErrorAlert(MKBAckListActivity.this,Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        // The parse error's own text is shown to the user in an alert.
                        utility.showErrorAlert(MKBAckListActivity.this, e.toString());
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");

                        e.printStackTrace();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(MKBAckListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(MKBAckListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(MKBAckListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MKBAckListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = getRequestQueue();
            // 30 × 60 × 1000 = 1800000 ms, or 30 minutes per attempt, which is ten times the
            // timeout of the two lookup requests.
            int socketTimeout = 30 * 60 * 1000;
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
        switch (v.getId()) {

            case R.id.clusterspinredtxt:
                // Opening the cluster popup hides the current results and shows the submit card
                // for the next search.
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
            default:
                break;
        }

    }

    private void selectionvalidation() {
        // Both fields must be non-empty after trimming. When both are empty, only the secretariat
        // message is shown, because that check comes first.
        if(!seccodespinredtxt.getText().toString().trim().isEmpty() && !clusterspinredtxt.getText().toString().trim().isEmpty()){
            getBeneficiaryData();
        }else{
            if(seccodespinredtxt.getText().toString().trim().isEmpty()){
                utility.showErrorAlert(MKBAckListActivity.this,"Select Secretariat Code");
            }else {
                if(clusterspinredtxt.getText().toString().trim().isEmpty()){
                    utility.showErrorAlert(MKBAckListActivity.this,"Select Cluster ID");
                }
            }
        }
    }

    /**
     * Fits the key into exactly 16 bytes. A 5-byte key is followed by 11 zero bytes, and a 20-byte
     * key is cut to its first 16 bytes.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        // Math.min keeps the copy within both arrays whichever one is longer.
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text and key with ConfigUrl's character encoding, encrypts the text and returns
     * the cipher bytes as Base64 text.
     */
    public String encrypt(String plainText,String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // The same 16 key bytes are passed as both the key and the IV.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Runs a single-shot encryption with the transformation and algorithm named in ConfigUrl,
     * using the given key and IV.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec keyS = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);

        IvParameterSpec ivParams = new IvParameterSpec(iv);
        // The cipher is initialised for encryption before doFinal, which would otherwise throw
        // IllegalStateException.
        cipher.init(Cipher.ENCRYPT_MODE, keyS, ivParams);

        return cipher.doFinal(plainText);
    }

    @Override
    public void onBackPressed() {
        // Back always opens the home screen explicitly and finishes this one, rather than
        // returning to whatever screen launched it.
        Intent intent = new Intent(MKBAckListActivity.this, HomeMKBAckActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();

        super.onBackPressed();
    }
}
