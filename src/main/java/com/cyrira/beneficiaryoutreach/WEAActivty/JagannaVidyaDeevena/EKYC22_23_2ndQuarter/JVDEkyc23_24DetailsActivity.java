package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC22_23_2ndQuarter;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JVDEkyc23_24ListActivity or JVDEkycSeaWithWeaAuthenticationActivity hands in; back returns there. */
public class JVDEkyc23_24DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JVDEkyc23_24ListActivity.class; }
    @Override protected Class<?> searchTarget() { return JVDEkycSeaWithWeaAuthenticationActivity.class; }
}
