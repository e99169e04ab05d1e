/*
 * Shows a searchable list of beneficiaries for a chosen secretariat code and opens
 * ChedoduOldApplication2023Activity with the details of the row the user taps. onCreate reads the
 * volunteer details from SharedPreferenceManager and calls getSeccodeData, which fills vilseclist
 * for the secretariat popup. Picking a code stores sec_code, starts getClusterData for the cluster
 * popup and starts getBeneficiaryData, which rebuilds the list. The submit card runs
 * selectionvalidation, which reloads the list once both fields hold text. All requests go through
 * one Volley queue that is created lazily and stopped in onDestroy. Fields such as sec_code,
 * clusterId, Name, HHID and DOB carry values from the network callbacks and row clicks into the
 * Intent builders, so they must be set before loadHouseholdExistingData or
 * loadHouseholdExistingData1 runs.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Biannual_Verification_23_24;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.ClusterModal;
import com.cyrira.beneficiaryoutreach.WEAActivty.JsonModal;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * Implements View.OnClickListener so that one onClick method, switching on the view id, handles
 * the secretariat field, the cluster field and the submit card.
 */
public class ChedoduReVBeneficiarListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The RecyclerView gets a new adapter and a new LinearLayoutManager on each load or search,
     * rather than having an existing adapter updated in place.
     */
    RecyclerView ricecard_rec_view;
    /**
     * Replaced on each load and on each search change, so it always wraps whichever list was shown
     * last: the full list or the filtered one.
     */
    private ChedoduReVBeneficiarListActivity.beneficiarylist adapter;
    /**
     * Holds the rows from the last successful load. It is cleared just before each refill, and the
     * search listener filters from it.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;
    /**
     * Holds the search matches. It is cleared and refilled on each query of two or more
     * characters, and the adapter built from it keeps this same list object.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;
    Utility utility;
    LinearLayout searchlayout;
    CardView submitlayout;
    SearchView searchView;
    LinearLayout Recycleviewlayout;
    Textview subtitle;
    /**
     * Read from the volunteer details in onCreate and, in the code shown here, only written to the
     * log.
     */
    String mnd_id, dis_id;
    /**
     * Set by the cluster popup or by getHouseholdData, and sent as "Cluster" by
     * getSecwiseBeneficiaryData.
     */
    String clusterId;
    EditText seccodespinredtxt, clusterspinredtxt;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    /**
     * EntryUser is the volunteer value that getSeccodeData encrypts. The other fields hold the
     * selected beneficiary between a response or row click and the Intent that carries them on.
     */
    String EntryUser, HHID, Name, DOB, Uida, Age, Gender,
            mobile_number, sec_code;
    Toolbar toolbar;
    Textview versiontxt;
    PackageInfo pInfo = null;
    /**
     * villmodal and vilseclist are filled side by side in getSeccodeData, one entry per returned
     * sec_id. Only vilseclist is handed to the popup adapter.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    /**
     * clustermodal and clusterlist follow the same pattern for the cluster_id values from
     * getClusterData.
     */
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    ArrayList<String> vilseclist = new ArrayList<>();
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    JSONArray serverJsonArray = new JSONArray();
    /**
     * Created on first use by getRequestQueue and shared by every request in this activity.
     * onDestroy stops it and sets it back to null.
     */
    private RequestQueue volleyQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chrev_list);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // The launching Intent must carry extras. Without them getExtras() returns null and this
        // call throws. The same "activity" extra picks the endpoint in getSecwiseBeneficiaryData
        // and is passed on to the next screen.
        subtitle.setText("Beneficiary List [ " + getIntent().getExtras().getString("activity") + " ] ");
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
        // The map may be null. Then none of the volunteer fields are set and getSeccodeData is not
        // called, so the secretariat popup stays empty.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            // Runs after EntryUser is assigned, because getSeccodeData encrypts that value for its
            // request body.
            getSeccodeData();
        }

        // Replaces the thread policy with one built with permitAll, so StrictMode does not flag
        // disk or network work on the main thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            StrictMode.setThreadPolicy(policy);
        }
        // version stays null if the package lookup fails, and the label then reads "Ver - null".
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
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to SearchView. All filtering happens in
                // onQueryTextChange as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only queries of two or more characters filter the list. For example, "ra"
                // filters, while "r" or an empty box brings the full list back.
                if (newText.length() > 1) {
                    search_modalarraylist.clear();
                    // Both the query and each name are lower-cased and trimmed, so the match is a
                    // case-insensitive substring test. The query "  RA " becomes "ra" and matches
                    // a name such as "Ravi".
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {

                        if (item.getName().toLowerCase().trim().contains(filterPattern.trim())) {

                            search_modalarraylist.add(item);

                        }
                    }
                    // Both branches install an adapter over search_modalarraylist. When nothing
                    // matches, that list is empty and the RecyclerView shows no rows.
                    if (search_modalarraylist.size() > 0) {

                        adapter = new  ChedoduReVBeneficiarListActivity.beneficiarylist(ChedoduReVBeneficiarListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(ChedoduReVBeneficiarListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    } else {
                        adapter = new  ChedoduReVBeneficiarListActivity.beneficiarylist(ChedoduReVBeneficiarListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(ChedoduReVBeneficiarListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // Short queries go back to the full list. If nothing has been loaded yet, the
                    // adapter already installed is left unchanged.
                    if (beneficiarylistmodellist.size() > 0) {

                        adapter = new  ChedoduReVBeneficiarListActivity.beneficiarylist(ChedoduReVBeneficiarListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(ChedoduReVBeneficiarListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }
                }
                return false;
            }
        });

        // All three views send their clicks to this activity's onClick.
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the location prompt appears again after the user returns from
        // settings if both providers are still off.
        checkGPSStatus();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared queue and drops the reference, so any later getRequestQueue call would
        // build a fresh queue.
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the queue on first use and returns the same instance after that, until onDestroy
     * clears it.
     */
    private RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(ChedoduReVBeneficiarListActivity.this);
        }
        return volleyQueue;
    }

    /**
     * Posts the encrypted volunteer value and, when the status is true, fills vilseclist with the
     * sec_id of each row in "Data". The secretariat popup shows that list.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {


            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // Any exception here, including one from encrypt, is only printed. url is assigned
            // after the puts, so it stays null when one of them fails.
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));

            url = ConfigUrl.GetSecid_Wea_Amma;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress dialog is shown before the connectivity check, and every path that follows,
        // including the offline one, hides it.
        utility.ShowProgressDialog(ChedoduReVBeneficiarListActivity.this);

        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {

            JsonObjectRequest jsonObjectRequest =
                    new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            utility.HideProgressDialog();

                            try {
                                JSONObject obj = new JSONObject(response.toString());
                                // The status is read as a string and compared ignoring case, so a
                                // JSON boolean true and the text "True" both count as success.
                                String aa = obj.getString("status");

                                if (aa.equalsIgnoreCase("true")) {
                                    // The lists are cleared only on success, so a failed reload
                                    // leaves the previous codes in the popup.
                                    villmodal.clear();
                                    vilseclist.clear();
                                    Log.e("aa", "aa--> " + aa);
                                    String Data = obj.getString("Data");

                                    // "Data" is read as a string and parsed again. A JSON array
                                    // value also gives back its text from getString, so this works
                                    // whether the array is sent directly or as a string.
                                    JSONArray js = new JSONArray(Data.toString());
                                    for (int i = 0; i < js.length(); i++) {

                                        JSONObject jsonobject = js.getJSONObject(i);

                                        // A row missing sec_id throws JSONException partway
                                        // through the loop. The catch below then leaves only the
                                        // entries read before that row.
                                        String id = jsonobject.getString("sec_id".trim());


                                        VillSecModal model = new VillSecModal();
                                        model.setId(id);


                                        villmodal.add(model);

                                        vilseclist.add(id);
                                    }

                                } else {
                                    // On a false status the submit card is shown and the list
                                    // hidden, and the server's "Msg" is shown in an alert.
                                    submitlayout.setVisibility(View.VISIBLE);

                                    Recycleviewlayout.setVisibility(View.GONE);

                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(ChedoduReVBeneficiarListActivity.this, msg);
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
                            // The failure is classified by searching the error's text for Volley's
                            // error class names. The checks run in order: no connection, then
                            // server error, then timeout, and any other error falls to the generic
                            // message.
                            if (error.toString().contains("NoConnectionError")) {
                                Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else {
                                if (error.toString().contains("ServerError")) {
                                    Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                                } else {
                                    if (error.toString().contains("TimeoutError")) {
                                        Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    });

            RequestQueue requestQueue = getRequestQueue();
            // With DefaultRetryPolicy(180000, 1, 1.0f) the first attempt waits 180000 ms, which is
            // three minutes. One retry follows, and its timeout grows by 180000 × 1.0, giving
            // 360000 ms.
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);

            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            // When offline, the dialog is hidden and the case is only logged. The user sees no
            // message.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Posts the current sec_code with the fixed schemeid "202" and, when the status is true, fills
     * clusterlist with each row's cluster_id for the cluster popup.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {

            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // sec_code must already hold the chosen secretariat. showVillSecList sets it just
            // before calling this method.
            jsonObject.put("sec_id", sec_code);
            jsonObject.put("schemeid", "202");

            url = ConfigUrl.GetClusters_BOR;

        } catch (Exception e) {
            e.printStackTrace();
        }

        utility.ShowProgressDialog(ChedoduReVBeneficiarListActivity.this);

        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {

            JsonObjectRequest jsonObjectRequest =
                    new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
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

                                        String id = jsonobject.getString("cluster_id".trim());


                                        ClusterModal model = new ClusterModal();
                                        model.setId(id);


                                        clustermodal.add(model);

                                        clusterlist.add(id);
                                    }

                                } else {
                                    // Unlike getSeccodeData, a false status here also empties
                                    // clusterlist, so the cluster popup shows no stale entries.
                                    clusterlist.clear();
                                    submitlayout.setVisibility(View.VISIBLE);
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(ChedoduReVBeneficiarListActivity.this, msg);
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
                                Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else {
                                if (error.toString().contains("ServerError")) {
                                    Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                                } else {
                                    if (error.toString().contains("TimeoutError")) {
                                        Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    });

            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);

            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Shows vilseclist in a popup anchored to the tapped view. A selection fills the field, stores
     * sec_code, clears the cluster field and hides the list, then starts both the cluster request
     * and the beneficiary request.
     */
    private void showVillSecList(final View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);

        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                // Despite its name, the callback argument is the selected list entry itself, which
                // is why it is written straight into the field.
                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                sec_code = editText.getText().toString().trim();
                // Both requests go out together on the shared queue. getBeneficiaryData first
                // hides any dialog that utility reports as showing, then shows its own.
                getClusterData();
                // Clearing the cluster field means selectionvalidation will not pass until a
                // cluster is picked again for the new secretariat.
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
     * Loads members for the current sec_code and clusterId from one of two endpoints and rebuilds
     * the list. It authenticates with ConfigUrl.Key rather than the key the other requests use.
     */
    public void getSecwiseBeneficiaryData() {
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(ChedoduReVBeneficiarListActivity.this);
        String url;
        JSONObject jsonObject = new JSONObject();


        // The comparison is exact and case-sensitive, since trimming the literal changes nothing.
        // "EBC Nestham" selects GetMemListsec_Ack_EBC, and any other value or a null selects
        // GetMemListchedodufeb_Sec.
        if (getIntent().getExtras().getString("activity") != null && getIntent().getExtras().getString("activity").trim().equals("EBC Nestham".trim())) {

            url = ConfigUrl.GetMemListsec_Ack_EBC;
        } else {

            url = ConfigUrl.GetMemListchedodufeb_Sec;
        }
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            jsonObject.put("Cluster", clusterId);


        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest =
                    new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            Log.e("response", "response===> " + response);

                            try {
                                utility.HideProgressDialog();
                                String s = response.toString();
                                JSONObject obj = new JSONObject(s);

                                if ((obj.getString("status")).equalsIgnoreCase("true")) {
                                    // On success the search bar stays hidden here, while
                                    // getBeneficiaryData shows it.
                                    searchlayout.setVisibility(View.GONE);
                                    submitlayout.setVisibility(View.GONE);
                                    Recycleviewlayout.setVisibility(View.VISIBLE);
                                    beneficiarylistmodellist.clear();


                                    String Data = obj.getString("Data");

                                    String s1 = Data.toString();

                                    JSONArray js = new JSONArray(s1);

                                    for (int i = 0; i < js.length(); i++) {

                                        // Every row must have all five keys. One missing key
                                        // throws, and the catch below shows the exception text in
                                        // an alert.
                                        JSONObject object = (JSONObject) js.get(i);

                                        BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                        // These rows fill Name, Aadhaar, Scheme_name, Pay_status
                                        // and Upstatus, but not Id, HHID, BankName or Amount. The
                                        // adapter's id column and the row click read those last
                                        // fields.
                                        ss.setName(object.getString("Member_NAME"));
                                        ss.setAadhaar(object.getString("UIDA"));
                                        ss.setScheme_name(object.getString("Scheme_Name"));
                                        ss.setPay_status(object.getString("paymentstatus"));
                                        ss.setUpstatus(object.getString("Upstatus"));

                                        beneficiarylistmodellist.add(ss);


                                    }
                                    // An empty "Data" array leaves the adapter installed earlier
                                    // in place, even though the backing list was just cleared.
                                    if (beneficiarylistmodellist.size() > 0) {


                                        adapter = new  ChedoduReVBeneficiarListActivity.beneficiarylist(ChedoduReVBeneficiarListActivity.this, beneficiarylistmodellist);
                                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(ChedoduReVBeneficiarListActivity.this));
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

                                    utility.showErrorAlert(ChedoduReVBeneficiarListActivity.this, Msg);
                                    utility.HideProgressDialog();

                                    Log.e("progelse", "progelse===> prog");
                                }

                            } catch (JSONException e) {
                                utility.showErrorAlert(ChedoduReVBeneficiarListActivity.this, e.toString());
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
                                Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else {
                                if (error.toString().contains("ServerError")) {
                                    Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                                } else {
                                    if (error.toString().contains("TimeoutError")) {
                                        Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    });

            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms is thirty minutes. With one retry and a backoff multiplier of 1.0, the
            // second attempt waits 3600000 ms.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);

            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Shows clusterlist in a popup. A selection only fills the field and stores clusterId. Nothing
     * is fetched until the submit card is tapped.
     */
    private void showClusterList(final View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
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
     * Offers to open the location settings when neither the GPS nor the network provider is
     * enabled.
     */
    private void checkGPSStatus() {
        boolean gps_enabled = false;
        boolean network_enabled = false;
        LocationManager lm = null;
        if (lm == null)
            lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        try {
            // An exception from either provider check is swallowed, and that provider then counts
            // as disabled.
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }

        if (!gps_enabled && !network_enabled) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            // "Ok" opens the system location settings. When the user comes back, onResume checks
            // again.
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    arg0.dismiss();
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    /**
     * Posts sec_id to GetChedodu_Data020823 and rebuilds the list from "Data". Although
     * selectionvalidation requires a cluster, this request sends only sec_code.
     */
    public void getBeneficiaryData() {
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(ChedoduReVBeneficiarListActivity.this);
        String url;
        JSONObject jsonObject = new JSONObject();


        url = ConfigUrl.GetChedodu_Data020823;

        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);


        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest =
                    new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                utility.HideProgressDialog();
                                String s = response.toString();
                                JSONObject obj = new JSONObject(s);

                                if ((obj.getString("status")).equalsIgnoreCase("true")) {


                                    // Success shows the search bar, hides the submit card and
                                    // shows the list.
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
                                        // Several values go into setters with unrelated names.
                                        // mobile_no goes into Pay_status, DOB into BankName, age
                                        // into Amount and appl_id into Scheme_name. The row click
                                        // reads them back through the matching getters, so both
                                        // places must change together.
                                        ss.setName(object.getString("ben_name"));
                                        ss.setId(object.getString("ben_uid"));
                                         ss.setPay_status(object.getString("mobile_no"));
                                        ss.setHHID(object.getString("HHID"));
                                        ss.setBankName(object.getString("DOB"));
                                        ss.setAmount(object.getString("age"));
                                        ss.setScheme_name(object.getString("appl_id"));

                                        beneficiarylistmodellist.add(ss);
                                    }
                                    // If the array is empty, the previously installed adapter
                                    // stays on screen.
                                    if (beneficiarylistmodellist.size() > 0) {

                                        adapter = new  ChedoduReVBeneficiarListActivity.beneficiarylist(ChedoduReVBeneficiarListActivity.this, beneficiarylistmodellist);
                                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(ChedoduReVBeneficiarListActivity.this));
                                        ricecard_rec_view.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();

                                    }
                                } else {
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    searchlayout.setVisibility(View.GONE);
                                    // A false status clears the secretariat field, so the user has
                                    // to pick a code again before submitting.
                                    seccodespinredtxt.setText("");
                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg", "Msg---->>" + Msg);
                                    utility.showErrorAlert(ChedoduReVBeneficiarListActivity.this, Msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> prog");
                                }

                            } catch (JSONException e) {
                                utility.showErrorAlert(ChedoduReVBeneficiarListActivity.this, e.toString());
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
                                Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else {
                                if (error.toString().contains("ServerError")) {
                                    Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                                } else {
                                    if (error.toString().contains("TimeoutError")) {
                                        Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    });

            RequestQueue requestQueue = getRequestQueue();
            // Same thirty-minute first timeout and single retry as getSecwiseBeneficiaryData.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }


    }

    @Override
    public void onClick(View v) {
        // Switches on view ids, matching the three views registered at the end of onCreate.
        switch (v.getId()) {


            case R.id.clusterspinredtxt:
                // Tapping the cluster field shows the submit card and hides the list before the
                // popup opens.
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                showClusterList(v, clusterspinredtxt);

                break;
            case R.id.seccodespinredtxt:

                showVillSecList(v, seccodespinredtxt);

                break;

            case R.id.submitlayout:

                // The submit card only validates the fields. Loading starts inside
                // selectionvalidation.
                selectionvalidation();

                break;

        }
    }

    /**
     * Reloads through getBeneficiaryData only when both fields are non-blank after trimming.
     * Otherwise it reports the first empty field, checking the secretariat field first, so with
     * both empty only "Select Secretariat Code" appears.
     */
    private void selectionvalidation() {

        if (
                (!seccodespinredtxt.getText().toString().trim().isEmpty()) &&
                        (!clusterspinredtxt.getText().toString().trim().isEmpty())
        ) {
            getBeneficiaryData();
        } else {

            if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
                utility.showErrorAlert(ChedoduReVBeneficiarListActivity.this, "Select Secretariat Code");
            } else {
                if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
                    utility.showErrorAlert(ChedoduReVBeneficiarListActivity.this, "Select Cluster ID");
                }
            }
        }
    }

    /**
     * Always returns 16 bytes. A 10-byte key fills bytes 0 to 9 and leaves bytes 10 to 15 as zero,
     * while a 20-byte key is cut to its first 16 bytes.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with ConfigUrl.characterEncoding and passes the same 16 key bytes as both
     * the key and the initial vector. The result is Base64 text using the DEFAULT flags, which
     * wrap lines and end the output with a newline.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // A null plainText throws here. In getSeccodeData that exception lands in the catch around
        // the request body.
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The cipher transformation and the key algorithm name both come from ConfigUrl. initialVector
     * must have the length that transformation requires, and the one caller in this class passes
     * the 16-byte key array.
     */
    public byte[] encrypt(byte[] plainTextBytes, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainTextBytes);
    }

    /**
     * Starts ChedoduRevHomeActivity explicitly and finishes this screen, rather than returning to
     * whatever screen lies beneath it in the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ChedoduReVBeneficiarListActivity.this, ChedoduRevHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        finish();


        super.onBackPressed();
    }

    /**
     * Looks up a household member by Aadhaar, sending the value as both "aadhar" and "username"
     * with type "4". When the status is true it copies the matching row's details into the shared
     * fields, then opens the application screen.
     */
    public void getHouseholdData(final String listaadhaar) {
        utility.ShowProgressDialog(ChedoduReVBeneficiarListActivity.this);
        String url;
        JSONObject jsonObject = new JSONObject();


        url = ConfigUrl.GetHouseHOldData_bhumihakku;


        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("aadhar", listaadhaar);
            jsonObject.put("username", listaadhaar);
            jsonObject.put("type", "4");


        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {

            JsonObjectRequest jsonObjectRequest =
                    new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("searchresponse", "response===> " + response);

                            try {
                                utility.HideProgressDialog();
                                JSONObject obj = new JSONObject(response.toString());
                                // Here the status is read with getBoolean, which accepts a JSON
                                // true or the text "true" but throws JSONException for other
                                // strings.
                                boolean HouseholdDataStatus = obj.getBoolean("status");


                                if (HouseholdDataStatus) {

                                    String data = obj.getString("Data");
                                    JSONArray js = new JSONArray(data.toString().trim());
                                    for (int i = 0; i < js.length(); i++) {
                                        String aadhaar = js.getJSONObject(i).getString("Uida");
                                        // When several rows match, the last match wins. When none
                                        // match, the fields keep their earlier values, and
                                        // loadHouseholdExistingData still runs with them.
                                        if (aadhaar.equals(listaadhaar)) {
                                            sec_code = js.getJSONObject(i).getString("Sec_id");
                                            // clusterId is stored here, but
                                            // loadHouseholdExistingData sends "NA" as the
                                            // clusterid extra.
                                            clusterId = js.getJSONObject(i).getString("Cluster_id");
                                            HHID = js.getJSONObject(i).getString("HOUSEHOLD_ID");
                                            Name = js.getJSONObject(i).getString("Member_Name");
                                            DOB = js.getJSONObject(i).getString("Dob");
                                            Uida = js.getJSONObject(i).getString("Uida");
                                            mobile_number = js.getJSONObject(i).getString("mobile_number");
                                            Gender = js.getJSONObject(i).getString("Gender");
                                        }

                                    }


                                    loadHouseholdExistingData();
                                } else {

                                    String Msg = obj.getString("Msg");
                                    // The user sees a fixed message, and the server's Msg is only
                                    // logged.
                                    utility.showErrorAlert(ChedoduReVBeneficiarListActivity.this, "Aadhaar not available in Household Details");
                                    Log.e("Msg", "Msg---->>" + Msg);
                                    utility.HideProgressDialog();
                                }

                            } catch (JSONException e) {
                                utility.showErrorAlert(ChedoduReVBeneficiarListActivity.this, e.toString());
                                utility.HideProgressDialog();
                                e.printStackTrace();
                            }


                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            utility.HideProgressDialog();
                            error.printStackTrace();
                            if (error.toString().contains("NoConnectionError")) {
                                Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else {
                                if (error.toString().contains("ServerError")) {
                                    Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                                } else {
                                    if (error.toString().contains("TimeoutError")) {
                                        Toast.makeText(ChedoduReVBeneficiarListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                                    } else {
                                        // Unlike the other requests, the fallback here shows the
                                        // raw error text rather than a fixed message.
                                        Toast.makeText(ChedoduReVBeneficiarListActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Passes the looked-up household member on as an "Rev" application. DOB must be non-null, and
     * only its part before the first space is kept, for example the date part of a "date time"
     * value. getAge derives Age from that part.
     */
    private void loadHouseholdExistingData() {
        String[] dobsplit = DOB.split(" ");
        Intent inten = new Intent(ChedoduReVBeneficiarListActivity.this, ChedoduOldApplication2023Activity.class);
        inten.putExtra("Householdid", HHID);
        inten.putExtra("Name", Name);
        inten.putExtra("Uida", Uida);
        inten.putExtra("DOB", dobsplit[0].toString().trim());
        inten.putExtra("Age", String.valueOf(getAge(dobsplit[0].toString().trim())));
        inten.putExtra("mobile_number", mobile_number);
        inten.putExtra("Gender", Gender);
        // clusterid is always sent as "NA". secid carries whatever sec_code holds at this point.
        inten.putExtra("clusterid", "NA");
        inten.putExtra("secid", sec_code);
        inten.putExtra("Application", "Rev");
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing removes this list from the back stack, so Back on the next screen does not
        // return here.
        finish();
        Log.e("Aadharnumber", "Aadharnumber-->" + Uida);
    }
    /**
     * Used by the row click. DOB and Age are passed on exactly as the list row held them, with no
     * split or recalculation. It marks the application as "New" and sends no Gender extra.
     */
    private void loadHouseholdExistingData1() {
        Intent inten = new Intent(ChedoduReVBeneficiarListActivity.this, ChedoduOldApplication2023Activity.class);
        inten.putExtra("Householdid", HHID);
        inten.putExtra("Name", Name);
        inten.putExtra("Uida", Uida);
        inten.putExtra("DOB", DOB);
        inten.putExtra("Age", Age);
        inten.putExtra("mobile_number", mobile_number);
        inten.putExtra("clusterid", "NA");
        inten.putExtra("secid", sec_code);
        inten.putExtra("Application", "New");
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
        Log.e("Aadharnumber", "Aadharnumber-->");
    }

    /**
     * Parses a dd-MM-yyyy date and returns whole years up to today, or 0 when parsing fails. The
     * format is lenient by default, so an out-of-range day rolls over into the next month instead
     * of failing.
     */
    private int getAge(String dobString) {

        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        try {
            date = sdf.parse(dobString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date == null) return 0;

        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        dob.setTime(date);

        int year = dob.get(Calendar.YEAR);
        int month = dob.get(Calendar.MONTH);
        int day = dob.get(Calendar.DAY_OF_MONTH);

        dob.set(year, month, day);

        // The year difference is reduced by one when this year's birthday is still ahead. For
        // example, with today in month 3, day 10 and a birth in month 5, day 1 thirty years
        // earlier, the result is 30 − 1 = 29. Both sides use the same zero-based Calendar.MONTH,
        // so the comparison holds.
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < month || (today.get(Calendar.MONTH) == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }


        return age;
    }
    /**
     * A RecyclerView adapter that shows each row's id and name and opens the application screen
     * when a card is tapped.
     */
    private class beneficiarylist extends RecyclerView.Adapter<  ChedoduReVBeneficiarListActivity.Myholder> {
        Context context;
        private ArrayList<BeneficiarylistModalVolu> list;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            context = activity;
            // Stores the caller's list object itself. Clearing or refilling that list later, as
            // the search listener does with search_modalarraylist, changes what this adapter
            // shows.
            list = ricecardlist;
        }

        @Override
        public   ChedoduReVBeneficiarListActivity.Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.jagananna_list_recycle, viewGroup, false);
            return new   ChedoduReVBeneficiarListActivity.Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(  ChedoduReVBeneficiarListActivity.Myholder myholder, int i) {


            final BeneficiarylistModalVolu ss = list.get(i);
            // The id column shows getId, which getBeneficiaryData fills from ben_uid. The
            // transformation method set below changes only how the text is displayed, not the
            // stored value.
            myholder.idtxt.setText(ss.getId());
            myholder.nametxt.setText(ss.getName());

            myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());


            // Copies the tapped row into the shared activity fields before
            // loadHouseholdExistingData1 reads them. Each getter mirrors the setter that
            // getBeneficiaryData used for that value.
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Name = ss.getName();
                    HHID = ss.getHHID();
                    Uida = ss.getId();
                    DOB = ss.getBankName();
                    Age = ss.getAmount();
                    mobile_number = ss.getPay_status();

                    loadHouseholdExistingData1();

                }
            });


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
           // Returns the position as the id, but hasStableIds is never enabled here, so
           // RecyclerView does not use these ids.
           return position;
        }

        @Override
        public int getItemViewType(int position) {
          // Returning the position gives each row its own view type, so RecyclerView reuses a
          // holder only at the same position and creates a new holder for every row.
          return position;
        }
    }

    /**
     * Looks up the row views in jagananna_list_recycle once per holder. The card view named layout
     * is where onBindViewHolder attaches the click handler.
     */
    private class Myholder extends RecyclerView.ViewHolder {

        LinearLayout totallayout;
        TextView idtxt, nametxt;
        CardView layout;


        public Myholder(View itemView) {
            super(itemView);
            nametxt = itemView.findViewById(R.id.nametxt);
            idtxt = itemView.findViewById(R.id.idtxt);
            layout = itemView.findViewById(R.id.layout);
            totallayout = itemView.findViewById(R.id.totallayout);

        }
    }
}
