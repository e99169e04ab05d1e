/*
 * Holds four strings, a beneficiary status, a copy status, an Id and an aadhaarnumber, each with a
 * getter and setter, serializable as one object.
 */
package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

public class ROFRModal implements Serializable {
    String beneficiearystatus;
    String copystatus;
    String Id;
    /**
     * Stored exactly as set, with no masking or format check in this class; null when never set.
     */
    String aadhaarnumber;

    public String getAadhaarnumber() {
        return aadhaarnumber;
    }

    public void setAadhaarnumber(String aadhaarnumber) {
        this.aadhaarnumber = aadhaarnumber;
    }

    public String getBeneficiearystatus() {
        return beneficiearystatus;
    }

    public void setBeneficiearystatus(String beneficiearystatus) {
        this.beneficiearystatus = beneficiearystatus;
    }

    public String getCopystatus() {
        return copystatus;
    }

    public void setCopystatus(String copystatus) {
        this.copystatus = copystatus;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
