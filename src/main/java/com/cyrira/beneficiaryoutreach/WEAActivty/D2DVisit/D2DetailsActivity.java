package com.cyrira.beneficiaryoutreach.WEAActivty.D2DVisit;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that D2DListActivity or D2DSearchByAadharActivity hands in; back returns there. */
public class D2DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return D2DListActivity.class; }
    @Override protected Class<?> searchTarget() { return D2DSearchByAadharActivity.class; }
}
