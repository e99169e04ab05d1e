/*
 * Shows a field volunteer the beneficiary acknowledgement list for one secretariat and cluster,
 * fetched from web services and filtered by name. On start it reads the volunteer's details from
 * preferences and loads the secretariat codes for that volunteer. Picking a code loads that code's
 * clusters, and picking a cluster then pressing submit loads the beneficiary records into the
 * RecyclerView. Each fetch is a Volley JSON POST on one lazily created queue, and each success
 * handler writes into the activity's list fields, which the search box, the popups and the row
 * click handler all read later. Tapping a row opens the detail screen with the row's values as
 * extras and closes this screen.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDMarch2022Quarter1;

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

/**
 * Implements View.OnClickListener itself so that the two selector fields and the submit card share
 * the single onClick dispatcher below.
 */
public class JVDMarch2022BeneficiarListActivity extends AppCompatActivity implements View.OnClickListener{

    Toolbar toolbar;
    Textview subtitle,versiontxt;

    RecyclerView ricecard_rec_view;
    /**
     * Replaced with a new instance on every load or search change instead of being refreshed in
     * place, so a reference held elsewhere can point at a stale adapter.
     */
    private beneficiarylist adapter;
    LinearLayout Recycleviewlayout;

    Utility utility;
    /**
     * Each model list is filled in step with a matching string list (vilseclist, clusterlist), one
     * entry per id in the same order; only the string lists are handed to the popups.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<ClusterModal> clustermodal=new ArrayList<>();

    /**
     * Read-only selector fields; their text is what selectionvalidation checks, while sec_code and
     * clusterId hold the values actually sent to the server.
     */
    EditText seccodespinredtxt,clusterspinredtxt;

    PackageInfo pInfo=null;
    /**
     * sec_code starts as the secretariat code stored in preferences and is overwritten when the
     * user picks a code from the popup; clusterId stays null until a cluster is picked.
     */
    String sec_code,dis_id,mnd_id,clusterId,EntryUser;
    SearchView searchView;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    LinearLayout searchlayout;
    /**
     * beneficiarylistmodellist is the full fetched list and the source for every search;
     * search_modalarraylist is reused for each filter result and cleared before refilling.
     */
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist,beneficiarylistmodellist;
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    CardView submitlayout;
    ArrayList<String> vilseclist = new ArrayList<>();
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    JSONArray serverJsonArray = new JSONArray();
    /**
     * Created on first use by getSharedRequestQueue and stopped in onDestroy, so all three fetch
     * methods share one queue for the life of the screen.
     */
    private RequestQueue sharedRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chedodu_beneficiar_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle=(Textview)toolbar.findViewById(R.id.subtitle);
        versiontxt=(Textview)toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        // The launching Intent must carry extras with an "activity" string; the same value is
        // passed on to the detail screen when a row is tapped.
        subtitle.setText("Acknowledgement List [ "+getIntent().getExtras().getString("activity")+" ] ");
        ricecard_rec_view = (RecyclerView) findViewById(R.id.ricecard_rec_view);

        searchlayout=(LinearLayout)findViewById(R.id.searchlayout);
        Recycleviewlayout = (LinearLayout) findViewById(R.id.Recycleviewlayout);
        submitlayout=(CardView)findViewById(R.id.submitlayout);
        searchView=(SearchView)findViewById(R.id.searchView);

        clusterspinredtxt=(EditText)findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = (EditText)findViewById(R.id.seccodespinredtxt);

        // Created here before any request is queued, because the response handlers and the search
        // listener clear and fill these lists without null checks.
        beneficiarylistmodellist=new ArrayList<BeneficiarylistModalVolu>();
        search_modalarraylist=new ArrayList<BeneficiarylistModalVolu>();
        utility = new Utility();

