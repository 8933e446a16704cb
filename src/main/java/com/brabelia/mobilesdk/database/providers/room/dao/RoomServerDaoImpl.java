/*
 * Stores and looks up server entries in the servers table, where each entry holds five strings:
 * serverId, name, host, clientId and clientSecret. insert and update pass the model to an adapter
 * inside a transaction, which commits only if the adapter returns normally. _deleteAll empties the
 * table through a reusable shared statement. The four reads each bind their arguments into a
 * pooled query and map rows to ServerModel with the same null-checked column reads. They close the
 * cursor and release the query in a finally block whatever happens.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ServerModel;

import java.util.ArrayList;
import java.util.List;

public final class RoomServerDaoImpl implements RoomServerDao {
  /**
   * Declared with the base RoomDatabase type, though the constructor always supplies a
   * RoomCoreDatabase.
   */
  public final androidx.room.RoomDatabase database;

  public final ServerInsertAdapter insertAdapter;

  public final ServerUpdateAdapter updateAdapter;

  /**
   * One compiled DELETE statement, reused across calls through acquire and release.
   */
  public final ServerDeleteAllQuery deleteAllQuery;

  /**
   * Each helper is built on the same database, so its statements join the transactions opened in
   * this class.
   */
  public RoomServerDaoImpl(final RoomCoreDatabase __db) {
    this.database = __db;
    this.insertAdapter = new ServerInsertAdapter(__db);
    this.updateAdapter = new ServerUpdateAdapter(__db);
    this.deleteAllQuery = new ServerDeleteAllQuery(__db);
  }

  @Override
  public void insert(final ServerModel server) {
    // Room checks here that this blocking call is not made from inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The INSERT uses the adapter's own query. If it throws, setTransactionSuccessful is skipped
      // and endTransaction rolls the insert back.
      this.insertAdapter.insert(server);
      this.database.setTransactionSuccessful();
    } finally {
      // Always runs, and ends the transaction as committed or rolled back depending on whether
      // setTransactionSuccessful was reached.
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final ServerModel server) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle binds the model and runs the adapter's update, matched by serverId. A serverId with
      // no row changes nothing and raises no error.
      this.updateAdapter.handle(server);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void _deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released after it ends,
    // in the finally block, so it is handed back even when the delete throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
    this.database.beginTransaction();
    try {
      // Removes every row. The count of deleted rows that this call returns is discarded.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Releasing lets the next call reuse this compiled statement instead of compiling a fresh
      // one.
      this.deleteAllQuery.release(_stmt);
    }
  }

  @Override
  public List<ServerModel> get() {
    final String _sql = "SELECT * FROM servers";
    // Zero argument slots, since this query has no parameters.
    final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // Passing false means the cursor is used as returned, not copied into memory first. Passing
    // null means there is no cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
    try {
      // Column positions are looked up by name once per query. A missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHost = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfClientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
      // An empty table yields an empty list, never null.
      final List<ServerModel> _result = new ArrayList<ServerModel>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, is visited
      // exactly once.
      while(_cursor.moveToNext()) {
        final ServerModel _item;
        final String _tmpServerId;
        // A NULL column maps to a null field; getString is called only on non-NULL values.
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpClientSecret;
        if (_cursor.isNull(_cursorIndexOfClientSecret)) {
          _tmpClientSecret = null;
        } else {
          _tmpClientSecret = _cursor.getString(_cursorIndexOfClientSecret);
        }
        // The arguments are passed by position, so swapping two of these strings would still
        // compile but would fill the wrong fields.
        _item = new ServerModel(_tmpServerId,_tmpName,_tmpHost,_tmpClientId,_tmpClientSecret);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even if a column
      // read throws.
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public ServerModel get(final String serverId) {
    final String _sql = "SELECT * FROM servers WHERE serverId = ?";
    // Takes a query with one slot from Room's pool; the finally block gives it back through
    // release.
    final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serverId binds NULL, and serverId = NULL never matches in SQL, so get(null) returns
    // null.
    if (serverId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, serverId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
    try {
      final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHost = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfClientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
      final ServerModel _result;
      // Only the first matching row is mapped. With no match, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpClientSecret;
        if (_cursor.isNull(_cursorIndexOfClientSecret)) {
          _tmpClientSecret = null;
        } else {
          _tmpClientSecret = _cursor.getString(_cursorIndexOfClientSecret);
        }
        _result = new ServerModel(_tmpServerId,_tmpName,_tmpHost,_tmpClientId,_tmpClientSecret);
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
  public ServerModel getBySecret(final String host, final String clientId,
      final String clientSecret) {
    // All three values must match exactly. A null in any of them binds NULL, so no row is found.
    final String _sql = "SELECT * FROM servers WHERE host = ? AND clientId = ? AND clientSecret = ?";
    final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (host == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, host);
    }
    _argIndex = 2;
    if (clientId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, clientId);
    }
    _argIndex = 3;
    if (clientSecret == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, clientSecret);
    }
    this.database.assertNotSuspendingTransaction();
    // Runs the lookup on the calling thread and blocks until the cursor is returned.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
    try {
      final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHost = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfClientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
      final ServerModel _result;
      // If several rows share these three values, which one comes first is not fixed, because the
      // query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpClientSecret;
        if (_cursor.isNull(_cursorIndexOfClientSecret)) {
          _tmpClientSecret = null;
        } else {
          _tmpClientSecret = _cursor.getString(_cursorIndexOfClientSecret);
        }
        _result = new ServerModel(_tmpServerId,_tmpName,_tmpHost,_tmpClientId,_tmpClientSecret);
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
  public ServerModel getByName(final String name) {
    // Nothing in this query makes name unique, so only the first row the cursor returns is used.
    final String _sql = "SELECT * FROM servers WHERE name = ?";
    final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For example, getByName(null) binds NULL, name = NULL matches nothing, and the result is
    // null.
    if (name == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, name);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
    try {
      final int _cursorIndexOfServerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHost = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfClientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
      final ServerModel _result;
      // When no name matches, the cursor is empty, moveToFirst returns false and the result is
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpClientSecret;
        if (_cursor.isNull(_cursorIndexOfClientSecret)) {
          _tmpClientSecret = null;
        } else {
          _tmpClientSecret = _cursor.getString(_cursorIndexOfClientSecret);
        }
        _result = new ServerModel(_tmpServerId,_tmpName,_tmpHost,_tmpClientId,_tmpClientSecret);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
