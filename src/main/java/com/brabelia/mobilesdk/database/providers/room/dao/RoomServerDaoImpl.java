package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ServerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the servers table. Writes share one shape: d(), then e(), then the adapter call and C()
 * inside a try, with i() in finally. Keyed lookups return the first matching row or null.
 */
public final class RoomServerDaoImpl implements RoomServerDao {
  public final androidx.room.w_2 database;

  public final ServerInsertAdapter insertAdapter;

  public final ServerUpdateAdapter updateAdapter;

  public final ServerDeleteAllQuery deleteAllQuery;

  public RoomServerDaoImpl(final RoomCoreDatabase __db) {
    this.database = __db;
    this.insertAdapter = new ServerInsertAdapter(__db);
    this.updateAdapter = new ServerUpdateAdapter(__db);
    this.deleteAllQuery = new ServerDeleteAllQuery(__db);
  }

  @Override
  public void insert(final ServerModel server) {
    // d() runs before the try, so if it throws, e() and i() are never reached.
    this.database.d();
    this.database.e();
    try {
      this.insertAdapter.k(server);
      // Reached only when the adapter call returns normally. i() below runs on both paths.
      this.database.C();
    } finally {
      this.database.i();
    }
  }

  @Override
  public void update(final ServerModel server) {
    this.database.d();
    this.database.e();
    try {
      // Update goes through the adapter's j() and insert through k(). The update statement matches
      // on serverId, so the model's own id selects the row.
      this.updateAdapter.j(server);
      this.database.C();
    } finally {
      this.database.i();
    }
  }

  @Override
  public void _deleteAll() {
    this.database.d();
    // The statement is taken before e() and handed back with h() in finally, after i(). This
    // return happens even when r() throws.
    final w0.k_2 _stmt = this.deleteAllQuery.b();
    this.database.e();
    try {
      _stmt.r();
      this.database.C();
    } finally {
      this.database.i();
      this.deleteAllQuery.h(_stmt);
    }
  }

  @Override
  public List<ServerModel> get() {
    final String _sql = "SELECT * FROM servers";
    // Zero arguments, because the query has no placeholders.
    final androidx.room.z_2 statement = androidx.room.z_2.c(_sql, 0);
    this.database.d();
    final Cursor _cursor = u0.b_2.b(this.database, statement, false, null);
    try {
      final int _cursorIndexOfServerId = u0.a_2.e(_cursor, "serverId");
      final int _cursorIndexOfName = u0.a_2.e(_cursor, "name");
      final int _cursorIndexOfHost = u0.a_2.e(_cursor, "host");
      final int _cursorIndexOfClientId = u0.a_2.e(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = u0.a_2.e(_cursor, "clientSecret");
      // Presized from the row count. No servers gives an empty list, never null.
      final List<ServerModel> _result = new ArrayList<ServerModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServerModel _item;
        final String _tmpServerId;
        // Each column is checked for NULL first, so a NULL becomes a null field rather than a
        // getString call.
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
        _item = new ServerModel(_tmpServerId,_tmpName,_tmpHost,_tmpClientId,_tmpClientSecret);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the statement is released, whether mapping succeeds or throws.
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public ServerModel get(final String serverId) {
    final String _sql = "SELECT * FROM servers WHERE serverId = ?";
    final androidx.room.z_2 statement = androidx.room.z_2.c(_sql, 1);
    int _argIndex = 1;
    if (serverId == null) {
      statement.x0(_argIndex);
    } else {
      statement.b0(_argIndex, serverId);
    }
    this.database.d();
    final Cursor _cursor = u0.b_2.b(this.database, statement, false, null);
    try {
      final int _cursorIndexOfServerId = u0.a_2.e(_cursor, "serverId");
      final int _cursorIndexOfName = u0.a_2.e(_cursor, "name");
      final int _cursorIndexOfHost = u0.a_2.e(_cursor, "host");
      final int _cursorIndexOfClientId = u0.a_2.e(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = u0.a_2.e(_cursor, "clientSecret");
      final ServerModel _result;
      // Only the first row is read. With no match, the result is null.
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
    // All three values must match within one row.
    final String _sql = "SELECT * FROM servers WHERE host = ? AND clientId = ? AND clientSecret = ?";
    final androidx.room.z_2 statement = androidx.room.z_2.c(_sql, 3);
    int _argIndex = 1;
    if (host == null) {
      statement.x0(_argIndex);
    } else {
      statement.b0(_argIndex, host);
    }
    _argIndex = 2;
    if (clientId == null) {
      statement.x0(_argIndex);
    } else {
      statement.b0(_argIndex, clientId);
    }
    _argIndex = 3;
    if (clientSecret == null) {
      statement.x0(_argIndex);
    } else {
      statement.b0(_argIndex, clientSecret);
    }
    this.database.d();
    final Cursor _cursor = u0.b_2.b(this.database, statement, false, null);
    try {
      final int _cursorIndexOfServerId = u0.a_2.e(_cursor, "serverId");
      final int _cursorIndexOfName = u0.a_2.e(_cursor, "name");
      final int _cursorIndexOfHost = u0.a_2.e(_cursor, "host");
      final int _cursorIndexOfClientId = u0.a_2.e(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = u0.a_2.e(_cursor, "clientSecret");
      final ServerModel _result;
      // If several rows share host, clientId and clientSecret, there is no ORDER BY to fix which
      // one is returned. No match yields null.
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
    // Updates key on serverId, not name. If several servers share a name, whichever row comes
    // first wins, with no ORDER BY to fix it.
    final String _sql = "SELECT * FROM servers WHERE name = ?";
    final androidx.room.z_2 statement = androidx.room.z_2.c(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      statement.x0(_argIndex);
    } else {
      statement.b0(_argIndex, name);
    }
    this.database.d();
    final Cursor _cursor = u0.b_2.b(this.database, statement, false, null);
    try {
      final int _cursorIndexOfServerId = u0.a_2.e(_cursor, "serverId");
      final int _cursorIndexOfName = u0.a_2.e(_cursor, "name");
      final int _cursorIndexOfHost = u0.a_2.e(_cursor, "host");
      final int _cursorIndexOfClientId = u0.a_2.e(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = u0.a_2.e(_cursor, "clientSecret");
      final ServerModel _result;
      // An unknown name yields null rather than an exception.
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
