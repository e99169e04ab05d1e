package com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Sep_22;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that NethaNesthamAckListActivity or NethanaACKSearchAadharActivity hands in; back returns there. */
public class NethanaAckDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return NethaNesthamAckListActivity.class; }
    @Override protected Class<?> searchTarget() { return NethanaACKSearchAadharActivity.class; }
}
