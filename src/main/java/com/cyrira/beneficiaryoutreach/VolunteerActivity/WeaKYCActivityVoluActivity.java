/*
 * Runs the screen where a welfare assistant enters their own Aadhaar number, ticks two consent
 * boxes and authenticates with a biometric capture from an external RD service app, either
 * fingerprint or iris, before a beneficiary acknowledgment is recorded. A USB broadcast receiver
 * and getDeviceId_2 keep DeviceName, DPid, DVid and isRDReady current, and ScanRDServices or
 * SearchPackageName find the installed capture service or open a store page. A tap on either
 * layout goes through validation, which starts a capture intent; onActivityResult takes the
 * PID_DATA, Base64-encodes it and hands it to saveFingerprint. A true status there leads to
 * saveData, whose returned ImageId feeds UploadFileToServer, and a final dialog returns to the
 * scheme list. Location comes from fused updates stored in latitude, longitude and getAddress,
 * with GPSTracker values as the fallback in both requests.
 */
package com.cyrira.beneficiaryoutreach.VolunteerActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.AndroidMultiPartEntity;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.GPSTracker;
import com.cyrira.beneficiaryoutreach.Utility.Opts;
import com.cyrira.beneficiaryoutreach.Utility.PidOptions;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;

import in.eko.uidai_rdservice_manager_lib.RDServiceEvents;
import in.eko.uidai_rdservice_manager_lib.RDServiceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.core.Persister;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Capture results arrive through onActivityResult, not through the RDServiceEvents callbacks,
 * whose bodies at the end of the class are all empty.
 */
public class WeaKYCActivityVoluActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, RDServiceEvents {
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    EditText aadhar_noeditxtx;
    Utility utility = new Utility();
    LinearLayout ekyclayout, IRISlayout;
    /**
     * Volunteer details read from SharedPreferenceManager in onCreate; when it is null, dis_id,
     * mnd_id, EntryUser, sec_code and CLUSTER_ID stay null and are sent as such.
     */
    HashMap<String, String> map;
    Bitmap bitmap;
    /**
     * DeviceName holds the cleaned manufacturer string of the last USB device seen by
     * getDeviceId_2, and several methods compare it against literal manufacturer names to choose a
     * path.
     */
    String Uid_Num, Msg, ImageId, Apm_Id, Occupation_Id, dis_id, mnd_id, DeviceName, EntryUser, sec_code,
            CLUSTER_ID, FireBase_Token, mandalName, districtName, mandal_code, districtcode, SECRETARIAT_CODE, SECRETARIAT_NAME,
            Mobile, VOLUNTEER_NAME, VOLUNTEER_UIA;
    SharedPreferenceManager pref;

    /**
     * Starts as ANDROID_ID in onCreate and is overwritten by getMacAddr only when a wlan0 hardware
     * address is readable; saveFingerprint sends it as deviceMacId.
     */
    private static String macaddress;
    CheckBox checkbox, checkbox1;
    /**
     * Set by onLocationChanged and preferred over the GPSTracker values in both requests; they
     * stay null until the first fused update arrives.
     */
    String latitude, longitude, getAddress;
    GoogleApiClient googleApiClient;
    private Location mylocation;
    GPSTracker gps;
    /**
     * Request code for the location-settings resolution dialog started from getMyLocation; its
     * result passes through the shared onActivityResult.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2;

    /**
     * Explicit component used by validation to start the iris capture activity directly.
     */
    public static final String IRISHIELD_RD_SERVICE_NAME = "com.iritech.rdservice.irishield.IriShieldRDActivity";
    public static final String IRISHIELD_RD_SERVICE_PACKAGE_NAME = "com.iritech.rdservice";
    /**
     * Action used both to look up the iris capture app in SearchPackageName and to start the
     * capture in validation.
     */
    public static final String CAPTURE = "in.gov.uidai.rdservice.iris.CAPTURE";
    private static final int REQ_INFO = 12;
    /**
     * Request code for the iris capture; fingerprint capture uses request code 2 and the
     * fingerprint INFO query uses 9000.
     */
    private static final int REQ_CAPTURE = 11;
    /**
     * True after a USB attach broadcast or an INFO result reporting READY; validation only starts
     * a fingerprint capture while it is true, and otherwise rescans.
     */
    private boolean isRDReady = false;
    private List<String> rdList = null;
    /**
     * Number of fingerprint INFO handlers found by the last ScanRDServices; AddIntoList branches
     * on whether it is at least 1.
     */
    private int foundPackCount = 0;
    /**
     * Package name of the handler visited last in ScanRDServices' loop, passed to AddIntoList when
     * the INFO result returns.
     */
    private String foundPackName = "";
    private int processedCount = 0;
    private String demoString = "";
    /**
     * Feeds the wadh attribute in createPidOptXML and is set in validation just before a
     * fingerprint capture; the other three fields here are written into the options as they stand.
     */
    private String wadhString = "";
    private String otpString = "";
    private String validationKey = "";

    private int listCount = 0;

    /**
     * Raw list of ResolveInfo entries from the latest PackageManager query in ScanRDServices.
     */
    List list = null;
    ImageView imageView;


    /**
     * Stops SearchPackageName and ScanRDServices from opening a store page again once one has been
     * opened; it is cleared in onResume and whenever a matching service is found.
     */
    private boolean storeOpened = false;
    /**
     * Target package for the fingerprint INFO and CAPTURE intents; ScanRDServices picks it from
     * DeviceName, and it stays empty until that method has found at least one handler.
     */
    String selectedPackage = "";
    private RDServiceManager rdServiceManager;
    /**
     * Decimal string forms of the last USB device's product and vendor ids, which ScanRDServices
     * compares as strings.
     */
    String DPid = null;
    String DVid = null;
    /**
     * Set by onClick from the tapped layout; it chooses the capture path in validation and the
     * servicetype sent in saveFingerprint.
     */
    boolean IRISrddevice = true;

    /**
     * Parameters baked into pidOptionXml for the iris capture; changing them after construction
     * has no effect because the XML string is built once.
     */
    String icount = "1";
    String posh = "UNKNOWN";
    String pCount = "0";
    String timeout = "30000";
    String environment = "P";
    String Wadh = "8QSrHOmcQhlyjiSpIgCi7o2ugs78w+4jhckNk1jeIJg=";
    /**
     * Instance initializers run in declaration order, so icount, pCount, timeout, Wadh, posh and
     * environment are already set here; with pCount "0" the check fails and the pType="" branch is
     * used, giving iCount="1" and timeout="30000" in the result.
     */
    final String pidOptionXml =
            "<PidOptions ver=\"1.0\"><Opts fCount=\"\" fType=\"\" iCount=\"" + icount + "\" iType=\"0\" pCount=\"" + pCount
                    + "\" " + (("1".equals(pCount)) ? "pType=\"0\" " : "pType=\"\" ")
                    + "format=\"0\" pidVer=\"2.0\" timeout=\""
                    + timeout + "\" otp=\"\" wadh=\"" + Wadh + "\" posh=\"" + posh + "\" env=\"" + environment + "\"/>"
                    + "<CustOpts> </CustOpts></PidOptions>";


