/*
 * Shows the top-level menu for the Post Metric scholarship for SCs scheme, sitting between
 * HomeSchemesListWEAActivity and the scheme's eKYC menu. onCreate inflates the layout, sets the
 * toolbar subtitle and installed version label, and registers four menu layouts with onClick.
 * Tapping the authentication layout opens PMSHomeEkycActivity with the scheme title and "List" as
 * extras, then finishes this screen. onBackPressed opens HomeSchemesListWEAActivity with the
 * reverse slide animation, since screens in this chain finish themselves when moving forward.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.PostMetricscholarship;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.PostMetricscholarship.EKYC.PMSHomeEkycActivity;

public class HomePMSActivity extends AppCompatActivity implements View.OnClickListener {

    Utility utility;
    LinearLayout beneficiaryauthentcationlayout, beneficiarysearchlayout,beneficiaryacksearchlayout,ackonowledgemantlayout;
    LinearLayout logoutimage;

    SharedPreferenceManager pref;



    Toolbar toolbar;
    Textview subtitle;

    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;


    int workstatus, workstatus2;
    int VerName;
    public int versionCode;
    /**
     * Overwritten in onCreate by the version code kept in preferences, so 2 is only the value
     * before onCreate runs.
     */
    int VerCode = 2;
    String appURI;
    GPSTracker gps;

    public int Latest_VersionCode;
    public int Latest_VersionName;
    String Msg;

    String latitude = "0.0",
            longitude = "0.0",
            getAddress = "NA";
    Textview versiontxt;
    String  token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_postmetric2023);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);

        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryacksearchlayout = findViewById(R.id.beneficiaryacksearchlayout);
        ackonowledgemantlayout = findViewById(R.id.ackonowledgemantlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);



        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home  [ Post Metric scholarship for SCs ]");

        utility = new Utility();

        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        // An empty builder yields a VM policy that detects nothing; setting it replaces whatever
        // VM policy was active for the process.
        StrictMode.setVmPolicy(builder1.build());

        workstatus2 = pref.getWorkstatus();

        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        // Stays null if the package manager cannot find this app, and the label then reads "Ver -
        // null".
        String Version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            Version = pInfo.versionName;
            versionCode = pInfo.versionCode;

            Log.e("version", "version-->" + Version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Handle NameNotFoundException
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + Version);

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
        // All four rows share this activity as listener; onClick distinguishes them only by view
        // id.
        beneficiaryauthentcationlayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.beneficiaryauthentcationlayout:
                // The "activity" extra carries the scheme title the next screen shows, and
                // "search" carries the mode string "List".
                Intent intent1 = new Intent(this, PMSHomeEkycActivity.class);
                intent1.putExtra("activity", "Post Metric scholarship for SCs");
                intent1.putExtra("search", "List");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing removes this menu from the back stack; PMSHomeEkycActivity's back
                // handler starts it again.
                finish();
                break;


        }

    }

    @Override
    public void onBackPressed() {


        // Starts the scheme list directly because no earlier screen is assumed to remain on the
        // back stack.
        Intent intent = new Intent(this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();

        super.onBackPressed();
    }


}
