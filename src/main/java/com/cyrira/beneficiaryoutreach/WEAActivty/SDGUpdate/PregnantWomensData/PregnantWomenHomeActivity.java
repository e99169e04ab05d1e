/*
 * Menu for the pregnant-women data, reached from MotherHomeActivity. Each of its two rows opens
 * MotherListActivity with its own "activity" label, and the list picks its data source from that
 * label. Each forward move finishes this screen, so returning here depends on MotherListActivity
 * starting it again, and back here reopens MotherHomeActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.SDGUpdate.PregnantWomensData;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.Textview;

/**
 * Pregnant women home: MotherListActivity reads GetPW_data for "Health Department Data" and GetPWWD_data for any
 * other label; it comes back here. Back -> MotherHomeActivity.
 */
public class PregnantWomenHomeActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    /**
     * The two menu rows; onClick tells them apart by view id.
     */
    LinearLayout healthdepartmentlayout, womendevelopmentlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnant_women_home);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        healthdepartmentlayout = findViewById(R.id.healthdepartmentlayout);
        womendevelopmentlayout = findViewById(R.id.womendevelopmentlayout);

        subtitle.setText("Home [ Pregnant Women ] ");
        // If the package lookup throws, version stays null and the toolbar reads "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        // Both rows share this activity as listener, so a new row needs its own case in onClick.
        healthdepartmentlayout.setOnClickListener(this);
        womendevelopmentlayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.healthdepartmentlayout:
                intent = new Intent(this, MotherListActivity.class);
                // The list compares this exact text to choose GetPW_data; any change to it sends
                // the list to GetPWWD_data instead.
                intent.putExtra("activity", "Health Department Data");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // This screen is finished so that it does not stay on the back stack;
                // MotherListActivity's back handling starts it again.
                finish();
                break;
            case R.id.womendevelopmentlayout:
                intent = new Intent(this, MotherListActivity.class);
                // Any label other than "Health Department Data" makes the list read GetPWWD_data,
                // so this text serves only as the subtitle label.
                intent.putExtra("activity", "Women Development Department Data");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Opens the SDG home explicitly, because that screen finished itself when it opened this
        // one.
        Intent intent = new Intent(this, MotherHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