    /**
     * Status label that the USB receiver and the device lookups set to Active in green or In
     * Active in red.
     */
    TextView staus;
    ProgressDialog progress;


    /* For USB OTG Connection */

    private UsbManager manager;

    IntentFilter filter;

    /**
     * Listens for USB attach and detach broadcasts registered in onCreate, keeping isRDReady,
     * DeviceName and the status label in step with the plugged-in device.
     */
    BroadcastReceiver USBRecevicer = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            UsbDevice device = null;
            try {
                if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {


                    // The product and vendor id check below only decides whether the disconnect
                    // toast appears; the reset after it applies to every detached device.
                    device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    int productID = device.getProductId(); //product id
                    int vendorID = device.getVendorId(); //vendor id
                    manager.hasPermission(device);
                    if ((productID == 0x8226) || (productID == 0x8220) || (productID == 0x8225)) {
                        if (vendorID == 0xbda) {
                            Toast toast = Toast.makeText(WeaKYCActivityVoluActivity.this, " Device Disconnected!", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM, 0, 0);
                            toast.show();
                        }
                    }


                    // Clearing these makes the next validation rescan or report no device instead
                    // of starting a capture against a device that has gone.
                    isRDReady = false;
                    DeviceName = null;
                    staus.setText("In Active");
                    staus.setTextColor(Color.RED);
                }
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {

                    // The lock is the receiver object itself, which serializes attach handling
                    // within this receiver.
                    synchronized (this) {

                        device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);


                        if (device != null) {

                            Toast toast = Toast.makeText(WeaKYCActivityVoluActivity.this, "Device connected!", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM, 0, 0);
                            toast.show();
                            int productID = device.getProductId();
                            int vendorID = device.getVendorId();

                            Log.e("action", "action-->" + productID + "---" + vendorID);
                            // For the listed product ids with vendor id 0xbda, look up the
                            // matching capture app, which may open a store page when none is
                            // installed.
                            if ((productID == 0x8226) || (productID == 0x8220) || (productID == 0x8225)) {
                                if (vendorID == 0xbda) {

                                    SearchPackageName();
                                }
                            }

                            // Refreshes DeviceName, DPid and DVid from the current device list;
                            // the readiness flag is then set for any attached device, not just the
                            // listed ids.
                            getDeviceId_2();

                            isRDReady = true;
                            staus.setText("Active");
                            staus.setTextColor(Color.parseColor("#00c600"));
                        }
                    }
                }

            } catch (Exception e) {
                // Any exception while handling the broadcast is only printed, so the status label
                // may keep its earlier value.
                e.printStackTrace();
            }
        }


    };

    /**
     * The USB manager has to be fetched before getDeviceId_2 runs, and staus must be bound before
     * the device branch below sets its text, so these steps keep their order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wea_kycvolu);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);


        setSupportActionBar(toolbar);


        subtitle.setText("Welfare Assistant Authentication");


        aadhar_noeditxtx = (EditText) findViewById(R.id.aadhar_noeditxtx);
        ekyclayout = (LinearLayout) findViewById(R.id.ekyclayout);
        IRISlayout = (LinearLayout) findViewById(R.id.IRISlayout);
        // The receiver registered here is unregistered in onDestroy; the two calls have to stay
        // paired.
        manager = (UsbManager) getSystemService(Context.USB_SERVICE);
        filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        registerReceiver(USBRecevicer, filter);
        list = new ArrayList();
        staus = findViewById(R.id.staus);
        checkbox = findViewById(R.id.checkbox);
        checkbox1 = findViewById(R.id.checkbox1);


        // The RD service manager is created here, but no other method in this class calls it.
        rdServiceManager = new RDServiceManager.Builder(this).create();


        // ANDROID_ID is the fallback identifier; getMacAddr replaces it when wlan0 reports a
        // hardware address.
        macaddress = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        getMacAddr();

        /* Bio Metric */

        getDeviceId_2();
        // The manufacturer decides the path: the iris name looks up its capture app, any other
        // name queries fingerprint INFO services, which sends request 9000, and no device shows
        // the not-connected alert.
        if (DeviceName != null) {
            if (DeviceName.equals("IriTech, Inc.")) {
                SearchPackageName();
                staus.setText("Active");
                staus.setTextColor(Color.parseColor("#00c600"));
            } else {


                ScanRDServices();
            }
        } else {
            utility.showErrorAlert(WeaKYCActivityVoluActivity.this, "Rd పరికరం కనెక్ట్ కాలేదు");
        }
        pref = new SharedPreferenceManager(WeaKYCActivityVoluActivity.this);
        // Keys are read exactly as spelled here; a missing key yields null for that field.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            CLUSTER_ID = map.get("CLUSTER_ID");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + CLUSTER_ID);
        }
        // Lifts the StrictMode thread checks for the main thread, so work such as the address
        // lookups in the request builders is not flagged there.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // GPSTracker is created on API 23 and above, here and again in onResume; both request
        // builders read coordinates from it.
        if (Build.VERSION.SDK_INT >= 23) {

            gps = new GPSTracker(WeaKYCActivityVoluActivity.this, WeaKYCActivityVoluActivity.this);
        }
        // Masks the entered Aadhaar digits in the field with the custom transformation from
        // Utility.
        aadhar_noeditxtx.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        ekyclayout.setOnClickListener(this);
        IRISlayout.setOnClickListener(this);


    }

    /**
     * Each resume rebuilds the GPS tracker, reconnects the location client and refreshes the USB
     * device fields, so changes made while away are picked up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a store page clears the flag, so a still-missing service can prompt the
        // user again.
        if (storeOpened) {
            storeOpened = false;
        }

        if (Build.VERSION.SDK_INT >= 23) {
            gps = new GPSTracker(WeaKYCActivityVoluActivity.this, WeaKYCActivityVoluActivity.this);
        }
        setUpGClient();

        getDeviceId_2();


    }

    /**
     * Location updates are removed only while the client is connected, because
     * removeLocationUpdates needs a connected client; the disconnect follows either way.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(USBRecevicer);
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }

    }


    /**
     * Builds the client once and on later calls only reconnects it when it is neither connected
     * nor connecting; the connection callbacks then lead to checkPermissions.
     */
    private synchronized void setUpGClient() {
        if (googleApiClient != null) {
            if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
                googleApiClient.connect();
            }
            return;
        }
        googleApiClient = new GoogleApiClient.Builder(WeaKYCActivityVoluActivity.this)
                .addConnectionCallbacks(WeaKYCActivityVoluActivity.this)
                .addOnConnectionFailedListener(WeaKYCActivityVoluActivity.this)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
    }


    /* Start Benificiary Wise Save Creation Details*/
    public void saveFingerprint(String encode) {
        // Posts the Base64 PID block with the assistant's encrypted Aadhaar, location, device
        // name, service type and secretariat code; a true status moves on to saveData. The
        // progress dialog shown here is hidden in each response path.
        utility.ShowProgressDialog(WeaKYCActivityVoluActivity.this);

        RequestQueue requestQueue1 = Volley.newRequestQueue(WeaKYCActivityVoluActivity.this);
        // GPSTracker values are the defaults; the fused-location strings replace them when
        // onLocationChanged has already run.
        String Latitude = String.valueOf(gps.getLatitude());
        String Longitude = String.valueOf(gps.getLongitude());
        if (latitude != null) {
            Latitude = latitude;
        }
        if (longitude != null) {
            Longitude = longitude;
        }
        if (getAddress == null) {
            gps.getAddress(Double.valueOf(Latitude), Double.valueOf(Longitude));
        }
        // A one-element final array lets the request body be referenced from the inner listener
        // code.
        final JSONObject[] jsonObject = {new JSONObject()};
        try {
            // The Aadhaar number is AES-encrypted and Base64-encoded by encrypt(String, String)
            // before it is sent.
            jsonObject[0].put("aadhaarno", encrypt(aadhar_noeditxtx.getText().toString(), ConfigUrl.DEFALUT_KEY1));
            jsonObject[0].put("latitude", Latitude);
            jsonObject[0].put("longitude", Longitude);
            jsonObject[0].put("Key", ConfigUrl.Key);
            jsonObject[0].put("deviceId", DeviceName);
            // Service type "06" marks an iris capture and "04" a fingerprint capture, chosen by
            // which layout was tapped.
            if (IRISrddevice) {
                jsonObject[0].put("servicetype", "06");
            } else {
                jsonObject[0].put("servicetype", "04");
            }
            jsonObject[0].put("deviceMacId", macaddress);

            jsonObject[0].put("SecretariatCode", sec_code);

            jsonObject[0].put("response", encode);

            Log.e("json", "json-->" + jsonObject[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }

        String url = ConfigUrl.Benificiary_acknowledgment;
        Log.e("url", "url--->" + url);
        final JsonObjectRequest jsonOblect = new JsonObjectRequest(Request.Method.POST, url, jsonObject[0], new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("finger", "finger--->" + response.toString());
                utility.HideProgressDialog();
                try {

                    JSONObject json_data = new JSONObject(response.toString());
                    boolean status = json_data.getBoolean("status");

                    // Only a true status continues the chain; saveData then posts the survey
                    // record and, on success, starts the image upload.
                    if (status) {
                        saveData();

                    } else {
                        utility.HideProgressDialog();
                        // On a false status the server's message is read from the Data1 field.
                        String msg = json_data.getString("Data1");
                        utility.showErrorAlert(WeaKYCActivityVoluActivity.this, msg.toString());
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                    utility.HideProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                utility.HideProgressDialog();
                Toast.makeText(WeaKYCActivityVoluActivity.this, "Server Error .. Please try again after some time", Toast.LENGTH_SHORT).show();
                Log.e("error", "error--->" + error.getMessage());
            }
        });
        // Timeout is 1800000 ms, which is 30 minutes, with one retry and a backoff multiplier of
        // 1.0, so the retry also waits up to 30 minutes.
        jsonOblect.setRetryPolicy(new DefaultRetryPolicy(1800000, 1, 1.0f));
        requestQueue1.add(jsonOblect);
    }
    /* End Benificiary Wise Save Creation */


    /* Get Device ID */
    private void getDeviceId_2() {
        // Each attached device overwrites DPid, DVid and DeviceName, so with several devices the
        // last one visited wins; with none, the fields keep their earlier values.
        if (manager.getDeviceList().values() != null) {

            for (UsbDevice usbDevice : manager.getDeviceList().values()) {
                DPid = String.valueOf(usbDevice.getProductId());
                DVid = String.valueOf(usbDevice.getVendorId());
                // The cleanup drops " ," and NUL characters and turns each "-" into ". ", so "A-B"
                // becomes "A. B"; other methods compare the result with literal names, so changing
                // this alters which path is taken.
                DeviceName = usbDevice.getManufacturerName().replace(" ,", "").replace("\0", "").replace("-", ". ");
                Log.e("vid", "vid----->" + DPid + "---" + DVid);
                Log.e("DeviceName", "DeviceName----->" + DeviceName);

            }
        } else {
            Log.e("OTG Connection", "OTG Connection----->OTG Connection");
        }
    }

    /**
     * Only the wlan0 interface is read; its bytes are joined as colon-separated uppercase hex and
     * the result is also stored in macaddress. A missing interface, a null address or any
     * exception returns "" and leaves macaddress unchanged.
     */
    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X on a byte prints two hex digits even for negative values, so (byte)0xF0
                    // gives "F0", and two bytes 0x0A and 0x1B build "0A:1B:".
                    res1.append(String.format("%02X:", b));
                }

                // Removes the trailing colon, turning "0A:1B:" into "0A:1B".
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                macaddress = res1.toString();
                Log.e("macaddress", "macaddress--->" + macaddress);
                return res1.toString();

            }
        } catch (Exception ex) {
        }
        return "";
    }


    /* RD Services Start*/
    private void SearchPackageName() {
        // Looks up installed handlers: the iris manufacturer is matched against the iris CAPTURE
        // action and every other name against the fingerprint INFO action. If none is found and no
        // store page is open yet, it opens the store page chosen by DeviceName; if one is found,
        // the flag is cleared.
        List listTemp;
        Intent intentFinger;
        PackageManager pm = getPackageManager();
        Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO", null);
        if ("IriTech, Inc.".equals(DeviceName)) {
            intentFinger = new Intent(CAPTURE);
            listTemp = pm.queryIntentActivities(intentFinger, 0);
        } else {
            listTemp = pm.queryIntentActivities(intent, 0);
        }
        Log.e("listTemp", "listTemp--->" + listTemp);


        // The store page opens only once per missing service, because storeOpened blocks repeats
        // until onResume or a later successful lookup clears it.
        if ((listTemp.size() <= 0) && !storeOpened) {
            if (DeviceName != null) {
                if (DeviceName.equalsIgnoreCase("NEXT Biometrics")) {
                    storeOpened = true;
                    Toast toast = Toast.makeText(WeaKYCActivityVoluActivity.this, "Please install `NEXT Biometrics Registered Device` Service", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.show();
                    Intent intentOne = new Intent(Intent.ACTION_VIEW);
                    intentOne.setData(Uri.parse("market://details?id=com.nextbiometrics.rdservice"));
                    startActivity(intentOne);
                } else if (DeviceName.equalsIgnoreCase("MANTRA")) {
                    storeOpened = true;
                    Toast toast = Toast.makeText(WeaKYCActivityVoluActivity.this, "Please install `MANTRA Registered Device` Service", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.show();
                    Intent intentOne = new Intent(Intent.ACTION_VIEW);
                    intentOne.setData(Uri.parse("market://details?id=com.mantra.rdservice"));
                    startActivity(intentOne);
                } else if (DeviceName.equals("IriTech, Inc.")) {
                    storeOpened = true;
                    Toast toast = Toast.makeText(WeaKYCActivityVoluActivity.this, "Please install `IRIS  Registered Device` Service", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.show();
                    Intent intentOne = new Intent(Intent.ACTION_VIEW);
                    intentOne.setData(Uri.parse("https://play.google.com/store/search?q=irishield%20usb%20mk2120ul"));
                    startActivity(intentOne);
                } else {
                    storeOpened = true;
                    Toast toast = Toast.makeText(WeaKYCActivityVoluActivity.this, "Please install `ACPL FM220 Registered Device` Service", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.show();
                    Intent intentOne = new Intent(Intent.ACTION_VIEW);
                    intentOne.setData(Uri.parse("market://details?id=com.acpl.registersdk"));
                    startActivity(intentOne);
                }
            } else {
                utility.showErrorAlert(WeaKYCActivityVoluActivity.this, "Rd పరికరం కనెక్ట్ కాలేదు,Please Connect the device");
            }

        } else {
            // A handler exists, so future lookups may prompt again if it later goes missing.
            storeOpened = false;
        }
    }

    /**
     * Queries all fingerprint INFO handlers and resets the counters that AddIntoList and
     * onActivityResult read.
     */
    private void ScanRDServices() {
        // The previous result list is cleared before the new query result replaces the reference.
        list.clear();
        Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO", null);
        list = getPackageManager().queryIntentActivities(intent, 0);
        Log.e("list", "list---->" + list);
        rdList = new ArrayList<String>();
        foundPackCount = 0;
        foundPackName = "";
        processedCount = 0;
        listCount = 0;


        // When handlers exist, the target package is chosen from DeviceName, not from the found
        // package names, and at most one explicit INFO request is sent.
        if (list.size() > 0) {
            foundPackCount = list.size();
            Log.e("devices", "devices---->" + foundPackCount);
            if (list.size() > 0) {
                Iterator itr = list.iterator();
                while (itr.hasNext()) {
                    ResolveInfo resolveInfo = (ResolveInfo) itr.next();
                    foundPackName = resolveInfo.activityInfo.applicationInfo.packageName.trim();


                    // With DeviceName null the loop visits every entry without sending a request,
                    // so foundPackName ends as the last package listed.
                    if (DeviceName != null) {
                        // The first two manufacturer names map to their own service packages; any
                        // other name, including the iris one, maps to the third package.
                        if (DeviceName.equals("NEXT Biometrics")) {
                            selectedPackage = "com.nextbiometrics.onetouchrdservice";
                        } else if (DeviceName.equals("MANTRA")) {
                            selectedPackage = "com.mantra.rdservice";
                        } else {
                            selectedPackage = "com.acpl.registersdk";
                        }

                        Intent intent1 = new Intent("in.gov.uidai.rdservice.fp.INFO", null);
                        intent1.setPackage(selectedPackage);
                        // The loop stops after this first request; the 9000 result is read in
                        // onActivityResult, which checks RD_SERVICE_INFO for NOTREADY or READY.
                        startActivityForResult(intent1, 9000);
                        break;
                    }
                }
            } else {
                utility.showErrorAlert(WeaKYCActivityVoluActivity.this, "Rd పరికరం కనెక్ట్ కాలేదు");
            }
        } else {
            // No handler is installed, so the store page is chosen from the product and vendor id
            // pair of the attached device; a pair that matches none of the three opens nothing.
            if (!storeOpened) {
                if (DeviceName != null) {
                    // The ids are compared as decimal strings because getDeviceId_2 stores
                    // String.valueOf of the integer ids.
                    if (DPid.equals("44288") && DVid.equals("10637")) {
                        storeOpened = true;
                        Toast toast = Toast.makeText(WeaKYCActivityVoluActivity.this, "Please install `NEXT Biometrics Registered Device` Service", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, 0);
                        toast.show();
                        Intent intentOne = new Intent(Intent.ACTION_VIEW);
                        intentOne.setData(Uri.parse("market://details?id=com.nextbiometrics.rdservice"));
                        startActivity(intentOne);
                    } else if (DPid.equals("4101") && DVid.equals("11279")) {
                        storeOpened = true;
                        Toast toast = Toast.makeText(WeaKYCActivityVoluActivity.this, "Please install `MANTRA Registered Device` Service", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, 0);
                        toast.show();
                        Intent intentOne = new Intent(Intent.ACTION_VIEW);
                        intentOne.setData(Uri.parse("market://details?id=com.mantra.rdservice"));
                        startActivity(intentOne);
                    } else if (DPid.equals("33312") && DVid.equals("3018")) {
                        storeOpened = true;
                        Toast toast = Toast.makeText(WeaKYCActivityVoluActivity.this, "Please install `ACPL FM220 Registered Device` Service", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, 0);
                        toast.show();
                        Intent intentOne = new Intent(Intent.ACTION_VIEW);
                        intentOne.setData(Uri.parse("market://details?id=com.acpl.registersdk"));
                        startActivity(intentOne);
                    }
                } else {
                    utility.showErrorAlert(WeaKYCActivityVoluActivity.this, "Rd పరికరం కనెక్ట్ కాలేదు,Please Connect the device");
                }


            }


        }


    }


    /**
     * Records the package in rdList with a READY or NOTREADY suffix and updates the status label.
     * Only the branch with at least one found package also sets the green colour, and only the
     * not-ready branch with no packages shows the not-connected toast.
     */
    private void AddIntoList(String argPackName) {
        if (foundPackCount >= 1) {
            if (isRDReady) {
                Toast.makeText(this, "Rd పరికరం కనెక్ట్ చేయబడింది", Toast.LENGTH_SHORT).show();
                staus.setText("Active");
                staus.setTextColor(Color.parseColor("#00c600"));
                rdList.add(argPackName + ": READY");
                Log.e("ReadyOTG", "ReadyOTG--->ReadyOTG");
            } else {
                Log.e("notReadyOTG", "notReadyOTG--->notReadyOTG");
                Toast.makeText(this, "Rd పరికరం కనెక్ట్ చేయబడింది", Toast.LENGTH_SHORT).show();
                rdList.add(argPackName + ": NOTREADY");
            }
        } else {
            if (isRDReady) {
                Toast.makeText(this, "Rd పరికరం కనెక్ట్ చేయబడింది", Toast.LENGTH_SHORT).show();
                staus.setText("Active");
                rdList.add(argPackName + ": READY");

            } else {
                Toast.makeText(this, "Rd పరికరం కనెక్ట్ కాలేదు", Toast.LENGTH_SHORT).show();
                rdList.add(argPackName + ": NOTREADY");
            }
        }
    }


    /**
     * Any non-OK result, whatever the request code, including the location-settings dialog, opens
     * the scheme list and finishes this screen; any OK result first restarts location tracking.
     * The code then goes on to read the result data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            getMyLocation();

        } else {
            Intent inn = new Intent(WeaKYCActivityVoluActivity.this, HomeSchemesListWEAActivity.class);
            startActivity(inn);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();


        }

        String Message = null;
        try {
            // A missing data intent is reported by request and result code; request 3 is tested
            // first, so it always shows the settings message.
            if (data == null) {
                if (requestCode == 3) {
                    Message = "No change in setting!";
                    showMessageDialogue(Message, "Message");
                } else if (resultCode == RESULT_OK) {
                    Message = "Scan Data Missing!";
                    showMessageDialogue(Message, "Message");
                } else if (resultCode == RESULT_CANCELED) {
                    Message = "Scan Failed/Aborted!";
                    showMessageDialogue(Message, "Message");
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
                if (resultCode == RESULT_OK) {
                    // 9000 is tested before the requestCode >= 100 branch; reordering them would
                    // send INFO results to the device-info logging branch instead.
                    if (requestCode == 9000) {
                        String dataFromService = data.getStringExtra("RD_SERVICE_INFO");
                        // NOTREADY has to be tested first, because "NOTREADY" also contains
                        // "READY" and would otherwise be read as ready.
                        if (dataFromService != null && dataFromService.contains("NOTREADY")) {

                            isRDReady = false;
                            Log.e("2222", "2222--->2222");
                            AddIntoList(foundPackName);

                        } else if (dataFromService != null && dataFromService.contains("READY")) {
                            isRDReady = true;
                            AddIntoList(foundPackName);
                        }

                    }else if (requestCode >= 100) {
                        data.getStringExtra("RD_SERVICE_INFO");

                        String dev_info = data.getStringExtra("DEVICE_INFO");
                        if (dev_info != null) {
                            Log.e("dev_info","dev_info---->"+dev_info);
                        }
                    }  else if (requestCode == 2) {
                        // Fingerprint capture result: the PID XML is trimmed, encoded with the
                        // default charset and Base64 DEFAULT, which inserts line breaks, then
                        // posted.
                        String response2 = data.getStringExtra("PID_DATA");
                        String encode = Base64.encodeToString(response2.trim().getBytes(), Base64.DEFAULT);
                        saveFingerprint(encode);

                    } else if (requestCode == REQ_CAPTURE) {
                        // Iris capture result; an empty PID counts as a failed capture and nothing
                        // is sent.
                        String pid = data.getStringExtra("PID_DATA");

                        if (pid != null) {
                            if (pid.isEmpty() || pid.equals("")) {
                                Toast.makeText(this.getApplicationContext(), "Capture failed!", Toast.LENGTH_LONG).show();
                            } else {

                                System.out.println(pid);
                                String encode1 = Base64.encodeToString(pid.trim().getBytes(), Base64.DEFAULT);
                                saveFingerprint(encode1);

                            }
                        }
                    } else if (requestCode == 13) {
                        String claimMsge = data.getStringExtra("CLAIM");
                        if (claimMsge != null) {
                            showMessageDialogue(claimMsge, "INTERFACE CLAIM RESULT");
                        }
                    } else if (requestCode == 14) {
                        String releaseMsge = data.getStringExtra("RELEASE");
                        if (releaseMsge != null) {
                            showMessageDialogue(releaseMsge, "INTERFACE RELEASE RESULT");
                        }
                    } else if (requestCode == 15) {
                        String setRegMsge = data.getStringExtra("SET_REG");
                        if (setRegMsge != null) {
                            showMessageDialogue(setRegMsge, "REGISTRATION FLAG SET RESULT");
                        }
                    } else if (requestCode == 16) {
                        String getRegMsge = data.getStringExtra("GET_REG");
                        if (getRegMsge != null) {
                            showMessageDialogue(getRegMsge, "REGISTRATION FLAG GET RESULT");
                        }
                    } else if (requestCode == 17) {
                        String revokeRegMsge = data.getStringExtra("REVOKEREG");
                        if (revokeRegMsge != null) {
                            showMessageDialogue(revokeRegMsge, "REGISTRATION FLAG REVOKE RESULT");
                        }
                    } else if (requestCode == 19) {
                        String setLinksMsge = data.getStringExtra("SETLINKS");
                        if (setLinksMsge != null) {
                            showMessageDialogue(setLinksMsge, "SET LINK RESULT");
                        }
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    Message = "Scan Failed/Aborted!";
                    showMessageDialogue(Message, "CAPTURE RESULT");
                }
            }
        } catch (Exception e) {
            Log.e("Exception", "Exception-->" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Builds the fingerprint PID options through the Simple XML Persister from the Opts and
     * PidOptions classes, asking for one finger with a 10000 ms timeout. validation uses it for
     * one manufacturer name, and it returns null if serialization fails.
     */
    private String getPIDOptions() {
        String pidOptions = null;
        try {
            Log.e("Manthradevice", "Manthradevice-->Manthradevice");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(1);
            opts.fType = String.valueOf(0);
            opts.iCount = String.valueOf(0);
            opts.iType = String.valueOf(0);
            opts.pCount = String.valueOf(0);
            opts.pType = String.valueOf(0);
            opts.format = String.valueOf(0);
            opts.pidVer = "2.0";
            opts.timeout = "10000";
            opts.wadh = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
            opts.posh = "UNKNOWN";
            opts.env = "P";

            PidOptions pidOptions1 = new PidOptions();
            pidOptions1.ver = "2.0";
            pidOptions1.Opts = opts;
            Persister persister = new Persister();

            StringWriter stringWriter = new StringWriter();

            persister.write(pidOptions1, stringWriter);
            pidOptions = stringWriter.toString();
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
        return pidOptions;

    }


    /**
     * Builds the fingerprint PID options as a DOM document for every manufacturer other than the
     * one handled by getPIDOptions. It asks for one finger with a 20000 ms timeout and takes otp,
     * wadh, Demo and the ValidationKey param from fields.
     */
    private String createPidOptXML() {
        try {
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            docFactory.setNamespaceAware(true);
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

            // root elements
            Document doc = docBuilder.newDocument();
            doc.setXmlStandalone(true);
            Element rootElement = doc.createElement("PidOptions");
            doc.appendChild(rootElement);

            // opts elements
            Element optElement = doc.createElement("Opts");
            rootElement.appendChild(optElement);


            // set attribute to opt element
            Attr attrFCount = doc.createAttribute("fCount");
            attrFCount.setValue("1");
            optElement.setAttributeNode(attrFCount);

            Attr attrFType = doc.createAttribute("fType");
            attrFType.setValue("0");
            optElement.setAttributeNode(attrFType);

            Attr attrICount = doc.createAttribute("iCount");
            attrICount.setValue("0");
            optElement.setAttributeNode(attrICount);

            Attr attrIType = doc.createAttribute("iType");
            attrIType.setValue("");
            optElement.setAttributeNode(attrIType);

            Attr attrPCount = doc.createAttribute("pCount");
            attrPCount.setValue("0");
            optElement.setAttributeNode(attrPCount);

            Attr attrPType = doc.createAttribute("pType");
            attrPType.setValue("");
            optElement.setAttributeNode(attrPType);

            Attr attrFormat = doc.createAttribute("format");
            attrFormat.setValue("0");
            optElement.setAttributeNode(attrFormat);

            Attr attrPidVer = doc.createAttribute("pidVer");
            attrPidVer.setValue("2.0");
            optElement.setAttributeNode(attrPidVer);

            Attr attrTimeout = doc.createAttribute("timeout");
            attrTimeout.setValue("20000");
            optElement.setAttributeNode(attrTimeout);

            Attr attrOtp = doc.createAttribute("otp");
            attrOtp.setValue(otpString);
            optElement.setAttributeNode(attrOtp);

            Attr attrEnv = doc.createAttribute("env");
            attrEnv.setValue("P");
            optElement.setAttributeNode(attrEnv);

            Attr attrWadh = doc.createAttribute("wadh");
            attrWadh.setValue(wadhString);
            optElement.setAttributeNode(attrWadh);

            Attr attrPosh= doc.createAttribute("posh");
            attrPosh.setValue("UNKNOWN");
            optElement.setAttributeNode(attrPosh);

            Element attrDemo = doc.createElement("Demo");
            attrDemo.setTextContent(demoString);
            rootElement.appendChild(attrDemo);


            Element attrCustoms1 = doc.createElement("CustOpts");
            rootElement.appendChild(attrCustoms1);

            Element attrCustoms = doc.createElement("Param");
            attrCustoms1.appendChild(attrCustoms);

            Attr attrCustomsValidationKeyName = doc.createAttribute("name");
            attrCustomsValidationKeyName.setValue("ValidationKey");
            attrCustoms.setAttributeNode(attrCustomsValidationKeyName);

            Attr attrCustomsValidationKeyValue = doc.createAttribute("value");
            attrCustomsValidationKeyValue.setValue(validationKey);
            attrCustoms.setAttributeNode(attrCustomsValidationKeyValue);


            // serialize the document to a string
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            // Marks the XML declaration as standalone to match setXmlStandalone above.
            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
            DOMSource source = new DOMSource(doc);

            java.io.StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            transformer.transform(source, result);
            // Line breaks are removed and escaped angle brackets restored so Demo text becomes
            // markup. A demoString of "<Demo a=\"1\"></Demo>" first yields "<Demo><Demo
            // a=\"1\"></Demo></Demo>", and the two replacements collapse it to "<Demo
            // a=\"1\"></Demo>".
            return sw.getBuffer().toString().replaceAll("\n|\r", "").replaceAll("&lt;", "<").replaceAll("&gt;", ">")
                    .replace("<Demo><Demo", "<Demo").replace("</Demo></Demo>", "</Demo>");
        } catch (Exception e) {
            // On failure the exception text is shown in a dialog and "" is returned as the
            // options.
            showMessageDialogue("EXCEPTION- " + e.getMessage(), "EXCEPTION");
        }
        return "";
    }


    /**
     * The dialog cannot be dismissed by tapping outside; OK only closes it and logs the message.
     */
    private void showMessageDialogue(final String messageTxt, String argTitle) {
        new AlertDialog.Builder(this).setCancelable(false).setTitle(argTitle).setMessage(messageTxt)
                .setPositiveButton("OK", (dialog, id) -> {
                    dialog.cancel();
                    Log.e("messageTxt", "messageTxt---->" + messageTxt);
                }).show();
    }


    /**
     * The fingerprint path starts an INFO rescan, which reports back later, and then runs
     * validation at once, so validation sees isRDReady as it was before that rescan returns. The
     * iris path refreshes the device fields and then validates.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ekyclayout:
                IRISrddevice = false;
                getDeviceId_2();
                ScanRDServices();
                validation();
                break;

            case R.id.IRISlayout:
                getDeviceId_2();
                IRISrddevice = true;
                validation();
                break;


        }
    }


    /**
     * Posts the beneficiary survey record, taking member details from the launching intent's
     * extras and encrypting the member Aadhaar, entry user and assistant Aadhaar. A true status
     * stores Msg and ImageId and starts UploadFileToServer, which needs that ImageId. Without a
     * network connection it only hides the progress dialog.
     */
    public void saveData() {
        utility.ShowProgressDialog(WeaKYCActivityVoluActivity.this);
        String url = null;
        JSONObject jsonObject = new JSONObject();
        try {
            // encrypt throws on a null value, for example a missing extra or a null EntryUser, and
            // the catch below then leaves the body partly filled and url unset.
            String Uid_Num = encrypt(getIntent().getExtras().getString("Uid_Num"), ConfigUrl.DEFALUT_KEY1);
            String Housename = getIntent().getExtras().getString("Householdname");
            Log.e("housename1", "housename1-->" + Housename);

            String SchemeName = getIntent().getExtras().getString("SchemeName");
            String clusterid = getIntent().getExtras().getString("clusterid");
            String EntryUser1 = encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1);

            String wea_uidnum = encrypt(aadhar_noeditxtx.getText().toString(), ConfigUrl.DEFALUT_KEY1);
            String Latitude = String.valueOf(gps.getLatitude());
            String Longitude = String.valueOf(gps.getLongitude());
            if (latitude != null) {
                Latitude = latitude;
            }
            if (longitude != null) {
                Longitude = longitude;
            }
            // The address from onLocationChanged is preferred; otherwise it is looked up from the
            // chosen coordinates.
            String mapAddress = getAddress;
            if (mapAddress == null) {
                mapAddress = gps.getAddress(Double.valueOf(Latitude), Double.valueOf(Longitude));
            }
            jsonObject.put("Key", ConfigUrl.Key);
            jsonObject.put("secid", sec_code);
            jsonObject.put("clusterid", clusterid);
            jsonObject.put("Member_Uida", Uid_Num);
            jsonObject.put("Scheme_name", SchemeName);
            jsonObject.put("Member_Name", Housename);
            jsonObject.put("wea_Uida", wea_uidnum);
            // Both eKYC flags are always sent as "Yes".
            jsonObject.put("wea_Ekyc", "Yes");
            jsonObject.put("Member_Ekyc", "Yes");
            jsonObject.put("Entry_User", EntryUser1);
            jsonObject.put("Latitude", Latitude);
            jsonObject.put("Longitude", Longitude);
            jsonObject.put("MapAddress", mapAddress);


            url = ConfigUrl.InsertBenficiaryoutreachSurveyData_Ack;
        } catch (Exception e) {
            Log.e("Exception", "Exception-->" + e.toString());
            e.printStackTrace();
        }
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(WeaKYCActivityVoluActivity.this)) {
            JsonObjectRequest requestQueue = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response", "response===> " + response);
                            try {
                                utility.HideProgressDialog();
                                JSONObject json_data = new JSONObject(response.toString());
                                boolean status = json_data.getBoolean("status");
                                if (status) {
                                    Log.e("aa", "aa--> " + status);
                                    // Msg is kept for the success dialog shown after the upload,
                                    // and ImageId is sent with the image as Imageid_Ack.
                                    Msg = json_data.getString("Msg");
                                    ImageId = json_data.getString("ImageId");
                                    Log.e("Msg", "Msg--> " + Msg);
                                    new UploadFileToServer().execute();


                                } else {

                                    String msg = json_data.getString("Msg");
                                    utility.showErrorAlert(WeaKYCActivityVoluActivity.this, msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> prog");

                                }
                            } catch (JSONException e) {
                                utility.HideProgressDialog();
                                Log.e("progcatch", "progcatch===> prog");
                                e.printStackTrace();
                            }
                        }
                    },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            utility.HideProgressDialog();
                            utility.showErrorAlert(WeaKYCActivityVoluActivity.this, "Server Error .. Please try again after some time");

                        }
                    });
            RequestQueue requestQueue1 = Volley.newRequestQueue(WeaKYCActivityVoluActivity.this);
            // Same 30-minute timeout with one retry as in saveFingerprint.
            requestQueue.setRetryPolicy(new DefaultRetryPolicy(1800000, 1, 1.0f));
            requestQueue1.add(requestQueue);
            Log.e("requestQueue", "requestQueue--> " + requestQueue1.toString());
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }
    }


    /**
     * Shrinks the photo in place: it reads the bounds first, halves a sample scale while both
     * sides stay at least 800 after halving, decodes at that scale, then stretches to exactly
     * 600x800 and writes JPEG at quality 100 over the same file. Any exception returns null.
     */
    public File saveBitmapToFile(File file) {
        try {

            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            // factor of downsizing the image

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 800;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // For reported bounds of 4000x3000, scale becomes 2 because 2000 and 1500 are both at
            // least 800, then stops because 1000 passes but 750 does not.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE && o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = null;
            selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            // The fixed 600x800 size ignores the source aspect ratio, so landscape photos are
            // stretched.
            bitmap = Bitmap.createScaledBitmap(selectedBitmap, 600, 800, false);
            inputStream.close();

            // here i override the original image file
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs the multipart image upload off the main thread; its result is either the response body
     * or an error text, and onPostExecute treats anything that is not JSON with a true status as a
     * failed save.
     */
    public class UploadFileToServer extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            utility.ShowProgressDialog(WeaKYCActivityVoluActivity.this);
        }

        @Override
        protected String doInBackground(String... id) {
            return uploadFile();
        }

        private String uploadFile() {
            String responseString = null;

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(ConfigUrl.Benificiary_acknowledgmentimage);

            Log.e("ImageUpload", "ImageUpload--->" + ConfigUrl.Benificiary_acknowledgmentimage);
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(new AndroidMultiPartEntity.ProgressListener() {

                    @Override
                    public void transferred(long num) {
                    }
                });
                // The image path and Uid_Num come from the extras of the intent that launched this
                // activity.
                String imagepath = getIntent().getExtras().getString("filepath");
                Log.e("path", "path--->" + imagepath);
                Uid_Num= getIntent().getExtras().getString("Uid_Num");
                File sourceFile = new File(imagepath);
                Log.e("file", "file--->" + sourceFile);

                // Compress Image
                sourceFile = saveBitmapToFile(sourceFile);
                // The error text returned here is not JSON, so onPostExecute falls into its catch
                // and shows "Image Not Saved".
                if (sourceFile == null) {
                    return "Error occurred! Image not available";
                }
                // Adding file data to http body
                entity.addPart("Image", new FileBody(sourceFile));

                // Extra parameters passed to the server
                entity.addPart("Key", new StringBody(ConfigUrl.Key));
                // ImageId must already be set by saveData's success response, since it links the
                // image to the saved record.
                entity.addPart("Imageid_Ack", new StringBody(ImageId));
                httpPost.setEntity(entity);

                Log.e("entity", "entity--->" + entity);
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                Log.e("statusCode", "statusCode--->" + statusCode);
                if (statusCode == HttpStatus.SC_OK) {    // server response
                    utility.HideProgressDialog();
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    // A non-200 status becomes plain text, which onPostExecute then reports as
                    // "Image Not Saved".
                    responseString = "Error occurred! Http Status Code: " + statusCode;
                    Log.e("statusCodeError", "statusCodeError--->" + responseString);
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
            } catch (IOException e) {
                responseString = e.toString();
            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            utility.HideProgressDialog();
            Log.e("response", "response---->" + result);
            try {
                JSONObject json_data = new JSONObject(result.toString());
                boolean status = json_data.getBoolean("status");
                if (status) {

                    // Msg is the server message stored by saveData; the dialog's button returns to
                    // the scheme list.
                    sucessAlert(Msg);

                } else {
                    sucessAlert("Image Not Saved");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                sucessAlert("Image Not Saved");
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }
    }

    /**
     * Checks both consent boxes, a non-empty 12-character number and Utility.validateAadharNumber
     * on the trimmed text; errors are reported in the order of the else-if chain. The length is
     * counted on the untrimmed text, while the validator sees the trimmed text.
     */
    private void validation() {


        if (checkbox1.isChecked() && !aadhar_noeditxtx.getText().toString().isEmpty() && aadhar_noeditxtx.getText().toString().length() == 12 && Utility.validateAadharNumber(aadhar_noeditxtx.getText().toString().trim()) && checkbox.isChecked()) {
            // The iris path needs the iris manufacturer attached and launches the explicit iris
            // capture with pidOptionXml under REQ_CAPTURE.
            if (IRISrddevice) {
                if (DeviceName != null) {
                    if (DeviceName.equals("IriTech, Inc.")) {
                        try {


                            Intent intent = new Intent(CAPTURE);
                            intent.setClassName(IRISHIELD_RD_SERVICE_PACKAGE_NAME, IRISHIELD_RD_SERVICE_NAME);
                            intent.putExtra("PID_OPTIONS", pidOptionXml);
                            startActivityForResult(intent, REQ_CAPTURE);
                        } catch (Exception e) {
                            Log.e("EXCEPTION", "EXCEPTION--->" + e.toString());
                        }
                    } else {
                        // Iris was chosen but a different manufacturer is attached, so no capture
                        // is started.
                        utility.showErrorAlert(WeaKYCActivityVoluActivity.this, "BioMatric Rd పరికరం కనెక్ట్ చేయబడింది");
                    }

                } else {
                    getDeviceId_2();
                    utility.showErrorAlert(WeaKYCActivityVoluActivity.this, "Rd పరికరం కనెక్ట్ కాలేదు");
                }
            } else {

                try {

                    // When the fingerprint service is not ready, this tap only re-detects the
                    // device and rescans, and the user has to tap again once the INFO result has
                    // marked it ready.
                    if (!isRDReady) {
                        Log.e("1234", "1234--->1234");
                        getDeviceId_2();
                        if (DeviceName != null) {
                            if (DeviceName.equals("IriTech, Inc.")) {
                                utility.showErrorAlert(WeaKYCActivityVoluActivity.this, "IRIS Rd పరికరం కనెక్ట్ చేయబడింది");

                            } else {


                                ScanRDServices();
                            }
                        } else {
                            utility.showErrorAlert(WeaKYCActivityVoluActivity.this, "Rd పరికరం కనెక్ట్ కాలేదు");
                        }


                    } else {
                        // wadhString must be set before createPidOptXML runs, because that method
                        // reads it for the wadh attribute.
                        wadhString = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE", null);
                        if (DeviceName.equalsIgnoreCase("MANTRA")) {
                            intent.putExtra("PID_OPTIONS", getPIDOptions());
                        } else {
                            intent.putExtra("PID_OPTIONS", createPidOptXML());
                        }
                        // The capture goes to the package chosen by ScanRDServices, and its result
                        // returns under request code 2.
                        intent.setPackage(selectedPackage);
                        startActivityForResult(intent, 2);

                    }
                } catch (Exception e) {
                    Log.e("EXCEPTION", "EXCEPTION--->" + e.toString());
                }
            }
        } else if (!checkbox1.isChecked()) {
            utility.showErrorAlert(WeaKYCActivityVoluActivity.this, "సమ్మతిని ఎంచుకోండి");
        } else if (aadhar_noeditxtx.getText().toString().isEmpty()) {
            utility.showErrorAlert(WeaKYCActivityVoluActivity.this, "ఆధార్ సంఖ్యను నమోదు చేయండి");
        } else if (aadhar_noeditxtx.getText().toString().length() != 12) {
            utility.showErrorAlert(WeaKYCActivityVoluActivity.this, "చెల్లుబాటు అయ్యే  ఆధార్ సంఖ్యను నమోదు చేయండి");
        } else if (!Utility.validateAadharNumber(aadhar_noeditxtx.getText().toString().trim())) {
            utility.showErrorAlert(WeaKYCActivityVoluActivity.this, "చెల్లుబాటు అయ్యే ఆధార్ సంఖ్యను నమోదు చేయండి");
        } else if (!checkbox.isChecked()) {
            utility.showErrorAlert(WeaKYCActivityVoluActivity.this, "సమ్మతిని ఎంచుకోండి");
        }
    }


    /* Location Code Start */

    @Override
    public void onConnected(Bundle bundle) {
        // Location work starts only once the client is connected, beginning with the permission
        // check.
        checkPermissions();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended connection is simply reconnected, which leads back to onConnected.
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("Connection failed", "Connection failed ---> " + connectionResult.getErrorCode());
    }

    /**
     * Each fused update replaces the stored coordinate strings and reverse-geocodes them through
     * GPSTracker, so getAddress follows the latest position.
     */
    @Override
    public void onLocationChanged(Location location) {
        mylocation = location;
        if (mylocation != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(mylocation.getLongitude());
            if (latitude != null && longitude != null) {
                getAddress = gps.getAddress(Double.valueOf(latitude), Double.valueOf(longitude));
            }

        }
    }

    /**
     * Without fine-location permission it asks for it under REQUEST_ID_MULTIPLE_PERMISSIONS; with
     * permission it goes straight to getMyLocation.
     */
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this,
                        listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                        REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        } else {
            getMyLocation();
        }
    }

    /**
     * Needs a connected client and granted permission. It reads the last known location,
     * subscribes this activity to high-accuracy updates, and checks the device location settings
     * so the system dialog can be shown when they do not allow that.
     */
    private void getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                int permissionLocation = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                    mylocation = LocationServices.FusedLocationApi
                            .getLastLocation(googleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    // Updates are asked for every 3000 ms, and no faster than that.
                    locationRequest.setInterval(3000);
                    locationRequest.setFastestInterval(3000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest);
                    // Makes the settings dialog appear even if the user dismissed it before.
                    builder.setAlwaysShow(true);
                    LocationServices.FusedLocationApi
                            .requestLocationUpdates(googleApiClient, locationRequest, this);
                    PendingResult<LocationSettingsResult> result =
                            LocationServices.SettingsApi
                                    .checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback() {
                        @Override
                        public void onResult(@NonNull Result result) {
                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    int permissionLocation = ContextCompat
                                            .checkSelfPermission(WeaKYCActivityVoluActivity.this,
                                                    Manifest.permission.ACCESS_FINE_LOCATION);
                                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi
                                                .getLastLocation(googleApiClient);

                                    }
                                    break;
                                // The resolution result comes back through onActivityResult, whose
                                // non-OK branch leaves this screen.
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // Show the dialog by calling startResolutionForResult(),
                                        // and check the result in onActivityResult().
                                        status.startResolutionForResult(WeaKYCActivityVoluActivity.this, REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }
    /* Location Code End */


    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        // Fits the key into 16 bytes: a 10-byte key fills bytes 0 to 9 and leaves 10 to 15 zero,
        // and a 20-byte key is cut to its first 16.
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /* Encrypt */
    public String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The same 16 key bytes serve as both the AES key and the IV, and Base64 DEFAULT adds line
        // breaks to the output.
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    public byte[] encrypt(byte[] plainTextBytes, byte[] key, byte[] initialVector)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // Transformation, algorithm and charset names come from ConfigUrl; the 16-byte IV has to
        // suit the configured mode and the cipher's block size.
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainTextBytes);
    }


    /**
     * Shows a non-cancelable custom dialog with the given message; its button is the only exit and
     * returns to the scheme list, finishing this screen.
     */
    private void sucessAlert(String msg) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view1 = inflater.inflate(R.layout.sucess_dialog, null);
        androidx.appcompat.app.AlertDialog myview = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.MyAlertDialogStyle).create();
        myview.setView(view1);
        TextView txt_dialog = (TextView) view1.findViewById(R.id.text_dialog);
        TextView btn_dialog = (TextView) view1.findViewById(R.id.btn_dialog);
        txt_dialog.setText(msg);
        myview.setCancelable(false);

        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myview.dismiss();
                Intent in = new Intent(WeaKYCActivityVoluActivity.this, HomeSchemesListWEAActivity.class);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });

        myview.show();

    }

    /**
     * Shows a warning dialog whose OK button returns to the scheme list, finishing this screen.
     */
    private void showsaveErrorAlert(String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setIcon(R.drawable.warning);
        builder.setTitle("Alert");
        builder.setMessage(error);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent in = new Intent(WeaKYCActivityVoluActivity.this, HomeSchemesListWEAActivity.class);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
                dialog.dismiss();


            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The RD service manager callbacks here are empty; discovery and capture results come through
     * onActivityResult.
     */
    @Override
    public void onRDServiceDriverDiscovery(String driverInfo, String argPackageName, Boolean isThisQualified) {

    }

    @Override
    public void onRDServiceDriverNotFound() {

    }

    @Override
    public void onRDServiceDriverDiscoveryFailed(int resultCode, Intent data, String argPackageName, String argFailureReason) {

    }

    @Override
    public void onRDServiceCaptureResponse(String driverInfo, String deviceInfo) {

    }

    @Override
    public void onBackPressed() {
        // Back always opens the scheme list and finishes this screen before the default back
        // handling runs.
        Intent in = new Intent(WeaKYCActivityVoluActivity.this, HomeSchemesListWEAActivity.class);
        startActivity(in);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onRDServiceCaptureFailed(int resultCode, Intent data, String argPackageName) {

    }

}
