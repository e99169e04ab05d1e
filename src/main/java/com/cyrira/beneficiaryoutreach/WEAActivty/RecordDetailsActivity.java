package com.cyrira.beneficiaryoutreach.WEAActivty;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.Textview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shared details screen: shows the record that its caller handed in the Intent extras, one row per extra (its key
 * and its value), except the routing extras "activity" (shown in the subtitle) and "search" (where it came from).
 * Back reopens the screen that opened the record, with "activity" and "search" as they came: the subclass's list
 * (backTarget()), or its search screen (searchTarget()) when the caller put a "search" extra other than the lists'
 * "list" and "activity".
 */
public abstract class RecordDetailsActivity extends AppCompatActivity {
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    LinearLayout recordlayout;

    /** The screen that back opens: the list that opens this record. */
    protected abstract Class<?> backTarget();

    /** The search screen that also opens this record, or null when only lists open it. */
    protected Class<?> searchTarget() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_details);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        recordlayout = findViewById(R.id.recordlayout);

        String activity = getIntent().getStringExtra("activity");
        subtitle.setText(activity == null ? "Beneficiary Details" : "Beneficiary Details [ " + activity + " ] ");
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        Bundle extras = getIntent().getExtras();
        List<String> keys = new ArrayList<>(extras.keySet());
        Collections.sort(keys, String.CASE_INSENSITIVE_ORDER);
        for (String key : keys) {
            if (key.equals("activity") || key.equals("search")) {
                continue;
            }
            Object value = extras.get(key);
            addRow(key, value == null ? "" : String.valueOf(value));
        }
    }

    private void addRow(String key, String value) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        TextView label = new TextView(this);
        label.setText(key);
        label.setTypeface(null, Typeface.BOLD);
        TextView text = new TextView(this);
        text.setText(value);
        row.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        recordlayout.addView(row);
    }

    /** True when a search screen opened this record: it put "search", and not the lists' "list" or "activity". */
    protected boolean fromSearch() {
        String search = getIntent().getStringExtra("search");
        return getIntent().hasExtra("search") && !"list".equals(search) && !"activity".equals(search);
    }

    @Override
    public void onBackPressed() {
        Class<?> target = searchTarget() != null && fromSearch() ? searchTarget() : backTarget();
        Intent intent = new Intent(this, target);
        intent.putExtra("activity", getIntent().getStringExtra("activity"));
        if (getIntent().hasExtra("search")) {
            intent.putExtra("search", getIntent().getStringExtra("search"));
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }
}
