/*
 * Sets up the shared Aadhaar search for the eKYC scheme. YKNEkyc23_24_DetailsActivity's back
 * reopens this screen when a search handed it the record.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.Ekyc_Aug_23;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, eKYC mode: BOR_Search_BYUid scheme 24 -> YKNEkyc23_24_DetailsActivity; back -> YKNHomeEkyc23_24_Activity. */
public class YKNEkyc_SeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public YKNEkyc_SeaWithWeaAuthenticationActivity() {
        // Passes false for eKYC mode, unlike YKNACK_23_24_SearchAadharActivity's true.
        super("24", YKNEkyc23_24_DetailsActivity.class, YKNHomeEkyc23_24_Activity.class, false);
    }
}
