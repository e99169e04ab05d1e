package com.cyrira.beneficiaryoutreach.WEAActivty.ROFRDKTEkyc;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that RDListActivity or RDSearchByAadharActivity hands in; back returns there. */
public class RDDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return RDListActivity.class; }
    @Override protected Class<?> searchTarget() { return RDSearchByAadharActivity.class; }
}
