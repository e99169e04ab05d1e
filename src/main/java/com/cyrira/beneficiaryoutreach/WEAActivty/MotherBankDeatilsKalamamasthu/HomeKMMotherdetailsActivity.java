/*
 * Shows the landing screen for the mother bank-details update flow: it loads the signed-in user's
 * details from shared preferences, sets a fixed subtitle and the installed version in the toolbar,
 * and offers two tiles that open an Aadhaar search screen or a list screen. The search tile is
 * hidden when the stored VerifyUser value is "Volunteer". Each tile passes the same "activity"
 * label and closes this screen, and the back key returns to the scheme list home.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.MotherBankDeatilsKalamamasthu;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import java.util.HashMap;

public class HomeKMMotherdetailsActivity extends AppCompatActivity implements View.OnClickListener {


    public int versionCode, Latest_VersionCode;
    public int Latest_VersionName;
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    LinearLayout logoutimage;
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;

    SharedPreferenceManager pref;
    HashMap<String, String> map;
    Utility utility;

    String VerifyUser, sec_code, dis_id, mnd_id, EntryUser;
    String Msg;
    String token, appURI;
    GPSTracker gps;

    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;

    /**
     * Starts at 2 but is overwritten by the stored version code during onCreate before it is
     * logged.
     */
    int VerCode = 2;
    int VerName, workstatus2, workstatus;

    /**
     * Fixed defaults; nothing in this screen fills in a real location.
     */
    String latitude = "0.0", longitude = "0.0";
    String getAddress = "NA";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is shared with another screen; only the two tile ids and the toolbar ids are
        // looked up from it.
        setContentView(R.layout.activity_home_j_v_d_students_ack);

        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);


        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();

        // When no details are stored, the user fields remain null, so the search tile stays
        // visible below.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);

        }
        subtitle.setText("Home [ Mother  Details Update ( \u0c15\u0c33\u0c4d\u0c2f\u0c3e\u0c23\u0c2e\u0c38\u0c4d\u0c24\u0c41 ) ] ");

        utility = new Utility();
        // The builder has no detections enabled, so this installs a VM policy that flags nothing
        // and replaces any earlier one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

        StrictMode.setVmPolicy(builder.build());
        // These preference values are only stored and logged; nothing on this screen reads them
        // afterwards.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        // Remains null if the package is not found, leaving the toolbar text as "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);


        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

        // The search option is hidden for volunteers
        if ("Volunteer".equals(VerifyUser)) {
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        } else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public void onClick(View v) {
        // Only the two tiles have this listener; clicks from other views match no case and are
        // ignored.
        switch (v.getId()) {

            case R.id.beneficiarysearchlayout: {
                // Unlike the eKYC home screen, no "search" extra is sent; the two tiles differ
                // only in the screen they open.
                Intent i = new Intent(this, MotherBankSearchAadharActivity.class);
                i.putExtra("activity", "Mother  Details Update ( \u0c15\u0c33\u0c4d\u0c2f\u0c3e\u0c23\u0c2e\u0c38\u0c4d\u0c24\u0c41 )");
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // The home screen is finished after starting the next one, so it is not left
                // underneath it.
                finish();
                break;
            }

            case R.id.beneficiaryauthentcationlayout: {
                Intent i = new Intent(this, KMMotherdetailsListActivity.class);
                i.putExtra("activity", "Mother  Details Update ( \u0c15\u0c33\u0c4d\u0c2f\u0c3e\u0c23\u0c2e\u0c38\u0c4d\u0c24\u0c41 )");
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back explicitly opens the scheme list home and finishes this screen, so the destination
        // does not depend on the back stack.
        Intent i = new Intent(this, HomeSchemesListWEAActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
