/*
 * Holds one beneficiary row as plain String values behind getter and setter pairs, with no logic,
 * validation or conversion between them. Callers fill an instance through the setters and read it
 * back through the getters; nothing is computed, so each getter returns exactly the reference last
 * passed to its setter, or null if that setter was never called. Because the class implements
 * Serializable and every field is a String, default Java serialization writes out the whole
 * object, so instances can be serialized and rebuilt without custom code.
 */
package com.cyrira.beneficiaryoutreach.VolunteerActivity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * renaming a field changes that value, and bytes serialized from the older shape then fail to
 * deserialize with an InvalidClassException.
 */
public class BeneficiarylistModalVolu implements Serializable  {
    /**
     * The fields have no access modifier, so any class in this package can read or write them
     * directly and bypass the setters. None are transient, so every value here, including the
     * account and identity numbers, is part of the serialized form.
     */
    String Name, Id, maskaadhaar,mandal,Village,PanchayatName,RegData,RegId,Extent,Lay_Name,Lay_ID,Plot_no,Block_no,streetName,House_no,
            distname,Unit_Name,Sec_name,gender,GENDER,TeamName,TeamCode,wid,scheme_name,survey_no,LAND_CLASSIFICATION,PATTADAR_FATHER_NAME,MOBILENUMBER,
            GSWS_CODE,Sno,CITIZEN_NUMBER,TOTAL_EXTENT,LAND_NATURE,aadhaar,Attendance,AccountNumber,BankName,Ifsc,
            Pay_status,Reject_Reason,Amount,upstatus,electricityMeterNumber,electricitymeterstatus,vehiclenum,vehiclenumstatus,
            Student_Aadhaar,CollegeName,Coursename,Applicationnum,clusterid,DOB,HHID,Sec_id,
            Ins_One_bank,Ins_One_Acc,Ins_One_Status,
            Ins_two_bank,Ins_two_Acc,Ins_two_Status,
            Ins_threee_bank,Ins_three_Acc,Ins_three_Status;

    public String getName() {
        return Name;
    }

