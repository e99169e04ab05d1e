/*
 * Shows a home screen with two panels, and its toolbar subtitle and onward navigation both carry
 * the "activity" extra this screen was started with. A tap opens either NewAckListActivity or
 * YSRBimaSearchByAadharActivity, passes on that same extra and finishes this screen. Back opens
 * HomeSchemesListWEAActivity with the extra as well. onCreate also reads version values from
 * SharedPreferenceManager and shows the installed app version in the toolbar. The subtitle, both
 * taps and back all call getIntent().getExtras(), so the screen expects to be started with a
 * bundle holding "activity".
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRBimaAck;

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

/**
 * Both panels route through this one onClick, keyed on view id.
 */
public class HomeYSRBimaActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    SharedPreferenceManager pref;
    String token, appURI;
    public int versionCode;
    Utility utility;
    int workstatus, workstatus2;
    /**
     * VerCode's start value of 2 is replaced from preferences in onCreate.
     */
    int VerName, VerCode = 2;
    public int Latest_VersionName, Latest_VersionCode;
    Textview subtitle, versiontxt;
    LinearLayout logoutimage;
    String Msg;
    GPSTracker gps;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_ysrbima);

        toolbar = findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(HomeYSRBimaActivity.this);
        // Wraps the incoming label: a value X yields "Home  [ X ] ", with two spaces because both
        // literals carry one.
        subtitle.setText(("Home " + " [ " + getIntent().getExtras().getString("activity") + " ] "));
        utility = new Utility();

        // A builder with no detect calls yields an empty VM policy, which replaces any earlier
        // one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        // These are stored values from preferences and are separate from the installed version
        // read just below.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome" + "-->" + VerCode);

        PackageInfo pInfo = null;
        String version = null;
        try {
            // On NameNotFoundException the trace is printed and version stays null before it is
            // put into the label.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version" + "-->" + version + "----" + versionCode);


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);//setting the version name
        // Listeners are set after both layouts are found, so clicks arrive at onClick below.
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.beneficiaryauthentcationlayout:
                Intent ekyc = new Intent(HomeYSRBimaActivity.this, NewAckListActivity.class);
                // Passes the incoming "activity" string on unchanged, so the list screen receives
                // the same label shown in this subtitle.
                ekyc.putExtra("activity", getIntent().getExtras().getString("activity"));
                startActivity(ekyc);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing keeps this screen off the back stack, which is why back navigation is
                // handled explicitly.
                finish();
                break;


            case R.id.beneficiarysearchlayout:
                Intent srchlayout = new Intent(HomeYSRBimaActivity.this, YSRBimaSearchByAadharActivity.class);
                // The search screen receives the same label, read again from the starting intent.
                srchlayout.putExtra("activity", getIntent().getExtras().getString("activity"));
                startActivity(srchlayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;


        }
    }


    @Override
    public void onBackPressed() {
        // Uses the fully qualified name because this class is not imported, and sends the
        // "activity" extra back with the intent.
        Intent intent = new Intent(HomeYSRBimaActivity.this, com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity.class);
        intent.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        // Runs after finish(), so it acts on an activity that is already finishing.
        super.onBackPressed();
    }
}
