/*
 * Home screen for the Amma Vodi (August-23) acknowledgement flow. onCreate reads the volunteer
 * details from shared preferences, shows the app version in the toolbar and hides the search tile
 * for volunteer users. Each tile tap opens either the Aadhaar search screen or the acknowledgement
 * list screen, then finishes this screen. The back key always returns to AMAllAckHomeActivity
 * instead of the previous screen.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACkAug_23;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.AMAllAckHomeActivity;

import java.util.HashMap;

public class HomeAMAug23AckActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout beneficiarysearchlayout,beneficiaryauthentcationlayout,logoutimage;
    Utility utility;
    String dis_id,mnd_id,EntryUser,VerifyUser;
    HashMap<String,String>map;
    SharedPreferenceManager pref;

    private static final int PERMISSION_REQUEST_CODE = 200;
    String Msg;
    GPSTracker gps;
    String sec_code;
    int VerName;
    int VerCode = 2;
    public int versionCode;
    Toolbar toolbar;
    Textview subtitle,versiontxt;
    String latitude = "0.0",longitude="0.0",getAddress="NA";
    public int Latest_VersionName,Latest_VersionCode;
    private static final int PERMISSIONS_STORAGE = 1;
    int workstatus, workstatus2;
    String token,appURI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_j_v_d_students_ack);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);

        pref=new SharedPreferenceManager(HomeAMAug23AckActivity.this);
        map=pref.getvolunteerdetails();
        // When no details are stored, every id stays null, so VerifyUser is null and the search
        // tile below stays visible.
        if(map!=null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser=map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id+"--->" + VerifyUser);
        }

        subtitle.setText("Home  Acknowledgement [ Amma Vodi ( August -23 ) ] ");

        utility=new Utility();

        // The builder has no detections enabled, so this replaces the active VM policy with one
        // that reports no VM-level violations.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        // These stored values overwrite the field defaults, so VerCode's initial 2 never survives
        // onCreate.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        Log.e("versionnamehome","versionnamehome-->"+VerCode);

        String version = null;
        // If the package lookup fails, version stays null and the toolbar reads "Ver - null".
        try {
            PackageInfo pInfo = HomeAMAug23AckActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - "+version);

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

        // Calling equals on the constant makes a null VerifyUser take the visible branch.
        // INVISIBLE keeps the tile's space in the layout, and the hidden tile receives no taps.
        if ("Volunteer".equals(VerifyUser))
        {
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        }
        else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two tile ids are handled. Both branches finish this screen, so it leaves the
        // back stack and must be recreated to come back.
        switch (v.getId())
        {
            case R.id.beneficiarysearchlayout:
                Intent intent=new Intent(HomeAMAug23AckActivity.this,AmAckAug23SearchAadharActivity.class);
                // Both targets get the same "activity" label. The "search" extra differs: "Ack"
                // for the search screen and "activity" for the list screen.
                intent.putExtra("activity","Amma Vodi ( August -23 ) ");
                intent.putExtra("search","Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                finish();
                break;

            case R.id.beneficiaryauthentcationlayout:
                Intent intent1=new Intent(HomeAMAug23AckActivity.this,AMAug23AckListActivity.class);
                intent1.putExtra("activity","Amma Vodi ( August -23 ) ");
                intent1.putExtra("search","activity");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back opens the all-acknowledgements home explicitly, with the reverse slide animation to
        // the forward taps, instead of relying on the back stack.
        Intent intent=new Intent(HomeAMAug23AckActivity.this, AMAllAckHomeActivity.class);
        startActivity(intent);
        overridePendingTransition( R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
