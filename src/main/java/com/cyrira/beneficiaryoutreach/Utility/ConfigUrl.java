/*
 * Holds the cipher setting names, key strings and web-service endpoint URLs as public static
 * String fields, most built by appending a method name to a shared prefix such as Online_Link1 or
 * Online_Link_vol. Field initializers run once, in source order, when the class is first used.
 * Each prefix must therefore be declared above the fields that append to it, and each derived
 * field then keeps its own complete string. The static block at the end runs last. When the
 * portal.url system property is set, it rewrites the scheme and host of every URL field, prefixes
 * included.
 */
package com.cyrira.beneficiaryoutreach.Utility;

public class ConfigUrl {
    /**
     * Every field is public, static and not final, and the static block at the end depends on
     * that. Field.set on a static final field throws IllegalAccessException, which the block turns
     * into a failed class initialization. A final field with a constant initializer would also be
     * inlined by javac into calling classes, out of reach of the rewrite.
     */
    public static String characterEncoding = "UTF-8";
    /**
     * A transformation in the algorithm/mode/padding form that javax.crypto.Cipher.getInstance
     * accepts: AES in CBC mode with PKCS5 padding. That pads data to the 16-byte AES block and
     * needs a 16-byte initialization vector.
     */
    public static String cipherTransformation = "AES/CBC/PKCS5Padding";
    /**
     * Algorithm name for building a key spec; for AES the key must be 16, 24 or 32 bytes long.
     */
    public static  String aesEncryptionAlgorithm = "AES";

    public static String DEFALUT_KEY1 = "DEFAULT_KEY_PLACEHOLDER";
    public static String Key ="KEY_PLACEHOLDER";
    public static String Keystop ="KEYSTOP_PLACEHOLDER";

    /**
     * Points to a static .json resource rather than a page method, so it has no method-name
     * suffix; its host is the one Online_Link1 uses.
     */
    public static String CHECK_VERSON ="https://beneficiary-portal.example/CitizenoutreachServices/Check.json";

    /**
     * Prefix ending in '/' for the CitizenoutreachServices.aspx page methods; each field that uses
     * it appends only a method name, so GetschemesList is this prefix followed by GetschemesList.
     * The concatenation runs once at class initialization, so reassigning this field later changes
     * none of the fields already built from it.
     */
    public static String Online_Link1 = "https://beneficiary-portal.example/CitizenoutreachServices/CitizenoutreachServices.aspx/";

    public static String GetschemesList = Online_Link1+"GetschemesList";
    public static String GetcitizenList_SecWise = Online_Link1+"GetcitizenList_SecWise";
    /**
     * The _HHID suffix is part of the method name in the path, not a parameter, so
     * GetcitizenListCluster and GetcitizenListCluster_HHID reach two separate methods.
     */
    public static String GetcitizenListCluster = Online_Link1+"GetcitizenListCluster";
    public static String GetcitizenListCluster_HHID = Online_Link1+"GetcitizenListCluster_HHID";

    public static String GetCOPRTA_HHID = Online_Link1+"GetCOPRTA_HHID";
    public static String GetCOPENERGY_HHID = Online_Link1+"GetCOPENERGY_HHID";
    public static String GetCOPROFR_HHID = Online_Link1+"GetCOPROFR_HHID";
    public static String GetCOPLAND_HHID = Online_Link1+"GetCOPLAND_HHID";

    /**
     * Region1 to Region4 are four distinct method names on one page, not one method with a region
     * argument, so a fifth region would need its own field here.
     */
    public static String GetcitizenListCluster_Region1 = Online_Link1+"GetcitizenListCluster_Region1";
    public static String GetcitizenListCluster_Region2 = Online_Link1+"GetcitizenListCluster_Region2";
    public static String GetcitizenListCluster_Region3 = Online_Link1+"GetcitizenListCluster_Region3";
    public static String GetcitizenListCluster_Region4 = Online_Link1+"GetcitizenListCluster_Region4";

    /**
     * These names write 'region' in lower case with an underscore before the digit, unlike Region1
     * to Region4 above; the server receives each path exactly as written.
     */
    public static String GetcitizenListCluster_HHID_region_1 = Online_Link1+"GetcitizenListCluster_HHID_region_1";
    public static String GetcitizenListCluster_HHID_region_2 = Online_Link1+"GetcitizenListCluster_HHID_region_2";
    public static String GetcitizenListCluster_HHID_region_3 = Online_Link1+"GetcitizenListCluster_HHID_region_3";
    public static String GetcitizenListCluster_HHID_region_4 = Online_Link1+"GetcitizenListCluster_HHID_region_4";

    public static String GetSecCount = Online_Link1+"GetSecCount";
    public static String GetDishaDDLList = Online_Link1+"GetDishaDDLList";

    /**
     * Written out in full rather than built from Online_Link1 because it targets
     * AuthNewService.aspx, another page on the same host. The method VerifySecretariatByUid
     * appears again in GetAadhaarResponse_Login and, with an _Iris suffix, in
     * GetAadhaarResponse_Iris, each under a different page.
     */
    public static String GetAadhaarResponse = "https://beneficiary-portal.example/CitizenoutreachServices/AuthNewService.aspx/VerifySecretariatByUid";

