package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.Ekyc22_23_4thQuarter;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JVDEkyc22_23_Q4_ListActivity or JVDEkyc_Q4_22_23_SeaWithWeaAuthenticationActivity hands in; back returns there. */
public class JVDEkyc22_23_Q4_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JVDEkyc22_23_Q4_ListActivity.class; }
    @Override protected Class<?> searchTarget() { return JVDEkyc_Q4_22_23_SeaWithWeaAuthenticationActivity.class; }
}
