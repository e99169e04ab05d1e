package com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.Ekyc_Aug_23;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that YKNEkyc23_24_ListActivity or YKNEkyc_SeaWithWeaAuthenticationActivity hands in; back returns there. */
public class YKNEkyc23_24_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return YKNEkyc23_24_ListActivity.class; }
    @Override protected Class<?> searchTarget() { return YKNEkyc_SeaWithWeaAuthenticationActivity.class; }
}
