package com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu;

import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamWEASearchByAadhaarActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that EBCNesthamWEASearchByAadhaarActivity hands in; back returns there. */
public class ChedoduBeneficiaryDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return EBCNesthamWEASearchByAadhaarActivity.class; }
}
