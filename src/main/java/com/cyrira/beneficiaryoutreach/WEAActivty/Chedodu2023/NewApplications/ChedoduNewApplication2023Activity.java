package com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.NewApplications;

import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/**
 * Details of the member record that ChedoduNewBeneficiarListActivity or ChedoduSearchByNewAppAadharActivity hands
 * in. Neither puts "search": back goes by the "activity" label that ChedoduRevHomeActivity gives each of them.
 */
public class ChedoduNewApplication2023Activity extends RecordDetailsActivity {
    @Override
    protected Class<?> backTarget() {
        if ("Chedodu NewApplication".equals(getIntent().getStringExtra("activity"))) {
            return ChedoduSearchByNewAppAadharActivity.class;
        }
        return ChedoduNewBeneficiarListActivity.class;
    }
}
