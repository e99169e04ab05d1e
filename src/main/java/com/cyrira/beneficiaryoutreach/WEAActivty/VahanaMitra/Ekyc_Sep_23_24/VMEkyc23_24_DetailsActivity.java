package com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.Ekyc_Sep_23_24;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that VMEkyc23_24_ListActivity or VMEkyc_SeaWithWeaAuthenticationActivity hands in; back returns there. */
public class VMEkyc23_24_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return VMEkyc23_24_ListActivity.class; }
    @Override protected Class<?> searchTarget() { return VMEkyc_SeaWithWeaAuthenticationActivity.class; }
}
