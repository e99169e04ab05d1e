/*
 * Home menu for the Matsyakara Bharosa scheme. onCreate inflates four tiles, shows the installed
 * app version in the toolbar, reads stored work status and version numbers from preferences, and
 * registers this activity as the click listener for every tile. Each tap starts a different screen
 * with the same "activity" label and its own "search" mode, then finishes this screen. Back starts
 * HomeSchemesListWEAActivity instead of relying on the back stack. Unlike the Kalyanamasthu home,
 * no tile is hidden by role and no volunteer details are read.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ack23_24.MkBaHomeAck23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Acknowledgement.MKBAckListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc.MKBSerachByAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc23_24.MKBHomeEkyc23_24Activity2;

public class HomeMKBActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle, versiontxt;

    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    SharedPreferenceManager pref;
    /**
     * Four tiles take part in the click handling. logoutimage is declared but never bound in this
     * class.
     */
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout, logoutimage, beneficiaryacksearchlayout
            , ackonowledgemantlayout;
    Utility utility;
    public int Latest_VersionCode, Latest_VersionName;
    public int versionCode;
    /**
     * The initial 2 is replaced from preferences in onCreate before it is first read.
     */
    int VerCode = 2;
    int VerName, workstatus, workstatus2;
    GPSTracker gps;
    String token, appURI, Msg;
    String getAddress = "NA", latitude = "0.0", longitude = "0.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_mkb);

        toolbar = findViewById(R.id.toolbar);
        // The casts name the project's Textview type explicitly; the fields already have that
        // type.
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);

        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryacksearchlayout = findViewById(R.id.beneficiaryacksearchlayout);
        ackonowledgemantlayout = findViewById(R.id.ackonowledgemantlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);

        pref = new SharedPreferenceManager(this);

        // Plain-text title, unlike the escaped Unicode label used on the Kalyanamasthu screen.
        subtitle.setText("Home  [ Matsyakara Bharosa - 23-24  ]");
        utility = new Utility();
        // Reset the VM policy to a default one with no checks enabled
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // These preference values are read but only VerCode is logged; nothing else in this class
        // uses them.
        workstatus2 = pref.getWorkstatus();

        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        PackageInfo pInfo = null;
        String version = null;
        try {
            // Flags 0 requests only the basic package info. If the lookup throws, version keeps
            // null and the label reads "Ver - null".
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        // All four registrations are needed for their taps to reach onClick; a tile left
        // unregistered would ignore taps.
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {


        // Each case differs only in its target class and "search" value; default covers any other
        // id.
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                // Despite the layout id, this tile opens the 23-24 acknowledgement home with mode
                // "List".
                Intent intent = new Intent(HomeMKBActivity.this, MkBaHomeAck23_24Activity.class);
                intent.putExtra("activity", "Matsyakara Bharosa");
                intent.putExtra("search", "List");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing after startActivity removes this menu from the back stack; returning
                // to it depends on the next screen's own Back handling.
                finish();
                break;
            case R.id.beneficiaryacksearchlayout:
                // The tile with id beneficiaryacksearchlayout opens MKBSerachByAadharActivity in
                // mode "Ack".
                Intent intent3 = new Intent(HomeMKBActivity.this, MKBSerachByAadharActivity.class);
                intent3.putExtra("activity", "Matsyakara Bharosa");
                intent3.putExtra("search", "Ack");
                startActivity(intent3);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ackonowledgemantlayout:
                Intent intent2 = new Intent(HomeMKBActivity.this, MKBAckListActivity.class);
                intent2.putExtra("activity", "Matsyakara Bharosa");
                intent2.putExtra("search", "activity");
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            // The authentication tile opens MKBHomeEkyc23_24Activity2 with mode "activity", the
            // same mode value passed to MKBAckListActivity above.
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(HomeMKBActivity.this, MKBHomeEkyc23_24Activity2.class);
                intent1.putExtra("activity", "Matsyakara Bharosa");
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
        // Back goes to the scheme list screen with the reverse slide animation, mirroring the
        // forward transitions used in onClick.
        Intent intent = new Intent(HomeMKBActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();

    }

}
