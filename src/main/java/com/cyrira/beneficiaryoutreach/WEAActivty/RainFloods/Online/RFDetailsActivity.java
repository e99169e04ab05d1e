package com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods.Online;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that RFListActivity hands in; back returns there. */
public class RFDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return RFListActivity.class; }
}
