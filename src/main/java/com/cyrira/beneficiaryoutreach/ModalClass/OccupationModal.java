package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

/** One occupation (profession) of the occupation list: its id and name. */
public class OccupationModal implements Serializable {

    String id, name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
