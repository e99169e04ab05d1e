package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannakuChepudam_CardDistribution;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that CardDistributionListActivity hands in; back returns there. */
public class CardDistribution_DetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return CardDistributionListActivity.class; }
}
