package com.cyrira.beneficiaryoutreach.WEAActivty;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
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
import android.os.Environment;
import android.provider.MediaStore;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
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
import com.cyrira.beneficiaryoutreach.VolunteerActivity.WeaKYCActivityVoluActivity;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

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
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BeneficiaryAadhaarAcknowActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, RDServiceEvents {
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    private static final int CAMERA_PIC_REQUEST = 1888;
    Toolbar toolbar;
    SharedPreferenceManager pref;
    Textview subtitle,versiontxt , aadhaartxt,householdnumbertxt,schemenametxt,householdnametxt;
    EditText aadhar_noeditxtx;
    LinearLayout ekyc_btn, IRISlayout, imagelayout;
    File PhotoFile;
    HashMap<String, String> map;
    String mnd_id, dis_id, EntryUser,sec_code;
    Utility utility;
    ProgressDialog progress;
    String Msg;
    String Uid_Num;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;
    GoogleApiClient googleApiClient;
    String latitude, longitude;
    private Location mylocation;
    GPSTracker gps;
    String getAddress;
    CheckBox checkbox, checkbox1;
    String mCurrentPhotoPath;
    Bitmap accknowledgbitmap;
    ImageView acknowledgmentimageview;
    CardView submitlayout;
    PackageInfo pInfo = null;
    String Aadhaarupdate = null;
    JSONArray js = null;
    public static final String CAPTURE = "in.gov.uidai.rdservice.iris.CAPTURE";
    public static final String IRISHIELD_RD_SERVICE_NAME = "com.iritech.rdservice.irishield.IriShieldRDActivity";
    public static final String IRISHIELD_RD_SERVICE_PACKAGE_NAME = "com.iritech.rdservice";
    private static final int REQ_CAPTURE = 11;
    private static final int REQ_INFO = 12;
    private RDServiceManager rdServiceManager;
    private boolean isRDReady = false;
    private List<String> rdList = null;
    private int foundPackCount = 0;
    private String foundPackName = "";
    private int processedCount = 0;
    private String demoString = "";
    private String wadhString = "";
    private String otpString = "";
    private String validationKey = "";
    private int listCount = 0;
    private UsbManager manager;
    IntentFilter filter;
    List list = null;
    private boolean storeOpened = false;
    String selectedPackage = "";
    String DPid = null;
    String DVid = null;
    String DeviceName;
    boolean IRISrddevice = true;
    private static String macaddress;
    String icount = "1";
    String posh = "UNKNOWN";
    String pCount = "0";
    String timeout = "30000";
    String environment = "P";
    String Wadh = "8QSrHOmcQhlyjiSpIgCi7o2ugs78w+4jhckNk1jeIJg=";
    TextView staus;
    final String pidOptionXml = "<PidOptions ver=\"1.0\"><Opts fCount=\"\" fType=\"\" iCount=\"" + icount + "\" iType=\"0\" pCount=\"" + pCount + "\" " + ("1".equals(pCount) ? "pType=\"0\" " : "pType=\"\" ") + "format=\"0\" pidVer=\"2.0\" timeout=\"" + timeout + "\" otp=\"\" wadh=\"" + Wadh + "\" posh=\"" + posh + "\" env=\"" + environment + "\"/><CustOpts> </CustOpts></PidOptions>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_aadhaar_volu);
        toolbar = findViewById(R.id.toolbar);
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);
        subtitle.setText("Beneficiary Acknowledgement");

        aadhaartxt = findViewById(R.id.aadhaartxt);
        aadhar_noeditxtx = findViewById(R.id.aadhar_noeditxtx);
        ekyc_btn = findViewById(R.id.ekyc_btn);
        IRISlayout = findViewById(R.id.IRISlayout);
        imagelayout = findViewById(R.id.imagelayout);
        acknowledgmentimageview = findViewById(R.id.acknowledgmentimageview);
        householdnumbertxt = findViewById(R.id.householdnumbertxt);
        schemenametxt = findViewById(R.id.schemenametxt);
        householdnametxt = findViewById(R.id.householdnametxt);

        utility = new Utility();
        if (Build.VERSION.SDK_INT >= 23) {
            gps = new GPSTracker(BeneficiaryAadhaarAcknowActivity.this, this);
        }
        pref = new SharedPreferenceManager(this);
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);
        }


        String versionName = null;
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + versionName);

        manager = (UsbManager) getSystemService(USB_SERVICE);
        filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        registerReceiver(USBRecevicer, filter);
        list = new ArrayList<Object>();
        staus = findViewById(R.id.staus);
        checkbox = findViewById(R.id.checkbox);
        rdServiceManager = new RDServiceManager.Builder(BeneficiaryAadhaarAcknowActivity.this).create();
        macaddress = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        getDeviceId_2();

        if (DeviceName != null) {
            if (DeviceName.equals("IriTech, Inc.")) {
                SearchPackageName();
                staus.setText("Active");
                staus.setTextColor(Color.parseColor("#00c600"));
            } else {
                ScanRDServices();
            }
        } else {
            utility.showErrorAlert(BeneficiaryAadhaarAcknowActivity.this, "Rd పరికరం కనెక్ట్ కాలేదు");
        }

        householdnametxt.setText(getIntent().getExtras().getString("Householdname"));
        householdnumbertxt.setText(getIntent().getExtras().getString("Householdid"));
        schemenametxt.setText(getIntent().getExtras().getString("schemename"));
        aadhar_noeditxtx.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        householdnumbertxt.setTransformationMethod(new Utility.CustomPasswordTransformationMethod());
        ekyc_btn.setOnClickListener(this);
        IRISlayout.setOnClickListener(this);
        acknowledgmentimageview.setOnClickListener(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (storeOpened) {
            storeOpened = false;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            gps = new GPSTracker(BeneficiaryAadhaarAcknowActivity.this, this);
        }
        setUpGClient();
        getDeviceId_2();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(USBRecevicer);
    }

    BroadcastReceiver USBRecevicer = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            try {
                if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    int pid = device.getProductId();
                    int vid = device.getVendorId();
                    boolean connected = manager.hasPermission(device);
                    if ((pid == 33318 || pid == 33312 || pid == 33317) && vid == 3018) {
                        Toast toast = Toast.makeText(BeneficiaryAadhaarAcknowActivity.this, " Device Disconnected!",
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.BOTTOM, 0, 0);
                        toast.show();
                    }
                    isRDReady = false;
                    DeviceName = null;
                    staus.setText("In Active");
                    staus.setTextColor(Color.RED);
                }
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                    synchronized (this) {
                        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (device != null) {
                            Toast toast = Toast.makeText(BeneficiaryAadhaarAcknowActivity.this, "Device connected!",
                                    Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.BOTTOM, 0, 0);
                            toast.show();
                            int pid1 = device.getProductId();
                            int vid1 = device.getVendorId();
                            Log.e("action", "action-->" + pid1 + "---" + vid1);
                            getDeviceId_2();
                            if ((pid1 == 33318 || pid1 == 33312 || pid1 == 33317) && vid1 == 3018) {
                                SearchPackageName();
                            }
                            getDeviceId_2();
                            isRDReady = true;
                            staus.setText("Active");
                            staus.setTextColor(Color.parseColor("#00c600"));

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private synchronized void setUpGClient() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        googleApiClient.connect();
    }

    public void saveFingerprint(final String Data) {
        utility.ShowProgressDialog(BeneficiaryAadhaarAcknowActivity.this);
        RequestQueue requestQueue = Volley.newRequestQueue(BeneficiaryAadhaarAcknowActivity.this);
        String latt = "", longi = "";
        latt = String.valueOf(gps.getLatitude());
        longi = String.valueOf(gps.getLongitude());
        if (latitude != null) {
            latt = latitude;
        }
        if (longitude != null) {
            longi = longitude;
        }
        if (getAddress == null) {
            gps.getAddress(Double.valueOf(latt), Double.valueOf(longi));
        }

        final JSONObject json = new JSONObject();
        try {
            json.put("aadhaarno", encrypt(aadhar_noeditxtx.getText().toString(), ConfigUrl.DEFALUT_KEY1));
            json.put("latitude", latt);
            json.put("longitude", longi);
            json.put("Key", ConfigUrl.Key);
            json.put("deviceId", DeviceName);
            if (IRISrddevice) {
                json.put("servicetype", "06");
            } else {
                json.put("servicetype", "04");
            }
            json.put("deviceMacId", macaddress);
            json.put("SecretariatCode", sec_code);
            json.put("response", Data);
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

        String province_url = ConfigUrl.Benificiary_acknowledgment;
        Log.e("url", "url--->" + province_url);
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, province_url, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("finger", "finger--->" + response.toString());
                utility.HideProgressDialog();
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    Boolean status = obj.getBoolean("status");
                    if (status) {
                        obj.getString("Data1");
                        goToEkycActivity();
                    } else {
                        utility.HideProgressDialog();
                        imagelayout.setVisibility(View.GONE);
                        String error_message = obj.getString("Data");
                        utility.showErrorAlert(BeneficiaryAadhaarAcknowActivity.this, error_message.toString());
                        aadhar_noeditxtx.setText("");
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
                Toast.makeText(BeneficiaryAadhaarAcknowActivity.this, "Server Error .. Please try again after some time", Toast.LENGTH_SHORT).show();
                Log.e("error", "error--->" + error.getMessage());
            }
        });
        RequestQueue requestQueue1 = Volley.newRequestQueue(this);
        int socketTimeout = 1800000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue1.add(stringRequest);
    }

    private void getDeviceId_2() {
        if (manager.getDeviceList().values() != null) {
            for (UsbDevice usbDevice : manager.getDeviceList().values()) {

                DPid = String.valueOf(usbDevice.getProductId());
                DVid = String.valueOf(usbDevice.getVendorId());
                DeviceName = usbDevice.getManufacturerName().replace(" ,", "").replace("\u0000", "").replace("-", ". ");
                Log.e("vid", "vid----->" + DPid + "---" + DVid);
                Log.e("DeviceName", "DeviceName----->" + DeviceName);
            }
        } else {
            Log.e("OTG Connection", "OTG Connection----->OTG Connection");
        }
    }

    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }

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

    private void SearchPackageName() {
        PackageManager localPackageManager = getPackageManager();
        Intent localIntent = new Intent("in.gov.uidai.rdservice.fp.INFO", null);

        List<ResolveInfo> listTemp = localPackageManager.
                queryIntentActivities(DeviceName.equals("IriTech, Inc.") ? new Intent("in.gov.uidai.rdservice.iris.CAPTURE") : localIntent, 0);
        Log.e("listTemp", "listTemp--->" + listTemp);
        if (listTemp.size() <= 0 && !storeOpened) {
            if (DeviceName != null) {
                if (DeviceName.equalsIgnoreCase("NEXT Biometrics")) {
                    storeOpened = true;
                    Toast toast = Toast.makeText(this, "Please install `NEXT Biometrics Registered Device` Service",
                            Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.show();
                    Intent market = new Intent(Intent.ACTION_VIEW);
                    market.setData(Uri.parse("market://details?id=com.nextbiometrics.rdservice"));
                    startActivity(market);
                } else if (DeviceName.equalsIgnoreCase("MANTRA")) {
                    storeOpened = true;
                    Toast toast = Toast.makeText(this, "Please install `MANTRA Registered Device` Service",
                            Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.show();
                    Intent market = new Intent(Intent.ACTION_VIEW);
                    market.setData(Uri.parse("market://details?id=com.mantra.rdservice"));
                    startActivity(market);
                } else if (DeviceName.equals("IriTech, Inc.")) {
                    storeOpened = true;
                    Toast toast = Toast.makeText(this, "Please install `IRIS  Registered Device` Service",
                            Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.show();
                    Intent market = new Intent(Intent.ACTION_VIEW);
                    market.setData(Uri.parse("https://play.google.com/store/search?q=irishield%20usb%20mk2120ul"));
                    startActivity(market);
                } else {
                    storeOpened = true;
                    Toast toast = Toast.makeText(this, "Please install `ACPL FM220 Registered Device` Service",
                            Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP, 0, 0);
                    toast.show();
                    Intent market = new Intent(Intent.ACTION_VIEW);
                    market.setData(Uri.parse("market://details?id=com.acpl.registersdk"));
                    startActivity(market);
                }
            } else {
                utility.showErrorAlert(BeneficiaryAadhaarAcknowActivity.this,
                        "Rd పరికరం కనెక్ట్ కాలేదు,Please Connect the device");
            }
        } else {
            storeOpened = false;
        }
    }

    private void ScanRDServices() {
        list.clear();
        list = getPackageManager().queryIntentActivities(new Intent("in.gov.uidai.rdservice.fp.INFO", null), 0);
        Log.e("list", "list---->" + list);
        rdList = new ArrayList<String>();
        foundPackCount = 0;
        foundPackName = "";
        processedCount = 0;
        listCount = 0;
        if (list.size() > 0) {
            foundPackCount = list.size();
            Log.e("devices", "devices---->" + foundPackCount);
            if (list.size() > 0) {
                for (Iterator<ResolveInfo> temp1 = list.iterator(); temp1.hasNext(); ) {
                    ResolveInfo ri = temp1.next();
                    foundPackName = ri.activityInfo.applicationInfo.packageName.trim();
                    if (DeviceName != null) {
                        if (DeviceName.equals("NEXT Biometrics")) {
                            selectedPackage = "com.nextbiometrics.onetouchrdservice";

                        } else if (DeviceName.equals("MANTRA")) {
                            selectedPackage = "com.mantra.rdservice";
                        } else {
                            selectedPackage = "com.acpl.registersdk";
                        }
                        Intent localIntent = new Intent("in.gov.uidai.rdservice.fp.INFO", null);
                        localIntent.setPackage(selectedPackage);
                        startActivityForResult(localIntent, 9000);
                        break;
                    }
                }
            } else {
                utility.showErrorAlert(BeneficiaryAadhaarAcknowActivity.this, "Rd పరికరం కనెక్ట్ కాలేదు");
            }
        } else {
            if (!storeOpened) {
                if (DeviceName != null) {
                    if (DPid.equals(("44288")) && DVid.equals("10637")) {
                        storeOpened = true;
                        Toast toast = Toast.makeText(this, "Please install `NEXT Biometrics Registered Device` Service",
                                Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, 0);
                        toast.show();
                        Intent market = new Intent(Intent.ACTION_VIEW);
                        market.setData(Uri.parse("market://details?id=com.nextbiometrics.rdservice"));
                        startActivity(market);
                    } else if (DPid.equals("4101") && DVid.equals("11279")) {
                        storeOpened = true;
                        Toast toast = Toast.makeText(this, "Please install `MANTRA Registered Device` Service",
                                Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, 0);
                        toast.show();
                        Intent market = new Intent(Intent.ACTION_VIEW);
                        market.setData(Uri.parse("market://details?id=com.mantra.rdservice"));
                        startActivity(market);
                    } else if (DPid.equals("33312") && DVid.equals("3018")) {
                        storeOpened = true;
                        Toast toast = Toast.makeText(this, "Please install `ACPL FM220 Registered Device` Service",
                                Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, 0);
                        toast.show();
                        Intent market = new Intent(Intent.ACTION_VIEW);
                        market.setData(Uri.parse("market://details?id=com.acpl.registersdk"));
                        startActivity(market);

                    }
                } else {
                    utility.showErrorAlert(BeneficiaryAadhaarAcknowActivity.this, "Rd పరికరం కనెక్ట్ కాలేదు,Please Connect the device");
                }
            }
        }
        return;
    }

    private void AddIntoList(final String argPackName) {
        if (foundPackCount >= 1) {
            if (isRDReady) {
                Toast.makeText(BeneficiaryAadhaarAcknowActivity.this, "Rd పరికరం కనెక్ట్ చేయబడింది", Toast.LENGTH_SHORT).show();
                staus.setText("Active");
                staus.setTextColor(Color.parseColor("#00c600"));
                rdList.add(argPackName + ": " + "READY");
                Log.e("ReadyOTG", "ReadyOTG--->ReadyOTG");
            } else {
                Log.e("notReadyOTG", "notReadyOTG--->notReadyOTG");
                Toast.makeText(BeneficiaryAadhaarAcknowActivity.this, "Rd పరికరం కనెక్ట్ చేయబడింది", Toast.LENGTH_SHORT).show();
                rdList.add(argPackName + ": " + "NOTREADY");
            }
        } else {
            if (isRDReady) {
                Toast.makeText(BeneficiaryAadhaarAcknowActivity.this, "Rd పరికరం కనెక్ట్ చేయబడింది", Toast.LENGTH_SHORT).show();
                staus.setText("Active");
                rdList.add(argPackName + ": " + "READY");
            } else {
                Toast.makeText(BeneficiaryAadhaarAcknowActivity.this, "Rd పరికరం కనెక్ట్ కాలేదు", Toast.LENGTH_SHORT).show();
                rdList.add(argPackName + ": " + "NOTREADY");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK && requestCode == CAMERA_PIC_REQUEST) {
            oncaptureSaveBankPassbookImageResult(intent);
        }

        //GPS
        if (requestCode == REQUEST_CHECK_SETTINGS_GPS && resultCode == RESULT_OK)
            getMyLocation();
        else if (requestCode == REQUEST_CHECK_SETTINGS_GPS) {
            startActivity(new Intent(BeneficiaryAadhaarAcknowActivity.this, HomeSchemesListWEAActivity.class));
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }
        try {
            if (intent == null) {
                if (requestCode == 3) {
                    showMessageDialogue("No change in setting!", "Message");
                } else if (resultCode == RESULT_CANCELED) {
                    showMessageDialogue("Scan Failed/Aborted!", "Message");
                }
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
                if (resultCode == RESULT_OK) {
                    if (requestCode == 9000) {
                        //REQ_INFO
                        String rdinfo = intent.getStringExtra("RD_SERVICE_INFO");
                        if (rdinfo != null && rdinfo.contains("NOTREADY")) {
                            isRDReady = false;
                            Log.e("2222", "2222--->2222");
                            AddIntoList(foundPackName);
                        } else if (rdinfo != null && rdinfo.contains("READY")) {
                            isRDReady = true;
                            AddIntoList(foundPackName);

                        }

                    } else if (requestCode >= 100) {
                        String RDinfo = intent.getStringExtra("RD_SERVICE_INFO");
                        String PidOption = intent.getStringExtra("DEVICE_INFO");
                        if (PidOption != null) {
                            Log.e("dev_info", "dev_info---->" + PidOption);
                        }
                    } else if (requestCode == 2) {
                        // fingerprint capture result
                        String respPID = intent.getStringExtra("PID_DATA");
                        String encodedBytes1 = Base64.encodeToString(respPID.trim().getBytes(), Base64.DEFAULT);
                        saveFingerprint(encodedBytes1);

                    } else if (requestCode == REQ_CAPTURE) {

                        String pid = intent.getStringExtra("PID_DATA");
                        if (pid != null) {
                            if (pid.isEmpty() || pid.equals("")) {
                                Toast.makeText(getApplicationContext(), "Capture failed!", Toast.LENGTH_LONG).show();
                                return;
                            }
                            String encodedBytes1 = Base64.encodeToString(pid.trim().getBytes(), Base64.DEFAULT);
                            saveFingerprint(encodedBytes1);
                        }
                    } else if (requestCode == 13) {
                        String pid = intent.getStringExtra("CLAIM");
                        if (pid != null) {
                            showMessageDialogue(pid, "INTERFACE CLAIM RESULT");
                        }

                    } else if (requestCode == 14) {
                        String pid = intent.getStringExtra("RELEASE");
                        if (pid != null) {
                            showMessageDialogue(pid, "INTERFACE RELEASE RESULT");
                        }

                    } else if (requestCode == 15) {
                        String pid = intent.getStringExtra("SET_REG");
                        if (pid != null) {
                            showMessageDialogue(pid, "REGISTRATION FLAG SET RESULT");
                        }

                    } else if (requestCode == 16) {
                        String pid = intent.getStringExtra("GET_REG");
                        if (pid != null) {
                            showMessageDialogue(pid, "REGISTRATION FLAG GET RESULT");
                        }

                    } else if (requestCode == 17) {
                        String pid = intent.getStringExtra("REVOKEREG");
                        if (pid != null) {
                            showMessageDialogue(pid, "REGISTRATION FLAG REVOKE RESULT");
                        }

                    } else if (requestCode == 19) {
                        String pid = intent.getStringExtra("SETLINKS");
                        if (pid != null) {
                            showMessageDialogue(pid, "SET LINK RESULT");
                        }
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    showMessageDialogue("Scan Failed/Aborted!", "CAPTURE RESULT");
                }

            }
        } catch (Exception ex) {
            Log.e("Exception", "Exception-->" + ex.getMessage());
            ex.printStackTrace();
        }
    }


    private String getPIDOptions() {
        try {
            Log.e("Manthradevice", "Manthradevice-->" + "Manthradevice");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(1);
            opts.fType = String.valueOf(0);
            opts.iCount = "0";
            opts.iType = "0";
            opts.pCount = "0";
            opts.pType = "0";
            opts.format = String.valueOf(0);
            opts.pidVer = "2.0";
            opts.timeout = "10000";
            opts.wadh = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
            opts.posh = "UNKNOWN";
            opts.env = "P";

            PidOptions pidOptions = new PidOptions();
            pidOptions.ver = "2.0";
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String pidOptionsStr = writer.toString();
            return pidOptionsStr;
        } catch (Exception e1) {
            Log.e("Error", e1.toString());
            return null;
        }

    }

    private String createPidOptXML() {
        try {
            int timeOut = 20000;
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            docFactory.setNamespaceAware(true);
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            Document doc = docBuilder.newDocument();
            doc.setXmlStandalone(true);
            // root element
            Element root = doc.createElement("PidOptions");
            doc.appendChild(root);
            Element opts = doc.createElement("Opts");
            root.appendChild(opts);
            Attr attrType = doc.createAttribute("fCount");
            attrType.setValue("1");
            opts.setAttributeNode(attrType);
            attrType = doc.createAttribute("fType");
            attrType.setValue("0");
            opts.setAttributeNode(attrType);
            attrType = doc.createAttribute("iCount");
            attrType.setValue("0");
            opts.setAttributeNode(attrType);
            attrType = doc.createAttribute("iType");
            attrType.setValue("");
            opts.setAttributeNode(attrType);
            attrType = doc.createAttribute("pCount");
            attrType.setValue("0");
            opts.setAttributeNode(attrType);
            attrType = doc.createAttribute("pType");
            attrType.setValue("");
            opts.setAttributeNode(attrType);
            attrType = doc.createAttribute("format");
            attrType.setValue("0");
            opts.setAttributeNode(attrType);
            attrType = doc.createAttribute("pidVer");
            attrType.setValue("2.0");
            opts.setAttributeNode(attrType);
            attrType = doc.createAttribute("timeout");
            attrType.setValue(String.valueOf(timeOut));
            opts.setAttributeNode(attrType);
            attrType = doc.createAttribute("otp");
            attrType.setValue(otpString);
            opts.setAttributeNode(attrType);
            attrType = doc.createAttribute("env");
            attrType.setValue("P");
            opts.setAttributeNode(attrType);
            attrType = doc.createAttribute("wadh");
            attrType.setValue(wadhString);
            opts.setAttributeNode(attrType);
            attrType = doc.createAttribute("posh");
            attrType.setValue("UNKNOWN");
            opts.setAttributeNode(attrType);
            Element demo = doc.createElement("Demo");
            demo.setTextContent(demoString);
            root.appendChild(demo);
            Element cust = doc.createElement("CustOpts");
            root.appendChild(cust);
            Element param = doc.createElement("Param");
            cust.appendChild(param);
            attrType = doc.createAttribute("name");
            attrType.setValue("ValidationKey");
            param.setAttributeNode(attrType);
            attrType = doc.createAttribute("value");
            attrType.setValue(validationKey);
            param.setAttributeNode(attrType);

            Transformer transformer = TransformerFactory.newInstance().newTransformer();

            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
            DOMSource source = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);

            transformer.transform(source, result);
            String stringXml = writer.getBuffer().toString().replaceAll("\n|\r", "");
            stringXml = stringXml.replaceAll("&lt;", "<");
            stringXml = stringXml.replaceAll("&gt;", ">");
            stringXml = stringXml.replace("<Demo><Demo", "<Demo");
            stringXml = stringXml.replace("</Demo></Demo>", "</Demo>");

            return stringXml;
        } catch (Exception ex) {
            showMessageDialogue("EXCEPTION- " + ex.getMessage(), "EXCEPTION");
        }
        return "";
    }

    private void showMessageDialogue(final String messageTxt, String argTitle) {
        AlertDialog alert = new AlertDialog.Builder(BeneficiaryAadhaarAcknowActivity.this).setCancelable(false)
                .setTitle(argTitle)
                .setMessage(messageTxt)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Log.e("messageTxt", "messageTxt---->" + messageTxt);
                    }
                }).show();
    }


    public void autoText(String name, TextView textView) {
        if (name != null && name.length() > 0 && !name.equalsIgnoreCase("NA") && !name.equalsIgnoreCase("null")) {
            textView.setText(name);
        }
    }

    @Override
    public void onRDServiceDriverDiscovery(String rdServiceInfo, String rdServicePackage, Boolean isWhitelisted) {

    }

    @Override
    public void onRDServiceDriverDiscoveryFailed(int resultCode, Intent data, String rdServicePackage, String reason) {

    }

    @Override
    public void onRDServiceDriverNotFound() {

    }

    @Override
    public void onRDServiceCaptureResponse(String pidData, String rdServicePackage) {
    }

    @Override
    public void onRDServiceCaptureFailed(int resultCode, Intent data, String rdServicePackage) {

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(BeneficiaryAadhaarAcknowActivity.this, BeneficiaryAcknowledgementListActivity.class);
        intent.putExtra("clusterid", getIntent().getExtras().getString("clusterid"));
        intent.putExtra("activity", getIntent().getExtras().getString("activity"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ekyc_btn:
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
            case R.id.acknowledgmentimageview:
                if (Utility.checkPermission(this)) {
                    captureSaveBankPassbookImage();
                }
                break;
        }
    }

    //after scan fingerprint device validations
    private void validation() {
        if (accknowledgbitmap == null) {
            utility.showErrorAlert(BeneficiaryAadhaarAcknowActivity.this, "Acknowledgment Image ని capture చేయండి");

        } else if (aadhar_noeditxtx.getText().toString().isEmpty()) {
            utility.showErrorAlert(BeneficiaryAadhaarAcknowActivity.this, "ఆధార్ సంఖ్యను నమోదు చేయండి");
        } else if (aadhar_noeditxtx.getText().toString().length() != 12) {
            utility.showErrorAlert(BeneficiaryAadhaarAcknowActivity.this, "చెల్లుబాటు అయ్యే  ఆధార్ సంఖ్యను నమోదు చేయండి");
        } else if (!Utility.validateAadharNumber(aadhar_noeditxtx.getText().toString().trim())) {
            utility.showErrorAlert(BeneficiaryAadhaarAcknowActivity.this, "చెల్లుబాటు అయ్యే ఆధార్ సంఖ్యను నమోదు చేయండి");
        } else if (!checkbox.isChecked()) {
            utility.showErrorAlert(BeneficiaryAadhaarAcknowActivity.this, "సమ్మతిని ఎంచుకోండి");
        } else if (!IRISrddevice) {
            try {
                if (isRDReady) {
                    wadhString = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
                    Intent localIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE", null);
                    if (DeviceName.equalsIgnoreCase("MANTRA")) {
                        localIntent.putExtra("PID_OPTIONS", getPIDOptions());
                    } else {
                        localIntent.putExtra("PID_OPTIONS", createPidOptXML());
                    }
                    localIntent.setPackage(selectedPackage);
                    startActivityForResult(localIntent, 2);
                } else {
                    Log.e("1234", "1234--->1234");
                    getDeviceId_2();
                    if (DeviceName != null) {
                        if (DeviceName.equals("IriTech, Inc.")) {
                            utility.showErrorAlert(BeneficiaryAadhaarAcknowActivity.this, "IRIS Rd పరికరం కనెక్ట్ చేయబడింది");
                        } else {
                            ScanRDServices();
                        }
                    } else {
                        utility.showErrorAlert(BeneficiaryAadhaarAcknowActivity.this, "Rd పరికరం కనెక్ట్ కాలేదు");
                    }
                }
            } catch (Exception exp) {
                Log.e("EXCEPTION", "EXCEPTION--->" + exp.toString());
            }
        } else {
            if (DeviceName != null) {
                if (DeviceName.equals("IriTech, Inc.")) {
                    try {
                        Intent oIntent = new Intent(CAPTURE);
                        oIntent.setClassName(IRISHIELD_RD_SERVICE_PACKAGE_NAME, IRISHIELD_RD_SERVICE_NAME);
                        oIntent.putExtra("PID_OPTIONS", pidOptionXml);
                        this.startActivityForResult(oIntent, REQ_CAPTURE);
                    } catch (Exception exp) {
                        Log.e("EXCEPTION", "EXCEPTION--->" + exp.toString());
                    }
                } else {
                    utility.showErrorAlert(BeneficiaryAadhaarAcknowActivity.this, "BioMatric Rd పరికరం కనెక్ట్ చేయబడింది");
                }
            } else {
                getDeviceId_2();
                utility.showErrorAlert(BeneficiaryAadhaarAcknowActivity.this, "Rd పరికరం కనెక్ట్ కాలేదు");
            }
        }

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        checkPermissions();
    }

    @Override
    public void onConnectionSuspended(int i) {
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("Connection failed", "Connection failed ---> " + connectionResult.getErrorCode());
    }

    @Override
    public void onLocationChanged(Location location) {
        mylocation = location;
        if (mylocation != null) {
            latitude = String.valueOf(mylocation.getLatitude());
            longitude = String.valueOf(mylocation.getLongitude());
            if (latitude != null && longitude != null) {
                getAddress = gps.getAddress(Double.valueOf(latitude), Double.valueOf(longitude));

            }
        }
    }

    //GPS
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(BeneficiaryAadhaarAcknowActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        List listPermissionsNeeded = new ArrayList();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, (String[]) listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                        REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        } else {
            getMyLocation();
        }
    }

    private void getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                int permissionLocation = ContextCompat.checkSelfPermission(BeneficiaryAadhaarAcknowActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                    mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(3000);
                    locationRequest.setFastestInterval(3 * 1000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                    builder.setAlwaysShow(true);
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                    PendingResult result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback() {
                        @Override
                        public void onResult(@NonNull Result result) {
                            final com.google.android.gms.common.api.Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    int permissionLocation = ContextCompat.checkSelfPermission(BeneficiaryAadhaarAcknowActivity.this,
                                            Manifest.permission.ACCESS_FINE_LOCATION);
                                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                                    }
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        status.startResolutionForResult(BeneficiaryAadhaarAcknowActivity.this, REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException ignored) {
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }


    private void captureSaveBankPassbookImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
                return;
            } else {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    PhotoFile = null;
                    try {
                        PhotoFile = createImageFile();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    if (PhotoFile != null) {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()), "com.cyrira.citizenoutreach.provider", PhotoFile));
                        startActivityForResult(takePictureIntent, CAMERA_PIC_REQUEST);
                    }
                }
            }
        }

    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HHmmss").format(new Date());
        String imageFileName = "acknowledgementImage" + "_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        mCurrentPhotoPath = image.getAbsolutePath();
        Log.e("Getpath", "Cool" + mCurrentPhotoPath);
        return image;
    }

    private void setPic() {

        // Get the dimensions of the View
        int targetW = acknowledgmentimageview.getWidth();
        int targetH = acknowledgmentimageview.getHeight();

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

        // Decode the image file into a Bitmap sized to fill the View
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        accknowledgbitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        acknowledgmentimageview.setImageBitmap(accknowledgbitmap);

    }

    public File saveBitmapToFile(File file) {
        try {

            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 800;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE && o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            accknowledgbitmap = BitmapFactory.decodeStream(inputStream, null, o2);

            accknowledgbitmap = Bitmap.createScaledBitmap(accknowledgbitmap, 600, 800, false);

            inputStream.close();

            // here i override the original image file
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            accknowledgbitmap.compress(Bitmap.CompressFormat.JPEG, 100 /*ignored for PNG*/, outputStream);
            outputStream.close();

            return file;
        } catch (Exception e) {
            return null;
        }
    }

    private void oncaptureSaveBankPassbookImageResult(Intent data) {
        setPic();
    }

    private void goToEkycActivity() {
        Intent i = new Intent(this, WeaKYCActivityVoluActivity.class);
        i.putExtra("Householdname", householdnametxt.getText().toString());
        Log.e("housename", "housename-->" + getIntent().getExtras().getString("Householdname"));
        i.putExtra("Uid_Num", aadhar_noeditxtx.getText().toString());
        i.putExtra("SchemeName", schemenametxt.getText().toString());
        i.putExtra("filepath", mCurrentPhotoPath);
        i.putExtra("clusterid", getIntent().getExtras().getString("clusterid"));
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }


    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        //Creating key and IV
        final byte[] UUID = plainText.getBytes(ConfigUrl.characterEncoding);
        final byte[] ivKey = getKeyBytes(key);
        final byte[] encryptKey = ivKey;
        final byte[] encodeUUID = encrypt(UUID, encryptKey, ivKey);
        return Base64.encodeToString(encodeUUID, Base64.DEFAULT);
    }

    public byte[] encrypt(final byte[] plainText, final byte[] key, final byte[] IV) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, NoSuchPaddingException {
        //Get Cipher Instance
        final Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        //Create SecretKeySpec
        final SecretKeySpec keySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        //Create IvParameterSpec
        final IvParameterSpec ivSpec = new IvParameterSpec(IV);
        //Initialize Cipher for ENCRYPT_MODE
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        final byte[] cipherText = cipher.doFinal(plainText);
        return cipherText;
    }

    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        final byte[] keyBytes = new byte[16];
        final byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }


    public class UploadFileToServer extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            utility.ShowProgressDialog(BeneficiaryAadhaarAcknowActivity.this);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected String doInBackground(String... id) {
            return uploadFile();
        }

        private String uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(ConfigUrl.Benificiary_acknowledgmentimage);
            Log.e("ImageUpload", "ImageUpload--->" + ConfigUrl.Benificiary_acknowledgmentimage);
            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
                        new AndroidMultiPartEntity.ProgressListener() {

                            @Override
                            public void transferred(long num) {

                            }
                        });


                entity.addPart("Image", new FileBody(saveBitmapToFile(PhotoFile)));
                entity.addPart("Key", new StringBody(ConfigUrl.Key));
                entity.addPart("Imageid_Ack", new StringBody("ImageId"));

                httppost.setEntity(entity);

                Log.e("entity", "entity--->" + entity);
                // Making server call
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                Log.e("statusCode", "statusCode--->" + statusCode);
                if (statusCode == 200) {
                    utility.HideProgressDialog();
                    // Server response
                    responseString = EntityUtils.toString(r_entity);
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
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
                JSONObject json = new JSONObject(result.toString());
                Boolean status = json.getBoolean("status");
                if (status) {
                    sucessAlert("Image  Saved");
                } else {
                    sucessAlert("Image Not Saved");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    //Sucessalert
    private void sucessAlert(String msg) {

        View view = LayoutInflater.from(BeneficiaryAadhaarAcknowActivity.this).inflate(R.layout.sucess_dialog, null);
        final androidx.appcompat.app.AlertDialog dia = new androidx.appcompat.app.AlertDialog.Builder(BeneficiaryAadhaarAcknowActivity.this, R.style.MyAlertDialogStyle).create();
        dia.setView(view);
        TextView text = (TextView) view.findViewById(R.id.text_dialog);
        TextView Yes = (TextView) view.findViewById(R.id.btn_dialog);
        text.setText(msg);
        dia.setCancelable(false);
        Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                Intent mainPage = new Intent(BeneficiaryAadhaarAcknowActivity.this, HomeSchemesListWEAActivity.class);
                startActivity(mainPage);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();

            }
        });
        dia.show();
    }
}
