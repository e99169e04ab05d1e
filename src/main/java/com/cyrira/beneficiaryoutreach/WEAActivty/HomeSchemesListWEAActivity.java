/*
 * Serves as the post-login home screen: it loads the signed-in worker's details from preferences
 * and shows or hides scheme tiles by the role in VerifyUser. A tap on a tile opens that scheme's
 * activity and closes this one. On creation it checks location providers, reads a GPS fix and
 * calls a version endpoint. That endpoint can lock the screen behind a work-status message or
 * offer an APK download, which UpdateApp stores, matches against the installed signatures and
 * hands to the package installer. Every Volley call shares one lazily built queue that onDestroy
 * stops, and getSeccodeData passes sec_code on to getClusterData.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cyrira.beneficiaryoutreach.DataBase.DatabaseHandler;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.GPSTracker;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.WEAActivty.AMMAVODI.AMHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AadudamAndraWinnersEkyc.AAHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AllSchemes.HomeAllBeneficiaryListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.AllSchemes.JaganAllSchemesListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BhuHakkuPathakam.BhuhakuHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.BiAnnualSanctions.HomeBASBActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Chedodu2023.HomeChedodu2023Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.D2DVisit.HomeD2DActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.FreeHoldPattas.FHPHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.FreshAssignedLandPattas.FAPHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.GruhaRunaMaaphiPatramu.GRMPHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HCMLetter.HCM_Letter_Received_Status;
import com.cyrira.beneficiaryoutreach.WEAActivty.HHLand.HHLand_list;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSites.HomeHSActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HouseSiteRegDocEkyc.HomeHSRDActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.HousingEkyc2023.HomeHousingEkyc2023Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.IncomeCerficate.Old.IncomeOldListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.AckNov22.JTHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaVasathiDeevena.HomeJaganannaVasathiDeevenaActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannakuChepudam_CardDistribution.CardDistributionListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.HomeJVDJanFeb2022Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JalJeevanMission.JJMHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.HomeKMActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MatsyakaraBharosa.HomeMKBActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.MotherBankDeatilsKalamamasthu.HomeKMMotherdetailsActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NaduNedu.NaduNeduHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NationalFlag.NFListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.NethannaNestham.HomeNethannaNesthamActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.PhotoUpload.photouploadActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.PostMetricscholarship.HomePMSActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.ROFRDKTEkyc.HomeRDActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods.HomeRFActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.TestMonial.TestmonialHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.VMHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.WhyweNeedJagan.WNJListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.WhyweNeedJagan.WNJListActivity_PS;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRBimaAck.HomeYSRBimaActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.HomeYCListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.YKNHomeActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSR_Aarogyasri_newCards.YSR_Aarogyasri_ListActivity_PS;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one switch in onClick serves every tile registered in
 * onCreate. The logout icon has its own anonymous listener, which opens the confirmation dialog
 * instead.
 */
