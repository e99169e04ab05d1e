/*
 * Holds a village as three strings, an Id, a name and Village_Code_New, each with a getter and
 * setter. Id and Village_Code_New are separate fields, so setting one never changes the other.
 */
package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

public class VillageModal implements Serializable {
    String Id;
    String Villagename;
    String Village_Code_New;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getVillagename() {
        return Villagename;
    }

    public void setVillagename(String villagename) {
        Villagename = villagename;
    }

    public String getVillage_Code_New() {
        return Village_Code_New;
    }

    public void setVillage_Code_New(String village_Code_New) {
        Village_Code_New = village_Code_New;
    }
}
