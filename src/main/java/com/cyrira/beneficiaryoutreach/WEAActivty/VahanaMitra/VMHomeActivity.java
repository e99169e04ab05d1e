/*
 * Serves as the VahanaMitra home menu. It shows the installed app version in the toolbar and
 * routes tile taps either to the acknowledgement menu or to the eKYC screen. Both routes pass
 * "activity" set to VahanaMitra together with a "search" extra, then finish this screen after
 * starting the next one. The back key leads to HomeSchemesListWEAActivity, the scheme list screen
 * that the testimonial hub also returns to.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.Ekyc_Sep_23_24.VMHomeEkyc23_24_Activity;

public class VMHomeActivity extends AppCompatActivity implements View.OnClickListener{
    GPSTracker gps;
    Toolbar toolbar;
    Textview subtitle;
    Textview versiontxt;
    SharedPreferenceManager pref;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    Utility utility;
    LinearLayout beneficiarysearchlayout;
    LinearLayout ackonowledgemantlayout;
    LinearLayout beneficiaryacksearchlayout;
    LinearLayout beneficiaryauthentcationlayout;

    int VerName;
    int VerCode = 2;
    int workstatus;
    int workstatus2;
    String token;
    public int Latest_VersionName;
    public int Latest_VersionCode;
    String Msg;
    String appURI;
    String latitude = "0.0";
    String longitude = "0.0";
    String getAddress = "NA";
    public int versionCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_vm);
        toolbar = findViewById(R.id.toolbar);
        // Subtitle and version label are searched for inside the toolbar only, so the layout must
        // nest both there.
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = (LinearLayout) findViewById(R.id.beneficiarysearchlayout);
        beneficiaryacksearchlayout = (LinearLayout) findViewById(R.id.beneficiaryacksearchlayout);
        ackonowledgemantlayout = (LinearLayout) findViewById(R.id.ackonowledgemantlayout);
        beneficiaryauthentcationlayout = (LinearLayout) findViewById(R.id.beneficiaryauthentcationlayout);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home  [ VahanaMitra ]");
        utility = new Utility();
        // An empty VmPolicy turns off any VM checks set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode= pref.getVersioncode();

        // A failed package lookup leaves version null, giving the label "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version","version-->"+version+"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - "+version);
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryacksearchlayout.setOnClickListener(this);
        ackonowledgemantlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int Id = v.getId();
        // Two tile ids are matched here; any other id falls through with no action.
        switch (Id){
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(this, HomeVMAllAckActivity.class);
                intent.putExtra("activity","VahanaMitra");
                // The "search" extra tells the next screen which mode it was opened for: "Ack" on
                // this route, "List" on the eKYC route below.
                intent.putExtra("search","Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing here pairs with HomeVMAllAckActivity starting this screen again when
                // its back key is pressed.
                finish();
                break;

            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(this, VMHomeEkyc23_24_Activity.class);
                intent1.putExtra("activity","VahanaMitra");
                intent1.putExtra("search","List");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back explicitly restarts the scheme list screen, because forward routes finish each
        // screen and leave no earlier copy on the stack.
        Intent intent = new Intent(this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();

    }

}
