/*
 * Shows three tiles and puts the app version in the toolbar. onClick maps each tile's view id to
 * one phase home screen, starts it with a forward slide and finishes this hub, so the hub does not
 * stay underneath that screen. Back works the same way in the other direction: it opens the parent
 * home screen and finishes.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.AckNov22;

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
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.IntrestReimbursedAckJuly23.HomeJaganannaThoduPhase3LoansActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Phase_VIII.JTHomeAck_Jan_24_Activity;

/**
 * Jagananna Thodu acknowledgement hub: one tile per acknowledgement phase (Nov-22, Interest Reimbursed July-23,
 * Jan-24); each phase home comes back here. Back -> JTHomeActivity.
 */
public class AckHomeJaganannaThodu extends AppCompatActivity implements View.OnClickListener {
    /**
     * Toolbar with title and version labels, and the three phase tiles, which onClick tells apart
     * by view id.
     */
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    LinearLayout acknov22layout, loansjuly23layout, ackjan24layout;

    /**
     * Binds the toolbar and tiles, sets the title and version, and sends all three tiles to this
     * activity's onClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ack_home_jagananna_thodu);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        acknov22layout = findViewById(R.id.acknov22layout);
        loansjuly23layout = findViewById(R.id.loansjuly23layout);
        ackjan24layout = findViewById(R.id.ackjan24layout);

        subtitle.setText("Home  Acknowledgement [ Jagananna Thodu ] ");
        // Stays null if the package lookup fails, in which case the label reads "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        acknov22layout.setOnClickListener(this);
        loansjuly23layout.setOnClickListener(this);
        ackjan24layout.setOnClickListener(this);
    }

    /**
     * Every case starts its target and then finishes this screen, so the phase screen replaces the
     * hub; clicks from any other view fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.acknov22layout:
                intent = new Intent(this, HomeJTAckActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.loansjuly23layout:
                intent = new Intent(this, HomeJaganannaThoduPhase3LoansActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ackjan24layout:
                intent = new Intent(this, JTHomeAck_Jan_24_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Opens JTHomeActivity with a backward slide and finishes this screen before super handles the
     * press.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, JTHomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
