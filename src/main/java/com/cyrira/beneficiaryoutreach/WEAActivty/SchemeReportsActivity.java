/*
 * Shows a per-scheme progress dashboard for the logged-in user's secretariat and opens that
 * scheme's screen when a row is tapped. onCreate reads the saved user details and then calls one
 * of two POST endpoints, chosen by whether VerifyUser is "Volunteer". Both response handlers parse
 * the same "Data" array into BeneficiarylistModalVolu rows and give them to MyAdapter on
 * ekyc_recycleView. MyAdapter colours each row by its completion percentage and sends a click, by
 * SchemeID, to that scheme's home activity. A status other than true, a tap on the home layout, or
 * a tap on a known scheme row each start another activity and finish this one.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.VolunteerActivity.BeneficiarylistModalVolu;
import com.cyrira.beneficiaryoutreach.WEAActivty.JaganannaThodu.Phase_VIII.JTHomeAck_Jan_24_Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.JagannaVidyaDeevena.Ekyc22_23_4thQuarter.JVDHomeEkyc22_23_Q4_Activity2;
import com.cyrira.beneficiaryoutreach.WEAActivty.Kalyanamasthu.ACKDce2023.KMHomeAck23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.ACK_Oct_23.VMHomeAck23_24Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.VahanaMitra.Ekyc_Sep_23_24.VMHomeEkyc23_24_Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRCheyutha.Ekyc2024.YCHomeEkyc_Activity;
import com.cyrira.beneficiaryoutreach.WEAActivty.YSRKapuNestham.ACK_Sep_23.YKNHomeAck23_24Activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchemeReportsActivity extends AppCompatActivity {

    RecyclerView ekyc_recycleView, ack_recycleView, other_recycleView;
    /**
     * On every successful response both lists are cleared and then get the same row objects, so
     * they always match; only beneficiarylistmodellist is given to the adapter.
     */
    ArrayList<BeneficiarylistModalVolu> beneficiarylistmodellist,beneficiarylistmodellistekyc;
    private MyAdapter myAdapter;
    /**
     * Filled from the saved volunteer details in onCreate; all of them stay null when no details
     * map comes back, and that null is then sent as the request's sec_id.
     */
    String dis_id, mnd_id, EntryUser,VerifyUser,FloodSec,sec_code,CLUSTER_ID;

    LinearLayout homeLay;
    HashMap<String, String> map;
    String filepath;
    SharedPreferenceManager pref;
    Utility utility;
    /**
     * Built on first use by whichever dashboard request runs, and stopped in onDestroy so queued
     * callbacks don't reach a destroyed screen.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views, utility and both lists are set up before a request is sent, because the response
        // callbacks use all of them.
        setContentView(R.layout.activity_scheme_list);

        //RecycelView
        ekyc_recycleView=findViewById(R.id.ekyc_recycleView);
        ack_recycleView=findViewById(R.id.ack_recycleView);
        other_recycleView=findViewById(R.id.other_recycleView);
        homeLay=findViewById(R.id.homeLay);
        utility=new Utility();

        //arraylist
        beneficiarylistmodellist = new ArrayList<>();
        beneficiarylistmodellistekyc = new ArrayList<>();

        pref = new SharedPreferenceManager(SchemeReportsActivity.this);
        map = pref.getvolunteerdetails();
        if (map != null) {
            dis_id = map.get("DISTRICT_CODE");
            mnd_id = map.get("mandal_code");
            EntryUser = map.get("VOLUNTEER_UIA");
            sec_code = map.get("SECRETARIAT_CODE");
            CLUSTER_ID = map.get("CLUSTER_ID");
            VerifyUser = map.get("VerifyUser");
            FloodSec = map.get("FloodSec");
            Log.e("Mobile","Mobile-->"+mnd_id+"--->"+sec_code+"--->"+VerifyUser);

        }

        // The check is case-insensitive and false when VerifyUser is null; "volunteer" selects the
        // cluster-based report, and every other value (null included) selects the secretariat-only
        // report.
        if ("Volunteer".equalsIgnoreCase(VerifyUser)) {
            getDashboardreports();
        }

        else {
            getDashboardreportsforVolunteers();
        }

        // Goes back to the scheme home list with a slide animation; finish() keeps this screen off
        // the back stack.
        homeLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(SchemeReportsActivity.this, HomeSchemesListWEAActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
            }
        });
    }



    /**
     * Posts the key and sec_id only (no cluster ID) to sp_mob_dashboard and fills the list from
     * the reply. The progress dialog opened here is closed on every outcome: a parsed reply, a
     * JSON error, a network error, or no connection.
     */
    public void getDashboardreportsforVolunteers() {
        utility.isShowing();
        utility.ShowProgressDialog(SchemeReportsActivity.this);

        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.sp_mob_dashboard;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "sec_id-->" + sec_code);
        Log.e("url", "url-->" + url);
        // With no connection the dialog is closed and the event is only logged, so the user sees
        // an empty list and no message.
        if (Utility.isInternetConnection(SchemeReportsActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        utility.HideProgressDialog();
                        String s = response.toString();
                        JSONObject jsonObject = new JSONObject(s);
                        // "status" is read as a string and matched case-insensitively, so "true"
                        // and "TRUE" both count as success; a missing key throws JSONException and
                        // ends in the error alert below.
                        if (jsonObject.getString("status").equalsIgnoreCase("true")) {

                            beneficiarylistmodellist.clear();
                            beneficiarylistmodellistekyc.clear();
                            // "Data" is read as a string and parsed again as an array, so both a
                            // real JSON array and a string holding array text are accepted.
                            String Data = jsonObject.getString("Data");
                            String s1 = Data.toString();
                            JSONArray jsonArray = new JSONArray(s1);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jo = (JSONObject) jsonArray.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();

                                // The model's setters are reused for other fields: Scheme_name
                                // holds the total, Reject_Reason holds the percentage, and
                                // Pay_status holds the completed count; MyAdapter reads them back
                                // in this same mapping.
                                ss.setName(jo.getString("SCHEME_NAME"));
                                ss.setScheme_name(jo.getString("total"));
                                ss.setId(jo.getString("SchemeID"));
                                ss.setReject_Reason(jo.getString("per"));
                                ss.setPay_status(jo.getString("completed"));
                                beneficiarylistmodellist.add(ss);
                                beneficiarylistmodellistekyc.add(ss);

                            }
                            // With an empty array no adapter is set, so the list keeps whatever it
                            // showed before, which is nothing on first load.
                            if (beneficiarylistmodellist.size() > 0) {
                                myAdapter = new MyAdapter(SchemeReportsActivity.this, beneficiarylistmodellist);
                                ekyc_recycleView.setLayoutManager(new LinearLayoutManager(SchemeReportsActivity.this));
                                ekyc_recycleView.setAdapter(myAdapter);
                                myAdapter.notifyDataSetChanged();
                            }

                        }

                        else {
                            // Any status other than true sends the user back to the scheme home
                            // list and closes this screen.
                            Intent i =new Intent(SchemeReportsActivity.this, HomeSchemesListWEAActivity.class);
                            startActivity(i);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            finish();
                            Log.e("progelse","progelse===> prog");
                        }

                    } catch (JSONException e) {
                        // Missing keys or an unparsable Data string end here; the dialog is closed
                        // after the alert is shown.
                        utility.showErrorAlert(SchemeReportsActivity.this, e.toString());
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
                    Log.e("error", "error--->" + error.toString());
                    // The error type is found by matching its class name in toString(), for
                    // example "NoConnectionError" inside "com.android.volley.NoConnectionError";
                    // the checks run in this order and any other error gets the generic message.
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(SchemeReportsActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(SchemeReportsActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(SchemeReportsActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(SchemeReportsActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // The screen's request queue is built once and reused.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(SchemeReportsActivity.this);
            // 1800000 ms is 30 minutes, the timeout of each attempt; retries and backoff use
            // Volley's defaults.
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }

    }


    /**
     * Does the same request and row mapping as getDashboardreportsforVolunteers, but posts to
     * mob_dashboard_cid and adds CLUSTER_ID as clusterID, so the report is narrowed to the user's
     * cluster.
     */
    public void getDashboardreports() {
        utility.isShowing();
        utility.ShowProgressDialog(SchemeReportsActivity.this);

        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.mob_dashboard_cid;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
            jsonObject.put("clusterID", CLUSTER_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("jsonObject", "sec_id-->" + sec_code + "--->clusterID-->" + CLUSTER_ID);
        Log.e("url", "url-->" + url);
        if (Utility.isInternetConnection(SchemeReportsActivity.this)) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response", "response===> " + response);
                    try {
                        utility.HideProgressDialog();
                        String s = response.toString();
                        JSONObject jsonObject = new JSONObject(s);
                        // From here to the end of the listener the parsing, row mapping and error
                        // handling are the same as the secretariat-only version, so any change to
                        // the reply format must be made in both methods.
                        if (jsonObject.getString("status").equalsIgnoreCase("true")) {

                            beneficiarylistmodellist.clear();
                            beneficiarylistmodellistekyc.clear();
                            String Data = jsonObject.getString("Data");
                            String s1 = Data.toString();
                            JSONArray jsonArray = new JSONArray(s1);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jo = (JSONObject) jsonArray.get(i);
                                BeneficiarylistModalVolu ss = new BeneficiarylistModalVolu();

                                ss.setName(jo.getString("SCHEME_NAME"));
                                ss.setScheme_name(jo.getString("total"));
                                ss.setId(jo.getString("SchemeID"));
                                ss.setReject_Reason(jo.getString("per"));
                                ss.setPay_status(jo.getString("completed"));
                                beneficiarylistmodellist.add(ss);
                                beneficiarylistmodellistekyc.add(ss);

                            }
                            if (beneficiarylistmodellist.size() > 0) {
                                myAdapter = new MyAdapter(SchemeReportsActivity.this, beneficiarylistmodellist);
                                ekyc_recycleView.setLayoutManager(new LinearLayoutManager(SchemeReportsActivity.this));
                                ekyc_recycleView.setAdapter(myAdapter);
                                myAdapter.notifyDataSetChanged();
                            }

                        }

                        else {
                            Intent i =new Intent(SchemeReportsActivity.this, HomeSchemesListWEAActivity.class);
                            startActivity(i);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            finish();
                            Log.e("progelse","progelse===> prog");
                        }

                    } catch (JSONException e) {
                        utility.showErrorAlert(SchemeReportsActivity.this, e.toString());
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
                    Log.e("error", "error--->" + error.toString());
                    if (error.toString().contains("NoConnectionError")) {
                        Toast.makeText(SchemeReportsActivity.this, "Internet Not Available!", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("ServerError")) {
                        Toast.makeText(SchemeReportsActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG).show();
                    } else if (error.toString().contains("TimeoutError")) {
                        Toast.makeText(SchemeReportsActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(SchemeReportsActivity.this, "Webservice not responding!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Both dashboard methods share this lazily built queue, so whichever one runs first
            // creates it.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(SchemeReportsActivity.this);
            int socketTimeout = 1800000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            requestQueue.add(jsonObjectRequest);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network", "No Network-->");
        }

    }

    @Override
    protected void onDestroy() {
        // The null check covers the path with no connection, where no request was ever queued and
        // the queue was never built.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Binds the dashboard rows to the reclist layout; it holds a reference to the activity's list
     * rather than a copy, so later changes to that list show after a notify call.
     */
    private class MyAdapter extends RecyclerView.Adapter<Myholder> {
        private ArrayList<String> namelist;
        private ArrayList<BeneficiarylistModalVolu> list;
        Context context;

        /**
         * The context passed here is used later to look up the row colours.
         */
        public MyAdapter(Context activity, ArrayList<BeneficiarylistModalVolu> ricecardlist) {
            this.context = activity;
            this.list = ricecardlist;
        }


        @Override
        public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reclist, viewGroup, false);
            return new Myholder(itemView);
        }

        @Override
        public void onBindViewHolder(Myholder myholder, int postion) {

            // Each row shows the name, the completed count, the total and the percentage, read
            // through the setter mapping described in the response handler.
            final BeneficiarylistModalVolu ss = list.get(postion);
            myholder.Name.setText(ss.getName());
            myholder.Completed.setText(ss.getPay_status());
            myholder.Total.setText(ss.getScheme_name());
            myholder.Pending.setText(ss.getReject_Reason());

            // The percentage string must parse as a number; it is cut toward zero, so "99.5"
            // becomes 99 and "49.9" becomes 49.
            double floatValue = Double.parseDouble(ss.getReject_Reason());
            int per = (int) floatValue;

            int compvalue = 50;

            // Parsing "99.9" and casting gives 99, so the green band starts at 99 whole percent.
            int compvalue2 = (int) Double.parseDouble("99.9");

            // Get the color resources to be compared
            int colorred = ContextCompat.getColor(context, R.color.light_reb);
            int colorblue = ContextCompat.getColor(context, R.color.light_blue);
            int colorgreen = ContextCompat.getColor(context, R.color.light_green);


            // Every integer falls into exactly one band: below 50 is red, 50 to 98 is blue, 99 and
            // above is green. For example 75.4 becomes 75 and is blue. Every row always gets a
            // colour, so a recycled view never keeps the previous row's background.
            if (per < compvalue) {
                myholder.itemView.setBackgroundColor(colorred);
            } else if (per >= compvalue && per < compvalue2) {
                myholder.itemView.setBackgroundColor(colorblue);
            } else if (per >= compvalue2) {
                myholder.itemView.setBackgroundColor(colorgreen);
            }


            // The underline is ORed onto the existing paint flags, so the other flags stay and
            // setting it again on a recycled holder changes nothing.
            myholder.Name.setPaintFlags(myholder.Name.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // A new listener is set on every bind, so a recycled view always opens the scheme of
            // the row it shows now.
            myholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

// SchemeIDs are compared as strings; each of "27" to "33" opens its own activity with the slide
// animation and finishes this screen, and any other ID does nothing.
if (ss.getId().equalsIgnoreCase("33")){
    Intent i33 =new Intent(SchemeReportsActivity.this, JTHomeAck_Jan_24_Activity.class);
    startActivity(i33);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    finish();

}
else if (ss.getId().equalsIgnoreCase("32")){
    Intent i32 =new Intent(SchemeReportsActivity.this, YCHomeEkyc_Activity.class);
    startActivity(i32);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    finish();

}
else if (ss.getId().equalsIgnoreCase("31")){
    Intent i31 =new Intent(SchemeReportsActivity.this, KMHomeAck23_24Activity.class);
    startActivity(i31);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    finish();

}
else if (ss.getId().equalsIgnoreCase("30")){
    Intent i30 =new Intent(SchemeReportsActivity.this, JVDHomeEkyc22_23_Q4_Activity2.class);
    startActivity(i30);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    finish();

}
else if (ss.getId().equalsIgnoreCase("29")){
    Intent i30 =new Intent(SchemeReportsActivity.this, VMHomeAck23_24Activity.class);
    startActivity(i30);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    finish();

}
else if (ss.getId().equalsIgnoreCase("28")){
    Intent i30 =new Intent(SchemeReportsActivity.this, YKNHomeAck23_24Activity.class);
    startActivity(i30);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    finish();

}
else if (ss.getId().equalsIgnoreCase("27")){
    Intent i30 =new Intent(SchemeReportsActivity.this, VMHomeEkyc23_24_Activity.class);
    startActivity(i30);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    finish();

}

                }
            });
        }


        @Override
        public int getItemCount() {
            // The count comes from the list the adapter was built with, so it matches the rows
            // parsed from the last successful response.
            return list.size();
        }
    }

    /**
     * Holds the text views of one reclist row, looked up once when the view is created so that
     * binding doesn't search the view tree again.
     */
    private class Myholder extends RecyclerView.ViewHolder {
        TextView Name, Year, Total, Completed, Pending;

        public Myholder(View itemView) {
            super(itemView);
            Name = itemView.findViewById(R.id.sc_name_txt);
            Year = itemView.findViewById(R.id.yr_txt);
            Total = itemView.findViewById(R.id.total_txt);
            Completed = itemView.findViewById(R.id.comple_txt);
            Pending = itemView.findViewById(R.id.pending_txt);

        }
    }
}
