/*
 * Serializable holder pairing an id string with a name string, set and read through plain getters
 * and setters.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import java.io.Serializable;

public class VillSecModal implements Serializable {

    /**
     * Both fields stay null until their setters run.
     */
    String Id, villsecname;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getVillsecname() {
        return villsecname;
    }

    public void setVillsecname(String villsecname) {
        this.villsecname = villsecname;
    }
}
