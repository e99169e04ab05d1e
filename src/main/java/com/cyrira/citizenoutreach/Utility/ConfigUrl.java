/*
 * Holds, as public static strings, the network addresses the app calls, plus cipher settings and
 * key strings kept under an encryption heading. Most method addresses are built by appending a
 * method name to a base link that ends in a slash, such as Online_Link1, Online_Link_vol or
 * Online_Link_VasathiDeevena; the rest are written out as full literals. No field is final, and
 * each concatenated address is computed once, when the class is initialized, from whatever its
 * base held at that moment. Fields are grouped under comment headings, and several groups repeat
 * the same address in separate fields.
 */
package com.cyrira.citizenoutreach.Utility;

/**
 * The class declares no methods or constructor, so it is read only through its static fields; Java
 * still supplies a public no-argument constructor, but an instance holds nothing since every field
 * is static.
 */
public class ConfigUrl {
    //Encript decript
    public static String characterEncoding = "UTF-8";
    /**
     * A transformation in the algorithm/mode/padding form that javax.crypto.Cipher.getInstance
     * accepts; CBC needs a 16-byte initialization vector for AES, and PKCS5 padding always adds 1
     * to 16 bytes, so 20 bytes of plaintext become 32 bytes of ciphertext and 32 bytes become 48.
     * characterEncoding above names the charset for turning text into bytes and back, and both
     * ends must use the same one.
     */
    public static String cipherTransformation = "AES/CBC/PKCS5Padding";
    /**
     * The bare algorithm name, without mode or padding, as a SecretKeySpec takes it; it must agree
     * with the first part of cipherTransformation, and an AES key must be 16, 24 or 32 bytes long.
     */
    public static String aesEncryptionAlgorithm = "AES";
    /**
     * DEFALUT_KEY1, Key and Keystop are independent mutable fields, so assigning one changes what
     * every later reader in the process sees and leaves the other two untouched.
     */
    public static String DEFALUT_KEY1 = "DEFAULT_KEY_PLACEHOLDER"; //Default key
    public static String Key="KEY_PLACEHOLDER";
    public static String Keystop="KEYSTOP_PLACEHOLDER";
    /**
     * Points at a .json file rather than a page method, and as a full literal it does not follow
     * changes to any base link.
     */
    public static String CHECK_VERSON = "http://203.0.113.10/coservices/Check.json";


    //WORKER Login
    public static String Online_Link1 = "http://203.0.113.20/CitizenoutreachServices/CitizenoutreachServices.aspx/";

    /**
     * Online_Link1 plus GetschemesList gives the base followed directly by the method name, which
     * works only because the base ends in a slash. Reassigning Online_Link1 afterwards updates
     * none of the derived fields. Java also rejects reading a later static by simple name in an
     * initializer, so a base must stay above its users.
     */
    public static String GetschemesList= Online_Link1+"GetschemesList";
    public static String GetcitizenList_SecWise = Online_Link1 + "GetcitizenList_SecWise";
    public static String GetcitizenListCluster = Online_Link1 + "GetcitizenListCluster";   // for getting gramika without region
    public static String GetcitizenListCluster_HHID = Online_Link1 + "GetcitizenListCluster_HHID"; //  getting o hhid
    public static String GetCOPRTA_HHID = Online_Link1 + "GetCOPRTA_HHID";
    public static String GetCOPENERGY_HHID = Online_Link1 + "GetCOPENERGY_HHID";
    public static String GetCOPROFR_HHID = Online_Link1 + "GetCOPROFR_HHID";
    public static String GetCOPLAND_HHID = Online_Link1 + "GetCOPLAND_HHID";

    /**
     * Four parallel fields numbered 1 to 4, with a parallel HHID set below; no array or map groups
     * them, so code choosing one by region number has to name each field, and a fifth region needs
     * a new field in both sets.
     */
    public static String GetcitizenListCluster_Region1 = Online_Link1 + "GetcitizenListCluster_Region1";
    public static String GetcitizenListCluster_Region2 = Online_Link1 + "GetcitizenListCluster_Region2";
    public static String GetcitizenListCluster_Region3 = Online_Link1 + "GetcitizenListCluster_Region3";
    public static String GetcitizenListCluster_Region4 = Online_Link1 + "GetcitizenListCluster_Region4";

