/*
 * Lets a volunteer pick a secretariat code and then a cluster ID from lists the server supplies,
 * fetches that cluster's beneficiaries, and shows them in a searchable list whose rows open a
 * details screen. onCreate reads the volunteer's details from shared preferences and calls
 * getSeccodeData. Picking a code in its popup sets sec_code and calls getClusterData. Picking a
 * cluster only sets clusterId, and the submit card runs selectionvalidation and then
 * getBeneficiaryData. All requests share one lazily built Volley queue, and the popups and list
 * adapter read the lists those requests fill.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.IntrestReimbursedAckJuly23;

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
 * Implements View.OnClickListener so a single onClick can dispatch taps on the secretariat field,
 * the cluster field and the submit card by view id.
 */
public class JaganannaThoduLoanListActivity extends AppCompatActivity implements View.OnClickListener {
    PackageInfo pInfo = null;
    Textview versiontxt;
    /**
     * Holds one model per secretariat id from the last successful getSeccodeData response, in the
     * same order as vilseclist.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    /**
     * Plain id strings shown by the secretariat popup; filled in step with villmodal, so index i
     * of both refers to the same entry.
     */
    ArrayList<String> vilseclist = new ArrayList<>();
    /**
     * Cluster id strings shown by the cluster popup; cleared on any status-false reply so ids from
     * an earlier secretariat are not offered again.
     */
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    JSONArray serverJsonArray = new JSONArray();
    /**
     * Read from the volunteer preferences map in onCreate; sec_code is later overwritten by
     * whatever the secretariat popup selects.
     */
    String dis_id, mnd_id, EntryUser, sec_code;
    Textview subtitle;
    EditText clusterspinredtxt, seccodespinredtxt;
    CardView submitlayout;
    /**
     * Set only by the cluster popup and sent as clusterID by getBeneficiaryData; it is not reset
     * when the cluster text field is cleared.
     */
    String clusterId;
    LinearLayout Recycleviewlayout, searchlayout;
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    Toolbar toolbar;
    SearchView searchView;
    /**
     * beneficiarylistmodellist holds the full fetched list and search_modalarraylist the current
     * filtered subset; the search listener rebuilds the adapter from one or the other.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist, search_modalarraylist, attendancemodalarraylist;
    /**
     * Replaced with a new instance on every fetch or search change rather than updated in place.
     */
    private beneficiarylist adapter;
    Utility utility;

    RecyclerView ricecard_rec_view;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue volleyQueue;