public class HomeSchemesListWEAActivity extends AppCompatActivity implements View.OnClickListener {
    Utility utility;
    DatabaseHandler db;
    GPSTracker gps;
    /**
     * Filled from PackageInfo.versionCode in onCreate before checkNewVersion runs, and compared
     * with the server's Latest_VersionCode to decide whether to offer an update.
     */
    public int versionCode;
    private static final int PERMISSIONS_STORAGE = 1;
    /**
     * Passed to requestPermissions for the storage request and matched again in
     * onRequestPermissionsResult. A result arriving with any other code falls through the switch
     * and is ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    Toolbar toolbar;
    Textview subtitle, versiontxt;
    LinearLayout jaganannathodulayout, asaralayout, testmoniallayout, landverificationlayout, incomecertificatelayout, bhuhakkulayout, freeholdpattalayout, freeassiginedpattalayout, adudhamandhrabanneruploadlayout, adudhamandhraekyclayout, photouploadlayout, kalyanamastulayout, ebcnesthamlayout, ysrbimaacklayout, jaljeevanmissionlayout, whyneedjaganlayout, chedodulayout, dashboardlayout, ysrCheyuthalayout, ysr_aarogyalayout_ps, whyneedjaganlayout_ps,
            grmpekyclayout, flaglayout, jagananna_cardlayout, floodslayout, nadunedulayout, jaganannavidyadeevenastudentsekyclayout, biannualacklayout,
            ysrcheyuthaschemelayout, ysrNethannanesthamlayout, jaganannaVasathiDeevenalayout, ebcnesthamylayout, ysrkapunethamlayout, motheracdetailslayout,
            ysrHouseSiteslayout, ysrVahanaMitralayout, ysrMatsyakaraBharosalayout, ysrMasthyakaraBarosalayout, housesiteregdocekyclayout, d2d_ekyclayout;
    LinearLayout WEALoginbasedlayout, sdglayoutlayout, pmsekyclayout, hcm_letter_layout_ps, RofrDktEkycpalayout, housinglayout;
    LinearLayout ammavodilayout;
    LinearLayout logoutimage;
    /**
     * workstatus holds the value from the version endpoint and workstatus2 holds the value stored
     * in preferences when the screen opened. checkNewVersion compares the two to decide whether to
     * lock or unlock the screen. VerCode's initial 2 is replaced by the stored value in onCreate.
     */
    int workstatus, workstatus2, VerName, VerCode = 2;
    /**
     * appURI is the download address taken from the version response and later given to
     * UpdateApp.execute. EntryUser is encrypted into the logout and secretariat requests. sec_code
     * starts as the stored value and can be overwritten by getSeccodeData.
     */
    String token, Msg, appURI, EntryUser, FloodSec, dis_id, mnd_id, VerifyUser, sec_code;
    /**
     * Both are read with getInt, so a version name the server sends as non-numeric text raises
     * JSONException and the whole version response is dropped.
     */
    public int Latest_VersionCode, Latest_VersionName;
    /**
     * String defaults kept when no GPSTracker is created or it cannot get a location, so later
     * code always sees text such as "0.0" rather than null.
     */
    String latitude = "0.0", longitude = "0.0", getAddress = "NA", filepath;
    SharedPreferenceManager pref;
    HashMap<String, String> map;
    /**
     * Set by the first back press and cleared again after one second by a posted Runnable. A
     * second press while it is set exits the screen.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Created on first use by getRequestQueue and stopped in onDestroy. The logout, version,
     * secretariat and cluster requests all go through this one instance.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call, otherwise every lookup below
        // returns null and the listener registrations throw.
        setContentView(R.layout.activity_home_schemes_list_weaactivity);
        toolbar = findViewById(R.id.toolbar);
        // The subtitle, version label and logout icon live inside the toolbar view, so they are
        // looked up from the toolbar rather than the whole content view.
        subtitle = toolbar.findViewById(R.id.subtitle);
        versiontxt = toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);

        logoutimage = toolbar.findViewById(R.id.logoutimage);
        jaganannathodulayout = findViewById(R.id.jaganannathodulayout);
        asaralayout = findViewById(R.id.asaralayout);
        testmoniallayout = findViewById(R.id.testmoniallayout);
        incomecertificatelayout = findViewById(R.id.incomecertificatelayout);
        bhuhakkulayout = findViewById(R.id.bhuhakkulayout);
        freeholdpattalayout = findViewById(R.id.freeholdpattalayout);
        freeassiginedpattalayout = findViewById(R.id.freeassiginedpattalayout);
        adudhamandhrabanneruploadlayout = findViewById(R.id.adudhamandhrabanneruploadlayout);
        adudhamandhraekyclayout = findViewById(R.id.adudhamandhraekyclayout);
        photouploadlayout = findViewById(R.id.photouploadlayout);
        kalyanamastulayout = findViewById(R.id.kalyanamastulayout);
        ebcnesthamlayout = findViewById(R.id.ebcnesthamlayout);
        motheracdetailslayout = findViewById(R.id.motheracdetailslayout);
        ysrbimaacklayout = findViewById(R.id.ysrbimaacklayout);
        jaljeevanmissionlayout = findViewById(R.id.jaljeevanmissionlayout);
        whyneedjaganlayout = findViewById(R.id.whyneedjaganlayout);
        whyneedjaganlayout_ps = findViewById(R.id.whyneedjaganlayout_ps);
        ysr_aarogyalayout_ps = findViewById(R.id.ysr_aarogyalayout_ps);
        chedodulayout = findViewById(R.id.chedodulayout);
        dashboardlayout = findViewById(R.id.dashboardlayout);
        ysrCheyuthalayout = findViewById(R.id.ysrCheyuthalayout);
        grmpekyclayout = findViewById(R.id.grmpekyclayout);
        jagananna_cardlayout = findViewById(R.id.jagananna_cardlayout);
        flaglayout = findViewById(R.id.flaglayout);
        floodslayout = findViewById(R.id.floodslayout);
        ysrMatsyakaraBharosalayout = findViewById(R.id.ysrMatsyakaraBharosalayout);
        ammavodilayout = findViewById(R.id.ammavodilayout);
        nadunedulayout = findViewById(R.id.nadunedulayout);
        ysrcheyuthaschemelayout = findViewById(R.id.ysrcheyuthaschemelayout);
        ysrHouseSiteslayout = findViewById(R.id.ysrHouseSiteslayout);
        jaganannaVasathiDeevenalayout = findViewById(R.id.jaganannaVasathiDeevenalayout);
        jaganannavidyadeevenastudentsekyclayout = findViewById(R.id.jaganannavidyadeevenastudentsekyclayout);
        ysrVahanaMitralayout = findViewById(R.id.ysrVahanaMitralayout);
        ysrMasthyakaraBarosalayout = findViewById(R.id.ysrMasthyakaraBarosalayout);

        ebcnesthamylayout = findViewById(R.id.ebcnesthamylayout);
        ysrkapunethamlayout = findViewById(R.id.ysrkapunethamlayout);
        ysrNethannanesthamlayout = findViewById(R.id.ysrNethannanesthamlayout);
        RofrDktEkycpalayout = findViewById(R.id.RofrDktEkycpalayout);
        WEALoginbasedlayout = findViewById(R.id.WEALoginbasedlayout);
        sdglayoutlayout = findViewById(R.id.sdglayoutlayout);


        pmsekyclayout = findViewById(R.id.pmsekyclayout);
        housinglayout = findViewById(R.id.housinglayout);

        landverificationlayout = findViewById(R.id.landverificationlayout);
        biannualacklayout = findViewById(R.id.biannualacklayout);

        housesiteregdocekyclayout = findViewById(R.id.housesiteregdocekyclayout);
        hcm_letter_layout_ps = findViewById(R.id.hcm_letter_layout_ps);
        d2d_ekyclayout = findViewById(R.id.d2d_ekyclayout);


        // The preference wrapper must exist before getvolunteerdetails, getWorkstatus and the
        // version getters are read below.
        pref = new SharedPreferenceManager(HomeSchemesListWEAActivity.this);

        db = new DatabaseHandler(HomeSchemesListWEAActivity.this);


        // When no volunteer details are stored, the map is null and the district, mandal, user,
        // secretariat and role fields stay null. All role checks below compare
        // constant.equals(VerifyUser), so a null role simply matches no branch.
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            VerifyUser = map.get("VerifyUser");
            FloodSec = map.get("FloodSec");
            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + sec_code+"--->"+VerifyUser);
        }
        subtitle.setText("Home");
        utility = new Utility();
        logoutimage.setVisibility(View.VISIBLE);
        android.os.StrictMode.VmPolicy.Builder builder1 = new android.os.StrictMode.VmPolicy.Builder();
        android.os.StrictMode.setVmPolicy(builder1.build());
        // Read before checkNewVersion so the server response can be compared with the status this
        // screen started with.
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        // Only warns through a dialog when both location providers are off; it does not stop the
        // rest of onCreate.
        checkGPSStatus();
        // On API levels below 23 no tracker is created, gps stays null and the check that follows
        // leaves latitude and longitude at their "0.0" defaults.
        if (Build.VERSION.SDK_INT >= 23) {
            gps = new GPSTracker(HomeSchemesListWEAActivity.this, HomeSchemesListWEAActivity.this);
        }
        if (gps != null && gps.canGetLocation()) {
            latitude = String.valueOf(gps.getLatitude());
            longitude = String.valueOf(gps.getLongitude());

        }
        // A stored status of 1 shows a dialog with no buttons that cannot be cancelled, which
        // blocks the screen until checkNewVersion sees status 0 from the server and restarts this
        // activity.
        if (workstatus2 == 1) {
            String msg = pref.getWorkmsg();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("BeneficiaryOutreach APPLICATION");
            builder.setMessage(msg)
                    .setCancelable(false);
            AlertDialog alert = builder.create();
            alert.show();
        }
        // If the package lookup fails, version stays null and the label reads "Ver - null".
        // checkNewVersion is also skipped in that case, because it sits inside the same try block.
        String version = null;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("version", "version-->" + version + "----" + versionCode);
            // Called only after versionCode is set, because the asynchronous response compares
            // Latest_VersionCode against it.
            checkNewVersion();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versiontxt.setText("Ver - " + version);

        // Logout goes through a confirmation dialog; no server call is made from this path.
        logoutimage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog("Are you sure? You want to logout");
            }
        });

        // Every tile uses this activity as its listener, and onClick tells them apart by view id.
        // A tile registered here without a matching case does nothing when tapped.
        jaganannathodulayout.setOnClickListener(this);
        asaralayout.setOnClickListener(this);
        testmoniallayout.setOnClickListener(this);
        incomecertificatelayout.setOnClickListener(this);
        bhuhakkulayout.setOnClickListener(this);
        freeholdpattalayout.setOnClickListener(this);
        freeassiginedpattalayout.setOnClickListener(this);
        adudhamandhrabanneruploadlayout.setOnClickListener(this);
        adudhamandhraekyclayout.setOnClickListener(this);
        photouploadlayout.setOnClickListener(this);
        adudhamandhrabanneruploadlayout.setOnClickListener(this);
        kalyanamastulayout.setOnClickListener(this);
        ebcnesthamlayout.setOnClickListener(this);
        motheracdetailslayout.setOnClickListener(this);
        ysrbimaacklayout.setOnClickListener(this);
        jaljeevanmissionlayout.setOnClickListener(this);
        whyneedjaganlayout.setOnClickListener(this);
        whyneedjaganlayout_ps.setOnClickListener(this);
        ysr_aarogyalayout_ps.setOnClickListener(this);
        chedodulayout.setOnClickListener(this);
        dashboardlayout.setOnClickListener(this);
        grmpekyclayout.setOnClickListener(this);
        ysrCheyuthalayout.setOnClickListener(this);
        jagananna_cardlayout.setOnClickListener(this);
        flaglayout.setOnClickListener(this);
        floodslayout.setOnClickListener(this);
        ysrMatsyakaraBharosalayout.setOnClickListener(this);
        ammavodilayout.setOnClickListener(this);
        nadunedulayout.setOnClickListener(this);
        ysrcheyuthaschemelayout.setOnClickListener(this);
        ysrHouseSiteslayout.setOnClickListener(this);
        jaganannaVasathiDeevenalayout.setOnClickListener(this);
        jaganannavidyadeevenastudentsekyclayout.setOnClickListener(this);
        ysrVahanaMitralayout.setOnClickListener(this);
        ysrMasthyakaraBarosalayout.setOnClickListener(this);

        ebcnesthamylayout.setOnClickListener(this);
        ysrkapunethamlayout.setOnClickListener(this);
        ysrNethannanesthamlayout.setOnClickListener(this);
        RofrDktEkycpalayout.setOnClickListener(this);
        sdglayoutlayout.setOnClickListener(this);
        pmsekyclayout.setOnClickListener(this);
        housinglayout.setOnClickListener(this);

        landverificationlayout.setOnClickListener(this);
        biannualacklayout.setOnClickListener(this);
        housesiteregdocekyclayout.setOnClickListener(this);
        hcm_letter_layout_ps.setOnClickListener(this);
        d2d_ekyclayout.setOnClickListener(this);

        // Show or hide the scheme tiles according to the logged-in user's role
        if("WEA".equals(VerifyUser)){
            // The WEA, WWDS and WES branches all reveal the same three tiles. For any other role
            // these three keep the visibility declared in the layout, because no else branch sets
            // them.
            sdglayoutlayout.setVisibility(View.VISIBLE);
            nadunedulayout.setVisibility(View.VISIBLE);
            motheracdetailslayout.setVisibility(View.VISIBLE);
        }else if("WWDS".equals(VerifyUser)){
            sdglayoutlayout.setVisibility(View.VISIBLE);
            nadunedulayout.setVisibility(View.VISIBLE);
            motheracdetailslayout.setVisibility(View.VISIBLE);
        } else if("WES".equals(VerifyUser)){
            sdglayoutlayout.setVisibility(View.VISIBLE);
            nadunedulayout.setVisibility(View.VISIBLE);
            motheracdetailslayout.setVisibility(View.VISIBLE);
        }

        // INVISIBLE keeps the tile's space in the layout while GONE removes it, and the branches
        // below mix both. For example, a "PS" user gets an empty gap where the land verification
        // and household e-KYC tiles would be. The income certificate and volunteer-only tiles
        // collapse entirely.
        if ("VRO".equals(VerifyUser) || "Volunteer".equals(VerifyUser)) {
            landverificationlayout.setVisibility(View.VISIBLE);
        } else {
            landverificationlayout.setVisibility(View.INVISIBLE);
        }
        // Worked example for VerifyUser "Volunteer": land verification, household e-KYC and
        // door-to-door tiles are visible. The PS-only photo, list and letter tiles are GONE, the
        // income certificate tile is GONE, and the volunteer group below is visible.
        if ("WEA".equals(VerifyUser) || "WWDS".equals(VerifyUser) || "WES".equals(VerifyUser) || "Volunteer".equals(VerifyUser)) {
            grmpekyclayout.setVisibility(View.VISIBLE);
        } else {
            grmpekyclayout.setVisibility(View.INVISIBLE);
        }
        // The door-to-door tile is shown to six roles: PS, WAS, WES, WEA, WWDS and Volunteer. Any
        // other value, including a null role, makes it INVISIBLE.
        if ("PS".equals(VerifyUser) || "WAS".equals(VerifyUser) || "WES".equals(VerifyUser) || "WEA".equals(VerifyUser) || "WWDS".equals(VerifyUser) ||
                "Volunteer".equals(VerifyUser)) {
            d2d_ekyclayout.setVisibility(View.VISIBLE);
        } else {
            d2d_ekyclayout.setVisibility(View.INVISIBLE);
        }
        // PS, WAS and WES share two identical conditions, one here and one for the banner tiles
        // below. Roles outside these three get all six of those tiles as GONE.
        if ("PS".equals(VerifyUser) || "WAS".equals(VerifyUser) || "WES".equals(VerifyUser)) {
            photouploadlayout.setVisibility(View.VISIBLE);
            whyneedjaganlayout_ps.setVisibility(View.VISIBLE);
            ysr_aarogyalayout_ps.setVisibility(View.VISIBLE);
            hcm_letter_layout_ps.setVisibility(View.VISIBLE);
        } else {
            photouploadlayout.setVisibility(View.GONE);
            whyneedjaganlayout_ps.setVisibility(View.GONE);
            ysr_aarogyalayout_ps.setVisibility(View.GONE);
            hcm_letter_layout_ps.setVisibility(View.GONE);

        }
        if ("PS".equals(VerifyUser) || "WAS".equals(VerifyUser) || "WES".equals(VerifyUser)) {
            adudhamandhrabanneruploadlayout.setVisibility(View.VISIBLE);
            adudhamandhraekyclayout.setVisibility(View.VISIBLE);
        } else {
            adudhamandhrabanneruploadlayout.setVisibility(View.GONE);
            adudhamandhraekyclayout.setVisibility(View.GONE);

        }
        // Only the "VRO" role sees the income certificate tile. A VRO therefore sees this tile and
        // land verification, and none of the volunteer group.
        if ("VRO".equals(VerifyUser)) {
            incomecertificatelayout.setVisibility(View.VISIBLE);
        } else {
            incomecertificatelayout.setVisibility(View.GONE);
        }
        // The volunteer-only tiles are grouped here, with one further tile gated on district as
        // well as role.
        if ("Volunteer".equals(VerifyUser)) {
            testmoniallayout.setVisibility(View.VISIBLE);
            bhuhakkulayout.setVisibility(View.VISIBLE);
            freeholdpattalayout.setVisibility(View.VISIBLE);
            freeassiginedpattalayout.setVisibility(View.VISIBLE);
            whyneedjaganlayout.setVisibility(View.VISIBLE);
            jaljeevanmissionlayout.setVisibility(View.VISIBLE);
            housesiteregdocekyclayout.setVisibility(View.VISIBLE);
            // The card distribution tile needs both the Volunteer role and a stored district code
            // equal to "746". The null check keeps a missing district from throwing. A volunteer
            // in another district keeps the layout's visibility for this tile.
            if (dis_id != null && dis_id.equals("746")) {
                jagananna_cardlayout.setVisibility(View.VISIBLE);
            }


        } else {
            testmoniallayout.setVisibility(View.GONE);
            // Unlike its siblings in this branch, the water mission tile becomes INVISIBLE rather
            // than GONE, so it keeps its space for non-volunteers.
            jaljeevanmissionlayout.setVisibility(View.INVISIBLE);
            whyneedjaganlayout.setVisibility(View.GONE);
            bhuhakkulayout.setVisibility(View.GONE);
            freeholdpattalayout.setVisibility(View.GONE);
            freeassiginedpattalayout.setVisibility(View.GONE);
            jagananna_cardlayout.setVisibility(View.GONE);
            housesiteregdocekyclayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case follows one pattern: build an explicit intent, add label extras under
        // "activity" or "SchemeName" and sometimes "SchemeID", start it, play a slide-left
        // animation, and finish this screen. Because of finish, the home screen is not left on the
        // back stack, so getting back here depends on the target activity starting it again. An id
        // with no case leaves the screen unchanged.
        switch (v.getId()) {
            case R.id.jaganannathodulayout:
                intent = new Intent(this, JTHomeActivity.class);
                intent.putExtra("activity", "Jagananna Thodu");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.asaralayout:
                intent = new Intent(this, ClusterwiselistActivity.class);
                intent.putExtra("activity", "YSR Aasara");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.adudhamandhrabanneruploadlayout:
                // Uses the fully qualified class name because the target class is named
                // HomeActivity and is not imported above.
                Intent intbanner = new Intent(this, com.cyrira.beneficiaryoutreach.WEAActivty.AdudamAndhraaBannerUpload.HomeActivity.class);
                intbanner.putExtra("activity", "ఆడుదాం ఆంధ్రా బ్యానర్ అప్లోడ్");
                startActivity(intbanner);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            // The two land-patta tiles send their title under "SchemeName", while several other
            // targets read "activity". Each target's key must match what that activity reads.
            case R.id.freeassiginedpattalayout:
                Intent freeassiginedpattalayout = new Intent(this, FAPHomeActivity.class);
                freeassiginedpattalayout.putExtra("SchemeName", "e-KYC for Distribution of Fresh Assigned Land Pattas");
                startActivity(freeassiginedpattalayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.freeholdpattalayout:
                Intent intentfreeholdpattalayout = new Intent(this, FHPHomeActivity.class);
                intentfreeholdpattalayout.putExtra("SchemeName", "e-KYC for Distribution of Certificate of Free Hold Rights");
                startActivity(intentfreeholdpattalayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.bhuhakkulayout:
                intent = new Intent(this, BhuhakuHomeActivity.class);
                intent.putExtra("SchemeName", "వై.ఎస్.ఆర్ జగనన్న శాశ్వత భూహక్కు మరియు భూరక్ష పథకం");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.incomecertificatelayout:
                intent = new Intent(this, IncomeOldListActivity.class);
                intent.putExtra("activity", "Issue of income,integrated certificates to students");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.testmoniallayout:
                intent = new Intent(this, TestmonialHomeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.chedodulayout:
                intent = new Intent(this, HomeChedodu2023Activity.class);
                intent.putExtra("SchemeName", "Chedodu");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.dashboardlayout:
                intent = new Intent(this, SchemeReportsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ebcnesthamlayout:
                intent = new Intent(this, HomeEBCNestamWEAActivity.class);
                intent.putExtra("activity", "EBC Nestham");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.motheracdetailslayout:
                Intent intemac = new Intent(this, HomeKMMotherdetailsActivity.class);
                startActivity(intemac);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.kalyanamastulayout:
                intent = new Intent(this, HomeKMActivity.class);
                intent.putExtra("activity", " కళ్యాణమస్తు ");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.ysrVahanaMitralayout:
                intent = new Intent(this, VMHomeActivity.class);
                intent.putExtra("SchemeName", "VahanaMitra");
                // SchemeID travels as a String, not an int, so targets must read it with
                // getStringExtra. Here it is "10"; the other cases send "11", "6" and "1".
                intent.putExtra("SchemeID", "10");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ysrMasthyakaraBarosalayout:
                // This tile and ysrMatsyakaraBharosalayout lead to different screens. This one
                // opens the shared HomeAllBeneficiaryListActivity with SchemeID "11", the other
                // opens HomeMKBActivity with no id.
                intent = new Intent(this, HomeAllBeneficiaryListActivity.class);
                intent.putExtra("SchemeName", "YSR MasthyakaraBarosa");
                intent.putExtra("SchemeID", "11");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.ysrHouseSiteslayout:
                intent = new Intent(this, HomeHSActivity.class);
                intent.putExtra("SchemeName", "House Sites");
                intent.putExtra("SchemeID", "6");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ysrbimaacklayout:
                Intent intebimaac = new Intent(this, HomeYSRBimaActivity.class);
                intebimaac.putExtra("activity", "YSR Bima");
                startActivity(intebimaac);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.jaljeevanmissionlayout:
                Intent intejjmaac = new Intent(this, JJMHomeActivity.class);
                startActivity(intejjmaac);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.whyneedjaganlayout:
                Intent intentneedjagan = new Intent(this, WNJListActivity.class);
                intentneedjagan.putExtra("activity", "Why AP Needs Jagan?");
                startActivity(intentneedjagan);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.whyneedjaganlayout_ps:
                Intent intentneedjaganps = new Intent(this, WNJListActivity_PS.class);
                intentneedjaganps.putExtra("activity", "Why AP Needs Jagan?");
                startActivity(intentneedjaganps);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ysr_aarogyalayout_ps:
                Intent intentysr_aarogyalayout_ps = new Intent(this, YSR_Aarogyasri_ListActivity_PS.class);
                intentysr_aarogyalayout_ps.putExtra("activity", "వైయస్ఆర్ ఆరోగ్యశ్రీ - New Cards Received Acknowledgment");
                startActivity(intentysr_aarogyalayout_ps);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.grmpekyclayout:
                Intent intgrmp = new Intent(this, GRMPHomeActivity.class);
                intgrmp.putExtra("SchemeName", "Gruha Runa Maaphi Patramu");
                startActivity(intgrmp);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.jagananna_cardlayout:
                Intent intenc = new Intent(this, CardDistributionListActivity.class);
                intenc.putExtra("activity", "జగనన్న కు చెపుదాం - Card Distribution");
                startActivity(intenc);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.flaglayout:
                Intent intentf = new Intent(this, NFListActivity.class);
                startActivity(intentf);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ysrMatsyakaraBharosalayout:
                Intent intentee = new Intent(this, HomeMKBActivity.class);
                intentee.putExtra("SchemeName", "Matsyakara Bharosa");
                startActivity(intentee);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.floodslayout:
                Intent intenth = new Intent(this, HomeRFActivity.class);
                startActivity(intenth);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.photouploadlayout:
                Intent intpu = new Intent(this, photouploadActivity.class);
                intpu.putExtra("activity", "Samkshema Pathakala Display Board acknowledgement");
                startActivity(intpu);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ammavodilayout:
                Intent inten = new Intent(this, AMHomeActivity.class);
                inten.putExtra("SchemeName", "Amma Vodi");
                startActivity(inten);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.nadunedulayout:
                Intent nn = new Intent(this, NaduNeduHomeActivity.class);
                nn.putExtra("SchemeName", "మన బడి - నాడు నేడు");
                startActivity(nn);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ysrcheyuthaschemelayout:
                Intent intenta = new Intent(this, HomeYCListActivity.class);
                intenta.putExtra("SchemeName", "YSR Cheyutha");
                startActivity(intenta);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ysrCheyuthalayout:
                // As with the two fishing tiles, ysrcheyuthaschemelayout opens HomeYCListActivity.
                // This tile instead opens the shared JaganAllSchemesListActivity with SchemeID
                // "1", although both send the same SchemeName.
                Intent intente = new Intent(this, JaganAllSchemesListActivity.class);
                intente.putExtra("SchemeName", "YSR Cheyutha");
                intente.putExtra("SchemeID", "1");
                startActivity(intente);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.jaganannaVasathiDeevenalayout:
                intent = new Intent(this, HomeJaganannaVasathiDeevenaActivity.class);
                intent.putExtra("SchemeName", "Jagananna VasathiDeevena");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.jaganannavidyadeevenastudentsekyclayout:
                intent = new Intent(this, HomeJVDJanFeb2022Activity.class);
                intent.putExtra("SchemeName", "Jagananna Vidya Deevena");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ebcnesthamylayout:
                // Fully qualified because this EBC e-KYC screen lives in a package that is not
                // imported. It is separate from HomeEBCNestamWEAActivity, which the
                // ebcnesthamlayout case opens.
                Intent intebc = new Intent(this, com.cyrira.beneficiaryoutreach.WEAActivty.EBCNesthamEkyc2023.EKYC.HomeEBC2023Activity.class);
                intebc.putExtra("SchemeName", "EBC Nestham");
                startActivity(intebc);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.ysrNethannanesthamlayout:
                Intent intenttt = new Intent(this, HomeNethannaNesthamActivity.class);
                intenttt.putExtra("SchemeName", "Nethanna Nestham");
                startActivity(intenttt);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.ysrkapunethamlayout:
                Intent kapu = new Intent(this, YKNHomeActivity.class);
                kapu.putExtra("SchemeName", "YSR Kapu Nestham");
                startActivity(kapu);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.housesiteregdocekyclayout:
                Intent intent_ekyclayout = new Intent(this, HomeHSRDActivity.class);
                intent_ekyclayout.putExtra("activity", "నవరత్నాలు పేదలందరికీ ఇళ్ళు - ఇంటి స్థల బదలాయింపు దస్తావేజు - ekyc");
                startActivity(intent_ekyclayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.RofrDktEkycpalayout:
                Intent intent11 = new Intent(this, HomeRDActivity.class);
                intent11.putExtra("SchemeName", "ROFR/DKT Ekyc");
                startActivity(intent11);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.sdglayoutlayout:
                // The target class is named in full because no import covers that package. No
                // extras are sent, so the target must not rely on a title extra.
                Intent intentm = new Intent(this, com.cyrira.beneficiaryoutreach.WEAActivty.SDGUpdate.PregnantWomensData.MotherHomeActivity.class);
                startActivity(intentm);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.housinglayout:
                Intent intenhou = new Intent(this, HomeHousingEkyc2023Activity.class);
                startActivity(intenhou);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.pmsekyclayout:
                Intent intentpms = new Intent(this, HomePMSActivity.class);
                startActivity(intentpms);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.landverificationlayout:
                Intent intelv = new Intent(this, HHLand_list.class);
                startActivity(intelv);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.adudhamandhraekyclayout:
                Intent winnerekyc = new Intent(this, AAHomeActivity.class);
                winnerekyc.putExtra("activity", "ఆడుదాం ఆంధ్రా - Winners ");
                startActivity(winnerekyc);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.biannualacklayout:
                Intent intebi = new Intent(this, HomeBASBActivity.class);
                startActivity(intebi);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;

            case R.id.hcm_letter_layout_ps:
                Intent intent_hcm_letter = new Intent(this, HCM_Letter_Received_Status.class);
                intent_hcm_letter.putExtra("activity", "HCM Letter Received Status (Final year -Total Benefits Details)");
                startActivity(intent_hcm_letter);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;
            case R.id.d2d_ekyclayout:
                Intent intent_d2d_ekyclayout = new Intent(this, HomeD2DActivity.class);
                intent_d2d_ekyclayout.putExtra("activity", "HCM Letter Acknowledgement (Final year -Total Benefits Details)");
                startActivity(intent_d2d_ekyclayout);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                break;


        }

    }

    /**
     * Shows the server's logout message in a custom dialog that cannot be cancelled, so the only
     * way out is its button. The button wipes the "app" preferences file, writes the login state,
     * opens LoginAadhaarActivity and finishes this screen. getUserlogout calls it after a
     * successful response.
     */
    public void showErrorAlert(Context context, String error) {

        // Inflating with a null parent means layout params on the root of R.layout.dialog are
        // ignored. The dialog window sizes the view instead.
        final View deleteDialogView = LayoutInflater.from(context).inflate(R.layout.dialog, null);

        final android.app.AlertDialog builder = new android.app.AlertDialog.Builder(context, R.style.MyAlertDialogStyle).create();
        builder.setView(deleteDialogView);

        final TextView text_dialog = (TextView) deleteDialogView.findViewById(R.id.text_dialog);
        final TextView btn_dialog = (TextView) deleteDialogView.findViewById(R.id.btn_dialog);

        text_dialog.setText(error);
        builder.setCancelable(false);
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // After editor.clear, setLoginState writes isLoggedIn and userType 0 back into the
                // emptied file, so those two keys are all that remain. Unlike the confirmation
                // dialog's logout, this path leaves the local database tables in place.
                if (builder != null) {
                    builder.dismiss();
                    SharedPreferences myPrefs = HomeSchemesListWEAActivity.this.getSharedPreferences("app",
                            HomeSchemesListWEAActivity.this.MODE_PRIVATE);
                    SharedPreferences.Editor editor = myPrefs.edit();
                    editor.clear();
                    editor.commit();
                    setLoginState(true, 0);
                    Intent intent = new Intent(HomeSchemesListWEAActivity.this, LoginAadhaarActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    finish();

                }
            }
        });

        // The cast requires the passed context to be an Activity. Skipping show on a finishing
        // activity avoids the window token error Android raises when a dialog is attached to a
        // window that is being torn down.
        if (!((Activity) context).isFinishing()) {
            //show dialog
            builder.show();


        }

    }

    /**
     * Posts the key and the encrypted user id to the logout endpoint. A "true" status passes Data
     * to showErrorAlert, which ends at the login screen. Any other status shows Msg through the
     * Utility alert and keeps the user here.
     */
    public void getUserlogout() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key);
            // If encryption throws, the exception is only printed. The request is still built and
            // url keeps whatever value was set before the failure.
            jsonObject.put("aadhaarno", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.logoutUpdateUSerIdentity;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress dialog is shown before the connectivity check, so the offline branch at the
        // end must hide it again. Otherwise it would stay on screen.
        utility.ShowProgressDialog(HomeSchemesListWEAActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(HomeSchemesListWEAActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    utility.HideProgressDialog();
                    try {
                        // The response is re-parsed from its string form, and status is read as a
                        // string and compared case-insensitively. So "true", "True" and a boolean
                        // true, which getString returns as "true", all count as success.
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            showErrorAlert(HomeSchemesListWEAActivity.this, Data);

                        } else {


                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(HomeSchemesListWEAActivity.this, msg);

                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }

                    } catch (JSONException e) {

                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");

                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    utility.HideProgressDialog();
                    error.printStackTrace();
                    // Volley error types are told apart by the class name in error.toString(), so
                    // a NoConnectionError, ServerError or TimeoutError each gets its own toast.
                    // Any other failure, such as an AuthFailureError, falls to the generic
                    // message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(HomeSchemesListWEAActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();

                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(HomeSchemesListWEAActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();

                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(HomeSchemesListWEAActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HomeSchemesListWEAActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // With Volley's default retry count of 1 and backoff multiplier of 1, the first
            // attempt waits 180000 ms (three minutes). The retry then waits 180000 + 180000 × 1 =
            // 360000 ms before Volley reports a TimeoutError.
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();

            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Always returns exactly 16 bytes. The key's encoded bytes fill the buffer from the front: a
     * 10-byte key leaves the last 6 bytes zero, and a 20-byte key keeps only its first 16.
     * Encoding uses ConfigUrl.characterEncoding, and an unsupported name raises
     * UnsupportedEncodingException to the caller.
     */
    private byte[] getKeyBytes(final String key) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes(ConfigUrl.characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * Encodes the text with the configured charset, derives the 16-byte key, encrypts, and returns
     * Base64 with DEFAULT flags. Those flags wrap output every 76 characters and end it with a
     * newline, so the server must accept that form. A null plainText, such as a missing EntryUser,
     * throws NullPointerException here.
     */
    public String encrypt(final String plainText, final String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(ConfigUrl.characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);
    }

    /**
     * The cipher, key algorithm and transformation all come from ConfigUrl. cipher.init rejects a
     * vector whose length does not match the cipher's block size with
     * InvalidAlgorithmParameterException, which goes to the caller like the other declared
     * exceptions.
     */
    public byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(ConfigUrl.cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ConfigUrl.aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        try {
            plainText = cipher.doFinal(plainText);
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return plainText;
    }

    /**
     * Both storage permissions must be granted. If either is denied, checkNewVersion's OK button
     * requests them instead of starting the download.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The array order here fixes the order of grantResults in the callback: index 0 is write
     * storage and index 1 is read storage.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Only the storage request is handled. When both entries are granted, the download that the OK
     * button could not start is begun with the appURI saved by checkNewVersion. A denial does
     * nothing, and the update dialog is already gone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    // Despite the variable names, index 0 is the write storage result and index 1
                    // the read storage result, following the order used in requestPermission.
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (locationAccepted && cameraAccepted) {
                        UpdateApp atualizaApp = new UpdateApp();
                        atualizaApp.setContext(HomeSchemesListWEAActivity.this);
                        atualizaApp.execute(appURI);
                    }

                }
                break;
        }
    }

    /**
     * setContext must be called before execute: it stores the context used for file paths, the
     * package manager and toasts, and it creates the progress dialog. As an inner class it can
     * call the activity's startActivity. The download string passed to execute becomes arg0[0].
     */
    public class UpdateApp extends AsyncTask<String, Integer, String> {

        private Context mContext;
        private ProgressDialog mPDialog;

        /**
         * Called from the main thread in both uses, so runOnUiThread runs the block at once and
         * the dialog exists before execute triggers onPreExecute.
         */
        void setContext(Activity context) {
            mContext = context;
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPDialog = new ProgressDialog(mContext);
                    mPDialog.setMessage("Please wait...");
                    mPDialog.setIndeterminate(true);
                    mPDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mPDialog.setCancelable(false);
                    mPDialog.show();
                }
            });
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                // A null or malformed appURI throws MalformedURLException here. The outer catch
                // turns it into an error string that onPostExecute shows as a toast.
                URL url = new URL(arg0[0]);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();
                // The app-specific external directory needs no storage permission on API 19 and
                // above. getExternalFilesDir returns null when that storage is not mounted, and
                // the resulting NullPointerException is caught by the outer catch.
                String PATH = mContext.getExternalFilesDir(null).getAbsolutePath();
                File file = new File(PATH);
                file.mkdirs();
                File outputFile = new File(file, "BeneficiaryOutreach.apk");

                // A file left from an earlier attempt is deleted so the new download starts from
                // an empty file rather than an older or partial package.
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                FileOutputStream fos = new FileOutputStream(outputFile);
                InputStream is = null;
                try {
                    is = c.getInputStream();
                    // getContentLength returns -1 when the server sends no length, which makes the
                    // percentages negative. A length of 0 makes the long division throw
                    // ArithmeticException, which ends in the outer catch.
                    int lenghtOfFile = c.getContentLength();
                    byte buffer[] = new byte[1024];
                    long total = 0;
                    int len1 = 0;
                    while ((len1 = is.read(buffer)) != -1) {
                        total += len1;
                        fos.write(buffer, 0, len1);
                        // Worked example: with a length of 2048000 bytes, once total reaches
                        // 1024000 the value is 1024000 × 100 / 2048000 = 50. total is a long, so
                        // total × 100 does not overflow for large files.
                        publishProgress((int) ((total * 100) / lenghtOfFile));
                    }
                    fos.flush();
                } finally {
                    try {
                        fos.close();
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } finally {
                            c.disconnect();
                        }
                    }
                }
                if (mPDialog != null) {
                    mPDialog.dismiss();
                }
                // Only a package whose name and signatures match the running app is handed to the
                // installer. Otherwise the file is removed and the returned text shows as
                // "Download error: Invalid update package".
                if (!hasSameSigner(outputFile)) {
                    outputFile.delete();
                    return "Invalid update package";
                }
                // Runs on the background thread. Starting the installer activity from there is
                // permitted, and the result toast still comes from onPostExecute.
                installApk();
            } catch (Exception e) {
                Log.e("UpdateAPP", "Update error! " + e.getMessage());
                return "Update error! " + e.getMessage();
            }
            // A null result tells onPostExecute the download succeeded and the installer was
            // launched; any error path returns a message instead.
            return null;
        }

        /**
         * Both package infos are read with GET_SIGNATURES. A null archive (an unparsable file), a
         * different package name, an empty signature list or a missing installed package all give
         * false. Arrays.equals compares the signature arrays element by element, so the same
         * signatures in a different order also give false.
         */
        private boolean hasSameSigner(File apk) {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            try {
                PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
                return archive.signatures != null && archive.signatures.length > 0
                        && installed.signatures != null
                        && Arrays.equals(archive.signatures, installed.signatures);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        protected void onPreExecute() {
            // The dialog was already shown in setContext, so showing it again here only matters if
            // the task was executed without calling setContext first.
            super.onPreExecute();
            if (mPDialog != null)
                mPDialog.show();
        }

        /**
         * The first update switches the bar from indeterminate to a 0–100 scale; later updates
         * only move the progress value.
         */
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            if (mPDialog != null) {
                mPDialog.setIndeterminate(false);
                mPDialog.setMax(100);
                mPDialog.setProgress(progress[0]);
            }
        }

        /**
         * Runs on the main thread after doInBackground and shows either the error text or a short
         * success toast, whichever result came back.
         */
        @Override
        protected void onPostExecute(String result) {
            if (mPDialog != null)
                mPDialog.dismiss();
            if (result != null)
                Toast.makeText(mContext, "Download error: " + result, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(mContext, "App Downloaded", Toast.LENGTH_SHORT).show();
        }

        /**
         * Rebuilds the same path doInBackground wrote to, so the file name here and there must
         * stay identical.
         */
        private void installApk() {
            try {
                String PATH = mContext.getExternalFilesDir(null).getAbsolutePath();
                File file = new File(PATH + "/BeneficiaryOutreach.apk");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= 24) {
                    // The authority is the package name plus ".provider". It has to match a
                    // FileProvider declared in the manifest whose paths include the external files
                    // directory, or getUriForFile throws IllegalArgumentException, which the catch
                    // below swallows.
                    Uri downloaded_apk = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", file);
                    intent.setDataAndType(downloaded_apk, "application/vnd.android.package-archive");
                    // Read permission on the content URI is granted to every activity that can
                    // open the package archive, so whichever installer the user picks can read the
                    // file.
                    List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        mContext.grantUriPermission(resolveInfo.activityInfo.packageName, downloaded_apk, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // startActivity here belongs to the enclosing activity. NEW_TASK is set in both
                // branches.
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes to the same "app" file that the logout paths clear. Mode 0 equals MODE_PRIVATE, and
     * commit writes synchronously, so the values are on disk before the login screen starts.
     */
    public void setLoginState(boolean status, Integer userType) {
        SharedPreferences sp = HomeSchemesListWEAActivity.this.getSharedPreferences("app", 0);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("isLoggedIn", status);
        ed.putInt("userType", userType);
        ed.commit();
    }

    /**
     * Creates the queue on first use and returns the same instance afterwards, so every request on
     * this screen shares one cache and one set of dispatcher threads.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so responses still in flight are not delivered
        // to listeners that refer to this destroyed activity.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Worked example: a press at 0 ms sets the flag and shows the toast, and a press at 600 ms
     * exits. A press at 1200 ms comes after the one-second reset, so it counts as a first press
     * again.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            finish();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Runs on the main thread through a Handler tied to the main looper, so the flag
                // is only ever touched from the UI thread.
                doubleBackToExitPressedOnce = false;

            }
        }, 1000);
    }

    /**
     * Asks whether the GPS and network location providers are enabled. An exception from either
     * query is ignored and leaves that provider counted as off. The dialog appears only when both
     * are off: GPS off with network on shows nothing. Its OK button opens the system location
     * settings.
     */
    private void checkGPSStatus() {
        boolean gps_enabled = false;
        boolean network_enabled = false;
        LocationManager locationManager = null;
        if (locationManager == null)
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }
        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("GPS not enabled");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    /**
     * Fetches the version record and applies it in a fixed order. A server work status of 0 first
     * clears a stored lock by saving 0 and restarting this screen, then offers an update if the
     * server's version code is higher. A non-zero status locks the screen only when the stored
     * status was 0 and the server sends 1.
     */
    public void checkNewVersion() {
        // The progress dialog is hidden in the success path only after all five fields parse. A
        // missing field or wrong type goes to the JSONException catch, which hides it instead.
        utility.ShowProgressDialog(this);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, ConfigUrl.CHECK_VERSON, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response-->" + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    boolean status = jsonObject.getBoolean("status");
                    if (status == true) {
                        appURI = jsonObject.getString("App_Url");
                        workstatus = jsonObject.getInt("Work_Status");
                        Latest_VersionCode = jsonObject.getInt("Latest_VersionCode");
                        Latest_VersionName = jsonObject.getInt("Latest_VersionName");
                        Msg = jsonObject.getString("Msg");
                        utility.HideProgressDialog();
                        if (workstatus == 0) {

                            // Worked example: stored status 1, server status 0. Saving 0 and
                            // restarting this activity makes the new instance skip the blocking
                            // dialog in onCreate, and finish removes the locked instance.
                            if (workstatus2 == 1) {
                                pref.setWorkstatus(workstatus, Msg);
                                startActivity(new Intent(HomeSchemesListWEAActivity.this, HomeSchemesListWEAActivity.class));
                                finish();
                            }

                            // Worked example: an installed versionCode of 44 and a server value of
                            // 45 show a message with only an OK button. OK starts UpdateApp if
                            // storage permissions are granted, and otherwise requests them so
                            // onRequestPermissionsResult can start it.
                            if (Latest_VersionCode > versionCode) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(HomeSchemesListWEAActivity.this);
                                builder.setMessage(Msg)
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, int id) {
                                                if (checkPermission()) {
                                                    UpdateApp atualizaApp = new UpdateApp();
                                                    atualizaApp.setContext(HomeSchemesListWEAActivity.this);
                                                    atualizaApp.execute(appURI);
                                                } else {
                                                    requestPermission();
                                                }
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();

                            }
                        } else {
                            // Saving the status here is what makes the next onCreate show the lock
                            // dialog straight from preferences, before any network reply. If
                            // status 1 was already stored, nothing more is shown, because onCreate
                            // already displayed it.
                            if (workstatus2 == 0 && workstatus == 1) {
                                pref.setWorkstatus(workstatus, Msg);
                                AlertDialog.Builder builder = new AlertDialog.Builder(HomeSchemesListWEAActivity.this);
                                builder.setTitle("Beneficiary Outreach Application");
                                builder.setMessage(Msg)
                                        .setCancelable(false);
                                AlertDialog alert = builder.create();
                                alert.show();
                            }

                        }
                    } else {
                        utility.HideProgressDialog();
                        String msg = jsonObject.getString("Msg");
                        Toast.makeText(HomeSchemesListWEAActivity.this, msg.toString(), Toast.LENGTH_LONG).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    utility.HideProgressDialog();
                    Log.e("exp", "exp--->" + e.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                utility.HideProgressDialog();
                error.printStackTrace();
                Log.e("error", "error--->" + error.toString());
                if (error.toString().contains("NoConnectionError")) {
                    Toast.makeText(HomeSchemesListWEAActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();

                } else if (error.toString().contains("ServerError")) {
                    Toast.makeText(HomeSchemesListWEAActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();

                } else if (error.toString().contains("TimeoutError")) {
                    Toast.makeText(HomeSchemesListWEAActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(HomeSchemesListWEAActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                }
            }
        });
        RequestQueue requestQueue = getRequestQueue();
        // The version check uses 1800000 ms, thirty minutes. With Volley's default single retry
        // and backoff multiplier of 1, the retry waits sixty minutes.
        int socketTimeout = 1800000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Confirms logout with Yes and No buttons in a dialog that cannot be cancelled. Yes empties
     * the "app" preferences, writes the login state, deletes the secretariat, household and
     * saved-data tables, sets the flood status preference to "true", and opens the login screen.
     * No only closes the dialog.
     */
    private void alertDialog(String msg) {

        final View deleteDialogView = LayoutInflater.from(this).inflate(R.layout.logout_dialog, null);

        final android.app.AlertDialog builder = new android.app.AlertDialog.Builder(this).create();
        builder.setView(deleteDialogView);

        final TextView text_dialog = (TextView) deleteDialogView.findViewById(R.id.text_dialog);
        final TextView btn_Yes = (TextView) deleteDialogView.findViewById(R.id.btn_Yes);
        final TextView btn_No = (TextView) deleteDialogView.findViewById(R.id.btn_No);

        text_dialog.setText(msg);
        builder.setCancelable(false);
        btn_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is dismissed before finish so its window is not left attached to the
                // finishing activity.
                builder.dismiss();
                SharedPreferences myPrefs = HomeSchemesListWEAActivity.this.getSharedPreferences("app",
                        HomeSchemesListWEAActivity.this.MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.clear();
                editor.commit();
                setLoginState(true, 0);
                db.seccodeTableDelete();
                db.householdDataTableDelete();
                db.saveDataTableDelete();
                pref.setFloodstatus("true");
                Intent intent = new Intent(HomeSchemesListWEAActivity.this, LoginAadhaarActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();

            }
        });
        btn_No.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                builder.dismiss();
            }

        });
        builder.show();

    }

    /**
     * Posts the encrypted user id to the secretariat endpoint. On success it stores the returned
     * array through insertSecCode_JSON and then calls getClusterData, which posts the sec_code set
     * here, so the two calls must run in this order.
     */
    public void getSeccodeData() {

        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("Wea_Uida", encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any progress dialog still showing is hidden first, so dialogs do not pile up when this
        // runs while another request's dialog is open.
        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog(HomeSchemesListWEAActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(HomeSchemesListWEAActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            Log.e("aa", "aa--> " + aa);
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            // Each element overwrites sec_code, so the last row wins. For
                            // [{sec_id: "A"}, {sec_id: "B"}] the cluster request is sent for "B".
                            // An empty array leaves the value from preferences, and a row without
                            // sec_id throws JSONException, which skips the cluster call.
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject jsonobject = js.getJSONObject(i);
                                sec_code = jsonobject.getString("sec_id".trim());
                            }
                            // The whole array is stored, not only the sec_id kept above, so every
                            // row the server returned reaches the local table.
                            db.insertSecCode_JSON(js.toString());
                            getClusterData();
                        } else {
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(HomeSchemesListWEAActivity.this, msg);
                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {

                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");

                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(HomeSchemesListWEAActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();

                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(HomeSchemesListWEAActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();

                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(HomeSchemesListWEAActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HomeSchemesListWEAActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();

            Log.e("No Network", "No Network-->");
        }
    }

    /**
     * Posts the current sec_code to the cluster endpoint and stores the returned array through
     * insertCluster_JSON. On a false status the server's Msg is shown in the Utility alert and
     * nothing is stored.
     */
    public void getClusterData() {

        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            // JSONObject.put with a null value removes the key rather than storing null. If
            // sec_code is null, the request goes out without SecCode at all.
            jsonObject.put("SecCode", sec_code);
            url = ConfigUrl.GetClusterViDeJanFeb;

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (utility.isShowing()) {
            utility.HideProgressDialog();
        }

        utility.ShowProgressDialog(HomeSchemesListWEAActivity.this);
        Log.e("jsonObject", "jsonObject-->" + jsonObject);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(HomeSchemesListWEAActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    utility.HideProgressDialog();
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        String aa = obj.getString("status");
                        if (aa.equalsIgnoreCase("true")) {
                            String Data = obj.getString("Data");
                            JSONArray js = new JSONArray(Data.toString());
                            // The Data string is parsed into a JSONArray before storing, so a
                            // non-array Data raises JSONException and nothing is inserted.
                            db.insertCluster_JSON(js.toString());

                        } else {
                            String msg = obj.getString("Msg");
                            utility.showErrorAlert(HomeSchemesListWEAActivity.this, msg);

                            utility.HideProgressDialog();
                            Log.e("progelse", "progelse===> prog");
                        }
                    } catch (JSONException e) {
                        utility.HideProgressDialog();
                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    utility.HideProgressDialog();
                    Log.e("error", "error--->" + error.toString());

                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(HomeSchemesListWEAActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();

                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(HomeSchemesListWEAActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();

                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(HomeSchemesListWEAActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(HomeSchemesListWEAActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            RequestQueue requestQueue = getRequestQueue();
            // Same three-minute timeout and default retry policy as the other POST requests, so a
            // stalled request can take up to six minutes in total before the timeout toast
            // appears.
            int socketTimeout = 180000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();

            Log.e("No Network", "No Network-->");
        }
    }
}
