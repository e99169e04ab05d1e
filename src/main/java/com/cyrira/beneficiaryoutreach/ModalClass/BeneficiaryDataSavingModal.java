/*
 * Holds one beneficiary survey record as plain string fields, with a getter and setter per field.
 * It implements Serializable so a whole record can be written out as one object, for example into
 * an Android Bundle or Intent extra. No field is checked or converted: every value, including
 * coordinates and embedded JSON, is kept as the string it was given, and unset fields stay null.
 */
package com.cyrira.beneficiaryoutreach.ModalClass;

import java.io.Serializable;

/**
 * Every field is package-private, so classes in this package can read and write them directly
 * without going through the accessors.
 */
public class BeneficiaryDataSavingModal implements Serializable {

    /**
     * Key has no value until setKey is called, since neither constructor sets it.
     */
    String Key;
    String HHID;
    String Member_Name;
    String Gender;
    String Sec_code;
    /**
     * GSWS_UIDA is filled only through its setter, because the seven-argument constructor puts its
     * UID argument into Id instead.
     */
    String GSWS_UIDA;
    String GSWS_KnownPlace;
    String GSWS_VolunteerKnown;
    String GSWS_Volunteer_Visit;
    String GovtSchemes;
    String GSWS_Services;
    String GSWS_Problems;
    String Entry_User;
    /**
     * Latitude and Longitude are strings, so nothing here parses them or checks their range. A
     * caller needing numbers must convert them and handle null or malformed text.
     */
    String Latitude;
    String Longitude;
    String MapAdress;
    String FullDetailsName;
    /**
     * Latitude_old and Longitude_old form a second coordinate pair, kept apart from Latitude and
     * Longitude and set only by their own setters.
     */
    String Latitude_old;
    String Disha_AppKnown;
    String Disha_Downloads;
    String Jaganannathodu_Beneficiary;
    String Jaganannathodu_EMI;
    String Jaganannathodu_Interest;
    String ROFR_Beneficiary;
    String ROFR_AssignedPatta;
    String ClusterId;
    String Longitude_old;
    /**
     * Holds JSON as text rather than as a parsed object, and the string is neither parsed nor
     * validated here.
     */
    String JsonObject;
    /**
     * Image is a string field, so any picture has to be carried in some text form; nothing here
     * encodes or decodes it.
     */
    String Image;
    String Id;
    String BENEFICIARY_Data;
    /**
     * HID and HHID are separate fields, and the constructor fills only HHID.
     */
    String HID;
    String ROFR_physical_copy;

    public String getHID() {
        return HID;
    }

    public void setHID(String HID) {
        this.HID = HID;
    }

    /**
     * Copies seven arguments into fields by position: hhid to HHID, member_name to Member_Name,
     * gender to Gender, gswsuida to Id, senctariatcode to Sec_code, rofrpatta to
     * ROFR_AssignedPatta and clusterid to ClusterId, leaving every other field null. For example,
     * new BeneficiaryDataSavingModal("H1","A","F","U9","S2","Y","C3") gives getId() "U9" while
     * getGSWS_UIDA() stays null.
     */
    public BeneficiaryDataSavingModal(String hhid, String member_name, String gender, String gswsuida, String senctariatcode, String rofrpatta, String clusterid) {

        HHID = hhid;
        Member_Name = member_name;
        Gender = gender;
        Id = gswsuida;
        Sec_code = senctariatcode;
        ROFR_AssignedPatta = rofrpatta;
        ClusterId = clusterid;

    }

    /**
     * Creates a record with every field null, to be filled through the setters one field at a
     * time. Java deserialization does not call it; it uses the no-argument constructor of Object,
     * the first non-serializable superclass.
     */
    public BeneficiaryDataSavingModal() {
    }

    public String getFullDetailsName() {
        return FullDetailsName;
    }

    public void setFullDetailsName(String fullDetailsName) {
        FullDetailsName = fullDetailsName;
    }

    public String getKey() {
        return Key;
    }

    /**
     * Setters store the reference as passed, so null or empty strings are accepted and kept
     * unchanged.
     */
    public void setKey(String key) {
        Key = key;
    }

    public String getHHID() {
        return HHID;
    }

    public void setHHID(String HHID) {
        this.HHID = HHID;
    }

    public String getMember_Name() {
        return Member_Name;
    }

