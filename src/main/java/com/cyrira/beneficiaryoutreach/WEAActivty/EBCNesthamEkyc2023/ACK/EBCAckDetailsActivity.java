package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that EBCAckListActivity or EBCAckSearchAadharActivity hands in; back returns there. */
public class EBCAckDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return EBCAckListActivity.class; }
    @Override protected Class<?> searchTarget() { return EBCAckSearchAadharActivity.class; }
}