    public static String GetAadhaarResponse_Login = "https://beneficiary-portal.example/CitizenoutreachServices/AadharAuthServiceNew.aspx/VerifySecretariatByUid";
    /**
     * Uses the same page as GetAadhaarResponse_Login and differs only in the method name.
     */
    public static String logoutUpdateUSerIdentity = "https://beneficiary-portal.example/CitizenoutreachServices/AadharAuthServiceNew.aspx/logoutUpdateUSerIdentity";

    public static String GetAadhaarResponse_Iris = "https://beneficiary-portal.example/CitizenoutreachServices/irisAadharAuthService.aspx/VerifySecretariatByUid_Iris";

    /**
     * The field is named Update, but its path calls the InsertCitizenoutreachSurveyData method;
     * the path is what the server receives.
     */
    public static String UpdateCitizenoutreachSurveyData = Online_Link1+"InsertCitizenoutreachSurveyData";

    /**
     * InsertCitizenoutreachSurveyDataFeb and InsertCitizenoutreachSurveyData_test are further
     * method names on the same page, distinct from the one UpdateCitizenoutreachSurveyData calls.
     */
    public static String InsertCitizenoutreachSurveyDataFeb = Online_Link1+"InsertCitizenoutreachSurveyDataFeb";
    public static String InsertCitizenoutreachSurveyData_test = Online_Link1+"InsertCitizenoutreachSurveyData_test";

    /**
     * The method name GetCluster is also used by GetClusterWEA, which appends it to
     * Online_Link_vol; the two fields reach different pages.
     */
    public static String GetCluster = Online_Link1+"GetCluster";
    public static String GetRegion = Online_Link1+"GetRegion";

    /**
     * These three literals name AadharAuthService.aspx, another page besides AuthNewService.aspx
     * and AadharAuthServiceNew.aspx.
     */
    public static String CHECK_Mobile_VerifyOTP ="https://beneficiary-portal.example/CitizenoutreachServices/AadharAuthService.aspx/VerifyOTP";
   public static String GET_OTP ="https://beneficiary-portal.example/CitizenoutreachServices/AadharAuthService.aspx/GetOtp";
   /**
    * Image_upload is the same page as Online_Link1 but without the trailing '/', and it has no
    * method name.
    */
   public static String Image_upload ="https://beneficiary-portal.example/CitizenoutreachServices/CitizenoutreachServices.aspx";

    //*********************************** Benificiary Details **************************************

    public static String Online_Link_vol = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/";
    /**
     * Online_Link_vol, declared just above, ends in '/' like Online_Link1. Its path spells
     * CitizenOutReachServices with capitals where Online_Link1 has CitizenoutreachServices, and
     * the rewrite keeps each path's letter case as written.
     */
    public static String GetMemListCluster = Online_Link_vol+"GetMemListCluster";
    public static String GetClusterWEA = Online_Link_vol+"GetCluster";
    public static String GetSecid_Wea = Online_Link_vol+"GetSecid_Wea";
    /**
     * Unlike its neighbours, this is a complete plain-http literal on a host other than
     * Online_Link_vol's. When portal.url is set it moves to the same base as every other URL.
     */
    public static String GetClusters_Volunteer = "http://203.0.113.10/CitizenoutreachServices/AadharAuthService.aspx/GetClusters_Volunteer";
    public static String GetMemListCluster_wea = Online_Link_vol+"GetMemListCluster_wea";

    /**
     * Two separate insert methods; the _WEA suffix here is in capitals, while
     * GetMemListCluster_wea above uses lower case, and each name is sent exactly as written.
     */
    public static String InsertBenficiaryoutreachSurveyData = Online_Link_vol+"InsertBenficiaryoutreachSurveyData";
    public static String InsertBenficiaryoutreachSurveyData_WEA = Online_Link_vol+"InsertBenficiaryoutreachSurveyData_WEA";

    /**
     * image, Benificiary_acknowledgmentimage and Benificiarychedodu_acknowledgmentimage hold the
     * same string, Online_Link_vol without its trailing '/'. They are separate fields, so
     * reassigning one leaves the others unchanged.
     */
    public static String image = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx";

    //************************************** JThodu ***************************************************//////
    public static String GetMemListCluster_JT = Online_Link_vol+"GetMemListCluster_JT";
    /**
     * Every JT field in this group appends to Online_Link_vol and differs from the others only in
     * the method name.
     */
    public static String JTInsertSurveyData_Volunteer = Online_Link_vol+"JTInsertSurveyData_Volunteer";
    public static String GetCluster_JT = Online_Link_vol+"GetCluster_JT";
    public static String JT_GetMemListCluster_Wea = Online_Link_vol+"JT_GetMemListCluster_Wea";
    public static String JTInsertSurveyData_Wea = Online_Link_vol+"JTInsertSurveyData_Wea";