    public void setMember_Name(String member_Name) {
        Member_Name = member_Name;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getSec_code() {
        return Sec_code;
    }

    public void setSec_code(String sec_code) {
        Sec_code = sec_code;
    }

    public String getGSWS_UIDA() {
        return GSWS_UIDA;
    }

    public void setGSWS_UIDA(String GSWS_UIDA) {
        this.GSWS_UIDA = GSWS_UIDA;
    }

    public String getGSWS_KnownPlace() {
        return GSWS_KnownPlace;
    }

    public void setGSWS_KnownPlace(String GSWS_KnownPlace) {
        this.GSWS_KnownPlace = GSWS_KnownPlace;
    }

    public String getGSWS_VolunteerKnown() {
        return GSWS_VolunteerKnown;
    }

    public void setGSWS_VolunteerKnown(String GSWS_VolunteerKnown) {
        this.GSWS_VolunteerKnown = GSWS_VolunteerKnown;
    }

    public String getGSWS_Volunteer_Visit() {
        return GSWS_Volunteer_Visit;
    }

    public void setGSWS_Volunteer_Visit(String GSWS_Volunteer_Visit) {
        this.GSWS_Volunteer_Visit = GSWS_Volunteer_Visit;
    }

    public String getGovtSchemes() {
        return GovtSchemes;
    }

    public void setGovtSchemes(String govtSchemes) {
        GovtSchemes = govtSchemes;
    }

    public String getGSWS_Services() {
        return GSWS_Services;
    }

    public void setGSWS_Services(String GSWS_Services) {
        this.GSWS_Services = GSWS_Services;
    }

    public String getGSWS_Problems() {
        return GSWS_Problems;
    }

    public void setGSWS_Problems(String GSWS_Problems) {
        this.GSWS_Problems = GSWS_Problems;
    }

    public String getEntry_User() {
        return Entry_User;
    }

    public void setEntry_User(String entry_User) {
        Entry_User = entry_User;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getMapAdress() {
        return MapAdress;
    }

    public void setMapAdress(String mapAdress) {
        MapAdress = mapAdress;
    }

    public String getLatitude_old() {
        return Latitude_old;
    }

    public void setLatitude_old(String latitude_old) {
        Latitude_old = latitude_old;
    }

    public String getDisha_AppKnown() {
        return Disha_AppKnown;
    }

    public void setDisha_AppKnown(String disha_AppKnown) {
        Disha_AppKnown = disha_AppKnown;
    }

    public String getDisha_Downloads() {
        return Disha_Downloads;
    }

    public void setDisha_Downloads(String disha_Downloads) {
        Disha_Downloads = disha_Downloads;
    }

    public String getJaganannathodu_Beneficiary() {
        return Jaganannathodu_Beneficiary;
    }

    public void setJaganannathodu_Beneficiary(String jaganannathodu_Beneficiary) {
        Jaganannathodu_Beneficiary = jaganannathodu_Beneficiary;
    }

    public String getJaganannathodu_EMI() {
        return Jaganannathodu_EMI;
    }

    public void setJaganannathodu_EMI(String jaganannathodu_EMI) {
        Jaganannathodu_EMI = jaganannathodu_EMI;
    }

    public String getJaganannathodu_Interest() {
        return Jaganannathodu_Interest;
    }

    public void setJaganannathodu_Interest(String jaganannathodu_Interest) {
        Jaganannathodu_Interest = jaganannathodu_Interest;
    }

    public String getROFR_Beneficiary() {
        return ROFR_Beneficiary;
    }

    public void setROFR_Beneficiary(String ROFR_Beneficiary) {
        this.ROFR_Beneficiary = ROFR_Beneficiary;
    }

    public String getROFR_AssignedPatta() {
        return ROFR_AssignedPatta;
    }

    public void setROFR_AssignedPatta(String ROFR_AssignedPatta) {
        this.ROFR_AssignedPatta = ROFR_AssignedPatta;
    }

    public String getROFR_physical_copy() {
        return ROFR_physical_copy;
    }

    public void setROFR_physical_copy(String ROFR_physical_copy) {
        this.ROFR_physical_copy = ROFR_physical_copy;
    }

    public String getClusterId() {
        return ClusterId;
    }

    public void setClusterId(String clusterId) {
        ClusterId = clusterId;
    }

    public String getLongitude_old() {
        return Longitude_old;
    }

    public void setLongitude_old(String longitude_old) {
        Longitude_old = longitude_old;
    }

    public String getJsonObject() {
        return JsonObject;
    }

    public void setJsonObject(String jsonObject) {
        JsonObject = jsonObject;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getBENEFICIARY_Data() {
        return BENEFICIARY_Data;
    }

    public void setBENEFICIARY_Data(String BENEFICIARY_Data) {
        this.BENEFICIARY_Data = BENEFICIARY_Data;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
