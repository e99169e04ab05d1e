/*
 * Binds the shared BorSearchAadharActivity Aadhaar search to one scheme code and two target
 * screens, and adds no code of its own.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC22_23_2ndQuarter;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, eKYC mode: BOR_Search_BYUid scheme 17 -> JVDEkyc23_24DetailsActivity; back -> JVDHomeEkyc23_24Activity2. */
public class JVDEkycSeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public JVDEkycSeaWithWeaAuthenticationActivity() {
        // The arguments are the scheme code, the details screen, the back screen and false; the
        // other eKYC searches here also pass false.
        super("17", JVDEkyc23_24DetailsActivity.class, JVDHomeEkyc23_24Activity2.class, false);
    }
}
