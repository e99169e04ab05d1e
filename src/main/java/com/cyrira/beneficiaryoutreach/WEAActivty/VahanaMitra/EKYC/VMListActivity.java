/*
 * Shows a searchable list of beneficiaries for one secretariat code, fetched from a web service,
 * and opens a details screen for the row that is tapped. Once the volunteer details are read from
 * shared preferences, the screen asks the server for the secretariat codes tied to the encrypted
 * volunteer id and fills the first popup picker. Picking a code stores it in sec_code and sends
 * two POST requests on one shared Volley queue: one fills the cluster picker and the other fills
 * the RecyclerView. A search box filters the loaded list by name, and the submit card checks that
 * both pickers hold a value before it reloads the list. Each location check runs on resume and
 * offers to open location settings.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.EKYC;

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
 * The activity is its own click listener for the two picker fields and the submit card, and
 * onClick tells them apart by view id.
 */
public class VMListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filters beneficiarylistmodellist by name on each text change; it does nothing on submit.
     */
    SearchView searchView;
    /**
     * The two picker fields: seccodespinredtxt shows the chosen secretariat code and
     * clusterspinredtxt the chosen cluster id. selectionvalidation reads both.
     */
    EditText clusterspinredtxt,seccodespinredtxt;
    /**
     * Filled from the volunteer details map in onCreate. sec_code starts as the stored secretariat
     * code and is replaced whenever a code is picked from the popup.
     */
    String dis_id,mnd_id,EntryUser,sec_code;
    Textview subtitle,versiontxt;
    RecyclerView ricecard_rec_view;
    Toolbar toolbar;
    PackageInfo pInfo = null;
    Utility utility;
    LinearLayout Recycleviewlayout,searchlayout;
    SharedPreferenceManager pref;
    CardView submitlayout;
    private beneficiarylist adapter;
    /**
     * beneficiarylistmodellist holds the full list from the last good beneficiary response, and
     * search_modalarraylist holds the matches for the current search text; both are cleared and
     * refilled in place, not replaced.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist,search_modalarraylist,attendancemodalarraylist;
    /**
     * villmodal and vilseclist are filled side by side from the same response, and vilseclist is
     * the string list the secretariat popup displays.
     */
    ArrayList<VillSecModal> villmodal=new ArrayList<>();
    /**
     * clustermodal keeps the id, name and AADHAR value of each cluster entry, and clusterlist
     * holds only the ids, in the same order, for the cluster popup.
     */
    ArrayList<ClusterModal> clustermodal=new ArrayList<>();
    ArrayList<String> vilseclist=new ArrayList<>();
    ArrayList<String> clusterlist=new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist =new ArrayList<>();
    /**
     * Set by showClusterList to the getAadhaar() value of the cluster entry whose id was picked,
     * not to the id itself.
     */
    String clusterId;
    JSONArray serverJsonArray=new JSONArray();
    DatabaseHandler db;
    HashMap<String, String> map;
    /**
     * Created lazily by getRequestQueue and shared by every request on this screen; onDestroy
     * stops it.
     */
    private RequestQueue volleyQueue;
    /**
     * Wires up the views, loads the volunteer details and starts the first request. The launching
     * intent must carry extras with an "activity" string, because it is read here for the subtitle
     * and again when a row is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vm_list);

        toolbar =  findViewById(R.id.toolbar);
        subtitle=(Textview)toolbar.findViewById(R.id.subtitle);
        versiontxt=(Textview)toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        // getExtras() returns null when the intent has no extras, so this line needs the caller to
        // supply them.
        subtitle.setText("Beneficiary List [ "+ getIntent().getExtras().getString("activity")+" ] ");

        ricecard_rec_view=findViewById(R.id.ricecard_rec_view);
        searchlayout = findViewById(R.id.searchlayout);
        Recycleviewlayout = findViewById(R.id.Recycleviewlayout);
        submitlayout =  findViewById(R.id.submitlayout);
        searchView = findViewById(R.id.searchView);
        clusterspinredtxt=findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt=findViewById(R.id.seccodespinredtxt);


        // The lists are created before any request is sent, so the response callbacks and the
        // search listener always have non-null lists to clear and fill.
        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();
        utility=new Utility();
        db= new DatabaseHandler(VMListActivity.this);
        pref = new SharedPreferenceManager(VMListActivity.this);
        // When no volunteer details are stored, the map is null: dis_id, mnd_id, EntryUser and
        // sec_code stay null and no secretariat codes are fetched.
        map = pref.getvolunteerdetails();
        if (map!=null){
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");

            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+dis_id);
            // Needs EntryUser to be set first, because getSeccodeData encrypts it into the request
            // body.
            getSeccodeData();
        }

        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Stays null if the package lookup fails, so the label then reads "Ver - null".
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
                if (newText.length() > 1){
                    search_modalarraylist.clear();
                    // Only the search text is trimmed here; each name is lowercased and trimmed
                    // again inside the loop, so case and outer spaces do not affect the match.
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu s : beneficiarylistmodellist) {
                        if (s.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(s);
                        }
                    }
                    if (search_modalarraylist.size()>0){
                        // counterArray is the same list object as search_modalarraylist, not a
                        // copy, so the adapter shows whatever that list holds after the next clear
                        // and refill.
                        ArrayList<BeneficiarylistModalVolu> counterArray = search_modalarraylist;
                        adapter = new beneficiarylist(VMListActivity.this,counterArray);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(VMListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no matches, an adapter over the empty list is set so the old rows
                        // disappear instead of staying on screen.
                        adapter = new beneficiarylist(VMListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                }else{
                    // When beneficiarylistmodellist is empty, such as before any data has loaded,
                    // the adapter is left as it is.
                    if (beneficiarylistmodellist.size()>0){
                        ArrayList<BeneficiarylistModalVolu> counterArray = beneficiarylistmodellist;
                        adapter = new beneficiarylist(VMListActivity.this,counterArray);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(VMListActivity.this));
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

    /**
     * Runs the location check each time the screen comes to the front, so it runs again after the
     * user comes back from the settings screen opened by that check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkGPSStatus();
    }

    /**
     * stop() halts the shared queue's dispatchers so requests still in flight deliver nothing
     * after the activity is gone. The null check covers a screen that never sent a request.
     */
    @Override
    protected void onDestroy() {
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * All three request methods share this one queue; it is created on first use and reused until
     * onDestroy stops it.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(VMListActivity.this);
        }
        return volleyQueue;
    }
    /**
     * Posts the service key and the encrypted volunteer id and fills vilseclist with the "sec_id"
     * of each entry in the response's "Data" array. If building the body throws, url stays null
     * and the request still goes out with that url.
     */
    public void getSeccodeData(){
        String url=null;
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("Wea_Uida",encrypt(EntryUser,ConfigUrl.DEFALUT_KEY1));
            url=ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is shown before the connectivity check, so each later branch
        // (success, status false, parse error, network error, offline) hides it again.
        utility.ShowProgressDialog(VMListActivity.this);
        Log.e("jsonObject","jsonObject-->"+jsonObject);
        Log.e("url","url-->"+url);
        if (Utility.isInternetConnection(VMListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(response.toString());
                                String aa = obj.getString("status");
                                // The server reports success as a "status" string; any value other
                                // than "true" (case ignored) takes the error branch and shows the
                                // server's "Msg" text.
                                if (aa.equalsIgnoreCase("true")) {
                                    // Both lists are cleared only on success, so a failed call
                                    // leaves the codes from the last good response in the popup.
                                    villmodal.clear();
                                    vilseclist.clear();
                                    Log.e("aa", "aa--> " + aa);
                                    // "Data" is read as a string and parsed again. For a JSON
                                    // array value, org.json's getString returns its JSON text, so
                                    // the parse rebuilds the same array.
                                    String Data = obj.getString("Data");
                                    JSONArray js = new JSONArray(Data.toString());
                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject jsonobject = js.getJSONObject(i);
                                        String id = jsonobject.getString("sec_id".trim());
                                        VillSecModal model=new VillSecModal();
                                        model.setId(id);
                                        villmodal.add(model);
                                        vilseclist.add(id);
                                    }
                                }else {
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(VMListActivity.this,msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse","progelse===> prog");
                                }
                            } catch (JSONException e) {
                                utility.HideProgressDialog();
                                Log.e("progcatch","progcatch===> prog");
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            utility.HideProgressDialog();
                            Log.e("error","error--->" + error.toString());
                            // Throwable.toString() starts with the class name of the error, so
                            // these substring checks tell Volley's NoConnectionError, ServerError
                            // and TimeoutError apart; every other error gets the generic message.
                            if (error.toString().contains("NoConnectionError")) {
                                Toast.makeText(VMListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(VMListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(VMListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(VMListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            RequestQueue requestQueue = getRequestQueue();
            // The second argument allows one retry, and the third is the backoff multiplier, here
            // given DEFAULT_MAX_RETRIES, which Volley sets to 1. A retry therefore waits 180000 +
            // 180000 × 1 = 360000 ms, after a first wait of 180000 ms (3 minutes).
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }
    /**
     * Posts the service key with the current sec_code and rebuilds clustermodal and clusterlist
     * from the "REFERENCE_ID", "APP_NAME" and "AADHAR" fields of each entry. Any of these fields
     * missing throws JSONException, which stops the loop and keeps only the entries added before
     * it.
     */
    public void getClusterData(){
        String url=null;
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            url=ConfigUrl.GetCluster_VM;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(VMListActivity.this);
        Log.e("jsonObject","jsonObject-->"+jsonObject);
        Log.e("url","url-->"+url);
        if (Utility.isInternetConnection(VMListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response", "response===> " + response);
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(response.toString());
                                String aa = obj.getString("status");
                                if (aa.equalsIgnoreCase("true")) {
                                    // Cleared only when the status is true. In the else branch
                                    // only clusterlist is cleared, so the popup empties but
                                    // clustermodal keeps the previous entries.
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
                                        ClusterModal model=new ClusterModal();
                                        model.setId(id);
                                        model.setVillsecname(APP_NAME);
                                        model.setAadhaar(AADHAR);
                                        // clustermodal and clusterlist are filled at the same
                                        // index, and showClusterList depends on this to map a
                                        // picked id back to its entry.
                                        clustermodal.add(model);
                                        clusterlist.add(id);
                                    }
                                } else {
                                    clusterlist.clear();
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(VMListActivity.this,msg);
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
                                Toast.makeText(VMListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(VMListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(VMListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(VMListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }

                        }
                    });

            RequestQueue requestQueue = getRequestQueue();

            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES);
            jsonObjectRequest.setRetryPolicy(policy);

            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }
    /**
     * Rebuilds the cluster lists from JSON cached in the local database, keeping only the entries
     * whose "sec_code" equals the current sec_code. For example, with sec_code "1001", an entry
     * whose sec_code is "1002" is skipped. Lookups with getString throw on a missing key, and the
     * catch then stops the loop early.
     */
    private void loadClusterData() {
        String data = db.getCLUSTER_LIST_JsonData();
        // A null result from the database means nothing is cached, and the current lists are left
        // untouched.
        if (data!=null){
            JSONArray array;
            try {
                array = new JSONArray(data.toString());
                clustermodal.clear();
                clusterlist.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);

                    if (jsonobject.getString("sec_code".trim()).equals(sec_code)){
                        String id = jsonobject.getString("clusterid".trim());
                        ClusterModal model=new ClusterModal();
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
     * Refills vilseclist with the "sec_id" values cached in the local database, clearing it first
     * only when cached data exists.
     */
    private void loadSecCodeData() {
        String data = db.getSECCODE_LIST_JsonData();
        if (data!=null){
            JSONArray array;
            vilseclist.clear();
            try {
                array = new JSONArray(data.toString());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);
                    String id = jsonobject.getString("sec_id".trim());
                    VillSecModal model=new VillSecModal();
                    model.setId(id);
                    vilseclist.add(id);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Opens a popup of the secretariat codes below the tapped field. Picking one stores the code
     * in sec_code, clears the cluster choice and hides the list, then asks for both the clusters
     * and the beneficiaries of that code.
     */
    private void showVillSecList(final View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(VMListActivity.this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(VMListActivity.this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas","meas--->"+position);
                editText.setText(position);
                // sec_code has to be updated before the two requests below, because both build
                // their request bodies from it.
                sec_code = editText.getText().toString().trim();
                // getClusterData shows a progress dialog, and getBeneficiaryData, called just
                // after, hides it and shows its own. The two responses can arrive in either order.
                getClusterData();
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
     * Opens a popup of cluster ids. Picking one writes the id into the field and scans
     * clustermodal for the entry with that id, storing its AADHAR value in clusterId.
     */
    private void showClusterList(final View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(VMListActivity.this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(VMListActivity.this, clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas","meas--->"+position);
                editText.setText(position);
                // The scan does not stop at a match, so with duplicate ids the last matching entry
                // sets clusterId; with no match, clusterId keeps its earlier value.
                for (int i = 0; i < clustermodal.size(); i++) {
                    if (editText.getText().toString().trim().equals(clustermodal.get(i).getId())) {
                        clusterId = clustermodal.get(i).getAadhaar();
                    }
                }
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }
    /**
     * Asks the user to turn on location when neither the GPS nor the network provider is enabled.
     * A provider whose check throws counts as disabled.
     */
    private void checkGPSStatus(){
        LocationManager locationManager = null;
        boolean gps_enabled = false,network_enabled = false;

        // locationManager was set to null just above, so this branch always runs and fetches the
        // system service.
        if(locationManager ==null)
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        try{gps_enabled=locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);}catch(Exception ex){}
        try{network_enabled=locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);}catch(Exception ex){}

        // The dialog appears only when both providers are off; one enabled provider is enough to
        // skip it.
        if(!gps_enabled && !network_enabled){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    // Open the system location settings
                    Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    VMListActivity.this.startActivity(myIntent);
                    paramDialogInterface.dismiss();

                }
            });
            AlertDialog alert = dialog.create();
            alert.show();

        }
    }
    /**
     * Posts the service key with sec_code and, on success, fills beneficiarylistmodellist with one
     * row per entry (name, id and AADHAR) and shows the search box and list. It posts to the same
     * URL with the same body as getClusterData, and reads the same three fields from the response.
     */
    public void getBeneficiaryData(){
        // A dialog may already be open, for example from getClusterData sent a moment earlier, so
        // it is closed before a new one is shown.
        if (utility.isShowing()){
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(VMListActivity.this);

        JSONObject  jsonObject=new JSONObject();
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id",sec_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url=ConfigUrl.GetCluster_VM;
        Log.e("jsonObject","jsonObject-->"+jsonObject);
        Log.e("url","url-->"+url);
        if (Utility.isInternetConnection(VMListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response", "response received");
                            try {
                                utility.HideProgressDialog();
                                String s=response.toString();
                                JSONObject obj=new JSONObject(s);
                                String aa = obj.getString("status");
                                if (aa.equalsIgnoreCase("true")){
                                    searchlayout.setVisibility(View.VISIBLE);
                                    Recycleviewlayout.setVisibility(View.VISIBLE);
                                    // Cleared only on success. After a failed call the list stays
                                    // hidden, but the data from the last good response is still
                                    // held for search.
                                    beneficiarylistmodellist.clear();
                                    String Data = obj.getString("Data");
                                    String s1=Data.toString();
                                    JSONArray js=new JSONArray(s1);
                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject object = (JSONObject)js.get(i);
                                        BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                        ss.setName(object.getString("APP_NAME"));
                                        ss.setId(object.getString("REFERENCE_ID"));
                                        ss.setStudent_Aadhaar(object.getString("AADHAR"));
                                        beneficiarylistmodellist.add(ss);
                                    }
                                    // With an empty "Data" array, no new adapter is set, so the
                                    // RecyclerView keeps its old adapter even though the list it
                                    // points to was just cleared.
                                    if (beneficiarylistmodellist.size() >0){
                                        ArrayList<BeneficiarylistModalVolu> counterArray = beneficiarylistmodellist;
                                        adapter = new beneficiarylist(VMListActivity.this,counterArray);
                                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(VMListActivity.this));
                                        ricecard_rec_view.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }
                                }else {
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    searchlayout.setVisibility(View.GONE);
                                    // Clearing the cluster field makes selectionvalidation block
                                    // the next submit until a cluster is picked again.
                                    clusterspinredtxt.setText("");
                                    String Msg=obj.getString("Msg");
                                    Log.e("Msg","Msg---->>"+Msg);
                                    utility.showErrorAlert(VMListActivity.this,Msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse","progelse===> prog");
                                }
                            } catch (JSONException e) {
                                // A malformed response shows the parse exception's text in the
                                // alert, while the other two request methods only log it.
                                utility.showErrorAlert(VMListActivity.this,e.toString());
                                utility.HideProgressDialog();
                                Log.e("progcatch","progcatch===> prog");
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            utility.HideProgressDialog();
                            error.printStackTrace();
                            Log.e("error","error--->" + error.toString());

                            if (error.toString().contains("NoConnectionError")) {
                                Toast.makeText(VMListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(VMListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(VMListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(VMListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

            RequestQueue requestQueue = getRequestQueue();

            // 1800000 ms is 30 minutes per attempt, ten times the timeout of the other two
            // requests. With one retry and a multiplier of 1, the second attempt may wait up to
            // 3600000 ms.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES);
            jsonObjectRequest.setRetryPolicy(policy);


            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }
    /**
     * Tapping the cluster field shows the submit card and hides the list before the popup opens,
     * so the list reappears only after a successful reload.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.clusterspinredtxt:
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                showClusterList(view,clusterspinredtxt);
                break;
            case R.id.seccodespinredtxt:
                showVillSecList(view,seccodespinredtxt);
                break;
            case R.id.submitlayout:
                selectionvalidation();
                break;
        }
    }

    /**
     * Both fields must be non-blank after trimming before the list is reloaded. The secretariat
     * code is checked first, so with both empty only "Select Secretariat Code" is shown.
     */
    private void selectionvalidation() {
        if (seccodespinredtxt.getText().toString().trim().isEmpty() || clusterspinredtxt.getText().toString().trim().isEmpty()){
            if (seccodespinredtxt.getText().toString().trim().isEmpty()){
                utility.showErrorAlert(VMListActivity.this,"Select Secretariat Code");
            }else if (clusterspinredtxt.getText().toString().trim().isEmpty()){
                utility.showErrorAlert(VMListActivity.this,"Select Cluster ID");
            }

        }else {
            getBeneficiaryData();
        }
    }
    /**
     * Builds a 16-byte key from the key string's bytes in ConfigUrl.characterEncoding. A 10-byte
     * key leaves bytes 10 to 15 as zero, and a 20-byte key keeps only its first 16 bytes.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }
    /**
     * Encodes the text, derives the 16-byte key with getKeyBytes, passes the same bytes as both
     * key and IV to the byte-level overload, and Base64-encodes the result. Base64.DEFAULT adds
     * line breaks, including one at the end, and they stay in the string sent to the server.
     */
    public String encrypt(String plainText, String encryptionKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(encryptionKey);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes,keyBytes), Base64.DEFAULT);
    }
    /**
     * Runs one encryption pass with the cipher transformation and algorithm named in ConfigUrl.
     * The IV must have the cipher's block length, which for AES is 16 bytes, or init throws
     * InvalidAlgorithmParameterException.
     */
    public byte[] encrypt(byte[] plainTextbytes, byte[] keyBytes, byte[] ivBytes) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        return cipher.doFinal(plainTextbytes);
    }
    /**
     * RecyclerView adapter over a list it shares with the activity; it does not copy the list, so
     * later clears and refills change what it shows.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        private ArrayList<BeneficiarylistModalVolu> list;
        Context context;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            context = activity;
            list = ricecardlist;
        }

        /**
         * Each row is inflated from vm_list_recycle, and the holder looks up its views once.
         */
        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.
                    from(viewGroup.getContext()).
                    inflate(R.layout.vm_list_recycle, viewGroup, false);

            return new Myholder(itemView);
        }

        /**
         * Fills a row with the name, the AADHAR value passed through Utility's
         * CustomPasswordTransformationMethod, and the reference id. Tapping the row opens
         * VMDetailsActivity and finishes this screen.
         */
        @Override
        public void onBindViewHolder(Myholder myholder, int i) {
            final BeneficiarylistModalVolu ss= list.get(i);
            myholder.nametxt.setText(ss.getName());
            // The transformation method is set before the text, so the value is shown through it
            // from the first draw.
            myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            myholder.idtxt.setText(ss.getStudent_Aadhaar());
            myholder.paymentstatustxt.setText(ss.getId());

            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inten = new Intent(VMListActivity.this, VMDetailsActivity.class);
                    // The details screen gets the row's AADHAR value and the same "activity" label
                    // this screen received, so the launch intent still needs its extras at tap
                    // time.
                    inten.putExtra("aadhaar", ss.getStudent_Aadhaar());
                    inten.putExtra("activity",getIntent().getExtras().getString("activity"));
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // This screen finishes after the launch, so Back on the details screen does
                    // not come back to this list.
                    finish();
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * The id is the row position, so a row's id changes whenever the list is filtered or
         * reloaded.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type, and RecyclerView pools holders by type, so a holder
         * is only reused for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

    }
    /**
     * Keeps the row's view references so onBindViewHolder does not look them up on each bind.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        TextView  nametxt, idtxt;
        TextView paymentstatustxt;
        CardView layout;
        LinearLayout totallayout;

        public Myholder(View itemView) {
            super(itemView);
            nametxt = (TextView) itemView.findViewById(R.id.nametxt);
            idtxt = (TextView) itemView.findViewById(R.id.idtxt);
            paymentstatustxt = (TextView) itemView.findViewById(R.id.paymentstatustxt);
            layout = (CardView) itemView.findViewById(R.id.layout);
            totallayout = (LinearLayout) itemView.findViewById(R.id.totallayout);

        }
    }
    /**
     * Back always goes to HomeVMEKYCActivity with a slide animation and closes this screen,
     * whatever screen opened it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(VMListActivity.this, HomeVMEKYCActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();

    }
}
