/*
 * Lets the user pick a secretariat code and then a cluster id, fetches the student records for
 * that pair from a web service, and shows them in a list that can be searched by name. Tapping a
 * row opens a details screen. The flow runs as follows. onCreate reads the volunteer details and
 * calls getSeccodeData, which fills vilseclist. Picking a code in showVillSecList sets sec_code
 * and calls getClusterData, which fills clusterlist. Picking a cluster sets clusterId. The submit
 * card runs selectionvalidation and then getBeneficiaryData, which fills beneficiarylistmodellist
 * and binds a new beneficiarylist adapter. All three requests go through one lazily created Volley
 * queue, which onDestroy stops.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.EKYC;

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
 * Serves as the click listener for three views: the secretariat field, the cluster field and the
 * submit card. onClick routes between them by view id.
 */
public class AmmaVodiListActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    Textview subtitle,versiontxt;
    EditText seccodespinredtxt,clusterspinredtxt;
    /**
     * These are filled from the volunteer detail map in onCreate and stay null if that map is
     * null. EntryUser is sent in encrypted form by getSeccodeData. VerifyUser decides which
     * details activity a tapped row opens.
     */
    String EntryUser,mnd_id,dis_id,VerifyUser ;
    SharedPreferenceManager pref;
    LinearLayout Recycleviewlayout;
    DatabaseHandler db;
    LinearLayout searchlayout;
    CardView submitlayout;
    /**
     * Starts as the value from preferences and is replaced when the user picks an entry in
     * showVillSecList. It is sent as "secid" by getClusterData and getBeneficiaryData, and passed
     * on to the details screen.
     */
    String sec_code;
    /**
     * Stays null until a cluster is picked in showClusterList. selectionvalidation checks the text
     * of clusterspinredtxt, not this field.
     */
    String clusterId;
    PackageInfo pInfo = null;
    /**
     * A new adapter instance replaces this one on every list load and on every search change; the
     * existing one is never updated in place.
     */
    private beneficiarylist adapter;
    /**
     * Holds the full result of the last getBeneficiaryData call. The search listener filters it
     * without changing it, so clearing the search can restore it.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;
    /**
     * Rebuilt from scratch on every query change longer than one character.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;
    /**
     * villmodal and vilseclist are filled side by side with the same secretariat ids. Only
     * vilseclist feeds the picker popup.
     */
    ArrayList<VillSecModal> villmodal =new ArrayList<>();
    /**
     * clustermodal and clusterlist are filled side by side with cluster ids. Only clusterlist
     * feeds the picker popup.
     */
    ArrayList<ClusterModal> clustermodal =new ArrayList<>();
    ArrayList<String> vilseclist =new ArrayList<>();
    ArrayList<String> clusterlist =new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    JSONArray serverJsonArray = new JSONArray();

    SearchView searchView;
    RecyclerView ricecard_rec_view;
    Utility utility;
    HashMap<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_j_v_d_students_list);

        toolbar = (Toolbar)findViewById(R.id. toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);
        // The launching intent must carry extras with an "activity" string, because getExtras() is
        // dereferenced directly here. The same value is forwarded to the details screen when a row
        // is tapped.
        subtitle.setText("Student List [ " + getIntent().getExtras().getString("activity") + " ] ");

         ricecard_rec_view = (RecyclerView)findViewById(R.id.ricecard_rec_view);

        searchlayout = (LinearLayout)findViewById(R.id.searchlayout);
        Recycleviewlayout = (LinearLayout)findViewById(R.id.Recycleviewlayout);
        submitlayout = (CardView) findViewById(R.id.submitlayout);
        searchView = (SearchView)findViewById(R.id.searchView);

        clusterspinredtxt = (EditText)findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = (EditText)findViewById(R.id.seccodespinredtxt);

        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();

        utility =new Utility();
        db = new DatabaseHandler(this);
        pref = new SharedPreferenceManager(this);
        // When the map is null, none of the user fields are set and getSeccodeData is never
        // called, so the secretariat picker has no entries.
        map=pref.getvolunteerdetails();
        if (map != null) {
            dis_id =map.get("DISTRICT_CODE");
            mnd_id =map.get("MANDAL_NAME");
            EntryUser =map.get("VOLUNTEER_UIA");
            sec_code =map.get("SECRETARIAT_CODE");
            VerifyUser =map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->"+mnd_id + "--->" + dis_id);
                // This is the only call to getSeccodeData, so the secretariat list is fetched once
                // per creation of the activity.
                getSeccodeData();
        }

        //Disable StrictMode
        if (Build.VERSION.SDK_INT > 9)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // If the package lookup fails, version stays null and the toolbar shows "Ver - null".
        String version = null;
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);



        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false leaves submit handling to the SearchView; all filtering happens
                // in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filter the list by name once more than one character is typed
                if (s.length() > 1) {
                    search_modalarraylist.clear();
                    // Matching is a case-insensitive substring test on the trimmed name. For
                    // example, typing "Av" gives the pattern "av", which matches the name "RAVI"
                    // because "ravi" contains "av".
                    String filterPattern = s.toString().toLowerCase().trim();

                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {
                        if (item.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(item);
                        }
                    }
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(AmmaVodiListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(AmmaVodiListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        // When nothing matches, an adapter over the empty list clears the rows.
                        // The layout manager set by an earlier load is kept.
                        adapter = new beneficiarylist(AmmaVodiListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // With one character or fewer, the full list is shown again. If the full list
                    // is empty, the current adapter is left as it is.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(AmmaVodiListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(AmmaVodiListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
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
        checkGPSStatus();
    }

    /**
     * Shared by all three fetch methods so their requests go through one queue.
     */
    private RequestQueue volleyQueue;

    /**
     * Created on first use. Because onDestroy sets the field back to null, a later call would
     * build a fresh queue.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(AmmaVodiListActivity.this);
        }
        return volleyQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so requests still pending are not processed
        // after the activity is destroyed.
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Posts the configured key together with the encrypted EntryUser. On status "true" it rebuilds
     * villmodal and vilseclist from the "sec_id" of each element of "Data". On any other status it
     * shows the server's "Msg" in an error alert.
     */
    public void getSeccodeData() {
        JSONObject jsonObject =new JSONObject();
        String url=null;
        try {

            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);

            // The id is encrypted and Base64-encoded by encrypt(String, String). If that call or
            // put throws, the exception is caught below and url is never assigned, so it stays
            // null.
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));

            url = ConfigUrl.GetSecid_Wea_Amma;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // The progress dialog is shown before the connectivity check. The offline branch hides
            // it again.
            utility.ShowProgressDialog(AmmaVodiListActivity.this);
            Log.e("jsonObject", "jsonObject-->" + jsonObject);
            Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(AmmaVodiListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(response.toString());
                                // The status is compared without regard to case, and any value
                                // other than "true" takes the else branch. A missing "status" or
                                // "Data" key throws a JSONException, which the catch below handles
                                // by hiding the dialog.
                                String aa = obj.getString("status");
                                if (aa.equalsIgnoreCase("true")) {
                                    villmodal.clear();
                                    vilseclist.clear();
                                    Log.e("aa", "aa--> " + aa);

                                    String Data = obj.getString("Data");
                                    // Both lists were cleared just above, so a repeated successful
                                    // fetch replaces the old ids instead of appending duplicates.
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
                                    // On failure the submit card is shown and the list is hidden
                                    // before the server message appears.
                                    submitlayout.setVisibility(View.VISIBLE);
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(AmmaVodiListActivity.this,msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> prog");
                                }
                            } catch (JSONException e1) {
                                utility.HideProgressDialog();
                                Log.e("progcatch", "progcatch===> prog");
                                e1.printStackTrace();
                            }
                        }
                    },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            utility.HideProgressDialog();
                            Log.e("error", "error--->" + error.toString());

                            // The error type is found by a substring match on error.toString(),
                            // which includes the Volley error class name, for example
                            // "TimeoutError". Errors matching none of the names fall through to
                            // the generic message.
                            if (error.toString().contains("NoConnectionError")) {
                                Toast.makeText(AmmaVodiListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();

                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(AmmaVodiListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();

                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(AmmaVodiListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(AmmaVodiListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            RequestQueue requestQueue = getRequestQueue();
            // The timeout is 1000 × 180 = 180,000 ms, or three minutes. The retry count and
            // backoff multiplier are Volley's defaults.
            int socketTimeout = 1000 * 180;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            // With no connection, only the dialog is hidden and a log line is written; the user
            // sees no message.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Posts sec_code as "secid" and, on status "true", rebuilds clustermodal and clusterlist from
     * the "clusterid" of each element of "Data". It is called from the secretariat picker each
     * time a code is chosen.
     */
    public void getClusterData() {
        JSONObject jsonObject =new JSONObject();
        String url=null;
        try {

            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);

            // If sec_code is null here, org.json's put removes the key instead of storing a null,
            // so the request goes out without "secid".
            jsonObject.put("secid", sec_code);

            url = ConfigUrl.GetAVD23Cluster ;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        utility.ShowProgressDialog(AmmaVodiListActivity.this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(AmmaVodiListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject,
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
                                    // On failure both cluster lists are cleared, so ids left over
                                    // from the previously chosen secretariat cannot be picked.
                                    clustermodal.clear();
                                    clusterlist.clear();
                                    submitlayout.setVisibility(View.VISIBLE);
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(AmmaVodiListActivity.this,msg);
                                    utility.HideProgressDialog();
                                }
                            } catch (JSONException e1) {
                                utility.HideProgressDialog();
                                e1.printStackTrace();
                            }
                        }
                    },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            utility.HideProgressDialog();
                            Log.e("error", "error--->" + error.toString());

                            if (error.toString().contains("NoConnectionError")) {
                                Toast.makeText(AmmaVodiListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();

                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(AmmaVodiListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();

                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(AmmaVodiListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(AmmaVodiListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 1000 * 180;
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
     * Builds the cluster lists from JSON cached in the local database instead of the network. It
     * keeps only entries whose "sec_code" equals the current sec_code; for example, with sec_code
     * "X", an entry whose sec_code is "Y" is skipped.
     */
    private void loadClusterData() {

        String data = db.getCLUSTER_LIST_JsonData();
        // A null cache leaves both lists untouched. A parse error part way through leaves the
        // entries added so far.
        if (data != null) {
            try {
                JSONArray array = new JSONArray(data.toString());
                clustermodal.clear();
                clusterlist.clear();
                for (int i = 0; i < array.length(); i++) {

                    JSONObject jsonobject = array.getJSONObject(i);
                    if(jsonobject.getString("sec_code".trim()).equals(sec_code)){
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
     * Rebuilds vilseclist from the "sec_id" of each cached database row; villmodal is not changed.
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
     * Opens a popup of vilseclist anchored to the tapped field. Choosing an entry resets every
     * state that depends on the secretariat, then requests the clusters for the new code.
     */
    private void showVillSecList(View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(AmmaVodiListActivity.this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        final ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(AmmaVodiListActivity.this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                // The adapter callback passes the selected item text, despite the parameter being
                // named position.
                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                sec_code =  editText.getText().toString().trim();
                // Clearing the cluster text forces a new cluster choice, because
                // selectionvalidation checks that text before submitting.
                clusterspinredtxt.setText("");
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                // The cluster list is fetched again for the new sec_code. Until it returns, the
                // previous clusterlist is still what the cluster popup shows.
                getClusterData();
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }


    /**
     * Opens a popup of clusterlist. Choosing an entry only records clusterId and fills the field;
     * the data is fetched later, from the submit card.
     */
    private void showClusterList(View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(AmmaVodiListActivity.this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        final ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(AmmaVodiListActivity.this, clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                clusterId =  editText.getText().toString().trim();
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }



    /**
     * Shows a "GPS not enabled" dialog when neither the GPS nor the network location provider is
     * enabled. Its Ok button opens the system location settings.
     */
    private void checkGPSStatus() {

        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // locationManager was set to null just above, so this branch always runs and fetches the
        // system service.
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        }
        try {
            // An exception from isProviderEnabled is swallowed, and that provider is treated as
            // disabled because the flag keeps its false default.
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // Either provider being on is enough to skip the prompt.
        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(AmmaVodiListActivity.this);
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


    /**
     * Fetches the students for the selected sec_code and clusterId. On status "true" it rebuilds
     * beneficiarylistmodellist and shows the list and search bar; otherwise it returns the screen
     * to its submit state and shows the server message.
     */
    public void getBeneficiaryData() {
        // Any dialog still open from an earlier request is hidden first, so only one progress
        // dialog is shown at a time.
        if (utility.isShowing()){
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(AmmaVodiListActivity.this);
        JSONObject jsonObject =new JSONObject();
        String url=ConfigUrl.GetAVD23;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("secid", sec_code);
            // While clusterId is null, put removes the key, so the request carries no "cid".
            jsonObject.put("cid", clusterId);
        }catch (Exception e2){
            e2.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" +jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url,jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response", "response===> received");
                            try {
                                utility.HideProgressDialog();
                                String s = response.toString();
                                JSONObject obj = new JSONObject(s);
                                String status = obj.getString("status");
                                if (status.equalsIgnoreCase("true")) {
                                    // Success swaps the submit card for the search bar and the
                                    // list.
                                    searchlayout.setVisibility(View.VISIBLE);
                                    submitlayout.setVisibility(View.GONE);
                                    Recycleviewlayout.setVisibility(View.VISIBLE);
                                    beneficiarylistmodellist.clear();
                                    String Data = obj.getString("Data");
                                    String s1 = Data.toString();
                                    JSONArray js = new JSONArray(s1);
                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject object = (JSONObject) js.get(i);

                                        // Several model setters hold fields other than their names
                                        // suggest. Mother_Name goes into scheme_name, MOTHER_HHID
                                        // into coursename, Class into MOBILENUMBER, and
                                        // FATHER_OR_MOTHER into PATTADAR_FATHER_NAME. The adapter
                                        // and the details intent read them back through the same
                                        // getters, so any change here must keep both sides
                                        // matched.
                                        BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                        ss.setName(object.getString("STUDENT_NAME"));
                                        ss.setId(object.getString( "CHILDID"));
                                        ss.setStudent_Aadhaar(object.getString( "AADHAAR_ID"));
                                        ss.setAadhaar(object.getString( "MOTHER_GUARDIAN_AADHAR_NO"));
                                        ss.setScheme_name(object.getString( "Mother_Name"));
                                        ss.setHHID(object.getString("CHILD_HHID"));
                                        ss.setCoursename(object.getString("MOTHER_HHID"));
                                        ss.setMOBILENUMBER(object.getString("Class"));
                                        ss.setPATTADAR_FATHER_NAME(object.getString( "FATHER_OR_MOTHER"));
                                        ss.setDOB(object.getString( "DOB"));
                                        beneficiarylistmodellist.add(ss);
                                    }
                                    // The list is only rebound when it has rows. An empty "Data"
                                    // array leaves the previously set adapter in place.
                                    if (beneficiarylistmodellist.size() > 0) {
                                        adapter = new beneficiarylist(AmmaVodiListActivity.this, beneficiarylistmodellist);
                                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(AmmaVodiListActivity.this));
                                        ricecard_rec_view.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();

                                    }
                                } else {
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    searchlayout.setVisibility(View.GONE);
                                    submitlayout.setVisibility(View.VISIBLE);
                                    // On failure the cluster text is cleared, so the user has to
                                    // pick a cluster again before resubmitting.
                                    clusterspinredtxt.setText("");
                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg", "Msg---->>" + Msg);
                                    utility.showErrorAlert(AmmaVodiListActivity.this,Msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> prog");
                                }
                            } catch (JSONException e1) {
                                // Parse errors are shown to the user as the exception's text, not
                                // only logged.
                                utility.showErrorAlert(AmmaVodiListActivity.this,e1.toString());
                                utility.HideProgressDialog();
                                Log.e("progcatch", "progcatch===> prog");
                                e1.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            utility.HideProgressDialog();
                            error.printStackTrace();
                            Log.e("error", "error--->" + error.toString());

                            if (error.toString().contains("NoConnectionError")) {
                                Toast.makeText(AmmaVodiListActivity.this, "Internet Not Available!",
                                        Toast.LENGTH_LONG).show();

                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(AmmaVodiListActivity.this, "Please Go Back and Try Again",
                                        Toast.LENGTH_LONG).show();

                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(AmmaVodiListActivity.this,
                                        "Webservice not responding!Time out",
                                        Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(AmmaVodiListActivity.this, "Webservice not responding!",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 1000 * 30 * 60;// 30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);

            // No connection check repeats inside the callbacks. If the device goes offline after
            // this point, the error listener reports it as a NoConnectionError toast.
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.seccodespinredtxt:
                showVillSecList(v,seccodespinredtxt);
                break;
            case R.id.clusterspinredtxt:
                // Opening the cluster picker hides any shown results, so a new cluster choice has
                // to be submitted again.
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                showClusterList(v,clusterspinredtxt);
                break;
            case R.id.submitlayout:
                selectionvalidation();
                break;

        }

    }

    /**
     * Fetches only when both picker fields contain non-blank text. Otherwise it reports the first
     * blank field, checking the secretariat field before the cluster field.
     */
    private  void selectionvalidation(){
        if (!seccodespinredtxt.getText().toString().trim().isEmpty()
                &&
                !clusterspinredtxt.getText().toString().trim().isEmpty()
                ){
            getBeneficiaryData();
        }else {
            if (seccodespinredtxt.getText().toString().trim().isEmpty()){
                utility.showErrorAlert(AmmaVodiListActivity.this,"Select Secretariat Code");
            }else if (clusterspinredtxt.getText().toString().trim().isEmpty()){
                utility.showErrorAlert(AmmaVodiListActivity.this,"Select Cluster ID");
            }
        }
    }

    /**
     * Looks up only six text views and two layouts. The other declared text views stay null and
     * are not set in onBindViewHolder.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        TextView  digitalacktxt,mothernamenamtxt,cousernametxt,banknumberupdatetxt,collegenametxt,paymentstatustxt,nametxt,namtxt,numbertxt;
        CardView layout;
        LinearLayout totallayout;

        public Myholder(View itemView) {
            super(itemView);

            collegenametxt = (TextView) itemView.findViewById(R.id.collegenametxt);
            cousernametxt = (TextView) itemView.findViewById(R.id.cousernametxt);
            nametxt = (TextView) itemView.findViewById(R.id.nametxt);
            numbertxt = (TextView) itemView.findViewById(R.id.numbertxt);
            namtxt = (TextView) itemView.findViewById(R.id.namtxt);
            mothernamenamtxt = (TextView) itemView.findViewById(R.id.mothernamenamtxt);

            layout = (CardView) itemView.findViewById(R.id.layout);
            totallayout = (LinearLayout) itemView.findViewById(R.id.totallayout);
        }
    }

    /**
     * Keeps the list reference it is given, not a copy, so later changes to
     * beneficiarylistmodellist or search_modalarraylist affect the data this adapter reads.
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
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.av_recyclelist, viewGroup, false);
            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(final Myholder myholder, final int i) {

            final BeneficiarylistModalVolu ss = list.get(i);

            // collegenametxt shows the child id, and cousernametxt shows the Class value stored
            // through setMOBILENUMBER.
            myholder.collegenametxt.setText(ss.getId());
            myholder.cousernametxt.setText(ss.getMOBILENUMBER());
            myholder.mothernamenamtxt.setText(ss.getScheme_name());
            myholder.nametxt.setText(ss.getName());
            // A row tap opens the volunteer details activity only when VerifyUser equals
            // "Volunteer". Any other value, including null, opens the other details activity. Both
            // intents carry the same extras, and this list is finished after either.
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("Volunteer".equals(VerifyUser)){
                        Intent inten  =new Intent(AmmaVodiListActivity.this, AmmaVodiDetailsVoluActivity.class);
                        inten.putExtra("StdId",ss.getId());
                        inten.putExtra("StdName",ss.getName());
                        inten.putExtra("StdUID",ss.getStudent_Aadhaar());
                        inten.putExtra("clusterid",clusterId);
                        inten.putExtra("secid",sec_code);
                        inten.putExtra("MomUid",ss.getAadhaar());
                        inten.putExtra("DOB",ss.getDOB());
                        inten.putExtra("CollegeName",ss.getCollegeName());
                        inten.putExtra("CourseName",ss.getCoursename());
                        inten.putExtra("mobile",ss.getMOBILENUMBER());
                        inten.putExtra("chhid",ss.getHHID());
                        // Both "mhhid" here and "CourseName" above read getCoursename, which holds
                        // MOTHER_HHID.
                        inten.putExtra("mhhid",ss.getCoursename());
                        inten.putExtra("mname",ss.getScheme_name());
                        inten.putExtra("form",ss.getPATTADAR_FATHER_NAME());
                        // getExtras() is read again at tap time, so the "activity" extra must
                        // still be present.
                        inten.putExtra("activity",getIntent().getExtras().getString("activity"));
                        startActivity(inten);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    }else {
                        Intent inten  =new Intent(AmmaVodiListActivity.this, AmmaVodiDetailsAugChangesWEAActivity.class);
                        inten.putExtra("StdId",ss.getId());
                        inten.putExtra("StdName",ss.getName());
                        inten.putExtra("StdUID",ss.getStudent_Aadhaar());
                        inten.putExtra("clusterid",clusterId);
                        inten.putExtra("secid",sec_code);
                        inten.putExtra("MomUid",ss.getAadhaar());
                        inten.putExtra("DOB",ss.getDOB());
                        inten.putExtra("CollegeName",ss.getCollegeName());
                        inten.putExtra("CourseName",ss.getCoursename());
                        inten.putExtra("mobile",ss.getMOBILENUMBER());
                        inten.putExtra("chhid",ss.getHHID());
                        inten.putExtra("mhhid",ss.getCoursename());
                        inten.putExtra("mname",ss.getScheme_name());
                        inten.putExtra("form",ss.getPATTADAR_FATHER_NAME());
                        inten.putExtra("activity",getIntent().getExtras().getString("activity"));
                        startActivity(inten);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    }

                }
            });



        }

        @Override
        public int getItemCount() {
            int ssss=0;
            ssss=list.size();
            return ssss;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position gives every row its own view type. RecyclerView reuses holders
         * only within one type, so a new holder is inflated for each distinct position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
    /**
     * Builds a 16-byte key from the string's bytes in ConfigUrl.characterEncoding. Shorter keys
     * are padded with zero bytes and longer keys are cut. For example, a 10-byte key fills bytes 0
     * to 9 and leaves bytes 10 to 15 as zero, while a 20-byte key loses its last 4 bytes.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }
    /**
     * Encodes the text and derives the 16-byte key. It passes those same bytes as both the key and
     * the initial vector, then Base64-encodes the result with Android's DEFAULT flags, which add
     * line breaks. A null plainText throws a NullPointerException from getBytes.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes,keyBytes, keyBytes), Base64.DEFAULT);
    }
    /**
     * The transformation and algorithm names come from ConfigUrl. doFinal encrypts the whole input
     * in one call. All checked crypto exceptions propagate to the caller, and getSeccodeData
     * catches them as Exception.
     */
    public byte[] encrypt(final byte[] plainText, final byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }


    @Override
    public void onBackPressed() {
        // Back always goes to HomeAMEkycActivity with the reverse slide animation and finishes
        // this screen, instead of returning to whatever launched it.
        Intent intent =new Intent(AmmaVodiListActivity.this, HomeAMEkycActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
