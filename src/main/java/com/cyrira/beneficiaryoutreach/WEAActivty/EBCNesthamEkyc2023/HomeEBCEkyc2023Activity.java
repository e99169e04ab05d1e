/*
 * Shows the EBC Nestham 2023 eKYC menu with two entries: beneficiary authentication, which opens
 * EBCEkyc2023ListActivity, and beneficiary search, which opens
 * EBCSeaWithWeaAuthenticationActivity. onCreate sets up the toolbar and version label, then reads
 * district, mandal, secretariat, entry user and role from the volunteer details in
 * SharedPreferenceManager. The role stored under "VerifyUser" decides whether the search entry is
 * visible. Each tap starts its target with title and "search" extras, then finishes this menu.
 * Back always returns to HomeEBC2023Activity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.EKYC.EBCEkyc2023ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.EKYC.EBCSeaWithWeaAuthenticationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.EKYC.HomeEBC2023Activity;

import java.util.HashMap;

public class HomeEBCEkyc2023Activity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle;
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    LinearLayout beneficiarysearchlayout;
    LinearLayout beneficiaryauthentcationlayout;
    LinearLayout logoutimage;
    SharedPreferenceManager pref;
    int workstatus,workstatus2;
    String appURI;
    public int versionCode;
    /**
     * VerCode's initial value of 2 is replaced in onCreate by the version code stored in
     * preferences.
     */
    int VerName,VerCode=2;
    public int Latest_VersionName,Latest_VersionCode;
    Textview versiontxt;
    String token;
    GPSTracker gps;
    HashMap<String, String> map;
    String latitude = "0.0", longitude = "0.0",getAddress = "NA";
    Utility utility;
    /**
     * These values are filled from the volunteer details map in onCreate and stay null if that map
     * is null or lacks a key.
     */
    String dis_id,mnd_id,EntryUser,sec_code,VerifyUser,Msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ebcekyc_2023);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home Ekyc [ EBC Nestham - 2023 ] ");
        utility = new Utility();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A default VmPolicy.Builder has no detections enabled, so this turns off VM-level
        // StrictMode checks for the whole process.
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String version = null;
        try {
            // The label shows the installed package's versionName; on NameNotFoundException
            // version stays null and the label reads "Ver - null".
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // Without this guard a missing details map would throw; instead every role field stays
        // null.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            // VerifyUser is logged alongside the codes because it decides which menu entries are
            // shown below.
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }

        // Listeners are attached to both layouts before visibility is decided, and an INVISIBLE
        // view does not receive taps.
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

        // Volunteers don't get the beneficiary search option
        if("Volunteer".equals(VerifyUser)){
            // INVISIBLE rather than GONE keeps the hidden entry's space in the layout, so the
            // authentication entry does not shift position.
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        }
        else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                Intent intent = new Intent(this, EBCEkyc2023ListActivity.class);
                intent.putExtra("activity", "EBC Nestham - 2023");
                // The two targets receive different "search" values, "activity" here and "List"
                // below, under the same key, alongside an identical title.
                intent.putExtra("search", "activity");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing after startActivity removes this menu from the back stack, so
                // returning here depends on the target's own navigation.
                finish();
                break;

            case R.id.beneficiarysearchlayout:
                Intent intent1 = new Intent(this, EBCSeaWithWeaAuthenticationActivity.class);
                intent1.putExtra("activity", "EBC Nestham - 2023");
                intent1.putExtra("search", "List");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }
            @Override
            public void onBackPressed() {
                // Back is routed explicitly to HomeEBC2023Activity, because this menu finishes
                // itself and the screen that opened it may be gone.
                Intent intent = new Intent(this, HomeEBC2023Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
                // super.onBackPressed is called only after finish() and the new screen's start, so
                // it cannot resurface anything else.
                super.onBackPressed();
            }

}
