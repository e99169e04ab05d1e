package com.cyrira.beneficiaryoutreach.WEAActivty.HHLand;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/** Details of the record that HHLand_list hands in; back returns there. */
public class HHLand_Details extends RecordDetailsActivity {
    @Override protected Class<?> backTarget() { return HHLand_list.class; }
}
