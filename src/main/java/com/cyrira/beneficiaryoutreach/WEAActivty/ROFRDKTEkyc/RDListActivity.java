/*
 * Lets a volunteer pick a secretariat code and a cluster ID from lists supplied by the server,
 * then fetches and shows a searchable list of beneficiaries, where tapping a row opens
 * RDDetailsActivity. onCreate reads the stored volunteer details and, when they exist, calls
 * getSeccodeData, which posts the encrypted volunteer ID and fills vilseclist. Choosing a code in
 * showVillSecList sets sec_code and calls getClusterData to fill clusterlist, and choosing a
 * cluster sets clusterId. The submit card runs selectionvalidation and then getBeneficiaryData,
 * which fills beneficiarylistmodellist and the RecyclerView, and the search box filters that list
 * by name. All three requests share one Volley queue that is built on first use and stopped in
 * onDestroy.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.ROFRDKTEkyc;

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
 * Implements View.OnClickListener so that the cluster field, the secretariat code field and the
 * submit card all route their taps to the single onClick below.
 */
public class RDListActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView ricecard_rec_view;
    /**
     * Adapter for the RecyclerView; a new instance replaces it each time the shown list changes,
     * after a search edit or a fresh fetch.
     */
    private beneficiarylist adapter;
    String dis_id;
    Textview subtitle;
    /**
     * Volunteer details from SharedPreferenceManager; when this is null, no fields are read and no
     * secretariat code request is sent.
     */
    HashMap<String, String> map;
    Toolbar toolbar;
    Textview versiontxt;
    PackageInfo pInfo = null;
    SearchView searchView;
    /**
     * sec_code starts as the stored SECRETARIAT_CODE and is overwritten when the user picks a
     * code; it is sent with the cluster and beneficiary requests and forwarded to the details
     * screen. clusterId stays null until a cluster is picked from the popup.
     */
    String mnd_id,EntryUser,sec_code,clusterId;
    /**
     * beneficiarylistmodellist holds the full fetched result, and search_modalarraylist holds the
     * subset rebuilt on every search edit.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist,search_modalarraylist,attendancemodalarraylist;
    DatabaseHandler db;
    SharedPreferenceManager pref;
   LinearLayout searchlayout,Recycleviewlayout;
    EditText  seccodespinredtxt,clusterspinredtxt;
    /**
     * villmodal and clustermodal receive one model per entry, in parallel with the string lists
     * vilseclist and clusterlist; the string lists feed the two popups.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    ArrayList<String> vilseclist = new ArrayList<>();
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    JSONArray serverJsonArray = new JSONArray();
    Utility utility;
    CardView submitlayout;
    /**
     * Created lazily by getRequestQueue and shared by every request on this screen.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hs_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // The starting intent must carry an extras bundle; its "activity" string is shown in the
        // subtitle and later forwarded to RDDetailsActivity.
        subtitle.setText("ROFR/DKT List [ " + getIntent().getExtras().getString("activity") + " ] ");
        ricecard_rec_view = (RecyclerView) findViewById(R.id.ricecard_rec_view);
        searchlayout  = (LinearLayout) findViewById(R.id.searchlayout);
        Recycleviewlayout  = (LinearLayout) findViewById(R.id.Recycleviewlayout);
        submitlayout  = (CardView) findViewById(R.id.submitlayout);
        searchView  = (SearchView) findViewById(R.id.searchView);
        clusterspinredtxt = (EditText)findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = (EditText)findViewById(R.id.seccodespinredtxt);
        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();
        utility = new Utility();
        db = new DatabaseHandler(this);
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            // Only the secretariat code list is requested at start-up; the cluster list stays
            // empty until a code is chosen in showVillSecList.
            getSeccodeData();
        }

        // Lifts every StrictMode thread check for the main thread; the version test excludes only
        // API 9 and below.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new
                    StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        String version = null;
        try {
            // If the package lookup fails, version stays null and the label reads "Ver - null".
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
                // Queries of one character or less restore the full list, so typing "r" shows
                // everything while "ra" filters.
                if (newText.length() > 1) {
                    search_modalarraylist.clear();
                    String filterPattern = newText.toString().toLowerCase().trim();
                    // Case-insensitive substring match on the beneficiary name against every
                    // fetched row, with both sides trimmed.
                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {
                        if (item.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(item);
                        }
                    }
                    if (search_modalarraylist.size() > 0) {
                        ArrayList<BeneficiarylistModalVolu> beneficiarylistmodel = search_modalarraylist;
                        adapter = new beneficiarylist(RDListActivity.this, beneficiarylistmodel);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(RDListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(RDListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // Restoring the full list happens only when it holds rows; the adapter is
                    // given the same list object, not a copy.
                    if (beneficiarylistmodellist.size() > 0) {
                        ArrayList<BeneficiarylistModalVolu> beneficiarylistmodel = beneficiarylistmodellist;
                        adapter = new beneficiarylist(RDListActivity.this, beneficiarylistmodel);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(RDListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the SearchView's own handling of the event in place.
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
        // Runs on every resume, so the check repeats after the user comes back from the location
        // settings opened by the dialog.
        checkGPSStatus();
    }

    @Override
    protected void onDestroy() {
        // Null when no request was ever made on this screen; otherwise the shared queue's
        // dispatchers are stopped.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Uses the application context, so the queue does not hold a reference to this activity.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }


    /**
     * Posts the Key and the encrypted volunteer ID; on status "true", it replaces villmodal and
     * vilseclist with the sec_id of each entry in Data.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // The value sent is the Base64 text produced by encrypt from EntryUser and
            // ConfigUrl.DEFALUT_KEY1.
            jsonObject.put("Wea_Uida", encrypt(EntryUser,ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is shown before the connectivity check; each branch below, including
        // the offline one, hides it again.
        utility.ShowProgressDialog(this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        // getString turns a JSON boolean true into the text "true", and
                        // equalsIgnoreCase also accepts "TRUE", so either form passes.
                        if (aa.equalsIgnoreCase("true")) {
                            // Both lists are cleared before Data is read, so a parse failure
                            // further down leaves them empty or partly filled.
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            // getString yields JSON text whether Data arrives as an array or as a
                            // string holding one, and it is then parsed into a JSONArray.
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
                            // On a refused status, the submit card is shown, the result list is
                            // hidden and the server's Msg appears in an alert.
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(RDListActivity.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e1) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e1.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    Log.e("error", "error--->" + error.toString());
                    // The category comes from the error's toString, which contains the Volley
                    // class name, such as NoConnectionError or TimeoutError.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(RDListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(RDListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(RDListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {

                        Toast.makeText(RDListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = getRequestQueue();
            // 180000 ms is three minutes per attempt; with Volley's default backoff multiplier of
            // 1, a retry's timeout grows by its own size, to 360000 ms.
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

    /**
     * Posts the Key and the current sec_code; on status "true", it replaces clustermodal and
     * clusterlist with the clusterid of each entry in Data.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("SecCode", sec_code);
            url = ConfigUrl.GetClusterROFR;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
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
                            // Clearing clusterlist on a refused status means clusters of a
                            // previous code can no longer be picked.
                            clusterlist.clear();
                            submitlayout.setVisibility(View.VISIBLE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(RDListActivity.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e1) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e1.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(RDListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(RDListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(RDListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {

                        Toast.makeText(RDListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = getRequestQueue();
            // Same three-minute timeout and default retry policy as the secretariat request.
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

    /**
     * Rebuilds the cluster lists from JSON cached in DatabaseHandler, keeping only the entries
     * whose sec_code equals the current sec_code.
     */
    private void loadClusterData() {
        String data = db.getCLUSTER_LIST_JsonData();
        // A null cache leaves both lists as they were; the lists are cleared only after the text
        // parses as an array.
        if (data != null) {
            try {
                JSONArray array = new JSONArray(data.toString());
                clustermodal.clear();
                clusterlist.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);
                    // A null sec_code matches no entry, so the lists end up empty.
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
     * Rebuilds vilseclist from the cached secretariat JSON, using each entry's sec_id.
     */
    private void loadSecCodeData() {
        String data = db.getSECCODE_LIST_JsonData();
        if (data != null) {
            // Cleared before parsing, so cache text that fails to parse leaves the list empty.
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
     * Opens a popup anchored to the tapped field, listing vilseclist; the adapter's
     * onClickDeleteButton callback serves as the row-picked event.
     */
    private void showVillSecList(View v, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(v);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist,
                new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
                    @Override
                    public void onClickDeleteButton(String s) {
                        Log.e("meas", "meas--->" + s);
                        editText.setText(s);
                        // The trimmed text of the field becomes the new sec_code used by the
                        // cluster and beneficiary requests.
                        sec_code = editText.getText().toString().trim();
                        // Clearing the cluster text makes selectionvalidation demand a new cluster
                        // before submit, although clusterId keeps its old value until one is
                        // picked.
                        clusterspinredtxt.setText("");
                        submitlayout.setVisibility(View.VISIBLE);
                        Recycleviewlayout.setVisibility(View.GONE );
                        // Each code choice triggers a fresh cluster request for that code.
                        getClusterData();
                        listPopupWindow.dismiss();

                    }
                });

        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }


    /**
     * Same popup over clusterlist; picking a row only sets the field and clusterId and sends no
     * request.
     */
    private void showClusterList(View v, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(v);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, clusterlist,
                new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
                    @Override
                    public void onClickDeleteButton(String s) {
                        Log.e("meas", "meas--->" + s);
                        editText.setText(s);
                        clusterId = editText.getText().toString().trim();
                        listPopupWindow.dismiss();
                    }
                });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }


    /**
     * Shows a "GPS not enabled" dialog when neither the GPS provider nor the network location
     * provider is on.
     */
    private void checkGPSStatus() {
        LocationManager location = null;
        if (location == null)
            location = (LocationManager) this
                    .getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = false;
        boolean network_enabled = false;

        // An exception from either provider check is treated as that provider being off.
        try {
            gps_enabled = location.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        try {
            network_enabled = location.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }

        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    // The Ok button opens the system location settings; onResume repeats the check
                    // when the user returns.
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
     * Posts the Key, sec_code and clusterId; on status "true", it replaces
     * beneficiarylistmodellist and shows it in the RecyclerView together with the search box.
     */
    public void getBeneficiaryData() {
        // Hides any dialog already up so that only one progress dialog is shown for this request.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetROFRData;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("SecCode", sec_code);
            jsonObject.put("ClusterID", clusterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        utility.HideProgressDialog();

                        String s = response.toString();
                        JSONObject obj = new JSONObject(s);
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            // On success, the search box and result list are shown and the submit
                            // card is hidden until a cluster or code is changed.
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
                                // Mapping of response fields onto the model: BeneficiaryName to
                                // name, HHID to id, RID to vehiclenum, BenficiaryID to
                                // Student_Aadhaar and AAdhaarNumber to aadhaar; the row click
                                // forwards these under the extras hhid, hid, apno, apname and
                                // aadhaar.
                                ss.setName(object.getString("BeneficiaryName"));
                                ss.setId(object.getString("HHID"));
                                ss.setVehiclenum(object.getString("RID"));
                                ss.setStudent_Aadhaar(object.getString("BenficiaryID"));
                                ss.setAadhaar(object.getString("AAdhaarNumber"));
                                beneficiarylistmodellist.add(ss);
                            }
                            // When Data is empty, the list is cleared but the adapter is left as
                            // it was.
                            if (beneficiarylistmodellist.size() > 0) {
                                ArrayList<BeneficiarylistModalVolu> beneficiarylistmodel = beneficiarylistmodellist;
                                adapter = new beneficiarylist(RDListActivity.this, beneficiarylistmodel);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(RDListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // On a refused status, the list and search box are hidden, the submit
                            // card is shown and the cluster text is cleared, so a cluster must be
                            // picked again.
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            clusterspinredtxt.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(RDListActivity.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e1) {
                        // A parse failure shows the exception text itself in the alert.
                        utility.showErrorAlert(RDListActivity.this, e1.toString());
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e1.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(RDListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(RDListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(RDListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(RDListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms is thirty minutes per attempt, ten times the other requests; one default
            // retry raises it to 3600000 ms.
            int socketTimeout = 1800000;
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
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE );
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
     * Fetches beneficiaries only when both fields hold text; otherwise it reports the first
     * missing one, checking the code before the cluster.
     */
    private void selectionvalidation() {
        if (!seccodespinredtxt.getText().toString().trim().isEmpty() &&
                !clusterspinredtxt.getText().toString().trim().isEmpty()) {
            getBeneficiaryData();
        }else if (seccodespinredtxt.getText().toString().trim().isEmpty()){
            utility.showErrorAlert(this,"Select Secretariat Code");
        }else if (clusterspinredtxt.getText().toString().trim().isEmpty()){
            utility.showErrorAlert(this,"Select Cluster ID");
        }
    }


    /**
     * Encodes the key with ConfigUrl.characterEncoding and copies at most 16 bytes into a
     * zero-filled array; a 20-byte key keeps its first 16 bytes, and a 10-byte key is followed by
     * 6 zero bytes.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }


    /**
     * Encodes the text with the same character encoding, passes the 16 derived bytes as both key
     * and IV, and returns the ciphertext as Base64. With the DEFAULT flag, Android wraps the
     * output and ends it with a newline, which is sent as part of the value.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The transformation and algorithm names come from ConfigUrl; init throws
     * InvalidAlgorithmParameterException if the IV length does not suit that transformation, and
     * doFinal encrypts the whole input in one call.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }



    /**
     * Binds beneficiary rows; the list field refers to the caller's list object rather than a
     * copy.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {

        Context context;
        private ArrayList<BeneficiarylistModalVolu> list;


        public beneficiarylist(Context m, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            context = m;
            list = ricecardlist;
        }


        @Override
        public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.hs_recyclelist, parent, false);
            Myholder myHolder = new Myholder(view);
            return myHolder;
        }

        @Override
        public void onBindViewHolder(final Myholder holder, final int position) {
            final BeneficiarylistModalVolu ss = list.get(position);
            // The Aadhaar number is shown through Utility.CustomPasswordTransformationMethod, and
            // the name goes in the second text view.
            holder.nametxt.setText(ss.getAadhaar());
            holder.mothernamenamtxt.setText(ss.getName());
            holder.nametxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's fields plus the current clusterId, sec_code and the
                    // incoming "activity" extra to RDDetailsActivity, then finishes, so this
                    // screen is not kept beneath it.
                    Intent inten = new Intent(RDListActivity.this, RDDetailsActivity.class);
                    inten.putExtra("hhid", ss.getId());
                    inten.putExtra("hid", ss.getVehiclenum());
                    inten.putExtra("apno", ss.getStudent_Aadhaar());
                    inten.putExtra("apname", ss.getName());
                    inten.putExtra("aadhaar", ss.getAadhaar());
                    inten.putExtra("clusterid",clusterId );
                    inten.putExtra("secid",sec_code );
                    inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();

                }
            });

        }

        /**
         * The ID is just the adapter position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position gives each row its own view type, so RecyclerView never reuses a
         * holder from another position; onCreateViewHolder ignores the type.
         */
        @Override
        public int getItemViewType(final int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Looks up the row views; the adapter uses only nametxt, mothernamenamtxt and the layout card.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        TextView nametxt,collegenametxt,cousernametxt,mothernamenamtxt,digitalacktxt,namtxt,
        numbertxt, paymentstatustxt,banknumberupdatetxt;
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


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(RDListActivity.this,HomeRDActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
