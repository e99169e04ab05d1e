/*
 * Menu screen for YSR Cheyutha with two tiles. One opens YCSearchByAadharActivity and the other
 * opens YCListActivity. Both pass on the "activity" label this screen was launched with, then
 * close this screen. Back always goes to HomeYCListActivity with the same label. onCreate reads
 * preference values and the installed version; only the version name is shown, in the toolbar.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha;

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

public class HomeYCActivity extends AppCompatActivity implements View.OnClickListener {


    Toolbar toolbar;
    SharedPreferenceManager pref;
    Textview versiontxt;
    LinearLayout beneficiarysearchlayout,beneficiaryauthentcationlayout;

    Utility utility;
    public int Latest_VersionName,Latest_VersionCode;
    public int versionCode;
    /**
     * The initial value 2 is replaced in onCreate by the stored preference value.
     */
    int VerCode=2;
    int VerName;
    Textview subtitle;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;

    String Msg,token;
    /*---other class---*/
    GPSTracker gps;
    int workstatus,workstatus2;
    LinearLayout logoutimage;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    String appURI;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_jagananna_vasathi_deevena);

        toolbar=(Toolbar)findViewById(R.id.toolbar);
        subtitle=(Textview)toolbar.findViewById(R.id.subtitle) ;
        versiontxt=(Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout=(LinearLayout)findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout=(LinearLayout)findViewById(R.id.beneficiaryauthentcationlayout) ;


        pref = new SharedPreferenceManager(this);


        // The "activity" extra must be present, because getExtras() is used without a null check.
        subtitle.setText("Home YSR Cheyutha [ " + getIntent().getExtras().getString("activity")+" ] ");
        utility=new Utility();
        // A VM policy built with nothing enabled replaces any current policy, so from here on no
        // VM violations are detected or penalised in this process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        // These preference values are read on every creation; VerCode is only logged here.
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
            // The installed version code is stored in the public field next to the displayed name.
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);






    }



    @Override
    public void onClick(View v) {
        // Every tile closes this screen after starting its target, so only one menu screen stays
        // on the stack.
        switch (v.getId()) {

            case R.id.beneficiaryauthentcationlayout:


                Intent intent1 = new Intent(HomeYCActivity.this, YCListActivity.class);
                // Passes the incoming label on unchanged so the next screen can show it and send
                // it back.
                intent1.putExtra("activity", getIntent().getExtras().getString("activity"));
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;


            case R.id.beneficiarysearchlayout:


                Intent intent = new Intent(HomeYCActivity.this, YCSearchByAadharActivity.class);
                intent.putExtra("activity", getIntent().getExtras().getString("activity"));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;




        }
    }




    @Override
    public void onBackPressed() {
        // Navigates explicitly, because finish() in onClick removes this screen's place in the
        // stack; parent screens are reached only through these handlers.
        Intent intent = new Intent(HomeYCActivity.this, HomeYCListActivity.class);
        intent.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();

    }

}