    //****************************************************************************************************
    public static String GetDisbursedClusterList = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetDisbursedClusterList";
    /**
     * This JTAckServices.aspx group is written out in full on plain http and on a host other than
     * Online_Link_vol's, with no shared prefix. Moving the group means editing each line, unless
     * portal.url is set.
     */
    public static String GetDisbursedList = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetDisbursedList";
    public static String GetClusterWiseDisbursedList = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetClusterWiseDisbursedList";
    public static String GetDisbursedData = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetDisbursedData";
    /**
     * The two Aadhaar fields in this group use https on the portal host instead of the group's
     * plain-http host; the _IRIS field calls the method GetAadhaarResponse_Iris.
     */
    public static String GetAadhaarResponse_JT_Member = "https://beneficiary-portal.example/JaganannaThoduServices/JTAckServices.aspx/GetAadhaarResponse";
    public static String GetAadhaarResponse_JT_Member_IRIS = "https://beneficiary-portal.example/JaganannaThoduServices/JTAckServices.aspx/GetAadhaarResponse_Iris";
    public static String SavePayment_Status = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/SavePayment_Status";
    public static String SearchDisbursedData = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/SearchDisbursedData";
    public static String SearchReimbursedData = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/SearchReimbursedData";
    /**
     * ImageSaving_JT is the JTAckServices.aspx page address on its own, with no method name.
     */
    public static String ImageSaving_JT = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx";
    public static String GetReimbursedList = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetReimbursedList";
    public static String GetReimbursedData = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetReimbursedData";
    public static String SaveInterestPaid_Status = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/SaveInterestPaid_Status";
    /**
     * SaveRejectedInterestStatus and SaveInterestRejected_Status are two different method names,
     * and the fields are not interchangeable.
     */
    public static String SaveRejectedInterestStatus = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/SaveRejectedInterestStatus";
    public static String SaveInterestRejected_Status = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/SaveInterestRejected_Status";
    public static String GetClusterWiseReimbursedList = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetClusterWiseReimbursedList";
    public static String GetReimbursedClusterList = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetReimbursedClusterList";
    /**
     * The _Reimbursed pair calls the same method names as the two Aadhaar fields above, but on
     * AadharAuthService.aspx and IrisAadharAuthService.aspx instead of JTAckServices.aspx.
     */
    public static String GetAadhaarResponse_JT_Member_Reimbursed = "https://beneficiary-portal.example/JaganannaThoduServices/AadharAuthService.aspx/GetAadhaarResponse";
    public static String GetAadhaarResponse_JT_Member_IRIS_Reimbursed = "https://beneficiary-portal.example/JaganannaThoduServices/IrisAadharAuthService.aspx/GetAadhaarResponse_Iris";
//*************************************************///

    public static String GetPaymentStatus = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetPaymentStatus";
    /**
     * Uses the same plain-http JTAckServices.aspx page as the group above.
     */
    public static String GetPaymentRejectedStatus = "http://203.0.113.10/JaganannaThoduServices/JTAckServices.aspx/GetPaymentRejectedStatus";

    //**********************JVD
    public static String GetCluster_JVD = Online_Link_vol+"GetCluster_JVD";
    /**
     * The JVD and JVDtwo fields append to Online_Link_vol; GetCluster_JVD and GetCluster_JVDtwo
     * are distinct method names.
     */
    public static String JVD_GetMemListCluster_Wea = Online_Link_vol+"JVD_GetMemListCluster_Wea";
    public static String JVD_InsertSurveyData_Wea = Online_Link_vol+"JVD_InsertSurveyData_Wea";

    //***************************JVD two
    public static String GetCluster_JVDtwo = Online_Link_vol+"GetCluster_JVDtwo";
    public static String JVDtwo_GetMemListCluster_Wea = Online_Link_vol+"JVDtwo_GetMemListCluster_Wea";

    /**
     * The method here is IBORSurveyData_Ack_JVD; InsertBenficiaryoutreachSurveyData_Ack_JVD
     * further down is a different method on the same page.
     */
    public static String IBORSurveyData_Ack_JVD = Online_Link_vol+"IBORSurveyData_Ack_JVD";

    public static String GetMemListUiD_JVDtwo = Online_Link_vol+"GetMemListUiD_JVDtwo";


    //***************************EBC Nestam *********************************************************
    public static String Online_Link_EBC = "http://203.0.113.10/EBCNestamServices/EBCNestamServices.aspx/";

    /**
     * These fields append to Online_Link_EBC, declared above on plain http. GetCluster_EBC_ACK
     * further down calls a method of the same name on the Benficiary page of the portal host, so
     * the two GetCluster_EBC paths reach different pages on different hosts.
     */
    public static String GetCluster_EBC = Online_Link_EBC+"GetCluster_EBC";
    public static String EBC_GetMemListCluster_Wea = Online_Link_EBC+"EBC_GetMemListCluster_Wea";
    public static String EBCInsertSurveyData_Wea = Online_Link_EBC+"EBCInsertSurveyData_Wea";
    /**
     * The EBC page address without the trailing '/' that Online_Link_EBC carries, and with no
     * method name.
     */
    public static String EBC_Att_Img = "http://203.0.113.10/EBCNestamServices/EBCNestamServices.aspx";

