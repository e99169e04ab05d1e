package com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ack;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that YCAckListActivity or YCACKSearchAadharActivity hands in; back returns there. */
public class YCAckDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return YCAckListActivity.class; }
    @Override protected Class<?> searchTarget() { return YCACKSearchAadharActivity.class; }
}
