package com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.ApplicationJune_23_24;

import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NethannaNesthamListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that NethannaNesthamListActivity or NNSeaWithWeaAuthenticationActivity hands in; back returns there. */
public class NethannaNesthamApplication23_24DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return NethannaNesthamListActivity.class; }
    @Override protected Class<?> searchTarget() { return NNSeaWithWeaAuthenticationActivity.class; }
}
