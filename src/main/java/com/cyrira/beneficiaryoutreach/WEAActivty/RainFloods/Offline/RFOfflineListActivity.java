/*
 * Shows an offline list of household beneficiaries read from the local database, in three steps.
 * First a secretariat code is picked from a locally stored JSON list, which starts getClusterData
 * to load that code's cluster ids. Then a cluster is picked, and submit runs getHouseholdData to
 * load that cluster's "HOF" records into the RecyclerView. The shared fields sec_code, clusterId,
 * clusterlist and beneficiarylistmodellist carry the choices between these steps, so the code has
 * to come before the cluster. The search box filters the loaded rows by name, and tapping a row
 * opens RFOfflineDetailsActivity with the row's ids.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods.Offline;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.AsyncTask;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrira.beneficiaryoutreach.DataBase.DatabaseHandler;
import com.cyrira.beneficiaryoutreach.ModalClass.BeneficiaryDataSavingModal;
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
import com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods.HomeRFActivity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RFOfflineListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * sec_code starts with the SECRETARIAT_CODE from the volunteer preferences and is replaced
     * when a code is picked from the popup; it is the key used by getClusterData and is passed on
     * to the details screen.
     */
    String mnd_id, dis_id, EntryUser, sec_code;
    EditText clusterspinredtxt, seccodespinredtxt;
    SharedPreferenceManager pref;

    DatabaseHandler db;
    HashMap<String, String> map;
    /**
     * Set only when a cluster is picked from the popup; getHouseholdData queries with it and row
     * clicks forward it as "clusterid".
     */
    String clusterId;
    PackageInfo pInfo = null;
    private beneficiarylist adapter;

    Textview subtitle, versiontxt;
    Toolbar toolbar;
    CardView submitlayout;
    LinearLayout Recycleviewlayout, searchlayout;
    SearchView searchView;
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    ArrayList<ClusterModal> clustermodal = new ArrayList<>();
    /**
     * Secretariat ids parsed by loadSecCodeData, shown by showVillSecList.
     */
    ArrayList<String> vilseclist = new ArrayList<>();
    /**
     * Cluster ids filled on the background thread by getClusterData and de-duplicated in its
     * onPostExecute before showClusterList displays them.
     */
    ArrayList<String> clusterlist = new ArrayList<>();
    ArrayList<JsonModal> aadhaatlist = new ArrayList<>();

    JSONArray serverJsonArray = new JSONArray();
    /**
     * beneficiarylistmodellist holds every row of the last household load, and
     * search_modalarraylist holds the current name-filter matches drawn from it.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist, search_modalarraylist, attendancemodalarraylist;


    RecyclerView ricecard_rec_view;
    Utility utility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hs_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // Reads the "activity" extra without a null check, so the launching intent must carry
        // extras; the same extra is forwarded to the details screen.
        subtitle.setText("Beneficiary List [ " + getIntent().getExtras().getString("activity") + " - Offline ] ");

        ricecard_rec_view = (RecyclerView) findViewById(R.id.ricecard_rec_view);
        searchlayout = findViewById(R.id.searchlayout);
        Recycleviewlayout = findViewById(R.id.Recycleviewlayout);
        submitlayout = findViewById(R.id.submitlayout);
        searchView = findViewById(R.id.searchView);
        clusterspinredtxt = findViewById(R.id.clusterspinredtxt);
        seccodespinredtxt = findViewById(R.id.seccodespinredtxt);
        beneficiarylistmodellist = new ArrayList<BeneficiarylistModalVolu>();
        search_modalarraylist = new ArrayList<BeneficiarylistModalVolu>();
        utility = new Utility();
        db = new DatabaseHandler(this);

        pref = new SharedPreferenceManager(this);
        // When no volunteer details are stored, map is null and the four ids below stay null until
        // the user makes a selection.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
        }

        if (android.os.Build.VERSION.SDK_INT > 9) {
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
                // restored, but only when it is non-empty.
                if (newText.length() > 1) {
                    search_modalarraylist.clear();
                    String text = newText;
                    String filterPattern = text.toString().toLowerCase().trim();
                    for (BeneficiarylistModalVolu item : beneficiarylistmodellist) {
                        // Matching is a case-insensitive substring test on the name, e.g. typing
                        // "Ra" gives "ra", which matches "Ramesh" and "Suraj".
                        if (item.getName().toLowerCase().trim().contains(filterPattern.trim())) {
                            search_modalarraylist.add(item);
                        }
                    }
                    if (search_modalarraylist.size() > 0) {
                        adapter = new beneficiarylist(RFOfflineListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(RFOfflineListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    } else {
                        // A new adapter over the empty match list is set so that no stale rows
                        // stay visible when nothing matches.
                        adapter = new beneficiarylist(RFOfflineListActivity.this, search_modalarraylist);
                        ricecard_rec_view.setAdapter(adapter);
                    }
                } else {

                    if (beneficiarylistmodellist.size() > 0) {
                        adapter = new beneficiarylist(RFOfflineListActivity.this, beneficiarylistmodellist);
                        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(RFOfflineListActivity.this));
                        ricecard_rec_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }
                }
                return false;
            }
        });


        clusterspinredtxt.setOnClickListener(this);
        seccodespinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);

        // Only the secretariat list is loaded up front; cluster ids are loaded later, after a code
        // is chosen.
        loadSecCodeData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the GPS prompt comes back after returning from the location
        // settings screen if both providers are still off.
        checkGPSStatus();
    }

    private void loadSecCodeData() {
        // Returns a JSON array string of objects that each carry a "sec_id"; a null result leaves
        // vilseclist unchanged.
        String response = db.getSECCODE_LIST_JsonData();

        if (response != null) {
            // The list is cleared before parsing, so a JSONException partway through leaves only
            // the ids read before the bad entry.
            vilseclist.clear();
            try {
                //Converting the string to json array object
                JSONArray array = new JSONArray(response.toString());


                //traversing through all the object
                for (int i = 0; i < array.length(); i++) {

                    JSONObject jsonobject = array.getJSONObject(i);

                    String id = jsonobject.getString("sec_id".trim());

                    VillSecModal model = new VillSecModal();
                    model.setId(id);
                    vilseclist.add(id);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void showVillSecList(View anchor, final EditText editText) {

        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);

        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(RFOfflineListActivity.this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {

            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                editText.setText(position);
                sec_code=editText.getText().toString().trim();
                // Changing the code clears the cluster field and hides the list, because the
                // clusters shown before belong to the old code.
                clusterspinredtxt.setText("");
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                // The dialog is shown before execute; getClusterData.onPreExecute hides any
                // showing dialog and shows it again.
                utility.ShowProgressDialog(RFOfflineListActivity.this);
                new getClusterData().execute();
                listPopupWindow.dismiss();
            }

        });


        listPopupWindow.setAdapter(listPopupWindowAdapter);

        listPopupWindow.show();
    }

    private void showClusterList(View anchor, final EditText editText) {

        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);

        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter(RFOfflineListActivity.this, clusterlist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {

            @Override
            public void onClickDeleteButton(String position) {
                Log.e("meas", "meas--->" + position);
                editText.setText(position);

                // clusterId is read back from the field after setText, so it is the trimmed chosen
                // value.
                clusterId=editText.getText().toString().trim();
                listPopupWindow.dismiss();
            }

        });


        listPopupWindow.setAdapter(listPopupWindowAdapter);

        listPopupWindow.show();
    }

    private void checkGPSStatus() {
        LocationManager manager = null;
        boolean gps_enabled = false, network_enabled = false;
        if (manager == null) {
            manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            // A provider query that throws is treated as disabled, because the flag keeps its
            // false default.
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // The prompt appears only when both GPS and network location are off; either one alone is
        // enough to skip it.
        if (!gps_enabled && !network_enabled) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.clusterspinredtxt:
                // Opening the cluster picker hides any loaded list and shows submit, so a new
                // cluster needs a fresh submit.
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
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

    private void selectionvalidation() {

        // The secretariat check comes first, so with both fields empty only "Select Secretariat
        // Code" is shown.
        if (seccodespinredtxt.getText().toString().trim().isEmpty() || clusterspinredtxt.getText().toString().trim().isEmpty()) {
            if (seccodespinredtxt.getText().toString().trim().isEmpty()) {
                utility.showErrorAlert(this, "Select Secretariat Code");

            } else if (clusterspinredtxt.getText().toString().trim().isEmpty()) {
                utility.showErrorAlert(this, "Select Cluster ID");
            }
        } else {
            new getHouseholdData().execute();
        }
    }


    /**
     * Builds a fixed 16-byte key: longer encodings are cut to the first 16 bytes and shorter ones
     * are zero-padded, e.g. a 10-byte key fills bytes 0 to 9 and leaves bytes 10 to 15 as zero.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with ConfigUrl.characterEncoding, encrypts it with the 16-byte key, which
     * also serves as the IV, and returns Android Base64 DEFAULT text, which includes line breaks.
     */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The algorithm, mode and padding come from the ConfigUrl constants, and the IV must match the
     * cipher's block size or init throws.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    /**
     * Looks up the views of one rf_recyclelist row once, so binding does not search the layout
     * again.
     */
    private class Myholder extends RecyclerView.ViewHolder {

        CardView layout;
        TextView digitalacktxt, paymentstatustxt, collegenametxt, cousernametxt, nametxt, numbertxt, namtxt, banknumberupdatetxt, mothernamenamtxt;
        LinearLayout totallayout;

        public Myholder(View itemView) {
            super(itemView);

            this.collegenametxt = (TextView) itemView.findViewById(R.id.collegenametxt);
            this.cousernametxt = (TextView) itemView.findViewById(R.id.cousernametxt);
            this.nametxt = (TextView) itemView.findViewById(R.id.nametxt);
            this.numbertxt = (TextView) itemView.findViewById(R.id.numbertxt);
            this.namtxt = (TextView) itemView.findViewById(R.id.namtxt);
            this.mothernamenamtxt = (TextView) itemView.findViewById(R.id.mothernamenamtxt);
            this.layout = (CardView) itemView.findViewById(R.id.layout);
            this.totallayout = (LinearLayout) itemView.findViewById(R.id.totallayout);

        }
    }

    /**
     * Holds a reference to the list it is given rather than a copy, so clearing or refilling that
     * list changes what the adapter shows.
     */
    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        private ArrayList<BeneficiarylistModalVolu> list;
        Context context;

        public beneficiarylist(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            this.context = activity;
            this.list = ricecardlist;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rf_recyclelist, parent, false);
            return new Myholder(view);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, int position) {
            // Each row shows the HHID in nametxt and the member name in mothernamenamtxt.
            final BeneficiarylistModalVolu ss = list.get(position);
            myholder.nametxt.setText(ss.getHHID());
            myholder.mothernamenamtxt.setText(ss.getName());
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inten = new Intent(RFOfflineListActivity.this, RFOfflineDetailsActivity.class);
                    inten.putExtra("hhid", ss.getHHID());
                    // The HID stored in the vehiclenum field by getHouseholdData is sent as the
                    // "hid" extra.
                    inten.putExtra("hid", ss.getVehiclenum());
                    inten.putExtra("apname", ss.getName());
                    inten.putExtra("aadhaar", ss.getAadhaar());
                    inten.putExtra("clusterid", clusterId);
                    inten.putExtra("secid", sec_code);
                    inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                    startActivity(inten);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // This screen is finished after opening details, so it is not on the back
                    // stack behind it.
                    finish();
                }
            });

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives each row its own view type, so holders are not reused
            // between different positions.
            return position;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    public class getHouseholdData extends AsyncTask<String, Integer, Boolean> {

        private ArrayList<BeneficiarylistModalVolu> loadedlist = new ArrayList<>();


        private Context context;

        public void setContext(Context contextf) {
            this.context = contextf;


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            // Closes any dialog still open before showing a new one, so two dialogs are not
            // stacked.
            if (utility.isShowing()) {
                utility.HideProgressDialog();

            }
            utility.ShowProgressDialog(RFOfflineListActivity.this);


        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

        }

        @Override
        protected Boolean doInBackground(String... sUrl) {


            // Requests only "HOF" records for the selected cluster; a null result produces an
            // empty list and the no-data path.
            ArrayList<BeneficiaryDataSavingModal> beneficiarylist = db.getHouseholdData(clusterId,"HOF");
            if (beneficiarylist != null) {
                for (int i = 0; i < beneficiarylist.size(); i++) {

                    BeneficiarylistModalVolu aa = new BeneficiarylistModalVolu();
                    aa.setHHID(beneficiarylist.get(i).getHHID());
                    aa.setVehiclenum(beneficiarylist.get(i).getHID());
                    // Aadhaar is not read from the database; every row gets "-", which is what the
                    // details screen receives.
                    aa.setAadhaar("-");
                    aa.setName(beneficiarylist.get(i).getMember_Name());
                    loadedlist.add(aa);
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            super.onPostExecute(result);
            utility.HideProgressDialog();

            // The shared list is cleared and refilled instead of replaced, which keeps the search
            // listener filtering the newest load.
            beneficiarylistmodellist.clear();
            beneficiarylistmodellist.addAll(loadedlist);
            searchlayout.setVisibility(View.VISIBLE);
            submitlayout.setVisibility(View.GONE);
            Recycleviewlayout.setVisibility(View.VISIBLE);

            if (beneficiarylistmodellist.size() > 0) {
                adapter = new beneficiarylist(RFOfflineListActivity.this, beneficiarylistmodellist);
                ricecard_rec_view.setLayoutManager(new LinearLayoutManager(RFOfflineListActivity.this));
                ricecard_rec_view.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                Recycleviewlayout.setVisibility(View.GONE);
                searchlayout.setVisibility(View.GONE);
                submitlayout.setVisibility(View.VISIBLE);
                clusterspinredtxt.setText("");
                utility.showErrorAlert(RFOfflineListActivity.this, "No Data  Available");
            }

        }
    }

    public class getClusterData extends AsyncTask<String, Integer, Boolean> {


        private Context context;

        public void setContext(Context contextf) {
            this.context = contextf;


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            if (utility.isShowing()) {
                utility.HideProgressDialog();

            }
            utility.ShowProgressDialog(RFOfflineListActivity.this);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

        }

        @Override
        protected Boolean doInBackground(String... sUrl) {


            // clusterlist is cleared and filled here on the worker thread, so the popup must not
            // be opened until onPostExecute has run.
            clusterlist.clear();
            // getClusters must return a list, not null, because its size is read at once.
            ArrayList<BeneficiaryDataSavingModal> clustersource = db.getClusters(sec_code);
            if(clustersource.size()>0){
                for (int i = 0; i < clustersource.size(); i++) {
                    clusterlist.add(clustersource.get(i).getClusterId());

                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            super.onPostExecute(result);
            utility.HideProgressDialog();

            if (clusterlist.size() > 0) {
                utility.HideProgressDialog();
                // remove duplicate cluster ids
                HashSet<String> hs1 = new HashSet<>();
                hs1.addAll(clusterlist);
                clusterlist.clear();
                clusterlist.addAll(hs1);
            } else {
                clusterlist.clear();
                utility.HideProgressDialog();
                // With no clusters for the code, the cluster field is cleared and the user is told
                // that nothing is stored offline for it.
                clusterspinredtxt.setText("");
                utility.showErrorAlert(RFOfflineListActivity.this, "No Data  Available");
            }


        }


    }

    @Override
    public void onBackPressed() {
        // Back always goes to HomeRFActivity with the reverse slide animation and closes this
        // screen, so it does not return to whatever screen opened this one.
        Intent inten = new Intent(RFOfflineListActivity.this, HomeRFActivity.class);
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
