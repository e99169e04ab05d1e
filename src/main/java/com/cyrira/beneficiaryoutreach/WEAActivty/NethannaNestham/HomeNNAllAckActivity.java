/*
 * Shows the acknowledgement menu of the Nethanna Nestham scheme and sends each of its three wired
 * tiles to its own screen: HomeNethanaAckActivity, NethannaNesthamNewApplicationActivity or
 * NethannaHomeAck23_24Activity. It is opened from HomeNethannaNesthamActivity's acknowledgement
 * tile, and its back press starts that activity again. Each of the two screens finishes itself
 * after starting the other, so moving between them never stacks copies. onCreate reads VerifyUser
 * from the stored volunteer details, copies work status and stored version numbers into fields,
 * and shows the installed version name in the toolbar.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Aug_23_24.NethannaHomeAck23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Sep_22.HomeNethanaAckActivity;

import java.util.HashMap;

public class HomeNNAllAckActivity extends AppCompatActivity implements View.OnClickListener{
    Toolbar toolbar;
    public  int  versionCode;
    Textview subtitle;
    int VerCode = 2;
    SharedPreferenceManager pref;
    String latitude = "0.0", longitude = "0.0";
    private static final int PERMISSION_REQUEST_CODE = 200;
    int workstatus,workstatus2,VerName;
    String token;
    Utility utility;
    LinearLayout logoutimage;
    String Msg;
    GPSTracker gps;
    String getAddress="NA";
    Textview versiontxt;
    public int Latest_VersionName,Latest_VersionCode;
    LinearLayout beneficiarysearchlayout,oldbeneficiarylayout,newbeneficiarylayout,ackonowledgemantlayout;
    String appURI,VerifyUser;
    private static final int PERMISSIONS_STORAGE = 1;
    HashMap<String, String> map;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_nethanna_nestham_allack);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        pref = new SharedPreferenceManager(this);
        // The null check keeps onCreate from throwing when the preference manager returns no map;
        // VerifyUser then stays null, and a map without the "VerifyUser" key also gives null from
        // HashMap.get.
        map = pref.getvolunteerdetails();
        if (map != null) {
            VerifyUser = map.get("VerifyUser");
        }
        oldbeneficiarylayout = findViewById(R.id.oldbeneficiarylayout);
        newbeneficiarylayout = findViewById(R.id.newbeneficiarylayout);
        ackonowledgemantlayout = findViewById(R.id.ackonowledgemantlayout);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home Acknowledgement [ Nethanna Netham ] ");
        utility = new Utility();
        // A builder with nothing enabled yields a VM policy with no detections, which replaces any
        // VM policy set earlier in the process.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        // The log shows the stored version code from preferences, which can differ from the
        // installed versionCode logged below.
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        String version = null;
        // If the package lookup throws, version stays null and the toolbar shows "Ver - null",
        // since concatenating a null reference yields the text null.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        oldbeneficiarylayout.setOnClickListener(this);
        newbeneficiarylayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
    }
    @Override
    public void onClick(View v){
        // Go by the ids, not the layout names: ackonowledgemantlayout opens HomeNethanaAckActivity
        // and oldbeneficiarylayout opens NethannaHomeAck23_24Activity. The first two cases pass
        // the same "activity" label; the third passes a different one. Check the layout before
        // editing a case.
        switch (v.getId()){
            // Every case slides the next screen in from the right and finishes this one, so it
            // leaves the back stack.
            case R.id.ackonowledgemantlayout:
                Intent ackIntent = new Intent(this, HomeNethanaAckActivity.class);
                ackIntent.putExtra("activity","Nethanna Netham  - 23-24 ");
                startActivity(ackIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.newbeneficiarylayout:
                Intent newIntent = new Intent(this, NethannaNesthamNewApplicationActivity.class);
                newIntent.putExtra("activity","Nethanna Netham  - 23-24 ");
                startActivity(newIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.oldbeneficiarylayout:
                Intent oldIntent = new Intent(this, NethannaHomeAck23_24Activity.class);
                oldIntent.putExtra("activity","Aug - 23-24");
                startActivity(oldIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(this, HomeNethannaNesthamActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
