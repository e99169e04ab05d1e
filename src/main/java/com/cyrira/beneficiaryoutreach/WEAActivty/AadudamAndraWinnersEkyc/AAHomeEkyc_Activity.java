/*
 * Shows the second-level eKYC menu of the winners flow, reached from AAHomeActivity. onCreate
 * binds the toolbar, two tiles and a name view, reads the stored version values, prints the
 * installed version name, then loads the volunteer details map into the district, mandal,
 * secretariat, entry and verify user fields. onClick sends the search tile to
 * AAEkyc_SeaWithWeaAuthenticationActivity and the authentication tile to AAEkyc_ListActivity,
 * finishing this screen each time, while back recreates AAHomeActivity. Unlike HomeAMEkycActivity,
 * both tiles stay visible whatever VerifyUser holds.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AadudamAndraWinnersEkyc;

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

import java.util.HashMap;

public class AAHomeEkyc_Activity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout logoutimage;
    Toolbar toolbar;
    String token, appURI, Msg;
    SharedPreferenceManager pref;
    Textview subtitle;
    Textview versiontxt;
    public int versionCode;
    int VerName, workstatus, workstatus2;
    int VerCode = 2;
    public int Latest_VersionCode, Latest_VersionName;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    GPSTracker gps;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";
    HashMap<String, String> map;
    String dis_id, mnd_id, EntryUser, VerifyUser, sec_code;
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    Utility utility;
    Textview textname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ekyc_aa);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Looked up inside the toolbar, so the layout must nest these views there, or the setText
        // calls throw a NullPointerException.
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        textname=(Textview)findViewById(R.id.textname);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home Ack [ \u0c06\u0c21\u0c41\u0c26\u0c3e\u0c02 \u0c06\u0c02\u0c27\u0c4d\u0c30\u0c3e Winner ] ");

        utility = new Utility();

        // A VmPolicy with no detect or penalty options set replaces any VM policy already
        // installed for the whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        // The stored version code replaces the field default of 2.
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);


        // If getPackageInfo throws, version stays null and the toolbar reads "Ver - null" through
        // string concatenation.
        String version = null;
        try {
            PackageInfo pInfo = AAHomeEkyc_Activity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - " + version);

        // pref is recreated here before the volunteer map is read. A null map skips the block,
        // leaving all five fields null and nothing logged.
        pref = new SharedPreferenceManager(AAHomeEkyc_Activity.this);
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);

        }

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        // The search tile sends the search extra "List" and the authentication tile sends
        // "activity", whereas AAHomeActivity's search tile sent "Ack" to this screen.
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(AAHomeEkyc_Activity.this, AAEkyc_SeaWithWeaAuthenticationActivity.class);
                intent.putExtra("activity", "\u0c06\u0c21\u0c41\u0c26\u0c3e\u0c02 \u0c06\u0c02\u0c27\u0c4d\u0c30\u0c3e Winners");
                intent.putExtra("search", "List");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing after the start means this screen is not kept behind the one it
                // opened. Returning here relies on the next screen recreating it.
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(AAHomeEkyc_Activity.this, AAEkyc_ListActivity.class);
                intent1.putExtra("activity", "\u0c06\u0c21\u0c41\u0c26\u0c3e\u0c02 \u0c06\u0c02\u0c27\u0c4d\u0c30\u0c3e Winners");
                intent1.putExtra("search", "activity");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;


        }
    }


    @Override
    public void onBackPressed() {
        // Back always recreates AAHomeActivity, the screen that launched this one and then
        // finished itself, so it is not on the back stack to return to.
        Intent intent = new Intent(AAHomeEkyc_Activity.this, AAHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
