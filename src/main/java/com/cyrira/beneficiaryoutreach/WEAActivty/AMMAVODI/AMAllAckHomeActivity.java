/*
 * Shows the acknowledgement home menu for the scheme: a screen of tiles, each opening a further
 * home screen and closing this one. onCreate finds the tiles and reads saved work status and
 * version values from shared preferences. It also shows the installed version name in the toolbar
 * and registers the tiles with onClick. onClick starts the chosen screen with fixed "activity" and
 * "search" extras and then finishes, and back goes to the scheme list screen. Leaving by a handled
 * tile or by back therefore always removes this screen.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACK.HomeAMAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACkAug_23.HomeAMAug23AckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

public class AMAllAckHomeActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    Textview subtitle,versiontxt;
    SharedPreferenceManager pref;
    String Msg,token;
    Utility utility;
    LinearLayout beneficiarysearchlayout,beneficiaryacksearchlayout,ackonowledgemantlayout,beneficiaryauthentcationlayout, logoutimage;
    //Version check
    public int Latest_VersionCode; public int Latest_VersionName;  int VerCode=2,VerName;
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    int workstatus,workstatus2;
    public int versionCode;
    String appURI;

    GPSTracker gps;
    String latitude="0.0",longitude="0.0",getAddress="NA";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_am_all_ack);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle=(Textview)toolbar.findViewById(R.id.subtitle);
        versiontxt=(Textview)toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryacksearchlayout = (LinearLayout) findViewById(R.id.beneficiaryacksearchlayout);
        ackonowledgemantlayout = (LinearLayout) findViewById(R.id.ackonowledgemantlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref=new SharedPreferenceManager(this);
        subtitle.setText("Home Acknowledgement [ Amma Vodi ]");
        utility= new Utility();
        // Installs a VM policy built with no detections enabled, which replaces any VM policy set
        // earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        //Version checking
        String version = null;
        try {
            // versionCode and version come from this installed package; if the lookup fails,
            // version stays null and the label shows "Ver - null".
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);


        // All four tiles share this activity as their click listener; onClick tells them apart by
        // view id.
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.beneficiarysearchlayout:
                // Opens HomeAMAckActivity with activity "Amma Vodi" and search "Ack", then
                // finishes so this menu is not left behind it.
                Intent intemhome = new Intent(AMAllAckHomeActivity.this, HomeAMAckActivity.class);
                intemhome.putExtra("activity", "Amma Vodi");
                intemhome.putExtra("search", "Ack");
                startActivity(intemhome);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;



            case R.id.beneficiaryauthentcationlayout:
                // Opens HomeAMAug23AckActivity with its own activity title and search "List"
                // instead of "Ack", then finishes.
                Intent schemesauthdetails = new Intent(AMAllAckHomeActivity.this, HomeAMAug23AckActivity.class);
                schemesauthdetails.putExtra("activity", "Amma Vodi ( August -23 )");
                schemesauthdetails.putExtra("search", "List");
                startActivity(schemesauthdetails);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

        }
    }
    @Override
    public void onBackPressed() {
        // Back always lands on HomeSchemesListWEAActivity rather than the previous screen, then
        // finishes this activity.
        Intent intemhome = new Intent(AMAllAckHomeActivity.this,HomeSchemesListWEAActivity.class);
        startActivity(intemhome);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
