package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EkycQuarter3;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JVDStudentsLisQuarter3tActivity or JVDSerachByAadharQuarter3Activity hands in; back returns there. */
public class JVDStudentsDetailsQuarter3Activity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JVDStudentsLisQuarter3tActivity.class; }
    @Override protected Class<?> searchTarget() { return JVDSerachByAadharQuarter3Activity.class; }
}
