/*
 * Implements RoomActiveJourneyDao over the trigger database. Each write method runs one adapter
 * call inside its own transaction: replace uses an OR REPLACE insert, insert uses an OR ABORT
 * insert, and delete removes by guid. Each read method acquires a pooled RoomSQLiteQuery and maps
 * cursor rows to models or guid strings. The cursor is closed and the query released in a finally
 * block. The adapters write `active` as 1 or 0, and reads turn it back into a boolean with getInt
 * != 0.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ActiveJourneyModel;

import java.util.ArrayList;
import java.util.List;

public final class RoomActiveJourneyDaoImpl implements RoomActiveJourneyDao {
    public final RoomDatabase database;
    public final ActiveJourneyReplaceAdapter replaceAdapter;
    public final ActiveJourneyInsertAdapter insertAdapter;
    public final ActiveJourneyDeleteAdapter deleteAdapter;

    public RoomActiveJourneyDaoImpl(RoomTriggerDatabase database) {
        this.database = database;
        this.replaceAdapter = new ActiveJourneyReplaceAdapter(database);
        this.insertAdapter = new ActiveJourneyInsertAdapter(database);
        this.deleteAdapter = new ActiveJourneyDeleteAdapter(database);
    }

    @Override
    public void replace(ActiveJourneyModel journey) {
        // Room's check that this blocking call is not made inside a suspending transaction. It
        // runs before beginTransaction, so no transaction is open if it throws.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.replaceAdapter.insert(journey);
            // Marked successful only after the insert returns. If the adapter throws, this line is
            // skipped and endTransaction in the finally block rolls the write back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
    
    @Override
    public void insert(ActiveJourneyModel journey) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Under OR ABORT a key clash throws here. The transaction is rolled back and the
            // exception reaches the caller.
            this.insertAdapter.insert(journey);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
    
    @Override
    public void delete(ActiveJourneyModel journey) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the model's guid and runs the DELETE. The row count it returns is
            // discarded, so deleting a guid that is not present does nothing and reports nothing.
            this.deleteAdapter.handle(journey);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ActiveJourneyModel get(String guid) {
        ActiveJourneyModel result;
        // Acquires a pooled query with one bind slot. It must be released after use, which the
        // finally block does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM activeJourney WHERE `guid` = ?", 1);
        // A null guid binds NULL, which `guid` = ? never matches, so get(null) returns null.
        if (guid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, guid);
        }

        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column indexes are looked up by name before any row is read, so a missing column
            // throws even when no row matches.
            final int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
            final int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            final int customTableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customTable");
            final int journeyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journeyName");
            final int completedEventsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completedEvents");
            final int eventNamesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventNames");
            final int activeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "active");
            // Only the first row is read, and no match gives null. SQL NULL strings map to null.
            // active is true for any nonzero integer: a stored 1 gives true and a stored 0 gives
            // false.
            result = cursor.moveToFirst() ? new ActiveJourneyModel(
                    cursor.isNull(guidIndex) ? null : cursor.getString(guidIndex),
                    cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex),
                    cursor.isNull(customTableIndex) ? null : cursor.getString(customTableIndex),
                    cursor.isNull(journeyNameIndex) ? null : cursor.getString(journeyNameIndex),
                    cursor.isNull(completedEventsIndex) ? null : cursor.getString(completedEventsIndex),
                    cursor.isNull(eventNamesIndex) ? null : cursor.getString(eventNamesIndex),
                    cursor.getInt(activeIndex) != 0) : null;
        } finally {
            // The cursor is closed and the query returned to the pool on every path, including
            // when an index lookup throws.
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public List<ActiveJourneyModel> getActive() {
        List<ActiveJourneyModel> result;
        // The query has no bind arguments, so the slot count is 0. The literal 1 matches the value
        // the adapters write for true.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM activeJourney WHERE `active` = 1", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
            final int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            final int customTableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customTable");
            final int journeyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "journeyName");
            final int completedEventsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completedEvents");
            final int eventNamesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventNames");
            final int activeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "active");
            // The list is sized from the cursor's row count. It is empty, not null, when no
            // journey is active.
            final List<ActiveJourneyModel> journeys = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                final ActiveJourneyModel journey;
                journey = new ActiveJourneyModel(
                        cursor.isNull(guidIndex) ? null : cursor.getString(guidIndex),
                        cursor.isNull(serverIdIndex) ? null : cursor.getString(serverIdIndex),
                        cursor.isNull(customTableIndex) ? null : cursor.getString(customTableIndex),
                        cursor.isNull(journeyNameIndex) ? null : cursor.getString(journeyNameIndex),
                        cursor.isNull(completedEventsIndex) ? null : cursor.getString(completedEventsIndex),
                        cursor.isNull(eventNamesIndex) ? null : cursor.getString(eventNamesIndex),
                        cursor.getInt(activeIndex) != 0
                );

                journeys.add(journey);
            }

            result = journeys;
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public List<String> getInactive() {
        List<String> result;
        // Selects only guid, so the cursor has a single column and index 0 is read below without a
        // name lookup.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT guid FROM activeJourney WHERE `active` = 0", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);

        try {
            final List<String> guids = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // A row whose guid is NULL adds a null element to the list.
                guids.add(
                        cursor.isNull(0) ? null : cursor.getString(0)
                );
            }

            result = guids;
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }
}
