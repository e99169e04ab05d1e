package com.cyrira.beneficiaryoutreach.WEAActivty.FreshAssignedLandPattas;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that FAPListActivity hands in; back returns there. */
public class FAPDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return FAPListActivity.class; }
}
