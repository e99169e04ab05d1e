package com.cyrira.beneficiaryoutreach.WEAActivty.SDGUpdate.ChildrenZerotoFiveage;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that ChildZerotoFiveListActivity hands in; back returns there. */
public class ChildZerotoFiveDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return ChildZerotoFiveListActivity.class; }
}
