/*
 * Shows the home screen for e-KYC in the distribution of Fresh Assigned Land Pattas, with two
 * tiles that each open another screen and close this one. onCreate first reads the volunteer's
 * codes and the stored version numbers through SharedPreferenceManager. It then puts the installed
 * version name in the toolbar and makes the activity the click listener for both tiles. onClick
 * tags the next screen with "activity" and "search" extras. onBackPressed sends the user to the
 * scheme list, HomeSchemesListWEAActivity, instead of relying on the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.FreshAssignedLandPattas;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.FreeHoldPattas.FHPSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import java.util.HashMap;

public class FAPHomeActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle,versiontxt;
    /**
     * VerCode starts at 2, but onCreate always overwrites it with the value stored in preferences,
     * so the initial 2 is never read here.
     */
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
     * Filled from the volunteer map in onCreate; all of them stay null when that map is null, and
     * any one is null when its key is absent.
     */
    String dis_id, mnd_id, EntryUser, Msg, token, sec_code, VerifyUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhuhaku_home);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(FAPHomeActivity.this);
        map = pref.getvolunteerdetails();
        // Guards against getvolunteerdetails returning null, so the screen still opens; the id
        // fields are then left null and the log line is skipped.
        if (map!= null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }
        subtitle.setText("Home  [ e-KYC for Distribution of Fresh Assigned Land Pattas ] ");
        utility = new Utility();
        // A VmPolicy built from an empty builder enables no detections, and setVmPolicy replaces
        // the process-wide VM policy with it.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        PackageInfo pInfo = null;
        String version = null;
        // On NameNotFoundException, version stays null and versionCode stays 0, so the toolbar
        // reads "Ver - null" through string concatenation.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the two tile ids have cases; a click on any other view falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                intent = new Intent(FAPHomeActivity.this, FAPListActivity.class);
                intent.putExtra("activity", "e-KYC for Distribution of Fresh Assigned Land Pattas");
                // "search" is "activity" for this tile and "Ack" for the search tile, so the
                // extras alone tell which path led to the next screen.
                intent.putExtra("search", "activity");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // finish() takes this home off the back stack, so the opened screen is not sitting
                // on top of it.
                finish();
                break;
            case R.id.beneficiarysearchlayout:
                // The search tile opens a screen from the FreeHoldPattas package, and the
                // "activity" extra names this scheme for it.
                intent = new Intent(FAPHomeActivity.this, FHPSearchAadharActivity.class);
                intent.putExtra("activity", "e-KYC for Distribution of Fresh Assigned Land Pattas");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(FAPHomeActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        // finish() has already run, so calling super here only completes the exit; the scheme list
        // started above is where the user lands.
        super.onBackPressed();
    }
}
