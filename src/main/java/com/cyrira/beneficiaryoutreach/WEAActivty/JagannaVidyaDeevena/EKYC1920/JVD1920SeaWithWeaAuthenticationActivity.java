/*
 * Fixes the shared BorSearchAadharActivity Aadhaar search to one scheme code and two target
 * screens, and adds no code of its own.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EKYC1920;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, eKYC mode: BOR_Search_BYUid scheme 10 -> JVDEkyc1920DetailsActivity; back -> HomeJVDEkyc1920Activity. */
public class JVD1920SeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public JVD1920SeaWithWeaAuthenticationActivity() {
        // The arguments are the scheme code, the details screen, the back screen and false; the
        // other eKYC searches here also pass false.
        super("10", JVDEkyc1920DetailsActivity.class, HomeJVDEkyc1920Activity.class, false);
    }
}
