package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK_Sep_2023;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that EBCAck_23_24_ListActivity or EBCACK_23_24_SearchAadharActivity hands in; back returns there. */
public class EBCAck_23_24_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return EBCAck_23_24_ListActivity.class; }
    @Override protected Class<?> searchTarget() { return EBCACK_23_24_SearchAadharActivity.class; }
}
