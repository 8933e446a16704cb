/*
 * Reads and writes journey upload rows of the trigger database. Each write runs its adapter inside
 * one transaction that commits only after the adapter returns, so a throwing adapter leaves the
 * table as it was. Every read goes through the private query helper, which maps cursor rows to
 * JourneyModel objects and gives the statement back when it is done. getPending selects the rows
 * due for upload by status, retry count and next upload time, while get and getDeleted split rows
 * on the deleted flag.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brabelia.mobilesdk.database.providers.room.DateConverter;
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.JourneyModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * DAO for the journey table of the trigger database, as Room generates it for RoomJourneyDao.
 * Dates are stored as timestamps through converters, which the insert and update adapters use too.
 */
public final class JourneyDaoImpl implements RoomJourneyDao {
    /**
     * Every transaction and query of this DAO goes through this one database.
     */
    public final RoomDatabase database;

    /**
     * Turns Date values into stored timestamps and back; getPending's binding, the row mapping in
     * query and the insert and update adapters all use it.
     */
    public final DateConverter converters = new DateConverter();

    public final JourneyInsertAdapter insertAdapter;

    public final JourneyUpdateAdapter updateAdapter;

    public final JourneyDeleteAdapter deleteAdapter;

    public JourneyDaoImpl(final RoomTriggerDatabase database) {
        this.database = database;
        // The insert and update adapters get this DAO as well as the database, which gives them
        // its converters; the delete adapter gets the database only.
        this.insertAdapter = new JourneyInsertAdapter(this, database);
        this.updateAdapter = new JourneyUpdateAdapter(this, database);
        this.deleteAdapter = new JourneyDeleteAdapter(database);
    }

    @Override
    public void insert(final JourneyModel journey) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(journey);
            // Marking success before endTransaction commits the insert; if the adapter throws,
            // this line is skipped and endTransaction in finally rolls the write back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final JourneyModel journey) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(journey);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final JourneyModel respondent) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(respondent);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<JourneyModel> get() {
        // Returns only rows whose deleted flag is 0; flagged rows are read through getDeleted.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM journey WHERE deleted = 0", 0));
    }

    @Override
    public List<JourneyModel> getPending(final boolean deleted, final int pendingStatus,
                                         final int errorStatus, final int maxRetryCount,
                                         final Date nextUploadTimeFilter) {
        // A row qualifies when its retry count is at most maxRetryCount and it is either pending,
        // or errored with a next upload time already reached. With maxRetryCount 3, an errored row
        // with uploadRetry 3 and nextUploadTime before the filter is returned; at uploadRetry 4 it
        // is not.
        final String _sql = "SELECT * FROM journey WHERE deleted = ? AND uploadRetry <= ? AND "
                + "(uploadStatus = ? OR (uploadStatus = ? AND nextUploadTime <= ?))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        _statement.bindLong(1, deleted ? 1 : 0);
        _statement.bindLong(2, maxRetryCount);
        _statement.bindLong(3, pendingStatus);
        _statement.bindLong(4, errorStatus);
        final Long _tmp = this.converters.dateToTimestamp(nextUploadTimeFilter);
        // When the converter yields null, NULL is bound, and nextUploadTime <= NULL is never true
        // in SQL, so only pending rows come back.
        if (_tmp == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindLong(5, _tmp);
        }
        return query(_statement);
    }

    @Override
    public JourneyModel get(final String guid, final boolean deleted) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM journey WHERE guid = ? AND deleted = ?", 2);
        // A null guid binds NULL, and guid = NULL matches no row, so the method then returns null.
        if (guid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, guid);
        }
        _statement.bindLong(2, deleted ? 1 : 0);
        final List<JourneyModel> _list = query(_statement);
        // Returns the first matching row, or null when no row matches.
        return _list.isEmpty() ? null : _list.get(0);
    }

    @Override
    public List<JourneyModel> getDeleted() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM journey WHERE deleted = 1", 0));
    }

    private List<JourneyModel> query(final RoomSQLiteQuery _statement) {
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws here instead of letting the loop read the wrong field.
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            final int _cursorIndexOfHubId = CursorUtil.getColumnIndexOrThrow(_cursor, "hubId");
            final int _cursorIndexOfCustomTable = CursorUtil.getColumnIndexOrThrow(_cursor, "customTable");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadTime");
            final int _cursorIndexOfNextUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextUploadTime");
            final int _cursorIndexOfUploadRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadRetry");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final List<JourneyModel> _result = new ArrayList<JourneyModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL timestamp column reaches the converter as null instead of being read as
                // 0.
                final Date _tmpLastUploadTime = this.converters.fromTimestamp(
                        _cursor.isNull(_cursorIndexOfLastUploadTime) ? null : _cursor.getLong(_cursorIndexOfLastUploadTime));
                final Date _tmpNextUploadTime = this.converters.fromTimestamp(
                        _cursor.isNull(_cursorIndexOfNextUploadTime) ? null : _cursor.getLong(_cursorIndexOfNextUploadTime));
                // The deleted column is stored as an integer, and any nonzero value maps to true.
                _result.add(new JourneyModel(
                        _cursor.getString(_cursorIndexOfGuid),
                        _cursor.getString(_cursorIndexOfServerId),
                        _cursor.getLong(_cursorIndexOfHubId),
                        _cursor.getString(_cursorIndexOfCustomTable),
                        _cursor.getString(_cursorIndexOfValue),
                        _cursor.getInt(_cursorIndexOfUploadStatus),
                        _tmpLastUploadTime,
                        _tmpNextUploadTime,
                        _cursor.getInt(_cursorIndexOfUploadRetry),
                        _cursor.getInt(_cursorIndexOfDeleted) != 0));
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
