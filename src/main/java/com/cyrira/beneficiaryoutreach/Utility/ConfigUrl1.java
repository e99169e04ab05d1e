package com.cyrira.beneficiaryoutreach.Utility;

public class ConfigUrl1 {
    public static String characterEncoding = "UTF-8";
    public static String cipherTransformation = "AES/CBC/PKCS5Padding";
    public static  String aesEncryptionAlgorithm = "AES";

    public static String DEFALUT_KEY1 = "DEFAULT_KEY_PLACEHOLDER";
    public static String Key ="KEY_PLACEHOLDER";
    public static String Keystop ="KEYSTOP_PLACEHOLDER";

    public static String CHECK_VERSON ="https://beneficiary-portal.example/CitizenoutreachServices/Check.json";

    public static String Online_Link1 = "https://beneficiary-portal.example/CitizenoutreachServices/CitizenoutreachServices.aspx/";

    public static String GetschemesList = Online_Link1+"GetschemesList";
    public static String GetcitizenList_SecWise = Online_Link1+"GetcitizenList_SecWise";
    public static String GetcitizenListCluster = Online_Link1+"GetcitizenListCluster";
    public static String GetcitizenListCluster_HHID = Online_Link1+"GetcitizenListCluster_HHID";

    public static String GetCOPRTA_HHID = Online_Link1+"GetCOPRTA_HHID";
    public static String GetCOPENERGY_HHID = Online_Link1+"GetCOPENERGY_HHID";
    public static String GetCOPROFR_HHID = Online_Link1+"GetCOPROFR_HHID";
    public static String GetCOPLAND_HHID = Online_Link1+"GetCOPLAND_HHID";

    public static String GetcitizenListCluster_Region1 = Online_Link1+"GetcitizenListCluster_Region1";
    public static String GetcitizenListCluster_Region2 = Online_Link1+"GetcitizenListCluster_Region2";
    public static String GetcitizenListCluster_Region3 = Online_Link1+"GetcitizenListCluster_Region3";
    public static String GetcitizenListCluster_Region4 = Online_Link1+"GetcitizenListCluster_Region4";

    public static String GetcitizenListCluster_HHID_region_1 = Online_Link1+"GetcitizenListCluster_HHID_region_1";
    public static String GetcitizenListCluster_HHID_region_2 = Online_Link1+"GetcitizenListCluster_HHID_region_2";
    public static String GetcitizenListCluster_HHID_region_3 = Online_Link1+"GetcitizenListCluster_HHID_region_3";
    public static String GetcitizenListCluster_HHID_region_4 = Online_Link1+"GetcitizenListCluster_HHID_region_4";

    public static String GetSecCount = Online_Link1+"GetSecCount";
    public static String GetDishaDDLList = Online_Link1+"GetDishaDDLList";

    public static String GetAadhaarResponse = "https://beneficiary-portal.example/CitizenoutreachServices/AuthNewService.aspx/VerifySecretariatByUid";

    public static String GetAadhaarResponse_Login = "https://beneficiary-portal.example/CitizenoutreachServices/AadharAuthServiceNew.aspx/VerifySecretariatByUid";
    public static String logoutUpdateUSerIdentity = "https://beneficiary-portal.example/CitizenoutreachServices/AadharAuthServiceNew.aspx/logoutUpdateUSerIdentity";

    public static String GetAadhaarResponse_Iris = "https://beneficiary-portal.example/CitizenoutreachServices/irisAadharAuthService.aspx/VerifySecretariatByUid_Iris";

    public static String UpdateCitizenoutreachSurveyData = Online_Link1+"InsertCitizenoutreachSurveyData";

    public static String InsertCitizenoutreachSurveyDataFeb = Online_Link1+"InsertCitizenoutreachSurveyDataFeb";
    public static String InsertCitizenoutreachSurveyData_test = Online_Link1+"InsertCitizenoutreachSurveyData_test";

    public static String GetCluster = Online_Link1+"GetCluster";
    public static String GetRegion = Online_Link1+"GetRegion";

    public static String CHECK_Mobile_VerifyOTP ="http://203.0.113.10/CitizenoutreachServices/AadharAuthService.aspx/VerifyOTP";
   public static String GET_OTP ="http://203.0.113.10/CitizenoutreachServices/AadharAuthService.aspx/GetOtp";
   public static String Image_upload ="https://beneficiary-portal.example/CitizenoutreachServices/CitizenoutreachServices.aspx";

