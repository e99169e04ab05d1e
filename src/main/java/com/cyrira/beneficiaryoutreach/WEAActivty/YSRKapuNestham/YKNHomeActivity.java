/*
 * Shows the top-level YSR Kapu Nestham home menu and routes taps to the acknowledgement or e-KYC
 * sections. onCreate binds four option layouts and registers this activity as the click listener
 * on each. It reads stored work and version values and shows the installed app version. In
 * onClick, the switch sends beneficiarysearchlayout to HomeYKNAllAckActivity and
 * beneficiaryauthentcationlayout to YKNHomeEkyc23_24_Activity, each with an "activity" label and a
 * "search" mode extra, then finishes this screen. onBackPressed goes back to
 * HomeSchemesListWEAActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.Ekyc_Aug_23.YKNHomeEkyc23_24_Activity;

public class YKNHomeActivity extends AppCompatActivity implements  View.OnClickListener {
    Textview subtitle;
    Toolbar toolbar;
    LinearLayout logoutimage;
    /**
     * Two of the four option layouts bound in onCreate, each given this activity as its click
     * listener.
     */
    LinearLayout beneficiarysearchlayout,beneficiaryacksearchlayout;
    LinearLayout ackonowledgemantlayout,beneficiaryauthentcationlayout;
    SharedPreferenceManager pref;
    public int versionCode;
    private static final int PERMISSIONS_STORAGE = 1;
    GPSTracker gps;
    int workstatus, workstatus2, VerName;
    /**
     * Overwritten in onCreate by the version code from preferences.
     */
    int VerCode = 2;
    public int Latest_VersionName, Latest_VersionCode;
    String Msg, appURI;
    String token;
    Textview versiontxt;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    private static final int PERMISSION_REQUEST_CODE = 200;
    Utility utility;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ykn);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview)toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview)toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);
        beneficiarysearchlayout= (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryacksearchlayout= (LinearLayout) findViewById(R.id.beneficiaryacksearchlayout);
        ackonowledgemantlayout= (LinearLayout) findViewById(R.id.ackonowledgemantlayout);
        beneficiaryauthentcationlayout= (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(YKNHomeActivity.this);
        subtitle.setText("Home  [ YSR Kapu Nestham ]");
        utility = new Utility();
        // Sets a VM policy with no detections, replacing any existing one; the version check
        // excludes only API level 9 and below.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Read and logged only; nothing in this class branches on them.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);



        // If the lookup throws, version remains null and the label becomes "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = YKNHomeActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        // Every layout registered here reports to onClick, which dispatches on the view id.
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

    }



    @Override
    public void onClick(View view) {
        // Only the ids with a case below start a new screen; a tap on any other layout leaves this
        // screen open.
        switch (view.getId()) {

            case R.id.beneficiarysearchlayout:
                Intent intent_search = new Intent(YKNHomeActivity.this, HomeYKNAllAckActivity.class);
                intent_search.putExtra("activity","YSR Kapu Nestham");
                // The "search" extra is "Ack" for the acknowledgement menu and "List" for the
                // e-KYC screen.
                intent_search.putExtra("search","Ack");

                startActivity(intent_search);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                // Finishing after the start means HomeYKNAllAckActivity must relaunch this class
                // on back, which it does.
                finish();
                break;


            case R.id.beneficiaryauthentcationlayout:
                Intent intent_list = new Intent(YKNHomeActivity.this, YKNHomeEkyc23_24_Activity.class);
                intent_list.putExtra("activity","YSR Kapu Nestham");
                intent_list.putExtra("search","List");
                startActivity(intent_list);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back always leads to HomeSchemesListWEAActivity, because this screen was not kept above
        // it on the stack.
        Intent intent_home = new Intent(YKNHomeActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent_home);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        finish();
        super.onBackPressed();
    }
}
