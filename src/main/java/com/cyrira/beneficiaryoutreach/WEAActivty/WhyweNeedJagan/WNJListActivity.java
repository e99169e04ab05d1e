/*
 * Plugs the volunteer household-visit flow into EntryListActivity by naming its three endpoints
 * and filling their request bodies from the inherited sec_code, clusterId and EntryUser. The
 * cluster request carries only the secretariat, while the data and save requests add the chosen
 * cluster. The save marks one row's household as Visited, and saveQuestion builds the confirmation
 * text from the same row.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.WhyweNeedJagan;

import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.WEAActivty.EntryListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Why AP Needs Jagan?" (Volunteer): the households of a cluster of the secretariat; a tap records that the
 * household was visited. Back returns to the scheme list.
 */
public class WNJListActivity extends EntryListActivity {

    @Override
    protected String listTitle() {
        return "Household List";
    }

    @Override
    protected String clusterUrl() {
        return ConfigUrl.GetClusterHouse;
    }

    @Override
    protected void putClusterBody(JSONObject body) throws JSONException {
        // The cluster request uses the vasathideevena key, while the data and save requests use
        // Key_WNJ.
        body.put("Key", ConfigUrl.Key_vasathideevena);
        body.put("SecCode", sec_code);
    }

    @Override
    protected String dataUrl() {
        return ConfigUrl.GetWNJData;
    }

    @Override
    protected void putDataBody(JSONObject body) throws JSONException {
        body.put("Key", ConfigUrl.Key_WNJ);
        body.put("SecCode", sec_code);
        body.put("ClusterCode", clusterId);
    }

    @Override
    protected String nameField() {
        return "CITIZEN_NAME";
    }

    @Override
    protected String idField() {
        return "HOUSEHOLD_ID";
    }

    @Override
    protected String extraField() {
        return "Status";
    }

    @Override
    protected String saveUrl() {
        return ConfigUrl.SP_InsertWNJ;
    }

    @Override
    protected void putSaveBody(JSONObject body, JSONObject row) throws Exception {
        body.put("Key", ConfigUrl.Key_WNJ);
        body.put("SecCode", sec_code);
        body.put("ClusterCode", clusterId);
        // getString throws JSONException when the row lacks HOUSEHOLD_ID, and the throws clause
        // passes it to the caller.
        body.put("HOUSEHOLD_ID", row.getString("HOUSEHOLD_ID"));
        body.put("Status", "Visited");
        // The entry user is sent encrypted with DEFALUT_KEY1 through the inherited encrypt.
        body.put("Entry_User", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
    }

    @Override
    protected String saveQuestion(JSONObject row) {
        // optString yields an empty string for an absent field, so a row without a name reads, for
        // example, "Household H1 () visited?".
        return "Household " + row.optString("HOUSEHOLD_ID") + " (" + row.optString("CITIZEN_NAME") + ") visited?";
    }

    @Override
    protected Class<?> backClass() {
        return HomeSchemesListWEAActivity.class;
    }
}
