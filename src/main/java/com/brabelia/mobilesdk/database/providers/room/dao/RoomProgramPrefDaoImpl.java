/*
 * Reads and writes rows of the programPref table, where each row holds three strings: programKey,
 * key and value. Each write method opens a transaction, passes the model to one of three adapters,
 * marks the transaction successful and ends it in a finally block, so a write that throws is
 * rolled back. The two reads bind their arguments into a pooled query and map each row to a
 * ProgramPrefModel. They close the cursor and release the query whether or not the mapping
 * succeeds.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ProgramPrefModel;

import java.util.ArrayList;
import java.util.List;

public final class RoomProgramPrefDaoImpl implements RoomProgramPrefDao {
  public final androidx.room.RoomDatabase database;

  public final ProgramPrefInsertAdapter insertAdapter;

  public final ProgramPrefReplaceAdapter replaceAdapter;

  public final ProgramPrefDeleteAdapter deleteAdapter;

  /**
   * All three adapters share this one database, so their statements run inside the transactions
   * opened by the methods below.
   */
  public RoomProgramPrefDaoImpl(final RoomTriggerDatabase __db) {
    this.database = __db;
    this.insertAdapter = new ProgramPrefInsertAdapter(__db);
    this.replaceAdapter = new ProgramPrefReplaceAdapter(__db);
    this.deleteAdapter = new ProgramPrefDeleteAdapter(__db);
  }

  @Override
  public void insert(final ProgramPrefModel pref) {
    // Room checks here that this blocking call is not made from inside a suspending transaction.
    // The same check comes before every database call in this class.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(pref);
      // This line is reached only if the insert did not throw. Without it, endTransaction rolls
      // the insert back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void replace(final ProgramPrefModel pref) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The replace adapter is also driven through insert, so its only difference from insert() is
      // the query that adapter uses.
      this.replaceAdapter.insert(pref);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final ProgramPrefModel pref) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle runs the delete adapter's statement for this one model. The row count it returns is
      // not used.
      this.deleteAdapter.handle(pref);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public ProgramPrefModel get(final String programKey, final String key) {
    final String _sql = "SELECT * FROM programPref WHERE programKey = ? AND `key` = ?";
    // Takes a query with two argument slots from Room's shared pool. It must be released after
    // use, which the finally block does.
    final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and programKey = NULL is never true in SQL. So a null programKey
    // or key finds no row, and get returns null.
    if (programKey == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, programKey);
    }
    _argIndex = 2;
    if (key == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, key);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
    try {
      // Throws IllegalArgumentException if the result lacks one of these columns, instead of
      // reading the wrong index.
      final int _cursorIndexOfProgramKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "programKey");
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final ProgramPrefModel _result;
      // Only the first row is read. If several rows match, which one comes first is not fixed,
      // because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final String _tmpProgramKey = _cursor.isNull(_cursorIndexOfProgramKey) ? null : _cursor.getString(_cursorIndexOfProgramKey);
        final String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
        final String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
        _result = new ProgramPrefModel(_tmpProgramKey,_tmpKey,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public List<ProgramPrefModel> getAll(final String programKey) {
    final String _sql = "SELECT * FROM programPref WHERE programKey = ?";
    final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (programKey == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, programKey);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
    try {
      final int _cursorIndexOfProgramKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "programKey");
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // The list is sized to the row count up front. When no rows match, the result is an empty
      // list, never null.
      final List<ProgramPrefModel> _result = new ArrayList<ProgramPrefModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProgramPrefModel _item;
        final String _tmpProgramKey;
        if (_cursor.isNull(_cursorIndexOfProgramKey)) {
          _tmpProgramKey = null;
        } else {
          _tmpProgramKey = _cursor.getString(_cursorIndexOfProgramKey);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new ProgramPrefModel(_tmpProgramKey,_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
