/*
 * Presents the VahanaMitra acknowledgement menu. It reads the volunteer details map from
 * preferences, shows the app version in the toolbar and sends three tiles to three different
 * screens. Each tile passes a title string in the "activity" extra, starts its target with a
 * right-to-left slide and then finishes this screen. The back key instead returns to
 * VMHomeActivity, which is also the screen that opens this one, so the two form an explicit
 * forward and back pair without relying on the activity stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK.HomeVMAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK_Oct_23.VMHomeAck23_24Activity;

import java.util.HashMap;

public class HomeVMAllAckActivity extends AppCompatActivity implements View.OnClickListener{
    GPSTracker gps;
    Toolbar toolbar;
    Textview subtitle;
    Textview versiontxt;
    SharedPreferenceManager pref;
    /**
     * Holds the volunteer details map loaded from preferences in onCreate; VerifyUser is the only
     * entry read from it.
     */
    HashMap<String, String> map;


    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    Utility utility;

    LinearLayout oldbeneficiarylayout;
    LinearLayout newbeneficiarylayout;
    LinearLayout ackonowledgemantlayout;
    String VerifyUser;

    int VerName;
    int VerCode = 2;
    int workstatus;
    int workstatus2;
    String token;
    public int Latest_VersionName;
    public int Latest_VersionCode;
    String Msg;
    String appURI;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";
    public int versionCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_vm_allack);
        toolbar = findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        pref = new SharedPreferenceManager(this);
        // The preference manager may return no map, so the read below is guarded; when the map
        // exists but lacks the "VerifyUser" key, HashMap.get leaves VerifyUser null as well.
        map = pref.getvolunteerdetails();
        if (map != null) {
            VerifyUser = map.get("VerifyUser");

        }
        oldbeneficiarylayout = (LinearLayout) findViewById(R.id.oldbeneficiarylayout);
        newbeneficiarylayout = (LinearLayout) findViewById(R.id.newbeneficiarylayout);
        ackonowledgemantlayout = (LinearLayout) findViewById(R.id.ackonowledgemantlayout);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home Acknowledgement [ VahanaMitra ] ");
        utility = new Utility();
        // Replaces the process-wide VM policy with one that has no detections enabled, the same
        // step the other home screens take.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode= pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);

        // When the package lookup fails, version stays null and the toolbar shows "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        oldbeneficiarylayout.setOnClickListener(this);
        newbeneficiarylayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int Id = v.getId();
        // Each case follows the same order: build the intent, add the title extra, start the
        // screen, run the slide animation, then finish this activity.
        switch (Id){
            case R.id.oldbeneficiarylayout:
                Intent intent1 = new Intent(this, VMHomeAck23_24Activity.class);
                // The title extras are passed exactly as written, including the leading space on
                // the acknowledgement tile's value and the double space in the Nethanna text.
                intent1.putExtra("activity","VahanaMitra 23-24");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.newbeneficiarylayout:
                // This tile opens a screen from the NethannaNestham package rather than a
                // VahanaMitra one.
                Intent intent = new Intent(this, NethannaNesthamNewApplicationActivity.class);
                intent.putExtra("activity","Nethanna Netham  - 23-24 ");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ackonowledgemantlayout:
                Intent intent2 = new Intent(this, HomeVMAckActivity.class);
                intent2.putExtra("activity"," VahanaMitra 23-24");
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back leads to the VahanaMitra home menu, the screen whose search tile starts this one.
        Intent intent = new Intent(this, VMHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();

    }

}
