package com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.NewApplication_Dec_2023;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that NethannaNestham_Dec2023_ListActivity hands in; back returns there. */
public class NethannaNesthamApplication_Dec2023_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return NethannaNestham_Dec2023_ListActivity.class; }
}
