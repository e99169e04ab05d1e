package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Phase_VIII;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JTAck_Jan_24_ListActivity or JTACK_Jan_24_SearchAadharActivity hands in; back returns there. */
public class JTAck_Jan_24_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JTAck_Jan_24_ListActivity.class; }
    @Override protected Class<?> searchTarget() { return JTACK_Jan_24_SearchAadharActivity.class; }
}
