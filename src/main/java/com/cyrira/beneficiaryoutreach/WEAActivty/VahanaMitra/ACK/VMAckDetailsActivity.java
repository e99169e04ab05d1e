package com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that VMAckListActivity or VMACKSearchAadharActivity hands in; back returns there. */
public class VMAckDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return VMAckListActivity.class; }
    @Override protected Class<?> searchTarget() { return VMACKSearchAadharActivity.class; }
}
