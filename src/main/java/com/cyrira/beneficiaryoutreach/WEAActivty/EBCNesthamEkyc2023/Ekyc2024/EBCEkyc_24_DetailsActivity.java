package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.Ekyc2024;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that EBCEkyc_24_ListActivity or EBCEkyc_24_SeaWithWeaAuthenticationActivity hands in; back returns there. */
public class EBCEkyc_24_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return EBCEkyc_24_ListActivity.class; }
    @Override protected Class<?> searchTarget() { return EBCEkyc_24_SeaWithWeaAuthenticationActivity.class; }
}
