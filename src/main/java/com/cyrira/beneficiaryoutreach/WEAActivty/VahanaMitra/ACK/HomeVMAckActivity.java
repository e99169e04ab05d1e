/*
 * Serves as the VahanaMitra acknowledgement home screen, built from a layout with two tappable
 * sections. On creation it reads the volunteer details map from SharedPreferenceManager and shows
 * the installed version name in the toolbar. It hides the search section for "Volunteer" users.
 * Tapping a section opens the matching screen and closes this one, and back leads to
 * HomeVMAllAckActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.HomeVMAllAckActivity;

import java.util.HashMap;

public class HomeVMAckActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    Utility utility;
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    String dis_id, mnd_id, EntryUser, Msg, sec_code, VerifyUser;
    String token;
    Toolbar toolbar;
    String appURI;
    Textview subtitle, versiontxt;
    public int versionCode;
    int VerName;
    public int Latest_VersionCode;
    public int Latest_VersionName;
    /**
     * The starting value 2 is replaced in onCreate by whatever pref.getVersioncode() returns.
     */
    int VerCode = 2;
    int workstatus;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";
    GPSTracker gps;
    int workstatus2;
    LinearLayout logoutimage;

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
        map = pref.getvolunteerdetails();
        // If no volunteer details are stored, every field stays null; VerifyUser null then leaves
        // the search section visible.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }
        subtitle.setText("Home  Acknowledgement [ VahanaMitra ] ");
        utility = new Utility();

        // A builder with no detect or penalty calls produces an empty VM policy, so this replaces
        // any VM policy set earlier with one that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        workstatus2 = pref.getWorkstatus();

        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        // If the package lookup fails, version stays null and the toolbar reads "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

        // Calling equals on the constant keeps a null VerifyUser from throwing. INVISIBLE, unlike
        // GONE, keeps the hidden section's space in the layout.
        if ("Volunteer".equals(VerifyUser)) {
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        } else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Both branches send "activity" as "VahanaMitra " with a trailing space, plus a "search"
        // value that differs per branch. VMACKSearchAadharActivity reads both extras and passes
        // them on, so they must stay present.
        switch (v.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                intent = new Intent(HomeVMAckActivity.this, VMAckListActivity.class);
                intent.putExtra("activity", "VahanaMitra ");
                intent.putExtra("search", "activity");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing removes this screen from the back stack, and each screen opens its
                // parent itself in onBackPressed.
                finish();
                break;
            case R.id.beneficiarysearchlayout:
                intent = new Intent(HomeVMAckActivity.this, VMACKSearchAadharActivity.class);
                intent.putExtra("activity", "VahanaMitra ");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens HomeVMAllAckActivity explicitly and closes this screen, whatever
        // started it.
        Intent intent = new Intent(HomeVMAckActivity.this, HomeVMAllAckActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
