package com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACKDce2023;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that KMAck_23_24_ListActivity or KMACK_23_24_SearchAadharActivity hands in; back returns there. */
public class KMAck_23_24_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return KMAck_23_24_ListActivity.class; }
    @Override protected Class<?> searchTarget() { return KMACK_23_24_SearchAadharActivity.class; }
}
