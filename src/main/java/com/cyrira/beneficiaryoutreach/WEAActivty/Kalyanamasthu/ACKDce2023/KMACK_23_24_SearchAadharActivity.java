/*
 * Binds the shared BorSearchAadharActivity search to one scheme code and two screens; unlike the
 * eKYC searches here, it passes true as the last argument.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACKDce2023;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, Ack mode: BOR_Search_BYUid scheme 31 -> KMAck_23_24_DetailsActivity; back -> KMHomeAck23_24Activity. */
public class KMACK_23_24_SearchAadharActivity extends BorSearchAadharActivity {
    public KMACK_23_24_SearchAadharActivity() {
        super("31", KMAck_23_24_DetailsActivity.class, KMHomeAck23_24Activity.class, true);
    }
}
