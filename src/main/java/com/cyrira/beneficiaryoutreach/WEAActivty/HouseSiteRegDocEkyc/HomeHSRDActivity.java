/*
 * Home menu of the house-site registration e-KYC module, with two entries. The search entry opens
 * HSRDSearchByAadharActivity with the "activity" extra "House Sites", and the other entry opens
 * HSRDListActivity with a Telugu title as that extra. Each navigation finishes this screen, and
 * back goes to HomeSchemesListWEAActivity, so these screens are linked by explicit intents rather
 * than the back stack. onCreate also reads the stored work status and version values from
 * preferences and shows the installed version name in the toolbar.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.HouseSiteRegDocEkyc;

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

public class HomeHSRDActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout, logoutimage;
    Toolbar toolbar;

    Utility utility;
    SharedPreferenceManager pref;
    Textview subtitle;
    Textview versiontxt;
    String Msg, appURI, token;

    public int Latest_VersionCode, Latest_VersionName;
    /**
     * The default of 2 for VerCode is replaced by the stored preference value in onCreate.
     */
    int VerCode = 2, VerName;
    public int versionCode;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";

    int workstatus, workstatus2;
    GPSTracker gps;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hsrd);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);

        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);

        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(this);

        subtitle.setText("Home " + "[ " + "\u0c28\u0c35\u0c30\u0c24\u0c4d\u0c28\u0c3e\u0c32\u0c41 \u0c2a\u0c47\u0c26\u0c32\u0c02\u0c26\u0c30\u0c3f\u0c15\u0c40 \u0c07\u0c33\u0c4d\u0c33\u0c41 - \u0c07\u0c02\u0c1f\u0c3f \u0c38\u0c4d\u0c25\u0c32 \u0c2c\u0c26\u0c32\u0c3e\u0c2f\u0c3f\u0c02\u0c2a\u0c41 \u0c26\u0c38\u0c4d\u0c24\u0c3e\u0c35\u0c47\u0c1c\u0c41 - ekyc" + "]");
        utility = new Utility();
        // A builder with no detect or penalty options produces a VM policy that checks nothing,
        // and it replaces whatever VM policy was set before.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());


        // Loads the stored work status and the version name and code from SharedPreferenceManager
        // into fields.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            // The installed version code is read together with the name and logged; only the name
            // is shown on screen.
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);


        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(this, HSRDSearchByAadharActivity.class);
                // The search screen requires this extra: it reads it in loadExistingData and
                // forwards it to the details screen.
                intent.putExtra("activity", "House Sites");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing here is why the search screen's back handler starts a new
                // HomeHSRDActivity instead of popping the stack.
                finish();

                break;

            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(this, HSRDListActivity.class);
                // The list screen receives the module's Telugu title as its "activity" extra,
                // while the search entry passes "House Sites".
                intent1.putExtra("activity", "\u0c28\u0c35\u0c30\u0c24\u0c4d\u0c28\u0c3e\u0c32\u0c41 \u0c2a\u0c47\u0c26\u0c32\u0c02\u0c26\u0c30\u0c3f\u0c15\u0c40 \u0c07\u0c33\u0c4d\u0c33\u0c41 - \u0c07\u0c02\u0c1f\u0c3f \u0c38\u0c4d\u0c25\u0c32 \u0c2c\u0c26\u0c32\u0c3e\u0c2f\u0c3f\u0c02\u0c2a\u0c41 \u0c26\u0c38\u0c4d\u0c24\u0c3e\u0c35\u0c47\u0c1c\u0c41 - ekyc");
                startActivity(intent1);

                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;

            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back returns to the schemes list with the reverse slide animation and finishes this
        // screen.
        Intent intent = new Intent(this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


}
