/*
 * Shows the second-level EBC Nestham screen. Its authentication tile opens
 * EBCNesthamWEASearchByAadhaarActivity and its other tile opens ChedoduBeneficiarListActivity,
 * each with the extra "activity" set to "EBC Nestham", and this screen then finishes. onCreate
 * does the same setup as HomeEBCNestamWEAActivity: toolbar, installed version text, work status
 * and stored version values from SharedPreferenceManager, and click wiring. Back creates
 * HomeEBCNestamWEAActivity again, and the search screen's Back creates this screen again.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.ChedoduBeneficiarListActivity;

public class HomeEBCNesthamACknowledgmentSearchActivity extends AppCompatActivity implements View.OnClickListener {
    String appURI;
    LinearLayout logoutimage;
    int VerName;
    public int versionCode;
    Textview versiontxt;
    public int Latest_VersionCode;
    public int Latest_VersionName;
    SharedPreferenceManager pref;
    Textview subtitle;
    Toolbar toolbar;
    String token;
    Utility utility;
    String Msg;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    int workstatus2;
    GPSTracker gps;
    LinearLayout beneficiaryauthentcationlayout,beneficiarythodulayout ;
    public HomeEBCNesthamACknowledgmentSearchActivity() {
    }

    //    Version Code
    int VerCode = 2;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";
    int workstatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ebcnestham_acknowledgment_search);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarythodulayout=(LinearLayout) findViewById(R.id.beneficiarythodulayout);
        beneficiaryauthentcationlayout=(LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(this);

        subtitle.setText("Home EBC Nestham [ WEA ] ");
        utility = new Utility();
        StrictMode.VmPolicy.Builder builder =
                new StrictMode.VmPolicy.Builder();
        // Installs a VM policy built with no checks enabled, which replaces any VM policy set
        // earlier in the process.
        StrictMode.setVmPolicy(builder.build());

        workstatus2 = pref.getWorkstatus();

        VerName = pref.getVersionname();
        // Replaces the field's starting value of 2 with the stored version code read from
        // preferences.
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        //for getting the version
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            // If the package lookup fails, version stays null and the toolbar reads "Ver - null".
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        beneficiarythodulayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.beneficiaryauthentcationlayout:
                Intent inten = new Intent(HomeEBCNesthamACknowledgmentSearchActivity.this, EBCNesthamWEASearchByAadhaarActivity.class);
                // The search screen needs this extra: its loadExistingData reads it back with
                // getExtras().getString and forwards it to the details screen, and it throws if
                // the Intent has no extras.
                inten.putExtra("activity","EBC Nestham");

                startActivity(inten);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiarythodulayout:
                Intent inten2 = new Intent(HomeEBCNesthamACknowledgmentSearchActivity.this, ChedoduBeneficiarListActivity.class);
                // The list screen gets the same fixed value, whatever extra this screen was
                // started with.
                inten2.putExtra("activity","EBC Nestham");
                startActivity(inten2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;


            default:

                break;
        }

    }


    @Override
    public void onBackPressed() {
        // Starts HomeEBCNestamWEAActivity as a new instance with a left slide and finishes;
        // super.onBackPressed runs when the activity is already finishing.
        Intent i = new Intent(HomeEBCNesthamACknowledgmentSearchActivity.this, HomeEBCNestamWEAActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


}
