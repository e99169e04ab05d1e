/*
 * Shows the EBC Nestham acknowledgement menu. Each of three tappable layouts opens a different
 * screen, passing a title string under the "activity" extra, and then closes this one. onCreate
 * sets up the toolbar, reads the logged-in user's details and stored version numbers from
 * SharedPreferenceManager, and shows the installed app's version name in the toolbar. Back
 * navigation always leads to HomeEBC2023Activity, whatever screen came before.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK.EBCHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK_Sep_2023.EBCHomeAck23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.EKYC.HomeEBC2023Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NethannaNesthamNewApplicationActivity;

import java.util.HashMap;

public class HomeEBCAllAckActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle;
    LinearLayout oldbeneficiarylayout,ackonowledgemantlayout,newbeneficiarylayout;
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    LinearLayout beneficiarysearchlayout;
    LinearLayout logoutimage;
    SharedPreferenceManager pref;
    int workstatus,workstatus2;
    String appURI;
    public int versionCode;
    /**
     * VerCode starts at 2, but onCreate overwrites it with the version code stored in preferences
     * before it is logged.
     */
    int VerName,VerCode=2;
    public int Latest_VersionName,Latest_VersionCode;
    Textview versiontxt;
    String token;
    GPSTracker gps;
    HashMap<String, String> map;
    String latitude = "0.0", longitude = "0.0",getAddress = "NA";
    Utility utility;
    String VerifyUser,Msg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_ebc_allack);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();

        // The null check keeps a missing details map from crashing onCreate; VerifyUser then
        // simply stays null.
        if (map != null) VerifyUser = map.get("VerifyUser");

        oldbeneficiarylayout = findViewById(R.id.oldbeneficiarylayout);
        newbeneficiarylayout = findViewById(R.id.newbeneficiarylayout);

        ackonowledgemantlayout = findViewById(R.id.ackonowledgemantlayout);

        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home Acknowledgement [ EBC Nestham ] ");
        utility = new Utility();
        // A VmPolicy built with no detect options enabled replaces the process-wide VM policy, so
        // no VM-level StrictMode checks are active from here on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String version = null;
        // versionName and versionCode come from the installed package, not from preferences; if
        // the lookup throws, version stays null.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // String concatenation turns a null version into the text "Ver - null" rather than
        // throwing.
        versiontxt.setText("Ver - " + version);

        oldbeneficiarylayout.setOnClickListener(this);
        newbeneficiarylayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every branch finishes this activity after starting its target, so this menu is not left
        // on the back stack.
        switch (v.getId()) {
            case R.id.ackonowledgemantlayout:

                Intent intent2 = new Intent(this, EBCHomeActivity.class);
                // Only the text of the title extra differs between branches; each target reads it
                // under the same "activity" key.
                intent2.putExtra("activity", " EBC Nestham 23-24");
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.newbeneficiarylayout:

                Intent intent1 = new Intent(this, NethannaNesthamNewApplicationActivity.class);
                intent1.putExtra("activity", "Nethanna Netham  - 23-24 ");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.oldbeneficiarylayout:

                Intent intent = new Intent(this, EBCHomeAck23_24Activity.class);
                intent.putExtra("activity", "EBC Nestham 23-24");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

        }
    }
            @Override
            public void onBackPressed() {
                // Starting HomeEBC2023Activity explicitly makes back go to that home screen even
                // though the menu that opened this one was finished.
                Intent intent = new Intent(this, HomeEBC2023Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
                // super.onBackPressed runs after finish(), so the default back handling cannot
                // bring up any other screen in place of the one just started.
                super.onBackPressed();
            }

}
