/*
 * Shows the top menu of the EBC Nestham scheme. onCreate inflates the layout, reads the stored
 * work status and version values, and puts the installed app version in the toolbar. It makes this
 * activity the click listener for four layouts. onClick routes the search layout to the
 * acknowledgement hub and the authentication layout to the 2024 eKYC menu, and finishes this
 * screen after either launch. Pressing back launches the scheme list.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.EKYC;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.Ekyc2024.EBCHomeEkyc_24_Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.HomeEBCAllAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

public class HomeEBC2023Activity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout, ackonowledgemantlayout, beneficiaryacksearchlayout;
    Toolbar toolbar;
    String token, appURI;
    public int versionCode, Latest_VersionCode, Latest_VersionName;
    SharedPreferenceManager pref;
    GPSTracker gps;
    String Msg;
    /**
     * The default of 2 is never used, because onCreate overwrites it from the stored preference
     * before logging it.
     */
    int VerCode = 2;
    int VerName;
    String latitude = "0.0";
    String longitude = "0.0";
    LinearLayout logoutimage;
    String getAddress = "NA";
    Textview subtitle, versiontxt;
    Utility utility;
    private static final int PERMISSIONS_STORAGE = 1;
    int workstatus2,workstatus;
    private static final int PERMISSION_REQUEST_CODE = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ebc2023);
        toolbar = findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);

        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryacksearchlayout = findViewById(R.id.beneficiaryacksearchlayout);
        ackonowledgemantlayout = findViewById(R.id.ackonowledgemantlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        // Unlike the two sub-menus, this screen reads no volunteer details, so each option keeps
        // the visibility set in its layout.
        pref = new SharedPreferenceManager(HomeEBC2023Activity.this);

        subtitle.setText("Home  [ EBC Nestham  ]");
        utility = new Utility();
        // An empty VmPolicy applies to the whole process and replaces any VM checks installed
        // earlier.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        // These stored values are only read and logged here; nothing in this class branches on
        // them.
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
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                // Despite its id, the search layout opens the acknowledgement hub, with the label
                // "EBC Nestham - 2023" and search "Ack".
                intent = new Intent(HomeEBC2023Activity.this, HomeEBCAllAckActivity.class);
                intent.putExtra("activity", "EBC Nestham - 2023");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing after the launch takes this menu off the back stack; the screens below
                // have to launch it again to return.
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                // The 2024 eKYC menu's own back press launches this activity again, so the two
                // screens form a loop where each side finishes itself.
                intent = new Intent(HomeEBC2023Activity.this, EBCHomeEkyc_24_Activity.class);
                intent.putExtra("activity", "EBC Nestham - 2024");
                intent.putExtra("search", "List");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;

        }
    }

    @Override
    public void onBackPressed() {


        // Back goes up to HomeSchemesListWEAActivity, launched fresh rather than popped from the
        // stack.
        Intent intent = new Intent(HomeEBC2023Activity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();


        // finish() has already run by now, so the default back handling acts on an activity that
        // is already closing.
        super.onBackPressed();

    }
}
