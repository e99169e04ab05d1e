package com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that YKNAckListActivity or YKNACKSearchAadharActivity hands in; back returns there. */
public class YKNAckDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return YKNAckListActivity.class; }
    @Override protected Class<?> searchTarget() { return YKNACKSearchAadharActivity.class; }
}
