/*
 * A screen that lists land-holding (khata) records for one village and lets a volunteer pick a
 * record to open for eKYC. At start it reads the volunteer's codes from shared preferences and
 * fires two POST requests: one fills the village popup from the mandal code, one fills the cluster
 * popup from the secretariat code. Picking a village stores its code in the shared `sec_code`
 * field and fetches the khata list, which a RecyclerView adapter shows and a SearchView filters by
 * khata number. All requests go through one lazily built Volley queue, which is stopped when the
 * activity is destroyed. Tapping an unfinished row opens the details screen and closes this one.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.BhuHakkuPathakam;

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

/**
 * Holds all screen state in fields shared by the network callbacks, the popups and the adapter,
 * and handles clicks for the two selector fields and the submit card.
 */
public class BhuhakuListActivity extends AppCompatActivity implements View.OnClickListener {
    PackageInfo pInfo = null;
    String dis_id, mnd_id, EntryUser;
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    /**
     * Starts as the volunteer's secretariat code from preferences and is replaced by the village
     * code when a village is picked, so later calls to getBeneficiaryData send the village code,
     * while getClusterData at start sends the original value.
     */
    String sec_code;
    Textview subtitle, versiontxt;
    Utility utility;
    EditText seccodespinredtxt,clusterspinredtxt;
    RecyclerView ricecard_rec_view;
    /**
     * Rebuilt on every list or filter change instead of being updated in place, so it always
     * points at whichever list is on screen.
     */
    private beneficiarylist adapter;
    /**
     * The first list holds every khata from the last successful fetch; the second holds the
     * current search matches and is cleared at the start of each query.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist, search_modalarraylist;

    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;
    SearchView searchView;
    DatabaseHandler db;
    LinearLayout searchlayout,Recycleviewlayout;
    Toolbar toolbar;
    /**
     * Kept in step with vilseclist: each model's getVillageidname equals the label string at the
     * same index, which is how a picked label is mapped back to a village code.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    ArrayList<String> vilseclist = new ArrayList<>();
    ArrayList<String> clusterlist = new ArrayList<>();
    String clusterId;
    CardView submitlayout;
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();
    JSONArray serverJsonArray = new JSONArray();
    /**
     * Created on first use by getBeneficiaryQueue and shared by all three fetch methods; it stays
     * null if no request was ever made, which onDestroy checks for.
     */
    private RequestQueue beneficiaryQueue;

    /**
     * Lazy getter, so the queue and its worker threads exist only once a request is actually sent;
     * every later call returns the same instance.
     */
    private RequestQueue getBeneficiaryQueue() {
        if (beneficiaryQueue == null) {
            beneficiaryQueue = Volley.newRequestQueue(BhuhakuListActivity.this);
        }
        return beneficiaryQueue;
    }

