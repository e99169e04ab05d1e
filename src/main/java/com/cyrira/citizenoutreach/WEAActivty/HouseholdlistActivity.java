/*
 * Shows the households of one cluster in a searchable list and lets the volunteer pick another
 * cluster or open a household's details. onCreate reads the volunteer details from shared
 * preferences and posts the secretariat code to fetch the cluster ids into vilseclist. If the
 * launching intent carries a cluster id, onCreate also loads that cluster's households at once.
 * Tapping the cluster field opens a popup of the fetched ids, and picking one stores it in
 * clusterId and reloads the households. Typing in the search box filters the loaded households by
 * name, and both network calls share one lazily created Volley queue that is stopped in onDestroy.
 */
package com.cyrira.citizenoutreach.WEAActivty;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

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
import com.cyrira.citizenoutreach.R;
import com.cyrira.citizenoutreach.Utility.ConfigUrl;
import com.cyrira.citizenoutreach.Utility.EditText;
import com.cyrira.citizenoutreach.Utility.ListPopupWindowAdapter;
import com.cyrira.citizenoutreach.Utility.SharedPreferenceManager;
import com.cyrira.citizenoutreach.Utility.Textview;
import com.cyrira.citizenoutreach.Utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseholdlistActivity extends AppCompatActivity implements View.OnClickListener {
    Textview subtitle;
    Toolbar toolbar;
    Textview versiontxt;
    RecyclerView ricecard_rec_view;
    LinearLayout searchlayout;
    EditText villagesecspinredtxt;
    /**
     * Households from the last successful load; the search filters over this list and never
     * changes it.
     */
    ArrayList<BeneficiarylistModalWEA> beneficiarylistmodellist;
    /**
     * Search results, cleared and refilled on each query change; the adapter built from it keeps
     * this same list object.
     */
    ArrayList<BeneficiarylistModalWEA> search_modalarraylist;
    /**
     * A new adapter instance is built every time the shown list changes, rather than updating the
     * old one.
     */
    private beneficiarylist adapter;
    PackageInfo pInfo = null;
    Utility utility;
    SearchView searchView;
    /**
     * Holds the same cluster ids as vilseclist, wrapped in VillSecModal objects; both lists are
     * cleared and refilled together.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<VillSecModal>();
    /**
     * Cluster ids shown in the selection popup; it stays empty until the cluster request succeeds.
     */
    ArrayList<String> vilseclist = new ArrayList<>();
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    /**
     * clusterId is the cluster currently shown; it is set from the intent extra or from a popup
     * choice and sent with every household request.
     */
    String mnd_id, EntryUser, dis_id, clusterId, sec_code;
    private RequestQueue volleyQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiarylist);
        toolbar = findViewById(R.id.toolbar);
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
        // With no stored volunteer details, the cluster list is never requested and sec_code stays
        // null.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
            // This runs before the intent check below, so the cluster request and the first
            // household request can be in flight together.
            getVillSevData();

        }

        // Lifts all StrictMode thread checks for the main thread on every API level above 9.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        String versionName = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup fails, versionName stays null and the label reads "Ver - null".
        versiontxt.setText("Ver - " + versionName);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filtering needs at least two characters: for "ra" only names containing "ra" are
                // shown, while "r" or an empty box restores the full list. If the full list is
                // also empty, the current adapter is left as it is.
                if (s.length() > 1) {
                    search_modalarraylist.clear();
                    String s1 = s.toString().toLowerCase().trim();
                    for (BeneficiarylistModalWEA ss : beneficiarylistmodellist) {
                        // The match is a case-insensitive substring test on trimmed text, so the
                        // query " Ram " becomes "ram" and matches "Sriram".
                        if (ss.getName().toLowerCase().trim().contains(s1.trim())) {
                            search_modalarraylist.add(ss);
                        }
                    }
                    // When nothing matches, an adapter over the empty result replaces the previous
                    // rows.
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(HouseholdlistActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(HouseholdlistActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(HouseholdlistActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else if (beneficiarylistmodellist.size() > 0) {
                    adapter = new beneficiarylist(HouseholdlistActivity.this, beneficiarylistmodellist);
                    ricecard_rec_view.setLayoutManager(new LinearLayoutManager(HouseholdlistActivity.this));
                    ricecard_rec_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        // A cluster id passed by the caller shows in the field and loads at once; without extras
        // the list stays empty until a cluster is picked.
        if (getIntent().getExtras() != null) {
            clusterId = getIntent().getExtras().getString("clusterid");
            villagesecspinredtxt.setText(clusterId);
            getBeneficiaryData();
        }
        villagesecspinredtxt.setOnClickListener(this);
    }

    /**
     * Stores the list it is given by reference, so later clear() or add() calls on that list
     * change what it reports.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        Context context;
        private ArrayList<BeneficiarylistModalWEA> list;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalWEA> ricecardlist) {
            context = activity;
            list = ricecardlist;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_recycle, viewGroup, false);
            return new Myholder(view);
        }

        @Override
        public void onBindViewHolder(Myholder holder, int position) {
            // The clicked row is captured here so the click handler sends that row's id, name and
            // gender along with the current cluster.
            final BeneficiarylistModalWEA ss = list.get(position);
            holder.idtxt.setText(ss.getId());
            holder.nametxt.setText(ss.getName());
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HouseholdlistActivity.this, HouseholdDetailsActivity.class);
                    intent.putExtra("Householdid", ss.getId());
                    intent.putExtra("Householdname", ss.getName());
                    intent.putExtra("Householdgender", ss.getGender());
                    intent.putExtra("clusterid", clusterId);
                    intent.putExtra("mainactivity", "DetailsActivity");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // Finishing closes this list, so it is not kept on the back stack under the
                    // details screen.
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
            return position;
        }
    }

    /**
     * Holds the id and name views and the card that takes the row click; the view ids come from
     * the list_recycle layout.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the location settings screen checks the
        // providers again.
        checkGPSStatus();
    }

    /**
     * Creates the queue on first use with the application context; after onDestroy sets it to
     * null, the next call would build a new one.
     */
    private RequestQueue getVolleyQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }

    @Override
    protected void onDestroy() {
        if (volleyQueue != null) {
            // Stopping the queue ends its dispatch threads when the activity goes away.
            volleyQueue.stop();
            volleyQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Posts Key and SecCode to the cluster endpoint. On a status of "true", compared without case,
     * it rebuilds villmodal and vilseclist from each CLUSTER_ID in Data. Otherwise it shows the
     * server's Msg. The progress dialog opened here is hidden on every path, including the
     * no-network branch.
     */
    public void getVillSevData() {


        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            url = ConfigUrl.GetCluster;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog opens before the connectivity check, which is why the else branch below has
        // to hide it again.
        utility.ShowProgressDialog(this);
        Log.e("jsonObject", "SecCode-->" + sec_code);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response", "response===> " + response);

                            utility.HideProgressDialog();


                            try {
                                // Data is read as a string and parsed again as an array, so it may
                                // arrive either as a JSON array or as a string containing one.
                                JSONObject obj = new JSONObject(response.toString());
                                String status = obj.getString("status");
                                if (status.equalsIgnoreCase("true")) {

                                    // Clearing first keeps repeated calls from adding duplicate
                                    // ids to the popup.
                                    villmodal.clear();
                                    vilseclist.clear();
                                    Log.e("aa", "aa--> " + status);

                                    String body = obj.getString("Data");

                                    JSONArray jsonArray = new JSONArray(body.toString());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonobject = jsonArray.getJSONObject(i);
                                        // getString throws if a row has no CLUSTER_ID; the catch
                                        // then hides the dialog, leaving only the ids read before
                                        // that row.
                                        String id = jsonobject.getString("CLUSTER_ID");
                                        VillSecModal villSecModal = new VillSecModal();
                                        villSecModal.setId(id);

                                        villmodal.add(villSecModal);
                                        vilseclist.add(id);
                                    }

                                } else {
                                    String comment = obj.getString("Msg");
                                    utility.showErrorAlert(HouseholdlistActivity.this, comment);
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
                    // A timeout or an HTTP failure ends here with a generic message, and the
                    // previous cluster lists are kept.
                    utility.showErrorAlert(HouseholdlistActivity.this, "Server Error .. Please try again after some time");

                    Log.e("error", "error--> " + error);


                }
            });

            // The activity's single request queue is reused on every call.
            final RequestQueue requestQueue = getVolleyQueue();

            // That is 180 seconds for the first attempt. With Volley's default of one retry and a
            // multiplier of 1, the retry waits 180000 + 180000 × 1 = 360000 ms.
            final int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);

            requestQueue.add(request);


            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            // Without a connection only the dialog is closed; no message is shown and the earlier
            // lists stay as they are.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Anchors a popup of vilseclist to the cluster field. When the adapter's callback passes back
     * a chosen id, the field and clusterId are set from it and the households are reloaded. Before
     * the cluster request succeeds, the popup has no rows.
     */
    private void showVillSec(View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ListPopupWindowAdapter(this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String string) {
                Log.e("meas", "meas--->" + string);
                editText.setText(string);
                // clusterId is read back from the field trimmed, so it matches the text the user
                // sees.
                clusterId = editText.getText().toString().trim();
                getBeneficiaryData();
                listPopupWindow.dismiss();
            }
        }));
        listPopupWindow.show();
    }

    /**
     * Checks the GPS and network providers separately. A provider whose check throws counts as
     * disabled, and the prompt appears only when both are off.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }
        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    // OK opens the system location settings; no location is read anywhere in this
                    // activity.
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                    paramDialogInterface.dismiss();
                }
            });
            dialog.create().show();
        }
    }

    /**
     * Posts Key, SecCode and Cluster to the household endpoint and rebuilds
     * beneficiarylistmodellist from HHID, Member_Name and Gender in each Data row. On success the
     * search box and list are shown; on a false status both are hidden and Msg is shown.
     */
    public void getBeneficiaryData() {
        // Closes any dialog still open, such as the one from getVillSevData when both run from
        // onCreate, so only one is on screen.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(HouseholdlistActivity.this);


        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetcitizenListCluster;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            // A null clusterId is stored in the body as a removed key, because JSONObject.put with
            // null removes the entry.
            jsonObject.put("Cluster", clusterId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("jsonObject", "SecCode-->" + sec_code + "--->" + clusterId);
        Log.e("url", "url-->" + url);

        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                utility.HideProgressDialog();
                                String response1 = response.toString();
                                JSONObject jsonObject = new JSONObject(response1);
                                String status = jsonObject.getString("status");
                                if (status.equalsIgnoreCase("true")) {
                                    searchlayout.setVisibility(View.VISIBLE);
                                    ricecard_rec_view.setVisibility(View.VISIBLE);
                                    // The old rows are cleared before parsing, so a reload
                                    // replaces the list instead of appending to it.
                                    beneficiarylistmodellist.clear();
                                    String body = jsonObject.getString("Data").toString();
                                    JSONArray jsonArray = new JSONArray(body);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = (JSONObject) jsonArray.get(i);
                                        BeneficiarylistModalWEA detailsModalHW = new BeneficiarylistModalWEA();
                                        // A missing key in any row throws JSONException and ends
                                        // the loop; the rows read so far stay in the list, and the
                                        // catch shows the exception text.
                                        detailsModalHW.setId(object.getString("HHID"));
                                        detailsModalHW.setName(object.getString("Member_Name"));
                                        detailsModalHW.setGender(object.getString("Gender"));
                                        beneficiarylistmodellist.add(detailsModalHW);
                                    }
                                    // A search typed before this reload is not applied again until
                                    // the query text changes.
                                    Log.e("beneficiarylistmodellist", "beneficiarylistmodellist-->" + beneficiarylistmodellist.size());
                                    // When Data is empty, an adapter over the cleared list is set
                                    // so no old rows remain.
                                    if (beneficiarylistmodellist.size() > 0) {
                                        adapter = new beneficiarylist(HouseholdlistActivity.this, beneficiarylistmodellist);
                                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(HouseholdlistActivity.this));
                                        ricecard_rec_view.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter = new beneficiarylist(HouseholdlistActivity.this, beneficiarylistmodellist);
                                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(HouseholdlistActivity.this));
                                        ricecard_rec_view.setAdapter(adapter);
                                    }
                                } else {
                                    // Hiding both the list and the search box means a failed
                                    // cluster shows no rows from the previous cluster.
                                    ricecard_rec_view.setVisibility(View.GONE);
                                    searchlayout.setVisibility(View.GONE);
                                    String comment = jsonObject.getString("Msg");
                                    Log.e("Msg", "Msg---->>" + comment);
                                    utility.showErrorAlert(HouseholdlistActivity.this, comment);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> prog");
                                }

                            } catch (JSONException e) {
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
                    utility.showErrorAlert(HouseholdlistActivity.this, "Server Error .. Please try again after some time");

                }
            });

            final RequestQueue requestQueue = getVolleyQueue();
            // 1800000 ms is 30 minutes, ten times the cluster request's timeout; with one default
            // retry at multiplier 1, the retry waits 3600000 ms.
            final int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            requestQueue.add(request);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {
            // As in getVillSevData, the no-network path only closes the dialog, and the previous
            // households stay on screen.
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cluster field registers this activity as its click listener.
        if (v.getId() == R.id.villagesecspinredtxt) {
            showVillSec(v, villagesecspinredtxt);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens HomeWEAActivity with the reverse slide animation, whatever activity
        // started this one.
        startActivity(new Intent(HouseholdlistActivity.this, HomeWEAActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