    //*********************************** Benificiary Details **************************************

    public static String Online_Link_vol = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/";
    public static String GetMemListCluster = Online_Link_vol+"GetMemListCluster";
    public static String GetClusterWEA = Online_Link_vol+"GetCluster";
    public static String GetSecid_Wea = Online_Link_vol+"GetSecid_Wea";
    public static String GetClusters_Volunteer = "http://203.0.113.10/CitizenoutreachServices/AadharAuthService.aspx/GetClusters_Volunteer";
    public static String GetMemListCluster_wea = Online_Link_vol+"GetMemListCluster_wea";

    public static String InsertBenficiaryoutreachSurveyData = Online_Link_vol+"InsertBenficiaryoutreachSurveyData";
    public static String InsertBenficiaryoutreachSurveyData_WEA = Online_Link_vol+"InsertBenficiaryoutreachSurveyData_WEA";

    public static String image = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx";

    //************************************** JThodu ***************************************************//////
    public static String GetMemListCluster_JT = Online_Link_vol+"GetMemListCluster_JT";
    public static String JTInsertSurveyData_Volunteer = Online_Link_vol+"JTInsertSurveyData_Volunteer";
    public static String GetCluster_JT = Online_Link_vol+"GetCluster_JT";
    public static String JT_GetMemListCluster_Wea = Online_Link_vol+"JT_GetMemListCluster_Wea";
    public static String JTInsertSurveyData_Wea = Online_Link_vol+"JTInsertSurveyData_Wea";

    //****************************************************************************************************
    public static String GetDisbursedClusterList = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetDisbursedClusterList";
    public static String GetDisbursedList = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetDisbursedList";
    public static String GetClusterWiseDisbursedList = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetClusterWiseDisbursedList";
    public static String GetDisbursedData = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetDisbursedData";
    public static String GetAadhaarResponse_JT_Member = "https://beneficiary-portal.example/JaganannaThoduServices/JTAckServices.aspx/GetAadhaarResponse";
    public static String GetAadhaarResponse_JT_Member_IRIS = "https://beneficiary-portal.example/JaganannaThoduServices/JTAckServices.aspx/GetAadhaarResponse_Iris";
    public static String SavePayment_Status = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/SavePayment_Status";
    public static String SearchDisbursedData = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/SearchDisbursedData";
    public static String SearchReimbursedData = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/SearchReimbursedData";
    public static String ImageSaving_JT = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx";
    public static String GetReimbursedList = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetReimbursedList";
    public static String GetReimbursedData = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetReimbursedData";
    public static String SaveInterestPaid_Status = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/SaveInterestPaid_Status";
    public static String SaveRejectedInterestStatus = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/SaveRejectedInterestStatus";
    public static String SaveInterestRejected_Status = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/SaveInterestRejected_Status";
    public static String GetClusterWiseReimbursedList = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetClusterWiseReimbursedList";
    public static String GetReimbursedClusterList = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetReimbursedClusterList";
    public static String GetAadhaarResponse_JT_Member_Reimbursed = "https://beneficiary-portal.example/JaganannaThoduServices/AadharAuthService.aspx/GetAadhaarResponse";
    public static String GetAadhaarResponse_JT_Member_IRIS_Reimbursed = "https://beneficiary-portal.example/JaganannaThoduServices/IrisAadharAuthService.aspx/GetAadhaarResponse_Iris";
//*************************************************///

    public static String GetPaymentStatus = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetPaymentStatus";
    public static String GetPaymentRejectedStatus = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetPaymentRejectedStatus";

    //**********************JVD
    public static String GetCluster_JVD = Online_Link_vol+"GetCluster_JVD";
    public static String JVD_GetMemListCluster_Wea = Online_Link_vol+"JVD_GetMemListCluster_Wea";
    public static String JVD_InsertSurveyData_Wea = Online_Link_vol+"JVD_InsertSurveyData_Wea";

    //***************************JVD two
    public static String GetCluster_JVDtwo = Online_Link_vol+"GetCluster_JVDtwo";
    public static String JVDtwo_GetMemListCluster_Wea = Online_Link_vol+"JVDtwo_GetMemListCluster_Wea";

    public static String IBORSurveyData_Ack_JVD = Online_Link_vol+"IBORSurveyData_Ack_JVD";

    public static String GetMemListUiD_JVDtwo = Online_Link_vol+"GetMemListUiD_JVDtwo";


