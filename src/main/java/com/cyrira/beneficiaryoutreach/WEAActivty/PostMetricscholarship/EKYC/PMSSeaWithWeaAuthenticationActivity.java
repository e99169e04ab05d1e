package com.cyrira.beneficiaryoutreach.WEAActivty.PostMetricscholarship.EKYC;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, eKYC mode: BOR_Search_BYUid scheme 15 -> PMSEkycDetailsActivity; back -> PMSHomeEkycActivity. */
public class PMSSeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public PMSSeaWithWeaAuthenticationActivity() {
        super("15", PMSEkycDetailsActivity.class, PMSHomeEkycActivity.class, false);
    }
}
