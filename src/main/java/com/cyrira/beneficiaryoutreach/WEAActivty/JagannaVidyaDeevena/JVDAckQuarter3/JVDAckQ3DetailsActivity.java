package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDAckQuarter3;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JVDAckQ3ListActivity or JVDACKQ3SearchAadharActivity hands in; back returns there. */
public class JVDAckQ3DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JVDAckQ3ListActivity.class; }
    @Override protected Class<?> searchTarget() { return JVDACKQ3SearchAadharActivity.class; }
}
