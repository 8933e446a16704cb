/*
 * Reads and writes the programs table through Room. The three read methods build a pooled
 * RoomSQLiteQuery, run it on the shared database and map each cursor row into a ProgramModel.
 * insert, update and delete each wrap one adapter call in a transaction. The database and the
 * three adapters are created once in the constructor and shared by every call. Every method first
 * asserts that it is not inside a suspending transaction, and each read closes its cursor before
 * releasing its query back to the pool.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ProgramModel;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

final public class RoomProgramDaoImpl implements RoomProgramDao {
    /**
     * This is the same database the adapters were built on, so their statements run inside the
     * transactions this class opens.
     */
    public final RoomDatabase db;

    /**
     * Turns a ProgramModel into an INSERT. Its SQL and conflict policy are defined in
     * ProgramInsertionAdapter.
     */
    public final ProgramInsertionAdapter insertionAdapter;

    public final ProgramDeleteAdapter deletionAdapter;

    /**
     * Matches rows by programKey when rewriting them, so update cannot change a program's key.
     */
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
        // The argument count is 0 because the query has no placeholders. acquire may return a
        // pooled instance, so it must be released in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM programs", 0);
        this.db.assertNotSuspendingTransaction();
        // maybeCopy is false and no cancellation signal is passed, so the live cursor is returned
        // and this method must close it.
        Cursor cursor = androidx.room.util.DBUtil.query(this.db, statement, false, null);

        try {
            // Column indices are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if a column is absent, for example if programUrls
            // were renamed.
            final int indexKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "programKey");
            final int indexStarted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "started");
            final int indexPublishedVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "publishedVersion");
            final int indexUrls = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "programUrls");

            // The list is presized to the row count so it does not grow during the copy. An empty
            // table gives an empty list, never null.
            final List<ProgramModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // started is read as an int, and any non-zero value counts as true, so a stored 2
                // becomes true. The string columns turn SQL NULL into Java null.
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
            // The cursor is closed before the statement is released. Both steps run even when
            // mapping throws.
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
        // A null programKey binds NULL, and since NULL = NULL is not true in SQL, getAll(null)
        // returns an empty list rather than rows with a null key.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM programs WHERE programKey = ?", 1);
        if (programKey == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, programKey);
        }
        db.assertNotSuspendingTransaction();

        Cursor cursor = androidx.room.util.DBUtil.query(this.db, statement, false, null);
        try {
            final int indexKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "programKey");
            final int indexStarted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "started");
            final int indexPublishedVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "publishedVersion");
            final int indexUrls = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "programUrls");

            // If the table holds several rows with this key, all of them are returned in cursor
            // order.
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
        // The assertion comes before beginTransaction, so a misuse fails without leaving a
        // transaction open.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            // The affected-row count returned by handle is discarded, so deleting a program that
            // is not stored does nothing and reports nothing.
            this.deletionAdapter.handle(program);
            // Only this mark commits the work. If handle throws, endTransaction in the finally
            // block rolls the delete back.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Get program by programKey.
     * @param programKey the key of the program to get
     */
    @Override
    public ProgramModel get(String programKey) {
        // Runs the same query as getAll(String), but maps only one row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM programs WHERE programKey = ?", 1);
        if (programKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, programKey);
        }

        this.db.assertNotSuspendingTransaction();
        // Stays null when no row matches, which includes every call with a null programKey.
        ProgramModel _result = null;
        Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "programKey");
            final int _cursorIndexOfStarted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "started");
            final int _cursorIndexOfPublishedVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publishedVersion");
            final int _cursorIndexOfProgramUrls = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "programUrls");

            // moveToFirst reads just the first row. If a key has several rows, the rest are
            // ignored.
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
                // Uses the same boolean rule as getAll: 0 is false and any other value is true.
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
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            // If the adapter's statement fails, insert throws and setTransactionSuccessful is
            // skipped, so endTransaction rolls back.
            this.insertionAdapter.insert(program);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Updates the given entity.
     *
     * @param program The entity to update
     */
    @Override
    public void update(ProgramModel program) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            // The row is matched by programKey, so a model whose key is not stored changes nothing
            // and raises no error.
            this.updateAdapter.handle(program);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
