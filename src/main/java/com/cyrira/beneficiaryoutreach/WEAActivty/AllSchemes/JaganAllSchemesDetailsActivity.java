package com.cyrira.beneficiaryoutreach.WEAActivty.AllSchemes;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JaganAllSchemesListActivity hands in; back returns there. */
public class JaganAllSchemesDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JaganAllSchemesListActivity.class; }
}
