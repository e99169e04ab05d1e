/*
 * Menu screen for the Jagananna Thodu WEA section. onCreate binds five tile layouts, shows the
 * installed app version in the toolbar, and makes this activity the click listener for all five.
 * onClick maps each tile's view id to a target screen, passes an "activity" extra naming the
 * section, slides the new screen in and finishes this one. Stored work status and version values
 * are read from SharedPreferenceManager during onCreate. Back opens HomeSchemesListWEAActivity and
 * finishes this screen.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.BeneficiaryAcknowledgementListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.ClusterwiselistActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Intrest.HomeJaganannaThoduPhase3IntrestActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.IntrestReimbursedAckJuly23.HomeJaganannaThoduPhase3LoansActivity;

public class HomeJaganannathoduWEAActivity extends AppCompatActivity implements View.OnClickListener {
    Utility utility;
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    String appURI, Msg, token;
    GPSTracker gps;
    LinearLayout beneficiarythodulayout, logoutimage,beneficiaryauthentcationlayout,beneficiarythodu2layout,loansdisbursedlayout
            ,interstreimbursementayout;
    int workstatus,workstatus2;
    int VerName;
    public int versionCode, Latest_VersionName, Latest_VersionCode;
    int VerCode = 2;
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;

    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";
    SharedPreferenceManager pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_jaganannathodu_weaactivity);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarythodulayout = (LinearLayout) findViewById(R.id.beneficiarythodulayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        beneficiarythodu2layout = (LinearLayout) findViewById(R.id.beneficiarythodu2layout);
        loansdisbursedlayout = (LinearLayout) findViewById(R.id.loansdisbursedlayout);
        // findViewById returns null for an id missing from
        // activity_home_jaganannathodu_weaactivity, and the setOnClickListener calls below would
        // then throw, so all five ids must exist in that layout.
        interstreimbursementayout = (LinearLayout) findViewById(R.id.interstreimbursementayout);

        pref = new SharedPreferenceManager(HomeJaganannathoduWEAActivity.this);
        subtitle.setText("Home Jagananna Thodu[ WEA ] ");
        utility = new Utility();
        // Installs a VM policy built with no detections, replacing any process-wide VM StrictMode
        // checks set earlier.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        // Replaces the field's initial value of 2 with the stored version code, which is logged
        // next.
        VerCode=pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version+"----"+ versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup threw, version is still null and the toolbar reads "Ver - null".
        versiontxt.setText("Ver - " + version);

        // Registering this activity on all five tiles lets the single onClick below dispatch by
        // view id.
        beneficiarythodulayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        beneficiarythodu2layout.setOnClickListener(this);
        loansdisbursedlayout.setOnClickListener(this);
        interstreimbursementayout.setOnClickListener(this);


    }

    /**
     * Every branch follows the same order: build the intent with an "activity" extra, start it,
     * set the slide-in-from-right animation right after, then finish so this menu leaves the back
     * stack; ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                Intent authenticate = new Intent(HomeJaganannathoduWEAActivity.this, BeneficiaryAcknowledgementListActivity.class);
                // Sent without a trailing space, unlike the "Jagananna Thodu " value the
                // acknowledgement home screen passes.
                authenticate.putExtra("activity", "Jagananna Thodu");
                startActivity(authenticate);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            // This branch and the beneficiarythodulayout branch below build identical intents, so
            // both tiles open ClusterwiselistActivity with the same extra.
            case R.id.beneficiarythodu2layout:
                Intent thodu2 = new Intent(HomeJaganannathoduWEAActivity.this, ClusterwiselistActivity.class);
                thodu2.putExtra("activity", "Jagananna Thodu");
                startActivity(thodu2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.beneficiarythodulayout:
                Intent thodu = new Intent(HomeJaganannathoduWEAActivity.this, ClusterwiselistActivity.class);
                thodu.putExtra("activity", "Jagananna Thodu");
                startActivity(thodu);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.loansdisbursedlayout:
                Intent loans = new Intent(HomeJaganannathoduWEAActivity.this, HomeJaganannaThoduPhase3LoansActivity.class);
                // Unlike the three tiles above, this value appends "loans" directly to the section
                // name with no space; the interest tile below appends "intrest" the same way.
                loans.putExtra("activity", "Jagananna Thoduloans");
                startActivity(loans);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.interstreimbursementayout:
                Intent intrest = new Intent(HomeJaganannathoduWEAActivity.this, HomeJaganannaThoduPhase3IntrestActivity.class);
                intrest.putExtra("activity", "Jagananna Thoduintrest");
                startActivity(intrest);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }



    /**
     * Sends the user to HomeSchemesListWEAActivity with the reverse slide rather than to the
     * screen below, finishing this one before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        Intent back = new Intent(this, HomeSchemesListWEAActivity.class);
        startActivity(back);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
