/*
 * Presents the eKYC options, one layout per academic period, and routes a tap to the matching
 * screen. onCreate binds the toolbar text and six option layouts, points their clicks at this
 * activity, and pulls work status and version numbers from SharedPreferenceManager. onClick
 * chooses the target activity by view id, sends a title in "activity" and a mode in "search", and
 * finishes this menu. A back press starts HomeJVDJanFeb2022Activity again rather than relying on
 * the back stack.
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
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC1920.HomeJVDEkyc1920Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC22_23_2ndQuarter.JVDHomeEkyc23_24Activity2;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC23_24_3rdQuarter.JVDHomeEkyc23_24_Q3_Activity2;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.Ekyc22_23_4thQuarter.JVDHomeEkyc22_23_Q4_Activity2;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EkycQuarter3.HomeJVDEkycQuarter3Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EkycQuarter4.HomeJVDEkycQua4Activity;

public class HomeJVDAllQuartersEkyc2022Activity extends AppCompatActivity implements View.OnClickListener {
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * These four layouts and the two in the later field are matched by id in onClick; adding an
     * option needs a field, a findViewById binding, a setOnClickListener call and a case.
     */
    LinearLayout adadamicekyclayout,ekyc2324layout,ekyc2324layout_Q3,ekyc2324q4layout;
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
    /**
     * The initial 2 is a default only; onCreate replaces it with the stored version code.
     */
    int VerCode = 2;
    String latitude = "0.0",longitude = "0.0";
    String getAddress = "NA";
    String appURI;
    /**
     * Filled from PackageInfo in onCreate; it keeps 0 if the package lookup fails.
     */
    public int versionCode;
    Textview versiontxt;
    LinearLayout beneficiarysearchlayout,beneficiaryauthentcationlayout,logoutimage;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById, or each lookup below returns null.
        setContentView(R.layout.activity_home_jvd2022_allquarter_ekyc);
        toolbar = findViewById(R.id.toolbar);
        // Both labels are searched for inside the toolbar, so the layout has to place subtitle and
        // versiontxt there.
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout= findViewById(R.id.beneficiarysearchlayout);
        adadamicekyclayout = findViewById(R.id.adadamicekyclayout);
        ekyc2324layout=findViewById(R.id.ekyc2324layout);
        beneficiaryauthentcationlayout=findViewById(R.id.beneficiaryauthentcationlayout);
        ekyc2324layout_Q3=findViewById(R.id.ekyc2324layout_Q3);
        ekyc2324q4layout=findViewById(R.id.ekyc2324q4layout);



        pref=new SharedPreferenceManager(HomeJVDAllQuartersEkyc2022Activity.this);

        subtitle.setText("Home [ Jagananna Vidya Deevena - Ekyc ]");
        utility=new Utility();

        // A builder with no detect options yields a VM policy that checks nothing, and it replaces
        // whatever VM policy the process had.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2=pref.getWorkstatus();
        VerName=pref.getVersionname();
        VerCode=pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        // Starts as null so that a failed package lookup still leaves a printable value for the
        // label.
        String version = null;

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // After a failed lookup this shows "Ver - null" instead of a version name.
        versiontxt.setText("Ver - "+version);
        // Every option shares this one listener; the switch in onClick separates them by id.
        beneficiarysearchlayout.setOnClickListener(this);
        adadamicekyclayout.setOnClickListener(this);
        ekyc2324layout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        ekyc2324layout_Q3.setOnClickListener(this);
        ekyc2324q4layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the 2019-2020 and 3rd Quarter entries send "Ack"; the 4th Quarter entry and the
        // three 22-23 entries send "List". Views with ids not listed here fall through with no
        // effect.
        switch(v.getId()) {
            case R.id.beneficiarysearchlayout:
                // The beneficiarysearchlayout option opens the 3rd Quarter eKYC screen, not a
                // search screen.
                Intent intent = new Intent(HomeJVDAllQuartersEkyc2022Activity.this, HomeJVDEkycQuarter3Activity.class);
                intent.putExtra("activity","Jagananna Vidya Deevena - 3rd Quarter");
                intent.putExtra("search","Ack");
                startActivity(intent);
                // Must follow startActivity directly so the forward slide animation is used for
                // this switch.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing removes this menu from the back stack, so leaving the next screen with
                // back cannot reach it.
                finish();
                break;
            case R.id.adadamicekyclayout:
                Intent intent1920 = new Intent(HomeJVDAllQuartersEkyc2022Activity.this, HomeJVDEkyc1920Activity.class);
                intent1920.putExtra("activity","Jagananna Vidya Deevena - 2019 - 2020 ");
                intent1920.putExtra("search","Ack");
                startActivity(intent1920);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(HomeJVDAllQuartersEkyc2022Activity.this, HomeJVDEkycQua4Activity.class);
                intent1.putExtra("activity","Jagananna Vidya Deevena - 4th Quarter");
                intent1.putExtra("search","List");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ekyc2324layout:
                Intent intenekyc23 = new Intent(HomeJVDAllQuartersEkyc2022Activity.this, JVDHomeEkyc23_24Activity2.class);
                intenekyc23.putExtra("activity","Jagananna Vidya Deevena - 22-23 ( 2nd Quarter )");
                intenekyc23.putExtra("search","List");
                startActivity(intenekyc23);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ekyc2324layout_Q3:
                Intent intentq3 = new Intent(HomeJVDAllQuartersEkyc2022Activity.this, JVDHomeEkyc23_24_Q3_Activity2.class);
                intentq3.putExtra("activity","Jagananna Vidya Deevena - 22-23 ( 3rd Quarter )");
                intentq3.putExtra("search","List");
                startActivity(intentq3);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ekyc2324q4layout:
                Intent intenekyc23244q = new Intent(HomeJVDAllQuartersEkyc2022Activity.this, JVDHomeEkyc22_23_Q4_Activity2.class);
                intenekyc23244q.putExtra("activity","Jagananna Vidya Deevena -  22-23 (4th Quarter )");
                intenekyc23244q.putExtra("search","List");
                startActivity(intenekyc23244q);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Because this menu was finished when opened from the parent, the parent is recreated
        // here; the reversed slide pair signals going back.
        Intent intent = new Intent(HomeJVDAllQuartersEkyc2022Activity.this, HomeJVDJanFeb2022Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
