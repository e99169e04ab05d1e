package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.ACK22_23_1stQuarter;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JVDAck_22_23_Q1ListActivity or JVDACK_22_23_Q1SearchAadharActivity hands in; back returns there. */
public class JVDAck22_23_Q1DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JVDAck_22_23_Q1ListActivity.class; }
    @Override protected Class<?> searchTarget() { return JVDACK_22_23_Q1SearchAadharActivity.class; }
}
