/*
 * Keeps three key/value tables of the response database and offers insert, read-all and
 * delete-by-keys for each. The public methods only pick a table name or adapter and pass it to
 * three shared helpers. insert runs one adapter in a transaction, readAll turns every row into a
 * key/value pair of strings that each getter wraps into its own model type, and deleteKeys removes
 * the rows whose keys are listed. A failed write rolls back and leaves the table as it was.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.KeyValueModel;
import com.brabelia.mobilesdk.database.providers.room.model.KeyValuePairModel;
import com.brabelia.mobilesdk.database.providers.room.model.KeyValueRecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the responses, responseControls and respondentValues tables, as Room generates it for
 * RoomResponseDao. The three tables share one shape: a key column and a nullable value column.
 */
public final class ResponseDaoImpl implements RoomResponseDao {
    public final RoomDatabase database;

    /**
     * There is one insertion adapter per table; each table's insert method passes its own adapter
     * to the shared insert helper.
     */
    public final ResponseInsertionAdapter responseAdapter;

    public final ResponseControlInsertionAdapter responseControlAdapter;

    public final RespondentValueInsertAdapter respondentValueAdapter;

    public ResponseDaoImpl(final RoomResponseDatabase database) {
        this.database = database;
        this.responseAdapter = new ResponseInsertionAdapter(database);
        this.responseControlAdapter = new ResponseControlInsertionAdapter(database);
        this.respondentValueAdapter = new RespondentValueInsertAdapter(database);
    }

    /**
     * The raw EntityInsertionAdapter type lets one helper take each table's adapter and model. The
     * insert commits only when the adapter returns; if it throws, endTransaction rolls it back.
     */
    private void insert(final EntityInsertionAdapter adapter, final Object entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            adapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Reads (key, value) rows of one table in table order. */
    private List<String[]> readAll(final String table) {
        // The table name is joined into the SQL text rather than bound, because SQL parameters
        // hold values and not table names; the callers pass one of three fixed names.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM " + table, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are found by name, so the result does not depend on column order; a table
            // without key or value columns throws here.
            final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final List<String[]> _result = new ArrayList<String[]>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row becomes a two-element array with the key first, and NULL columns stay
                // null instead of being read as strings.
                _result.add(new String[] {
                        _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey),
                        _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue)});
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private void deleteKeys(final String table, final List<String> keys) {
        this.database.assertNotSuspendingTransaction();
        // For keys ["a", "b"] this builds DELETE FROM responses WHERE `key` IN (?,?) and binds "a"
        // and "b" to positions 1 and 2. A null key binds NULL, which matches no row in SQL.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM ").append(table).append(" WHERE `key` IN (");
        StringUtil.appendPlaceholders(_stringBuilder, keys.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The statement is compiled and bound before the transaction opens; only its execution
        // runs inside the transaction.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertResponse(final KeyValueRecordModel response) {
        insert(this.responseAdapter, response);
    }

    @Override
    public List<KeyValueRecordModel> getResponse() {
        final List<KeyValueRecordModel> _result = new ArrayList<>();
        for (String[] row : readAll("responses")) {
            // row[0] is the key and row[1] the value, in the order readAll builds them.
            _result.add(new KeyValueRecordModel(row[0], row[1]));
        }
        return _result;
    }

    @Override
    public void deleteResponses(final List<String> dataSource) {
        deleteKeys("responses", dataSource);
    }

    @Override
    public void insertResponseControl(final KeyValuePairModel response) {
        insert(this.responseControlAdapter, response);
    }

    @Override
    public List<KeyValuePairModel> getResponseControl() {
        final List<KeyValuePairModel> _result = new ArrayList<>();
        for (String[] row : readAll("responseControls")) {
            _result.add(new KeyValuePairModel(row[0], row[1]));
        }
        return _result;
    }

    @Override
    public void deleteResponseControls(final List<String> dataSource) {
        deleteKeys("responseControls", dataSource);
    }

    @Override
    public void insertRespondentValue(final KeyValueModel responseValue) {
        insert(this.respondentValueAdapter, responseValue);
    }

    @Override
    public List<KeyValueModel> getRespondentValue() {
        final List<KeyValueModel> _result = new ArrayList<>();
        for (String[] row : readAll("respondentValues")) {
            _result.add(new KeyValueModel(row[0], row[1]));
        }
        return _result;
    }

    @Override
    public void deleteRespondentValue(final List<String> dataSource) {
        // Removes the respondentValues rows whose key is in dataSource; listed keys with no row
        // delete nothing.
        deleteKeys("respondentValues", dataSource);
    }
}
