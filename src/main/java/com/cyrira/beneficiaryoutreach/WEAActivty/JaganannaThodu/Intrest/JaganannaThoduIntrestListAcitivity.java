/*
 * Lets the user pick a secretariat code and a cluster id, then fetches beneficiary records by JSON
 * POST and lists them with a name search. onCreate reads the volunteer details from preferences
 * and calls getSeccodeData, which sends the encrypted user id and fills the secretariat popup.
 * Picking a code in showVillSecList clears the cluster, then fires getClusterData (fills the
 * cluster popup) and getSecwiseBeneficiaryData (lists the whole secretariat). Picking a cluster
 * and pressing submit runs selectionvalidation and then getBeneficiaryData. All requests share one
 * lazily created Volley queue and the progress dialog held by utility. Fetches write
 * beneficiarylistmodellist, which the search filter reads. Tapping a row opens the details screen
 * and finishes this one.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Intrest;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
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

public class JaganannaThoduIntrestListAcitivity extends AppCompatActivity implements View.OnClickListener {
    CardView submitlayout;
    Toolbar toolbar;
    LinearLayout searchlayout, Recycleviewlayout;
    EditText clusterspinredtxt, seccodespinredtxt;
    Utility utility;
    /**
     * Volunteer details loaded from SharedPreferenceManager in onCreate; when null, no id fields
     * are set and no secretariat fetch is started.
     */
    HashMap<String, String> map;
    private beneficiarylist adapter;
    /**
     * The first list holds the last fetched records and backs the adapter; the second is rebuilt
     * on each search and holds only the matches.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist, search_modalarraylist;
    SharedPreferenceManager pref;
    RecyclerView ricecard_rec_view;
    SearchView searchView;
    /**
     * sec_code first comes from preferences, and a selection in showVillSecList replaces it.
     * clusterId stays null until a cluster is picked.
     */
    String dis_id, EntryUser, mnd_id, clusterId, sec_code;
    Textview versiontxt;
    PackageInfo pInfo = null;
    /**
     * Each pair is filled together from one response: the modal list keeps model objects, and the
     * matching string list, in the same order, is what the popups display.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    ArrayList<String> vilseclist = new ArrayList<>();
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    JSONArray serverJsonArray = new JSONArray();
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy; every fetch method adds
     * its request here.
     */
    RequestQueue requestQueue;

    Textview subtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jagananna_thodu_intrest_list_acitivity);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        subtitle.setText("Acknowledgement List [  Interest Reimbursed  ] ");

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
        // Reading preferences before any request matters, because getSeccodeData encrypts
        // EntryUser, which is only assigned from this map.
        map = pref.getvolunteerdetails();

        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            // The request runs asynchronously, so the remaining setup below finishes before any
            // response reaches the lists.
            getSeccodeData();
        }

        if (Build.VERSION.SDK_INT > 9) {
            // permitAll removes every StrictMode thread check on this thread for API levels above
            // 9.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        String version = null;
        try {
            // If the package lookup throws, version stays null, and string concatenation shows it
            // as "null" in the toolbar.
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
                // Filtering starts at two characters. Shorter text restores the full list. For
                // example, the query " Ab " is lowered and trimmed to "ab" and matches any name
                // whose lowercase form contains "ab".
                if (newText.length() > 1) {
                    search_modalarraylist.clear();
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {
                        if (item.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(item);
                        }
                    }
                    // An empty result still gets a fresh adapter, so the list shows no rows rather
                    // than keeping the previous matches.
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(JaganannaThoduIntrestListAcitivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JaganannaThoduIntrestListAcitivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(JaganannaThoduIntrestListAcitivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // When the full list is empty the current adapter is left in place, so
                    // whatever was last shown remains.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(JaganannaThoduIntrestListAcitivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JaganannaThoduIntrestListAcitivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the SearchView's default handling of the text change in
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
        // Runs each time the screen returns to the foreground, including coming back from the
        // location settings opened by the GPS dialog.
        checkGPSStatus();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared queue's dispatchers; it is null if no fetch method ever ran.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private RequestQueue getRequestQueue() {
        // Built from the application context so the queue does not hold this activity's context.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Fetches the secretariat codes available to the logged-in user and fills villmodal and
     * vilseclist for showVillSecList.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // The user id is sent encrypted with DEFALUT_KEY1 through encrypt(String, String). url
            // is assigned only after both puts succeed, so any exception here leaves url null.
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog opens before the connectivity check, so both the request callbacks and the
        // offline branch have to hide it.
        utility.ShowProgressDialog(JaganannaThoduIntrestListAcitivity.this);

        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        final String aa = (obj.getString("status"));
                        // The server reports success as the string "true", compared
                        // case-insensitively.
                        if (aa.equalsIgnoreCase("true")) {
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            final String Data = obj.getString("Data");
                            // getString returns the text of the Data value even when it is a
                            // nested array, and that text is parsed again into a JSONArray.
                            JSONArray js = new JSONArray(Data.toString());

                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                final String id = jsonobject.getString("sec_id".trim());


                                VillSecModal model = new VillSecModal();
                                model.setId(id);
                                villmodal.add(model);
                                // Both lists get each sec_id in the same order. Because they were
                                // cleared first, a parse error mid-loop leaves them holding only
                                // the entries added so far.
                                vilseclist.add(id);
                            }
                        } else {
                            // On a false status the submit card is shown and the list hidden
                            // before the server's Msg is displayed as an error alert.
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(JaganannaThoduIntrestListAcitivity.this, msg);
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
                    // Errors are told apart by a substring of the error's toString, which begins
                    // with the Volley error class name such as NoConnectionError, ServerError or
                    // TimeoutError.
                    if (
                            error.toString().contains("NoConnectionError")) {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (
                            error.toString().contains("ServerError")) {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (
                            error.toString().contains("TimeoutError")) {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Webservice not responding!" + "Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // This local shadows the field, but getRequestQueue returns the same shared instance.
            RequestQueue requestQueue = getRequestQueue();
            final int socketTimeout = 180000;
            // A 180000 ms (3 minute) timeout, one retry and a backoff multiplier of 1.0. Volley
            // adds timeout times multiplier on retry, so the second attempt waits 360000 ms.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            // Offline, the dialog is closed and the condition is only logged; the user sees no
            // message.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Fetches the clusters of the current sec_code, sent as plain text with ConfigUrl.Key, and
     * fills clustermodal and clusterlist for showClusterList.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;

        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("Secretariat_Code", sec_code);
            url = ConfigUrl.GetReimbursedClusterList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closes a dialog still open from an earlier call before opening a new one.
        // showVillSecList calls this method and getSecwiseBeneficiaryData back to back.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(JaganannaThoduIntrestListAcitivity.this);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(JaganannaThoduIntrestListAcitivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(final JSONObject response) {

                            Log.e("response", "response===> " + response);
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(response.toString());

                                final String aa = (obj.getString("status"));
                                if (aa.equalsIgnoreCase("true")) {
                                    clustermodal.clear();
                                    clusterlist.clear();
                                    Log.e("aa", "aa--> " + aa);
                                    final String Data = obj.getString("Data");
                                    JSONArray js = new JSONArray(Data.toString());

                                    for (int i = 0; i < js.length(); i++) {

                                        JSONObject jsonobject = js.getJSONObject(i);

                                        final String id = jsonobject.getString("Cluster_Id".trim());

                                        ClusterModal model = new ClusterModal();
                                        model.setId(id);
                                        clustermodal.add(model);
                                        clusterlist.add(id);

                                    }

                                } else {
                                    // Only clusterlist is cleared on a false status, so the
                                    // cluster popup then opens empty while clustermodal keeps
                                    // earlier entries.
                                    clusterlist.clear();
                                    submitlayout.setVisibility(View.VISIBLE);
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(JaganannaThoduIntrestListAcitivity.this, msg);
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
                    if (
                            error.toString().contains("NoConnectionError")) {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (
                            error.toString().contains("ServerError")) {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (
                            error.toString().contains("TimeoutError")) {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Webservice not responding!" + "Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = getRequestQueue();
            final int socketTimeout = 180000;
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
     * Shows vilseclist in a popup anchored to the tapped field. The callback's String argument is
     * the chosen code text, not an index.
     */
    private void showVillSecList(View view, final EditText editText) {

        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);

        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {

                Log.e("meas", "meas--->" + position);
                editText.setText(position);

                // The picked code replaces the sec_code read from preferences, and every later
                // request uses it.
                sec_code = editText.getText().toString().trim();
                // Clusters belong to one secretariat, so the earlier cluster text and id are
                // cleared before the new clusters load.
                clusterspinredtxt.setText("");
                clusterId = null;
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                // Both requests are sent together: the cluster popup refills while the list for
                // the whole secretariat is fetched.
                getClusterData();
                getSecwiseBeneficiaryData();
                listPopupWindow.dismiss();
            }
        });

        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Lists every record for sec_code. After both try blocks the body carries Key,
     * Secretariat_Code, SecCode and Cluster. Putting a null value removes that key in org.json, so
     * Cluster is left out when clusterId is null, as it is right after a secretariat pick.
     */
    public void getSecwiseBeneficiaryData() {
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(JaganannaThoduIntrestListAcitivity.this);

        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetReimbursedList;


        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("Secretariat_Code", sec_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            jsonObject.put("Cluster", clusterId);
        } catch (Exception e) {
            e.printStackTrace();
        }


        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(JaganannaThoduIntrestListAcitivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    Log.e("response", "response===> " + response.length());
                    try {
                        utility.HideProgressDialog();
                        final String s = response.toString();

                        JSONObject obj = new JSONObject(s);
                        final String status = obj.getString("status");

                        if (status.equalsIgnoreCase("true")) {
                            // On success the search bar is shown, so this secretariat-wide list
                            // can be filtered by name, and the submit card is hidden.
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            beneficiarylistmodellist.clear();
                            final String Data = obj.getString("Data");
                            final String s1 = Data.toString();
                            JSONArray js = new JSONArray(s1);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject bj = (JSONObject) js.get(i);
                                final BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                // Each record maps Member_Name, Uid_Num, Scheme_Name and
                                // Payment_Status into the model. A missing key throws
                                // JSONException and ends the loop.
                                ss.setName(bj.getString("Member_Name"));
                                ss.setAadhaar(bj.getString("Uid_Num"));
                                ss.setScheme_name(bj.getString("Scheme_Name"));
                                ss.setPay_status(bj.getString("Payment_Status"));

                                beneficiarylistmodellist.add(ss);
                            }
                            // With an empty Data array no new adapter is set.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(JaganannaThoduIntrestListAcitivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JaganannaThoduIntrestListAcitivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            clusterspinredtxt.setText("");
                            final String Msg = obj.getString("Msg");

                            Log.e("Msg", "Msg---->>" + Msg);

                            utility.showErrorAlert(JaganannaThoduIntrestListAcitivity.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (final JSONException e) {

                        // Unlike getSeccodeData, a parse failure here is shown to the user as an
                        // alert containing the exception text.
                        utility.showErrorAlert(JaganannaThoduIntrestListAcitivity.this, e.toString());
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
                    if (
                            error.toString().contains("NoConnectionError")) {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (
                            error.toString().contains("ServerError")) {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (
                            error.toString().contains("TimeoutError")) {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Webservice not responding!" + "Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms is 30 minutes. With one retry and multiplier 1.0, the second attempt's
            // timeout becomes 60 minutes.
            final int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Fills the cluster field from clusterlist and records clusterId. No fetch happens here; the
     * cluster list loads only when submit passes selectionvalidation.
     */
    private void showClusterList(View view, final EditText editText) {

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
     * Keeps a reference to the list it is given, not a copy, so it reads beneficiarylistmodellist
     * or search_modalarraylist directly.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {

        private ArrayList<BeneficiarylistModalVolu> list;
        Context context;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            context = activity;
            list = ricecardlist;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jagananna_list_recycle, viewGroup, false);
            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, int i) {
            final BeneficiarylistModalVolu ss = list.get(i);
            myholder.idtxt.setText(ss.getAadhaar());
            myholder.nametxt.setText(ss.getName());
            myholder.paymentstatustxt.setText(ss.getPay_status());
            // The id is displayed through Utility.CustomPasswordTransformationMethod. The text
            // held in ss stays the unaltered Uid_Num, and the click handler sends that value on.
            myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            // Exact, case-sensitive status match. "Paid" shows the status row, and "Rejected" also
            // paints the card red. Any other status leaves both as the layout defines them.
            if (ss.getPay_status().equals("Paid")) {
                myholder.paymentstatuslayout.setVisibility(View.VISIBLE);
            } else if (ss.getPay_status().equals("Rejected")) {
                myholder.paymentstatuslayout.setVisibility(View.VISIBLE);
                myholder.totallayout.setBackgroundColor(Color.RED);
            }

            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inten = new Intent(JaganannaThoduIntrestListAcitivity.this, JaganannaThoduIntrestDetailsActivity.class);
                    inten.putExtra("Householdid", ss.getAadhaar());
                    inten.putExtra("Householdname", ss.getName());
                    inten.putExtra("schemename", ss.getScheme_name());
                    // "NA" is sent when no cluster was picked, as with the list from
                    // getSecwiseBeneficiaryData.
                    if (clusterId != null) {
                        inten.putExtra("clusterid", clusterId);
                    } else {
                        inten.putExtra("clusterid", "NA");
                    }
                    inten.putExtra("secid", sec_code);
                    // Forwards the "activity" extra this screen was started with. getExtras() must
                    // be non-null, so this screen has to be launched with extras.
                    inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                    inten.putExtra("search", "activity");
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // Finishing removes this screen from the back stack, so back from the details
                    // screen does not return to it.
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
         * Each position gets its own view type, so a row view is never recycled for a different
         * position. The red background set for a "Rejected" row therefore cannot carry over to
         * another row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Looks up the row views from jagananna_list_recycle once per holder, so binding does not
     * search the layout again.
     */
    private class Myholder extends RecyclerView.ViewHolder {

        TextView idtxt, nametxt, numbertxt, namtxt;
        CardView layout;
        TextView paymentstatustxt, digitalacktxt, banknumberupdatetxt;
        LinearLayout bankupdationlayout, digitallayout, totallayout, paymentstatuslayout;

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
            paymentstatuslayout = itemView.findViewById(R.id.paymentstatuslayout);
        }
    }

    /**
     * Shows a prompt leading to the location settings when neither the GPS nor the network
     * location provider is enabled.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        boolean gps_enabled = false, network_enabled = false;


        try {
            // An exception from isProviderEnabled leaves that flag false, so the provider is
            // treated as disabled.
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {

        }

        // One enabled provider is enough to skip the prompt.
        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the system location settings. onResume runs this check again when the
                    // user comes back.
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
     * Fetches the records for one cluster, sending Secretariat_Code and Cluster_Id. It is reached
     * only through selectionvalidation, which requires both fields to have text.
     */
    public void getBeneficiaryData() {
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(JaganannaThoduIntrestListAcitivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetClusterWiseReimbursedList;

        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("Secretariat_Code", sec_code);
            jsonObject.put("Cluster_Id", clusterId);

        } catch (Exception e) {
            e.printStackTrace();
        }


        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(JaganannaThoduIntrestListAcitivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(final JSONObject response) {
                    Log.e("response", "response===> " + response.length());
                    try {
                        utility.HideProgressDialog();
                        final String s = response.toString();

                        JSONObject obj = new JSONObject(s);
                        final String status = obj.getString("status");

                        if (status.equalsIgnoreCase("true")) {
                            // Unlike the secretariat-wide fetch, the search bar is hidden, so a
                            // cluster list cannot be filtered by name.
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            beneficiarylistmodellist.clear();
                            final String Data = obj.getString("Data");
                            final String s1 = Data.toString();
                            JSONArray js = new JSONArray(s1);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject bj = (JSONObject) js.get(i);
                                final BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                ss.setName(bj.getString("Member_Name"));
                                ss.setAadhaar(bj.getString("Uid_Num"));
                                ss.setScheme_name(bj.getString("Scheme_Name"));
                                ss.setPay_status(bj.getString("Payment_Status"));

                                beneficiarylistmodellist.add(ss);
                            }
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(JaganannaThoduIntrestListAcitivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JaganannaThoduIntrestListAcitivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            // A failed cluster fetch clears the cluster field, so submit then asks
                            // for a cluster again.
                            clusterspinredtxt.setText("");
                            final String Msg = obj.getString("Msg");

                            Log.e("Msg", "Msg---->>" + Msg);

                            utility.showErrorAlert(JaganannaThoduIntrestListAcitivity.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (final JSONException e) {

                        utility.showErrorAlert(JaganannaThoduIntrestListAcitivity.this, e.toString());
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
                    if (
                            error.toString().contains("NoConnectionError")) {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (
                            error.toString().contains("ServerError")) {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (
                            error.toString().contains("TimeoutError")) {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Webservice not responding!" + "Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JaganannaThoduIntrestListAcitivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            RequestQueue requestQueue = getRequestQueue();
            // Same retry policy as the secretariat-wide fetch: 30 minutes, then 60 minutes on the
            // single retry.
            final int socketTimeout = 1800000;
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
        switch (v.getId()) {
            case R.id.clusterspinredtxt:
                // Hiding the results and showing submit before the popup keeps results for the
                // previous cluster from staying on screen next to a new choice.
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                searchlayout.setVisibility(View.GONE);
                showClusterList(v, clusterspinredtxt);
                break;

            case R.id.seccodespinredtxt:
                showVillSecList(v, seccodespinredtxt);
                break;

            case R.id.submitlayout:
                selectionvalidation();
                break;
        }
    }

    /**
     * Checks the text in the two fields, not sec_code or clusterId. When both are empty, only the
     * secretariat message appears, because it is checked first.
     */
    private void selectionvalidation() {
        if (!seccodespinredtxt.getText().toString().trim().isEmpty() && !clusterspinredtxt.getText().toString().trim().isEmpty()) {
            getBeneficiaryData();
        } else {
            if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
                utility.showErrorAlert(JaganannaThoduIntrestListAcitivity.this, "Select Secretariat Code");
            } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
                utility.showErrorAlert(JaganannaThoduIntrestListAcitivity.this, "Select Cluster ID");
            }

        }
    }

    /**
     * Builds a fixed 16-byte key from the string's bytes in ConfigUrl.characterEncoding. Longer
     * input is cut to its first 16 bytes and shorter input is padded with zero bytes: a 10-byte
     * key fills positions 0 to 9 and leaves 10 to 15 at zero.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(
                parameterKeyBytes, 0,
                keyBytes, 0,
                Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encrypts the text with the key derived by getKeyBytes and returns Base64 text.
     * Base64.DEFAULT wraps long output and ends it with a newline, and the result is sent exactly
     * as returned.
     */
    public String encrypt(
            String plainText, String key
    ) throws UnsupportedEncodingException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException,
            BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // The key bytes also serve as the IV.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException
            , InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        // Transformation and algorithm names come from ConfigUrl. The 16-byte array passed as the
        // IV must suit that transformation, or init throws InvalidAlgorithmParameterException.
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

        return cipher.doFinal(plainText);
    }

    @Override
    public void onBackPressed() {
        // Back always opens HomeJaganannaThoduPhase3IntrestActivity and finishes this screen,
        // whatever screen was below it.
        Intent intent = new Intent(JaganannaThoduIntrestListAcitivity.this, HomeJaganannaThoduPhase3IntrestActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();

    }
}
