package com.cyrira.beneficiaryoutreach.WEAActivty.HousingEkyc2023.Ekyc;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that HousingEkycListActivity or HousingSeaWithWeaAuthenticationActivity hands in; back returns there. */
public class HousingEkycDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return HousingEkycListActivity.class; }
    @Override protected Class<?> searchTarget() { return HousingSeaWithWeaAuthenticationActivity.class; }
}
