package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDACKQuater4;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JVDAckQ4ListActivity or JVDACKQ4SearchAadharActivity hands in; back returns there. */
public class JVDAckQ4DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JVDAckQ4ListActivity.class; }
    @Override protected Class<?> searchTarget() { return JVDACKQ4SearchAadharActivity.class; }
}
