/*
 * Presents an entry menu for a winners eKYC flow. onCreate binds the toolbar, four tile views and
 * preferences, reads the stored work status and version values, shows the installed version name
 * and registers this activity as the click listener for all four tiles. onClick has cases for the
 * search and authentication tiles. Both open AAHomeEkyc_Activity with a different search extra and
 * finish this screen, and back goes to HomeSchemesListWEAActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AadudamAndraWinnersEkyc;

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

public class AAHomeActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout logoutimage,ackonowledgemantlayout;
    Toolbar toolbar;
    String token, appURI, Msg;
    SharedPreferenceManager pref;
    Textview subtitle;
    Textview versiontxt;
    public int versionCode;
    int VerName, workstatus, workstatus2;
    int VerCode = 2;
    public int Latest_VersionCode, Latest_VersionName;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    GPSTracker gps;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";

    LinearLayout beneficiaryacksearchlayout;
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    Utility utility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_am);
        // The text views come from inside the toolbar, so the layout must nest them there, or
        // setText below throws a NullPointerException.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryacksearchlayout = (LinearLayout) findViewById(R.id.beneficiaryacksearchlayout);
        ackonowledgemantlayout = (LinearLayout) findViewById(R.id.ackonowledgemantlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(this);

        // Unicode escapes keep the non-Latin subtitle text in an ASCII source file. The same
        // escaped name is reused as the activity extra in onClick.
        subtitle.setText("Home  [ \u0c06\u0c21\u0c41\u0c26\u0c3e\u0c02 \u0c06\u0c02\u0c27\u0c4d\u0c30\u0c3e Winners ]");

        utility = new Utility();
        // A VmPolicy with no detect or penalty options set replaces the process-wide VM policy,
        // not just one for this screen.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        // VerCode loses its field default of 2 here and takes whatever SharedPreferenceManager
        // stored.
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->"+ VerCode);

        // Stays null when the package lookup throws, in which case the toolbar shows "Ver - null"
        // through string concatenation.
        String version = null;
        try {
            PackageInfo pInfo = AAHomeActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - " + version);

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Both cases target the same screen and differ only in the search extra: the search tile
        // sends "Ack" and the authentication tile sends "List".
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(AAHomeActivity.this, AAHomeEkyc_Activity.class);
                intent.putExtra("activity", "\u0c06\u0c21\u0c41\u0c26\u0c3e\u0c02 \u0c06\u0c02\u0c27\u0c4d\u0c30\u0c3e Winners");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing after the start keeps this menu off the back stack.
                // AAHomeEkyc_Activity's back handler recreates it explicitly instead.
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(AAHomeActivity.this, AAHomeEkyc_Activity.class);
                intent1.putExtra("activity", "\u0c06\u0c21\u0c41\u0c26\u0c3e\u0c02 \u0c06\u0c02\u0c27\u0c4d\u0c30\u0c3e Winners");
                intent1.putExtra("search", "List");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;


        }
    }


    @Override
    public void onBackPressed() {
        // Back opens the scheme list explicitly and slides left to right, mirroring the forward
        // animation.
        Intent intent = new Intent(AAHomeActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
