package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC1920;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JVDEkyc1920ListActivity or JVD1920SeaWithWeaAuthenticationActivity hands in; back returns there. */
public class JVDEkyc1920DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JVDEkyc1920ListActivity.class; }
    @Override protected Class<?> searchTarget() { return JVD1920SeaWithWeaAuthenticationActivity.class; }
}
