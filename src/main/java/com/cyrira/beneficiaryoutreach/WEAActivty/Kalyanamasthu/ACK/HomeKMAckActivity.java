/*
 * Shows the acknowledgement menu for the కళ్యాణమస్తు scheme, with a beneficiary search tile and a
 * list tile. onCreate reads the stored volunteer record from SharedPreferenceManager and shows a
 * subtitle and the installed app version in the toolbar. It hides the search tile when the stored
 * role is "Volunteer". Each tile starts its screen and then finishes this one, so the task stack
 * does not keep this menu; onBackPressed starts HomeKMAllAckActivity directly instead.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACK;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.HomeKMAllAckActivity;

import java.util.HashMap;

public class HomeKMAckActivity extends AppCompatActivity implements View.OnClickListener {

    Utility utility;
    Textview subtitle, versiontxt;
    LinearLayout logoutimage, beneficiarysearchlayout, beneficiaryauthentcationlayout;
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
    String Msg, dis_id, mnd_id, VerifyUser, EntryUser, sec_code, appURI, token;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_j_v_d_students_ack);

        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);


        setSupportActionBar(toolbar);

        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);


        pref = new SharedPreferenceManager(this);

        // Each key read below must match what SharedPreferenceManager stores; a missing key gives
        // null for that field, not an exception.
        map = pref.getvolunteerdetails();

        // With no stored map, every identifier field stays null, and the role check at the end of
        // onCreate then treats the user as a non-volunteer.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");

            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id+"--->"+VerifyUser);
        }


        subtitle.setText("Home  Acknowledgement [ కళ్యాణమస్తు ] ");
        utility = new Utility();
        // A VmPolicy built with no detections turned on replaces the VM policy for the whole
        // process, so no VM checks are active after this line.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        // Starts as null; if the package lookup throws, the toolbar shows "Ver - null" and
        // onCreate goes on.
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



        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        // Volunteers cannot search by Aadhaar
        if("Volunteer".equals(VerifyUser)){
                beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        }else{
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onClick(View v) {
        // Both cases pass the scheme label under the "activity" extra and finish this screen after
        // starting the next one, so this menu is not left beneath them.
        switch (v.getId()) {

            case R.id.beneficiarysearchlayout:
                Intent searchbybeneficiarydata = new Intent(HomeKMAckActivity.this, KMACKSearchAadharActivity.class);
                searchbybeneficiarydata.putExtra("activity", "కళ్యాణమస్తు");
                startActivity(searchbybeneficiarydata);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.beneficiaryauthentcationlayout:
                Intent searchbybeneficiaryAuthentication = new Intent(HomeKMAckActivity.this, KMAckListActivity.class);
                searchbybeneficiaryAuthentication.putExtra("activity", "కళ్యాణమస్తు");
                startActivity(searchbybeneficiaryAuthentication);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back opens the parent acknowledgement menu directly, because that menu finished itself
        // when it opened this one. The left/right slide pair mirrors the forward animation.
        Intent i = new Intent(this, HomeKMAllAckActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


}
