/*
 * Lets the user pick a secretariat code and then a cluster, fetch the matching beneficiary list
 * from a web service, filter it by name, and open a details screen for the chosen row. On creation
 * it reads volunteer details from shared preferences and, when they exist, posts an encrypted user
 * id to fetch the secretariat codes that fill the first popup. Picking a code stores it in
 * sec_code, clears the cluster field and requests that code's clusters. Picking a cluster stores
 * clusterId, and the submit card checks both fields before getBeneficiaryData posts them. All
 * three requests share one lazily created Volley queue that onDestroy stops, and each shows and
 * hides the shared progress dialog while the submit card, search bar and results layout are
 * switched between selecting and showing results.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc;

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

public class MKBListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Package info, read once in onCreate so the toolbar can show the version name.
     */
    PackageInfo pInfo = null;
    LinearLayout Recycleviewlayout;
    /**
     * Rebuilt rather than updated each time results load or the search text changes, so it points
     * at either the full list or the filtered list.
     */
    private MKBListActivity.beneficiarylist adapter;
    RecyclerView ricecard_rec_view;

    Toolbar toolbar;

    SearchView searchView;

    LinearLayout searchlayout;

    CardView submitlayout;

    /**
     * EntryUser is encrypted into the secretariat request, and sec_code starts from the stored
     * preference and is replaced by a popup pick. clusterId stays null until a cluster is picked.
     */
    String dis_id, EntryUser, sec_code, mnd_id, clusterId;

    DatabaseHandler db;

    EditText clusterspinredtxt, seccodespinredtxt;

    Textview subtitle, versiontxt;

    /**
     * Volunteer details from SharedPreferenceManager; when null, the ids stay unset and no
     * secretariat request is made.
     */
    HashMap<String, String> map;

    /**
     * Full result of the last successful beneficiary fetch; the search filter always reads from
     * this list and never changes it.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;

    /**
     * Reused for filtered rows and cleared before each filter pass, so matches from an earlier
     * query do not pile up.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;

    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;

    /**
     * Filled in step with vilseclist by getSeccodeData, one model per sec_id.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();

    /**
     * Filled in step with clusterlist, one model per cluster id.
     */
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();

    SharedPreferenceManager pref;

    Utility utility;

    /**
     * Strings shown in the secretariat popup; filled by getSeccodeData or loadSecCodeData.
     */
    ArrayList<String> vilseclist = new ArrayList<>();

    /**
     * Strings shown in the cluster popup; replaced on each successful cluster fetch and cleared
     * when the fetch fails.
     */
    ArrayList<String> clusterlist = new ArrayList<>();

    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();

    JSONArray serverJsonArray = new JSONArray();

    /**
     * Created on first use by getRequestQueue, then stopped and set to null in onDestroy, so a
     * later call would build a fresh queue.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkb_students_list);

        toolbar = findViewById(R.id.toolbar);

        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);

        // The starting intent must carry extras; its "activity" value is shown here and later
        // forwarded to the details screen.
        subtitle.setText("Beneficiary List" + " [ " + getIntent().getExtras().getString("activity") + " ] ");

        ricecard_rec_view = (RecyclerView) findViewById(R.id.ricecard_rec_view);

        searchlayout = (LinearLayout) findViewById(R.id.searchlayout);
        Recycleviewlayout = (LinearLayout) findViewById(R.id.Recycleviewlayout);
        submitlayout = (CardView) findViewById(R.id.submitlayout);

        searchView = (SearchView) findViewById(R.id.searchView);

        clusterspinredtxt = (EditText) findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = (EditText) findViewById(R.id.seccodespinredtxt);

        // The lists exist before any request is sent, so response callbacks and the search
        // listener never see null lists.
        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();
        utility = new Utility();

        db = new DatabaseHandler(this);

        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();

        // EntryUser must be set before getSeccodeData runs, because that call encrypts it into the
        // request body.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");

            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            getSeccodeData();
        }
        if (Build.VERSION.SDK_INT > 9) {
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

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Queries of one character or fewer restore the full list. Longer queries keep
                // every name that contains the query, ignoring letter case and surrounding spaces,
                // so typing "ka" keeps any name with "ka", "KA" or "Ka" in it.
                if (newText.length() > 1) {
                    search_modalarraylist.clear();
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu ss : beneficiarylistmodellist) {
                        if (ss.getName().toLowerCase().trim().contains(filterPattern.trim())) {

                            search_modalarraylist.add(ss);
                        }
                    }
                    // With no matches, an adapter over the empty list is still set, so the list
                    // goes blank instead of keeping stale rows.
                    if (search_modalarraylist.size() > 0) {
                        adapter = new MKBListActivity.beneficiarylist(MKBListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(MKBListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new MKBListActivity.beneficiarylist(MKBListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // If no beneficiaries have been loaded yet, nothing is reset here and the view
                    // keeps whatever it last showed.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new MKBListActivity.beneficiarylist(MKBListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(MKBListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                }
                // Returning false leaves the SearchView to do its default handling as well.
                return false;
            }
        });

        // All three views route to onClick, which switches on the view id.
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the location settings screen re-checks and
        // prompts again if location is still off.
        checkGPSStatus();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts request dispatch once the screen is gone; setting it to null
        // lets getRequestQueue build a new one if needed.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Lazy creation, so the three fetch methods share one queue and onDestroy has a single queue
     * to stop.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        return requestQueue;
    }

    /**
     * Posts the key and the Base64 AES-encrypted user id. On status true it replaces villmodal and
     * vilseclist with each entry's sec_id in server order; otherwise it shows the submit card,
     * hides results and shows the server's Msg.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown before the connectivity check, so the offline branch below must hide
        // it again.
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
                        // The comparison ignores case, so "true" or "True" both count as success;
                        // any other value takes the error branch.
                        if (aa.equalsIgnoreCase("true")) {
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            // Data is read as text and parsed again, so the server may send it as
                            // a JSON array or as a string holding one; anything else throws
                            // JSONException.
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
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(MKBListActivity.this, msg);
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
                    // Volley error types are told apart by the class name inside toString; for
                    // example, a NoConnectionError prints as
                    // "com.android.volley.NoConnectionError..." and takes the first branch.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(MKBListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(MKBListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(MKBListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MKBListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // 180000 ms is three minutes per attempt, combined with Volley's default retry count
            // and backoff multiplier.
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);

            // This local shadows the field, but getRequestQueue also stores the queue in the
            // field, so onDestroy can still stop it.
            RequestQueue requestQueue = getRequestQueue();
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            // Offline, the dialog is hidden and the event is logged; no message reaches the user.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Same flow as getSeccodeData, but it posts the current sec_code as SecCode and fills
     * clustermodal and clusterlist from each entry's clusterid. The caller must set sec_code
     * first.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("SecCode", sec_code);
            url = ConfigUrl.GetClusterMKB;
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
                            // Clearing on failure keeps the cluster popup from offering clusters
                            // that belong to a previously chosen secretariat code.
                            clusterlist.clear();
                            submitlayout.setVisibility(View.VISIBLE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(MKBListActivity.this, msg);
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
                        Toast.makeText(MKBListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(MKBListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(MKBListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MKBListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);

            RequestQueue requestQueue = getRequestQueue();
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Builds the cluster lists from JSON cached by DatabaseHandler. It keeps only rows whose
     * sec_code equals the current sec_code, so a cached row tagged with code X is listed only
     * while X is selected.
     */
    private void loadClusterData() {
        String data = db.getCLUSTER_LIST_JsonData();
        // With no cached data the lists keep their earlier contents.
        if (data != null) {
            try {
                JSONArray array = new JSONArray(data.toString());
                // The lists are cleared only after the cached text parses as an array, so
                // unparsable text leaves the previous entries in place.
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

    /**
     * Fills the secretariat popup from the cached JSON list, taking each row's sec_id. Only
     * vilseclist changes here; villmodal keeps its earlier contents.
     */
    private void loadSecCodeData() {
        String data = db.getSECCODE_LIST_JsonData();
        if (data != null) {
            // Cleared before parsing, so a row without sec_id stops the loop and leaves the list
            // holding only the rows read before it.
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
     * Shows vilseclist in a popup anchored under the tapped field. The callback receives the
     * chosen text and writes it into the field.
     */
    private void showVillSecList(View view, EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);


        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                // sec_code must be updated before getClusterData runs, since that request reads
                // it.
                sec_code = editText.getText().toString().trim();
                // Clearing the cluster text makes selectionvalidation refuse submit until a
                // cluster for the new code is picked.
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
     * Shows clusterlist in a popup anchored under the tapped field. A pick sets the field text and
     * clusterId, and nothing is fetched until the submit card is tapped.
     */
    private void showClusterList(View view, EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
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
     * Asks the LocationManager whether the GPS and network providers are on. An exception from
     * either query counts as disabled, and the dialog appears only when both are off.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;

        if (locationManager == null) {
            locationManager = (LocationManager) MKBListActivity.this.getSystemService(Context.LOCATION_SERVICE);
        }

        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(MKBListActivity.this);
            dialog.setMessage("GPS not enabled");
            // The only button opens the system location settings; onResume checks again when the
            // user returns.
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    MKBListActivity.this.startActivity(intent);
                    paramDialogInterface.dismiss();
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();

        }
    }


    /**
     * Posts the key, sec_code as sec_id and clusterId as cluster_id. On success it replaces the
     * full list, rebuilds the adapter and switches to the results view; on failure it returns to
     * the selection state.
     */
    public void getBeneficiaryData(){

        // Any dialog still showing, for example from a cluster fetch, is hidden first, so two
        // dialogs never stack.
        if (utility.isShowing())
            utility.HideProgressDialog();

        utility.ShowProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetMKB_Details;

        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            jsonObject.put("cluster_id", clusterId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {

                        utility.HideProgressDialog();
                        String s = response.toString();
                        JSONObject obj = new JSONObject(s);
                        // Success shows the search bar and results and hides the submit card, so
                        // another fetch needs a cluster tap, which brings the card back.
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            beneficiarylistmodellist.clear();
                            String Data = obj.getString("Data");

                            String s1 = Data.toString();
                            JSONArray js = new JSONArray(s1);
                            // A row missing any of the six keys throws JSONException. The catch
                            // below shows the exception text, and the adapter is not rebuilt.
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                // The model's setters are reused under other names: gender holds
                                // caste, amount holds mobile_no, id holds boat_number and
                                // scheme_name holds father. The row click handler reads them back
                                // with the same pairing.
                                ss.setAadhaar(object.getString("UIDA"));
                                ss.setName(object.getString("Member_NAME"));
                                ss.setGender(object.getString("caste"));
                                ss.setAmount(object.getString("mobile_no"));
                                ss.setId(object.getString("boat_number"));
                                ss.setScheme_name(object.getString("father"));

                                beneficiarylistmodellist.add(ss);
                            }
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new MKBListActivity.beneficiarylist(MKBListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(MKBListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new MKBListActivity.beneficiarylist(MKBListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setAdapter(adapter);
                            }
                        } else {
                            // Failure returns to selection: results and search are hidden, the
                            // submit card shows and the cluster text is cleared, so a cluster must
                            // be picked again.
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            clusterspinredtxt.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(MKBListActivity.this, Msg);

                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(MKBListActivity.this, e.toString());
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
                        Toast.makeText(MKBListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(MKBListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(MKBListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MKBListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // 1800000 ms is thirty minutes per attempt, ten times the three-minute timeout of the
            // two list lookups.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);

            RequestQueue requestQueue = getRequestQueue();
            requestQueue.add(jsonObjectRequest);

        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from the two selection fields and the submit card all arrive here.
        switch (view.getId()) {
            case R.id.seccodespinredtxt:
                showVillSecList(view, seccodespinredtxt);
                break;
            case R.id.clusterspinredtxt:
                // Results are hidden before the popup opens, so a list for the old cluster is not
                // left showing beside a new pick.
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                showClusterList(view, clusterspinredtxt);
                break;
            case R.id.submitlayout:
                selectionvalidation();
                break;
            default:
                break;

        }
    }

    /**
     * Checks the field texts, not sec_code or clusterId. When both fields are empty, the
     * secretariat message shows first, because that branch is tested before the cluster one.
     */
    private void selectionvalidation() {
        if (!seccodespinredtxt.getText().toString().trim().isEmpty() && !clusterspinredtxt.getText().toString().trim().isEmpty()) {
            getBeneficiaryData();
        } else if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(MKBListActivity.this, "Select Secretariat Code");
        } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(MKBListActivity.this, "Select Cluster ID");
        }
    }

    /**
     * Copies the encoded key into a fixed 16-byte array. A 10-byte key fills the first 10 bytes
     * and leaves six zero bytes, while a 20-byte key is cut to its first 16.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with ConfigUrl.characterEncoding, builds the 16-byte key, encrypts and
     * returns Base64. Base64.DEFAULT inserts line breaks, including a trailing newline, and that
     * text goes into the request unchanged.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes,
                keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Builds a new Cipher on each call from the transformation and algorithm names in ConfigUrl.
     * An IV whose length does not match the cipher's block size makes init throw
     * InvalidAlgorithmParameterException.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] cipherText = cipher.doFinal(plainText);
        return cipherText;
    }

    @Override
    public void onBackPressed() {

        // Back always opens HomeMKBEkycActivity with a left slide and finishes this screen.
        Intent intent = new Intent(MKBListActivity.this, HomeMKBEkycActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


    /**
     * Binds one row per beneficiary. It keeps a reference to the list it is given, and the
     * activity builds a new adapter whenever it switches between the full and filtered lists.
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
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.jagananna_list_recycle, viewGroup, false);
            return new Myholder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Myholder myholder, int i) {

            // The Aadhaar text goes through Utility.CustomPasswordTransformationMethod, which
            // changes only how the text is drawn; the stored text, and the value sent on click,
            // stays unchanged.
            final BeneficiarylistModalVolu ss = list.get(i);
            myholder.idtxt.setText(ss.getAadhaar());
            myholder.nametxt.setText(ss.getName());
            myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            // Opens the details screen with each value under its original JSON key, undoing the
            // setter pairing made in getBeneficiaryData. It then finishes this screen.
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inten = new Intent(MKBListActivity.this, MKBDetailsActivity.class);
                    inten.putExtra("UIDA", ss.getAadhaar());
                    inten.putExtra("Member_NAME", ss.getName());
                    inten.putExtra("father", ss.getScheme_name());
                    inten.putExtra("boat_number", ss.getId());
                    inten.putExtra("mobile_no", ss.getAmount());
                    inten.putExtra("caste", ss.getGender());
                    // When no cluster has been picked in this session, the string "NA" is sent in
                    // place of the null clusterId.
                    if (clusterId != null)
                        inten.putExtra("clusterid", clusterId);
                    else
                        inten.putExtra("clusterid", "NA");
                    inten.putExtra("schemename", "Matsyakara Bharosa");
                    inten.putExtra("secid", sec_code);
                    // Both values are forwarded from this screen's own starting intent, so that
                    // intent must carry extras.
                    inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                    inten.putExtra("search", getIntent().getExtras().getString("search"));
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                }
            });

        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

    }

    /**
     * Finds the row's views by id once per inflated row, so binding does not repeat the lookups;
     * the adapter sets idtxt, nametxt and the click on layout.
     */
    private class Myholder extends RecyclerView.ViewHolder {

        TextView nametxt, idtxt, numbertxt, namtxt, paymentstatustxt, digitalacktxt, banknumberupdatetxt;

        CardView layout;

        LinearLayout bankupdationlayout, digitallayout, totallayout;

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
}
