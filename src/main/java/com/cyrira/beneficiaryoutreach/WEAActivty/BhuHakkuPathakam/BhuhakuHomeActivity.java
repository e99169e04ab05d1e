/*
 * Shows the home menu for the Bhuhaku screens with two tiles, one opening
 * BhuhakuSearchAadharActivity and the other BhuhakuListActivity. onCreate fills the toolbar, reads
 * volunteer details and stored version values from SharedPreferenceManager, and shows the
 * installed app version. It then registers this activity as listener for both tiles. Each tap
 * passes the Telugu scheme title and a "search" mode to the next screen and finishes this one, and
 * back always goes to HomeSchemesListWEAActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.BhuHakkuPathakam;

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

import java.util.HashMap;

public class BhuhakuHomeActivity extends AppCompatActivity implements View.OnClickListener {
    Utility utility;
    SharedPreferenceManager pref;

    //Declaring Textviews
    Textview subtitle, versiontxt;
    String token;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;


    public int Latest_VersionName;
    public int Latest_VersionCode;
    String Msg; GPSTracker gps;
    int VerName;
    public int versionCode;
    int VerCode = 2;
    Toolbar toolbar;
    LinearLayout beneficiaryauthentcationlayout,beneficiarysearchlayout,logoutimage;
    String latitude = "0.0", longitude = "0.0", appURI, getAddress = "NA";
    int workstatus,workstatus2;
    String dis_id, mnd_id, EntryUser,VerifyUser,sec_code;
    HashMap<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhuhaku_home);

        toolbar= (Toolbar)findViewById(R.id.toolbar);
        subtitle= (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt= (Textview) toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);

        // Both tiles must exist in activity_bhuhaku_home, or the setOnClickListener calls at the
        // end of onCreate throw.
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);

        pref = new SharedPreferenceManager(this);
        // When the volunteer map is null, dis_id, mnd_id, EntryUser, sec_code and VerifyUser all
        // stay null. In this class mnd_id comes from the lowercase "mandal_code" key.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }
        subtitle.setText("Home  [ వై.ఎస్.ఆర్ జగనన్న శాశ్వత భూహక్కు మరియు భూరక్ష పథకం ] ");

        utility = new Utility();


        // Setting a VmPolicy with no detect options turns off VM-level StrictMode checks for the
        // whole process, not only for this screen.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        String version = null;

        // If the package lookup throws, version stays null and the toolbar shows "Ver - null", and
        // versionCode keeps its default 0.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - " + version);

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

    }




    @Override
    public void onClick(View view) {

        switch (view.getId()) {




            case R.id.beneficiarysearchlayout:
                // The search screen gets "search" set to "Ack" along with the title; finish() then
                // removes this home screen from the back stack.
                Intent competedactvity=new Intent(BhuhakuHomeActivity.this, BhuhakuSearchAadharActivity.class);
                competedactvity.putExtra("activity","వై.ఎస్.ఆర్ జగనన్న శాశ్వత భూహక్కు మరియు భూరక్ష పథకం ");
                competedactvity.putExtra("search","Ack");
                startActivity(competedactvity);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.beneficiaryauthentcationlayout:
                // The list screen gets the literal "activity" as its "search" value, unlike the
                // "Ack" passed in the branch above.
                Intent ackactivity=new Intent(BhuhakuHomeActivity.this, BhuhakuListActivity.class);
                ackactivity.putExtra("activity","వై.ఎస్.ఆర్ జగనన్న శాశ్వత భూహక్కు మరియు భూరక్ష పథకం ");
                ackactivity.putExtra("search","activity");
                startActivity(ackactivity);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override

    public void onBackPressed()
    {
        // Back is sent to the scheme list instead of the previous stack entry; the super call
        // after finish() runs default back handling on an activity already finishing.
        Intent backtohome=new Intent(BhuhakuHomeActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(backtohome);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
