/*
 * Home menu for the Nethanna Nestham acknowledgement screens. onCreate loads the volunteer details
 * saved by SharedPreferenceManager, shows the subtitle and installed version in the toolbar, and
 * hides the search tile for users whose VerifyUser is "Volunteer". onClick routes each tile to
 * NethanaACKSearchAadharActivity or NethaNesthamAckListActivity with the same label extra and then
 * closes this screen. Back returns to HomeNNAllAckActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Sep_22;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.HomeNNAllAckActivity;

import java.util.HashMap;

public class HomeNethanaAckActivity extends AppCompatActivity implements View.OnClickListener {

    Textview versiontxt, subtitle;
    Toolbar toolbar;
    LinearLayout beneficiarysearchlayout, beneficiaryauthentcationlayout, logoutimage;

    String dis_id, mnd_id, VerifyUser, EntryUser, sec_code;
    GPSTracker gps;
    private static final int PERMISSION_REQUEST_CODE = 200;
    String Msg, appURI;
    public int versionCode;
    int workstatus, VerName;
    String token;

    public int Latest_VersionCode, Latest_VersionName;
    int workstatus2;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    Utility utility;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";

    /**
     * This value is replaced in onCreate by pref.getVersioncode(), so 2 is seen only before
     * onCreate runs.
     */
    int VerCode = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_j_v_d_students_ack);
        toolbar = findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);

        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();

        // Without stored details every id field and VerifyUser remain null, so the Volunteer check
        // below falls through and the search tile stays visible.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code= map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }
        subtitle.setText("Home " + " Acknowledgement [ Nethanna Nestham ] ");
        utility = new Utility();
        // An empty Builder enables no detections, so setting its policy clears any VM-level
        // StrictMode checks configured earlier in the process.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        String version = null;
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        // A NameNotFoundException leaves version null, which the toolbar prints as "Ver - null",
        // and leaves versionCode unchanged.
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

        // Writing the constant first keeps this null-safe. INVISIBLE rather than GONE keeps the
        // hidden tile's space in the layout.
        if("Volunteer".equals(VerifyUser))
        {
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        }else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The two tiles pass the same "activity" string, "YSR Kapu Nestham ", and a different
        // "search" value: "Ack" for the search screen, "activity" for the list.
        switch (v.getId()) {
            case R.id.beneficiarysearchlayout:
                Intent beneficiarysearch = new Intent(HomeNethanaAckActivity.this, NethanaACKSearchAadharActivity.class);
                beneficiarysearch.putExtra("activity", "YSR Kapu Nestham ");
                beneficiarysearch.putExtra("search", "Ack");
                startActivity(beneficiarysearch);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing here means Back from the opened screen cannot return to this menu
                // through the back stack.
                finish();
                break;

            case R.id.beneficiaryauthentcationlayout:
                Intent beneficiarysearcha = new Intent(HomeNethanaAckActivity.this, NethaNesthamAckListActivity.class);
                beneficiarysearcha.putExtra("activity", "YSR Kapu Nestham ");
                beneficiarysearcha.putExtra("search", "activity");
                startActivity(beneficiarysearcha);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

        }

    }

    @Override
    public void onBackPressed() {
        // Back starts HomeNNAllAckActivity directly with the left-to-right slide, the reverse of
        // the forward animation in onClick.
        Intent homeIntent = new Intent(this, HomeNNAllAckActivity.class);
        startActivity(homeIntent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
