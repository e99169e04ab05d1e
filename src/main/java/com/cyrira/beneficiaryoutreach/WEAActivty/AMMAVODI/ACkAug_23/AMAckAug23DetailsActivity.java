package com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.ACkAug_23;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that AMAug23AckListActivity or AmAckAug23SearchAadharActivity hands in; back returns there. */
public class AMAckAug23DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return AMAug23AckListActivity.class; }
    @Override protected Class<?> searchTarget() { return AmAckAug23SearchAadharActivity.class; }
}
