package com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JJMListActivity or JJMSearchByAadharActivity hands in; back returns there. */
public class JJMDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JJMListActivity.class; }
    @Override protected Class<?> searchTarget() { return JJMSearchByAadharActivity.class; }
}