    //**********************************acknowledgment Cluster Wise
    public static String GetCluster_Ack = Online_Link_vol+"GetCluster_Ack";
    //**********************************acknowledgment Membr Id Wise
    public static String GetMemListCluster_Ack = Online_Link_vol+"GetMemListCluster_Ack";
    /**
     * Appends to Online_Link_vol, like the cluster and member lookups above it.
     */
    public static String InsertBenficiaryoutreachSurveyData_Ack = Online_Link_vol+"InsertBenficiaryoutreachSurveyData_Ack";

    //**********************************acknowledgment JT
    public static String GetMemListCluster_Ack_JT = Online_Link_vol+"GetMemListCluster_Ack_JT";
    /**
     * The three _JT acknowledgement fields share Online_Link_vol and differ only in the method
     * name.
     */
    public static String GetMemdetails_ack_JT = Online_Link_vol+"GetMemdetails_ack_JT";
    public static String InsertBenficiaryoutreachSurveyData_Ack_JT = Online_Link_vol+"InsertBenficiaryoutreachSurveyData_Ack_JT";


    public static String Benificiary_acknowledgmentimage = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx";
    /**
     * The path here is spelled CitizenOutReachservices, with a lower-case 's', unlike the other
     * paths on this host; the rewrite keeps that spelling.
     */
    public static String Benificiary_acknowledgment = "https://beneficiary-portal.example/CitizenOutReachservices/AadharAuthService.aspx/GetAadhaarResponse_Ack";



    /**
     * Calls GetAadhaarResponse_Iris on irisAadharAuthService.aspx, the page that
     * GetAadhaarResponse_Iris above reaches with the method VerifySecretariatByUid_Iris.
     */
    public static String AadhaarResponse_Iris = "https://beneficiary-portal.example/CitizenoutreachServices/irisAadharAuthService.aspx/GetAadhaarResponse_Iris";
    /**
     * Stands apart from the JVD acknowledgement group below but uses the same Online_Link_vol
     * prefix.
     */
    public static String GetMemdetails_ack_JVD_cm = Online_Link_vol+"GetMemdetails_ack_JVD_cm";

    //****************************Ack JVDNew Member
    public static String GetMemListCluster_Ack_JVD = Online_Link_vol+"GetMemListCluster_Ack_JVD";
    /**
     * The _CM and _cm variants are method names separate from the plain _JVD ones; the case of a
     * method name is part of its path.
     */
    public static String GetMemListCluster_Ack_JVD_CM = Online_Link_vol+"GetMemListCluster_Ack_JVD_CM";
    public static String GetMemdetails_ack_JVD = Online_Link_vol+"GetMemdetails_ack_JVD";
    public static String InsertBenficiaryoutreachSurveyData_Ack_JVD = Online_Link_vol+"InsertBenficiaryoutreachSurveyData_Ack_JVD";
    public static String InsertBenficiaryoutreachSurveyData_Ack_JVD_cm = Online_Link_vol+"InsertBenficiaryoutreachSurveyData_Ack_JVD_cm";

    //********************EBC ack Section Wise*********************************************
    public static String GetMemListsec_Ack_EBC =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemListsec_Ack_EBC";

    //************************EBC Ack links
    public static String GetEBCFinalList_sec =  Online_Link_EBC+"GetEBCFinalList_sec";
    /**
     * From GetEBCFinalList_sec to GetEBCBenList_BySearch, the fields append to Online_Link_EBC on
     * plain http, not to the Benficiary page that GetMemListsec_Ack_EBC above names in full.
     */
    public static String Update_EBCFinalekyc =  Online_Link_EBC+"Update_EBCFinalekyc";
    public static String GetMemberStatuslist =  Online_Link_EBC+"GetMemberStatuslist";
    public static String Update_EBCFinalekyc_Notavailable =  Online_Link_EBC+"Update_EBCFinalekyc_Notavailable";
    public static String GetEBCBenList_BySearch =  Online_Link_EBC+"GetEBCBenList_BySearch";

    //****************************************************Ack EBC
    public static String IBORSurveyData_Ack_EBC =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/IBORSurveyData_Ack_EBC";
    /**
     * Same method name as GetCluster_EBC, but on the Benficiary page of the portal host instead of
     * Online_Link_EBC.
     */
    public static String GetCluster_EBC_ACK =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetCluster_EBC";

    //********************acknowledgment EBC Membr Id Wise*****************************
    public static String GetMemListCluster_Ack_EBC = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemListCluster_Ack_EBC";
    public static String GetMemdetails_ack_EBC = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemdetails_ack_EBC";
    /**
     * Holds exactly the same string as IBORSurveyData_Ack_EBC: the field is named Insert, but the
     * method in its path is IBORSurveyData_Ack_EBC. The two fields are separate, so reassigning
     * one leaves the other as declared.
     */
    public static String InsertBenficiaryoutreachSurveyData_Ack_EBC = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/IBORSurveyData_Ack_EBC";


    //***************AckEBC search by UID*********************
    public static String GetMemdetailsEBC_Search_BYUid =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemdetailsEBC_Search_BYUid";

