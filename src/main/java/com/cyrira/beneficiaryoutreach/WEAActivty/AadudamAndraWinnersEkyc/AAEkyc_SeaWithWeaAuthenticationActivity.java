/*
 * Aadhaar search for Aadudam Andhra winners. It plugs this screen's URL, request body, matching
 * rule and intent extras into BorSearchAadharActivity. The request carries only the key and
 * secretariat code, and the typed Aadhaar is matched locally against the returned winners.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AadudamAndraWinnersEkyc;

import android.content.Intent;

import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.WEAActivty.BorSearchAadharActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Aadhaar search, eKYC mode, for the Aadudam Andhra winners: the portal has no winner-by-Aadhaar service, so it
 * takes the secretariat's winners (GetaadudamandhraWinnerBySec, as AAEkyc_ListActivity) and opens the winner whose
 * Aadhaar was typed in AAEkyc_DetailsActivity with the list's keys; back -> AAHomeEkyc_Activity.
 */
public class AAEkyc_SeaWithWeaAuthenticationActivity extends BorSearchAadharActivity {
    public AAEkyc_SeaWithWeaAuthenticationActivity() {
        // Wires AAEkyc_DetailsActivity as the screen a match opens and AAHomeEkyc_Activity as the
        // back target.
        super(null, AAEkyc_DetailsActivity.class, AAHomeEkyc_Activity.class, false);
    }

    @Override
    protected String getSearchUrl() {
        return ConfigUrl.GetaadudamandhraWinnerBySec;
    }

    @Override
    protected void putRequest(JSONObject jsonObject, String aadhaar) throws Exception {
        jsonObject.put("Key", ConfigUrl.Key_WNJ);
        jsonObject.put("SecCode", sec_code);
    }

    @Override
    protected JSONObject findRecord(JSONArray data, String aadhaar) throws JSONException {
        // Linear scan that returns the first winner whose trimmed "Player Aadhar No" equals the
        // typed number exactly, or null when none matches.
        for (int i = 0; i < data.length(); i++) {
            JSONObject object = data.getJSONObject(i);
            if (aadhaar.equals(object.optString("Player Aadhar No").trim())) {
                return object;
            }
        }
        return null;
    }

    @Override
    protected void putDetails(Intent inten, JSONObject object) {
        inten.putExtra("Player Name", object.optString("Player Name"));
        inten.putExtra("Player Aadhar No", object.optString("Player Aadhar No"));
        inten.putExtra("Assembly Name", object.optString("Assembly Name"));
        inten.putExtra("S No", object.optString("S No"));
        inten.putExtra("Prize Name", object.optString("Prize Name"));
        inten.putExtra("Player Code", object.optString("Player Code"));
        inten.putExtra("Sport Name", object.optString("Sport Name"));
        inten.putExtra("Player Mobile No", object.optString("Player Mobile No"));
        inten.putExtra("Secretariat Code", object.optString("Secretariat Code"));
        inten.putExtra("Secretariat Name", object.optString("Secretariat Name"));
        inten.putExtra("Gender", object.optString("Gender"));
        inten.putExtra("Team Code", object.optString("Team Code"));
        inten.putExtra("Team Name", object.optString("Team Name"));
        inten.putExtra("AA Unit Name", object.optString("AA Unit Name"));
        inten.putExtra("District Name", object.optString("District Name"));
        inten.putExtra("PrizeAmount", object.optString("PrizeAmount"));
        inten.putExtra("PlayerAmount", object.optString("PlayerAmount"));
    }
}
