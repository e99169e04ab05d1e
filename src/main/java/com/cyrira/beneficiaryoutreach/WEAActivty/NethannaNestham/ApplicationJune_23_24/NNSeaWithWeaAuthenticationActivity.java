/*
 * Turns the shared Aadhaar search into a list lookup. The request asks for every applicant of the
 * logged-in secretariat, findRecord scans the returned array for the typed Aadhaar, and putDetails
 * copies the matched row into the details intent. sec_code is inherited from the base class and is
 * used both in the request and in the extras.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.ApplicationJune_23_24;

import android.content.Intent;

import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Aadhaar search for the Nethanna Nestham 23-24 applicants: the portal has no applicant-by-Aadhaar service, so it
 * takes the secretariat's applicants (GetNNData, as NethannaNesthamListActivity) and opens the applicant whose
 * Aadhaar was typed in NethannaNesthamApplication23_24DetailsActivity with the list's keys;
 * back -> HomeNNEkyc2023Activity.
 */
public class NNSeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public NNSeaWithWeaAuthenticationActivity() {
        // No scheme code is given because the URL and the body come from the overrides below.
        super(null, NethannaNesthamApplication23_24DetailsActivity.class, HomeNNEkyc2023Activity.class, false);
    }

    @Override
    protected String getSearchUrl() {
        return ConfigUrl.GetNNData;
    }

    @Override
    protected void putRequest(JSONObject jsonObject, String aadhaar) throws Exception {
        // The typed Aadhaar is not sent; matching happens on the device.
        jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
        jsonObject.put("SecCode", sec_code);
    }

    @Override
    protected JSONObject findRecord(JSONArray data, String aadhaar) throws JSONException {
        // This is a linear scan: the first row whose trimmed UID_NUM equals the input wins, and
        // null means no row matched.
        for (int i = 0; i < data.length(); i++) {
            JSONObject jsonobject = data.getJSONObject(i);
            if (aadhaar.equals(jsonobject.optString("UID_NUM").trim())) {
                return jsonobject;
            }
        }
        return null;
    }

    @Override
    protected void putDetails(Intent inten, JSONObject jsonobject) {
        inten.putExtra("aadhaar", jsonobject.optString("UID_NUM"));
        inten.putExtra("Cluster_id", jsonobject.optString("CLUSTER_ID").trim());
        // Seccode is the logged-in secretariat, not a field of the row.
        inten.putExtra("Seccode", sec_code);
        inten.putExtra("Mem_Name", jsonobject.optString("ApplicantName"));
        inten.putExtra("Gender", jsonobject.optString("GENDER"));
        inten.putExtra("DOB", jsonobject.optString("Mobile_Number"));
        inten.putExtra("ntype", jsonobject.optString("ntype"));
    }
}
