package com.cyrira.beneficiaryoutreach.WEAActivty.PostMetricscholarship.EKYC;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that PMSEkycListActivity or PMSSeaWithWeaAuthenticationActivity hands in; back returns there. */
public class PMSEkycDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return PMSEkycListActivity.class; }
    @Override protected Class<?> searchTarget() { return PMSSeaWithWeaAuthenticationActivity.class; }
}
