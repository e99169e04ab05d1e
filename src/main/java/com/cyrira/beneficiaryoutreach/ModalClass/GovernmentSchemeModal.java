package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

/** One government scheme of the household survey's multi-choice list, and whether it is ticked. */
public class GovernmentSchemeModal implements Serializable {

    String id, schemeName;
    boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
