/*
 * Pairs a mandal id with its name as two strings with accessors, serializable so both can be
 * passed as one object, with nothing validated.
 */
package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

public class MandalModal implements Serializable {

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
