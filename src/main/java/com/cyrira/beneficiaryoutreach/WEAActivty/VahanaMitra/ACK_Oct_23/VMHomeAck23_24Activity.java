/*
 * Acts as the landing screen for the VahanaMitra 23-24 acknowledgement flow. onCreate reads the
 * stored volunteer details and the installed app version, fills the toolbar, and registers this
 * activity as the listener for two tiles. Each tile opens VMAck_23_24_ListActivity or
 * VMACK_23_24_SearchAadharActivity with fixed "activity" and "search" extras and then finishes
 * this screen. The back key reopens HomeVMAllAckActivity, and the search tile is made invisible
 * when the stored VerifyUser value is "Volunteer".
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK_Oct_23;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.HomeVMAllAckActivity;

import java.util.HashMap;

public class VMHomeAck23_24Activity extends AppCompatActivity implements View.OnClickListener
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
    HashMap<String, String> map;
    String dis_id,mnd_id,sec_code,EntryUser,VerifyUser;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_j_v_d_students_ack);
        toolbar =(Toolbar)findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout=(LinearLayout)findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout=(LinearLayout)findViewById(R.id.beneficiaryauthentcationlayout);
        pref=new SharedPreferenceManager(this);
        // getvolunteerdetails may return null. In that case dis_id, mnd_id, EntryUser, sec_code
        // and VerifyUser all stay null, and the search tile below stays visible because the equals
        // check fails on null.
        map=pref.getvolunteerdetails();
        if(map!=null)
        {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id+"--->"+VerifyUser);
        }
        subtitle.setText("Home  Acknowledgement [ VahanaMitra 23-24 ] ");
        utility=new Utility();

        // A VmPolicy built with no detect or penalty calls has no checks, so setting it replaces
        // any VM policy the process already had with an empty one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        // These preference reads overwrite the field defaults, so the initial VerCode of 2 only
        // holds until this line runs.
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
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        // Calling equals on the literal keeps a null VerifyUser from throwing. INVISIBLE hides the
        // tile but keeps its space in the layout, unlike GONE.
        if("Volunteer".equals(VerifyUser)) {
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        }
        else
        {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.beneficiaryauthentcationlayout:
                {
                    Intent intent1 = new Intent(this, VMAck_23_24_ListActivity.class);
                    intent1.putExtra("activity", "VahanaMitra 23-24");
                    intent1.putExtra("search", "activity");
                    startActivity(intent1);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // Finishing takes this screen off the back stack, so it is not kept under the
                    // screen just opened.
                    finish();
                }
                break;
            case R.id.beneficiarysearchlayout:
                {
                    Intent intent = new Intent(this, VMACK_23_24_SearchAadharActivity.class);
                    intent.putExtra("activity", "VahanaMitra 23-24");
                    intent.putExtra("search", "Ack");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                }
                break;
        }
    }
    @Override public void onBackPressed() {
        // Back does not return to whatever screen lies below. It always opens HomeVMAllAckActivity
        // as a new activity with the reverse slide animation, then finishes this one before the
        // default back handling runs.
        Intent intent=new Intent(this, HomeVMAllAckActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
