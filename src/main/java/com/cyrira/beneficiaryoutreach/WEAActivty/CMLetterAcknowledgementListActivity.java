/*
 * Lets a logged-in user pick a secretariat code and then a cluster, fetch the member list for that
 * pair, and open a data-saving screen for one member. onCreate reads the stored volunteer details
 * and, when they exist, calls getSeccodeData, which fills the secretariat popup list. Picking a
 * code calls getClusterData to fill the cluster popup. Picking a cluster sets clusterId, and the
 * submit card then runs selectionvalidation and getBeneficiaryData, which fills
 * beneficiarylistmodellist and binds the adapter. The search box filters that list by name. All
 * three POST requests share one lazily created Volley queue, which onDestroy stops.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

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
import android.widget.ListView;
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
import com.cyrira.beneficiaryoutreach.ModalClass.VillSecModal;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.Utility.ListPopupWindowAdapter;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.VolunteerActivity.BeneficiarylistModalVolu;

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
 * Handles clicks on the two picker fields and the submit card through one onClick switch, so each
 * of those views registers this activity as its listener.
 */
public class CMLetterAcknowledgementListActivity extends AppCompatActivity
        implements View.OnClickListener {

    RecyclerView ricecard_rec_view;
    /**
     * Rebuilt and reattached every time the shown list switches between the full results and the
     * search matches, instead of swapping data inside one adapter.
     */
    private beneficiarylist adapter;
    LinearLayout searchlayout,Recycleviewlayout;
    /**
     * beneficiarylistmodellist holds every member from the last successful getBeneficiaryData
     * response; the search filter reads it but never changes it.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist, attendancemodalarraylist;
    SearchView searchView;
    /**
     * Refilled on each search of two or more characters; an adapter built on it shows whatever
     * this list holds at the next notify.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    EditText clusterspinredtxt,seccodespinredtxt;
    /**
     * sec_code starts as the stored secretariat code and is overwritten by the popup choice;
     * getClusterData and getBeneficiaryData send its current value.
     */
    String EntryUser, dis_id, mnd_id, sec_code;
    Utility utility;
    SharedPreferenceManager pref;
    CardView submitlayout;
    HashMap<String, String> map;
    Textview versiontxt,subtitle;
    PackageInfo pInfo = null;
    Toolbar toolbar;
    /**
     * villmodal and vilseclist are filled side by side from the same response, and only vilseclist
     * (plain id strings) feeds the secretariat popup.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<VillSecModal>();
    /**
     * clustermodal and clusterlist are filled together in getClusterData; clusterlist is what the
     * cluster popup shows.
     */
    ArrayList<ClusterModal> clustermodal = new ArrayList<ClusterModal>();
    ArrayList<String> vilseclist = new ArrayList<String>();
    ArrayList<String> clusterlist = new ArrayList<String>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<JsonModal>();
    /**
     * Set only when a cluster is chosen in the popup, so it is null until then; it is sent as
     * "Cluster" and forwarded to the next screen.
     */
    String clusterId;
    JSONArray serverJsonArray = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflates the shared list layout, then wires the toolbar, the two picker fields, the
        // submit card, the result list and the search box.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiarylist);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        // Expects the launching intent to carry an "activity" extra; the same value is forwarded
        // to the data-saving screen when a row is tapped.
        subtitle.setText("CM Letter Acknowledgement List [ "+getIntent().getExtras().getString("activity")+" ] ");
        ricecard_rec_view = (RecyclerView) findViewById(R.id.ricecard_rec_view);
        searchlayout = (LinearLayout) findViewById(R.id.searchlayout);
        Recycleviewlayout = (LinearLayout) findViewById(R.id.Recycleviewlayout);
        submitlayout = findViewById(R.id.submitlayout);
        searchView = (SearchView) findViewById(R.id.searchView);
        clusterspinredtxt = (EditText) findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = (EditText) findViewById(R.id.seccodespinredtxt);

        beneficiarylistmodellist = new  ArrayList<BeneficiarylistModalVolu>();
        search_modalarraylist = new  ArrayList<BeneficiarylistModalVolu>();
        utility = new Utility();
        pref = new SharedPreferenceManager(this);
        // When no volunteer details are stored, map is null, no secretariat request is made, and
        // the secretariat popup stays empty.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            // getSeccodeData needs EntryUser set first, because it encrypts that id into the
            // request body.
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            getSeccodeData();
        }
        if (Build.VERSION.SDK_INT > 9) {
            // A permit-all thread policy turns off StrictMode detection on the main thread for
            // this process from here on.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // If the package lookup fails, version stays null and the toolbar shows "Ver - null".
        String version = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering starts at two characters; an empty query or a single character
                // restores the full list when there is one.
                if(newText.length()>1){
                    search_modalarraylist.clear();
                    // Matching is a case-insensitive substring test on the trimmed query; for
                    // example "ra" matches both "Ravi" and "Sara".
                    String filterPattern = newText.toString().toLowerCase().trim();

                    for(final BeneficiarylistModalVolu item : beneficiarylistmodellist){
                        if (item.getName().toLowerCase().trim().contains(filterPattern.trim())){
                            search_modalarraylist.add(item);

                        }
                    }
                    if(search_modalarraylist.size()>0){
                        adapter = new beneficiarylist(CMLetterAcknowledgementListActivity.this, search_modalarraylist   );
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(CMLetterAcknowledgementListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }else{

                    if(beneficiarylistmodellist.size()>0){
                        adapter = new beneficiarylist(CMLetterAcknowledgementListActivity.this, beneficiarylistmodellist );
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(CMLetterAcknowledgementListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the SearchView to run its default handling as well.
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
        // Runs on every resume, so the location check repeats when the user returns from the
        // settings screen the dialog opens.
        checkGPSStatus();
    }

    private RequestQueue volleyQueue;

    /**
     * Creates the queue on first use and reuses it for every later request from this activity.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(CMLetterAcknowledgementListActivity.this);
        }
        return volleyQueue;
    }

    @Override
    protected void onDestroy() {
        // Stops pending work and drops the queue; a call to getRequestQueue after this would build
        // a new one.
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    public void getSeccodeData() {

        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // The user id is encrypted with encrypt(String, String), which Base64-encodes the
            // cipher output; if that throws, the catch below skips the url assignment.
            jsonObject.put("Wea_Uida", encrypt(EntryUser,ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is shown before the connectivity check, which is why the no-network branch
        // must hide it again.
        utility.ShowProgressDialog(CMLetterAcknowledgementListActivity.this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(CMLetterAcknowledgementListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(response.toString());

                                String aa = obj.getString("status");
                                // status is compared as text, so "true" or "TRUE" both count as
                                // success; the lists are cleared only here, so a failed call keeps
                                // the codes from before.
                                if (aa.equalsIgnoreCase("true")) {
                                    villmodal.clear();
                                    vilseclist.clear();
                                    Log.e("aa", "aa--> " + aa);

                                    // Data is read as a string and parsed again, which works
                                    // whether the server sends a JSON array or a string that holds
                                    // one.
                                    String Data = obj.getString("Data");
                                    JSONArray js = new JSONArray(Data.toString());
                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject jsonobject = js.getJSONObject(i);

                                        // Trimming the literal key changes nothing; each element
                                        // must have a "sec_id" field or the whole parse falls into
                                        // the JSONException branch.
                                        String id = jsonobject.getString("sec_id".trim());

                                        VillSecModal model = new VillSecModal();
                                        model.setId(id);

                                        villmodal.add(model);
                                        vilseclist.add(id);
                                    }

                                } else {
                                    // On failure the submit card is shown, old results are hidden,
                                    // and the server's "Msg" text is shown as an alert.
                                    submitlayout.setVisibility(View.VISIBLE);
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(CMLetterAcknowledgementListActivity.this, msg);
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
                            // The error type is found by substring in error.toString(), which
                            // starts with the Volley error class name; a timeout therefore hits
                            // the TimeoutError branch.
                            if (error.toString().contains("NoConnectionError")) {
                                Toast.makeText(CMLetterAcknowledgementListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(CMLetterAcknowledgementListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(CMLetterAcknowledgementListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(CMLetterAcknowledgementListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

            RequestQueue requestQueue = getRequestQueue();
            // Each attempt waits up to 180000 ms, with Volley's default retry count and backoff
            // multiplier applied on top.
            int socketTimeout = 180000;//180 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }
    /**
     * Needs sec_code to hold the chosen secretariat; it is sent as is, not encrypted, with a
     * different key than getSeccodeData uses.
     */
    public void getClusterData() {

        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            url = ConfigUrl.GetCluster_JVD;
        } catch (Exception e) {
            e.printStackTrace();
        }

        utility.ShowProgressDialog(CMLetterAcknowledgementListActivity.this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(CMLetterAcknowledgementListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(response.toString());

                                String aa = obj.getString("status");
                                // Success replaces both cluster lists with the "CLUSTER_ID" values
                                // from Data, in server order.
                                if (aa.equalsIgnoreCase("true")) {
                                    clustermodal.clear();
                                    clusterlist.clear();
                                    Log.e("aa", "aa--> " + aa);

                                    String Data = obj.getString("Data");
                                    JSONArray js = new JSONArray(Data.toString());
                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject jsonobject = js.getJSONObject(i);

                                        String id = jsonobject.getString("CLUSTER_ID".trim());

                                        ClusterModal model = new ClusterModal();
                                        model.setId(id);

                                        clustermodal.add(model);
                                        clusterlist.add(id);
                                    }

                                } else {
                                    // Unlike the secretariat failure path, this clears
                                    // clusterlist, so after a failed call the cluster popup opens
                                    // empty.
                                    clusterlist.clear();
                                    submitlayout.setVisibility(View.VISIBLE);
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(CMLetterAcknowledgementListActivity.this, msg);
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
                                Toast.makeText(CMLetterAcknowledgementListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(CMLetterAcknowledgementListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(CMLetterAcknowledgementListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(CMLetterAcknowledgementListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;//180 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    //Search list Show pop up window method
    private void showVillSecList(final View view, final EditText editText) {
        // Shows vilseclist anchored under the tapped field; an empty list gives a popup with
        // nothing to choose.
        final ListPopupWindow listPopupWindow = new ListPopupWindow(CMLetterAcknowledgementListActivity.this);
        listPopupWindow.setWidth(ListView.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                // Choosing a code clears the cluster field and hides old results, so
                // selectionvalidation blocks submit until a cluster for the new code is chosen.
                sec_code = editText.getText().toString().trim();
                clusterspinredtxt.setText("");
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                // Loads the clusters for the newly chosen code; the cluster popup shows the
                // previous list until this response arrives.
                getClusterData();
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }
    /**
     * Same popup pattern as showVillSecList, but over clusterlist; choosing only sets the field
     * and clusterId and starts no request.
     */
    private void showClusterList(final View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(CMLetterAcknowledgementListActivity.this);
        listPopupWindow.setWidth(ListView.LayoutParams.WRAP_CONTENT);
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
     * Shows a blocking dialog only when both the GPS and network location providers are off.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;

        if (locationManager == null)
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // A provider that throws while being checked counts as disabled, because its flag stays
        // false.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            // The only button opens the system location settings; onResume checks again after the
            // user returns.
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);

                    dialog.dismiss();
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }
    public void getBeneficiaryData() {
        // Hides any dialog still open from an earlier call before opening a new one, so only one
        // dialog is shown at a time.
        if(utility.isShowing()){
            utility.HideProgressDialog();
        }

        utility.ShowProgressDialog(CMLetterAcknowledgementListActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetMemListCluster_Ack_JVD_CM;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            // Sends the values held in sec_code and clusterId, not the field text; both are set
            // when items are picked in the popups.
            jsonObject.put("Cluster", clusterId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(CMLetterAcknowledgementListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, url, jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                utility.HideProgressDialog();
                                String s = response.toString();
                                JSONObject obj = new JSONObject(s);
                                String aa = obj.getString("status");
                                if (aa.equalsIgnoreCase("true")) {

                                    // On success the pickers' submit card and the search layout
                                    // are hidden and the result list is shown.
                                    searchlayout.setVisibility(View.GONE);
                                    submitlayout.setVisibility(View.GONE);
                                    Recycleviewlayout.setVisibility(View.VISIBLE);
                                    beneficiarylistmodellist.clear();
                                    String Data = obj.getString("Data");
                                    String s1 = Data.toString();
                                    JSONArray js = new JSONArray(s1);
                                    // Each element must have "Member_NAME", "UIDA" and
                                    // "Scheme_Name"; a missing field sends the whole parse into
                                    // the catch, which shows the exception text.
                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject object = (JSONObject) js.get(i);
                                        BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                        ss.setName(object.getString("Member_NAME"));
                                        ss.setAadhaar(object.getString("UIDA"));
                                        ss.setScheme_name(object.getString("Scheme_Name"));
                                        beneficiarylistmodellist.add(ss);
                                    }
                                    // With zero members the adapter is not rebuilt, so the list
                                    // view keeps whatever adapter it had.
                                    if(beneficiarylistmodellist.size()>0) {
                                        adapter = new beneficiarylist(CMLetterAcknowledgementListActivity.this, beneficiarylistmodellist);
                                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(CMLetterAcknowledgementListActivity.this));
                                        ricecard_rec_view.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();

                                    }


                                } else {
                                    // On a false status the cluster field is cleared, so
                                    // submitting again requires a new cluster choice.
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    searchlayout.setVisibility(View.GONE);
                                    submitlayout.setVisibility(View.VISIBLE);
                                    clusterspinredtxt.setText("");
                                    String   Msg = obj.getString("Msg");
                                    Log.e("Msg","Msg---->>"+Msg);
                                    utility.showErrorAlert(CMLetterAcknowledgementListActivity.this,Msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> prog");
                                }
                            } catch (JSONException e) {
                                utility.showErrorAlert(CMLetterAcknowledgementListActivity.this,e.toString());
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
                                Toast.makeText(CMLetterAcknowledgementListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(CMLetterAcknowledgementListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(CMLetterAcknowledgementListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(CMLetterAcknowledgementListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

            RequestQueue requestQueue = getRequestQueue();
            // This request allows 1800000 ms (1800 s) per attempt, ten times the limit used for
            // the code and cluster lookups.
            int socketTimeout = 1800000;//1800 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");

        }
    }

    @Override
    public void onClick(View view) {
        // Tapping the cluster field hides old results before opening the popup; tapping the submit
        // card only validates and then fetches.
        switch (view.getId()) {

            case R.id.clusterspinredtxt:
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                showClusterList(view, clusterspinredtxt);
                break;
            case R.id.seccodespinredtxt:
                showVillSecList(view, seccodespinredtxt);
                break;
            case R.id.submitlayout:
                selectionvalidation();
                break;
            default:
                break;
        }
    }
    /**
     * Checks the visible field text, not sec_code or clusterId; with both empty, the secretariat
     * message is the one shown, because it is checked first.
     */
    private void selectionvalidation() {
       if (!seccodespinredtxt.getText().toString().trim().isEmpty() && !clusterspinredtxt.getText().toString().trim().isEmpty()) {
            getBeneficiaryData();
        }  else if(seccodespinredtxt.getText().toString().trim().isEmpty()){
            utility.showErrorAlert(CMLetterAcknowledgementListActivity.this,"Select Secretariat Code");
        }  else if(clusterspinredtxt.getText().toString().trim().isEmpty()){
            utility.showErrorAlert(CMLetterAcknowledgementListActivity.this,"Select Cluster ID");
        }

    }

    /**
     * Builds a 16-byte array from the key's encoded bytes: a 10-byte key gives those 10 bytes plus
     * 6 zero bytes, and a 20-byte key keeps only its first 16.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {

        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }
    /**
     * The plain text and key are encoded with the same ConfigUrl charset; the same 16 key bytes
     * serve as both the key and the IV.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        final byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        final byte[] keyBytes = getKeyBytes(key);
        // Base64.DEFAULT wraps long output with line breaks, and that text is placed as is in the
        // request body.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }
    public byte[] encrypt(final byte[] plainText, final byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The transformation and key algorithm come from ConfigUrl; init throws
        // InvalidAlgorithmParameterException if the IV length does not fit that cipher.
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    @Override
    public void onBackPressed() {

        // Returns to the home screen with a slide animation and finishes this activity, so it is
        // not kept in the back stack.
        Intent intent = new Intent(CMLetterAcknowledgementListActivity.this, HomeJaganannaVidyaDeevenaWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();


    }


    /**
     * Keeps a reference to the list it is given rather than a copy, so changes to that list show
     * after a notify.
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

            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_recycle, viewGroup, false);
            return new Myholder(itemView);

        }

        @Override
        public void onBindViewHolder(Myholder myholder, int i) {
            // The UIDA value fills the row's id text under a fixed "Student Id" label, and the
            // member name goes under "Student Name".
            final BeneficiarylistModalVolu ss = list.get(i);
            myholder.idtxt.setText(ss.getAadhaar());
            myholder.nametxt.setText(ss.getName());
            myholder.numbertxt.setText("Student Id");
            myholder.namtxt.setText("Student Name");
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the member, scheme, cluster and secretariat along with the "activity"
                    // extra, then finishes this screen, so going back does not return to this
                    // list.
                    Intent inten = new Intent(CMLetterAcknowledgementListActivity.this, CMLetterAcknowledgementDataSavingActivity.class);
                    inten.putExtra("Householdid", ss.getAadhaar());
                    inten.putExtra("Householdname", ss.getName());
                    inten.putExtra("clusterid",clusterId);
                    inten.putExtra("schemename",ss.getScheme_name());
                    inten.putExtra("secid",sec_code);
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
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {

            // Returning the position makes each row its own view type, so RecyclerView does not
            // reuse a holder from one position for another.
            return position;
        }
    }

    /**
     * Caches the four text views and the clickable card from list_recycle, so binding does not
     * look them up again for each row.
     */
    private class Myholder extends RecyclerView.ViewHolder {

        TextView nametxt,idtxt,numbertxt,namtxt;
        CardView layout;

        public Myholder(View itemView) {
            super(itemView);
            idtxt = (TextView) itemView.findViewById(R.id.idtxt);
            nametxt = (TextView) itemView.findViewById(R.id.nametxt);
            numbertxt = (TextView) itemView.findViewById(R.id.numbertxt);
            namtxt = (TextView) itemView.findViewById(R.id.namtxt);
            layout = (CardView) itemView.findViewById(R.id.layout);
        }

    }
}
