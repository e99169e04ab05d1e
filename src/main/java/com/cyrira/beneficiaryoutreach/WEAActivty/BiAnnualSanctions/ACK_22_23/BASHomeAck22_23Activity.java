/*
 * Home screen for the December 2022 bi-annual sanctions acknowledgement, with two tiles. One tile
 * opens the Aadhaar search screen and the other opens BASAck_232_23_ListActivity. onCreate reads
 * volunteer details and stored version values through SharedPreferenceManager, shows the installed
 * version name in the toolbar, and wires both tiles to onClick. Each tile passes an "activity"
 * label and a "search" marker as extras, then finishes this screen. Back navigation goes to
 * HomeBASAllAckActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_22_23;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.HomeBASAllAckActivity;

import java.util.HashMap;

public class BASHomeAck22_23Activity extends AppCompatActivity implements View.OnClickListener {
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    public int versionCode;
    int VerName;
    /**
     * Starts at 2 but is overwritten in onCreate by the value stored in preferences.
     */
    int VerCode = 2;
    Utility utility;
    String VerifyUser;
    /**
     * Location fields start as "0.0" and "NA" and are not assigned anywhere else in this class.
     */
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";
    GPSTracker gps;
    LinearLayout beneficiarysearchlayout,beneficiaryauthentcationlayout;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    String dis_id, mnd_id, sec_code, EntryUser;
    public int Latest_VersionCode;
    LinearLayout logoutimage;
    public int Latest_VersionName;
    String appURI;
    String Msg, token;
    Textview subtitle;
    Toolbar toolbar;
    int workstatus, workstatus2;
    Textview versiontxt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_biannual_dec22_ack);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // Without stored volunteer details, these fields stay null.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }
        subtitle.setText("Home  Acknowledgement [ BiAnnual sanctions (December - 2022 ) ] ");
        utility = new Utility();
        // A builder with no detections enabled produces a policy that detects nothing, and it
        // replaces the process-wide VM policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            // If the package lookup fails, versionCode stays 0 and the toolbar shows "Ver - null".
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Both branches call finish after starting the next screen, so this home screen is not
        // kept on the back stack.
        switch (v.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(this, BASAck_232_23_ListActivity.class);
                // The "search" extra is "activity" for the list tile and "Ack" for the search
                // tile, which tells the two entry points apart.
                intent1.putExtra("activity", "BiAnnual sanctions (December - 2022 ) ");
                intent1.putExtra("search","activity");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(this, BASACK_22_23_SearchAadharActivity.class);
                // The search screen reads this "activity" extra and forwards it unchanged to the
                // details screen, so the label must be present.
                intent.putExtra("activity","BiAnnual sanctions (December - 2022 ) ");
                intent.putExtra("search","Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to HomeBASAllAckActivity and finishes this screen, whatever screen
        // opened it.
        Intent intent = new Intent(this, HomeBASAllAckActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
