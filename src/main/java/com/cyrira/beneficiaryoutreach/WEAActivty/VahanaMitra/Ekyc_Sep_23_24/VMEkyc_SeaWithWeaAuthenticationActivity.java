/*
 * Binds the shared Aadhaar search screen to one eKYC scheme purely through its superclass
 * constructor and adds no behaviour of its own.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.Ekyc_Sep_23_24;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, eKYC mode: BOR_Search_BYUid scheme 27 -> VMEkyc23_24_DetailsActivity; back -> VMHomeEkyc23_24_Activity. */
public class VMEkyc_SeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public VMEkyc_SeaWithWeaAuthenticationActivity() {
        // Scheme code "27" with false as the last argument, as the Cheyutha and Kapu Nestham eKYC
        // searches also pass false.
        super("27", VMEkyc23_24_DetailsActivity.class, VMHomeEkyc23_24_Activity.class, false);
    }
}
