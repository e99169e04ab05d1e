/*
 * Acts as the VahanaMitra eKYC home screen with two tiles. onCreate sets the toolbar subtitle and
 * the installed version label and registers this activity as the listener for both tiles. onClick
 * opens VMListActivity or VMSearchByAadharActivity with an "activity" extra of "VahanaMitra" and
 * finishes this screen. Back explicitly reopens VMHomeActivity rather than relying on the back
 * stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.EKYC;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.VMHomeActivity;

public class HomeVMEKYCActivity extends AppCompatActivity implements View.OnClickListener
{
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE =1 ;
    LinearLayout logoutimage,beneficiarysearchlayout,beneficiaryauthentcationlayout;
    String token,appURI,Msg;
    int VerCode=2;
    int VerName;
    SharedPreferenceManager pref;
    GPSTracker gps;
    public int Latest_VersionCode,Latest_VersionName;
    public int versionCode;
    int workstatus,workstatus2;
    Utility utility;
    Toolbar toolbar;
    Textview subtitle,versiontxt;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vm);
        toolbar =(Toolbar)findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout=(LinearLayout)findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout=(LinearLayout)findViewById(R.id.beneficiaryauthentcationlayout);

        pref=new SharedPreferenceManager(this);
        subtitle.setText("Home [VahanaMitra ] ");
        utility=new Utility();

        // An empty VmPolicy enables no checks, so this replaces any VM policy already set for the
        // process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName=pref.getVersionname();
        VerCode=pref.getVersioncode();

        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version +"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        // Both tiles share this activity as their listener. onClick tells them apart by view id
        // and ignores any id not in the switch.
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
    }
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.beneficiaryauthentcationlayout:
                // Only the "activity" extra is set here; no "search" extra is added.
                Intent intent=new Intent(this, VMListActivity.class);
                intent.putExtra("activity", "VahanaMitra");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing keeps this screen off the back stack, which is why
                // VMSearchByAadharActivity's back handler has to start it again as a new activity.
                finish();

                break;
            case R.id.beneficiarysearchlayout:
                // VMSearchByAadharActivity forwards its own "search" and "activity" extras to the
                // details screen. Because no "search" extra is put here, the forwarded "search"
                // value is null.
                Intent intent1=new Intent(this, VMSearchByAadharActivity.class);
                intent1.putExtra("activity", "VahanaMitra");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override public void onBackPressed() {
        // Back opens VMHomeActivity as a new activity with the reverse slide animation and
        // finishes this one before the default back handling runs.
        Intent intent=new Intent(this, VMHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
