package com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Acknowledgement;

import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc.MKBSerachByAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that MKBAckListActivity or MKBSerachByAadharActivity hands in; back returns there. */
public class MKBAckDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return MKBAckListActivity.class; }
    @Override protected Class<?> searchTarget() { return MKBSerachByAadharActivity.class; }
}
