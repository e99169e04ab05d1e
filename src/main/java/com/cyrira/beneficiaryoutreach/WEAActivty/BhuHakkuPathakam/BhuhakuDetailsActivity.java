package com.cyrira.beneficiaryoutreach.WEAActivty.BhuHakkuPathakam;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that BhuhakuListActivity or BhuhakuSearchAadharActivity hands in; back returns there. */
public class BhuhakuDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return BhuhakuListActivity.class; }
    @Override protected Class<?> searchTarget() { return BhuhakuSearchAadharActivity.class; }
}
