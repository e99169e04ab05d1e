/*
 * Runs the home screen for flood-assistance beneficiary work: it shows how many records are saved
 * on the device, opens the online list or the offline list, downloads household data for offline
 * use, and uploads saved records. Uploading runs as a loop. uploadLocalRecords takes the first
 * saved record and sendToServer posts its JSON. A successful reply supplies an ImageId, and
 * UploadFileToServer then posts the record's image. That task's onPostExecute records a status and
 * calls uploadLocalRecords again. Downloading runs getSeccodeData, then loadSecCodeData or
 * secDialog, then getHouseHoldData, then DownloadHouseholdData. The fields HHID, imagearray,
 * ImgId, Msg and sec_code carry values between these asynchronous stages, and one shared
 * requestQueue is created lazily and stopped in onDestroy.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.cyrira.beneficiaryoutreach.DataBase.DatabaseHandler;
import com.cyrira.beneficiaryoutreach.ModalClass.BeneficiaryDataSavingModal;
import com.cyrira.beneficiaryoutreach.ModalClass.VillSecModal;
import com.cyrira.beneficiaryoutreach.R;
import com.cyrira.beneficiaryoutreach.Utility.AndroidMultiPartEntity;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.Utility.GPSTracker;
import com.cyrira.beneficiaryoutreach.Utility.ListPopupWindowAdapter;
import com.cyrira.beneficiaryoutreach.Utility.SharedPreferenceManager;
import com.cyrira.beneficiaryoutreach.Utility.Textview;
import com.cyrira.beneficiaryoutreach.Utility.Utility;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods.Offline.RFOfflineListActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.RainFloods.Online.RFListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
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

public class HomeRFActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * counttxt shows the number reported by db.beneficiarySaveDataCount and is refreshed after
     * every upload step through getLocalRecords.
     */
    Textview subtitle,versiontxt,counttxt;
    Toolbar toolbar;
    SharedPreferenceManager pref;
    LinearLayout oldbeneficiarylayout,newbeneficiarylayout,logoutimage;
    CardView uploaddoculayout;
    int workstatus;
    int workstatus2;

    Utility utility;
    /**
     * Msg holds the "Data" text from the record upload reply until the image upload finishes, when
     * it is stored as the record's status message.
     */
    String Msg;
    /**
     * imagearray holds the Base64 image of the record being uploaded; it is set in sendToServer
     * and decoded later on the background thread in uploadFile.
     */
    String imagearray;
    /**
     * HHID identifies the record whose status gets updated after both requests, and ImgId is the
     * "ImageId" from the first reply that ties the image upload to that record.
     */
    String HHID,ImgId;
    public int Latest_VersionCode,Latest_VersionName;
    int VerName,VerCode=2;
    /**
     * sec_code starts as the volunteer's SECRETARIAT_CODE from preferences, is replaced by any
     * code picked in the popup list, and is the "sec_id" sent by getHouseHoldData.
     */
    String token,mnd_id,dis_id,sec_code;
    private static final int PERMISSIONS_STORAGE = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * householdarray is filled by getHouseHoldData from the reply's "Data" string before
     * DownloadHouseholdData runs; the task reads it directly and does not receive it as a
     * parameter.
     */
    JSONArray householdarray;
    DatabaseHandler db;
    GPSTracker gps;
    String latitude="0.0",longitude="0.0",getAddress="NA",appURI,EntryUser;
    /**
     * map holds the volunteer details read from preferences in onCreate; when it is null the
     * district, mandal, user and secretariat fields stay null.
     */
    HashMap<String, String> map;
    ArrayList<VillSecModal> villmodal = new ArrayList<>();
    /**
     * vilseclist holds the secretariat codes still waiting to be downloaded; it feeds the popup
     * list, and each confirmed choice is removed from it.
     */
    ArrayList<String> vilseclist = new ArrayList<String>();
    /**
     * A single Volley queue shared by all three JSON requests, created on first use so that
     * screens which never hit the network create none.
     */
    RequestQueue requestQueue;

    /**
     * Binds the toolbar and the three tappable layouts, loads the volunteer identity from
     * preferences, shows the installed version name and then fills the pending-record count.
     * Because getLocalRecords runs here, opening the screen with nothing pending already shows the
     * "all records are updated" toast.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_home_rf );
        toolbar = findViewById( R.id.toolbar );
        subtitle = toolbar.findViewById( R.id.subtitle );
        versiontxt = toolbar.findViewById( R.id.versiontxt );
        counttxt = findViewById( R.id.counttxt );
        setSupportActionBar( toolbar );
        oldbeneficiarylayout = findViewById( R.id.oldbeneficiarylayout );
        newbeneficiarylayout = findViewById( R.id.newbeneficiarylayout );
        uploaddoculayout = findViewById( R.id.uploaddoculayout );
        subtitle.setText( "Home [Special Assistance to Flood Affected People ] " );

        utility = new Utility();
        db = new DatabaseHandler( this );
        pref = new SharedPreferenceManager( this );
        map = pref.getvolunteerdetails();
        if ( map != null ) {
            dis_id = map.get( "DISTRICT_CODE" );
            mnd_id = map.get( "MANDAL_NAME" );
            EntryUser = map.get( "VOLUNTEER_UIA" );
            sec_code = map.get( "SECRETARIAT_CODE" );
            Log.e( "Mobile", "Mobile-->" + mnd_id + "--->" + dis_id + "--->" + sec_code );
        }
        // Builds a VM policy with no checks enabled and installs it, which replaces any VM policy
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy( builder1.build() );
        workstatus2 = pref.getWorkstatus();
        VerName = pref.getVersionname();
        VerCode = pref.getVersioncode();

        Log.e( "versionnamehome", "versionnamehome-->" + VerCode );
        // If the package lookup fails, version stays null and the toolbar reads "Ver - null".
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo( getPackageName(), 0 );
            version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e( "version", "version-->" + version + "----" + versionCode );
        } catch ( PackageManager.NameNotFoundException e ) {
            e.printStackTrace();
        }
        versiontxt.setText( "Ver - " + version );

        uploaddoculayout.setOnClickListener( this );
        oldbeneficiarylayout.setOnClickListener( this );
        newbeneficiarylayout.setOnClickListener( this );
        getLocalRecords();
    }
    /**
     * Routes the three taps. The new-beneficiary tap first downloads household data while the
     * flood status preference is "true", and otherwise goes straight to the offline list. The
     * old-beneficiary tap opens the online list, and the upload tap starts the upload loop.
     */
    @Override
    public void onClick( View view )
    {
        switch ( view.getId() ) {
            case R.id.newbeneficiarylayout:
                // After a successful household download, DownloadHouseholdData sets this
                // preference to a value other than "true", so later taps skip the download and
                // open the offline list.
                if ( pref.getFloodstatus().equals( "true" ) ) {
                    getSeccodeData();
                    break;
                } else {
                    Intent intent = new Intent( HomeRFActivity.this, RFOfflineListActivity.class );
                    intent.putExtra( "activity", "Special Assistance to Flood Affected People" );
                    startActivity( intent );
                    overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
                    finish();
                    break;
                }
            case R.id.oldbeneficiarylayout:
                Intent intent = new Intent( HomeRFActivity.this, RFListActivity.class );
                intent.putExtra("activity", "Special Assistance to Flood Affected People");
                startActivity( intent );
                overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
                finish();
                break;
            case R.id.uploaddoculayout:
                uploadLocalRecords();
                break;
        }
    }

    /**
     * Back always returns to the scheme list, passing the "login" extra, and closes this screen
     * instead of only popping it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(HomeRFActivity.this, HomeSchemesListWEAActivity.class);
        intent.putExtra("login", "alerdylogin");
        startActivity(intent);
        overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_right );
        finish();
        super.onBackPressed();
    }

    /**
     * Stops the shared queue's dispatchers when the screen is destroyed, so requests still waiting
     * in the queue are not sent afterwards.
     */
    @Override
    protected void onDestroy() {
        if ( requestQueue != null ) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Refreshes the counter from the database. It is called after every status update, so the
     * number drops as the upload loop marks records.
     */
    private void getLocalRecords() {
        int NostatusList = db.beneficiarySaveDataCount();
        if ( NostatusList > 0 ) {
            counttxt.setText( String.valueOf( NostatusList ) );
        } else {
            counttxt.setText( "0" );
            Toast.makeText(this,"all records are updated",Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Filled in onCreate from the installed package's version code.
     */
    public int versionCode;
    /**
     * One step of the upload loop. Any open progress dialog is closed before a new one is shown,
     * so only one dialog is ever visible. The loop keeps going while beneficiarySaveDataCount
     * reports more than zero, and each pass handles only the first record returned by
     * getBeneficiarySavedataSqliteRecords.
     */
    private void uploadLocalRecords() {
        int NostatusList = db.beneficiarySaveDataCount();
        if ( NostatusList > 0 ) {
            if ( utility.isProgreesAlive() ) {
                utility.HideProgressDialog();
            }
            utility.ShowProgressDialog( this );
            BeneficiaryDataSavingModal model = db.getBeneficiarySavedataSqliteRecords().get(0);
            sendToServer(model);

        } else {
            counttxt.setText( "0" );
            Toast.makeText(this,"all records are updated",Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Posts one saved record's stored JSON to the survey endpoint. On a true "status" it keeps Msg
     * and ImgId and hands over to UploadFileToServer for the image. On a false status it marks the
     * record "2" with the server's "Msg" and refreshes the count, but does not call
     * uploadLocalRecords, so the loop stops there. With no connection it only hides the dialog and
     * shows a toast.
     */
    private void sendToServer( final BeneficiaryDataSavingModal model) {
        if ( Utility.isInternetConnection( this ) ) {
            String data = model.getJsonObject();
            // These are copied into fields because the image upload runs later on another thread
            // and needs the same record's id and image.
            HHID = model.getHHID();
            imagearray =model.getImage();
            try {

                JSONObject jsonObject = new JSONObject( data );
                Log.e("jsonObject", "jsonObject==> " + jsonObject);
                String url = ConfigUrl.SP_InsertHFSurveyed;
                Log.e("Status", "Status===> " + url);
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest( Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse( JSONObject response ) {
                        Log.e("response", "response===> " + response);
                        try {
                            utility.HideProgressDialog();
                            JSONObject obj = new JSONObject( response.toString() );
                            boolean status = obj.getBoolean( "status" );
                            if ( status ) {
                                Msg = obj.getString( "Data" );
                                ImgId= obj.getString("ImageId");
                                new UploadFileToServer().execute();
                            } else {
                                db.updateBeneficarySaveDataStatus(HHID, "2", obj.getString("Msg"));
                                getLocalRecords();
                            }
                        } catch ( JSONException e ) {
                            utility.HideProgressDialog();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse( VolleyError error ) {
                        utility.HideProgressDialog();
                        error.printStackTrace();
                        // Volley error types are told apart by the class name in their toString
                        // text, for example one containing "TimeoutError"; any error not matched
                        // falls to the generic message.
                        if ( error.toString().contains( "NoConnectionError" ) ) {
                            Toast.makeText( HomeRFActivity.this, "Internet Not Available!", Toast.LENGTH_LONG ).show();
                        } else if ( error.toString().contains( "ServerError" ) ) {
                            Toast.makeText( HomeRFActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG ).show();
                        } else if ( error.toString().contains( "TimeoutError" ) ) {
                            Toast.makeText( HomeRFActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG ).show();
                        } else {
                            Toast.makeText( HomeRFActivity.this, "Webservice not responding!", Toast.LENGTH_LONG ).show();
                        }
                    }
                } );
                if ( requestQueue == null ) {
                    requestQueue = Volley.newRequestQueue( HomeRFActivity.this );
                }
                // DefaultRetryPolicy(timeout, 1 retry, multiplier 1.0): Volley adds timeout ×
                // multiplier before the retry, so the first try waits up to 1,800,000 ms (30
                // minutes) and the single retry up to 3,600,000 ms (60 minutes).
                int socketTimeout = 1800000;//30 minutes
                RetryPolicy policy = new DefaultRetryPolicy( socketTimeout, 1, 1.0f );
                jsonObjectRequest.setRetryPolicy( policy );
                requestQueue.add( jsonObjectRequest );
                Log.e( "requestQueue", "requestQueue--> " + requestQueue.toString() );
            } catch ( JSONException e ) {
                e.printStackTrace();
            }
        } else {
            utility.HideProgressDialog();
            Log.e("No Network","No Network-->");
            Toast.makeText( HomeRFActivity.this, "No Internet", Toast.LENGTH_SHORT ).show();
        }
    }
    /**
     * Second stage of the upload loop. It rebuilds the image file from imagearray, posts it with
     * ImgId as a multipart form, and on the UI thread marks the record and starts the next loop
     * step.
     */
    public class UploadFileToServer extends AsyncTask<String, Integer, String> {

        /**
         * Replaces the dialog left by sendToServer, whose success path has already hidden its own,
         * so only one progress dialog is shown during the upload.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if ( utility.isProgreesAlive() ) {
                utility.HideProgressDialog();
            }
            utility.ShowProgressDialog(HomeRFActivity.this );
        }

        @Override
        protected void onProgressUpdate( Integer... progress) {
        }

        @Override
        protected String doInBackground(String... params) {
            return uploadFile();
        }

        /**
         * Runs on the background thread and returns either the body of a 200 reply, an "Error
         * occurred! Http Status Code: …" text, or an exception's text. On a ParseException it
         * returns null.
         */
        @SuppressWarnings("deprecation")
        private String uploadFile() {
            String responseString = null;

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost( ConfigUrl.RF_Image);
            File imageFile = null;

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity( new AndroidMultiPartEntity.ProgressListener() {
                    @Override
                    public void transferred(long num) {
                    }
                } );
                // The stored Base64 text is decoded to bytes, turned into a Bitmap and written to
                // a file, because FileBody sends a file rather than bytes.
                byte[] decodedString = Base64.decode( imagearray, Base64.DEFAULT );
                Bitmap bitmap = BitmapFactory.decodeByteArray( decodedString, 0, decodedString.length );
                imageFile = savebitmap( bitmap );
                entity.addPart( "Image ", new FileBody( imageFile ) );
                entity.addPart( "Key", new StringBody( ConfigUrl.Key_vasathideevena ) );
                entity.addPart("HFImageID",new StringBody(ImgId));


                httppost.setEntity( entity );

                Log.e( "entity", "entity--->" + entity );
                HttpResponse response = httpclient.execute( httppost );
                HttpEntity r_entity = response.getEntity();

                // Only status 200 yields the server body. For example, a 500 reply yields "Error
                // occurred! Http Status Code: 500", which is not JSON, so onPostExecute fails to
                // parse it and leaves the record's status unchanged.
                int statusCode = response.getStatusLine().getStatusCode();
                Log.e( "statusCode", "statusCode--->" + statusCode );
                if ( statusCode == 200 ) {
                    // Server response
                    responseString = EntityUtils.toString( r_entity );
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                    Log.e( "statusCodeError", "statusCodeError--->" + responseString );
                }

            } catch ( ClientProtocolException e ) {
                responseString = e.toString();
            } catch ( IOException e ) {
                responseString = e.toString();
            } catch ( ParseException e ) {
                e.printStackTrace();
            } finally {
                // The finally block shuts down the client's connections and deletes the temporary
                // image file whether or not the post succeeded.
                httpclient.getConnectionManager().shutdown();
                if ( imageFile != null ) {
                    imageFile.delete();
                }
            }

            return responseString;

        }

        /**
         * Parses the image reply. A true status marks the record "1" with the Msg saved from the
         * first request, and a false status marks it "2" with "Image Not Saved". Either way the
         * count is refreshed and uploadLocalRecords runs again for the next record. If the reply
         * is not JSON, the catch only logs, so the loop stops without changing the record.
         */
        @Override
        protected void onPostExecute( String result ) {
            utility.HideProgressDialog();
            Log.e("response","response---->"+result);
            try {
                JSONObject obj=new JSONObject(result.toString());
                boolean status = obj.getBoolean( "status" );
                if ( status ) {
                    db.updateBeneficarySaveDataStatus(HHID, "1", Msg);
                    getLocalRecords();
                    uploadLocalRecords();

                }else {
                    db.updateBeneficarySaveDataStatus(HHID, "2", "Image Not Saved");
                    getLocalRecords();
                    uploadLocalRecords();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            super.onPostExecute( result );
        }

    }
    /**
     * Writes the bitmap to a new file and returns it, even when the write threw, in which case the
     * file may be empty or missing. The caller deletes the file after the upload.
     */
    private File savebitmap( Bitmap bmp) {

        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();

        // The file goes in the app's internal files directory and is named from the current time
        // in milliseconds; for example, 1700000000000 gives "1700000000000.jpg".
        File pictureFileDir = getApplicationContext().getFilesDir();
        File f = new File(pictureFileDir + "/" + System.currentTimeMillis() + ".jpg");
        // Only when a file with that time-based name already exists is it deleted and the target
        // switched to the external storage directory, named from the bitmap's toString plus
        // ".png".
        if (f.exists()) {
            f.delete();
            f = new File(extStorageDirectory, bmp + ".png");
            Log.e("file exist", "" +f + ",Bitmap= " + bmp);
        }
        OutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            // The data is always PNG, whatever the file name says; PNG is lossless, so the quality
            // value 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return f;
    }
    /**
     * Stores the downloaded households in the local database off the UI thread, then either asks
     * for the next secretariat code or opens the offline list.
     */
    public class DownloadHouseholdData extends AsyncTask<String, Integer, Boolean> {
        private Context context;

        public void setContext( Context context ) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if ( utility.isShowing() ) {
                utility.HideProgressDialog();
            }
            utility.ShowProgressDialog( HomeRFActivity.this );
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }


        /**
         * Maps each element of householdarray to a modal and inserts it into the database. An
         * element missing any key throws JSONException, is skipped, and the loop goes on, so the
         * result is always true.
         */
        @Override
        protected Boolean doInBackground(String... sUrl) {

            for (int i = 0; i < householdarray.length(); i++) {

                BeneficiaryDataSavingModal beneficiary = new BeneficiaryDataSavingModal();
                try {
                    beneficiary.setHHID(householdarray.getJSONObject(i).getString("HHID"));
                    beneficiary.setMember_Name(householdarray.getJSONObject(i).getString("CITIZEN_NAME"));
                    beneficiary.setHID(householdarray.getJSONObject(i).getString("HID"));
                    beneficiary.setSec_code(householdarray.getJSONObject(i).getString("SECRETARIAT_CODE"));
                    // The IS_HOFFAMILY value is kept in the modal's ROFR_AssignedPatta field.
                    beneficiary.setROFR_AssignedPatta(householdarray.getJSONObject(i).getString("IS_HOFFAMILY"));
                    beneficiary.setClusterId(householdarray.getJSONObject(i).getString("CLUSTER_ID"));
                    db.insertHouseholdData(beneficiary);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        /**
         * The flood status changes after the first successful download, even if more codes remain
         * in vilseclist.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            utility.HideProgressDialog();
            pref.setFloodstatus("flase");
            // A non-empty vilseclist means codes are still waiting, so the picker opens again. For
            // example, with codes A, B and C, picking A removes it and leaves two, and the third
            // download empties the list and opens the offline list.
            if (vilseclist.size() > 0) {
                secDialog();
            } else {
                Intent intent = new Intent(HomeRFActivity.this, RFOfflineListActivity.class);
                intent.putExtra("activity", "Special Assistance to Flood Affected People");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
            }
            Log.e("result", "result--->" + result);

        }
    }
    /**
     * First step of the household download. It posts the key and the encrypted volunteer id and,
     * on a true status, saves the returned secretariat list through insertSecCode_JSON. Only when
     * that returns 1 does loadSecCodeData run. If encryption throws, url stays null and the
     * request is still built with it.
     */
    public void getSeccodeData() {
        JSONObject jsonObject = new JSONObject();
        String url = null;
        try {
            jsonObject.put("Key",ConfigUrl.Key_vasathideevena);
            jsonObject.put("Wea_Uida", encrypt( EntryUser, ConfigUrl.DEFALUT_KEY1));
            url = ConfigUrl.GetSecid_Wea_Amma;
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        // The dialog is shown before the connectivity check, so the no-network branch must hide
        // it.
        utility.ShowProgressDialog( HomeRFActivity.this );
        Log.e("url","url-->"+url);
        if ( Utility.isInternetConnection( HomeRFActivity.this ) ) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse( JSONObject response ) {

                            Log.e("response", "response===> " + response);
                            utility.HideProgressDialog();
                            try {
                                JSONObject obj = new JSONObject(response.toString());
                                String aa = obj.getString("status");

                                // The reply's status is read as a string and compared ignoring
                                // case, so both a JSON true and "True" pass.
                                if ( aa.equalsIgnoreCase( "true" ) ) {
                                    villmodal.clear();
                                    vilseclist.clear();
                                    Log.e( "aa", "aa--> " + aa );
                                    String Data = obj.getString( "Data" );
                                    JSONArray js = new JSONArray( Data.toString() );
                                    long i = db.insertSecCode_JSON( js.toString() );
                                    if ( i == 1 ) {
                                        loadSecCodeData();
                                    }
                                } else {
                                    String msg = obj.getString("Msg");
                                    utility.showErrorAlert(HomeRFActivity.this, msg);
                                    utility.HideProgressDialog();
                                    Log.e("progelse", "progelse===> " + msg);
                                }
                            } catch ( JSONException e ) {
                                utility.HideProgressDialog();
                                Log.e("progcatch", "progcatch===> prog");
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse( VolleyError error ) {
                            error.printStackTrace();
                            utility.HideProgressDialog();
                            Log.e("error","error--->"+error.toString());
                            if ( error.toString().contains( "NoConnectionError" ) ) {
                                Toast.makeText( HomeRFActivity.this, "Internet Not Available!", Toast.LENGTH_LONG ).show();
                            } else if ( error.toString().contains( "ServerError" ) ) {
                                Toast.makeText( HomeRFActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG ).show();
                            } else if ( error.toString().contains( "TimeoutError" ) ) {
                                Toast.makeText( HomeRFActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG ).show();
                            } else {
                                Toast.makeText( HomeRFActivity.this, "Webservice not responding!", Toast.LENGTH_LONG ).show();
                            }
                        }
                    }
            );
            if ( requestQueue == null ) {
                requestQueue = Volley.newRequestQueue( HomeRFActivity.this );
            }
            // Same policy form as the upload with a 180,000 ms (3 minute) first wait, which Volley
            // doubles to 6 minutes for the single retry.
            int socketTimeout = 180000;
            //3 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy( policy );
            requestQueue.add( jsonObjectRequest );
            Log.e( "requestQueue", "requestQueue--> " + requestQueue);
        }else {
            utility.HideProgressDialog();
            Log.e("No Network","No Network-->");
        }
    }
    /**
     * Reads the stored secretariat list back from the database. With exactly one entry it
     * downloads households at once for the current sec_code, and vilseclist stays empty, so
     * DownloadHouseholdData then opens the offline list. With several entries it collects each
     * "sec_id" into vilseclist and opens the picker. With zero entries it does nothing.
     */
    private void loadSecCodeData() {
        String data = db.getSECCODE_LIST_JsonData();
        if ( data != null ) {
            vilseclist.clear();
            try {
                JSONArray arr = new JSONArray(data.toString());
                if ( arr.length() == 1 ) {
                    getHouseHoldData();
                } else {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject jsonobject = arr.getJSONObject(i);
                        vilseclist.add(jsonobject.getString("sec_id".trim()));
                    }
                    secDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Shows a dialog that cannot be cancelled, in which the user picks a secretariat code from the
     * popup and confirms to download that code's households. "No" only closes it, leaving the
     * flood status and vilseclist unchanged.
     */
    private void secDialog() {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from( this );
        View deleteDialogView = layoutInflaterAndroid.inflate(R.layout.sec_dialog, null );
        final AlertDialog dialog = new AlertDialog.Builder( this ).create();
        dialog.setView( deleteDialogView );
        TextView dialogTitle = deleteDialogView.findViewById( R.id.text_dialog );
        final EditText edittext_dialog = deleteDialogView.findViewById( R.id.edittext_dialog );
        TextView btn_Yes = deleteDialogView.findViewById( R.id.btn_Yes );
        TextView noButton = deleteDialogView.findViewById( R.id.btn_No );
        dialog.setCancelable( false );
        noButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                dialog.dismiss();
            }
        } );
        edittext_dialog.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                showVillSecList( view, edittext_dialog );
            }
        } );
        btn_Yes.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                if ( !edittext_dialog.getText().toString().isEmpty() ) {
                    dialog.dismiss();
                    // The confirmed code is removed before the download, so when
                    // DownloadHouseholdData finishes it reopens the picker only for codes not yet
                    // fetched.
                    vilseclist.remove( sec_code );
                    getHouseHoldData();
                } else {
                    utility.showErrorAlert( HomeRFActivity.this, "Select Your  Secretariat Code" );
                }
            }
        } );
        dialog.show();
    }
    /**
     * Anchors a popup list of vilseclist under the text field. The adapter callback hands back the
     * chosen code text, which becomes both the field's text and sec_code.
     */
    private void showVillSecList( View view, final EditText et) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow( HomeRFActivity.this );
        listPopupWindow.setWidth( ListPopupWindow.WRAP_CONTENT );
        listPopupWindow.setAnchorView( view );
        ListPopupWindowAdapter listPopupWindowAdapter = new ListPopupWindowAdapter( this, vilseclist, new ListPopupWindowAdapter.OnClickDeleteButtonListener() {
            @Override
            public void onClickDeleteButton( String position ) {
                Log.e( "meas", "meas--->" + position );
                et.setText( position );
                sec_code = et.getText().toString().trim();
                if ( listPopupWindow != null ) {
                    listPopupWindow.dismiss();
                }
            }
        } );
        listPopupWindow.setAdapter( listPopupWindowAdapter );
        listPopupWindow.show();
    }
    /**
     * Requests the households for sec_code and stores the reply's "Data" array in householdarray
     * before starting DownloadHouseholdData. A false status reopens the picker so another code can
     * be tried. This request uses the same 30 minute policy as the record upload.
     */
    public void getHouseHoldData() {
        if ( utility.isShowing() ) {
            utility.HideProgressDialog();
        }
        utility.ShowProgressDialog( HomeRFActivity.this );
        JSONObject jsonObject = new JSONObject();
        String url = ConfigUrl.GetHF_Details_offline;
        try {
            jsonObject.put("Key", ConfigUrl.Key_vasathideevena);
            jsonObject.put("sec_id", sec_code);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        Log.e("url","url-->"+url);
        if ( Utility.isInternetConnection( HomeRFActivity.this ) ) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse( JSONObject response) {
                            Log.e("response", "response===> " + response);
                            try {
                                utility.HideProgressDialog();
                                JSONObject obj = new JSONObject(response.toString());
                                if ( obj.getString("status").equalsIgnoreCase( "true" ) ) {
                                    String Data = obj.getString("Data");
                                    householdarray= new JSONArray(Data.toString());
                                    new DownloadHouseholdData().execute();
                                } else {
                                    secDialog();
                                    String Msg = obj.getString("Msg");
                                    Log.e("Msg","Msg---->>"+Msg);
                                    utility.HideProgressDialog();
                                }
                            } catch ( JSONException e ) {
                                utility.showErrorAlert( HomeRFActivity.this, e.toString() );
                                utility.HideProgressDialog();
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse( VolleyError error ) {
                            utility.HideProgressDialog();
                            error.printStackTrace();
                            Log.e("error","error--->  "+error.toString());
                            if ( error.toString().contains( "NoConnectionError" ) ) {
                                Toast.makeText( HomeRFActivity.this, "Internet Not Available!", Toast.LENGTH_LONG ).show();
                            } else if ( error.toString().contains( "ServerError" ) ) {
                                Toast.makeText( HomeRFActivity.this, "Please Go Back and Try Again", Toast.LENGTH_LONG ).show();
                            } else if ( error.toString().contains( "TimeoutError" ) ) {
                                Toast.makeText( HomeRFActivity.this, "Webservice not responding!Time out", Toast.LENGTH_LONG ).show();
                            } else {
                                Toast.makeText( HomeRFActivity.this, "Webservice not responding!", Toast.LENGTH_LONG ).show();
                            }
                        }
                    }
            );
            if ( requestQueue == null ) {
                requestQueue = Volley.newRequestQueue( HomeRFActivity.this );
            }
            int socketTimeout = 1800000;//30 minutes
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy( policy );
            requestQueue.add( jsonObjectRequest );
            Log.e("requestQueue", "requestQueue--> " + requestQueue);
        } else {
            utility.HideProgressDialog();
            Log.e("No Network","No Network-->");
        }
    }

    /**
     * Builds a 16-byte AES key from the key string's encoded bytes. Shorter keys are padded with
     * zero bytes and longer ones are cut off: a 10-byte key leaves bytes 10 to 15 at zero, and
     * only the first 16 bytes of a 20-byte key are used.
     */
    private byte[] getKeyBytes(String key) throws UnsupportedEncodingException
    {
        byte[] keyBytes = new byte[16];
        byte[] parameterKeyBytes = key.getBytes( ConfigUrl.characterEncoding );
        System.arraycopy( parameterKeyBytes, 0, keyBytes, 0, Math.min( parameterKeyBytes.length, keyBytes.length ) );
        return keyBytes;
    }
    /**
     * Encodes the text, encrypts it with the 16 key bytes used as both key and initial vector, and
     * returns Base64 text. With Base64.DEFAULT the output is line-wrapped and ends with a newline.
     */
    public String encrypt( String plainText, String key ) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes( ConfigUrl.characterEncoding );
        byte[] keyBytes = getKeyBytes( key );
        return Base64.encodeToString( encrypt( plainTextbytes, keyBytes, keyBytes ), Base64.DEFAULT );
    }
    /**
     * Runs a single encryption with the transformation and algorithm names from ConfigUrl. The
     * IvParameterSpec requires initialVector to match the cipher's block size, which the 16-byte
     * array from getKeyBytes does for AES.
     */
    public byte[] encrypt( byte[] plainText, byte[] key, byte[] initialVector ) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance( ConfigUrl.cipherTransformation );
        SecretKeySpec secretKeySpec = new SecretKeySpec( key, ConfigUrl.aesEncryptionAlgorithm );
        IvParameterSpec ivParameterSpec = new IvParameterSpec( initialVector );
        cipher.init( Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec );
        return cipher.doFinal( plainText );
    }
}
