/*
 * Shows an acknowledgement menu titled YSR Kapu Nestham with three options, and routes each tap to
 * its own screen. onCreate binds the toolbar and the three option layouts, and reads VerifyUser
 * from the stored volunteer details. It also reads stored work and version values and shows the
 * installed version. onClick adds an "activity" label to the intent, starts the target and
 * finishes this screen. onBackPressed returns to YKNHomeActivity, the screen that opens this one
 * and finishes itself.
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
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NethannaNesthamNewApplicationActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK.HomeYKNAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK_Sep_23.YKNHomeAck23_24Activity;

import java.util.HashMap;

public class HomeYKNAllAckActivity extends AppCompatActivity implements  View.OnClickListener {
    Textview subtitle;
    Toolbar toolbar;

    LinearLayout logoutimage;
    LinearLayout beneficiarysearchlayout;
    SharedPreferenceManager pref;
    public int versionCode;
    private static final int PERMISSIONS_STORAGE = 1;
    GPSTracker gps;
    int workstatus, workstatus2, VerName;
    int VerCode = 2;
    public int Latest_VersionName, Latest_VersionCode;
    String Msg, appURI;
    String token;
    Textview versiontxt;
     String VerifyUser;
    /**
     * Holds the volunteer details map; only VerifyUser is taken from it, and a null map leaves
     * VerifyUser null.
     */
    HashMap<String, String> map;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    private static final int PERMISSION_REQUEST_CODE = 200;
    Utility utility;
    /**
     * The three tappable menu entries, each handled by its own case in onClick.
     */
    LinearLayout oldbeneficiarylayout,newbeneficiarylayout,ackonowledgemantlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ykn_allack);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        pref = new SharedPreferenceManager(HomeYKNAllAckActivity.this);
        // The volunteer map is read before the layouts are bound. The map read does not touch the
        // views, so the order is free.
        map=pref.getvolunteerdetails();
        if(map!=null){
            VerifyUser=map.get("VerifyUser");
        }
        oldbeneficiarylayout=(LinearLayout) findViewById(R.id.oldbeneficiarylayout);
        newbeneficiarylayout=(LinearLayout) findViewById(R.id.newbeneficiarylayout);
        ackonowledgemantlayout=(LinearLayout) findViewById(R.id.ackonowledgemantlayout);
        pref = new SharedPreferenceManager(HomeYKNAllAckActivity.this);
        subtitle.setText("Home Acknowledgement [ YSR Kapu Nestham ] ");
        utility = new Utility();
        // Replaces the process VM policy with one that has no detections; only API level 9 and
        // below skip this.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // The stored values are kept in fields and logged. The screen's behaviour here does not
        // change with them.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);


        // Falls back to null when the package is not found, giving "Ver - null" in the toolbar.
        String version = null;
        try {
            PackageInfo pInfo = HomeYKNAllAckActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        // All three layouts share this activity as listener, and onClick tells them apart by id.
        oldbeneficiarylayout.setOnClickListener(this);
        newbeneficiarylayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.oldbeneficiarylayout:
                // The old-beneficiary option opens YKNHomeAck23_24Activity.
                Intent intent_search = new Intent(HomeYKNAllAckActivity.this, YKNHomeAck23_24Activity.class);
                intent_search.putExtra("activity","YSR Kapu Nestham 23-24");
                startActivity(intent_search);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                finish();
                break;

            case R.id.newbeneficiarylayout:
                // The new-beneficiary option opens NethannaNesthamNewApplicationActivity with its
                // own label string.
                Intent intent_new = new Intent(HomeYKNAllAckActivity.this, NethannaNesthamNewApplicationActivity.class);
                intent_new.putExtra("activity","Nethanna Netham  - 23-24 ");
                startActivity(intent_new);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                finish();
                break;

            case R.id.ackonowledgemantlayout:
                Intent intent_ack = new Intent(HomeYKNAllAckActivity.this, HomeYKNAckActivity.class);
                // The label keeps its leading space as written, so the receiver gets exactly " YSR
                // Kapu Nestham 23-24".
                intent_ack.putExtra("activity"," YSR Kapu Nestham 23-24");

                startActivity(intent_ack);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                finish();
                break;

        }
    }
    @Override
    public void onBackPressed() {
        // YKNHomeActivity finished itself when it opened this screen, so back has to start it
        // again rather than pop to it.
        Intent intent_home = new Intent(HomeYKNAllAckActivity.this, YKNHomeActivity.class);
        startActivity(intent_home);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        finish();
        super.onBackPressed();
    }
}
