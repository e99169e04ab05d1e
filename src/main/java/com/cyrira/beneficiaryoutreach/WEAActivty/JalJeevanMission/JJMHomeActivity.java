/*
 * Shows the Jal Jeevan Mission home screen, where two tiles lead to the household list screen or
 * to the search-by-Aadhaar screen. Each tile passes the same "activity" extra and then finishes
 * this screen. onCreate loads stored work-status and version values from preferences into fields.
 * It also shows the installed version name in the toolbar. Back does not rely on the back stack:
 * it explicitly reopens the scheme list screen.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

public class JJMHomeActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    String Msg;
    String appURI;
    public int versionCode;
    Toolbar toolbar;
    SharedPreferenceManager pref;
    Textview subtitle,versiontxt;
    Utility utility;
    LinearLayout logoutimage,beneficiarysearchlayout,beneficiaryauthentcationlayout;
    int workstatus, workstatus2;
    int VerName, VerCode=2;
    public int Latest_VersionCode, Latest_VersionName;
    String latitude = "0.0",longitude = "0.0",getAddress = "NA";
    GPSTracker gps;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jjm);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home [ Jal Jeevan Mission ] ");
        utility = new Utility();
        // A VmPolicy built with no detections or penalties replaces any VM policy installed
        // earlier in the process with one that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        // The stored value replaces the field's initial value of 2.
        VerCode = pref.getVersioncode();
        String version = null;
        // If the package lookup fails, version stays null and the toolbar reads "Ver - null",
        // while versionCode keeps its default of 0.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        // Both branches put "Jal Jeevan Mission" under "activity". The search screen reads this
        // back with getIntent().getExtras(), so the extra must be present.
        switch (v.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                intent = new Intent(JJMHomeActivity.this, JJMListActivity.class);
                intent.putExtra("activity","Jal Jeevan Mission");
                startActivity(intent);
                this.overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                // Finishing after the launch keeps this screen off the back stack. The search
                // screen's own back handler starts this activity again instead of returning to it.
                finish();
                break;
            case R.id.beneficiarysearchlayout:
                intent = new Intent(JJMHomeActivity.this, JJMSearchByAadharActivity.class);
                intent.putExtra("activity","Jal Jeevan Mission");
                startActivity(intent);
                this.overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The parent screen is started by an explicit intent because each screen in this flow
        // finishes itself as it moves on. super.onBackPressed() then only repeats the finish.
        Intent intent=new Intent(JJMHomeActivity.this,HomeSchemesListWEAActivity.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
