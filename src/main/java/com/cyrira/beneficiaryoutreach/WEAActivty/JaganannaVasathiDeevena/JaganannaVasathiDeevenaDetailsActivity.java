package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaVasathiDeevena;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JaganannaVasathiDeevenaBeneficiaryListActivity or JaganannaVasathiDeevenaSearchByAadharActivity hands in; back returns there. */
public class JaganannaVasathiDeevenaDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JaganannaVasathiDeevenaBeneficiaryListActivity.class; }
    @Override protected Class<?> searchTarget() { return JaganannaVasathiDeevenaSearchByAadharActivity.class; }
}
