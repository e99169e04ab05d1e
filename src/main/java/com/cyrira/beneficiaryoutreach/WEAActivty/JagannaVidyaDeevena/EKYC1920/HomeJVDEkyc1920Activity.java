/*
 * Shows the home menu for the 2019-2020 Jagananna Vidya Deevena e-KYC flow, with two tiles that
 * each open a further screen. onCreate builds the toolbar, reads stored work status, version
 * values and volunteer details from SharedPreferenceManager, and hides the search tile when the
 * stored VerifyUser is "Volunteer". onClick forwards to the chosen screen with a title and a mode
 * extra, then finishes this screen. onBackPressed goes to the all-quarters e-KYC home rather than
 * to the previous screen.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC1920;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.HomeJVDAllQuartersEkyc2022Activity;

import java.util.HashMap;

public class HomeJVDEkyc1920Activity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    SharedPreferenceManager pref;
    /**
     * dis_id, mnd_id, EntryUser, sec_code and VerifyUser are set only from the volunteer details
     * map in onCreate, and stay null when that map is null or lacks the key.
     */
    String appURI, dis_id, mnd_id, token, EntryUser, sec_code, VerifyUser;
    int VerName, workstatus2;
    public int Latest_VersionCode;
    public int Latest_VersionName;
    public int versionCode;
    Textview versiontxt;
    LinearLayout logoutimage;
    private static final int PERMISSIONS_STORAGE = 1;
    String Msg;
    HashMap<String, String> map;
    /**
     * VerCode starts at 2, but onCreate overwrites it with the stored version code before logging
     * it.
     */
    int workstatus, VerCode = 2;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    GPSTracker gps;
    Toolbar toolbar;
    Textview subtitle;
    Utility utility;
    private static final int PERMISSION_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_j_v_d_students_jan_feb2022);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(HomeJVDEkyc1920Activity.this);
        subtitle.setText("Home Ekyc [ Jagananna Vidya Deevena - 2019 - 2020 ] ");
        utility = new Utility();
        // Installs a VM policy built with no detections enabled, replacing the process's current
        // VM policy, so no VM-level StrictMode checks apply once this screen opens.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String version = null;
        try {
            // The installed package's own versionName feeds the toolbar label; if the lookup
            // throws, version stays null and the label reads "Ver - null".
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        //-----------here Version name set on user interphase------------------//
        versiontxt.setText("Ver - " + version);
        pref = new SharedPreferenceManager(HomeJVDEkyc1920Activity.this);
        map = pref.getvolunteerdetails();
        // With no stored volunteer details, every user field stays null, and the search tile then
        // ends up visible.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        // Putting the constant first tolerates a null VerifyUser: only the exact text "Volunteer"
        // hides the search tile, while null, "volunteer" or any other role shows it. INVISIBLE
        // keeps the tile's space, so the authentication tile does not shift up.
        if ("Volunteer".equals(VerifyUser)) {
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        } else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent showintent;
        // Each tile starts its target with the same title under "activity" and a mode under
        // "search" ("List" for search, "activity" for authentication), slides in from the right,
        // and finishes this screen so Back from the target cannot land here.
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                showintent = new Intent(HomeJVDEkyc1920Activity.this, JVD1920SeaWithWeaAuthenticationActivity.class);
                showintent.putExtra("activity", "Jagananna Vidya Deevena - 2019 - 2020 ");
                showintent.putExtra("search", "List");
                startActivity(showintent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                showintent = new Intent(HomeJVDEkyc1920Activity.this, JVDEkyc1920ListActivity.class);
                showintent.putExtra("activity", "Jagananna Vidya Deevena - 2019 - 2020 ");
                showintent.putExtra("search", "activity");
                startActivity(showintent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the all-quarters e-KYC home, whatever screen started this one; the
        // left-in, right-out slide reverses the forward animation used in onClick.
        Intent intent = new Intent(HomeJVDEkyc1920Activity.this, HomeJVDAllQuartersEkyc2022Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
