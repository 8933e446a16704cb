/*
 * Stores zones and their map images in a Room SQLite database and reads them back, either once on
 * the calling thread or as LiveData that re-queries when its table changes. Every write runs
 * inside its own transaction on the shared RoomDatabase. Each write goes through one of three
 * adapters built in the constructor; each adapter turns an entity's fields into positional SQL
 * parameters. The read methods bind one string key, walk a cursor over SELECT *, and rebuild
 * ZoneEntity or ZoneImage objects column by column. Enum fields travel as integer ordinals through
 * the converter classes, booleans as 1 or 0, and an image's optional LocalFile as two nullable
 * columns.
 */
package com.torreria.internal.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torreria.feeds.BaseEntity;
import com.torreria.feeds.ZoneEntity;
import com.torreria.feeds.ZoneImageEntity;
import com.torreria.maps.ZoneImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ZoneDAO on top of the zone_entity and zone_image_entity tables. Each method opens and
 * closes its own cursor or transaction, so no per-call state survives between calls. Only the
 * database and the three adapters persist.
 */
public final class ZoneDAO_Impl implements ZoneDAO {
  /**
   * Shared by every method. Transactions, queries and LiveData invalidation tracking all go
   * through this one database instance.
   */
  private final RoomDatabase __db;
  /**
   * Writes one zone row per entity with INSERT OR REPLACE. Used by both the single and the list
   * insert.
   */
  private final EntityInsertionAdapter<ZoneEntity> __insertionAdapterOfZoneEntity;
  /**
   * Writes zone_image_entity rows. Used by insertImage and insertAllZoneImages.
   */
  private final EntityInsertionAdapter<ZoneImageEntity> __insertionAdapterOfZoneImageEntity;
  /**
   * Rewrites an existing image row matched by uuid. updateZoneImage is its only caller here.
   */
  private final EntityDeletionOrUpdateAdapter<ZoneImageEntity> __updateAdapterOfZoneImageEntity;

