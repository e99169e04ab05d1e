/*
 * Lets a field user pick a secretariat code and a cluster ID, then fetches and lists the
 * beneficiaries for that pair, with a name filter and a tap-through to a details screen. On
 * creation it reads the user's details from shared preferences and posts an encrypted user ID to
 * fetch the secretariat codes for the first popup. Choosing a secretariat fetches its clusters for
 * the second popup, and the submit card checks both fields before loading the list. All requests
 * share one lazily created Volley queue and the shared progress dialog, and the endpoint for
 * clusters and details switches on the "activity" label passed in the launching intent.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha;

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
 * Implements the click listener itself so the two selector fields and the submit card all go
 * through the single onClick switch below.
 */
@SuppressWarnings("ALL")
public class YCListActivity extends AppCompatActivity implements View.OnClickListener {
    Utility utility;
    EditText clusterspinredtxt, seccodespinredtxt;
    RecyclerView ricecard_rec_view;
    LinearLayout searchlayout, Recycleviewlayout;
    CardView submitlayout;
    /**
     * Full result of the last successful beneficiary load; the search filter reads from it and
     * falls back to it when the query is cleared.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;
    /**
     * Reusable buffer of filter matches, cleared and refilled on every query change longer than
     * one character.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    /**
     * clusterId is set only by the cluster popup and is sent with the details request and passed
     * on to the details screen.
     */
    String clusterId, EntryUser;
    private beneficiarylist adapter;
    /**
     * sec_code starts as the secretariat code from preferences and is overwritten when the user
     * picks one from the secretariat popup; both the cluster and the details requests send its
     * current value.
     */
    String dis_id, mnd_id, sec_code;
    SearchView searchView;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    DatabaseHandler db;
    PackageInfo pInfo = null;
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    /**
     * Strings shown in the secretariat popup; refilled from the server response in getSeccodeData.
     */
    ArrayList<String> vilseclist = new ArrayList<>();
    /**
     * Strings shown in the cluster popup; refilled by getClusterData and cleared when the server
     * reports a failed status.
     */
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    JSONArray serverJsonArray = new JSONArray();
    /**
     * Created on first use by getVolleyQueue and stopped in onDestroy.
     */
    private RequestQueue volleyQueue;