    /**
     * Wires up the toolbar, list, search box and pickers, loads the volunteer's details and starts
     * the secretariat-code fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jagananna_thodu_loan_list);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);
        subtitle.setText("Acknowledgement List [  Interest Reimbursed - July 2023 ] ");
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
        pref = new SharedPreferenceManager(JaganannaThoduLoanListActivity.this);
        // A null map leaves dis_id, mnd_id, EntryUser and sec_code null and skips the initial
        // fetch, so the secretariat popup stays empty.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            // Must run after EntryUser is assigned, because getSeccodeData encrypts EntryUser into
            // the request body.
            getSeccodeData();
        }
        // permitAll turns off every StrictMode thread check for this thread; the SDK test is true
        // on any device above API 9.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy =
                    new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Stays null when the package lookup fails, in which case the toolbar shows "Ver - null".
        String version = null;
        try {
            pInfo = JaganannaThoduLoanListActivity.this.getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            // Filters on every keystroke: queries shorter than two characters restore the full
            // list, and longer ones keep the names that contain the trimmed, lower-cased query
            // anywhere.
            @Override
            public boolean onQueryTextChange(String query) {
                // For example "ra" keeps both "Ravi Kumar" and "Sai Ram", because each name is
                // lower-cased before the contains test.
                if (query.length() > 1) {
                    // Cleared first so matches from the previous keystroke do not pile up.
                    search_modalarraylist.clear();
                    String filterPattern = query.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu strModel : beneficiarylistmodellist) {
                        if (strModel.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(strModel);
                        }
                    }
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(JaganannaThoduLoanListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JaganannaThoduLoanListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(JaganannaThoduLoanListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // If nothing has been fetched yet, clearing the query leaves the current
                    // adapter in place.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(JaganannaThoduLoanListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JaganannaThoduLoanListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the SearchView's own default handling in place.
                return false;
            }
        });
        // All three views route to this activity's onClick.
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);
    }

    /**
     * Re-checks location providers every time the screen returns to the foreground, including
     * after the user comes back from the location settings opened by checkGPSStatus.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkGPSStatus();
    }

    /**
     * Lazily builds one queue and reuses it, so all four fetch methods share the same Volley
     * dispatcher threads.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(JaganannaThoduLoanListActivity.this);
        }
        return volleyQueue;
    }

    /**
     * Stops the shared queue's dispatcher threads before the activity is torn down, so requests
     * still queued are not processed afterwards.
     */
    @Override
    protected void onDestroy() {
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * POSTs the service key and the encrypted volunteer id, then refills villmodal and vilseclist
     * with the sec_id of each entry in the reply's Data array.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // The id goes out as Base64 text produced by encrypt, not as plain text.
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shown before the connectivity check, so the no-network branch must hide it again.
        utility.ShowProgressDialog(JaganannaThoduLoanListActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(JaganannaThoduLoanListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        // status is read as a string and compared case-insensitively, so "true"
                        // and "TRUE" both count as success.
                        if (aa.equalsIgnoreCase("true")) {
                            // Cleared only on success, so a failed reply leaves the previous
                            // secretariat list available in the popup.
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa); //true
                            String Data = obj.getString("Data");
                            // Android's getString turns a nested array into its JSON text, so
                            // re-parsing accepts Data sent either as a real array or as a
                            // JSON-encoded string.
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
                            // On a status-false reply the submit card is shown and the results
                            // hidden before the server's Msg is shown as an alert.
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(JaganannaThoduLoanListActivity.this,msg);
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
                    // Errors are classified by the class name that appears in
                    // VolleyError.toString, e.g. a timeout yields "...TimeoutError" and shows the
                    // time-out toast; anything unmatched gets the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // 180000 ms is the first attempt's timeout; with Volley's default one retry and
            // backoff multiplier 1, the retry waits 180000 + 180000 × 1 = 360000 ms.
            int socketTimeout = 180000;//3 minutes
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
     * POSTs the current sec_code with a fixed scheme id of "22" and refills clustermodal and
     * clusterlist with each entry's cluster_id.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // Uses sec_code as it stands, which is the preference value until the user picks from
            // the secretariat popup.
            jsonObject.put("sec_id", sec_code);
            jsonObject.put("schemeid", "22");
            url = ConfigUrl.GetClusters_BOR;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(JaganannaThoduLoanListActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(JaganannaThoduLoanListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            // Both lists are cleared before the loop so a repeated call replaces,
                            // rather than extends, the cluster choices.
                            clustermodal.clear();
                            clusterlist.clear();
                            Log.e("aa", "aa--> " + aa); //true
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
                            // Cleared on failure too, so the cluster popup is empty after a
                            // secretariat with no clusters instead of showing the previous
                            // secretariat's ids.
                            clusterlist.clear();
                            submitlayout.setVisibility(View.VISIBLE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(JaganannaThoduLoanListActivity.this,msg);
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
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // Same policy as the secretariat fetch: 180000 ms for the first attempt and 360000 ms
            // for the single retry.
            int socketTimeout = 180000;//3 minutes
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
     * Dispatches by view id; ids other than the three listed fall through and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.seccodespinredtxt:
                showVillSecList(view, seccodespinredtxt);
                break;
            case R.id.clusterspinredtxt:
                // Opening the cluster picker hides the results and search box and brings the
                // submit card back, so a list fetched for an earlier cluster is not left on screen
                // while a new one is chosen.
                submitlayout.setVisibility(View.VISIBLE);
                searchlayout.setVisibility(View.GONE);
                Recycleviewlayout.setVisibility(View.GONE);
                showClusterList(view, clusterspinredtxt);
                break;
            case R.id.submitlayout:
                selectionvalidation();
                break;
        }
    }

    /**
     * Shows vilseclist in a popup under the tapped view; choosing an entry updates sec_code,
     * blanks the cluster field and starts a new cluster fetch for that secretariat.
     */
    private void showVillSecList(View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(JaganannaThoduLoanListActivity.this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(JaganannaThoduLoanListActivity.this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                sec_code = editText.getText().toString().trim();
                // Blanking the cluster text makes selectionvalidation refuse to submit until a
                // cluster from the new list is picked, even though clusterId still holds the old
                // value.
                clusterspinredtxt.setText("");
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                // Runs before the popup is dismissed; the fetch is asynchronous, so the dismissal
                // is not delayed.
                getClusterData();
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Fetches a list for sec_code alone, using ConfigUrl.Key rather than the key the other three
     * fetches send, and maps Member_Name, Uid_Num and Scheme_Name into the shared beneficiary
     * list.
     */
    public void getSecwiseBeneficiaryData() {
        // Any dialog still showing is closed first so a second one is not stacked on top.
        if (utility.isShowing())
            utility.HideProgressDialog();
        utility.ShowProgressDialog(JaganannaThoduLoanListActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetDisbursedList;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("Secretariat_Code", sec_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(JaganannaThoduLoanListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        utility.HideProgressDialog();
                        final String res = response.toString();
                        JSONObject obj = new JSONObject(res);
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            // Cleared only after a successful status, so a failed reply leaves the
                            // earlier list in memory for the search box.
                            beneficiarylistmodellist.clear();
                            String Data = obj.getString("Data");
                            String d = Data.toString();
                            JSONArray js = new JSONArray(d);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject ee = (JSONObject) js.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                ss.setName(ee.getString("Member_Name"));
                                ss.setAadhaar(ee.getString("Uid_Num"));
                                ss.setScheme_name(ee.getString("Scheme_Name"));
                                beneficiarylistmodellist.add(ss);
                            }
                            // An empty Data array leaves the current adapter bound, although the
                            // list it may be showing has just been cleared.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(JaganannaThoduLoanListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JaganannaThoduLoanListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            // A failed reply blanks the cluster field, which forces a new cluster
                            // pick before the next submit.
                            clusterspinredtxt.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(JaganannaThoduLoanListActivity.this,Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(JaganannaThoduLoanListActivity.this, e.toString());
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
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms is 30 minutes for the first attempt; the single default retry then waits
            // 1800000 + 1800000 × 1 = 3600000 ms.
            int socketTimeout = 1800000;//30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Shows clusterlist in a popup under the tapped view; choosing an entry only records
     * clusterId, and the fetch waits for the submit card.
     */
    private void showClusterList(View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(JaganannaThoduLoanListActivity.this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(JaganannaThoduLoanListActivity.this, clusterlist, new
                ListPopupWindowAdapter.OnClickDeleteButtonListener() {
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
     * Shows a dialog that leads to the location settings when neither the GPS nor the network
     * provider is enabled.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        // A provider check that throws is treated as disabled, so the flag keeps its false
        // default.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }
        // One enabled provider is enough to skip the dialog.
        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(JaganannaThoduLoanListActivity.this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // After the user returns from settings, onResume calls this method again and
                    // the dialog reappears if both providers are still off.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    /**
     * POSTs sec_code, clusterId and the fixed scheme id "22", then rebuilds the shared beneficiary
     * list from the reply and binds it to the RecyclerView.
     */
    public void getBeneficiaryData() {
        if (utility.isShowing())
            utility.HideProgressDialog();
        utility.ShowProgressDialog(JaganannaThoduLoanListActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetBOR_Data;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            // clusterId is whatever the cluster popup last set; selectionvalidation checks only
            // the text field, not this value.
            jsonObject.put("clusterID", clusterId);
            jsonObject.put("schemeID", "22");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(JaganannaThoduLoanListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        utility.HideProgressDialog();
                        final String res = response.toString();
                        JSONObject obj = new JSONObject(res);
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            // Cleared before parsing, so an entry missing any of the eight keys
                            // below leaves a partly filled list when the JSONException is caught.
                            beneficiarylistmodellist.clear();
                            String Data = obj.getString("Data");
                            String d = Data.toString();
                            JSONArray js = new JSONArray(d);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject ee = (JSONObject) js.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                ss.setName(ee.getString("BeneficiaryName"));
                                // The AADHAR value is stored as the row id, which the adapter
                                // shows masked and passes to the details screen as StdId.
                                ss.setId(ee.getString("AADHAR"));
                                ss.setPay_status(ee.getString("Stat"));
                                ss.setReject_Reason(ee.getString("Reason"));
                                ss.setAccountNumber(ee.getString("ACNumber"));
                                ss.setBankName(ee.getString("BankName"));
                                ss.setAmount(ee.getString("Amount"));
                                ss.setScheme_name(ee.getString("Scheme_Name"));
                                beneficiarylistmodellist.add(ss);
                            }
                            // Binding happens only when at least one entry was parsed.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(JaganannaThoduLoanListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JaganannaThoduLoanListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            // On a status-false reply the cluster text is blanked, so the user
                            // must pick a cluster again before resubmitting.
                            clusterspinredtxt.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(JaganannaThoduLoanListActivity.this,Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        // A parse failure shows the exception's own text as the alert message.
                        utility.showErrorAlert(JaganannaThoduLoanListActivity.this, e.toString());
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
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JaganannaThoduLoanListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 1800000;//30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Checks the secretariat field first and the cluster field second, and fetches only when both
     * are non-blank after trimming; e.g. a filled code with a blank cluster shows "Select Cluster
     * ID".
     */
    private void selectionvalidation() {
        if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(JaganannaThoduLoanListActivity.this, "Select Secretariat Code");
        } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(JaganannaThoduLoanListActivity.this, "Select Cluster ID");
        } else {
            getBeneficiaryData();
        }
    }

    /**
     * Binds beneficiary models to jagananna_list_recycle rows and opens the details screen when a
     * row is tapped.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        Context context;
        private ArrayList<BeneficiarylistModalVolu> list;

        /**
         * Keeps the list reference it is given rather than a copy, so later clears or additions to
         * that list change what the adapter reports.
         */
        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            context = activity;
            list = ricecardlist;
        }

        /**
         * The view-type argument is ignored; every row uses the same layout.
         */
        @Override
        public Myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int picos) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jagananna_list_recycle, viewGroup, false);
            Myholder lh = new Myholder(view);
            return lh;
        }

        /**
         * Shows the id through Utility.CustomPasswordTransformationMethod so it appears masked,
         * and attaches a click handler that captures this row's model.
         */
        @Override
        public void onBindViewHolder(@NonNull Myholder mm, final int pos) {
            final BeneficiarylistModalVolu ss = list.get(pos);
            mm.idtxt.setText(ss.getId());
            mm.nametxt.setText(ss.getName());
            mm.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            mm.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's fields plus the screen's current clusterId and sec_code to
                    // the details screen, along with the "activity" extra this screen was itself
                    // started with.
                    Intent inten = new Intent(JaganannaThoduLoanListActivity.this, JaganannaThoduLoanDetailsActivity.class);
                    inten.putExtra("StdId",ss.getId());
                    inten.putExtra("StdName",ss.getName());
                    inten.putExtra("clusterid", clusterId);
                    inten.putExtra("secid", sec_code);
                    inten.putExtra("bank", ss.getBankName());
                    inten.putExtra("account", ss.getAccountNumber());
                    inten.putExtra("amount", ss.getAmount());
                    inten.putExtra("schemename", ss.getScheme_name());
                    inten.putExtra("paystatus", ss.getPay_status());
                    inten.putExtra("reason", ss.getReject_Reason());
                    // getIntent().getExtras() is read at click time, so this screen must have been
                    // started with extras containing "activity".
                    inten.putExtra("activity",getIntent().getExtras().getString("activity"));
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    // Finishing here removes this screen from the back stack, so leaving the
                    // details screen does not return to it.
                    finish();
                }
            });
        }
        @Override
        public int getItemCount() {
            return list.size();
        }
        /**
         * Returns the position itself as the row id.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
        /**
         * Each position gets its own view type, so no two rows share one and a holder made for one
         * position is not reused for another.
         */
        @Override
        public int getItemViewType( final int position) {
            return position;
        }
    }
    /**
     * Caches every view of a row layout once, at holder creation, so binding needs no lookups.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        TextView idtxt, nametxt, namtxt,paymentstatustxt,digitalacktxt;
        public TextView numbertxt,banknumberupdatetxt;
        public CardView layout;
        LinearLayout bankupdationlayout, digitallayout, totallayout;
        public Myholder(@NonNull View itemView) {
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
    /**
     * Builds a fixed 16-byte key: a shorter key is zero-padded and a longer one truncated, e.g. 10
     * encoded bytes fill positions 0 to 9 and leave 10 to 15 at zero, while 20 bytes keep only the
     * first 16.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        final byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }
    /**
     * Encodes the text with ConfigUrl.characterEncoding, encrypts it with the same 16 bytes as key
     * and initialization vector, and returns Base64 text.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        final byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        final byte[] keyBytes = getKeyBytes(key);
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, and that text
        // goes into the request body unchanged.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }
    /**
     * Cipher, key algorithm and transformation all come from ConfigUrl; the IV length must suit
     * that transformation, and getKeyBytes always supplies 16 bytes.
     */
    public byte[] encrypt(final byte[] plainText, final byte[] key, final byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        final Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        final SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        final IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    /**
     * Starts the phase 3 loans home screen explicitly and finishes this one, so Back always leads
     * there rather than to whatever screen launched this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(JaganannaThoduLoanListActivity.this, HomeJaganannaThoduPhase3LoansActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        // The super call runs after finish, which is already under way, so it only repeats the
        // close.
        super.onBackPressed();
    }
}
