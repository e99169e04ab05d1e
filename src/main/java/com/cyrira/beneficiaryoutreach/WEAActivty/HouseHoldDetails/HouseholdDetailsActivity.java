/*
 * Runs one household verification survey and submits it in two server calls. onCreate reads the
 * volunteer's codes from shared preferences and wires six radio groups and a scheme picker, each
 * of which stores its answer in a String field. It fills the household name and number from the
 * intent, or restores the earlier answers when MainActivity sends the user back with a photo, and
 * then loads the scheme names from the server. In parallel, onResume connects a location client,
 * and onConnected, checkPermissions and getMyLocation lead to onLocationChanged, which keeps the
 * latest coordinates and address. Submitting runs validations, then saveData posts the answers as
 * JSON, and on success UploadFileToServer sends the photo tagged with the returned ImageId before
 * sucessAlert returns to the household list.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.HouseHoldDetails;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.AndroidMultiPartEntity;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.Utility.GPSTracker;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.ModalClass.GovernmentSchemeModal;
import com.cyrira.beneficiaryoutreach.WEAActivty.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseholdDetailsActivity extends AppCompatActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Request code used only by HandlePermission and its rationale dialog;
     * onRequestPermissionsResult shows a granted or denied toast only for this code.
     */
    private static final int REQUEST_PERMISSION_READING_STATE = 100;
    /**
     * Static, so it is shared by every instance of this activity in the process and is not reset
     * when the activity is recreated; the scheme dialog adds one per check and subtracts one per
     * uncheck.
     */
    public static int count = 0;
    ImageView image;
    /**
     * Photo to upload. It is taken from MainActivity.bitmap when that screen sends the user back
     * and is then replaced by a 480x640 scaled copy; validations refuses to submit while it is
     * null.
     */
    Bitmap bitmap;
    LinearLayout imagelayout, submitlayout;
    RadioGroup  govtschemeRadiogroup, villagesecserviceRadiogroup, villagesecissuesradiogroup;
    RadioButton  govtschemeyesbt, govtschemenobt, villagesecserviceyesbt, villagesecservicenobt, villagesecissuesYesButton, villagesecissuesNoButton;
    Textview subtitle, householdnametxt, householdnumbertxt, versiontxt;
    EditText govtschemesspinneredittxt;
    Toolbar toolbar;
    PackageInfo pInfo = null;
    /**
     * Survey answers as the exact strings sent to the server. Null means not yet answered, and
     * validations tests each one for null in a fixed order.
     */
    String Villagesecstatus, VillagesecServicesstatus, VillagesecIssuesstatus, GovtSchemeStatus;
    Utility utility;
    /**
     * Request code passed to startResolutionForResult when the location settings check reports
     * that the user must change a setting.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    /**
     * Request code for the location permission request made in checkPermissions.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2;
    /**
     * Scheme rows from the server, rebuilt on each successful getGovtSchemesdata response; the
     * picker dialog opens only when this list is non-empty.
     */
    ArrayList<GovernmentSchemeModal> governmentschemearray = new ArrayList<>();
    /**
     * Names of the currently ticked schemes, kept in the order they were ticked; the dialog's OK
     * button joins them into the text field.
     */
    ArrayList<String> schemeslist = new ArrayList<>();
    /**
     * Ids of the currently ticked schemes, kept in the same order as schemeslist.
     */
    ArrayList<String> GovtSchemesSelectionID = new ArrayList<>();
    /**
     * Filled from the volunteer map in onCreate. sec_code is sent as secid and EntryUser is sent
     * encrypted; all four stay null when the map is null.
     */
    String dis_id, mnd_id, EntryUser, sec_code;
    private Location mylocation;
    GPSTracker gps;
    /**
     * Scratch lists that the scheme dialog clears and refills each time it opens: detty holds
     * names, detty1 holds ids, and detty2 holds ids from index 1 onward.
     */
    List<String> detty1 = null, detty2 = null, detty = null;
    /**
     * Ids of the ticked schemes, each followed by a comma, so two picks give "id1,id2,"; set when
     * OK is pressed.
     */
    String GovtSchemeId = "";
    String comname = "";//for display purpose only
    /**
     * Names to pre-tick in the scheme dialog, compared ignoring case; the dialog clears this list
     * before it runs the comparison.
     */
    List<String> list1 = new ArrayList<>();
    String dar, dar1, dar2;
    String comp0, passingcomId;
    /**
     * Volunteer details read from shared preferences; may be null.
     */
    HashMap<String, String> map;
    /**
     * Request code for the storage permissions asked for in onCreate.
     */
    private static final int REQUEST = 112;
    /**
     * Latest fused-location fix as strings, with its address. saveData prefers these over the
     * GPSTracker values when they are non-null.
     */
    String latitude, longitude, getAddress;
    /**
     * Rebuilt in every onResume and disconnected in every onPause, so any location updates last
     * only while the activity is in the foreground.
     */
    GoogleApiClient googleApiClient;
    String mCurrentPhotoPath;
    /**
     * Msg and ImageId come from a successful saveData response. ImageId becomes the HHID part of
     * the image upload, and Msg is shown once that upload succeeds.
     */
    String Msg, ImageId, gender, VillagesecVolunteerknownStatus, VolunteerVisitingStatus;
    RadioButton villagesecplaceyesbt, villagesecplacenobt, villagesecvolunteerknownyesbt, villagesecvolunteerknownnobt;
    File savefile;
    RadioGroup villagesecplaceradiogroup, villagesecvolunteerknownRadiogroup, volunteervisithouseradiogroup;
    RadioButton volunteervisithouseYesButton, volunteervisithouseNoButton, volunteervisithouseNoButton2;
    /**
     * Permission that HandlePermission checks and requests.
     */
    private static final String RequieredPermission =
            Manifest.permission.READ_EXTERNAL_STORAGE;
    SharedPreferenceManager pref;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * Binds every view, loads the volunteer codes, asks for storage permissions, and fills the
     * screen from the intent extras. It then starts loading the scheme list.
     * getIntent().getExtras() must be non-null, because it is read without a check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benificiary_details);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        subtitle.setText("Verification Details");
        householdnametxt = (Textview) findViewById(R.id.householdnametxt);
        householdnumbertxt = (Textview) findViewById(R.id.householdnumbertxt);
        govtschemesspinneredittxt = (EditText) findViewById(R.id.govtschemesspinneredittxt);
        villagesecplaceradiogroup = (RadioGroup)findViewById(R.id.villagesecplaceradiogroup);
        villagesecplaceyesbt = (RadioButton)findViewById(R.id.villagesecplaceyesbt);
        villagesecplacenobt = (RadioButton)findViewById(R.id.villagesecplacenobt);
        villagesecvolunteerknownRadiogroup = (RadioGroup)findViewById(R.id.villagesecvolunteerknownRadiogroup);
        villagesecvolunteerknownyesbt = (RadioButton)findViewById(R.id.villagesecvolunteerknownyesbt);
        villagesecvolunteerknownnobt = (RadioButton)findViewById(R.id.villagesecvolunteerknownnobt);
        volunteervisithouseradiogroup = (RadioGroup)findViewById(R.id.volunteervisithouseradiogroup);
        volunteervisithouseYesButton = (RadioButton)findViewById(R.id.volunteervisithouseYesButton);
        volunteervisithouseNoButton = (RadioButton)findViewById(R.id.volunteervisithouseNoButton);
        volunteervisithouseNoButton2 = (RadioButton)findViewById(R.id.volunteervisithouseNoButton2);
        govtschemeRadiogroup = (RadioGroup)findViewById(R.id.govtschemeRadiogroup);
        govtschemeyesbt = (RadioButton)findViewById(R.id.govtschemeyesbt);
        govtschemenobt = (RadioButton)findViewById(R.id.govtschemenobt);
        villagesecserviceRadiogroup = (RadioGroup)findViewById(R.id.villagesecserviceRadiogroup);
        villagesecserviceyesbt = (RadioButton)findViewById(R.id.villagesecserviceyesbt);
        villagesecservicenobt = (RadioButton)findViewById(R.id.villagesecservicenobt);
        villagesecissuesradiogroup = (RadioGroup)findViewById(R.id.villagesecissuesradiogroup);
        villagesecissuesYesButton = (RadioButton)findViewById(R.id.villagesecissuesYesButton);
        villagesecissuesNoButton = (RadioButton)findViewById(R.id.villagesecissuesNoButton);
        imagelayout = (LinearLayout) findViewById(R.id.imagelayout);
        submitlayout = (LinearLayout) findViewById(R.id.submitlayout);
        image = (ImageView) findViewById(R.id.image);
        utility = new Utility();
        detty1 = new ArrayList<String>();
        detty2 = new ArrayList<String>();
        detty = new ArrayList<String>();
        pref = new SharedPreferenceManager(HouseholdDetailsActivity.this);
        map = pref.getvolunteerdetails();
        // When no volunteer details are stored, the ids stay null; saveData then fails while
        // encrypting EntryUser and shows its "Unable to prepare data" alert.
        if (map != null)
        {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
        }
        //permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, both storage permissions are requested together if either one
            // is missing. The result arrives with code REQUEST, which onRequestPermissionsResult
            // does not act on.
            String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (!hasPermissions(HouseholdDetailsActivity.this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(HouseholdDetailsActivity.this, PERMISSIONS, REQUEST);

            }
        }
        // Relaxes the main-thread StrictMode policy so that disk and network work done on the UI
        // thread is not flagged.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // GPSTracker supplies the fallback latitude, longitude and address that saveData uses when
        // no fused-location fix has arrived.
        gps = new GPSTracker(HouseholdDetailsActivity.this, HouseholdDetailsActivity.this);
        String version = null;
        // If the package lookup fails, version stays null and the toolbar shows "Ver - null".
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        imagelayout.setOnClickListener(this);
        submitlayout.setOnClickListener(this);
        // Each call attaches a listener that writes its group's answer field and highlights the
        // chosen button; this happens before loadMainActivityData checks buttons, so restored
        // answers also pass through these listeners.
        VillagesecPlaceRadiogroup(villagesecplaceradiogroup);
        VillagesecVolunteerKnownRadiogroup(villagesecvolunteerknownRadiogroup);
        VolunteerVisitingradioGroup(volunteervisithouseradiogroup);
        GovtSchemeradioGroup(govtschemeRadiogroup);
        VillagesecServicesradioGroup(villagesecserviceRadiogroup);
        VillagesecissuesradioGroup(villagesecissuesradiogroup);
        govtschemesspinneredittxt.setOnClickListener(this);
        // The "mainactivity" extra marks a return from MainActivity. The earlier answers are
        // restored only when a photo came back with it; otherwise the camera placeholder is shown
        // and the fields stay empty.
        if(getIntent().getExtras().getString("mainactivity") != null && getIntent().getExtras().getString("mainactivity").equals("mainactivity"))
        {
            bitmap = null;
            bitmap = MainActivity.bitmap;
            if(bitmap != null)
            {
                // The full-size bitmap is displayed, while the field keeps a 480x640 scaled copy,
                // which is what gets uploaded.
                image.setImageBitmap(bitmap);
                bitmap = Bitmap.createScaledBitmap(bitmap, 480, 640, true);
                loadMainActivityData();
            }else {
                image.setImageResource(R.drawable.camera);
            }
        }
        else
        {
            // On a first visit the extras use the keys Householdname and Householdid; on a return
            // from MainActivity, loadMainActivityData reads name and householdid instead.
            householdnametxt.setText(getIntent().getExtras().getString("Householdname"));
            householdnumbertxt.setText(getIntent().getExtras().getString("Householdid"));
        }

        // Runs on every create, including a return from MainActivity, so the scheme list is always
        // fetched again.
        getGovtSchemesdata();
    }

    /**
     * Returns true below API 23 or when context or permissions is null. Otherwise it returns false
     * at the first permission not granted, so one missing permission is enough to trigger the
     * request.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reads back the bundle keys that onClick wrote before opening MainActivity; a key renamed in
     * one place must be renamed in the other. gender is set only here.
     */
    private void loadMainActivityData() {
        Bundle b = getIntent().getExtras();
        householdnametxt.setText(b.getString("name"));
        householdnumbertxt.setText(b.getString("householdid"));
        gender = b.getString("Householdgender");
        govtschemesspinneredittxt.setText(b.getString("govtschemes"));
        Villagesecstatus = b.getString("Villagesecstatus");
        autoRadioGroupFill(Villagesecstatus, villagesecplaceradiogroup);
        VillagesecVolunteerknownStatus = b.getString("VillagesecVolunteerknownStatus");
        autoRadioGroupFill(VillagesecVolunteerknownStatus, villagesecvolunteerknownRadiogroup);
        VolunteerVisitingStatus = b.getString("VolunteerVisitingStatus");
        autoRadioGroupFillvoluhousecheckin(VolunteerVisitingStatus, volunteervisithouseradiogroup);
        VillagesecServicesstatus = b.getString("VillagesecServicesstatus");
        autoRadioGroupFill(VillagesecServicesstatus, villagesecserviceRadiogroup);
        VillagesecIssuesstatus = b.getString("VillagesecIssuesstatus");
        autoRadioGroupFill(VillagesecIssuesstatus, villagesecissuesradiogroup);
    }

    /**
     * A case-insensitive "Yes" checks child 0 and "No" checks child 1; null, empty or any other
     * value leaves the group unchanged. The first two children of the group must be RadioButtons,
     * or the cast fails.
     */
    private void autoRadioGroupFill(String intrestedinshopValue, RadioGroup intrestedinshopRadiogroup) {
        if (intrestedinshopValue != null && intrestedinshopValue.length() > 0) {
            if (intrestedinshopValue.equalsIgnoreCase("Yes")) {
                View radioButton = intrestedinshopRadiogroup.getChildAt(0);
                ((RadioButton) radioButton).setChecked(true);
            } else if (intrestedinshopValue.equalsIgnoreCase("No")) {
                View radioButton = intrestedinshopRadiogroup.getChildAt(1);
                ((RadioButton) radioButton).setChecked(true);
            }
        }
    }

    /**
     * Maps the three strings written by VolunteerVisitingradioGroup back to child positions: "No"
     * to 0, "Monthly once" to 1 and "After Month" to 2. A saved answer therefore returns to the
     * same button.
     */
    private void autoRadioGroupFillvoluhousecheckin(String intrestedinshopValue, RadioGroup intrestedinshopRadiogroup) {
        if (intrestedinshopValue != null && intrestedinshopValue.length() > 0) {
            if (intrestedinshopValue.equalsIgnoreCase("No")) {
                View radioButton = intrestedinshopRadiogroup.getChildAt(0);
                ((RadioButton) radioButton).setChecked(true);
            } else if (intrestedinshopValue.equalsIgnoreCase("Monthly once")) {
                View radioButton = intrestedinshopRadiogroup.getChildAt(1);
                ((RadioButton) radioButton).setChecked(true);
            } else if (intrestedinshopValue.equalsIgnoreCase("After Month")) {
                View radioButton = intrestedinshopRadiogroup.getChildAt(2);
                ((RadioButton) radioButton).setChecked(true);
            }
        }
    }

    /**
     * A fresh client is built and connected on each resume; once connected, onConnected continues
     * the location setup.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setUpGClient();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates are removed only while connected, because the fused API needs a connected
        // client; disconnect runs in either case.
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the dispatcher threads of the queue created by getRequestQueue; if no request was
        // ever made, there is nothing to stop.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Lazily creates one queue per activity instance, built on the application context, and shares
     * it between the scheme load and the save request.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Back always opens the household list again with the same clusterid, instead of relying on
     * the back stack, and then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(HouseholdDetailsActivity.this, HouseholdlistActivity.class);
        intent.putExtra("clusterid", getIntent().getExtras().getString("clusterid"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    /**
     * connect() is asynchronous; the connection callbacks registered here lead to onConnected or
     * onConnectionFailed.
     */
    private synchronized void setUpGClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
    }

    /**
     * Reads the checked id from the group instead of using checkedId. Yes and No set
     * Villagesecstatus and colour the chosen button primary and the other grey; any other id
     * leaves the field unchanged.
     */
    private void VillagesecPlaceRadiogroup(RadioGroup intresteddinshop) {
        intresteddinshop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int intrestedchecktype = group.getCheckedRadioButtonId();
                if (intrestedchecktype == R.id.villagesecplaceyesbt) {
                    Villagesecstatus = "Yes";
                    Log.e("yes", "yes--->" + Villagesecstatus);
                    villagesecplaceyesbt.setTextColor(getResources().getColor(R.color.colorPrimary));
                    villagesecplacenobt.setTextColor(getResources().getColor(R.color.colorGrey));
                }
                if (intrestedchecktype == R.id.villagesecplacenobt) {
                    Villagesecstatus = "No";
                    Log.e("yes", "yes--->" + Villagesecstatus);
                    villagesecplaceyesbt.setTextColor(getResources().getColor(R.color.colorGrey));
                    villagesecplacenobt.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
    }

    /**
     * Same pattern for the question of whether the volunteer is known, writing
     * VillagesecVolunteerknownStatus.
     */
    private void VillagesecVolunteerKnownRadiogroup(RadioGroup intresteddinshop) {
        intresteddinshop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int intrestedchecktype = group.getCheckedRadioButtonId();
                if (intrestedchecktype == R.id.villagesecvolunteerknownyesbt) {
                    VillagesecVolunteerknownStatus = "Yes";
                    Log.e("yes", "yes--->" + VillagesecVolunteerknownStatus);
                    villagesecvolunteerknownyesbt.setTextColor(getResources().getColor(R.color.colorPrimary));
                    villagesecvolunteerknownnobt.setTextColor(getResources().getColor(R.color.colorGrey));
                }
                if (intrestedchecktype == R.id.villagesecvolunteerknownnobt) {
                    VillagesecVolunteerknownStatus = "No";
                    Log.e("yes", "yes--->" + VillagesecVolunteerknownStatus);
                    villagesecvolunteerknownyesbt.setTextColor(getResources().getColor(R.color.colorGrey));
                    villagesecvolunteerknownnobt.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
    }

    /**
     * The three buttons write "No", "Monthly once" and "After Month", in child order 0, 1 and 2.
     * These are the exact strings sent as GSWS_Volunteer_VisitDays and decoded by
     * autoRadioGroupFillvoluhousecheckin.
     */
    private void VolunteerVisitingradioGroup(RadioGroup intresteddinshop) {
        intresteddinshop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int intrestedchecktype = group.getCheckedRadioButtonId();
                if (intrestedchecktype == R.id.volunteervisithouseYesButton) {
                    VolunteerVisitingStatus = "No";
                    Log.e("VolunteerVisitingStatus", "-->" + VolunteerVisitingStatus);
                    volunteervisithouseYesButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                    volunteervisithouseNoButton.setTextColor(getResources().getColor(R.color.colorGrey));
                    volunteervisithouseNoButton2.setTextColor(getResources().getColor(R.color.colorGrey));
                }
                if (intrestedchecktype == R.id.volunteervisithouseNoButton) {
                    VolunteerVisitingStatus = "Monthly once";
                    Log.e("VolunteerVisitingStatus", "-->" + VolunteerVisitingStatus);
                    volunteervisithouseYesButton.setTextColor(getResources().getColor(R.color.colorGrey));
                    volunteervisithouseNoButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                    volunteervisithouseNoButton2.setTextColor(getResources().getColor(R.color.colorGrey));
                }
                if (intrestedchecktype == R.id.volunteervisithouseNoButton2) {
                    VolunteerVisitingStatus = "After Month";
                    Log.e("VolunteerVisitingStatus", "-->" + VolunteerVisitingStatus);
                    volunteervisithouseYesButton.setTextColor(getResources().getColor(R.color.colorGrey));
                    volunteervisithouseNoButton.setTextColor(getResources().getColor(R.color.colorGrey));
                    volunteervisithouseNoButton2.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
    }

    /**
     * Writes GovtSchemeStatus as Yes or No. The scheme answer that validations checks and saveData
     * sends comes from the text field, not from this field.
     */
    private void GovtSchemeradioGroup(RadioGroup intresteddinshop) {
        intresteddinshop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int intrestedchecktype = group.getCheckedRadioButtonId();
                if (intrestedchecktype == R.id.govtschemeyesbt) {
                    GovtSchemeStatus = "Yes";
                    Log.e("GovtSchemeStatus", "-->" + GovtSchemeStatus);
                    govtschemeyesbt.setTextColor(getResources().getColor(R.color.colorPrimary));
                    govtschemenobt.setTextColor(getResources().getColor(R.color.colorGrey));
                }
                if (intrestedchecktype == R.id.govtschemenobt) {
                    GovtSchemeStatus = "No";
                    Log.e("electricityStatus", "-->" + GovtSchemeStatus);
                    govtschemeyesbt.setTextColor(getResources().getColor(R.color.colorGrey));
                    govtschemenobt.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
    }

    /**
     * Same Yes or No pattern for the services question, writing VillagesecServicesstatus.
     */
    private void VillagesecServicesradioGroup(RadioGroup intresteddinshop) {
        intresteddinshop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int intrestedchecktype = group.getCheckedRadioButtonId();
                if (intrestedchecktype == R.id.villagesecserviceyesbt) {
                    VillagesecServicesstatus = "Yes";
                    Log.e("VillagesecServicesstatus", "-->" + VillagesecServicesstatus);
                    villagesecserviceyesbt.setTextColor(getResources().getColor(R.color.colorPrimary));
                    villagesecservicenobt.setTextColor(getResources().getColor(R.color.colorGrey));
                }
                if (intrestedchecktype == R.id.villagesecservicenobt) {
                    VillagesecServicesstatus = "No";
                    Log.e("VillagesecServicesstatus", "-->" + VillagesecServicesstatus);
                    villagesecserviceyesbt.setTextColor(getResources().getColor(R.color.colorGrey));
                    villagesecservicenobt.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
    }

    /**
     * Same Yes or No pattern for the issues question, writing VillagesecIssuesstatus.
     */
    private void VillagesecissuesradioGroup(RadioGroup intresteddinshop) {
        intresteddinshop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int intrestedchecktype = group.getCheckedRadioButtonId();
                if (intrestedchecktype == R.id.villagesecissuesYesButton) {
                    VillagesecIssuesstatus = "Yes";
                    Log.e("VillagesecIssuesstatus", "-->" + VillagesecIssuesstatus);
                    villagesecissuesYesButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                    villagesecissuesNoButton.setTextColor(getResources().getColor(R.color.colorGrey));
                }
                if (intrestedchecktype == R.id.villagesecissuesNoButton) {
                    VillagesecIssuesstatus = "No";
                    Log.e("VillagesecIssuesstatus", "-->" + VillagesecIssuesstatus);
                    villagesecissuesYesButton.setTextColor(getResources().getColor(R.color.colorGrey));
                    villagesecissuesNoButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
    }

    /**
     * Dispatches the three clickable views: the photo area, the scheme field and the submit area.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagelayout:
                // Answers survive the trip to the camera screen only through this bundle, because
                // this activity finishes. Unanswered fields are stored as null and are skipped
                // again when restored.
                Intent intent1 = new Intent(HouseholdDetailsActivity.this, MainActivity.class);
                intent1.putExtra("clusterid", getIntent().getExtras().getString("clusterid"));
                Bundle bundle = new Bundle();
                bundle.putString("name", householdnametxt.getText().toString().trim());
                bundle.putString("householdid", householdnumbertxt.getText().toString().trim());
                bundle.putString("Householdgender", getIntent().getExtras().getString("Householdgender"));
                bundle.putString("Villagesecstatus", Villagesecstatus);
                bundle.putString("VillagesecVolunteerknownStatus", VillagesecVolunteerknownStatus);
                bundle.putString("VolunteerVisitingStatus", VolunteerVisitingStatus);
                bundle.putString("govtschemes", govtschemesspinneredittxt.getText().toString().trim());
                bundle.putString("VillagesecServicesstatus", VillagesecServicesstatus);
                bundle.putString("VillagesecIssuesstatus", VillagesecIssuesstatus);
                intent1.putExtras(bundle);
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.govtschemesspinneredittxt:
                // The picker opens only after getGovtSchemesdata has filled the list; before that,
                // or after a failed load, the tap does nothing.
                if(governmentschemearray.size()>0){
                    govtSchemesnotificationdialog(governmentschemearray);
                }
                break;
            case R.id.submitlayout:
                validations();
                break;
        }
    }

    /**
     * Shows one alert for the first missing item, in this order: place, volunteer known, visit
     * frequency, schemes text, services, issues, photo. Only when all seven are present does it
     * call saveData.
     */
    private void validations() {
        if (Villagesecstatus == null || VillagesecVolunteerknownStatus == null || VolunteerVisitingStatus == null || govtschemesspinneredittxt.getText().toString().trim().isEmpty() || VillagesecServicesstatus == null || VillagesecIssuesstatus == null || bitmap == null)
        {
            if (Villagesecstatus == null) {
                utility.showErrorAlert(HouseholdDetailsActivity.this, "మీ గ్రామ/వార్డు సచివాలయం ఎక్కడ ఉన్నదో మీకు తెలుసా/తెలియదు  స్టేటస్ ని ఎంచుకోండి ");
            } else if (VillagesecVolunteerknownStatus == null) {
                utility.showErrorAlert(HouseholdDetailsActivity.this, "మీ గ్రామ/వార్డు వాలంటీర్ మీకు తెలుసా/తెలియదు  స్టేటస్ ని ఎంచుకోండి ");
            } else if (VolunteerVisitingStatus == null) {
                utility.showErrorAlert(HouseholdDetailsActivity.this, "మీ వాలంటీర్ ఎన్ని రోజులకీ ఒక్కసారి మీ ఇంటిని సందర్శిస్తున్నారు/రాలేదు/నెలకి ఒకసారి/నెల పైబడి   స్టేటస్ ని ఎంచుకోండి ");
            } else if (govtschemesspinneredittxt.getText().toString().trim().isEmpty()) {
                utility.showErrorAlert(HouseholdDetailsActivity.this, "మీకు ప్రభుత్వం అందిస్తున్న వివిధ సంక్షేమ పథకాల గురించి తెలుసా?( సంక్షేమ పథకాలు చదివి వినిపించండి) ఎంచుకోండి ");
            }
            else if (VillagesecServicesstatus == null) {
                utility.showErrorAlert(HouseholdDetailsActivity.this, "సచివాలయం అందిస్తున్న సేవలు/సర్వీసులు తెలుసా/తెలియదు  స్టేటస్ ని ఎంచుకోండి ");
            }
            else if (VillagesecIssuesstatus == null) {
                utility.showErrorAlert(HouseholdDetailsActivity.this, "మీ సచివాలయం ద్వారా అందుతున్న సేవలు సంబంధించి మీకు ఏమైనా సమస్య ఉందా /లేదా  స్టేటస్ ని ఎంచుకోండి ");
            }
            else if (bitmap == null) {
                utility.showErrorAlert(HouseholdDetailsActivity.this, " Capture Image చేయండి");
            }
        } else {
            saveData();
        }
    }

    /**
     * Location work starts only after the client connects.
     */
    @Override
    public void onConnected(Bundle bundle) {
        checkPermissions();
    }

    /**
     * Asks the client to connect again after a suspension; onConnected then reruns the permission
     * check.
     */
    @Override
    public void onConnectionSuspended(int i) {
        googleApiClient.connect();
    }

    /**
     * Only logs the error code; no location is requested, so saveData falls back to the GPSTracker
     * values.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        Log.e("Connection failed", "Connection failed ---> " + connectionResult.getErrorCode());

    }

    /**
     * Called for each fix from the 3000 ms update request. It keeps the coordinates as strings and
     * looks up their address through GPSTracker, so the most recent fix wins at save time.
     */
    @Override
    public void onLocationChanged(Location location) {
        mylocation = location;
        if (mylocation != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(mylocation.getLongitude());
            if (latitude != null && longitude != null) {
                getAddress = gps.getAddress(Double.valueOf(latitude), Double.valueOf(longitude));
            }
        }
    }

    /**
     * When fine location is missing it only sends a request, and the result for this code is not
     * handled. The permission dialog pauses the activity, so the next onResume reconnects and this
     * check runs again.
     */
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        } else {
            getMyLocation();
        }
    }

    /**
     * Needs a connected client and the fine-location permission; otherwise it does nothing. It
     * asks for high-accuracy updates every 3000 ms delivered to onLocationChanged, then checks
     * whether the device settings can meet that request.
     */
    private void getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                int permissionLocation = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                    mylocation = LocationServices.FusedLocationApi
                            .getLastLocation(googleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(3000);
                    locationRequest.setFastestInterval(3000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest);
                    // Makes the settings prompt appear without a "never" option when a resolution
                    // is needed.
                    builder.setAlwaysShow(true);
                    LocationServices.FusedLocationApi
                            .requestLocationUpdates(googleApiClient, locationRequest, this);
                    PendingResult<LocationSettingsResult> result =
                            LocationServices.SettingsApi
                                    .checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(@NonNull LocationSettingsResult result) {
                            final Status status = result.getStatus();
                            // SUCCESS refreshes the last known location, and RESOLUTION_REQUIRED
                            // shows the system dialog with code REQUEST_CHECK_SETTINGS_GPS. If
                            // that dialog cannot be sent, the exception is dropped and location
                            // stays as it is.
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    int permissionLocation = ContextCompat
                                            .checkSelfPermission(HouseholdDetailsActivity.this,
                                                    Manifest.permission.ACCESS_FINE_LOCATION);
                                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi
                                                .getLastLocation(googleApiClient);
                                    }
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        status.startResolutionForResult(HouseholdDetailsActivity.this,
                                                REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Reacts only to REQUEST_PERMISSION_READING_STATE: one toast if the first result is granted,
     * another if not. Results for the storage and location codes get no response here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("amir", "onRequestPermissionsResult: called");
        if (requestCode == REQUEST_PERMISSION_READING_STATE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * If the permission is already granted, it shows a toast. If the platform says a rationale
     * should be shown, it shows a dialog whose OK button requests the permission; otherwise it
     * requests the permission directly.
     */
    private void HandlePermission() {
        if (ContextCompat.checkSelfPermission
                (this, RequieredPermission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale
                (this,
                RequieredPermission)) {
                showExplanationaboutPermission("Permission Needed",
            "Rationale",
            RequieredPermission, REQUEST_PERMISSION_READING_STATE);
            } else {
                requestPermission(RequieredPermission, REQUEST_PERMISSION_READING_STATE);
            }
        } else {
            Toast.makeText(this, "Permission (already) Granted!",
            Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the passed title and message; pressing OK forwards the permission and request code to
     * requestPermission.
     */
    private void showExplanationaboutPermission(String title, String message, final String permission, final int permissionRequestCode) {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok,
        new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                requestPermission(permission, permissionRequestCode);
            }
        });
        builder.create().show();
    }

    /**
     * Wraps a single permission in an array for the request API; the result comes back through
     * onRequestPermissionsResult with the given code.
     */
    private void requestPermission(String permissionName, int permissionRequestCode) {
        ActivityCompat.requestPermissions(this,
        new String[]{permissionName}, permissionRequestCode );
    }

    /**
     * Inserts the bitmap into the shared image store with the title "Title" and returns its
     * content Uri. Returns null when the insert gives no path, which UploadFileToServer turns into
     * its "Image could not be stored" result.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        if (path == null) {
            return null;
        }
        return Uri.parse(path);
    }

    /**
     * Names the file by the current time in milliseconds under the app's files directory. If that
     * name already exists, it deletes it and writes under the external storage root instead, with
     * a name built from the bitmap's toString. Write errors are only logged, and the File is
     * returned anyway.
     */
    private File savebitmap(Bitmap bmp) {
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        OutputStream outStream = null;
        File f = getApplicationContext().getFilesDir();
        File file = new File(f + "/" + System.currentTimeMillis() + ".png");
        if (file.exists()) {
            file.delete();
            file = new File(extStorageDirectory, bmp + ".png");
            Log.e("file exist", file + ",Bitmap= " + bmp);
        }
        try {
            outStream = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 0 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 0, outStream);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("file -->", "" + file);
        return file;
    }

    /**
     * Compresses to PNG in memory and then writes those bytes to a new file in the external
     * storage root whose name ends in "testimage.jpg"; I/O errors propagate to the caller.
     */
    public static File savebitmap1(Bitmap bmp) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() + "testimage.jpg");
        f.createNewFile();
        FileOutputStream fo = new FileOutputStream(f);
        fo.write(bytes.toByteArray());
        fo.close();
        Log.e("file -->", "" + f);
        return f;
    }

    /**
     * Creates a uniquely named empty temp file in the public Downloads folder, with the timestamp
     * in its prefix, and records its absolute path in mCurrentPhotoPath.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp =
                new SimpleDateFormat("yyyy-MM-dd-HHmmss").format(new Date());
        String imageFileName = "passbookImage_" + timeStamp + "_";
        File storageDir;
        File image;
        storageDir =
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS);
        image = File.createTempFile(
                imageFileName, ".jpg", storageDir
        );
        mCurrentPhotoPath = image.getAbsolutePath();
        Log.e("Getpath", "Cool" + mCurrentPhotoPath);
        return image;
    }

    /**
     * Resolves a content Uri to a file path through the DATA column. It returns null if the query
     * gives no cursor, and it reads the first row without checking that one exists.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        int column_index =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out; that button opens the
     * household list for the same clusterid and finishes this activity.
     */
    private void sucessAlert(String msg) {
        LayoutInflater factory = LayoutInflater.from(HouseholdDetailsActivity.this);
        View alertview = factory.inflate(R.layout.sucess_dialog, null);
        final AlertDialog mBuilder;
        mBuilder = new AlertDialog.Builder(HouseholdDetailsActivity.this, R.style.MyAlertDialogStyle).create();
        mBuilder.setView(alertview);
        Textview text_dialog = (Textview) alertview.findViewById(R.id.text_dialog);
        Textview btn_dialog = (Textview) alertview.findViewById(R.id.btn_dialog);
        text_dialog.setText(msg);
        mBuilder.setCancelable(false);
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBuilder.dismiss();
                Intent intent1 = new Intent(HouseholdDetailsActivity.this, HouseholdlistActivity.class);
                intent1.putExtra("clusterid", getIntent().getExtras().getString("clusterid"));
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
        mBuilder.show();
    }

    /**
     * Posts only the Key, with a 180000 ms (three-minute) timeout. A "true" status string,
     * compared ignoring case, replaces the scheme list with each "Scheme" entry of the Data array;
     * otherwise the server's Msg is shown. Without a network connection it only hides the progress
     * dialog.
     */
    public void getGovtSchemesdata() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            url = ConfigUrl.GetschemesList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        utility.ShowProgressDialog(HouseholdDetailsActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(HouseholdDetailsActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response", "response===> " + response);
                            utility.HideProgressDialog();
                            try {
                                JSONObject Jobj = new JSONObject(response.toString());
                                String Status = Jobj.getString("status");
                                if (Status.equalsIgnoreCase("true")) {
                                    governmentschemearray.clear();
                                    schemeslist.clear();
                                    Log.e("aa", "aa--> " + Status);
                                    String Data = Jobj.getString("Data");
                                    // Data is read as a string and parsed again as an array, so
                                    // the server may send it either as a JSON array or as a string
                                    // holding one.
                                    JSONArray Array = new JSONArray(Data.toString());
                                    for (int i = 0; i < Array.length(); i++) {
                                        JSONObject object = Array.getJSONObject(i);
                                        String SchemeNames = object.getString("Scheme");
                                        GovernmentSchemeModal md = new GovernmentSchemeModal();
                                        md.setSchemeName(SchemeNames);
                                        governmentschemearray.add(md);
                                        schemeslist.add(SchemeNames);
                                    }
                                } else {
                                    String Msg = Jobj.getString("Msg");
                                    utility.showErrorAlert(HouseholdDetailsActivity.this, Msg);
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
                    utility.showErrorAlert(HouseholdDetailsActivity.this, "Server Error .. Please try again after some time");

                }
            });
            RequestQueue requestQueue = getRequestQueue();
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(180000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Every opening clears the previous picks, so the dialog starts with nothing ticked and the
     * selection must be made again in full. Ticking appends a name and id and unticking removes
     * the first match of each, so both lists keep the tick order.
     */
    private void govtSchemesnotificationdialog(final ArrayList<GovernmentSchemeModal> districtDataArrayList) {
        schemeslist.clear();
        GovtSchemesSelectionID.clear();
        detty1.clear();
        detty.clear();
        detty2.clear();
        list1.clear();
        final int[] checkedCount = {0};
        for (int i = 0; i < districtDataArrayList.size(); i++) {
            dar = String.valueOf(districtDataArrayList.get(i).getSchemeName());
            dar1 = String.valueOf(districtDataArrayList.get(i).getId());
            // detty2 skips index 0, so for three schemes it holds the ids at positions 1 and 2
            // only.
            if (i != 0) {
                dar2 = String.valueOf(districtDataArrayList.get(i).getId());
                detty2.add(dar2);
            }
            detty.add(dar);
            detty1.add(dar1);
        }
        Log.e("myList1", "myList1--->" + list1.toString());
        String[] mylistItems = detty.toArray(new String[detty.size()]);
        boolean[] ischecked = new boolean[mylistItems.length];
        final AlertDialog.Builder mBuilder =
                new AlertDialog.Builder(HouseholdDetailsActivity.this);
        mBuilder.setTitle(Html.fromHtml("<font color='#4646F0'> Select </font>"));
        // Pre-ticks each scheme whose name equals an entry of list1, ignoring case, and records
        // its id and name as already selected.
        for (int count = 0; count < detty.size(); count++) {
            for (int j = 0; j < list1.size(); j++) {
                if (list1.get(j).equalsIgnoreCase(detty.get(count))) {
                    checkedCount[0]++;
                    ischecked[count] = true;
                    GovtSchemesSelectionID.add(districtDataArrayList.get(count).getId());
                    schemeslist.add(districtDataArrayList.get(count).getSchemeName());
                }
            }
        }
        mBuilder.setMultiChoiceItems(mylistItems, ischecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                if (isChecked) {
                    districtDataArrayList.get(which).setSelected(ischecked[which]);
                    schemeslist.add(districtDataArrayList.get(which).getSchemeName());
                    GovtSchemesSelectionID.add(districtDataArrayList.get(which).getId());
                    String s = String.valueOf(GovtSchemesSelectionID);
                    // The list's toString minus its brackets gives the ids separated by ", ", for
                    // example [3, 7] becomes "3, 7".
                    String Govtscheme = s.replaceAll("\\[", "").replaceAll("\\]", "");
                    String isCheckeddisrtictid = Govtscheme;
                    passingcomId = isCheckeddisrtictid;
                    Log.e("companyname", "companyname==>" + schemeslist);
                    Log.e("isCheckeddisrtictid", "isCheckeddisrtictid==>" + isCheckeddisrtictid);
                    count++;
                } else {
                    count--;
                    GovtSchemesSelectionID.remove(districtDataArrayList.get(which).getId());
                    schemeslist.remove(districtDataArrayList.get(which).getSchemeName());
                    String s = String.valueOf(GovtSchemesSelectionID);
                    String Govtscheme = s.replaceAll("\\[", "").replaceAll("\\]", "");
                    String isnotCheckeddisrtictid = Govtscheme;
                    Log.e("companyname", "companyname==>" + schemeslist);
                    Log.e("minorcomodityselection", "minorcomodityselectionID==>" + isnotCheckeddisrtictid);
                }
            }
        });
        // The dialog cannot be cancelled and has no negative button, so OK is the only way to
        // close it.
        mBuilder.setCancelable(false);
        mBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e("test", "testing--->" + GovtSchemesSelectionID.size());
                Log.e("if", "mBuilderif-->");
                // Builds the comma-terminated id string, so ids 3 and 7 give "3,7,". The name
                // string built next is not used afterwards; the field shows comname instead.
                String ids = "";
                for (int i = 0; i < GovtSchemesSelectionID.size(); i++) {
                    ids = ids + GovtSchemesSelectionID.get(i) + ",";
                }
                String name = "";
                for (int i = 0; i < schemeslist.size(); i++) {
                    name = name + schemeslist.get(i) + ",";
                }
                GovtSchemeId = ids;
                String s1 = String.valueOf(schemeslist);
                // For the picks [A, B] this gives "A, B". That text is what validations checks for
                // emptiness and what saveData sends as Govt_Schemes; if nothing is ticked, the
                // field becomes empty.
                comname = s1.replaceAll("\\[", "").replaceAll("\\]", "");
                String s = passingcomId;
                comp0 = s;
                Log.e("comp0", "comp0--->" + comp0);
                govtschemesspinneredittxt.setText(comname);
                Log.e("agriid", "agriid--->" + GovtSchemeId);
                Log.e("comname", "comname--->" + comname);
            }
        });
        mBuilder.show();
    }

    /**
     * Builds the survey JSON and posts it with a 1800000 ms (thirty-minute) timeout. A true
     * boolean status stores Msg and ImageId and starts the image upload; a false status shows the
     * server's Msg.
     */
    public void saveData() {
        utility.ShowProgressDialog(HouseholdDetailsActivity.this);
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            // The GPSTracker values are the default; a fused-location string replaces each one
            // when present, and the address is looked up from the chosen pair only when
            // onLocationChanged has not stored one.
            String Lat = String.valueOf(gps.getLatitude());
            String Long = String.valueOf(gps.getLongitude());
            if (latitude != null) {
                Lat = latitude;
            }
            if (longitude != null) {
                Long = longitude;
            }
            String Address = getAddress;
            if (getAddress == null) {
                Address = gps.getAddress(Double.valueOf(Lat), Double.valueOf(Long));
            }
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("HHID", householdnumbertxt.getText().toString());
            jsonObject.put("Member_name", householdnametxt.getText().toString());
            jsonObject.put("Gender", gender);
            jsonObject.put("secid", sec_code);
            // The same volunteer id is encrypted for both gsws_uida and Entry_User. Because the
            // key and IV are fixed, both fields get the same ciphertext.
            jsonObject.put("gsws_uida", (encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1)));
            jsonObject.put("GSWS_Place",  Villagesecstatus);
            jsonObject.put("GSWS_Volunteer", VillagesecVolunteerknownStatus);
            jsonObject.put("GSWS_Volunteer_VisitDays", VolunteerVisitingStatus);
            jsonObject.put("Govt_Schemes", govtschemesspinneredittxt.getText().toString());
            jsonObject.put("GSWS_Services", VillagesecServicesstatus);
            jsonObject.put("GSWS_Services_Problem", VillagesecIssuesstatus);
            jsonObject.put("Entry_User", (encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1)));
            jsonObject.put("Latitude", Lat);
            jsonObject.put("Longitude", Long);
            jsonObject.put("MapAddress", (Address));
            url = ConfigUrl.UpdateCitizenoutreachSurveyData;
        } catch (Exception e) {
            Log.e("Exception", "Exception-->" + e.toString());
            e.printStackTrace();
            utility.HideProgressDialog();
            utility.showErrorAlert(HouseholdDetailsActivity.this, "Unable to prepare data. Please try again");
            return;
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(HouseholdDetailsActivity.this)) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response", "response===> " + response);
                            try {
                                utility.HideProgressDialog();
                                JSONObject Jobj = new JSONObject(response.toString());
                                Boolean sussessstatus = Jobj.getBoolean("status");
                                if (sussessstatus) {
                                    Log.e("aa", "aa--> " + sussessstatus);
                                    Msg = Jobj.getString("Msg");
                                    ImageId = Jobj.getString("ImageId");
                                    Log.e("Msg", "Msg--> " + Msg);
                                    // The image is uploaded only after the survey row is saved,
                                    // because the upload is tagged with the ImageId from this
                                    // response.
                                    new UploadFileToServer().execute();
                                } else {
                                    String Msg = Jobj.getString("Msg");
                                    utility.showErrorAlert(HouseholdDetailsActivity.this, Msg);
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
                    utility.showErrorAlert(HouseholdDetailsActivity.this, "Server Error .. Please try again after some time");
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(1800000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue.toString());
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }

    //uploadimage
    public class UploadFileToServer extends AsyncTask<String, Integer, String> {
        /**
         * Hides the dialog left from saveData, if it is still showing, before opening its own, so
         * only one progress dialog is visible.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (utility.isShowing()) {
                utility.HideProgressDialog();
            }
            utility.ShowProgressDialog(HouseholdDetailsActivity.this);
        }

        /**
         * Runs the blocking HTTP upload off the main thread and passes its text result to
         * onPostExecute.
         */
        @Override
        protected String doInBackground(String... params) {
            return uploadFile();
        }

        /**
         * Stores the bitmap through getImageUri and resolves it to a file path. It posts that file
         * as "Image", together with Key and HHID set to ImageId. Returns the body on HTTP 200, a
         * status-code message for other codes, and the exception text on I/O failures.
         */
        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString;
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(ConfigUrl.Image_upload);
            Log.e("ImageUpload", "ImageUpload--->" + ConfigUrl.Image_upload);
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {

                            }
                        });
                Uri imageUri = getImageUri(HouseholdDetailsActivity.this, bitmap);
                if (imageUri == null) {
                    return "Image could not be stored";
                }
                File sourceFile = new File(getPath(imageUri));
                // Adding file data to http body
                entity.addPart("Image", new FileBody(sourceFile));
                entity.addPart("Key", new StringBody(ConfigUrl.Key));
                entity.addPart("HHID", new StringBody(ImageId));
                Log.e("entity", "entity--->" + entity);
                httppost.setEntity(entity);
                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();
                Log.e("statusCode", "statusCode--->" + statusCode);
                if (statusCode == 200) {
                    // Server response
                    utility.HideProgressDialog();
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: " + statusCode;
                    Log.e("statusCodeError", "statusCodeError--->" + responseString);
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }
            return responseString;
        }

        /**
         * Only a JSON body whose status is true shows the Msg saved from saveData. Error strings
         * from uploadFile are not JSON, so they fall into the catch and show "Image Not Saved".
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            utility.HideProgressDialog();
            Log.e("response", "response---->" + result);
            try {
                JSONObject response = new JSONObject(result.toString());
                Boolean status = response.getBoolean("status");
                if (status) {
                    sucessAlert(Msg);
                } else {
                    sucessAlert("Image Not Saved");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                sucessAlert("Image Not Saved");
            }
        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
        }
    }

    /**
     * Always returns 16 bytes: the encoded key is copied up to 16 bytes and any remaining bytes
     * stay zero. A 10-byte key fills bytes 0 to 9 and leaves 10 to 15 as zero; a 20-byte key keeps
     * only its first 16.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }
    /**
     * Encodes the text with the configured charset and uses the 16 derived key bytes as both the
     * key and the IV. The result is Base64 with the DEFAULT flag, which adds line breaks,
     * including a trailing newline.
     */
    public String encrypt(final String plainText, final String key)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        final byte[] plainTextbytes= plainText.getBytes(ConfigUrl.characterEncoding);
        final byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes,keyBytes, keyBytes), Base64.DEFAULT);
    }
    /**
     * The transformation and algorithm names come from ConfigUrl. The IV must match the block size
     * the transformation expects, which the 16 bytes from getKeyBytes provide for AES.
     */
    public byte[] encrypt(final byte[] plainTextBytes, final byte[] key, final byte[] initialVector)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainTextBytes);
    }
}
