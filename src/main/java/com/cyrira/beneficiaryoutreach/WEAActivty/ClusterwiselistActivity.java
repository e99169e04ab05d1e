/*
 * Lets a field user pick a secretariat code and then a cluster, load that cluster's member list
 * from a web service, tick each member's attendance, and hand the result to the next screen.
 * onCreate reads the saved volunteer details and starts the secretariat-code request. Choosing a
 * code starts the cluster request, and the submit card loads members for the chosen pair. The
 * three requests share one lazily built Volley queue and fill the lists behind the pickers and the
 * RecyclerView. The "activity" extra on the launching Intent picks the endpoints, the id column
 * label, masking, and where Back goes, so every screen that opens this one must supply it.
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
import android.widget.CheckBox;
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
 * Screen controller that also acts as the click listener for both picker fields, the continue
 * button and the submit card, which all route through onClick.
 */
public class ClusterwiselistActivity extends AppCompatActivity implements View.OnClickListener{

    Toolbar toolbar;
    Textview subtitle,versiontxt,aadhaartxt;
    /**
     * Volunteer details from SharedPreferenceManager; the district, mandal, user and secretariat
     * values are read from it only when it is non-null.
     */
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    RecyclerView ricecard_rec_view;
    LinearLayout searchlayout,Recycleviewlayout;
    CardView submitlayout;
    SearchView searchView;
    /**
     * sec_code starts as the stored secretariat code and is replaced when the user picks one;
     * clusterId is set only by the cluster picker and is sent with the member request.
     */
    String stu_id,dis_id,mnd_id,sec_code,clusterId,EntryUser;
    /**
     * Full member list from the last successful member request; rows are mutated in place by the
     * checkboxes, and validation reads attendance from here.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist;
    ArrayList<BeneficiarylistModalVolu> attendancemodalarraylist;
    /**
     * Search hits; they are the same row objects as in the full list, so ticking a box while
     * filtered changes the row that validation later sends.
     */
    ArrayList<BeneficiarylistModalVolu> search_modalarraylist;
    private ClusterwiselistActivity.beneficiarylist adapter;
    EditText clusterspinredtxt,seccodespinredtxt;
    Utility utility;
    PackageInfo pInfo = null;
    LinearLayout continue_btn;
    /**
     * Rebuilt from scratch on every continue press, so one entry per member and nothing left over
     * from an earlier press.
     */
    JSONArray serverJsonArray = new JSONArray();
    /**
     * villmodal and vilseclist are filled side by side from the same response; the string list is
     * what the secretariat popup shows.
     */
    ArrayList<VillSecModal> villmodal=new ArrayList<>();
    /**
     * clustermodal and clusterlist are filled together in the same way; clusterlist is what the
     * cluster popup shows.
     */
    ArrayList<ClusterModal> clustermodal=new ArrayList<>();
    ArrayList<String> vilseclist=new ArrayList<>();
    ArrayList<String> clusterlist=new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist=new ArrayList<>();
    /**
     * Built on first use by getRequestQueue and stopped in onDestroy; the request methods use
     * local variables of the same name that point to this same queue.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything below touches them, including the callbacks started
        // by getSeccodeData.
        setContentView(R.layout.activity_clusterwiselist);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // getExtras() returns null when the Intent has no extras, so this screen must be started
        // with at least the "activity" extra or this line throws.
        subtitle.setText("Household List [ "+getIntent().getExtras().getString("activity" )+" ] ");
        ricecard_rec_view=findViewById(R.id.ricecard_rec_view);
        searchlayout=findViewById(R.id.searchlayout);
        Recycleviewlayout=findViewById(R.id.Recycleviewlayout);
        submitlayout=findViewById(R.id.submitlayout);
        searchView=findViewById(R.id.searchView);
        clusterspinredtxt=findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt=findViewById(R.id.seccodespinredtxt);
        aadhaartxt=findViewById(R.id.aadhaartxt);
        continue_btn=findViewById(R.id.continue_btn);
        beneficiarylistmodellist=new ArrayList<>();
        search_modalarraylist=new ArrayList<>();
        utility=new Utility();
        pref = new SharedPreferenceManager(this);
        // A null map skips the stored codes and the first network call, which leaves the
        // secretariat picker empty until something else fills vilseclist.
        map = pref.getvolunteerdetails();
        if(map!=null){
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+dis_id);
            // Sends the request at once; the response arrives later on the main thread, after
            // onCreate has finished the setup below.
            getSeccodeData();
        }
        // Every supported SDK level is above 9, so this thread policy is applied on every device.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        String version = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // On NameNotFoundException version stays null and the label below reads "Ver - null".
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The filter starts only at two or more characters; one character or an empty box
                // puts back the full list, if it has any rows. For example, "ab" keeps a row named
                // "Xabc", since it matches any substring after lower-casing both sides.
                if (newText.length() > 1) {
                    // Cleared before each pass so the hits reflect only the current text and do
                    // not pile up across keystrokes.
                    search_modalarraylist.clear();
                    String filterPattern = newText.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {
                        if (item.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(item);
                        }
                    }
                    if (search_modalarraylist.size() > 0) {
                        // A fresh adapter is built on each keystroke rather than swapping data
                        // into the old one.
                        adapter = new ClusterwiselistActivity.beneficiarylist(ClusterwiselistActivity.this,search_modalarraylist);
                        ricecard_rec_view .setLayoutManager(new LinearLayoutManager(ClusterwiselistActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no hits the adapter is given the empty list, so the RecyclerView
                        // shows no rows instead of the last hits.
                        adapter = new ClusterwiselistActivity.beneficiarylist(ClusterwiselistActivity.this,search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else if (beneficiarylistmodellist.size() > 0) {
                    adapter = new ClusterwiselistActivity.beneficiarylist(ClusterwiselistActivity.this,beneficiarylistmodellist);
                    ricecard_rec_view.setLayoutManager(new LinearLayoutManager(ClusterwiselistActivity.this));
                    ricecard_rec_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        continue_btn.setOnClickListener(this);
        submitlayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so after the user comes back from location settings
        // the check repeats and the dialog shows again if both providers are still off.
        checkGPSStatus();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue here means responses that arrive after the screen closes are dropped
        // rather than delivered to a destroyed activity.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Loads the secretariat codes for the logged-in user into vilseclist. The user id goes out
     * encrypted with the same routine used for member ids. Each path (success, "false" status,
     * parse error, network error, no connection) hides the progress dialog shown below.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key",ConfigUrl.Key_vasathideevena);
            // If encryption or a put throws, the exception is only printed and the request still
            // goes out with whatever fields were set before it.
            jsonObject.put("Wea_Uida",encrypt(EntryUser,ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shown before the connectivity check, so the no-network branch below must hide it again.
        utility.ShowProgressDialog(ClusterwiselistActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(ClusterwiselistActivity.this))
        {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,new Response.Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        // Only the status string "true", in any letter case, counts as success;
                        // any other value goes to the Msg branch.
                        if (aa.equalsIgnoreCase("true")) {
                            // Both lists are emptied before refilling so a second call does not
                            // repeat codes in the popup.
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            // Data is read as a string and parsed again, so the server may send it
                            // either as a JSON array or as a string holding one.
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("sec_id".trim());
                                VillSecModal model=new VillSecModal();
                                model.setId(id);
                                villmodal.add(model);
                                vilseclist.add(id);
                            }
                        } else {
                            // On a failed status the member list is hidden and the submit card
                            // shown, so the user is back at the selection step.
                            submitlayout.setVisibility(View.VISIBLE);
                            Recycleviewlayout.setVisibility(View.GONE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(ClusterwiselistActivity.this, msg);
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
                    // Errors are told apart by the text of VolleyError.toString(), which holds the
                    // error's class name, such as NoConnectionError.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(ClusterwiselistActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(ClusterwiselistActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(ClusterwiselistActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ClusterwiselistActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // 180000 ms is three minutes per attempt; DefaultRetryPolicy may retry and grow that
            // timeout by the backoff multiplier.
            int socketTimeout = 180000;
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
     * Loads the cluster ids for the current sec_code into clusterlist. The endpoint depends on the
     * "activity" title: three known titles each have their own URL, and any other title, or none,
     * uses the last one.
     */
    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key",ConfigUrl.Key);
            // sec_code is the stored code at first and the picked one after the user uses the
            // secretariat popup, which calls this method right after setting it.
            jsonObject.put("SecCode",sec_code);
            if(getIntent().getExtras().getString("activity")!=null &&getIntent().getExtras().getString("activity").trim().equals("YSR Aasara".trim())){
                url = ConfigUrl.GetClusterWEA;
            }else if(getIntent().getExtras().getString("activity")!=null &&getIntent().getExtras().getString("activity").trim().equals("Jagananna Vidya Deevena".trim())){
                url = ConfigUrl.GetCluster_JVD;
            }else if(getIntent().getExtras().getString("activity")!=null &&getIntent().getExtras().getString("activity").trim().equals("EBC Nestham".trim())){
                url = ConfigUrl.GetCluster_EBC;
            }else {
                url = ConfigUrl.GetCluster_JT_feb;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(ClusterwiselistActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(ClusterwiselistActivity.this))
        {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,new Response.Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            // Emptied before refilling so clusters from an earlier secretariat
                            // code do not stay in the popup.
                            clustermodal.clear();
                            clusterlist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                String id = jsonobject.getString("CLUSTER_ID".trim());
                                ClusterModal model=new ClusterModal();
                                model.setId(id);
                                clustermodal.add(model);
                                clusterlist.add(id);
                            }
                        } else {
                            // A failed status also empties the popup list, so stale clusters from
                            // the previous code cannot be picked.
                            clusterlist.clear();
                            submitlayout.setVisibility(View.VISIBLE);
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(ClusterwiselistActivity.this, msg);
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
                        Toast.makeText(ClusterwiselistActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(ClusterwiselistActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(ClusterwiselistActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ClusterwiselistActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Reuses the shared queue; only the retry policy differs per request.
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;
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
     * Lazy single instance, so the three request methods share one queue and onDestroy has one
     * queue to stop.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ClusterwiselistActivity.this);
        }
        return requestQueue;
    }

    /**
     * Shows the secretariat codes in a popup under the tapped field; picking one resets the rest
     * of the flow and starts the cluster request for the new code.
     */
    private void showVillSecList( View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas","meas--->"+position);
                editText.setText(position);
                sec_code=editText.getText().toString().trim();
                // Clearing the cluster text makes the user pick a cluster again, because
                // selectionvalidation checks this field's text and not clusterId.
                clusterspinredtxt.setText("");
                // The member list from the old code is hidden and the submit card shown, so old
                // rows are not on screen while a new code is picked.
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                getClusterData();
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Shows the clusters loaded for the current code; picking one only sets the field and
     * clusterId, and the members load when the submit card is tapped.
     */
    private void showClusterList( View view, final EditText editText) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(this, clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas","meas--->"+position);
                editText.setText(position);
                clusterId=editText.getText().toString().trim();
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Shows a dialog when neither the GPS nor the network location provider is on. Its OK button
     * opens the system location settings.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;
        // The local is always null here, so the service is looked up on every call.
        if (locationManager == null) {
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        }
        // Each provider is checked in its own try, so an exception from one counts as "off" for
        // that provider only and the other is still checked.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }
        // The dialog appears only when both providers are off; either one on is enough to skip it.
        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(ClusterwiselistActivity.this);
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
     * Loads the members of the chosen cluster and shows them as checkable rows. The "activity"
     * title picks the endpoint and the id column header: one title uses "Student Id", all others
     * "Aadhaar Number". On success every row starts unticked, and the list replaces any earlier
     * result.
     */
    public void getBeneficiaryData() {
        // Any dialog still open, such as one from the cluster request, is closed first so two
        // progress dialogs are never stacked.
        if(utility.isShowing()){
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(ClusterwiselistActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url ;
        if(getIntent().getExtras().getString("activity")!=null &&getIntent().getExtras().getString("activity").trim().equals("YSR Aasara".trim())){
            url = ConfigUrl.GetMemListCluster_wea;
            aadhaartxt.setText("Aadhaar Number");
        }else if(getIntent().getExtras().getString("activity")!=null &&getIntent().getExtras().getString("activity").trim().equals("Jagananna Vidya Deevena".trim())){
            url = ConfigUrl.JVD_GetMemListCluster_Wea;
            aadhaartxt.setText("Student Id");
        }else if(getIntent().getExtras().getString("activity")!=null &&getIntent().getExtras().getString("activity").trim().equals("EBC Nestham".trim())){
            url = ConfigUrl.EBC_GetMemListCluster_Wea;
            aadhaartxt.setText("Aadhaar Number");
        }else {
            aadhaartxt.setText("Aadhaar Number");
            url = ConfigUrl.JT_GetMemList_Wea_Feb;
        }
        try {
            jsonObject.put("Key",ConfigUrl.Key);
            jsonObject.put("SecCode",sec_code);
            // clusterId is the value last picked in the cluster popup; selectionvalidation only
            // lets this run when both picker fields hold text.
            jsonObject.put("Cluster",clusterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(ClusterwiselistActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response", "response===> received");
                            try {
                                utility.HideProgressDialog();
                                String s = response.toString();
                                JSONObject obj = new JSONObject(s);
                                if (obj.getString("status").equalsIgnoreCase("true")) {
                                    // Success hides the search bar and the submit card and shows
                                    // the list, so the user goes straight to ticking rows.
                                    searchlayout.setVisibility(View.GONE);
                                    submitlayout.setVisibility(View.GONE);
                                    Recycleviewlayout.setVisibility(View.VISIBLE);
                                    beneficiarylistmodellist.clear();
                                    String Data = obj.getString("Data");
                                    String s1 = Data.toString();
                                    JSONArray js = new JSONArray(s1);
                                    for (int i = 0; i < js.length(); i++) {
                                        JSONObject object = (JSONObject) js.get(i);
                                        BeneficiarylistModalVolu ss=new BeneficiarylistModalVolu();
                                        // Serial numbers are 1-based positions in the response;
                                        // three records get "1", "2" and "3".
                                        ss.setId(String.valueOf(i+1));
                                        ss.setName(object.getString("Member_NAME"));
                                        ss.setAadhaar(object.getString("UIDA"));
                                        ss.setScheme_name(object.getString("Scheme_Name"));
                                        // "2" means not ticked and "1" means ticked, matching the
                                        // checkbox rule in the adapter, so every member starts
                                        // unticked.
                                        ss.setAttendance("2");
                                        beneficiarylistmodellist.add(ss);
                                    }
                                    // With an empty Data array no new adapter is built, though the
                                    // list layout is still made visible.
                                    if (beneficiarylistmodellist.size() > 0) {
                                        adapter = new ClusterwiselistActivity.beneficiarylist(ClusterwiselistActivity.this,beneficiarylistmodellist);
                                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(ClusterwiselistActivity.this));
                                        ricecard_rec_view.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    Recycleviewlayout.setVisibility(View.GONE);
                                    searchlayout.setVisibility(View.GONE);
                                    submitlayout.setVisibility(View.VISIBLE);
                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg", "Msg---->>" + Msg);
                                    utility.showErrorAlert(ClusterwiselistActivity.this, Msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> prog");
                                }
                            } catch (JSONException e) {
                                // A parse error shows the exception text to the user as well as
                                // logging it.
                                utility.showErrorAlert(ClusterwiselistActivity.this, e.toString());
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
                        Toast.makeText(ClusterwiselistActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(ClusterwiselistActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(ClusterwiselistActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ClusterwiselistActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms is thirty minutes per attempt, ten times the limit of the other two
            // requests.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.clusterspinredtxt:
                // Opening the cluster picker hides any loaded members and shows the submit card,
                // so a new cluster must be submitted before rows reappear.
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                showClusterList(view,clusterspinredtxt);
                break;
            case R.id.seccodespinredtxt:
                showVillSecList(view,seccodespinredtxt);
                break;
            // Continue packages the ticked state of the loaded members; submit loads members for
            // the current selection.
            case R.id.continue_btn:
                validation();
                break;
            case R.id.submitlayout:
                selectionvalidation();
                break;
        }
    }

    /**
     * Checks both picker fields by their visible text and reports only the first empty one,
     * secretariat code before cluster; members load only when both are filled.
     */
    private void selectionvalidation() {
        if(seccodespinredtxt.getText().toString().trim().isEmpty()||clusterspinredtxt.getText().toString().trim().isEmpty()){
            if(seccodespinredtxt.getText().toString().trim().isEmpty()){
                utility.showErrorAlert(this,"Select Secretariat Code");
            }else if(clusterspinredtxt.getText().toString().trim().isEmpty()){
                utility.showErrorAlert(this,"Select Cluster ID");
            }
        }else {
            getBeneficiaryData();
        }
    }

    /**
     * Sends every loaded member, ticked or not, to the image screen with an attendance of "1" or
     * "2" and an encrypted id. With no members loaded it only shows an alert.
     */
    private void validation() {
        if (beneficiarylistmodellist.size() > 0) {
            serverJsonArray = new JSONArray();
            // Reads from the full list, not the search hits, so members hidden by a filter are
            // still sent with their last state.
            for (int i = 0; i < beneficiarylistmodellist.size(); i++) {
                JSONObject object = new JSONObject();
                // If encryption throws, the exception is printed and the object is still added,
                // holding only the fields put before the failure.
                try {
                    object.put("Member_Uida", encrypt(beneficiarylistmodellist.get(i).getAadhaar(),ConfigUrl.DEFALUT_KEY1));
                    object.put("Member_Name", beneficiarylistmodellist.get(i).getName());
                    object.put("Attendance", beneficiarylistmodellist.get(i).getAttendance());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (InvalidAlgorithmParameterException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                serverJsonArray.put(object);
            }

            // The next screen receives the member array as a JSON string together with the cluster
            // id, the secretariat code and the same "activity" title.
            Intent intent=new Intent(ClusterwiselistActivity.this, ClusterWiseImageWEAActivity.class);
            intent.putExtra("Memberdata", serverJsonArray.toString());
            intent.putExtra("cluster_id", clusterId);
            intent.putExtra("seccode", sec_code);
            intent.putExtra( "activity", getIntent().getExtras().getString( "activity"));
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            // finish() drops this screen from the back stack, so returning from the next screen
            // does not land here.
            finish();
        } else {
            utility.showErrorAlert(ClusterwiselistActivity.this, "Please  select Members");
        }
    }

    /**
     * Fits the key string into exactly 16 bytes in the configured charset: shorter keys are padded
     * with zero bytes and longer ones cut. A 10-byte key fills bytes 0 to 9 and leaves 10 to 15
     * zero; a 20-byte key keeps its first 16 bytes.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException{
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    //***Encryption method...
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException{
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        // The same 16 bytes serve as both key and IV. Base64.DEFAULT wraps long output and ends it
        // with a newline, so the sent values carry that newline.
        return Base64.encodeToString(encrypt(plainTextbytes,keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * Runs one doFinal pass with the transformation and algorithm names from ConfigUrl; the IV
     * length must match the cipher's block size or init throws InvalidAlgorithmParameterException.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        Cipher cipher  = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the home screen of the scheme named in the "activity" extra; any title that
        // is not one of the three known ones, or no title, goes to the last home screen.
        if(getIntent().getExtras().getString("activity")!=null &&getIntent().getExtras().getString( "activity" ).trim().equals("YSR Aasara".trim())){
            Intent intent =new Intent(ClusterwiselistActivity.this, HomeSchemesListWEAActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            // Each branch starts the home screen and then calls finish() and the default back
            // handling, so this screen leaves the stack.
            finish();
            super.onBackPressed();
        }else if(getIntent().getExtras().getString("activity")!=null &&getIntent().getExtras().getString( "activity" ).trim().equals("Jagananna Vidya Deevena".trim())) {
            Intent intent = new Intent(ClusterwiselistActivity.this, HomeJaganannaVidyaDeevenaWEAActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
            super.onBackPressed();
        }else if(getIntent().getExtras().getString("activity")!=null &&getIntent().getExtras().getString( "activity" ).trim().equals("EBC Nestham".trim())) {
            Intent intent =new Intent(ClusterwiselistActivity.this, HomeEBCNestamWEAActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
            super.onBackPressed();
        }else {
            Intent intent =new Intent(ClusterwiselistActivity.this, HomeJaganannathoduWEAActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Adapter over a list reference it is given, either the full member list or the search hits;
     * it keeps that same list object, so changes made through a row reach the list it was built
     * from.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {

        Context context;
        private ArrayList<BeneficiarylistModalVolu> list;
        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            context=activity;
            this.list = ricecardlist;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View vv = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cluster_list_recycle, viewGroup, false);
            return new Myholder(vv);
        }

        @Override
        public void onBindViewHolder(final Myholder myholder, final int position) {
            final BeneficiarylistModalVolu ss = list.get(position);
            myholder.idtxt.setText(ss.getId());
            myholder.nametxt.setText(ss.getName());
            myholder.aadhaartxt.setText(ss.getAadhaar());
            // The id is masked for every title except the one that shows "Student Id"; a null
            // title also gets the mask.
            if(getIntent().getExtras().getString("activity")==null ||!getIntent().getExtras().getString("activity").trim().equals("Jagananna Vidya Deevena".trim())) {
                myholder.aadhaartxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            }
            // The tick is drawn from the stored attendance, so only "1" shows as ticked and a
            // recycled row never keeps the previous row's tick.
            myholder.checkBox.setChecked("1".equals(ss.getAttendance()));
            // A click listener is used instead of a change listener because setChecked above does
            // not fire click events, so binding never overwrites attendance.
            myholder.checkBox .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked already holds the new state when onClick runs, so a tap writes "1"
                    // when it ticks and "2" when it unticks.
                    if(myholder.checkBox.isChecked()){
                        ss.setAttendance("1");
                    }else {
                        ss.setAttendance("2");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids are positions, so a row's id changes whenever the list behind it changes.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so RecyclerView only reuses a holder for the
            // same position.
            return position;
        }
    }

    /**
     * Holds the views of one cluster_list_recycle row, looked up once when the row is inflated.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        TextView idtxt, nametxt,aadhaartxt;
        CardView layout;
        CheckBox checkBox;
        public Myholder(View itemView) {
            super(itemView);
            idtxt=itemView.findViewById(R.id.idtxt);
            nametxt=itemView.findViewById(R.id.nametxt);
            aadhaartxt=itemView.findViewById(R.id.aadhaartxt);
            checkBox =itemView.findViewById(R.id.checkBox);
            layout=itemView.findViewById(R.id.layout);
        }
    }
}
