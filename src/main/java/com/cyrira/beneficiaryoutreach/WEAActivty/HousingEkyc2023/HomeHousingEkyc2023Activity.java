/*
 * Shows the Housing eKYC 2023 home menu. onCreate sets up the toolbar subtitle and the installed
 * version label, binds four tiles and registers this activity as the click listener for each of
 * them. onClick routes by view id, and only the authentication tile has a destination:
 * HousingEkycHomeEkycActivity, given "activity" and "search" extras. Back reopens
 * HomeSchemesListWEAActivity, and each navigation finishes this screen.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.HousingEkyc2023;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.HousingEkyc2023.Ekyc.HousingEkycHomeEkycActivity;

public class HomeHousingEkyc2023Activity extends AppCompatActivity implements View.OnClickListener {

    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;

    /**
     * All four tiles are bound in onCreate, but only beneficiaryauthentcationlayout has a case in
     * onClick.
     */
    LinearLayout beneficiarysearchlayout,beneficiaryacksearchlayout,beneficiaryauthentcationlayout,ackonowledgemantlayout,logoutimage;
    SharedPreferenceManager pref;
    Toolbar toolbar;
    int VerName;
    String token, appURI, Msg;
    public int versionCode;
    public int Latest_VersionCode, Latest_VersionName;
    int VerCode = 2,workstatus, workstatus2;
    Utility utility;
    Textview versiontxt,subtitle;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";
    GPSTracker gps;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_houseekyc2023);


        toolbar =findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt=toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout=findViewById(R.id.beneficiarysearchlayout);
        beneficiaryacksearchlayout=findViewById(R.id.beneficiaryacksearchlayout);
        ackonowledgemantlayout=findViewById(R.id.ackonowledgemantlayout);
        beneficiaryauthentcationlayout=findViewById(R.id.beneficiaryauthentcationlayout);

        pref = new SharedPreferenceManager(this);


        subtitle.setText("Home  [ Housing Ekyc ]");

        utility = new Utility();
        // The empty VmPolicy replaces the process-wide VM policy, so VM-level StrictMode checks
        // stay off for the whole app after this screen opens.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        // The stored version code replaces the field's initial 2.
        VerCode = pref.getVersioncode();

        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        // Remains null if the lookup throws, in which case the label shows "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - "+version);

        // Because one listener serves all four tiles, a tap on a tile whose id has no case in
        // onClick falls through the switch and does nothing.
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);





    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){




            case R.id.beneficiaryauthentcationlayout:




                // Opens the eKYC sub-home, which reads the volunteer's role itself to decide
                // whether its own search tile is shown.
                Intent intent2 =new Intent(HomeHousingEkyc2023Activity.this, HousingEkycHomeEkycActivity.class);


                    intent2.putExtra("activity","Housing Ekyc");
                    intent2.putExtra("search","List");

                startActivity(intent2);
                // The transition override must come after startActivity so that the right-to-left
                // slide applies to the launch just made.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();


                break;



        }

    }

    @Override
    public void onBackPressed() {
        // Goes explicitly to the schemes list with the reverse slide instead of relying on the
        // back stack, since each forward navigation here finishes the screen it leaves.
        Intent intent = new Intent(HomeHousingEkyc2023Activity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();


    }


}
