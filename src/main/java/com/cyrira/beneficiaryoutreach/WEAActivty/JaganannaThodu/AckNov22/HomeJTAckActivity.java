/*
 * Home screen for Jagananna Thodu acknowledgements. onCreate reads the stored volunteer details
 * and version values from SharedPreferenceManager, shows the installed app version in the toolbar,
 * and hides the search tile when the stored VerifyUser value is "Volunteer". Each tile tap starts
 * either JTAckListActivity or JTACKSearchAadharActivity with "activity" and "search" extras, then
 * finishes this screen so it leaves the back stack. Back opens AckHomeJaganannaThodu instead.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.AckNov22;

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

import java.util.HashMap;

public class HomeJTAckActivity extends AppCompatActivity implements View.OnClickListener {
    Utility utility;
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    String appURI, Msg, token,EntryUser,VerifyUser;
    GPSTracker gps;
    LinearLayout beneficiarysearchlayout, logoutimage, beneficiaryauthentcationlayout;
    int workstatus, workstatus2;
    int VerName;
    public int versionCode, Latest_VersionName, Latest_VersionCode;
    int VerCode = 2;
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;

    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";

    SharedPreferenceManager pref;
    String mnd_id, sec_code;
    HashMap<String, String> map;
    String dis_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_j_v_d_students_ack);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(HomeJTAckActivity.this);
        map = pref.getvolunteerdetails();
        // When no volunteer details are stored, map is null and these fields keep their null
        // defaults; they are only logged here, and VerifyUser is read again for the search-tile
        // check below.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }

        subtitle.setText("Home  Acknowledgement [ Jagananna Thodu ] ");
        utility = new Utility();
        // Installs a VM policy built with no detections, replacing any process-wide VM StrictMode
        // checks set earlier.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        // Overwrites the field's initial value of 2 with the stored version code, which is only
        // logged here.
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup threw, version is still null and the toolbar reads "Ver - null".
        versiontxt.setText("Ver - " + version);


        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        // Volunteers don't get the search option
        if ("Volunteer".equals(VerifyUser)) {
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        } else {
            // Also reached when VerifyUser is null, because the literal-first equals returns false
            // instead of throwing.
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Each tile starts its screen, sets the slide animation right after startActivity so it
     * applies to that transition, and finishes this activity; taps on any other view id do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                Intent authenticate = new Intent(HomeJTAckActivity.this, JTAckListActivity.class);
                // The value keeps a trailing space, unlike the one the WEA home screen sends; the
                // two tiles differ only in target class and the "search" extra ("activity" here,
                // "Ack" for search).
                authenticate.putExtra("activity", "Jagananna Thodu ");
                authenticate.putExtra("search", "activity");
                startActivity(authenticate);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiarysearchlayout:
                Intent BeneficiarySearch = new Intent(HomeJTAckActivity.this, JTACKSearchAadharActivity.class);
                BeneficiarySearch.putExtra("activity", "Jagananna Thodu ");
                BeneficiarySearch.putExtra("search", "Ack");
                startActivity(BeneficiarySearch);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }


    /**
     * Sends the user to AckHomeJaganannaThodu with the reverse slide rather than to the screen
     * below, finishing this one before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        Intent back = new Intent(this, AckHomeJaganannaThodu.class);
        startActivity(back);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
