/*
 * Shows the home screen of the free hold rights e-KYC flow. It reads the stored volunteer details
 * and the installed app version, fills the toolbar, and turns two tiles into entry points. The
 * search tile opens FHPSearchAadharActivity with search set to "Ack". The other tile opens
 * FHPListActivity with search set to "activity". Both pass the same title text, which later
 * screens show and pass on. Each navigation, including Back to the scheme list, starts the next
 * screen and finishes this one, so this screen does not stay on the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.FreeHoldPattas;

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

public class FHPHomeActivity extends AppCompatActivity implements View.OnClickListener{
    Toolbar toolbar;
    Textview subtitle;
    LinearLayout logoutimage;
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    public int versionCode;
    /**
     * Starts at 2, but onCreate replaces it with the version code kept in preferences.
     */
    int VerCode = 2;
    GPSTracker gps;
    public int Latest_VersionCode, Latest_VersionName;
    String mnd_id, dis_id,EntryUser, VerifyUser,sec_code;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    Utility utility;
    HashMap<String, String> map;
    String token, Msg;
    SharedPreferenceManager pref;
    String appURI,latitude = "0.0", longitude = "0.0",getAddress = "NA";
    int workstatus, workstatus2, VerName;
    Textview versiontxt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhuhaku_home);
        toolbar = findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout=findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout=findViewById(R.id.beneficiaryauthentcationlayout);

        // The volunteer map can be null; the codes then stay null. Only the district, mandal,
        // VOLUNTEER_UIA, secretariat and VerifyUser keys are read here.
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+dis_id+"--->"+VerifyUser);
        }


        subtitle.setText("Home  [ e-KYC for Distribution of Certificate of Free Hold Rights ] ");
        utility = new Utility();

        // Builds a VmPolicy with no checks enabled and installs it, which replaces whatever VM
        // policy the process had before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Work status and the stored version values come from preferences; the installed version
        // is read separately from the package manager below.
        workstatus2 = pref.getWorkstatus();

        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);

        PackageInfo pInfo = null;
        String version = null;
        try {
            // Flag 0 asks only for basic package info; versionName feeds the toolbar label and
            // versionCode the public field.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;

            Log.e("version", "version-->" + version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup failed, version is still null and the label reads "Ver - null".
        versiontxt.setText("Ver - " +version);

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both tiles pass the same title extra; only the search extra differs.
        // FHPSearchAadharActivity passes that extra on unchanged to the details screen.
        switch (v.getId()) {

            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(this, FHPSearchAadharActivity.class);
                intent.putExtra("activity", "e-KYC for Distribution of Certificate of Free Hold Rights");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing removes this instance; FHPSearchAadharActivity comes back by starting
                // a new FHPHomeActivity from its own Back handler.
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(this, FHPListActivity.class);
                intent1.putExtra("activity", "e-KYC for Distribution of Certificate of Free Hold Rights");
                intent1.putExtra("search", "activity");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back goes straight to the scheme list with the reverse slide animation, and the home
        // screen is finished.
        Intent intent = new Intent(FHPHomeActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
