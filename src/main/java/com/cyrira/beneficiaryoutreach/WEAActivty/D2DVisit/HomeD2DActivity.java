/*
 * Shows the D2D home menu with two tiles: one opens the Aadhaar search screen and the other opens
 * D2DListActivity. onCreate sets the toolbar labels, reads the stored work status and version
 * values from SharedPreferenceManager, and shows the installed version name. Each tile starts its
 * target with an "activity" extra that the next screen reads, then finishes this one. Back leads
 * to HomeSchemesListWEAActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.D2DVisit;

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

public class HomeD2DActivity extends AppCompatActivity  implements View.OnClickListener{
    Toolbar toolbar;
    Utility utility;
    SharedPreferenceManager pref;
     LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout,logoutimage;
     String Msg,token,appURI;
     /**
      * Starts at 2, but onCreate replaces it with the version code stored in preferences.
      */
     int  VerCode = 2;
     public int Latest_VersionCode, versionCode,Latest_VersionName;
     int VerName;
    int workstatus,workstatus2;
    Textview subtitle,versiontxt;
    private static final int PERMISSION_REQUEST_CODE = 200;
    GPSTracker gps;

    String  latitude = "0.0", longitude = "0.0",getAddress="NA";
    private static final int PERMISSIONS_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d2d);
        toolbar = findViewById(R.id.toolbar);
        subtitle = (Textview)toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview)toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home [ HCM Letter Acknowledgement (Final year -Total Benefits Details)]");
        utility=new Utility();
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        // Reads the stored work status and version values into fields, overwriting VerCode's
        // initial 2.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            // Holds the installed build's code; if the lookup fails it keeps its default 0 and the
            // label reads "Ver - null".
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);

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
                Intent itn = new Intent(this, D2DSearchByAadharActivity.class);
                // D2DSearchByAadharActivity forwards this extra to the details screen, and its
                // loadExistingData needs these extras to be present.
                itn.putExtra("activity","House Sites");
                startActivity(itn);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // This screen is finished, so the search screen's Back restarts this class
                // explicitly rather than returning to it.
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent = new Intent(this, D2DListActivity.class);
                intent.putExtra("activity","HCM Letter Acknowledgement (Final year -Total Benefits Details)");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always leads to the scheme list screen and finishes this activity, whichever screen
        // opened it.
        Intent intent = new Intent(this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
