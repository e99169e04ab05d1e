/*
 * Configures EntryListActivity to fetch the secretariat's claims with a single data request, label
 * its three columns and mask the Aadhaar column. A row tap opens the details screen instead of
 * saving anything.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRBimaAck;

import android.content.Intent;

import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.WEAActivty.EntryListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * YSR Bima claims of the secretariat (the rows of ModalClass/NewClaimDetails); a tap opens AckDetailsActivity with the
 * claim in "array", as the Aadhaar search does. Back returns to HomeYSRBimaActivity.
 */
public class NewAckListActivity extends EntryListActivity {

    @Override
    protected String listTitle() {
        return "Claims List";
    }

    @Override
    protected String dataUrl() {
        return ConfigUrl.Getclaimdetails_secid;
    }

    @Override
    protected void putDataBody(JSONObject body) throws JSONException {
        body.put("Key", ConfigUrl.Key);
        body.put("SECRETARIAT_CODE", sec_code);
    }

    @Override
    protected String nameField() {
        return "Pl_Name";
    }

    @Override
    protected String idField() {
        return "Aaddar_No";
    }

    @Override
    protected String extraField() {
        return "Nomineee_Name";
    }

    @Override
    protected String nameLabel() {
        return "Policy Holder Name";
    }

    @Override
    protected String idLabel() {
        return "Aadhaar Number";
    }

    @Override
    protected String extraLabel() {
        return "Nominee Name";
    }

    /**
     * Turns on the base list's id masking for the Aadhaar column.
     */
    @Override
    protected boolean maskId() {
        return true;
    }

    @Override
    protected void onRowClick(JSONObject row) {
        Intent inten = new Intent(this, AckDetailsActivity.class);
        // Wraps the single tapped row in a one-element JSON array and sends it as a string, the
        // form the details screen reads under "array".
        inten.putExtra("array", new JSONArray().put(row).toString());
        // Requires the intent that opened this list to carry extras; its "activity" value is
        // forwarded unchanged.
        inten.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(inten);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing removes this list from the back stack, so the details screen's back target
        // starts a fresh one.
        finish();
    }

    @Override
    protected Class<?> backClass() {
        return HomeYSRBimaActivity.class;
    }
}
