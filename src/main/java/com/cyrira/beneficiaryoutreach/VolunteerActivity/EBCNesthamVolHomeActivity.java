/*
 * Acts as the volunteer home menu for this scheme. Two tiles open the beneficiary list or the
 * Aadhaar search screen; each tile passes the activity extra "EBC Nestham", starts the target with
 * a slide animation and finishes this screen. Back from this screen opens the scheme list screen
 * instead. onCreate also reads the work status and stored version values from preferences, and
 * shows the installed version name in the toolbar.
 */
package com.cyrira.beneficiaryoutreach.VolunteerActivity;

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

public class EBCNesthamVolHomeActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle,versiontxt;
    private static final int PERMISSION_REQUEST_CODE = 200;
    SharedPreferenceManager pref;
    GPSTracker gps;
    Utility utility;
    LinearLayout fpggrouplayout,beneficiaryauthentcationlayout,reportslayout, benifiaryDetailslayout,logoutimage,cheyuthalayout,policyholderlayout,searchlayout;
    int workstatus,workstatus2;
    /**
     * The initial value 2 is always overwritten in onCreate by the stored version code.
     */
    int VerCode = 2;
    String Msg, appURI;
    int VerName;
    public int Latest_VersionCode, Latest_VersionName;
    public int versionCode;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA", filepath, token;
    private static final int PERMISSIONS_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebcnestham_vol_home);
        toolbar = findViewById(R.id.toolbar);
        subtitle = (Textview)toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview)toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);
        policyholderlayout=(LinearLayout)findViewById(R.id.policyholderlayout);
        searchlayout=(LinearLayout)findViewById(R.id.searchlayout);

        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home [ Volunteer(EBC Nestham) ] ");
        utility = new Utility();
        // Installs a VM policy built with no detections or penalties, so StrictMode VM checks are
        // off for the whole process from this point.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        workstatus2=pref.getWorkstatus();

        // These values come from preferences, while versionCode below comes from the installed
        // package.
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Shows "Ver - null" if the package lookup above failed.
        versiontxt.setText("Ver - "+version);

        policyholderlayout.setOnClickListener(this);
        searchlayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.policyholderlayout:
                // The search screen forwards this activity value on to the details screen.
                Intent inten =new Intent(this,EBCNesthamBeneficiaryListActivity.class);
                inten.putExtra("activity","EBC Nestham");
                startActivity(inten);
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                // Finishing removes this menu from the stack; the search screen's back handler
                // starts it again explicitly.
                finish();
                break;

            case R.id.searchlayout:
                Intent inten1 =new Intent(this,EBCNesthamSearchByAadhaarActivity.class);
                inten1.putExtra("activity","EBC Nestham");
                startActivity(inten1);
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(EBCNesthamVolHomeActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
