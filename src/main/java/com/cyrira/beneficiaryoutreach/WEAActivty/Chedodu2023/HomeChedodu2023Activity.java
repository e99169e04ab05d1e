/*
 * Shows the Chedodu 2023 top-level menu and sends the user to ChedoduWeaHomeActivity,
 * ChedoduRevHomeActivity or ChedoduHomeActivity_Sep_23. onCreate binds the toolbar and rows, shows
 * the installed app version, and reads the stored volunteer details. It then shows the two
 * verification rows only for the WEA, WWDS and WES roles. onClick launches the chosen screen with
 * "activity" and "search" extras and finishes this one. onBackPressed likewise recreates
 * HomeSchemesListWEAActivity rather than returning through the back stack.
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
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Biannual_Verification_23_24.ChedoduRevHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Verification_Sep_23_24.ChedoduHomeActivity_Sep_23;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import java.util.HashMap;

public class HomeChedodu2023Activity extends AppCompatActivity implements View.OnClickListener {
    Utility utility;

    LinearLayout logoutimage, beneficiarysearchlayout, beneficiaryauthentcationlayout, beneficiaryacksearchlayout, VerSep23layout;

    String appURI, sec_code, mnd_id, dis_id, Msg, token, VerifyUser, FloodSec;
    Textview subtitle, versiontxt;
    HashMap<String, String> map;

    SharedPreferenceManager pref;

    /**
     * VerCode's initial 2 is replaced by the stored version code in onCreate before anything reads
     * it.
     */
    int VerCode = 2, VerName, workstatus2, workstatus;

    String latitude = "0.0", longitude = "0.0", EntryUser, getAddress = "NA";

    GPSTracker gps;

    public int versionCode, Latest_VersionCode, Latest_VersionName;
    Toolbar toolbar;
    String filepath;
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_chedodu);

        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryacksearchlayout = findViewById(R.id.beneficiaryacksearchlayout);
        VerSep23layout = findViewById(R.id.VerSep23layout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home  [ Chedodu - 2023 ]");
        utility = new Utility();
        StrictMode.VmPolicy.Builder builder;
        // An empty builder gives a VM policy with no detections enabled, and installing it
        // replaces any earlier VM policy for the whole process.
        builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // These are cached preference values, separate from the installed package's versionName
        // and versionCode fetched below.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        // Left null when getPackageInfo throws NameNotFoundException, so the toolbar then shows
        // "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        versiontxt.setText("Ver - " + version);


        // Rows are told apart in onClick only by view id, so these ids must match the case labels
        // there.
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        VerSep23layout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);


        // A null map leaves VerifyUser null, which sends the visibility check below to its else
        // branch.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            FloodSec = map.get("FloodSec");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + sec_code + "--->" + VerifyUser);

        }

        // The three named roles get identical visibility. Any other value, including null when no
        // details are stored, hides both verification rows. For example, VerifyUser "Volunteer"
        // matches none of the three strings and falls to the else branch, so only the
        // acknowledgement row stays visible.
        if ("WEA".equals(VerifyUser)) {
            beneficiaryauthentcationlayout.setVisibility(View.VISIBLE);
            VerSep23layout.setVisibility(View.VISIBLE);
        } else if ("WWDS".equals(VerifyUser)) {
            beneficiaryauthentcationlayout.setVisibility(View.VISIBLE);
            VerSep23layout.setVisibility(View.VISIBLE);
        } else if ("WES".equals(VerifyUser)) {
            beneficiaryauthentcationlayout.setVisibility(View.VISIBLE);
            VerSep23layout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the rows' space in the layout, and invisible views
            // receive no touch events, so their cases in onClick cannot be reached by tapping.
            beneficiaryauthentcationlayout.setVisibility(View.INVISIBLE);
            VerSep23layout.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public void onClick(View v) {
        // Each case launches its screen, applies the slide-from-right transition after
        // startActivity so it takes effect, and then finishes this menu.
        switch (v.getId()) {
            case R.id.VerSep23layout:
                Intent intversep23 = new Intent(HomeChedodu2023Activity.this, ChedoduHomeActivity_Sep_23.class);
                intversep23.putExtra("activity", "Chedodu - 2023");
                // The "search" extra is "List" for both verification screens and "Ack" for the
                // acknowledgement screen below.
                intversep23.putExtra("search", "List");
                startActivity(intversep23);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(HomeChedodu2023Activity.this, ChedoduRevHomeActivity.class);
                intent1.putExtra("activity", "Chedodu - 2023");
                intent1.putExtra("search", "List");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.beneficiarysearchlayout:
                // ChedoduWeaHomeActivity's back handler reopens this menu explicitly, because
                // finish() below removes it from the back stack.
                Intent intent = new Intent(HomeChedodu2023Activity.this, ChedoduWeaHomeActivity.class);
                intent.putExtra("activity", "Chedodu - 2023");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }

    }


    @Override
    public void onBackPressed() {
        // The scheme list is started explicitly and this menu finished, using the reverse slide
        // animation to match forward navigation.
        Intent intent = new Intent(HomeChedodu2023Activity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


}
