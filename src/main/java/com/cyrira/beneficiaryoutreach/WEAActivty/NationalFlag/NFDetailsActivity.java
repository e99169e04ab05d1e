package com.cyrira.beneficiaryoutreach.WEAActivty.NationalFlag;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that NFListActivity hands in; back returns there. */
public class NFDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return NFListActivity.class; }
}
