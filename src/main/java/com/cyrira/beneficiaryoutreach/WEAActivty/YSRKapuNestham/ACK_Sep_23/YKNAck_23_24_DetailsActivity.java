package com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK_Sep_23;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that YKNAck_23_24_ListActivity or YKNACK_23_24_SearchAadharActivity hands in; back returns there. */
public class YKNAck_23_24_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return YKNAck_23_24_ListActivity.class; }
    @Override protected Class<?> searchTarget() { return YKNACK_23_24_SearchAadharActivity.class; }
}
