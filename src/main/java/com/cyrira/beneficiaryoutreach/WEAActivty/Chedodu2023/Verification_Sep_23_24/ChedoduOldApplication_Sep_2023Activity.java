package com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Verification_Sep_23_24;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that ChedoduBeneficiarListActivity_Sep_23 or ChedoduSearchByAadharActivity_Sep_23 hands in; back returns there. */
public class ChedoduOldApplication_Sep_2023Activity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return ChedoduBeneficiarListActivity_Sep_23.class; }
    @Override protected Class<?> searchTarget() { return ChedoduSearchByAadharActivity_Sep_23.class; }
}
