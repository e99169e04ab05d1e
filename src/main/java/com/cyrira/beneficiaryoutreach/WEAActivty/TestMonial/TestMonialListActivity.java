/*
 * Lets the user pick a scheme and, when more than one cluster is stored, a cluster. It then
 * fetches the matching beneficiary list from a server over Volley, shows it in a searchable
 * RecyclerView, and opens a video screen for the tapped row. onCreate reads the user's district,
 * secretariat code, user id and cluster from shared preferences and starts the scheme download.
 * The pickers write the shared fields sec_code, Sch_Id and clusterId, and getBeneficiaryData reads
 * them when it builds its request body. Every request goes through one lazily created queue that
 * onDestroy stops. The AES helpers encrypt EntryUser for the secretariat-code request.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.TestMonial;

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
import com.cyrira.beneficiaryoutreach.ModalClass.LandModal;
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
 * Acts as the one click listener for the three picker fields and the submit card; onClick
 * dispatches on the clicked view's id.
 */
public class TestMonialListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Selection state shared by the callbacks. EntryUser, sec_code and clusterId start from the
     * stored user details, and Sch_Id gets a value only when a scheme is picked. The request
     * builders and the row click read whatever these hold at the moment they run.
     */
    String EntryUser, Sch_Id, Sch_Name, sec_code, clusterId, dis_id, mnd_id;
    LinearLayout searchlayout, Recycleviewlayout, clusterlayout;
    RecyclerView ricecard_rec_view;
    /**
     * Replaced with a new adapter instance on every list change rather than updated in place.
     */
    private beneficiarylist adapter;
    /**
     * Holds the full result of the last successful beneficiary fetch; the search filter reads from
     * it and never changes it.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;
    /**
     * Filtered subset rebuilt on each search keystroke; the adapter points at this list while a
     * filter is active.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    SearchView searchView;
    DatabaseHandler db;
    CardView submitlayout;
    Toolbar toolbar;
    Textview subtitle;
    Textview versiontxt;
    PackageInfo pInfo = null;

    SharedPreferenceManager pref;
    /**
     * Each model list is filled in the same order as its string list, so a name shown in a popup
     * can be mapped back to its id by scanning the model list.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<LandModal> schememodal = new ArrayList<>();
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    ArrayList<String> vilseclist = new ArrayList<>();
    ArrayList<String> schemelistlist = new ArrayList<>();
    /**
     * Replaced in onCreate by the stored array. Its size decides whether the cluster picker is
     * shown and whether picking a scheme loads beneficiaries at once.
     */
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    EditText clusterspinredtxt, seccodespinredtxt, schemespinredtxt;
    JSONArray serverJsonArray = new JSONArray();
    Utility utility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar must be set as the action bar before its subtitle and version labels are
        // filled in further down.
        setContentView(R.layout.activity_tm_list);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        subtitle.setText("Beneficiary List [ Upload Testimonial ] ");

        ricecard_rec_view = findViewById(R.id.ricecard_rec_view);
        searchlayout = findViewById(R.id.searchlayout);
        Recycleviewlayout = findViewById(R.id.Recycleviewlayout);
        clusterlayout = findViewById(R.id.clusterlayout);
        submitlayout = findViewById(R.id.submitlayout);
        searchView = findViewById(R.id.searchView);

        clusterspinredtxt = findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = findViewById(R.id.seccodespinredtxt);
        schemespinredtxt = findViewById(R.id.schemespinredtxt);


        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();
        utility = new Utility();
        db = new DatabaseHandler(TestMonialListActivity.this);
        pref = new SharedPreferenceManager(TestMonialListActivity.this);

        // With no stored details, dis_id, mnd_id, EntryUser, sec_code and clusterId stay null
        // until a picker sets them.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            clusterId = map.get("CLUSTER_ID");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            Log.e("clusterId", "clusterId-->" + clusterId);
        }
        // The clear only empties the initial list; loadArray's result then replaces the reference.
        // A null result skips both the scheme fetch and the visibility setup, so the layout
        // defaults stay. Example: two stored clusters make the size 2, so the picker and submit
        // card appear. One stored cluster hides both, and picking a scheme then loads
        // beneficiaries straight away with the stored clusterId.
        clusterlist.clear();
        clusterlist = pref.loadArray();
        if (clusterlist != null) {
            getSchemesData();
            if (clusterlist.size() > 1) {
                clusterlayout.setVisibility(View.VISIBLE);
                submitlayout.setVisibility(View.VISIBLE);
            } else {
                clusterlayout.setVisibility(View.GONE);
                submitlayout.setVisibility(View.GONE);
            }
        }


        // permitAll lifts every StrictMode thread check for the main thread on any device above
        // API 9.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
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
                // Filtering starts at two characters; zero or one character goes back to the full
                // list. Example: "AB " is longer than 1, becomes "ab" after lowercasing and
                // trimming, and matches every name whose lowercase form contains "ab".
                if (newText.length() > 1) {
                    // Cleared on each keystroke so matches from earlier queries do not pile up.
                    search_modalarraylist.clear();
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {
                        if (item.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(item);
                        }
                    }

                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(TestMonialListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(TestMonialListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty match still gets its own adapter, so the view shows no rows
                        // instead of the previous matches; the layout manager set earlier is kept.
                        adapter = new beneficiarylist(TestMonialListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }

                } else {
                    // If the full list is empty, nothing is reset and whatever adapter was last
                    // attached stays in place.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(TestMonialListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(TestMonialListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false lets SearchView carry out its default handling as well.
                return false;
            }
        });

        // All four views route to onClick, which picks the popup or validation by view id.
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        schemespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the location settings screen checks again and
        // prompts again while both providers are still off.
        checkGPSStatus();

    }

    /**
     * Posts the key and the encrypted EntryUser to ConfigUrl.GetSecid_Wea_Amma. On a "true" status
     * it rebuilds villmodal and vilseclist from the sec_id of each Data entry, and those ids
     * become the choices in showVillSecList.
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

        // The progress dialog is shown before the connectivity check, so the offline branch below
        // has to hide it again.
        utility.ShowProgressDialog(TestMonialListActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());

                        // status is compared without regard to case, so "True" and "TRUE" also
                        // count as success; any other value takes the error branch.
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            // The lists are cleared only on success, so a failed reload keeps the
                            // earlier choices.
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            // getString returns the JSON text of the value, so Data parses whether
                            // the server sends a nested array or an array encoded inside a string.
                            String Data = obj.getString("Data");
                            String s = Data.toString();
                            JSONArray js = new JSONArray(s);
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

                            // A failed status shows the server's Msg. If Msg is absent, getString
                            // throws and the catch below only logs it.
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(TestMonialListActivity.this, msg);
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
                    // Errors are sorted by substrings of error.toString(), which for Volley errors
                    // includes the error class name; anything unmatched gets the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(TestMonialListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(TestMonialListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(TestMonialListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(TestMonialListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Uses the shared queue rather than a new one per call, so all requests share one set
            // of dispatcher threads.
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;//3 min
            // DefaultRetryPolicy retries up to DEFAULT_MAX_RETRIES times, and before each retry it
            // adds the current timeout multiplied by DEFAULT_BACKOFF_MULT.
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
     * Called from onCreate. It fills schememodal and schemelistlist in the same order from
     * SchemeID and schemeName; the names are what the scheme popup shows, and showSchemeList maps
     * a chosen name back to its id through schememodal.
     */
    public void getSchemesData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            url = ConfigUrl.GetScheme_VID;
        } catch (Exception e) {
            e.printStackTrace();
        }

        utility.ShowProgressDialog(TestMonialListActivity.this);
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
                            // Cleared only after a successful status, so a failed call leaves the
                            // previous scheme list usable.
                            schememodal.clear();
                            schemelistlist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            String s = Data.toString();
                            JSONArray js = new JSONArray(s);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("SchemeID".trim());
                                String schemeName = jsonobject.getString("schemeName");

                                LandModal model = new LandModal();
                                model.setId(id);
                                model.setLandstatus(schemeName);
                                schememodal.add(model);
                                schemelistlist.add(schemeName);
                            }


                        } else {
                            // On a failed status the submit card stays visible and any shown
                            // results are hidden, so the user can try again.
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);

                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(TestMonialListActivity.this, msg);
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
                        Toast.makeText(TestMonialListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(TestMonialListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(TestMonialListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(TestMonialListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;//3 min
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
     * Sends the current sec_code and Sch_Id and replaces clusterlist with the returned cluster
     * ids. Sch_Id is still null if no scheme has been picked yet. Because showSchemeList branches
     * on clusterlist's size, this call also decides whether a later scheme pick waits for submit
     * or loads beneficiaries at once.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            jsonObject.put("schemeID", Sch_Id);
            url = ConfigUrl.GetClusters_vid;
        } catch (Exception e) {
            e.printStackTrace();
        }

        utility.ShowProgressDialog(TestMonialListActivity.this);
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
                            // Clearing and refilling the same list object keeps any open cluster
                            // popup adapter pointing at the current data.
                            clusterlist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            String s = Data.toString();
                            JSONArray js = new JSONArray(s);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("clusterid".trim());

                                ClusterModal model = new ClusterModal();
                                model.setId(id);
                                clustermodal.add(model);
                                clusterlist.add(id);
                            }


                        } else {
                            // A failed status empties clusterlist. The cluster popup then has no
                            // entries, and the next scheme pick goes straight to
                            // getBeneficiaryData with the current clusterId.
                            clusterlist.clear();
                            submitlayout.setVisibility(View.VISIBLE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(TestMonialListActivity.this, msg);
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
                        Toast.makeText(TestMonialListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(TestMonialListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(TestMonialListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(TestMonialListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;//3 min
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
     * Volunteer details read once in onCreate; only the keys read there are used.
     */
    HashMap<String, String> map;

    /**
     * Reads cached cluster rows from the local database and keeps only those whose sec_code equals
     * the current sec_code. Example: rows with sec_code A, B, A and a current code A give two ids.
     * The lists are cleared before parsing, so a parse error partway through leaves only the rows
     * read before it.
     */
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

        // Rebuilds vilseclist from the sec_id of every cached row, with no filtering. A null cache
        // leaves the current list unchanged.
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
     * Shows vilseclist in a popup under the tapped field. A pick stores the code, clears the
     * cluster field, hides old results, shows the submit card and asks the server for the new
     * code's clusters. The listener's parameter named position carries the chosen text, not an
     * index.
     */
    private void showVillSecList(View view, final EditText editText) {

        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        final ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist,
                new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
                    @Override
                    public void onClickDeleteButton(String position) {
                        Log.e("meas", "meas--->" + position);
                        editText.setText(position);
                        // sec_code is read back from the field and trimmed, so it holds exactly
                        // what the field now shows.
                        sec_code = editText.getText().toString().trim();
                        // The old cluster belongs to the previous secretariat code, so it is
                        // cleared before getClusterData fills the new list.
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
     * Shows scheme names. A pick sets the field and then finds the scheme id by matching the name.
     */
    private void showSchemeList(View view, final EditText editText) {

        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        final ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, schemelistlist,
                new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
                    @Override
                    public void onClickDeleteButton(String position) {
                        editText.setText(position);
                        // Linear scan over all schemes with no break, so if two schemes share a
                        // name the last one's id wins. If nothing matches, Sch_Id keeps its
                        // previous value.
                        for (int i = 0; i < schememodal.size(); i++) {
                            if (editText.getText().toString().trim().equals(schememodal.get(i).getLandstatus().trim())) {
                                Sch_Id = schememodal.get(i).getId();
                            }
                        }
                        // The field is cleared first, so with several clusters it is refilled with
                        // clusterId, which is the stored cluster or the last one picked; the user
                        // must then press submit. With one cluster or none, beneficiaries load at
                        // once.
                        clusterspinredtxt.setText("");
                        if (clusterlist.size() > 1) {
                            clusterspinredtxt.setText(clusterId);
                        } else {
                            getBeneficiaryData();
                        }
                        submitlayout.setVisibility(View.VISIBLE);
                        Recycleviewlayout.setVisibility(View.GONE);
                        listPopupWindow.dismiss();
                    }
                });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * A pick only records clusterId; nothing is fetched until the user presses submit.
     */
    private void showClusterList(View view, final EditText editText) {

        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        final ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, clusterlist,
                new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
                    @Override
                    public void onClickDeleteButton(String position) {
                        Log.e("meas", "meas--->" + position);
                        editText.setText(position);
                        // Trimmed so the value matches what the field shows and what
                        // getBeneficiaryData sends.
                        clusterId = editText.getText().toString().trim();
                        listPopupWindow.dismiss();
                    }
                });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    private void checkGPSStatus() {
        boolean gps_enabled = false;
        boolean network_enabled = false;
        LocationManager locationManager = null;

        if (locationManager == null)
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // A provider query that throws is treated the same as a disabled provider, because the
        // flags keep their false defaults.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // Ask the user to turn on location when no provider is enabled
        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(TestMonialListActivity.this);
            dialog.setMessage("GPS not enabled");
            // The OK button opens the system location settings; onResume then checks again when
            // the user comes back.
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
     * Loads the beneficiaries for the current sec_code, clusterId and Sch_Id. It hides any dialog
     * still showing before it opens its own, so two progress dialogs never stack.
     */
    public void getBeneficiaryData() {
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(TestMonialListActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetScheme_Data;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            jsonObject.put("clusterID", clusterId);
            jsonObject.put("schemeID", Sch_Id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response received");
                    try {
                        utility.HideProgressDialog();
                        String s = response.toString();
                        JSONObject obj = new JSONObject(s);
                        if (obj.getString("status").equalsIgnoreCase("true")) {

                            // On success, search and the list appear and the submit card hides;
                            // the search hint text depends on whether Sch_Id is "4".
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            if (Sch_Id.equals("4")) {
                                searchView.setQueryHint("Citizen Name వెతకండి");
                            } else {
                                searchView.setQueryHint("లబ్ధిదారుని పేరు తో వెతకండి");
                            }
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            // The full list is emptied before refilling, so results from an
                            // earlier scheme or cluster never mix with new ones.
                            beneficiarylistmodellist.clear();
                            String Data = obj.getString("Data");
                            String s1 = Data.toString();
                            JSONArray js = new JSONArray(s1);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                // Each row keeps BeneficiaryName, aadhar and UID_NUM; the row
                                // click passes UID_NUM on as "vid".
                                ss.setName(object.getString("BeneficiaryName"));
                                ss.setStudent_Aadhaar(object.getString("aadhar"));
                                ss.setId(object.getString("UID_NUM"));
                                beneficiarylistmodellist.add(ss);
                            }


                            // An adapter is attached only when at least one row arrived.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(TestMonialListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(TestMonialListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // On a failed status the results and search are hidden and the cluster
                            // field is cleared, so submit is refused until a cluster is chosen
                            // again.
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            clusterspinredtxt.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(TestMonialListActivity.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        // Parse errors are shown to the user as the exception text, not just
                        // logged as in the other fetches.
                        utility.showErrorAlert(TestMonialListActivity.this, e.toString());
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
                        Toast.makeText(TestMonialListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(TestMonialListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(TestMonialListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(TestMonialListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // The base timeout here is ten times the 180000 ms used by the other three requests,
            // and retries grow it further through the same backoff rule.
            int socketTimeout = 1800000;//30 min
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * The cluster case hides old results before the popup opens, because a different cluster would
     * make them stale.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.seccodespinredtxt:
                showVillSecList(view, seccodespinredtxt);
                break;
            case R.id.schemespinredtxt:
                showSchemeList(view, schemespinredtxt);
                break;
            case R.id.clusterspinredtxt:
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                showClusterList(view, clusterspinredtxt);
                break;
            case R.id.submitlayout:
                selectionvalidation();
                break;
        }

    }

    /**
     * Both the scheme and the cluster field must be non-blank after trimming. If not, only the
     * first missing one is reported, checking scheme first. The secretariat field is not checked
     * here.
     */
    private void selectionvalidation() {
        if (!schemespinredtxt.getText().toString().trim().isEmpty() && !clusterspinredtxt.getText().toString().trim().isEmpty()) {
            getBeneficiaryData();
        } else if (schemespinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(TestMonialListActivity.this, "Select Scheme Name");
        } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(TestMonialListActivity.this, "Select Cluster ID");
        }
    }


    /**
     * Stores the list reference it is given, so the rows reflect that list's contents when the
     * view is bound.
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

            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tm_recycle, viewGroup, false);
            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, final int i) {

            // The Aadhaar text is set and then masked by CustomPasswordTransformationMethod. The
            // labels are changed only when Sch_Id is "4"; otherwise the layout's own labels stay.
            final BeneficiarylistModalVolu ss = list.get(i);
            myholder.nametxt.setText(ss.getName());
            myholder.idtxt.setText(ss.getStudent_Aadhaar());
            if (Sch_Id.equals("4")) {
                myholder.namtxt.setText("Citizen Name");
                myholder.numbertxt.setText("Citizen Aadhaar Number");
            }
            myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            // The click listener captures this row's model ss, so each card opens its own
            // beneficiary even though the listener is set again on every bind.
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches pass the same extras, including UID_NUM as "vid" and Sch_Id as
                    // "sid", and differ only in the target activity. Finishing afterwards means
                    // this screen is rebuilt from scratch when it is opened again.
                    if (Sch_Id.equals("4")) {
                        Intent inten = new Intent(TestMonialListActivity.this, RakshiVideoPlayActivity.class);
                        inten.putExtra("uid", ss.getStudent_Aadhaar());
                        inten.putExtra("name", ss.getName());
                        inten.putExtra("schemeName", schemespinredtxt.getText().toString().trim());
                        inten.putExtra("secid", sec_code);
                        inten.putExtra("clusterid", clusterId);
                        inten.putExtra("vid", ss.getId());
                        inten.putExtra("sid", Sch_Id);
                        startActivity(inten);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    } else {
                        Intent inten = new Intent(TestMonialListActivity.this, VideoPlayActivity.class);
                        inten.putExtra("uid", ss.getStudent_Aadhaar());
                        inten.putExtra("name", ss.getName());
                        inten.putExtra("schemeName", schemespinredtxt.getText().toString().trim());
                        inten.putExtra("secid", sec_code);
                        inten.putExtra("clusterid", clusterId);
                        inten.putExtra("vid", ss.getId());
                        inten.putExtra("sid", Sch_Id);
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
            return position;
        }

        /**
         * Each position gets its own view type, so a holder is never reused for a different
         * position and labels changed for one row cannot carry over to another.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Looks up the row views once per holder; onBindViewHolder fills them for each row.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        TextView idtxt, nametxt, namtxt, numbertxt;
        LinearLayout classlayout, totallayout;
        CardView layout;

        public Myholder(View itemView) {
            super(itemView);
            idtxt = (TextView) itemView.findViewById(R.id.idtxt);
            nametxt = (TextView) itemView.findViewById(R.id.nametxt);
            namtxt = (TextView) itemView.findViewById(R.id.namtxt);
            numbertxt = (TextView) itemView.findViewById(R.id.numbertxt);
            layout = (CardView) itemView.findViewById(R.id.layout);
        }
    }

    // Pads or truncates the key to 16 bytes
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        // Example: a key of 10 encoded bytes fills bytes 0 to 9 and leaves bytes 10 to 15 as zero;
        // a key of 20 bytes keeps only its first 16.
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    // The key bytes also serve as the IV
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The text is encoded with ConfigUrl.characterEncoding. Base64.DEFAULT output wraps long
        // lines and ends with a line terminator, and the text is sent that way.
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }


    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The transformation and algorithm names come from ConfigUrl; init throws
        // InvalidAlgorithmParameterException if the IV length does not suit that transformation.
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        // doFinal encrypts the whole input in one call, so no cipher state is left over between
        // calls.
        byte[] cipherText = cipher.doFinal(plainText);
        return cipherText;
    }

    @Override
    public void onBackPressed() {
        // Back always goes to the testimonial home screen with the reverse slide animation,
        // whatever screen opened this one.
        Intent intent = new Intent(TestMonialListActivity.this, TestmonialHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    /**
     * Built on first use and shared by all four fetch methods; onDestroy stops it.
     */
    private RequestQueue sharedRequestQueue;

    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            // The application context is used so the queue holds no reference to this activity.
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping halts the queue's dispatcher threads. Setting the field to null makes any later
        // getRequestQueue call build a fresh queue instead of reusing the stopped one.
        if (sharedRequestQueue != null) {
            sharedRequestQueue.stop();
            sharedRequestQueue = null;
        }
        super.onDestroy();
    }
}
