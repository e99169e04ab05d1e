/*
 * Shows the home screen for one e-KYC flow, with two tiles that each open another screen and close
 * this one. onCreate fills the toolbar subtitle and version label first. It then reads the
 * volunteer details map through a new preference manager and hides the search tile when VerifyUser
 * is exactly "Volunteer". onClick sends the tapped tile to the e-KYC list screen or the
 * authentication search screen with "activity" and "search" extras. Back navigation opens the
 * scheme home screen explicitly.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.Ekyc_Aug_23;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.YKNHomeActivity;

import java.util.HashMap;

/**
 * Acts as its own click listener; both tiles register this instance, so onClick tells them apart
 * by view id.
 */
public class YKNHomeEkyc23_24_Activity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    LinearLayout logoutimage;
    GPSTracker gps;
    String latitude="0.0";
    String longitude="0.0";
    String getAddress = "NA";
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    SharedPreferenceManager pref;
    private static final int PERMISSIONS_STORAGE = 1;
    HashMap<String, String> map;
    String dis_id, token, mnd_id, EntryUser, sec_code,VerifyUser;
    int workstatus, workstatus2, VerName;
    private static final int PERMISSION_REQUEST_CODE = 200;
    String Msg,appURI;
    public int Latest_VersionCode, Latest_VersionName;
    public int versionCode;
    /**
     * Starts at 2, but onCreate overwrites it with the stored version code before logging it.
     */
    int VerCode = 2;
    Utility utility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_ykn_home_ekyc_2324);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(YKNHomeEkyc23_24_Activity.this);

        // The subtitle carries no year range, unlike the "activity" extras, which carry a label
        // with a trailing space.
        subtitle.setText("Home Ekyc" +  " [ " + "YSR Kapu Nestham] ");
        utility = new Utility();

        // An empty builder gives a VM policy with no checks enabled, and setVmPolicy replaces
        // whatever process-wide VM policy was set before.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());

        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        // Stays null if the package lookup throws, and string concatenation then makes the label
        // read "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = YKNHomeEkyc23_24_Activity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        // Replaces the preference manager created earlier; the volunteer details below are read
        // through this new instance.
        pref = new SharedPreferenceManager(this);

        // A null map leaves the district, mandal, user and secretariat codes and VerifyUser null,
        // so the search tile stays visible.
        HashMap<String, String> map = pref.getvolunteerdetails();
        this.map = map;
        if (this.map != null) {
            this.dis_id = map.get("DISTRICT_CODE");
            this.mnd_id = this.map.get("mandal_code");
            this.EntryUser = this.map.get("VOLUNTEER_UIA");
            this.sec_code = this.map.get("SECRETARIAT_CODE");
            VerifyUser = this.map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->"+VerifyUser);
        }

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

        // Volunteers don't get the search entry
        if ("Volunteer".equals(VerifyUser)) {
            // INVISIBLE rather than GONE keeps the tile's space in the layout; calling equals on
            // the literal sends a null VerifyUser to the visible branch.
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        } else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onClick(View v) {

        Intent i;
        switch (v.getId()) {

            case R.id.beneficiaryauthentcationlayout:

                i = new Intent(YKNHomeEkyc23_24_Activity.this, YKNEkyc23_24_ListActivity.class);
                i.putExtra("activity","YSR Kapu Nestham ");
                // The "search" extra sets the target's mode: "activity" for this tile, "List" for
                // the search tile.
                i.putExtra("search","activity");
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing removes this screen from the back stack, so returning from the target
                // depends on that screen's back handling.
                finish();
                break;

            case R.id.beneficiarysearchlayout:

                i = new Intent(YKNHomeEkyc23_24_Activity.this, YKNEkyc_SeaWithWeaAuthenticationActivity.class);
                i.putExtra("activity","YSR Kapu Nestham ");
                i.putExtra("search","List");
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            default:
                // Any other clicked view id is ignored.
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Opens the scheme home screen with the reverse slide animation and finishes this screen
        // before the default back handling runs.
        Intent i = new Intent(YKNHomeEkyc23_24_Activity.this, YKNHomeActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
