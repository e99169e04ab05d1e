package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDCourtCases;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JVD_Court_ListActivity hands in; back returns there. */
public class JVD_Court_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JVD_Court_ListActivity.class; }
}
