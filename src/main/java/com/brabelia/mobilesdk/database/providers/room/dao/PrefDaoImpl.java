/*
 * Stores and reads string preferences of the core database by key. replace writes through an
 * INSERT OR REPLACE adapter inside a transaction, so storing an existing key overwrites its value.
 * get reads a single value back and returns null when nothing is stored.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.PrefEntity;

/**
 * DAO for the prefs table of the core database, as Room generates it for RoomPrefDao.
 */
public final class PrefDaoImpl implements RoomPrefDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<PrefEntity> replaceAdapter;

    public PrefDaoImpl(final RoomCoreDatabase database) {
        this.database = database;
        this.replaceAdapter = new EntityInsertionAdapter<PrefEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `prefs` (`key`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PrefEntity entity) {
                statement.bindString(1, entity.getKey());
                statement.bindString(2, entity.getValue());
            }
        };
    }

    @Override
    public void replace(final PrefEntity pref) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The write commits only through setTransactionSuccessful; a failing insert skips that
            // call, and endTransaction rolls it back.
            this.replaceAdapter.insert(pref);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public String get(final String key) {
        final String _sql = "SELECT value FROM prefs WHERE `key` = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final String _result;
            // The result is null when the key has no row, because moveToFirst is false, or when
            // its value column is NULL. A null key binds NULL and so matches no row.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released even when reading the cursor throws.
            _statement.release();
        }
    }
}
