/*
 * Shows the second-quarter eKYC home screen and sends the volunteer either to the student list or
 * to the Aadhaar search screen. onCreate wires the toolbar, reads the work status and stored
 * version values from SharedPreferenceManager, and shows the installed package's version name.
 * Both tappable layouts go through onClick, which starts the chosen screen with "activity" and
 * "search" extras and then finishes this one. Back navigation starts the all-quarters home screen
 * rather than relying on the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.StudentsEkycJVDJanFebQuarter2;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.HomeJVDAllQuartersEkyc2022Activity;

public class HomeJVDStudentsEkycActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    Textview subtitle;
    Textview versiontxt;
    GPSTracker gps;
    Utility utility;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";

    SharedPreferenceManager pref;


    LinearLayout beneficiarysearchlayout;
    LinearLayout beneficiaryauthentcationlayout;

    int workstatus2;

    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    public int versionCode;
    /**
     * VerCode starts at 2, but onCreate overwrites it with the stored preference value, so the
     * initializer only holds until onCreate runs.
     */
    int VerName, VerCode=2;
    public int Latest_VersionName, Latest_VersionCode;
    String token;
    int workstatus;
    String Msg;
    LinearLayout logoutimage;
    String appURI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_j_v_d_students_jan_feb2022);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle=(Textview)toolbar.findViewById(R.id.subtitle);
        versiontxt=(Textview)toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);


        beneficiarysearchlayout=(LinearLayout)findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout=(LinearLayout)findViewById(R.id.beneficiaryauthentcationlayout);

        pref = new SharedPreferenceManager(this);

        subtitle.setText("Home Ekyc[ Jagananna Vidya Deevena - 2nd Quarter ] ");

        utility=new Utility();

        // A VmPolicy built with no detect or penalty flags replaces any earlier VM policy with one
        // that reports nothing.
        final StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());

        workstatus2 = pref.getWorkstatus();
        VerName=pref.getVersionname();
        VerCode=pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        // version stays null if the package lookup throws, and string concatenation then makes the
        // label read "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);
        }
        catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versiontxt.setText("Ver - "+version );

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);



    }
    @Override
    public void onClick(View v) {
        Intent intent;

        // Only the two layout ids registered in onCreate are handled; clicks from any other view
        // fall through and do nothing.
        switch (v.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                intent = new Intent(HomeJVDStudentsEkycActivity.this, JVDStudentsListActivity.class);
                intent.putExtra("activity",  "Jagananna Vidya Deevena - 2nd Quarter");
                // The search screen tests this extra for "List" to choose between eKYC and
                // acknowledgement mode; the value "activity" sends it to acknowledgement mode.
                intent.putExtra("search",  "activity");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing keeps this screen off the back stack; the next screens come back by
                // starting it again.
                finish();
                break;
            case R.id.beneficiarysearchlayout:
                intent = new Intent(HomeJVDStudentsEkycActivity.this, JVDStudentsSerachByAadharActivity.class);
                intent.putExtra("activity",  "Jagananna Vidya Deevena - 2nd Quarter");
                // "List" puts the search screen into eKYC mode, which sets its subtitle, opens the
                // eKYC details screen on a match, and makes its back button return here.
                intent.putExtra("search",  "List");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

        }
    }


    @Override
    public void onBackPressed() {

        // Back always opens the all-quarters screen explicitly, whatever screen launched this one.
        Intent intent = new Intent(HomeJVDStudentsEkycActivity.this, HomeJVDAllQuartersEkyc2022Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();

        super.onBackPressed();
    }
}
