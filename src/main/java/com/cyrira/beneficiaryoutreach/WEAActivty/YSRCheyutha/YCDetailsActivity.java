package com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that YCListActivity hands in; back returns there. */
public class YCDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return YCListActivity.class; }
}
