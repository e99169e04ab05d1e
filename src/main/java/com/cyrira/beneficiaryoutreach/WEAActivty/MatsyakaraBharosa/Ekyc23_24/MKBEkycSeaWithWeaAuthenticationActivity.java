/*
 * Configures the shared Aadhaar search base with scheme code 18, this scheme's details and home
 * screens, and a false flag; no behaviour is overridden.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ekyc23_24;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, eKYC mode: BOR_Search_BYUid scheme 18 -> MKBEkyc23_24DetailsActivity; back -> MKBHomeEkyc23_24Activity2. */
public class MKBEkycSeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public MKBEkycSeaWithWeaAuthenticationActivity() {
        super("18", MKBEkyc23_24DetailsActivity.class, MKBHomeEkyc23_24Activity2.class, false);
    }
}
