package com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that MKBListActivity or MKBSerachByAadharActivity hands in; back returns there. */
public class MKBDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return MKBListActivity.class; }
    @Override protected Class<?> searchTarget() { return MKBSerachByAadharActivity.class; }
}
