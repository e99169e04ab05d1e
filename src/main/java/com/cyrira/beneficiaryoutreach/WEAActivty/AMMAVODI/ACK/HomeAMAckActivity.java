/*
 * Android home screen for Amma Vodi acknowledgements. onCreate reads the volunteer details and
 * stored version values from SharedPreferenceManager, shows the installed app version in the
 * toolbar, and hides the search tile when the stored verify-user role is "Volunteer". onClick
 * sends a tap on either tile to AMACKSearchAadharActivity or AMAckListActivity, passing the same
 * "activity" extra and a different "search" extra, and then closes this screen. Back navigation
 * opens AMAllAckHomeActivity and closes this screen, so these screens replace one another instead
 * of stacking.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACK;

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

public class HomeAMAckActivity extends AppCompatActivity implements View.OnClickListener {
    HashMap<String, String> map;
    Toolbar toolbar;
    String dis_id, mnd_id, sec_code, EntryUser, VerifyUser;
    LinearLayout logoutimage, beneficiarysearchlayout, beneficiaryauthentcationlayout;
    String token;
    String Msg;
    public int versionCode;
    String appURI;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    Utility utility;
    GPSTracker gps;
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    SharedPreferenceManager pref;
    public int Latest_VersionCode, Latest_VersionName;
    int workstatus2, workstatus;
    /**
     * Starts at 2, but onCreate overwrites it with the stored version code before it is logged.
     */
    int VerCode = 2;
    int VerName;
    Textview versiontxt, subtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_j_v_d_students_ack);
        toolbar = findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);


        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);

        pref = new SharedPreferenceManager(this);
        /*
         * get Shared Hash List Values
         * */
        map = pref.getvolunteerdetails();
        // Without stored details, every id field stays null, and the role check below then treats
        // the user as a non-volunteer.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }
        subtitle.setText("Home  Acknowledgement [ Amma Vodi ] ");
        utility = new Utility();
        // An empty builder has no detections enabled, so this sets a process-wide VM policy that
        // checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        PackageInfo pInfo = null;
        String version = null;
        // If the package lookup fails, version stays null and the toolbar reads "Ver - null",
        // while versionCode keeps its default of 0.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        // Only these two layouts get this listener, so onClick handles just their two ids.
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        // Putting the literal first keeps this comparison safe when VerifyUser is null, which
        // shows the tile.
        if ("Volunteer".equals(VerifyUser)) {
            // INVISIBLE keeps the tile's space in the layout, so the other tile does not shift.
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        } else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }

    }

    /*
     * On Click Events
     * */
    @Override
    public void onClick(View v) {
        // Any other view id matches no case and does nothing.
        switch (v.getId()) {

            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(HomeAMAckActivity.this, AMACKSearchAadharActivity.class);
                // Both targets get the same "activity" value; only "search" ("Ack" or "activity")
                // tells them which flow started them.
                intent.putExtra("activity", "Amma Vodi ");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing here removes this screen from the back stack.
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent2 = new Intent(HomeAMAckActivity.this, AMAckListActivity.class);
                intent2.putExtra("activity", "Amma Vodi ");
                intent2.putExtra("search", "activity");
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent loginctivity = new Intent(this, AMAllAckHomeActivity.class);
        startActivity(loginctivity);
        // Uses the reverse slide of the forward transitions, so the screen moves back to the
        // right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();


    }
}
