package com.cyrira.beneficiaryoutreach.WEAActivty.YSRBimaAck;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the claim that NewAckListActivity or YSRBimaSearchByAadharActivity hands in; back returns there. */
public class AckDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return NewAckListActivity.class; }
    @Override protected Class<?> searchTarget() { return YSRBimaSearchByAadharActivity.class; }
}
