/*
 * Keeps one row per date in a single SQLite table holding two REAL amounts, and turns those rows
 * into string maps for display. add writes a row; because the date column is UNIQUE and the insert
 * uses REPLACE, adding the same date again replaces the earlier row. delete removes every row and
 * deleteRec removes one by primary key. InfoGive reads all rows and builds maps keyed Date, Total,
 * Data, Wifi and Id, with values suffixed MB or GB.
 */
package com.synerio.internetspeedmeter.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class SQLiteDB extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "InternetStats";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_STATS = "STATS";
	/**
	 * Integer primary key; add never sets it, so SQLite assigns it on each insert.
	 */
	private static final String ID = "PrimeNum";
	private static final String DATE = "date";
	private static final String TOTAL = "wifi";
	private static final String DATA = "data";

	public SQLiteDB(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_STATS_TABLE = "CREATE TABLE " + TABLE_STATS + "("
				+ ID + " INTEGER PRIMARY KEY," + DATE + " TEXT UNIQUE,"
				+ TOTAL + " REAL," + DATA + " REAL" +
				")";
		db.execSQL(CREATE_STATS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Any version change drops the table and every stored row before recreating it empty.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATS);
		onCreate(db);
	}
	
	public void delete() {
	    SQLiteDatabase db = this.getWritableDatabase();
	    // A null where clause matches every row, so the table is emptied but kept.
	    db.delete(TABLE_STATS,null,null);
	    db.close(); // Closing database connection
	}
	
	public void add(String date, double total, double data) {
	    SQLiteDatabase db = this.getWritableDatabase();

	    // No ID is put, so a REPLACE on a repeated date removes the old row and inserts a new one
	    // with a new key.
	    ContentValues values = new ContentValues();
		values.put(DATE, date);
		values.put(TOTAL, total);
		values.put(DATA, data);

	    // Inserting Row
	    db.insertWithOnConflict(TABLE_STATS, null, values,SQLiteDatabase.CONFLICT_REPLACE);
	    db.close(); // Closing database connection
	}

	public void deleteRec(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// The string id is bound as a parameter and compared against the integer primary key.
		db.delete(TABLE_STATS,ID+"=?",new String[] { String.valueOf(id) });
	}

	public ArrayList<HashMap<String, String>> InfoGive() {
		ArrayList<HashMap<String, String>> productsList = new ArrayList<HashMap<String, String>>();

		final String[] columns = new String[] {
				ID,DATE,TOTAL,DATA};


		SQLiteDatabase db = this.getReadableDatabase();
		// No ordering is given, so rows come back in whatever order SQLite returns them.
		Cursor cursor = db.query(TABLE_STATS,columns, null, null, null,
				null, null);

		final int indexDate = cursor.getColumnIndex(DATE);
		final int indexTotal = cursor.getColumnIndex(TOTAL);
		final int indexData = cursor.getColumnIndex(DATA);
		final int indexId = cursor.getColumnIndex(ID);


		// On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst();

		while (cursor.isAfterLast() == false) {
			HashMap<String, String> user = new HashMap<String, String>();
			user.put("Date", cursor.getString(indexDate));
			// Columns are REAL, so their text form carries a fraction ("5.0")
			long totalTemp=(long) Double.parseDouble(cursor.getString(indexTotal));
			long DataTemp=(long) Double.parseDouble(cursor.getString(indexData));
			// Wifi is the difference of the two truncated amounts, e.g. total 3500.7 and data
			// 1200.2 give 3500 - 1200 = 2300, shown as "2.3GB"; total 800.4 and data 300.9 give
			// 500, shown as "500MB" with no fraction.
			long WifiTemp=totalTemp-DataTemp;
			if(WifiTemp>=1000){
				user.put("Wifi", String.valueOf(WifiTemp/1000.0)+"GB");
			}else{
				user.put("Wifi", String.valueOf(WifiTemp)+"MB");
			}
			user.put("Id", cursor.getString(indexId));
			// The unit is picked from the truncated value; below 1000 the shown text is the raw stored
			// string, e.g. "250.9MB", from 1000 on the truncated value in GB, e.g. "3.5GB".
			if(totalTemp>=1000){
				user.put("Total", String.valueOf(totalTemp/1000.0)+"GB");
			}else{
				user.put("Total", String.valueOf(cursor.getString(indexTotal))+"MB");
			}
			if(DataTemp>=1000){
				user.put("Data",String.valueOf(DataTemp/1000.0)+"GB");
			}else{
				user.put("Data",String.valueOf(cursor.getString(indexData))+"MB");
			}
			productsList.add(user);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return productsList;
	}
}
