/*
 * Shows the home screen for the January 2024 acknowledgement flow and sends the user on to one of
 * two follow-up screens. onCreate inflates the layout and reads the stored volunteer details and
 * version numbers from SharedPreferenceManager. It then shows the installed app version in the
 * toolbar and hides the search option when VerifyUser is "Volunteer". onClick starts either the
 * Aadhaar search screen or the beneficiary list screen and closes this one, and the back key
 * returns explicitly to AckHomeJaganannaThodu.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Phase_VIII;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.AckNov22.AckHomeJaganannaThodu;

import java.util.HashMap;

public class JTHomeAck_Jan_24_Activity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout;
    Toolbar toolbar;
    String mnd_id, token, Msg, dis_id, sec_code, EntryUser;
    int workstatus, workstatus2;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    Utility utility;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    LinearLayout logoutimage;
    public int versionCode;
    int VerCode = 2, VerName;
    String appURI, VerifyUser;
    public int Latest_VersionCode, Latest_VersionName;
    Textview versiontxt, subtitle;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    GPSTracker gps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_j_v_d_students_ack);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();

        // When no details map is returned, every code stays null, VerifyUser included; the
        // "Volunteer" check below then fails and the search option stays visible.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);

        }

        subtitle.setText("Home  Acknowledgement ( JaganannaThodu [Jan-24]  ) ");
        utility = new Utility();

        // The builder has no detections enabled, so any VM policy set earlier in the process is
        // replaced by one that checks nothing.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        // VerCode and VerName hold the values stored in preferences, while versionCode below is
        // filled from the installed package, so the two can differ.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);


        // If the package lookup throws, version stays null and the toolbar reads "Ver - null",
        // while versionCode keeps its default of 0.
        String version = null;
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

        // Volunteers cannot search by Aadhar
        if ("Volunteer".equals(VerifyUser)) {
            // INVISIBLE rather than GONE keeps the hidden layout's space in its parent.
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);

        } else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);

        }

    }


    @Override
    public void onClick(View v) {
        // The two targets are told apart by the "search" extra: the Aadhaar search screen gets
        // "Ack" and the list screen gets "activity". Each branch finishes this screen after
        // starting the next.
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(JTHomeAck_Jan_24_Activity.this, JTACK_Jan_24_SearchAadharActivity.class);
                intent.putExtra("activity", " JaganannaThodu [Jan-24]  ]");

                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:

                Intent intent1 = new Intent(JTHomeAck_Jan_24_Activity.this, JTAck_Jan_24_ListActivity.class);
                intent1.putExtra("activity", "JaganannaThodu [Jan-24]  ]");
                intent1.putExtra("search", "activity");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {

        // Back navigation starts AckHomeJaganannaThodu explicitly with the left-to-right slide,
        // the reverse of the forward transition used in onClick, and then closes this screen.
        Intent intent = new Intent(JTHomeAck_Jan_24_Activity.this, AckHomeJaganannaThodu.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


}
