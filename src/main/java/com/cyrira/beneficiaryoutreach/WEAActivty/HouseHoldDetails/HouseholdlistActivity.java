/*
 * Shows the households of one cluster and lets the user open a household's details. onCreate reads
 * the volunteer's details from shared preferences and fetches the cluster IDs that fill the popup
 * picker. If the launching intent carries a cluster, it also loads that cluster's households at
 * once. Choosing a cluster calls getBeneficiaryData, which rebuilds beneficiarylistmodellist and
 * the adapter, and the search box filters that list by household ID. Every request goes through
 * one lazily created Volley queue, which is stopped in onDestroy. Each request except getRegion
 * sends the entry user's value AES-encrypted and Base64-encoded.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.HouseHoldDetails;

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
import com.cyrira.beneficiaryoutreach.ModalClass.VillSecModal;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.Utility.ListPopupWindowAdapter;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.WEAActivty.BeneficiarylistModalWEA;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeWEA2Activity;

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
 * Implements View.OnClickListener only for the cluster field; onClick ignores every other view id.
 */
public class HouseholdlistActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView ricecard_rec_view;
    PackageInfo pInfo = null;
    Toolbar toolbar;
    SearchView searchView;
    EditText villagesecspinredtxt;
    /**
     * villmodal and vilseclist are filled in step from the same cluster response; only vilseclist
     * feeds the popup picker.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<String> vilseclist = new ArrayList<>();
    /**
     * Replaced with a new instance on every list change instead of being updated in place.
     */
    private beneficiarylist adapter;
    /**
     * Holds the households from the last successful getBeneficiaryData call; the search filter
     * always reads from this full list.
     */
    ArrayList<BeneficiarylistModalWEA> beneficiarylistmodellist;
    LinearLayout searchlayout;
    /**
     * Reused for each search query: it is cleared and refilled, so an adapter built on it shows
     * the latest filter result.
     */
    ArrayList<BeneficiarylistModalWEA> search_modalarraylist;
    Textview subtitle;
    Textview versiontxt;
    Utility utility;
    SharedPreferenceManager pref;
    /**
     * Null when preferences hold no volunteer details; the user fields then stay null and no
     * cluster fetch starts.
     */
    HashMap<String, String> map;
    /**
     * region is written only by getRegion and holds the value from the last element of its
     * response.
     */
    String dis_id, sec_code, mnd_id, region;
    /**
     * Keeps the last household array parsed by getBeneficiaryData.
     */
    JSONArray js;
    String EntryUser, VerifyUser;
    /**
     * Comes from the "clusterid" intent extra or from the popup choice; it is sent as "Cluster"
     * and passed on to the details screen.
     */
    String clusterId;
    String serverstatus;
    /**
     * Shared by every request in this screen; created on first use by getRequestQueue.
     */
    RequestQueue beneficiaryQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_householdlist);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        subtitle.setText("Household List");
        ricecard_rec_view = findViewById(R.id.ricecard_rec_view);
        searchlayout = findViewById(R.id.searchlayout);
        searchView = findViewById(R.id.searchView);
        villagesecspinredtxt = findViewById(R.id.villagesecspinredtxt);
        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();
        utility = new Utility();
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();

        // Each field is read only when the map exists, and getVillSevData runs only in that case,
        // so its request uses the values just read.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            serverstatus = map.get("Server_Status");
            VerifyUser = map.get("VerifyUser");
            // The cluster fetch is started before the views below are fully wired; its callback
            // only touches the lists, so the order is harmless.
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
            getVillSevData();
        }
        // A permit-all thread policy stops StrictMode from flagging disk or network work on the
        // main thread on API levels above 9.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // version stays null if the package lookup fails, so the toolbar then reads "Ver - null".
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
                // Filtering starts at two characters; with 0 or 1 character the full list is
                // restored. For example, typing "12" keeps only IDs that contain "12", and
                // deleting back to "1" shows every household again.
                if (newText.length() > 1) {
                    search_modalarraylist.clear();
                    // Only the query is lowercased and trimmed; each ID is trimmed but compared as
                    // stored, using a substring match.
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalWEA englishVerbModal : beneficiarylistmodellist) {
                        if (englishVerbModal.getId().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(englishVerbModal);
                        }
                    }
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(HouseholdlistActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(HouseholdlistActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(HouseholdlistActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // If the full list is empty, no adapter is set, so whatever was last shown
                    // stays on screen.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(HouseholdlistActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(HouseholdlistActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

        // With extras present, the households load right away. This runs alongside the cluster
        // fetch; getBeneficiaryData hides any open progress dialog before showing its own.
        if (getIntent().getExtras() != null) {
            // getString returns null if the extras lack "clusterid", and that null is what gets
            // sent as the cluster.
            clusterId = getIntent().getExtras().getString("clusterid");
            villagesecspinredtxt.setText(clusterId);
            getBeneficiaryData();
        }
        villagesecspinredtxt.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the location settings screen checks again.
        checkGPSStatus();
    }

    private RequestQueue getRequestQueue() {
        // The queue is built once and reused by getVillSevData, getRegion and getBeneficiaryData
        // until onDestroy clears it.
        if (beneficiaryQueue == null) {
            beneficiaryQueue = Volley.newRequestQueue(this);
        }
        return beneficiaryQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue before super.onDestroy keeps queued requests from being dispatched
        // once the activity is gone; nulling it makes any later use build a fresh queue.
        if (beneficiaryQueue != null) {
            beneficiaryQueue.stop();
            beneficiaryQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Posts the key, secretariat code, verifying user and encrypted entry user to
     * ConfigUrl.GetCluster, and on success fills the cluster lists used by showVillSec.
     */
    public void getVillSevData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            jsonObject.put("userid", VerifyUser);
            // If encrypt throws, for example because EntryUser is null, the catch swallows it and
            // url keeps its null value, because url is assigned after this line.
            jsonObject.put("aadhaar", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetCluster;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown before the connectivity check, so the offline branch below must hide
        // it again.
        utility.ShowProgressDialog(HouseholdlistActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(HouseholdlistActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        // The status field is a string and is compared without regard to case, so
                        // "True" and "TRUE" count as success.
                        if (aa.equalsIgnoreCase("true")) {
                            // The lists are cleared only on success, so a failed call keeps the
                            // clusters from any earlier load.
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            // "Data" is read as a string and parsed again as a JSON array.
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                String id = js.getJSONObject(i).getString("CLUSTER_ID");
                                VillSecModal model = new VillSecModal();
                                model.setId(id);
                                villmodal.add(model);
                                vilseclist.add(id);
                            }
                        } else {
                            // A failed status carries its reason in "Msg"; a missing "Msg" throws
                            // and ends in the catch below.
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(HouseholdlistActivity.this, msg);
                            utility.HideProgressDialog();
                            Log.e("GetClusterelse", "GetClusterelse===> " + msg);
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
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    // The error is classified by substring match on its toString, which starts
                    // with the Volley error's class name, such as NoConnectionError or
                    // TimeoutError.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(HouseholdlistActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(HouseholdlistActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(HouseholdlistActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HouseholdlistActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // 180000 ms is the initial per-attempt timeout. DefaultRetryPolicy retries up to its
            // default count and raises the timeout by the default backoff multiplier each time.
            int socketTimeout = 180000;//3 minutes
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
     * Posts only the key and secretariat code to ConfigUrl.GetRegion and stores a region on
     * success.
     */
    public void getRegion() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            url = ConfigUrl.GetRegion;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(HouseholdlistActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(HouseholdlistActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            // A successful region call also empties both cluster lists, which
                            // leaves the popup picker with no choices.
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            // Each pass overwrites region, so it ends up holding the last
                            // element's value; an empty array leaves it unchanged.
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                region = jsonobject.getString("region");
                            }
                        } else {
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(HouseholdlistActivity.this, msg);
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
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(HouseholdlistActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(HouseholdlistActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(HouseholdlistActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HouseholdlistActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // Uses the same 3-minute initial timeout and default retry settings as the cluster
            // request.
            int socketTimeout = 180000;//3 minutes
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
     * Lists vilseclist as it stands when the popup opens; if the cluster fetch has not finished or
     * failed, the popup is empty.
     */
    private void showVillSec(View v, final EditText spinner) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(v);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String measurment) {
                Log.e("meas", "meas--->" + measurment);
                spinner.setText(measurment);
                clusterId = spinner.getText().toString().trim();
                getBeneficiaryData();
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    private void checkGPSStatus() {
        // locationManager always starts null, so the system service is fetched on every call.
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (locationManager == null) {
            locationManager = (LocationManager) this.getSystemService(this.LOCATION_SERVICE);
        }
        try {
            // An exception while checking a provider is swallowed and leaves that provider counted
            // as disabled.
            gps_enabled = locationManager.isProviderEnabled(locationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }

        // The alert appears only when both GPS and network location are off; one enabled provider
        // is enough to skip it.
        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(HouseholdlistActivity.this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    // Ok opens the system location settings; the check runs again in onResume when
                    // the user returns.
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
     * Posts the cluster and user details to ConfigUrl.GetcitizenListCluster, rebuilds
     * beneficiarylistmodellist from the response and shows it in the list.
     */
    public void getBeneficiaryData() {
        // An open dialog is hidden first so this call never opens a second one on top of another
        // request's dialog.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetcitizenListCluster;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            jsonObject.put("Cluster", clusterId);
            jsonObject.put("userid", VerifyUser);
            jsonObject.put("aadhaar", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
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
                        String status = obj.getString("status");
                        // On success the search bar and list are shown again, in case an earlier
                        // failure hid them.
                        if (status.equalsIgnoreCase("true")) {
                            searchlayout.setVisibility(View.VISIBLE);
                            ricecard_rec_view.setVisibility(View.VISIBLE);
                            // Clearing here also empties what the current adapter shows when that
                            // adapter was built on this same list.
                            beneficiarylistmodellist.clear();
                            String Data = obj.getString("Data");
                            js = new JSONArray(Data.toString());
                            // Each element needs HHID, Member_Name, Gender and the four question
                            // fields. A missing key throws JSONException, which stops the loop and
                            // goes to the catch.
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);
                                BeneficiarylistModalWEA ss = new BeneficiarylistModalWEA();
                                ss.setId(object.getString("HHID"));
                                ss.setName(object.getString("Member_Name"));
                                ss.setGender(object.getString("Gender"));
                                ss.setTribal_ROFR(object.getString("Q1_ROFR"));
                                ss.setQ2_LAND(object.getString("Q2_LAND"));
                                ss.setQ3_RTA(object.getString("Q3_RTA"));
                                ss.setQ4_ENERGY(object.getString("Q4_ENERGY"));
                                beneficiarylistmodellist.add(ss);
                            }
                            Log.e("beneficiarylistmodellist", "beneficiarylistmodellist-->" + beneficiarylistmodellist.size());
                            // An empty "Data" array installs no new adapter.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(HouseholdlistActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(HouseholdlistActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A failed status hides both the list and the search bar until a later
                            // call succeeds.
                            ricecard_rec_view.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(HouseholdlistActivity.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        // Parse errors are shown to the user with the exception text, not just
                        // logged.
                        utility.showErrorAlert(HouseholdlistActivity.this, e.toString());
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
                    Log.e("error", "error--->  " + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(HouseholdlistActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(HouseholdlistActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(HouseholdlistActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HouseholdlistActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms gives this request a 30-minute initial timeout per attempt, far longer
            // than the 3 minutes used by the other two calls.
            int socketTimeout = 1800000;//30 minutes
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
     * Caches the ID text, name text and clickable card of one householdlist_recycle row.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        TextView idtxt, nametxt;
        CardView layout;

        public Myholder(View itemView) {
            super(itemView);
            idtxt = itemView.findViewById(R.id.idtxt);
            nametxt = itemView.findViewById(R.id.nametxt);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Keeps the list reference it is given, so it shows either the full household list or the
     * search results.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        Context context;
        private ArrayList<BeneficiarylistModalWEA> list;


        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalWEA> ricecardlist) {
            this.context = activity;
            this.list = ricecardlist;

        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.householdlist_recycle, viewGroup, false);
            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, int i) {
            // The row's record is captured as final so the click listener opens the household
            // shown at bind time.
            final BeneficiarylistModalWEA ss = list.get(i);
            myholder.idtxt.setText(ss.getId());
            myholder.nametxt.setText(ss.getName());
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the household's fields, the current clusterId and a "mainactivity"
                    // marker to HouseholdDetailsActivity, then finishes this screen so it leaves
                    // the back stack.
                    Intent inten = new Intent(HouseholdlistActivity.this, HouseholdDetailsActivity.class);
                    inten.putExtra("Householdid", ss.getId());
                    inten.putExtra("Householdname", ss.getName());
                    inten.putExtra("Householdgender", ss.getGender());
                    inten.putExtra("clusterid", clusterId);
                    inten.putExtra("mainactivity", "DetailsActivity");
                    inten.putExtra("TribalPattas", ss.getTribal_ROFR());
                    inten.putExtra("Q2_LAND", ss.getQ2_LAND());
                    inten.putExtra("Q3_RTA", ss.getQ3_RTA());
                    inten.putExtra("Q4_ENERGY", ss.getQ4_ENERGY());
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                }
            });

        }

        /**
         * Using the position as the view type makes every row its own type, so RecyclerView reuses
         * a row view only for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            // Item ids equal positions; stable ids are not turned on in this adapter.
            return position;
        }

        @Override
        public int getItemCount() {

            return list.size();
        }
    }

    /**
     * Builds a 16-byte key for AES-128: bytes past 16 are dropped and shorter keys are
     * zero-padded. For example, a 10-byte key fills positions 0 to 9 and leaves 10 to 15 at zero,
     * while a 20-byte key keeps only its first 16 bytes.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    //encrypt data based key
    public String encrypt(String plainText, String encryptionKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // Encodes the text with ConfigUrl.characterEncoding and derives the key bytes. The same
        // bytes are passed as both key and IV, then the ciphertext is Base64-encoded.
        // Base64.DEFAULT wraps long output and ends it with a newline.
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(encryptionKey);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The transformation and algorithm names come from ConfigUrl. The IV must match the
        // cipher's block length, which the 16-byte array from getKeyBytes does for AES.
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        // doFinal encrypts the whole input in one call, adding padding if the transformation calls
        // for it.
        return cipher.doFinal(plainText);
    }

    @Override
    public void onClick(View v) {

        // Only the cluster field opens the popup, passed in as the spinner whose text the chosen
        // ID replaces.
        switch (v.getId()) {
            case R.id.villagesecspinredtxt:
                showVillSec(v, villagesecspinredtxt);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to HomeWEA2Activity with the reverse slide and finishes this screen;
        // super.onBackPressed then runs on an activity that is already finishing.
        Intent intent = new Intent(HouseholdlistActivity.this, HomeWEA2Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
