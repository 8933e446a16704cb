/*
 * Stores analytics events as rows of the analytics table and reads them back, either one row per
 * payload or merged into one upload payload. Inserts serialize a GeneralAnalyticsData to JSON in
 * custdata, and the readers parse it back with Gson. Blue-dot rows, those with a null or "blueDot"
 * generictype, are merged into a single diagnostic payload that carries all their ids. All calls
 * use mDb, which the superclass constructor opens, and deleteAnalyticsByIds takes a payload's ids
 * to remove the rows it covered.
 */
package com.torreria.db.transactions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.torreria.PIContext;
import com.torreria.PIMapsAccessor;
import com.torreria.analytics.AnalyticData;
import com.torreria.analytics.GeneralAnalyticsData;
import com.torreria.db.JSONPayload;
import com.torreria.db.PIDatabaseHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersistedAnalyticsDBTransactions extends PIDatabaseHelper {

	private static final String TAG = PersistedAnalyticsDBTransactions.class
			.getSimpleName();
	public static final int JSON_PAYLOAD_LIMIT = 100;
	String[] BLUE_DOT_ARGS = { "blueDot" };
	String[] GENERAL_ANALYTICS_ARGS = { "diagnostic" };
	Gson gson = new Gson();
	/**
	 * Matches untyped rows as well as "blueDot" rows; used with BLUE_DOT_ARGS for both counting
	 * and reading.
	 */
	private static final String BLUE_DOT_WHERE_CLAUS = "generictype is null or generictype =?";
	private static final long ANALYTICS_DB_CAP = 100000;

	@Deprecated
	public PersistedAnalyticsDBTransactions(Context context) {
		super(context, PIMapsAccessor.getInstance().getPIContext());

	}

	public PersistedAnalyticsDBTransactions(Context context,
			PIContext piContext) {
		super(context, piContext);
	}

	/**
	 * A null genericType throws before any write. The cap is checked against the blue-dot row
	 * count alone, so once 100000 such rows exist this returns -1 without writing; otherwise it
	 * returns the new row id from insert.
	 */
	public long insertNewGeneralAnalyticsData(GeneralAnalyticsData data) {
		if (data.genericType == null) {
			throw new IllegalArgumentException("Analytics Type cannot be null");
		}
		if (blueDotanalyticsRowCount() < ANALYTICS_DB_CAP) {
			return mDb.insert("analytics", null,
					getContentValuesGeneralAnalyticsData(data));
		}
		return -1;
	}

	public void deleteGeneralAnalyticsDataById(String id) {

		mDb.delete("analytics", "_id = ?",
				new String[] { String.valueOf(id) });
	}

	public void deleteAllAnalytics() {
		mDb.delete("analytics", null, null);
	}

	/**
	 * Both readers hand their cursor to getGeneralAnalyticsDataFromCursor, which closes it.
	 */
	public Queue<AnalyticData> getLocalGeneralAnalyticsDataById(String id) {

		return getGeneralAnalyticsDataFromCursor(mDb.query(
				"analytics", null, "_id = ?",
				new String[] { String.valueOf(id) }, null, null, null));
	}

	public Queue<AnalyticData> getLocalGeneralAnalyticsData() {

		return getGeneralAnalyticsDataFromCursor(mDb.query(
				"analytics", null, null, null, null,
				null, null));
	}

	/**
	 * Returns exactly one payload even when no rows match; its ids array is then empty and its
	 * custData is the JSON of an empty list.
	 */
	public Queue<JSONPayload> getBlueDotAnalyticsPayloads() {
		Queue<JSONPayload> payloads = new LinkedList<JSONPayload>();
		blueDotanalyticsRowCount();
		payloads.add(getBlueDotAnalyticsFromCursorForUpload(mDb.query(
				"analytics", null,
				BLUE_DOT_WHERE_CLAUS, BLUE_DOT_ARGS, null,
				null, null, null)));

		return payloads;
	}

	public Queue<JSONPayload> getGeneralAnalyticsPayloads() {

		Queue<JSONPayload> payloads = new LinkedList<JSONPayload>();
		long analyticsRowCount = generalAnalyticsRowCount();

		// With zero rows the query is skipped and the queue comes back empty.
		if (analyticsRowCount > 0) {
			Cursor c = mDb.query("analytics", null,
					null, null, null, null, null, null);

			while (c.moveToNext()) {
				String data = c.getString(c
						.getColumnIndex("custdata"));
				int id = c.getInt(c
						.getColumnIndex("_id"));
				// A row whose custdata is not valid JSON is logged and left out, so its id appears
				// in no payload.
				try {
					GeneralAnalyticsData baseAnalytics = gson.fromJson(data,
							GeneralAnalyticsData.class);
					Integer[] ids = { id };
					payloads.add(new JSONPayload(ids, baseAnalytics));
				} catch (JsonSyntaxException e) {
					Log.e(TAG, e.toString(), e);
				}

			}
			c.close();
		}
		return payloads;
	}

	public long blueDotanalyticsRowCount() {
		return DatabaseUtils.queryNumEntries(mDb,
				"analytics", BLUE_DOT_WHERE_CLAUS,
				BLUE_DOT_ARGS);
	}

	public long generalAnalyticsRowCount() {
		return DatabaseUtils.queryNumEntries(mDb,
				"analytics", null, null);
	}

	/**
	 * custdata holds the whole object as Gson JSON; datetime is the time of this call in epoch
	 * milliseconds, not the object's own datetime.
	 */
	public ContentValues getContentValuesGeneralAnalyticsData(
			GeneralAnalyticsData analyticsData) {

		ContentValues values = new ContentValues();

		values.put("custdata",
				gson.toJson(analyticsData));
		values.put("datetime",
				System.currentTimeMillis());
		values.put("generictype", analyticsData.genericType);
		return values;
	}

	private Queue<AnalyticData> getGeneralAnalyticsDataFromCursor(
			Cursor cursor) {

		try {
		final int rowCount = cursor.getCount();
		Queue<AnalyticData> analyticsData = new LinkedList<AnalyticData>();

		if (rowCount > 0) {
			if (cursor.moveToFirst()) {
				// Walks exactly getCount rows, starting at moveToFirst and advancing at the end of
				// each pass.
				for (int i = 0; i < rowCount; i++) {
					AnalyticData analyticsObject = new AnalyticData();
					analyticsObject._id = cursor.getInt(cursor
							.getColumnIndex("_id"));
					analyticsObject.data = cursor.getString(cursor
							.getColumnIndex("custdata"));
					analyticsObject.type = cursor.getString(cursor
							.getColumnIndex("generictype"));
					analyticsObject.dateTime = cursor.getLong(cursor
							.getColumnIndex("datetime"));
					// The table made in PIDatabaseHelper has no dirty column; its rows read as not dirty.
					analyticsObject.dirty = cursor.getColumnIndex("dirty") != -1 && Integer.valueOf(cursor.getString(
							cursor.getColumnIndex("dirty")))
							.intValue() != 0;
					analyticsData.add(analyticsObject);
					cursor.moveToNext();
				}
			}
		}
		return analyticsData;
		} finally {
			cursor.close();
		}
	}

	private JSONPayload getBlueDotAnalyticsFromCursorForUpload(
			Cursor cursor) {

		// ids is sized to the row count up front and filled in cursor order, one slot per row.
		Integer[] ids = new Integer[cursor.getCount()];
		int i = 0;
		List<JSONObject> listOfJSONObjects = new ArrayList<JSONObject>();
		while (cursor.moveToNext()) {
			String data = cursor.getString(cursor
					.getColumnIndex("custdata"));
			ids[i] = cursor.getInt(cursor
					.getColumnIndex("_id"));
			GeneralAnalyticsData baseAnalytics = gson.fromJson(data,
					GeneralAnalyticsData.class);

			JSONObject eventJSON;
			// The custData field holds JSON with a blueDots array, whose elements are copied into
			// one flat list; for example, rows with 2 and 3 dots give 5 objects and 2 ids.
			try {
				eventJSON = new JSONObject(baseAnalytics.custData);
				JSONArray blueDotArray = eventJSON.getJSONArray("blueDots");
				for (int j = 0; j < blueDotArray.length(); j++) {
					listOfJSONObjects.add(blueDotArray.getJSONObject(j));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			i++;
		}
		cursor.close();
		String feedback = gson.toJson(listOfJSONObjects);
		GeneralAnalyticsData baseAnalytics = new GeneralAnalyticsData.Builder()
				.custData(feedback).genericType("diagnostic").datetime(new Date())
				.build();
		return new JSONPayload(ids, baseAnalytics);

	}

	/**
	 * For example, ids {3, 7} give "_id IN (3, 7)"; the method returns how many rows were deleted.
	 */
	public int deleteAnalyticsByIds(Integer[] ids) {
		String whereClause = String.format("_id IN (%s)",
				TextUtils.join(", ", ids));

		int affectedRows = mDb.delete("analytics",
				whereClause, null);

		return affectedRows;
	}
}
