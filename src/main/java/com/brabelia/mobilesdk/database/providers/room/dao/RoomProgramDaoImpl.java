package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import androidx.room.w_2;
import androidx.room.z_2;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ProgramModel;

import java.util.ArrayList;
import java.util.List;

import u0.a_2;
import u0.b_2;

/**
 * Data access for the programs table. Reads copy each row into a ProgramModel, and each kind of
 * write has its own adapter.
 */
final public class RoomProgramDaoImpl implements RoomProgramDao {
    public final w_2 db;

    public final ProgramInsertionAdapter insertionAdapter;

    public final ProgramDeleteAdapter deletionAdapter;

    public final ProgramUpdateAdapter updateAdapter;

    public RoomProgramDaoImpl(RoomTriggerDatabase database) {
        this.db = database;

        this.insertionAdapter = new ProgramInsertionAdapter(database);
        this.deletionAdapter = new ProgramDeleteAdapter(database);
        this.updateAdapter = new ProgramUpdateAdapter(database);
    }

    /**
     * Returns all stored programs.
     * @return A list of ProgramModels from the database.
     */
    @Override
    public List<ProgramModel> getAll() {
        // The query has no placeholders, so the bind count is 0.
        final z_2 statement = z_2.c("SELECT * FROM programs", 0);
        this.db.d();
        Cursor cursor = b_2.b(this.db, statement, false, null);

        try {
            final int indexKey = a_2.e(cursor, "programKey");
            final int indexStarted = a_2.e(cursor, "started");
            final int indexPublishedVersion = a_2.e(cursor, "publishedVersion");
            final int indexUrls = a_2.e(cursor, "programUrls");

            // When the table is empty the result is an empty list, not null.
            final List<ProgramModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A started value of 1 reads as true, and so does any other non-zero value. A NULL
                // programKey or programUrls stays null.
                final ProgramModel item = new ProgramModel(
                        cursor.isNull(indexKey) ? null : cursor.getString(indexKey),
                        cursor.getInt(indexStarted) != 0,
                        cursor.getLong(indexPublishedVersion),
                        cursor.isNull(indexUrls) ? null : cursor.getString(indexUrls)
                );
                result.add(item);
            }
            // Returning inside try still runs the finally block, so the cursor is closed and the
            // statement released before the caller receives the list.
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns all programs with the same programKey.
     * @param programKey A String with the key to find.
     * @return A list of ProgramModels from the database.
     */
    @Override
    public List<ProgramModel> getAll(String programKey) {
        final z_2 statement = z_2.c("SELECT * FROM programs WHERE programKey = ?", 1);
        // A null key binds NULL. Since `programKey = NULL` is never true in SQL, the result is
        // then empty.
        if (programKey == null) {
            statement.x0(1);
        } else {
            statement.b0(1, programKey);
        }
        db.d();

        Cursor cursor = b_2.b(this.db, statement, false, null);
        try {
            final int indexKey = a_2.e(cursor, "programKey");
            final int indexStarted = a_2.e(cursor, "started");
            final int indexPublishedVersion = a_2.e(cursor, "publishedVersion");
            final int indexUrls = a_2.e(cursor, "programUrls");

            final List<ProgramModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ProgramModel item = new ProgramModel(
                        cursor.isNull(indexKey) ? null : cursor.getString(indexKey),
                        cursor.getInt(indexStarted) != 0,
                        cursor.getLong(indexPublishedVersion),
                        cursor.isNull(indexUrls) ? null : cursor.getString(indexUrls)
                );
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Deletes the given entity.
     *
     * @param program The entity to delete
     */
    @Override
    public void delete(ProgramModel program) {
        this.db.d();
        this.db.e();

        try {
            // Rows are matched on programKey only. The started, publishedVersion and programUrls
            // values of the argument are not used.
            this.deletionAdapter.j(program);
            this.db.C();
        } finally {
            this.db.i();
        }
    }

    /**
     * Get program by programKey.
     * @param programKey the key of the program to get
     */
    @Override
    public ProgramModel get(String programKey) {
        // Same query as getAll(String), but only the first row is kept. Returns null when no row
        // matches or when programKey is null.
        final z_2 _statement = z_2.c("SELECT * FROM programs WHERE programKey = ?", 1);
        if (programKey == null) {
            _statement.x0(1);
        } else {
            _statement.b0(1, programKey);
        }

        this.db.d();
        ProgramModel _result = null;
        Cursor _cursor = b_2.b(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfPackageName = a_2.e(_cursor, "programKey");
            final int _cursorIndexOfStarted = a_2.e(_cursor, "started");
            final int _cursorIndexOfPublishedVersion = a_2.e(_cursor, "publishedVersion");
            final int _cursorIndexOfProgramUrls = a_2.e(_cursor, "programUrls");

            if (_cursor.moveToFirst()) {
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                final boolean _tmpStarted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStarted);
                // Any non-zero value reads as true, matching the 1/0 that ProgramUpdateAdapter
                // writes.
                _tmpStarted = _tmp != 0;
                final long _tmpPublishedVersion;
                _tmpPublishedVersion = _cursor.getLong(_cursorIndexOfPublishedVersion);
                final String _tmpProgramUrls;
                if (_cursor.isNull(_cursorIndexOfProgramUrls)) {
                    _tmpProgramUrls = null;
                } else {
                    _tmpProgramUrls = _cursor.getString(_cursorIndexOfProgramUrls);
                }
                _result = new ProgramModel(_tmpPackageName, _tmpStarted, _tmpPublishedVersion, _tmpProgramUrls);
            }
        } finally {
            // Runs whether or not a row was found, and also when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Inserts the given entity.
     *
     * @param program The entity to insert
     */
    @Override
    public void insert(ProgramModel program) {
        this.db.d();
        this.db.e();

        try {
            this.insertionAdapter.k(program);
            this.db.C();
        } finally {
            this.db.i();
        }
    }

    /**
     * Updates the given entity.
     *
     * @param program The entity to update
     */
    @Override
    public void update(ProgramModel program) {
        this.db.d();
        this.db.e();

        try {
            // Rows are matched on programKey. When no row has that key, the UPDATE changes
            // nothing, and that alone raises no SQL error.
            this.updateAdapter.j(program);
            this.db.C();
        } finally {
            this.db.i();
        }
    }
}
