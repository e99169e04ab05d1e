/*
 * Shows the land patta holders of a chosen village and lets the user open a holder whose eKYC is
 * not finished in FAPDetailsActivity. On create it reads the mandal and secretariat codes from the
 * saved volunteer details. It then posts two requests through one lazily built Volley queue: one
 * for the mandal's villages and one for the secretariat's clusters. Picking a village stores its
 * code in sec_code and at once posts the holder request, whose rows feed the RecyclerView adapter;
 * the search box then filters those rows by khata number. The holder request sends whatever
 * sec_code holds at that moment, so a village must be picked first. It also has helpers that
 * encrypt a string with a 16-byte key taken from a key string and return the result as Base64.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.FreshAssignedLandPattas;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
 * Both popups, the submit card and the adapter's row clicks all call back into this activity,
 * which owns every list and id that the requests read and write.
 */
public class FAPListActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    DatabaseHandler db;
    Textview subtitle, versiontxt;
    EditText clusterspinredtxt, seccodespinredtxt;
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    RecyclerView ricecard_rec_view;
    PackageInfo pInfo = null;
    CardView submitlayout;
    private beneficiarylist adapter;
    SearchView searchView;
    /**
     * sec_code starts as the secretariat code from preferences, which getClusterData sends.
     * Picking a village replaces it with that village's code, which getBeneficiaryData sends and
     * the row click passes to the detail screen.
     */
    String mnd_id, dis_id, clusterId, EntryUser, sec_code;
    Utility utility;
    LinearLayout searchlayout, Recycleviewlayout;
    /**
     * villmodal and vilseclist are filled in the same loop, so index i in one matches index i in
     * the other. The popup shows vilseclist labels, and the selection handler maps a label back to
     * its code through villmodal.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    ArrayList<String> vilseclist = new ArrayList<>();
    /**
     * Holds only the cluster ids, which are both what the cluster popup shows and what clusterId
     * is set to.
     */
    ArrayList<String> clusterlist = new ArrayList<>();
    /**
     * Full holder list from the last successful holder response; search results are copied out of
     * it, and it is cleared only when a new successful response arrives.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;
    /**
     * Reused for each non-empty query: it is cleared and refilled, so it never holds rows from an
     * earlier query.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    JSONArray serverJsonArray = new JSONArray();
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue volleyQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhuhaku_list);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // The launching intent must carry an extras bundle; with none, getExtras() returns null
        // and this line throws. The same 'activity' extra is passed on to FAPDetailsActivity when
        // a row is tapped.
        subtitle.setText("Pattadar List [ " + getIntent().getExtras().getString("activity") + " ] ");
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
        db = new DatabaseHandler(this);
        pref = new SharedPreferenceManager(this);
        // Without saved volunteer details none of the ids are set and neither list is requested,
        // so both popups open with no entries.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            // Both requests go out back to back. Each call shows the progress dialog, and each
            // response path hides it.
            getSeccodeData();
            getClusterData();
        }
        if (Build.VERSION.SDK_INT > 9) {
            // permitAll lifts every StrictMode thread check from this point on.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        String versionName = null;
        try {
            // If the package lookup fails, versionName stays null and the toolbar shows 'Ver -
            // null'.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - " + versionName);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {


                // A non-empty query is lower-cased and trimmed, and a row is kept when its trimmed
                // khata id contains it. For example, ' 12 ' becomes '12' and matches ids '1205'
                // and '312'. Ids are not lower-cased, so a letter in an id matches only the
                // lower-case form of that letter.
                if (newText.length() >= 1) {
                    search_modalarraylist.clear();
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {
                        if (item.getId().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(item);
                        }
                    }
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(FAPListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(FAPListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no match, an adapter over the empty list is set, which clears the
                        // visible rows.
                        adapter = new beneficiarylist(FAPListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // Clearing the query rebuilds the adapter over the full list, but only when
                    // that list has rows.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(FAPListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(FAPListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves SearchView's default handling in place.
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
        // Runs on every resume, so after the user comes back from the location settings screen the
        // check repeats. The dialog shows again if both providers are still off.
        checkGPSStatus();

    }

    /**
     * Built with the application context so the queue does not hold this activity; the village,
     * cluster and holder fetches all share it.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }

    @Override
    protected void onDestroy() {
        if (volleyQueue != null) {
            // stop halts the queue's dispatchers, so requests still waiting are not processed once
            // the activity is gone.
            volleyQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Posts the mandal code and, on a status of 'true', refills villmodal and vilseclist with that
     * mandal's villages. On any other status it shows the server's Msg, reveals the submit card
     * and hides the list. A missing Msg or a malformed Data throws JSONException, which is caught
     * and only hides the dialog.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("mndcode", mnd_id);
            url = ConfigUrl.FHPvillCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(FAPListActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        // Without a connection no request is made and the dialog is simply hidden, with no message
        // shown to the user.
        if (Utility.isInternetConnection(FAPListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        // equalsIgnoreCase accepts 'true' in any letter case; any other value,
                        // including 'false', takes the else branch. The village lists are cleared
                        // only here, so a failed response keeps the earlier entries.
                        if (aa.equalsIgnoreCase("true")) {
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);

                            // Reading Data with getString and then parsing it again works whether
                            // the server sends a JSON array or a string holding one.
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("VillageCode".trim());
                                String name = jsonobject.getString("VillageName");
                                VillSecModal model = new VillSecModal();
                                model.setId(id.toString().trim());
                                model.setVillsecname(name.toString().trim());
                                // .trim() applies only to the ' ) ' literal, so the label is name
                                // + ' ( ' + id + ')'; for example, name 'Alpha' and id '1001' give
                                // 'Alpha ( 1001)'. The same untrimmed name and id build both this
                                // label and the popup label, which lets the selection handler
                                // match the two.
                                model.setVillageidname(name + " ( " + id + " ) ".toString().trim());
                                villmodal.add(model);
                                vilseclist.add(name + " ( " + id + " ) ".toString().trim());

                            }

                        } else {
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(FAPListActivity.this, msg.toString().trim());
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> progelse");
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
                    // Errors are told apart by their text. Throwable.toString begins with the
                    // class name, so a NoConnectionError, ServerError or TimeoutError matches its
                    // own check, and every other failure gets the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(FAPListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(FAPListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(FAPListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(FAPListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();

                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // 3 * 60000 ms = 180000 ms is the timeout for the first try; later tries follow
            // DefaultRetryPolicy's default retry count and backoff multiplier.
            int socketTimeout = 3 * 60000;// 3 minutes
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
     * Fetches the cluster ids for the secretariat in sec_code, sending the fixed scheme id '7'.
     * Because onCreate calls it before any village is picked, sec_code still holds the value
     * loaded from preferences.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            jsonObject.put("schemeid", "7");
            url = ConfigUrl.GetClusters_BOR;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(FAPListActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(FAPListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            // A network failure skips this method and keeps the previous clusters.
                            // A non-true status empties clusterlist but leaves clustermodal as it
                            // was.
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
                                // Only the id is kept, and the popup shows these ids exactly as
                                // they arrived.
                                clusterlist.add(id);
                            }

                        } else {
                            clusterlist.clear();
                            submitlayout.setVisibility(View.VISIBLE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(FAPListActivity.this, msg);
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
                        Toast.makeText(FAPListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(FAPListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(FAPListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(FAPListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();

                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 3 * 60000;// 3 minutes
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
     * Rebuilds the cluster lists from the JSON that DatabaseHandler has stored instead of from the
     * network, keeping only entries whose 'sec_code' equals the current sec_code. Stored entries
     * use the key 'clusterid', not the 'cluster_id' read from the network. A null result leaves
     * the lists untouched, and a parse error inside the loop leaves them partly filled.
     */
    private void loadClusterData() {
        String cluster_json_data = db.getCLUSTER_LIST_JsonData();
        if (cluster_json_data != null) {
            try {
                JSONArray jsonArray = new JSONArray(cluster_json_data.toString());
                clustermodal.clear();
                clusterlist.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);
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
     * Opens a popup over vilseclist, anchored at the tapped field. Picking an entry fills the
     * field, maps the label back to its village code and fetches that village's holders at once,
     * so this path does not need the submit card.
     */
    private void showVillSecList(View anchor, final EditText downEdTxt) {
        final ListPopupWindow lpw = new ListPopupWindow(FAPListActivity.this);
        lpw.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        lpw.setAnchorView(anchor);

        ListPopupWindowAdapter adapter = new ListPopupWindowAdapter(FAPListActivity.this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                downEdTxt.setText(position);
                // Scans every entry: if two villages share a label the later one wins, and if none
                // matches, sec_code keeps its previous value.
                for (int i = 0; i < villmodal.size(); i++) {
                    if (downEdTxt.getText().toString().trim().equals(villmodal.get(i).getVillageidname().toString().trim())) {
                        sec_code = villmodal.get(i).getId();
                    }
                }
                // Clearing the cluster field means a later submit tap shows 'Select Cluster ID'
                // until a cluster is picked again.
                clusterspinredtxt.setText("");
                Recycleviewlayout.setVisibility(View.GONE);
                getBeneficiaryData();

                lpw.dismiss();
            }
        });
        lpw.setAdapter(adapter);
        lpw.show();
    }

    /**
     * Same popup pattern over clusterlist, but a pick only fills the field and sets clusterId; no
     * request is made.
     */
    private void showClusterList(View anchor, final EditText downEdTxt) {
        final ListPopupWindow lpw = new ListPopupWindow(FAPListActivity.this);
        lpw.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        lpw.setAnchorView(anchor);

        ListPopupWindowAdapter adapter = new ListPopupWindowAdapter(FAPListActivity.this, clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                downEdTxt.setText(position);
                clusterId = downEdTxt.getText().toString().trim();
                lpw.dismiss();
            }
        });
        lpw.setAdapter(adapter);
        lpw.show();
    }

    /**
     * Treats location as off only when both the GPS and the network providers report disabled. An
     * exception from either check counts as disabled for that provider.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (locationManager == null) {
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }
        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    // This is the dialog's only button; it opens the system location settings
                    // screen.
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
     * Posts sec_code as VillageCode and replaces beneficiarylistmodellist with the returned
     * holders, then shows the search box and the list and hides the submit card. Any progress
     * dialog already showing is hidden before a new one is shown.
     */
    public void getBeneficiaryData() {
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(FAPListActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.FAP_GetKathaDetails;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("VillageCode", sec_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(FAPListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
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
                            beneficiarylistmodellist.clear();
                            String s1 = obj.getString("Data").toString();
                            JSONArray js = new JSONArray(s1);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                // The model's fields are reused under other names: AccountNumber
                                // holds the survey or LP number, Attendance its extent,
                                // CITIZEN_NUMBER the photo value and Applicationnum the land type
                                // id. The row click sends them on under their server names.
                                ss.setId(object.getString("KhataNo"));
                                ss.setName(object.getString("AssigneeName"));
                                ss.setAadhaar(object.getString("AadhaarNumber"));
                                ss.setMOBILENUMBER(object.getString("MobileNumber"));
                                ss.setAccountNumber(object.getString("SyNumberorLPNumber"));
                                ss.setAttendance(object.getString("SyNumberorLPNumberExtent"));
                                ss.setCITIZEN_NUMBER(object.getString("assigneephoto"));
                                ss.setApplicationnum(object.getString("LandTypeID"));
                                // Only the exact string '0' means not completed; '1', empty text
                                // or any other value shows as Completed. A missing key throws and
                                // is reported by the catch below.
                                if (object.getString("IsEKYCDone").equals("0")) {
                                    ss.setPay_status("Not Completed");
                                } else {
                                    ss.setPay_status("Completed");
                                }
                                beneficiarylistmodellist.add(ss);
                            }
                            // An empty Data array leaves the current adapter in place.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(FAPListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(FAPListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-true status clears the village field and hides the list, so
                            // the user has to pick a village again.
                            String msg = obj.getString("Msg");
                            seccodespinredtxt.setText("");
                            Recycleviewlayout.setVisibility(View.GONE);
                            utility.showErrorAlert(FAPListActivity.this, msg);
                            utility.HideProgressDialog();
                        }
                    } catch (JSONException e) {
                        // Unlike the village and cluster fetches, a parse error here is shown to
                        // the user as the exception text.
                        utility.showErrorAlert(FAPListActivity.this, e.toString());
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
                        Toast.makeText(FAPListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(FAPListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(FAPListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(FAPListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();

                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // 30 * 60000 ms = 1800000 ms per try, ten times the limit used for the village and
            // cluster requests.
            int socketTimeout = 30 * 60000;// 30 minutes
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
        // Tapping the cluster field first shows the submit card and hides the list, so the holders
        // show again only after a submit or a new village pick.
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
            default:

                break;

        }
    }

    /**
     * Binds holder rows and decides on tap whether to open the detail screen. It keeps the very
     * list it was given, so later changes the activity makes to that list show on the next bind.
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
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fap_list_recycle, viewGroup, false);
            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, int i) {
            final BeneficiarylistModalVolu ss = list.get(i);

            // getString on a JSON null yields the text 'null', so both a Java null and that text
            // show '-'. Otherwise the number is set and then displayed through
            // Utility.CustomPasswordTransformationMethod.
            if (ss.getAadhaar() != null && !ss.getAadhaar().equals("null")) {
                myholder.idtxt.setText(ss.getAadhaar());
                myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());

            } else {
                myholder.idtxt.setText("-");
            }

            myholder.kathanumbertxt.setText(ss.getId());
            myholder.nametxt.setText(ss.getName());
            myholder.mandaltxt.setText(ss.getName());
            myholder.ekyctxt.setText(ss.getPay_status());

            // Row colour follows the eKYC text: the fixed colour for 'Completed', red for any
            // other value.
            if (ss.getPay_status().equals("Completed")) {
                myholder.totallayout.setBackgroundColor(Color.parseColor("#128E18"));

            } else {
                myholder.totallayout.setBackgroundColor(Color.RED);

            }

            myholder.totallayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Completed rows only show an alert. Any other row opens FAPDetailsActivity
                    // with that row's fields, the current sec_code and the same 'activity' extra,
                    // then finishes this screen, taking it off the back stack.
                    if (ss.getPay_status().equals("Completed")) {
                        utility.showErrorAlert(FAPListActivity.this, "EKYC Completed");
                    } else {


                        Intent inten = new Intent(FAPListActivity.this, FAPDetailsActivity.class);
                        inten.putExtra("id", ss.getId());
                        inten.putExtra("name", ss.getName());
                        inten.putExtra("secid", sec_code);
                        inten.putExtra("aadhaar", ss.getAadhaar());
                        inten.putExtra("MobileNumber", ss.getMOBILENUMBER());
                        inten.putExtra("SyNumberorLPNumber", ss.getAccountNumber());
                        inten.putExtra("SyNumberorLPNumberExtent", ss.getAttendance());
                        inten.putExtra("LandTypeID", ss.getApplicationnum());
                        inten.putExtra("image", ss.getCITIZEN_NUMBER());
                        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                        startActivity(inten);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so RecyclerView never
            // reuses a holder for another position; onCreateViewHolder ignores the type and
            // inflates the same layout each time.
            return position;
        }
    }

    /**
     * Looks up the row's views once per inflated row so that binding only sets their text, colour
     * and click handler.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        TextView nametxt, kathanumbertxt, ekyctxt, mandaltxt, idtxt;
        CardView layout;
        LinearLayout totallayout;


        public Myholder(View itemView) {
            super(itemView);
            nametxt = itemView.findViewById(R.id.nametxt);
            kathanumbertxt = itemView.findViewById(R.id.kathanumbertxt);
            ekyctxt = itemView.findViewById(R.id.ekyctxt);
            mandaltxt = itemView.findViewById(R.id.mandaltxt);
            idtxt = itemView.findViewById(R.id.idtxt);
            layout = itemView.findViewById(R.id.layout);
            totallayout = itemView.findViewById(R.id.totallayout);

        }
    }

    private void selectionvalidation() {

        // Fetches holders only when both fields hold non-blank text. The village check comes
        // first, so with both fields empty only 'Select Secretariat Code' is shown.
        if (!seccodespinredtxt.getText().toString().trim().isEmpty() && !clusterspinredtxt.getText().toString().trim().isEmpty()) {
            getBeneficiaryData();
        } else if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(FAPListActivity.this, "Select Secretariat Code");
        } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(FAPListActivity.this, "Select Cluster ID");
        }


    }

    // Copies the key into a 16-byte array, truncating or zero-padding as needed.
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        // For example, a key that encodes to 20 bytes keeps its first 16, and one that encodes to
        // 10 bytes is followed by 6 zero bytes.
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encrypts plainText with the given key and returns the result Base64 encoded.
     *
     * @param plainText
     * @param key
     * @return
     * @throws UnsupportedEncodingException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws InvalidAlgorithmParameterException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public String encrypt(String plainText, String key)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The same 16 derived bytes serve as both the key and the initial vector, so the output
        // depends only on the plain text and the key string.
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // Base64.DEFAULT adds line breaks, so the returned text may contain newline characters.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Encrypts plainText with the given key and initial vector and returns the raw encrypted bytes.
     *
     * @param plainText
     * @param key
     * @param initialVector
     * @return
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws InvalidAlgorithmParameterException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {

        // The transformation, the algorithm name and the text encoding all come from ConfigUrl.
        // The initial vector must have the length that transformation needs, or init throws
        // InvalidAlgorithmParameterException.
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key,
                ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }


    @Override
    public void onBackPressed() {
        // Back always goes to FAPHomeActivity with a left slide, and this screen finishes before
        // the default back handling runs.
        Intent intent = new Intent(FAPListActivity.this, FAPHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
