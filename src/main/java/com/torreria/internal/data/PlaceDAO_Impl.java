/*
 * Reads and writes place rows and their image and location-hierarchy child rows in a Room-backed
 * SQLite database. Writes go through three insertion adapters built once in the constructor; each
 * adapter binds an entity's fields to the numbered placeholders of an INSERT OR REPLACE, and each
 * insert method wraps its call in its own transaction. Reads that return Place objects share one
 * pattern. They run the place query in a transaction and walk the cursor once to gather uuids.
 * They then load the child rows for those uuids through fetchPlaceImages and
 * fetchLocationHierarchies, rewind, and walk the cursor again to build each Place with its two
 * lists attached. Methods returning LiveData bind their arguments once and rerun that read
 * whenever any of the three tables changes, while getPlaceEntitiesForVenue and the two count
 * methods read one table synchronously and skip the child rows.
 */
package com.torreria.internal.data;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torreria.feeds.BaseEntity;
import com.torreria.feeds.LocationHierarchyEntity;
import com.torreria.feeds.PlaceEntity;
import com.torreria.feeds.PlaceImageEntity;
import com.torreria.maps.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements PlaceDAO on one RoomDatabase. Apart from its final fields, the class holds no state
 * of its own, so every read and write goes through __db and the three adapters created in the
 * constructor.
 */
@SuppressWarnings("unchecked")
public final class PlaceDAO_Impl implements PlaceDAO {
  /**
   * The database that every method queries and every adapter writes to; its transactions and
   * invalidation tracker connect the writes here to the LiveData reads below.
   */
  private final RoomDatabase __db;

  /**
   * Writes PlaceEntity rows into place_entity, binding 32 values per row, including the seven
   * flattened business-hours columns.
   */
  private final EntityInsertionAdapter<PlaceEntity> __insertionAdapterOfPlaceEntity;

  /**
   * Writes PlaceImageEntity rows into place_image_entity, the child table that fetchPlaceImages
   * reads back.
   */
  private final EntityInsertionAdapter<PlaceImageEntity> __insertionAdapterOfPlaceImageEntity;

  /**
   * Writes LocationHierarchyEntity rows into location_hierarchy_entity, the child table that
   * fetchLocationHierarchies reads back.
   */
  private final EntityInsertionAdapter<LocationHierarchyEntity> __insertionAdapterOfLocationHierarchyEntity;

