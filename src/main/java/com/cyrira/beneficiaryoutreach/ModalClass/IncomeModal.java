/*
 * Carries one citizen record of a household as plain string fields with paired getters and
 * setters. The fields cover household and citizen identifiers, location codes and names, personal
 * details, caste, contact number, family role, and a status and type value. It implements
 * Serializable so a record can travel as one object. No value is validated or converted, so unset
 * fields read as null.
 */
package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

public class IncomeModal implements Serializable {

    /**
     * Identifier fields are strings, so values with leading zeros keep them and are compared as
     * text rather than as numbers.
     */
    String HOUSEHOLD_ID;
    /**
     * id and type are lower case while the other fields are upper or mixed case. Each getter and
     * setter name follows its field's spelling exactly, as in getId and getHOUSEHOLD_ID.
     */
    String id;
    String type;
    String Status;
    /**
     * Stores whatever string is given and applies no masking here, so any hiding of digits has to
     * happen before setMaskAadhaar is called.
     */
    String MaskAadhaar;
    public String getMaskAadhaar() {
        return MaskAadhaar;
    }

    public void setMaskAadhaar(String maskAadhaar) {
        MaskAadhaar = maskAadhaar;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    /**
     * These fields are declared after the first accessors, but field order does not matter in
     * Java, so every method can use them.
     */
    String LIVINGWITHFAMILY;
    String DISTRICT_CODE;
    String MANDAL_CODE;
    String GSWS_CODE;
    String DISTRICT_NAME;
    String MANDAL_NAME;
    String SACHIVALAYAM_NAME;
    /**
     * RURAL_URBAN_FLAG is a plain string, and this class does not decide which values count as
     * rural or urban.
     */
    String RURAL_URBAN_FLAG;
    String CLUSTER_ID;
    String CLUSTER_NAME;
    String CITIZEN_NAME;
    String CITIZEN_NUMBER;
    String DOORNO;
    /**
     * The date of birth stays as text with no enforced format, so any age or date arithmetic has
     * to parse it first and handle null.
     */
    String DATEOFBIRTH;
    String GENDER;
    String CASTE;
    String SUBCASTE;
    String CASTECATEGORY;
    /**
     * Kept as a string so leading zeros or a prefix survive unchanged; no length or digit check is
     * made.
     */
    String MOBILENUMBER;
    String HEADOFFAMILY;
    /**
     * The setter's parameter relationshipwithHOD differs in case from this field, so its plain
     * assignment without "this." still writes the field.
     */
    String RelationshipwithHOD;

    public String getLIVINGWITHFAMILY() {
        return LIVINGWITHFAMILY;
    }

    public void setLIVINGWITHFAMILY(String LIVINGWITHFAMILY) {
        this.LIVINGWITHFAMILY = LIVINGWITHFAMILY;
    }

    public String getDISTRICT_CODE() {
        return DISTRICT_CODE;
    }

    public void setDISTRICT_CODE(String DISTRICT_CODE) {
        this.DISTRICT_CODE = DISTRICT_CODE;
    }

    public String getMANDAL_CODE() {
        return MANDAL_CODE;
    }

    public void setMANDAL_CODE(String MANDAL_CODE) {
        this.MANDAL_CODE = MANDAL_CODE;
    }

    public String getGSWS_CODE() {
        return GSWS_CODE;
    }

    public void setGSWS_CODE(String GSWS_CODE) {
        this.GSWS_CODE = GSWS_CODE;
    }

    public String getDISTRICT_NAME() {
        return DISTRICT_NAME;
    }

    public void setDISTRICT_NAME(String DISTRICT_NAME) {
        this.DISTRICT_NAME = DISTRICT_NAME;
    }

    public String getMANDAL_NAME() {
        return MANDAL_NAME;
    }

    public void setMANDAL_NAME(String MANDAL_NAME) {
        this.MANDAL_NAME = MANDAL_NAME;
    }

    public String getSACHIVALAYAM_NAME() {
        return SACHIVALAYAM_NAME;
    }

    public void setSACHIVALAYAM_NAME(String SACHIVALAYAM_NAME) {
        this.SACHIVALAYAM_NAME = SACHIVALAYAM_NAME;
    }

    public String getRURAL_URBAN_FLAG() {
        return RURAL_URBAN_FLAG;
    }

    public void setRURAL_URBAN_FLAG(String RURAL_URBAN_FLAG) {
        this.RURAL_URBAN_FLAG = RURAL_URBAN_FLAG;
    }

    public String getCLUSTER_ID() {
        return CLUSTER_ID;
    }

    public void setCLUSTER_ID(String CLUSTER_ID) {
        this.CLUSTER_ID = CLUSTER_ID;
    }

    public String getCLUSTER_NAME() {
        return CLUSTER_NAME;
    }

    public void setCLUSTER_NAME(String CLUSTER_NAME) {
        this.CLUSTER_NAME = CLUSTER_NAME;
    }

    public String getHOUSEHOLD_ID() {
        return HOUSEHOLD_ID;
    }

    public void setHOUSEHOLD_ID(String HOUSEHOLD_ID) {
        this.HOUSEHOLD_ID = HOUSEHOLD_ID;
    }

    public String getCITIZEN_NAME() {
        return CITIZEN_NAME;
    }

    public void setCITIZEN_NAME(String CITIZEN_NAME) {
        this.CITIZEN_NAME = CITIZEN_NAME;
    }

    public String getCITIZEN_NUMBER() {
        return CITIZEN_NUMBER;
    }

    public void setCITIZEN_NUMBER(String CITIZEN_NUMBER) {
        this.CITIZEN_NUMBER = CITIZEN_NUMBER;
    }

    public String getDOORNO() {
        return DOORNO;
    }

    public void setDOORNO(String DOORNO) {
        this.DOORNO = DOORNO;
    }

    public String getDATEOFBIRTH() {
        return DATEOFBIRTH;
    }

    public void setDATEOFBIRTH(String DATEOFBIRTH) {
        this.DATEOFBIRTH = DATEOFBIRTH;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getCASTE() {
        return CASTE;
    }

    public void setCASTE(String CASTE) {
        this.CASTE = CASTE;
    }

    public String getSUBCASTE() {
        return SUBCASTE;
    }

    public void setSUBCASTE(String SUBCASTE) {
        this.SUBCASTE = SUBCASTE;
    }

    public String getCASTECATEGORY() {
        return CASTECATEGORY;
    }

    public void setCASTECATEGORY(String CASTECATEGORY) {
        this.CASTECATEGORY = CASTECATEGORY;
    }

    public String getMOBILENUMBER() {
        return MOBILENUMBER;
    }

    public void setMOBILENUMBER(String MOBILENUMBER) {
        this.MOBILENUMBER = MOBILENUMBER;
    }

    public String getHEADOFFAMILY() {
        return HEADOFFAMILY;
    }

    public void setHEADOFFAMILY(String HEADOFFAMILY) {
        this.HEADOFFAMILY = HEADOFFAMILY;
    }

    public String getRelationshipwithHOD() {
        return RelationshipwithHOD;
    }

    public void setRelationshipwithHOD(String relationshipwithHOD) {
        RelationshipwithHOD = relationshipwithHOD;
    }


}
