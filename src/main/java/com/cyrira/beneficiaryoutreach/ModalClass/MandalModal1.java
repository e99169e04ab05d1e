/*
 * Has the same id and mndname string fields and accessors as MandalModal but is a distinct type,
 * so neither can be used where the other is expected.
 */
package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

public class MandalModal1 implements Serializable {

    String id;
    String mndname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMndname() {
        return mndname;
    }

    public void setMndname(String mndname) {
        this.mndname = mndname;
    }
}
