package com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK_Oct_23;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that VMAck_23_24_ListActivity or VMACK_23_24_SearchAadharActivity hands in; back returns there. */
public class VMAck_23_24_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return VMAck_23_24_ListActivity.class; }
    @Override protected Class<?> searchTarget() { return VMACK_23_24_SearchAadharActivity.class; }
}
