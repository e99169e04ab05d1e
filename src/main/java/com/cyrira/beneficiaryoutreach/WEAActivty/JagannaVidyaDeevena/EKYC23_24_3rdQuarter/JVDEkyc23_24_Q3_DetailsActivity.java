package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC23_24_3rdQuarter;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JVDEkyc23_24_Q3_ListActivity or JVDEkyc_Q3_SeaWithWeaAuthenticationActivity hands in; back returns there. */
public class JVDEkyc23_24_Q3_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JVDEkyc23_24_Q3_ListActivity.class; }
    @Override protected Class<?> searchTarget() { return JVDEkyc_Q3_SeaWithWeaAuthenticationActivity.class; }
}
