/*
 * Builds the PidOptions XML request for face capture and checks whether an app package is
 * installed. createPidOptionForAuth passes its arguments to createPidOptions, which joins the
 * caller's txnId, purpose and wadh with the shared LANGUAGE field into one XML string.
 * isPackageInstalled asks PackageManager for package info and returns false when the package is
 * not found.
 */
package com.cyrira.beneficiaryoutreach.Utility;

import android.content.pm.PackageManager;

public class CreateFacePidXml {

    public static final String CAPTURE_FACE = "in.gov.uidai.rdservice.face.CAPTURE";
    public static final String CAPTURE_INTENT_REQUEST = "request";
    public static final int REQ_FACE_CAPTURE = 12;
    public static String Facce_auth_ServiceType = "22";
    public static String Facce_Ekyc_ServiceType = "23";
    public static String face_auth = "auth";
    public static String face_ekyc = "ekyc";
    public static String face_auth_wadh = "";
    public static String face_ekyc_wadh = "sgydIC09zzy6f8Lb3xaAqzKquKe9lFcNR9uTvYxFp+A=";
    public static String LANGUAGE = "en";
    public static String Face_DeviceName = "AadhaarFaceRd";

    public static String createPidOptionForAuth(String uid, String purpose,String Wadh) {
        return createPidOptions(uid, purpose,Wadh);
    }

    /**
     * The uid value becomes the txnId parameter; all values are concatenated as given, so they
     * must not contain XML special characters.
     */
    private static String createPidOptions(String uid, String purpose,String Wadh) {
        // Wadh is empty for auth and face_ekyc_wadh for e-KYC
        String pidOptions = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +

                "<PidOptions ver=\"1.0\" env=\"P\">\n"+
                "<Opts  format=\"\" pidVer=\"2.0\"  otp=\"\" wadh=\"" + Wadh + "\"/>"+
                "<CustOpts><Param name=\"txnId\" value=\"" + uid + "\"/><Param name=\"purpose\" value=\"" + purpose + "\"/><Param name=\"language\" value=\"" + LANGUAGE + "\"/></CustOpts><BioData /></PidOptions>";
        return pidOptions;
    }



    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            // Flags 0 asks for basic info only; the result is ignored, and the call serves just to
            // raise NameNotFoundException for an absent package.
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
