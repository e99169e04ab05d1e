package com.cyrira.beneficiaryoutreach.WEAActivty.PostMetricscholarship.EKYC;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.PostMetricscholarship.HomePMSActivity;

import java.util.HashMap;

public class PMSHomeEkycActivity extends AppCompatActivity implements View.OnClickListener {


    Utility utility;
    LinearLayout beneficiaryauthentcationlayout, beneficiarysearchlayout;
    LinearLayout logoutimage;

    SharedPreferenceManager pref;



    Toolbar toolbar;
    Textview subtitle;

    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;


    int workstatus, workstatus2;
    int VerName;
    public int versionCode;
    /**
     * Default of 2 is replaced in onCreate by the version code saved in preferences.
     */
    int VerCode = 2;
    String appURI;
    GPSTracker gps;

    public int Latest_VersionCode;
    public int Latest_VersionName;
    String Msg;

    String latitude = "0.0",
            longitude = "0.0",
            getAddress = "NA";
    Textview versiontxt;
    /**
     * Taken from the volunteer map; all remain null when no map has been saved.
     */
    String dis_id, mnd_id, EntryUser, sec_code;

    String VerifyUser;
    HashMap<String, String> map;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_pms);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);

        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);




        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home Ekyc [ Post Metric scholarship for SCs ] ");

        utility = new Utility();

        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy with no detections enabled, replacing any policy set earlier in the
        // process.
        StrictMode.setVmPolicy(builder1.build());

        workstatus2 = pref.getWorkstatus();

        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String Version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            Version = pInfo.versionName;
            versionCode = pInfo.versionCode;

            Log.e("version", "version-->" + Version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Handle NameNotFoundException
            e.printStackTrace();
        }
        // A failed package lookup leaves Version null, so the label reads "Ver - null".
        versiontxt.setText("Ver - " + Version);

        pref = new SharedPreferenceManager(this);
        // Volunteer details come from preferences and may be absent, hence the null guard before
        // reading keys.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");


            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }


        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);


        // The comparison is written constant-first so a null VerifyUser simply leaves the search
        // row visible instead of throwing.
        if("Volunteer".equals(VerifyUser)){
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        }else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onClick(View v) {

        Intent intent;
        switch (v.getId()) {


            case R.id.beneficiarysearchlayout:
                intent = new Intent(this, PMSSeaWithWeaAuthenticationActivity.class);
                intent.putExtra("activity", "Post Metric scholarship for SCs");
                // The search screen receives "List" in the "search" extra, while the list screen
                // below receives "activity"; the receiving screens read the two values.
                intent.putExtra("search", "List");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing here means the only way back to this menu is through the target screen
                // starting it again.
                finish();
                break;

            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(this, PMSEkycListActivity.class);
                intent1.putExtra("activity", "Post Metric scholarship for SCs");
                intent1.putExtra("search", "activity");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

        }

    }

    @Override
    public void onBackPressed() {


        // Rebuilds the parent menu with the left-to-right slide, mirroring the forward animation
        // used in onClick.
        Intent intent = new Intent(this, HomePMSActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();

        super.onBackPressed();
    }


}
