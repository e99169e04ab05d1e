/*
 * Binds the shared Aadhaar search screen to the September-23 EBC acknowledgement flow by passing
 * constants to BorSearchAadharActivity, adding no behaviour.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.ACK_Sep_2023;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, Ack mode: BOR_Search_BYUid scheme 29 -> EBCAck_23_24_DetailsActivity; back -> EBCHomeAck23_24Activity. */
public class EBCACK_23_24_SearchAadharActivity extends BorSearchAadharActivity {
    public EBCACK_23_24_SearchAadharActivity() {
        super("29", EBCAck_23_24_DetailsActivity.class, EBCHomeAck23_24Activity.class, true);
    }
}
