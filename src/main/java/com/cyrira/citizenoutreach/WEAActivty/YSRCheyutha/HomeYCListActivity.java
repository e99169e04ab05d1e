/*
 * Lets the user pick between two rounds of the scheme and opens the shared round menu for the
 * choice. The tile chosen decides only the label string put in the "activity" extra. That label is
 * shown in later titles, and the search screen compares it exactly to choose which search URL is
 * called. Back leaves for the scheme list without any extra. Stored preferences and the installed
 * version are read on creation, as in the round menu, and only the version name is displayed.
 */
package com.cyrira.citizenoutreach.WEAActivty.YSRCheyutha;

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

import com.cyrira.citizenoutreach.R;
import com.cyrira.citizenoutreach.Utility.GPSTracker;
import com.cyrira.citizenoutreach.Utility.SharedPreferenceManager;
import com.cyrira.citizenoutreach.Utility.Textview;
import com.cyrira.citizenoutreach.Utility.Utility;
import com.cyrira.citizenoutreach.WEAActivty.HomeSchemesListWEAActivity;

public class HomeYCListActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout beneficiarysearchlayout,beneficiaryauthentcationlayout;
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    SharedPreferenceManager pref;
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    String Msg;
    public int Latest_VersionCode, Latest_VersionName;
    Utility utility;
    int VerName;
    String appURI;
    GPSTracker gps;
    String latitude ="0.0",longitude="0.0";
    int VerCode = 2;
    LinearLayout logoutimage;
    public int versionCode;
    int workstatus2;
    String token, getAddress = "NA";
    int workstatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_yclist);
        toolbar=findViewById(R.id.toolbar);
        subtitle=toolbar.findViewById(R.id.subtitle);
        versiontxt=toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout=(LinearLayout)findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout=(LinearLayout)findViewById(R.id.beneficiaryauthentcationlayout);
        pref=new SharedPreferenceManager(HomeYCListActivity.this);
        subtitle.setText("Home [ YSR Cheyutha ] ");
        utility=new Utility();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // An empty builder yields a VM policy with no detections, replacing whatever VM policy was
        // in force before.
        StrictMode.setVmPolicy(builder.build());
        workstatus2=pref.getWorkstatus();
        VerName=pref.getVersionname();
        VerCode=pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.beneficiarysearchlayout:
                // This label must match, character for character, the string the search screen
                // compares against, including its doubled space; a change on either side sends
                // this round's searches to the other URL.
                intent=new Intent(HomeYCListActivity.this, HomeYCActivity.class);
                intent.putExtra("activity","YSR Cheyutha  (18-05-2022)");
                startActivity(intent);
                this.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                // This is the other round's label, which the search screen never matches, so its
                // searches fall through to the default search URL.
                intent=new Intent(HomeYCListActivity.this, HomeYCActivity.class);
                intent.putExtra("activity","YSR Cheyutha (06-05-2022)");
                startActivity(intent);
                this.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                finish();
                break;
        }
    }
    /**
     * The scheme list is started fresh with no extras, and this screen finishes so it is not kept
     * beneath it.
     */
    public void onBackPressed() {
        Intent inten = new Intent(HomeYCListActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(inten);
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
