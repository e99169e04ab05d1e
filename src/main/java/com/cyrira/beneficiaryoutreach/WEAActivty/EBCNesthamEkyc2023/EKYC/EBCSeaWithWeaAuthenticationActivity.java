/*
 * Binds the shared Aadhaar search screen to the 2023 EBC eKYC flow through constructor arguments
 * only; its false flag goes with eKYC mode, where the acknowledgement search passes true.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.EKYC;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.HomeEBCEkyc2023Activity;

/** Aadhaar search, eKYC mode: BOR_Search_BYUid scheme 12 -> EBCEkyc2023DetailsActivity; back -> HomeEBCEkyc2023Activity. */
public class EBCSeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public EBCSeaWithWeaAuthenticationActivity() {
        super("12", EBCEkyc2023DetailsActivity.class, HomeEBCEkyc2023Activity.class, false);
    }
}
