package com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACK;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that AMAckListActivity or AMACKSearchAadharActivity hands in; back returns there. */
public class AMAckDetailsVoluActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return AMAckListActivity.class; }
    @Override protected Class<?> searchTarget() { return AMACKSearchAadharActivity.class; }
}
