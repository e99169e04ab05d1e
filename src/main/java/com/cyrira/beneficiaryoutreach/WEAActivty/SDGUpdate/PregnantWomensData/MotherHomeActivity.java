/*
 * Home menu for SDG updates with three choices: the pregnant-women menu and two children lists.
 * Each tap opens its target and finishes this screen. The children lists get an "activity" label
 * that ChildZerotoFiveListActivity uses to choose its data source. Because this screen is finished
 * on the way forward, back is handled explicitly by opening the scheme list.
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
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.SDGUpdate.ChildrenZerotoFiveage.ChildZerotoFiveListActivity;

/**
 * SDG update home: pregnant women (PregnantWomenHomeActivity) and the children lists; ChildZerotoFiveListActivity
 * reads GetSD_data for "Children under 6-19 Age" and GetCD_data for any other label. Back -> HomeSchemesListWEAActivity.
 */
public class MotherHomeActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    /**
     * The three tappable menu rows; onClick tells them apart by view id.
     */
    LinearLayout pregnantwomenlayout, childrenlayout, childrensixlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mother_home);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        pregnantwomenlayout = findViewById(R.id.pregnantwomenlayout);
        childrenlayout = findViewById(R.id.childrenlayout);
        childrensixlayout = findViewById(R.id.childrensixlayout);

        subtitle.setText("Home [ SDG Update ] ");
        // If the package lookup fails, version stays null and the toolbar shows "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        // All three rows share this activity as listener, so a new row needs its own case in
        // onClick.
        pregnantwomenlayout.setOnClickListener(this);
        childrenlayout.setOnClickListener(this);
        childrensixlayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Opens the pregnant-women menu with no "activity" extra, because that menu sets its
            // own subtitle.
            case R.id.pregnantwomenlayout:
                intent = new Intent(this, PregnantWomenHomeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // This screen is finished here, so the next screen's back handling must reopen it
                // explicitly, as PregnantWomenHomeActivity's onBackPressed does.
                finish();
                break;
            case R.id.childrenlayout:
                intent = new Intent(this, ChildZerotoFiveListActivity.class);
                // The label must match character for character: the list compares it against
                // "Children under 6-19 Age", so any other text, this one included, selects the 0–5
                // data.
                intent.putExtra("activity", "Children under 0-5 Age");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.childrensixlayout:
                intent = new Intent(this, ChildZerotoFiveListActivity.class);
                // The exact string that ChildZerotoFiveListActivity checks for in order to read
                // the 6-19 data.
                intent.putExtra("activity", "Children under 6-19 Age");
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
        // Starts the scheme list again, because screens reached from here finish themselves
        // instead of staying on the back stack.
        Intent intent = new Intent(this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
