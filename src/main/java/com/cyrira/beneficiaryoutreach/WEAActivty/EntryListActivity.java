/*
 * Drives a screen that loads rows for the logged-in secretariat and lets the user filter and act
 * on them, with each subclass supplying endpoints, request bodies and field names through the hook
 * methods. onCreate reads the login details from SharedPreferenceManager, then either calls
 * getBeneficiaryData at once or first loads cluster ids with getClusterData, after which the
 * cluster picker and Submit trigger the fetch. Rows live in beneficiarylistmodellist, and the
 * search box filters them by name into search_modalarraylist. With a saveUrl, a row tap asks for
 * confirmation, posts the save body and reloads the list on success. All three POSTs go through
 * one lazily created Volley queue that onDestroy stops.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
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
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.Utility.ListPopupWindowAdapter;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;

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
 * The list screens that differ only in constants (WNJ, Aarogyasri cards, HCM letter status, YSR Bima claims, banner
 * report): the secretariat comes from the login, the cluster (when the screen has a cluster step) is picked from a
 * ListPopupWindow, the rows are fetched with Volley and shown in a RecyclerView with a name filter. A tap on a row
 * either asks to record the row's acknowledgement (screens with a save endpoint) or is handled by the screen.
 */
public abstract class EntryListActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle, versiontxt, seccodetxt;
    RecyclerView ricecard_rec_view;
    EditText clusterspinredtxt;
    LinearLayout searchlayout, Recycleviewlayout, clusterlayout;
    CardView submitlayout;
    SearchView searchView;
    Utility utility;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    PackageInfo pInfo = null;
    /**
     * Filled from the login map in onCreate and left null when no volunteer details are stored;
     * clusterId is set only by the cluster picker. Being protected, subclasses can read them while
     * building request bodies.
     */
    protected String dis_id, mnd_id, EntryUser, sec_code, clusterId;
    /**
     * Cluster ids offered by the picker; cleared and refilled by each getClusterData response, and
     * cleared when the server reports failure.
     */
    ArrayList<String> clusterlist = new ArrayList<>();
    /**
     * Every row of the last successful data fetch; the name filter always searches this full list,
     * never the filtered one.
     */
    ArrayList<JSONObject> beneficiarylistmodellist = new ArrayList<>();
    /**
     * Rows matching the current filter text, cleared and rebuilt on every keystroke that leaves
     * two or more characters.
     */
    ArrayList<JSONObject> search_modalarraylist = new ArrayList<>();
    /**
     * Replaced by a new adapter on every showRows call.
     */
    private beneficiarylist adapter;
    /**
     * Created on the first request by addToQueue and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    /** Subtitle before " [ activity ] ". */
    protected abstract String listTitle();

    /** Cluster list endpoint; null when the screen lists the whole secretariat. */
    protected String clusterUrl() {
        // Returning null makes onCreate hide the cluster picker and fetch rows immediately.
        return null;
    }

    /**
     * Fills the cluster request body, empty by default; it is called only when clusterUrl is
     * non-null, and a JSONException is only printed, so the request still goes out.
     */
    protected void putClusterBody(JSONObject body) throws JSONException {
    }

    /** Response member holding the cluster rows. */
    protected String clusterArrayField() {
        return "Data";
    }

    /**
     * Key read from each cluster row; its value becomes a picker entry and, once chosen,
     * clusterId.
     */
    protected String clusterIdField() {
        return "clusterid";
    }

    /**
     * Endpoint posted by getBeneficiaryData; its response needs "status", the rows under "Data" on
     * success, and "Msg" on failure.
     */
    protected abstract String dataUrl();

    /**
     * A JSONException thrown here is only printed, so the request is still sent with whatever was
     * put before the throw.
     */
    protected abstract void putDataBody(JSONObject body) throws JSONException;

    /**
     * Row key shown as the name line and matched by the search filter; a row without it shows an
     * empty name, since optString is used.
     */
    protected abstract String nameField();

    /**
     * Row key shown on the id line, displayed masked when maskId returns true.
     */
    protected abstract String idField();

    /** Third line of a row; null for none. */
    protected String extraField() {
        // When this returns null the whole third line of each row is hidden.
        return null;
    }

    protected String nameLabel() {
        return "Name";
    }

    protected String idLabel() {
        return "Household ID";
    }

    protected String extraLabel() {
        return "Status";
    }

    /** Whether the id is an Aadhaar number to be masked. */
    protected boolean maskId() {
        return false;
    }

    /** Endpoint recording a row's acknowledgement; null for a read-only list. */
    protected String saveUrl() {
        return null;
    }

    /**
     * Builds the save body from the tapped row; any exception thrown here makes saveData show it
     * in an alert and send nothing.
     */
    protected void putSaveBody(JSONObject body, JSONObject row) throws Exception {
    }

    /**
     * Text of the Yes/No confirmation shown before saveData runs for that row.
     */
    protected String saveQuestion(JSONObject row) {
        return "";
    }

    /** The home that back returns to. */
    protected abstract Class<?> backClass();

    /**
     * Default tap handling: confirm and save when the screen has a save endpoint, otherwise
     * nothing; subclasses can override it for other actions.
     */
    protected void onRowClick(JSONObject row) {
        if (saveUrl() != null) {
            confirmSave(row);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        // Requires the launching intent to carry extras with an "activity" string; a label X gives
        // a subtitle such as "<listTitle> [ X ] ".
        subtitle.setText(listTitle() + " [ " + getIntent().getExtras().getString("activity") + " ] ");
        seccodetxt = (Textview) findViewById(R.id.seccodetxt);
        ricecard_rec_view = (RecyclerView) findViewById(R.id.ricecard_rec_view);
        searchlayout = (LinearLayout) findViewById(R.id.searchlayout);
        Recycleviewlayout = (LinearLayout) findViewById(R.id.Recycleviewlayout);
        clusterlayout = (LinearLayout) findViewById(R.id.clusterlayout);
        submitlayout = (CardView) findViewById(R.id.submitlayout);
        searchView = (SearchView) findViewById(R.id.searchView);
        clusterspinredtxt = (EditText) findViewById(R.id.clusterspinredtxt);
        utility = new Utility();
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // Without stored volunteer details these ids stay null and the secretariat line shows no
        // text.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("sec_code for Entry user", "sec_code-->" + sec_code);
        }
        seccodetxt.setText(sec_code);
        // Stays null if the package lookup fails, giving "Ver - null".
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
            public boolean onQueryTextChange(String s) {
                // Filtering starts at two characters and ignores case on both sides: "ra" keeps a
                // row named "Rama Devi", while "r" or an empty box restores the full list, only
                // once rows exist.
                if (s.length() > 1) {
                    search_modalarraylist.clear();
                    String filterPattern = s.toLowerCase().trim();
                    for (JSONObject item : beneficiarylistmodellist) {
                        if (item.optString(nameField()).toLowerCase().trim().contains(filterPattern)) {
                            search_modalarraylist.add(item);
                        }
                    }
                    // The filtered list is shown through a fresh adapter, so taps on it still pass
                    // the original row objects.
                    showRows(search_modalarraylist);
                } else if (beneficiarylistmodellist.size() > 0) {
                    showRows(beneficiarylistmodellist);
                }
                return false;
            }
        });
        clusterspinredtxt.setOnClickListener(this);
        submitlayout.setOnClickListener(this);
        // Chooses between the two flows: no cluster step means an immediate fetch, otherwise
        // clusters load first and the rows wait for Submit.
        if (clusterUrl() == null) {
            clusterlayout.setVisibility(View.GONE);
            getBeneficiaryData();
        } else {
            getClusterData();
        }
    }

    public void getClusterData() {
        JSONObject jsonObject = new JSONObject();
        try {
            putClusterBody(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = clusterUrl();
        // The progress dialog opens before the connectivity check; the no-network branch, the
        // response and the error listener each hide it.
        utility.ShowProgressDialog(this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        // "status" is compared to "true" ignoring case; a missing key throws a
                        // JSONException, which the catch below shows as an alert.
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            clusterlist.clear();
                            // Reading the member with getString and reparsing it accepts both a
                            // JSON array and the same array sent as a string.
                            JSONArray js = new JSONArray(obj.getString(clusterArrayField()));
                            for (int i = 0; i < js.length(); i++) {
                                clusterlist.add(js.getJSONObject(i).getString(clusterIdField()));
                            }
                        } else {
                            // Clearing on failure stops the picker offering ids from an earlier
                            // response.
                            clusterlist.clear();
                            utility.showErrorAlert(EntryListActivity.this, obj.getString("Msg"));
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(EntryListActivity.this, e.toString());
                        e.printStackTrace();
                    }
                }
            }, errorListener());
            addToQueue(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    public void getBeneficiaryData() {
        // Hides a dialog still showing before opening a new one, so a fetch started right after
        // another request leaves only one open.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        try {
            putDataBody(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = dataUrl();
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        // On success the list and search box appear and the Submit card is hidden
                        // until the cluster field is tapped again.
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            searchlayout.setVisibility(View.VISIBLE);
                            submitlayout.setVisibility(View.GONE);
                            Recycleviewlayout.setVisibility(View.VISIBLE);
                            // Clearing first makes a reload after a save replace the rows rather
                            // than append to them; the list is then shown unfiltered even if the
                            // search box still holds text.
                            beneficiarylistmodellist.clear();
                            JSONArray js = new JSONArray(obj.getString("Data"));
                            for (int i = 0; i < js.length(); i++) {
                                beneficiarylistmodellist.add(js.getJSONObject(i));
                            }
                            showRows(beneficiarylistmodellist);
                        } else {
                            // On failure the list is hidden, Submit returns, and the cluster text
                            // is emptied, so Submit refuses to fetch until a cluster is picked
                            // again.
                            Recycleviewlayout.setVisibility(View.GONE);
                            searchlayout.setVisibility(View.GONE);
                            submitlayout.setVisibility(View.VISIBLE);
                            clusterspinredtxt.setText("");
                            utility.showErrorAlert(EntryListActivity.this, obj.getString("Msg"));
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(EntryListActivity.this, e.toString());
                        e.printStackTrace();
                    }
                }
            }, errorListener());
            addToQueue(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Only "Yes" goes on to saveData; "No" just closes the dialog and changes nothing.
     */
    private void confirmSave(final JSONObject row) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(saveQuestion(row));
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                saveData(row);
            }
        });
        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }

    public void saveData(JSONObject row) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Any exception while building the body, including the checked cipher exceptions that
            // encrypt declares, ends here with an alert and no request.
            putSaveBody(jsonObject, row);
        } catch (Exception e) {
            e.printStackTrace();
            utility.showErrorAlert(this, e.toString());
            return;
        }
        String url = saveUrl();
        // The progress dialog opens only after the body is built, so the early return above leaves
        // none open.
        utility.ShowProgressDialog(this);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        // Success goes through sucessAlert, whose OK button fetches the list
                        // again.
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            sucessAlert(obj.getString("Msg"));
                        } else {
                            utility.showErrorAlert(EntryListActivity.this, obj.getString("Msg"));
                        }
                    } catch (JSONException e) {
                        utility.showErrorAlert(EntryListActivity.this, e.toString());
                        e.printStackTrace();
                    }
                }
            }, errorListener());
            addToQueue(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    // Success popup: OK fetches the list again, so the saved row shows its new status.
    private void sucessAlert(String msg) {
        View deleteDialogView = LayoutInflater.from(this).inflate(R.layout.sucess_dialog, null);
        final AlertDialog builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle).create();
        builder.setView(deleteDialogView);
        TextView text_dialog = (TextView) deleteDialogView.findViewById(R.id.text_dialog);
        TextView btn_dialog = (TextView) deleteDialogView.findViewById(R.id.btn_dialog);
        text_dialog.setText(msg);
        // Not cancelable, so the dialog closes only through OK, which always runs the reload.
        builder.setCancelable(false);
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                getBeneficiaryData();
            }
        });
        builder.show();
    }

    /**
     * One listener shared by all three requests: it hides the progress dialog and picks a toast by
     * the error class name found in its text, checked in order, e.g. a TimeoutError gives
     * "Webservice not responding!Time out".
     */
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                utility.HideProgressDialog();
                Log.e("error", "error--->" + error.toString());
                if (error.toString().contains("NoConnectionError")) {
                    Toast.makeText(EntryListActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                } else if (error.toString().contains("ServerError")) {
                    Toast.makeText(EntryListActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                } else if (error.toString().contains("TimeoutError")) {
                    Toast.makeText(EntryListActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(EntryListActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    private void addToQueue(JsonObjectRequest jsonObjectRequest) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Each request gets a 180000 ms (three-minute) timeout with Volley's default retry count
        // and backoff multiplier.
        int socketTimeout = 180000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * A new adapter and layout manager are set on every call; the adapter keeps a reference to the
     * list passed in, not a copy.
     */
    private void showRows(ArrayList<JSONObject> rows) {
        adapter = new beneficiarylist(this, rows);
        ricecard_rec_view.setLayoutManager(new LinearLayoutManager(this));
        ricecard_rec_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Offers clusterlist as it stands when opened; choosing an entry writes it to the field and
     * copies the trimmed text into clusterId before closing the popup.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clusterspinredtxt:
                // Tapping the cluster field hides the rows and search and shows Submit, so after
                // choosing a cluster the rows appear only once Submit is pressed.
                submitlayout.setVisibility(View.VISIBLE);
                Recycleviewlayout.setVisibility(View.GONE);
                searchlayout.setVisibility(View.GONE);
                showClusterList(view, clusterspinredtxt);
                break;
            case R.id.submitlayout:
                // Submit checks the field's text, not clusterId, before fetching.
                if (!clusterspinredtxt.getText().toString().trim().isEmpty()) {
                    getBeneficiaryData();
                } else {
                    utility.showErrorAlert(this, "Select Cluster ID");
                }
                break;
        }
    }

    private class Myholder extends RecyclerView.ViewHolder {
        TextView namtxt, nametxt, numbertxt, idtxt, extralabeltxt, extratxt;
        LinearLayout extralayout;
        CardView layout;

        public Myholder(View itemView) {
            super(itemView);
            namtxt = (TextView) itemView.findViewById(R.id.namtxt);
            nametxt = (TextView) itemView.findViewById(R.id.nametxt);
            numbertxt = (TextView) itemView.findViewById(R.id.numbertxt);
            idtxt = (TextView) itemView.findViewById(R.id.idtxt);
            extralabeltxt = (TextView) itemView.findViewById(R.id.extralabeltxt);
            extratxt = (TextView) itemView.findViewById(R.id.extratxt);
            extralayout = (LinearLayout) itemView.findViewById(R.id.extralayout);
            layout = (CardView) itemView.findViewById(R.id.layout);
        }
    }

    private class beneficiarylist extends RecyclerView.Adapter<Myholder> {
        private ArrayList<JSONObject> list;
        Context context;

        public beneficiarylist(Context activity, ArrayList<JSONObject> rows) {
            this.context = activity;
            this.list = rows;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.entry_list_item, viewGroup, false);
            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, int i) {
            final JSONObject row = list.get(i);
            myholder.namtxt.setText(nameLabel());
            myholder.nametxt.setText(row.optString(nameField()));
            myholder.numbertxt.setText(idLabel());
            myholder.idtxt.setText(row.optString(idField()));
            // Masking only changes how the id is drawn; the row object is untouched, so onRowClick
            // still receives the full value.
            if (maskId()) {
                myholder.idtxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
            }
            if (extraField() != null) {
                myholder.extralabeltxt.setText(extraLabel());
                myholder.extratxt.setText(row.optString(extraField()));
            } else {
                myholder.extralayout.setVisibility(View.GONE);
            }
            // The listener captures this position's row object, so a tap passes the tapped row
            // whether the full or the filtered list is shown.
            myholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClick(row);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Fits the key to exactly 16 bytes: copies up to the first 16 bytes of its encoded form and
     * leaves the rest zero, so a 10-byte key ends in 6 zero bytes and a 20-byte key loses its last
     * 4.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with ConfigUrl's character encoding, encrypts it with the 16-byte key
     * serving as both key and initialization vector, and returns Base64 text; Base64.DEFAULT
     * inserts line breaks into long output.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The transformation and algorithm names come from ConfigUrl; cipher.init throws if the key or
     * IV do not suit that transformation.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so queued requests are not sent after the
        // screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back forwards the "activity" label this screen was started with, then finishes before
        // calling super.
        Intent intent = new Intent(this, backClass());
        intent.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
