/*
 * Shows the menu screen for the interest-reimbursed section and routes the user to one of two
 * follow-on screens. onCreate inflates the layout, sets the toolbar subtitle and version label,
 * reads saved status and version values from SharedPreferenceManager, and registers the activity
 * as click listener on two layout tiles. onClick opens either the list screen or the Aadhaar
 * search screen, passing the same "activity" extra, and then finishes this screen. Back navigation
 * explicitly reopens HomeJaganannathoduWEAActivity instead of relying on the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Intrest;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.HomeJaganannathoduWEAActivity;

public class HomeJaganannaThoduPhase3IntrestActivity extends AppCompatActivity implements View.OnClickListener{
    LinearLayout beneficiarythodulayout,beneficiarysearchlayout,logoutimage;
    Textview subtitle,versiontxt;
    Utility utility;
    String appURI,token;
    Toolbar toolbar;
    private static final int PERMISSIONS_STORAGE = 1;
    SharedPreferenceManager pref;
    /**
     * The initial value 2 is overwritten in onCreate by the value stored in preferences.
     */
    int VerCode = 2;
    int VerName;
    int workstatus;
    public int versionCode;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    GPSTracker gps;
    int workstatus2;
    String Msg;
    public int Latest_VersionName;
    public int Latest_VersionCode;
    private static final int PERMISSION_REQUEST_CODE = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_jagananna_thodu_phase3_intrest);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarythodulayout = findViewById(R.id.beneficiarythodulayout);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home Interest Reimbursed [ WEA ] ");
        utility=new Utility();

        // The builder gets no detect or penalty calls, so the VM policy installed here enables no
        // StrictMode checks.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

        StrictMode.setVmPolicy(builder.build());
        // Of the three values read from preferences, only VerCode is used in this file, and only
        // for logging.
        workstatus2=pref.getWorkstatus();
        VerName=pref.getVersionname();
        VerCode=pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        // Stays null if the package lookup fails, and the label then reads "Ver - null" through
        // string concatenation.
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version + "----" +versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        beneficiarythodulayout.setOnClickListener(this);
        beneficiarysearchlayout.setOnClickListener(this);
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.beneficiarythodulayout:
                Intent intent=new Intent(this, JaganannaThoduIntrestListAcitivity.class);
                // The search screen reads this extra back with
                // getIntent().getExtras().getString("activity") and forwards it to the details
                // screen.
                intent.putExtra("activity","Jagananna Thoduintrest");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing removes this menu from the back stack; the search screen's back
                // handler starts a new instance of it to return here.
                finish();
                break;
            case R.id.beneficiarysearchlayout:
                Intent intent1=new Intent(this, JaganannaThoduIntrestSearchActivity.class);
                intent1.putExtra("activity","Jagananna Thoduintrest");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Starts the parent screen explicitly because this menu does not expect to be on top of it
        // in the back stack.
        Intent intent=new Intent(this, HomeJaganannathoduWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        // Runs after finish() has already been requested.
        super.onBackPressed();
    }

}
