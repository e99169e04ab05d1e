/*
 * Shows the acknowledgement menu with two options. onCreate inflates the layout and reads the
 * stored volunteer details and version values from SharedPreferenceManager. It also puts the
 * installed app version in the toolbar and makes this activity the click listener for both option
 * layouts. onClick opens either the Aadhaar search screen or the list screen, passing the
 * "activity" and "search" extras, and then finishes this screen. Pressing back always launches
 * HomeEBCAllAckActivity. The search option is hidden only when the stored VerifyUser is exactly
 * "Volunteer".
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK_Sep_2023;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.GPSTracker;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.HomeEBCAllAckActivity;

import java.util.HashMap;

/**
 * This activity is the listener for both option layouts, so onClick has to switch on the id of
 * each view it is attached to.
 */
public class EBCHomeAck23_24Activity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    Toolbar toolbar;
    String token, appURI;
    public int versionCode, Latest_VersionCode, Latest_VersionName;
    SharedPreferenceManager pref;
    GPSTracker gps;
    String Msg;
    /**
     * The default of 2 is never used here, because onCreate overwrites it from the stored
     * preference before logging it.
     */
    int VerCode = 2;
    int VerName;
    String latitude = "0.0";
    String longitude = "0.0";
    LinearLayout logoutimage;
    String getAddress = "NA";
    Textview subtitle, versiontxt;
    Utility utility;
    /**
     * These are filled from the stored volunteer details in onCreate; each one stays null when the
     * map is null or has no such key.
     */
    String dis_id,mnd_id,EntryUser,VerifyUser,sec_code;
    HashMap<String, String> map ;
    private static final int PERMISSIONS_STORAGE = 1;
    int workstatus2,workstatus;
    private static final int PERMISSION_REQUEST_CODE = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ebc_ack);
        toolbar = findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);

        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);

        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(EBCHomeAck23_24Activity.this);
        // A null map skips the whole block and leaves VerifyUser null, which keeps the search
        // option visible further down.
        map = pref.getvolunteerdetails();
        if(map!=null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }
        subtitle.setText("Home  Acknowledgement [ EBC Nestham 23-24 ] ");
        utility = new Utility();
        // Setting an empty VmPolicy affects the whole process, not just this screen: it replaces
        // any VM checks installed earlier.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        workstatus2=pref.getWorkstatus();
        VerName =pref.getVersionname();
        VerCode =pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String version = null;
        try {
            // Looks up this app's own package; if the lookup throws, version stays null and the
            // toolbar shows "Ver - null".
            PackageInfo pInfo =getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        // Calling equals on the literal means a null VerifyUser just compares false instead of
        // throwing.
        if("Volunteer".equals(VerifyUser)) {
            // INVISIBLE, unlike GONE, keeps the option's space in the layout, so the other option
            // does not move.
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        }
        else
        {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                // Both targets get the same scheme label in "activity"; only "search" differs,
                // "Ack" here and "activity" for the list screen.
                intent = new Intent(EBCHomeAck23_24Activity.this, EBCACK_23_24_SearchAadharActivity.class);
                intent.putExtra("activity", "EBC Nestham 23-24");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing right after the launch removes this menu from the back stack, so
                // getting back here takes a fresh launch.
                finish();

                break;

            case R.id.beneficiaryauthentcationlayout:
                intent = new Intent(EBCHomeAck23_24Activity.this, EBCAck_23_24_ListActivity.class);
                intent.putExtra("activity", "EBC Nestham 23-24");
                intent.putExtra("search", "activity");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;

        }
    }

    @Override
    public void onBackPressed() {


        // Back navigation is explicit: it launches the acknowledgement hub as a new activity
        // instead of relying on whatever sits below in the stack.
        Intent intent = new Intent(EBCHomeAck23_24Activity.this, HomeEBCAllAckActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();


        // finish() has already run by now, so the default back handling acts on an activity that
        // is already closing.
        super.onBackPressed();

    }
}
