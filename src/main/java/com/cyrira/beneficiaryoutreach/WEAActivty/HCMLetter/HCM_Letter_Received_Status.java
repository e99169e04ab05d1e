package com.cyrira.beneficiaryoutreach.WEAActivty.HCMLetter;

import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.WEAActivty.EntryListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HCM letter received status (PS/WAS/WES): for a cluster of the secretariat (the clusters D2D's HCM letter list
 * uses), each household and whether its HCM letter was received. Read only; back returns to the scheme list.
 */
public class HCM_Letter_Received_Status extends EntryListActivity {

    @Override
    protected String listTitle() {
        return " List";
    }

    @Override
    protected String clusterUrl() {
        return ConfigUrl.GetCIDHCM;
    }

    @Override
    protected void putClusterBody(JSONObject body) throws JSONException {
        body.put("Key", ConfigUrl.Key_WNJ);
        body.put("SecCode", sec_code);
    }

    // GetCIDHCM answers its clusters under "Msg" (as D2DListActivity reads it).
    @Override
    protected String clusterArrayField() {
        return "Msg";
    }

    @Override
    protected String clusterIdField() {
        return "cluster_id";
    }

    @Override
    protected String dataUrl() {
        return ConfigUrl.GetHCMStatus;
    }

    @Override
    protected void putDataBody(JSONObject body) throws JSONException {
        body.put("Key", ConfigUrl.Key_WNJ);
        body.put("seccode", sec_code);
        body.put("cid", clusterId);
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
    protected String extraLabel() {
        return "HCM Letter";
    }

    @Override
    protected Class<?> backClass() {
        return HomeSchemesListWEAActivity.class;
    }
}
