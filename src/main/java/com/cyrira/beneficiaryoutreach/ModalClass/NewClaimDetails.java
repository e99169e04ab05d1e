/*
 * Holds one claim record as seven string fields with a getter and setter each. The fields are
 * names, a number and a secretariat code. Nothing is validated or converted. It implements
 * Serializable so the whole record can be passed as a single object, and any field never set reads
 * as null.
 */
package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

public class NewClaimDetails implements Serializable {

    String Pl_Name;
    /**
     * Aaddar_No is kept exactly as the string given, with no format check or masking here.
     */
    String Aaddar_No;
    String Nomineee_Name;
    String Villsec_Name;
    String Seam_Name;
    String Mandal_Name;
    /**
     * SECRETARIAT_CODE is text, so codes are matched as strings and keep any leading zeros.
     */
    String SECRETARIAT_CODE;

    public String getPl_Name() {
        return Pl_Name;
    }

    public void setPl_Name(String pl_Name) {
        Pl_Name = pl_Name;
    }

    public String getAaddar_No() {
        return Aaddar_No;
    }

    public void setAaddar_No(String aaddar_No) {
        Aaddar_No = aaddar_No;
    }

    public String getNomineee_Name() {
        return Nomineee_Name;
    }

    public void setNomineee_Name(String nomineee_Name) {
        Nomineee_Name = nomineee_Name;
    }

    public String getVillsec_Name() {
        return Villsec_Name;
    }

    public void setVillsec_Name(String villsec_Name) {
        Villsec_Name = villsec_Name;
    }

    public String getSeam_Name() {
        return Seam_Name;
    }

    public void setSeam_Name(String seam_Name) {
        Seam_Name = seam_Name;
    }

    public String getMandal_Name() {
        return Mandal_Name;
    }

    public void setMandal_Name(String mandal_Name) {
        Mandal_Name = mandal_Name;
    }

    public String getSECRETARIAT_CODE() {
        return SECRETARIAT_CODE;
    }

    public void setSECRETARIAT_CODE(String SECRETARIAT_CODE) {
        this.SECRETARIAT_CODE = SECRETARIAT_CODE;
    }
}
