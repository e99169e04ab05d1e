/*
 * Holds only an Id and a villsecname string with accessors, the two-field subset of VillSecModal,
 * as an unrelated type rather than a subclass.
 */
package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

public class VillSecModal1 implements Serializable {
    String Id;
    String villsecname;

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
