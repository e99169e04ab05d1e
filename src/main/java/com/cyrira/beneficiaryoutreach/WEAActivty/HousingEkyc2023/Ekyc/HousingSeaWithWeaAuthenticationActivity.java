/*
 * Configures the shared Aadhaar search entirely through its superclass constructor and adds no
 * behaviour of its own.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.HousingEkyc2023.Ekyc;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, eKYC mode: BOR_Search_BYUid scheme 16 -> HousingEkycDetailsActivity; back -> HousingEkycHomeEkycActivity. */
public class HousingSeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public HousingSeaWithWeaAuthenticationActivity() {
        // Same arguments as the GRMP eKYC search except for the scheme code and the two targets.
        super("16", HousingEkycDetailsActivity.class, HousingEkycHomeEkycActivity.class, false);
    }
}
