/*
 * Shows the కళ్యాణమస్తు acknowledgement menu that sits between HomeKMActivity and
 * HomeKMAckActivity. It has three tiles, leading to the 23-24 acknowledgement home, the
 * NethannaNestham new-application screen and HomeKMAckActivity. onCreate reads the stored role,
 * puts the subtitle and installed version in the toolbar, and binds one click listener to every
 * tile. Each tile finishes this activity after starting its target, and onBackPressed starts
 * HomeKMActivity directly, so this menu is not left beneath its targets.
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
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACK.HomeKMAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACKDce2023.KMHomeAck23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NethannaNesthamNewApplicationActivity;

import java.util.HashMap;

public class HomeKMAllAckActivity extends AppCompatActivity implements View.OnClickListener {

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
        setContentView(R.layout.activity_home_km_allack);

        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);


        setSupportActionBar(toolbar);

        pref = new SharedPreferenceManager(this);

        map = pref.getvolunteerdetails();

        // VerifyUser stays null when no volunteer map is stored; no code in this class branches on
        // it.
        if (map != null) {
            VerifyUser = map.get("VerifyUser");
        }

        // The ids must exist in activity_home_km_allack, or findViewById gives null and the
        // setOnClickListener calls below throw.
        oldbeneficiarylayout = (LinearLayout) findViewById(R.id.oldbeneficiarylayout);
        newbeneficiarylayout = (LinearLayout) findViewById(R.id.newbeneficiarylayout);
        ackonowledgemantlayout = (LinearLayout) findViewById(R.id.ackonowledgemantlayout);




        // This new SharedPreferenceManager replaces the earlier instance, and the reads below use
        // it.
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home Acknowledgement [ కళ్యాణమస్తు ] ");
        utility = new Utility();
        // An empty VmPolicy builder turns on no detections, and setting it replaces the VM policy
        // for the whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        // Stays null if the lookup throws, so the toolbar then reads "Ver - null".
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

        oldbeneficiarylayout.setOnClickListener(this);
        newbeneficiarylayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Each case starts its target, plays the forward slide and finishes this menu. A tap that
        // reaches onClick with any other view id does nothing.
        switch (v.getId()) {

                case R.id.oldbeneficiarylayout:
                    Intent Jvd = new Intent(HomeKMAllAckActivity.this, KMHomeAck23_24Activity.class);
                    // The year label "కళ్యాణమస్తు 23-24" is passed under the same "activity" key
                    // the other tiles use.
                    Jvd.putExtra("activity", "కళ్యాణమస్తు 23-24");
                    startActivity(Jvd);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                    break;

            case R.id.newbeneficiarylayout:
                Intent newbene = new Intent(HomeKMAllAckActivity.this, NethannaNesthamNewApplicationActivity.class);
                newbene.putExtra("activity", "Nethanna Netham  - 23-24 ");
                startActivity(newbene);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.ackonowledgemantlayout:
                // Opens the acknowledgement menu one level down; that screen's back action returns
                // here by starting this class again.
                Intent ack = new Intent(HomeKMAllAckActivity.this, HomeKMAckActivity.class);
                ack.putExtra("activity", " కళ్యాణమస్తు ");
                startActivity(ack);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back starts the main కళ్యాణమస్తు menu directly, because that menu finished itself when
        // it opened this one.
        Intent i = new Intent(this, HomeKMActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


}
