/*
 * Shows the House Sites home screen with two choices, search by Aadhaar number and the list
 * screen. Each choice starts its screen with an activity extra of "House Sites" and finishes this
 * one. onCreate also copies stored work status and version values into fields and shows the
 * installed version name in the toolbar. Back leaves for the schemes list screen.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.HomeSites;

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

public class HomeHSActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    Toolbar toolbar;
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    SharedPreferenceManager pref;
    Utility utility;
    LinearLayout logoutimage;
    String Msg, token;
    Textview subtitle, versiontxt;
    int workstatus2;
    int workstatus;
    /**
     * Starts at 2 but is overwritten in onCreate by the stored version code.
     */
    int VerCode = 2;
    int VerName;
    String appURI;
    public int versionCode;
    public int Latest_VersionCode;
    public int Latest_VersionName;
    GPSTracker gps;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hs);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);

        pref = new SharedPreferenceManager(this);

        subtitle.setText("Home [ House Sites ] ");
        utility = new Utility();

        // Installs a VmPolicy built with no options, replacing any VM policy set earlier in the
        // process.
        final StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());

        // Copies the work status and version values kept by SharedPreferenceManager into fields.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            // If the lookup fails, versionCode stays 0 and version stays null, so the toolbar
            // shows "Ver - null".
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
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                // Both options pass activity=House Sites, which the search screen forwards to its
                // details screen. Both also finish this screen, so the search screen's back
                // handler starts it again.
                Intent intent = new Intent(HomeHSActivity.this, HSSearchByAadharActivity.class);
                intent.putExtra("activity", "House Sites");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(HomeHSActivity.this, HSListActivity.class);
                intent1.putExtra("activity", "House Sites");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts HomeSchemesListWEAActivity with a left-slide transition and finishes this
        // screen.
        Intent intent = new Intent(HomeHSActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
