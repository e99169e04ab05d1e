/*
 * Shows the WEA home screen with a household-list tile and a panel of total, completed and pending
 * counts for the volunteer's secretariat. onCreate reads the volunteer details stored in
 * SharedPreferenceManager, which supply sec_code, binds the views, shows the installed version,
 * and then calls getBeneficiaryData to post the count request through Volley. The response
 * callback either fills the three count labels or hides the panel and may raise an alert. The
 * activity owns the Volley queue and stops it in onDestroy, and Back returns to
 * HomeSchemesListWEAActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.GPSTracker;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.WEAActivty.HouseHoldDetails.HouseholdlistActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeWEA2Activity extends AppCompatActivity implements View.OnClickListener {

    int workstatus,workstatus2;
    int VerCode=2,VerName;
    public int versionCode;
    String Msg;
    public int  Latest_VersionName,Latest_VersionCode;

    Toolbar toolbar;
    Textview subtitle,versiontxt;


    //creating the object of Utility.
    Utility utility;

    GPSTracker gps;
    SharedPreferenceManager pref;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSIONS_STORAGE = 1;

    LinearLayout householdlistlayout,logoutimage,allschmeslayout;
    String token;

    String appURI;
    String latitude = "0.0",longitude = "0.0",getAddress ="NA";
    //To get the distirct id that is stored in shared preferences.
    String dis_id,sec_code,mnd_id,EntryUser;
    /**
     * Volunteer details from preferences; when the map is null, dis_id, mnd_id, EntryUser and
     * sec_code all stay null.
     */
    HashMap<String, String> map;
    /**
     * Counts taken from the latest response; they start as null and each label falls back to "0"
     * while its value is still null.
     */
    String Total,Completed,Pending;
    Textview totaltxt,completedtxt,pendingtxt;
    LinearLayout countlayout,schmeslayout;
    /**
     * Created lazily by getBeneficiaryData and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_wea2);

        toolbar = findViewById(R.id.toolbar);

        subtitle = (Textview) toolbar.findViewById(R.id.subtitle);
        versiontxt = (Textview) toolbar.findViewById(R.id.versiontxt);
        setSupportActionBar(toolbar);


        countlayout = (LinearLayout)findViewById(R.id.countlayout);
        totaltxt = (Textview)findViewById(R.id.totaltxt);
        completedtxt = (Textview)findViewById(R.id.completedtxt);
        pendingtxt= (Textview)findViewById(R.id.pendingtxt);

        householdlistlayout = (LinearLayout)findViewById(R.id.householdlistlayout);
        allschmeslayout = (LinearLayout)findViewById(R.id.allschmeslayout);

        pref = new SharedPreferenceManager(this);

        subtitle.setText("Home [ WEA ] ");

        utility = new Utility();

        pref = new SharedPreferenceManager(this);
        // The local map and the field point to the same object; the local is used for the null
        // check and the lookups that follow.
        HashMap<String, String> map = pref.getvolunteerdetails();
        this.map = map;
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("MANDAL_NAME");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");

            Log.e("Mobile", "Mobile-->" + mnd_id + "--->" + dis_id);

        }

        // An empty VM policy is applied process-wide, replacing any VM policy set earlier.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());
        workstatus2 = pref.getWorkstatus();

        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();
        Log.e("versionnamehome", "versionnamehome-->" + VerCode);
        PackageInfo pInfo = null;
        String version = null;
        try {
            pInfo = HomeWEA2Activity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;

            Log.e("version", "version-->" + version + "----" + versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        // A failed package lookup leaves version null, so the label shows "Ver - null".
        versiontxt.setText("Ver - " + version);

        // Only the household tile gets a listener, so that id is the only one onClick receives
        // from this screen.
        householdlistlayout.setOnClickListener(this);

        // The count request goes out as soon as the screen is built, so sec_code has to be read
        // from preferences before this point.
        getBeneficiaryData();

    }

    /**
     * Posts the API key and the secretariat code to ConfigUrl.GetSecCount and, once the response
     * arrives, shows the three counts or hides the count panel.
     */
    public void getBeneficiaryData() {
        JSONObject jsonObject = new JSONObject();

        String url = ConfigUrl.GetSecCount;

        try {
            jsonObject.put("Key", ConfigUrl.Key);
            // With org.json, putting a null value removes the key, so a missing sec_code means the
            // request is sent without a SecCode field.
            jsonObject.put("SecCode",sec_code);


        } catch (Exception e) {
            // A failure while building the body is only printed, and the request is still sent
            // with whatever fields were already added.
            e.printStackTrace();
        }
        // The request body carries the API key, so only the secretariat code is logged.
        Log.e("jsonObject", "SecCode-->" + sec_code);
        Log.e("url", "url-->" + url);

        // Without a connection nothing is sent and no message is shown; the count panel keeps the
        // visibility set by the layout.
        if (Utility.isInternetConnection(HomeWEA2Activity.this)) {
            // Volley delivers both listeners on the main thread, so the callbacks can update the
            // views directly.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("count", "countresponse===> " + response);
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        // The status field is compared as text and case is ignored, so "True" and
                        // "TRUE" both count as success.
                        if (obj.getString("status").equalsIgnoreCase("true")) {
                            String Data = obj.getString("Data");
                            // Data is read as a string and parsed again; if the server sends an
                            // array, getString returns its JSON text, which parses back into the
                            // same array.
                            JSONArray js = new JSONArray(Data.toString());
                            // Each element overwrites the three fields, so the last one wins: for
                            // [{Total:5,...},{Total:8,...}] the label shows 8. With an empty array
                            // the fields keep their earlier values, which are null on the first
                            // call.
                            for (int i = 0; i < js.length(); i++) {
                                JSONObject object = (JSONObject) js.get(i);
                                Total = object.getString("Total");
                                Completed = object.getString("Completed");
                                Pending = object.getString("Pending");
                            }
                            countlayout.setVisibility(View.VISIBLE);

                            // A null field means no element supplied it, so the label shows "0"
                            // instead.
                            if (Total != null) {
                                totaltxt.setText(Total);
                            } else {
                                totaltxt.setText("0");
                            }

                            if (Completed != null) {
                                completedtxt.setText(Completed);
                            } else {
                                completedtxt.setText("0");
                            }

                            if (Pending != null) {
                                pendingtxt.setText(Pending);
                            } else {
                                pendingtxt.setText("0");
                            }

                        } else {
                            // On a non-true status the count panel is hidden before the message is
                            // read, so it stays hidden even if reading Msg throws.
                            countlayout.setVisibility(View.GONE);
                            String Msg = obj.getString("Msg");

                            Log.e("Msg", "Msg---->>" + Msg);
                            // Both sides are trimmed, so only that exact closed-for-the-month
                            // message is shown without an alert; any other Msg opens an error
                            // dialog.
                            if (!Msg.trim().equals("Data Capture Closed for this month".trim())) {
                                utility.showErrorAlert(HomeWEA2Activity.this,Msg);
                            }
                            Log.e("progelse", "progelse===> prog");

                        }
                    } catch (JSONException e) {
                        // A JSONException from any missing key or bad value, including Msg, ends
                        // up here and shows the exception text to the user.
                        utility.showErrorAlert(HomeWEA2Activity.this,e.toString());

                        Log.e("progcatch", "progcatch===> prog");
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures, timeouts and HTTP error statuses all reach this listener
                    // and share one generic alert.
                    utility.showErrorAlert(HomeWEA2Activity.this,"Server Error .. Please try again after some time");
                    Log.e("error", "error--> " + error);
                }
            });
            // The request queue is built on the first call and reused by later calls.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(HomeWEA2Activity.this);
            }

            // 1,800,000 ms is 30 minutes per attempt, and the retry count and backoff multiplier
            // are left at Volley's defaults.
            int socketTimeout = 1800000;//30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);

            // Adding the request to the queue is what sends it; the response arrives later on the
            // listeners above.
            requestQueue.add(jsonObjectRequest);

            Log.e("requestQueue", "requestQueue--> " + requestQueue);

        } else {

            // Only a log line marks the offline case, and the request is not retried later.
            Log.e("No Network", "No Network-->");
        }
    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.householdlistlayout:
                // Unlike the scheme screens, the household list is started with no "activity"
                // extra.
                Intent intent= new Intent(HomeWEA2Activity.this,HouseholdlistActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the scheme list; finish() runs before super.onBackPressed(), which
        // would also finish this activity.
        Intent intent = new Intent(HomeWEA2Activity.this, HomeSchemesListWEAActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stopping the queue halts its dispatchers, so requests still waiting in it are not
            // processed after the activity is gone.
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
