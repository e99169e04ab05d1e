package com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Intrest;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that JaganannaThoduIntrestListAcitivity or JaganannaThoduIntrestSearchActivity hands in; back returns there. */
public class JaganannaThoduIntrestDetailsActivity extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return JaganannaThoduIntrestListAcitivity.class; }
    @Override protected Class<?> searchTarget() { return JaganannaThoduIntrestSearchActivity.class; }
}
