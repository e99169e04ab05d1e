/*
 * Stores the app's offline data in a local SQLite file. Three tables each hold a downloaded JSON
 * document as text in a single column, one holds household member rows with answers to four
 * questions, and one queues saved beneficiary records with a JSON payload and image text. Each
 * method opens the database itself through SQLiteOpenHelper, and many close it again before
 * returning. Saved records enter with ONLINE_STATUS "0" and count as pending while the status is
 * "0" or "2". updateBeneficarySaveDataStatus moves a record in or out of that set by its ID.
 */
package com.cyrira.citizenoutreach.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cyrira.citizenoutreach.ModalClass.BeneficiaryDataSavingModal;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on devices that already hold the
     * file at version 1.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "BeneficiaryOutreach.db";
    /**
     * Table names stay private, while the public column constants below are shared across tables,
     * so ID, HHID and ONLINE_STATUS each name a column in more than one table.
     */
    private static final String TABILE_CLUSTER_LIST_JSON = "CLUSTER_LIST";
    private static final String TABILE_SECCODE_LIST_JSON = "SECCODE_LIST";
    private static final String TABILE_HOUSEHOLD_LIST_JSON = "HOUSEHOLD_LIST";
    private static final String TABILE_HOUSEHOLD_JSONDATA = "HOUSEHOLD_JSONDATA";
    private static final String TABILE_SAVE_BENEFICIAR_DATA = "TABILE_SAVE_BENEFICIAR_DATA";

    public static final String Cluster_list_JsonData = "Cluster_list_JsonData";
    public static final String SecCode_list_JsonData = "SecCode_list_JsonData";
    public static final String HouseHold_List_JsonData = "HouseHold_List_JsonData";
    public static final String Entry_User = "Entry_User";
    public static final String ID = "ID";
    public static final String HHID = "HHID";
    public static final String Member_Name = "Member_name";
    public static final String NPCI_Status = "NPCI_Status";
    public static final String GENDER = "GENDER";
    public static final String MEMBER_UIDA = "MEMBER_UIDA";
    public static final String CLUSTER_ID = "CLUSTER_ID";
    public static final String Q1_ROFR = "Q1_ROFR";
    public static final String Q2_LAND = "Q2_LAND";
    public static final String Q3_RTA = "Q3_RTA";
    public static final String Q4_ENERGY = "Q4_ENERGY";
    public static final String ONLINE_STATUS = "ONLINE_STATUS";

    /**
     * Each JSON list table has an auto-increment ID and one TEXT column that holds a whole JSON
     * document as a string.
     */
    String CREATE_CLUSTER_LIST_JSON = "CREATE TABLE " + TABILE_CLUSTER_LIST_JSON + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + Cluster_list_JsonData + " TEXT "
            + ") ";

    /**
     * Column order matters here because readCourses reads columns by position: ID is index 0, HHID
     * is 1, and so on through ONLINE_STATUS at 11. Adding or reordering a column shifts those
     * indexes.
     */
    String CREATE_HOUSEHOLD_JSONDATA = "CREATE TABLE " + TABILE_HOUSEHOLD_JSONDATA + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + HHID + " TEXT, "
            + Member_Name + " TEXT, "
            + GENDER + " TEXT, "
            + MEMBER_UIDA + " TEXT, "
            + CLUSTER_ID + " TEXT, "
            + NPCI_Status + " TEXT, "
            + Q1_ROFR + " TEXT, "
            + Q2_LAND + " TEXT, "
            + Q3_RTA + " TEXT, "
            + Q4_ENERGY + " TEXT, "
            + ONLINE_STATUS +" TEXT "
            + ") ";

    String CREATE_SECCODE_LIST_JSON = "CREATE TABLE " + TABILE_SECCODE_LIST_JSON + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + SecCode_list_JsonData + " TEXT "
            + ") ";

    String CREATE_HOUSEHOLD_LIST_JSON = "CREATE TABLE " + TABILE_HOUSEHOLD_LIST_JSON + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + HouseHold_List_JsonData + " TEXT "
            + ") ";
    public  static  final  String JSON_OBJECT = "JSON_OBJECT";
    public static final  String IMAGE="IMAGE";
    public static final String Gsws_Problems="Gsws_Problems";
    public static final String ROFR_Beneficiary="ROFR_Beneficiary";
    public static final String ROFR_PattaAssigned="ROFR_PattaAssigned";
    public static final String ROFR_Physicalcopy="ROFR_Physicalcopy";
    public static final String Disha_known="Disha_known";
    public static final String Disha_downlods="Disha_downlods";
    public static final String JT_Beneficiary="JT_Beneficiary";
    public static final String JT_EMIPaid="JT_EMIPaid";
    public static final String JT_InterestAmount="JT_InterestAmount";
    public static final String ONLINE_MSG="ONLINE_MSG";
    public static final String Mapadress = "Mapadress";
    public static final String Key = "Key";
    public static final String Latitude_old = "Latitude_old";
    public static final String Longitude_old = "Longitude_old";
    public static final String Latitude = "Latitude";
    public static final String Longitude = "Longitude";

    /**
     * Queue of saved beneficiary records. ONLINE_STATUS and ONLINE_MSG hold strings that start as
     * "0" and are later set by updateBeneficarySaveDataStatus.
     */
    String CREATE_SAVE_BENEFICIARY_DETAILS = "CREATE TABLE " + TABILE_SAVE_BENEFICIAR_DATA + "(" +
           ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            +HHID + " TEXT, "
            +JSON_OBJECT + " TEXT, "
            +IMAGE + " TEXT, "
            +ONLINE_STATUS+" TEXT, "
            +ONLINE_MSG+" TEXT "
            + ") ";


    /**
     * Records only the name and version. The file is opened or created on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * Runs once, when the database file does not yet exist, and creates all five tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("createtable", "createtable-->created");
        db.execSQL(CREATE_CLUSTER_LIST_JSON);
        db.execSQL(CREATE_HOUSEHOLD_JSONDATA);
        db.execSQL(CREATE_SECCODE_LIST_JSON);
        db.execSQL(CREATE_SAVE_BENEFICIARY_DETAILS);
        db.execSQL(CREATE_HOUSEHOLD_LIST_JSON);
    }

    /**
     * Called when DATABASE_VERSION exceeds the stored version. The three dropped tables lose their
     * rows, and then onCreate runs every CREATE statement.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABILE_CLUSTER_LIST_JSON);
        db.execSQL("DROP TABLE IF EXISTS " + TABILE_SECCODE_LIST_JSON);
        db.execSQL("DROP TABLE IF EXISTS " + TABILE_HOUSEHOLD_JSONDATA);
        //create table again
        onCreate(db);
    }

    /**
     * Several model getters are stored under columns with different names. For example,
     * getSec_code goes to CLUSTER_ID, which is the column readCourses filters on, and
     * getROFR_AssignedPatta goes to Q1_ROFR. ONLINE_STATUS is "0" on every insert.
     */
    public void insertHouseholdData(BeneficiaryDataSavingModal ss) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValue = new ContentValues();
        contentValue.put(HHID, ss.getHHID());
        contentValue.put(Member_Name, ss.getMember_Name());
        contentValue.put(GENDER, ss.getGender());
        contentValue.put(MEMBER_UIDA, ss.getId());
        contentValue.put(CLUSTER_ID, ss.getSec_code());
        contentValue.put(NPCI_Status, ss.getJaganannathodu_Interest());
        contentValue.put(Q1_ROFR, ss.getROFR_AssignedPatta());
        contentValue.put(Q2_LAND, ss.getROFR_Beneficiary());
        contentValue.put(Q3_RTA, ss.getROFR_physical_copy());
        contentValue.put(Q4_ENERGY, ss.getJaganannathodu_Beneficiary());
        contentValue.put(ONLINE_STATUS, "0");
        db.insert(TABILE_HOUSEHOLD_JSONDATA, null, contentValue);

    }

    /**
     * Appends a new row on every call rather than replacing the existing one.
     * getSECCODE_LIST_JsonData reads only the first row its query returns.
     */
    public void insertSecCode_JSON(String json) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValue = new ContentValues();

        contentValue.put(SecCode_list_JsonData, json);
        db.insert(TABILE_SECCODE_LIST_JSON, null, contentValue);
        db.close();
        Log.e("insert", "insert-->seccode");

    }

    /**
     * Appends a row on each call. Calling clusterTableDelete first leaves a single row for
     * getCLUSTER_LIST_JsonData to return.
     */
    public void insertCluster_JSON(String json) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValue = new ContentValues();

        contentValue.put(Cluster_list_JsonData, json);
        db.insert(TABILE_CLUSTER_LIST_JSON, null, contentValue);
        db.close();
        Log.e("insert", "insert-->clusters");

    }

    /**
     * The return value is 1 when the row is stored, and 0 when db.insert reports failure.
     */
    public int insertBeneficiarySaveData(BeneficiaryDataSavingModal ss) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValue = new ContentValues();

        contentValue.put(HHID, ss.getHHID());
        contentValue.put(JSON_OBJECT, ss.getJsonObject());
        contentValue.put(IMAGE, ss.getImage());
        // Every new record starts at status "0". That places it in beneficiarySaveDataCount and
        // getBeneficiarySavedataSqliteRecords until its status changes.
        contentValue.put(ONLINE_STATUS, "0");
        contentValue.put(ONLINE_MSG, "0");
        long rowId = db.insert(TABILE_SAVE_BENEFICIAR_DATA, null, contentValue);
        db.close();
        Log.e("insert", "insert-->SavedBeneficiary Data");
        return rowId == -1 ? 0 : 1;
    }


    /**
     * Returns the JSON column of the first row only, or null when the table is empty.
     */
    public String getHOUSEHOLD_LIST_JsonData() {
        String sQuery = "SELECT * FROM " + TABILE_HOUSEHOLD_LIST_JSON;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(sQuery, null);
        String sResposeData = null;
        if (cursor.moveToFirst()) {
            sResposeData = cursor.getString(cursor.getColumnIndex(HouseHold_List_JsonData));
        }
        cursor.close();

        return sResposeData;
    }

    /**
     * Returns every household row whose CLUSTER_ID equals cid, which is passed as a bound
     * argument. The result is an empty list, not null, when no row matches. ONLINE_STATUS at index
     * 11 is not passed to the model.
     */
    public ArrayList<BeneficiaryDataSavingModal> readCourses(String cid) {

        SQLiteDatabase db = this.getReadableDatabase();
        String where = CLUSTER_ID + "=?";
        String[] args = {cid};

        Cursor cursorCourses = db.query(TABILE_HOUSEHOLD_JSONDATA, null, where, args, null, null, null, null);
        ArrayList<BeneficiaryDataSavingModal> courseModalArrayList = new ArrayList<>();

        if (cursorCourses.moveToFirst()) {
            do {
                // columns 1..10 follow the ID column in table order
                courseModalArrayList.add(new BeneficiaryDataSavingModal(cursorCourses.getString(1),
                        cursorCourses.getString(2), cursorCourses.getString(3), cursorCourses.getString(4),
                        cursorCourses.getString(5), cursorCourses.getString(6), cursorCourses.getString(7),
                        cursorCourses.getString(8), cursorCourses.getString(9), cursorCourses.getString(10)));
            } while (cursorCourses.moveToNext());

        }
        cursorCourses.close();
        return courseModalArrayList;
    }

    /**
     * Uses the same first-row-or-null lookup as getHOUSEHOLD_LIST_JsonData, on the sector code
     * table.
     */
    public String getSECCODE_LIST_JsonData() {
        String sQuery = "SELECT * FROM " + TABILE_SECCODE_LIST_JSON;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(sQuery, null);
        String sResposeData = null;
        if (cursor.moveToFirst()) {
            sResposeData = cursor.getString(cursor.getColumnIndex(SecCode_list_JsonData));
        }
        cursor.close();
        return sResposeData;
    }

    /**
     * Uses the same first-row-or-null lookup as getHOUSEHOLD_LIST_JsonData, on the cluster table.
     */
    public String getCLUSTER_LIST_JsonData() {
        String sQuery = "SELECT * FROM " + TABILE_CLUSTER_LIST_JSON;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(sQuery, null);
        String sResposeData = null;
        if (cursor.moveToFirst()) {
            sResposeData = cursor.getString(cursor.getColumnIndex(Cluster_list_JsonData));
        }
        cursor.close();

        return sResposeData;
    }

    /**
     * Counts pending records by loading the matching rows and reading the cursor size. For
     * example, with rows at statuses "0", "1" and "2", the result is 2. An empty table gives 0.
     */
    public int beneficiarySaveDataCount() throws SQLiteException {
        String countQuery = "SELECT  * FROM " + TABILE_SAVE_BENEFICIAR_DATA + " WHERE "+ONLINE_STATUS +" IN('0','2')";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int recueString = cursor.getCount();
        cursor.close();

        return recueString;
    }

    /**
     * Builds one model per pending row with the HHID, JSON payload, image and the row ID as a
     * string. That ID is the value updateBeneficarySaveDataStatus expects as its int id. Returns
     * an empty list when no row is pending.
     */
    public List<BeneficiaryDataSavingModal> getBeneficiarySavedataSqliteRecords() {

        List<BeneficiaryDataSavingModal> reffeList = new ArrayList<BeneficiaryDataSavingModal>();
        String selectQuery = "SELECT  * FROM " + TABILE_SAVE_BENEFICIAR_DATA +" WHERE "+ONLINE_STATUS +" IN('0','2')";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    BeneficiaryDataSavingModal model = new BeneficiaryDataSavingModal();

                    model.setHHID(cursor.getString(cursor.getColumnIndex(HHID)));
                    model.setJsonObject(cursor.getString(cursor.getColumnIndex(JSON_OBJECT)));
                    model.setImage(cursor.getString(cursor.getColumnIndex(IMAGE)));
                    model.setId(cursor.getString(cursor.getColumnIndex(ID)));

                    Log.e("benefeciaryData", "benefeciaryData" + model);
                    reffeList.add(model);

                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return reffeList;
    }
    /**
     * Looks in the saved-record table, not the household table, for any row with this HHID. Any
     * exception, including one raised while opening the database, is caught and reported as false.
     * So false means either that no row exists or that the lookup failed.
     */
    public boolean checkIfRecordExist(String hhid) {
        try {

            String select = "SELECT " + HHID + " FROM " + TABILE_SAVE_BENEFICIAR_DATA+ " WHERE "+ HHID +"=?";
            SQLiteDatabase db=this.getReadableDatabase();
            Cursor cursor=db.rawQuery(select, new String[]{hhid});
            if (cursor.moveToFirst()) {
                cursor.close();
                db.close();
                return true;
            }

            cursor.close();
            db.close();
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Sets the status and message on the row whose ID matches. An id with no matching row changes
     * nothing and raises no error. Setting update to "2" keeps the record pending, while any value
     * other than "0" or "2" removes it from the pending count and list.
     */
    public void updateBeneficarySaveDataStatus(int id, String update, String msg) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ONLINE_STATUS, update);
        values.put(ONLINE_MSG, msg);
        db.update(TABILE_SAVE_BENEFICIAR_DATA, values, ID + " = ?",
                new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * A null where clause deletes every row but keeps the table and its schema.
     */
    public void clusterTableDelete() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(TABILE_CLUSTER_LIST_JSON,null,null);
        sqLiteDatabase.close();
    }
    /**
     * Clears every household member row, so readCourses returns empty lists until rows are
     * inserted again.
     */
    public void householdDataTableDelete()
    {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(TABILE_HOUSEHOLD_JSONDATA,null,null);
        sqLiteDatabase.close();
    }
    /**
     * Clears the whole saved-record queue, including rows whose status is still pending.
     */
    public void saveDataTableDelete()
    {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.delete(TABILE_SAVE_BENEFICIAR_DATA,null,null);
        sqLiteDatabase.close();
    }
    /**
     * Deletes every household member row with this HHID. Rows for the same HHID in the
     * saved-record table are kept.
     */
    public void deleteHHIDData(String hhid) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABILE_HOUSEHOLD_JSONDATA, HHID + "=?", new String[]{hhid});
        db.close();
    }
}
