/*
 * Shows the first-quarter Jagananna Vidya Deevena landing screen, with three tappable tiles that
 * each open another screen and close this one. onCreate binds the toolbar, tiles and preference
 * store, reads the stored work status and version values, and shows the installed version name.
 * onClick then routes by view id. Back navigation starts the all-quarters screen instead of
 * relying on the back stack, because each forward path in onClick calls finish().
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDMarch2022Quarter1;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.CMLetterAcknowledgementListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.HomeJVDAllQuartersAckc2022Activity;

public class HomeJVDMarch2022Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * All three tiles share this activity as their click listener, and onClick tells them apart by
     * view id.
     */
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout,cmackonowledgemantlayout;
    private static final int PERMISSIONS_STORAGE = 1;
    String appURI;
    private static final int PERMISSION_REQUEST_CODE = 200;
    int VerName;
    /**
     * The initial value 2 is overwritten in onCreate by the stored version code before anything
     * reads it.
     */
    int VerCode = 2;
    public int Latest_VersionName, Latest_VersionCode;
    Utility utility;
    SharedPreferenceManager pref;
    String latitude = "0.0", longitude = "0.0", token;
    String getAddress = "NA";
    GPSTracker gps;
    int workstatus, workstatus2;
    LinearLayout logoutimage;
    Textview subtitle, versiontxt;
    Toolbar toolbar;
    /**
     * Set from the installed package info in onCreate, and left at 0 if that lookup throws.
     */
    public int versionCode;
    String Msg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_jaganannavidyadeevena_march2022);

        toolbar = findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview)toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        cmackonowledgemantlayout = findViewById(R.id.cmackonowledgemantlayout);
        pref = new SharedPreferenceManager(HomeJVDMarch2022Activity.this);
        subtitle.setText("Home Jagananna Vidya Deevena - 1st Quarter ] ");
        utility = new Utility();
        // A builder with no detections enabled yields an empty policy, so installing it replaces
        // any VM policy set earlier in the process.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());



        // The work status and version values come from SharedPreferenceManager, and the stored
        // version code replaces the field default of 2.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        // If the package lookup throws, version stays null and the toolbar shows "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        cmackonowledgemantlayout.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case starts its target and then finishes this screen. The two quarter-specific
        // screens get the full quarter label as the "activity" extra, while the acknowledgement
        // list gets the scheme name without the quarter suffix.
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                intent = new Intent(HomeJVDMarch2022Activity.this, JVDSearchByAadharActivity.class);
                intent.putExtra("activity", "Jagananna Vidya Deevena - 1st Quarter");
                startActivity(intent);
                // Slide-in-right / slide-out-left marks forward navigation, and onBackPressed uses
                // the mirrored pair.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.beneficiaryauthentcationlayout:
                intent = new Intent(HomeJVDMarch2022Activity.this, JVDMarch2022BeneficiarListActivity.class);
                intent.putExtra("activity", "Jagananna Vidya Deevena - 1st Quarter");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.cmackonowledgemantlayout:
                intent = new Intent(HomeJVDMarch2022Activity.this, CMLetterAcknowledgementListActivity.class);
                intent.putExtra("activity", "Jagananna Vidya Deevena");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with an explicit start of the all-quarters screen,
        // using the reverse slide pair so the transition mirrors the forward one.
        Intent i = new Intent(HomeJVDMarch2022Activity.this, HomeJVDAllQuartersAckc2022Activity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


}
