package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

/** One branch of a bank: its id and name. */
public class BranchModal implements Serializable {

    String id, branchname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }
}
