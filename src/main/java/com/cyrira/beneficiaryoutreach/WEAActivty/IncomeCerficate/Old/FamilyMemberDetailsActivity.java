package com.cyrira.beneficiaryoutreach.WEAActivty.IncomeCerficate.Old;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that IncomeOldListActivity hands in; back returns there. */
public class FamilyMemberDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return IncomeOldListActivity.class; }
}
