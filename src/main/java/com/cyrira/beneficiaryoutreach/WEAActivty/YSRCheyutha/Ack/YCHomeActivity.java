/*
 * Shows a scheme home screen titled "Home [ Jagananna Thodu ]" and sends the user on to other
 * modules. onCreate inflates the layout, reads the work status and version values from preferences
 * and the package, and makes this activity the click listener for four tiles. onClick starts
 * HomeJTAckActivity for the search tile or HomeVMEKYCActivity for the authentication tile, each
 * with "activity" and "search" extras. Back goes to HomeSchemesListWEAActivity, and each of these
 * paths finishes this screen.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ack;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.AckNov22.HomeJTAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.EKYC.HomeVMEKYCActivity;

/**
 * The activity is the listener for all its tiles, so onClick branches on the view id.
 */
public class YCHomeActivity  extends AppCompatActivity implements View.OnClickListener {
    /**
     * PERMISSIONS
     */
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    Toolbar toolbar;
    Textview subtitle,versiontxt;
    SharedPreferenceManager pref;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    int workstatus;
    LinearLayout logoutimage;
    GPSTracker gps;
    String appURI, Msg, token;
    int VerCode = 2, VerName;
    public int versionCode, Latest_VersionCode, Latest_VersionName;
    Utility utility;
    int workstatus2;
    LinearLayout beneficiarysearchlayout,beneficiaryacksearchlayout,ackonowledgemantlayout,beneficiaryauthentcationlayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ykn);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt= (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout=(LinearLayout)findViewById(R.id.beneficiarysearchlayout);
        beneficiaryacksearchlayout=(LinearLayout)findViewById(R.id.beneficiaryacksearchlayout);
        ackonowledgemantlayout=(LinearLayout)findViewById(R.id.ackonowledgemantlayout);
        beneficiaryauthentcationlayout=(LinearLayout)findViewById(R.id.beneficiaryauthentcationlayout);
        // pref supplies the stored work status and version values read below; this screen reads no
        // volunteer record.
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home  [ Jagananna Thodu ]");
        utility = new Utility();
        // An empty VmPolicy builder turns on no checks, so this replaces any VM policy set earlier
        // in the process with one that detects nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        PackageInfo pInfo = null;
        String version=null;
        // If the lookup throws, version stays null and the toolbar reads "Ver - null"; versionCode
        // stays 0.
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(),0);
            version = pInfo.versionName;
            versionCode=pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The search tile opens the Jagananna Thodu acknowledgement home, passing the title
            // "Jagananna Thodu" and "search" set to "Ack".
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(YCHomeActivity.this, HomeJTAckActivity.class);
                intent.putExtra("activity", "Jagananna Thodu");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing here keeps this screen off the back stack, so the next screen has to
                // start it again to return.
                finish();
                break;
            // The authentication tile opens HomeVMEKYCActivity with the same "Jagananna Thodu"
            // title and "search" set to "List".
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(YCHomeActivity.this, HomeVMEKYCActivity.class);
                intent1.putExtra("activity", "Jagananna Thodu");
                intent1.putExtra("search", "List");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always returns to the schemes list, not to whichever screen started this one.
        // finish runs before super.onBackPressed, so the activity is already finishing when the
        // default handling runs.
        Intent intent2 = new Intent(YCHomeActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent2);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