    public static String GetcitizenListCluster_HHID_region_1 = Online_Link1 + "GetcitizenListCluster_HHID_region_1";
    public static String GetcitizenListCluster_HHID_region_2 = Online_Link1 + "GetcitizenListCluster_HHID_region_2";
    public static String GetcitizenListCluster_HHID_region_3 = Online_Link1 + "GetcitizenListCluster_HHID_region_3";
    public static String GetcitizenListCluster_HHID_region_4 = Online_Link1 + "GetcitizenListCluster_HHID_region_4";

    public static String GetSecCount = Online_Link1 + "GetSecCount";
    public static String GetDishaDDLList = Online_Link1 + "GetDishaDDLList";
    /**
     * The authentication addresses use HTTPS on a separate named host and are full literals, so
     * they stay fixed if Online_Link1 is reassigned; the two VerifySecretariatByUid fields share a
     * method name but sit on different pages, AuthNewService and AadharAuthService.
     */
    public static String GetAadhaarResponse = "https://beneficiary-portal.example/coservices/AuthNewService.aspx/VerifySecretariatByUid";
    public static String GetAadhaarResponse_Login = "https://beneficiary-portal.example/coservices/AadharAuthService.aspx/VerifySecretariatByUid";
    public static String logoutUpdateUSerIdentity = "https://beneficiary-portal.example/coservices/AadharAuthServiceNew.aspx/logoutUpdateUSerIdentity";
    public static String GetAadhaarResponse_Iris = "https://beneficiary-portal.example/CitizenoutreachServices/irisAadharAuthService.aspx/VerifySecretariatByUid_Iris"; //iris authentication

    /**
     * Despite the field name and trailing comment, the segment appended is
     * InsertCitizenoutreachSurveyData, so calls through this field reach that insert method;
     * searching for an Update method name will find no matching address.
     */
    public static String UpdateCitizenoutreachSurveyData = Online_Link1 + "InsertCitizenoutreachSurveyData";  //UpdateCitizenoutreachSurveyData
    public static String InsertCitizenoutreachSurveyDataFeb= Online_Link1+"InsertCitizenoutreachSurveyDataFeb";
    public static String InsertCitizenoutreachSurveyData_test = Online_Link1 +"InsertCitizenoutreachSurveyData_test";
    /**
     * Resolves on the Online_Link1 page; GetClusterWEA further down appends the same method name
     * to Online_Link_vol, so the two fields reach same-named methods on different hosts and pages.
     */
    public static String GetCluster = Online_Link1 + "GetCluster";
    public static String GetRegion = Online_Link1 +"GetRegion";

    /**
     * Requesting and verifying an OTP use two full addresses on the same page; this field and
     * GET_OTP differ only in their last segment.
     */
    public static String CHECK_Mobile_VerifyOTP = "https://beneficiary-portal.example/CitizenoutreachServices/AadharAuthService.aspx/VerifyOTP";
    public static String GET_OTP = "https://beneficiary-portal.example/CitizenoutreachServices/AadharAuthService.aspx/GetOtp";

    /**
     * Only the page, with no trailing slash or method, so it equals Online_Link1 minus its last
     * character; appending a method name to it would need the slash added by hand.
     */
    public static String Image_upload = "http://203.0.113.20/CitizenoutreachServices/CitizenoutreachServices.aspx";  //Image upload


    //Volunteer Login
    public static String Online_Link_vol = "http://203.0.113.10/CitizenOutReachServices/BenficiaryoutreachServices.aspx/";
    /**
     * Online_Link_vol, just above, is a second base on a different host and folder from
     * Online_Link1; fields built on it take its value only at class initialization.
     */
    public static String GetMemListCluster= Online_Link_vol+"GetMemListCluster";
    public static String GetClusterWEA= Online_Link_vol+"GetCluster";   //for getting clusters in wea
    /**
     * Written in full rather than built from a base; its text equals Online_Link_vol1 plus
     * GetSecid_Wea, but as a literal it never tracks either base.
     */
    public static String GetSecid_Wea = "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetSecid_Wea";

    /**
     * Sits on the AadharAuthService page of another host, not on either base page, although it is
     * listed with the volunteer group.
     */
    public static String GetClusters_Volunteer = "http://203.0.113.20/CitizenoutreachServices/AadharAuthService.aspx/GetClusters_Volunteer";