    /**
     * Creates the queue on the first request and returns the same one afterwards, so every request
     * of this screen goes through one queue.
     */
    private RequestQueue getVolleyQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(this);
        }
        return volleyQueue;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen that never queued a request, since the queue exists only
        // after getVolleyQueue has run once.
        if (volleyQueue != null) {
            volleyQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yc_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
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
        db = new DatabaseHandler(this);
        pref = new SharedPreferenceManager(this);
        // When no user details are stored, the IDs stay null and the secretariat list is not
        // fetched, so the secretariat popup opens empty.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            // Starts the secretariat request during onCreate; its progress dialog shows over the
            // layout set up above.
            getSeccodeData();
        }
        // Every release that runs this code passes the check, so the thread policy that permits
        // all operations, network calls on the main thread included, is applied on each start.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // If the package lookup fails, version stays null and the toolbar shows "Ver - null".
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
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering starts at two characters: for a query of " Ra " the pattern is "ra",
                // and every loaded name containing "ra" in any case is kept. An empty or
                // one-character query restores the full list.
                if (newText.length() > 1) {
                    search_modalarraylist.clear();
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {
                        String matchItem = item.getName().toLowerCase().trim();
                        if (matchItem.contains(filterPattern.trim())) {
                            search_modalarraylist.add(item);
                        }
                    }
                    // A fresh adapter is built on each keystroke rather than updating the existing
                    // one.
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(YCListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(YCListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(YCListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }

                } else {
                    // The full list is restored only if something was loaded, so before the first
                    // load clearing the query changes nothing.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(YCListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(YCListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the SearchView to handle the text change itself as well.
                return false;
            }
        });
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);
        // Reads the "activity" extra, so the launching intent must carry extras; getExtras()
        // returning null would throw here and end onCreate.
        subtitle.setText("Acknowledgement List [ " + getIntent().getExtras().getString("activity") + " ] ");
    }

    private void loadClusterData() {
        String clusterData = db.getCLUSTER_LIST_JsonData();
        if (clusterData != null) {
            JSONArray ja1 = null;
            try {
                String s = clusterData.toString();
                ja1 = new JSONArray(s);
                clustermodal.clear();
                clusterlist.clear();
                for (int i = 0; i <= ja1.length() - 1; i++) {
                    JSONObject jsonobject = ja1.getJSONObject(i);
                    String sec_code = jsonobject.getString("sec_code".trim());
                    if (sec_code.equals(this.sec_code)) {
                        String clusterId = jsonobject.getString("clusterid".trim());
                        ClusterModal clusterModal = new ClusterModal();
                        clusterModal.setId(clusterId);
                        clustermodal.add(clusterModal);
                        clusterlist.add(clusterId);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadSecCodeData() {
        String secCodeData = db.getSECCODE_LIST_JsonData();
        if (secCodeData != null) {
            JSONArray ja1 = null;
            vilseclist.clear();
            try {
                String s = secCodeData.toString();
                ja1 = new JSONArray(s);
                for (int i = 0; i <= ja1.length() - 1; i++) {
                    JSONObject jsonobject = ja1.getJSONObject(i);
                    String sec_id = jsonobject.getString("sec_id".trim());
                    VillSecModal villSecModal = new VillSecModal();
                    villSecModal.setId(sec_id);
                    vilseclist.add(sec_id);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkGPSStatus();
    }

    /**
     * Posts a fixed key and the user ID, encrypted with encrypt, and on a "true" status replaces
     * the secretariat popup entries with each "sec_id" in the "Data" array.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // A failure while encrypting or building the body is caught below and only logged, and
            // the request is still sent with whatever body was built up to that point.
            jsonObject.put("Wea_Uida", encrypt(EntryUser,ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is shown before the connectivity check, so each branch below hides
        // it again.
        utility.ShowProgressDialog(YCListActivity.this);
        Log.e("url","url-->"+url);
        if (Utility.isInternetConnection(YCListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject responce) {
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(responce.toString());
                                String aa = obj.getString("status");
                                // The status is read as a string and compared without case, so
                                // "true" and "TRUE" both count as success.
                                if (aa.equalsIgnoreCase("true")) {
                                    villmodal.clear();
                                    vilseclist.clear();
                                    Log.e("aa", "aa--> " + aa);
                                    String Data = obj.getString("Data");
                                    // getString returns the array's JSON text, which is parsed
                                    // again here into a JSONArray.
                                    JSONArray js = new JSONArray(Data.toString());
                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject jsonobject = js.getJSONObject(i);
                                        String name = jsonobject.getString("sec_id".trim());
                                        VillSecModal villSecModal = new VillSecModal();
                                        villSecModal.setId(name);
                                        villmodal.add(villSecModal);
                                        vilseclist.add(name);
                                    }

                                } else {
                                    submitlayout.setVisibility(View.VISIBLE);
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(YCListActivity.this, msg);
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
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            utility.HideProgressDialog();
                            Log.e("error", "error--->" + error.toString());
                            // The Volley error type is told apart by its class name within
                            // toString(), and each kind gets its own toast.
                            if ((error.toString().contains("NoConnectionError"))) {
                                Toast.makeText(YCListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else if ((error.toString().contains("ServerError"))) {
                                Toast.makeText(YCListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if ((error.toString().contains("TimeoutError"))) {
                                Toast.makeText(YCListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(YCListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            RequestQueue requestQueue = getVolleyQueue();
            // 30 * 6000 gives 180000 ms (three minutes) for the first attempt; DefaultRetryPolicy
            // allows one retry whose timeout grows by the default backoff multiplier.
            int socketTimeout = 30 * 6000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    1,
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
     * Posts the current sec_code and, on success, replaces the cluster popup entries with each
     * "clusterid" from the "Data" array.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("SecCode", sec_code);
            // Only an exact match of the whole label picks the second cluster endpoint; trim
            // removes outer spaces only, so the double space inside the label must match too.
            if(getIntent().getExtras().getString("activity")!=null&&getIntent().getExtras().getString("activity").equals("YSR Cheyutha  (18-05-2022)".toString().trim())){
                url = ConfigUrl.GetClusterYSRC2;
            }else
                url = ConfigUrl.GetClusterYSRC;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(YCListActivity.this);
        Log.e("url","url-->"+url);
        if (Utility.isInternetConnection(YCListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject responce) {
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(responce.toString());
                                String aa = obj.getString("status");
                                if (aa.equalsIgnoreCase("true")) {
                                    clustermodal.clear();
                                    clusterlist.clear();
                                    Log.e("aa", "aa--> " + aa);
                                    String Data = obj.getString("Data");
                                    JSONArray js = new JSONArray(Data.toString());
                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject jsonobject = js.getJSONObject(i);
                                        String name = jsonobject.getString("clusterid".trim());
                                        ClusterModal clusterModal = new ClusterModal();
                                        clusterModal.setId(name);
                                        clustermodal.add(clusterModal);
                                        clusterlist.add(name);
                                    }

                                } else {
                                    // Clearing the list here keeps clusters of a previously chosen
                                    // secretariat out of the popup after a failed lookup.
                                    clusterlist.clear();
                                    submitlayout.setVisibility(View.VISIBLE);
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(YCListActivity.this, msg);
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
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            utility.HideProgressDialog();
                            Log.e("error", "error--->" + error.toString());
                            if ((error.toString().contains("NoConnectionError"))) {
                                Toast.makeText(YCListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else if ((error.toString().contains("ServerError"))) {
                                Toast.makeText(YCListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if ((error.toString().contains("TimeoutError"))) {
                                Toast.makeText(YCListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(YCListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            RequestQueue requestQueue = getVolleyQueue();
            int socketTimeout = 30 * 6000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    1,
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
     * Popup anchored to the tapped field, listing vilseclist; the adapter's callback hands back
     * the chosen string, not an index.
     */
    private void showVillSecList(View view, EditText editText) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                // The chosen code is read back from the field and becomes the sec_code used by all
                // later requests.
                sec_code = editText.getText().toString().trim();
                // Clusters depend on the secretariat, so the cluster text is cleared;
                // selectionvalidation checks that text and so blocks submission until a cluster is
                // picked again.
                clusterspinredtxt.setText("");
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                // Each secretariat choice sends a new cluster request for the code just stored.
                getClusterData();
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    public void getSecwiseBeneficiaryData() {
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(YCListActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.JVDtwo_GetMemListCluster_Wea;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            jsonObject.put("Cluster", clusterId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(YCListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject responce) {
                    try {
                        utility.HideProgressDialog();
                        String s = responce.toString();
                        JSONObject obj = new JSONObject(s);
                        String status = obj.getString("status");
                        if (status.equalsIgnoreCase("true")) {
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
                                ss.setName(object.getString("Member_NAME"));
                                ss.setAadhaar(object.getString("UIDA"));
                                ss.setScheme_name(object.getString("Scheme_Name"));
                                ss.setPay_status(object.getString("paymentstatus"));
                                ss.setUpstatus(object.getString("Upstatus"));
                                beneficiarylistmodellist.add(ss);
                            }
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(YCListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(YCListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            clusterspinredtxt.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(YCListActivity.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(YCListActivity.this, e.toString());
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
                    if ((error.toString().contains("NoConnectionError"))) {
                        Toast.makeText(YCListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if ((error.toString().contains("ServerError"))) {
                        Toast.makeText(YCListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if ((error.toString().contains("TimeoutError"))) {
                        Toast.makeText(YCListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(YCListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getVolleyQueue();
            int socketTimeout = 30 * 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Unlike the secretariat popup, a cluster choice only stores clusterId; the beneficiary list
     * is fetched later, when the submit card is tapped.
     */
    private void showClusterList(View view, EditText editText) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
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
     * Called from onResume, so the prompt reappears on each return to this screen while both
     * location providers are off.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        boolean gps_enabled = false, network_enabled = false;
        // locationManager is always null at this point, so the system service is fetched on every
        // call.
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        // Each provider check sits in its own try; an exception leaves that flag false, which
        // counts as disabled.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // The dialog appears only when neither the GPS nor the network provider is enabled; one of
        // them is enough to skip it.
        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(YCListActivity.this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    // Ok opens the system location settings screen; the returning onResume checks
                    // again.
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
     * Loads the beneficiaries for the chosen secretariat and cluster, maps each record into a
     * BeneficiarylistModalVolu and swaps the result in as the full list, showing the search bar
     * and list in place of the submit card.
     */
    public void getBeneficiaryData()
    {
        // Hiding any dialog still open first keeps a single progress dialog on screen when this
        // runs while another request is showing one.
        if (utility.isShowing()) {
           utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(YCListActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url="";
        // The same exact-label test as in getClusterData picks the second details endpoint, so the
        // cluster and detail endpoints switch together.
        if(getIntent().getExtras().getString("activity")!=null&&getIntent().getExtras().getString("activity").equals("YSR Cheyutha  (18-05-2022)".toString().trim())){
            url = ConfigUrl.GetYSRC2_Details;
        }else
            url = ConfigUrl.GetYSRC_Details;
        try {
            // Body keys here are "sec_id" and "cluster_id", spelled unlike the "SecCode" key of
            // the cluster request.
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            jsonObject.put("cluster_id", clusterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(YCListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject responce) {
                    try {
                        utility.HideProgressDialog();
                        String s = responce.toString();
                        JSONObject obj = new JSONObject(s);
                        String status = obj.getString("status");
                        if (status.equalsIgnoreCase("true")) {
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            // The previous list is cleared only on a true status, so a failed load
                            // does not remove the list loaded before it.
                            beneficiarylistmodellist.clear();
                            String Data = obj.getString("Data");
                            String s1 = Data.toString();
                            JSONArray js = new JSONArray(s1);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();

                                ss.setName(object.getString("BeneficiaryName").trim());
                                // The model's fields are reused under other meanings: the
                                // "AadharNumber" value goes into id, "Remarks" into upstatus and
                                // "UTR" into ifsc. The row click reads them back under the extras
                                // "aadhaar", "remarks" and "utr".
                                ss.setId(object.getString("AadharNumber").trim());
                                // Scheme name and amount are fixed strings here rather than values
                                // from the response.
                                ss.setScheme_name("YSR Cheyutha");
                                ss.setPay_status(object.getString("Status").trim());
                                ss.setAccountNumber(object.getString("AccountNumber").trim());
                                ss.setUpstatus(object.getString("Remarks").trim());
                                ss.setIfsc(object.getString("UTR").trim());
                                ss.setAmount("18750");
                                ss.setBankName(object.getString("BankName").trim());

                                beneficiarylistmodellist.add(ss);
                            }
                            // A true status with an empty "Data" array skips the adapter swap, and
                            // the previously set adapter stays attached.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(YCListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(YCListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            // A failed load clears the cluster text, so the user must pick a
                            // cluster again before submitting.
                            clusterspinredtxt.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(YCListActivity.this, Msg);
                            utility.HideProgressDialog();

                        }
                    } catch (JSONException e) {
                        // A malformed response is shown to the user as the raw exception text in
                        // an alert.
                        utility.showErrorAlert(YCListActivity.this,e.toString());
                        utility.HideProgressDialog();
                        e.printStackTrace();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    Log.e("error", "error--->" + error.toString());
                    if ((error.toString().contains("NoConnectionError"))) {
                        Toast.makeText(YCListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if ((error.toString().contains("ServerError"))) {
                        Toast.makeText(YCListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if ((error.toString().contains("TimeoutError"))) {
                        Toast.makeText(YCListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(YCListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getVolleyQueue();
            // 30 * 60000 gives 1800000 ms (thirty minutes) for the first attempt, ten times the
            // timeout of the secretariat and cluster requests.
            int socketTimeout = 30 * 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
        }

    }
  
    /**
     * Dispatches by view ID for the three views registered in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clusterspinredtxt:
                // Opening the cluster picker hides the loaded list and brings back the submit
                // card, so results for the old cluster are not shown next to a new choice.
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
     * Adapter over whichever list it is given, the full list or the filter buffer; it keeps the
     * reference it was passed rather than a copy.
     */
    private class beneficiarylist extends RecyclerView.Adapter<YCListActivity.Myholder> {
        Context context;
        private ArrayList<BeneficiarylistModalVolu> list;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            this.context = activity;
            this.list = ricecardlist;
        }


        @Override
        public YCListActivity.Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jagananna_list_recycle, viewGroup, false);

            return new YCListActivity.Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(final YCListActivity.Myholder myholder, int i) {
            // Only the id and name are displayed; the other fields travel to the details screen
            // through the click intent.
            final BeneficiarylistModalVolu ss = list.get(i);
            myholder.idtxt.setText(ss.getId());
            myholder.nametxt.setText(ss.getName());
            {
                // Runs for every row: the id view is given Utility's custom password
                // transformation.
                myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            }
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inten = new Intent(YCListActivity.this, YCDetailsActivity.class);
                    // Every extra is trimmed, so each field read here must be non-null;
                    // getBeneficiaryData sets all of them, and clusterId is set once a cluster has
                    // been chosen.
                    inten.putExtra("aadhaar", ss.getId().trim());
                    inten.putExtra("name", ss.getName().trim());
                    inten.putExtra("account", ss.getAccountNumber().trim());
                    inten.putExtra("utr", ss.getIfsc().trim());
                    inten.putExtra("remarks", ss.getUpstatus().trim());
                    inten.putExtra("status", ss.getPay_status().trim());
                    inten.putExtra("clusterid", clusterId.trim());
                    inten.putExtra("schemename", ss.getScheme_name().trim());
                    inten.putExtra("bankname", ss.getBankName().trim());
                    inten.putExtra("amount", ss.getAmount().trim());
                    inten.putExtra("secid", sec_code);
                    // The "activity" label is passed on so the details screen can tell which
                    // endpoint pair this list came from.
                    inten.putExtra("activity",getIntent().getExtras().getString("activity"));
                    inten.putExtra("search","activity");
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        // Finishing after starting the details screen takes this list off the back
                        // stack.
                        finish();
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
         * Returning the position makes every row its own view type, so a holder is only reused for
         * the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Looks up all views of the row layout, though the adapter uses only idtxt, nametxt and
     * layout.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        TextView idtxt, nametxt, numbertxt;
        TextView namtxt, paymentstatustxt, digitalacktxt, banknumberupdatetxt;
        LinearLayout bankupdationlayout, digitallayout, totallayout;
        CardView layout;

        public Myholder(View itemView) {
            super(itemView);
            idtxt = (TextView) itemView.findViewById(R.id.idtxt);
            nametxt = (TextView) itemView.findViewById(R.id.nametxt);
            numbertxt = (TextView) itemView.findViewById(R.id.numbertxt);
            namtxt = (TextView) itemView.findViewById(R.id.namtxt);
            layout = (CardView) itemView.findViewById(R.id.layout);
            paymentstatustxt = (TextView) itemView.findViewById(R.id.paymentstatustxt);
            digitalacktxt = (TextView) itemView.findViewById(R.id.digitalacktxt);
            banknumberupdatetxt = (TextView) itemView.findViewById(R.id.banknumberupdatetxt);
            bankupdationlayout = (LinearLayout) itemView.findViewById(R.id.bankupdationlayout);
            digitallayout = (LinearLayout) itemView.findViewById(R.id.digitallayout);
            totallayout = (LinearLayout) itemView.findViewById(R.id.totallayout);
        }
    }

    /**
     * Both checks use the fields' text, not the stored sec_code or clusterId; when both are empty,
     * only the missing secretariat is reported.
     */
    private void selectionvalidation() {
        if (!seccodespinredtxt.getText().toString().trim().isEmpty() && !clusterspinredtxt.getText().toString().trim().isEmpty()) {
            getBeneficiaryData();
        } else {
            if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
                utility.showErrorAlert(this, "Select Secretariat Code");
            } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
                utility.showErrorAlert(this, "Select Cluster ID");
            }
        }
    }
    /**
     * Builds a 16-byte key from the key string encoded in the configured charset: shorter input is
     * padded with zero bytes and longer input is cut off. A 10-byte key fills bytes 0 to 9 and
     * leaves 10 to 15 at zero, while a 20-byte key keeps its first 16.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }
    /**
     * Encodes the text and key, encrypts with the same 16 key bytes as the IV, and Base64-encodes
     * the ciphertext. Base64.DEFAULT wraps lines and ends the output with a newline, which becomes
     * part of the value sent.
     */
    public String encrypt(String plainText, String key)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(
                encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The transformation and algorithm names come from ConfigUrl; init needs an IvParameterSpec,
     * so the transformation must be one that takes an IV, and a mismatch surfaces as one of the
     * declared exceptions.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    /**
     * Returns to the home screen, passing the same "activity" label on, then finishes this screen;
     * super.onBackPressed runs after finish() as well.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(YCListActivity.this,HomeYCActivity.class);
        intent.putExtra("activity",getIntent().getExtras().getString("activity"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