    //***************************EBC Nestam *********************************************************
    public static String Online_Link_EBC = "http://203.0.113.10/EBCNestamServices/EBCNestamServices.aspx/";

    public static String GetCluster_EBC = Online_Link_EBC+"GetCluster_EBC";
    public static String EBC_GetMemListCluster_Wea = Online_Link_EBC+"EBC_GetMemListCluster_Wea";
    public static String EBCInsertSurveyData_Wea = Online_Link_EBC+"EBCInsertSurveyData_Wea";
    public static String EBC_Att_Img = "http://203.0.113.10/EBCNestamServices/EBCNestamServices.aspx";

    //**********************************acknowledgment Cluster Wise
    public static String GetCluster_Ack = Online_Link_vol+"GetCluster_Ack";
    //**********************************acknowledgment Membr Id Wise
    public static String GetMemListCluster_Ack = Online_Link_vol+"GetMemListCluster_Ack";
    public static String InsertBenficiaryoutreachSurveyData_Ack = Online_Link_vol+"InsertBenficiaryoutreachSurveyData_Ack";

    //**********************************acknowledgment JT
    public static String GetMemListCluster_Ack_JT = Online_Link_vol+"GetMemListCluster_Ack_JT";
    public static String GetMemdetails_ack_JT = Online_Link_vol+"GetMemdetails_ack_JT";
    public static String InsertBenficiaryoutreachSurveyData_Ack_JT = Online_Link_vol+"InsertBenficiaryoutreachSurveyData_Ack_JT";


    public static String Benificiary_acknowledgmentimage = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx";
    public static String Benificiary_acknowledgment = "https://beneficiary-portal.example/CitizenOutReachservices/AadharAuthService.aspx/GetAadhaarResponse_Ack";



    public static String AadhaarResponse_Iris = "https://beneficiary-portal.example/CitizenoutreachServices/irisAadharAuthService.aspx/GetAadhaarResponse_Iris";
    public static String GetMemdetails_ack_JVD_cm = Online_Link_vol+"GetMemdetails_ack_JVD_cm";

    //****************************Ack JVDNew Member
    public static String GetMemListCluster_Ack_JVD = Online_Link_vol+"GetMemListCluster_Ack_JVD";
    public static String GetMemListCluster_Ack_JVD_CM = Online_Link_vol+"GetMemListCluster_Ack_JVD_CM";
    public static String GetMemdetails_ack_JVD = Online_Link_vol+"GetMemdetails_ack_JVD";
    public static String InsertBenficiaryoutreachSurveyData_Ack_JVD = Online_Link_vol+"InsertBenficiaryoutreachSurveyData_Ack_JVD";
    public static String InsertBenficiaryoutreachSurveyData_Ack_JVD_cm = Online_Link_vol+"InsertBenficiaryoutreachSurveyData_Ack_JVD_cm";

    //********************EBC ack Section Wise*********************************************
    public static String GetMemListsec_Ack_EBC =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemListsec_Ack_EBC";

    //************************EBC Ack links
    public static String GetEBCFinalList_sec =  Online_Link_EBC+"GetEBCFinalList_sec";
    public static String Update_EBCFinalekyc =  Online_Link_EBC+"Update_EBCFinalekyc";
    public static String GetMemberStatuslist =  Online_Link_EBC+"GetMemberStatuslist";
    public static String Update_EBCFinalekyc_Notavailable =  Online_Link_EBC+"Update_EBCFinalekyc_Notavailable";
    public static String GetEBCBenList_BySearch =  Online_Link_EBC+"GetEBCBenList_BySearch";

    //****************************************************Ack EBC
    public static String IBORSurveyData_Ack_EBC =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/IBORSurveyData_Ack_EBC";
    public static String GetCluster_EBC_ACK =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetCluster_EBC";

    //********************acknowledgment EBC Membr Id Wise*****************************
    public static String GetMemListCluster_Ack_EBC = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemListCluster_Ack_EBC";
    public static String GetMemdetails_ack_EBC = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemdetails_ack_EBC";
    public static String InsertBenficiaryoutreachSurveyData_Ack_EBC = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/IBORSurveyData_Ack_EBC";


    //***************AckEBC search by UID*********************
    public static String GetMemdetailsEBC_Search_BYUid =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemdetailsEBC_Search_BYUid";

