/*
 * Binds the shared Aadhaar search screen to one Ack scheme purely through its superclass
 * constructor and adds no behaviour of its own.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK_Oct_23;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, Ack mode: BOR_Search_BYUid scheme 29 -> VMAck_23_24_DetailsActivity; back -> VMHomeAck23_24Activity. */
public class VMACK_23_24_SearchAadharActivity extends BorSearchAadharActivity {
    public VMACK_23_24_SearchAadharActivity() {
        // Scheme code "29" with true as the last argument; the Kapu Nestham Ack search passes true
        // the same way with "28".
        super("29", VMAck_23_24_DetailsActivity.class, VMHomeAck23_24Activity.class, true);
    }
}
