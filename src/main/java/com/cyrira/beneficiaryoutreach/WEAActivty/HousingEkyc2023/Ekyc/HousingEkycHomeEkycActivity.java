/*
 * Shows the Housing eKYC home menu with two tiles. onCreate sets up the toolbar with a subtitle
 * and the installed version. It then reads the logged-in volunteer's codes from
 * SharedPreferenceManager and uses the stored role to decide whether the beneficiary search tile
 * is shown. onClick sends each tile to its own screen with "activity" and "search" extras, and the
 * back key reopens HomeHousingEkyc2023Activity. Each of these navigations finishes this screen
 * rather than leaving it on the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.HousingEkyc2023.Ekyc;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.HousingEkyc2023.HomeHousingEkyc2023Activity;

import java.util.HashMap;

public class HousingEkycHomeEkycActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;

    LinearLayout beneficiarysearchlayout,beneficiaryauthentcationlayout, logoutimage;
    SharedPreferenceManager pref;
    Toolbar toolbar;
    int VerName;
    String token, appURI, Msg,dis_id,mnd_id,EntryUser,sec_code,VerifyUser;
    public int versionCode;
    public int Latest_VersionCode, Latest_VersionName;
    int VerCode = 2,workstatus, workstatus2;
    Utility utility;
    Textview versiontxt,subtitle;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";
    GPSTracker gps;



    /**
     * Filled in onCreate from the stored volunteer details; only the keys DISTRICT_CODE,
     * mandal_code, VOLUNTEER_UIA, SECRETARIAT_CODE and VerifyUser are read from it.
     */
    HashMap<String, String> map;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_housingekyc);


        toolbar =findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt=toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);

        beneficiarysearchlayout=findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout=findViewById(R.id.beneficiaryauthentcationlayout);

        pref = new SharedPreferenceManager(this);


        subtitle.setText("Home Ekyc [ Housing Ekyc ] ");

        utility = new Utility();
        // A VmPolicy built with no detections replaces whatever VM policy the process had, so from
        // here on no VM-level StrictMode violations are reported anywhere in the app, not just on
        // this screen.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        // VerCode's initial value of 2 is overwritten here by the stored value, so that
        // initializer only matters before onCreate runs.
        VerCode = pref.getVersioncode();

        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        // If the package lookup throws, version stays null and the label reads "Ver - null".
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

        pref = new SharedPreferenceManager(HousingEkycHomeEkycActivity.this);
        map = pref.getvolunteerdetails();

        // With no stored details all five codes stay null, so VerifyUser is null, the "Volunteer"
        // test below fails and the search tile stays visible.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");

            mnd_id = map.get("mandal_code");

            EntryUser = map.get("VOLUNTEER_UIA");

            sec_code = map.get("SECRETARIAT_CODE");

            VerifyUser = map.get("VerifyUser");

            Log.e("Mobile", "Mobile-->"+mnd_id+"--->"+dis_id+"--->"+VerifyUser);


        }


        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

        // Putting the constant first keeps a null VerifyUser from throwing; INVISIBLE hides the
        // tile but keeps its space, so the authentication tile does not move.
        if ("Volunteer".equals(VerifyUser)){
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        }else{
            beneficiarysearchlayout.setVisibility(View.VISIBLE);


        }



    }

    @Override
    public void onClick(View v) {

        // Both cases start the target, apply the right-to-left slide, then finish this screen;
        // overridePendingTransition has to follow startActivity to affect that transition.
        switch (v.getId()){

            case R.id.beneficiarysearchlayout:




                Intent intent =new Intent(HousingEkycHomeEkycActivity.this, HousingSeaWithWeaAuthenticationActivity.class);


                    // The search tile sends search "List", while the authentication tile below
                    // sends "activity"; these extras are what the target screen receives.
                    intent.putExtra("activity","Housing Ekyc");
                    intent.putExtra("search","List");

                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();


                break;

            case R.id.beneficiaryauthentcationlayout:




                Intent intent2 =new Intent(HousingEkycHomeEkycActivity.this, HousingEkycListActivity.class);


                intent2.putExtra("activity","Housing Ekyc");
                intent2.putExtra("search","activity");

                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();


                break;



        }

    }

    @Override
    public void onBackPressed() {
        // Back does not simply pop the stack: it reopens the parent home with the reverse slide
        // and finishes this screen, and super.onBackPressed then runs its default handling on an
        // activity already finishing.
        Intent intent = new Intent(HousingEkycHomeEkycActivity.this, HomeHousingEkyc2023Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();


    }


}
