/*
 * Binds the shared BorSearchAadharActivity Aadhaar search to a single scheme code and two target
 * screens, and adds no code of its own.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC23_24_3rdQuarter;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, eKYC mode: BOR_Search_BYUid scheme 23 -> JVDEkyc23_24_Q3_DetailsActivity; back -> JVDHomeEkyc23_24_Q3_Activity2. */
public class JVDEkyc_Q3_SeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public JVDEkyc_Q3_SeaWithWeaAuthenticationActivity() {
        // The arguments are the scheme code, the details screen, the back screen and false; the
        // other eKYC searches in this document also pass false.
        super("23", JVDEkyc23_24_Q3_DetailsActivity.class, JVDHomeEkyc23_24_Q3_Activity2.class, false);
    }
}