  /**
   * Builds the three adapters once against the given database, so the insert methods reuse them
   * instead of recreating SQL on each call. The database must hold the three tables named in the
   * adapter queries.
   */
  public PlaceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The createQuery text and the bind indices of this adapter must stay in step: the nth column
    // in the list receives the value bound at index n, so adding or reordering a column means
    // changing both.
    this.__insertionAdapterOfPlaceEntity = new EntityInsertionAdapter<PlaceEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that collides with an existing row on a uniqueness
        // constraint replaces that row instead of failing, so inserting a place again refreshes
        // it. The 32 column names and 32 placeholders are matched by position to the bind calls
        // below.
        return "INSERT OR REPLACE INTO `place_entity` (`server_action`,`uuid`,`modified_date`,`created_date`,`etag`,`name`,`venue_uuid`,`zone_uuid`,`shortvpu`,`description`,`website`,`phone`,`latitude`,`longitude`,`location_pixel_x`,`location_pixel_y`,`place_type`,`service_type`,`service_type_id`,`pog_name`,`aisle`,`bay`,`custdata`,`keywords`,`flags`,`businessHours_monday`,`businessHours_tuesday`,`businessHours_wednesday`,`businessHours_thursday`,`businessHours_friday`,`businessHours_saturday`,`businessHours_sunday`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceEntity value) {
        // Index 1 is server_action, stored as the integer the converter derives from the enum. The
        // read paths turn it back with ServerActionConverter.fromOrdinal, so both directions
        // depend on the same converter.
        stmt.bindLong(1, ServerActionConverter.toOrdinal(value.serverAction));
        // Nullable strings are tested first so that a null field is stored as SQL NULL rather than
        // handed to bindString; the same guard repeats for every string column below.
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        // Both dates are primitive longs, so they are bound without a null check and can never be
        // stored as NULL from here.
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
        if (value.zoneId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.zoneId);
        }
        // shortvpu is read through a getter rather than a field; getPlacesForShortVpus filters on
        // this column.
        if (value.getShortVpu() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShortVpu());
        }
        if (value.description == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.description);
        }
        if (value.websiteUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.websiteUrl);
        }
        if (value.telephoneNumber == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.telephoneNumber);
        }
        // The coordinates are primitive doubles bound as REAL. getNearbyPlacesForVenue orders rows
        // by their distance from a query point using these two columns.
        stmt.bindDouble(13, value.latitude);
        stmt.bindDouble(14, value.longitude);
        // The pixel positions are floats widened to double for binding; the read paths narrow them
        // back with getFloat.
        stmt.bindDouble(15, value.locationPixelX);
        stmt.bindDouble(16, value.locationPixelY);
        // place_type is stored as the integer produced by the converter and decoded on read by
        // PlaceTypeConverter.fromOrdinal.
        stmt.bindLong(17, PlaceTypeConverter.toOrdinal(value.placeType));
        if (value.serviceType == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.serviceType);
        }
        if (value.serviceTypeId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.serviceTypeId);
        }
        if (value.pogName == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.pogName);
        }
        if (value.aisle == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.aisle);
        }
        if (value.bay == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.bay);
        }
        final String _tmp;
        // customerData is a map that the converter serializes into one text column. A null result
        // is stored as NULL, and CustDataTypeConverter.fromString decodes the column on read.
        _tmp = CustDataTypeConverter.fromMap(value.customerData);
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp);
        }
        final String _tmp_1;
        // Keywords are joined into one string for storage; searchPlacesForVenue matches search
        // text against this joined column with LIKE.
        _tmp_1 = StringArrayTypeConverter.toStringJoin(value.getKeywords());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        final String _tmp_2;
        // Flags use the same join as keywords and are split back with fromStringJoin when read.
        _tmp_2 = StringArrayTypeConverter.toStringJoin(value.getFlags());
        if (_tmp_2 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_2);
        }
        // Business hours are flattened into columns 26 to 32, Monday through Sunday, so the nested
        // object needs no table of its own.
        final BusinessHours _tmpBusinessHours = value.getBusinessHours();
        if (_tmpBusinessHours != null) {
          if (_tmpBusinessHours.getMonday() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpBusinessHours.getMonday());
          }
          if (_tmpBusinessHours.getTuesday() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpBusinessHours.getTuesday());
          }
          if (_tmpBusinessHours.getWednesday() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpBusinessHours.getWednesday());
          }
          if (_tmpBusinessHours.getThursday() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpBusinessHours.getThursday());
          }
          if (_tmpBusinessHours.getFriday() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpBusinessHours.getFriday());
          }
          if (_tmpBusinessHours.getSaturday() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpBusinessHours.getSaturday());
          }
          if (_tmpBusinessHours.getSunday() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpBusinessHours.getSunday());
          }
        } else {
          // Without a BusinessHours object, all seven day columns are NULL. Reading treats seven
          // NULLs as no object, so a BusinessHours whose seven days are all null also comes back
          // as null rather than as an empty object.
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // Adapter for image rows. Each row carries the owning place's uuid in place_uuid, which the
    // relation loader groups by.
    this.__insertionAdapterOfPlaceImageEntity = new EntityInsertionAdapter<PlaceImageEntity>(__db) {
      @Override
      public String createQuery() {
        // Three columns and three placeholders, matched by position; a row that collides on a
        // uniqueness constraint is replaced instead of causing a failure.
        return "INSERT OR REPLACE INTO `place_image_entity` (`place_uuid`,`type`,`url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceImageEntity value) {
        // The place id comes from a getter. A null id is stored as NULL, and fetchPlaceImages
        // skips such a row because it cannot match any uuid key.
        if (value.getPlaceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlaceId());
        }
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
      }
    };
    // Adapter for key/value hierarchy rows, each linked to a place through place_uuid.
    this.__insertionAdapterOfLocationHierarchyEntity = new EntityInsertionAdapter<LocationHierarchyEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order place_uuid, key, value matches bind indices 1 to 3.
        return "INSERT OR REPLACE INTO `location_hierarchy_entity` (`place_uuid`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationHierarchyEntity value) {
        // A null place id is stored as NULL. fetchLocationHierarchies skips rows whose place_uuid
        // is NULL, so such a row is never attached to a Place.
        if (value.getPlaceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlaceId());
        }
        if (value.key == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.key);
        }
        if (value.value == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.value);
        }
      }
    };
  }

  /**
   * Writes one place in its own transaction; the OR REPLACE statement replaces a conflicting
   * existing row.
   */
  @Override
  public void insert(final PlaceEntity entity) {
    // Asks the database to verify the calling context before a blocking write. The check comes
    // before beginTransaction, so a rejected call opens nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlaceEntity.insert(entity);
      // Marking success before endTransaction is what commits the write. If insert throws, this
      // line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction closes on both success and exception. Once it
      // commits, LiveData queries that observe place_entity rerun.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so either every entity is stored or, if one insert
   * throws, none are. An empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertAll(final List<PlaceEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list and rebinds one compiled statement for each entity.
      __insertionAdapterOfPlaceEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores image rows in one transaction, separate from their places. A Place read between this
   * call and the place insert sees only the images committed so far.
   */
  @Override
  public void insertAllImages(final List<PlaceImageEntity> images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched to places only by place_uuid, so images may be written before or after
      // the place they belong to.
      __insertionAdapterOfPlaceImageEntity.insert(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores hierarchy rows in one all-or-nothing transaction; as with images, they join to places
   * only through place_uuid when read.
   */
  @Override
  public void insertLocationHierarchies(final List<LocationHierarchyEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One compiled statement serves the whole list. If an insert throws part-way,
      // setTransactionSuccessful is never reached, so the earlier rows of the list are discarded
      // too.
      __insertionAdapterOfLocationHierarchyEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the place with the given uuid together with its images and hierarchy entries, or null
   * when no row matches. It runs synchronously on the caller's thread inside one transaction, so
   * the place row and its child rows come from the same database state.
   */
  @Override
  public Place getPlace(final String uuid) {
    // LIMIT 1 caps the cursor at a single row, so the relation maps below hold at most one key.
    final String _sql = "SELECT * from place_entity WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as NULL. Because uuid = NULL is never true in SQL, getPlace(null) finds
    // no row and returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction spans the place query and the two child-table queries, so a concurrent write
    // cannot land between them and leave the images out of step with the place.
    __db.beginTransaction();
    try {
      // true is passed where the cursor will be walked twice, once for keys and once for objects;
      // the reads without relations below pass false.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are looked up by name once per call. A missing column throws here,
        // before any row is read, rather than producing misread fields.
        final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
        final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_uuid");
        final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_uuid");
        final int _cursorIndexOfShortVpu = CursorUtil.getColumnIndexOrThrow(_cursor, "shortvpu");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
        final int _cursorIndexOfTelephoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfLocationPixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_x");
        final int _cursorIndexOfLocationPixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_y");
        final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "place_type");
        final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
        final int _cursorIndexOfServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_id");
        final int _cursorIndexOfPogName = CursorUtil.getColumnIndexOrThrow(_cursor, "pog_name");
        final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
        final int _cursorIndexOfBay = CursorUtil.getColumnIndexOrThrow(_cursor, "bay");
        final int _cursorIndexOfCustomerData = CursorUtil.getColumnIndexOrThrow(_cursor, "custdata");
        final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
        final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
        final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_monday");
        final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_tuesday");
        final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_wednesday");
        final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_thursday");
        final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_friday");
        final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_saturday");
        final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_sunday");
        // For each uuid, these maps hold the list that the fetch helpers fill and that the
        // finished Place later receives. The keys come from the cursor, and the values start
        // empty.
        final ArrayMap<String, ArrayList<PlaceImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PlaceImageEntity>>();
        final ArrayMap<String, ArrayList<LocationHierarchyEntity>> _collectionLocationHierarchy = new ArrayMap<String, ArrayList<LocationHierarchyEntity>>();
        // The first pass only registers uuids and builds no objects, because the child rows must
        // be loaded before any Place is assembled.
        while (_cursor.moveToNext()) {
          // A row with a NULL uuid gets no map entry; in the second pass it falls through to a
          // fresh empty list.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            // Looking up before inserting keeps one list per uuid, so rows that repeat a uuid
            // share the same list object instead of creating duplicates.
            ArrayList<PlaceImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey);
            if (_tmpImagesCollection == null) {
              _tmpImagesCollection = new ArrayList<PlaceImageEntity>();
              _collectionImages.put(_tmpKey, _tmpImagesCollection);
            }
          }
          // The hierarchy map is keyed by the same uuids and follows the same rules as the image
          // map.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection = _collectionLocationHierarchy.get(_tmpKey_1);
            if (_tmpLocationHierarchyCollection == null) {
              _tmpLocationHierarchyCollection = new ArrayList<LocationHierarchyEntity>();
              _collectionLocationHierarchy.put(_tmpKey_1, _tmpLocationHierarchyCollection);
            }
          }
        }
        // Rewinds to before the first row, so the cursor starts again from the top after the
        // key-gathering loop.
        _cursor.moveToPosition(-1);
        // Fills the image lists in place for every gathered key; with an empty map it returns at
        // once without querying.
        fetchPlaceImages(_collectionImages);
        // Does the same for hierarchy entries; both helpers run inside the transaction opened
        // above.
        fetchLocationHierarchies(_collectionLocationHierarchy);
        final Place _result;
        // moveToFirst is false when the query matched nothing, which leads to the null result
        // below.
        if(_cursor.moveToFirst()) {
          final PlaceEntity _tmpPlaceEntity;
          // A null entity results only when all 32 columns are NULL; any one non-null column, for
          // example a name alone, is enough to build a PlaceEntity.
          if (((_cursor.isNull(_cursorIndexOfServerAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfETag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfZoneId) && _cursor.isNull(_cursorIndexOfShortVpu) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfTelephoneNumber) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationPixelX) && _cursor.isNull(_cursorIndexOfLocationPixelY) && _cursor.isNull(_cursorIndexOfPlaceType) && _cursor.isNull(_cursorIndexOfServiceType) && _cursor.isNull(_cursorIndexOfServiceTypeId) && _cursor.isNull(_cursorIndexOfPogName) && _cursor.isNull(_cursorIndexOfAisle) && _cursor.isNull(_cursorIndexOfBay) && _cursor.isNull(_cursorIndexOfCustomerData) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday)))) {
            _tmpPlaceEntity = null;
          } else {
            final BaseEntity.ServerAction _tmpServerAction;
            // The same converter that wrote the stored integer turns it back into the enum.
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
            final String _tmpZoneId;
            _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
            final String _tmpShortVpu;
            _tmpShortVpu = _cursor.getString(_cursorIndexOfShortVpu);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpWebsiteUrl;
            _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
            final String _tmpTelephoneNumber;
            _tmpTelephoneNumber = _cursor.getString(_cursorIndexOfTelephoneNumber);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final float _tmpLocationPixelX;
            _tmpLocationPixelX = _cursor.getFloat(_cursorIndexOfLocationPixelX);
            final float _tmpLocationPixelY;
            _tmpLocationPixelY = _cursor.getFloat(_cursorIndexOfLocationPixelY);
            final PlaceEntity.PlaceType _tmpPlaceType;
            // place_type is decoded from its stored integer through PlaceTypeConverter.
            _tmpPlaceType = PlaceTypeConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfPlaceType));
            final String _tmpServiceType;
            _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            final String _tmpServiceTypeId;
            _tmpServiceTypeId = _cursor.getString(_cursorIndexOfServiceTypeId);
            final String _tmpPogName;
            _tmpPogName = _cursor.getString(_cursorIndexOfPogName);
            final String _tmpAisle;
            _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
            final String _tmpBay;
            _tmpBay = _cursor.getString(_cursorIndexOfBay);
            final BusinessHours _tmpBusinessHours;
            // Business hours become null when all seven day columns are NULL. If even one day has
            // a value, an object is built and the other days stay null.
            if ((_cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday))) {
              _tmpBusinessHours = null;
            } else {
              final String _tmpMonday;
              _tmpMonday = _cursor.getString(_cursorIndexOfMonday);
              final String _tmpTuesday;
              _tmpTuesday = _cursor.getString(_cursorIndexOfTuesday);
              final String _tmpWednesday;
              _tmpWednesday = _cursor.getString(_cursorIndexOfWednesday);
              final String _tmpThursday;
              _tmpThursday = _cursor.getString(_cursorIndexOfThursday);
              final String _tmpFriday;
              _tmpFriday = _cursor.getString(_cursorIndexOfFriday);
              final String _tmpSaturday;
              _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
              final String _tmpSunday;
              _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
              _tmpBusinessHours = new BusinessHours(_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
            }
            // The constructor takes 22 values; customer data, keywords, flags and business hours
            // are set afterwards through a field and setters.
            _tmpPlaceEntity = new PlaceEntity(_tmpId,_tmpName,_tmpDescription,_tmpWebsiteUrl,_tmpTelephoneNumber,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpZoneId,_tmpLatitude,_tmpLongitude,_tmpLocationPixelX,_tmpLocationPixelY,_tmpPlaceType,_tmpServiceType,_tmpServiceTypeId,_tmpPogName,_tmpAisle,_tmpBay,_tmpShortVpu);
            // Decodes the serialized map stored in custdata; the string passed in is null when the
            // column is NULL.
            _tmpPlaceEntity.customerData = CustDataTypeConverter.fromString(_cursor.getString(_cursorIndexOfCustomerData));
            // Splits keywords and flags back out of their joined strings with the converter used
            // on write.
            _tmpPlaceEntity.setKeywords(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfKeywords)));
            _tmpPlaceEntity.setFlags(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfFlags)));
            _tmpPlaceEntity.setBusinessHours(_tmpBusinessHours);
          }
          // Looks up the image list again by uuid; for a row with a NULL uuid, the lookup is
          // skipped and the list stays null.
          ArrayList<PlaceImageEntity> _tmpImagesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_2);
          }
          // Falls back to a new empty list, so images is non-null even when the uuid was NULL or
          // has no map entry.
          if (_tmpImagesCollection_1 == null) {
            _tmpImagesCollection_1 = new ArrayList<PlaceImageEntity>();
          }
          // Looks up the hierarchy list with the same NULL-uuid rule as the image list above.
          ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            _tmpLocationHierarchyCollection_1 = _collectionLocationHierarchy.get(_tmpKey_3);
          }
          if (_tmpLocationHierarchyCollection_1 == null) {
            _tmpLocationHierarchyCollection_1 = new ArrayList<LocationHierarchyEntity>();
          }
          // Place wraps the entity, which may be null for an all-NULL row, and then receives both
          // child lists through its public fields.
          _result = new Place(_tmpPlaceEntity);
          _result.images = _tmpImagesCollection_1;
          _result.locationHierarchy = _tmpLocationHierarchyCollection_1;
        } else {
          // No row matched the uuid; the method still marks the transaction successful and returns
          // null.
          _result = null;
        }
        // Marks the read transaction successful before returning, so endTransaction in the outer
        // finally ends it with a commit.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closes the cursor and returns the pooled statement on every exit, including exceptions
        // thrown while building objects.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs after the inner finally, so the cursor is already closed when the transaction ends.
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData of the places whose shortvpu is in the given list, each with images and
   * hierarchy entries attached. The SQL is built at call time because the IN list needs one
   * placeholder per element, and the list is read only here, so later changes to it do not affect
   * the query.
   */
  @Override
  public LiveData<List<Place>> getPlacesForShortVpus(final List<String> shortVpus) {
    // Builds the query text piece by piece around a placeholder list of variable length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from place_entity WHERE shortvpu IN (");
    // The list size fixes both the number of placeholders and the argument count; a null list
    // throws here.
    final int _inputSize = shortVpus.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // For example, shortVpus ["A12", null, "B7"] gives 3 arguments and SQL ending in shortvpu IN
    // (?,?,?).
    final int _argCount = 0 + _inputSize;
    // The statement is acquired and bound once here; the callable below reuses it on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds elements in list order, starting at index 1. A null element is bound as NULL and
    // matches no row, so for ["A12", null, "B7"] only rows with A12 or B7 are returned.
    for (String _item : shortVpus) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The LiveData runs the callable when it becomes active and again whenever any of the three
    // listed tables changes, so inserting images or hierarchy rows refreshes the result just as
    // place changes do.
    return __db.getInvalidationTracker().createLiveData(new String[]{"place_image_entity","location_hierarchy_entity","place_entity"}, true, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        // Each rerun opens its own transaction, so the place rows and the child rows come from one
        // consistent database state.
        __db.beginTransaction();
        try {
          // Runs the statement bound at creation; the same arguments apply to every rerun.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_uuid");
            final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_uuid");
            final int _cursorIndexOfShortVpu = CursorUtil.getColumnIndexOrThrow(_cursor, "shortvpu");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfTelephoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLocationPixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_x");
            final int _cursorIndexOfLocationPixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_y");
            final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "place_type");
            final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
            final int _cursorIndexOfServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_id");
            final int _cursorIndexOfPogName = CursorUtil.getColumnIndexOrThrow(_cursor, "pog_name");
            final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
            final int _cursorIndexOfBay = CursorUtil.getColumnIndexOrThrow(_cursor, "bay");
            final int _cursorIndexOfCustomerData = CursorUtil.getColumnIndexOrThrow(_cursor, "custdata");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_monday");
            final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_tuesday");
            final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_wednesday");
            final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_thursday");
            final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_friday");
            final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_saturday");
            final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_sunday");
            final ArrayMap<String, ArrayList<PlaceImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PlaceImageEntity>>();
            final ArrayMap<String, ArrayList<LocationHierarchyEntity>> _collectionLocationHierarchy = new ArrayMap<String, ArrayList<LocationHierarchyEntity>>();
            // This key-gathering pass only records uuids, so that each child table is queried once
            // for the whole result instead of once per place.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<PlaceImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey);
                if (_tmpImagesCollection == null) {
                  _tmpImagesCollection = new ArrayList<PlaceImageEntity>();
                  _collectionImages.put(_tmpKey, _tmpImagesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection = _collectionLocationHierarchy.get(_tmpKey_1);
                if (_tmpLocationHierarchyCollection == null) {
                  _tmpLocationHierarchyCollection = new ArrayList<LocationHierarchyEntity>();
                  _collectionLocationHierarchy.put(_tmpKey_1, _tmpLocationHierarchyCollection);
                }
              }
            }
            // Rewinds so the building loop sees the rows from the first one again; without it,
            // moveToNext would already be past the end.
            _cursor.moveToPosition(-1);
            // Child rows are loaded after the key pass and before the building pass, which relies
            // on finding the lists already filled.
            fetchPlaceImages(_collectionImages);
            fetchLocationHierarchies(_collectionLocationHierarchy);
            // Sized to the row count, which is also the final list length because every row adds
            // one Place.
            final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
            // The building pass creates one Place per row, in the order the query returned them;
            // this query has no ORDER BY.
            while (_cursor.moveToNext()) {
              final Place _item_1;
              final PlaceEntity _tmpPlaceEntity;
              // Same all-NULL check across every column as in getPlace; a single non-null value is
              // enough to build an entity.
              if (((_cursor.isNull(_cursorIndexOfServerAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfETag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfZoneId) && _cursor.isNull(_cursorIndexOfShortVpu) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfTelephoneNumber) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationPixelX) && _cursor.isNull(_cursorIndexOfLocationPixelY) && _cursor.isNull(_cursorIndexOfPlaceType) && _cursor.isNull(_cursorIndexOfServiceType) && _cursor.isNull(_cursorIndexOfServiceTypeId) && _cursor.isNull(_cursorIndexOfPogName) && _cursor.isNull(_cursorIndexOfAisle) && _cursor.isNull(_cursorIndexOfBay) && _cursor.isNull(_cursorIndexOfCustomerData) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday)))) {
                _tmpPlaceEntity = null;
              } else {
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
                final String _tmpZoneId;
                _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                final String _tmpShortVpu;
                _tmpShortVpu = _cursor.getString(_cursorIndexOfShortVpu);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpWebsiteUrl;
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final String _tmpTelephoneNumber;
                _tmpTelephoneNumber = _cursor.getString(_cursorIndexOfTelephoneNumber);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final float _tmpLocationPixelX;
                _tmpLocationPixelX = _cursor.getFloat(_cursorIndexOfLocationPixelX);
                final float _tmpLocationPixelY;
                _tmpLocationPixelY = _cursor.getFloat(_cursorIndexOfLocationPixelY);
                final PlaceEntity.PlaceType _tmpPlaceType;
                _tmpPlaceType = PlaceTypeConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfPlaceType));
                final String _tmpServiceType;
                _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
                final String _tmpServiceTypeId;
                _tmpServiceTypeId = _cursor.getString(_cursorIndexOfServiceTypeId);
                final String _tmpPogName;
                _tmpPogName = _cursor.getString(_cursorIndexOfPogName);
                final String _tmpAisle;
                _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
                final String _tmpBay;
                _tmpBay = _cursor.getString(_cursorIndexOfBay);
                final BusinessHours _tmpBusinessHours;
                if ((_cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday))) {
                  _tmpBusinessHours = null;
                } else {
                  final String _tmpMonday;
                  _tmpMonday = _cursor.getString(_cursorIndexOfMonday);
                  final String _tmpTuesday;
                  _tmpTuesday = _cursor.getString(_cursorIndexOfTuesday);
                  final String _tmpWednesday;
                  _tmpWednesday = _cursor.getString(_cursorIndexOfWednesday);
                  final String _tmpThursday;
                  _tmpThursday = _cursor.getString(_cursorIndexOfThursday);
                  final String _tmpFriday;
                  _tmpFriday = _cursor.getString(_cursorIndexOfFriday);
                  final String _tmpSaturday;
                  _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
                  final String _tmpSunday;
                  _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
                  _tmpBusinessHours = new BusinessHours(_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
                }
                _tmpPlaceEntity = new PlaceEntity(_tmpId,_tmpName,_tmpDescription,_tmpWebsiteUrl,_tmpTelephoneNumber,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpZoneId,_tmpLatitude,_tmpLongitude,_tmpLocationPixelX,_tmpLocationPixelY,_tmpPlaceType,_tmpServiceType,_tmpServiceTypeId,_tmpPogName,_tmpAisle,_tmpBay,_tmpShortVpu);
                _tmpPlaceEntity.customerData = CustDataTypeConverter.fromString(_cursor.getString(_cursorIndexOfCustomerData));
                _tmpPlaceEntity.setKeywords(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfKeywords)));
                _tmpPlaceEntity.setFlags(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfFlags)));
                _tmpPlaceEntity.setBusinessHours(_tmpBusinessHours);
              }
              ArrayList<PlaceImageEntity> _tmpImagesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_2);
              }
              if (_tmpImagesCollection_1 == null) {
                _tmpImagesCollection_1 = new ArrayList<PlaceImageEntity>();
              }
              ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                _tmpLocationHierarchyCollection_1 = _collectionLocationHierarchy.get(_tmpKey_3);
              }
              if (_tmpLocationHierarchyCollection_1 == null) {
                _tmpLocationHierarchyCollection_1 = new ArrayList<LocationHierarchyEntity>();
              }
              // Attaches the lists filled by the fetch helpers. The maps still hold the same list
              // objects, so no copy is made.
              _item_1 = new Place(_tmpPlaceEntity);
              _item_1.images = _tmpImagesCollection_1;
              _item_1.locationHierarchy = _tmpLocationHierarchyCollection_1;
              _result.add(_item_1);
            }
            // Marks the read successful so the transaction ends with a commit in the finally
            // below.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled statement lives as long as this callable, so it is released when the callable
      // is finalized rather than after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData of every place in one venue with child rows attached; unlike
   * getPlaceEntitiesForVenue, it loads images and hierarchy entries and refreshes on change.
   */
  @Override
  public LiveData<List<Place>> getPlacesForVenue(final String venueId) {
    // Fixed SQL with a single argument and no ORDER BY, so the list order is whatever SQLite
    // returns.
    final String _sql = "SELECT * from place_entity WHERE venue_uuid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null venueId is bound as NULL, and venue_uuid = NULL matches nothing, so the LiveData then
    // holds an empty list.
    if (venueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, venueId);
    }
    // Observes the place table and both child tables, so any insert through this DAO triggers a
    // rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"place_image_entity","location_hierarchy_entity","place_entity"}, true, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        // The callable opens its own transaction because it runs apart from the caller, once each
        // time the LiveData reruns.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_uuid");
            final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_uuid");
            final int _cursorIndexOfShortVpu = CursorUtil.getColumnIndexOrThrow(_cursor, "shortvpu");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfTelephoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLocationPixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_x");
            final int _cursorIndexOfLocationPixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_y");
            final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "place_type");
            final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
            final int _cursorIndexOfServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_id");
            final int _cursorIndexOfPogName = CursorUtil.getColumnIndexOrThrow(_cursor, "pog_name");
            final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
            final int _cursorIndexOfBay = CursorUtil.getColumnIndexOrThrow(_cursor, "bay");
            final int _cursorIndexOfCustomerData = CursorUtil.getColumnIndexOrThrow(_cursor, "custdata");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_monday");
            final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_tuesday");
            final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_wednesday");
            final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_thursday");
            final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_friday");
            final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_saturday");
            final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_sunday");
            // The per-uuid lists are created afresh on each rerun, so nothing from an earlier run
            // is carried over.
            final ArrayMap<String, ArrayList<PlaceImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PlaceImageEntity>>();
            final ArrayMap<String, ArrayList<LocationHierarchyEntity>> _collectionLocationHierarchy = new ArrayMap<String, ArrayList<LocationHierarchyEntity>>();
            // Collects the distinct uuids of the venue's places before either child table is
            // queried.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<PlaceImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey);
                if (_tmpImagesCollection == null) {
                  _tmpImagesCollection = new ArrayList<PlaceImageEntity>();
                  _collectionImages.put(_tmpKey, _tmpImagesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection = _collectionLocationHierarchy.get(_tmpKey_1);
                if (_tmpLocationHierarchyCollection == null) {
                  _tmpLocationHierarchyCollection = new ArrayList<LocationHierarchyEntity>();
                  _collectionLocationHierarchy.put(_tmpKey_1, _tmpLocationHierarchyCollection);
                }
              }
            }
            // Resets the cursor to before the first row for the building pass.
            _cursor.moveToPosition(-1);
            // One image query covers every place in the venue; it is split into chunks only when
            // there are more than 999 uuids.
            fetchPlaceImages(_collectionImages);
            fetchLocationHierarchies(_collectionLocationHierarchy);
            // Capacity equals the row count; the loop adds exactly one Place per row.
            final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
            // Builds places in cursor order, reading each column through the indices resolved
            // above.
            while (_cursor.moveToNext()) {
              final Place _item;
              final PlaceEntity _tmpPlaceEntity;
              // The entity is null only when the whole row is NULL.
              if (((_cursor.isNull(_cursorIndexOfServerAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfETag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfZoneId) && _cursor.isNull(_cursorIndexOfShortVpu) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfTelephoneNumber) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationPixelX) && _cursor.isNull(_cursorIndexOfLocationPixelY) && _cursor.isNull(_cursorIndexOfPlaceType) && _cursor.isNull(_cursorIndexOfServiceType) && _cursor.isNull(_cursorIndexOfServiceTypeId) && _cursor.isNull(_cursorIndexOfPogName) && _cursor.isNull(_cursorIndexOfAisle) && _cursor.isNull(_cursorIndexOfBay) && _cursor.isNull(_cursorIndexOfCustomerData) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday)))) {
                _tmpPlaceEntity = null;
              } else {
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
                final String _tmpZoneId;
                _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                final String _tmpShortVpu;
                _tmpShortVpu = _cursor.getString(_cursorIndexOfShortVpu);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpWebsiteUrl;
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final String _tmpTelephoneNumber;
                _tmpTelephoneNumber = _cursor.getString(_cursorIndexOfTelephoneNumber);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final float _tmpLocationPixelX;
                _tmpLocationPixelX = _cursor.getFloat(_cursorIndexOfLocationPixelX);
                final float _tmpLocationPixelY;
                _tmpLocationPixelY = _cursor.getFloat(_cursorIndexOfLocationPixelY);
                final PlaceEntity.PlaceType _tmpPlaceType;
                _tmpPlaceType = PlaceTypeConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfPlaceType));
                final String _tmpServiceType;
                _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
                final String _tmpServiceTypeId;
                _tmpServiceTypeId = _cursor.getString(_cursorIndexOfServiceTypeId);
                final String _tmpPogName;
                _tmpPogName = _cursor.getString(_cursorIndexOfPogName);
                final String _tmpAisle;
                _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
                final String _tmpBay;
                _tmpBay = _cursor.getString(_cursorIndexOfBay);
                final BusinessHours _tmpBusinessHours;
                // All seven day columns NULL means no business hours; one set day is enough to
                // create the object.
                if ((_cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday))) {
                  _tmpBusinessHours = null;
                } else {
                  final String _tmpMonday;
                  _tmpMonday = _cursor.getString(_cursorIndexOfMonday);
                  final String _tmpTuesday;
                  _tmpTuesday = _cursor.getString(_cursorIndexOfTuesday);
                  final String _tmpWednesday;
                  _tmpWednesday = _cursor.getString(_cursorIndexOfWednesday);
                  final String _tmpThursday;
                  _tmpThursday = _cursor.getString(_cursorIndexOfThursday);
                  final String _tmpFriday;
                  _tmpFriday = _cursor.getString(_cursorIndexOfFriday);
                  final String _tmpSaturday;
                  _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
                  final String _tmpSunday;
                  _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
                  _tmpBusinessHours = new BusinessHours(_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
                }
                // The constructor's argument order differs from the column order; the next four
                // lines fill in the remaining properties.
                _tmpPlaceEntity = new PlaceEntity(_tmpId,_tmpName,_tmpDescription,_tmpWebsiteUrl,_tmpTelephoneNumber,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpZoneId,_tmpLatitude,_tmpLongitude,_tmpLocationPixelX,_tmpLocationPixelY,_tmpPlaceType,_tmpServiceType,_tmpServiceTypeId,_tmpPogName,_tmpAisle,_tmpBay,_tmpShortVpu);
                _tmpPlaceEntity.customerData = CustDataTypeConverter.fromString(_cursor.getString(_cursorIndexOfCustomerData));
                _tmpPlaceEntity.setKeywords(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfKeywords)));
                _tmpPlaceEntity.setFlags(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfFlags)));
                _tmpPlaceEntity.setBusinessHours(_tmpBusinessHours);
              }
              // Gets the images for this row's uuid, or a new empty list when the uuid is NULL or
              // absent from the map.
              ArrayList<PlaceImageEntity> _tmpImagesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_2);
              }
              if (_tmpImagesCollection_1 == null) {
                _tmpImagesCollection_1 = new ArrayList<PlaceImageEntity>();
              }
              ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                _tmpLocationHierarchyCollection_1 = _collectionLocationHierarchy.get(_tmpKey_3);
              }
              if (_tmpLocationHierarchyCollection_1 == null) {
                _tmpLocationHierarchyCollection_1 = new ArrayList<LocationHierarchyEntity>();
              }
              // Every Place in this result carries non-null images and locationHierarchy lists,
              // possibly empty.
              _item = new Place(_tmpPlaceEntity);
              _item.images = _tmpImagesCollection_1;
              _item.locationHierarchy = _tmpLocationHierarchyCollection_1;
              _result.add(_item);
            }
            // Ends the read transaction with a commit before the list is returned to the LiveData.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled statement once the LiveData's callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData of the places in one venue whose uuid is also in the given list, with child
   * rows attached. The venue argument comes first in the SQL, followed by one placeholder per
   * uuid.
   */
  @Override
  public LiveData<List<Place>> getPlacesForVenue(final String venueId, final List<String> uuids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The venue placeholder is appended as its own piece so it keeps index 1, ahead of the
    // variable-length list.
    _stringBuilder.append(" from place_entity WHERE venue_uuid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND uuid IN (");
    // A null uuids list throws here. Duplicates in the list bind extra placeholders but cannot
    // duplicate result rows.
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for the venue plus one per uuid. For example, venueId "v1" with uuids ["a",
    // "b"] gives 3 arguments and SQL ending in venue_uuid = ? AND uuid IN (?,?).
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Index 1 holds the venue; a null venue makes the whole query match nothing.
    if (venueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, venueId);
    }
    // The uuid arguments start at index 2, right after the venue.
    _argIndex = 2;
    // Binds each uuid in list order, so for ["a", "b"] that is "a" at 2 and "b" at 3; a null entry
    // matches no row.
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Reruns on any change to the three tables with the statement bound at creation, so the uuid
    // list stays fixed for the life of this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"place_image_entity","location_hierarchy_entity","place_entity"}, true, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        // The transaction keeps the place query and both child queries on one consistent state of
        // the data.
        __db.beginTransaction();
        try {
          // Runs the statement bound once at creation.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_uuid");
            final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_uuid");
            final int _cursorIndexOfShortVpu = CursorUtil.getColumnIndexOrThrow(_cursor, "shortvpu");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfTelephoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLocationPixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_x");
            final int _cursorIndexOfLocationPixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_y");
            final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "place_type");
            final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
            final int _cursorIndexOfServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_id");
            final int _cursorIndexOfPogName = CursorUtil.getColumnIndexOrThrow(_cursor, "pog_name");
            final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
            final int _cursorIndexOfBay = CursorUtil.getColumnIndexOrThrow(_cursor, "bay");
            final int _cursorIndexOfCustomerData = CursorUtil.getColumnIndexOrThrow(_cursor, "custdata");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_monday");
            final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_tuesday");
            final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_wednesday");
            final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_thursday");
            final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_friday");
            final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_saturday");
            final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_sunday");
            // The keys collected here can only be uuids that passed both the venue filter and the
            // IN filter.
            final ArrayMap<String, ArrayList<PlaceImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PlaceImageEntity>>();
            final ArrayMap<String, ArrayList<LocationHierarchyEntity>> _collectionLocationHierarchy = new ArrayMap<String, ArrayList<LocationHierarchyEntity>>();
            // Key pass over the matching rows.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<PlaceImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey);
                if (_tmpImagesCollection == null) {
                  _tmpImagesCollection = new ArrayList<PlaceImageEntity>();
                  _collectionImages.put(_tmpKey, _tmpImagesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection = _collectionLocationHierarchy.get(_tmpKey_1);
                if (_tmpLocationHierarchyCollection == null) {
                  _tmpLocationHierarchyCollection = new ArrayList<LocationHierarchyEntity>();
                  _collectionLocationHierarchy.put(_tmpKey_1, _tmpLocationHierarchyCollection);
                }
              }
            }
            // Rewinds for the building pass.
            _cursor.moveToPosition(-1);
            // Loads images for at most as many uuids as the caller listed, fewer if some are not
            // in the venue.
            fetchPlaceImages(_collectionImages);
            fetchLocationHierarchies(_collectionLocationHierarchy);
            // The result size equals the number of matching rows.
            final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Place _item_1;
              final PlaceEntity _tmpPlaceEntity;
              // All-NULL row check, with the same effect as in the other Place queries.
              if (((_cursor.isNull(_cursorIndexOfServerAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfETag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfZoneId) && _cursor.isNull(_cursorIndexOfShortVpu) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfTelephoneNumber) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationPixelX) && _cursor.isNull(_cursorIndexOfLocationPixelY) && _cursor.isNull(_cursorIndexOfPlaceType) && _cursor.isNull(_cursorIndexOfServiceType) && _cursor.isNull(_cursorIndexOfServiceTypeId) && _cursor.isNull(_cursorIndexOfPogName) && _cursor.isNull(_cursorIndexOfAisle) && _cursor.isNull(_cursorIndexOfBay) && _cursor.isNull(_cursorIndexOfCustomerData) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday)))) {
                _tmpPlaceEntity = null;
              } else {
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
                final String _tmpZoneId;
                _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                final String _tmpShortVpu;
                _tmpShortVpu = _cursor.getString(_cursorIndexOfShortVpu);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpWebsiteUrl;
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final String _tmpTelephoneNumber;
                _tmpTelephoneNumber = _cursor.getString(_cursorIndexOfTelephoneNumber);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final float _tmpLocationPixelX;
                _tmpLocationPixelX = _cursor.getFloat(_cursorIndexOfLocationPixelX);
                final float _tmpLocationPixelY;
                _tmpLocationPixelY = _cursor.getFloat(_cursorIndexOfLocationPixelY);
                final PlaceEntity.PlaceType _tmpPlaceType;
                _tmpPlaceType = PlaceTypeConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfPlaceType));
                final String _tmpServiceType;
                _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
                final String _tmpServiceTypeId;
                _tmpServiceTypeId = _cursor.getString(_cursorIndexOfServiceTypeId);
                final String _tmpPogName;
                _tmpPogName = _cursor.getString(_cursorIndexOfPogName);
                final String _tmpAisle;
                _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
                final String _tmpBay;
                _tmpBay = _cursor.getString(_cursorIndexOfBay);
                final BusinessHours _tmpBusinessHours;
                // A business hours object is made when any day column is set.
                if ((_cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday))) {
                  _tmpBusinessHours = null;
                } else {
                  final String _tmpMonday;
                  _tmpMonday = _cursor.getString(_cursorIndexOfMonday);
                  final String _tmpTuesday;
                  _tmpTuesday = _cursor.getString(_cursorIndexOfTuesday);
                  final String _tmpWednesday;
                  _tmpWednesday = _cursor.getString(_cursorIndexOfWednesday);
                  final String _tmpThursday;
                  _tmpThursday = _cursor.getString(_cursorIndexOfThursday);
                  final String _tmpFriday;
                  _tmpFriday = _cursor.getString(_cursorIndexOfFriday);
                  final String _tmpSaturday;
                  _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
                  final String _tmpSunday;
                  _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
                  _tmpBusinessHours = new BusinessHours(_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
                }
                // Builds the entity from the 22 constructor values; the rest are assigned below.
                _tmpPlaceEntity = new PlaceEntity(_tmpId,_tmpName,_tmpDescription,_tmpWebsiteUrl,_tmpTelephoneNumber,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpZoneId,_tmpLatitude,_tmpLongitude,_tmpLocationPixelX,_tmpLocationPixelY,_tmpPlaceType,_tmpServiceType,_tmpServiceTypeId,_tmpPogName,_tmpAisle,_tmpBay,_tmpShortVpu);
                _tmpPlaceEntity.customerData = CustDataTypeConverter.fromString(_cursor.getString(_cursorIndexOfCustomerData));
                _tmpPlaceEntity.setKeywords(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfKeywords)));
                _tmpPlaceEntity.setFlags(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfFlags)));
                _tmpPlaceEntity.setBusinessHours(_tmpBusinessHours);
              }
              // Image list lookup with an empty-list fallback.
              ArrayList<PlaceImageEntity> _tmpImagesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_2);
              }
              if (_tmpImagesCollection_1 == null) {
                _tmpImagesCollection_1 = new ArrayList<PlaceImageEntity>();
              }
              ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                _tmpLocationHierarchyCollection_1 = _collectionLocationHierarchy.get(_tmpKey_3);
              }
              if (_tmpLocationHierarchyCollection_1 == null) {
                _tmpLocationHierarchyCollection_1 = new ArrayList<LocationHierarchyEntity>();
              }
              // Each Place receives the list object held in the relation map.
              _item_1 = new Place(_tmpPlaceEntity);
              _item_1.images = _tmpImagesCollection_1;
              _item_1.locationHierarchy = _tmpLocationHierarchyCollection_1;
              _result.add(_item_1);
            }
            // Commits the read before the list goes to the LiveData.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Ties the statement's release to the callable's finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronously returns the places whose uuids are listed, with child rows attached, inside one
   * transaction on the calling thread. Uuids that match no row are simply missing from the result,
   * and the order follows the query's output rather than the input list.
   */
  @Override
  public List<Place> getPlaces(final List<String> uuids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The IN clause gets one placeholder per listed uuid.
    _stringBuilder.append(" from place_entity WHERE uuid IN (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // For example, uuids ["p1", "p2", "p3"] give 3 arguments and SQL ending in uuid IN (?,?,?).
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds uuids from index 1 in list order; a null entry is bound as NULL and matches nothing.
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Checks the calling context before opening a blocking transaction, as the insert methods do.
    __db.assertNotSuspendingTransaction();
    // Unlike in the LiveData methods, the transaction here runs on the caller's thread.
    __db.beginTransaction();
    try {
      // The cursor will be walked twice, first for keys and then for objects.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
        final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_uuid");
        final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_uuid");
        final int _cursorIndexOfShortVpu = CursorUtil.getColumnIndexOrThrow(_cursor, "shortvpu");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
        final int _cursorIndexOfTelephoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfLocationPixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_x");
        final int _cursorIndexOfLocationPixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_y");
        final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "place_type");
        final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
        final int _cursorIndexOfServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_id");
        final int _cursorIndexOfPogName = CursorUtil.getColumnIndexOrThrow(_cursor, "pog_name");
        final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
        final int _cursorIndexOfBay = CursorUtil.getColumnIndexOrThrow(_cursor, "bay");
        final int _cursorIndexOfCustomerData = CursorUtil.getColumnIndexOrThrow(_cursor, "custdata");
        final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
        final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
        final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_monday");
        final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_tuesday");
        final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_wednesday");
        final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_thursday");
        final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_friday");
        final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_saturday");
        final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_sunday");
        // Maps from uuid to the lists that the helpers fill and the Places receive.
        final ArrayMap<String, ArrayList<PlaceImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PlaceImageEntity>>();
        final ArrayMap<String, ArrayList<LocationHierarchyEntity>> _collectionLocationHierarchy = new ArrayMap<String, ArrayList<LocationHierarchyEntity>>();
        // Key pass that registers each non-NULL uuid once.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<PlaceImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey);
            if (_tmpImagesCollection == null) {
              _tmpImagesCollection = new ArrayList<PlaceImageEntity>();
              _collectionImages.put(_tmpKey, _tmpImagesCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection = _collectionLocationHierarchy.get(_tmpKey_1);
            if (_tmpLocationHierarchyCollection == null) {
              _tmpLocationHierarchyCollection = new ArrayList<LocationHierarchyEntity>();
              _collectionLocationHierarchy.put(_tmpKey_1, _tmpLocationHierarchyCollection);
            }
          }
        }
        // Rewinds for the building pass.
        _cursor.moveToPosition(-1);
        // Fetches images for the gathered uuids; more than 999 gathered uuids are split across
        // several queries.
        fetchPlaceImages(_collectionImages);
        fetchLocationHierarchies(_collectionLocationHierarchy);
        // One Place per row, so the row count is the exact final size.
        final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Place _item_1;
          final PlaceEntity _tmpPlaceEntity;
          // An all-NULL row yields a null entity inside the Place.
          if (((_cursor.isNull(_cursorIndexOfServerAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfETag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfZoneId) && _cursor.isNull(_cursorIndexOfShortVpu) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfTelephoneNumber) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationPixelX) && _cursor.isNull(_cursorIndexOfLocationPixelY) && _cursor.isNull(_cursorIndexOfPlaceType) && _cursor.isNull(_cursorIndexOfServiceType) && _cursor.isNull(_cursorIndexOfServiceTypeId) && _cursor.isNull(_cursorIndexOfPogName) && _cursor.isNull(_cursorIndexOfAisle) && _cursor.isNull(_cursorIndexOfBay) && _cursor.isNull(_cursorIndexOfCustomerData) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday)))) {
            _tmpPlaceEntity = null;
          } else {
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
            final String _tmpZoneId;
            _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
            final String _tmpShortVpu;
            _tmpShortVpu = _cursor.getString(_cursorIndexOfShortVpu);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpWebsiteUrl;
            _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
            final String _tmpTelephoneNumber;
            _tmpTelephoneNumber = _cursor.getString(_cursorIndexOfTelephoneNumber);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final float _tmpLocationPixelX;
            _tmpLocationPixelX = _cursor.getFloat(_cursorIndexOfLocationPixelX);
            final float _tmpLocationPixelY;
            _tmpLocationPixelY = _cursor.getFloat(_cursorIndexOfLocationPixelY);
            final PlaceEntity.PlaceType _tmpPlaceType;
            _tmpPlaceType = PlaceTypeConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfPlaceType));
            final String _tmpServiceType;
            _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            final String _tmpServiceTypeId;
            _tmpServiceTypeId = _cursor.getString(_cursorIndexOfServiceTypeId);
            final String _tmpPogName;
            _tmpPogName = _cursor.getString(_cursorIndexOfPogName);
            final String _tmpAisle;
            _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
            final String _tmpBay;
            _tmpBay = _cursor.getString(_cursorIndexOfBay);
            final BusinessHours _tmpBusinessHours;
            // Seven NULL days give null business hours.
            if ((_cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday))) {
              _tmpBusinessHours = null;
            } else {
              final String _tmpMonday;
              _tmpMonday = _cursor.getString(_cursorIndexOfMonday);
              final String _tmpTuesday;
              _tmpTuesday = _cursor.getString(_cursorIndexOfTuesday);
              final String _tmpWednesday;
              _tmpWednesday = _cursor.getString(_cursorIndexOfWednesday);
              final String _tmpThursday;
              _tmpThursday = _cursor.getString(_cursorIndexOfThursday);
              final String _tmpFriday;
              _tmpFriday = _cursor.getString(_cursorIndexOfFriday);
              final String _tmpSaturday;
              _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
              final String _tmpSunday;
              _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
              _tmpBusinessHours = new BusinessHours(_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
            }
            // The constructor covers 22 values; customer data, keywords, flags and hours follow.
            _tmpPlaceEntity = new PlaceEntity(_tmpId,_tmpName,_tmpDescription,_tmpWebsiteUrl,_tmpTelephoneNumber,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpZoneId,_tmpLatitude,_tmpLongitude,_tmpLocationPixelX,_tmpLocationPixelY,_tmpPlaceType,_tmpServiceType,_tmpServiceTypeId,_tmpPogName,_tmpAisle,_tmpBay,_tmpShortVpu);
            _tmpPlaceEntity.customerData = CustDataTypeConverter.fromString(_cursor.getString(_cursorIndexOfCustomerData));
            _tmpPlaceEntity.setKeywords(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfKeywords)));
            _tmpPlaceEntity.setFlags(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfFlags)));
            _tmpPlaceEntity.setBusinessHours(_tmpBusinessHours);
          }
          // Image list for this uuid, or an empty one.
          ArrayList<PlaceImageEntity> _tmpImagesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_2);
          }
          if (_tmpImagesCollection_1 == null) {
            _tmpImagesCollection_1 = new ArrayList<PlaceImageEntity>();
          }
          ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            _tmpLocationHierarchyCollection_1 = _collectionLocationHierarchy.get(_tmpKey_3);
          }
          if (_tmpLocationHierarchyCollection_1 == null) {
            _tmpLocationHierarchyCollection_1 = new ArrayList<LocationHierarchyEntity>();
          }
          // Assembles the Place; it is added in cursor order.
          _item_1 = new Place(_tmpPlaceEntity);
          _item_1.images = _tmpImagesCollection_1;
          _item_1.locationHierarchy = _tmpLocationHierarchyCollection_1;
          _result.add(_item_1);
        }
        // Ends the read transaction with a commit.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closes the cursor and returns the statement to the pool even if building a Place threw.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The transaction ends after the cursor is closed.
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData of up to limit places in one venue, nearest first to the given coordinates,
   * with child rows attached. Distance is computed in SQL from the stored latitude and longitude
   * columns. The arguments are bound once, so a new position needs a new call and a new LiveData.
   */
  @Override
  public LiveData<List<Place>> getNearbyPlacesForVenue(final String venueId,
      final double latitude, final double longitude, final int limit) {
    // Orders by (lat - latitude)^2 + (lon - longitude)^2, the squared planar distance in degrees;
    // leaving out the square root does not change the order. For example, from (10.0, 20.0), a row
    // at (10.001, 20.002) scores 0.000001 + 0.000004 = 0.000005 and sorts before a row at (10.003,
    // 20.0), which scores 0.000009. Degrees of latitude and longitude are compared as equal units.
    final String _sql = "SELECT * from place_entity WHERE venue_uuid = ? ORDER BY ((? - latitude) * (? - latitude)) + ((? - longitude) * (?- longitude)) ASC limit ?";
    // Six placeholders (venue, latitude twice, longitude twice, limit), because each ? in the text
    // takes its own argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // A null venue matches nothing and gives an empty list.
    if (venueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, venueId);
    }
    // Indexes 2 and 3 both receive latitude, one for each factor of the latitude square.
    _argIndex = 2;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, latitude);
    // Indexes 4 and 5 both receive longitude, one for each factor of the longitude square.
    _argIndex = 4;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, longitude);
    // LIMIT is bound as an integer at index 6. In SQLite a negative limit means no upper bound,
    // and zero returns no rows.
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    // Because all three tables are observed, a changed place position or a new image reruns the
    // distance ranking.
    return __db.getInvalidationTracker().createLiveData(new String[]{"place_image_entity","location_hierarchy_entity","place_entity"}, true, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        // One read transaction per rerun, covering the ranked query and the child loads.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_uuid");
            final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_uuid");
            final int _cursorIndexOfShortVpu = CursorUtil.getColumnIndexOrThrow(_cursor, "shortvpu");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfTelephoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLocationPixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_x");
            final int _cursorIndexOfLocationPixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_y");
            final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "place_type");
            final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
            final int _cursorIndexOfServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_id");
            final int _cursorIndexOfPogName = CursorUtil.getColumnIndexOrThrow(_cursor, "pog_name");
            final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
            final int _cursorIndexOfBay = CursorUtil.getColumnIndexOrThrow(_cursor, "bay");
            final int _cursorIndexOfCustomerData = CursorUtil.getColumnIndexOrThrow(_cursor, "custdata");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_monday");
            final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_tuesday");
            final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_wednesday");
            final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_thursday");
            final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_friday");
            final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_saturday");
            final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_sunday");
            final ArrayMap<String, ArrayList<PlaceImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PlaceImageEntity>>();
            final ArrayMap<String, ArrayList<LocationHierarchyEntity>> _collectionLocationHierarchy = new ArrayMap<String, ArrayList<LocationHierarchyEntity>>();
            // Key pass over at most limit rows, so the child queries cover only the nearest
            // places.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<PlaceImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey);
                if (_tmpImagesCollection == null) {
                  _tmpImagesCollection = new ArrayList<PlaceImageEntity>();
                  _collectionImages.put(_tmpKey, _tmpImagesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection = _collectionLocationHierarchy.get(_tmpKey_1);
                if (_tmpLocationHierarchyCollection == null) {
                  _tmpLocationHierarchyCollection = new ArrayList<LocationHierarchyEntity>();
                  _collectionLocationHierarchy.put(_tmpKey_1, _tmpLocationHierarchyCollection);
                }
              }
            }
            // Rewinds so the building pass starts again at the nearest row.
            _cursor.moveToPosition(-1);
            // Loads images for the selected places only.
            fetchPlaceImages(_collectionImages);
            fetchLocationHierarchies(_collectionLocationHierarchy);
            // Sized to the row count, which is at most limit.
            final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
            // Building loop; the cursor order is the distance order, and the result list keeps it.
            while (_cursor.moveToNext()) {
              final Place _item;
              final PlaceEntity _tmpPlaceEntity;
              // All-NULL rows give a null entity, as elsewhere.
              if (((_cursor.isNull(_cursorIndexOfServerAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfETag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfZoneId) && _cursor.isNull(_cursorIndexOfShortVpu) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfTelephoneNumber) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationPixelX) && _cursor.isNull(_cursorIndexOfLocationPixelY) && _cursor.isNull(_cursorIndexOfPlaceType) && _cursor.isNull(_cursorIndexOfServiceType) && _cursor.isNull(_cursorIndexOfServiceTypeId) && _cursor.isNull(_cursorIndexOfPogName) && _cursor.isNull(_cursorIndexOfAisle) && _cursor.isNull(_cursorIndexOfBay) && _cursor.isNull(_cursorIndexOfCustomerData) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday)))) {
                _tmpPlaceEntity = null;
              } else {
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
                final String _tmpZoneId;
                _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                final String _tmpShortVpu;
                _tmpShortVpu = _cursor.getString(_cursorIndexOfShortVpu);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpWebsiteUrl;
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final String _tmpTelephoneNumber;
                _tmpTelephoneNumber = _cursor.getString(_cursorIndexOfTelephoneNumber);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final float _tmpLocationPixelX;
                _tmpLocationPixelX = _cursor.getFloat(_cursorIndexOfLocationPixelX);
                final float _tmpLocationPixelY;
                _tmpLocationPixelY = _cursor.getFloat(_cursorIndexOfLocationPixelY);
                final PlaceEntity.PlaceType _tmpPlaceType;
                _tmpPlaceType = PlaceTypeConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfPlaceType));
                final String _tmpServiceType;
                _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
                final String _tmpServiceTypeId;
                _tmpServiceTypeId = _cursor.getString(_cursorIndexOfServiceTypeId);
                final String _tmpPogName;
                _tmpPogName = _cursor.getString(_cursorIndexOfPogName);
                final String _tmpAisle;
                _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
                final String _tmpBay;
                _tmpBay = _cursor.getString(_cursorIndexOfBay);
                final BusinessHours _tmpBusinessHours;
                // Any non-null day builds a BusinessHours.
                if ((_cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday))) {
                  _tmpBusinessHours = null;
                } else {
                  final String _tmpMonday;
                  _tmpMonday = _cursor.getString(_cursorIndexOfMonday);
                  final String _tmpTuesday;
                  _tmpTuesday = _cursor.getString(_cursorIndexOfTuesday);
                  final String _tmpWednesday;
                  _tmpWednesday = _cursor.getString(_cursorIndexOfWednesday);
                  final String _tmpThursday;
                  _tmpThursday = _cursor.getString(_cursorIndexOfThursday);
                  final String _tmpFriday;
                  _tmpFriday = _cursor.getString(_cursorIndexOfFriday);
                  final String _tmpSaturday;
                  _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
                  final String _tmpSunday;
                  _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
                  _tmpBusinessHours = new BusinessHours(_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
                }
                // Builds the entity; the four remaining properties are assigned next.
                _tmpPlaceEntity = new PlaceEntity(_tmpId,_tmpName,_tmpDescription,_tmpWebsiteUrl,_tmpTelephoneNumber,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpZoneId,_tmpLatitude,_tmpLongitude,_tmpLocationPixelX,_tmpLocationPixelY,_tmpPlaceType,_tmpServiceType,_tmpServiceTypeId,_tmpPogName,_tmpAisle,_tmpBay,_tmpShortVpu);
                _tmpPlaceEntity.customerData = CustDataTypeConverter.fromString(_cursor.getString(_cursorIndexOfCustomerData));
                _tmpPlaceEntity.setKeywords(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfKeywords)));
                _tmpPlaceEntity.setFlags(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfFlags)));
                _tmpPlaceEntity.setBusinessHours(_tmpBusinessHours);
              }
              // Image list for this place, or an empty list.
              ArrayList<PlaceImageEntity> _tmpImagesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_2);
              }
              if (_tmpImagesCollection_1 == null) {
                _tmpImagesCollection_1 = new ArrayList<PlaceImageEntity>();
              }
              ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                _tmpLocationHierarchyCollection_1 = _collectionLocationHierarchy.get(_tmpKey_3);
              }
              if (_tmpLocationHierarchyCollection_1 == null) {
                _tmpLocationHierarchyCollection_1 = new ArrayList<LocationHierarchyEntity>();
              }
              // The Place is appended in its nearest-first position.
              _item = new Place(_tmpPlaceEntity);
              _item.images = _tmpImagesCollection_1;
              _item.locationHierarchy = _tmpLocationHierarchyCollection_1;
              _result.add(_item);
            }
            // Commits to end the read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the statement shared by all reruns.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Works like the venue-only overload but also filters on zone_uuid, so the ranking and limit
   * apply within one zone. The zone adds one argument, which shifts the coordinates to indexes 3
   * to 6 and the limit to 7.
   */
  @Override
  public LiveData<List<Place>> getNearbyPlacesForVenue(final String venueId, final String zoneId,
      final double latitude, final double longitude, final int limit) {
    // Venue and zone must both match before the distance ordering applies; a null for either
    // empties the result, because = NULL is never true.
    final String _sql = "SELECT * from place_entity WHERE venue_uuid = ? AND zone_uuid = ? ORDER BY ((? - latitude) * (? - latitude)) + ((? - longitude) * (?- longitude)) ASC limit ?";
    // Seven arguments: venue, zone, latitude twice, longitude twice, limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (venueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, venueId);
    }
    // Zone at index 2; a null is bound as NULL and matches no row.
    _argIndex = 2;
    if (zoneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zoneId);
    }
    // Latitude goes at 3 and 4, the two factors of its square.
    _argIndex = 3;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, latitude);
    // Longitude goes at 5 and 6, the two factors of its square.
    _argIndex = 5;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, longitude);
    // The limit goes last, at index 7. A value of 5 returns the five nearest places in that zone,
    // or fewer if the zone has fewer.
    _argIndex = 7;
    _statement.bindLong(_argIndex, limit);
    // Reruns on changes to any of the three tables, always with the same bound position.
    return __db.getInvalidationTracker().createLiveData(new String[]{"place_image_entity","location_hierarchy_entity","place_entity"}, true, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        // A per-rerun transaction keeps the ranked places and their child rows consistent.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_uuid");
            final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_uuid");
            final int _cursorIndexOfShortVpu = CursorUtil.getColumnIndexOrThrow(_cursor, "shortvpu");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfTelephoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLocationPixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_x");
            final int _cursorIndexOfLocationPixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_y");
            final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "place_type");
            final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
            final int _cursorIndexOfServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_id");
            final int _cursorIndexOfPogName = CursorUtil.getColumnIndexOrThrow(_cursor, "pog_name");
            final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
            final int _cursorIndexOfBay = CursorUtil.getColumnIndexOrThrow(_cursor, "bay");
            final int _cursorIndexOfCustomerData = CursorUtil.getColumnIndexOrThrow(_cursor, "custdata");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_monday");
            final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_tuesday");
            final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_wednesday");
            final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_thursday");
            final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_friday");
            final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_saturday");
            final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_sunday");
            final ArrayMap<String, ArrayList<PlaceImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PlaceImageEntity>>();
            final ArrayMap<String, ArrayList<LocationHierarchyEntity>> _collectionLocationHierarchy = new ArrayMap<String, ArrayList<LocationHierarchyEntity>>();
            // Collects the uuids of the nearest places in the zone.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<PlaceImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey);
                if (_tmpImagesCollection == null) {
                  _tmpImagesCollection = new ArrayList<PlaceImageEntity>();
                  _collectionImages.put(_tmpKey, _tmpImagesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection = _collectionLocationHierarchy.get(_tmpKey_1);
                if (_tmpLocationHierarchyCollection == null) {
                  _tmpLocationHierarchyCollection = new ArrayList<LocationHierarchyEntity>();
                  _collectionLocationHierarchy.put(_tmpKey_1, _tmpLocationHierarchyCollection);
                }
              }
            }
            // Back to before the first row, keeping the distance order for the next pass.
            _cursor.moveToPosition(-1);
            fetchPlaceImages(_collectionImages);
            fetchLocationHierarchies(_collectionLocationHierarchy);
            // At most limit entries.
            final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Place _item;
              final PlaceEntity _tmpPlaceEntity;
              // All-NULL check; otherwise the entity is built.
              if (((_cursor.isNull(_cursorIndexOfServerAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfETag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfZoneId) && _cursor.isNull(_cursorIndexOfShortVpu) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfTelephoneNumber) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationPixelX) && _cursor.isNull(_cursorIndexOfLocationPixelY) && _cursor.isNull(_cursorIndexOfPlaceType) && _cursor.isNull(_cursorIndexOfServiceType) && _cursor.isNull(_cursorIndexOfServiceTypeId) && _cursor.isNull(_cursorIndexOfPogName) && _cursor.isNull(_cursorIndexOfAisle) && _cursor.isNull(_cursorIndexOfBay) && _cursor.isNull(_cursorIndexOfCustomerData) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday)))) {
                _tmpPlaceEntity = null;
              } else {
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
                final String _tmpZoneId;
                _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                final String _tmpShortVpu;
                _tmpShortVpu = _cursor.getString(_cursorIndexOfShortVpu);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpWebsiteUrl;
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final String _tmpTelephoneNumber;
                _tmpTelephoneNumber = _cursor.getString(_cursorIndexOfTelephoneNumber);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final float _tmpLocationPixelX;
                _tmpLocationPixelX = _cursor.getFloat(_cursorIndexOfLocationPixelX);
                final float _tmpLocationPixelY;
                _tmpLocationPixelY = _cursor.getFloat(_cursorIndexOfLocationPixelY);
                final PlaceEntity.PlaceType _tmpPlaceType;
                _tmpPlaceType = PlaceTypeConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfPlaceType));
                final String _tmpServiceType;
                _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
                final String _tmpServiceTypeId;
                _tmpServiceTypeId = _cursor.getString(_cursorIndexOfServiceTypeId);
                final String _tmpPogName;
                _tmpPogName = _cursor.getString(_cursorIndexOfPogName);
                final String _tmpAisle;
                _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
                final String _tmpBay;
                _tmpBay = _cursor.getString(_cursorIndexOfBay);
                final BusinessHours _tmpBusinessHours;
                // Business hours stay null only when all seven days are NULL.
                if ((_cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday))) {
                  _tmpBusinessHours = null;
                } else {
                  final String _tmpMonday;
                  _tmpMonday = _cursor.getString(_cursorIndexOfMonday);
                  final String _tmpTuesday;
                  _tmpTuesday = _cursor.getString(_cursorIndexOfTuesday);
                  final String _tmpWednesday;
                  _tmpWednesday = _cursor.getString(_cursorIndexOfWednesday);
                  final String _tmpThursday;
                  _tmpThursday = _cursor.getString(_cursorIndexOfThursday);
                  final String _tmpFriday;
                  _tmpFriday = _cursor.getString(_cursorIndexOfFriday);
                  final String _tmpSaturday;
                  _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
                  final String _tmpSunday;
                  _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
                  _tmpBusinessHours = new BusinessHours(_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
                }
                // Entity from the constructor values; the remaining fields come next.
                _tmpPlaceEntity = new PlaceEntity(_tmpId,_tmpName,_tmpDescription,_tmpWebsiteUrl,_tmpTelephoneNumber,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpZoneId,_tmpLatitude,_tmpLongitude,_tmpLocationPixelX,_tmpLocationPixelY,_tmpPlaceType,_tmpServiceType,_tmpServiceTypeId,_tmpPogName,_tmpAisle,_tmpBay,_tmpShortVpu);
                _tmpPlaceEntity.customerData = CustDataTypeConverter.fromString(_cursor.getString(_cursorIndexOfCustomerData));
                _tmpPlaceEntity.setKeywords(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfKeywords)));
                _tmpPlaceEntity.setFlags(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfFlags)));
                _tmpPlaceEntity.setBusinessHours(_tmpBusinessHours);
              }
              // Image list lookup for this place.
              ArrayList<PlaceImageEntity> _tmpImagesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_2);
              }
              if (_tmpImagesCollection_1 == null) {
                _tmpImagesCollection_1 = new ArrayList<PlaceImageEntity>();
              }
              ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                _tmpLocationHierarchyCollection_1 = _collectionLocationHierarchy.get(_tmpKey_3);
              }
              if (_tmpLocationHierarchyCollection_1 == null) {
                _tmpLocationHierarchyCollection_1 = new ArrayList<LocationHierarchyEntity>();
              }
              // The Place is joined with both lists in ranking order.
              _item = new Place(_tmpPlaceEntity);
              _item.images = _tmpImagesCollection_1;
              _item.locationHierarchy = _tmpLocationHierarchyCollection_1;
              _result.add(_item);
            }
            // Commits to end the read.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is released when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData of the places in a venue whose name or joined keywords contain the search
   * text, sorted by name, with child rows attached. The text is bound once, so each new search
   * string needs a new call.
   */
  @Override
  public LiveData<List<Place>> searchPlacesForVenue(final String venueId, final String searchText) {
    // Wraps the text as '%' || ? || '%' for substring matching. SQLite's LIKE ignores ASCII case
    // by default, so "caf" matches a name "Cafe". Percent signs and underscores in the text act as
    // wildcards because they are not escaped. ORDER BY NAME refers to the name column, since
    // SQLite identifiers are case-insensitive.
    final String _sql = "SELECT * from place_entity WHERE venue_uuid = ? AND (name LIKE '%' || ? || '%' OR keywords LIKE '%' || ? || '%') ORDER BY NAME ASC";
    // Three arguments: the venue, then the search text twice, once for name and once for keywords.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (venueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, venueId);
    }
    _argIndex = 2;
    // A null search text makes both LIKE patterns NULL, so no row matches. An empty string gives
    // '%%', which matches every row with a non-null name or keywords value.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // The same text is bound again at index 3 for the keywords test, because the SQL uses two
    // separate placeholders.
    _argIndex = 3;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // Reruns on table changes, so newly inserted places that match appear without a new search.
    return __db.getInvalidationTracker().createLiveData(new String[]{"place_image_entity","location_hierarchy_entity","place_entity"}, true, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        // One read transaction per rerun.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_uuid");
            final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_uuid");
            final int _cursorIndexOfShortVpu = CursorUtil.getColumnIndexOrThrow(_cursor, "shortvpu");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfTelephoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLocationPixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_x");
            final int _cursorIndexOfLocationPixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_y");
            final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "place_type");
            final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
            final int _cursorIndexOfServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_id");
            final int _cursorIndexOfPogName = CursorUtil.getColumnIndexOrThrow(_cursor, "pog_name");
            final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
            final int _cursorIndexOfBay = CursorUtil.getColumnIndexOrThrow(_cursor, "bay");
            final int _cursorIndexOfCustomerData = CursorUtil.getColumnIndexOrThrow(_cursor, "custdata");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_monday");
            final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_tuesday");
            final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_wednesday");
            final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_thursday");
            final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_friday");
            final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_saturday");
            final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_sunday");
            final ArrayMap<String, ArrayList<PlaceImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PlaceImageEntity>>();
            final ArrayMap<String, ArrayList<LocationHierarchyEntity>> _collectionLocationHierarchy = new ArrayMap<String, ArrayList<LocationHierarchyEntity>>();
            // Collects the uuids of the matching places.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<PlaceImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey);
                if (_tmpImagesCollection == null) {
                  _tmpImagesCollection = new ArrayList<PlaceImageEntity>();
                  _collectionImages.put(_tmpKey, _tmpImagesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection = _collectionLocationHierarchy.get(_tmpKey_1);
                if (_tmpLocationHierarchyCollection == null) {
                  _tmpLocationHierarchyCollection = new ArrayList<LocationHierarchyEntity>();
                  _collectionLocationHierarchy.put(_tmpKey_1, _tmpLocationHierarchyCollection);
                }
              }
            }
            // Rewinds for the building pass, which runs in name order.
            _cursor.moveToPosition(-1);
            // Loads images only for places that matched the search.
            fetchPlaceImages(_collectionImages);
            fetchLocationHierarchies(_collectionLocationHierarchy);
            // One Place per matching row.
            final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Place _item;
              final PlaceEntity _tmpPlaceEntity;
              // All-NULL check before building.
              if (((_cursor.isNull(_cursorIndexOfServerAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfETag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfZoneId) && _cursor.isNull(_cursorIndexOfShortVpu) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfTelephoneNumber) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationPixelX) && _cursor.isNull(_cursorIndexOfLocationPixelY) && _cursor.isNull(_cursorIndexOfPlaceType) && _cursor.isNull(_cursorIndexOfServiceType) && _cursor.isNull(_cursorIndexOfServiceTypeId) && _cursor.isNull(_cursorIndexOfPogName) && _cursor.isNull(_cursorIndexOfAisle) && _cursor.isNull(_cursorIndexOfBay) && _cursor.isNull(_cursorIndexOfCustomerData) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday)))) {
                _tmpPlaceEntity = null;
              } else {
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
                final String _tmpZoneId;
                _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                final String _tmpShortVpu;
                _tmpShortVpu = _cursor.getString(_cursorIndexOfShortVpu);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpWebsiteUrl;
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final String _tmpTelephoneNumber;
                _tmpTelephoneNumber = _cursor.getString(_cursorIndexOfTelephoneNumber);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final float _tmpLocationPixelX;
                _tmpLocationPixelX = _cursor.getFloat(_cursorIndexOfLocationPixelX);
                final float _tmpLocationPixelY;
                _tmpLocationPixelY = _cursor.getFloat(_cursorIndexOfLocationPixelY);
                final PlaceEntity.PlaceType _tmpPlaceType;
                _tmpPlaceType = PlaceTypeConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfPlaceType));
                final String _tmpServiceType;
                _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
                final String _tmpServiceTypeId;
                _tmpServiceTypeId = _cursor.getString(_cursorIndexOfServiceTypeId);
                final String _tmpPogName;
                _tmpPogName = _cursor.getString(_cursorIndexOfPogName);
                final String _tmpAisle;
                _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
                final String _tmpBay;
                _tmpBay = _cursor.getString(_cursorIndexOfBay);
                final BusinessHours _tmpBusinessHours;
                // Seven NULL days give null business hours.
                if ((_cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday))) {
                  _tmpBusinessHours = null;
                } else {
                  final String _tmpMonday;
                  _tmpMonday = _cursor.getString(_cursorIndexOfMonday);
                  final String _tmpTuesday;
                  _tmpTuesday = _cursor.getString(_cursorIndexOfTuesday);
                  final String _tmpWednesday;
                  _tmpWednesday = _cursor.getString(_cursorIndexOfWednesday);
                  final String _tmpThursday;
                  _tmpThursday = _cursor.getString(_cursorIndexOfThursday);
                  final String _tmpFriday;
                  _tmpFriday = _cursor.getString(_cursorIndexOfFriday);
                  final String _tmpSaturday;
                  _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
                  final String _tmpSunday;
                  _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
                  _tmpBusinessHours = new BusinessHours(_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
                }
                // Constructs the entity; the rest is assigned next.
                _tmpPlaceEntity = new PlaceEntity(_tmpId,_tmpName,_tmpDescription,_tmpWebsiteUrl,_tmpTelephoneNumber,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpZoneId,_tmpLatitude,_tmpLongitude,_tmpLocationPixelX,_tmpLocationPixelY,_tmpPlaceType,_tmpServiceType,_tmpServiceTypeId,_tmpPogName,_tmpAisle,_tmpBay,_tmpShortVpu);
                _tmpPlaceEntity.customerData = CustDataTypeConverter.fromString(_cursor.getString(_cursorIndexOfCustomerData));
                _tmpPlaceEntity.setKeywords(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfKeywords)));
                _tmpPlaceEntity.setFlags(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfFlags)));
                _tmpPlaceEntity.setBusinessHours(_tmpBusinessHours);
              }
              // Image list for this place, or an empty one.
              ArrayList<PlaceImageEntity> _tmpImagesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_2);
              }
              if (_tmpImagesCollection_1 == null) {
                _tmpImagesCollection_1 = new ArrayList<PlaceImageEntity>();
              }
              ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                _tmpLocationHierarchyCollection_1 = _collectionLocationHierarchy.get(_tmpKey_3);
              }
              if (_tmpLocationHierarchyCollection_1 == null) {
                _tmpLocationHierarchyCollection_1 = new ArrayList<LocationHierarchyEntity>();
              }
              // The Place is added in ascending name order.
              _item = new Place(_tmpPlaceEntity);
              _item.images = _tmpImagesCollection_1;
              _item.locationHierarchy = _tmpLocationHierarchyCollection_1;
              _result.add(_item);
            }
            // Ends the read transaction with a commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Frees the statement when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronously returns the bare PlaceEntity rows of a venue, without images or hierarchy
   * entries and without a transaction, since only one table is read.
   */
  @Override
  public List<PlaceEntity> getPlaceEntitiesForVenue(final String venueId) {
    final String _sql = "SELECT * from place_entity WHERE venue_uuid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null venue is bound as NULL and returns an empty list.
    if (venueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, venueId);
    }
    // Checks the calling context before the blocking read.
    __db.assertNotSuspendingTransaction();
    // false because the cursor is read once: there is no key pass, so no second walk is needed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_uuid");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_uuid");
      final int _cursorIndexOfShortVpu = CursorUtil.getColumnIndexOrThrow(_cursor, "shortvpu");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfTelephoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLocationPixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_x");
      final int _cursorIndexOfLocationPixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_y");
      final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "place_type");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
      final int _cursorIndexOfServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_id");
      final int _cursorIndexOfPogName = CursorUtil.getColumnIndexOrThrow(_cursor, "pog_name");
      final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
      final int _cursorIndexOfBay = CursorUtil.getColumnIndexOrThrow(_cursor, "bay");
      final int _cursorIndexOfCustomerData = CursorUtil.getColumnIndexOrThrow(_cursor, "custdata");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_monday");
      final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_tuesday");
      final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_wednesday");
      final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_thursday");
      final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_friday");
      final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_saturday");
      final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_sunday");
      // The list is sized to the row count; every row becomes one entity.
      final List<PlaceEntity> _result = new ArrayList<PlaceEntity>(_cursor.getCount());
      // There is no all-NULL check here: every row, even one whose columns are all NULL, becomes a
      // PlaceEntity.
      while(_cursor.moveToNext()) {
        final PlaceEntity _item;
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
        final String _tmpZoneId;
        _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
        final String _tmpShortVpu;
        _tmpShortVpu = _cursor.getString(_cursorIndexOfShortVpu);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpWebsiteUrl;
        _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
        final String _tmpTelephoneNumber;
        _tmpTelephoneNumber = _cursor.getString(_cursorIndexOfTelephoneNumber);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final float _tmpLocationPixelX;
        _tmpLocationPixelX = _cursor.getFloat(_cursorIndexOfLocationPixelX);
        final float _tmpLocationPixelY;
        _tmpLocationPixelY = _cursor.getFloat(_cursorIndexOfLocationPixelY);
        final PlaceEntity.PlaceType _tmpPlaceType;
        _tmpPlaceType = PlaceTypeConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfPlaceType));
        final String _tmpServiceType;
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        final String _tmpServiceTypeId;
        _tmpServiceTypeId = _cursor.getString(_cursorIndexOfServiceTypeId);
        final String _tmpPogName;
        _tmpPogName = _cursor.getString(_cursorIndexOfPogName);
        final String _tmpAisle;
        _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
        final String _tmpBay;
        _tmpBay = _cursor.getString(_cursorIndexOfBay);
        final BusinessHours _tmpBusinessHours;
        // Business hours follow the same all-seven-NULL rule as in the Place queries.
        if ((_cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday))) {
          _tmpBusinessHours = null;
        } else {
          final String _tmpMonday;
          _tmpMonday = _cursor.getString(_cursorIndexOfMonday);
          final String _tmpTuesday;
          _tmpTuesday = _cursor.getString(_cursorIndexOfTuesday);
          final String _tmpWednesday;
          _tmpWednesday = _cursor.getString(_cursorIndexOfWednesday);
          final String _tmpThursday;
          _tmpThursday = _cursor.getString(_cursorIndexOfThursday);
          final String _tmpFriday;
          _tmpFriday = _cursor.getString(_cursorIndexOfFriday);
          final String _tmpSaturday;
          _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
          final String _tmpSunday;
          _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
          _tmpBusinessHours = new BusinessHours(_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
        }
        // Built directly as the list element; no Place wrapper is made.
        _item = new PlaceEntity(_tmpId,_tmpName,_tmpDescription,_tmpWebsiteUrl,_tmpTelephoneNumber,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpZoneId,_tmpLatitude,_tmpLongitude,_tmpLocationPixelX,_tmpLocationPixelY,_tmpPlaceType,_tmpServiceType,_tmpServiceTypeId,_tmpPogName,_tmpAisle,_tmpBay,_tmpShortVpu);
        // Decodes the custdata text back into the map.
        _item.customerData = CustDataTypeConverter.fromString(_cursor.getString(_cursorIndexOfCustomerData));
        _item.setKeywords(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfKeywords)));
        _item.setFlags(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfFlags)));
        _item.setBusinessHours(_tmpBusinessHours);
        _result.add(_item);
      }
      // No transaction was opened, so the list is returned without a commit step.
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool on every exit.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData of every place in one zone, with child rows, regardless of venue.
   */
  @Override
  public LiveData<List<Place>> getPlacesForZone(final String zoneId) {
    // Filters on zone_uuid alone; there is no ORDER BY.
    final String _sql = "SELECT * from place_entity WHERE zone_uuid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null zone id is bound as NULL and yields an empty list.
    if (zoneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zoneId);
    }
    // Observes all three tables, so a place moving between zones or new child rows trigger a
    // rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"place_image_entity","location_hierarchy_entity","place_entity"}, true, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        // One read transaction for each rerun.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_uuid");
            final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_uuid");
            final int _cursorIndexOfShortVpu = CursorUtil.getColumnIndexOrThrow(_cursor, "shortvpu");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfTelephoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfLocationPixelX = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_x");
            final int _cursorIndexOfLocationPixelY = CursorUtil.getColumnIndexOrThrow(_cursor, "location_pixel_y");
            final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "place_type");
            final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
            final int _cursorIndexOfServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_id");
            final int _cursorIndexOfPogName = CursorUtil.getColumnIndexOrThrow(_cursor, "pog_name");
            final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
            final int _cursorIndexOfBay = CursorUtil.getColumnIndexOrThrow(_cursor, "bay");
            final int _cursorIndexOfCustomerData = CursorUtil.getColumnIndexOrThrow(_cursor, "custdata");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_monday");
            final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_tuesday");
            final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_wednesday");
            final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_thursday");
            final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_friday");
            final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_saturday");
            final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours_sunday");
            final ArrayMap<String, ArrayList<PlaceImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PlaceImageEntity>>();
            final ArrayMap<String, ArrayList<LocationHierarchyEntity>> _collectionLocationHierarchy = new ArrayMap<String, ArrayList<LocationHierarchyEntity>>();
            // Gathers the uuids of the zone's places.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<PlaceImageEntity> _tmpImagesCollection = _collectionImages.get(_tmpKey);
                if (_tmpImagesCollection == null) {
                  _tmpImagesCollection = new ArrayList<PlaceImageEntity>();
                  _collectionImages.put(_tmpKey, _tmpImagesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection = _collectionLocationHierarchy.get(_tmpKey_1);
                if (_tmpLocationHierarchyCollection == null) {
                  _tmpLocationHierarchyCollection = new ArrayList<LocationHierarchyEntity>();
                  _collectionLocationHierarchy.put(_tmpKey_1, _tmpLocationHierarchyCollection);
                }
              }
            }
            // Rewinds so the building pass sees every row again.
            _cursor.moveToPosition(-1);
            // Images for the zone's places, in chunks of at most 999 uuids.
            fetchPlaceImages(_collectionImages);
            fetchLocationHierarchies(_collectionLocationHierarchy);
            // The list is sized to the number of places in the zone.
            final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Place _item;
              final PlaceEntity _tmpPlaceEntity;
              // Null entity only for an all-NULL row.
              if (((_cursor.isNull(_cursorIndexOfServerAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfETag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfZoneId) && _cursor.isNull(_cursorIndexOfShortVpu) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfTelephoneNumber) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLocationPixelX) && _cursor.isNull(_cursorIndexOfLocationPixelY) && _cursor.isNull(_cursorIndexOfPlaceType) && _cursor.isNull(_cursorIndexOfServiceType) && _cursor.isNull(_cursorIndexOfServiceTypeId) && _cursor.isNull(_cursorIndexOfPogName) && _cursor.isNull(_cursorIndexOfAisle) && _cursor.isNull(_cursorIndexOfBay) && _cursor.isNull(_cursorIndexOfCustomerData) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfFlags) && _cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday)))) {
                _tmpPlaceEntity = null;
              } else {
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
                final String _tmpZoneId;
                _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
                final String _tmpShortVpu;
                _tmpShortVpu = _cursor.getString(_cursorIndexOfShortVpu);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpWebsiteUrl;
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                final String _tmpTelephoneNumber;
                _tmpTelephoneNumber = _cursor.getString(_cursorIndexOfTelephoneNumber);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final float _tmpLocationPixelX;
                _tmpLocationPixelX = _cursor.getFloat(_cursorIndexOfLocationPixelX);
                final float _tmpLocationPixelY;
                _tmpLocationPixelY = _cursor.getFloat(_cursorIndexOfLocationPixelY);
                final PlaceEntity.PlaceType _tmpPlaceType;
                _tmpPlaceType = PlaceTypeConverter.fromOrdinal(_cursor.getInt(_cursorIndexOfPlaceType));
                final String _tmpServiceType;
                _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
                final String _tmpServiceTypeId;
                _tmpServiceTypeId = _cursor.getString(_cursorIndexOfServiceTypeId);
                final String _tmpPogName;
                _tmpPogName = _cursor.getString(_cursorIndexOfPogName);
                final String _tmpAisle;
                _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
                final String _tmpBay;
                _tmpBay = _cursor.getString(_cursorIndexOfBay);
                final BusinessHours _tmpBusinessHours;
                // Any set day builds a BusinessHours object.
                if ((_cursor.isNull(_cursorIndexOfMonday) && _cursor.isNull(_cursorIndexOfTuesday) && _cursor.isNull(_cursorIndexOfWednesday) && _cursor.isNull(_cursorIndexOfThursday) && _cursor.isNull(_cursorIndexOfFriday) && _cursor.isNull(_cursorIndexOfSaturday) && _cursor.isNull(_cursorIndexOfSunday))) {
                  _tmpBusinessHours = null;
                } else {
                  final String _tmpMonday;
                  _tmpMonday = _cursor.getString(_cursorIndexOfMonday);
                  final String _tmpTuesday;
                  _tmpTuesday = _cursor.getString(_cursorIndexOfTuesday);
                  final String _tmpWednesday;
                  _tmpWednesday = _cursor.getString(_cursorIndexOfWednesday);
                  final String _tmpThursday;
                  _tmpThursday = _cursor.getString(_cursorIndexOfThursday);
                  final String _tmpFriday;
                  _tmpFriday = _cursor.getString(_cursorIndexOfFriday);
                  final String _tmpSaturday;
                  _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
                  final String _tmpSunday;
                  _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
                  _tmpBusinessHours = new BusinessHours(_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
                }
                // The constructor covers 22 values; the rest are assigned next.
                _tmpPlaceEntity = new PlaceEntity(_tmpId,_tmpName,_tmpDescription,_tmpWebsiteUrl,_tmpTelephoneNumber,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpZoneId,_tmpLatitude,_tmpLongitude,_tmpLocationPixelX,_tmpLocationPixelY,_tmpPlaceType,_tmpServiceType,_tmpServiceTypeId,_tmpPogName,_tmpAisle,_tmpBay,_tmpShortVpu);
                _tmpPlaceEntity.customerData = CustDataTypeConverter.fromString(_cursor.getString(_cursorIndexOfCustomerData));
                _tmpPlaceEntity.setKeywords(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfKeywords)));
                _tmpPlaceEntity.setFlags(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfFlags)));
                _tmpPlaceEntity.setBusinessHours(_tmpBusinessHours);
              }
              // Image list, or an empty list.
              ArrayList<PlaceImageEntity> _tmpImagesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_2);
              }
              if (_tmpImagesCollection_1 == null) {
                _tmpImagesCollection_1 = new ArrayList<PlaceImageEntity>();
              }
              ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                _tmpLocationHierarchyCollection_1 = _collectionLocationHierarchy.get(_tmpKey_3);
              }
              if (_tmpLocationHierarchyCollection_1 == null) {
                _tmpLocationHierarchyCollection_1 = new ArrayList<LocationHierarchyEntity>();
              }
              // Place with both lists, in cursor order.
              _item = new Place(_tmpPlaceEntity);
              _item.images = _tmpImagesCollection_1;
              _item.locationHierarchy = _tmpLocationHierarchyCollection_1;
              _result.add(_item);
            }
            // Commits the read.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is released when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the number of rows in place_entity, read synchronously without a transaction.
   */
  @Override
  public int count() {
    // COUNT(*) with no WHERE counts every row; an empty table yields 0 in its single result row.
    final String _sql = "SELECT COUNT(*) FROM place_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checks the calling context before the blocking read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row, so this branch is the normal path and column 0 holds the count.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // If the cursor has no row, the method reports 0.
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled statement even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many places belong to one venue. A null venueId is bound as NULL and counts 0,
   * since venue_uuid = NULL matches no row.
   */
  @Override
  public int count(final String venueId) {
    // Single-argument count; an aggregate without GROUP BY always returns one row, holding 0 for
    // an unknown venue.
    final String _sql = "SELECT COUNT(*) FROM place_entity WHERE venue_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (venueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, venueId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads the count from column 0 of the single result row.
      if(_cursor.moveToFirst()) {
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
   * Fills the lists in _map with the image rows whose place_uuid equals one of its keys. It
   * returns nothing and adds to the existing list objects instead, so callers must create one list
   * per key beforehand and read the lists afterwards. It runs inside whatever transaction the
   * caller holds.
   */
  private void fetchPlaceImages(final ArrayMap<String, ArrayList<PlaceImageEntity>> _map) {
    // The key set supplies both the placeholder count and the bound values, so the two match by
    // construction.
    Set<String> __mapKeySet = _map.keySet();
    Set<String> _fetchedKeys = __mapKeySet;
    // An empty map means there are no uuids to look for; returning here avoids building an IN
    // clause with no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of at most 999 keys.
    if (_map.size() > 999) {
      // Chunks hold the same list objects as _map, copied in through valueAt, so rows added by the
      // recursive calls land in the caller's lists. For example, 2500 keys give calls with 999,
      // 999 and then 502 keys.
      ArrayMap<String, ArrayList<PlaceImageEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<PlaceImageEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Walks the map by index, in the order ArrayMap keeps its entries.
      while (_mapIndex < _limit) {
        // Copies a key and a reference to its list; the list itself is not duplicated.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and replaced by a fresh map, so no key is sent twice.
        if (_tmpIndex == 999) {
          // Each chunk holds at most 999 keys, so this call takes the direct query path below and
          // recurses no further.
          fetchPlaceImages(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PlaceImageEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Queries the last partial chunk; for 2500 keys that is the remaining 502.
      if (_tmpIndex > 0) {
        fetchPlaceImages(_tmpInnerMap);
      }
      // The large map itself is never queried directly.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the three columns the image entity needs, filtered to the gathered place uuids.
    _stringBuilder.append("SELECT `place_uuid`,`type`,`url` FROM `place_image_entity` WHERE `place_uuid` IN (");
    final int _inputSize = _fetchedKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Acquires a pooled statement sized to the key count.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order, starting at index 1.
    for (String _item : _fetchedKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // With no ORDER BY, images are appended to each list in the order SQLite returns them. false
    // is passed because the cursor is walked once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when a column is missing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "place_uuid");
      // Without a place_uuid column no row can be matched, so the lists are left as they are; the
      // finally still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Resolved separately from the key index even though it names the same column; both give the
      // same position.
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndex(_cursor, "place_uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      while(_cursor.moveToNext()) {
        // A NULL place_uuid cannot equal any key, so the row is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Finds the list for this row's place; a row whose uuid is not among the keys gets no
          // list and is skipped.
          final ArrayList<PlaceImageEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PlaceImageEntity _item_1;
            final String _tmpPlaceId;
            // A missing column gives a null field instead of an error, for each of the three
            // columns.
            if (_cursorIndexOfPlaceId == -1) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
            final String _tmpType;
            if (_cursorIndexOfType == -1) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpUrl;
            if (_cursorIndexOfUrl == -1) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            // Builds the image entity from the row and appends it to the place's list.
            _item_1 = new PlaceImageEntity(_tmpPlaceId,_tmpType,_tmpUrl);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every exit, including the early return above.
      _cursor.close();
    }
  }

  /**
   * Fills the hierarchy lists in _map with location_hierarchy_entity rows whose place_uuid matches
   * a key, mirroring fetchPlaceImages: it mutates the caller's lists, splits more than 999 keys
   * into chunks and runs inside the caller's transaction.
   */
  private void fetchLocationHierarchies(
      final ArrayMap<String, ArrayList<LocationHierarchyEntity>> _map) {
    // The keys supply both the placeholder count and the bound arguments.
    Set<String> __mapKeySet = _map.keySet();
    Set<String> _fetchedKeys = __mapKeySet;
    // With no keys there is no query, and the lists stay empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of at most 999 keys.
    if (_map.size() > 999) {
      // Chunks the same way as the image loader: the sub-maps share list objects with _map, and
      // 1500 keys give calls of 999 and 501.
      ArrayMap<String, ArrayList<LocationHierarchyEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<LocationHierarchyEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies the key and a reference to its list into the current chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When the chunk reaches 999 keys, it is queried and a new chunk is started.
        if (_tmpIndex == 999) {
          fetchLocationHierarchies(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<LocationHierarchyEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Queries the leftover keys that did not fill a whole chunk.
      if (_tmpIndex > 0) {
        fetchLocationHierarchies(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects place_uuid, key and value, the three values the entity constructor takes.
    _stringBuilder.append("SELECT `place_uuid`,`key`,`value` FROM `location_hierarchy_entity` WHERE `place_uuid` IN (");
    final int _inputSize = _fetchedKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key from index 1, in key-set order.
    for (String _item : _fetchedKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The cursor is walked forward once, so false is passed here.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Position of the join column, or -1 when the column is absent.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "place_uuid");
      // A missing join column leaves every list untouched.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndex(_cursor, "place_uuid");
      // The key and value columns each give a null field when absent.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      while(_cursor.moveToNext()) {
        // Rows without a place_uuid are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // The list for this row's place, or null if the row's uuid is not among the keys.
          final ArrayList<LocationHierarchyEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final LocationHierarchyEntity _item_1;
            final String _tmpPlaceId;
            // Reads the place id, falling back to null when the column index is -1.
            if (_cursorIndexOfPlaceId == -1) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
            final String _tmpKey_1;
            if (_cursorIndexOfKey == -1) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpValue;
            if (_cursorIndexOfValue == -1) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            // Creates the hierarchy entry and appends it in cursor order.
            _item_1 = new LocationHierarchyEntity(_tmpPlaceId,_tmpKey_1,_tmpValue);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every exit, including the early return.
      _cursor.close();
    }
  }
}
