/*
 * Shows the BiAnnual sanctions acknowledgement menu. onCreate inflates the layout, reads volunteer
 * and version details from SharedPreferenceManager, puts the installed version name in the toolbar
 * and registers this activity as the click listener for three option rows. onClick maps each row
 * to a target screen, starts it with a label extra and a right-to-left slide, then finishes
 * itself. A back press opens HomeBASBActivity, the hub that launches this screen, with the reverse
 * slide.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_22_23.BASHomeAck22_23Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_Nov_2023.BASHomeAck_Nov_23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NethannaNesthamNewApplicationActivity;

import java.util.HashMap;

public class HomeBASAllAckActivity  extends AppCompatActivity implements View.OnClickListener {
    private static final int PERMISSION_REQUEST_CODE = 200;
    Toolbar toolbar;
    Textview  subtitle,versiontxt;
    SharedPreferenceManager pref;
    LinearLayout beneficiarysearchlayout,newbeneficiarylayout,oldbeneficiarylayout,ackonowledgemantlayout,logoutimage;
    HashMap<String, String> map;
    String Msg,VerifyUser;
    int workstatus,workstatus2;
    Utility utility;
    String token;
    /**
     * onCreate overwrites both of these with stored preference values before any use, so the
     * initial 2 never reaches the log.
     */
    int VerCode = 2,VerName;
    public int Latest_VersionCode, Latest_VersionName, versionCode;
    String appURI;
    private static final int PERMISSIONS_STORAGE =1;
    String latitude = "0.0",longitude = "0.0",getAddress="NA";
    GPSTracker gps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_bas_allack);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        pref = new SharedPreferenceManager(HomeBASAllAckActivity.this);
        map = pref.getvolunteerdetails();
        // VerifyUser is read only when a details map came back; if the map is null, VerifyUser
        // stays null.
        if (map != null) {
            VerifyUser = map.get("VerifyUser");
        }


        oldbeneficiarylayout =(LinearLayout) findViewById(R.id.oldbeneficiarylayout);
        newbeneficiarylayout =(LinearLayout) findViewById(R.id.newbeneficiarylayout);
        ackonowledgemantlayout =(LinearLayout) findViewById(R.id.ackonowledgemantlayout);

        pref = new SharedPreferenceManager(HomeBASAllAckActivity.this);
        subtitle.setText("Home Acknowledgement [ BiAnnual sanctions ] ");
        utility = new Utility();
        // Replace the VM policy with an empty one (no checks enabled)
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The VM policy applies to the whole process, so this empty policy also covers every
        // screen opened after this one.
        StrictMode.setVmPolicy(builder.build());

        workstatus2 = pref.getWorkstatus();

        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String version = null;
        try {
            // Flag 0 requests only the basic package info. versionCode is the older int field,
            // which on newer platforms holds only the low 32 bits of the long version code.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;

            Log.e("version", "version-->" + version + "----" + versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the lookup threw, version is still null and string concatenation shows "Ver - null".
        versiontxt.setText("Ver - " + version);

        oldbeneficiarylayout.setOnClickListener(this);
        newbeneficiarylayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each case starts its target with a display label under the key "activity", slides it in
        // from the right, then finishes this screen so it is not kept beneath the target.
        switch (v.getId()) {

            case R.id.oldbeneficiarylayout:
                // The row named old opens the November 2023 acknowledgement screen.
                // ackonowledgemantlayout below opens the December 2022 one.
                Intent oldbeneficiarylayout = new Intent(HomeBASAllAckActivity.this, BASHomeAck_Nov_23_24Activity.class);
                oldbeneficiarylayout.putExtra("activity", "BiAnnual sanctions (November - 2023 )");
                startActivity(oldbeneficiarylayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;
            case R.id.newbeneficiarylayout:
                // This row leaves the sanctions flow for the Nethanna Nestham new application
                // screen.
                Intent newbeneficiarylayout = new Intent(HomeBASAllAckActivity.this, NethannaNesthamNewApplicationActivity.class);
                newbeneficiarylayout.putExtra("activity", "Nethanna Netham  - 23-24 ");
                startActivity(newbeneficiarylayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;


            case R.id.ackonowledgemantlayout:

                Intent ackonowledgemantlayout = new Intent(HomeBASAllAckActivity.this, BASHomeAck22_23Activity.class);
                ackonowledgemantlayout.putExtra("activity", "BiAnnual sanctions (December - 2022 )");
                startActivity(ackonowledgemantlayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

                break;

        }
    }

    @Override
    public void onBackPressed() {
        // The hub finished itself when it opened this screen, so it is no longer on the stack to
        // pop back to. It is started again here, with the slide reversed.
        Intent backintent = new Intent(HomeBASAllAckActivity.this, HomeBASBActivity.class);
        startActivity(backintent);
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


}
