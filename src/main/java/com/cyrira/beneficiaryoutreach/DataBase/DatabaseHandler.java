/*
 * Keeps the app's offline data in one SQLite file with five tables. Two tables hold field records:
 * per-member household rows in HOUSEHOLD_JSONDATA, and beneficiary submissions saved as a JSON
 * string plus an image string in TABILE_SAVE_BENEFICIAR_DATA. The other three each hold a whole
 * list payload as one JSON text row. Saved submissions start with ONLINE_STATUS "0". The count and
 * list queries keep returning a row until updateBeneficarySaveDataStatus writes a status other
 * than '0' or '2'. Most write methods close the database when done; the helper reopens it on the
 * next getReadableDatabase or getWritableDatabase call.
 */
package com.cyrira.beneficiaryoutreach.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cyrira.beneficiaryoutreach.ModalClass.BeneficiaryDataSavingModal;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "BeneficiaryOutreach.db";


    // comman field
    public static final String ID = "ID";
    /**
     * Both HHID and IMAGE are shared by the household table and the save table, and HHID is the
     * key that lookups, updates and deletes match on.
     */
    public static final String HHID = "HHID";
    public static final String IMAGE = "IMAGE";

    // Tables name
    private static final String TABILE_HOUSEHOLD_LIST_JSON = "HOUSEHOLD_LIST";
    /**
     * The three list tables are built alike: an autoincrement ID plus one TEXT column holding a
     * JSON payload.
     */
    private static final String TABILE_CLUSTER_LIST_JSON = "CLUSTER_LIST";
    private static final String TABILE_SECCODE_LIST_JSON = "SECCODE_LIST";
    private static final String TABILE_SAVE_BENEFICIAR_DATA = "TABILE_SAVE_BENEFICIAR_DATA";
    private static final String TABILE_HOUSEHOLD_JSONDATA = "HOUSEHOLD_JSONDATA";

    // table fields
    public static final String HID = "HID";
    /**
     * A name here exists as a column only when it appears in one of the CREATE strings below. If a
     * ContentValues key names any other column, the insert into these tables fails and returns -1.
     */
    public static final String Member_Name = "Member_name";
    public static final String CLUSTER_ID = "CLUSTER_ID";
    public static final String Sec_Code = "Sec_Code";
    public static final String Q1_ROFR= "Q1_ROFR";
    public static final String Q2_LAND= "Q2_LAND";
    public static final String Q3_RTA= "Q3_RTA";
    public static final String Q4_ENERGY= "Q4_ENERGY";
    public static final String ROFR_Physicalcopy= "ROFR_Physicalcopy";
    public static final String ROFR_PattaAssigned= "ROFR_PattaAssigned";
    public static final String ROFR_Beneficiary= "ROFR_Beneficiary";
    public static final String JT_Beneficiary= "JT_Beneficiary";
    public static final String JT_InterestAmount= "JT_InterestAmount";
    public static final String JT_EMIPaid= "JT_EMIPaid";
    public static final String Latitude= "Latitude";
    public static final String Longitude= "Longitude";
    public static final String MEMBER_UIDA= "MEMBER_UIDA";
    public static final String Latitude_old= "Latitude_old";
    public static final String Longitude_old= "Longitude_old";
    public static final String GENDER= "GENDER";
    public static final String NPCI_Status= "NPCI_Status";
    public static final String ONLINE_STATUS= "ONLINE_STATUS";
    public static final String ONLINE_MSG= "ONLINE_MSG";
    public static final String Entry_User= "Entry_User";
    public static final String Gsws_Problems= "Gsws_Problems";
    public static final String Disha_downlods= "Disha_downlods";
    public static final String Disha_known= "Disha_known";
    public static final String Mapadress= "Mapadress";
    public static final String Key= "Key";
    public static final String JSON_OBJECT = "JSON_OBJECT";

    // household list json data
    public static final String HouseHold_List_JsonData = "HouseHold_List_JsonData";

    // cluster list
    public static final String Cluster_list_JsonData = "Cluster_list_JsonData";

    // seccode list
    public static final String SecCode_list_JsonData = "SecCode_list_JsonData";



    /**
     * One row per household member. Q1_ROFR holds the value from getROFR_AssignedPatta (see
     * insertHouseholdData), and getHouseholdData filters on it.
     */
    String CREATE_HOUSEHOLD_JSONDATA = "CREATE TABLE " + TABILE_HOUSEHOLD_JSONDATA + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + HHID + " TEXT,"
            + Member_Name + " TEXT,"
            + HID + " TEXT,"
            + CLUSTER_ID + " TEXT,"
            +Sec_Code + " TEXT,"
            +Q1_ROFR + " TEXT,"
            +ONLINE_STATUS + " TEXT"
            + ") ";

    /**
     * Holds the household list payload; getHOUSEHOLD_LIST_JsonData reads only the first row of
     * this table.
     */
    String CREATE_HOUSEHOLD_LIST_JSON = "CREATE TABLE " + TABILE_HOUSEHOLD_LIST_JSON + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + HouseHold_List_JsonData + " TEXT"
            + ") ";

    // cluster list json table
    String CREATE_CLUSTER_LIST_JSON = "CREATE TABLE " + TABILE_CLUSTER_LIST_JSON + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + Cluster_list_JsonData + " TEXT"
            + ") ";

    /**
     * Holds the sec code list payload in one TEXT column, read back by getSECCODE_LIST_JsonData.
     */
    String CREATE_SECCODE_LIST_JSON = "CREATE TABLE " +TABILE_SECCODE_LIST_JSON + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + SecCode_list_JsonData + " TEXT"
            + ") ";
    // table for save beneficiary data
    String CREATE_SAVE_BENEFICIARY_DETAILS = "CREATE TABLE " + TABILE_SAVE_BENEFICIAR_DATA + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + HHID + " TEXT,"
            + JSON_OBJECT + " TEXT,"
            + IMAGE + " TEXT,"
            + ONLINE_STATUS + " TEXT,"
            + ONLINE_MSG + " TEXT"
            + ") ";




    /**
     * The file is opened lazily: onCreate runs on the first getReadableDatabase or
     * getWritableDatabase call, and only if BeneficiaryOutreach.db does not exist yet.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates all five tables in one pass; the order does not matter because no table references
     * another.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("createtable","createtable-->created");
        db.execSQL(CREATE_HOUSEHOLD_JSONDATA);
        db.execSQL(CREATE_CLUSTER_LIST_JSON);
        db.execSQL(CREATE_SECCODE_LIST_JSON);
        db.execSQL(CREATE_SAVE_BENEFICIARY_DETAILS);
        db.execSQL(CREATE_HOUSEHOLD_LIST_JSON);

    }

    /**
     * Runs only when DATABASE_VERSION is raised above the stored version. It drops every table,
     * including unsent saved beneficiary rows, and then rebuilds them empty through onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABILE_HOUSEHOLD_JSONDATA);
        db.execSQL("DROP TABLE IF EXISTS " + TABILE_CLUSTER_LIST_JSON);
        db.execSQL("DROP TABLE IF EXISTS " + TABILE_SECCODE_LIST_JSON);
        db.execSQL("DROP TABLE IF EXISTS " +TABILE_SAVE_BENEFICIAR_DATA);
        db.execSQL("DROP TABLE IF EXISTS " + TABILE_HOUSEHOLD_LIST_JSON);
        onCreate(db);
    }

    /**
     * Copies six model fields into a household row and marks it "0". This is the only insert here
     * that leaves the database open afterwards.
     */
    public void insertHouseholdData(BeneficiaryDataSavingModal ss) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValue = new ContentValues();
        contentValue.put(HHID, ss.getHHID());
        contentValue.put(Member_Name, ss.getMember_Name());
        contentValue.put(HID, ss.getHID());
        contentValue.put(CLUSTER_ID, ss.getClusterId());
        contentValue.put(Sec_Code,ss.getSec_code());
        contentValue.put(Q1_ROFR,ss.getROFR_AssignedPatta());
        contentValue.put(ONLINE_STATUS, "0");
        db.insert(TABILE_HOUSEHOLD_JSONDATA, null, contentValue);
    }

    /**
     * Appends a row rather than replacing one. Because the getter reads only the first row,
     * seccodeTableDelete has to empty the table first for a new payload to be seen. The result is
     * fixed at 1; the row id from insert is not passed on.
     */
    public int insertSecCode_JSON(String json) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValue = new ContentValues();
        contentValue.put(SecCode_list_JsonData, json);
        db.insert(TABILE_SECCODE_LIST_JSON, null, contentValue);
        db.close();
        Log.e("insert","insert-->seccode");
        return 1;
    }

    /**
     * Appends like insertSecCode_JSON, so clusterTableDelete must run before it for
     * getCLUSTER_LIST_JsonData to return the new payload.
     */
    public void insertCluster_JSON(String json) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValue = new ContentValues();
        contentValue.put(Cluster_list_JsonData, json);
        db.insert(TABILE_CLUSTER_LIST_JSON, null, contentValue);
        db.close();
        Log.e("insert","insert-->clusters");
    }

 /**
  * Both status columns start at "0", so the new row is counted at once. For example,
  * beneficiarySaveDataCount goes from 0 to 1 here and falls back to 0 after
  * updateBeneficarySaveDataStatus writes "1" for this HHID. The method returns 1 whatever insert
  * reports.
  */
 public int insertBeneficiarySaveData(BeneficiaryDataSavingModal ss) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValue = new ContentValues();
        contentValue.put(HHID, ss.getHHID());
        contentValue.put(JSON_OBJECT, ss.getJsonObject());
    contentValue.put(IMAGE, ss.getImage());
        contentValue.put(ONLINE_STATUS, "0");
        contentValue.put(ONLINE_MSG, "0");
        db.insert(TABILE_SAVE_BENEFICIAR_DATA, null, contentValue);
        db.close();
     Log.e("insert","insert-->SavedBeneficiary Data");
        return 1;

    }

    /**
     * Returns null when the table is empty; otherwise returns the payload of the first row the
     * cursor yields.
     */
    public String getHOUSEHOLD_LIST_JsonData() {
        SQLiteDatabase db = this.getReadableDatabase();
        String json = null;
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABILE_HOUSEHOLD_LIST_JSON, null);
        if (cursor.moveToFirst()) {
            json = cursor.getString(cursor.getColumnIndex(HouseHold_List_JsonData));
        }
        return json;
    }

    /**
     * Returns one model per matching household row with only the cluster id filled in, and no
     * DISTINCT is applied. If three members in the sec code share cluster "C1", "C1" appears three
     * times. An empty list means no match.
     */
    public ArrayList<BeneficiaryDataSavingModal> getClusters(String seccode) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selection = Sec_Code+"=?" ;
        String[] selectionArgs = { seccode };
        Cursor cursor =  db.query(TABILE_HOUSEHOLD_JSONDATA, null, selection, selectionArgs, null, null, null, null);

        // moving our cursor to first position.
        ArrayList<BeneficiaryDataSavingModal> courseModalArrayList = new ArrayList<BeneficiaryDataSavingModal>();
        if (cursor.moveToFirst()) {
            do {
                BeneficiaryDataSavingModal model = new BeneficiaryDataSavingModal();

                model.setClusterId(cursor.getString(cursor.getColumnIndex(CLUSTER_ID)));


                // after adding data to our modal we are
                // adding that modal to our
                // array list.
                courseModalArrayList.add(model);
            } while (cursor.moveToNext());
            // moving our cursor to next.
        }
        // at last closing our cursor
        // and returning our array list.
        cursor.close();
        return courseModalArrayList;
    }
    /**
     * Fills only the member name, so every other field of the returned models stays at its
     * default.
     */
    public ArrayList<BeneficiaryDataSavingModal> getHHIDData(String hhid) {

        SQLiteDatabase db = this.getReadableDatabase();
        String selection = HHID+"=?" ;
        String[] selectionArgs = { hhid };
        Cursor cursor =  db.query(TABILE_HOUSEHOLD_JSONDATA, null, selection, selectionArgs, null, null, null, null);

        // moving our cursor to first position.
        ArrayList<BeneficiaryDataSavingModal> courseModalArrayList = new ArrayList<BeneficiaryDataSavingModal>();
        if (cursor.moveToFirst()) {
            do {
                BeneficiaryDataSavingModal model = new BeneficiaryDataSavingModal();


                model.setMember_Name(cursor.getString(cursor.getColumnIndex(Member_Name)));

                // after adding data to our modal we are
                // adding that modal to our
                // array list.
                courseModalArrayList.add(model);
            } while (cursor.moveToNext());
            // moving our cursor to next.
        }
        // at last closing our cursor
        // and returning our array list.
        cursor.close();
        return courseModalArrayList;
    }


    /**
     * A row must match both the cluster id and the Q1_ROFR value. Six columns are mapped back into
     * each model; ONLINE_STATUS is not read.
     */
    public ArrayList<BeneficiaryDataSavingModal> getHouseholdData(String cid,String hof) {
        String[] selectionArgs = {cid, hof} ;
        SQLiteDatabase db = this.getReadableDatabase();
        String selection = CLUSTER_ID+ "=?" + "AND "+Q1_ROFR+"=?";
        Cursor cursor =  db.query(TABILE_HOUSEHOLD_JSONDATA, null, selection, selectionArgs, null, null, null, null);

        // moving our cursor to first position.
        ArrayList<BeneficiaryDataSavingModal> courseModalArrayList = new ArrayList<BeneficiaryDataSavingModal>();
        courseModalArrayList.clear();
        if (cursor.moveToFirst()) {
            do {
                BeneficiaryDataSavingModal model = new BeneficiaryDataSavingModal();

                model.setHHID(cursor.getString(cursor.getColumnIndex(HHID)));
                model.setMember_Name(cursor.getString(cursor.getColumnIndex(Member_Name)));
                model.setSec_code(cursor.getString(cursor.getColumnIndex(Sec_Code)));
                model.setHID(cursor.getString(cursor.getColumnIndex(HID)));
                model.setClusterId(cursor.getString(cursor.getColumnIndex(CLUSTER_ID)));
                model.setROFR_AssignedPatta(cursor.getString(cursor.getColumnIndex(Q1_ROFR)));


                Log.e("benefeciaryData","benefeciaryData"+model);
                // after adding data to our modal we are
                // adding that modal to our
                // array list.
                courseModalArrayList.add(model);
            } while (cursor.moveToNext());
            // moving our cursor to next.
        }
        // at last closing our cursor
        // and returning our array list.
        cursor.close();
        return courseModalArrayList;

    }


    /**
     * Returns null when no sec code payload has been stored; otherwise returns the first row's
     * JSON text.
     */
    public String getSECCODE_LIST_JsonData() {
        SQLiteDatabase db = this.getReadableDatabase();
        String json = null;
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABILE_SECCODE_LIST_JSON, null);
        if (cursor.moveToFirst()) {
            json = cursor.getString(cursor.getColumnIndex(SecCode_list_JsonData));
        }
        cursor.close();
        return json;
    }

    /**
     * Same as the sec code getter, but for the cluster payload. Returns null when the table is
     * empty.
     */
    public String getCLUSTER_LIST_JsonData() {
        SQLiteDatabase db = this.getReadableDatabase();
        String json = null;
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABILE_CLUSTER_LIST_JSON, null);
        if (cursor.moveToFirst()) {
            json = cursor.getString(cursor.getColumnIndex(Cluster_list_JsonData));
        }
        cursor.close();
        return json;
    }
    /**
     * Counts rows still in status '0' or '2'. Rows set to any other status through
     * updateBeneficarySaveDataStatus drop out of this count and out of
     * getBeneficiarySavedataSqliteRecords.
     */
    public int beneficiarySaveDataCount() throws SQLiteException {
        int row;
        String selectQuery = "SELECT  * FROM " + TABILE_SAVE_BENEFICIAR_DATA+" WHERE "+ONLINE_STATUS+" IN('0','2')";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        row = cursor.getCount();
        cursor.close();
        return row;

    }


    /**
     * Uses the same '0' or '2' filter as the count, so the list length equals
     * beneficiarySaveDataCount at that moment. ONLINE_STATUS and ONLINE_MSG are not copied into
     * the models.
     */
    public List<BeneficiaryDataSavingModal> getBeneficiarySavedataSqliteRecords() {
        List<BeneficiaryDataSavingModal> reffeList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABILE_SAVE_BENEFICIAR_DATA+" WHERE "+ONLINE_STATUS+" IN('0','2')";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    BeneficiaryDataSavingModal model = new BeneficiaryDataSavingModal();
                    model.setHHID(cursor.getString(cursor.getColumnIndex(HHID)));
                    model.setJsonObject(cursor.getString(cursor.getColumnIndex(JSON_OBJECT)));
                    model.setImage(cursor.getString(cursor.getColumnIndex(IMAGE)));
                    // ID is the autoincrement key as text. updateBeneficarySaveDataStatus matches
                    // on HHID instead, so callers must pass the HHID there, not this value.
                    model.setId(cursor.getString(cursor.getColumnIndex(ID)));
                    Log.e("benefeciaryData","benefeciaryData"+model);
                    reffeList.add(model);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return reffeList;

    }


    /**
     * Searches the save table, not the household table. One saved row with that HHID is enough for
     * true. Any exception, such as a failed open, also yields false.
     */
    public boolean checkIfRecordExist(String hhid) {
        try {

            SQLiteDatabase sqldb = this.getReadableDatabase();
            Cursor cursor = sqldb
                    .rawQuery(
                            "SELECT " + HHID +" FROM " + TABILE_SAVE_BENEFICIAR_DATA + " WHERE " + HHID
                                    + "=?", new String[]{hhid});
            if (cursor.moveToFirst()) {
                cursor.close();
                sqldb.close();
                return true;
            }
            cursor.close();
            sqldb.close();
        } catch (Exception e) {
        }
        return false;

    }

    /**
     * Every saved row whose HHID equals the first argument gets the new status and message. Two
     * saves for the same HHID are therefore updated together.
     */
    public void updateBeneficarySaveDataStatus(String id, String update, String jsonobjectmsg) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ONLINE_STATUS, update);
        values.put(ONLINE_MSG, jsonobjectmsg);
        db.update(TABILE_SAVE_BENEFICIAR_DATA, values, HHID + " = ?",
                new String[]{String.valueOf(id)});
        db.close();


    }

    /**
     * A null where clause removes every row. The AUTOINCREMENT counter is kept, so new IDs
     * continue from the old maximum.
     */
    public void clusterTableDelete() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABILE_CLUSTER_LIST_JSON, null, null);
        sqLiteDatabase.close();

    }

    /**
     * Clears the sec code payload so the next insertSecCode_JSON row becomes the first row read.
     */
    public void seccodeTableDelete() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABILE_SECCODE_LIST_JSON, null, null);
        sqLiteDatabase.close();
    }

    /**
     * Removes every household member row, so getClusters, getHHIDData and getHouseholdData return
     * empty lists until rows are inserted again.
     */
    public void householdDataTableDelete() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABILE_HOUSEHOLD_JSONDATA, null, null);
        sqLiteDatabase.close();


    }
    /**
     * Drops all saved beneficiary rows whatever their status, including ones still counted by
     * beneficiarySaveDataCount.
     */
    public void saveDataTableDelete() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABILE_SAVE_BENEFICIAR_DATA, null, null);
        sqLiteDatabase.close();
    }

    /**
     * Deletes only household rows for this HHID; saved beneficiary rows with the same HHID stay in
     * the save table.
     */
    public void deleteHHIDData(String hhid) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABILE_HOUSEHOLD_JSONDATA, HHID+"=?", new String[] { hhid });
        db.close();

    }
}
