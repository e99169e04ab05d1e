/*
 * Shows a scheme home menu whose toolbar subtitle carries the Telugu scheme title, and routes taps
 * on its tiles to the document list or the verification list. onCreate binds the toolbar and tile
 * layouts, copies work status and stored version numbers from SharedPreferenceManager into fields,
 * and shows the installed app's version name in the toolbar. Both forward moves and the back press
 * start a new screen and then finish this one, so this activity is not left beneath the next
 * screen.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.NaduNedu;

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

public class NaduNeduHomeActivity extends AppCompatActivity implements View.OnClickListener{
    Toolbar toolbar;
    public  int  versionCode;
    Textview subtitle;
    int VerName;
    LinearLayout downloadlayout,beneficiaryacksearchlayout,ackonowledgemantlayout,verificationlayout;
    LinearLayout logoutimage;
    int VerCode = 2;
    SharedPreferenceManager pref;
    String latitude = "0.0", longitude = "0.0";
    private static final int PERMISSION_REQUEST_CODE = 200;
    int workstatus,workstatus2;
    String token;
    Utility utility;
    String Msg;
    GPSTracker gps;
    String getAddress="NA";
    Textview versiontxt;
    public int Latest_VersionName,Latest_VersionCode;
    String appURI;
    private static final int PERMISSIONS_STORAGE = 1;
    /**
     * setContentView must run before the lookups below, because subtitle and versiontxt are found
     * inside the inflated toolbar; setSupportActionBar then makes that toolbar the action bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_nadunedu);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        downloadlayout = findViewById(R.id.downloadlayout);
        beneficiaryacksearchlayout = findViewById(R.id.beneficiaryacksearchlayout);
        ackonowledgemantlayout = findViewById(R.id.ackonowledgemantlayout);
        verificationlayout = findViewById(R.id.verificationlayout);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home  [ మన బడి - నాడు నేడు ]");
        utility = new Utility();
        // A builder with nothing enabled builds a VM policy with no detections, and setting it
        // replaces whatever VM policy the process had before.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        // These preference values are read once at creation, so later changes to them are not seen
        // here until the activity is created again.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        String version = null;
        // If the package lookup throws, version stays null and the toolbar reads "Ver - null",
        // because string concatenation turns a null reference into the text null; versionCode then
        // keeps its default 0.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        downloadlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
        verificationlayout.setOnClickListener(this);
    }
    @Override
    public void onClick(View v){
        switch (v.getId()){
            // Each case passes the screen title under the "activity" extra, slides the new screen
            // in from the right and finishes this activity, so it is removed from the back stack.
            case R.id.downloadlayout:
                Intent downloadIntent = new Intent(this, DocumentListActivity.class);
                downloadIntent.putExtra("activity","మన బడి - నాడు నేడు");
                startActivity(downloadIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.verificationlayout:
                Intent verificationIntent = new Intent(this, VerificationListActivity.class);
                verificationIntent.putExtra("activity","మన బడి - నాడు నేడు");
                startActivity(verificationIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
