/*
 * Reuses the shared Aadhaar search screen for the 2024 EBC eKYC flow, differing from the 2023 one
 * only in its scheme code and target screens.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.Ekyc2024;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, eKYC mode: BOR_Search_BYUid scheme 34 -> EBCEkyc_24_DetailsActivity; back -> EBCHomeEkyc_24_Activity. */
public class EBCEkyc_24_SeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public EBCEkyc_24_SeaWithWeaAuthenticationActivity() {
        super("34", EBCEkyc_24_DetailsActivity.class, EBCHomeEkyc_24_Activity.class, false);
    }
}
