/*
 * Serves as the Jagananna Thodu home menu, routing taps on its layout tiles to the next screens.
 * onCreate binds four tiles to onClick, shows the installed version name, and reads work status
 * and version values from shared preferences. Each handled tap starts its target activity with
 * "activity" and "search" extras, then finishes this screen. Only two tiles have a case in
 * onClick, so the other two start nothing.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.AckNov22;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.EKYC.HomeVMEKYCActivity;

public class JTHomeActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout beneficiarysearchlayout, beneficiaryacksearchlayout, ackonowledgemantlayout, beneficiaryauthentcationlayout;
    Toolbar toolbar;
    Textview subtitle;
    LinearLayout logoutimage;
    Utility utility;
    /**
     * The starting value 2 is replaced in onCreate by the stored version code from preferences.
     */
    int VerCode = 2;
    String Msg;
    public int Latest_VersionName;
    int VerName;
    public int Latest_VersionCode, versionCode;
    SharedPreferenceManager pref;
    Textview versiontxt;
    GPSTracker gps;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    String token, appURI;
    private static final int PERMISSIONS_STORAGE = 1;


    private static final int PERMISSION_REQUEST_CODE = 200;
    int workstatus, workstatus2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ykn);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryacksearchlayout = (LinearLayout) findViewById(R.id.beneficiaryacksearchlayout);
        ackonowledgemantlayout = (LinearLayout) findViewById(R.id.ackonowledgemantlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(JTHomeActivity.this);
        subtitle.setText("Home  [ Jagananna Thodu ]");
        utility = new Utility();
        // A VmPolicy built from an empty Builder enables no detections; setting it replaces any VM
        // policy set earlier in the process.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        workstatus2 = pref.getWorkstatus();
        // Stored version name and code are loaded alongside the installed versionCode below; in
        // the code shown only VerCode is used, and only in a log line.
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            // versionCode is the deprecated int field of PackageInfo; if the lookup throws, it
            // stays 0 and the version text shows "Ver - null".
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back always goes to the scheme list screen and finishes this one.
        Intent intent = new Intent(JTHomeActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                // The e-KYC screen is shared and receives "Jagananna Thodu" with search "List" so
                // it can tell which scheme and mode opened it.
                Intent intent1 = new Intent(JTHomeActivity.this, HomeVMEKYCActivity.class);
                intent1.putExtra("activity", "Jagananna Thodu");
                intent1.putExtra("search", "List");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiarysearchlayout:
                // The acknowledgement flow is opened with search "Ack"; screens such as
                // JTACKSearchAadharActivity read these extras back.
                Intent intent = new Intent(JTHomeActivity.this, AckHomeJaganannaThodu.class);
                intent.putExtra("activity", "Jagananna Thodu");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }
}
