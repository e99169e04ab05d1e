/*
 * Shows the top-level home for Gruha Runa Maaphi Patramu and leads into its e-KYC home. onCreate
 * binds four tile layouts and shows the installed version name in the toolbar. It also reads the
 * stored work status and version numbers into fields and registers the activity as the click
 * listener for all four tiles. onClick acts only on the authentication tile: it starts
 * GRMPHomeEkyc_Activity and finishes this screen. Back from there starts this screen again, and
 * back from here goes to the scheme list.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.GruhaRunaMaaphiPatramu;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.GruhaRunaMaaphiPatramu.Ekyc_Aug_23.GRMPHomeEkyc_Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

public class GRMPHomeActivity extends AppCompatActivity implements View.OnClickListener {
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
    /**
     * Four of these layouts are bound in onCreate and get this activity as their click listener.
     */
    LinearLayout logoutimage, beneficiarysearchlayout, beneficiaryauthentcationlayout,beneficiaryacksearchlayout,ackonowledgemantlayout;
    Utility utility;
    String Msg, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_grmp);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryacksearchlayout = findViewById(R.id.beneficiaryacksearchlayout);
        ackonowledgemantlayout=findViewById(R.id.ackonowledgemantlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(GRMPHomeActivity.this);
        subtitle.setText("Home  [ Gruha Runa Maaphi Patramu ]");
        utility = new Utility();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The empty builder yields a VmPolicy with no detections, and setVmPolicy applies it to
        // the whole process.
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        PackageInfo pInfo = null;
        String version = null;
        // When the lookup throws, version remains null and the toolbar text becomes "Ver - null";
        // versionCode stays 0.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        // All four tiles share one listener, but only the authentication tile's id has a case in
        // onClick, so taps on the other three change nothing.
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                // This screen finishes after starting the e-KYC home, and that screen's back
                // handler starts this one again, so the pair never stacks.
                intent = new Intent(GRMPHomeActivity.this, GRMPHomeEkyc_Activity.class);
                intent.putExtra("activity", "Gruha Runa Maaphi Patramu");
                intent.putExtra("search", "List");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves to the scheme list explicitly; since finish() runs first, the following
        // super call only completes the exit.
        Intent intent = new Intent(GRMPHomeActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
