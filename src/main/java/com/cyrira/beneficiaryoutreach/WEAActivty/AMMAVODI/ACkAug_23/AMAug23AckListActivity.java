/*
 * Lets a field user pick a secretariat code, then a cluster ID, then load and browse the children
 * listed for acknowledgement, and open a details screen for one of them. onCreate reads the
 * volunteer's details from preferences and calls getSeccodeData, which posts the encrypted user id
 * and fills the secretariat popup list. Picking a code stores sec_code and calls getClusterData,
 * which fills the cluster popup list; picking a cluster only stores clusterId. The submit card
 * runs selectionvalidation, which calls getBeneficiaryData; that call rebuilds the RecyclerView,
 * which a SearchView then filters by name. All three requests share one lazily created Volley
 * queue that is stopped in onDestroy, and a row tap passes that row's fields as extras to
 * AMAckAug23DetailsActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACkAug_23;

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
 * Implements View.OnClickListener so that taps on the secretariat field, the cluster field and the
 * submit card all go through the single switch in onClick.
 */
public class AMAug23AckListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * A new instance replaces this whenever the shown list changes, after a fetch or after each
     * search keystroke.
     */
    private beneficiarylist adapter;
    RecyclerView ricecard_rec_view;
    PackageInfo pInfo = null;
    EditText clusterspinredtxt, seccodespinredtxt;
    LinearLayout searchlayout,Recycleviewlayout;
    Textview  subtitle, versiontxt;
    /**
     * Filled in the same order as vilseclist by getSeccodeData; the popup itself is driven only by
     * vilseclist.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    /**
     * Secretariat ids shown by showVillSecList; each successful getSeccodeData response clears and
     * refills it.
     */
    ArrayList<String> vilseclist = new ArrayList<>();
    /**
     * Cluster ids for the current sec_code, shown by showClusterList; a failed cluster response
     * clears it, so the popup then shows nothing.
     */
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    /**
     * Full result of the last successful beneficiary fetch; the search listener filters it and
     * falls back to it for short queries.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;
    /**
     * Rebuilt from scratch on every query of two or more characters.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;
    SharedPreferenceManager pref;
    /**
     * sec_code starts as the stored SECRETARIAT_CODE and is overwritten by the popup choice; it is
     * sent as "secid" and forwarded to the details screen.
     */
    String EntryUser, mnd_id, dis_id, sec_code;
    /**
     * Stays null until a cluster is picked from the popup; it is sent as "cid" and forwarded to
     * the details screen.
     */
    String clusterId;
    Utility utility;
    DatabaseHandler db;
    HashMap<String, String> map;
    Toolbar toolbar;
    SearchView searchView;
    CardView submitlayout;
    JSONArray serverJsonArray = new JSONArray();
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue volleyQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vm_ack_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // Requires an "activity" extra; if the intent carries no extras at all, getExtras()
        // returns null and this line throws. The same value is forwarded again when a row is
        // opened.
        subtitle.setText("Acknowledgement List [ "+getIntent().getExtras().getString("activity")+" ] ");
        ricecard_rec_view = (RecyclerView) findViewById(R.id.ricecard_rec_view);
        searchlayout = (LinearLayout) findViewById(R.id.searchlayout);
        Recycleviewlayout = (LinearLayout) findViewById(R.id.Recycleviewlayout);
        submitlayout = (CardView) findViewById(R.id.submitlayout);
        searchView = (SearchView) findViewById(R.id.searchView);
        clusterspinredtxt = (EditText) findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = (EditText) findViewById(R.id.seccodespinredtxt);

        // Both lists must exist before the search listener below can fire, because it reads and
        // clears them without null checks.
        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();

        utility=new Utility();
        db = new DatabaseHandler(this);
        pref = new SharedPreferenceManager(this);

        // When no volunteer details are stored, getSeccodeData is never called and the secretariat
        // popup stays empty.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);

            // The request reads EntryUser, so it has to run after the map values above are
            // assigned.
            getSeccodeData();
        }

        // permitAll removes every StrictMode thread check, so disk or network work on the main
        // thread is not flagged.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy =
                    new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // If the package lookup fails, version stays null and the label reads "Ver - null".
        String version = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - " + version);

        searchView.setQueryHint("Student Name తో వెతకండి ...");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering starts at two characters; an empty or one-letter query restores the
                // full list. For example, "ra" keeps "Ravi" and "Kiran", while "r" shows
                // everything.
                if (newText.length()>1){
                    search_modalarraylist.clear();
                    // Both the query and each name are lowercased and trimmed before the contains
                    // test, so " RA " matches "Ravi".
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {
                        if (item.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(item);
                        }
                    }
                    if (search_modalarraylist != null){
                        // A fresh adapter and layout manager are installed on every qualifying
                        // keystroke rather than updating the existing adapter.
                        adapter = new beneficiarylist(AMAug23AckListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(AMAug23AckListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                else {
                    // When the full list is empty, the adapter currently attached is left in
                    // place.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(AMAug23AckListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(AMAug23AckListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the SearchView's own handling of the text change in
                // effect.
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
        // Runs on every resume, so the GPS prompt reappears after the user returns from the
        // location settings screen with both providers still off.
        checkGPSStatus();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatcher threads so that no further queued requests are run once the
        // screen is being destroyed.
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Lazily builds one queue on the application context, so all three fetch methods share it and
     * it does not hold a reference to this activity.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }

    //Secretariat Code Details Load
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            // Body is the service key plus the volunteer id encrypted by encrypt(String, String)
            // and Base64-encoded; any exception from the puts or the encryption is only printed.
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("Wea_Uida", encrypt(EntryUser,ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;
        }catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown before the connectivity check, so both the online and offline
        // branches must hide it.
        utility.ShowProgressDialog(AMAug23AckListActivity.this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(AMAug23AckListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject Result) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(Result.toString());
                        String aa = obj.getString("status");
                        // The status is compared case-insensitively, so "True" or "TRUE" also
                        // count as success.
                        if (aa.equalsIgnoreCase("true")) {
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            // Data is read as a string and parsed again, which works whether the
                            // server sends a JSON array or a string holding one; anything else
                            // throws the JSONException handled below.
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            JSONObject jsonobject = null;
                            for (int i = 0; i < js.length(); i++) {
                                jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("sec_id".trim());
                                VillSecModal model = new VillSecModal();
                                model.setId(id);
                                // villmodal and vilseclist receive the same ids in the same order.
                                villmodal.add(model);
                                vilseclist.add(id);
                            }

                        } else {
                            // On a failure status the submit card is shown and the result list
                            // hidden, then the server's Msg is displayed; a response without Msg
                            // throws into the catch below.
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(AMAug23AckListActivity.this, msg);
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
                    // The error type is detected by substring match on the error's text, which
                    // includes the Volley class name, for example NoConnectionError.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(AMAug23AckListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(AMAug23AckListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(AMAug23AckListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AMAug23AckListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // 180000 ms is three minutes per attempt; with Volley's default single retry and
            // backoff multiplier of 1, the retry's timeout grows to 360000 ms.
            int socketTimeout = 180000;//3 minutes - change to what you want
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            // Without a connection the dialog is closed and only a log line is written; no request
            // is queued.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    //Cluster code Details Load
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            // Unlike getSeccodeData, the body sends sec_code in plain text as "secid", with no
            // encryption.
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("secid", sec_code);
            url = ConfigUrl.GetAVD23AckCluster;
        }catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(AMAug23AckListActivity.this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(AMAug23AckListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject Result) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(Result.toString());
                        String prog = obj.getString("status");
                        // Both cluster lists are cleared only on success, so a failed or malformed
                        // response leaves earlier clusters in place unless the else branch below
                        // clears clusterlist.
                        if (prog.equalsIgnoreCase("true")) {
                            clustermodal.clear();
                            clusterlist.clear();
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            JSONObject jsonobject = null;
                            for (int i = 0; i < js.length(); i++) {
                                jsonobject = js.getJSONObject(i);
                                // Cluster ids are read from "ClusterID" here, while the stored
                                // list parsed in loadClusterData uses "clusterid".
                                String id = jsonobject.getString("ClusterID".trim());
                                ClusterModal model = new ClusterModal();
                                model.setId(id);
                                clustermodal.add(model);
                                clusterlist.add(id);
                            }

                        } else {
                            // Clearing clusterlist on failure keeps clusters from a previously
                            // chosen secretariat out of the popup.
                            clusterlist.clear();
                            submitlayout.setVisibility(View.VISIBLE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(AMAug23AckListActivity.this, msg);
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
                        Toast.makeText(AMAug23AckListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(AMAug23AckListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(AMAug23AckListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AMAug23AckListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // Same three-minute timeout and default retry settings as the secretariat request.
            int socketTimeout = 180000;//3 minutes - change to what you want
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    //Cluster ID Data Load Local
    private void loadClusterData() {
        String data = db.getCLUSTER_LIST_JsonData();

        if (data != null) {
            try {
                JSONArray array = new JSONArray(data.toString());
                clustermodal.clear();
                clusterlist.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);
                    // only clusters of the selected secretariat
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


    //Secretariat Code Data Load Local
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
    private void showVillSecList(View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);

        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);

        listPopupWindow.setAnchorView(view);

        // Whatever string the adapter passes to this callback is written into the field and
        // becomes the new sec_code.
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(AMAug23AckListActivity.this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String meassage) {
                Log.e("meas","meas--->"+meassage);
                editText.setText(meassage);
                // sec_code is updated before getClusterData is called, because that request reads
                // it for "secid".
                sec_code=editText.getText().toString().trim();
                // Clearing the cluster field forces a new cluster pick, since selectionvalidation
                // checks the field text; clusterId itself keeps its old value until the next pick
                // overwrites it.
                clusterspinredtxt.setText("");
                submitlayout.setVisibility(View.VISIBLE);
                // Hides any results from the previous secretariat and brings back the submit card.
                Recycleviewlayout.setVisibility(View.GONE);
                getClusterData();
                listPopupWindow.dismiss();

            }
        });

        listPopupWindow.setAdapter(listPopupWindowAdapter);


        listPopupWindow.show();
    }
    private void showClusterList(View view, final EditText editText) {
        // Mirrors showVillSecList, but a pick here only stores clusterId and makes no network
        // call.
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);

        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);

        listPopupWindow.setAnchorView(view);

        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(AMAug23AckListActivity.this, clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String meassage) {
                Log.e("meas","meas--->"+meassage);
                editText.setText(meassage);
                // clusterId is taken from the field after setText, trimmed, so it matches what the
                // user sees.
                clusterId=editText.getText().toString().trim();
                listPopupWindow.dismiss();

            }
        });

        listPopupWindow.setAdapter(listPopupWindowAdapter);


        listPopupWindow.show();
    }

    private void checkGPSStatus()
    {
        LocationManager locationManager = null;
        boolean gps_enabled= false,network_enabled = false;

        if(locationManager ==null)
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        try{
            // An exception from either provider query leaves its flag false, so it counts as
            // disabled.
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }catch(Exception ex){}

        try{
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }catch(Exception ex){}


        // The prompt appears only when both the GPS and network providers are off; either one
        // being on is enough to skip it.
        if(!gps_enabled && !network_enabled){
            AlertDialog.Builder dialog = new AlertDialog.Builder(AMAug23AckListActivity.this);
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

    //Beneficiary Details Load
    public void getBeneficiaryData() {

        // Closes any dialog that is still open before showing a new one, so two progress dialogs
        // are never stacked.
        if (utility.isShowing()) {
            utility.HideProgressDialog();}

        utility.ShowProgressDialog(AMAug23AckListActivity.this);
        JSONObject jsonObject = new JSONObject();
        // The request body carries the service key, sec_code as "secid" and clusterId as "cid".
        String url=ConfigUrl.GetAVD23Ack;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("secid", sec_code);
            jsonObject.put("cid", clusterId);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url","url-->"+url);
        if(Utility.isInternetConnection(AMAug23AckListActivity.this))
        {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject Result) {
                    try {
                        utility.HideProgressDialog();
                        String s = Result.toString();
                        JSONObject obj = new JSONObject(s);
                        String prog = obj.getString("status");
                        if (prog.equalsIgnoreCase("true")) {
                            // Success swaps the form for the search bar and result list and clears
                            // the previous results before parsing.
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            beneficiarylistmodellist.clear();
                            String Data = obj.getString("Data");
                            String s1 = Data.toString();
                            JSONArray js = new JSONArray(s1);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                // Each row must contain every key read here; a single missing key
                                // throws, skips the adapter rebuild and shows the exception text
                                // to the user.
                                ss.setName(object.getString("ChildName"));
                                ss.setId(object.getString("ChildID"));
                                ss.setStudent_Aadhaar(object.getString("ChildUID"));
                                ss.setAadhaar(object.getString("MotherUID"));
                                // Several server fields are stored in setters with other names:
                                // MotherName goes to GENDER, Caste to Pay_status,
                                // Ins_One/two/three to BankName/Ifsc/AccountNumber, SenderUID to
                                // MOBILENUMBER and SUID to HHID. The row click reads the same
                                // getters to build its extras, so both sides must change together.
                                ss.setGENDER(object.getString("MotherName"));
                                ss.setPay_status(object.getString("Caste"));

                                ss.setBankName(object.getString("Ins_One"));
                                ss.setIfsc(object.getString("Ins_two"));
                                ss.setAccountNumber(object.getString("Ins_three"));
                                ss.setIns_One_bank(object.getString("Ins_One_bank"));
                                ss.setIns_One_Acc(object.getString("Ins_One_Acc"));
                                ss.setIns_One_Status(object.getString("Ins_One_Status"));
                                ss.setIns_two_bank(object.getString("Ins_two_bank"));
                                ss.setIns_two_Acc(object.getString("Ins_two_Acc"));
                                ss.setIns_two_Status(object.getString("Ins_two_Status"));
                                ss.setIns_threee_bank(object.getString("Ins_threee_bank"));
                                ss.setIns_three_Acc(object.getString("Ins_three_Acc"));
                                ss.setIns_three_Status(object.getString("Ins_three_Status"));
                                ss.setMOBILENUMBER(object.getString("SenderUID"));
                                ss.setHHID(object.getString("SUID"));

                                beneficiarylistmodellist.add(ss);
                            }
                            // An empty Data array switches the layouts to list mode but keeps the
                            // adapter that is already attached.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(AMAug23AckListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(AMAug23AckListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {

                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            // A failure status clears the cluster field, so the user must pick a
                            // cluster again before submitting.
                            clusterspinredtxt.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(AMAug23AckListActivity.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    }  catch (JSONException e) {
                        // Parse errors are shown to the user in an alert with the raw exception
                        // text, unlike the other two fetch methods.
                        utility.showErrorAlert(AMAug23AckListActivity.this,e.toString());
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
                        Toast.makeText(AMAug23AckListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(AMAug23AckListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(AMAug23AckListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AMAug23AckListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms is thirty minutes per attempt, ten times the timeout of the popup
            // requests.
            int socketTimeout = 1800000;//30 minutes - change to what you want
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        }
        else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Opening the secretariat popup does not change the layouts; they change only after an
            // item is picked.
            case R.id.seccodespinredtxt:
                showVillSecList(v, seccodespinredtxt);
                break;
                case R.id.clusterspinredtxt:
                    // Opening the cluster popup hides the current results first, so results from
                    // an earlier cluster are not left on screen.
                    submitlayout.setVisibility(View.VISIBLE);
                    Recycleviewlayout.setVisibility(View.GONE);
                    showClusterList(v, clusterspinredtxt);
                    break;

            case R.id.submitlayout:
                selectionvalidation();
                break;
        }
    }

    private void selectionvalidation() {
        // Validation checks the field text rather than sec_code and clusterId. When both fields
        // are empty, only the secretariat message is shown because that check comes first.
        if (!seccodespinredtxt.getText().toString().trim().isEmpty() && !clusterspinredtxt.getText().toString().trim().isEmpty()) {
            getBeneficiaryData();
        } else {
            if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
                utility.showErrorAlert(AMAug23AckListActivity.this, "Select Secretariat Code");
            } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
                utility.showErrorAlert(AMAug23AckListActivity.this, "Select Cluster ID");
            }
        }
    }
    //Beneficiary Details Adapter
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        private ArrayList<BeneficiarylistModalVolu> list;
        Context context;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            this.context = activity;
            this.list = ricecardlist;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.amma_list_recycle, parent, false);
            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, final int i) {
            // Each row shows the child's name and the child UID; the UID text is passed through
            // Utility.CustomPasswordTransformationMethod before display.
            final BeneficiarylistModalVolu ss = list.get(i);
            myholder.idtxt.setText(ss.getStudent_Aadhaar());
            myholder.nametxt.setText(ss.getName());
            myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());

            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    // The extras include the current sec_code and clusterId as they stand at tap
                    // time, plus the renamed fields in the mapping set up in getBeneficiaryData,
                    // for example getGENDER() sent as "MName".
                    Intent inten = new Intent(AMAug23AckListActivity.this, AMAckAug23DetailsActivity.class);
                    inten.putExtra("StdId", ss.getId());
                    inten.putExtra("StdName", ss.getName());
                    inten.putExtra("Stu_Uid", ss.getStudent_Aadhaar());
                    inten.putExtra("MName", ss.getGENDER());
                    inten.putExtra("MUid", ss.getAadhaar());
                    inten.putExtra("clusterid", clusterId);
                    inten.putExtra("secid", sec_code);
                    inten.putExtra("Ins_One",ss.getBankName() );
                    inten.putExtra("Ins_two",ss.getIfsc());
                    inten.putExtra("Ins_three",ss.getAccountNumber() );
                    inten.putExtra("Ins_One_bank",ss.getIns_One_bank());
                    inten.putExtra("Ins_One_Acc",ss.getIns_One_Acc());
                    inten.putExtra("Ins_One_Status",ss.getIns_One_Status());
                    inten.putExtra("Ins_two_bank",ss.getIns_two_bank());
                    inten.putExtra("Ins_two_Acc",ss.getIns_two_Acc());
                    inten.putExtra("Ins_two_Status",ss.getIns_two_Status());
                    inten.putExtra("Ins_threee_bank",ss.getIns_threee_bank());
                    inten.putExtra("Ins_three_Acc",ss.getIns_three_Acc());
                    inten.putExtra("Ins_three_Status",ss.getIns_three_Status());
                    inten.putExtra("caste", ss.getPay_status());
                    inten.putExtra("senderuid", ss.getMOBILENUMBER());
                    inten.putExtra("SUID", ss.getHHID());
                    // Forwards the label extra received by this screen so the details screen can
                    // show the same title.
                    inten.putExtra("activity",getIntent().getExtras().getString("activity"));
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // finish() removes this list from the back stack once the details screen has
                    // started.
                    finish();
                    Log.e("Aadhaar", "Aadhaar--->" + ss.getStudent_Aadhaar());
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the stable id; hasStableIds is not enabled here.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position gets its own view type, so RecyclerView never reuses a holder from
            // one row for a different row.
            return position;
        }
    }

    //Beneficiary Details ViewHolder
    private class Myholder extends RecyclerView.ViewHolder {
        /**
         * Looks up the views of amma_list_recycle once per holder; the row click listener is
         * attached to the layout card.
         */
        TextView nametxt, idtxt;
        CardView layout;
        LinearLayout totallayout;
        public Myholder(View itemView)
        {
            super(itemView);
            nametxt = (TextView) itemView.findViewById(R.id.nametxt);
            idtxt = (TextView) itemView.findViewById(R.id.idtxt);
            layout = (CardView) itemView.findViewById(R.id.layout);
            totallayout = (LinearLayout)itemView.findViewById(R.id.totallayout);
        }
    }

    /**
     * Builds a fixed 16-byte key from the string's bytes: a 10-byte key fills bytes 0 to 9 and
     * leaves 10 to 15 as zero, and a 20-byte key is cut to its first 16 bytes.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with ConfigUrl.characterEncoding, derives the 16 key bytes and uses the
     * same bytes as both key and IV. Base64.DEFAULT wraps long output and ends with a newline,
     * which is sent as-is in the JSON body.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
       return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);

    }
    /**
     * The transformation and algorithm names come from ConfigUrl; the IV must match the cipher's
     * block size or init throws InvalidAlgorithmParameterException, and the 16 bytes from
     * getKeyBytes are passed for it here.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws    NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    @Override
    public void onBackPressed() {
        // Back always opens HomeAMAug23AckActivity explicitly, with slide animations reversed from
        // the forward transition, and then finishes this screen.
        Intent intent=new Intent(AMAug23AckListActivity.this,HomeAMAug23AckActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
