/*
 * Shows the EBC Nestham acknowledgement home menu and sends the user to one of four screens.
 * onCreate reads the app version and the volunteer details saved in shared preferences, then
 * decides whether the Aadhaar search tile is shown based on the "VerifyUser" role. Each tile tap
 * in onClick starts its target screen with an "activity" extra that the target reads, then
 * finishes this screen. Back navigation goes up to HomeEBCAllAckActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Biannual_Verification_23_24.ChedoduRevHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.ChedoduBeneficiarListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.HomeEBCAllAckActivity;

import java.util.HashMap;

public class EBCHomeActivity extends AppCompatActivity implements View.OnClickListener {
    public int versionCode, Latest_VersionCode, Latest_VersionName;
    GPSTracker gps;
    /**
     * VerCode starts at 2 but onCreate overwrites it with the stored version code before it is
     * logged.
     */
    int VerName, VerCode = 2, workstatus, workstatus2;
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    Toolbar toolbar;
    LinearLayout beneficiarythodulayout, beneficiarysearchlayout, logoutimage, reverificationlayout, AckDatalayout;
    Textview subtitle, versiontxt;
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    String sec_code, dis_id, mnd_id, EntryUser, token, VerifyUser;
    Utility utility;
    String appURI, Msg;
    /**
     * Location defaults that stand when no location has been obtained.
     */
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebc_ekyc_home);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarythodulayout = (LinearLayout) findViewById(R.id.beneficiarythodulayout);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        reverificationlayout = (LinearLayout) findViewById(R.id.reverificationlayout);
        AckDatalayout = (LinearLayout) findViewById(R.id.AckDatalayout);
        pref = new SharedPreferenceManager(this);

        subtitle.setText("Home [ EBC Nestham Acknowledgement ] ");

        utility = new Utility();

        // A VM policy built with no detections enabled replaces any earlier policy with one that
        // checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Work status and the stored version name and code are loaded from preferences; only
        // VerCode is logged here.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String version = null;
        try {
            // versionCode keeps the installed app's code in a public field alongside the stored
            // VerCode.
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
        // If no volunteer details are saved, VerifyUser stays null and the search tile is shown.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }

        beneficiarythodulayout.setOnClickListener(this);
        AckDatalayout.setOnClickListener(this);
        beneficiarysearchlayout.setOnClickListener(this);
        reverificationlayout.setOnClickListener(this);
        // volunteers cannot search by Aadhaar
        if ("Volunteer".equals(VerifyUser)) {
            // INVISIBLE hides the tile but keeps its space in the layout, so the other tiles do
            // not shift.
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        } else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Each case passes its own "activity" extra and then finishes this screen; the target
            // screens return here, or to other screens, by starting a new intent.
            case R.id.beneficiarythodulayout:
                Intent intent = new Intent(EBCHomeActivity.this, ChedoduBeneficiarListActivity.class);
                intent.putExtra("activity", "Chedodu");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            // The search screen reads this extra and forwards it to the details screen.
            case R.id.beneficiarysearchlayout:
                Intent intent1 = new Intent(EBCHomeActivity.this, EBCAckSearchAadharActivity.class);
                intent1.putExtra("activity", "EBC Nestham Acknowledgement");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.reverificationlayout:
                Intent intent2 = new Intent(EBCHomeActivity.this, ChedoduRevHomeActivity.class);
                intent2.putExtra("activity", "Chedodu Reverification");
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            // The list screen gets the same "activity" text as the search screen.
            case R.id.AckDatalayout:
                Intent cd = new Intent(EBCHomeActivity.this, EBCAckListActivity.class);
                cd.putExtra("activity", "EBC Nestham Acknowledgement");
                startActivity(cd);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;


        }
    }


    @Override
    public void onBackPressed() {
        // Back leaves this menu for the screen that lists all EBC acknowledgement types, and
        // finishing first keeps this menu off the stack.
        Intent intent = new Intent(EBCHomeActivity.this, HomeEBCAllAckActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
