/*
 * Shows the e-KYC home for Gruha Runa Maaphi Patramu, reached from GRMPHomeActivity, with an
 * authentication tile and a search tile. onCreate reads the stored version numbers and shows the
 * installed version name. Only after that does it read the volunteer's details, because the
 * VerifyUser role decides whether the search tile is visible. Each tile opens its screen with
 * "activity" and "search" extras and finishes this one. Back returns to GRMPHomeActivity, so the
 * two screens replace each other rather than stacking.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.GruhaRunaMaaphiPatramu.Ekyc_Aug_23;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.GruhaRunaMaaphiPatramu.GRMPHomeActivity;

import java.util.HashMap;

public class GRMPHomeEkyc_Activity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    Textview subtitle,versiontxt;
    int VerCode = 2, workstatus, workstatus2, VerName;
    SharedPreferenceManager pref;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    GPSTracker gps;
    public int versionCode;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    String appURI;
    public int Latest_VersionCode, Latest_VersionName;
    LinearLayout logoutimage, beneficiarysearchlayout, beneficiaryauthentcationlayout;
    Utility utility;
    HashMap<String, String> map;
    /**
     * Filled from the volunteer map in onCreate; VerifyUser is the value that controls the search
     * tile, and all stay null if the map is null.
     */
    String Msg, token,EntryUser,dis_id,mnd_id,sec_code,VerifyUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grmp_home_ekyc_2324);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(GRMPHomeEkyc_Activity.this);
        subtitle.setText("Home Ekyc [ Gruha Runa Maaphi Patramu] ");
        utility = new Utility();
        // An empty VmPolicy builder turns on no checks, and setting it replaces any VM policy the
        // process already had.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        PackageInfo pInfo = null;
        String version = null;
        // If the package lookup fails, version stays null, the toolbar shows "Ver - null" and
        // versionCode keeps 0.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        // The volunteer details are read from a new SharedPreferenceManager on this activity. That
        // read must come before the visibility check below, which depends on VerifyUser.
        pref = new SharedPreferenceManager(GRMPHomeEkyc_Activity.this);
        map = pref.getvolunteerdetails();
        // Skipping this block on a null map leaves VerifyUser null, which the check below treats
        // as a non-volunteer.
        if (map!= null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        // Volunteers cannot use the search option
        if ("Volunteer".equals(VerifyUser)){
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        }else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        // Clicks on views other than the two tiles fall through with no action.
        switch (v.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                intent = new Intent(GRMPHomeEkyc_Activity.this, GRMPEkyc_ListActivity.class);
                intent.putExtra("activity", "Gruha Runa Maaphi Patramu");
                // "search" is "activity" on this path and "List" on the search path, which lets
                // the shared extras tell the two entries apart.
                intent.putExtra("search", "activity");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.beneficiarysearchlayout:
                intent = new Intent(GRMPHomeEkyc_Activity.this, GRMPEkyc_SeaWithWeaAuthenticationActivity.class);
                // Unlike the value the authentication tile sends, this "activity" string ends in a
                // space, so an exact comparison between the two would fail.
                intent.putExtra("activity", "Gruha Runa Maaphi Patramu ");
                intent.putExtra("search", "List");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back leads to the parent home that opened this screen; because that home finished itself
        // when opening this one, it has to be started again here.
        Intent intent = new Intent(GRMPHomeEkyc_Activity.this, GRMPHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
