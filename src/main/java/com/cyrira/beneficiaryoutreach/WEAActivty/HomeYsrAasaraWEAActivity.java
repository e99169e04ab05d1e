/*
 * Shows the WEA home screen for the YSR Aasara scheme, with a single tile that opens
 * ClusterwiselistActivity. onCreate binds the toolbar and the tile, reads stored work status and
 * version values from SharedPreferenceManager, shows the installed version name, and makes this
 * activity the tile's click listener. The launched screen receives "YSR Aasara" in its "activity"
 * extra, and this screen closes. Back returns to HomeSchemesListWEAActivity.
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

public class HomeYsrAasaraWEAActivity extends AppCompatActivity implements View.OnClickListener {

    int workstatus,workstatus2;
    int VerCode=2,VerName;
    public int versionCode;
    String Msg;
    public int  Latest_VersionName,Latest_VersionCode;

    Toolbar toolbar;
    Textview subtitle,versiontxt;


    //creating the object of Utility.
    Utility utility;

    GPSTracker gps;
    SharedPreferenceManager pref;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;

    LinearLayout asarabeneficarylayout,logoutimage;
    String token;

    String appURI;
    String latitude = "0.0",longitude = "0.0",getAddress ="NA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ysr_aasara_weaactivity);

        toolbar = findViewById(R.id.toolbar);

        // Both labels are searched for inside the toolbar view, so the toolbar must be looked up
        // first.
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);


        asarabeneficarylayout = (LinearLayout)findViewById(R.id.beneficiarythodulayout);

        pref = new SharedPreferenceManager(this);

        // The subtitle is the generic WEA home title and does not name the scheme.
        subtitle.setText("Home [ WEA ] ");

        utility = new Utility();

        // An empty VM policy is applied to the whole process, replacing any VM policy set earlier.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        workstatus2 = pref.getWorkstatus();

        VerName = pref.getVersionname();
        // VerCode is replaced by the stored value, so its initial 2 never reaches the log line
        // below.
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        PackageInfo pInfo = null;
        String version = null;
        try {
            pInfo = HomeYsrAasaraWEAActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;

            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        // If the package lookup threw, version stays null and the label reads "Ver - null".
        versiontxt.setText("Ver - " + version);

        // This is the only view given a listener, so onClick receives clicks from this tile alone.
        asarabeneficarylayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // asarabeneficarylayout is looked up by R.id.beneficiarythodulayout
            case R.id.asarabeneficarylayout:
            // The registered tile reports the id beneficiarythodulayout, so this label is the one
            // that matches; both labels fall through to the same body.
            case R.id.beneficiarythodulayout:
                Intent intent= new Intent(HomeYsrAasaraWEAActivity.this,ClusterwiselistActivity.class);
                // The scheme name passed here tells ClusterwiselistActivity which scheme's list to
                // serve, matching the value the other scheme home screens send.
                intent.putExtra("activity","YSR Aasara");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                // finish() drops this screen from the back stack once the list has been started.
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the scheme list; finish() runs before super.onBackPressed(), which
        // would also finish this activity.
        Intent intent = new Intent(HomeYsrAasaraWEAActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();

    }
}
