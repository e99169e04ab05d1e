package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.StudentsEkycJVDJanFebQuarter2;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JVDStudentsListActivity or JVDStudentsSerachByAadharActivity hands in; back returns there. */
public class JVDStudentsDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JVDStudentsListActivity.class; }
    @Override protected Class<?> searchTarget() { return JVDStudentsSerachByAadharActivity.class; }
}