    /**
     * The field is capitalised and the parameter is not, and Java names are case-sensitive, so the
     * bare assignment reaches the field without needing this.
     */
    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getMandal() {
        return mandal;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the parameter
     * would be assigned to itself and the field would stay null.
     */
    public void setMandal(String mandal) {
        this.mandal = mandal;
    }

    public String getVillage() {
        return Village;
    }

    public void setVillage(String village) {
        Village = village;
    }

    public String getPanchayatName() {
        return PanchayatName;
    }

    public void setPanchayatName(String panchayatName) {
        PanchayatName = panchayatName;
    }

    public String getRegData() {
        return RegData;
    }

    public void setRegData(String regData) {
        RegData = regData;
    }

    public String getRegId() {
        return RegId;
    }

    public void setRegId(String regId) {
        RegId = regId;
    }

    /**
     * Extent is kept as a String and never parsed, so sorting or comparing extents as text gives
     * lexical order: "10" sorts before "9". Callers must parse it themselves to do arithmetic.
     */
    public String getExtent() {
        return Extent;
    }

    public void setExtent(String extent) {
        Extent = extent;
    }

    public String getLay_Name() {
        return Lay_Name;
    }

    public void setLay_Name(String lay_Name) {
        Lay_Name = lay_Name;
    }

    public String getLay_ID() {
        return Lay_ID;
    }

    public void setLay_ID(String lay_ID) {
        Lay_ID = lay_ID;
    }

    public String getPlot_no() {
        return Plot_no;
    }

    public void setPlot_no(String plot_no) {
        Plot_no = plot_no;
    }

    public String getBlock_no() {
        return Block_no;
    }

    public void setBlock_no(String block_no) {
        Block_no = block_no;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getHouse_no() {
        return House_no;
    }

    public void setHouse_no(String house_no) {
        House_no = house_no;
    }

    public String getDistname() {
        return distname;
    }

    public void setDistname(String distname) {
        this.distname = distname;
    }

    public String getUnit_Name() {
        return Unit_Name;
    }

    public void setUnit_Name(String unit_Name) {
        Unit_Name = unit_Name;
    }

    public String getSec_name() {
        return Sec_name;
    }

    public void setSec_name(String sec_name) {
        Sec_name = sec_name;
    }

    public String getTeamCode() {
        return TeamCode;
    }

    public void setTeamCode(String teamCode) {
        TeamCode = teamCode;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    /**
     * GENDER and gender are two separate fields, because Java is case-sensitive. getGENDER and
     * getGender read different values, and setting one leaves the other unchanged.
     */
    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getSurvey_no() {
        return survey_no;
    }

    public void setSurvey_no(String survey_no) {
        this.survey_no = survey_no;
    }

    public String getLAND_CLASSIFICATION() {
        return LAND_CLASSIFICATION;
    }

    public void setLAND_CLASSIFICATION(String LAND_CLASSIFICATION) {
        this.LAND_CLASSIFICATION = LAND_CLASSIFICATION;
    }

    public String getPATTADAR_FATHER_NAME() {
        return PATTADAR_FATHER_NAME;
    }

    public void setPATTADAR_FATHER_NAME(String PATTADAR_FATHER_NAME) {
        this.PATTADAR_FATHER_NAME = PATTADAR_FATHER_NAME;
    }

    public String getMOBILENUMBER() {
        return MOBILENUMBER;
    }

    public void setMOBILENUMBER(String MOBILENUMBER) {
        this.MOBILENUMBER = MOBILENUMBER;
    }

    public String getGSWS_CODE() {
        return GSWS_CODE;
    }

    public void setGSWS_CODE(String GSWS_CODE) {
        this.GSWS_CODE = GSWS_CODE;
    }

    /**
     * Sno is text like the other fields, so any ordering built on it is also lexical unless the
     * caller converts it first.
     */
    public String getSno() {
        return Sno;
    }

    public void setSno(String sno) {
        Sno = sno;
    }

    public String getCITIZEN_NUMBER() {
        return CITIZEN_NUMBER;
    }

    public void setCITIZEN_NUMBER(String CITIZEN_NUMBER) {
        this.CITIZEN_NUMBER = CITIZEN_NUMBER;
    }

    public String getTOTAL_EXTENT() {
        return TOTAL_EXTENT;
    }

    public void setTOTAL_EXTENT(String TOTAL_EXTENT) {
        this.TOTAL_EXTENT = TOTAL_EXTENT;
    }

    public String getLAND_NATURE() {
        return LAND_NATURE;
    }

    public void setLAND_NATURE(String LAND_NATURE) {
        this.LAND_NATURE = LAND_NATURE;
    }

    /**
     * This reads the lower-case gender field, not GENDER. Callers must use the same pair of
     * accessors for writing and reading, or they will get null back.
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getScheme_name() {
        return scheme_name;
    }

    public void setScheme_name(String scheme_name) {
        this.scheme_name = scheme_name;
    }

    /**
     * aadhaar and maskaadhaar are independent fields, and neither setter derives or updates the
     * other. A caller that needs both must set each one explicitly.
     */
    public String getAadhaar() {
        return aadhaar;
    }

    public void setAadhaar(String aadhaar) {
        this.aadhaar = aadhaar;
    }

    public String getAttendance() {
        return Attendance;
    }

    public void setAttendance(String attendance) {
        Attendance = attendance;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getIfsc() {
        return Ifsc;
    }

    public void setIfsc(String ifsc) {
        Ifsc = ifsc;
    }

    public String getPay_status() {
        return Pay_status;
    }

    public void setPay_status(String pay_status) {
        Pay_status = pay_status;
    }

    public String getMaskaadhaar() {
        return maskaadhaar;
    }

    public void setMaskaadhaar(String maskaadhaar) {
        this.maskaadhaar = maskaadhaar;
    }

    public String getReject_Reason() {
        return Reject_Reason;
    }

    public void setReject_Reason(String reject_Reason) {
        Reject_Reason = reject_Reason;
    }

    /**
     * Amount is stored as text exactly as supplied. Any formatting, currency handling or numeric
     * check has to happen in the caller.
     */
    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    /**
     * upstatus is a free-form String with no set of allowed values enforced here. Any value,
     * including null or an empty string, is stored as given.
     */
    public String getUpstatus() {
        return upstatus;
    }

    public void setUpstatus(String upstatus) {
        this.upstatus = upstatus;
    }

    public String getElectricityMeterNumber() {
        return electricityMeterNumber;
    }

    public void setElectricityMeterNumber(String electricityMeterNumber) {
        this.electricityMeterNumber = electricityMeterNumber;
    }

    public String getElectricitymeterstatus() {
        return electricitymeterstatus;
    }

    public void setElectricitymeterstatus(String electricitymeterstatus) {
        this.electricitymeterstatus = electricitymeterstatus;
    }

    public String getVehiclenum() {
        return vehiclenum;
    }

    public void setVehiclenum(String vehiclenum) {
        this.vehiclenum = vehiclenum;
    }

    public String getVehiclenumstatus() {
        return vehiclenumstatus;
    }

    public void setVehiclenumstatus(String vehiclenumstatus) {
        this.vehiclenumstatus = vehiclenumstatus;
    }

    public String getStudent_Aadhaar() {
        return Student_Aadhaar;
    }

    public void setStudent_Aadhaar(String student_Aadhaar) {
        Student_Aadhaar = student_Aadhaar;
    }

    public String getCollegeName() {
        return CollegeName;
    }

    public void setCollegeName(String collegeName) {
        CollegeName = collegeName;
    }

    public String getCoursename() {
        return Coursename;
    }

    public void setCoursename(String coursename) {
        Coursename = coursename;
    }

    public String getApplicationnum() {
        return Applicationnum;
    }

    public void setApplicationnum(String applicationnum) {
        Applicationnum = applicationnum;
    }

    public String getClusterid() {
        return clusterid;
    }

    public void setClusterid(String clusterid) {
        this.clusterid = clusterid;
    }

    /**
     * DOB is an unparsed String with no date type or format check. Two instances can hold the same
     * date written in different formats, and they will not compare as equal.
     */
    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getHHID() {
        return HHID;
    }

    public void setHHID(String HHID) {
        this.HHID = HHID;
    }

    public String getSec_id() {
        return Sec_id;
    }

    public void setSec_id(String sec_id) {
        Sec_id = sec_id;
    }

    /**
     * Three parallel groups of bank, account and status fields follow, one group each for Ins_One,
     * Ins_two and Ins_three. Each group is set and read independently, and nothing ties a group's
     * status to whether its bank or account is filled.
     */
    public String getIns_One_bank() {
        return Ins_One_bank;
    }

    public void setIns_One_bank(String ins_One_bank) {
        Ins_One_bank = ins_One_bank;
    }

    public String getIns_One_Acc() {
        return Ins_One_Acc;
    }

    public void setIns_One_Acc(String ins_One_Acc) {
        Ins_One_Acc = ins_One_Acc;
    }

    public String getIns_One_Status() {
        return Ins_One_Status;
    }

    public void setIns_One_Status(String ins_One_Status) {
        Ins_One_Status = ins_One_Status;
    }

    public String getIns_two_bank() {
        return Ins_two_bank;
    }

    public void setIns_two_bank(String ins_two_bank) {
        Ins_two_bank = ins_two_bank;
    }

    public String getIns_two_Acc() {
        return Ins_two_Acc;
    }

    public void setIns_two_Acc(String ins_two_Acc) {
        Ins_two_Acc = ins_two_Acc;
    }

    public String getIns_two_Status() {
        return Ins_two_Status;
    }

    public void setIns_two_Status(String ins_two_Status) {
        Ins_two_Status = ins_two_Status;
    }

    /**
     * The field and its accessors are spelled Ins_threee_bank, while the other fields in the same
     * group use Ins_three. Any reflective or name-based mapping, such as JSON binding, has to use
     * this exact spelling.
     */
    public String getIns_threee_bank() {
        return Ins_threee_bank;
    }

    public void setIns_threee_bank(String ins_threee_bank) {
        Ins_threee_bank = ins_threee_bank;
    }

    public String getIns_three_Acc() {
        return Ins_three_Acc;
    }

    public void setIns_three_Acc(String ins_three_Acc) {
        Ins_three_Acc = ins_three_Acc;
    }

    public String getIns_three_Status() {
        return Ins_three_Status;
    }

    /**
     * As with every setter here, the value is stored with no copy or validation, so a later call
     * simply replaces it.
     */
    public void setIns_three_Status(String ins_three_Status) {
        Ins_three_Status = ins_three_Status;
    }
}
