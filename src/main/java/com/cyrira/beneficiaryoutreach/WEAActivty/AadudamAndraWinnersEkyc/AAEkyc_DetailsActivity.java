package com.cyrira.beneficiaryoutreach.WEAActivty.AadudamAndraWinnersEkyc;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that AAEkyc_ListActivity or AAEkyc_SeaWithWeaAuthenticationActivity hands in; back returns there. */
public class AAEkyc_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return AAEkyc_ListActivity.class; }
    @Override protected Class<?> searchTarget() { return AAEkyc_SeaWithWeaAuthenticationActivity.class; }
}
