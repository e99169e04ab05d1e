/*
 * Shows the WEA home screen for the Jagananna Vidya Deevena scheme, with three tiles that each
 * open a list screen. onCreate binds the toolbar and the tiles, reads stored work status and
 * version values from SharedPreferenceManager, shows the installed version name, and registers
 * this activity as the click listener for all three tiles. onClick launches the chosen screen with
 * "Jagananna Vidya Deevena" in its "activity" extra and closes this one. Back returns to
 * HomeSchemesListWEAActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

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

public class HomeJaganannaVidyaDeevenaWEAActivity extends AppCompatActivity implements View.OnClickListener {

    int workstatus,workstatus2;
    int VerCode=2,VerName;
    public int versionCode;
    String Msg;
    public int  Latest_VersionName,Latest_VersionCode;

    Toolbar toolbar;
    Textview subtitle,versiontxt;


    //creating the object of Utility.
    Utility utility;

    GPSTracker gps;
    SharedPreferenceManager pref;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;

    LinearLayout beneficiarythodulayout,beneficiaryauthentcationlayout,cmackonowledgemantlayout,logoutimage;
    String token;

    String appURI;
    String latitude = "0.0",longitude = "0.0",getAddress ="NA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_jaganannavidyadeevena_weaactivity);

        toolbar = findViewById(R.id.toolbar);

        // subtitle and versiontxt are searched for inside the toolbar view, so the toolbar must be
        // looked up before them.
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);


        beneficiarythodulayout = (LinearLayout)findViewById(R.id.beneficiarythodulayout);
        beneficiaryauthentcationlayout = (LinearLayout)findViewById(R.id.beneficiaryauthentcationlayout);
        cmackonowledgemantlayout = (LinearLayout)findViewById(R.id.cmackonowledgemantlayout);

        pref = new SharedPreferenceManager(this);

        subtitle.setText("Home Jagananna Vidya Deevena[ WEA ] ");

        utility = new Utility();

        // A builder with no detections enabled yields an empty VM policy, and setVmPolicy applies
        // it to the whole process, replacing whatever VM policy was set before.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        workstatus2 = pref.getWorkstatus();

        // VerName and VerCode are overwritten from preferences here, so the initial VerCode of 2
        // only holds if this call is never reached; only VerCode is logged.
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        PackageInfo pInfo = null;
        String version = null;
        try {
            // Looking up the app's own package gives the installed versionName and versionCode
            // shown and logged below.
            pInfo = HomeJaganannaVidyaDeevenaWEAActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;

            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        // If the package lookup threw, version is still null and the label reads "Ver - null".
        versiontxt.setText("Ver - " + version);

        // All three tiles share one listener, and onClick tells them apart by view id.
        beneficiarythodulayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        cmackonowledgemantlayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.beneficiarythodulayout:
                // Each target gets the same "activity" string, so the list screens receive the
                // scheme name rather than a value tied to the tile.
                Intent intent= new Intent(HomeJaganannaVidyaDeevenaWEAActivity.this,ClusterwiselistActivity.class);
                intent.putExtra("activity","Jagananna Vidya Deevena");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                // finish() removes this screen from the back stack once the next screen is
                // started, so it is not resumed when that screen closes.
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1= new Intent(HomeJaganannaVidyaDeevenaWEAActivity.this,BeneficiaryAcknowledgementListActivity.class);
                intent1.putExtra("activity","Jagananna Vidya Deevena");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                finish();
                break;
            case R.id.cmackonowledgemantlayout:
                Intent intent2= new Intent(HomeJaganannaVidyaDeevenaWEAActivity.this,CMLetterAcknowledgementListActivity.class);
                intent2.putExtra("activity","Jagananna Vidya Deevena");
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the scheme list instead of simply popping the stack; finish() runs
        // before super.onBackPressed(), which would also finish this activity.
        Intent intent = new Intent(HomeJaganannaVidyaDeevenaWEAActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();

    }
}
