/*
 * Home screen for one scheme year. It reads the stored volunteer details and version numbers
 * through SharedPreferenceManager and shows the installed app version in the toolbar. It offers
 * two tiles, and the search tile is hidden when the stored VerifyUser value is "Volunteer". A tap
 * opens either KMACK_23_24_SearchAadharActivity or KMAck_23_24_ListActivity, passing the same
 * escaped Unicode label and a mode string, and then finishes this screen. Back goes explicitly to
 * HomeKMAllAckActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACKDce2023;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.HomeKMAllAckActivity;

import java.util.HashMap;

public class KMHomeAck23_24Activity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle, versiontxt;

    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    SharedPreferenceManager pref;
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout, logoutimage;
    /**
     * Volunteer details loaded once in onCreate. When they are null, the district, mandal,
     * secretariat, user and role fields below all stay null.
     */
    HashMap<String, String> map;
    Utility utility;
    public int Latest_VersionCode, Latest_VersionName;
    public int versionCode;
    /**
     * The initial 2 is replaced from preferences in onCreate before it is first read.
     */
    int VerCode = 2;

    int workstatus, VerName, workstatus2;
    GPSTracker gps;
    String token, appURI, dis_id, mnd_id, EntryUser, sec_code, VerifyUser, Msg;
    /**
     * String defaults; nothing in this class assigns them afterwards.
     */
    String getAddress = "NA", latitude = "0.0", longitude = "0.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_j_v_d_students_ack);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();

        // With no stored details, VerifyUser stays null. The role check at the end then takes the
        // else branch and shows the search tile.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);

        }
        subtitle.setText("Home  Acknowledgement [ \u0c15\u0c33\u0c4d\u0c2f\u0c3e\u0c23\u0c2e\u0c38\u0c4d\u0c24\u0c41 23-24 ] ");
        utility = new Utility();
        // Reset the VM policy to a default one with no checks enabled
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Work status and version name are read from preferences here, but only VerCode is used,
        // for the log line below.
        workstatus2 = pref.getWorkstatus();

        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        PackageInfo pInfo = null;
        String version = null;
        try {
            // Looks up this app's own package with flags 0, so no extra sections are requested. If
            // it throws, version keeps null and the toolbar reads "Ver - null".
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

        // The constant goes first so a null VerifyUser cannot throw. "Volunteer" gives INVISIBLE,
        // which hides the tile but keeps its layout space; null or any other value gives VISIBLE.
        if ("Volunteer".equals(VerifyUser)) {
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        } else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onClick(View v) {


        // Only the two tiles registered in onCreate reach here; any other id falls to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(KMHomeAck23_24Activity.this, KMACK_23_24_SearchAadharActivity.class);
                // The "activity" extra carries a display label and "search" carries a mode string
                // ("Ack" here, "activity" for the list screen).
                intent.putExtra("activity", "\u0c15\u0c33\u0c4d\u0c2f\u0c3e\u0c23\u0c2e\u0c38\u0c4d\u0c24\u0c41 23-24 ]");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing after startActivity drops this screen from the back stack, so Back
                // from the next screen does not return to this instance.
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(KMHomeAck23_24Activity.this, KMAck_23_24_ListActivity.class);
                intent1.putExtra("activity", "\u0c15\u0c33\u0c4d\u0c2f\u0c3e\u0c23\u0c2e\u0c38\u0c4d\u0c24\u0c41 23-24 ]");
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
        // Back rebuilds navigation by starting the parent scheme screen. The left/right slide pair
        // reverses the animation used for forward taps.
        Intent intent = new Intent(KMHomeAck23_24Activity.this, HomeKMAllAckActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();

    }

}
