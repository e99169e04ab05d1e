package com.cyrira.beneficiaryoutreach.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's details and the app's status flags, kept in the "app" preferences, the
 * file that HomeSchemesListWEAActivity's logout clears.
 */
public class SharedPreferenceManager {

    private static final String PREF_NAME = "app";
    private static final String KEY_WORKSTATUS = "Work_Status";
    private static final String KEY_WORKMSG = "Work_Msg";
    private static final String KEY_VERSIONNAME = "Latest_VersionName";
    private static final String KEY_VERSIONCODE = "Latest_VersionCode";
    private static final String KEY_FLOODSTATUS = "Flood_Status";

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public SharedPreferenceManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /** Stores the login's answer: DISTRICT_CODE, mandal_code, MANDAL_NAME, SECRETARIAT_CODE, VOLUNTEER_UIA, VerifyUser, Mobile, CLUSTER_ID, FloodSec, Server_Status, ... */
    public void setvolunteerdetails(Map<String, String> details) {
        for (Map.Entry<String, String> entry : details.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    public HashMap<String, String> getvolunteerdetails() {
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : pref.getAll().entrySet()) {
            if (entry.getValue() instanceof String && !entry.getKey().equals(KEY_WORKMSG) && !entry.getKey().equals(KEY_FLOODSTATUS)) {
                map.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return map;
    }

    /** The user's cluster ids: CLUSTER_ID as the login stored it, comma-separated when there are several. */
    public ArrayList<String> loadArray() {
        ArrayList<String> list = new ArrayList<>();
        String clusters = pref.getString("CLUSTER_ID", "");
        for (String id : clusters.split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }

    public void setWorkstatus(int workstatus, String msg) {
        editor.putInt(KEY_WORKSTATUS, workstatus);
        editor.putString(KEY_WORKMSG, msg);
        editor.commit();
    }

    public int getWorkstatus() {
        return pref.getInt(KEY_WORKSTATUS, 0);
    }

    public String getWorkmsg() {
        return pref.getString(KEY_WORKMSG, "");
    }

    public int getVersionname() {
        return pref.getInt(KEY_VERSIONNAME, 0);
    }

    public int getVersioncode() {
        return pref.getInt(KEY_VERSIONCODE, 0);
    }

    /** "true" while the offline flood data still has to be downloaded. */
    public void setFloodstatus(String status) {
        editor.putString(KEY_FLOODSTATUS, status);
        editor.commit();
    }

    public String getFloodstatus() {
        return pref.getString(KEY_FLOODSTATUS, "true");
    }
}
