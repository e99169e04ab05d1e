package com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc2024;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, eKYC mode: BOR_Search_BYUid scheme 32 -> YCEkyc_DetailsActivity; back -> YCHomeEkyc_Activity. */
public class YCEkyc_SeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public YCEkyc_SeaWithWeaAuthenticationActivity() {
        super("32", YCEkyc_DetailsActivity.class, YCHomeEkyc_Activity.class, false);
    }
}
