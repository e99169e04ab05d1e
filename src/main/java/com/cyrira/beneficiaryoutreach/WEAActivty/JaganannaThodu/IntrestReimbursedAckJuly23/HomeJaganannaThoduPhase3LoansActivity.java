/*
 * Home screen for the July 2023 interest-reimbursed loans flow. On creation it shows the installed
 * version in the toolbar and reads the stored volunteer details, whose VerifyUser value decides
 * whether the Aadhaar search option is visible. A tap on either option opens the loan list or the
 * search screen and finishes this activity. The back key instead reopens AckHomeJaganannaThodu, so
 * navigation is managed by explicit launches rather than the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.IntrestReimbursedAckJuly23;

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

public class HomeJaganannaThoduPhase3LoansActivity extends AppCompatActivity implements View.OnClickListener {
    SharedPreferenceManager pref;
    LinearLayout beneficiarythodulayout, beneficiarysearchlayout;
    LinearLayout logoutimage;
    int workstatus, workstatus2;
    GPSTracker gps;
    HashMap<String, String> map;
    String Msg;
    Textview subtitle;
    Utility utility;
    String token, appURI;
    public int Latest_VersionCode, Latest_VersionName, versionCode;
    Textview versiontxt;
    String EntryUser, VerifyUser;
    int VerName;
    int VerCode = 2;
    String dis_id, mnd_id, sec_code;
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    String latitude = "0.0", longitude = "0.0", getAddress = "NA";
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_jagananna_thodu_phase3_loans);

        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);


        beneficiarythodulayout = findViewById(R.id.beneficiarythodulayout);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);


        pref = new SharedPreferenceManager(this);

        subtitle.setText("Home [ Interest Reimbursed - July 2023 ] ");

        utility = new Utility();

        // Installs a VM policy built with no checks enabled, replacing whatever VM policy the
        // process had before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        workstatus2 = pref.getWorkstatus();


        VerName = pref.getVersionname();
        // The stored value overwrites the field's initial value of 2.
        VerCode = pref.getVersioncode();


        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        // If the package lookup fails, version stays null and the label reads "Ver - null".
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


        beneficiarythodulayout.setOnClickListener(this);

        beneficiarysearchlayout.setOnClickListener(this);

        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();

        // With no stored details, the ids, EntryUser and VerifyUser all stay null.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");

            EntryUser = map.get("VOLUNTEER_UIA");


            sec_code = map.get("SECRETARIAT_CODE");

            VerifyUser = map.get("VerifyUser");


            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + VerifyUser);
        }

        // The constant goes first so a null VerifyUser is safe here; it falls to the else branch,
        // and the search option is shown.
        if ("Volunteer".equals(VerifyUser)) {
            // INVISIBLE rather than GONE keeps the option's space in the layout.
            beneficiarysearchlayout.setVisibility(View.INVISIBLE);
        } else {
            beneficiarysearchlayout.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public void onClick(View v) {


        // Only the two layouts registered above reach this switch; any other id does nothing.
        switch (v.getId()) {


            case R.id.beneficiarysearchlayout:

                Intent intent1 = new Intent(this, JaganannaThoduLoansSearchActivity.class);
                intent1.putExtra("activity", "Jagananna Thoduloans");
                // The search screen copies both extras onto the details screen it opens, so they
                // must be set here.
                intent1.putExtra("search", "search");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                // Finishing this screen means the search screen's back handler has to relaunch it
                // explicitly.
                finish();
                break;

            case R.id.beneficiarythodulayout:

                Intent intent = new Intent(this, JaganannaThoduLoanListActivity.class);
                intent.putExtra("activity", "Jagananna Thoduloans");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {


        // Each forward step finished its caller, so the parent screen is started again before this
        // one closes.
        Intent intent = new Intent(this, AckHomeJaganannaThodu.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
