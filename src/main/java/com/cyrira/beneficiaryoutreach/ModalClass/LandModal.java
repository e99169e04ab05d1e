/*
 * Holds a land entry as three strings, an id, the total land and its status, each with a getter
 * and setter. Totalland is text, so any sum or comparison needs parsing first.
 */
package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

public class LandModal implements Serializable {
    String Totalland;
    String landstatus;
    String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTotalland() {
        return Totalland;
    }

    public void setTotalland(String totalland) {
        Totalland = totalland;
    }

    public String getLandstatus() {
        return landstatus;
    }

    public void setLandstatus(String landstatus) {
        this.landstatus = landstatus;
    }
}
