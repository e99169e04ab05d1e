package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK1920;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JVD_ACK_1920ListActivity or JVDACK1920SearchAadharActivity hands in; back returns there. */
public class JVD_ACK_1920DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JVD_ACK_1920ListActivity.class; }
    @Override protected Class<?> searchTarget() { return JVDACK1920SearchAadharActivity.class; }
}
