/*
 * Shows the 2019–2020 acknowledgement home screen with two tiles. The search tile opens
 * JVDACK1920SearchAadharActivity and the other tile opens JVD_ACK_1920ListActivity. Each tile
 * passes the scheme title under "activity" and a "search" mode extra, then finishes this screen.
 * onCreate puts the package version name in the toolbar and loads volunteer details from shared
 * preferences. It hides the search tile when the stored VerifyUser is "Volunteer". Back navigation
 * explicitly starts HomeJVDAllQuartersAckc2022Activity rather than relying on the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK1920;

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

public class HomeJVD_ACK_1920Activity extends AppCompatActivity implements View.OnClickListener {

    Textview subtitle, versiontxt;
    String appURI;
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    LinearLayout logoutimage;
    Toolbar toolbar;
    public int versionCode;
    /**
     * VerCode starts at 2, but onCreate always overwrites it with the value stored in preferences.
     */
    int VerName, VerCode = 2;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA", Msg;
    Utility utility;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    HashMap<String, String> map;
    String mnd_id, dis_id, sec_code, token, VerifyUser, EntryUser;

    SharedPreferenceManager pref;
    int workstatus, workstatus2;
    GPSTracker gps;
    public int Latest_VersionCode, Latest_VersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_j_v_d_students_ack);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home ACK [ Jagananna Vidya Deevena - 2019 - 2020 ] ");

        utility = new Utility();
        // A builder with nothing enabled produces an empty VM policy, so this replaces any VM
        // policy set earlier in the process with one that detects nothing.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        // If the package lookup fails, version stays null and string concatenation makes the
        // toolbar read "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // When no volunteer details are stored, all ids and VerifyUser stay null; the null
        // VerifyUser then falls into the else branch below, so the search tile is shown.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+dis_id+"--->"+VerifyUser);
        }
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        // Volunteers cannot search by Aadhaar
        if ("Volunteer".equals(VerifyUser)) {
            // INVISIBLE keeps the tile's space in the layout, unlike GONE, so the remaining tile
            // does not shift position.
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        } else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onClick(View v) {
        // Both tiles share this listener; the view id decides which screen to open.
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                Intent authenticate = new Intent(HomeJVD_ACK_1920Activity.this, JVDACK1920SearchAadharActivity.class);
                // The search screen forwards this "activity" extra unchanged to the details
                // screen, so it must be present when launching it.
                authenticate.putExtra("activity","Jagananna Vidya Deevena - 2019 - 2020 ");
                authenticate.putExtra("search", "List");
                startActivity(authenticate);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // This screen is finished, so the next screen's back handling has to start
                // HomeJVD_ACK_1920Activity again explicitly, as JVDACK1920SearchAadharActivity
                // does.
                finish();
                break;

            case R.id.beneficiaryauthentcationlayout:
                Intent scanqr = new Intent(HomeJVD_ACK_1920Activity.this, JVD_ACK_1920ListActivity.class);
                scanqr.putExtra("activity","Jagananna Vidya Deevena - 2019 - 2020 ");
                // The list screen receives the mode "activity", whereas the search tile sends
                // "List".
                scanqr.putExtra("search", "activity");
                startActivity(scanqr);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;



        }
    }


    @Override
    public void onBackPressed() {
        // Back always leads to the all-quarters home screen and clears this one, whatever screen
        // opened it.
        Intent intent = new Intent(HomeJVD_ACK_1920Activity.this, HomeJVDAllQuartersAckc2022Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
