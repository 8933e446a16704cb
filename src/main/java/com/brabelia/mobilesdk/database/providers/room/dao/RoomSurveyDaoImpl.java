/*
 * Reads and writes RoomSurveyModel rows in the core database. insert, delete and update each hand
 * the model to their own adapter inside a transaction, so an adapter failure rolls the write back.
 * The three lookups differ only in their WHERE clause: one row by the two ids, one row by the ids
 * plus the deleted flag, or every row with a given deleted flag.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.RoomSurveyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the surveys table, keyed by serverId and surveyId together. Each write runs in its
 * own transaction. Each read binds arguments in placeholder order, maps rows into RoomSurveyModel,
 * and always closes the cursor and releases the query.
 */
public final class RoomSurveyDaoImpl implements RoomSurveyDao {
    public final androidx.room.RoomDatabase database;

    public final SurveyInsertAdapter insertionAdapter;

    public final SurveyDeletionAdapter deletionAdapter;

    public final SurveyUpdateAdapter updateAdapter;

    /**
     * All three adapters receive only the database. Each one prepares its own statement from its
     * createQuery.
     */
    public RoomSurveyDaoImpl(final RoomCoreDatabase database) {
        this.database = database;
        this.insertionAdapter = new SurveyInsertAdapter(database);
        this.deletionAdapter = new SurveyDeletionAdapter(database);
        this.updateAdapter = new SurveyUpdateAdapter(database);
    }

