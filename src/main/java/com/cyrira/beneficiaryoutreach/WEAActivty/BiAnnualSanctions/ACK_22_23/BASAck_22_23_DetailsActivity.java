package com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_22_23;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that BASAck_232_23_ListActivity hands in; back returns there. */
public class BASAck_22_23_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return BASAck_232_23_ListActivity.class; }
}
