/*
 * Reads and writes rows of the last_feed_request table, each holding a request key, last request
 * date and status. Inserts go through a Room insertion adapter that binds an entity's fields to an
 * INSERT OR REPLACE statement. Reads bind the key to a query and rebuild an entity from the first
 * matching row. Dates pass through DateConverter and status through FeedStatusConverter in both
 * directions.
 */
package com.torreria.internal.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedsDAO_Impl implements FeedsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeedRequestEntity> __insertionAdapterOfFeedRequestEntity;

  public FeedsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is created once per DAO and reused for every insert, so its bind indexes must
    // follow the column order in its INSERT statement.
    this.__insertionAdapterOfFeedRequestEntity = new EntityInsertionAdapter<FeedRequestEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `last_feed_request` (`request_key`,`last_request_date`,`status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedRequestEntity value) {
        if (value.getRequestKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRequestKey());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getLastRequestDate());
        // A null date is stored as SQL NULL rather than a number, and getFeedRequestEntity passes
        // NULL back as DateConverter.toDate(null).
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp.longValue());
        }
        stmt.bindLong(3, FeedStatusConverter.toOrdinal(value.getStatus()));
      }
    };
  }

  @Override
  public void insertFeedRequestEntity(FeedRequestEntity entity) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, endTransaction runs without setTransactionSuccessful and the write is
    // rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeedRequestEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FeedRequestEntity getFeedRequestEntity(String requestKey) {
    final String _sql = "SELECT * from last_feed_request WHERE request_key = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null key the query compares against NULL, which matches no row in SQL, so the method
    // returns null.
    if (requestKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRequestKey = CursorUtil.getColumnIndexOrThrow(_cursor, "request_key");
      final int _cursorIndexOfLastRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_request_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final FeedRequestEntity _result;
      // Only the first row is read, and no matching row yields null rather than an empty entity.
      if(_cursor.moveToFirst()) {
        final String _tmpRequestKey = _cursor.getString(_cursorIndexOfRequestKey);
        _result = new FeedRequestEntity(_tmpRequestKey);
        final Date _tmpLastRequestDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastRequestDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastRequestDate);
        }
        _tmpLastRequestDate = DateConverter.toDate(_tmp);
        _result.setLastRequestDate(_tmpLastRequestDate);
        final FeedRequestEntity.Status _tmpStatus;
        _tmpStatus = FeedStatusConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfStatus));
        _result.setStatus(_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