    //****************************************************Aadhar Response Ack EBC
    public static String GetAadhaarResponse_EBC = "https://beneficiary-portal.example/EBCNestamServices/AadharAuthService.aspx/GetAadhaarResponse";
    /**
     * These two literals name EBCNestamServices pages on the portal host over https, whereas
     * Online_Link_EBC uses plain http on another host.
     */
    public static String GetAadhaarResponse_PolicyIRIS_EBC = "https://beneficiary-portal.example/EBCNestamServices/irisAadharAuthService.aspx/GetAadhaarResponse_Iris";


    //***********************************For All
    public static String GetAllBen_Details =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetAllBen_Details";
    /**
     * These fields write out the Benficiary page in full, which gives the same strings that
     * appending the method names to Online_Link_vol would give.
     */
    public static String GetAllBenHHIDBy_Sec =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetAllBenHHIDBy_Sec";
    public static String GetAllBen_DetailsBy_HHID =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetAllBen_DetailsBy_HHID";

    public static String GetMemberstatusList =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemberstatusList";
    /**
     * InsertAllBeneficiaryData and its _NotAvailable variant are two separate methods on the same
     * page.
     */
    public static String InsertAllBeneficiaryData =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/InsertAllBeneficiaryData";
    public static String InsertAllBeneficiaryData_NotAvailable =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/InsertAllBeneficiaryData_NotAvailable";
    //*********************************Location AllScheme Data
    public static String GetClusters_AllSchemes =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetClusters_AllSchemes";
    /**
     * Holds the same string as GetSecid_Wea, which is built from Online_Link_vol; the two are
     * separate fields.
     */
    public static String GetSecid_Wea_AllSchemes =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetSecid_Wea";

    //****************************Iris and Aadhar Response for Location
    public static String GetAadhaarResponse_ALLSCHEMS = "https://beneficiary-portal.example/EBCNestamServices/AadharAuthService.aspx/GetAadhaarResponse";
    /**
     * This field and GetAadhaarResponse_ALLSCHEMS hold the same strings as
     * GetAadhaarResponse_PolicyIRIS_EBC and GetAadhaarResponse_EBC.
     */
    public static String GetAadhaarResponse_PolicyIRIS_ALLSCHEMS = "https://beneficiary-portal.example/EBCNestamServices/irisAadharAuthService.aspx/GetAadhaarResponse_Iris";


    //**************************Bimadetails******************************
    public static String GetBanks = "http://203.0.113.10/NewBimaServices/Volunteerservices.aspx/GetBankDetails";
    /**
     * The bank, branch and IFSC lookups use plain http on NewBimaServices/Volunteerservices.aspx;
     * GetIFSC calls a method named GetIfsc, capitalised differently from the field.
     */
    public static String GetBranch = "http://203.0.113.10/NewBimaServices/Volunteerservices.aspx/GetBranchDetails";
    public static String GetIFSC = "http://203.0.113.10/NewBimaServices/Volunteerservices.aspx/GetIfsc";



    public static String GetCluster_cheFeb =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetCluster_cheFeb";
    /**
     * GetMemListchedodufeb_cluster and GetMemListchedodufeb_Sec differ only in their suffix, and
     * each names its own method.
     */
    public static String GetMemListchedodufeb_cluster =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemListchedodufeb_cluster";
    public static String GetMemdetails_che_feb =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemdetails_che_feb";
    public static String GetMemListchedodufeb_Sec =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemListchedodufeb_Sec";


public static String IBORSurveyData_cheFeb =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/IBORSurveyData_cheFeb";
public static String GetMemdetailschefeb_Search_BYUid =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetMemdetailschefeb_Search_BYUid";
public static String Benificiarychedodu_acknowledgmentimage =  "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx";
/**
 * Goes to AuthNewService.aspx, the page GetAadhaarResponse uses, but calls a different method.
 */
public static String GetAadhaarResponseMember =  "https://beneficiary-portal.example/CitizenoutreachServices/AuthNewService.aspx/GetAadhaarResponseMember";


    //************************JT Feb
    public static String GetCluster_JT_feb = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetCluster_JT_feb";
    /**
     * JT_GetMemList_Wea_Feb ends in a capital Feb, while the other two _feb fields end in lower
     * case; each name is sent as written.
     */
    public static String JT_GetMemList_Wea_Feb = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/JT_GetMemList_Wea_Feb";
    public static String JTInsertSurveyData_Wea_feb = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/JTInsertSurveyData_Wea_feb";

    /**
     * getProfession starts with a lower-case g, unlike most method names here, and the path keeps
     * it that way.
     */
    public static String getProfession = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/getProfession";
    public static String Chedodudata_new_ins = "https://beneficiary-portal.example/CitizenOutReachServices/BenficiaryoutreachServices.aspx/Chedodudata_new_ins";

//*********************Vasathi Deevena
    public static String Key_vasathideevena ="VASATHI_DEEVENA_KEY_PLACEHOLDER";
    /**
     * Ends in '/' and uses the all-lower-case path citizenoutreachservices/bornewservices.aspx.
     * Every field from GetClusterVaDe to SP_InsertNNNewApplication appends to it, except
     * Image_VasathiDeevena, Key_WNJ and RF_Image.
     */
    public static String Online_Link_VasathiDeevena ="https://beneficiary-portal.example/citizenoutreachservices/bornewservices.aspx/";

