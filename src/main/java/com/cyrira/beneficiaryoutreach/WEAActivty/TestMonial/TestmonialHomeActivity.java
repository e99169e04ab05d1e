/*
 * Acts as the testimonial hub screen. It inflates its layout, shows the installed app version in
 * the toolbar and routes taps on four tiles to other screens. Two tiles open testimonial list
 * screens, and two open a shared video player screen with a fixed file name appended to
 * ConfigUrl.Testimonial_Videos. Every forward move and the back key start the next screen with a
 * slide animation and then finish this one, so this screen is not kept on the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.TestMonial;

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
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.GPSTracker;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaTestmonial.JaganannaTestMonialListActivity;

public class TestmonialHomeActivity extends AppCompatActivity implements View.OnClickListener{
    GPSTracker gps;
    Toolbar toolbar;
    Textview subtitle;
    Textview versiontxt;

    SharedPreferenceManager pref;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;
    Utility utility;

    LinearLayout testmoniallayout;
    LinearLayout jaganannatestmoniallayout;
    LinearLayout video1;
    LinearLayout video2;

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
        setContentView(R.layout.activity_testmonial_home);
        toolbar = findViewById(R.id.toolbar);
        // Both text views are looked up inside the toolbar rather than the whole window, so the
        // layout must place subtitle and versiontxt within the toolbar view or these lookups
        // return null.
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        video1 = (LinearLayout) findViewById(R.id.video1);
        testmoniallayout = (LinearLayout) findViewById(R.id.testmoniallayout);
        jaganannatestmoniallayout = (LinearLayout) findViewById(R.id.jaganannatestmoniallayout);
        video2 = (LinearLayout) findViewById(R.id.video2);
        pref = new SharedPreferenceManager(this);
        subtitle.setText("Home  [ Upload Testimonial ]");
        utility = new Utility();
        // A VmPolicy built with no detections enabled replaces the process-wide VM policy, so any
        // VM checks set earlier in the process stop applying from here on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode= pref.getVersioncode();
        Log.e("versionnamehome","versionnamehome-->"+VerCode);

        // If the package lookup below throws, version stays null and the toolbar label reads "Ver
        // - null".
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
        testmoniallayout.setOnClickListener(this);
        jaganannatestmoniallayout.setOnClickListener(this);
        // These two registrations are overwritten by the next two statements, because a view keeps
        // only its most recent click listener; the video tiles are therefore handled by the
        // anonymous listeners and not by onClick.
        video1.setOnClickListener(this);
        video2.setOnClickListener(this);
        video1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is plain string concatenation, so ConfigUrl.Testimonial_Videos must
                // already end with the separator the server expects; video 1 becomes that base
                // followed directly by Volunteer_Training_1.mp4.
                gotoTraingVideoPlayActvity(ConfigUrl.Testimonial_Videos + "Volunteer_Training_1.mp4","Traning Video 1");
            }
        });
        video2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoTraingVideoPlayActvity(ConfigUrl.Testimonial_Videos + "Volunteer_Training_2.mp4","Traning Video 2");
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the two testimonial tile ids are matched; any other id leaves the switch with no
        // action.
        int Id = v.getId();
        switch (Id){
            case R.id.jaganannatestmoniallayout:
                Intent jt = new Intent(this, JaganannaTestMonialListActivity.class);
                // The "activity" extra carries a title string to the next screen; the plain
                // testimonial list started below receives no extras.
                jt.putExtra("activity","జగనన్నకు చెపుదాం [ Upload Testimonial ]");
                startActivity(jt);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing right after startActivity removes this screen, so backing out of the
                // target does not land here unless that screen starts this one again.
                finish();
                break;
            case R.id.testmoniallayout:
                Intent intent2 = new Intent(this, TestMonialListActivity.class);
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    /**
     * Shared by both video tiles: the player screen gets the full video URL in "url" and the label
     * in "activity", then this screen finishes just like the list routes.
     */
    private void gotoTraingVideoPlayActvity(String url,String video) {
        Intent intent2 = new Intent(this, TraningVideoPlayActivity.class);
        intent2.putExtra("activity", video);
        intent2.putExtra("url", url);
        startActivity(intent2);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();

    }
    @Override
    public void onBackPressed() {
        // The back key explicitly starts the scheme list screen instead of relying on the back
        // stack, which holds no earlier copy because each route finishes the screen it leaves.
        Intent intent = new Intent(this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();

    }

}
