/*
 * Top-level YSR Cheyutha menu with three tiles: acknowledgement for 2022–23, eKYC for 2022–23 and
 * eKYC for 2023–24. Unlike the screens it opens, it reads no extras; its subtitle is fixed and it
 * sets the "activity" label itself for each tile. Each tile starts its target and closes this
 * screen. Back goes to HomeSchemesListWEAActivity with no extras.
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
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ack.HomeYCAckActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc.HomeYCEkycActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc2024.YCHomeEkyc_Activity;

public class HomeYCListActivity extends AppCompatActivity implements View.OnClickListener {


    Toolbar toolbar;
    SharedPreferenceManager pref;
    Textview versiontxt;
    LinearLayout beneficiarysearchlayout,beneficiaryauthentcationlayout,ekyclayout;

    Utility utility;
    public int Latest_VersionName,Latest_VersionCode;
    public int versionCode;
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
        setContentView(R.layout.activity_home_yclist);

        toolbar=(Toolbar)findViewById(R.id.toolbar);
        subtitle=(Textview)toolbar.findViewById(R.id.subtitle) ;
        versiontxt=(Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout=(LinearLayout)findViewById(R.id.beneficiarysearchlayout);
        ekyclayout=(LinearLayout)findViewById(R.id.ekyclayout) ;
        beneficiaryauthentcationlayout=(LinearLayout)findViewById(R.id.beneficiaryauthentcationlayout) ;


        pref = new SharedPreferenceManager(this);


        // The subtitle is fixed rather than read from extras, so this screen can be started
        // without any intent extras.
        subtitle.setText("Home [ YSR Cheyutha ] ");
        utility=new Utility();
        // Installs the same empty VM policy as the other home screens, turning off VM-level
        // StrictMode checks for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        // Stored values are read on every creation; only VerCode is logged.
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        beneficiarysearchlayout.setOnClickListener(this);
        ekyclayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);






    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The tile with the authentication id opens the 2022–23 eKYC flow, not an
            // authentication list.
            case R.id.beneficiaryauthentcationlayout:


                Intent intent1 = new Intent(HomeYCListActivity.this, HomeYCEkycActivity.class);
                // This label becomes the "activity" extra that downstream screens show and pass
                // back, so it is sent as written.
                intent1.putExtra("activity", "YSR Cheyutha ( 2022 - 2023 )");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;


            // The tile with the search id opens the acknowledgement home screen for 2022–23.
            case R.id.beneficiarysearchlayout:


                Intent intent = new Intent(HomeYCListActivity.this, HomeYCAckActivity.class);
                intent.putExtra("activity", "YSR Cheyutha  ( 2022 - 2023 )");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;

            // Opens the separate eKYC flow for the 2023–24 year.
            case R.id.ekyclayout:


                Intent intentekyclayout = new Intent(HomeYCListActivity.this, YCHomeEkyc_Activity.class);
                intentekyclayout.putExtra("activity", "YSR Cheyutha ( 2023 - 2024 )");
                startActivity(intentekyclayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;




        }
    }




    @Override
    public void onBackPressed() {
        // Returns to the scheme list with no extras; this is the only exit from the YSR Cheyutha
        // section that goes up a level.
        Intent intent = new Intent(HomeYCListActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();

    }

}
