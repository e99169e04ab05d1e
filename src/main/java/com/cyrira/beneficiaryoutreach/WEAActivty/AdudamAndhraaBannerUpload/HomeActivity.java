/*
 * Shows the home menu for the banner-upload flow and sends taps on two of its tiles to other
 * screens. onCreate inflates the layout, fills the toolbar, reads stored version values and shows
 * the installed app version. It also makes this activity the click listener for four tiles.
 * onClick starts BanneruploadActivity or BannerUploadReportActivity with a title and a "search"
 * mode extra, then finishes this screen, and back always goes to HomeSchemesListWEAActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AdudamAndhraaBannerUpload;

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

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    Utility utility;
    SharedPreferenceManager pref;



    //Declaring Textviews
    Textview subtitle, versiontxt;
    String token;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;


    public int Latest_VersionName;
    public int Latest_VersionCode;
    String Msg; GPSTracker gps;
    int VerName;
    public int versionCode;
    int VerCode = 2;
    Toolbar toolbar;
    LinearLayout ackonowledgemantlayout,beneficiaryauthentcationlayout,beneficiarysearchlayout,beneficiaryacksearchlayout,logoutimage;
    String latitude = "0.0", longitude = "0.0", appURI, getAddress = "NA";
    int workstatus,workstatus2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_uploadban);

        // subtitle and versiontxt are searched for inside the toolbar, so both ids must sit under
        // R.id.toolbar in the layout; otherwise they are null and the setText calls below throw.
        toolbar= (Toolbar)findViewById(R.id.toolbar);
        subtitle= (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt= (Textview) toolbar.findViewById(R.id.versiontxt);

        setSupportActionBar(toolbar);

        beneficiarysearchlayout=findViewById(R.id.beneficiarysearchlayout);

        beneficiaryacksearchlayout=findViewById(R.id.beneficiaryacksearchlayout);
        ackonowledgemantlayout=findViewById(R.id.ackonowledgemantlayout);


        beneficiaryauthentcationlayout=findViewById(R.id.beneficiaryauthentcationlayout);


        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home  [ ఆడుదాం ఆంధ్రా బ్యానర్ అప్లోడ్ / Brochures Received Status ]");

        utility = new Utility();


        // A VmPolicy built with no detect options replaces the VM policy for the whole process
        // with one that checks nothing, so it affects every activity, not only this one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // These stored values come from SharedPreferenceManager, so VerCode's initial 2 is
        // overwritten before it is logged.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        String version = null;

        // If the package lookup throws, version stays null and the label reads "Ver - null", while
        // versionCode keeps its default 0; a versionName of "1.4" gives "Ver - 1.4".
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - " + version);

        // onClick has cases for only beneficiarysearchlayout and beneficiaryauthentcationlayout,
        // so taps on the other two tiles match no case and do nothing.
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

    }




    @Override
    public void onClick(View view) {

        switch (view.getId()) {




            case R.id.beneficiarysearchlayout:
                // The Telugu title goes in "activity" and the mode "Ack" in "search"; the report
                // branch below passes "List" instead.
                Intent competedactvity=new Intent(HomeActivity.this, BanneruploadActivity.class);
                competedactvity.putExtra("activity","ఆడుదాం ఆంధ్రా బ్యానర్ అప్లోడ్");
                competedactvity.putExtra("search","Ack");
                startActivity(competedactvity);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // finish() takes this home screen off the back stack, so it is not left under the
                // screen just started.
                finish();
                break;

            case R.id.beneficiaryauthentcationlayout:
                Intent searchbanneraaadhaar=new Intent(HomeActivity.this, BannerUploadReportActivity.class);
                searchbanneraaadhaar.putExtra("activity","ఆడుదాం ఆంధ్రా బ్యానర్ అప్లోడ్");
                searchbanneraaadhaar.putExtra("search","List");
                startActivity(searchbanneraaadhaar);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override

    public void onBackPressed()
    {
        // Back leads to the scheme list instead of the previous stack entry; the super call that
        // follows runs default back handling on an activity already finishing.
        Intent backtohome=new Intent(HomeActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(backtohome);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

}
