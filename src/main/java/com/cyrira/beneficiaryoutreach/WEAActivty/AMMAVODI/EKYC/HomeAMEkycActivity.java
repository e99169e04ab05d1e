/*
 * Shows a home screen whose two tiles lead to the next screens of a scheme's eKYC flow. onCreate
 * binds the toolbar and tiles, reads stored version values and the volunteer details map from
 * SharedPreferenceManager, and prints the installed version name in the toolbar. The map's
 * VerifyUser entry decides whether the search tile is shown. Each tile opens its screen through
 * onClick and finishes this one, and the back key returns to AMHomeActivity rather than whatever
 * lies below on the stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.EKYC;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.AMHomeActivity;

import java.util.HashMap;

public class HomeAMEkycActivity extends AppCompatActivity implements View.OnClickListener {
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


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_av_ekyc);
        toolbar = findViewById(R.id.toolbar);
        // Both text views are looked up inside the toolbar, not the whole layout, so the layout
        // must nest them there; if either is absent, the setText calls below throw a
        // NullPointerException.
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        /* -------------------------Toolbar End------------------------- */
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home [ Amma Vodi ] ");

        utility = new Utility();

        // A VmPolicy built with no detect or penalty options set replaces any VM policy already
        // installed, for the whole process and not just this screen.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        // The stored version code overwrites the field default of 2, so that default only holds
        // until this line runs.
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);


        pref = new SharedPreferenceManager(HomeAMEkycActivity.this);
        map = pref.getvolunteerdetails();
        // If no volunteer details were saved, the map is null and all five id fields stay null.
        // VerifyUser then fails the Volunteer check below and the search tile stays visible.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);

        }

        // Starts as null, so if the package lookup throws, string concatenation makes the toolbar
        // read "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = HomeAMEkycActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - " + version);

        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

        // Volunteers cannot use the beneficiary search
        if ("Volunteer".equals(VerifyUser)) {
            // INVISIBLE keeps the tile's space in the layout, so the authentication tile does not
            // shift. Calling equals on the literal also copes with a null VerifyUser.
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);

        } else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onClick(View v) {
        // Both cases send the same activity extra and then finish this screen, so it is not kept
        // on the back stack behind the screen it opened.
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(HomeAMEkycActivity.this, AmmaVodiSearchByAadharActivity.class);
                intent.putExtra("activity", "Amma Vodi - 23-24");
                startActivity(intent);
                // Called right after startActivity so that the slide animation applies to this
                // transition.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(HomeAMEkycActivity.this, AmmaVodiListActivity.class);
                intent1.putExtra("activity", "Amma Vodi - 23-24");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;


        }
    }


    @Override
    public void onBackPressed() {
        // Back explicitly recreates the previous menu, sliding the opposite way to the forward
        // tiles, instead of depending on what lies below this screen on the back stack.
        Intent intent = new Intent(HomeAMEkycActivity.this, AMHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
