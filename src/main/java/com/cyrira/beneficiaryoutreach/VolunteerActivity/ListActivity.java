/*
 * Shows a volunteer's beneficiaries for one scheme, filtered by a cluster the volunteer picks. On
 * creation it reads the volunteer's saved details and posts an encrypted volunteer id to fetch
 * cluster ids, which fill the picker popup. Choosing a cluster, or arriving with a "cluster_id"
 * extra, calls getBeneficiaryData. That method picks an endpoint from the "activity" extra, fills
 * the master list and binds it to the RecyclerView. The search box filters the master list into a
 * second list. Tapping a row opens the detail screen with the beneficiary's fields and closes this
 * one.
 */
package com.cyrira.beneficiaryoutreach.VolunteerActivity;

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
import android.widget.EditText;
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
import com.cyrira.beneficiaryoutreach.Utility.ListPopupWindowAdapter;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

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
 * The activity registers itself as the click listener for the cluster field. Every network
 * callback writes into the list fields below and rebuilds the adapter on the main thread.
 */
public class ListActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    PackageInfo pInfo = null;
    Textview versiontxt, subtitle;
    Utility utility;
    SharedPreferenceManager pref;
    /**
     * Volunteer profile read once in onCreate. When it is null, no district, secretariat or
     * volunteer values are set and the cluster list is never requested.
     */
    HashMap<String, String> map;
    String dis_id, mnd_id, sec_code, cluster_id, VOLUNTEER_UIA, EntryUser;
    /**
     * Filled in step with vilseclist by getVillSevData, one entry per CLUSTER_ID. Only vilseclist
     * is handed to the popup adapter.
     */
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<String> vilseclist = new ArrayList<>();
    LinearLayout secrariatlayout, searchlayout;
    EditText villagesecspinredtxt;
    /**
     * beneficiarylistmodellist holds the latest server result. search_modalarraylist is rebuilt
     * from it on each search change, so clearing it never loses data.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist, search_modalarraylist;
    /**
     * Replaced with a new instance whenever the shown list changes, rather than updated in place.
     */
    private beneficiarylist adapter;
    RecyclerView ricecard_rec_view;
    SearchView searchView;
    /**
     * Static, so every instance of this activity shares one Volley queue. It is built from the
     * application context, so it holds no reference to a finished activity.
     */
    private static RequestQueue sharedRequestQueue;

    /**
     * Creates the queue lazily on first use. Later calls return the same instance.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);

        // The "activity" extra is the scheme name. getBeneficiaryData, the row parser and the
        // detail screen all read it again from the intent.
        String	value = getIntent().getExtras().getString("activity");
        subtitle.setText("Beneficiary List [ " + value + " ] ");
        ricecard_rec_view = findViewById(R.id.ricecard_rec_view);
        searchlayout = findViewById(R.id.searchlayout);
        searchView=(SearchView)findViewById(R.id.searchView);
        villagesecspinredtxt = findViewById(R.id.villagesecspinredtxt);
        beneficiarylistmodellist = new ArrayList<>();
        search_modalarraylist = new ArrayList<>();
        utility = new Utility();
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            EntryUser = map.get("Mobile");
            VOLUNTEER_UIA = map.get("VOLUNTEER_UIA");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + sec_code);
            // The cluster fetch starts only after VOLUNTEER_UIA is assigned above, because that
            // value is encrypted into the request body.
            getVillSevData();
        }

        // Relaxes the thread policy to permit all operations for API levels above 9. This applies
        // to every later call on this thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // When the package lookup fails, versionName1 stays null and the label reads "Ver - null".
        String versionName1 = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName1 = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + versionName1);
        // Both callbacks return false, so the SearchView still runs its default handling after
        // this filtering.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering starts at two characters. For example, "12" keeps every beneficiary
                // whose id contains "12", while deleting back to "1" shows the full list again.
                // The match is a case-sensitive substring test on the id.
                if (newText.length() > 1) {
                    search_modalarraylist.clear();
                    String filterPattern = newText.toString().trim();
                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {
                        String deptname = item.getId();
                        if (deptname.trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(item);
                        }
                    }
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(ListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(ListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new beneficiarylist(ListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {
                    // When the master list is empty, the adapter is not replaced, so whatever was
                    // last shown stays in place.
                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(ListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(ListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                return false;
            }
        });
        villagesecspinredtxt.setOnClickListener(this);
        // A cluster passed in by the caller is shown in the field and loaded at once, so the user
        // doesn't need to open the picker.
        if (getIntent().getExtras().getString("cluster_id") != null) {
            String   cluster_id2 = getIntent().getExtras().getString("cluster_id");
            cluster_id=cluster_id2;
            villagesecspinredtxt.setText(cluster_id2);
             getBeneficiaryData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkGPSStatus();
    }

    /**
     * Posts Key and the encrypted volunteer id to the cluster endpoint, then rebuilds villmodal
     * and vilseclist from the Data array's CLUSTER_ID values. If encryption throws, the exception
     * is only printed, and the request is still built with whatever url and body were set before
     * the failure.
     */
    public void getVillSevData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("Volunteer_Uida", encrypt(VOLUNTEER_UIA, ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetClusters_Volunteer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog opens before the connectivity check, so the no-network branch has to
        // hide it again.
        utility.ShowProgressDialog(ListActivity.this);
        Log.e("url", "url-->" + url);
        if (utility.isInternetConnection(ListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        // The status field is compared case-insensitively, so both "true" and
                        // "True" count as success. The old clusters are cleared only on success,
                        // so a failed reply leaves the previous picker entries in place.
                        if (aa.equalsIgnoreCase("true")) {
                            villmodal.clear();
                            vilseclist.clear();
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            // Data arrives as a string holding a JSON array and is parsed a second
                            // time. A record without CLUSTER_ID throws, which ends the loop with
                            // the clusters read so far.
                            JSONArray js = new JSONArray(Data.toString());
                            for (int i = 0; i < js.length(); i++) {
                                String   id  = js.getJSONObject(i).getString("CLUSTER_ID");
                                       VillSecModal VillSecModal = new VillSecModal();
                                        VillSecModal.setId(id);
                                        villmodal.add(VillSecModal);
                                        vilseclist.add(id);
                            }

                        } else {
                            String Msg = obj.getString("Msg");
                            utility.showErrorAlert(ListActivity.this, Msg);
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
                    // The error type is found by searching the error's toString text for Volley
                    // class names. Any other error falls through to the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(ListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(ListActivity.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(ListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // With a max of 1 retry and a backoff multiplier of 1.0, Volley allows 180000 ms for
            // the first try. It then doubles that to 360000 ms for the single retry.
            int socketTimeout = 180000;//180 seconds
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
     * Anchors a popup listing vilseclist under the clicked view. When that list is still empty
     * because the cluster fetch has not returned, the popup has no rows.
     */
    private void showVillSec(final View view, final EditText editText) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(ListActivity.this);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(view);
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(ListActivity.this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                cluster_id = editText.getText().toString().trim();
                getBeneficiaryData();
                if (listPopupWindow != null) {
                    listPopupWindow.dismiss();
                }
            }
        });
        listPopupWindow.setAdapter(listPopupWindowAdapter);
        listPopupWindow.show();
    }

    /**
     * Always returns exactly 16 bytes. A 10-byte key is copied and padded with six zero bytes,
     * while a 20-byte key keeps only its first 16 bytes.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        final byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with ConfigUrl's charset and uses the same 16 derived bytes as both key and
     * initial vector. It returns the ciphertext as Base64.DEFAULT, which wraps long output and
     * ends with a newline.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        final byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        final byte[] keyBytes = getKeyBytes(key);
        // The Base64 result, including that trailing newline, is what getVillSevData places in
        // Volunteer_Uida.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The transformation and key algorithm names both come from ConfigUrl. The IV length must suit
     * that cipher's block size, and the 16 bytes from getKeyBytes are what the String overload
     * passes here.
     */
    public byte[] encrypt(final byte[] plainTextbytes, final byte[] key, final byte[] initialVector) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainTextbytes);
    }

    /**
     * Shows a "GPS not enabled" dialog when neither the GPS nor the network location provider is
     * on. A provider that throws during the check counts as off.
     */
    private void checkGPSStatus() {
        LocationManager locationManager = null;
        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            // do nothing...
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            //do nothing...
        }
        // The dialog is shown only when both providers are off, so either one alone is enough to
        // skip it.
        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(ListActivity.this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Opens the system location settings. Because the check runs in onResume,
                    // coming back from there checks again.
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                    dialogInterface.dismiss();
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    /**
     * Fetches the beneficiaries for sec_code and cluster_id, then replaces the master list and the
     * shown adapter. Callers must set cluster_id first, as onCreate and the popup callback both
     * do.
     */
    public void getBeneficiaryData() {
        // Closes any dialog still open, such as one from getVillSevData, before opening its own,
        // so repeated picks don't stack progress dialogs.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(ListActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url;
        if (getIntent().getExtras().getString("activity")!= null) {
            // Only the exact scheme name "YSR Aasara" uses GetMemListCluster. Any other name, or a
            // missing extra, uses GetMemListCluster_JT.
            if (getIntent().getExtras().getString("activity").trim().equals("YSR Aasara".trim())) {
                url = ConfigUrl.GetMemListCluster;
            } else{
                url = ConfigUrl.GetMemListCluster_JT;
            }
        }
        else {
            url = ConfigUrl.GetMemListCluster_JT;
        }
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("SecCode", sec_code);
            jsonObject.put("Cluster", cluster_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "url-->" + url);
        if (utility.isInternetConnection(ListActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response received");
                    String aa = null;
                    try {
                        utility.HideProgressDialog();
                        String s = response.toString();
                        JSONObject obj = new JSONObject(s);
                        aa = obj.getString("status");
                        // On success both the search bar and the list become visible. A failure
                        // status hides them in the else branch.
                        if (aa.equalsIgnoreCase("true")) {
                            searchlayout.setVisibility(View.VISIBLE);
                            ricecard_rec_view.setVisibility(View.VISIBLE);

                            // Cleared before parsing, so the new reply fully replaces the earlier
                            // cluster's rows.
                            beneficiarylistmodellist.clear();
                            String Data = obj.getString("Data");
                            String s1 = Data.toString();
                            JSONArray js = new JSONArray(s1.toString());

                            // Each record must have UIDA, Member_NAME, Scheme_Name and gender. A
                            // missing key throws into the catch below, which leaves the rows
                            // parsed so far in the list without rebuilding the adapter.
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();
                                ss.setId(object.getString("UIDA"));
                                ss.setName(object.getString("Member_NAME"));
                                ss.setScheme_name(object.getString("Scheme_Name"));
                                ss.setGender(object.getString("gender"));
                                // Bank account, bank name and IFSC are read only when the scheme
                                // is exactly "Jagananna Thodu". For other schemes these fields are
                                // never set before being sent to the detail screen.
                                if (getIntent().getExtras().getString("activity")!= null) {
                                    if (getIntent().getExtras().getString("activity").trim().equals("Jagananna Thodu".trim())) {
                                        ss.setAccountNumber(object.getString("Acc_Num"));
                                        ss.setBankName(object.getString("Bank_Name"));
                                        ss.setIfsc(object.getString("Bank_IFSC"));
                                    }
                                }
                                beneficiarylistmodellist.add(ss);
                            }

                            // An empty result still installs an adapter over the empty list, which
                            // clears rows from a previous cluster.
                            if (beneficiarylistmodellist.size() > 0) {
                                adapter = new beneficiarylist(ListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(ListActivity.this));
                                ricecard_rec_view.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new beneficiarylist(ListActivity.this, beneficiarylistmodellist);
                                ricecard_rec_view.setAdapter(adapter);
                            }

                        } else {
                            ricecard_rec_view.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            String Msg = obj.getString("Msg");
                            Log.e("Msg", "Msg---->>" + Msg);
                            utility.showErrorAlert(ListActivity.this, Msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        // A parse failure is shown to the user as the raw exception text.
                        utility.showErrorAlert(ListActivity.this, e.toString());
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
                        Toast.makeText(ListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(ListActivity.this, "Bad Request !", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(ListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }

                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // 1800000 ms is thirty minutes for the first try. With one retry and a multiplier of
            // 1.0, Volley allows sixty minutes for the second try.
            int socketTimeout = 1800000;//1800 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the cluster field is registered with this listener, so this is the only case
            // handled.
            case R.id.villagesecspinredtxt:
                showVillSec(v, villagesecspinredtxt);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent	intent = new Intent(this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();

        super.onBackPressed();
    }


    /**
     * Binds beneficiary records to list_recycle rows. The activity passes it either the master
     * list or the filtered list, and it holds a reference to that list rather than a copy.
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
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_recycle, viewGroup, false);

            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, int i) {

            // The id is shown through Utility.CustomPasswordTransformationMethod. Search still
            // matches on the full id text even though the row displays it transformed.
            final BeneficiarylistModalVolu ss = list.get(i);
            myholder.idtxt.setText(ss.getId());
            myholder.nametxt.setText(ss.getName());
            myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());

            myholder.layout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the record's fields, the current cluster and the scheme name
                            // to the detail screen, then finishes this activity. Returning from
                            // the detail screen therefore recreates this screen rather than
                            // resuming it.
                            Intent inten = new Intent(ListActivity.this, BeneficiaryDetailsVoluActivityActivity.class);
                            inten.putExtra("Householdid", ss.getId());
                            inten.putExtra("Householdname", ss.getName());
                            inten.putExtra("Householderscheme", ss.getScheme_name());
                            inten.putExtra("cluster_id", cluster_id);
                            inten.putExtra("Acc_Num", ss.getAccountNumber());
                            inten.putExtra("Bank_Name", ss.getBankName());
                            inten.putExtra("Bank_IFSC", ss.getIfsc());
                            inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                            startActivity(inten);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            finish();
                        }
                    }
            );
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
     * Looks up the row's text views and card once, so binding doesn't search the view tree again.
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
}
