/*
 * Binds the shared BorSearchAadharActivity Aadhaar search to one scheme code and two target
 * screens, and adds no code of its own.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.EkycQuarter4;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, eKYC mode: BOR_Search_BYUid scheme 9 -> JVDEkyc4quaModificationDetailsActivity; back -> HomeJVDEkycQua4Activity. */
public class JVDQua4SeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public JVDQua4SeaWithWeaAuthenticationActivity() {
        // The arguments are the scheme code, the details screen, the back screen and false,
        // matching the other eKYC searches here.
        super("9", JVDEkyc4quaModificationDetailsActivity.class, HomeJVDEkycQua4Activity.class, false);
    }
}
