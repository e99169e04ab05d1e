/*
 * Shows the Chedodu verification home screen. onCreate inflates the layout, sets the toolbar
 * subtitle and the installed version name, reads work-status and version values from
 * SharedPreferenceManager, and registers the activity as the click listener on four menu layouts.
 * onClick maps each layout id to a list or search activity and passes an "activity" extra naming
 * the flow. It then plays a right-to-left slide and finishes this screen. Back returns to
 * HomeChedodu2023Activity with the reverse slide.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Biannual_Verification_23_24;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.HomeChedodu2023Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.NewApplications.ChedoduNewBeneficiarListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.NewApplications.ChedoduSearchByNewAppAadharActivity;

/**
 * Keeps only view references and preference values read in onCreate; clicks arrive through onClick
 * because the activity itself is the listener for every menu layout.
 */
public class ChedoduRevHomeActivity extends AppCompatActivity implements View.OnClickListener {
    SharedPreferenceManager pref;
    Textview subtitle;
    Toolbar toolbar;
    Utility utility;
    LinearLayout beneficiarythodulayout,newapplicationlayout,beneficiarysearchlayout,reverificationlayout,logoutimage;

    String Msg;
    int workstatus,workstatus2;
    /**
     * VerCode starts at 2, but onCreate replaces it, and VerName, with the values stored in
     * SharedPreferenceManager.
     */
    int VerCode=2, VerName;
    public int Latest_VersionCode;
    String appURI,token;
    public int Latest_VersionName;
    public int versionCode;
    Textview versiontxt;
    private static final int PERMISSION_REQUEST_CODE = 200;
    String latitude = "0.0";
    String longitude = "0.0";
    GPSTracker gps;
    String getAddress = "NA";
    private static final int PERMISSIONS_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rev_home);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarythodulayout =(LinearLayout) findViewById(R.id.beneficiarythodulayout);
        newapplicationlayout =(LinearLayout) findViewById(R.id.newapplicationlayout);
        beneficiarysearchlayout =(LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        reverificationlayout =(LinearLayout) findViewById(R.id.reverificationlayout);

        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home [ Chedodu Verification ] ");
        utility = new Utility();
        // The builder has no detections configured, so setVmPolicy installs a VM policy that
        // checks nothing and replaces whatever policy the process had before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode=pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        // Stays null if the package lookup fails, and the toolbar label then reads "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = ChedoduRevHomeActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version +"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - "+version);

        beneficiarythodulayout.setOnClickListener(this);
        newapplicationlayout.setOnClickListener(this);
        beneficiarysearchlayout.setOnClickListener(this);
        reverificationlayout.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        // Every branch starts its target with an "activity" extra naming the flow, slides right to
        // left, then calls finish() so this screen leaves the back stack.
        switch (v.getId()){

            // The search tile opens the new-application Aadhaar search rather than a beneficiary
            // list.
            case R.id.beneficiarysearchlayout:

                Intent intent1 = new Intent(ChedoduRevHomeActivity.this, ChedoduSearchByNewAppAadharActivity.class);
                intent1.putExtra("activity", "Chedodu NewApplication");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.beneficiarythodulayout:

                Intent intent = new Intent(ChedoduRevHomeActivity.this, ChedoduBeneficiarListActivity.class);
                intent.putExtra("activity", "Chedodu");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.newapplicationlayout:
                Intent intnew = new Intent(ChedoduRevHomeActivity.this, ChedoduNewBeneficiarListActivity.class);
                intnew.putExtra("activity", "Chedodu New Application");
                startActivity(intnew);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            // The reverification tile is the only one that opens an activity from this same
            // package.
            case R.id.reverificationlayout:
                Intent intent2 = new Intent(ChedoduRevHomeActivity.this, ChedoduReVBeneficiarListActivity.class);
                intent2.putExtra("activity", "Chedodu Verification");
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;



        }
    }
    @Override
    public void onBackPressed() {
        // Back opens HomeChedodu2023Activity explicitly with the left-to-right slide instead of
        // relying on the back stack, then closes this screen.
        Intent intent = new Intent(ChedoduRevHomeActivity.this, HomeChedodu2023Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
