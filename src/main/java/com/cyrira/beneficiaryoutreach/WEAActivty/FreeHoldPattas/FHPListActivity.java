/*
 * Shows a searchable list of land-holding records for a chosen village and lets the user open a
 * details screen for any record whose eKYC is not yet done. onCreate reads the volunteer's codes
 * from shared preferences and, if they exist, requests village codes and cluster ids from the
 * server to fill the two pick lists. Picking a village replaces sec_code with that village's code
 * and fetches the record list at once, which fills beneficiarylistmodellist; the search box
 * filters that list into search_modalarraylist, and the inner adapter and holder render whichever
 * list is current. All server calls go through one lazily created Volley queue and share the
 * Utility progress dialog, and a GPS check runs on every resume. The class also holds a pair of
 * AES encryption helpers whose cipher settings come from ConfigUrl.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.FreeHoldPattas;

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

public class FHPListActivity extends AppCompatActivity implements View.OnClickListener {

    Textview versiontxt;
    Textview subtitle;
    PackageInfo pInfo = null;
    /**
     * Filled from the saved volunteer details in onCreate; sec_code starts as the secretariat code
     * and is overwritten with the picked village code in showVillSecList, and from then on it is
     * sent as the village code and passed to the details screen.
     */
    String dis_id, mnd_id, EntryUser, sec_code, clusterId;
    Toolbar toolbar;
    Utility utility;
    RecyclerView ricecard_rec_view;
    LinearLayout searchlayout, Recycleviewlayout;
    CardView submitlayout;
    /**
     * Rebuilt on each search change and on each successful fetch, so it always points at whichever
     * list is currently shown.
     */
    private beneficiarylist adapter;
    EditText clusterspinredtxt, seccodespinredtxt;

    /**
     * villmodal and vilseclist are filled together in one loop, so index i of each describes the
     * same village; vilseclist holds the display labels the popup shows.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    /**
     * clustermodal and clusterlist are filled in step as well; clusterlist holds the bare cluster
     * ids shown in the cluster popup.
     */
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    ArrayList<String> vilseclist = new ArrayList<>();
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();

    HashMap<String, String> map;
    SharedPreferenceManager pref;
    private RequestQueue beneficiaryQueue;
    SearchView searchView;
    JSONArray serverJsonArray = new JSONArray();
    /**
     * beneficiarylistmodellist holds the full fetched list and search_modalarraylist the filtered
     * subset; onCreate creates both before any request can fill them.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist, attendancemodalarraylist, search_modalarraylist;
    DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhuhaku_list);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // getExtras() must be non-null here, so the launching intent has to carry extras; the same
        // "activity" extra is forwarded to the details screen when a row is opened.
        subtitle.setText("Pattadar List [ "+getIntent().getExtras().getString("activity")+" ] ");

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
        db = new DatabaseHandler(this);

        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // When no volunteer details are saved, no request is sent, and the codes stay null until
        // something else sets them.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+dis_id);
            // Both requests are queued at once and each opens the progress dialog. Their responses
            // can arrive in either order because each one only touches its own lists.
            getSeccodeData();
            getClusterData();
        }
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
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Any non-empty query rebuilds the filtered list from the full list; clearing the
                // box restores the full list in the else branch.
                if (newText.length() >= 1) {
                    search_modalarraylist.clear();

                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu s : beneficiarylistmodellist) {
                        // Matching is a substring test on the record id, which holds the khata
                        // number. For example, the query "12" keeps ids "1203" and "5120" but
                        // drops "1300".
                        if (s.getId().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(s);
                        }
                    }
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(FHPListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(FHPListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(FHPListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }

                } else {
                    // With an empty query the full list is shown again, but only if a fetch has
                    // filled it.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(FHPListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(FHPListActivity.this));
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
        checkGPSStatus();
    }

    /**
     * Posts the mandal code and fetches the village code list that fills villmodal and vilseclist
     * for the village popup.
     */
    public void getSeccodeData() {

        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("mndcode", mnd_id);
            url = ConfigUrl.FHP_BHPvillCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown before the connectivity check, so the no-network branch below has to
        // hide it again.
        utility.ShowProgressDialog(FHPListActivity.this);
        Log.e("url","url-->"+url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            utility.HideProgressDialog();
                            try {
                                // The status field is read as a string and compared ignoring case,
                                // so "true" and "True" both count as success.
                                JSONObject obj = new JSONObject(response.toString());
                                String aa = obj.getString("status");
                                if (aa.equalsIgnoreCase("true")) {
                                    villmodal.clear();
                                    vilseclist.clear();
                                    Log.e("aa","aa--> "+aa);
                                    // Data holds JSON text that is parsed again into an object
                                    // whose lstVillageCodes array has one VillageCode/VillageName
                                    // pair per village.
                                    String Data = obj.getString("Data");
                                    JSONObject json = new JSONObject(Data.toString());
                                    String lstVillageCodes = json.getString("lstVillageCodes");
                                    JSONArray js = new JSONArray(lstVillageCodes.toString());
                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject jsonobject = js.getJSONObject(i);
                                        String id = jsonobject.getString("VillageCode".trim());
                                        String name = jsonobject.getString("VillageName");
                                        VillSecModal model = new VillSecModal();
                                        model.setId(id.toString().trim());
                                        model.setVillsecname(name.toString().trim());
                                        // The trim applies only to the closing literal, so the
                                        // label is name + " ( " + id + ")". For example, "Rampur"
                                        // with id "101" gives "Rampur ( 101)". The same expression
                                        // builds the vilseclist entry, which is why the text match
                                        // in showVillSecList finds this model.
                                        model.setVillageidname(name + " ( " + id + " ) ".toString().trim());
                                        villmodal.add(model);
                                        vilseclist.add(name + " ( " + id + " ) ".toString().trim());
                                    }
                                } else {
                                    // On a false status the submit card is shown, the list is
                                    // hidden and the server's Msg text is shown in an alert.
                                    submitlayout.setVisibility(View.VISIBLE);
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(FHPListActivity.this,msg.toString().trim());
                                    utility.HideProgressDialog();
                                    Log.e("progelse","progelse===> progelse");
                                }


                            } catch (JSONException e) {
                                utility.HideProgressDialog();
                                Log.e("progcatch","progcatch===> prog");
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            utility.HideProgressDialog();
                            Log.e("error","error--->" + error.toString());
                            // The error is classified by the Volley error class name that appears
                            // in its toString, and anything unrecognised gets the generic message.
                            if (error.toString().contains("NoConnectionError")) {
                                Toast.makeText(FHPListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(FHPListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(FHPListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(FHPListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }

                        }
                    });
            RequestQueue requestQueue = getRequestQueue();
            // Volley timeouts are in milliseconds, so 180000 gives 180 seconds per attempt, with
            // Volley's default retry count and backoff multiplier.
            int socketTimeout = 180000;//180 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue","requestQueue--> "+requestQueue);
        }
        else {
            utility.HideProgressDialog();
            Log.e("No Network","No Network-->");
        }
    }

    /**
     * Posts the secretariat code with a fixed scheme id string and fills clustermodal and
     * clusterlist for the cluster popup.
     */
    public void getClusterData() {

        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            jsonObject.put("schemeid", "7");
            url = ConfigUrl.GetClusters_BOR;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(FHPListActivity.this);
        Log.e("url","url-->"+url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(response.toString());
                                String aa = obj.getString("status");
                                if (aa.equalsIgnoreCase("true")) {
                                    clustermodal.clear();
                                    clusterlist.clear();
                                    Log.e("aa","aa--> "+aa);
                                    String Data = obj.getString("Data");
                                    // Here Data is parsed directly as an array, and each element
                                    // contributes its cluster_id.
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
                                    // On a false status only clusterlist is cleared, so the
                                    // cluster popup opens empty rather than showing ids from an
                                    // earlier response.
                                    clusterlist.clear();
                                    submitlayout.setVisibility(View.VISIBLE);
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(FHPListActivity.this,msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse","progelse===> prog");
                                }


                            } catch (JSONException e) {
                                utility.HideProgressDialog();
                                Log.e("progcatch","progcatch===> prog");
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            utility.HideProgressDialog();
                            Log.e("error","error--->" + error.toString());
                            if (error.toString().contains("NoConnectionError")) {
                                Toast.makeText(FHPListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(FHPListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(FHPListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(FHPListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }

                        }
                    });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue","requestQueue--> "+requestQueue);
        }else {
            utility.HideProgressDialog();
            Log.e("No Network","No Network-->");
        }
    }

    /**
     * Builds the cluster lists from the JSON array cached in the local database rather than from
     * the server, keeping only entries whose sec_code equals the current sec_code. A null cache
     * leaves both lists untouched, while a parse error can leave them partly filled.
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
                    // Only clusters for the current secretariat are kept. Since sec_code is
                    // replaced once a village is picked, the result depends on whether this runs
                    // before or after that pick.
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
     * Opens a popup of village labels anchored to the tapped field. Picking one writes the label
     * into the field, maps it back to a village code and starts the record fetch.
     */
    private void showVillSecList(View view,EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(FHPListActivity.this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(FHPListActivity.this, vilseclist,
                new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
                    @Override
                    public void onClickDeleteButton(String position) {
                        Log.e("meas","meas--->"+position);
                        editText.setText(position);
                        // Looks up the picked label in villmodal. If several villages share the
                        // label, the last one wins, and if none matches, sec_code keeps its
                        // previous value.
                        for (int i = 0; i < villmodal.size(); i++) {

                            if (editText.getText().toString().trim().equals(villmodal.get(i).getVillageidname().toString().trim())) {

                                sec_code = villmodal.get(i).getId();

                            }
                        }
                        // Clears the cluster field, so selectionvalidation asks for a cluster
                        // again before the submit card can start another fetch.
                        clusterspinredtxt.setText("");
                        Recycleviewlayout.setVisibility(View.GONE);
                        // Fetches the record list right away for the newly chosen village code,
                        // without waiting for the submit card.
                        getBeneficiaryData();
                        listPopupWindow.dismiss();
                    }
                });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Opens a popup of cluster ids anchored to the tapped field; picking one only fills the field
     * and clusterId and sends no request.
     */
    private void showClusterList(View view, EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(FHPListActivity.this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(FHPListActivity.this, clusterlist,
                new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
                    @Override
                    public void onClickDeleteButton(String position) {
                        Log.e("meas","meas--->"+position);
                        editText.setText(position);
                        clusterId = editText.getText().toString().trim();
                        listPopupWindow.dismiss();
                    }
                });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Binds BeneficiarylistModalVolu records to rows of fhp_list_recycle. Each row shows the
     * masked id, the khata number, the name, the mandal and the eKYC state, and rows that are not
     * completed open the details screen.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        Context context;
        private ArrayList<BeneficiarylistModalVolu> list;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            context = activity;
            // Keeps the caller's list itself, not a copy, so clearing or refilling that list
            // changes what this adapter holds.
            this.list = ricecardlist;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.
                    from(viewGroup.getContext()).inflate(R.layout.fhp_list_recycle, viewGroup, false);

            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, final int i) {

            final BeneficiarylistModalVolu ss = list.get(i);
            // Java null and the literal text "null" both show as "-"; the text form covers a JSON
            // null read through getString.
            if (ss.getAadhaar()!=null&&!ss.getAadhaar().equals("null")){
                myholder.idtxt.setText(ss.getAadhaar());
                // The number is set as text and then masked on screen by the custom
                // transformation, so the stored text stays the full value.
                myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            } else {
                myholder.idtxt.setText("-");
            }
            myholder.kathanumbertxt.setText(ss.getId());
            myholder.nametxt.setText(ss.getName());
            myholder.mandaltxt.setText(ss.getScheme_name());

            myholder.ekyctxt.setText(ss.getPay_status());
            // Only the exact text "Completed" gets the #128E18 background, and every other status
            // is drawn red.
            if (ss.getPay_status().equals("Completed")) {
                myholder.totallayout.setBackgroundColor(Color.parseColor("#128E18"));

            } else {
                myholder.totallayout.setBackgroundColor(Color.RED);
            }
            myholder.totallayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Completed rows only show an alert. Other rows pass the record fields and the
                    // current sec_code to FHPDetailsActivity and close this screen.
                    if (ss.getPay_status().equals("Completed")) {
                        utility.showErrorAlert(FHPListActivity.this,"EKYC Completed");
                    } else {
                        Intent inten = new Intent(FHPListActivity.this, FHPDetailsActivity.class);
                        inten.putExtra("id", ss.getId());
                        inten.putExtra("name", ss.getName());
                        inten.putExtra("secid", sec_code);
                        inten.putExtra("aadhaar", ss.getAadhaar());
                        inten.putExtra("mandal", ss.getScheme_name());
                        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                        startActivity(inten);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        // This screen finishes after launching details, so coming back to it means
                        // starting it again, which refetches the codes.
                        finish();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return this.list.size();
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, so ids follow list order rather than the
            // records.
            return position;
        }

        // Return the view type of the item at position for the purposes
        // of view recycling.
        @Override
        public int getItemViewType(int position) {
            // Because every position reports its own type, a holder is only reused for the same
            // position, never moved to a different row.
            return position;
        }
    }

    /**
     * Caches the row's views once per inflated row so binding does not search the view tree again.
     */
    private class Myholder extends RecyclerView.ViewHolder {

        TextView nametxt,kathanumbertxt,ekyctxt,mandaltxt,idtxt;
        CardView layout;
        LinearLayout totallayout;


        public Myholder(View itemView) {
            super(itemView);

            nametxt = itemView.findViewById(R.id.nametxt);
            kathanumbertxt = itemView.findViewById(R.id.kathanumbertxt);
            ekyctxt = itemView.findViewById(R.id.ekyctxt);
            mandaltxt = itemView.findViewById(R.id.mandaltxt);
            idtxt = itemView.findViewById(R.id.idtxt);

            layout = itemView.findViewById(R.id.layout);
            totallayout = itemView.findViewById(R.id.totallayout);

        }
    }

    /**
     * Shows a dialog when both the GPS and network location providers are off, and its Ok button
     * opens the system location settings.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (locationManager == null) {
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            // A failing provider query is treated the same as a disabled provider, because the
            // flag stays false.
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }
        // The dialog only appears when both are off; either provider alone is enough to skip it.
        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    // open the location settings
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The check runs in onResume, so coming back from the settings screen runs it
                    // again and shows the dialog again if location is still off.
                    startActivity(intent);
                    paramDialogInterface.dismiss();
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }
    /**
     * Posts sec_code and, on success, replaces beneficiarylistmodellist with one record per entry
     * and binds it. This is reached both right after a village pick and from the submit card.
     */
    public void getBeneficiaryData() {

        // Hides any dialog already showing before opening a new one, so back-to-back calls leave
        // only one dialog up.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(FHPListActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.FHP_GetKhataList;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // The server receives sec_code as VillageCode, which after a pick in showVillSecList
            // holds the chosen village's code.
            jsonObject.put("VillageCode", sec_code);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url","url-->"+url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                utility.HideProgressDialog();
                                String s = response.toString();
                                JSONObject obj = new JSONObject(s);
                                String status = obj.getString("status");
                                if (status.equalsIgnoreCase("true")) {
                                    // A successful status reveals the search box and the list and
                                    // hides the submit card, before the inner status code is even
                                    // checked.
                                    searchlayout.setVisibility(View.VISIBLE);
                                    submitlayout.setVisibility(View.GONE);
                                    Recycleviewlayout.setVisibility(View.VISIBLE);
                                    beneficiarylistmodellist.clear();
                                    String Data = obj.getString("Data");
                                    String s1 = Data.toString();
                                    JSONObject json = new JSONObject(s1);
                                    String Message = json.getString("Message");
                                    String StatusCode = json.getString("StatusCode");
                                    // ListKhathas is parsed before StatusCode is tested, so a
                                    // reply without a parseable array goes to the catch block even
                                    // when the status code is not "200".
                                    String s2 = json.getString("ListKhathas").toString();
                                    JSONArray js = new JSONArray(s2);

                                    // Records are built only when the inner StatusCode is the text
                                    // "200"; otherwise the alert path below runs.
                                    if (StatusCode.equalsIgnoreCase("200")) {

                                        for (int i = 0; i < js.length(); i++) {
                                            JSONObject object = (JSONObject) js.get(i);
                                            BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                            ss.setId(object.getString("KhataNo"));
                                            ss.setName(object.getString("PattadarName"));
                                            ss.setAadhaar(object.getString("AadhaarNo"));
                                            ss.setScheme_name(object.getString("MandalName"));
                                            // Only the exact value "No" maps to "Not Completed",
                                            // and any other value, including an empty string, maps
                                            // to "Completed".
                                            if (object.getString("IsEKYCDone").equals("No")) {
                                                ss.setPay_status("Not Completed");
                                            } else {
                                                ss.setPay_status("Completed");
                                            }
                                            beneficiarylistmodellist.add(ss);
                                        }
                                        // With zero records the adapter is not replaced, and the
                                        // list stays bound to whatever adapter it already had.
                                        if (beneficiarylistmodellist.size() > 0) {
                                            adapter = new beneficiarylist(FHPListActivity.this, beneficiarylistmodellist);
                                            ricecard_rec_view.setLayoutManager(new LinearLayoutManager(FHPListActivity.this));
                                            ricecard_rec_view.setAdapter(adapter);

                                            adapter.notifyDataSetChanged();
                                        }
                                    }else {
                                        // Msg is expected to hold JSON text with a Message field.
                                        // Clearing the village field forces a new pick before the
                                        // submit card validates again.
                                        String msg = obj.getString("Msg");
                                        String s3 = msg.toString();
                                        JSONObject bb = new JSONObject(s3);
                                        String res = bb.getString("Message");
                                        seccodespinredtxt.setText("");
                                        Recycleviewlayout.setVisibility(View.GONE);
                                        utility.showErrorAlert(FHPListActivity.this, res);
                                        utility.HideProgressDialog();
                                    }



                                } else {
                                    // When the top-level status is not true, the same
                                    // Msg-to-Message parse feeds the alert, and the village field
                                    // is cleared.
                                    String msg = obj.getString("Msg");
                                    String s1 = msg.toString();
                                    JSONObject bb = new JSONObject(s1);
                                    String res = bb.getString("Message");
                                    seccodespinredtxt.setText("");
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    utility.showErrorAlert(FHPListActivity.this, res);
                                    utility.HideProgressDialog();
                                }
                            } catch (JSONException e) {
                                // A parse failure is shown to the user as the exception's own
                                // text, and the progress dialog is closed.
                                utility.showErrorAlert(FHPListActivity.this, e.toString());
                                utility.HideProgressDialog();
                                Log.e("progcatch","progcatch===> prog");
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            utility.HideProgressDialog();
                            error.printStackTrace();
                            Log.e("error","error--->" + error.toString());
                            if (error.toString().contains("NoConnectionError")) {

                                Toast.makeText(FHPListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();

                            } else if (error.toString().contains("ServerError")) {
                                Toast.makeText(FHPListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                            } else if (error.toString().contains("TimeoutError")) {
                                Toast.makeText(FHPListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(FHPListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                            }

                        }
                    });
            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms is 30 minutes per attempt, ten times the timeout used for the code and
            // cluster lists.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network","No Network-->");
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the three views registered at the end of onCreate.
        switch (view.getId()) {
            case R.id.clusterspinredtxt:
                // Opening the cluster popup brings the submit card back and hides the current
                // list, so a cluster change needs another submit.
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
            default:
                break;
        }
    }

    /**
     * Fetches only when both fields hold non-blank text; otherwise it alerts for the village field
     * first, then for the cluster field.
     */
    private void selectionvalidation() {
        if (!seccodespinredtxt.getText().toString().trim().isEmpty() && !clusterspinredtxt.getText().toString().trim().isEmpty()){
            getBeneficiaryData();
        }else if (seccodespinredtxt.getText().toString().trim().isEmpty())
        {
            utility.showErrorAlert(FHPListActivity.this,"Select Secretariat Code");
        }else if (clusterspinredtxt.getText().toString().trim().isEmpty())
        {
            utility.showErrorAlert(FHPListActivity.this,"Select Cluster ID");
        }
    }

    /**
     * Encodes the key with ConfigUrl.characterEncoding and copies it into a 16-byte array, cutting
     * longer keys and leaving the missing bytes of shorter ones at zero. For example, a 5-byte key
     * fills bytes 0 to 4 and leaves 5 to 15 as zero, and a 20-byte key keeps only its first 16
     * bytes.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        final byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        // Math.min stops the copy at whichever array is shorter, so no key length can overrun the
        // 16-byte buffer.
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text, derives the 16-byte key through getKeyBytes and returns the cipher output
     * as Base64 with the DEFAULT flag, which adds line breaks to long output.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        final byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        final byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    public byte[] encrypt(final byte[] plainText, final byte[] key, final byte[] initialVector) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The transformation, the key algorithm and the character encoding all come from
        // ConfigUrl, so changing them there changes the output of both encrypt methods.
        final Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        final SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        final IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        // Any setup or padding failure is thrown to the caller, because this method declares the
        // exceptions and catches none.
        return cipher.doFinal(plainText);
    }
    /**
     * Creates the Volley queue on first use and returns the same queue afterwards, so all three
     * fetches share one queue.
     */
    private RequestQueue getRequestQueue() {
        if (beneficiaryQueue == null) {
            beneficiaryQueue = Volley.newRequestQueue(this);
        }
        return beneficiaryQueue;
    }

    @Override
    protected void onDestroy() {
        // Stops the shared queue when the screen is destroyed, so its dispatchers do not keep
        // running for a screen that no longer exists.
        if (beneficiaryQueue != null) {
            beneficiaryQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to FHPHomeActivity and closes this screen, whatever screen opened it.
        Intent intent = new Intent(this, FHPHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
