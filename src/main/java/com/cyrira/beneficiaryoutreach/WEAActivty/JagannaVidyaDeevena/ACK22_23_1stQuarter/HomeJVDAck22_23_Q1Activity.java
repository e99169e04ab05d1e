/*
 * Shows the home menu for the first-quarter acknowledgement flow and sends the user either to the
 * Aadhaar search screen or to the list screen. onCreate loads the stored volunteer details, fills
 * the toolbar subtitle and version label, and uses the stored VerifyUser role to decide whether
 * the search tile is visible. Each tile starts its screen with an "activity" label and a "search"
 * mode extra, then finishes this one. Back navigation therefore starts the all-quarters home
 * explicitly instead of returning to a screen below this one.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK22_23_1stQuarter;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.HomeJVDAllQuartersAckc2022Activity;

import java.util.HashMap;

public class HomeJVDAck22_23_Q1Activity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    Textview subtitle,versiontxt;
    SharedPreferenceManager pref;
    String dis_id, mnd_id,EntryUser,VerifyUser,sec_code;
    HashMap<String, String> map;
    LinearLayout beneficiarysearchlayout,beneficiaryauthentcationlayout,logoutimage;
    int workstatus,workstatus2,VerName;
    int VerCode=2;
    public int Latest_VersionCode,Latest_VersionName;
    String Msg,token;
    public int versionCode;
    String appURI,latitude ="0.0",longitude="0.0";
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    String getAddress ="NA";
    GPSTracker gps;
    Utility utility;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_j_v_d_students_ack);
        toolbar = findViewById(R.id.toolbar);
        subtitle=toolbar.findViewById(R.id.subtitle);
        versiontxt=toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout=(LinearLayout)findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout=(LinearLayout)findViewById(R.id.beneficiaryauthentcationlayout);

        pref = new SharedPreferenceManager(this);
        // The map can be null when no volunteer details are stored. Then every code below stays
        // null, and the role check at the end leaves the search tile visible, because a null
        // VerifyUser does not equal "Volunteer".
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code=map.get("SECRETARIAT_CODE");
            VerifyUser=map.get("VerifyUser");
            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+dis_id+"--->"+VerifyUser);
        }
        subtitle.setText("Home  Acknowledgement [ Jagananna Vidya Deevena - 22-23 ( 1st Quarter ) ] ");

        utility=new Utility();


        // This builder sets no detect or penalty options, so installing its policy replaces any
        // process-wide VM policy and no VM-level StrictMode violations are reported after this
        // point.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // These are the stored work status and version values; the installed version shown in the
        // toolbar comes from the package manager lookup below, not from these.
        workstatus2=pref.getWorkstatus();
        VerName=pref.getVersionname();
        VerCode=pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);

        String version = null;
        // If the package lookup fails, the exception is only printed, version stays null and the
        // label reads "Ver - null".
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode=pInfo.versionCode;
            Log.e("version", "version-->" + version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);


        // Only a role exactly equal to "Volunteer" hides the search tile. INVISIBLE keeps the
        // tile's space in the layout, so the authentication tile does not shift.
        if("Volunteer".equals(VerifyUser))
        {
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        }
        else
        {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onClick(View v) {
        // Both branches finish this screen after starting the next one, which is why the search
        // screen's back handler starts this screen again.
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                Intent intent=new Intent(HomeJVDAck22_23_Q1Activity.this,JVDACK_22_23_Q1SearchAadharActivity.class);
                intent.putExtra("activity","Jagananna Vidya Deevena - 22-23 ( 1st Quarter )");
                intent.putExtra("search","Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.beneficiaryauthentcationlayout:
                Intent intent1=new Intent(HomeJVDAck22_23_Q1Activity.this, JVDAck_22_23_Q1ListActivity.class);
                intent1.putExtra("activity","Jagananna Vidya Deevena - 22-23 ( 1st Quarter ) ");
                intent1.putExtra("search","activity");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The parent menu was not kept below this screen, so it is started here first. finish()
        // runs before super, so the default back handling only acts on an activity that is already
        // finishing.
        Intent intent = new Intent(HomeJVDAck22_23_Q1Activity.this, HomeJVDAllQuartersAckc2022Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
