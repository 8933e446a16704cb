/*
 * Persists and queries upload-tracking rows of the respondents table. Writes pass a
 * JourneyUploadModel to one of three adapters built once in the constructor, and each write is
 * wrapped in a blocking transaction on the shared database. Reads follow one pattern: bind
 * arguments, run the query, find columns by name, and rebuild each row into a JourneyUploadModel.
 * The shared DateConverter turns stored Long timestamps into Date values, and Date arguments back
 * into Longs. Callers supply the status codes, the retry limit and the time cutoffs; nothing here
 * fixes their values.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import com.brabelia.mobilesdk.database.providers.room.DateConverter;
import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.JourneyUploadModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room DAO for the respondents table. Each write runs in its own transaction. Each read binds its
 * arguments in placeholder order, maps rows into JourneyUploadModel, and closes the cursor and
 * releases the query before returning.
 */
public final class RoomRespondentDaoImpl implements RoomRespondentDao {
    public final androidx.room.RoomDatabase database;

    public final RespondentInsertAdapter insertionAdapter;

    public final RespondentDeleteAdapter deletionAdapter;

    public final RespondentUpdateAdapter updateAdapter;

    /**
     * Shared by every read method. It converts stored Long timestamps into Date, and converts the
     * Date arguments of getPending and getResetInProgressEligible into Long for binding.
     */
    public final DateConverter converter = new DateConverter();

    /**
     * Field initializers run before this body, so converter is already set when this DAO is handed
     * to the insert and update adapters. The delete adapter is given only the database.
     */
    public RoomRespondentDaoImpl(final RoomSurveyDatabase database) {
        this.database = database;
        this.insertionAdapter = new RespondentInsertAdapter(this, database);
        this.deletionAdapter = new RespondentDeleteAdapter(database);
        this.updateAdapter = new RespondentUpdateAdapter(this, database);
    }