    public static String GetMemListCluster_wea = Online_Link_vol+"GetMemListCluster_wea";
    public static String InsertBenficiaryoutreachSurveyData= Online_Link_vol + "InsertBenficiaryoutreachSurveyData";
    public static String InsertBenficiaryoutreachSurveyData_WEA= Online_Link_vol+"InsertBenficiaryoutreachSurveyData_WEA";
    /**
     * This page is on a different host from Online_Link_vol, so this address and the volunteer
     * data methods above do not reach the same server.
     */
    public static String image = "http://203.0.113.20/CitizenOutReachServices/BenficiaryoutreachServices.aspx";  //Imagis path

    //JT Validation
    public static String GetMemListCluster_JT= Online_Link_vol+"GetMemListCluster_JT";
    /**
     * This group appends to Online_Link_vol, and JTInsertSurveyData_Volunteer and
     * JTInsertSurveyData_Wea are two separate insert methods on that page.
     */
    public static String JTInsertSurveyData_Volunteer= Online_Link_vol+"JTInsertSurveyData_Volunteer";
    public static String GetCluster_JT= Online_Link_vol+"GetCluster_JT";
    public static String JT_GetMemListCluster_Wea= Online_Link_vol+"JT_GetMemListCluster_Wea";
    public static String JTInsertSurveyData_Wea= Online_Link_vol+"JTInsertSurveyData_Wea";

    //JAgannadhathoduAck
    public static String GetDisbursedClusterList= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/GetDisbursedClusterList";
    /**
     * Addresses in this group are full literals, most on the JTAckServices page, and none reads a
     * base link, so moving that service means editing each line.
     */
    public static String GetDisbursedList= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/GetDisbursedList";
    public static String GetClusterWiseDisbursedList= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/GetClusterWiseDisbursedList";
    public static String GetDisbursedData= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/GetDisbursedData";
    /**
     * The member authentication pair uses HTTPS but stays on JTAckServices, while the reimbursed
     * pair further down uses the AadharAuthService and IrisAadharAuthService pages instead.
     */
    public static String GetAadhaarResponse_JT_Member= "https://beneficiary-portal.example/JaganannaThoduServices/JTAckServices.aspx/GetAadhaarResponse";
    public static String GetAadhaarResponse_JT_Member_IRIS= "https://beneficiary-portal.example/JaganannaThoduServices/JTAckServices.aspx/GetAadhaarResponse_Iris";
    public static String SavePayment_Status= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/SavePayment_Status";
    public static String SearchDisbursedData= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/SearchDisbursedData";
    public static String SearchDisbursedDataNew= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/SearchDisbursedDataNew";
    public static String SearchReimbursedData= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/SearchReimbursedData";
    /**
     * Page only, without a slash or method name, in the same form as Image_upload.
     */
    public static String ImageSaving_JT= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx";
    public static String GetReimbursedList= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/GetReimbursedList";
    public static String GetReimbursedData= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/GetReimbursedData";
    public static String SaveInterestPaid_Status= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/SaveInterestPaid_Status";
    /**
     * SaveRejectedInterestStatus and SaveInterestRejected_Status are distinct method names with
     * similar wording; each field maps to its own path, so swapping them sends data to the other
     * method.
     */
    public static String SaveRejectedInterestStatus= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/SaveRejectedInterestStatus";
    public static String SaveInterestRejected_Status= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/SaveInterestRejected_Status";
    public static String GetClusterWiseReimbursedList= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/GetClusterWiseReimbursedList";
    public static String GetReimbursedClusterList= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/GetReimbursedClusterList";
    public static String GetAadhaarResponse_JT_Member_Reimbursed= "https://beneficiary-portal.example/JaganannaThoduServices/AadharAuthService.aspx/GetAadhaarResponse";
    public static String GetAadhaarResponse_JT_Member_IRIS_Reimbursed= "https://beneficiary-portal.example/JaganannaThoduServices/IrisAadharAuthService.aspx/GetAadhaarResponse_Iris";
    public static String GetPaymentStatus= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/GetPaymentStatus";
    public static String GetPaymentRejectedStatus= "http://203.0.113.20/JaganannaThoduServices/JTAckServices.aspx/GetPaymentRejectedStatus";

