package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.StudentAckJVDJanFebQuarter2;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JVDStudentsAckListActivity or JVDACKSearchAadharActivity hands in; back returns there. */
public class JVDStudentAckDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JVDStudentsAckListActivity.class; }
    @Override protected Class<?> searchTarget() { return JVDACKSearchAadharActivity.class; }
}