    public static String GetClusterVaDe = Online_Link_VasathiDeevena+"GetClusterVaDe";
    public static String GetVade_Details = Online_Link_VasathiDeevena+"GetVade_Details";
    public static String SP_InsertVadeAckSurveyed = Online_Link_VasathiDeevena+"SP_InsertVadeAckSurveyed";
    /**
     * Image_VasathiDeevena and RF_Image both hold the bornewservices.aspx page address without the
     * trailing '/'.
     */
    public static String Image_VasathiDeevena ="https://beneficiary-portal.example/citizenoutreachservices/bornewservices.aspx";
    public static String VADE_Search_BYUid = Online_Link_VasathiDeevena+"VADE_Search_BYUid";

    /**
     * The ViDeJanFeb fields name four distinct methods on the bornewservices page.
     */
    public static String GetClusterViDeJanFeb = Online_Link_VasathiDeevena+"GetClusterViDeJanFeb";
    public static String GetVideJanFeb_Details = Online_Link_VasathiDeevena+"GetVideJanFeb_Details";
    public static String VIDE_Search_BYUid = Online_Link_VasathiDeevena+"VIDE_Search_BYUid";
    public static String SP_InsViDeJanFebSurveyed = Online_Link_VasathiDeevena+"SP_InsViDeJanFebSurveyed";

    //*********************From the older version
    public static String GetClusterMKB= Online_Link_VasathiDeevena+"GetClusterMKB";
    /**
     * Nothing checks these method names when the code is built: a misspelt name still compiles and
     * is sent exactly as written.
     */
    public static String GetClusterMKB_ack= Online_Link_VasathiDeevena+"GetClusterMKB_ack";
    public static String GetClusterViDeack= Online_Link_VasathiDeevena+"GetClusterViDeack";
    public static String GetClusterYSRC= Online_Link_VasathiDeevena+"GetClusterYSRC";
    public static String GetClusterYSRC2= Online_Link_VasathiDeevena+"GetClusterYSRC2";
    public static String GetMKBAck_Details= Online_Link_VasathiDeevena+"GetMKBAck_Details";
    public static String GetMKB_Details= Online_Link_VasathiDeevena+"GetMKB_Details";
    public static String GetVideAck_Details= Online_Link_VasathiDeevena+"GetVideAck_Details";
    public static String GetYSRC2_Details= Online_Link_VasathiDeevena+"GetYSRC2_Details";
    public static String GetYSRC_Details= Online_Link_VasathiDeevena+"GetYSRC_Details";
    public static String JVDACK_Search_BYUid= Online_Link_VasathiDeevena+"JVDACK_Search_BYUid";
    public static String MKBAck_Search_BYUid = Online_Link_VasathiDeevena+"MKBAck_Search_BYUid";
    public static String MKB_Search_BYUid = Online_Link_VasathiDeevena+"MKB_Search_BYUid";