    //Volunteer Validation
    public static String GetCluster_JVD= Online_Link_vol+"GetCluster_JVD";
    //WEA
    public static String JVD_GetMemListCluster_Wea= Online_Link_vol+"JVD_GetMemListCluster_Wea";
    /**
     * The JVD fields append to Online_Link_vol, not to Online_Link_vol1 used by the JVDtwo group
     * below, so the two groups reach different hosts.
     */
    public static String JVD_InsertSurveyData_Wea= Online_Link_vol+"JVD_InsertSurveyData_Wea";

    //Yellow Card members
    public static String Online_Link_vol1 = "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/";
    /**
     * Online_Link_vol1, just above, differs from Online_Link_vol in host and in its folder
     * segment, though both end in the same page name and slash.
     */
    public static String GetCluster_JVDtwo= Online_Link_vol1+"GetCluster_JVDtwo";
    public static String JVDtwo_GetMemListCluster_Wea= Online_Link_vol1+"JVDtwo_GetMemListCluster_Wea";
    public static String IBORSurveyData_Ack_JVD= Online_Link_vol1+"IBORSurveyData_Ack_JVD";

    //JAGANANNA VAKARADHAM MARCH2022
    public static String GetMemListUiD_JVDtwo= Online_Link_vol1+"GetMemListUiD_JVDtwo";
    /**
     * The same text as Online_Link_vol1 without its slash; Benificiary_acknowledgmentimage and
     * Benificiary_acknowledgmentimage_EBC_Chedodu hold this same text in separate fields, so
     * changing one leaves the others.
     */
    public static String Jvd_March2022_image= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx";  //Imagis path

    //ebc Benificiarybenefits

    public static String Online_Link_EBC = "http://203.0.113.20/EBCNestamServices/EBCNestamServices.aspx/";
    /**
     * Online_Link_EBC, just above, is a third base on its own page, and EBC_Att_Img is that page
     * without the slash.
     */
    public static String GetCluster_EBC= Online_Link_EBC+"GetCluster_EBC";
    public static String EBC_GetMemListCluster_Wea= Online_Link_EBC+"EBC_GetMemListCluster_Wea";
    public static String EBCInsertSurveyData_Wea= Online_Link_EBC+"EBCInsertSurveyData_Wea";
    public static String EBC_Att_Img= "http://203.0.113.20/EBCNestamServices/EBCNestamServices.aspx";  //Imagis path

    //EBC Acknowledgement
    public static String GetCluster_Ack= Online_Link_vol+"GetCluster_Ack";
    public static String GetMemListCluster_Ack= Online_Link_vol+"GetMemListCluster_Ack";
    public static String InsertBenficiaryoutreachSurveyData_Ack= Online_Link_vol+"InsertBenficiaryoutreachSurveyData_Ack";

    //JT ACK
    public static String GetMemListCluster_Ack_JT= Online_Link_vol+"GetMemListCluster_Ack_JT";
    public static String GetMemdetails_ack_JT= Online_Link_vol+"GetMemdetails_ack_JT";
    public static String InsertBenficiaryoutreachSurveyData_Ack_JT= Online_Link_vol+"InsertBenficiaryoutreachSurveyData_Ack_JT";
    /**
     * Matches Online_Link_vol1 without the slash, not Online_Link_vol, so this address lives on a
     * different host from the JT ack data methods just above.
     */
    public static String Benificiary_acknowledgmentimage= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx";
    public static String Benificiary_acknowledgment = "https://beneficiary-portal.example/CitizenOutReachservices/AadharAuthService.aspx/GetAadhaarResponse_Ack";
    public static String AadhaarResponse_Iris="https://beneficiary-portal.example/CitizenoutreachServices/irisAadharAuthService.aspx/GetAadhaarResponse_Iris";