  /**
   * Builds the adapters once, all bound to the same database. Their SQL text is fixed, and each
   * bind method must fill its placeholders in exactly the column order listed in its query.
   */
  public ZoneDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZoneEntity = new EntityInsertionAdapter<ZoneEntity>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders. The bind positions 1 to 18 below follow this column list exactly,
        // so adding or reordering a column means changing both the list and every bind index after
        // it. On a uniqueness conflict SQLite deletes the old row and inserts this one, so
        // re-inserting a zone replaces it wholesale rather than merging fields.
        return "INSERT OR REPLACE INTO `zone_entity` (`server_action`,`uuid`,`modified_date`,`created_date`,`etag`,`name`,`venue_uuid`,`point_1_latitude`,`point_1_longitude`,`point_2_latitude`,`point_2_longitude`,`point_3_latitude`,`point_3_longitude`,`point_4_latitude`,`point_4_longitude`,`display_order`,`is_default_zone`,`zone_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZoneEntity value) {
        // The server action is stored as an integer produced by ServerActionConverter.toOrdinal.
        // getZone and getZones decode it with fromOrdinal, so the two must stay inverse.
        stmt.bindLong(1, ServerActionConverter.toOrdinal(value.serverAction));
        // Nullable strings are bound as SQL NULL instead of being passed to bindString. The same
        // pattern repeats for eTag, name and venueId.
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        // Both dates are primitive longs on the entity, so they are bound directly with no null
        // check.
        stmt.bindLong(3, value.modifiedDate);
        stmt.bindLong(4, value.createdDate);
        if (value.eTag == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.eTag);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.venueId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.venueId);
        }
        // The four corner coordinates fill positions 8 to 15, alternating latitude then longitude
        // for points 1 to 4.
        stmt.bindDouble(8, value.point1Latitude);
        stmt.bindDouble(9, value.point1Longitude);
        stmt.bindDouble(10, value.point2Latitude);
        stmt.bindDouble(11, value.point2Longitude);
        stmt.bindDouble(12, value.point3Latitude);
        stmt.bindDouble(13, value.point3Longitude);
        stmt.bindDouble(14, value.point4Latitude);
        stmt.bindDouble(15, value.point4Longitude);
        stmt.bindLong(16, value.displayOrder);
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers treat any nonzero value as true.
        _tmp = value.isDefaultZone ? 1 : 0;
        stmt.bindLong(17, _tmp);
        // The entity's index field lands in the zone_index column at position 18, the last
        // placeholder.
        stmt.bindLong(18, value.index);
      }
    };
    this.__insertionAdapterOfZoneImageEntity = new EntityInsertionAdapter<ZoneImageEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-six placeholders for the image row. The last two columns, image_uri and
        // image_lastModifiedDate, hold the optional LocalFile and are not plain fields of the
        // entity.
        return "INSERT OR REPLACE INTO `zone_image_entity` (`server_action`,`uuid`,`modified_date`,`created_date`,`etag`,`name`,`zone_uuid`,`feet_width`,`feet_height`,`width`,`height`,`base_ratio_x`,`base_ratio_y`,`point_1_pixel_x`,`point_1_pixel_y`,`point_2_pixel_x`,`point_2_pixel_y`,`point_3_pixel_x`,`point_3_pixel_y`,`point_4_pixel_x`,`point_4_pixel_y`,`mime_type`,`image_url`,`image_type`,`image_uri`,`image_lastModifiedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZoneImageEntity value) {
        // Positions 1 to 7 use the same encoding as the zone adapter: ordinal server action,
        // nullable uuid, two long dates, then nullable eTag, name and zone uuid.
        stmt.bindLong(1, ServerActionConverter.toOrdinal(value.serverAction));
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        stmt.bindLong(3, value.modifiedDate);
        stmt.bindLong(4, value.createdDate);
        if (value.eTag == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.eTag);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.zoneId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.zoneId);
        }
        // The physical size is bound as double here. The readers fetch it with getFloat, so values
        // carry float precision after a round trip.
        stmt.bindDouble(8, value.feetWidth);
        stmt.bindDouble(9, value.feetHeight);
        // The image's pixel width and height are whole numbers, bound with bindLong.
        stmt.bindLong(10, value.width);
        stmt.bindLong(11, value.height);
        stmt.bindDouble(12, value.baseRatioX);
        stmt.bindDouble(13, value.baseRatioY);
        // The four corner pixel coordinates fill positions 14 to 21, x then y for each point in
        // turn.
        stmt.bindLong(14, value.point1PixelX);
        stmt.bindLong(15, value.point1PixelY);
        stmt.bindLong(16, value.point2PixelX);
        stmt.bindLong(17, value.point2PixelY);
        stmt.bindLong(18, value.point3PixelX);
        stmt.bindLong(19, value.point3PixelY);
        stmt.bindLong(20, value.point4PixelX);
        stmt.bindLong(21, value.point4PixelY);
        // Mime type and image type are stored as ordinals through their converters. getZoneImage
        // and getZoneImages decode them with the matching fromOrdinal.
        stmt.bindLong(22, MimeTypeConverter.toOrdinal(value.mimeType));
        if (value.imageUrl == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.imageUrl);
        }
        stmt.bindLong(24, ImageTypeConverter.toOrdinal(value.imageType));
        // The file is read through getFile rather than a field. A missing file writes NULL to both
        // file columns.
        final LocalFile _tmpFile = value.getFile();
        if (_tmpFile != null) {
          // A file whose uri is null still gets its date column filled, so a row can have a date
          // but no uri.
          if (_tmpFile.uri == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpFile.uri);
          }
          final Long _tmp_1;
          // The converter turns the file's date into a nullable Long timestamp. A null result is
          // stored as SQL NULL, not as zero.
          _tmp_1 = DateConverter.toTimestamp(_tmpFile.lastModifiedDate);
          if (_tmp_1 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmp_1);
          }
        } else {
          // Without a file both columns are cleared. On read, a row with both file columns null
          // gets no LocalFile attached.
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
      }
    };
    this.__updateAdapterOfZoneImageEntity = new EntityDeletionOrUpdateAdapter<ZoneImageEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets all 26 columns, then uses a 27th placeholder for the WHERE uuid match. With OR
        // REPLACE, if the new values clash with another row's uniqueness constraint, SQLite
        // deletes the clashing row instead of aborting.
        return "UPDATE OR REPLACE `zone_image_entity` SET `server_action` = ?,`uuid` = ?,`modified_date` = ?,`created_date` = ?,`etag` = ?,`name` = ?,`zone_uuid` = ?,`feet_width` = ?,`feet_height` = ?,`width` = ?,`height` = ?,`base_ratio_x` = ?,`base_ratio_y` = ?,`point_1_pixel_x` = ?,`point_1_pixel_y` = ?,`point_2_pixel_x` = ?,`point_2_pixel_y` = ?,`point_3_pixel_x` = ?,`point_3_pixel_y` = ?,`point_4_pixel_x` = ?,`point_4_pixel_y` = ?,`mime_type` = ?,`image_url` = ?,`image_type` = ?,`image_uri` = ?,`image_lastModifiedDate` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZoneImageEntity value) {
        // Positions 1 to 26 repeat the insert adapter's bindings one for one. Any change to the
        // image column encoding has to be made in both adapters.
        stmt.bindLong(1, ServerActionConverter.toOrdinal(value.serverAction));
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        stmt.bindLong(3, value.modifiedDate);
        stmt.bindLong(4, value.createdDate);
        if (value.eTag == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.eTag);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.zoneId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.zoneId);
        }
        stmt.bindDouble(8, value.feetWidth);
        stmt.bindDouble(9, value.feetHeight);
        stmt.bindLong(10, value.width);
        stmt.bindLong(11, value.height);
        stmt.bindDouble(12, value.baseRatioX);
        stmt.bindDouble(13, value.baseRatioY);
        stmt.bindLong(14, value.point1PixelX);
        stmt.bindLong(15, value.point1PixelY);
        stmt.bindLong(16, value.point2PixelX);
        stmt.bindLong(17, value.point2PixelY);
        stmt.bindLong(18, value.point3PixelX);
        stmt.bindLong(19, value.point3PixelY);
        stmt.bindLong(20, value.point4PixelX);
        stmt.bindLong(21, value.point4PixelY);
        stmt.bindLong(22, MimeTypeConverter.toOrdinal(value.mimeType));
        if (value.imageUrl == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.imageUrl);
        }
        stmt.bindLong(24, ImageTypeConverter.toOrdinal(value.imageType));
        final LocalFile _tmpFile = value.getFile();
        if (_tmpFile != null) {
          if (_tmpFile.uri == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpFile.uri);
          }
          final Long _tmp_1;
          _tmp_1 = DateConverter.toTimestamp(_tmpFile.lastModifiedDate);
          if (_tmp_1 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmp_1);
          }
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // Position 27 is the WHERE key and takes the same id that position 2 writes, so the row
        // keeps its uuid. A null id binds NULL, and since uuid = NULL never matches in SQL,
        // nothing is updated.
        if (value.id == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.id);
        }
      }
    };
  }

  /**
   * Wraps a single-row insert in a transaction. The adapter compiles and runs its INSERT OR
   * REPLACE inside it.
   */
  @Override
  public void insert(final ZoneEntity zoneEntity) {
    // Room throws here if the thread is inside a suspending transaction, where a blocking call
    // like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // The begin, mark-successful and end steps must stay in this order. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfZoneEntity.insert(zoneEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so a failure on any element rolls back every row
   * from this call. An empty list writes nothing and still commits.
   */
  @Override
  public void insertAllZones(final List<ZoneEntity> zoneList) {
    // Same thread check as the single insert. This method blocks until every row is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZoneEntity.insert(zoneList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one image row, including its two file columns, within its own transaction.
   */
  @Override
  public void insertImage(final ZoneImageEntity imageEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZoneImageEntity.insert(imageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All images commit together or none do. If two entries share a uuid, the later one replaces the
   * earlier one.
   */
  @Override
  public void insertAllZoneImages(final List<ZoneImageEntity> imageList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZoneImageEntity.insert(imageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose uuid equals the entity's id. The row count from handle is discarded, so
   * an entity with no stored row produces no change and no error, and nothing is inserted.
   */
  @Override
  public void updateZoneImage(final ZoneImageEntity imageEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 27 parameters through the update adapter and runs the UPDATE OR REPLACE
      // once.
      __updateAdapterOfZoneImageEntity.handle(imageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the zone with the given uuid, or null when no row matches. Runs synchronously on the
   * calling thread.
   */
  @Override
  public ZoneEntity getZone(final String zoneId) {
    // LIMIT 1 with moveToFirst means that if several rows shared a uuid, only the first one SQLite
    // returns would be used.
    final String _sql = "SELECT * from zone_entity WHERE uuid = ? LIMIT 1";
    // Takes a statement from Room's pool sized for one argument. The finally block below must
    // release it, or the pooled statement is never returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and uuid = NULL is never true in SQL, so getZone(null) returns null
    // instead of throwing.
    if (zoneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zoneId);
    }
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * fixes no positions in the code.
      // getColumnIndexOrThrow throws if the table lacks any of these 18 columns.
      final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_uuid");
      final int _cursorIndexOfPoint1Latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_1_latitude");
      final int _cursorIndexOfPoint1Longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_1_longitude");
      final int _cursorIndexOfPoint2Latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_2_latitude");
      final int _cursorIndexOfPoint2Longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_2_longitude");
      final int _cursorIndexOfPoint3Latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_3_latitude");
      final int _cursorIndexOfPoint3Longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_3_longitude");
      final int _cursorIndexOfPoint4Latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_4_latitude");
      final int _cursorIndexOfPoint4Longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_4_longitude");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_zone");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_index");
      final ZoneEntity _result;
      // No matching row leaves the cursor empty, which sends control to the null result below.
      if (_cursor.moveToFirst()) {
        final BaseEntity.ServerAction _tmpServerAction;
        // The stored integer goes back through ServerActionConverter.fromOrdinal. Whatever that
        // converter returns for an unknown ordinal becomes the entity's server action.
        _tmpServerAction = ServerActionConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfServerAction));
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpETag;
        _tmpETag = _cursor.getString(_cursorIndexOfETag);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpVenueId;
        _tmpVenueId = _cursor.getString(_cursorIndexOfVenueId);
        final double _tmpPoint1Latitude;
        _tmpPoint1Latitude = _cursor.getDouble(_cursorIndexOfPoint1Latitude);
        final double _tmpPoint1Longitude;
        _tmpPoint1Longitude = _cursor.getDouble(_cursorIndexOfPoint1Longitude);
        final double _tmpPoint2Latitude;
        _tmpPoint2Latitude = _cursor.getDouble(_cursorIndexOfPoint2Latitude);
        final double _tmpPoint2Longitude;
        _tmpPoint2Longitude = _cursor.getDouble(_cursorIndexOfPoint2Longitude);
        final double _tmpPoint3Latitude;
        _tmpPoint3Latitude = _cursor.getDouble(_cursorIndexOfPoint3Latitude);
        final double _tmpPoint3Longitude;
        _tmpPoint3Longitude = _cursor.getDouble(_cursorIndexOfPoint3Longitude);
        final double _tmpPoint4Latitude;
        _tmpPoint4Latitude = _cursor.getDouble(_cursorIndexOfPoint4Latitude);
        final double _tmpPoint4Longitude;
        _tmpPoint4Longitude = _cursor.getDouble(_cursorIndexOfPoint4Longitude);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        final boolean _tmpIsDefaultZone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        // Decodes the stored flag. For example, 1 reads as true and 0 as false, and any other
        // nonzero number also reads as true.
        _tmpIsDefaultZone = _tmp != 0;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        // The constructor takes its arguments in a different order from the table. Name comes
        // second and the server action sixth, so each argument must be matched by name, not by
        // column position.
        _result = new ZoneEntity(_tmpId,_tmpName,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpPoint1Latitude,_tmpPoint1Longitude,_tmpPoint2Latitude,_tmpPoint2Longitude,_tmpPoint3Latitude,_tmpPoint3Longitude,_tmpPoint4Latitude,_tmpPoint4Longitude,_tmpDisplayOrder,_tmpIsDefaultZone,_tmpIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement in finally runs on every exit,
      // including a throw from a column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every zone whose venue_uuid matches, as a new list. A null venue or no matches gives
   * an empty list, never null.
   */
  @Override
  public List<ZoneEntity> getZones(final String venueID) {
    // There is no ORDER BY, so the list order is whatever SQLite returns. display_order and
    // zone_index are read into each entity but play no part in the ordering.
    final String _sql = "SELECT * from zone_entity WHERE venue_uuid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (venueID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, venueID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once before the loop and reused for every row.
      final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_uuid");
      final int _cursorIndexOfPoint1Latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_1_latitude");
      final int _cursorIndexOfPoint1Longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_1_longitude");
      final int _cursorIndexOfPoint2Latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_2_latitude");
      final int _cursorIndexOfPoint2Longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_2_longitude");
      final int _cursorIndexOfPoint3Latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_3_latitude");
      final int _cursorIndexOfPoint3Longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_3_longitude");
      final int _cursorIndexOfPoint4Latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_4_latitude");
      final int _cursorIndexOfPoint4Longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_4_longitude");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_zone");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_index");
      // getCount pre-sizes the list to the number of matching rows, so it does not grow while rows
      // are added.
      final List<ZoneEntity> _result = new ArrayList<ZoneEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final ZoneEntity _item;
        final BaseEntity.ServerAction _tmpServerAction;
        _tmpServerAction = ServerActionConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfServerAction));
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final String _tmpETag;
        _tmpETag = _cursor.getString(_cursorIndexOfETag);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpVenueId;
        _tmpVenueId = _cursor.getString(_cursorIndexOfVenueId);
        final double _tmpPoint1Latitude;
        _tmpPoint1Latitude = _cursor.getDouble(_cursorIndexOfPoint1Latitude);
        final double _tmpPoint1Longitude;
        _tmpPoint1Longitude = _cursor.getDouble(_cursorIndexOfPoint1Longitude);
        final double _tmpPoint2Latitude;
        _tmpPoint2Latitude = _cursor.getDouble(_cursorIndexOfPoint2Latitude);
        final double _tmpPoint2Longitude;
        _tmpPoint2Longitude = _cursor.getDouble(_cursorIndexOfPoint2Longitude);
        final double _tmpPoint3Latitude;
        _tmpPoint3Latitude = _cursor.getDouble(_cursorIndexOfPoint3Latitude);
        final double _tmpPoint3Longitude;
        _tmpPoint3Longitude = _cursor.getDouble(_cursorIndexOfPoint3Longitude);
        final double _tmpPoint4Latitude;
        _tmpPoint4Latitude = _cursor.getDouble(_cursorIndexOfPoint4Latitude);
        final double _tmpPoint4Longitude;
        _tmpPoint4Longitude = _cursor.getDouble(_cursorIndexOfPoint4Longitude);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        final boolean _tmpIsDefaultZone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        // Same 1 or 0 decoding as getZone. Any nonzero value becomes true.
        _tmpIsDefaultZone = _tmp != 0;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item = new ZoneEntity(_tmpId,_tmpName,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpPoint1Latitude,_tmpPoint1Longitude,_tmpPoint2Latitude,_tmpPoint2Longitude,_tmpPoint3Latitude,_tmpPoint3Longitude,_tmpPoint4Latitude,_tmpPoint4Longitude,_tmpDisplayOrder,_tmpIsDefaultZone,_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Gives the same list as getZones, but as LiveData that re-runs the query whenever zone_entity
   * is invalidated. The query runs when Room schedules it, not on the calling thread.
   */
  @Override
  public LiveData<List<ZoneEntity>> getZoneEntities(final String venueID) {
    // The SQL and argument binding match getZones exactly. Changes to one query's filter likely
    // belong in both.
    final String _sql = "SELECT * from zone_entity WHERE venue_uuid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (venueID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, venueID);
    }
    // Only zone_entity is observed, so writes to zone_image_entity do not trigger a re-query. The
    // false argument means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"zone_entity"}, false, new Callable<List<ZoneEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ZoneEntity> call() throws Exception {
        // No thread assertion here, unlike the synchronous readers, because Room calls this from
        // its own query executor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_uuid");
          final int _cursorIndexOfPoint1Latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_1_latitude");
          final int _cursorIndexOfPoint1Longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_1_longitude");
          final int _cursorIndexOfPoint2Latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_2_latitude");
          final int _cursorIndexOfPoint2Longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_2_longitude");
          final int _cursorIndexOfPoint3Latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_3_latitude");
          final int _cursorIndexOfPoint3Longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_3_longitude");
          final int _cursorIndexOfPoint4Latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_4_latitude");
          final int _cursorIndexOfPoint4Longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "point_4_longitude");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_zone");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_index");
          // An empty match yields an empty list, so observers receive an empty list rather than
          // null.
          final List<ZoneEntity> _result = new ArrayList<ZoneEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ZoneEntity _item;
            final BaseEntity.ServerAction _tmpServerAction;
            _tmpServerAction = ServerActionConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfServerAction));
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpModifiedDate;
            _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final String _tmpETag;
            _tmpETag = _cursor.getString(_cursorIndexOfETag);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpVenueId;
            _tmpVenueId = _cursor.getString(_cursorIndexOfVenueId);
            final double _tmpPoint1Latitude;
            _tmpPoint1Latitude = _cursor.getDouble(_cursorIndexOfPoint1Latitude);
            final double _tmpPoint1Longitude;
            _tmpPoint1Longitude = _cursor.getDouble(_cursorIndexOfPoint1Longitude);
            final double _tmpPoint2Latitude;
            _tmpPoint2Latitude = _cursor.getDouble(_cursorIndexOfPoint2Latitude);
            final double _tmpPoint2Longitude;
            _tmpPoint2Longitude = _cursor.getDouble(_cursorIndexOfPoint2Longitude);
            final double _tmpPoint3Latitude;
            _tmpPoint3Latitude = _cursor.getDouble(_cursorIndexOfPoint3Latitude);
            final double _tmpPoint3Longitude;
            _tmpPoint3Longitude = _cursor.getDouble(_cursorIndexOfPoint3Longitude);
            final double _tmpPoint4Latitude;
            _tmpPoint4Latitude = _cursor.getDouble(_cursorIndexOfPoint4Latitude);
            final double _tmpPoint4Longitude;
            _tmpPoint4Longitude = _cursor.getDouble(_cursorIndexOfPoint4Longitude);
            final int _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            final boolean _tmpIsDefaultZone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDefault);
            _tmpIsDefaultZone = _tmp != 0;
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _item = new ZoneEntity(_tmpId,_tmpName,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpPoint1Latitude,_tmpPoint1Longitude,_tmpPoint2Latitude,_tmpPoint2Longitude,_tmpPoint3Latitude,_tmpPoint3Longitude,_tmpPoint4Latitude,_tmpPoint4Longitude,_tmpDisplayOrder,_tmpIsDefaultZone,_tmpIndex);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays bound for the next refresh and is
          // released in finalize.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Observes one image by uuid. The LiveData value is null when no row matches, and is otherwise a
   * ZoneImage wrapping the entity with its LocalFile attached.
   */
  @Override
  public LiveData<ZoneImage> getZoneImage(final String imageID) {
    // LIMIT 1 keeps at most one row, which the code reads with moveToFirst.
    final String _sql = "SELECT * from zone_image_entity WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imageID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageID);
    }
    // Only zone_image_entity is observed, so inserts and updates through this class's image
    // methods trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"zone_image_entity"}, false, new Callable<ZoneImage>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public ZoneImage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 26 image columns are looked up by name, including the two that back the LocalFile.
          final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_uuid");
          final int _cursorIndexOfFeetWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "feet_width");
          final int _cursorIndexOfFeetHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "feet_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfBaseRatioX = CursorUtil.getColumnIndexOrThrow(_cursor, "base_ratio_x");
          final int _cursorIndexOfBaseRatioY = CursorUtil.getColumnIndexOrThrow(_cursor, "base_ratio_y");
          final int _cursorIndexOfPoint1PixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "point_1_pixel_x");
          final int _cursorIndexOfPoint1PixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "point_1_pixel_y");
          final int _cursorIndexOfPoint2PixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "point_2_pixel_x");
          final int _cursorIndexOfPoint2PixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "point_2_pixel_y");
          final int _cursorIndexOfPoint3PixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "point_3_pixel_x");
          final int _cursorIndexOfPoint3PixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "point_3_pixel_y");
          final int _cursorIndexOfPoint4PixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "point_4_pixel_x");
          final int _cursorIndexOfPoint4PixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "point_4_pixel_y");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_type");
          final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "image_uri");
          final int _cursorIndexOfFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "image_lastModifiedDate");
          final ZoneImage _result;
          // No matching row gives a null LiveData value, which is different from a ZoneImage that
          // wraps null.
          if(_cursor.moveToFirst()) {
            final ZoneImageEntity _tmpImage;
            // The entity is built only if at least one of the 26 columns is non-null. If every
            // column were NULL, the result would be a ZoneImage wrapping null.
            if (!(_cursor.isNull(_cursorIndexOfServerAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfETag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfZoneId) && _cursor.isNull(_cursorIndexOfFeetWidth) && _cursor.isNull(_cursorIndexOfFeetHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfBaseRatioX) && _cursor.isNull(_cursorIndexOfBaseRatioY) && _cursor.isNull(_cursorIndexOfPoint1PixelX) && _cursor.isNull(_cursorIndexOfPoint1PixelY) && _cursor.isNull(_cursorIndexOfPoint2PixelX) && _cursor.isNull(_cursorIndexOfPoint2PixelY) && _cursor.isNull(_cursorIndexOfPoint3PixelX) && _cursor.isNull(_cursorIndexOfPoint3PixelY) && _cursor.isNull(_cursorIndexOfPoint4PixelX) && _cursor.isNull(_cursorIndexOfPoint4PixelY) && _cursor.isNull(_cursorIndexOfMimeType) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageType) && _cursor.isNull(_cursorIndexOfFileUri) && _cursor.isNull(_cursorIndexOfFileLastModifiedDate))) {
              final BaseEntity.ServerAction _tmpServerAction;
              _tmpServerAction = ServerActionConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfServerAction));
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final long _tmpModifiedDate;
              _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
              final long _tmpCreatedDate;
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
              final String _tmpETag;
              _tmpETag = _cursor.getString(_cursorIndexOfETag);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpZoneId;
              _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
              final float _tmpFeetWidth;
              // The feet values are read as float, although the adapters bind them as double.
              _tmpFeetWidth = _cursor.getFloat(_cursorIndexOfFeetWidth);
              final float _tmpFeetHeight;
              _tmpFeetHeight = _cursor.getFloat(_cursorIndexOfFeetHeight);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              final float _tmpBaseRatioX;
              _tmpBaseRatioX = _cursor.getFloat(_cursorIndexOfBaseRatioX);
              final float _tmpBaseRatioY;
              _tmpBaseRatioY = _cursor.getFloat(_cursorIndexOfBaseRatioY);
              final int _tmpPoint1PixelX;
              _tmpPoint1PixelX = _cursor.getInt(_cursorIndexOfPoint1PixelX);
              final int _tmpPoint1PixelY;
              _tmpPoint1PixelY = _cursor.getInt(_cursorIndexOfPoint1PixelY);
              final int _tmpPoint2PixelX;
              _tmpPoint2PixelX = _cursor.getInt(_cursorIndexOfPoint2PixelX);
              final int _tmpPoint2PixelY;
              _tmpPoint2PixelY = _cursor.getInt(_cursorIndexOfPoint2PixelY);
              final int _tmpPoint3PixelX;
              _tmpPoint3PixelX = _cursor.getInt(_cursorIndexOfPoint3PixelX);
              final int _tmpPoint3PixelY;
              _tmpPoint3PixelY = _cursor.getInt(_cursorIndexOfPoint3PixelY);
              final int _tmpPoint4PixelX;
              _tmpPoint4PixelX = _cursor.getInt(_cursorIndexOfPoint4PixelX);
              final int _tmpPoint4PixelY;
              _tmpPoint4PixelY = _cursor.getInt(_cursorIndexOfPoint4PixelY);
              final ZoneImageEntity.MimeType _tmpMimeType;
              // Both enum columns go back through their converters' fromOrdinal, the inverse of
              // the toOrdinal used on write.
              _tmpMimeType = MimeTypeConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfMimeType));
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              final ZoneImageEntity.ImageType _tmpImageType;
              _tmpImageType = ImageTypeConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfImageType));
              // The entity is built without its file, which is attached below through setFile once
              // the two file columns have been checked.
              _tmpImage = new ZoneImageEntity(_tmpId,_tmpName,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpZoneId,_tmpFeetWidth,_tmpFeetHeight,_tmpWidth,_tmpHeight,_tmpBaseRatioX,_tmpBaseRatioY,_tmpPoint1PixelX,_tmpPoint1PixelY,_tmpPoint2PixelX,_tmpPoint2PixelY,_tmpPoint3PixelX,_tmpPoint3PixelY,_tmpPoint4PixelX,_tmpPoint4PixelY,_tmpMimeType,_tmpImageUrl,_tmpImageType);
              final LocalFile _tmpFile;
              // A LocalFile is created when either file column is non-null. For example, uri null
              // and date 1000 gives a file with a null uri, while both null gives no file at all.
              if (!(_cursor.isNull(_cursorIndexOfFileUri) && _cursor.isNull(_cursorIndexOfFileLastModifiedDate))) {
                _tmpFile = new LocalFile();
                _tmpFile.uri = _cursor.getString(_cursorIndexOfFileUri);
                final Long _tmp;
                // The date column is read as a boxed Long so that NULL stays null instead of
                // becoming 0 before it reaches DateConverter.toDate.
                if (_cursor.isNull(_cursorIndexOfFileLastModifiedDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfFileLastModifiedDate);
                }
                _tmpFile.lastModifiedDate = DateConverter.toDate(_tmp);
              } else {
                _tmpFile = null;
              }
              // Attaches the file, or null, so the returned entity matches the LocalFile that was
              // written.
              _tmpImage.setFile(_tmpFile);
            } else {
              _tmpImage = null;
            }
            // The wrapper is created whenever a row exists, even when the all-null check left the
            // entity null.
            _result = new ZoneImage(_tmpImage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns every image whose zone_uuid matches, as a new list in unspecified order. A null or
   * unknown zone id gives an empty list.
   */
  @Override
  public List<ZoneImage> getZoneImages(final String zoneId) {
    // The column filter is zone_uuid, not uuid, so this returns all images of a zone rather than a
    // single image.
    final String _sql = "SELECT * from zone_image_entity WHERE zone_uuid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (zoneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zoneId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_uuid");
      final int _cursorIndexOfFeetWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "feet_width");
      final int _cursorIndexOfFeetHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "feet_height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfBaseRatioX = CursorUtil.getColumnIndexOrThrow(_cursor, "base_ratio_x");
      final int _cursorIndexOfBaseRatioY = CursorUtil.getColumnIndexOrThrow(_cursor, "base_ratio_y");
      final int _cursorIndexOfPoint1PixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "point_1_pixel_x");
      final int _cursorIndexOfPoint1PixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "point_1_pixel_y");
      final int _cursorIndexOfPoint2PixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "point_2_pixel_x");
      final int _cursorIndexOfPoint2PixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "point_2_pixel_y");
      final int _cursorIndexOfPoint3PixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "point_3_pixel_x");
      final int _cursorIndexOfPoint3PixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "point_3_pixel_y");
      final int _cursorIndexOfPoint4PixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "point_4_pixel_x");
      final int _cursorIndexOfPoint4PixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "point_4_pixel_y");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_type");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "image_uri");
      final int _cursorIndexOfFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "image_lastModifiedDate");
      // Pre-sized to the row count. Every row adds exactly one ZoneImage, so the list size equals
      // the number of matching rows.
      final List<ZoneImage> _result = new ArrayList<ZoneImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZoneImage _item;
        final ZoneImageEntity _tmpImage;
        // The same all-columns-null test as getZoneImage, applied row by row.
        if (!(_cursor.isNull(_cursorIndexOfServerAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfETag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfZoneId) && _cursor.isNull(_cursorIndexOfFeetWidth) && _cursor.isNull(_cursorIndexOfFeetHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfBaseRatioX) && _cursor.isNull(_cursorIndexOfBaseRatioY) && _cursor.isNull(_cursorIndexOfPoint1PixelX) && _cursor.isNull(_cursorIndexOfPoint1PixelY) && _cursor.isNull(_cursorIndexOfPoint2PixelX) && _cursor.isNull(_cursorIndexOfPoint2PixelY) && _cursor.isNull(_cursorIndexOfPoint3PixelX) && _cursor.isNull(_cursorIndexOfPoint3PixelY) && _cursor.isNull(_cursorIndexOfPoint4PixelX) && _cursor.isNull(_cursorIndexOfPoint4PixelY) && _cursor.isNull(_cursorIndexOfMimeType) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageType) && _cursor.isNull(_cursorIndexOfFileUri) && _cursor.isNull(_cursorIndexOfFileLastModifiedDate))) {
          final BaseEntity.ServerAction _tmpServerAction;
          _tmpServerAction = ServerActionConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfServerAction));
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final long _tmpModifiedDate;
          _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
          final long _tmpCreatedDate;
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
          final String _tmpETag;
          _tmpETag = _cursor.getString(_cursorIndexOfETag);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpZoneId;
          _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
          final float _tmpFeetWidth;
          _tmpFeetWidth = _cursor.getFloat(_cursorIndexOfFeetWidth);
          final float _tmpFeetHeight;
          _tmpFeetHeight = _cursor.getFloat(_cursorIndexOfFeetHeight);
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          final float _tmpBaseRatioX;
          _tmpBaseRatioX = _cursor.getFloat(_cursorIndexOfBaseRatioX);
          final float _tmpBaseRatioY;
          _tmpBaseRatioY = _cursor.getFloat(_cursorIndexOfBaseRatioY);
          final int _tmpPoint1PixelX;
          _tmpPoint1PixelX = _cursor.getInt(_cursorIndexOfPoint1PixelX);
          final int _tmpPoint1PixelY;
          _tmpPoint1PixelY = _cursor.getInt(_cursorIndexOfPoint1PixelY);
          final int _tmpPoint2PixelX;
          _tmpPoint2PixelX = _cursor.getInt(_cursorIndexOfPoint2PixelX);
          final int _tmpPoint2PixelY;
          _tmpPoint2PixelY = _cursor.getInt(_cursorIndexOfPoint2PixelY);
          final int _tmpPoint3PixelX;
          _tmpPoint3PixelX = _cursor.getInt(_cursorIndexOfPoint3PixelX);
          final int _tmpPoint3PixelY;
          _tmpPoint3PixelY = _cursor.getInt(_cursorIndexOfPoint3PixelY);
          final int _tmpPoint4PixelX;
          _tmpPoint4PixelX = _cursor.getInt(_cursorIndexOfPoint4PixelX);
          final int _tmpPoint4PixelY;
          _tmpPoint4PixelY = _cursor.getInt(_cursorIndexOfPoint4PixelY);
          final ZoneImageEntity.MimeType _tmpMimeType;
          _tmpMimeType = MimeTypeConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfMimeType));
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          final ZoneImageEntity.ImageType _tmpImageType;
          _tmpImageType = ImageTypeConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfImageType));
          _tmpImage = new ZoneImageEntity(_tmpId,_tmpName,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpZoneId,_tmpFeetWidth,_tmpFeetHeight,_tmpWidth,_tmpHeight,_tmpBaseRatioX,_tmpBaseRatioY,_tmpPoint1PixelX,_tmpPoint1PixelY,_tmpPoint2PixelX,_tmpPoint2PixelY,_tmpPoint3PixelX,_tmpPoint3PixelY,_tmpPoint4PixelX,_tmpPoint4PixelY,_tmpMimeType,_tmpImageUrl,_tmpImageType);
          final LocalFile _tmpFile;
          // Same file rule as getZoneImage: a LocalFile exists when at least one of the uri and
          // date columns is non-null.
          if (!(_cursor.isNull(_cursorIndexOfFileUri) && _cursor.isNull(_cursorIndexOfFileLastModifiedDate))) {
            _tmpFile = new LocalFile();
            _tmpFile.uri = _cursor.getString(_cursorIndexOfFileUri);
            final Long _tmp;
            // Keeping NULL as a null Long means toDate receives null, not a zero timestamp.
            if (_cursor.isNull(_cursorIndexOfFileLastModifiedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfFileLastModifiedDate);
            }
            _tmpFile.lastModifiedDate = DateConverter.toDate(_tmp);
          } else {
            _tmpFile = null;
          }
          _tmpImage.setFile(_tmpFile);
        } else {
          _tmpImage = null;
        }
        // Each row is wrapped in a ZoneImage, even when its entity is null.
        _item = new ZoneImage(_tmpImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released in finally, since this one-shot query does not reuse it.
      _statement.release();
    }
  }

  /**
   * Counts every row in zone_entity regardless of venue. Runs synchronously on the calling thread.
   */
  @Override
  public int zoneCount() {
    final String _sql = "SELECT COUNT(*) FROM zone_entity";
    // The query has no placeholders, so the pooled statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, even on an empty table, so the result comes from column 0. The
      // else branch returns 0 if the cursor has no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row in zone_image_entity regardless of zone, with the same one-row read and the
   * same 0 fallback as zoneCount.
   */
  @Override
  public int zoneImageCount() {
    final String _sql = "SELECT COUNT(*) FROM zone_image_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read, so it is subject to the same suspending-transaction check as the other
    // synchronous methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
