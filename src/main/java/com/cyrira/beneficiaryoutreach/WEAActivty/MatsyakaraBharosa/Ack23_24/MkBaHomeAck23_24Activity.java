/*
 * Serves as the home menu for Matsyakara Bharosa 23-24 acknowledgements, with two tiles leading
 * either to the beneficiary list or to the Aadhaar search. onCreate loads the volunteer details,
 * work status and stored version values from SharedPreferenceManager and shows the installed
 * version in the toolbar. Each tile passes the same "activity" label and its own "search" marker,
 * then finishes this screen. Back returns to HomeMKBActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ack23_24;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.HomeMKBActivity;

import java.util.HashMap;

public class MkBaHomeAck23_24Activity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout logoutimage, beneficiarysearchlayout, beneficiaryauthentcationlayout;
    Utility utility;

    SharedPreferenceManager pref;
    HashMap<String, String> map;
    String dis_id, mnd_id, EntryUser;


    GPSTracker gps;

    public int versionCode, Latest_VersionCode, Latest_VersionName;
    int VerName;

    Textview subtitle, versiontxt;
    Toolbar toolbar;
    String token;
    int workstatus2, workstatus;

    private static final int PERMISSION_REQUEST_CODE = 200;
    String VerifyUser, sec_code;

    /**
     * The default of 2 is replaced in onCreate by the stored version code from preferences.
     */
    int VerCode = 2;
    String Msg, appURI;
    String latitude = "0.0", longitude = "0.0";
    private static final int PERMISSIONS_STORAGE = 1;
    String getAddress = "NA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_j_v_d_students_ack);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout=(LinearLayout)findViewById(R.id.beneficiaryauthentcationlayout);

        pref = new SharedPreferenceManager(MkBaHomeAck23_24Activity.this);
        map = pref.getvolunteerdetails();
        // When no volunteer details are stored, the map is null and these fields stay null.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");

            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }
        subtitle.setText("Home  Acknowledgement [ Matsyakara Bharosa 23-24 ] ");
        utility = new Utility();

        // The VmPolicy is built with no detections enabled. Setting it replaces any VM policy set
        // earlier in the process with one that checks nothing.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());


        // These fields are read from preferences into this activity's fields; the shown code only
        // logs VerCode.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        Log.e("versionnamehome", "versionnamehome-->" + VerCode);


        // If the package lookup fails, version stays null and the toolbar shows "Ver - null", and
        // versionCode keeps its default of 0.
        String version = null;
        try {

            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        versiontxt.setText("Ver - " + version);

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The list tile sends "search" as "activity", while the search tile below sends "Ack".
            // Both send the same "activity" label, which the search screen later forwards to the
            // details screen.
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(MkBaHomeAck23_24Activity.this, MkBaAck_23_24_ListActivity.class);
                intent1.putExtra("activity", "Matsyakara Bharosa - 23-24 ");
                intent1.putExtra("search", "activity");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Home finishes itself, so the opened screen must start home again on back; the
                // search screen's onBackPressed does exactly this.
                finish();
                break;
            case R.id.beneficiarysearchlayout:


                Intent intent = new Intent(MkBaHomeAck23_24Activity.this, MkBaACK_23_24_SearchAadharActivity.class);
                intent.putExtra("activity", "Matsyakara Bharosa - 23-24 ");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes up to the Matsyakara Bharosa home, whatever screen opened this one.
        Intent intent = new Intent(MkBaHomeAck23_24Activity.this, HomeMKBActivity.class);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
        return;
    }


}
