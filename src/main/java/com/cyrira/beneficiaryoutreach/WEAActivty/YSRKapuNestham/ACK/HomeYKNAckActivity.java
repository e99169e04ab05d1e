/*
 * Builds a two-tile menu for the acknowledgement flow, using volunteer details saved in
 * SharedPreferenceManager. The toolbar shows the installed app version, and the search tile is
 * hidden when the stored VerifyUser value is "Volunteer". Tapping a tile opens either
 * YKNACKSearchAadharActivity or YKNAckListActivity with "activity" and "search" extras, then
 * closes this screen. Back navigation always starts HomeYKNAllAckActivity explicitly instead of
 * relying on the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.HomeYKNAllAckActivity;

import java.util.HashMap;

public class HomeYKNAckActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    LinearLayout logoutimage;
    int workstatus2;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    String dis_id, mnd_id;
    int VerName;
    String appURI;

    String EntryUser, VerifyUser, sec_code, Msg, token;
    private static final int PERMISSION_REQUEST_CODE = 200;
    public int versionCode, Latest_VersionCode, Latest_VersionName;

    private static final int PERMISSIONS_STORAGE = 1;
    int VerCode = 2, workstatus;
    GPSTracker gps;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    Utility utility;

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

        pref = new SharedPreferenceManager(HomeYKNAckActivity.this);
        map = pref.getvolunteerdetails();

        // If no volunteer details are stored, these fields stay null, and a null VerifyUser leaves
        // the search tile visible.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }
        subtitle.setText("Home  Acknowledgement [ YSR Kapu Nestham ] ");
        utility = new Utility();

        // A builder with no detections enabled replaces the process-wide VM policy with one that
        // checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        Log.e("versionnamehome", "versionnamehome-->" + VerCode);


        // If the package lookup fails, version stays null and the toolbar reads "Ver - null".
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
        // Putting the constant first avoids a NullPointerException when VerifyUser is null;
        // INVISIBLE hides the tile but keeps its space in the layout.
        if ("Volunteer".equals(VerifyUser)) {
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        } else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onClick(View view) {

        // Both branches pass the same "activity" text but a different "search" value ("Ack" or
        // "activity"), which the next screens forward to the details screen; finish() keeps this
        // menu off the back stack, so the search screen rebuilds it on back.
        switch (view.getId()) {
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(HomeYKNAckActivity.this, YKNACKSearchAadharActivity.class);
                intent.putExtra("activity", "YSR Kapu Nestham ");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(HomeYKNAckActivity.this, YKNAckListActivity.class);
                intent1.putExtra("activity", "YSR Kapu Nestham ");
                intent1.putExtra("search", "activity");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back always leads to the all-acknowledgements home screen, whatever screen came before
        // this one.
        Intent intent = new Intent(HomeYKNAckActivity.this, HomeYKNAllAckActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();

        super.onBackPressed();
    }
}
