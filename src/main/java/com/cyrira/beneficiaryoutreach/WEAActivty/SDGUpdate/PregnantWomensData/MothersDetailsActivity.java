package com.cyrira.beneficiaryoutreach.WEAActivty.SDGUpdate.PregnantWomensData;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that MotherListActivity hands in; back returns there. */
public class MothersDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return MotherListActivity.class; }
}
