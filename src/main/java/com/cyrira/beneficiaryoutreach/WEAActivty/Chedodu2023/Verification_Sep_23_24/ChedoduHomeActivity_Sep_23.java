/*
 * Shows the September-23 Chedodu verification home with two tappable tiles, each opening one
 * screen and closing this one. onCreate sets the toolbar titles and the version line, then
 * registers this activity as the click listener for both tiles; onClick routes by view id, and
 * back leaves for the Chedodu 2023 home. Every move between screens starts the next activity and
 * finishes the current one, so a screen is rebuilt each time it is reached again.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Verification_Sep_23_24;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.HomeChedodu2023Activity;

/**
 * Chedodu 2023 verification home (September-23): the beneficiary list and the Aadhaar search, which both come
 * back here. Back -> HomeChedodu2023Activity.
 */
public class ChedoduHomeActivity_Sep_23 extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    LinearLayout beneficiaryauthentcationlayout, beneficiarysearchlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chedodu_home_sep_23);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        beneficiaryauthentcationlayout = findViewById(R.id.beneficiaryauthentcationlayout);
        beneficiarysearchlayout = findViewById(R.id.beneficiarysearchlayout);

        subtitle.setText("Home Verification [ Chedodu ( September - 23 ) ] ");
        // Stays null if the package lookup fails, so the toolbar then reads "Ver - null".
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
        // Both cases pass the same "activity" label and slide right-to-left; any other view id is
        // ignored.
        switch (v.getId()) {
            case R.id.beneficiaryauthentcationlayout:
                intent = new Intent(this, ChedoduBeneficiarListActivity_Sep_23.class);
                intent.putExtra("activity", "Chedodu - 2023");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing here keeps this home off the back stack, so it exists again only when
                // a later screen starts it anew.
                finish();
                break;
            case R.id.beneficiarysearchlayout:
                intent = new Intent(this, ChedoduSearchByAadharActivity_Sep_23.class);
                intent.putExtra("activity", "Chedodu - 2023");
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
        Intent intent = new Intent(this, HomeChedodu2023Activity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // finish runs before super.onBackPressed, so the Chedodu 2023 home is already started when
        // this screen closes.
        finish();
        super.onBackPressed();
    }
}
