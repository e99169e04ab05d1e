/*
 * Lets the user pick a secretariat, load its beneficiaries from the server, narrow them to one
 * cluster and open one beneficiary's details. On create it reads saved volunteer details and posts
 * the encrypted user id to fetch the secretariat ids for the first popup. Picking a secretariat
 * calls getBeneficiaryData, which fills the full row list and the distinct cluster ids for the
 * second popup. Submit then runs selectionvalidation and loadData to copy that cluster's rows into
 * the list the search box filters. All requests share one lazily built Volley queue, and a row tap
 * or back press starts another screen and finishes this one.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NewApplication_Dec_2023;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.ApplicationJune_23_24.HomeNNEkyc2023Activity;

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
 * Implements the click listener itself, so the two picker fields and the submit card share one
 * onClick switch. Screen state lives in the fields below and moves through secretariat pick,
 * beneficiary fetch, cluster pick, then submit.
 */
public class NethannaNestham_Dec2023_ListActivity extends AppCompatActivity implements View.OnClickListener {
    Textview versiontxt;
    /**
     * Rows of the chosen cluster, rebuilt by loadData on each submit. The search box filters this
     * list, so search has nothing to match until a cluster has been submitted.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist1 = new ArrayList<>();
    PackageInfo pInfo = null;
    String EntryUser, clusterId;
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    /**
     * Secretariat ids shown in the secretariat popup, filled from the sec_id field of the startup
     * reply.
     */
    ArrayList<String> vilseclist = new ArrayList<>();
    /**
     * Distinct cluster ids offered by the cluster popup. getBeneficiaryData clears and refills it
     * for each secretariat, and a non-true reply leaves it empty.
     */
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    HashMap<String, String> map;
    RecyclerView ricecard_rec_view;
    private beneficiarylist adapter;
    /**
     * beneficiarylistmodellist holds every row returned for the current secretariat.
     * search_modalarraylist holds search hits and is cleared at each query of two or more
     * characters.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist, search_modalarraylist;
    /**
     * The two picker fields: tapping either opens a popup, and their trimmed text drives
     * validation and cluster filtering.
     */
    EditText clusterspinredtxt, seccodespinredtxt;
    DatabaseHandler db;
    Toolbar toolbar;
    Utility utility;
    /**
     * sec_code starts as the secretariat code from the saved volunteer details and is replaced by
     * whatever id the user picks. It is sent with the beneficiary request and forwarded to the
     * details screen.
     */
    String sec_code, dis_id, mnd_id;
    LinearLayout searchlayout;
    LinearLayout Recycleviewlayout;
    JSONArray serverJsonArray = new JSONArray();
    SearchView searchView;
    SharedPreferenceManager pref;
    CardView submitlayout;
    Textview subtitle;
    /**
     * Created on first use by getVolleyQueue and shared by the requests of this screen; onDestroy
     * stops it.
     */
    private RequestQueue volleyQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nn_p2_aug_list);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        // getExtras() is dereferenced directly, so the launching intent must carry extras. The
        // same "activity" string is forwarded to the details screen on a row tap.
        subtitle.setText("Beneficiary List" + " [ " + getIntent().getExtras().getString("activity") + " ] ");

        //FIND VIEW BY ID
        ricecard_rec_view = findViewById(R.id.ricecard_rec_view);
        searchlayout = findViewById(R.id.searchlayout);
        Recycleviewlayout = findViewById(R.id.Recycleviewlayout);
        submitlayout = findViewById(R.id.submitlayout);
        searchView = findViewById(R.id.searchView);
        clusterspinredtxt = findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = findViewById(R.id.seccodespinredtxt);

        //ARRAYLIST
        beneficiarylistmodellist = new ArrayList<BeneficiarylistModalVolu>();
        search_modalarraylist = new ArrayList<BeneficiarylistModalVolu>();

        utility = new Utility();

        db = new DatabaseHandler(this);

        pref = new SharedPreferenceManager(this);
        // Saved volunteer details supply the district, mandal, user id and secretariat. With no
        // saved map nothing is fetched and the secretariat popup stays empty.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            // Only queues the network fetch; Volley delivers the reply later on the main thread,
            // so the rest of onCreate runs first.
            getSeccodeData();
        }

        // Lifts StrictMode thread checks for every build above API level 9, so disk or network
        // work on the main thread is not flagged.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        String version = null;
        try {
            // If the package lookup fails, version stays null and the label reads "Ver - null".
            pInfo = NethannaNestham_Dec2023_ListActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - " + version);

        //SERACHVIEW
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Only queries of two or more characters filter. For example "Ra" becomes "ra" and
                // keeps every row whose lowercased, trimmed name contains "ra". Shorter or cleared
                // text restores the full cluster list when it has rows.
                if (newText.length() > 1) {
                    search_modalarraylist.clear();
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu items : beneficiarylistmodellist1) {
                        if (items.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(items);
                        }
                    }
                    // A fresh adapter is built each time because search_modalarraylist is reused.
                    // With no hits, the adapter over the empty list blanks the view.
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(NethannaNestham_Dec2023_ListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(NethannaNestham_Dec2023_ListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(NethannaNestham_Dec2023_ListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    if (beneficiarylistmodellist1.size() > 0) {
                        adapter = new beneficiarylist(NethannaNestham_Dec2023_ListActivity.this, beneficiarylistmodellist1);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(NethannaNestham_Dec2023_ListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves SearchView's own handling in place.
                return false;
            }
        });


        //SETONCLICKLISTENER
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks location providers on every resume, including the return from the settings
        // screen the dialog opens.
        checkGPSStatus();
    }

    //GETSERVERDATA
    public void getSeccodeData() {
        // The request body holds the service key and the user id, encrypted by encrypt(String,
        // String) with the key from ConfigUrl and Base64 encoded.
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is shown before the connectivity check. The reply and error paths
        // hide it, and the offline branch hides it at once.
        utility.ShowProgressDialog(this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(response.toString());
                                String aa = obj.getString("status");
                                // status is compared as text, ignoring case, and only "true" fills
                                // the lists. Old entries are cleared first, so repeated calls do
                                // not duplicate ids.
                                if (aa.equalsIgnoreCase("true")) {
                                    villmodal.clear();
                                    vilseclist.clear();
                                    Log.e("aa", "aa--> " + aa);
                                    String Data = obj.getString("Data");
                                    // Data is read with getString and parsed again, which works
                                    // whether the server sends the array itself or a string
                                    // holding it.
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
                                    // A non-true status hides the list and shows the server's Msg
                                    // in an alert. A missing Msg key throws and lands in the catch
                                    // below.
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(NethannaNestham_Dec2023_ListActivity.this, msg);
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
                    // Volley error types are told apart by the class name that appears in
                    // toString(). Anything not matched gets the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(NethannaNestham_Dec2023_ListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(NethannaNestham_Dec2023_ListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(NethannaNestham_Dec2023_ListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(NethannaNestham_Dec2023_ListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getVolleyQueue();
            int socketTimeout = 180000;//3 minutes - change to what you want
            // One retry with backoff multiplier 1.0: the first attempt waits 180000 ms and the
            // retry waits 180000 + 180000 × 1.0 = 360000 ms.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    //GETSERVERDATA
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
        utility.ShowProgressDialog(this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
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
                                    clusterlist.clear();
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(NethannaNestham_Dec2023_ListActivity.this, msg);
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
                        Toast.makeText(NethannaNestham_Dec2023_ListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(NethannaNestham_Dec2023_ListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(NethannaNestham_Dec2023_ListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(NethannaNestham_Dec2023_ListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getVolleyQueue();
            int socketTimeout = 180000;//3 minutes - change to what you want
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    private void loadClusterData() {
        String data = db.getCLUSTER_LIST_JsonData();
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

    //SHOW VILLSECDATA LIST
    private void showVillSecList(View view, EditText spinredtxt) {
        // Popup anchored to the tapped field, listing vilseclist. Picking an entry writes it to
        // the field and makes it the new sec_code. It also clears the cluster choice, hides the
        // list and search, and refetches beneficiaries for that secretariat.
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                spinredtxt.setText(position);
                // sec_code is read back from the field after trimming, so getBeneficiaryData below
                // sends the picked id.
                sec_code = spinredtxt.getText().toString().trim();
                clusterspinredtxt.setText("");
                Recycleviewlayout.setVisibility(View.GONE);
                searchlayout.setVisibility(View.GONE);

                getBeneficiaryData();

                // The popup closes once the fetch has been queued; the rows arrive later in the
                // reply handler.
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    //SHOW CLUSTERLIST
    private void showClusterList(View view, EditText spinredtxt) {
        // Lists clusterlist, which getBeneficiaryData fills with the distinct cluster ids of the
        // current secretariat. Picking one sets the field; rows are filtered only when submit
        // calls loadData.
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                spinredtxt.setText(position);

                for (int i = 0; i < clustermodal.size(); i++) {
                    if (spinredtxt.getText().toString().trim().equals(clustermodal.get(i).getId())) {
                        clusterId = clustermodal.get(i).getAadhaar();
                    }
                }

                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    //CHECKGPSSTATUS
    private void checkGPSStatus() {
        // Either provider being on is enough. An exception from isProviderEnabled leaves that flag
        // false, so a provider that cannot be queried counts as off.
        LocationManager manager = null;
        boolean gps_enabled = false, network_enabled = false;
        if (manager == null)
            manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // The dialog only points to the location settings; the screen stays usable whether or not
        // the user turns location on.
        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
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

    public void getBeneficiaryData() {
        // Hides a dialog left showing from an earlier request before showing a new one, so two are
        // not stacked.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // The secretariat id is sent under "secid" here, while the startup request sent the
            // encrypted user id under "Wea_Uida".
            jsonObject.put("secid", sec_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ConfigUrl.Getnndec23;
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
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
                                    // clusterlist is rebuilt from the rows of this reply, so the
                                    // cluster popup only offers clusters that have beneficiaries.
                                    clusterlist.clear();
                                    Recycleviewlayout.setVisibility(View.VISIBLE);
                                    beneficiarylistmodellist.clear();
                                    String Data = obj.getString("Data");
                                    String s1 = Data.toString();
                                    JSONArray js = new JSONArray(s1);
                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject object = (JSONObject) js.get(i);
                                        BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                        ss.setName(object.getString("CITIZEN_NAME"));
                                        ss.setStudent_Aadhaar(object.getString("UID_NUM"));
                                        ss.setClusterid(object.getString("cluster_id"));
                                        ss.setSec_id(object.getString("Sec_code"));
                                        ss.setGender(object.getString("gender"));
                                        // The model's DOB slot carries the "mobile" value. The row
                                        // shows it and the details screen receives it as "mobile".
                                        ss.setDOB(object.getString("mobile"));
                                        ss.setHHID(object.getString("EUID"));
                                        // Keeps cluster ids distinct in first-seen order: rows in
                                        // clusters C1, C2, C1 give the popup [C1, C2].
                                        if (!clusterlist.contains(ss.getClusterid())) clusterlist.add(ss.getClusterid());
                                        beneficiarylistmodellist.add(ss);
                                    }
                                    // All rows of the secretariat are shown right away; the search
                                    // box stays hidden until a cluster is submitted. A missing key
                                    // in any row throws before this point, so the shown list is
                                    // not replaced.
                                    if (beneficiarylistmodellist.size() > 0) {
                                        adapter = new beneficiarylist(NethannaNestham_Dec2023_ListActivity.this, beneficiarylistmodellist);
                                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(NethannaNestham_Dec2023_ListActivity.this));
                                        ricecard_rec_view.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // A non-true status resets the cluster list and field and
                                    // hides both the list and the search, so the user has to pick
                                    // a secretariat again.
                                    clusterlist.clear();
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    searchlayout.setVisibility(View.GONE);
                                    clusterspinredtxt.setText("");
                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg", "Msg---->>" + Msg);
                                    utility.showErrorAlert(NethannaNestham_Dec2023_ListActivity.this, Msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> prog");
                                }
                            } catch (JSONException e) {
                                // A parse failure shows the exception text itself in the alert,
                                // then hides the dialog.
                                utility.showErrorAlert(NethannaNestham_Dec2023_ListActivity.this, e.toString());
                                utility.HideProgressDialog();
                                Log.e("progcatch", "progcatch===> prog");
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Picks the same messages as the startup request, by matching the Volley error
                    // class name in toString().
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(NethannaNestham_Dec2023_ListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(NethannaNestham_Dec2023_ListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(NethannaNestham_Dec2023_ListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(NethannaNestham_Dec2023_ListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getVolleyQueue();
            // 1800000 ms per attempt with one retry at multiplier 1.0, so the retry may wait
            // 3600000 ms.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    public void loadData() {
        // Rebuilds the cluster subset from scratch. Each row whose cluster id equals the trimmed
        // cluster field is copied into a new model, so the subset and full list share no objects.
        // Example: field "C2" over rows C1, C2, C2 yields two rows.
        beneficiarylistmodellist1.clear();
        if (beneficiarylistmodellist.size() > 0) {
            for (int i = 0; i < beneficiarylistmodellist.size(); i++) {
                if (clusterspinredtxt.getText().toString().trim().equals(beneficiarylistmodellist.get(i).getClusterid())) {
                    BeneficiarylistModalVolu aa = new BeneficiarylistModalVolu();
                    aa.setName(beneficiarylistmodellist.get(i).getName());
                    aa.setStudent_Aadhaar(beneficiarylistmodellist.get(i).getStudent_Aadhaar());
                    aa.setClusterid(beneficiarylistmodellist.get(i).getClusterid());
                    aa.setGender(beneficiarylistmodellist.get(i).getGender());
                    aa.setDOB(beneficiarylistmodellist.get(i).getDOB());
                    aa.setPay_status(beneficiarylistmodellist.get(i).getPay_status());
                    aa.setHHID(beneficiarylistmodellist.get(i).getHHID());
                    beneficiarylistmodellist1.add(aa);
                }
            }
        }
        // With no match only the list is hidden; the search layout keeps whatever visibility it
        // had.
        if (beneficiarylistmodellist1.size() > 0) {
            Recycleviewlayout.setVisibility(View.VISIBLE);
            searchlayout.setVisibility(View.VISIBLE);
            adapter = new beneficiarylist(NethannaNestham_Dec2023_ListActivity.this, beneficiarylistmodellist1);
            ricecard_rec_view.setLayoutManager(new LinearLayoutManager(NethannaNestham_Dec2023_ListActivity.this));
            ricecard_rec_view.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            Recycleviewlayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clusterspinredtxt:
                // Opening the cluster picker shows the submit card again and hides the list, so a
                // new cluster takes effect only after submit.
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

    private void selectionvalidation() {
        // Both fields must be filled. The secretariat is checked first, so with both empty only
        // the secretariat alert appears.
        if (!seccodespinredtxt.getText().toString().trim().isEmpty() && !clusterspinredtxt.getText().toString().trim().isEmpty()) {
            // The submit card stays hidden after a valid submit until the cluster picker is opened
            // again.
            submitlayout.setVisibility(View.GONE);
            loadData();
        } else if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(this, "Select Secretariat Code");
        } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(this, "Select Cluster ID");
        }
    }

    /**
     * Keeps the list reference it is given, so the callers build a new adapter each time they
     * switch lists.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        private ArrayList<BeneficiarylistModalVolu> list;
        Context context;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            this.context = activity;
            this.list = ricecardlist;

        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nn_list_recycle, viewGroup, false);
            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, int i) {
            final BeneficiarylistModalVolu ss = list.get(i);
            myholder.nametxt.setText(ss.getName());
            // The transformation method changes only how the id is drawn; the full value stays in
            // the model and is passed on tap.
            myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            myholder.idtxt.setText(ss.getStudent_Aadhaar());
            myholder.paymentstatustxt.setText(ss.getDOB());
            myholder.clusteridtxt.setText(ss.getClusterid());
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's fields and the current sec_code to the details screen, then
                    // finishes this activity, so this instance is not kept on the back stack.
                    Intent inten = new Intent(NethannaNestham_Dec2023_ListActivity.this, NethannaNesthamApplication_Dec2023_DetailsActivity.class);
                    inten.putExtra("aadhaar", ss.getStudent_Aadhaar());
                    inten.putExtra("Cluster_id", ss.getClusterid());
                    inten.putExtra("Seccode", sec_code);
                    inten.putExtra("Mem_Name", ss.getName());
                    inten.putExtra("Gender", ss.getGender());
                    inten.putExtra("mobile", ss.getDOB());
                    inten.putExtra("Householdid", ss.getHHID());
                    inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                    Log.e("aadhaar", "aadhaar--> selected");
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Item ids are simply the positions.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type, so RecyclerView only reuses a holder for the same
         * position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

    }

    //MYHOLDER
    private class Myholder extends RecyclerView.ViewHolder {
        TextView nametxt, idtxt, paymentstatustxt, clusteridtxt;
        CardView layout;
        LinearLayout totallayout;

        /**
         * Looks up the row views once per holder from nn_list_recycle; onBindViewHolder only fills
         * them.
         */
        public Myholder(View itemView) {
            super(itemView);
            nametxt = (TextView) itemView.findViewById(R.id.nametxt);
            idtxt = (TextView) itemView.findViewById(R.id.idtxt);
            paymentstatustxt = (TextView) itemView.findViewById(R.id.paymentstatustxt);
            clusteridtxt = (TextView) itemView.findViewById(R.id.clusteridtxt);
            layout = (CardView) itemView.findViewById(R.id.layout);
            totallayout = (LinearLayout) itemView.findViewById(R.id.totallayout);

        }
    }

    /**
     * Fits the key to 16 bytes in the ConfigUrl charset: longer keys are cut to their first 16
     * bytes and shorter ones leave the rest zero. A 10-byte key leaves bytes 10 to 15 as zero.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    public String encrypt(String plainText, String key)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {

        // The same 16 key bytes serve as both key and initial vector. The cipher output is Base64
        // encoded with DEFAULT flags, which wrap long output and end with a newline.
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        // Transformation and algorithm names come from ConfigUrl. If the transformation takes an
        // initial vector, its length must match the cipher block size or init throws
        // InvalidAlgorithmParameterException.
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    private RequestQueue getVolleyQueue() {
        // Built on first use and reused by every request of this screen. onDestroy sets it back to
        // null, so a later call would build a fresh queue.
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(this);
        }
        return volleyQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatcher threads before the activity is torn down.
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to HomeNNEkyc2023Activity with a slide animation and finishes this
        // screen. super.onBackPressed then runs on an activity that is already finishing.
        Intent intent = new Intent(NethannaNestham_Dec2023_ListActivity.this, HomeNNEkyc2023Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


}
