/*
 * Top-level menu offering acknowledgement, eKYC and court-case options, each leading to its own
 * screen. onCreate binds the toolbar labels and option layouts, registers this activity as their
 * click listener, reads version details, and then uses the stored volunteer details to decide
 * whether the court-case option is shown. onClick starts the chosen activity and finishes this
 * one; the acknowledgement and eKYC hubs it opens start this screen again on back. This screen's
 * own back press goes to HomeSchemesListWEAActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDCourtCases.JVD_Court_ListActivity;

import java.util.HashMap;

public class HomeJVDJanFeb2022Activity extends AppCompatActivity implements View.OnClickListener {
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * courtcaseslayout is always set to VISIBLE or GONE at the end of onCreate, so its XML
     * visibility never survives; only VerifyUser decides it.
     */
    LinearLayout ackonowledgemantlayout,courtcaseslayout;
    SharedPreferenceManager pref;
    GPSTracker gps;
    Textview subtitle;
    Toolbar toolbar;
    Utility utility;
    int workstatus;
    int workstatus2;
    int VerName;
    String Msg;
    public int Latest_VersionCode;
    public int Latest_VersionName;
    int VerCode = 2;
    String latitude = "0.0",longitude = "0.0";
    String getAddress = "NA";
    String appURI;
    public int versionCode;
    Textview versiontxt;
    LinearLayout beneficiarysearchlayout,beneficiaryacksearchlayout,logoutimage;
    LinearLayout beneficiaryauthentcationlayout;
    String token;
    /**
     * Volunteer details from preferences; when null, the lookup is skipped and VerifyUser stays
     * null.
     */
    HashMap<String,String> map;
    /**
     * Role code read from the "VerifyUser" key and compared with fixed codes to gate the
     * court-case option.
     */
    String VerifyUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating first is required, or every findViewById below returns null.
        setContentView(R.layout.activity_home_jvdjanfeb2022);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout= findViewById(R.id.beneficiarysearchlayout);
        beneficiaryacksearchlayout= findViewById(R.id.beneficiaryacksearchlayout);
        courtcaseslayout= findViewById(R.id.courtcaseslayout);
        beneficiaryauthentcationlayout=findViewById(R.id.beneficiaryauthentcationlayout);


        pref=new SharedPreferenceManager(HomeJVDJanFeb2022Activity.this);

        subtitle.setText("Home  [ Jagananna Vidya Deevena ]");
        utility=new Utility();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Same empty VM policy as the other menus: no VM checks stay enabled for the process.
        StrictMode.setVmPolicy(builder.build());
        workstatus2=pref.getWorkstatus();
        VerName=pref.getVersionname();
        VerCode=pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        String version = null;

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // If the package lookup threw, version is still null and the label shows "Ver - null".
        versiontxt.setText("Ver - "+version);
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        courtcaseslayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

        pref=new SharedPreferenceManager(HomeJVDJanFeb2022Activity.this);
        // A missing details map leaves VerifyUser null, which the checks below treat as no
        // matching role.
        map = pref.getvolunteerdetails();
        if(map!=null)
        {
            VerifyUser=map.get("VerifyUser");
            Log.e("Mobile","Mobile-->"+VerifyUser);
        }

        // Court cases are only shown to WEA, WWDS and WES users
        if ("WEA".equals(VerifyUser))
        {
            courtcaseslayout.setVisibility(View.VISIBLE);
        } else if ("WWDS".equals(VerifyUser))
        {
            courtcaseslayout.setVisibility(View.VISIBLE);
        } else if ("WES".equals(VerifyUser))
        {
            courtcaseslayout.setVisibility(View.VISIBLE);
        } else {
            // Any other value, null included, hides the option; GONE also frees its space in the
            // layout.
            courtcaseslayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // The acknowledgement hub gets mode "Ack", the eKYC hub gets "List", and the court-case
        // list gets no search extra.
        switch(v.getId()) {
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(HomeJVDJanFeb2022Activity.this, HomeJVDAllQuartersAckc2022Activity.class);
                intent.putExtra("activity","Jagananna Vidya Deevena");
                intent.putExtra("search","Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(HomeJVDJanFeb2022Activity.this, HomeJVDAllQuartersEkyc2022Activity.class);
                intent1.putExtra("activity","Jagananna Vidya Deevena");
                intent1.putExtra("search","List");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.courtcaseslayout:
                Intent jvdc = new Intent(HomeJVDJanFeb2022Activity.this, JVD_Court_ListActivity.class);
                jvdc.putExtra("activity","Jagananna Vidya Deevena [ Court cases]");
                startActivity(jvdc);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing means the next screen must start this menu again to come back, which
                // the two hubs do in their back handlers.
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Backing out of the scheme menu goes to the schemes list, started fresh with the reversed
        // slide.
        Intent intent = new Intent(HomeJVDJanFeb2022Activity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
