/*
 * Shows a searchable list of children for one secretariat, fetched from a web service, and opens a
 * details screen for the child that is tapped. On create it reads the volunteer profile from
 * shared preferences and posts the encrypted volunteer id to fetch the secretariat codes offered
 * in a popup. Picking a code stores it in sec_code and then requests both the cluster ids and the
 * children of that secretariat. The "activity" intent extra picks the children endpoint, decides
 * whether a cluster id is read for each record and whether a row's second line is shown, and is
 * passed on to the details screen. All three requests share one lazily created Volley queue, and
 * their responses replace the shared lists that the search filter and the adapter read.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.SDGUpdate.ChildrenZerotoFiveage;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.JsonModal;
import com.cyrira.beneficiaryoutreach.WEAActivty.SDGUpdate.PregnantWomensData.MotherHomeActivity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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

public class ChildZerotoFiveListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled in onCreate only to build the version label in the toolbar.
     */
    PackageInfo pInfo = null;
    Textview versiontxt;
    LinearLayout searchlayout, Recycleviewlayout;
    SearchView searchView;
    RecyclerView ricecard_rec_view;
    /**
     * Full result of the last successful children request, cleared and refilled on each one; the
     * search filter reads it but never changes it.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;
    /**
     * A new adapter is built each time the shown list changes, rather than the old one being
     * updated.
     */
    private beneficiarylist adapter;
    Utility utility;
    /**
     * search_modalarraylist is rebuilt from the full list on every query change longer than one
     * character.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist, attendancemodalarraylist;
    Toolbar toolbar;
    Textview subtitle;
    /**
     * Volunteer profile from preferences; onCreate reads DISTRICT_CODE, MANDAL_NAME, VOLUNTEER_UIA
     * and SECRETARIAT_CODE from it.
     */
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    DatabaseHandler db;
    /**
     * villmodal and vilseclist are filled side by side from the secretariat response; only the
     * plain id strings in vilseclist feed the popup.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    /**
     * clustermodal and clusterlist are filled side by side in the same way, and clusterlist backs
     * the cluster popup.
     */
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    ArrayList<String> vilseclist = new ArrayList<>(), clusterlist = new ArrayList<>();

    EditText clusterspinredtxt, seccodespinredtxt;
    /**
     * sec_code starts as the profile's SECRETARIAT_CODE and is overwritten by the popup choice; it
     * is the sec_id sent by the cluster and children requests and passed to the details screen.
     */
    String dis_id, mnd_id, sec_code, clusterId, EntryUser;
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    CardView submitlayout;
    JSONArray serverJsonArray = new JSONArray();
    /**
     * Created on first use by getRequestQueue and stopped and nulled in onDestroy.
     */
    private RequestQueue volleyQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_childzerofive_students_list);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        // getExtras() must not be null here, because getString is called on it directly; if the
        // "activity" extra is absent, the subtitle shows the text null inside the brackets.
        subtitle.setText("Children Data List [ " + getIntent().getExtras().getString("activity") +
                " ] ");

        ricecard_rec_view = findViewById(R.id.ricecard_rec_view);
        searchlayout = findViewById(R.id.searchlayout);
        Recycleviewlayout = findViewById(R.id.Recycleviewlayout);
        submitlayout = findViewById(R.id.submitlayout);
        searchView = findViewById(R.id.searchView);
        clusterspinredtxt = findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = findViewById(R.id.seccodespinredtxt);

        // These lists must exist before the search listener below is set, since onQueryTextChange
        // reads them.
        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();
        utility = new Utility();

        db = new DatabaseHandler(this);
        pref = new SharedPreferenceManager(ChildZerotoFiveListActivity.this);
        map = pref.getvolunteerdetails();

        // With no stored profile, none of the ids are set and no request is sent, so sec_code
        // stays null.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            // Only shows the progress dialog and queues the request; the secretariat list fills in
            // later, when the response arrives.
            getSeccodeData();
        }

        // Permits every StrictMode thread check for the main thread; the condition holds on every
        // API level above 9.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // If the package lookup fails, version stays null and the label reads "Ver - null".
        String version = null;
        try {
            pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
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

                // Queries of zero or one character restore the full list. For example, typing "a"
                // shows every child, while "ab" keeps only the names that contain "ab".
                if (newText.length() > 1) {
                    search_modalarraylist.clear();

                    // Both the name and the query are lower-cased and trimmed, so the match is a
                    // case-insensitive substring test.
                    String filterPattern = newText.toString().toLowerCase().trim();

                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {

                        if (item.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(item);
                        }
                    }

                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(ChildZerotoFiveListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(ChildZerotoFiveListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(ChildZerotoFiveListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // If the full list is empty, whatever adapter is attached is left unchanged.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(ChildZerotoFiveListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(ChildZerotoFiveListActivity.this));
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
        submitlayout.setOnClickListener(this);

    }
    //method check whether GPS is on Mobile and Network
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the prompt comes back after a return from the settings screen
        // if location is still off.
        checkGPSStatus();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatcher threads; nulling the field makes any later
        // getRequestQueue call build a fresh queue.
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the queue lazily with the application context, so the queue does not hold a reference
     * to this activity.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }

    //sends the encrypted volunteer id and loads the secretariat codes returned for it
    public void getSeccodeData() {

        // If put or encrypt throws, the exception is only logged; url then stays null and Wea_Uida
        // may be absent from the body.
        String url = null;
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // The volunteer id is sent as Base64 ciphertext from encrypt(String, String); a null
            // EntryUser throws at getBytes and lands in the catch above.
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is shown before the connectivity check, so the no-network branch has to hide
        // it again.
        utility.ShowProgressDialog(ChildZerotoFiveListActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);

        Log.e("url", "url-->" + url);


        if (Utility.isInternetConnection(ChildZerotoFiveListActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {


                    utility.HideProgressDialog();

                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        // The status is compared as text without regard to case, so a JSON boolean
                        // true read through getString also matches. The old codes are cleared only
                        // on success, so a failed reply keeps the previous list.
                        if (aa.equalsIgnoreCase("true")) {
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            // Data is read as a string and parsed again, so it may arrive either
                            // as a JSON array or as a string that holds one.
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                // An element without sec_id throws JSONException, which ends the
                                // loop and leaves the lists only partly filled.
                                String id = jsonobject.getString("sec_id".trim());

                                VillSecModal model = new VillSecModal();
                                model.setId(id);
                                villmodal.add(model);
                                vilseclist.add(id);
                            }

                        } else {
                            // On a false status the submit card is shown, the list is hidden and
                            // the server's Msg is displayed; a missing Msg throws into the catch
                            // below.
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(ChildZerotoFiveListActivity.this, msg);

                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }

                    } catch (JSONException e) {
                        // A parse failure only closes the dialog and logs; the user sees no
                        // message.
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

                    // The error kind is found by text matching on toString, which begins with the
                    // Volley error class name, for example NoConnectionError.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(ChildZerotoFiveListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();

                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(ChildZerotoFiveListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();

                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(ChildZerotoFiveListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ChildZerotoFiveListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });


            RequestQueue requestQueue = getRequestQueue();
            // A first attempt of 180000 ms, that is three minutes. With Volley's default retry
            // count and backoff multiplier of one, a single retry gets 360000 ms.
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

    //here cluter no list get from api call
    public void getClusterData() {

        // Posts the selected sec_code to GetPW_data and reads cluster_id from each element of
        // Data.
        String url = null;
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            url = ConfigUrl.GetPW_data;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closes any dialog that is already open before showing a new one, so that two dialogs
        // never stack.
        if (utility.isShowing())
            utility.HideProgressDialog();

        utility.ShowProgressDialog(ChildZerotoFiveListActivity.this);

        Log.e("jsonObject", "jsonObject-->" + jsonObject);

        Log.e("url", "url-->" + url);


        if (Utility.isInternetConnection(ChildZerotoFiveListActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {


                    utility.HideProgressDialog();

                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            // On success the cluster lists are replaced with the returned ids.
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
                            // On failure the popup list is emptied, so no cluster from the
                            // previous secretariat can still be picked.
                            clusterlist.clear();
                            submitlayout.setVisibility(View.VISIBLE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(ChildZerotoFiveListActivity.this, msg);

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
                        Toast.makeText(ChildZerotoFiveListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();

                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(ChildZerotoFiveListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();

                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(ChildZerotoFiveListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ChildZerotoFiveListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });


            RequestQueue requestQueue = getRequestQueue();
            // Same timing as the secretariat request: 180 seconds for the first attempt and 360
            // seconds for the one retry.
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

    //loads the cluster ids of the current secretariat from the local database
    private void loadClusterData() {

        // Reads the stored cluster JSON and keeps only the entries whose sec_code equals the
        // current sec_code; the stored id key is clusterid, not the server's cluster_id.
        String data = db.getCLUSTER_LIST_JsonData();
        if (data != null) {

            try {
                JSONArray array = new JSONArray(data.toString());
                clustermodal.clear();
                clusterlist.clear();

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);

                    // If sec_code is null, equals is false for every entry and the list ends up
                    // empty.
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

    //loads the secretariat codes from the local database
    private void loadSecCodeData() {
        // Refills vilseclist from the stored secretariat JSON; the list is cleared only when
        // stored data exists.
        String data = db.getSECCODE_LIST_JsonData();
        if (data != null) {
            vilseclist.clear();
            try {
                JSONArray array = new JSONArray(data.toString());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);
                    {
                        String id = jsonobject.getString("sec_id".trim());

                        VillSecModal model = new VillSecModal();
                        model.setId(id);
                        vilseclist.add(id);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows vilseclist in a popup anchored to the tapped field; the adapter's callback passes the
     * chosen code string, named position.
     */
    private void showVillSecList(View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow
                (ChildZerotoFiveListActivity.this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);

        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(ChildZerotoFiveListActivity.this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);

                editText.setText(position);
                // sec_code is set before the two requests because both of them read it.
                sec_code = editText.getText().toString().trim();
                // The cluster and children requests are queued together, and their responses may
                // arrive in either order; getBeneficiaryData closes this call's dialog and opens
                // its own.
                getClusterData();
                // The chosen cluster belonged to the previous secretariat, so it is cleared and
                // the list hidden until new data arrives.
                clusterspinredtxt.setText("");
                Recycleviewlayout.setVisibility(View.GONE);
                getBeneficiaryData();

                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }


    /**
     * Shows clusterlist in a popup; a choice only fills the field and clusterId and sends no
     * request.
     */
    private void showClusterList(View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow
                (ChildZerotoFiveListActivity.this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(ChildZerotoFiveListActivity.this, clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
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


    //method check whether GPS is on Mobile and Network
    private void checkGPSStatus() {
        // The local variable always starts as null, so getSystemService always runs.
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;

        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }

        // A provider that throws while being checked is treated as disabled.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }


        // The prompt appears only when both providers are off; either one being on is enough.
        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(ChildZerotoFiveListActivity.this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the system location settings; onResume checks again when the user
                    // comes back.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    //for getting the data of beneficerry of the selected secretariat
    public void getBeneficiaryData() {

        if (utility.isShowing())
            utility.HideProgressDialog();

        utility.ShowProgressDialog(ChildZerotoFiveListActivity.this);

        String url = null;
        JSONObject jsonObject = new JSONObject();
        // "Children under 6-19 Age" selects GetSD_data, while any other value or a missing extra
        // selects GetCD_data.
        if (getIntent().getExtras().getString("activity") != null) {
            if (getIntent().getExtras().getString("activity").equals("Children under 6-19 Age")) {
                url = ConfigUrl.GetSD_data;
            } else {
                url = ConfigUrl.GetCD_data;
            }
        } else {
            url = ConfigUrl.GetCD_data;
        }
        try {

            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // If sec_code is null, org.json's put removes the key, so sec_id is left out of the
            // body.
            jsonObject.put("sec_id", sec_code);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(ChildZerotoFiveListActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {

                public void onResponse(JSONObject response) {
                    try {
                        // The dialog is closed first, whatever the outcome of the parsing below.
                        utility.HideProgressDialog();
                        String s = response.toString();
                        JSONObject obj = new JSONObject(s);
                        if (obj.getString("status").equalsIgnoreCase("true")) {

                            searchlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);

                            // The old list is cleared before parsing, so a record that fails
                            // partway through leaves only the records parsed before it.
                            beneficiarylistmodellist.clear();
                            String Data = obj.getString("Data");
                            String s1 = Data.toString();
                            JSONArray js = new JSONArray(s1);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();

                                // The model's fields are reused: AccountNumber holds
                                // DATE_OF_BIRTH, Amount holds MOBILE_NUMBER_MOTHER, Scheme_name
                                // holds MOTHER_NAME and Aadhaar holds muid. The adapter and the
                                // details intent read them back through those getters.
                                ss.setName(object.getString("CHILD_NAME"));
                                ss.setId(object.getString("BENEFICIARY_CODE"));
                                ss.setGender(object.getString("GENDER"));
                                ss.setAccountNumber(object.getString("DATE_OF_BIRTH"));
                                ss.setAmount(object.getString("MOBILE_NUMBER_MOTHER"));
                                ss.setScheme_name(object.getString("MOTHER_NAME"));
                                ss.setAadhaar(object.getString("muid"));
                                // For the 6-19 group the cluster is stored as empty; otherwise
                                // CLUSTER_ID_MOTHER must be present, or the record throws.
                                if (getIntent().getExtras().getString("activity") != null) {
                                    if (getIntent().getExtras().getString("activity").equals("Children under 6-19 Age")) {
                                        ss.setClusterid("");
                                    } else {
                                        ss.setClusterid(object.getString("CLUSTER_ID_MOTHER"));
                                    }
                                } else {
                                    ss.setClusterid(object.getString("CLUSTER_ID_MOTHER"));
                                }

                                ss.setStudent_Aadhaar(object.getString("CHILD_AADHAR_NO"));

                                beneficiarylistmodellist.add(ss);
                            }

                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(ChildZerotoFiveListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(ChildZerotoFiveListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // A false status hides the list and search, clears the cluster field
                            // and shows the server Msg.
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            clusterspinredtxt.setText("");
                            String Msg = obj.getString("Msg");
                            utility.showErrorAlert(ChildZerotoFiveListActivity.this, Msg);

                            utility.HideProgressDialog();
                        }


                    } catch (JSONException e) {
                        // Parse errors are shown to the user as the exception text.
                        utility.showErrorAlert(ChildZerotoFiveListActivity.this, e.toString());

                        utility.HideProgressDialog();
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
                        Toast.makeText(ChildZerotoFiveListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();

                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(ChildZerotoFiveListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();

                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(ChildZerotoFiveListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ChildZerotoFiveListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });


            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms is thirty minutes per attempt, ten times the timeout of the other two
            // requests.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);

        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    //click event allocted to all child view
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.clusterspinredtxt:
                // Tapping the cluster field shows the submit card and hides the current list until
                // submit loads it again.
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
        }
    }

    //here we can check whether all field enterd or not by woriking on Logic
    private void selectionvalidation() {
        // Both fields are required, and the secretariat is checked first: when both are empty, the
        // message is "Select Secretariat Code".
        if (!seccodespinredtxt.getText().toString().trim().isEmpty() &&
                !clusterspinredtxt.getText().toString().trim().isEmpty()) {
            getBeneficiaryData();
        } else if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(ChildZerotoFiveListActivity.this, "Select Secretariat Code");
        } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(ChildZerotoFiveListActivity.this, "Select Cluster ID");
        }

    }

    //copies the key bytes into a 16 byte array, cut or zero padded
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        // The key is always 16 bytes long. A key string that encodes to 10 bytes fills bytes 0 to
        // 9 and leaves 10 to 15 as zero, while one of 20 bytes keeps only its first 16.
        byte[] keyBytes = new byte[16];
        // The length is counted in encoded bytes, so a multi-byte character uses more than one
        // slot.
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    //encrypts the text with the given key (also used as IV) and returns it Base64 encoded
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        // A null plainText throws a NullPointerException here, before any cipher work.
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline, and that
        // newline becomes part of the returned string.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);

    }

    /**
     * Builds a new Cipher on each call with the transformation and algorithm from ConfigUrl; init
     * throws if the key or IV length does not suit them.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    @Override
    public void onBackPressed() {
        // Back always opens MotherHomeActivity with a slide animation and finishes this screen.
        Intent intent = new Intent(ChildZerotoFiveListActivity.this, MotherHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


    /**
     * Returns whole years from a "dd-MM-yy" date of birth up to today, or 0 when the text cannot
     * be parsed. A year with other than two digits, such as four, is taken literally, while a
     * two-digit year is placed within the window that SimpleDateFormat uses.
     */
    private int getAge(String dobString) {

        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy");
        try {
            date = sdf.parse(dobString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date == null) return 0;

        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        dob.setTime(date);

        int year = dob.get(Calendar.YEAR);
        int month = dob.get(Calendar.MONTH);
        int day = dob.get(Calendar.DAY_OF_MONTH);

        // The year difference is cut by one if this year's birthday has not come yet. For example,
        // someone born on day 15 of a month and checked on day 10 of that same month is one year
        // younger than the difference.
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < month
                || (today.get(Calendar.MONTH) == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }

        return age;
    }

    /**
     * Holds the caller's list by reference, with no copy, so clearing beneficiarylistmodellist
     * also empties an adapter built over it.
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
                    .inflate(R.layout.chld_list_recycle, viewGroup, false);

            return new Myholder(itemView);
        }

        public void onBindViewHolder(Myholder myholder, int i) {
            final BeneficiarylistModalVolu ss = list.get(i);

            // idtxt shows the mother's mobile number (Amount), and paymentstatustxt shows the
            // mother's name (Scheme_name).
            myholder.idtxt.setText(ss.getAmount());
            myholder.nametxt.setText(ss.getName());
            myholder.paymentstatustxt.setText(ss.getScheme_name());

            // The second-line layout is hidden for the 6-19 group and shown for every other value
            // or when the extra is missing.
            if (getIntent().getExtras().getString("activity") != null) {
                if (getIntent().getExtras().getString("activity").equals("Children under 6-19 Age")) {
                    myholder.paymentstatuslayout.setVisibility(View.GONE);
                } else {
                    myholder.paymentstatuslayout.setVisibility(View.VISIBLE);
                }
            } else {
                myholder.paymentstatuslayout.setVisibility(View.VISIBLE);
            }

            //here set the onclick liestner on particular item of cardview list
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the record's fields and the current sec_code to the details screen,
                    // along with the age as an int from getAge. This screen then finishes, so it
                    // leaves the back stack.
                    Intent inten = new Intent(ChildZerotoFiveListActivity.this, ChildZerotoFiveDetailsActivity.class);
                    inten.putExtra("rhno", ss.getId());
                    inten.putExtra("pmname", ss.getScheme_name());
                    inten.putExtra("secid", sec_code);
                    inten.putExtra("hsname", ss.getName());
                    inten.putExtra("dob", ss.getAccountNumber());
                    inten.putExtra("mobile", ss.getAmount());
                    inten.putExtra("mclusterId", ss.getClusterid());
                    inten.putExtra("gender", ss.getGender());
                    inten.putExtra("maadhaar", ss.getAadhaar());
                    inten.putExtra("stuaadhaar", ss.getStudent_Aadhaar());
                    // getAge parses the date of birth here and again for the log line below.
                    inten.putExtra("Age", getAge(ss.getAccountNumber()));
                    inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                    Log.e("Age", "Age===> " + getAge(ss.getAccountNumber()));

                }
            });


        }


        public int getItemCount() {
            return list.size();
        }


        /**
         * Uses the row position as the id.
         */
        public long getItemId(int position) {
            return position;
        }


        /**
         * Each position gets its own view type, so RecyclerView never reuses a holder across
         * different positions.
         */
        public int getItemViewType(int position) {
            return position;
        }
    }


    /**
     * Looks up the row's views once, when a row is inflated, so that binding only sets values.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        TextView nametxt, paymentstatustxt, idtxt;
        CardView layout;
        LinearLayout totallayout, paymentstatuslayout;

        public Myholder(View itemView) {
            super(itemView);
            nametxt = itemView.findViewById(R.id.nametxt);
            paymentstatustxt = itemView.findViewById(R.id.paymentstatustxt);
            idtxt = itemView.findViewById(R.id.idtxt);
            layout = (CardView) itemView.findViewById(R.id.layout);
            totallayout = itemView.findViewById(R.id.totallayout);
            paymentstatuslayout = itemView.findViewById(R.id.paymentstatuslayout);

        }
    }

}