    //JVD ACK
    public static String GetMemdetails_ack_JVD_cm= Online_Link_vol+"GetMemdetails_ack_JVD_cm";
    public static String GetMemListCluster_Ack_JVD= Online_Link_vol+"GetMemListCluster_Ack_JVD";
    /**
     * The _CM and _cm variants are separate methods from the plain JVD ones, and all of them share
     * the Online_Link_vol base.
     */
    public static String GetMemListCluster_Ack_JVD_CM= Online_Link_vol+"GetMemListCluster_Ack_JVD_CM";
    public static String GetMemdetails_ack_JVD= Online_Link_vol+"GetMemdetails_ack_JVD";
    public static String InsertBenficiaryoutreachSurveyData_Ack_JVD= Online_Link_vol+"InsertBenficiaryoutreachSurveyData_Ack_JVD";
    public static String InsertBenficiaryoutreachSurveyData_Ack_JVD_cm= Online_Link_vol+"InsertBenficiaryoutreachSurveyData_Ack_JVD_cm";

    //EBC Survey
    public static String GetEBCFinalList_sec= "http://203.0.113.20/EBCNestamServices/EBCNestamServices.aspx/GetEBCFinalList_sec";
    /**
     * These literals equal Online_Link_EBC plus the method name, but they do not read that base,
     * so changing Online_Link_EBC at runtime or in code leaves them pointing where they were.
     */
    public static String Update_EBCFinalekyc= "http://203.0.113.20/EBCNestamServices/EBCNestamServices.aspx/Update_EBCFinalekyc";
    public static String GetMemberStatuslist= "http://203.0.113.20/EBCNestamServices/EBCNestamServices.aspx/GetMemberStatuslist";
    public static String Update_EBCFinalekyc_Notavailable= "http://203.0.113.20/EBCNestamServices/EBCNestamServices.aspx/Update_EBCFinalekyc_Notavailable";
    public static String GetEBCBenList_BySearch= "http://203.0.113.20/EBCNestamServices/EBCNestamServices.aspx/GetEBCBenList_BySearch";

//EBC CHEDODU
    public static String GetMemListsec_Ack_EBC= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetMemListsec_Ack_EBC";
    public static String IBORSurveyData_Ack_EBC= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/IBORSurveyData_Ack_EBC";
    //New
    public static String GetCluster_EBC_ACK= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetCluster_EBC";
    public static String GetMemListCluster_Ack_EBC= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetMemListCluster_Ack_EBC";
    public static String GetMemdetails_ack_EBC= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetMemdetails_ack_EBC";
    /**
     * The path ends in IBORSurveyData_Ack_EBC on the CitizenOutReachServices page of another host,
     * while the field IBORSurveyData_Ack_EBC above targets that method name on the coservices
     * page.
     */
    public static String InsertBenficiaryoutreachSurveyData_Ack_EBC= "http://203.0.113.20/CitizenOutReachServices/BenficiaryoutreachServices.aspx/IBORSurveyData_Ack_EBC";
    public static String GetMemdetailsEBC_Search_BYUid= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetMemdetailsEBC_Search_BYUid";
    public static String Benificiary_acknowledgmentimage_EBC_Chedodu = "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx"; // EBC Chedodu Image path
    public static String GetAadhaarResponse_EBC = "https://beneficiary-portal.example/EBCNestamServices/AadharAuthService.aspx/GetAadhaarResponse";
/**
 * Both EBC authentication addresses use HTTPS on EBCNestamServices pages, one for the plain
 * response and one for iris.
 */
public static String GetAadhaarResponse_PolicyIRIS_EBC = "https://beneficiary-portal.example/EBCNestamServices/irisAadharAuthService.aspx/GetAadhaarResponse_Iris";

    //AllBeneficiaries
    public static String GetAllBen_Details= "http://203.0.113.20/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetAllBen_Details";
    public static String GetAllBenHHIDBy_Sec= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetAllBenHHIDBy_Sec";
    public static String GetAllBen_DetailsBy_HHID= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetAllBen_DetailsBy_HHID";
    public static String GetMemberstatusList= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetMemberstatusList";
    public static String InsertAllBeneficiaryData= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/InsertAllBeneficiaryData";
    public static String InsertAllBeneficiaryData_NotAvailable= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/InsertAllBeneficiaryData_NotAvailable";
    public static String GetClusters_AllSchemes= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetClusters_AllSchemes";
    /**
     * Holds exactly the same text as GetSecid_Wea; as separate fields, reassigning one leaves the
     * other unchanged.
     */
    public static String GetSecid_Wea_AllSchemes= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetSecid_Wea";
    /**
     * Identical to GetAadhaarResponse_EBC, and the iris field below is identical to
     * GetAadhaarResponse_PolicyIRIS_EBC; each pair must be edited together to stay in step.
     */
    public static String GetAadhaarResponse_ALLSCHEMS = "https://beneficiary-portal.example/EBCNestamServices/AadharAuthService.aspx/GetAadhaarResponse";
    public static String GetAadhaarResponse_PolicyIRIS_ALLSCHEMS = "https://beneficiary-portal.example/EBCNestamServices/irisAadharAuthService.aspx/GetAadhaarResponse_Iris";

