/*
 * Configures the shared Aadhaar search entirely through its superclass constructor and adds no
 * behaviour of its own.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.GruhaRunaMaaphiPatramu.Ekyc_Aug_23;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, eKYC mode: BOR_Search_BYUid scheme 26 -> GRMPEkyc_DetailsActivity; back -> GRMPHomeEkyc_Activity. */
public class GRMPEkyc_SeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public GRMPEkyc_SeaWithWeaAuthenticationActivity() {
        // Same arguments as the housing eKYC search except for the scheme code and the two
        // targets.
        super("26", GRMPEkyc_DetailsActivity.class, GRMPHomeEkyc_Activity.class, false);
    }
}
