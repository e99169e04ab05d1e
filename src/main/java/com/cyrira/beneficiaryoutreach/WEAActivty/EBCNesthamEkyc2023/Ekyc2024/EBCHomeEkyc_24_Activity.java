/*
 * Shows the 2024 eKYC menu with two options. onCreate inflates the layout and reads the stored
 * work status and version values. It shows the installed app version in the toolbar, then reads
 * the volunteer details to decide whether the search option is shown. onClick opens the
 * authentication search screen or the list screen and finishes this screen. Pressing back launches
 * HomeEBC2023Activity, which in turn backs out to the scheme list. The search option is hidden
 * only when the stored VerifyUser is exactly "Volunteer".
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.Ekyc2024;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.EKYC.HomeEBC2023Activity;

import java.util.HashMap;

/**
 * This activity is the listener for both option layouts, so onClick has to switch on the id of
 * each view it is attached to.
 */
public class EBCHomeEkyc_24_Activity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    Toolbar toolbar;
    String token, appURI;
    public int versionCode, Latest_VersionCode, Latest_VersionName;
    SharedPreferenceManager pref;
    GPSTracker gps;
    String Msg;
    int VerCode = 2;
    int VerName;
    String latitude = "0.0";
    String longitude = "0.0";
    LinearLayout logoutimage;
    String getAddress = "NA";
    Textview subtitle, versiontxt;
    Utility utility;
    /**
     * These are filled from the volunteer details map in onCreate; each one stays null when the
     * map is null or has no such key.
     */
    String dis_id,mnd_id,EntryUser,VerifyUser,sec_code;
    HashMap<String, String> map ;
    private static final int PERMISSIONS_STORAGE = 1;
    Textview textname;
    int workstatus,workstatus2;
    private static final int PERMISSION_REQUEST_CODE = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ekyc_yc);
        toolbar = findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);

        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);

        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        textname = findViewById(R.id.textname);
        // This first manager instance serves the work status and version reads. It is replaced by
        // a second instance further down, before the volunteer details are read.
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home Ekyc [ EBC Nestham - 2024 )] ");
        utility = new Utility();
        // An empty VmPolicy applies to the whole process and replaces any VM checks installed
        // earlier.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        workstatus2=pref.getWorkstatus();
        VerName =pref.getVersionname();
        VerCode =pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String version = null;
        try {
            // If the lookup of this app's own package throws, version stays null and the toolbar
            // shows "Ver - null".
            PackageInfo pInfo =getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        // A second manager is built from the same activity and overwrites the field; the volunteer
        // details below come from this instance.
        pref = new SharedPreferenceManager(EBCHomeEkyc_24_Activity.this);
        // This read must happen before the visibility check below, because VerifyUser is only set
        // here. If the check ran first, VerifyUser would be null and the search option would
        // always show.
        map = pref.getvolunteerdetails();
        if(map!=null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        // Calling equals on the literal means a null VerifyUser, from a null map, just compares
        // false and keeps search visible.
        if("Volunteer".equals(VerifyUser)) {
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        }
        else
        {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                // The search layout sends search "List", while the list layout below sends
                // "activity". Both carry the label "EBC Nestham - 2024".
                intent = new Intent(EBCHomeEkyc_24_Activity.this, EBCEkyc_24_SeaWithWeaAuthenticationActivity.class);
                intent.putExtra("activity", "EBC Nestham - 2024");
                intent.putExtra("search", "List");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing after the launch takes this menu off the back stack, so the next
                // screen cannot come back here with a plain back.
                finish();

                break;

            case R.id.beneficiaryauthentcationlayout:
                intent = new Intent(EBCHomeEkyc_24_Activity.this, EBCEkyc_24_ListActivity.class);
                intent.putExtra("activity", "EBC Nestham - 2024");
                intent.putExtra("search", "activity");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;

        }
    }

    @Override
    public void onBackPressed() {


        // Back explicitly launches the EBC Nestham home instead of popping the stack, since this
        // screen may have been launched from there after it finished itself.
        Intent intent = new Intent(EBCHomeEkyc_24_Activity.this, HomeEBC2023Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();


        // finish() has already run by now, so the default back handling acts on an activity that
        // is already closing.
        super.onBackPressed();

    }
}
