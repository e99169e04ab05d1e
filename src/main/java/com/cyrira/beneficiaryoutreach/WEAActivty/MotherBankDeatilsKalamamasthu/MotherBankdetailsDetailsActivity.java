package com.cyrira.beneficiaryoutreach.WEAActivty.MotherBankDeatilsKalamamasthu;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/**
 * Details of the mother record that KMMotherdetailsListActivity or MotherBankSearchAadharActivity hands in. Both put
 * the same extras and no "search", so back goes to their common home, which offers both.
 */
public class MotherBankdetailsDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return HomeKMMotherdetailsActivity.class; }
}
