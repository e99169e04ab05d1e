/*
 * Shows a list of beneficiaries awaiting acknowledgement, chosen by secretariat code and cluster,
 * and opens the acknowledgement screen for a tapped row. On creation it reads the volunteer's
 * details from preferences and posts the encrypted user id to fetch secretariat codes. Picking a
 * code from a popup clears the cluster field and fetches that code's clusters. Picking a cluster
 * and pressing submit checks both fields and posts them to fetch members, which a search box can
 * then filter by name. The "activity" extra picks the cluster and member endpoints and also drives
 * row labels, id masking and back navigation, while all requests share one lazily created Volley
 * queue that onDestroy stops.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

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
import com.cyrira.beneficiaryoutreach.VolunteerActivity.BeneficiarylistModalVolu;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.HomeJaganannathoduWEAActivity;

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
 * Handles clicks for the two picker fields and the submit card itself, so onClick switches on the
 * clicked view's id.
 */
public class BeneficiaryAcknowledgementListActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView ricecard_rec_view;
    /**
     * Gives access to the volunteer details saved at login; onCreate reads district, mandal, user
     * id and secretariat code from it.
     */
    SharedPreferenceManager pref;

    /**
     * Volunteer details map from preferences; when it is null none of the ids are set and the
     * secretariat request is never sent.
     */
    HashMap<String, String> map;
    EditText clusterspinredtxt, seccodespinredtxt;
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    CardView submitlayout;
    /**
     * sec_code starts as the stored secretariat code and is overwritten when the user picks one
     * from the popup; clusterId stays null until a cluster is picked.
     */
    String dis_id, EntryUser, mnd_id, clusterId, sec_code;
    PackageInfo pInfo = null;
    /**
     * Replaced by a new adapter whenever the full or filtered list is shown, so it always points
     * at whichever list is on screen.
     */
    private beneficiarylist adapter;
    LinearLayout Recycleviewlayout, searchlayout;
    /**
     * villmodal and clustermodal hold one model per id, in the same order as the string lists
     * vilseclist and clusterlist that feed the popups.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    ArrayList<String> vilseclist = new ArrayList<>();
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    /**
     * beneficiarylistmodellist holds the full member list from the server; search_modalarraylist
     * is rebuilt from it on each search keystroke.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist, search_modalarraylist, attendancemodalarraylist;
    SearchView searchView;
    Utility utility;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue sharedRequestQueue;

    JSONArray serverJsonArray = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiarylist);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // getExtras() is used without a null check, so the launching intent must carry an extras
        // bundle; the "activity" value is shown in the subtitle.
        subtitle.setText("Acknowledgement List [ " + getIntent().getExtras().getString("activity") + " ] ");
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
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // Only when details exist are the ids read and the secretariat list requested, so a first
        // request is already under way before the rest of setup runs.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            getSeccodeData();
        }


        // Lets network and disk work run on the main thread for the rest of this activity's
        // thread.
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
                // Filtering starts at two characters; with zero or one character the full list is
                // shown again, if it has any rows.
                if (newText.length() > 1) {
                    search_modalarraylist.clear();
                    // Example: typing " AB " becomes "ab", which keeps every row whose lowercased,
                    // trimmed name contains "ab"; only the name is searched, not the id.
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {
                        if (item.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(item);
                        }
                    }
                    // An empty result still installs an adapter on the empty list, so the screen
                    // shows no rows rather than the last matches.
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(BeneficiaryAcknowledgementListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(BeneficiaryAcknowledgementListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(BeneficiaryAcknowledgementListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // If the full list is empty nothing is reset, so whatever adapter was last set
                    // stays on screen.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(BeneficiaryAcknowledgementListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(BeneficiaryAcknowledgementListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }

                // Returning false leaves the SearchView's default handling in place.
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
        // Runs on every resume, so returning from location settings checks the providers again.
        checkGPSStatus();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue drops pending requests and setting it to null lets getRequestQueue
        // build a new one if needed.
        if (sharedRequestQueue != null) {
            sharedRequestQueue.stop();
            sharedRequestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Lazily creates one queue shared by all three requests; the application context keeps the
     * queue from holding this activity.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }

    /**
     * Fetches the secretariat codes for the signed-in volunteer and fills vilseclist for the
     * secretariat popup.
     */
    public void getSeccodeData() {

        JSONObject jsonObject = new JSONObject();
        String url = null;

        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // The user id is sent encrypted with the AES helper below and Base64-encoded.
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));

            url = ConfigUrl.GetSecid_Wea_Amma;

        } catch (Exception e) {

            e.printStackTrace();
        }
        // The progress dialog is shown before the connectivity check, so the offline branch has to
        // hide it again.
        utility.ShowProgressDialog(BeneficiaryAcknowledgementListActivity.this);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(BeneficiaryAcknowledgementListActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        // The status flag is compared case-insensitively to "true"; any other
                        // value is treated as a server-side refusal.
                        if (aa.equalsIgnoreCase("true")) {
                            // Both lists are cleared before refilling so repeated calls do not
                            // duplicate codes in the popup.
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            // Data is read as text and parsed as an array; each element must have
                            // a sec_id, or the JSONException branch stops the loop.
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
                            // On refusal the server's Msg is shown in an alert, the submit card is
                            // shown and the result list is hidden.
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(BeneficiaryAcknowledgementListActivity.this, msg);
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
                    // Volley error types are told apart by the class name inside error.toString();
                    // no-connection is checked first, then server error, then timeout.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BeneficiaryAcknowledgementListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryAcknowledgementListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryAcknowledgementListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryAcknowledgementListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = getRequestQueue();
            // 180000 ms is a 180-second timeout per attempt.
            int socketTimeout = 180000;

            // One retry with the default backoff multiplier, so in Volley the retry's timeout
            // grows to the first timeout plus that timeout times the multiplier.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            // Offline: the dialog is hidden and only a log line is written, so the user sees no
            // message.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Fetches cluster ids for the current sec_code and fills clusterlist for the cluster popup.
     */
    public void getClusterData() {

        JSONObject jsonObject = new JSONObject();
        String url = null;

        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            // The "activity" extra picks one of three cluster endpoints by exact trimmed match;
            // any other label, or a null one, falls back to the same endpoint as the first label.
            if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("YSR Aasara".trim())) {
                url = ConfigUrl.GetCluster_JT;
            } else if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("Jagananna Vidya Deevena".trim())) {
                url = ConfigUrl.GetCluster_JVD;
            } else if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("EBC Nestham".trim())) {
                url = ConfigUrl.GetCluster_EBC_ACK;
            } else {
                url = ConfigUrl.GetCluster_JT;
            }


        } catch (Exception e) {

            e.printStackTrace();
        }
        utility.ShowProgressDialog(BeneficiaryAcknowledgementListActivity.this);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(BeneficiaryAcknowledgementListActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            // Cleared before refilling so the popup only lists clusters of the
                            // code just chosen.
                            clustermodal.clear();
                            clusterlist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("CLUSTER_ID".trim());


                                ClusterModal model = new ClusterModal();
                                model.setId(id);

                                clustermodal.add(model);
                                clusterlist.add(id);
                            }
                        } else {
                            submitlayout.setVisibility(View.VISIBLE);
                            // On refusal both cluster lists are emptied, so the popup cannot offer
                            // clusters left from an earlier code.
                            clustermodal.clear();
                            clusterlist.clear();
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(BeneficiaryAcknowledgementListActivity.this, msg);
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
                        Toast.makeText(BeneficiaryAcknowledgementListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryAcknowledgementListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryAcknowledgementListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryAcknowledgementListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;

            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Shows the secretariat codes under the tapped field; choosing one drives the cluster fetch.
     */
    private void showVillSecList(View v, EditText editText) {


        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(v);
        final ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist,
                new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
                    @Override
                    public void onClickDeleteButton(String meas) {

                        Log.e("meas", "meas--->" + meas);

                        editText.setText(meas);

                        // sec_code is taken from the field's trimmed text, so the request body
                        // uses exactly what the user sees.
                        sec_code = editText.getText().toString().trim();
                        // The cluster field is cleared because a cluster chosen for the old code
                        // does not belong to the new one; the list is hidden until submit is
                        // pressed again.
                        clusterspinredtxt.setText("");
                        submitlayout.setVisibility(View.VISIBLE);
                        Recycleviewlayout.setVisibility(View.GONE);
                        // The popup is dismissed only after the cluster request is queued.
                        getClusterData();
                        listPopupWindow.dismiss();
                    }
                });
        listPopupWindow.setAdapter(listPopupWindowAdapter);

        listPopupWindow.show();
    }

    /**
     * Shows the clusters loaded by getClusterData; choosing one only sets the field and clusterId,
     * with no request until submit.
     */
    private void showClusterList(View v, EditText editText) {


        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(v);
        // If no code has been chosen yet, clusterlist is empty and the popup opens with no rows.
        final ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, clusterlist,
                new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
                    @Override
                    public void onClickDeleteButton(String meas) {

                        Log.e("meas", "meas--->" + meas);

                        editText.setText(meas);

                        clusterId = editText.getText().toString().trim();

                        listPopupWindow.dismiss();
                    }
                });
        listPopupWindow.setAdapter(listPopupWindowAdapter);

        listPopupWindow.show();
    }

    /**
     * Warns when neither GPS nor network location is on and offers a shortcut to the system
     * location settings.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;

        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        // Each provider check swallows its own exception and counts as disabled, so one failing
        // check does not hide the other's result.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // The dialog appears only when both providers are off; either one being on is enough.
        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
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
     * Posts the chosen code and cluster and shows the returned members in the recycler view.
     */
    public void getBeneficiaryData() {

        // Hides any dialog still open so only one progress dialog is shown at a time.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(BeneficiaryAcknowledgementListActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url;
        // Same label-to-endpoint choice as getClusterData, with unmatched or null labels using the
        // first label's member endpoint.
        if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("YSR Aasara".trim())) {
            url = ConfigUrl.GetMemListCluster_Ack_JT;
        } else if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("Jagananna Vidya Deevena".trim())) {
            url = ConfigUrl.GetMemListCluster_Ack_JVD;
        } else if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("EBC Nestham".trim())) {
            url = ConfigUrl.GetMemListCluster_Ack_EBC;
        } else {
            url = ConfigUrl.GetMemListCluster_Ack_JT;
        }

        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            // clusterId is the value set by the cluster popup; selectionvalidation only calls this
            // when both fields have text.
            jsonObject.put("Cluster", clusterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(BeneficiaryAcknowledgementListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    Log.e("response", "response===> " + response);
                    try {
                        utility.HideProgressDialog();

                        String s = response.toString();
                        JSONObject obj = new JSONObject(s);

                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            // On success the search and submit areas are hidden and the list area
                            // is shown.
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            // The full list is cleared first so a second submit replaces the rows
                            // instead of appending.
                            beneficiarylistmodellist.clear();
                            String Data = obj.getString("Data");
                            String s1 = Data.toString();

                            JSONArray js = new JSONArray(s1);
                            for (int i = 0; i < js.length(); i++) {

                                JSONObject object = (JSONObject) js.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                // Each element must have Member_NAME, UIDA and Scheme_Name; a
                                // missing key throws and skips to the catch, leaving the rows read
                                // so far in the list but not shown.
                                ss.setName(object.getString("Member_NAME"));
                                ss.setAadhaar(object.getString("UIDA"));
                                ss.setScheme_name(object.getString("Scheme_Name"));

                                beneficiarylistmodellist.add(ss);
                            }
                            // With zero members the list area is visible but keeps whatever
                            // adapter it had before.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(BeneficiaryAcknowledgementListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(BeneficiaryAcknowledgementListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }

                        } else {

                            // On refusal the cluster field is cleared, so the user has to pick a
                            // cluster again before resubmitting.
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            clusterspinredtxt.setText("");
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(BeneficiaryAcknowledgementListActivity.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        // A parse error is shown to the user as the exception text in an alert.
                        utility.showErrorAlert(BeneficiaryAcknowledgementListActivity.this, e.toString());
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
                        Toast.makeText(BeneficiaryAcknowledgementListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BeneficiaryAcknowledgementListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BeneficiaryAcknowledgementListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BeneficiaryAcknowledgementListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }

            });

            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms is a 30-minute timeout, ten times the 180 seconds used for the code and
            // cluster lists.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clusterspinredtxt:
                // Opening the cluster popup hides any shown list and shows the submit card, so a
                // new choice needs a fresh submit.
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

    /**
     * Checks the secretariat field first, so when both are empty only the "Select Secretariat
     * Code" alert is shown.
     */
    private void selectionvalidation() {
        if (seccodespinredtxt.getText().toString().trim().isEmpty() || clusterspinredtxt.getText().toString().trim().isEmpty()) {
            if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
                utility.showErrorAlert(BeneficiaryAcknowledgementListActivity.this, "Select Secretariat Code");
                return;
            }
            if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
                utility.showErrorAlert(BeneficiaryAcknowledgementListActivity.this, "Select Cluster ID");
                return;

            }
        } else {

            getBeneficiaryData();

        }


    }

    /**
     * Builds a 16-byte AES key from the text: longer keys are cut to the first 16 encoded bytes
     * and shorter ones are padded with zero bytes, e.g. a 10-byte key gives those 10 bytes
     * followed by 6 zeros.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }


    // The key bytes are used as the IV as well
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // Android's Base64.DEFAULT wraps long output with line breaks and ends with a newline, and
        // that exact text is what goes into the request.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Transformation and algorithm names come from ConfigUrl; the initial vector must match the
     * cipher's block size, which is 16 bytes for AES.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // A new Cipher is made for each call, so nothing is shared between encryptions.
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }


    /**
     * Binds member rows; it keeps the list reference it was given, so it shows either the full
     * list or the current search result.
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
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_recycle, viewGroup, false);
            Myholder holder = new Myholder(itemView);
            return holder;
        }


        @Override
        public void onBindViewHolder(Myholder myholder, int i) {
            final BeneficiarylistModalVolu ss;
            ss = list.get(i);
            myholder.idtxt.setText(ss.getAadhaar());
            myholder.nametxt.setText(ss.getName());
            if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("YSR Aasara".trim())) {
                myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            } else if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("Jagananna Vidya Deevena".trim())) {
                myholder.numbertxt.setText("Student Id");
                myholder.namtxt.setText("Student Name");
            } else {
                myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            }

            // Tapping a row opens the acknowledgement screen with the row's id, name and scheme
            // plus the current cluster, code and label, then finishes this screen.
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent inten = new Intent(BeneficiaryAcknowledgementListActivity.this, BeneficiaryAadhaarAcknowActivity.class);
                    inten.putExtra("Householdid", ss.getAadhaar());
                    inten.putExtra("Householdname", ss.getName());
                    inten.putExtra("clusterid", clusterId);
                    inten.putExtra("schemename", ss.getScheme_name());
                    inten.putExtra("secid", sec_code);
                    inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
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

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every row its own view type.
            return position;
        }


    }

    /**
     * Holds the row views found once per inflated row layout.
     */
    private class Myholder extends RecyclerView.ViewHolder {

        TextView nametxt, idtxt, paymentstatustxt, digitalacktxt, numbertxt, namtxt;
        CardView layout;

        public Myholder(View itemView) {
            super(itemView);
            idtxt = (TextView) itemView.findViewById(R.id.idtxt);
            nametxt = (TextView) itemView.findViewById(R.id.nametxt);
            numbertxt = (TextView) itemView.findViewById(R.id.numbertxt);
            namtxt = (TextView) itemView.findViewById(R.id.namtxt);
            paymentstatustxt = (TextView) itemView.findViewById(R.id.paymentstatustxt);
            digitalacktxt = (TextView) itemView.findViewById(R.id.digitalacktxt);
            layout = (CardView) itemView.findViewById(R.id.layout);


        }
    }


    /**
     * The label decides where Back goes: the second and third labels and unmatched or null labels
     * each start their own home screen and finish this one, while the first label does neither.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("YSR Aasara".trim())) {
            // YSR Aasara only uses the default back navigation
        } else if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("Jagananna Vidya Deevena".trim())) {
            Intent intent = new Intent(BeneficiaryAcknowledgementListActivity.this, HomeJaganannaVidyaDeevenaWEAActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        } else if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("EBC Nestham".trim())) {
            Intent intent = new Intent(BeneficiaryAcknowledgementListActivity.this, HomeEBCNesthamACknowledgmentSearchActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }else{
            Intent intent = new Intent(BeneficiaryAcknowledgementListActivity.this, HomeJaganannathoduWEAActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }

        // Runs for every label, after any navigation above, so the default back handling always
        // follows.
        super.onBackPressed();
    }

}