    //*********************Scheme services
    public static String BHPvillCode = Online_Link_VasathiDeevena+"BHPvillCode";
    /**
     * From BHPvillCode, just above, through sp_mob_dashboard, the field names run in ASCII order,
     * capitals before lower case; the fields after sp_mob_dashboard follow no order.
     */
    public static String BOR_Search_BYUid = Online_Link_VasathiDeevena+"BOR_Search_BYUid";
    public static String FAP_GetKathaDetails = Online_Link_VasathiDeevena+"FAP_GetKathaDetails";
    public static String FHP_BHPvillCode = Online_Link_VasathiDeevena+"FHP_BHPvillCode";
    public static String FHP_GetKhataList = Online_Link_VasathiDeevena+"FHP_GetKhataList";
    public static String FHPvillCode = Online_Link_VasathiDeevena+"FHPvillCode";
    public static String GetAVD23 = Online_Link_VasathiDeevena+"GetAVD23";
    public static String GetAVD23Ack = Online_Link_VasathiDeevena+"GetAVD23Ack";
    public static String GetAVD23AckCluster = Online_Link_VasathiDeevena+"GetAVD23AckCluster";
    public static String GetAVD23Cluster = Online_Link_VasathiDeevena+"GetAVD23Cluster";
    public static String GetAVD23UID = Online_Link_VasathiDeevena+"GetAVD23UID";
    public static String GetAVDAck23UID = Online_Link_VasathiDeevena+"GetAVDAck23UID";
    public static String GetBIADec22 = Online_Link_VasathiDeevena+"GetBIADec22";
    public static String GetBIA_OCT = Online_Link_VasathiDeevena+"GetBIA_OCT";
    public static String GetBOR_Data = Online_Link_VasathiDeevena+"GetBOR_Data";
    public static String GetBiAClusters = Online_Link_VasathiDeevena+"GetBiAClusters";
    public static String GetBiAOctClusters = Online_Link_VasathiDeevena+"GetBiAOctClusters";
    public static String GetCD_data = Online_Link_VasathiDeevena+"GetCD_data";
    public static String GetCIDHCM = Online_Link_VasathiDeevena+"GetCIDHCM";
    public static String GetChedBenUID_Details = Online_Link_VasathiDeevena+"GetChedBenUID_Details";
    public static String GetChedBenUID_Details2324 = Online_Link_VasathiDeevena+"GetChedBenUID_Details2324";
    public static String GetChedNewBenUID_Details = Online_Link_VasathiDeevena+"GetChedNewBenUID_Details";
    public static String GetChedodu_Data = Online_Link_VasathiDeevena+"GetChedodu_Data";
    public static String GetChedodu_Data020823 = Online_Link_VasathiDeevena+"GetChedodu_Data020823";
    public static String GetChedodu_Data2324Cluster = Online_Link_VasathiDeevena+"GetChedodu_Data2324Cluster";
    public static String GetChedodu_DataNew = Online_Link_VasathiDeevena+"GetChedodu_DataNew";
    public static String GetClusterHF = Online_Link_VasathiDeevena+"GetClusterHF";
    public static String GetClusterHouse = Online_Link_VasathiDeevena+"GetClusterHouse";
    public static String GetClusterROFR = Online_Link_VasathiDeevena+"GetClusterROFR";
    public static String GetClusterVide3 = Online_Link_VasathiDeevena+"GetClusterVide3";
    public static String GetCluster_VM = Online_Link_VasathiDeevena+"GetCluster_VM";
    public static String GetClusters_BOR = Online_Link_VasathiDeevena+"GetClusters_BOR";
    public static String GetClusters_Tiranga = Online_Link_VasathiDeevena+"GetClusters_Tiranga";
    public static String GetClusters_vid = Online_Link_VasathiDeevena+"GetClusters_vid";
    public static String GetD2DHH = Online_Link_VasathiDeevena+"GetD2DHH";
    public static String GetHF_Details = Online_Link_VasathiDeevena+"GetHF_Details";
    public static String GetHF_Details_offline = Online_Link_VasathiDeevena+"GetHF_Details_offline";
    public static String GetHHDataJJM = Online_Link_VasathiDeevena+"GetHHDataJJM";
    public static String GetHHDetailsUIDAJJM = Online_Link_VasathiDeevena+"GetHHDetailsUIDAJJM";
    public static String GetHHdata_JKC = Online_Link_VasathiDeevena+"GetHHdata_JKC";
    public static String GetHLData = Online_Link_VasathiDeevena+"GetHLData";
    public static String GetHouseData = Online_Link_VasathiDeevena+"GetHouseData";
    public static String GetHouseDataUID = Online_Link_VasathiDeevena+"GetHouseDataUID";
    public static String GetHouseHOldData_bhumihakku = Online_Link_VasathiDeevena+"GetHouseHOldData_bhumihakku";
    public static String GetJVD1920_Data = Online_Link_VasathiDeevena+"GetJVD1920_Data";
    public static String GetJVDC_Details = Online_Link_VasathiDeevena+"GetJVDC_Details";
    public static String GetKLMUID = Online_Link_VasathiDeevena+"GetKLMUID";
    public static String GetKLMsecid = Online_Link_VasathiDeevena+"GetKLMsecid";
    public static String GetKhataList = Online_Link_VasathiDeevena+"GetKhataList";
    public static String GetMandals = Online_Link_VasathiDeevena+"GetMandals";
    public static String GetNNData = Online_Link_VasathiDeevena+"GetNNData";
    public static String GetNNData_040823 = Online_Link_VasathiDeevena+"GetNNData_040823";
    public static String GetPWWD_data = Online_Link_VasathiDeevena+"GetPWWD_data";
    public static String GetPW_data = Online_Link_VasathiDeevena+"GetPW_data";
    public static String GetPanchayat = Online_Link_VasathiDeevena+"GetPanchayat";
    public static String GetROFRData = Online_Link_VasathiDeevena+"GetROFRData";
    public static String GetROFRDataUID = Online_Link_VasathiDeevena+"GetROFRDataUID";
    public static String GetSD_data = Online_Link_VasathiDeevena+"GetSD_data";
    public static String GetScheme_Data = Online_Link_VasathiDeevena+"GetScheme_Data";
    public static String GetScheme_VID = Online_Link_VasathiDeevena+"GetScheme_VID";
    public static String GetSchool = Online_Link_VasathiDeevena+"GetSchool";
    public static String GetSecid_Wea_Amma = Online_Link_VasathiDeevena+"GetSecid_Wea_Amma";
    public static String GetStuClusters = Online_Link_VasathiDeevena+"GetStuClusters";
    public static String GetStudata = Online_Link_VasathiDeevena+"GetStudata";
    public static String GetTiranga_data = Online_Link_VasathiDeevena+"GetTiranga_data";
    public static String GetUpSchool = Online_Link_VasathiDeevena+"GetUpSchool";
    public static String GetVahanFull_Details = Online_Link_VasathiDeevena+"GetVahanFull_Details";
    public static String GetVide3eKYC_Details = Online_Link_VasathiDeevena+"GetVide3eKYC_Details";
    public static String GetVillage = Online_Link_VasathiDeevena+"GetVillage";
    public static String GetWebLand_NotinHHData = Online_Link_VasathiDeevena+"GetWebLand_NotinHHData";
    public static String GetaadudamandhraWinnerBySec = Online_Link_VasathiDeevena+"GetaadudamandhraWinnerBySec";
    public static String Getcidata_JKC = Online_Link_VasathiDeevena+"Getcidata_JKC";
    public static String Getclaimdetails_nuida = Online_Link_VasathiDeevena+"Getclaimdetails_nuida";
    public static String Getnndec23 = Online_Link_VasathiDeevena+"Getnndec23";
    public static String Gettestimonialdata = Online_Link_VasathiDeevena+"Gettestimonialdata";
    public static String HL_Search_BYUid = Online_Link_VasathiDeevena+"HL_Search_BYUid";
    public static String JVDekyc_Search_BYUid = Online_Link_VasathiDeevena+"JVDekyc_Search_BYUid";
    /**
     * Key_WNJ is a key string placed among the endpoint names and does not append to the prefix.
     */
    public static String Key_WNJ ="WNJ_KEY_PLACEHOLDER";
    public static String RF_Image ="https://beneficiary-portal.example/citizenoutreachservices/bornewservices.aspx";
    public static String SP_InsertHFSurveyed = Online_Link_VasathiDeevena+"SP_InsertHFSurveyed";
    public static String jvd1920ack_Search_BYUid = Online_Link_VasathiDeevena+"jvd1920ack_Search_BYUid";
    public static String mob_dashboard_cid = Online_Link_VasathiDeevena+"mob_dashboard_cid";
    public static String sp_mob_dashboard = Online_Link_VasathiDeevena+"sp_mob_dashboard";
    /**
     * These fields follow no name order; new ones can go anywhere below
     * Online_Link_VasathiDeevena, which must stay above every field that appends to it.
     */
    public static String GetWNJData = Online_Link_VasathiDeevena+"GetWNJData";
    public static String SP_InsertWNJ = Online_Link_VasathiDeevena+"SP_InsertWNJ";
    public static String GetAarogyasriCards = Online_Link_VasathiDeevena+"GetAarogyasriCards";
    public static String SP_InsertAarogyasriCardAck = Online_Link_VasathiDeevena+"SP_InsertAarogyasriCardAck";
    public static String GetHCMStatus = Online_Link_VasathiDeevena+"GetHCMStatus";
    public static String Getclaimdetails_secid = Online_Link_VasathiDeevena+"Getclaimdetails_secid";
    public static String GetAABannerReport = Online_Link_VasathiDeevena+"GetAABannerReport";
    public static String SP_InsertDisplayBoardImage = Online_Link_VasathiDeevena+"SP_InsertDisplayBoardImage";
    public static String SP_InsertAABannerImage = Online_Link_VasathiDeevena+"SP_InsertAABannerImage";
    public static String SP_InsertNaduNeduDocument = Online_Link_VasathiDeevena+"SP_InsertNaduNeduDocument";
    public static String SP_InsertNNNewApplication = Online_Link_VasathiDeevena+"SP_InsertNNNewApplication";
    /**
     * Ends in '/' like the prefixes but is on its own plain-http host and names no page; the
     * rewrite keeps the trailing '/'.
     */
    public static String Testimonial_Videos = "http://203.0.113.10/videos/";

