/*
 * Shows a two-option e-KYC home screen, titled YSR Cheyutha 2022 - 2023 in the subtitle, and sends
 * the user to the option they tap. onCreate binds the toolbar and both option layouts, then reads
 * stored work and version values and the volunteer details map from SharedPreferenceManager. It
 * shows the installed app version in the toolbar and hides the search option when the stored
 * VerifyUser value is Volunteer. onClick starts the chosen screen and finishes this one, so this
 * screen is not left under the next one. For the same reason onBackPressed starts
 * HomeYCListActivity explicitly rather than relying on the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.HomeYCListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.YCSearchByAadharActivity;

import java.util.HashMap;

public class HomeYCEkycActivity extends AppCompatActivity implements  View.OnClickListener {
    Textview subtitle;
    Toolbar toolbar;
    LinearLayout logoutimage;
    LinearLayout beneficiaryauthentcationlayout,beneficiarysearchlayout;
    SharedPreferenceManager pref;
    public int versionCode;
    private static final int PERMISSIONS_STORAGE = 1;
    GPSTracker gps;
    int workstatus, workstatus2, VerName;
    /**
     * Starts at 2 but is always overwritten in onCreate by pref.getVersioncode() before it is
     * logged.
     */
    int VerCode = 2;
    public int Latest_VersionName, Latest_VersionCode;
    String Msg, appURI,EntryUser,VerifyUser;
    String token;
    Textview versiontxt;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    String dis_id, mnd_id,sec_code;
    /**
     * Volunteer details from preferences, read by keys such as DISTRICT_CODE, mandal_code,
     * VOLUNTEER_UIA, SECRETARIAT_CODE and VerifyUser; a missing key gives null for that field.
     */
    HashMap<String, String> map;
    private static final int PERMISSION_REQUEST_CODE = 200;
    Utility utility;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yc_ekyc);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview)toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview)toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);
        beneficiarysearchlayout= (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout= (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(HomeYCEkycActivity.this);
        subtitle.setText("Home Ekyc [ YSR Cheyutha ( 2022 - 2023 ) ] ");
        utility = new Utility();
        // Builds a VM policy with no detections enabled and installs it, replacing any VM policy
        // already set for the process; the SDK check only skips API level 9 and below.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // These stored values are only kept in fields and logged here; onCreate makes no decision
        // from them.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        pref=new SharedPreferenceManager(HomeYCEkycActivity.this);
        map=pref.getvolunteerdetails();
        // If preferences return no map, dis_id, mnd_id, EntryUser, sec_code and VerifyUser all
        // stay null, and the null VerifyUser later leaves search visible.
        if(map!=null){
            dis_id=map.get("DISTRICT_CODE");
            mnd_id=map.get("mandal_code");
            EntryUser=map.get("VOLUNTEER_UIA");
            sec_code=map.get("SECRETARIAT_CODE");
            VerifyUser=map.get("VerifyUser");
            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+dis_id+"--->"+VerifyUser);
        }
        // Stays null if the package lookup fails, so the toolbar then reads "Ver - null".
        String version = null;
        try {
            // Flag 0 asks for no extra sections, which is enough for versionName and versionCode.
            PackageInfo pInfo = HomeYCEkycActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        // Listeners are set before the visibility check, but an INVISIBLE view receives no taps,
        // so the search listener stays idle for volunteers.
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        // Volunteers do not get the beneficiary search option
        if ("Volunteer".equals(VerifyUser)){
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        }else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);

        }


    }



    @Override
    public void onClick(View view) {
        // Routes by the id of the tapped layout; ids not listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.beneficiarysearchlayout:
                Intent intent_beneficiarysearchlayout = new Intent(HomeYCEkycActivity.this, YCSearchByAadharActivity.class);
                // Both targets receive the same scheme label under the "activity" key.
                intent_beneficiarysearchlayout.putExtra("activity","YSR Cheyutha ( 2022 - 2023 )");
                startActivity(intent_beneficiarysearchlayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                // Finishing here takes this screen out of the stack, which is why back navigation
                // into and out of it is done with explicit intents.
                finish();
                break;

            case R.id.beneficiaryauthentcationlayout:
                Intent intent_yesimage = new Intent(HomeYCEkycActivity.this, YCEkycListActivity.class);
                intent_yesimage.putExtra("activity","YSR Cheyutha ( 2022 - 2023 )");

                startActivity(intent_yesimage);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                finish();
                break;

        }
    }
    @Override
    public void onBackPressed() {
        // Goes to HomeYCListActivity regardless of how this screen was reached, using the reverse
        // slide animation from forward navigation.
        Intent intent_yesimage = new Intent(HomeYCEkycActivity.this, HomeYCListActivity.class);
        startActivity(intent_yesimage);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        finish();
        super.onBackPressed();
    }
}
