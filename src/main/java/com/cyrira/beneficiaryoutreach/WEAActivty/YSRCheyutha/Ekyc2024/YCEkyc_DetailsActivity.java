package com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc2024;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that YCEkyc_ListActivity or YCEkyc_SeaWithWeaAuthenticationActivity hands in; back returns there. */
public class YCEkyc_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return YCEkyc_ListActivity.class; }
    @Override protected Class<?> searchTarget() { return YCEkyc_SeaWithWeaAuthenticationActivity.class; }
}
