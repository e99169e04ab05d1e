package com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods.Offline;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that RFOfflineListActivity hands in; back returns there. */
public class RFOfflineDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return RFOfflineListActivity.class; }
}
