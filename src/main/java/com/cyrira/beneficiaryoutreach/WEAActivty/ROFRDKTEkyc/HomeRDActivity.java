/*
 * Serves as the landing screen of the ROFR/DKT eKYC flow. onCreate wires the toolbar, shows the
 * installed version and registers the activity as click listener for two tiles, and onClick routes
 * each tile to its next screen. Both routes pass an "activity" extra that the search screen later
 * forwards. Every exit, including Back, starts the next screen explicitly and finishes this one,
 * so navigation is rebuilt by intents rather than by the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.ROFRDKTEkyc;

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

public class HomeRDActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int PERMISSIONS_STORAGE = 1;

    private static final int PERMISSION_REQUEST_CODE = 200;

    int VerName;

    int VerCode = 2;

    LinearLayout logoutimage;

    String appURI;

    String Msg;

    public int Latest_VersionCode;

    public int Latest_VersionName;

    Textview subtitle;

    Textview versiontxt;

    String token;

    public int versionCode;

    int workstatus,workstatus2;

    SharedPreferenceManager pref;

    GPSTracker gps;

    String   latitude = "0.0",
            longitude = "0.0",
            getAddress = "NA";

    Utility utility;

    Toolbar toolbar;

    LinearLayout beneficiarysearchlayout,beneficiaryauthentcationlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rd);
        toolbar = findViewById(R.id.toolbar);
        subtitle= toolbar.findViewById(R.id.subtitle);
        versiontxt= toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(HomeRDActivity.this);
        subtitle.setText("Home [ ROFR/DKT Ekyc ] ");

        utility=new Utility();
            // Installs a VM policy built with no detections enabled, replacing whatever VM policy
            // was active for the whole process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        workstatus2=pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        // Stays null if the package lookup fails, in which case the label reads "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version= pInfo.versionName;
            versionCode= pInfo.versionCode;
            Log.e( "version","version-->"+version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(HomeRDActivity.this, RDSearchByAadharActivity.class);
                // RDSearchByAadharActivity reads this extra back from its launching intent when it
                // forwards a found record, so that screen depends on it being set.
                intent.putExtra("activity","ROFR/DKT Ekyc");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing here removes the home screen from the stack; the search screen's Back
                // handler starts a fresh instance instead.
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(HomeRDActivity.this, RDListActivity.class);
                intent1.putExtra("activity","ROFR/DKT Ekyc");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

        }

    }

    @Override
    public void onBackPressed() {
        // Back always opens the schemes list explicitly and finishes; super.onBackPressed then
        // runs on an activity that is already finishing.
        Intent intent = new Intent(HomeRDActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();

    }
}
