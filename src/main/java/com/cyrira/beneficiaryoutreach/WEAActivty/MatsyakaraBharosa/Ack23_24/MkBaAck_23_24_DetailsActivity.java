package com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.Ack23_24;

import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_22_23.BASACK_22_23_SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.ACK_Nov_2023.BASACK_Nov_23_24_SearchAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/**
 * Details of the record that MkBaAck_23_24_ListActivity or one of three Aadhaar searches hands in. The searches all
 * put search="search"; the two BiAnnual sanctions ones are told apart by the "activity" label their homes give.
 */
public class MkBaAck_23_24_DetailsActivity extends RecordDetailsActivity {
    @Override
    protected Class<?> backTarget() {
        return MkBaAck_23_24_ListActivity.class;
    }

    @Override
    protected Class<?> searchTarget() {
        String activity = String.valueOf(getIntent().getStringExtra("activity")).trim();
        if (activity.equals("BiAnnual sanctions (December - 2022 )")) {
            return BASACK_22_23_SearchAadharActivity.class;
        } else if (activity.equals("BiAnnual sanctions (Aug - 2023 )")) {
            return BASACK_Nov_23_24_SearchAadharActivity.class;
        }
        return MkBaACK_23_24_SearchAadharActivity.class;
    }
}
