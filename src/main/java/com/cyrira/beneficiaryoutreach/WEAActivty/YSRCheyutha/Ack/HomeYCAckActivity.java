/*
 * Shows the YSR Cheyutha acknowledgement menu and sends the user on to the next screen. onCreate
 * inflates the layout and reads the volunteer record from SharedPreferenceManager. It then shows
 * the installed version in the toolbar and uses the VerifyUser role to decide whether the search
 * tile is visible. onClick starts either the Aadhaar search screen or the acknowledgement list,
 * and back returns to HomeYCListActivity; each of these paths finishes this activity, so it is not
 * kept on the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ack;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.HomeYCListActivity;

import java.util.HashMap;

/**
 * The activity is its own click listener, so onClick tells the tiles apart by view id.
 */
public class HomeYCAckActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * PERMISSIONS
     */
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    Toolbar toolbar;
    Textview subtitle,versiontxt;
    SharedPreferenceManager pref;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    int workstatus;
    LinearLayout logoutimage;

    GPSTracker gps;
    String appURI, Msg, token;
    int VerCode = 2, VerName;
    public int versionCode, Latest_VersionCode, Latest_VersionName;
    Utility utility;
    int workstatus2;
    LinearLayout beneficiarysearchlayout,beneficiaryauthentcationlayout;
    HashMap<String, String> map;
    String dis_id,mnd_id,EntryUser,sec_code,VerifyUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_j_v_d_students_ack);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt= (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout=(LinearLayout)findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout=(LinearLayout)findViewById(R.id.beneficiaryauthentcationlayout);

        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // With no stored record these fields stay null; the only one read later is VerifyUser, and
        // the comparison used for it accepts null.
        if (map != null) {
            dis_id=map.get("DISTRICT_CODE");
            mnd_id=map.get("mandal_code");
            EntryUser=map.get("VOLUNTEER_UIA");
            sec_code=map.get("SECRETARIAT_CODE");
            VerifyUser=map.get("VerifyUser");
            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+dis_id+"--->"+VerifyUser);
        }
        subtitle.setText("Home  Acknowledgement [ YSR Cheyutha ( 2022 - 2023 ) ] ");
        utility = new Utility();
        // An empty VmPolicy builder turns on no checks, so this replaces any VM policy set earlier
        // in the process with one that detects nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        PackageInfo pInfo = null;
        String version=null;
        // If the package lookup throws, version stays null and the toolbar reads "Ver - null",
        // while versionCode keeps its default of 0.
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(),0);
            version = pInfo.versionName;
            versionCode=pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

        // Because the comparison starts from the literal, a missing VerifyUser (null) takes the
        // else branch and the tile is shown. INVISIBLE, unlike GONE, keeps the tile's space in the
        // layout, so the other tile does not move.
        if("Volunteer".equals(VerifyUser)){
            beneficiarysearchlayout.setVisibility(LinearLayout.INVISIBLE);
        }else {
            beneficiarysearchlayout.setVisibility(LinearLayout.VISIBLE);

        }
    }
    @Override
    public void onClick(View v) {
        // The two cases send different "search" values ("Ack" and "activity"), and the search
        // title carries a trailing space. YCACKSearchAadharActivity passes its "search" and
        // "activity" extras unchanged to the details screen, so editing these strings changes what
        // that screen receives.
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(HomeYCAckActivity.this, YCACKSearchAadharActivity.class);
                intent.putExtra("activity", "YSR Cheyutha ( 2022 - 2023 ) ");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // After this finish, back on the next screen cannot return to this instance;
                // YCACKSearchAadharActivity starts a new HomeYCAckActivity in its own
                // onBackPressed.
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(HomeYCAckActivity.this, YCAckListActivity.class);
                intent1.putExtra("activity", "YSR Cheyutha ( 2022 - 2023 )");
                intent1.putExtra("search", "activity");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to HomeYCListActivity with the reverse slide, whatever screen started
        // this one. super.onBackPressed runs after finish, when the activity is already finishing.
        Intent intent2 = new Intent(HomeYCAckActivity.this, HomeYCListActivity.class);
        startActivity(intent2);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
