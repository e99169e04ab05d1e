/*
 * Configures EntryListActivity for the Aarogyasri new-card acknowledgement. A cluster request
 * keyed by sec_id is followed by a household request for the chosen cluster, and a save marks one
 * household's card as Received. This flow uses the keys sec_id and clusterid where the WNJ flow
 * uses SecCode and ClusterCode, and both requests carry the vasathideevena key.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.YSR_Aarogyasri_newCards;

import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.WEAActivty.EntryListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * YSR Aarogyasri new cards (PS/WAS/WES): the households of a cluster that get a new card; a tap records that the
 * household received it. Back returns to the scheme list.
 */
public class YSR_Aarogyasri_ListActivity_PS extends EntryListActivity {

    @Override
    protected String listTitle() {
        return " List";
    }

    @Override
    protected String clusterUrl() {
        return ConfigUrl.Getcidata_JKC;
    }

    @Override
    protected void putClusterBody(JSONObject body) throws JSONException {
        body.put("Key", ConfigUrl.Key_vasathideevena);
        body.put("sec_id", sec_code);
    }

    /**
     * The cluster rows hold their id under "cluster_id", so the base reads the selected cluster
     * from that field before filling clusterId.
     */
    @Override
    protected String clusterIdField() {
        return "cluster_id";
    }

    @Override
    protected String dataUrl() {
        return ConfigUrl.GetAarogyasriCards;
    }

    @Override
    protected void putDataBody(JSONObject body) throws JSONException {
        body.put("Key", ConfigUrl.Key_vasathideevena);
        body.put("sec_id", sec_code);
        // clusterId is the value taken from the chosen cluster row's "cluster_id".
        body.put("clusterid", clusterId);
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
        return ConfigUrl.SP_InsertAarogyasriCardAck;
    }

    @Override
    protected void putSaveBody(JSONObject body, JSONObject row) throws Exception {
        body.put("Key", ConfigUrl.Key_vasathideevena);
        body.put("sec_id", sec_code);
        body.put("clusterid", clusterId);
        // getString throws JSONException when the row lacks HOUSEHOLD_ID, and the throws clause
        // passes it to the caller.
        body.put("HOUSEHOLD_ID", row.getString("HOUSEHOLD_ID"));
        body.put("Status", "Received");
        // The entry user is sent encrypted with DEFALUT_KEY1 through the inherited encrypt.
        body.put("Entry_User", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
    }

    @Override
    protected String saveQuestion(JSONObject row) {
        // optString turns a missing id or name into an empty string, so the question still builds.
        return "Has household " + row.optString("HOUSEHOLD_ID") + " (" + row.optString("CITIZEN_NAME")
                + ") received the new Aarogyasri card?";
    }

    @Override
    protected Class<?> backClass() {
        return HomeSchemesListWEAActivity.class;
    }
}
