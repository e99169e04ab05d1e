/*
 * Home screen for the 2022-23 fourth-quarter e-KYC of Jagananna Vidya Deevena, offering a search
 * tile and an authentication-list tile. onCreate sets up the toolbar, reads the stored work
 * status, version values and volunteer details from SharedPreferenceManager, and shows the
 * installed app version. The search tile's visibility depends on the VerifyUser role read from
 * those details. Each tile click starts its screen and finishes this one, while Back returns to
 * the all-quarters hub.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.Ekyc22_23_4thQuarter;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.HomeJVDAllQuartersEkyc2022Activity;

import java.util.HashMap;

public class JVDHomeEkyc22_23_Q4_Activity2 extends AppCompatActivity implements View.OnClickListener {
    LinearLayout beneficiaryauthentcationlayout,beneficiarysearchlayout;
    Textview subtitle,versiontxt,textname;
    Toolbar toolbar;
    Utility utility;
    private static final int PERMISSION_REQUEST_CODE = 200;

    SharedPreferenceManager pref;
    public int Latest_VersionCode;
    public int Latest_VersionName;
    /**
     * VerCode starts at 2, but onCreate overwrites it with the stored value before it is logged or
     * used.
     */
    int  VerCode = 2,VerName;
    String appURI,Msg,token;
    GPSTracker gps;
    LinearLayout logoutimage;
    HashMap<String, String> map;
    String dis_id,mnd_id,EntryUser,sec_code,VerifyUser;
    public int versionCode;
    int workstatus,workstatus2;
    String latitude = "0.0",longitude = "0.0",getAddress = "NA";
    private static final int PERMISSIONS_STORAGE = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ekyc_2324);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout=(LinearLayout)findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout=(LinearLayout)findViewById(R.id.beneficiaryauthentcationlayout);
        textname=(Textview) findViewById(R.id.textname);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home Ekyc [ Jagananna Vidya Deevena - 22-23 (4th Quarter )] ");
        utility=new Utility();
        // A VmPolicy built with no detect or penalty options replaces any VM policy set earlier,
        // so no VM-level violations are reported for the rest of the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName=pref.getVersionname();
        VerCode=pref.getVersioncode();

        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        textname.setText("Jagananna Vidya Deevena Data ( 2022-23 )");

        // If getPackageInfo throws, version stays null and the toolbar shows "Ver - null", because
        // string concatenation renders null as that text.
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);


        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // When no volunteer details are stored, dis_id, mnd_id, EntryUser, sec_code and VerifyUser
        // all stay null; the keys mix upper and lower case, and each get must match the stored key
        // exactly or it returns null.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser=map.get("VOLUNTEER_UIA");
            sec_code=map.get("SECRETARIAT_CODE");
            VerifyUser=map.get("VerifyUser");
            Log.e("Mobile","Mobile-->" +mnd_id+"--->"+dis_id+"--->"+VerifyUser );
        }

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        // Search is hidden for volunteers
        if("Volunteer".equals(VerifyUser)){
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        }else{
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Both branches pass the same "activity" label but a different "search" value, "List" for
        // search and "activity" for the list. Each branch then calls finish(), which takes this
        // home screen off the back stack, so getting back here depends on the target starting it
        // again.
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout: {
                Intent searchIntent = new Intent(JVDHomeEkyc22_23_Q4_Activity2.this, JVDEkyc_Q4_22_23_SeaWithWeaAuthenticationActivity.class);
               searchIntent.putExtra("activity","Jagananna Vidya Deevena - 22-23 (4th Quarter )");
                searchIntent.putExtra("search","List");
                startActivity(searchIntent);
                // overridePendingTransition applies to the transition just started, so it must
                // follow startActivity; the right-to-left slide marks forward navigation.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            }

            case R.id.beneficiaryauthentcationlayout:
            {
                Intent listIntent = new Intent(JVDHomeEkyc22_23_Q4_Activity2.this, JVDEkyc22_23_Q4_ListActivity.class);
                listIntent.putExtra("activity","Jagananna Vidya Deevena - 22-23 (4th Quarter )");
                listIntent.putExtra("search","activity");
                startActivity(listIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            }
        }


    }
    @Override
    public void onBackPressed() {
        // Back explicitly restarts the all-quarters hub rather than relying on the back stack,
        // since forward navigation finishes activities; the left slide mirrors the forward
        // animation.
        Intent intent = new Intent(JVDHomeEkyc22_23_Q4_Activity2.this,HomeJVDAllQuartersEkyc2022Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        // super.onBackPressed runs after finish(), so the default back handling acts on an
        // activity that is already finishing.
        super.onBackPressed();
    }
}
