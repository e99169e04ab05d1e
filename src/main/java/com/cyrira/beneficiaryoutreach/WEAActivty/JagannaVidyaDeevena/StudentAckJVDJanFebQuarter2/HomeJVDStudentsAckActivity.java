/*
 * Serves as the home screen for the second-quarter student acknowledgement flow. It shows the
 * installed version in the toolbar and wires two tiles to other screens. The search tile opens the
 * Aadhaar or student-id search screen with the search tag "Ack", and the authentication tile opens
 * the student acknowledgement list with the tag "activity". Both intents carry the same "activity"
 * label, and both close this screen. The search screen's back handler restarts this screen, and
 * this screen's own back handler restarts the all-quarters acknowledgement home.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.StudentAckJVDJanFebQuarter2;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.HomeJVDAllQuartersAckc2022Activity;

public class HomeJVDStudentsAckActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout beneficiarysearchlayout,beneficiaryauthentcationlayout;
    Textview subtitle,versiontxt;
    SharedPreferenceManager pref;
    GPSTracker gps;
    Utility utility;
    String appURI,token,Msg;
    public int Latest_VersionCode,Latest_VersionName;
    int VerCode = 2, VerName,workstatus,workstatus2;
    Toolbar toolbar;
    String latitude = "0.0", longitude="0.0", getAddress="NA";
    public int versionCode;
    private static final int PERMISSIONS_STORAGE =1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    LinearLayout logoutimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_j_v_d_students_ack);

        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        // The preference manager is bound to this activity and supplies the work status and the
        // stored version name and code read a few lines below.
        pref = new SharedPreferenceManager(HomeJVDStudentsAckActivity.this);
        subtitle.setText("Home  Acknowledgement [ Jagananna Vidya Deevena - 2nd Quarter ] ");
        utility = new Utility();
        // A builder with nothing enabled produces a VM policy that detects nothing, and installing
        // it replaces whatever VM policy the process had before.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        // VerCode starts at 2 in its declaration, but this assignment overwrites it with whatever
        // the preferences hold.
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome" ,"versionnamehome-->" +VerCode);
        String version = null;
        // The installed version comes from the package manager, not from preferences. If the
        // lookup throws NameNotFoundException, version stays null and the toolbar shows "Ver -
        // null".
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version" ,"version-->" +version +"----"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versiontxt.setText("Ver - " +version);

        // This activity is the listener for both tiles, and onClick tells them apart by view id.
        beneficiarysearchlayout.setOnClickListener(this);
        beneficiaryauthentcationlayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                Intent intent1 = new Intent(HomeJVDStudentsAckActivity.this, JVDStudentsAckListActivity.class);
                // The search screen does not read this label itself. It only forwards it unchanged
                // to the details screen, so the text must stay in step with what that screen
                // expects.
                intent1.putExtra("activity","Jagananna Vidya Deevena - 2nd Quarter ");
                intent1.putExtra("search","activity");
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // The screen finishes after launching the next one, so it is not left underneath
                // on the back stack.
                finish();
                break;
            case R.id.beneficiarysearchlayout:
                Intent intent = new Intent(HomeJVDStudentsAckActivity.this, JVDACKSearchAadharActivity.class);
                intent.putExtra("activity","Jagananna Vidya Deevena - 2nd Quarter ");
                intent.putExtra("search","Ack");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not simply pop the stack. Because this screen was finished-and-restarted in
        // the flow, it explicitly opens the all-quarters home with a reverse slide animation and
        // then finishes.
        Intent intent = new Intent(HomeJVDStudentsAckActivity.this, HomeJVDAllQuartersAckc2022Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
