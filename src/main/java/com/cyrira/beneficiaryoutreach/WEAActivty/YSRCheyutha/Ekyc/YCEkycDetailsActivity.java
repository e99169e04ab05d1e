package com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.YCSearchByAadharActivity;

/** Details of the record that YCEkycListActivity or YCSearchByAadharActivity hands in; back returns there. */
public class YCEkycDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return YCEkycListActivity.class; }
    @Override protected Class<?> searchTarget() { return YCSearchByAadharActivity.class; }
}