    @Override
    public void insert(final RoomSurveyModel survey) {
        // Room's check that this blocking write isn't made from inside a coroutine-based
        // transaction; it fails before a transaction is begun.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back, so the survey table is left unchanged.
            this.insertionAdapter.insert(survey);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final RoomSurveyModel survey) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The deletion adapter matches on serverId and surveyId only. The row count handle
            // returns is dropped, so deleting an unknown survey is silent.
            this.deletionAdapter.handle(survey);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final RoomSurveyModel survey) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // An update whose ids match no row changes nothing, and the ignored count means the
            // caller isn't told.
            this.updateAdapter.handle(survey);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public RoomSurveyModel get(final String serverId, final String surveyId) {
        final String _sql = "SELECT * FROM surveys WHERE serverId = ? AND surveyId = ?";
        // The pooled query is sized for the two id placeholders and goes back to the pool in the
        // finally block.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null id binds NULL, and `= NULL` never matches, so passing null for either id returns
        // null.
        if (serverId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, serverId);
        }
        _argIndex = 2;
        if (surveyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, surveyId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are found by name, so table column order doesn't matter. A missing column
            // throws before any row is read.
            final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            final int _cursorIndexOfSurveyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCompanyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int _cursorIndexOfLanguages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "languages");
            final int _cursorIndexOfPackageVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageVersion");
            final int _cursorIndexOfDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final RoomSurveyModel _result;
            // Only the first row is mapped; no match returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpServerId;
                if (_cursor.isNull(_cursorIndexOfServerId)) {
                    _tmpServerId = null;
                } else {
                    _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
                }
                final String _tmpSurveyId;
                if (_cursor.isNull(_cursorIndexOfSurveyId)) {
                    _tmpSurveyId = null;
                } else {
                    _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                final String _tmpLanguages;
                if (_cursor.isNull(_cursorIndexOfLanguages)) {
                    _tmpLanguages = null;
                } else {
                    _tmpLanguages = _cursor.getString(_cursorIndexOfLanguages);
                }
                final int _tmpPackageVersion;
                _tmpPackageVersion = _cursor.getInt(_cursorIndexOfPackageVersion);
                final boolean _tmpDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDeleted);
                // Any nonzero stored integer counts as deleted: 1 gives true, 0 gives false.
                _tmpDeleted = _tmp != 0;
                // Values are passed by position, so the four String arguments must stay in the
                // constructor's order or they would be silently swapped.
                _result = new RoomSurveyModel(_tmpServerId, _tmpSurveyId, _tmpName, _tmpDescription, _tmpCompanyId, _tmpLanguages, _tmpPackageVersion, _tmpDeleted);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public RoomSurveyModel get(final String serverId, final String surveyId, final boolean deleted) {
        // This requires the flag to match as well as both ids. A survey stored with the other flag
        // value yields null, the same as a missing survey.
        final String _sql = "SELECT * FROM surveys WHERE serverId = ? AND surveyId = ? AND deleted = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (serverId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, serverId);
        }
        _argIndex = 2;
        if (surveyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, surveyId);
        }
        _argIndex = 3;
        // The flag is bound as 1 or 0. A stored value such as 2 reads back as true, yet matches
        // neither flag in this query.
        final int _tmp = deleted ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            final int _cursorIndexOfSurveyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCompanyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int _cursorIndexOfLanguages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "languages");
            final int _cursorIndexOfPackageVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageVersion");
            final int _cursorIndexOfDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final RoomSurveyModel _result;
            // Only the first matching row is read.
            if (_cursor.moveToFirst()) {
                final String _tmpServerId;
                if (_cursor.isNull(_cursorIndexOfServerId)) {
                    _tmpServerId = null;
                } else {
                    _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
                }
                final String _tmpSurveyId;
                if (_cursor.isNull(_cursorIndexOfSurveyId)) {
                    _tmpSurveyId = null;
                } else {
                    _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                final String _tmpLanguages;
                if (_cursor.isNull(_cursorIndexOfLanguages)) {
                    _tmpLanguages = null;
                } else {
                    _tmpLanguages = _cursor.getString(_cursorIndexOfLanguages);
                }
                final int _tmpPackageVersion;
                _tmpPackageVersion = _cursor.getInt(_cursorIndexOfPackageVersion);
                final boolean _tmpDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_1 != 0;
                _result = new RoomSurveyModel(_tmpServerId, _tmpSurveyId, _tmpName, _tmpDescription, _tmpCompanyId, _tmpLanguages, _tmpPackageVersion, _tmpDeleted);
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
    public List<RoomSurveyModel> get(final boolean deleted) {
        // Lists surveys by deleted flag. With no ORDER BY, the order is whatever SQLite returns.
        final String _sql = "SELECT * FROM surveys WHERE deleted = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp = deleted ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
            final int _cursorIndexOfSurveyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCompanyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int _cursorIndexOfLanguages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "languages");
            final int _cursorIndexOfPackageVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "packageVersion");
            final int _cursorIndexOfDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            // Presized to the row count. No matches gives an empty list rather than null.
            final List<RoomSurveyModel> _result = new ArrayList<RoomSurveyModel>(_cursor.getCount());
            // The cursor starts before the first row, so each row is visited once.
            while (_cursor.moveToNext()) {
                final RoomSurveyModel _item;
                final String _tmpServerId;
                if (_cursor.isNull(_cursorIndexOfServerId)) {
                    _tmpServerId = null;
                } else {
                    _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
                }
                final String _tmpSurveyId;
                if (_cursor.isNull(_cursorIndexOfSurveyId)) {
                    _tmpSurveyId = null;
                } else {
                    _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                final String _tmpLanguages;
                if (_cursor.isNull(_cursorIndexOfLanguages)) {
                    _tmpLanguages = null;
                } else {
                    _tmpLanguages = _cursor.getString(_cursorIndexOfLanguages);
                }
                final int _tmpPackageVersion;
                _tmpPackageVersion = _cursor.getInt(_cursorIndexOfPackageVersion);
                final boolean _tmpDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_1 != 0;
                _item = new RoomSurveyModel(_tmpServerId, _tmpSurveyId, _tmpName, _tmpDescription, _tmpCompanyId, _tmpLanguages, _tmpPackageVersion, _tmpDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both resources are freed even if a row fails to map partway through the list.
            _cursor.close();
            _statement.release();
        }
    }

}
