/*
 * Shows the Chedodu acknowledgement menu and sends the user to one of four screens. onCreate binds
 * the toolbar and menu rows, reads the stored volunteer details into fields, and uses the
 * VerifyUser value to decide whether the Aadhaar search row is shown. onClick maps the tapped
 * row's view id to a target activity, passes an "activity" label extra, and finishes this screen.
 * Because this screen is gone once the user moves on, onBackPressed opens the parent menu itself
 * instead of relying on the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.ACk.CDACKSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.ACk.CDAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Biannual_Verification_23_24.ChedoduRevHomeActivity;

import java.util.HashMap;

public class ChedoduWeaHomeActivity extends AppCompatActivity implements View.OnClickListener {
    Utility utility;

    LinearLayout logoutimage, reverificationlayout, beneficiarythodulayout,AckDatalayout, beneficiarysearchlayout;

    String appURI, sec_code, mnd_id, dis_id, Msg, token, VerifyUser;
    Textview subtitle, versiontxt;
    HashMap<String, String> map;

    SharedPreferenceManager pref;

    /**
     * VerCode starts at 2, but onCreate overwrites it with the stored version code before it is
     * first read.
     */
    int VerCode = 2, VerName, workstatus2, workstatus;

    String latitude = "0.0", longitude = "0.0", EntryUser, getAddress = "NA";

    GPSTracker gps;

    public int versionCode, Latest_VersionCode, Latest_VersionName;
    Toolbar toolbar;
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chedodu_wea_home);

        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarythodulayout = findViewById(R.id.beneficiarythodulayout);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        reverificationlayout = findViewById(R.id.reverificationlayout);
        AckDatalayout = findViewById(R.id.AckDatalayout);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home [ Chedodu Acknowledgement ] ");
        utility = new Utility();
        // An empty builder yields a VM policy with no checks enabled, and setting it replaces any
        // VM policy installed earlier in the process.
        StrictMode.VmPolicy.Builder builder;
        builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // These values come from shared preferences, not from the installed package, so VerCode
        // here can differ from versionCode read below.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        // Stays null if the package lookup throws, and the toolbar then reads "Ver - null".
        String version = null;
        try {
            // Flag 0 asks for basic package info only, which is enough for versionName and
            // versionCode.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        versiontxt.setText("Ver - " + version);


        pref = new SharedPreferenceManager(this);
        // The map is null when no volunteer details are stored, and then every id field and
        // VerifyUser stay null.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);

        }

        // All four rows share this activity as their listener, and onClick tells them apart by
        // view id.
        beneficiarythodulayout.setOnClickListener(this);
        AckDatalayout.setOnClickListener(this);
        beneficiarysearchlayout.setOnClickListener(this);
        reverificationlayout.setOnClickListener(this);

        // Calling equals on the constant lets a null VerifyUser simply fail the test. With no
        // stored details the search row is therefore shown, and only the exact value "Volunteer"
        // hides it. INVISIBLE keeps the row's space so the layout does not shift, and an invisible
        // view receives no taps.
        if ("Volunteer".equals(VerifyUser)) {
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);

        } else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);

        }


    }


    @Override
    public void onClick(View v) {
        // Each case starts its target with an "activity" extra naming the section, plays a
        // slide-from-right transition, and finishes this screen so it is not left underneath the
        // target.
        switch (v.getId()) {

            case R.id.beneficiarythodulayout:
                Intent intent = new Intent(ChedoduWeaHomeActivity.this, ChedoduBeneficiarListActivity.class);
                intent.putExtra("activity", "Chedodu");
                startActivity(intent);
                // overridePendingTransition must come after startActivity to apply to that launch.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.AckDatalayout:
                Intent cd = new Intent(ChedoduWeaHomeActivity.this, CDAckListActivity.class);
                cd.putExtra("activity", "Chedodu Acknowledgement");
                startActivity(cd);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.beneficiarysearchlayout:
                Intent intent1 = new Intent(ChedoduWeaHomeActivity.this, CDACKSearchAadharActivity.class);
                intent1.putExtra("activity", "Chedodu Acknowledgement");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.reverificationlayout:
                Intent intent2 = new Intent(ChedoduWeaHomeActivity.this, ChedoduRevHomeActivity.class);
                intent2.putExtra("activity", "Chedodu Reverification");
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

        }

    }

    @Override
    public void onBackPressed() {
        // HomeChedodu2023Activity finished itself when it opened this screen, so it is recreated
        // here with the mirror-image slide animation.
        Intent intent = new Intent(ChedoduWeaHomeActivity.this, HomeChedodu2023Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


}
