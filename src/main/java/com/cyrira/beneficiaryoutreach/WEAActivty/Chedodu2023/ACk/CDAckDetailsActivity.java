package com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.ACk;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that CDAckListActivity or CDACKSearchAadharActivity hands in; back returns there. */
public class CDAckDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return CDAckListActivity.class; }
    @Override protected Class<?> searchTarget() { return CDACKSearchAadharActivity.class; }
}