    /**
     * Stopping the shared queue here halts its dispatcher threads, so requests still waiting in it
     * are not processed after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (beneficiaryQueue != null) {
            beneficiaryQueue.stop();
        }
        super.onDestroy();
    }


    /**
     * Order matters: the views and `utility` must be set up before getSeccodeData and
     * getClusterData run, because both show a progress dialog and their callbacks touch
     * submitlayout and Recycleviewlayout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhuhaku_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // The launching Intent must carry extras with an "activity" string; getExtras() returns
        // null when there are none, so a launch without extras fails here. The same value is
        // passed on to the details screen.
        subtitle.setText("Pattadar List [ " + getIntent().getExtras().getString("activity") + " ] ");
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
        // When no volunteer details are stored, neither popup list is fetched and the codes stay
        // null, so both selector popups open empty.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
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
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        /***Filter Code */
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // For a query such as "12", every khata whose number contains "12" in any case is
                // kept, e.g. "A12" and "120". A query of only spaces trims to an empty pattern,
                // which every khata number contains, so all rows match.
                if (newText.length() >= 1) {
                    search_modalarraylist.clear();
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu att : beneficiarylistmodellist) {

                            // Matches only against the khata number (getId), in any case.
                            if (att.getId().toLowerCase().trim().contains(filterPattern.trim())) {
                                    search_modalarraylist.add(att);

                            }

                    }
                    // When nothing matches, an empty adapter is set, so no rows from the
                    // previous query stay on screen.
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(BhuhakuListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(BhuhakuListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(BhuhakuListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // Clearing the box restores the full list, but only when it is non-empty;
                    // otherwise the last adapter stays in place.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(BhuhakuListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(BhuhakuListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }

                // Returning false in both callbacks leaves the SearchView's own default handling
                // in effect.
                return false;
            }
        });
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);

    }

    /**
     * Runs on every return to the screen, including coming back from the location settings page
     * the GPS dialog opens, so the check repeats until a provider is on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkGPSStatus();

    }

    /***Secretariat Code Data API */
    public void getSeccodeData() {
        /***calling server */
        JSONObject jsonObject = new JSONObject();
        // Posts the key and mandal code, then expects
        // {"status":"true","Data":{"lstVillageCodes":[...]}} and rebuilds the village models and
        // popup labels from it. Both lists are cleared only on success, so a failed call leaves
        // the earlier entries in place.
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("mndcode", mnd_id);
            url = ConfigUrl.BHPvillCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is hidden in every exit path: the success and error callbacks, the JSON
        // catch, and the no-network branch.
        utility.ShowProgressDialog(this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(BhuhakuListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        // The response is turned back into text and parsed again, and Data and
                        // lstVillageCodes are read as strings and parsed again, so the server may
                        // send them either as nested JSON or as JSON-encoded strings.
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        // Compared ignoring case, so "true" and "TRUE" both count as success; any
                        // other value, or a missing key that throws into the catch, skips the list
                        // rebuild.
                        if (aa.equalsIgnoreCase("true")) {
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            JSONObject js2 = new JSONObject(Data.toString());
                            /***Secretariat Code Data */
                            String lstVillageCodes = js2.getString("lstVillageCodes");
                            JSONArray js = new JSONArray(lstVillageCodes.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("VillageCode".trim());
                                String name = jsonobject.getString("VillageName");
                                VillSecModal model = new VillSecModal();
                                model.setId(id.toString().trim());
                                model.setVillsecname(name.toString().trim());
                                // Only the " ) " literal is trimmed, so the label becomes e.g.
                                // name "A", id "101" → "A ( 101 )". The same expression feeds
                                // vilseclist, which keeps the two strings equal for the lookup in
                                // showVillSecList.
                                model.setVillageidname(name + " ( " + id + " ) ".toString().trim());
                                villmodal.add(model);
                                vilseclist.add(name + " ( " + id + " ) ".toString().trim());
                            }
                        } else {
                            // On a false status the submit card is shown and the list hidden, and
                            // an error alert reports that the data is not available.
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);
                            utility.showErrorAlert(BhuhakuListActivity.this, "Jagananna Shaswatha Bhu Hakku Mariyu Bhu Raksha Scheme Ekyc Data Not Available");
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> progelse");
                        }
                    } catch (JSONException e1) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e1.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    Log.e("error", "error--->" + error.toString());
                    // The error type is found by matching the class name in the error's text, e.g.
                    // "com.android.volley.TimeoutError" contains "TimeoutError"; any unmatched
                    // type falls through to the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BhuhakuListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BhuhakuListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BhuhakuListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BhuhakuListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // 180000 ms is 180 seconds per attempt.
            int socketTimeout = 180000;
            RequestQueue requestQueue = getBeneficiaryQueue();
            // One retry with backoff multiplier 1.0: Volley grows the timeout by timeout ×
            // multiplier before retrying, so the second attempt gets 360 seconds.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /***Cluster Data API */
    public void getClusterData() {
        /***calling server */
        JSONObject jsonObject = new JSONObject();
        // Posts the key, the secretariat code and a fixed scheme id, and on success fills the
        // cluster popup with the "cluster_id" of each element in the Data array. The cluster model
        // carries only the id.
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            // Sent as the string "7", not a number.
            jsonObject.put("schemeid", "7");
            url = ConfigUrl.GetClusters_BOR;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(BhuhakuListActivity.this)) {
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
                            // Unlike the village call, Data here is parsed straight as an array,
                            // with no wrapping object.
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
                            // On a false status the popup list is emptied, so the cluster selector
                            // shows nothing, and the server's "Msg" text is shown as the alert; if
                            // "Msg" is missing, the catch runs instead and no alert appears.
                            clusterlist.clear();
                            submitlayout.setVisibility(View.VISIBLE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(BhuhakuListActivity.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e1) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e1.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BhuhakuListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BhuhakuListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BhuhakuListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BhuhakuListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            int socketTimeout = 180000;
            RequestQueue requestQueue = getBeneficiaryQueue();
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
     * Binds one khata record per row. It keeps a reference to the list it is given, so changes to
     * that list show after a notify, but the activity replaces the adapter instead.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        private ArrayList<BeneficiarylistModalVolu> list;
        Context context;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            context = activity;
            this.list = ricecardlist;
        }

        @Override
        public BhuhakuListActivity.Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bhuhaku_list_recycle, viewGroup, false);
            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(final BhuhakuListActivity.Myholder myholder, final int i) {
            // Khata number, name, mandal name and eKYC status come straight from the model; the
            // status is always "Completed" or "Not Completed", as set in getBeneficiaryData.
            final BeneficiarylistModalVolu ss = list.get(i);
            myholder.idtxt.setText(ss.getAadhaar());
            myholder.kathanumbertxt.setText(ss.getId());
            myholder.nametxt.setText(ss.getName());
            myholder.mandaltxt.setText(ss.getScheme_name());
            myholder.ekyctxt.setText(ss.getPay_status());
           // Green for a completed eKYC and red for any other status, so a row's colour and its
           // click behaviour follow the same test.
           if (ss.getPay_status().equals("Completed")){
                myholder.totallayout.setBackgroundColor(Color.parseColor("#128E18"));
            }
            else {
               myholder.totallayout.setBackgroundColor(Color.RED);}
            // The ID number field is shown through Utility's password-style transformation method
            // instead of as plain text.
            myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            myholder.totallayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A completed row only shows an alert; any other row opens the details screen.
                    if (ss.getPay_status().equals("Completed")) {
                        utility.showErrorAlert(BhuhakuListActivity.this, "EKYC Completed");
                    } else {
                        // The details screen gets the khata number, name, current `sec_code`, ID
                        // number, mandal name and the original "activity" label; `sec_code` holds
                        // the picked village code at this point when a village was chosen.
                        Intent inten = new Intent(BhuhakuListActivity.this, BhuhakuDetailsActivity.class);
                        inten.putExtra("id", ss.getId());
                        inten.putExtra("name", ss.getName());
                        inten.putExtra("secid",sec_code);
                        inten.putExtra("aadhaar", ss.getAadhaar());
                        inten.putExtra("mandal", ss.getScheme_name());
                        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                        startActivity(inten);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        // This screen finishes after navigating, so it is not left on the back
                        // stack under the details screen.
                        finish();
                    }

                }
            });
        }

        /**
         * Ids equal adapter positions, so the same record gets a different id once a search filter
         * moves it.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position returns its own view type, so RecyclerView never reuses a row's holder for
         * a different position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Looks up each row's views once when the holder is created, so binding only sets text, colour
     * and the listener.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        TextView  nametxt,kathanumbertxt,ekyctxt,mandaltxt,idtxt;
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
     * Rebuilds the cluster popup from cluster JSON stored in the local database instead of the
     * server, keeping only entries whose "sec_code" equals the current `sec_code`. The stored
     * entries use the key "clusterid", unlike the server's "cluster_id". A null string leaves both
     * lists untouched.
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
                    // Matching uses the current `sec_code`, so after a village pick it compares
                    // against the village code.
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

    /***Secretariat Code wise listitem and setData */
    private void showVillSecList(View v, final EditText editText) {
        // Shows the village labels anchored under the tapped field; a pick fills the field, maps
        // the label back to its code, resets the cluster field and fetches the khata list at once.
        final ListPopupWindow listPopupWindow;
        ListPopupWindowAdapter listPopupWindowAdapter;

        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(v);
        listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                // The value handed back is the chosen label text, not an index, despite the
                // parameter's name.
                editText.setText(position);
                // Compares against each model's label; there is no break, so if two villages
                // shared a label the last one's code would win, and no match leaves `sec_code`
                // unchanged.
                for (int i=0;i< villmodal.size();i++){
                    if (editText.getText().toString().trim().equals(villmodal.get(i).getVillageidname().toString().trim())){
                        sec_code = villmodal.get(i).getId();
                    }
                }
                // The cluster choice is cleared and the list hidden before the new fetch, so stale
                // rows are not shown while it runs.
                clusterspinredtxt.setText("");
                Recycleviewlayout.setVisibility(View.GONE);
                // The fetch starts on selection, without needing the submit card.
                getBeneficiaryData();
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /***Cluster listitem and setData */
    private void showClusterList(View v, final EditText editText) {
        // Same popup pattern as showVillSecList, but a pick only fills the field and stores its
        // text in clusterId; nothing is fetched until submit.
        final ListPopupWindow listPopupWindow;
        ListPopupWindowAdapter listPopupWindowAdapter;
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(v);
        listPopupWindowAdapter = new ListPopupWindowAdapter(this, clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                // Read back from the field and trimmed, so clusterId equals the chosen cluster id
                // string.
                clusterId = editText.getText().toString().trim();
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /***GPS Check method */
    private void checkGPSStatus() {
        // Warns only when both the GPS and network location providers are off; one enabled
        // provider is enough.
        LocationManager lm = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (lm == null)
            lm = (LocationManager) BhuhakuListActivity.this.getSystemService(Context.LOCATION_SERVICE);
        try {
            // A provider lookup that throws counts as disabled, because the flag keeps its false
            // default.
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }
        // The dialog's only button opens the system location settings; on return, onResume runs
        // this check again.
        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(BhuhakuListActivity.this);
            dialog.setMessage("GPS not enabled");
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
     * Fetches the khata list for the village in `sec_code`. On success it refills the master list
     * and shows a fresh adapter; on any failure it clears the village field, hides the list and
     * shows the server's message. Called both from a village pick and from submit.
     */
    public void getBeneficiaryData() {
        // Closes a dialog still open from an earlier call before showing a new one, so two dialogs
        // never stack from here.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        String url = null;
        url = ConfigUrl.GetKhataList;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // `sec_code` goes out under the key "VillageCode"; before any village pick this is
            // still the secretariat code from preferences.
            jsonObject.put("VillageCode", sec_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(BhuhakuListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        utility.HideProgressDialog();
                        String s = response.toString();
                        JSONObject obj = new JSONObject(s);
                        // A true status makes the search bar and list visible and hides the submit
                        // card before the rows are parsed, so a later parse failure can leave an
                        // empty list on screen.
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            // The master list is cleared in place; since the old adapter holds
                            // this same list, it empties too until the new adapter is set.
                            beneficiarylistmodellist.clear();
                            String Data = obj.getString("Data");
                            String s1 = Data.toString();
                            JSONObject json = new JSONObject(s1);
                            json.getString("Message");
                            String StatusCode = json.getString("StatusCode");
                            // ListKhathas is read before StatusCode is tested, so it must be
                            // present even when StatusCode is not "200", or the JSONException
                            // branch runs and shows the exception text.
                            String s2 = json.getString("ListKhathas").toString();
                            JSONArray js = new JSONArray(s2);
                            // StatusCode is the one inside Data, compared as text, so "200" is
                            // needed even when the outer status is true.
                            if (StatusCode.equalsIgnoreCase("200")) {
                                for (int i = 0; i < js.length(); i++) {
                                    JSONObject object = (JSONObject) js.get(i);
                                    BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                    ss.setId(object.getString("KhataNo"));
                                    ss.setName(object.getString("PattadarName"));
                                    ss.setAadhaar(object.getString("AadhaarNo"));
                                    ss.setScheme_name(object.getString("MandalName"));
                                    // Only the exact value "No" means not done; "Yes", "no", an
                                    // empty string or any other value is stored as "Completed".
                                    if (object.getString("IsEKYCDone").equals("No")){
                                        ss.setPay_status("Not Completed");
                                    }else {
                                        ss.setPay_status("Completed");
                                    }

                                    beneficiarylistmodellist.add(ss);
                                }
                                // With zero khatas the old adapter is kept, though it already
                                // shows nothing because the list was cleared.
                                if (beneficiarylistmodellist.size() > 0) {
                                    adapter = new beneficiarylist(BhuhakuListActivity.this, beneficiarylistmodellist);
                                    ricecard_rec_view.setLayoutManager(new LinearLayoutManager(BhuhakuListActivity.this));
                                    ricecard_rec_view.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // Both failure branches need "Msg" to be a JSON object in string
                                // form with a "Message" key; if it is not, the catch shows the
                                // parse error text instead.
                                String msg = obj.getString("Msg");
                                String s3 = msg.toString();
                                JSONObject bb = new JSONObject(s3);
                                String res = bb.getString("Message");
                                seccodespinredtxt.setText("");
                                Recycleviewlayout.setVisibility(View.GONE);
                                utility.showErrorAlert(BhuhakuListActivity.this, res);
                                utility.HideProgressDialog();
                            }
                        } else {
                            String msg = obj.getString("Msg");
                            String s1 = msg.toString();
                            JSONObject bb = new JSONObject(s1);
                            String res = bb.getString("Message");
                            seccodespinredtxt.setText("");
                            Recycleviewlayout.setVisibility(View.GONE);
                            utility.showErrorAlert(BhuhakuListActivity.this, res);
                            utility.HideProgressDialog();
                        }
                    } catch (JSONException e1) {
                        // The alert shows the raw exception text, e.g. "org.json.JSONException: No
                        // value for ListKhathas".
                        utility.showErrorAlert(BhuhakuListActivity.this, e1.toString());
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e1.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(BhuhakuListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(BhuhakuListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(BhuhakuListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BhuhakuListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // 1800000 ms is 30 minutes per attempt, ten times the other two calls; with the same
            // single retry and 1.0 backoff, the retry gets 60 minutes.
            int socketTimeout = 1800000;
            RequestQueue requestQueue = getBeneficiaryQueue();
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }

    }

    /***click event method */
    @Override
    public void onClick(View view) {
        // Routes by view id to the three views registered in onCreate; any other id is ignored.
        switch (view.getId()) {
            /***Cluster ID */
            case R.id.clusterspinredtxt:
                    // Opening the cluster popup shows the submit card and hides the current list,
                    // so the list comes back only after submitting.
                    submitlayout.setVisibility(View.VISIBLE);
                    Recycleviewlayout.setVisibility(View.GONE);
                    showClusterList(view, clusterspinredtxt);

                break;
            /***Secretariat Code ID */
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

    /***Validation Method */
    private void selectionvalidation() {
        // Reports one missing field at a time, the village field first; only when both hold text
        // does it fetch the khata list.
        if (seccodespinredtxt.getText().toString().trim().isEmpty() || clusterspinredtxt.getText().toString().trim().isEmpty()) {
            if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
                utility.showErrorAlert(BhuhakuListActivity.this, "Select Secretariat Code");
            } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
                utility.showErrorAlert(BhuhakuListActivity.this, "Select Cluster ID");
            }
        } else {
            getBeneficiaryData();
        }
    }

    /***Pads or truncates the key to 16 bytes */
    // region cryptography
    private byte[] getKeyBytes(String key1) throws UnsupportedEncodingException {
        // Always returns exactly 16 bytes, the AES-128 key size: e.g. a 5-byte key fills bytes 0–4
        // and leaves bytes 5–15 zero, while a 20-byte key keeps only its first 16 bytes.
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key1.getBytes(ConfigUrl.characterEncoding);
        // Math.min stops arraycopy from reading past a short key or writing past the 16-byte
        // buffer with a long one.
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with the configured charset, derives the 16-byte key through getKeyBytes,
     * then Base64-encodes the cipher output.
     */
    public String encrypt(String plainText, String key1) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key1);
        // Base64.DEFAULT wraps output lines at 76 characters and ends with a newline, so callers
        // comparing or sending the result must allow for those characters.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);

    }

    /**
     * The cipher, key algorithm and charset names all come from ConfigUrl; the key and IV lengths
     * must suit that transformation or init throws.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] result = cipher.doFinal(plainText);

        return result;
    }

    /***Back press method */
    @Override
    public void onBackPressed() {
        // Back always goes to the home screen by an explicit Intent, rather than only to whatever
        // lies below on the stack.
        Intent intent = new Intent(BhuhakuListActivity.this, BhuhakuHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        // finish has already been called, so the default back handling that follows just finishes
        // an activity that is already finishing.
        super.onBackPressed();
    }
}
