/*
 * Shows the Matsyakara Bharosa acknowledgement home with two tiles and sends each tap to its
 * screen. onCreate binds the toolbar, sets the subtitle and the installed version name, and makes
 * this activity the click listener of both tiles. onClick starts the list or the Aadhaar search,
 * puts the scheme label in "activity" and a mode in "search", then finishes this screen. Because
 * every exit finishes it, coming back here depends on the next screen starting it again.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Acknowledgement;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc.MKBSerachByAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.HomeMKBActivity;

/**
 * Matsyakara Bharosa acknowledgement home: the acknowledgement list and the Aadhaar search in Ack mode.
 * MKBAckListActivity and MKBSerachByAadharActivity (search other than "List") come back here; back -> HomeMKBActivity.
 */
public class HomeMKBAckActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    /**
     * Textview is the project's own view class, and both are found inside the toolbar rather than
     * the activity root.
     */
    Textview subtitle, versiontxt;
    LinearLayout beneficiaryauthentcationlayout, beneficiarysearchlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_mkb_ack);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);

        subtitle.setText("Home  Acknowledgement [ Matsyakara Bharosa ] ");
        // Stays null if the package lookup throws, so the toolbar then reads "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        beneficiaryauthentcationlayout.setOnClickListener(this);
        beneficiarysearchlayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Tile ids are matched against the layout's R ids; any other view falls to the default and
        // nothing happens.
        switch (v.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                intent = new Intent(this, MKBAckListActivity.class);
                intent.putExtra("activity", "Matsyakara Bharosa");
                // The list gets "activity" as its search value, while the search tile below passes
                // "Ack".
                intent.putExtra("search", "activity");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing after the transition takes this home off the back stack; the next
                // screen comes back by starting it afresh.
                finish();
                break;
            case R.id.beneficiarysearchlayout:
                intent = new Intent(this, MKBSerachByAadharActivity.class);
                intent.putExtra("activity", "Matsyakara Bharosa");
                intent.putExtra("search", "Ack");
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
        // Back always opens HomeMKBActivity with a backward slide, whichever tile was used before.
        Intent intent = new Intent(this, HomeMKBActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
