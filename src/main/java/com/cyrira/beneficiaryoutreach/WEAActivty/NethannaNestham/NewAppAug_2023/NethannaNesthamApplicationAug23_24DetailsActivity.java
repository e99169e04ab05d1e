package com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NewAppAug_2023;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that NethannaNesthamAug2023ListActivity hands in; back returns there. */
public class NethannaNesthamApplicationAug23_24DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return NethannaNesthamAug2023ListActivity.class; }
}
