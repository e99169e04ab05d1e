package com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACK;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that KMAckListActivity or KMACKSearchAadharActivity hands in; back returns there. */
public class KMAckDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return KMAckListActivity.class; }
    @Override protected Class<?> searchTarget() { return KMACKSearchAadharActivity.class; }
}
