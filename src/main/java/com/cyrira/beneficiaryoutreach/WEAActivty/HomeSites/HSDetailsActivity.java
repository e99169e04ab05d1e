package com.cyrira.beneficiaryoutreach.WEAActivty.HomeSites;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that HSListActivity or HSSearchByAadharActivity hands in; back returns there. */
public class HSDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return HSListActivity.class; }
    @Override protected Class<?> searchTarget() { return HSSearchByAadharActivity.class; }
}
