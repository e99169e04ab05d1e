package com.cyrira.beneficiaryoutreach.WEAActivty.GruhaRunaMaaphiPatramu.Ekyc_Aug_23;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that GRMPEkyc_ListActivity or GRMPEkyc_SeaWithWeaAuthenticationActivity hands in; back returns there. */
public class GRMPEkyc_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return GRMPEkyc_ListActivity.class; }
    @Override protected Class<?> searchTarget() { return GRMPEkyc_SeaWithWeaAuthenticationActivity.class; }
}
