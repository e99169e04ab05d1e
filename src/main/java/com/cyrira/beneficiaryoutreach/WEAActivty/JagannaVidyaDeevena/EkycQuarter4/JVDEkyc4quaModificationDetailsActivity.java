package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EkycQuarter4;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JVDEkycQua4ListActivity or JVDQua4SeaWithWeaAuthenticationActivity hands in; back returns there. */
public class JVDEkyc4quaModificationDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JVDEkycQua4ListActivity.class; }
    @Override protected Class<?> searchTarget() { return JVDQua4SeaWithWeaAuthenticationActivity.class; }
}
