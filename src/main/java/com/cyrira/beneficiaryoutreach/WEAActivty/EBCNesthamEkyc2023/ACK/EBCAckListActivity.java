/*
 * Lets a user pick a secretariat code and then a cluster from lists filled by web requests, loads
 * the beneficiaries for that pair, shows them in a RecyclerView that a search box filters by name,
 * and opens EBCAckDetailsActivity for a tapped row. The flow starts in onCreate, which reads the
 * stored volunteer details and calls getSeccodeData to fill vilseclist. Picking a code in
 * showVillSecList calls getClusterData to fill clusterlist, and picking a cluster in
 * showClusterList sets clusterId. The submit card then runs selectionvalidation and
 * getBeneficiaryData. The three requests share one lazily built Volley queue, and the screen state
 * lives in the fields sec_code, clusterId and beneficiarylistmodellist.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK;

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
 * Activity that also serves as the click listener for the two selector fields and the submit card,
 * so every tap is routed through its own onClick.
 */
public class EBCAckListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Volunteer details read from SharedPreferenceManager in onCreate; when it is null none of the
     * user fields are set and no secretariat code request is made.
     */
    HashMap<String, String> map;
    PackageInfo pInfo = null;
    Textview subtitle, versiontxt;
    Toolbar toolbar;
    LinearLayout searchlayout, Recycleviewlayout;
    SearchView searchView;
    RecyclerView ricecard_rec_view;
    /**
     * Full beneficiary list from the last successful getBeneficiaryData call; the search filter
     * always reads from this list and never changes it.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;
    /**
     * Matches for the current search text; it is cleared and refilled on every qualifying
     * keystroke, and the adapter is pointed at it while a filter is active.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    Utility utility;
    /**
     * sec_code starts from the stored details and is replaced whenever a code is picked from the
     * popup. clusterId is set only by picking a cluster, so it stays null until then. Both are
     * sent in getBeneficiaryData and forwarded to the details screen.
     */
    String dis_id, mnd_id, sec_code, clusterId, EntryUser;
    SharedPreferenceManager pref;
    DatabaseHandler db;
    /**
     * Replaced with a new instance each time the list or the filtered list is shown, rather than
     * updated in place.
     */
    private beneficiarylist adapter;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * Typed models filled alongside vilseclist and clusterlist; the popups read only the string
     * lists.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    ArrayList<String> vilseclist = new ArrayList<>();
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    JSONArray serverJsonArray = new JSONArray();

    /**
     * Acts as the submit button; it is made visible whenever a selection is pending and hidden
     * once a beneficiary list has loaded.
     */
    CardView submitlayout;
    EditText clusterspinredtxt, seccodespinredtxt;
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vm_ack_list);
        toolbar = findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // Reads the "activity" extra, so the launching intent must carry extras; the same extra is
        // forwarded to EBCAckDetailsActivity when a row is tapped.
        subtitle.setText("Acknowledgement List [ " + getIntent().getExtras().getString("activity") + " ] ");

        ricecard_rec_view = (RecyclerView) findViewById(R.id.ricecard_rec_view);
        searchlayout = (LinearLayout) findViewById(R.id.searchlayout);
        Recycleviewlayout = (LinearLayout) findViewById(R.id.Recycleviewlayout);
        submitlayout = (CardView) findViewById(R.id.submitlayout);
        searchView = (SearchView) findViewById(R.id.searchView);
        clusterspinredtxt = (EditText) findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = (EditText) findViewById(R.id.seccodespinredtxt);
        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();
        utility = new Utility();
        db = new DatabaseHandler(EBCAckListActivity.this);
        pref = new SharedPreferenceManager(EBCAckListActivity.this);
        // Reads the volunteer's district, mandal, user id and secretariat code; the user id
        // becomes EntryUser, which getSeccodeData encrypts.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            // Started here so the secretariat code popup has entries by the time the user taps the
            // field.
            getSeccodeData();
        }
        //----------------Allow network calls on the main thread-----------------------------//
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        //----------------Version Name Show-----------------------------//
        String version = null;
        try {
            // If the package lookup fails, version stays null and the label reads "Ver - null".
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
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
                // Filtering starts at two characters; an empty query or a single character
                // restores the full list instead. For example, typing "ra" matches "Ravi Kumar"
                // because both sides are lowercased before the contains check.
                if (newText.length() > 1) {

                    // Cleared first so matches from the previous keystroke do not pile up with the
                    // new ones.
                    search_modalarraylist.clear();
                    String filterPattern = newText.toString().toLowerCase().trim();

                    for (BeneficiarylistModalVolu ss : beneficiarylistmodellist) {
                        if (ss.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(ss);
                        }
                    }

                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(EBCAckListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(EBCAckListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(EBCAckListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // If nothing has been loaded yet, the view is left as it is.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(EBCAckListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(EBCAckListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }

                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

        // All three views share the onClick switch below.
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Run on every resume, so coming back from the location settings screen checks again and
        // shows the dialog again if both providers are still off.
        checkGPSStatus();
    }

    /**
     * A single queue serves all three requests; it is built on the application context rather than
     * the activity.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        // The queue exists only if a request was made; stopping it halts its dispatcher threads
        // before the activity goes away.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Posts the key and the encrypted EntryUser. When status is "true", every element of Data adds
     * its sec_id to vilseclist, which feeds the code popup. Any other status shows the server's
     * Msg and hides the list.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {

            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // If encryption throws, for example because EntryUser is null, the catch skips the
            // next assignment and url stays null.
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));

            url = ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shown before the connectivity check, which is why the offline branch below has to hide
        // it again.
        utility.ShowProgressDialog(EBCAckListActivity.this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(EBCAckListActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response", "response===> " + response);
                            utility.HideProgressDialog();
                            try {
                                // Data is read with getString and then parsed again, so the server
                                // may send it either as a JSON array or as a string that holds
                                // one; org.json returns an array's JSON text from getString.
                                JSONObject obj = new JSONObject(response.toString());
                                final String aa = obj.getString("status");
                                if (aa.equalsIgnoreCase("true")) {
                                    // Both lists are cleared before filling, so a repeated call
                                    // replaces the entries instead of duplicating them.
                                    villmodal.clear();
                                    vilseclist.clear();
                                    Log.e("aa", "aa--> " + aa);
                                    String Data = obj.getString("Data");
                                    JSONArray js = new JSONArray(Data.toString());
                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject jsonobject = js.getJSONObject(i);
                                        // The trim on the literal changes nothing; the key read is
                                        // "sec_id".
                                        String id = jsonobject.getString("sec_id".trim());
                                        VillSecModal model = new VillSecModal();
                                        model.setId(id);
                                        villmodal.add(model);
                                        vilseclist.add(id);
                                    }

                                } else {
                                    // On a false status the selection state stays on screen: the
                                    // submit card is shown and the list is hidden.
                                    submitlayout.setVisibility(View.VISIBLE);
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    final String msg = obj.getString("Msg");
                                    utility.showErrorAlert(EBCAckListActivity.this, msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> prog");
                                }

                            } catch (JSONException e) {
                                utility.HideProgressDialog();
                                Log.e("progcatch", "progcatch===> prog");
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            utility.HideProgressDialog();
                            Log.e("error", "error--->" + error.toString());
                            // The error is classified by substrings of its toString, which begins
                            // with the Volley error class name, such as NoConnectionError,
                            // ServerError or TimeoutError; anything else gets the generic message.
                            if (error.toString().contains("NoConnectionError")) {
                                Toast.makeText(EBCAckListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(EBCAckListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(EBCAckListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(EBCAckListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            //set socket time out :
            RequestQueue requestQueue = getRequestQueue();
            // DefaultRetryPolicy allows one retry, and with a backoff multiplier of 1.0 Volley
            // adds the current timeout to itself on retry. The first attempt therefore waits
            // 180000 ms and the retry waits 360000 ms.
            int socketTimeout = 180000;//180 seconds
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
     * Posts the key, the current sec_code and scheme id "20". On success it rebuilds clusterlist
     * from each element's cluster_id for the cluster popup.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {

            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            // The scheme key is spelled "schemeid" here, while getBeneficiaryData sends
            // "schemeID".
            jsonObject.put("schemeid","20");
            url = ConfigUrl.GetClusters_BOR;
        } catch (Exception e) {
            e.printStackTrace();
        }

        utility.ShowProgressDialog(EBCAckListActivity.this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(EBCAckListActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(response.toString());
                                final String aa = obj.getString("status");
                                if (aa.equalsIgnoreCase("true")) {
                                    clustermodal.clear();
                                    clusterlist.clear();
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
                                    // On a false status the cluster lists are emptied, so clusters
                                    // loaded for an earlier code can no longer be picked from the
                                    // popup.
                                    clustermodal.clear();
                                    clusterlist.clear();
                                    submitlayout.setVisibility(View.VISIBLE);
                                    final String msg = obj.getString("Msg");
                                    utility.showErrorAlert(EBCAckListActivity.this, msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> prog");
                                }

                            } catch (JSONException e) {
                                utility.HideProgressDialog();
                                Log.e("progcatch", "progcatch===> prog");
                                e.printStackTrace();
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
                                Toast.makeText(EBCAckListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(EBCAckListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(EBCAckListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(EBCAckListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            //set socket time out :
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;//180 seconds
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
     * sec_code equals the current sec_code. Cached entries use the key "clusterid" rather than the
     * server's "cluster_id".
     */
    private void loadClusterData() {
        String data = db.getCLUSTER_LIST_JsonData();
        // With no cached data, the existing cluster lists are left untouched.
        if (data != null) {
            try {
                JSONArray array = new JSONArray(data.toString());
                clustermodal.clear();
                clusterlist.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);
                    // If sec_code is null, equals never matches and the lists end up empty.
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
     * Fills vilseclist from the cached secretariat code JSON; unlike getSeccodeData it does not
     * add to villmodal.
     */
    private void loadSecCodeData() {
        String data = db.getSECCODE_LIST_JsonData();
        if (data != null) {
            // Cleared only when cached data exists, so a null cache keeps whatever the list
            // already holds.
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
     * Opens a popup under the tapped field listing vilseclist. The callback's argument is the
     * chosen code string itself, despite its name.
     */
    private void showVillSecList(View view, EditText spinner) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);

        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                spinner.setText(position);
                // sec_code is read back from the field, trimmed, so the value later sent to the
                // server is exactly what the field shows.
                sec_code = spinner.getText().toString().trim();

                // A cluster picked for the old code no longer applies, so the field is cleared,
                // the list is hidden, and the clusters for the new code are requested.
                clusterspinredtxt.setText("");
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                getClusterData();
                listPopupWindow.dismiss();

            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();

    }

    /**
     * Same popup pattern over clusterlist. Picking a cluster only sets clusterId; the list stays
     * hidden until submit is pressed.
     */
    private void showClusterList(View view, EditText spinner) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);

        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                spinner.setText(position);
                clusterId = spinner.getText().toString().trim();
                listPopupWindow.dismiss();

            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();

    }

    /**
     * Shows a dialog only when both the GPS and the network location providers are off. An
     * exception from either check counts as that provider being off.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;

        if (locationManager == null)
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }

        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    // The Ok button opens the system location settings; onResume checks again when
                    // the user comes back.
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
     * Sends sec_code, clusterId and scheme id "20". On success it replaces
     * beneficiarylistmodellist, shows the list and the search box, and hides the submit card.
     */
    public void getBeneficiaryData() {

        // Closes any progress dialog still showing, for example from the cluster request, before
        // opening a new one.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(EBCAckListActivity.this);
        JSONObject jsonObject = new JSONObject();
        // Assigned outside the try block, so unlike the other two requests the url is set even if
        // building the body fails.
        String url = ConfigUrl.GetBOR_Data;

        try {

            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            // JSONObject.put with a null value removes the key. A chosen cluster is needed for
            // clusterID to be sent, and selectionvalidation checks the field before this runs.
            jsonObject.put("clusterID", clusterId);
            jsonObject.put("schemeID","20");

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(EBCAckListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                utility.HideProgressDialog();
                                String s = response.toString();
                                JSONObject obj = new JSONObject(s);
                                String status = obj.getString("status");
                                if (status.equalsIgnoreCase("true")) {
                                    searchlayout.setVisibility(View.VISIBLE);
                                    submitlayout.setVisibility(View.GONE);
                                    Recycleviewlayout.setVisibility(View.VISIBLE);
                                    // Only the full list is cleared; the search list is rebuilt
                                    // from it on the next qualifying query.
                                    beneficiarylistmodellist.clear();
                                    String Data = obj.getString("Data");
                                    String s1 = Data.toString();
                                    JSONArray js = new JSONArray(s1);
                                    for (int i = 0; i < js.length(); i++) {
                                            // Each field is read with getString, so a missing key
                                            // throws JSONException and jumps to the catch, which
                                            // shows the exception text. Rows parsed up to that
                                            // point stay in the list, but the adapter is not
                                            // rebuilt.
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
                                        // An empty Data array leaves the current adapter in place.
                                        if (beneficiarylistmodellist.size() > 0) {
                                            adapter = new beneficiarylist(EBCAckListActivity.this, beneficiarylistmodellist);
                                            ricecard_rec_view.setLayoutManager(new LinearLayoutManager(EBCAckListActivity.this));
                                            ricecard_rec_view.setAdapter(adapter);
                                            adapter.notifyDataSetChanged();
                                        }
                                } else {
                                        // A false status returns the screen to the selection state
                                        // and clears the cluster field, so a cluster has to be
                                        // picked again before the next submit.
                                        Recycleviewlayout.setVisibility(View.GONE);
                                        searchlayout.setVisibility(View.GONE);
                                        submitlayout.setVisibility(View.VISIBLE);
                                        clusterspinredtxt.setText("");
                                        final String Msg = obj.getString("Msg");
                                        Log.e("Msg", "Msg---->>" + Msg);
                                        utility.showErrorAlert(EBCAckListActivity.this, Msg);
                                        utility.HideProgressDialog();
                                        Log.e("progelse", "progelse===> prog");
                                    }

                                } catch(JSONException e){
                                    // Parse failures are shown to the user as the exception's own
                                    // text.
                                    utility.showErrorAlert(EBCAckListActivity.this, e.toString());
                                    utility.HideProgressDialog();
                                    Log.e("progcatch", "progcatch===> prog");
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener () {
                @Override
                public void onErrorResponse (VolleyError error){
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(EBCAckListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(EBCAckListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(EBCAckListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(EBCAckListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            //set socket time out :
            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms for the first attempt. With one retry and a multiplier of 1.0, the retry
            // waits 3600000 ms.
            int socketTimeout = 1800000;//1800 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Tapping the cluster field hides any shown list first, because changing the cluster makes it
     * stale. Tapping submit runs the validation before any request.
     */
    @Override
    public void onClick(View view) {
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
        }
    }

    /**
     * Adapter over whichever list it is given, either the full list or the search matches. Each
     * row shows the name and the id, with Utility.CustomPasswordTransformationMethod applied to
     * the id text.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        Context context;
        private ArrayList<BeneficiarylistModalVolu> list;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            this.context = activity;
            this.list = ricecardlist;
        }

        @NonNull
        @Override
        public Myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jagananna_list_recycle, viewGroup, false);
            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull Myholder myholder, int i) {

            final BeneficiarylistModalVolu ss = list.get(i);
            myholder.idtxt.setText(ss.getId());
            myholder.nametxt.setText(ss.getName());
            myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's fields plus the current clusterId, sec_code and "activity"
                    // extra. This activity then finishes, so it is not left on the back stack
                    // under the details screen.
                    Intent ii = new Intent(EBCAckListActivity.this, EBCAckDetailsActivity.class);
                    ii.putExtra("StdId", ss.getId());
                    ii.putExtra("StdName", ss.getName());
                    ii.putExtra("clusterid", clusterId);
                    ii.putExtra("secid", sec_code);
                    ii.putExtra("bank", ss.getBankName());
                    ii.putExtra("account", ss.getAccountNumber());
                    ii.putExtra("amount", ss.getAmount());
                    ii.putExtra("schemename", ss.getScheme_name());
                    ii.putExtra("paystatus", ss.getPay_status());
                    ii.putExtra("reason", ss.getReject_Reason());
                    ii.putExtra("activity",getIntent().getExtras().getString("activity"));
                    startActivity(ii);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                    Log.e("aadhaar", "aadhaar===> selected");
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Stable ids equal positions, which holds only while the list is not reordered.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Returning the position as the view type gives every row its own type, so RecyclerView
         * never reuses a holder across positions; onCreateViewHolder ignores the type and inflates
         * the same layout each time.
         */
        @Override
        public int getItemViewType(int i) {
            return i;
        }
    }

    /**
     * Holds the views looked up once per inflated row, so binding does not search the layout
     * again.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        TextView idtxt, nametxt;
        CardView layout;
        LinearLayout totallayout;

        public Myholder(@NonNull View itemView) {
            super(itemView);
            nametxt = (TextView) itemView.findViewById(R.id.nametxt);
            idtxt = (TextView) itemView.findViewById(R.id.idtxt);
            layout = (CardView) itemView.findViewById(R.id.layout);
            totallayout = (LinearLayout) itemView.findViewById(R.id.totallayout);
        }
    }

    /**
     * Checks the secretariat code before the cluster and only requests data when both fields hold
     * non-blank text. It checks the field text, not the sec_code and clusterId values.
     */
    private void selectionvalidation() {
        if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(EBCAckListActivity.this, "Select Secretariat Code");
        } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(EBCAckListActivity.this, "Select Cluster ID");
        } else {
            getBeneficiaryData();
        }
    }
    //---------------------ENCRYPTION CODE------------------------//

    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text, builds the 16-byte key, and passes that same array as both the key and the
     * initial vector. Base64.DEFAULT wraps lines and ends with a newline, and that string is what
     * the request body carries.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The transformation and algorithm names come from ConfigUrl. Any failure is thrown as one of
     * the declared exceptions, which getSeccodeData catches along with everything else.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }



    /**
     * Back always opens EBCHomeActivity with the reverse slide and finishes this screen, so back
     * never returns to whatever screen launched this one.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent(EBCAckListActivity.this, EBCHomeActivity.class);
        startActivity(in);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


}
