/*
 * Shows the eKYC home menu for the Nethanna Netham 23-24 scheme. onCreate inflates the layout,
 * sets the toolbar subtitle and installed version label, reads the signed-in user's details from
 * SharedPreferenceManager and registers four menu layouts with onClick. onClick matches the tapped
 * layout's id to a destination activity, passes a display title in the "activity" extra, plays a
 * slide-in-from-right animation and finishes this screen, so the menu is not kept on the back
 * stack. onBackPressed opens HomeNethannaNesthamActivity with the reverse animation instead, which
 * is how the user climbs back up the menu chain.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.ApplicationJune_23_24;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.HomeNethannaNesthamActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NethannaNesthamListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NewAppAug_2023.NethannaNesthamAug2023ListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NewApplication_Dec_2023.NethannaNestham_Dec2023_ListActivity;

import java.util.HashMap;

public class HomeNNEkyc2023Activity extends AppCompatActivity implements View.OnClickListener {


    Utility utility;
    /**
     * Menu rows looked up in onCreate; each one is registered with this activity as its click
     * listener, and onClick tells them apart by view id.
     */
    LinearLayout beneficiaryauthentcationlayout, beneficiarysearchlayout,newapp23_24;
    LinearLayout logoutimage,newappaug23layout;

    SharedPreferenceManager pref;



    Toolbar toolbar;
    Textview subtitle;

    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;


    int workstatus, workstatus2;
    int VerName;
    public int versionCode;
    /**
     * Starts at 2, but onCreate overwrites it with the version code stored in preferences before
     * logging it.
     */
    int VerCode = 2;
    String appURI;
    GPSTracker gps;

    public int Latest_VersionCode;
    public int Latest_VersionName;
    String Msg;

    String latitude = "0.0",
            longitude = "0.0",
            getAddress = "NA";
    Textview versiontxt;
    /**
     * Filled from the stored volunteer map in onCreate; they stay null when no map is stored or a
     * key is missing.
     */
    String dis_id, mnd_id, EntryUser, sec_code;

    String VerifyUser;
    HashMap<String, String> map;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_nnekyc_2023);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);

        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);

        newappaug23layout = findViewById(R.id.newappaug23layout);

        newapp23_24 = findViewById(R.id.newapp23_24);



        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home Ekyc [ Nethanna Netham  - 23-24 ] ");

        utility = new Utility();

        // Replaces the process-wide VM policy with one that has no checks enabled, so StrictMode
        // flags no VM-policy violations while this app runs.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());

        workstatus2 = pref.getWorkstatus();

        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String Version = null;
        // The installed package's versionName is what the toolbar shows, independent of the
        // version values kept in preferences.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            Version = pInfo.versionName;
            versionCode = pInfo.versionCode;

            Log.e("version", "version-->" + Version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Handle NameNotFoundException
            e.printStackTrace();
        }
        // If the package lookup fails, Version is still null and string concatenation renders the
        // label as "Ver - null".
        versiontxt.setText("Ver - " + Version);

        // The null check covers the case where no volunteer details were saved; then every user
        // field below stays null.
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");


            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }


        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        newappaug23layout.setOnClickListener(this);
        newapp23_24.setOnClickListener(this);


        // Only the exact value "Volunteer" hides the search row; a null or other VerifyUser keeps
        // it visible. INVISIBLE keeps the row's space in the layout, so the rows below do not
        // shift up.
        if("Volunteer".equals(VerifyUser)){
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        }else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onClick(View v) {

        Intent intent;
        // Each case starts one screen and finishes this one; an id with no case does nothing.
        switch (v.getId()) {


            case R.id.beneficiarysearchlayout:
                intent = new Intent(this, NNSeaWithWeaAuthenticationActivity.class);
                intent.putExtra("activity", "Nethanna Netham  - 23-24");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

                case R.id.newapp23_24:
                    Intent newapp23_24 = new Intent(this, NethannaNestham_Dec2023_ListActivity.class);
                    newapp23_24.putExtra("activity", "New Applications Dec 2023");
                    startActivity(newapp23_24);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                    break;

                case R.id.newappaug23layout:
                Intent inte1 = new Intent(this, NethannaNesthamAug2023ListActivity.class);
                inte1.putExtra("activity", "New Applications August - 23");
                startActivity(inte1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(this, NethannaNesthamListActivity.class);
                intent1.putExtra("activity", "Nethanna Netham  - 23-24");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

        }

    }

    @Override
    public void onBackPressed() {


        // This screen finishes itself whenever it navigates, so the parent menu has to be started
        // again explicitly rather than found on the back stack.
        Intent intent = new Intent(this, HomeNethannaNesthamActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();

        super.onBackPressed();
    }


}
