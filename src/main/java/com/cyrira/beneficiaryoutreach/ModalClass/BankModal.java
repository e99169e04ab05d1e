package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

/** One bank of the bank list: its id and name. */
public class BankModal implements Serializable {

    String id, bankname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
