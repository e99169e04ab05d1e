package com.cyrira.beneficiaryoutreach.WEAActivty.HouseSiteRegDocEkyc;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that HSRDListActivity or HSRDSearchByAadharActivity hands in; back returns there. */
public class HSRDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return HSRDListActivity.class; }
    @Override protected Class<?> searchTarget() { return HSRDSearchByAadharActivity.class; }
}
