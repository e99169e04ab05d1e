/*
 * Shows a menu of acknowledgement options, one per academic period, and hands the user to the
 * matching screen. onCreate binds the toolbar labels and six tappable layouts, registers this
 * activity as their single click listener, and reads stored work status and version numbers from
 * SharedPreferenceManager. onClick picks a target activity by the tapped view's id, passes a
 * display title under "activity" and a mode under "search", then finishes this menu. onBackPressed
 * starts HomeJVDJanFeb2022Activity directly instead of popping the back stack.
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
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK1920.HomeJVD_ACK_1920Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK22_23_1stQuarter.HomeJVDAck22_23_Q1Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDACKQuater4.HomeJVDAckQ4Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDAckQuarter3.HomeJVDAckQ3Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDMarch2022Quarter1.HomeJVDMarch2022Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.StudentAckJVDJanFebQuarter2.HomeJVDStudentsAckActivity;

public class HomeJVDAllQuartersAckc2022Activity extends AppCompatActivity implements View.OnClickListener {
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * These two layouts and the four declared further down are the tappable options; each must be
     * bound in onCreate and given this activity as listener, otherwise its case in onClick never
     * runs.
     */
    LinearLayout ack1920layout,ack2223Q1layout;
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
     * The initial 2 is only a default; onCreate overwrites it with the value kept by
     * SharedPreferenceManager.
     */
    int VerCode = 2;
    String latitude = "0.0",longitude = "0.0";
    String getAddress = "NA";
    String appURI;
    /**
     * Set from PackageInfo in onCreate; it remains 0 when the package lookup throws.
     */
    public int versionCode;
    Textview versiontxt;
    LinearLayout beneficiarysearchlayout,beneficiaryauthentcationlayout1,beneficiaryqua4layout,logoutimage;
    LinearLayout beneficiaryauthentcationlayout;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be inflated first, or every findViewById call below returns null.
        setContentView(R.layout.activity_home_jvd2022_allquarter_ack);
        toolbar = findViewById(R.id.toolbar);
        // subtitle and versiontxt are looked up inside the toolbar view, so the layout must nest
        // both of them there.
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout= findViewById(R.id.beneficiarysearchlayout);
        ack1920layout= findViewById(R.id.ack1920layout);
        beneficiaryauthentcationlayout=findViewById(R.id.beneficiaryauthentcationlayout);
        beneficiaryauthentcationlayout1=findViewById(R.id.beneficiaryauthentcationlayout1);
        beneficiaryqua4layout=findViewById(R.id.beneficiaryqua4layout);
        ack2223Q1layout=findViewById(R.id.ack2223Q1layout);

        pref=new SharedPreferenceManager(HomeJVDAllQuartersAckc2022Activity.this);

        subtitle.setText("Home [ Jagananna Vidya Deevena - Acknowledgement ]");
        utility=new Utility();

        // A VmPolicy built without any detect calls enables no VM checks, and setting it replaces
        // the policy already in effect for the whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2=pref.getWorkstatus();
        VerName=pref.getVersionname();
        VerCode=pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        String version = null;

        try {
            // Flags of 0 ask for basic package info only, which already carries versionName and
            // versionCode.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // When the lookup failed, version is still null and the label reads "Ver - null".
        versiontxt.setText("Ver - "+version);
        // All six layouts share one listener; onClick tells them apart by view id.
        beneficiarysearchlayout.setOnClickListener(this);
        ack1920layout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout1.setOnClickListener(this);
        beneficiaryqua4layout.setOnClickListener(this);
        ack2223Q1layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case sends a title under "activity" and a mode under "search": four options send
        // "Ack", while the 1st Quarter and the 22-23 1st Quarter options send "List". A view whose
        // id matches no case is ignored.
        switch(v.getId()) {
            case R.id.beneficiarysearchlayout:
                // The beneficiarysearchlayout option leads to the 2nd Quarter student
                // acknowledgement screen.
                Intent intent = new Intent(HomeJVDAllQuartersAckc2022Activity.this, HomeJVDStudentsAckActivity.class);
                intent.putExtra("activity","Jagananna Vidya Deevena  - 2nd Quarter");
                intent.putExtra("search","Ack");
                startActivity(intent);
                // Called straight after startActivity so the forward slide applies to this
                // transition.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing drops this menu from the back stack, so a plain back press in the next
                // screen cannot land here.
                finish();
                break;
            case R.id.ack1920layout:
                Intent in1920 = new Intent(HomeJVDAllQuartersAckc2022Activity.this, HomeJVD_ACK_1920Activity.class);
                in1920.putExtra("activity","Jagananna Vidya Deevena - 2019 - 2020 ");
                in1920.putExtra("search","Ack");
                startActivity(in1920);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(HomeJVDAllQuartersAckc2022Activity.this, HomeJVDMarch2022Activity.class);
                intent1.putExtra("activity","Jagananna Vidya Deevena - 1st Quarter");
                intent1.putExtra("search","List");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout1:
                Intent intent2 = new Intent(HomeJVDAllQuartersAckc2022Activity.this, HomeJVDAckQ3Activity.class);
                intent2.putExtra("activity","Jagananna Vidya Deevena - 3rd Quarter");
                intent2.putExtra("search","Ack");
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiaryqua4layout:
                Intent intq4 = new Intent(HomeJVDAllQuartersAckc2022Activity.this, HomeJVDAckQ4Activity.class);
                intq4.putExtra("activity","Jagananna Vidya Deevena - 4th Quarter");
                intq4.putExtra("search","Ack");
                startActivity(intq4);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ack2223Q1layout:
                Intent intent22_23_Q1 = new Intent(HomeJVDAllQuartersAckc2022Activity.this, HomeJVDAck22_23_Q1Activity.class);
                intent22_23_Q1.putExtra("activity","Jagananna Vidya Deevena - 22-23 ( 1st Quarter ) ");
                intent22_23_Q1.putExtra("search","List");
                startActivity(intent22_23_Q1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // The parent is started anew because it finished itself when it opened this menu; the
        // left/right pair reverses the forward slide.
        Intent intent = new Intent(HomeJVDAllQuartersAckc2022Activity.this, HomeJVDJanFeb2022Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
