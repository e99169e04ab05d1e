/*
 * Holds three strings, an Id, an aadhaar value and a villsecname, behind plain getters and
 * setters, and implements Serializable so an instance can be passed as a serializable extra in an
 * Intent or Bundle.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import java.io.Serializable;

public class ClusterModal  implements Serializable {
    String Id;
    String aadhaar;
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

    public String getAadhaar() {
        return aadhaar;
    }

    public void setAadhaar(String aadhaar) {
        this.aadhaar = aadhaar;
    }

}