    // The setting portal.url (a Java system property, e.g. http://127.0.0.1:8091): when it is set, every URL above
    // keeps its path but goes to that base.
    static {
        // Read once, during class initialization: setting portal.url after ConfigUrl is first used
        // does not change these fields. If the property is null or empty, every field keeps its
        // declared value.
        String base = System.getProperty("portal.url");
        if (base != null && !base.isEmpty()) {
            // getFields returns only public fields, so a URL field must stay public to be
            // rewritten. field.get(null) also needs every public field to be static, because an
            // instance field would make it throw NullPointerException, which this catch does not
            // handle. The order of the fields does not matter, since each is rewritten on its own.
            for (java.lang.reflect.Field field : ConfigUrl.class.getFields()) {
                try {
                    Object value = field.get(null);
                    if (value instanceof String && ((String) value).matches("(?s)https?://.*")) {
                        // Replaces the scheme, host and any port, up to the first '/' of the path.
                        // A base B with the path /CitizenoutreachServices/Check.json gives
                        // B/CitizenoutreachServices/Check.json, so a base ending in '/' would
                        // produce a double slash. Every host here moves to the one base. Because
                        // base is the replacement string, a '$' or '\' in it is read as a group
                        // reference or an escape instead of being copied.
                        field.set(null, ((String) value).replaceFirst("^https?://[^/]+", base));
                    }
                } catch (IllegalAccessException e) {
                    // IllegalAccessException from get or set, for instance if a field were made
                    // final, is rethrown unchecked. Class initialization then fails: the first use
                    // of ConfigUrl throws ExceptionInInitializerError, and later uses throw
                    // NoClassDefFoundError.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
