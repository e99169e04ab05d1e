/*
 * Binds the shared BorSearchAadharActivity Aadhaar search to a single scheme code and two target
 * screens, and adds no code of its own.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.Ekyc22_23_4thQuarter;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, eKYC mode: BOR_Search_BYUid scheme 30 -> JVDEkyc22_23_Q4_DetailsActivity; back -> JVDHomeEkyc22_23_Q4_Activity2. */
public class JVDEkyc_Q4_22_23_SeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public JVDEkyc_Q4_22_23_SeaWithWeaAuthenticationActivity() {
        // The arguments are the scheme code, the details screen, the back screen and false; the
        // other eKYC searches in this document also pass false.
        super("30", JVDEkyc22_23_Q4_DetailsActivity.class, JVDHomeEkyc22_23_Q4_Activity2.class, false);
    }
}
