/*
 * Reads and writes the customData key/value table of the response database. replace runs the OR
 * REPLACE adapter inside its own transaction. get returns one value by key, and getAll returns
 * every row as CustomDataEntity objects. Both reads use a pooled RoomSQLiteQuery, closing the
 * cursor and releasing the query in finally.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.CustomDataEntity;

import java.util.ArrayList;
import java.util.List;

public final class RoomCustomDataDaoImpl implements RoomCustomDataDao {
    public final RoomDatabase database;
    public final CustomDataReplaceAdapter replaceAdapter;

    public RoomCustomDataDaoImpl(RoomResponseDatabase database) {
        this.database = database;
        this.replaceAdapter = new CustomDataReplaceAdapter(database);
    }

    @Override
    public void replace(CustomDataEntity customData) {
        this.database.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        this.database.beginTransaction();

        try {
            this.replaceAdapter.insert(customData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public String get(String key) {
        String result;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT value FROM customData WHERE `key` = ?", 1);
        // A null key binds NULL. `key` = NULL matches nothing, so get(null) returns null.
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);

        try {
            // Returns null both when no row matches and when the stored value is NULL, so the two
            // cases look the same to callers. If several rows match, only the first is read.
            result = cursor.moveToFirst() ? (cursor.isNull(0) ? null : cursor.getString(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public List<CustomDataEntity> getAll() {
        List<CustomDataEntity> result;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM customData", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);

        try {
            // Indexes are resolved by name because SELECT * returns columns in table order. Each
            // row becomes one entity, and an empty table yields an empty list.
            final int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            final int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            final List<CustomDataEntity> entries = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                final CustomDataEntity entry = new CustomDataEntity(
                        cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex),
                        cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex)
                );

                entries.add(entry);
            }

            result = entries;
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }
}
