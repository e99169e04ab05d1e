package com.cyrira.beneficiaryoutreach.WEAActivty.NaduNedu;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that VerificationListActivity hands in; back returns there. */
public class NaduNeduDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return VerificationListActivity.class; }
}