    @Override
    public void insert(final JourneyUploadModel respondent) {
        // Room's check that this blocking call is not made from inside a coroutine-based
        // transaction. It runs before beginTransaction, so a misuse fails before any transaction
        // is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the transaction back, so a failed insert leaves no change
            // behind.
            this.insertionAdapter.insert(respondent);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final JourneyUploadModel respondent) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the model into the delete statement and executes it. The affected-row
            // count it returns is dropped, so deleting a respondent that isn't stored completes
            // without error.
            this.deletionAdapter.handle(respondent);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final JourneyUploadModel respondent) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // As with delete, the row count from handle is ignored, so an update that matches no
            // stored row changes nothing and reports nothing.
            this.updateAdapter.handle(respondent);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public JourneyUploadModel get(final String respondentId) {
        final String _sql = "SELECT * FROM respondents WHERE guid = ?";
        // acquire hands out a pooled query object sized for one argument. It must be returned with
        // release, which the finally block does, and must not be touched after that.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL. Because `guid = NULL` is never true in SQL, the query then
        // finds no row and the method returns null.
        if (respondentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, respondentId);
        }
        this.database.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory, and null means no cancellation
        // signal. The cursor stays open until the finally block closes it.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are located by name, not position, so the column order of SELECT * doesn't
            // matter. A missing column throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfSid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfUploadStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            final int _cursorIndexOfLastUploadTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadTime");
            final int _cursorIndexOfNextUploadTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nextUploadTime");
            final int _cursorIndexOfUploadRetry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadRetry");
            final int _cursorIndexOfDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final JourneyUploadModel _result;
            // Only the first row is read; any further matches are ignored. An empty result gives
            // null instead of throwing.
            if (_cursor.moveToFirst()) {
                final String _tmpGuid;
                if (_cursor.isNull(_cursorIndexOfGuid)) {
                    _tmpGuid = null;
                } else {
                    _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpSid;
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _tmpSid = null;
                } else {
                    _tmpSid = _cursor.getString(_cursorIndexOfSid);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                final Date _tmpLastUploadTime;
                // Each timestamp is checked with isNull first, so a NULL column reaches the
                // converter as null instead of being read through getLong.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfLastUploadTime);
                }
                _tmpLastUploadTime = this.converter.fromTimestamp(_tmp);
                final Date _tmpNextUploadTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfNextUploadTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfNextUploadTime);
                }
                _tmpNextUploadTime = this.converter.fromTimestamp(_tmp_1);
                final int _tmpUploadRetry;
                _tmpUploadRetry = _cursor.getInt(_cursorIndexOfUploadRetry);
                final boolean _tmpDeleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
                // SQLite has no boolean type, so any nonzero integer counts as deleted. For
                // example, 1 or 2 gives true and 0 gives false.
                _tmpDeleted = _tmp_2 != 0;
                // Arguments are positional. Reordering the model constructor's parameters would
                // silently swap same-typed values such as the three Strings or the two Dates.
                _result = new JourneyUploadModel(_tmpGuid, _tmpSid, _tmpStatus, _tmpUploadStatus, _tmpLastUploadTime, _tmpNextUploadTime, _tmpUploadRetry, _tmpDeleted);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when mapping throws,
            // so a bad row doesn't leak either resource.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public JourneyUploadModel get(final String respondentId, final boolean deleted) {
        // This matches on both guid and the deleted flag. A row that exists with the other flag
        // value yields null, just like a missing row.
        final String _sql = "SELECT * FROM respondents WHERE guid = ? AND deleted = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (respondentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, respondentId);
        }
        _argIndex = 2;
        // The flag is bound as exactly 1 or 0. A row stored with deleted = 2 is mapped as true
        // when read, yet matches neither get(id, true) nor get(id, false).
        final int _tmp = deleted ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfSid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfUploadStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            final int _cursorIndexOfLastUploadTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadTime");
            final int _cursorIndexOfNextUploadTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nextUploadTime");
            final int _cursorIndexOfUploadRetry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadRetry");
            final int _cursorIndexOfDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final JourneyUploadModel _result;
            // Only the first matching row is mapped; with no match the result is null.
            if (_cursor.moveToFirst()) {
                final String _tmpGuid;
                if (_cursor.isNull(_cursorIndexOfGuid)) {
                    _tmpGuid = null;
                } else {
                    _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpSid;
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _tmpSid = null;
                } else {
                    _tmpSid = _cursor.getString(_cursorIndexOfSid);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                final Date _tmpLastUploadTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastUploadTime);
                }
                _tmpLastUploadTime = this.converter.fromTimestamp(_tmp_1);
                final Date _tmpNextUploadTime;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfNextUploadTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfNextUploadTime);
                }
                _tmpNextUploadTime = this.converter.fromTimestamp(_tmp_2);
                final int _tmpUploadRetry;
                _tmpUploadRetry = _cursor.getInt(_cursorIndexOfUploadRetry);
                final boolean _tmpDeleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_3 != 0;
                _result = new JourneyUploadModel(_tmpGuid, _tmpSid, _tmpStatus, _tmpUploadStatus, _tmpLastUploadTime, _tmpNextUploadTime, _tmpUploadRetry, _tmpDeleted);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<JourneyUploadModel> getAll(final boolean deleted) {
        // Returns every row with the given deleted flag, in whatever order SQLite produces, since
        // the query has no ORDER BY.
        final String _sql = "SELECT * FROM respondents WHERE deleted = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The flag is bound as 1 or 0, so rows stored with any other nonzero value are excluded
        // from both true and false lists.
        final int _tmp = deleted ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfSid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfUploadStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            final int _cursorIndexOfLastUploadTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadTime");
            final int _cursorIndexOfNextUploadTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nextUploadTime");
            final int _cursorIndexOfUploadRetry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadRetry");
            final int _cursorIndexOfDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            // The list is presized to the cursor's row count. No matches gives an empty list,
            // never null.
            final List<JourneyUploadModel> _result = new ArrayList<JourneyUploadModel>(_cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits every row exactly
            // once, starting with the first.
            while (_cursor.moveToNext()) {
                final JourneyUploadModel _item;
                final String _tmpGuid;
                if (_cursor.isNull(_cursorIndexOfGuid)) {
                    _tmpGuid = null;
                } else {
                    _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpSid;
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _tmpSid = null;
                } else {
                    _tmpSid = _cursor.getString(_cursorIndexOfSid);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                final Date _tmpLastUploadTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastUploadTime);
                }
                _tmpLastUploadTime = this.converter.fromTimestamp(_tmp_1);
                final Date _tmpNextUploadTime;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfNextUploadTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfNextUploadTime);
                }
                _tmpNextUploadTime = this.converter.fromTimestamp(_tmp_2);
                final int _tmpUploadRetry;
                _tmpUploadRetry = _cursor.getInt(_cursorIndexOfUploadRetry);
                final boolean _tmpDeleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_3 != 0;
                _item = new JourneyUploadModel(_tmpGuid, _tmpSid, _tmpStatus, _tmpUploadStatus, _tmpLastUploadTime, _tmpNextUploadTime, _tmpUploadRetry, _tmpDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<JourneyUploadModel> getPending(final boolean deleted, final int uploadedStatus,
                                final int inProgressStatus, final int maxRetryAllowed,
                                final Date nextUploadDate) {
        // A row qualifies when its deleted flag matches and either its uploadStatus equals the
        // first status, or it has the second status with retries left and a due time already
        // passed. Example: with maxRetryAllowed 3, a second-status row with uploadRetry 2 and
        // nextUploadTime one second before the cutoff is returned. Rows with uploadRetry 3, or
        // with nextUploadTime equal to or after the cutoff, are not. First-status rows are
        // returned whatever their retry count or time.
        final String _sql = ""
                                    + "SELECT * FROM respondents WHERE deleted = ?\n"
                                    + "        AND (uploadStatus = ?\n"
                                    + "            OR (uploadStatus = ?\n"
                                    + "            AND uploadRetry < ?\n"
                                    + "            AND nextUploadTime < ?))"
                                    + "\n"
                                    + "        ORDER BY nextUploadTime ASC";
        // Five placeholders are bound by position, in the order they appear in the SQL. Reordering
        // the clauses means renumbering the binds below.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        final int _tmp = deleted ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _statement.bindLong(_argIndex, uploadedStatus);
        _argIndex = 3;
        _statement.bindLong(_argIndex, inProgressStatus);
        _argIndex = 4;
        _statement.bindLong(_argIndex, maxRetryAllowed);
        _argIndex = 5;
        // If the converter yields null, NULL is bound. `nextUploadTime < NULL` is never true, so
        // only rows in the first status can then be returned.
        final Long _tmp_1 = this.converter.dateToTimestamp(nextUploadDate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp_1);
        }
        this.database.assertNotSuspendingTransaction();
        // Sorting by nextUploadTime ascending puts rows with a NULL time first, because SQLite
        // orders NULL below every value. Such rows can only arrive through the first-status
        // branch.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfSid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfUploadStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            final int _cursorIndexOfLastUploadTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadTime");
            final int _cursorIndexOfNextUploadTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nextUploadTime");
            final int _cursorIndexOfUploadRetry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadRetry");
            final int _cursorIndexOfDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            // Rows are appended in cursor order, so the list keeps the earliest-due-first sorting
            // of the query.
            final List<JourneyUploadModel> _result = new ArrayList<JourneyUploadModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final JourneyUploadModel _item;
                final String _tmpGuid;
                if (_cursor.isNull(_cursorIndexOfGuid)) {
                    _tmpGuid = null;
                } else {
                    _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpSid;
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _tmpSid = null;
                } else {
                    _tmpSid = _cursor.getString(_cursorIndexOfSid);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                final Date _tmpLastUploadTime;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfLastUploadTime);
                }
                _tmpLastUploadTime = this.converter.fromTimestamp(_tmp_2);
                final Date _tmpNextUploadTime;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfNextUploadTime)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfNextUploadTime);
                }
                _tmpNextUploadTime = this.converter.fromTimestamp(_tmp_3);
                final int _tmpUploadRetry;
                _tmpUploadRetry = _cursor.getInt(_cursorIndexOfUploadRetry);
                final boolean _tmpDeleted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
                // As in the other reads, any nonzero stored flag maps to true.
                _tmpDeleted = _tmp_4 != 0;
                _item = new JourneyUploadModel(_tmpGuid, _tmpSid, _tmpStatus, _tmpUploadStatus, _tmpLastUploadTime, _tmpNextUploadTime, _tmpUploadRetry, _tmpDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<JourneyUploadModel> getResetInProgressEligible(final int uploadedStatus, final Date inProgressUploadBeforeTime) {
        // The time bound is inclusive: a row whose lastUploadTime equals the cutoff is returned,
        // one a millisecond later is not. There is no deleted filter, so rows with either flag
        // value come back.
        final String _sql = "SELECT * FROM respondents WHERE uploadStatus = ? AND lastUploadTime <= ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uploadedStatus);
        _argIndex = 2;
        // A null result from the converter binds NULL, and `lastUploadTime <= NULL` is never true,
        // so the list is empty. Rows whose own lastUploadTime is NULL never match either.
        final Long _tmp = this.converter.dateToTimestamp(inProgressUploadBeforeTime);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfSid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfUploadStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
            final int _cursorIndexOfLastUploadTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadTime");
            final int _cursorIndexOfNextUploadTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nextUploadTime");
            final int _cursorIndexOfUploadRetry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uploadRetry");
            final int _cursorIndexOfDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            // There is no ORDER BY, so the list order is whatever SQLite returns. No match gives
            // an empty list.
            final List<JourneyUploadModel> _result = new ArrayList<JourneyUploadModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final JourneyUploadModel _item;
                final String _tmpGuid;
                if (_cursor.isNull(_cursorIndexOfGuid)) {
                    _tmpGuid = null;
                } else {
                    _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                }
                final String _tmpSid;
                if (_cursor.isNull(_cursorIndexOfSid)) {
                    _tmpSid = null;
                } else {
                    _tmpSid = _cursor.getString(_cursorIndexOfSid);
                }
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final int _tmpUploadStatus;
                _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
                final Date _tmpLastUploadTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastUploadTime);
                }
                _tmpLastUploadTime = this.converter.fromTimestamp(_tmp_1);
                final Date _tmpNextUploadTime;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfNextUploadTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfNextUploadTime);
                }
                _tmpNextUploadTime = this.converter.fromTimestamp(_tmp_2);
                final int _tmpUploadRetry;
                _tmpUploadRetry = _cursor.getInt(_cursorIndexOfUploadRetry);
                final boolean _tmpDeleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
                // A nonzero flag maps to true, so a row is reported as deleted even though this
                // query ignores the flag.
                _tmpDeleted = _tmp_3 != 0;
                _item = new JourneyUploadModel(_tmpGuid, _tmpSid, _tmpStatus, _tmpUploadStatus, _tmpLastUploadTime, _tmpNextUploadTime, _tmpUploadRetry, _tmpDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
