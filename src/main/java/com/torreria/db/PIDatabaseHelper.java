/*
 * Opens a per-context SQLite database holding one analytics table, which subclasses read and write
 * through mDb. Both constructors name the file from a PIContext hash. They then open the database
 * at once, so mDb is ready as soon as construction returns. The deprecated constructor takes its
 * PIContext from the PIMapsAccessor singleton instead of from the caller.
 */
package com.torreria.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.torreria.PIContext;
import com.torreria.PIMapsAccessor;

public class PIDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Database name
	 */
	private static final String DATABASE_NAME = "PI.db";

	/**
	 * Database Version
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Database DBHelper Instance
	 */
	public PIDatabaseHelper DBHelper;
	/**
	 * SQLite Database Instance
	 */
	public SQLiteDatabase mDb;

	@Deprecated
	public PIDatabaseHelper(Context context) {
		super(context, getDatabaseName(PIMapsAccessor.getInstance()
				.getPIContext()), null, DATABASE_VERSION);
		createDBInstance(context);
	}

	public PIDatabaseHelper(Context context, PIContext piContext) {
		super(context, getDatabaseName(piContext), null, DATABASE_VERSION);
		createDBInstance(context);
	}

	/**
	 * Two contexts with different hash codes get different files; for example, a hash code of -42
	 * gives "PI_42.db".
	 */
	private static String getDatabaseName(PIContext piContext) {
		return "PI_" + Integer.toString(Math.abs(piContext.hashCode()))
				+ ".db";
	}

	/**
	 * getWritableDatabase runs onCreate on first open, so the table exists before any subclass
	 * query.
	 */
	public void createDBInstance(Context context) {
		if (DBHelper == null) {
			mDb = this.getWritableDatabase();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Columns: an autoincrement _id, generictype text, custdata text and datetime as an
		// integer; a SQLiteException is printed and swallowed.
		try {
			String createStmt = "CREATE TABLE analytics "
					+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
					+ "generictype TEXT ," + "custdata TEXT ,"
					+ "datetime INTEGER );";
			db.execSQL(createStmt);
		} catch (SQLiteException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}
}
