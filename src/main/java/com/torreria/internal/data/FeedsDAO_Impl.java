package com.torreria.internal.data;

import android.database.Cursor;

import androidx.h.a.f_2;
import androidx.room.b.b_2;
import androidx.room.c_2;
import androidx.room.j;
import androidx.room.m;

import java.util.Date;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedsDAO_Impl implements FeedsDAO {
  private final j __db;

  private final c_2<FeedRequestEntity> __insertionAdapterOfFeedRequestEntity;

  public FeedsDAO_Impl(j __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedRequestEntity = new c_2<FeedRequestEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `last_feed_request` (`request_key`,`last_request_date`,`status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, FeedRequestEntity value) {
        if (value.getRequestKey() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getRequestKey());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getLastRequestDate());
        if (_tmp == null) {
          stmt.a(2);
        } else {
          stmt.a(2, _tmp.longValue());
        }
        stmt.a(3, FeedStatusConverter.toOrdinal(value.getStatus()));
      }
    };
  }

  @Override
  public void insertFeedRequestEntity(FeedRequestEntity entity) {
    __db.assertNotSuspendingTransaction();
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
    final m _statement = m.a(_sql, 1);
    int _argIndex = 1;
    if (requestKey == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, requestKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.b.c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRequestKey = b_2.b(_cursor, "request_key");
      final int _cursorIndexOfLastRequestDate = b_2.b(_cursor, "last_request_date");
      final int _cursorIndexOfStatus = b_2.b(_cursor, "status");
      final FeedRequestEntity _result;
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
      _cursor.close();
      _statement.a();
    }
  }
}
