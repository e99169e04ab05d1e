package com.cyrira.beneficiaryoutreach.VolunteerActivity;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that EBCNesthamBeneficiaryListActivity or EBCNesthamSearchByAadhaarActivity hands in; back returns there. */
public class EBCNesthamBeneficiaryDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return EBCNesthamBeneficiaryListActivity.class; }
    @Override protected Class<?> searchTarget() { return EBCNesthamSearchByAadhaarActivity.class; }
}
