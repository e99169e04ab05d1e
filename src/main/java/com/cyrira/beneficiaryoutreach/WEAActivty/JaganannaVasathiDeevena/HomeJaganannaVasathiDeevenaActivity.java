/*
 * Shows the Jagananna Vasathi Deevena home screen and sends the user either to the Aadhaar search
 * screen or to the beneficiary list. onCreate inflates the layout, loads the stored work status
 * and version values from SharedPreferenceManager, and shows the installed version name in the
 * toolbar. Each choice starts its target with the "activity" extra set to the scheme name and
 * finishes this screen. The back key returns explicitly to HomeSchemesListWEAActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaVasathiDeevena;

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

public class HomeJaganannaVasathiDeevenaActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    Toolbar toolbar;
    String token, Msg;
    int workstatus, workstatus2;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    Utility utility;
    SharedPreferenceManager pref;
    LinearLayout logoutimage;
    public int versionCode;
    int VerCode = 2, VerName;
    String appURI;
    public int Latest_VersionCode, Latest_VersionName;
    Textview versiontxt, subtitle;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    GPSTracker gps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_jagananna_vasathi_deevena);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(this);

        subtitle.setText("Home Jagananna Vasathi Deevena[ WEA ] ");
        utility = new Utility();

        // The builder has no detections enabled, so the VM policy installed here replaces any
        // earlier one with a policy that checks nothing.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        // VerCode and VerName come from preferences, while versionCode is read from the installed
        // package below, so the stored and installed values are kept apart.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);


        // If the package lookup throws, version stays null and the toolbar shows "Ver - null", and
        // versionCode keeps its default of 0.
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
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
        // Only the two layouts registered in onCreate reach this switch; any other id falls to
        // default and nothing happens.
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(HomeJaganannaVasathiDeevenaActivity.this, JaganannaVasathiDeevenaSearchByAadharActivity.class);
                // The search screen copies this "activity" value into the intent it builds for the
                // details screen, so the scheme name travels through the whole flow.
                intent.putExtra("activity", "Jagananna Vasathi Deevena");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:

                Intent intent1 = new Intent(HomeJaganannaVasathiDeevenaActivity.this, JaganannaVasathiDeevenaBeneficiaryListActivity.class);
                intent1.putExtra("activity", "Jagananna Vasathi Deevena");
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

        // Back navigation starts the scheme list explicitly with the reverse slide animation and
        // then closes this screen.
        Intent intent = new Intent(HomeJaganannaVasathiDeevenaActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


}