    //BodyVNS
    public static String GetBanks = "http://203.0.113.20/NewBimaServices/Volunteerservices.aspx/GetBankDetails";
    /**
     * The bank, branch and IFSC lookups use a separate NewBimaServices page, and their path
     * segments GetBankDetails, GetBranchDetails and GetIfsc differ from the field names, so trace
     * server calls by the segment, not the field.
     */
    public static String GetBranch = "http://203.0.113.20/NewBimaServices/Volunteerservices.aspx/GetBranchDetails";
    public static String GetIFSC = "http://203.0.113.20/NewBimaServices/Volunteerservices.aspx/GetIfsc";
//che

    public static String GetCluster_cheFeb= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetCluster_cheFeb";
    public static String GetMemListchedodufeb_cluster= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetMemListchedodufeb_cluster";  //by cluster
    public static String GetMemdetails_che_feb= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetMemdetails_che_feb";
    public static String GetMemListchedodufeb_Sec= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetMemListchedodufeb_Sec";  //by SECRETRIAT
    public static String IBORSurveyData_cheFeb= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/IBORSurveyData_cheFeb";
    public static String GetMemdetailschefeb_Search_BYUid= "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/GetMemdetailschefeb_Search_BYUid";
    /**
     * Unlike the other che fields on the coservices page, this image page is on the
     * CitizenOutReachServices page of another host.
     */
    public static String Benificiarychedodu_acknowledgmentimage = "http://203.0.113.20/CitizenOutReachServices/BenficiaryoutreachServices.aspx";
    public static String GetAadhaarResponseMember = "https://beneficiary-portal.example/coservices/AuthNewService.aspx/GetAadhaarResponseMember";

//feb Deevena


    public static String GetCluster_JT_feb= "http://203.0.113.20/CitizenOutReachServices/BenficiaryoutreachServices.aspx/GetCluster_JT_feb";
     /**
      * The feb fields are full literals on the CitizenOutReachServices page of another host and do
      * not use Online_Link_vol, even though the page name matches.
      */
     public static String JT_GetMemList_Wea_Feb= "http://203.0.113.20/CitizenOutReachServices/BenficiaryoutreachServices.aspx/JT_GetMemList_Wea_Feb";
     public static String JTInsertSurveyData_Wea_feb= "http://203.0.113.20/CitizenOutReachServices/BenficiaryoutreachServices.aspx/JTInsertSurveyData_Wea_feb";



//PROFESSION

    public static String getProfession = "http://203.0.113.10/coservices/BenficiaryoutreachServices.aspx/getProfession";

    //UPDATE_GRAM Locally
    public static String Chedodudata_new_ins = "http://203.0.113.20/CitizenOutReachServices/BenficiaryoutreachServices.aspx/Chedodudata_new_ins";


    //VASATHI DEEVENA
    public static String Key_vasathideevena="VASATHI_DEEVENA_KEY_PLACEHOLDER";
    /**
     * Despite its name, this base also feeds the MKB, Ammavodi and YSRC groups below, and
     * reassigning it after class initialization changes none of them.
     */
    public static String Online_Link_VasathiDeevena = "http://203.0.113.10/coservices/bornewservices.aspx/";
    /**
     * By their path names, each set on this base has a cluster list, a details list, an insert
     * method and a search by UID.
     */
    public static String GetClusterVaDe= Online_Link_VasathiDeevena+"GetClusterVaDe";
    public static String GetVade_Details= Online_Link_VasathiDeevena+"GetVade_Details";
    public static String SP_InsertVadeAckSurveyed = Online_Link_VasathiDeevena+"SP_InsertVadeAckSurveyed";
    /**
     * Page only without the slash, like the other image addresses; it is written in full rather
     * than taken from Online_Link_VasathiDeevena.
     */
    public static String Image_VasathiDeevena="http://203.0.113.10/coservices/bornewservices.aspx";
    public static String VADE_Search_BYUid = Online_Link_VasathiDeevena+"VADE_Search_BYUid";


