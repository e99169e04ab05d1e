package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.EKYC;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that EBCEkyc2023ListActivity or EBCSeaWithWeaAuthenticationActivity hands in; back returns there. */
public class EBCEkyc2023DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return EBCEkyc2023ListActivity.class; }
    @Override protected Class<?> searchTarget() { return EBCSeaWithWeaAuthenticationActivity.class; }
}
