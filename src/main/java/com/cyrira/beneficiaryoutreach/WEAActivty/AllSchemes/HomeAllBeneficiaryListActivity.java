/*
 * Shows a home menu for the all-schemes flow in which one tile opens JaganAllSchemesListActivity.
 * onCreate fills the toolbar, looks up the count and list views, and reads volunteer details and
 * stored version values from SharedPreferenceManager. It then shows the installed app version and
 * registers the click listener. onClick passes on the SchemeName and SchemeID extras this screen
 * was started with and finishes it, and back goes to HomeSchemesListWEAActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AllSchemes;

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

import java.util.HashMap;

public class HomeAllBeneficiaryListActivity extends AppCompatActivity implements View.OnClickListener {
    Utility utility;
    SharedPreferenceManager pref;

    LinearLayout allbeneficiarylistlayout,householdlistlayout,countlayout,schmeslayout;

    //Declaring Textviews
    Textview subtitle, versiontxt,pendingtxt,completedtxt,totaltxt;
    String token;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;


    boolean doubleBackToExitPressedOnce = false;
    public int Latest_VersionName;
    public int Latest_VersionCode;
    String Msg; GPSTracker gps;
    int VerName;
    public int versionCode;
    int VerCode = 2;
    Toolbar toolbar;
    LinearLayout logoutimage;
    String latitude = "0.0", longitude = "0.0", appURI, getAddress = "NA";
    int workstatus,workstatus2;

    String EntryUser, dis_id, mnd_id,sec_code;
    HashMap<String, String> map;
    String Pending,Completed,Total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_beneficiary_list);

        toolbar= (Toolbar)findViewById(R.id.toolbar);
        subtitle= (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt= (Textview) toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);


        // The count views are looked up here, but nothing in this class writes to them, so they
        // show whatever text the layout gives them.
        countlayout = (LinearLayout)findViewById(R.id.countlayout);
        totaltxt = (Textview) findViewById(R.id.totaltxt);
        completedtxt = (Textview)findViewById(R.id.completedtxt);
        pendingtxt = (Textview)findViewById(R.id.pendingtxt);

        householdlistlayout = (LinearLayout)findViewById(R.id.householdlistlayout);
        allbeneficiarylistlayout = (LinearLayout)findViewById(R.id.allbeneficiarylistlayout);

        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home");


        utility = new Utility();

        pref = new SharedPreferenceManager(this);

        // Volunteer details arrive as a string map; when it is null, dis_id, mnd_id, EntryUser and
        // sec_code stay null. Here mnd_id is read from the MANDAL_NAME key.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
        }



        // An empty VmPolicy replaces the process-wide VM policy with one that detects nothing, so
        // the effect reaches every activity in the app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        String version = null;

        // If the lookup throws, version stays null and the toolbar label reads "Ver - null", and
        // versionCode stays 0.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - " + version);

        // Only this tile gets a listener; householdlistlayout is looked up but not made clickable
        // here.
        allbeneficiarylistlayout.setOnClickListener(this);
    }




    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.allbeneficiarylistlayout:
            Intent gotoall = new Intent(this, JaganAllSchemesListActivity.class);
            // The launching intent must carry extras: without them getExtras() returns null and
            // this line throws, while a missing SchemeName or SchemeID key simply passes on null.
            gotoall.putExtra("SchemeName", getIntent().getExtras().getString("SchemeName"));
            gotoall.putExtra("SchemeID", getIntent().getExtras().getString("SchemeID"));

            startActivity(gotoall);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            // finish() removes this home screen, so it is not kept under the list screen.
            finish();
            break;
        }
    }

    @Override

    public void onBackPressed()
    {
        // Back goes to the scheme list rather than the previous stack entry; finish() closes this
        // screen before the default back handling runs.
        Intent backtohome=new Intent(this, HomeSchemesListWEAActivity.class);
        startActivity(backtohome);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
