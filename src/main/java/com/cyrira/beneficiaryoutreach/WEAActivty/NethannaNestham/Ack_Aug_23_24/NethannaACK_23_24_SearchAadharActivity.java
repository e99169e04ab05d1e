/*
 * Configures the shared Aadhaar search base with scheme code 25, the 23-24 acknowledgement details
 * and home screens, and a true flag; nothing else is overridden.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.Ack_Aug_23_24;

import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

/** Aadhaar search, Ack mode: BOR_Search_BYUid scheme 25 -> NethannaAck_23_24_DetailsActivity; back -> NethannaHomeAck23_24Activity. */
public class NethannaACK_23_24_SearchAadharActivity extends BorSearchAadharActivity {
    public NethannaACK_23_24_SearchAadharActivity() {
        super("25", NethannaAck_23_24_DetailsActivity.class, NethannaHomeAck23_24Activity.class, true);
    }
}
