/*
 * Shows the landing screen for the 23-24 Matsyakara Bharosa eKYC flow: it fills the toolbar with a
 * fixed subtitle and the installed app version, loads the signed-in user's details from shared
 * preferences, and offers two tiles that open either a beneficiary search screen or an eKYC list
 * screen. The search tile is hidden when the stored VerifyUser value is "Volunteer". Both tiles
 * and the back key start the next screen and finish this one, so the flow moves forward rather
 * than stacking screens.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc23_24;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.HomeMKBActivity;

import java.util.HashMap;

public class MKBHomeEkyc23_24Activity2 extends AppCompatActivity implements View.OnClickListener {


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
     * Starts at 2 but is replaced by the stored version code in onCreate before anything reads it.
     */
    int VerCode = 2;
    int VerName, workstatus2, workstatus;

    /**
     * Defaults used when no location has been taken; onCreate never updates them.
     */
    String latitude = "0.0", longitude = "0.0";
    String getAddress = "NA";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_mkb_ekyc_2324);

        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);

        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home Ekyc [ Matsyakara Bharosa  23-24 ] ");

        utility = new Utility();
        // An empty builder sets no detections, so installing it replaces any earlier VM policy
        // with one that reports nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

        StrictMode.setVmPolicy(builder.build());
        // These stored values are read and logged only; the screen's layout and navigation never
        // depend on them.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        // Stays null if the package lookup fails, so the toolbar would then show "Ver - null".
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

        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();

        // With no stored details every user field stays null, and the visibility check below then
        // treats the user as a non-volunteer.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");

            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);

        }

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
        // Only the two tiles are registered with this listener; any other view id falls through
        // the switch and does nothing.
        switch (v.getId()) {

            case R.id.beneficiarysearchlayout: {
                // Both tiles pass the same "activity" label; they differ only in the target screen
                // and the "search" value ("List" here, "activity" for the other tile).
                Intent i = new Intent(this, MKBEkycSeaWithWeaAuthenticationActivity.class);
                i.putExtra("activity", "Matsyakara Bharosa 23-24");
                i.putExtra("search", "List");
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing after the transition removes this home screen, so returning here goes
                // through the target screen's own navigation.
                finish();
                break;
            }

            case R.id.beneficiaryauthentcationlayout: {
                Intent i = new Intent(this, MKBEkyc23_24ListActivity.class);
                i.putExtra("activity", "Matsyakara Bharosa 23-24");
                i.putExtra("search", "activity");
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the scheme's main home screen explicitly instead of relying on
        // whatever activity sits below in the stack.
        Intent i = new Intent(this, HomeMKBActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
