package com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.Biannual_Verification_23_24;

import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.ChedoduBeneficiarListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.NewApplications.ChedoduNewBeneficiarListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.NewApplications.ChedoduSearchByNewAppAadharActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.RecordDetailsActivity;

/**
 * Details of the applicant record (household id, name, Aadhaar, birth date, ...) that a Chedodu 2023 list or search
 * hands in. None of them puts "search", so back goes by the "activity" label that ChedoduRevHomeActivity gives each
 * of them; the other labels ("Chedodu", "EBC Nestham") are ChedoduBeneficiarListActivity's.
 */
public class ChedoduOldApplication2023Activity extends RecordDetailsActivity {
    @Override
    protected Class<?> backTarget() {
        String activity = getIntent().getStringExtra("activity");
        if ("Chedodu Verification".equals(activity)) {
            return ChedoduReVBeneficiarListActivity.class;
        } else if ("Chedodu New Application".equals(activity)) {
            return ChedoduNewBeneficiarListActivity.class;
        } else if ("Chedodu NewApplication".equals(activity)) {
            return ChedoduSearchByNewAppAadharActivity.class;
        }
        return ChedoduBeneficiarListActivity.class;
    }
}
