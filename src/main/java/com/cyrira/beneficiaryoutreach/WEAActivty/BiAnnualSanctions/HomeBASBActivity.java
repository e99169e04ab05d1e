/*
 * Acts as the BiAnnual sanctions home hub. onCreate inflates a layout with four option rows, reads
 * work status and version values from SharedPreferenceManager, shows the installed version name in
 * the toolbar and makes this activity the click listener for every row. onClick sends one row to
 * HomeBASAllAckActivity and the other three to Matsyakara Bharosa screens, passing "activity" and,
 * for those three, "search" extras. Each forward move finishes this screen. The back press starts
 * HomeSchemesListWEAActivity explicitly instead of relying on the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Acknowledgement.MKBAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc.MKBSerachByAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc23_24.MKBHomeEkyc23_24Activity2;

public class HomeBASBActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int PERMISSION_REQUEST_CODE = 200;
    Toolbar toolbar;
    Textview  subtitle,versiontxt;
    SharedPreferenceManager pref;
    LinearLayout beneficiarysearchlayout,ackonowledgemantlayout,beneficiaryauthentcationlayout,logoutimage,beneficiaryacksearchlayout;
    String Msg;
    int workstatus,workstatus2;
    Utility utility;
    String token;
    /**
     * VerCode starts at 2, but onCreate replaces it and VerName with stored preference values, and
     * only VerCode is logged.
     */
    int VerCode = 2,VerName;
    public int Latest_VersionCode, Latest_VersionName, versionCode;
    String appURI;
    private static final int PERMISSIONS_STORAGE =1;
    String latitude = "0.0",longitude = "0.0",getAddress="NA";
    GPSTracker gps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The four row ids looked up below must exist in activity_home_mkb. Otherwise findViewById
        // returns null, and the setOnClickListener calls at the end of onCreate throw a
        // NullPointerException.
        setContentView(R.layout.activity_home_mkb);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout =(LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryacksearchlayout =(LinearLayout) findViewById(R.id.beneficiaryacksearchlayout);
        ackonowledgemantlayout =(LinearLayout) findViewById(R.id.ackonowledgemantlayout);
        beneficiaryauthentcationlayout =(LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);

        pref = new SharedPreferenceManager(HomeBASBActivity.this);
        subtitle.setText("Home  [ BiAnnual sanctions ]");
        utility = new Utility();
        // Replace the VM policy with an empty one (no checks enabled)
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // This empty VM policy applies to the whole process, not just this activity, so later
        // screens run without VM checks too.
        StrictMode.setVmPolicy(builder.build());

        workstatus2 = pref.getWorkstatus();

        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            // versionCode is the older int field; on newer platforms it holds only the low 32 bits
            // of the long version code.
            versionCode = pInfo.versionCode;

            Log.e("version", "version-->" + version + "----" + versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When the package lookup fails, version stays null and the toolbar reads "Ver - null".
        versiontxt.setText("Ver - " + version);

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every case builds an explicit Intent, adds string extras, slides the target in from the
        // right and finishes this activity, so this hub is never left under the screen it opens.
        switch (v.getId()) {

            case R.id.beneficiarysearchlayout:
                // HomeBASAllAckActivity restarts this class on its own back press, so finishing
                // here still leaves a way back to the hub.
                Intent oldbeneficiarylayout = new Intent(HomeBASBActivity.this, HomeBASAllAckActivity.class);
                oldbeneficiarylayout.putExtra("activity", "BiAnnual sanctions");
                startActivity(oldbeneficiarylayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;

            case R.id.beneficiaryacksearchlayout:
                // Only this row sets search to "Ack". The authentication and acknowledgement rows
                // pass "activity", so the same key tells targets which entry point was used.
                Intent beneficiaryacksearchlayout = new Intent(HomeBASBActivity.this, MKBSerachByAadharActivity.class);
                beneficiaryacksearchlayout.putExtra("activity", "Matsyakara Bharosa");
                beneficiaryacksearchlayout.putExtra("search", "Ack");
                startActivity(beneficiaryacksearchlayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent beneficiaryauthentcationlayout = new Intent(HomeBASBActivity.this, MKBHomeEkyc23_24Activity2.class);
                // This row reuses the December 2022 sanctions label while opening
                // MKBHomeEkyc23_24Activity2.
                beneficiaryauthentcationlayout.putExtra("activity", "BiAnnual sanctions (December - 2022 )");
                beneficiaryauthentcationlayout.putExtra("search", "activity");
                startActivity(beneficiaryauthentcationlayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;

            case R.id.ackonowledgemantlayout:

                // The acknowledgement row opens MKBAckListActivity under the Matsyakara Bharosa
                // label.
                Intent ackonowledgemantlayout = new Intent(HomeBASBActivity.this, MKBAckListActivity.class);
                ackonowledgemantlayout.putExtra("activity", "Matsyakara Bharosa");
                ackonowledgemantlayout.putExtra("search", "activity");
                startActivity(ackonowledgemantlayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Because every forward path in this class finishes it, the previous screen is started
        // again here rather than popped, and the slide direction is reversed to match a backward
        // move.
        Intent backintent = new Intent(HomeBASBActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(backintent);
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


}
