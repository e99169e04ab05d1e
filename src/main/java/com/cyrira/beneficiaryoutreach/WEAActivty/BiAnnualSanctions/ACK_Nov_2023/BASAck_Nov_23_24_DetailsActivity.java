package com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_Nov_2023;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that BASAck_Nov_23_24_ListActivity hands in; back returns there. */
public class BASAck_Nov_23_24_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return BASAck_Nov_23_24_ListActivity.class; }
}
