package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.AckNov22;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JTAckListActivity or JTACKSearchAadharActivity hands in; back returns there. */
public class JTAckDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JTAckListActivity.class; }
    @Override protected Class<?> searchTarget() { return JTACKSearchAadharActivity.class; }
}
