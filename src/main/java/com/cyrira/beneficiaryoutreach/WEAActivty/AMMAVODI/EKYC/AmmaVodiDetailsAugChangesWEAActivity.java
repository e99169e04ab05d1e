package com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.EKYC;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that AmmaVodiListActivity or AmmaVodiSearchByAadharActivity hands in; back returns there. */
public class AmmaVodiDetailsAugChangesWEAActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return AmmaVodiListActivity.class; }
    @Override protected Class<?> searchTarget() { return AmmaVodiSearchByAadharActivity.class; }
}
