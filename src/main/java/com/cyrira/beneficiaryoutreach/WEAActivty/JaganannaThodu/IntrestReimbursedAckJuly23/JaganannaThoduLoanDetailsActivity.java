package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.IntrestReimbursedAckJuly23;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JaganannaThoduLoanListActivity or JaganannaThoduLoansSearchActivity hands in; back returns there. */
public class JaganannaThoduLoanDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JaganannaThoduLoanListActivity.class; }
    @Override protected Class<?> searchTarget() { return JaganannaThoduLoansSearchActivity.class; }
}