    //****************************************************Aadhar Response Ack EBC
    public static String GetAadhaarResponse_EBC = "http://203.0.113.10/EBCNestamServices/AadharAuthService.aspx/GetAadhaarResponse";
    public static String GetAadhaarResponse_PolicyIRIS_EBC = "http://203.0.113.10/EBCNestamServices/irisAadharAuthService.aspx/GetAadhaarResponse_Iris";


    //***********************************For All
    public static String GetAllBen_Details =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetAllBen_Details";
    public static String GetAllBenHHIDBy_Sec =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetAllBenHHIDBy_Sec";
    public static String GetAllBen_DetailsBy_HHID =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetAllBen_DetailsBy_HHID";

    public static String GetMemberstatusList =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemberstatusList";
    public static String InsertAllBeneficiaryData =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/InsertAllBeneficiaryData";
    public static String InsertAllBeneficiaryData_NotAvailable =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/InsertAllBeneficiaryData_NotAvailable";
    //*********************************Location AllScheme Data
    public static String GetClusters_AllSchemes =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetClusters_AllSchemes";
    public static String GetSecid_Wea_AllSchemes =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetSecid_Wea";

    //****************************Iris and Aadhar Response for Location
    public static String GetAadhaarResponse_ALLSCHEMS = "https://beneficiary-portal.example/EBCNestamServices/AadharAuthService.aspx/GetAadhaarResponse";
    public static String GetAadhaarResponse_PolicyIRIS_ALLSCHEMS = "https://beneficiary-portal.example/EBCNestamServices/irisAadharAuthService.aspx/GetAadhaarResponse_Iris";


    //**************************Bimadetails******************************
    public static String GetBanks = "http://203.0.113.10/NewBimaServices/Volunteerservices.aspx/GetBankDetails";
    public static String GetBranch = "http://203.0.113.10/NewBimaServices/Volunteerservices.aspx/GetBranchDetails";
    public static String GetIFSC = "http://203.0.113.10/NewBimaServices/Volunteerservices.aspx/GetIfsc";



    public static String GetCluster_cheFeb =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetCluster_cheFeb";
    public static String GetMemListchedodufeb_cluster =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemListchedodufeb_cluster";
    public static String GetMemdetails_che_feb =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemdetails_che_feb";
    public static String GetMemListchedodufeb_Sec =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemListchedodufeb_Sec";


public static String IBORSurveyData_cheFeb =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/IBORSurveyData_cheFeb";
public static String GetMemdetailschefeb_Search_BYUid =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemdetailschefeb_Search_BYUid";
public static String Benificiarychedodu_acknowledgmentimage =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx";
public static String GetAadhaarResponseMember =  "https://beneficiary-portal.example/CitizenoutreachServices/AuthNewService.aspx/GetAadhaarResponseMember";


    //************************JT Feb
    public static String GetCluster_JT_feb = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetCluster_JT_feb";
    public static String JT_GetMemList_Wea_Feb = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/JT_GetMemList_Wea_Feb";
    public static String JTInsertSurveyData_Wea_feb = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/JTInsertSurveyData_Wea_feb";

    public static String getProfession = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/getProfession";
    public static String Chedodudata_new_ins = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/Chedodudata_new_ins";

//*********************Vasathi Deevena
    public static String Key_vasathideevena ="VASATHI_DEEVENA_KEY_PLACEHOLDER";
    public static String Online_Link_VasathiDeevena ="https://beneficiary-portal.example/citizenoutreachservices/bornewservices.aspx/";

    public static String GetClusterVaDe = Online_Link_VasathiDeevena+"GetClusterVaDe";
    public static String GetVade_Details = Online_Link_VasathiDeevena+"GetVade_Details";
    public static String SP_InsertVadeAckSurveyed = Online_Link_VasathiDeevena+"SP_InsertVadeAckSurveyed";
    public static String Image_VasathiDeevena ="https://beneficiary-portal.example/citizenoutreachservices/bornewservices.aspx";
    public static String VADE_Search_BYUid = Online_Link_VasathiDeevena+"VADE_Search_BYUid";

    public static String GetClusterViDeJanFeb = Online_Link_VasathiDeevena+"GetClusterViDeJanFeb";
    public static String GetVideJanFeb_Details = Online_Link_VasathiDeevena+"GetVideJanFeb_Details";
    public static String VIDE_Search_BYUid = Online_Link_VasathiDeevena+"VIDE_Search_BYUid";
    public static String SP_InsViDeJanFebSurveyed = Online_Link_VasathiDeevena+"SP_InsViDeJanFebSurveyed";

}