    public static String GetClusterViDeJanFeb= Online_Link_VasathiDeevena+"GetClusterViDeJanFeb";
    public static String GetVideJanFeb_Details= Online_Link_VasathiDeevena+"GetVideJanFeb_Details";
    public static String VIDE_Search_BYUid= Online_Link_VasathiDeevena+"VIDE_Search_BYUid";
    public static String SP_InsViDeJanFebSurveyed = Online_Link_VasathiDeevena+"SP_InsViDeJanFebSurveyed";


    public static String GetClusterViDeack= Online_Link_VasathiDeevena+"GetClusterViDeack";
    public static String GetVideAck_Details= Online_Link_VasathiDeevena+"GetVideAck_Details";
    /**
     * The search method in this ack set is named JVDACK_Search_BYUid rather than carrying a ViDe
     * prefix, so trace it by this field.
     */
    public static String JVDACK_Search_BYUid= Online_Link_VasathiDeevena+"JVDACK_Search_BYUid";
    public static String SP_InsertVide_AckSurveyed = Online_Link_VasathiDeevena+"SP_InsertVide_AckSurveyed";

    //MKB

    public static String GetClusterMKB= Online_Link_VasathiDeevena+"GetClusterMKB";
    public static String GetMKB_Details= Online_Link_VasathiDeevena+"GetMKB_Details";
    public static String SP_InsmkbSurveyed = Online_Link_VasathiDeevena+"SP_InsmkbSurveyed";
    public static String MKB_Search_BYUid = Online_Link_VasathiDeevena+"MKB_Search_BYUid";

    /**
     * A second MKB set for acknowledgements, separate from the four fields above; every method
     * here carries an Ack or _ack marker in its path.
     */
    public static String GetMKBAck_Details= Online_Link_VasathiDeevena+"GetMKBAck_Details";
    public static String GetClusterMKB_ack= Online_Link_VasathiDeevena+"GetClusterMKB_ack";
    public static String SP_InsertMKB_AckSurveyed = Online_Link_VasathiDeevena+"SP_InsertMKB_AckSurveyed";
    public static String MKBAck_Search_BYUid = Online_Link_VasathiDeevena+"MKBAck_Search_BYUid";


    // Ammavodi
public static String GetClusterAV= Online_Link_VasathiDeevena+"GetClusterAV";
public static String GetAV_Details= Online_Link_VasathiDeevena+"GetAV_Details";
/**
 * The Ammavodi set follows the same four-method pattern on the shared base.
 */
public static String SP_InsertAVAckSurveyed = Online_Link_VasathiDeevena+"SP_InsertAVAckSurveyed";
public static String AV_Search_BYUid = Online_Link_VasathiDeevena+"AV_Search_BYUid";

//YSRC
    public static String GetClusterYSRC= Online_Link_VasathiDeevena+"GetClusterYSRC";
    /**
     * YSRC has two parallel sets, the second marked by a 2 either after YSRC or at the end of the
     * method name, as in GetClusterYSRC2 and SP_InsertYSRCSurveyed2.
     */
    public static String GetClusterYSRC2= Online_Link_VasathiDeevena+"GetClusterYSRC2";

public static String GetYSRC_Details= Online_Link_VasathiDeevena+"GetYSRC_Details";
public static String GetYSRC2_Details= Online_Link_VasathiDeevena+"GetYSRC2_Details";

public static String SP_InsertYSRCSurveyed = Online_Link_VasathiDeevena+"SP_InsertYSRCSurveyed";
public static String SP_InsertYSRCSurveyed2= Online_Link_VasathiDeevena + "SP_InsertYSRCSurveyed2";
public static String YSRC_Search_BYUid = Online_Link_VasathiDeevena+"YSRC_Search_BYUid";
/**
 * The last search address for the second YSRC set, again built on Online_Link_VasathiDeevena as it
 * stood at class initialization.
 */
public static String YSRC2_Search_BYUid= Online_Link_VasathiDeevena + "YSRC2_Search_BYUid";
}
