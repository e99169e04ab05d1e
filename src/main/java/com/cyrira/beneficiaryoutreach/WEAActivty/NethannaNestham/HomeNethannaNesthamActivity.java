/*
 * Shows the Nethanna Nestham home menu and routes its three wired tiles to the acknowledgement
 * menu (HomeNNAllAckActivity), a new application screen, or HomeNNEkyc2023Activity. onCreate reads
 * VerifyUser from the stored volunteer details and uses it to decide whether the
 * oldbeneficiarylayout tile is visible. It also copies work status and stored version numbers into
 * fields and shows the installed version name in the toolbar. Each forward tap and the back press
 * finish this activity after starting the next screen, so it is never kept under the screens it
 * opens.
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
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.ApplicationJune_23_24.HomeNNEkyc2023Activity;

import java.util.HashMap;

public class HomeNethannaNesthamActivity extends AppCompatActivity implements View.OnClickListener{
    Toolbar toolbar;
    public  int  versionCode;
    Textview subtitle;
    int VerName;
    int VerCode = 2;
    SharedPreferenceManager pref;
    String latitude = "0.0", longitude = "0.0";
    private static final int PERMISSION_REQUEST_CODE = 200;
    int workstatus,workstatus2;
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
        setContentView(R.layout.activity_home_nethanna_nestham);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        pref = new SharedPreferenceManager(this);
        // A null map leaves VerifyUser null, and so does a map without the key. The visibility
        // check below treats both cases like an unlisted user type.
        map = pref.getvolunteerdetails();
        if (map != null) {
            VerifyUser = map.get("VerifyUser");
        }
        oldbeneficiarylayout = findViewById(R.id.oldbeneficiarylayout);
        newbeneficiarylayout = findViewById(R.id.newbeneficiarylayout);
        ackonowledgemantlayout = findViewById(R.id.ackonowledgemantlayout);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home [నేతన్న నేస్తం ] ");
        utility = new Utility();
        // An empty builder produces a VM policy with no detections, replacing any VM policy the
        // process had.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);
        String version = null;
        // On a failed package lookup, version stays null and the toolbar shows "Ver - null",
        // because concatenating a null reference yields the text null.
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
        // The eKYC option is shown only to WEA, WWDS and WES users
        if("WEA".equals(VerifyUser)){
            oldbeneficiarylayout.setVisibility(View.VISIBLE);
        }else if("WWDS".equals(VerifyUser)){
            oldbeneficiarylayout.setVisibility(View.VISIBLE);
        }else if("WES".equals(VerifyUser)){
            oldbeneficiarylayout.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE, unlike GONE, keeps the tile's space in the layout, so the other tiles do
            // not shift. A view that is not VISIBLE gets no touch events, so the listener set
            // above does not fire for it.
            oldbeneficiarylayout.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onClick(View v){
        // Every case puts a screen label in the "activity" extra, slides the next screen in from
        // the right and finishes this activity.
        switch (v.getId()){
            case R.id.ackonowledgemantlayout:
                // HomeNNAllAckActivity's back press starts this activity again, so going forward
                // and back between the two screens does not stack copies.
                Intent ackIntent = new Intent(this, HomeNNAllAckActivity.class);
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
                // This target is reachable only while oldbeneficiarylayout is visible, that is,
                // only for the three user types checked in onCreate.
                Intent oldIntent = new Intent(this, HomeNNEkyc2023Activity.class);
                oldIntent.putExtra("activity","Nethanna Netham  - 23-24 ");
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
        Intent intent = new Intent(this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
