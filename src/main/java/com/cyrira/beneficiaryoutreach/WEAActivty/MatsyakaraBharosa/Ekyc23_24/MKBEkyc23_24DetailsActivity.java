package com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc23_24;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that MKBEkyc23_24ListActivity or MKBEkycSeaWithWeaAuthenticationActivity hands in; back returns there. */
public class MKBEkyc23_24DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return MKBEkyc23_24ListActivity.class; }
    @Override protected Class<?> searchTarget() { return MKBEkycSeaWithWeaAuthenticationActivity.class; }
}
