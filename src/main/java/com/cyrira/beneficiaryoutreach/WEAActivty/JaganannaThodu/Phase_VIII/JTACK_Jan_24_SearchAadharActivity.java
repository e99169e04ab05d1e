/*
 * Configures the shared Aadhaar search entirely through its superclass constructor and adds no
 * behaviour of its own.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Phase_VIII;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, Ack mode: BOR_Search_BYUid scheme 33 -> JTAck_Jan_24_DetailsActivity; back -> JTHomeAck_Jan_24_Activity. */
public class JTACK_Jan_24_SearchAadharActivity extends BorSearchAadharActivity {
    public JTACK_Jan_24_SearchAadharActivity() {
        // Unlike the eKYC searches, this passes true as the final flag.
        super("33", JTAck_Jan_24_DetailsActivity.class, JTHomeAck_Jan_24_Activity.class, true);
    }
}
