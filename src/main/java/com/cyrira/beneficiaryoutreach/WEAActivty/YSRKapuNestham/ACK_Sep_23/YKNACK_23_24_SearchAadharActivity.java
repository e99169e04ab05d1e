/*
 * Sets up the shared Aadhaar search for one scheme. YKNAck_23_24_DetailsActivity's back returns
 * here when this search opened the record.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK_Sep_23;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, Ack mode: BOR_Search_BYUid scheme 28 -> YKNAck_23_24_DetailsActivity; back -> YKNHomeAck23_24Activity. */
public class YKNACK_23_24_SearchAadharActivity extends BorSearchAadharActivity {
    public YKNACK_23_24_SearchAadharActivity() {
        // The final true selects Ack mode; the eKYC searches pass false.
        super("28", YKNAck_23_24_DetailsActivity.class, YKNHomeAck23_24Activity.class, true);
    }
}
