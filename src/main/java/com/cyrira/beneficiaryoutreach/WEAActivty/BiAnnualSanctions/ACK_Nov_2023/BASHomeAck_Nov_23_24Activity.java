/*
 * Serves as the home menu for this acknowledgement campaign, with a search tile and an
 * authentication tile. onCreate loads volunteer details, stored version values and the installed
 * version, then wires both tiles to onClick. onClick starts the search screen or the list screen
 * with the campaign label and a search-mode extra, then finishes this screen. Back explicitly
 * starts the all-campaigns acknowledgement home.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_Nov_2023;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.HomeBASAllAckActivity;

import java.util.HashMap;

public class BASHomeAck_Nov_23_24Activity extends AppCompatActivity implements View.OnClickListener {

    Utility utility;

    SharedPreferenceManager pref;

    Toolbar toolbar;
    LinearLayout beneficiarysearchlayout, logoutimage, beneficiaryauthentcationlayout;


    HashMap<String, String> map;
    Textview subtitle, versiontxt;

    String EntryUser, dis_id, mnd_id, sec_code, VerifyUser;

    int VerName,workstatus2;

    String Msg, appURI, token;
    public int versionCode, Latest_VersionCode,Latest_VersionName;
    private static final int PERMISSIONS_STORAGE = 1;

    GPSTracker gps;

private static final int PERMISSION_REQUEST_CODE = 200;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";
    int workstatus;
    /**
     * Starts at 2, but onCreate overwrites it with the version code stored in preferences.
     */
    int VerCode=2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_biannual_dec22_ack);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);

        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // These values are only logged here; missing preferences leave the fields null, and both
        // tiles still work.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }

        subtitle.setText("Home  Acknowledgement [ BiAnnual sanctions (Aug - 2023 ) ] ");
        utility = new Utility();

        // A builder with nothing enabled produces a VM policy with no checks, which replaces any
        // VM policy set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        PackageInfo pInfo = null;
        String version = null;
        // A lookup failure leaves version null and versionCode at 0, and the toolbar then shows
        // "Ver - null".
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);


        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Both tiles send the same campaign label, which the search screen passes on to the
            // details screen unchanged; the search extra is "activity" for the list screen and
            // "Ack" for the search screen.
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(BASHomeAck_Nov_23_24Activity.this, BASAck_Nov_23_24_ListActivity.class);
                intent1.putExtra("activity", "BiAnnual sanctions (Aug - 2023 ) ");
                intent1.putExtra("search", "activity");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // This screen finishes after each launch, so the next screens return to it only by
                // starting it again, as the search screen's back handler does.
                finish();
                break;
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(BASHomeAck_Nov_23_24Activity.this, BASACK_Nov_23_24_SearchAadharActivity.class);
                intent.putExtra("activity", "BiAnnual sanctions (Aug - 2023 ) ");
                intent.putExtra("search", "Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Starts the all-campaigns acknowledgement home with the reverse slide animation, then
        // finishes this screen.
        Intent intent = new Intent(BASHomeAck_Nov_23_24Activity.this, HomeBASAllAckActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
