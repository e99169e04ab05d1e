package com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Aug_23_24;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that NethannaAck_23_24_ListActivity or NethannaACK_23_24_SearchAadharActivity hands in; back returns there. */
public class NethannaAck_23_24_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return NethannaAck_23_24_ListActivity.class; }
    @Override protected Class<?> searchTarget() { return NethannaACK_23_24_SearchAadharActivity.class; }
}
