/*
 * Holds a village or secretariat entry as four strings, Id, villsecname, Villageidname and
 * mndcode, each with a getter and setter. Unlike VillSecModal1 it adds Villageidname and mndcode,
 * and neither is ever checked here.
 */
package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

public class VillSecModal implements Serializable {
    String Id;
    String villsecname;
    String Villageidname;
    String mndcode;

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

    public String getVillageidname() {
        return Villageidname;
    }

    public void setVillageidname(String villageidname) {
        Villageidname = villageidname;
    }

    public String getMndcode() {
        return mndcode;
    }

    public void setMndcode(String mndcode) {
        this.mndcode = mndcode;
    }
}