        pref = new SharedPreferenceManager(JVDMarch2022BeneficiarListActivity.this);
        // Returns the volunteer's stored details; the keys read below have to be present for the
        // later requests to carry real values.
        map = pref.getvolunteerdetails();
        // With no stored details nothing is fetched, so the secretariat popup stays empty and the
        // screen cannot load a list.
        if (map!=null)
        {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");

            Log.e("Mobile", "Mobile-->" + mnd_id+"--->"+dis_id);
            // First request of the chain: it fills vilseclist, which the secretariat popup then
            // offers.
            getSeccodeData();
        }
        // Replaces the thread policy with one that permits everything, so StrictMode does not flag
        // disk or network work done on the main thread.
        if (Build.VERSION.SDK_INT > 9)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        String version = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup fails, version stays null and the label reads "Ver - null".
        versiontxt.setText("Ver - "+version);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering starts at two characters; a query of one character, or a cleared box,
                // falls through to the branch that restores the full list.
                if(newText.length()>1)
                {
                    search_modalarraylist.clear();
                    // Save filter   pattern
                    String filterPattern = newText.toString().toLowerCase().trim();

                    // A substring match over the full list, so the results keep the server's
                    // order; "an" matches both "Anil" and "Janaki".
                    for(BeneficiarylistModalVolu item:beneficiarylistmodellist)
                    {
                        if (item.getName().toLowerCase().trim().contains(filterPattern.trim())){
                            search_modalarraylist.add(item);
                        }
                    }
                    // When there are matches, a new adapter and layout manager are attached;
                    // otherwise an adapter over the empty list is attached, which clears the rows
                    // on screen.
                    if(search_modalarraylist.size()>0)
                    {
                        adapter=new beneficiarylist(JVDMarch2022BeneficiarListActivity.this,search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JVDMarch2022BeneficiarListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter=new beneficiarylist(JVDMarch2022BeneficiarListActivity.this,search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                }
                else
                {
                    // The full list is shown again only if it holds records; when it is empty,
                    // whatever adapter is attached stays on screen.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter=new beneficiarylist(JVDMarch2022BeneficiarListActivity.this,beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JVDMarch2022BeneficiarListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                return false;
            }
        });


        // All three views route to onClick, which tells them apart by view id.
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the GPS prompt appears again each time the user
        // comes back with location still off.
        checkGPSStatus();
    }
    /**
     * Posts the service key and the volunteer id, AES-encrypted and Base64-encoded by encrypt,
     * then fills villmodal and vilseclist with the "sec_id" of each record in the response's Data
     * array. A status other than "true" shows the server's Msg and reveals the submit card; a
     * transport failure shows a toast chosen by error type.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {

            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // EntryUser comes from the preferences map; encrypt pads or cuts the key to 16 bytes
            // before use.
            jsonObject.put("Wea_Uida",encrypt(EntryUser,ConfigUrl.DEFALUT_KEY1));

            url = ConfigUrl.GetSecid_Wea_Amma;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown before the connectivity check, so the offline branch at the end has
        // to hide it again.
        utility.ShowProgressDialog(JVDMarch2022BeneficiarListActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        boolean net = utility.isInternetConnection(JVDMarch2022BeneficiarListActivity.this);

        if (net) {
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");

                        // Compared without case against "true", so a JSON boolean true (which
                        // getString turns into "true") and a string "True" both count as success.
                        if (aa.equalsIgnoreCase("true")) {
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            // getString returns the text of the Data value whether the server
                            // sends a nested array or a string holding one, and the JSONArray
                            // constructor parses that text in either case.
                            String Data = obj.getString("Data");

                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                // A record without "sec_id" throws JSONException, which leaves the
                                // lists holding only the ids read before that record.
                                String id = jsonobject.getString("sec_id".trim());
                                VillSecModal model = new VillSecModal();
                                model.setId(id);
                                villmodal.add(model);
                                vilseclist.add(id);

                            }
                        } else {
                            // On failure the results panel is hidden and the submit card shown, so
                            // the user can retry once another selection is made.
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(JVDMarch2022BeneficiarListActivity.this, msg);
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
                    // The error type is found by searching the error's text for Volley's class
                    // names, for example a NoConnectionError prints with "NoConnectionError" in
                    // it; any other error gets the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText((JVDMarch2022BeneficiarListActivity.this), "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText((JVDMarch2022BeneficiarListActivity.this), "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText((JVDMarch2022BeneficiarListActivity.this), "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText((JVDMarch2022BeneficiarListActivity.this), "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }

                }
            });
            // 180000 ms gives three minutes per attempt; retries and backoff use Volley's
            // defaults.
            int socketTimeout = 180000;
            RequestQueue requestQueue = getSharedRequestQueue();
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
     * Posts the service key and the current sec_code, then fills clustermodal and clusterlist with
     * the "CLUSTERID" of each record. It is called after a secretariat pick, so sec_code is the
     * value just chosen from the popup.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            url = ConfigUrl.GetCluster_JVDtwo;

        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        boolean net = utility.isInternetConnection(this);

        if (net) {
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);

                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");

                        // Both lists are cleared before refilling, so a second secretariat pick
                        // replaces the clusters of the first rather than adding to them.
                        if (aa.equalsIgnoreCase("true")) {
                            clustermodal.clear();
                            clusterlist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");

                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("CLUSTERID".trim());

                                ClusterModal model = new ClusterModal();
                                model.setId(id);

                                clustermodal.add(model);
                                clusterlist.add(id);

                            }
                        } else {
                            // On a failed status only clusterlist is emptied, which leaves the
                            // cluster popup with nothing to offer for this code; clustermodal
                            // keeps its old entries.
                            clusterlist.clear();
                            submitlayout.setVisibility(View.VISIBLE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(JVDMarch2022BeneficiarListActivity.this, msg);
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
                        Toast.makeText(JVDMarch2022BeneficiarListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(JVDMarch2022BeneficiarListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(JVDMarch2022BeneficiarListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JVDMarch2022BeneficiarListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }

                }
            });
            int socketTimeout = 180000;
            RequestQueue requestQueue = getSharedRequestQueue();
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
     * Anchors a popup listing vilseclist under the tapped field. The adapter's callback passes the
     * chosen string, not an index, despite its parameter name.
     */
    private void showVillSecList(final View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter meas=new ListPopupWindowAdapter(this,vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas","meas--->"+position);
                // The chosen code goes into the field first and is then read back and trimmed into
                // sec_code, so the field and the field value agree.
                editText.setText(position);
                sec_code=editText.getText().toString().trim();

                // A new secretariat makes any picked cluster and any shown list invalid, so both
                // are reset before the cluster list for the new code is fetched.
                clusterspinredtxt.setText("");
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                getClusterData();
                // Dismissed after queuing the fetch; the cluster list arrives later through
                // getClusterData's response handler.
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(meas);
        listPopupWindow.show();

    }
    /**
     * Loads the beneficiaries of sec_code and clusterId like getBeneficiaryData, but reads a
     * different set of record keys ("UIDA" as Aadhaar, "Scheme_Name", "paymentstatus", "Upstatus")
     * and leaves the id, account, IFSC and amount fields of each model unset.
     */
    public void getSecwiseBeneficiaryData()
    {
        // Any dialog still up from an earlier request is closed first, so only one progress dialog
        // is on screen at a time.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(JVDMarch2022BeneficiarListActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.JVDtwo_GetMemListCluster_Wea;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            jsonObject.put("Cluster", clusterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        boolean net = Utility.isInternetConnection(JVDMarch2022BeneficiarListActivity.this);
        if (net) {
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    String s;
                    try {
                        utility.HideProgressDialog();
                        s = response.toString();
                        JSONObject obj = new JSONObject(s);
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            // On success the search box and results appear and the submit card
                            // hides, until a new cluster is tapped.
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            // Cleared right before parsing; if parsing fails midway, the list
                            // keeps only the records read so far, while the attached adapter still
                            // shows the old rows.
                            beneficiarylistmodellist.clear();
                            String Data=obj.getString("Data");
                            s = Data.toString();
                            JSONArray js = new JSONArray(s);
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
                            // With an empty Data array the old adapter stays attached, even though
                            // the list it reads from was just cleared.
                            if(beneficiarylistmodellist.size()>0) {

                                adapter=new beneficiarylist(JVDMarch2022BeneficiarListActivity.this,beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JVDMarch2022BeneficiarListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            // The cluster field is cleared on a failed status so that submit
                            // cannot resend the same selection without a new pick.
                            clusterspinredtxt.setText("");
                            String msg = obj.getString("Msg");
                            Log.e("Msg","Msg---->>"+msg);

                            utility.showErrorAlert(JVDMarch2022BeneficiarListActivity.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(JVDMarch2022BeneficiarListActivity.this, e.toString());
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
                        Toast.makeText(JVDMarch2022BeneficiarListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(JVDMarch2022BeneficiarListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(JVDMarch2022BeneficiarListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JVDMarch2022BeneficiarListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // 1800000 ms gives thirty minutes per attempt, ten times the timeout used for the
            // secretariat and cluster lookups.
            int socketTimeout = 1800000;
            RequestQueue requestQueue = getSharedRequestQueue();
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }
    /**
     * Anchors a popup listing clusterlist under the tapped field; a pick only records clusterId
     * and does not fetch, so the list loads only when submit is pressed.
     */
    private void showClusterList(final View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter meas=new ListPopupWindowAdapter(this,clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas","meas--->"+position);
                editText.setText(position);
                // Read back from the field and trimmed, the same way sec_code is set in
                // showVillSecList.
                clusterId=editText.getText().toString().trim();

                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(meas);
        listPopupWindow.show();

    }
    /**
     * Warns when both the GPS and the network location providers are off, and offers the system
     * location settings.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // locationManager is a fresh local set to null just above, so the system service is always
        // fetched here.
        if (locationManager == null)
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Each provider is checked in its own try so that an exception from one leaves only
            // that flag false and still lets the other be checked.
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // The dialog appears only when neither provider is on; one enabled provider is enough to
        // skip it.
        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(JVDMarch2022BeneficiarListActivity.this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    // Opens the system location settings; when the user comes back, onResume runs
                    // this check again.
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
     * Called by selectionvalidation once both fields are filled. It posts the key, sec_code and
     * clusterId, rebuilds beneficiarylistmodellist from the response and attaches a fresh adapter;
     * on a failed status it hides the results and clears the cluster field.
     */
    public void getBeneficiaryData()
    {
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.JVDtwo_GetMemListCluster_Wea;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            jsonObject.put("Cluster", clusterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        boolean net = Utility.isInternetConnection(this);
        if (net) {
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> received");
                    String s;
                    try {
                        utility.HideProgressDialog();
                        s = response.toString();
                        JSONObject obj = new JSONObject(s);
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            // The same master list the search listener filters, so a reload also
                            // changes what later searches see.
                            beneficiarylistmodellist.clear();
                            String Data=obj.getString("Data");
                            s = Data.toString();
                            JSONArray js = new JSONArray(s);
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);

                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                // The model's setters are used as slots for other meanings: the id
                                // holds "UIDA", Aadhaar holds "mother_uid", scheme name holds
                                // "ben_name", reject reason holds "payment_type" and Upstatus
                                // holds "status_remarks". The row click handler reads them back
                                // under these meanings, so the two mappings have to change
                                // together.
                                ss.setName(object.getString("Member_NAME"));
                                ss.setId(object.getString("UIDA"));
                                ss.setPay_status(object.getString("payment_status"));
                                ss.setAccountNumber(object.getString("Acc_Num"));
                                ss.setIfsc(object.getString("Bank_IFSC"));
                                ss.setUpstatus(object.getString("status_remarks"));
                                ss.setAadhaar(object.getString("mother_uid"));
                                ss.setScheme_name(object.getString("ben_name"));
                                ss.setAmount(object.getString("amount"));
                                // getString throws when a key is missing, so one record without
                                // any of these ten keys stops the whole parse and lands in the
                                // catch below.
                                ss.setReject_Reason(object.getString("payment_type"));

                                beneficiarylistmodellist.add(ss);

                            }
                            // Only a non-empty result replaces the adapter; an empty Data array
                            // with status true shows the panels with whatever adapter was attached
                            // before.
                            if(beneficiarylistmodellist.size()>0) {

                                adapter=new beneficiarylist(JVDMarch2022BeneficiarListActivity.this,beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(JVDMarch2022BeneficiarListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);

                            // The field is cleared but clusterId keeps its old value, so the next
                            // submit is blocked by validation until a cluster is picked again.
                            clusterspinredtxt.setText("");
                            String msg = obj.getString("Msg");
                            Log.e("Msg","Msg---->>"+msg);

                            utility.showErrorAlert(JVDMarch2022BeneficiarListActivity.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        // The exception text itself is shown to the user in the alert.
                        utility.showErrorAlert(JVDMarch2022BeneficiarListActivity.this, e.toString());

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
                        Toast.makeText(JVDMarch2022BeneficiarListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(JVDMarch2022BeneficiarListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(JVDMarch2022BeneficiarListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(JVDMarch2022BeneficiarListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            int socketTimeout = 1800000;
            RequestQueue requestQueue = getSharedRequestQueue();
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Dispatches by view id; the case labels need R.id values that are compile-time constants.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clusterspinredtxt:
                // Hides the current results before the popup opens, so a list from an earlier
                // cluster is not left on screen while a new one is being picked.
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                showClusterList(v,clusterspinredtxt);
                break;
            case R.id.seccodespinredtxt:

                showVillSecList(v,seccodespinredtxt);
                break;

            // Submit does no fetch by itself; selectionvalidation decides whether to load or to
            // show which selection is missing.
            case R.id.submitlayout:
                selectionvalidation();


                break;
        }

    }
    /**
     * Checks the field texts, not sec_code or clusterId: with both filled it loads the list;
     * otherwise it names the secretariat first, then the cluster.
     */
    private void selectionvalidation() {

        // True only when neither trimmed text is empty; for example a code with a blank cluster
        // fails here and falls to the "Select Cluster ID" branch.
        if (!(seccodespinredtxt.getText().toString().trim().isEmpty() || clusterspinredtxt.getText().toString().trim().isEmpty()) ){
            getBeneficiaryData();


        } else if (seccodespinredtxt.getText().toString().trim().isEmpty()) {

            utility.showErrorAlert(this, "Select Secretariat Code");
        } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
            utility.showErrorAlert(this, "Select Cluster ID");
        }

    }
    /**
     * Binds BeneficiarylistModalVolu records to cards, shows payment status and turns each card
     * into a link to the detail screen.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        Context context;


        private ArrayList<BeneficiarylistModalVolu> list;


        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist ) {
            this.context = activity;
            // Keeps the caller's list itself, so clearing or refilling that list later changes
            // what this adapter reports from getItemCount.
            this.list = ricecardlist;

        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.jvd_list_recycle, viewGroup, false);
            Myholder myholder = new Myholder(itemView);

            return myholder;

        }

        @Override
        public void onBindViewHolder(Myholder myholder, final int i) {
            // The record is final so the click listener below can read it after binding.
            final BeneficiarylistModalVolu ss = list.get(i);

            myholder.idtxt.setText(ss.getId());
            myholder.nametxt.setText(ss.getName());
            myholder.paymentstatustxt.setText(ss.getPay_status());

            // Rows whose status is exactly "SUCCESS" keep the layout's own background; every other
            // value, matched case-sensitively and including "UnderProcess", paints the row red.
            if(ss.getPay_status().equals("SUCCESS"))
            {
                myholder.paymentstatuslayout.setVisibility(View.VISIBLE);
            }
            else if(ss.getPay_status().equals("UnderProcess"))
            {
                myholder.paymentstatuslayout.setVisibility(View.VISIBLE);
                myholder.totallayout.setBackgroundColor(Color.RED);
            }
            else
            {
                myholder.paymentstatuslayout.setVisibility(View.VISIBLE);
                myholder.totallayout.setBackgroundColor(Color.RED);
            }

            // The click handler sends the row's values together with the screen's current
            // clusterId and sec_code, read when the row is tapped rather than when it was bound.
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inten= new Intent(JVDMarch2022BeneficiarListActivity.this,JVDBeneficiaryDetailsMarch2022Activity.class);
                    inten.putExtra("StdId", ss.getId());
                    inten.putExtra("StdName", ss.getName());
                    inten.putExtra("clusterid", clusterId);
                    inten.putExtra("secid", sec_code);
                    inten.putExtra("AccNo", ss.getAccountNumber());
                    inten.putExtra("Ifsc", ss.getIfsc());

                    inten.putExtra("PayStatus", ss.getPay_status());
                    inten.putExtra("Remarks", ss.getUpstatus());
                    // The getter names do not match the contents: getAadhaar holds the mother's
                    // uid, getScheme_name the mother's name and getReject_Reason the payment type,
                    // as filled in by getBeneficiaryData.
                    inten.putExtra("MomUid", ss.getAadhaar());
                    inten.putExtra("MomName", ss.getScheme_name());
                    inten.putExtra("Received_Amount", ss.getAmount());

                    inten.putExtra("payment_type", ss.getReject_Reason());
                    // Passes on the label this screen itself received, so the detail screen can
                    // show the same title.
                    inten.putExtra("activity", getIntent().getExtras().getString("activity"));



                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // This screen is finished after starting the detail screen, so returning means
                    // a new instance and a fresh secretariat lookup.
                    finish();
                }
            });

        }

        @Override
        public long getItemId(int position) {
            // Returns the position itself as the id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type gives each row its own type, so a recycled
            // holder is only rebound to the same position, at the cost of no reuse between rows.
            return position;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
    /**
     * Finds each row's views once at inflation so binding does not repeat the lookups.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        CardView layout;
        TextView idtxt, nametxt,namtxt,numbertxt,paymentstatustxt,digitalacktxt,banknumberupdatetxt;
        LinearLayout bankupdationlayout,digitallayout,totallayout,paymentstatuslayout;
        public Myholder(View itemView) {
            super(itemView);
            idtxt = (TextView) itemView.findViewById(R.id.idtxt);
            nametxt = (TextView) itemView.findViewById(R.id.nametxt);

            numbertxt = (TextView) itemView.findViewById(R.id.numbertxt);
            namtxt = (TextView) itemView.findViewById(R.id.namtxt);
            layout=(CardView)itemView.findViewById(R.id.layout);

            paymentstatustxt = (TextView) itemView.findViewById(R.id.paymentstatustxt);
            digitalacktxt = (TextView) itemView.findViewById(R.id.digitalacktxt);
            banknumberupdatetxt = (TextView) itemView.findViewById(R.id.banknumberupdatetxt);
            bankupdationlayout=(LinearLayout)itemView.findViewById(R.id.bankupdationlayout);
            digitallayout=(LinearLayout)itemView.findViewById(R.id.digitallayout);
            totallayout=(LinearLayout)itemView.findViewById(R.id.totallayout);
            paymentstatuslayout=(LinearLayout)itemView.findViewById(R.id.paymentstatuslayout);
        }
    }
    /**
     * Builds a 16-byte AES key from the string's bytes in ConfigUrl.characterEncoding: a 10-byte
     * key fills bytes 0–9 and leaves 10–15 zero, and a 20-byte key keeps only its first 16 bytes.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        // Math.min stops the copy from overrunning either array when the key is shorter or longer
        // than 16 bytes.
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encrypts the string's bytes with the padded key and returns the ciphertext as Base64 text so
     * it can go in a JSON string; any cipher or encoding exception reaches the caller, which in
     * getSeccodeData is caught around the whole payload build.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        final byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        final byte[] keyBytes = getKeyBytes(key);
        // The same 16 key bytes are passed as both the key and the initialization vector, so equal
        // inputs with an equal key always give equal output.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Runs one doFinal over the whole input with the transformation, algorithm name and IV given;
     * the IV must match the block size the transformation expects, or init throws.
     */
    public byte[] encrypt(final byte[] plainText, final byte[] key, final byte[] initialVector)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        final Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        final SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        final IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }
    /**
     * Creates the queue on first call from the application context, so it does not hold the
     * activity; later calls return the same queue.
     */
    private RequestQueue getSharedRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }
    /**
     * Stops the queue and drops the reference before the activity is torn down, so a later
     * getSharedRequestQueue call would build a new queue.
     */
    @Override
    protected void onDestroy() {
        if (sharedRequestQueue != null) {
            sharedRequestQueue.stop();
            sharedRequestQueue = null;
        }
        super.onDestroy();
    }
    /**
     * Back always goes to the home screen as a new activity with a reverse slide, instead of
     * returning to whatever screen launched this one.
     */
    @Override
    public void onBackPressed() {

        Intent inten= new Intent(JVDMarch2022BeneficiarListActivity.this,HomeJVDMarch2022Activity.class);

        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
