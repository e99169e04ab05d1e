package com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.EKYC;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that VMListActivity or VMSearchByAadharActivity hands in; back returns there. */
public class VMDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return VMListActivity.class; }
    @Override protected Class<?> searchTarget() { return VMSearchByAadharActivity.class; }
}
