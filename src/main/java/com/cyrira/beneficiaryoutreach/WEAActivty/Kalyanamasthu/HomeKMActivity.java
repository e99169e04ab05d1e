/*
 * Shows the main కళ్యాణమస్తు menu with three tiles. Two tiles start the NethannaNestham eKYC
 * screen and the new-application screen, and the third opens the acknowledgement menu
 * HomeKMAllAckActivity. onCreate reads the stored role, sets the toolbar subtitle and installed
 * version, and registers this activity as the click listener for all tiles. Every tile finishes
 * this activity after starting its target. onBackPressed starts HomeSchemesListWEAActivity
 * directly instead of relying on the task stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.ApplicationJune_23_24.HomeNNEkyc2023Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NethannaNesthamNewApplicationActivity;

import java.util.HashMap;

public class HomeKMActivity  extends AppCompatActivity implements View.OnClickListener {

    Utility utility;
    Textview subtitle, versiontxt;
    LinearLayout logoutimage, beneficiarysearchlayout, newbeneficiarylayout, oldbeneficiarylayout, ackonowledgemantlayout;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    SharedPreferenceManager pref;
    GPSTracker gps;
    int VerName;
    /**
     * The starting 2 is replaced in onCreate by the value stored in preferences.
     */
    int VerCode = 2;
    public int Latest_VersionCode, Latest_VersionName, versionCode;
    int workstatus, workstatus2;
    Toolbar toolbar;
    HashMap<String, String> map;
    String Msg, VerifyUser, appURI, token;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_km);

        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);


        setSupportActionBar(toolbar);

        pref = new SharedPreferenceManager(this);

        map = pref.getvolunteerdetails();

        // Only VerifyUser is read from the map here, and it stays null when no map is stored; no
        // code in this class branches on it.
        if (map != null) {
            VerifyUser = map.get("VerifyUser");
        }

        // These ids must exist in activity_home_km. If one is absent, findViewById gives null and
        // the setOnClickListener call below throws.
        oldbeneficiarylayout = (LinearLayout) findViewById(R.id.oldbeneficiarylayout);
        newbeneficiarylayout = (LinearLayout) findViewById(R.id.newbeneficiarylayout);
        ackonowledgemantlayout = (LinearLayout) findViewById(R.id.ackonowledgemantlayout);




        // A second SharedPreferenceManager replaces the one made above; the preference reads that
        // follow go through this new instance.
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home [కళ్యాణమస్తు ] ");
        utility = new Utility();
        // A policy built with no detections replaces the process-wide VM policy, so no VM checks
        // stay active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        // Stays null if the package lookup throws, so the toolbar then shows "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        // All three tiles share one listener, and onClick tells them apart by view id.
        oldbeneficiarylayout.setOnClickListener(this);
        newbeneficiarylayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Both NethannaNestham tiles send the same label under the "activity" extra, so only
            // the target class differs between them.
            case R.id.oldbeneficiarylayout:
                Intent oldbene = new Intent(HomeKMActivity.this, HomeNNEkyc2023Activity.class);
                oldbene.putExtra("activity", "Nethanna Netham  - 23-24 ");
                startActivity(oldbene);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.newbeneficiarylayout:
                Intent newbene = new Intent(HomeKMActivity.this, NethannaNesthamNewApplicationActivity.class);
                newbene.putExtra("activity", "Nethanna Netham  - 23-24 ");
                startActivity(newbene);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            // The label keeps its leading and trailing spaces and is passed as-is under
            // "activity".
            case R.id.ackonowledgemantlayout:
                Intent ack = new Intent(HomeKMActivity.this, HomeKMAllAckActivity.class);
                ack.putExtra("activity", " కళ్యాణమస్తు ");
                startActivity(ack);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back always goes to the scheme list by starting it directly, with the reverse slide
        // animation.
        Intent i = new Intent(this, HomeSchemesListWEAActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


}
