package com.cyrira.beneficiaryoutreach.WEAActivty.FreeHoldPattas;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that FHPListActivity or FHPSearchAadharActivity hands in; back returns there. */
public class FHPDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return FHPListActivity.class; }
    @Override protected Class<?> searchTarget() { return FHPSearchAadharActivity.class; }
}
