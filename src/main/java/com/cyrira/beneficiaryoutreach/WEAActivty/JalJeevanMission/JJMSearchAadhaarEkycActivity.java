/*
 * Shows the Aadhaar number it was handed in an editable, masked field and checks it again on
 * submit. It then forwards the number with the secretariat code from the stored volunteer details.
 * The "search" and "activity" extras pass unchanged to the details screen, and only "activity"
 * goes back to the search screen. Each move starts the next screen and finishes this one, so this
 * screen does not stay on the back stack.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.EditText;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;

import java.util.HashMap;

/**
 * Opened by JJMSearchByAadharActivity when GetHHDetailsUIDAJJM does not know the typed Aadhaar (search="searchno"):
 * shows that Aadhaar and goes on with it to JJMDetailsActivity (aadhaar, secid, search="searchno", activity), where
 * the eKYC is done; back -> JJMSearchByAadharActivity.
 */
public class JJMSearchAadhaarEkycActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    Utility utility;
    /**
     * These are filled from pref.getvolunteerdetails() in onCreate. They stay null when no details
     * are stored, and then secid is sent as null.
     */
    String dis_id, mnd_id, sec_code, EntryUser;
    String VOLUNTEER_UIA;
    HashMap<String, String> map;
    SharedPreferenceManager pref;
    Textview subtitle, versiontxt;
    LinearLayout submitlayout;
    EditText aadharnumedittext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jjm_serach_by_aadhar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);
        submitlayout = (LinearLayout) findViewById(R.id.submitlayout);
        aadharnumedittext = (EditText) findViewById(R.id.aadharnumedittext);
        // A transformation method changes only how the digits are drawn, so getText() still
        // returns the real number for validation and forwarding.
        aadharnumedittext.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        // The field starts with the number from the previous screen, and the user may change it
        // before submitting.
        aadharnumedittext.setText(getIntent().getExtras().getString("aadhaar"));
        utility = new Utility();
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        // Without stored volunteer details every value is left null instead of failing here.
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            sec_code = map.get("SECRETARIAT_CODE");
            EntryUser = map.get("Mobile");
            VOLUNTEER_UIA = map.get("VOLUNTEER_UIA");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + sec_code);
        }
        submitlayout.setOnClickListener(this);
        // The subtitle takes the "activity" extra as a format argument, so it names the scheme
        // that opened the search.
        subtitle.setText(getString(R.string.search_subtitle_ekyc, getIntent().getExtras().getString("activity")));
    }

    @Override
    public void onBackPressed() {
        // Only "activity" is carried back; the search screen is started fresh instead of resumed.
        Intent intent = new Intent(this, JJMSearchByAadharActivity.class);
        intent.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitlayout:
                // Empty input gets its own message. A length other than 12, or a failure in
                // Utility.validateAadharNumber, gets the shared "invalid" message; for example, 11
                // digits fail on length before validation runs. The length is checked on the
                // untrimmed text, while validation and forwarding use the trimmed text.
                if (aadharnumedittext.getText().toString().isEmpty() || aadharnumedittext.getText().length() != 12 || !Utility.validateAadharNumber(aadharnumedittext.getText().toString().trim())) {
                    if (aadharnumedittext.getText().toString().isEmpty()) {
                        utility.showErrorAlert(this, getString(R.string.search_hh_aadhaar_empty));
                    } else {
                        utility.showErrorAlert(this, getString(R.string.search_hh_aadhaar_invalid));
                    }
                } else {
                    // On success the trimmed number, sec_code and the relayed extras go to
                    // JJMDetailsActivity, and this screen finishes.
                    Intent inten = new Intent(this, JJMDetailsActivity.class);
                    inten.putExtra("aadhaar", aadharnumedittext.getText().toString().trim());
                    inten.putExtra("secid", sec_code);
                    inten.putExtra("search", getIntent().getExtras().getString("search"));
                    inten.putExtra("activity", getIntent().getExtras().getString("activity"));
                    startActivity(inten);
                    this.overridePendingTransition(R.anim.slide_in_right,
                            R.anim.slide_out_left);
                    finish();
                }
                break;
        }
    }
}
