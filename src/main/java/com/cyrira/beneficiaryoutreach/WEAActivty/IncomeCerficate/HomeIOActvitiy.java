/*
 * Shows the home menu for issuing income and integrated certificates to students. onCreate sets up
 * the toolbar subtitle and version label and registers this activity as the click listener on the
 * old and new beneficiary tiles. onClick only acts on the old-beneficiary tile, opening
 * IncomeOldListActivity with an "activity" extra and finishing. Back returns to
 * HomeSchemesListWEAActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.IncomeCerficate;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.IncomeCerficate.Old.IncomeOldListActivity;

public class HomeIOActvitiy extends AppCompatActivity implements View.OnClickListener {

    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;

    /**
     * Only oldbeneficiarylayout and newbeneficiarylayout are looked up and given listeners in
     * onCreate.
     */
    LinearLayout oldbeneficiarylayout, newbeneficiarylayout, beneficiarysearchlayout, logoutimage;
    SharedPreferenceManager pref;
    Toolbar toolbar;
    int VerName;
    String token, appURI, Msg;
    public int versionCode;
    public int Latest_VersionCode, Latest_VersionName;
    int VerCode = 2,workstatus, workstatus2;
    Utility utility;
    Textview versiontxt,subtitle;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";
    GPSTracker gps;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_income);


        toolbar =findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt=toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        oldbeneficiarylayout=findViewById(R.id.oldbeneficiarylayout);
        newbeneficiarylayout=findViewById(R.id.newbeneficiarylayout);


        pref = new SharedPreferenceManager(this);


        subtitle.setText("Home [Issue of income, integrated certificates to students ] ");

        utility = new Utility();
        // The empty VmPolicy replaces the process-wide VM policy, so no VM-level StrictMode
        // violations are detected afterwards.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        Log.e("versionnamehome", "versionnamehome-->" + VerCode);

        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // version is null here if getPackageInfo threw, which gives "Ver - null".
        versiontxt.setText("Ver - "+version);





        oldbeneficiarylayout.setOnClickListener(this);
        // The new-beneficiary tile shares this listener, but with no matching case in onClick its
        // taps have no effect.
        newbeneficiarylayout.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.oldbeneficiarylayout:




                // The "activity" extra carries the scheme title to the old-beneficiary list
                // screen.
                Intent intent =new Intent(HomeIOActvitiy.this, IncomeOldListActivity.class);


                    intent.putExtra("activity","Issue of income, Integrate certificates to students");

                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing after the launch keeps this menu off the back stack; the way back is
                // rebuilt by the target screen.
                finish();


                break;



        }

    }

    @Override
    public void onBackPressed() {
        // Back reopens the schemes list explicitly with the left-to-right slide and finishes this
        // screen.
        Intent intent = new Intent(HomeIOActvitiy.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();


    }


}
