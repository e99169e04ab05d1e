/*
 * Shows the menu screen for the fourth-quarter acknowledgement flow, with a list tile and a search
 * tile. onCreate reads the stored volunteer details through SharedPreferenceManager straight after
 * creating it, then sets the subtitle, loads version values and shows the installed version in the
 * toolbar. The search tile is hidden for a "Volunteer" VerifyUser. Each tile tap and the back
 * press start another activity with a slide animation and finish this one.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDACKQuater4;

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

public class HomeJVDAckQ4Activity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle;
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    /**
     * Set only when preferences return a volunteer map; otherwise all five stay null.
     */
    String dis_id, mnd_id, EntryUser, sec_code, VerifyUser;
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    Utility utility;
    String appURI;
    String Msg;
    int VerName, workstatus = 0, workstatus2 = 0;
    public int Latest_VersionCode, Latest_VersionName;
    LinearLayout logoutimage;
    Textview versiontxt;
    public int versionCode;
    /**
     * Replaced in onCreate by the version code stored in preferences.
     */
    int VerCode = 2;
    GPSTracker gps;
    String token, latitude = "0.0", longitude = "0.0", getAddress = "NA";
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_j_v_d_students_ack);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(HomeJVDAckQ4Activity.this);
        // The map is read before anything else uses pref, so VerifyUser is settled before the
        // visibility check near the end of onCreate.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" +
                    mnd_id + "--->" +
                    dis_id + "--->" +
                    VerifyUser);
        }
        subtitle.setText("Home  Acknowledgement [ Jagananna Vidya Deevena - 4th Quarter ] ");
        utility = new Utility();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // An empty builder yields a VM policy with no detections, and it replaces any policy
        // already set for the process.
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        // If getPackageInfo throws NameNotFoundException, version stays null and the toolbar shows
        // "Ver - null"; versionCode keeps its default of 0.
        String version = null;
        try {
            PackageInfo pInfo = HomeJVDAckQ4Activity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        // The literal-first equals tolerates a null VerifyUser, which leaves the tile shown. An
        // INVISIBLE tile still takes its layout space but receives no clicks.
        if ("Volunteer".equals(VerifyUser)) {
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        } else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        // The view id decides which screen opens. Ids other than the two tiles fall to the default
        // case and do nothing.
        switch (view.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                Intent listactivity = new Intent(HomeJVDAckQ4Activity.this, JVDAckQ4ListActivity.class);
                listactivity.putExtra("activity", "Jagananna Vidya Deevena - 4th Quarter");
                listactivity.putExtra("search", "activity");
                startActivity(listactivity);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiarysearchlayout:
                Intent fqcactivity = new Intent(HomeJVDAckQ4Activity.this, JVDACKQ4SearchAadharActivity.class);
                fqcactivity.putExtra("activity", "Jagananna Vidya Deevena - 4th Quarter");
                // This branch sends "Ack" under "search", while the list branch sends "activity".
                // The title in "activity" is the same in both.
                fqcactivity.putExtra("search", "Ack");
                startActivity(fqcactivity);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always leads to the all-quarters acknowledgement menu, whatever screen came before.
        // finish() is called before super.onBackPressed(), which then meets an activity that is
        // already finishing.
        Intent custohome = new Intent(HomeJVDAckQ4Activity.this, HomeJVDAllQuartersAckc2022Activity.class);
        startActivity(custohome);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
