package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.JVDMarch2022Quarter1;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JVDMarch2022BeneficiarListActivity or JVDSearchByAadharActivity hands in; back returns there. */
public class JVDBeneficiaryDetailsMarch2022Activity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JVDMarch2022BeneficiarListActivity.class; }
    @Override protected Class<?> searchTarget() { return JVDSearchByAadharActivity.class; }
}
