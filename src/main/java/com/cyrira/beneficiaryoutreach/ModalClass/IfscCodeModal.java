/*
 * Serializable holder for one id and one IFSC code string; both fields are set through setters and
 * stay null until set.
 */
package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

/** One IFSC code of a branch. */
public class IfscCodeModal implements Serializable {

    String id, ifsc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }
}
