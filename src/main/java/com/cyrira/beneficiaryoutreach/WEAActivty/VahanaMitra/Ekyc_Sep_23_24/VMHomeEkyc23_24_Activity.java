/*
 * Shows a home screen with two tappable panels: one opens the e-KYC list screen and the other
 * opens a search screen, each with a fixed "activity" label and a different "search" value, and
 * this screen then closes. onCreate reads version values and the stored volunteer record through
 * SharedPreferenceManager and puts the installed app version in the toolbar. It hides the search
 * panel when the stored VerifyUser is "Volunteer". Back goes explicitly to VMHomeActivity rather
 * than relying on the back stack, because every forward move finishes this screen.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.Ekyc_Sep_23_24;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.VMHomeActivity;

import java.util.HashMap;

/**
 * Acts as its own click listener, so a single onClick handles taps on both panels and tells them
 * apart by view id.
 */
public class VMHomeEkyc23_24_Activity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    SharedPreferenceManager pref;
    String token, appURI;
    public int versionCode;
    Utility utility;
    int workstatus, workstatus2;
    /**
     * VerCode starts at 2 but is overwritten from preferences in onCreate, so that start value
     * only holds before onCreate runs.
     */
    int VerName, VerCode = 2;
    public int Latest_VersionName, Latest_VersionCode;
    Textview subtitle, versiontxt;
    LinearLayout logoutimage;
    String Msg, EntryUser;
    GPSTracker gps;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";
    HashMap<String, String> map;
    /**
     * Filled from the stored volunteer record in onCreate; they stay null when no record is
     * stored.
     */
    String dis_id, mnd_id, sec_code, VerifyUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ykn_home_ekyc_2324);

        toolbar = findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(VMHomeEkyc23_24_Activity.this);
        subtitle.setText(("Home Ekyc " + "[ Vahana Mitra] "));
        utility = new Utility();

        // A builder with no detect calls builds a policy that detects nothing, so this replaces
        // any VM policy set earlier with an empty one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        // These stored work status and version numbers come from preferences and are separate from
        // the installed version read from the package manager below.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome" + "-->" + VerCode);

        // Looks up this app's own package; on NameNotFoundException the stack trace is printed and
        // version keeps its null start value.
        PackageInfo pInfo = null;
        String version = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version" + "-->" + version + "----" + versionCode);


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);//setting the version name

        pref = new SharedPreferenceManager(this);
        // Any key absent from the map comes back as null from HashMap.get, and when no record
        // exists at all the whole block is skipped.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile" + "-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }


        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

        //4-> hide // 0-> show
        if ("Volunteer".equals(VerifyUser))
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        else beneficiarysearchlayout.setVisibility(View.VISIBLE);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.beneficiaryauthentcationlayout:
                // Sends "search" as "activity", while the search panel sends "List", so the
                // receiving screens can tell which entry was used.
                Intent ekyc = new Intent(VMHomeEkyc23_24_Activity.this, VMEkyc23_24_ListActivity.class);
                ekyc.putExtra("activity", "VahanaMitra 23-24");
                ekyc.putExtra("search", "activity");
                startActivity(ekyc);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing here means this screen is not left on the back stack.
                finish();
                break;


            case R.id.beneficiarysearchlayout:
                Intent benearchlayout = new Intent(VMHomeEkyc23_24_Activity.this, VMEkyc_SeaWithWeaAuthenticationActivity.class);
                benearchlayout.putExtra("activity", "VahanaMitra 23-24");
                benearchlayout.putExtra("search", "List");
                startActivity(benearchlayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;


        }
    }


    @Override
    public void onBackPressed() {
        // Back always opens VMHomeActivity explicitly, and the left-sliding animation reverses the
        // forward transition; the later super call acts on an activity already finishing.
        Intent intent = new Intent(VMHomeEkyc23_24_Activity.this, VMHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
