/*
 * Stores venue rows and their links in a local SQLite database through the Room runtime, and reads
 * venues back either as flat entities or as a full tree of venue, zones, zone images, places,
 * place images, location hierarchy and links. Writes go through three adapters that the
 * constructor builds once, and each write runs in its own transaction. Most reads return LiveData
 * whose query re-runs whenever a listed table changes; such a read keeps its statement until the
 * observer's callable is finalized. The full-venue read walks its cursor twice: first to collect
 * parent keys, then, after private helpers fill child lists keyed by those ids, to build the
 * objects.
 */
package com.torreria.internal.data;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.torreria.feeds.BaseEntity.ServerAction;
import com.torreria.feeds.LinkEntity;
import com.torreria.feeds.LocationHierarchyEntity;
import com.torreria.feeds.PlaceEntity;
import com.torreria.feeds.PlaceEntity.PlaceType;
import com.torreria.feeds.PlaceImageEntity;
import com.torreria.feeds.VenueEntity;
import com.torreria.feeds.VenueEntity.VenueType;
import com.torreria.feeds.ZoneEntity;
import com.torreria.feeds.ZoneImageEntity;
import com.torreria.feeds.ZoneImageEntity.ImageType;
import com.torreria.feeds.ZoneImageEntity.MimeType;
import com.torreria.maps.Link;
import com.torreria.maps.Place;
import com.torreria.maps.Venue;
import com.torreria.maps.Zone;
import com.torreria.maps.ZoneImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements VenueDAO over a single RoomDatabase. Each query method acquires its own statement,
 * and each write uses a shared adapter, so an instance keeps no per-call state. The only fields
 * are the ones the constructor sets.
 */
public final class VenueDAO_Impl implements VenueDAO {
  /**
   * Shared database handle. Every query, transaction, adapter and LiveData in this class is built
   * from it, so they all run against the same database.
   */
  private final RoomDatabase __db;

  /**
   * Reused writer for venue rows. It compiles its INSERT text and binds one entity per execution,
   * in the fixed column order of its own SQL.
   */
  private final EntityInsertionAdapter<VenueEntity> __insertionAdapterOfVenueEntity;

  /**
   * Reused writer for link rows. Each row carries the uuid of the venue it belongs to.
   */
  private final EntityInsertionAdapter<LinkEntity> __insertionAdapterOfLinkEntity;

  /**
   * Reused updater for venue rows. It rewrites all 28 columns of the row whose uuid matches the
   * entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<VenueEntity> __updateAdapterOfVenueEntity;

  /**
   * Builds the three adapters against the given database. In each adapter, bind must keep its
   * placeholder numbers in step with the column list in that adapter's SQL, or values land in the
   * wrong columns.
   */
  public VenueDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVenueEntity = new EntityInsertionAdapter<VenueEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 28 columns and 28 placeholders, which bind below fills by position from 1 to 28.
        // With OR REPLACE, a new row that breaks a unique or primary-key constraint makes SQLite
        // delete the clashing row and insert this one instead of failing. Writing the same venue
        // twice therefore leaves one updated row.
        return "INSERT OR REPLACE INTO `venue_entity` (`server_action`,`uuid`,`modified_date`,`created_date`,`etag`,`name`,`venue_type`,`address`,`city`,`state`,`zip_code`,`map_code`,`description`,`store_id`,`phone_number`,`geofence`,`email`,`website`,`latitude`,`longitude`,`is_active`,`distance`,`stylesheet_uri`,`stylesheet_lastModifiedDate`,`icons_uri`,`icons_lastModifiedDate`,`objects_uri`,`objects_lastModifiedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VenueEntity value) {
        // The enum is stored as the integer the converter produces. Every read path turns it back
        // with the matching fromOrdinal call, so the two converter methods must stay inverse to
        // each other.
        stmt.bindLong(1, ServerActionConverter.toOrdinal(value.serverAction));
        // Each nullable text column follows this pattern: a null field binds SQL NULL, and
        // anything else binds the string. bindString is never handed a null.
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        // Both dates are primitive longs, so they are bound directly with no null branch, and
        // every reader gets them back with getLong.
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
        // The venue type is stored at position 7 as the converter's integer, not as text.
        stmt.bindLong(7, VenueTypeConverter.toOrdinal(value.type));
        if (value.address == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.address);
        }
        if (value.city == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.state);
        }
        if (value.zipCode == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.zipCode);
        }
        if (value.mapCode == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.mapCode);
        }
        if (value.description == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.description);
        }
        if (value.storeId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.storeId);
        }
        if (value.phone == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.phone);
        }
        // The geofence field is a plain int and is bound as a number with no null case.
        stmt.bindLong(16, value.geofence);
        if (value.email == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.email);
        }
        if (value.website == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.website);
        }
        // Coordinates are bound as doubles at positions 19 and 20. getVenuesByDistance later sorts
        // on these two columns, so they must hold the venue's position.
        stmt.bindDouble(19, value.latitude);
        stmt.bindDouble(20, value.longitude);
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. Readers turn any non-zero
        // value back into true.
        _tmp = value.isActive ? 1 : 0;
        stmt.bindLong(21, _tmp);
        stmt.bindLong(22, value.distance);
        // Each LocalFile is flattened into two columns of the venue row, its uri and its
        // last-modified time, rather than a row of its own. The stylesheet file uses positions 23
        // and 24.
        final LocalFile _tmpStylesheetFile;
        _tmpStylesheetFile = value.getStylesheetFile();
        if (_tmpStylesheetFile != null) {
          if (_tmpStylesheetFile.uri == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpStylesheetFile.uri);
          }
          final Long _tmp_1;
          // The date goes through the converter, and a null result is bound as NULL. A file with a
          // uri but no known date therefore still stores its uri.
          _tmp_1 = DateConverter.toTimestamp(_tmpStylesheetFile.lastModifiedDate);
          if (_tmp_1 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmp_1);
          }
        } else {
          // A missing file writes NULL into both of its columns. Readers rebuild a LocalFile only
          // when at least one of the two columns is non-null. So a LocalFile whose uri and date
          // are both null also reads back as null, not as an empty object.
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // The icons file uses the same two-column scheme at positions 25 and 26.
        final LocalFile _tmpIconsFile;
        _tmpIconsFile = value.getIconsFile();
        if (_tmpIconsFile != null) {
          if (_tmpIconsFile.uri == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpIconsFile.uri);
          }
          final Long _tmp_2;
          _tmp_2 = DateConverter.toTimestamp(_tmpIconsFile.lastModifiedDate);
          if (_tmp_2 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmp_2);
          }
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // The objects file fills positions 27 and 28, the last two placeholders of the insert.
        final LocalFile _tmpObjectsFile;
        _tmpObjectsFile = value.getObjectsFile();
        if (_tmpObjectsFile != null) {
          if (_tmpObjectsFile.uri == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpObjectsFile.uri);
          }
          final Long _tmp_3;
          _tmp_3 = DateConverter.toTimestamp(_tmpObjectsFile.lastModifiedDate);
          if (_tmp_3 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_3);
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    // Link rows have four text columns and no converters. Every field may be stored as NULL.
    this.__insertionAdapterOfLinkEntity = new EntityInsertionAdapter<LinkEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a link that clashes with a stored row on a unique constraint replaces
        // that row instead of raising an error.
        return "INSERT OR REPLACE INTO `link_entity` (`venue_uuid`,`type`,`uri`,`etag`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkEntity value) {
        // The venue id is read through its getter, while the other three fields are read directly.
        // All four bind NULL when absent.
        if (value.getVenueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVenueId());
        }
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        if (value.uri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uri);
        }
        if (value.eTag == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.eTag);
        }
      }
    };
    // Update adapter. handle(entity) runs this statement once for the given entity.
    this.__updateAdapterOfVenueEntity = new EntityDeletionOrUpdateAdapter<VenueEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert's 28 columns in the same order, and a 29th placeholder
        // supplies the WHERE key. With OR REPLACE, if the new values clash on a unique constraint
        // with another row, that row is removed instead of the update aborting.
        return "UPDATE OR REPLACE `venue_entity` SET `server_action` = ?,`uuid` = ?,`modified_date` = ?,`created_date` = ?,`etag` = ?,`name` = ?,`venue_type` = ?,`address` = ?,`city` = ?,`state` = ?,`zip_code` = ?,`map_code` = ?,`description` = ?,`store_id` = ?,`phone_number` = ?,`geofence` = ?,`email` = ?,`website` = ?,`latitude` = ?,`longitude` = ?,`is_active` = ?,`distance` = ?,`stylesheet_uri` = ?,`stylesheet_lastModifiedDate` = ?,`icons_uri` = ?,`icons_lastModifiedDate` = ?,`objects_uri` = ?,`objects_lastModifiedDate` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VenueEntity value) {
        // Positions 1 to 28 are bound exactly as in the insert adapter. A change to one bind
        // method has to be copied into the other, or inserts and updates will store different
        // layouts.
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
        stmt.bindLong(7, VenueTypeConverter.toOrdinal(value.type));
        if (value.address == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.address);
        }
        if (value.city == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.city);
        }
        if (value.state == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.state);
        }
        if (value.zipCode == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.zipCode);
        }
        if (value.mapCode == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.mapCode);
        }
        if (value.description == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.description);
        }
        if (value.storeId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.storeId);
        }
        if (value.phone == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.phone);
        }
        stmt.bindLong(16, value.geofence);
        if (value.email == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.email);
        }
        if (value.website == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.website);
        }
        stmt.bindDouble(19, value.latitude);
        stmt.bindDouble(20, value.longitude);
        final int _tmp;
        _tmp = value.isActive ? 1 : 0;
        stmt.bindLong(21, _tmp);
        stmt.bindLong(22, value.distance);
        final LocalFile _tmpStylesheetFile;
        _tmpStylesheetFile = value.getStylesheetFile();
        if (_tmpStylesheetFile != null) {
          if (_tmpStylesheetFile.uri == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpStylesheetFile.uri);
          }
          final Long _tmp_1;
          _tmp_1 = DateConverter.toTimestamp(_tmpStylesheetFile.lastModifiedDate);
          if (_tmp_1 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmp_1);
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        final LocalFile _tmpIconsFile;
        _tmpIconsFile = value.getIconsFile();
        if (_tmpIconsFile != null) {
          if (_tmpIconsFile.uri == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpIconsFile.uri);
          }
          final Long _tmp_2;
          _tmp_2 = DateConverter.toTimestamp(_tmpIconsFile.lastModifiedDate);
          if (_tmp_2 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmp_2);
          }
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        final LocalFile _tmpObjectsFile;
        _tmpObjectsFile = value.getObjectsFile();
        if (_tmpObjectsFile != null) {
          if (_tmpObjectsFile.uri == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpObjectsFile.uri);
          }
          final Long _tmp_3;
          _tmp_3 = DateConverter.toTimestamp(_tmpObjectsFile.lastModifiedDate);
          if (_tmp_3 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_3);
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // The id is bound a second time, as the WHERE key. For an entity with id "v1", positions 2
        // and 29 both get "v1", so the row keeps its uuid. A null id binds NULL here, and uuid =
        // NULL is never true in SQL, so no row is updated.
        if (value.id == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.id);
        }
      }
    };
  }

  /**
   * Inserts or replaces one venue row inside its own transaction.
   */
  @Override
  public void insert(final VenueEntity venue) {
    // Fails fast if the calling thread is inside a suspending transaction, where this blocking
    // transaction is not allowed.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful after the write, and end in finally. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVenueEntity.insert(venue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction. Either every venue is stored or, if one row fails,
   * none of them is.
   */
  @Override
  public void insertAll(final List<VenueEntity> venues) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its statement once per element. An empty list writes nothing
      // but still opens and commits a transaction.
      __insertionAdapterOfVenueEntity.insert(venues);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces a single link row in its own transaction.
   */
  @Override
  public void insertLink(final LinkEntity link) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLinkEntity.insert(link);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole link list atomically, as insertAll does for venues, so a failing link rolls
   * back the links written before it.
   */
  @Override
  public void insertAllLinks(final List<LinkEntity> links) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLinkEntity.insert(links);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row whose uuid equals venue.id. The changed-row count from handle is
   * dropped, so updating a venue that has no stored row does nothing and reports nothing.
   */
  @Override
  public void update(final VenueEntity venue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVenueEntity.handle(venue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an observable full venue. It holds the venue row, its zones (each with images and
   * places, each place with images and location hierarchy) and its links. The whole tree is read
   * again whenever any of the seven listed tables changes.
   */
  @Override
  public LiveData<Venue> getFullVenue(final String uuid) {
    // The one argument is compared against both uuid and store_id, so callers may pass either. If
    // several rows match, LIMIT 1 keeps one of them, and with no ORDER BY, SQLite chooses which.
    final String _sql = "SELECT * from venue_entity WHERE uuid = ? OR store_id = ? LIMIT 1";
    // Acquires a two-slot statement from the library's pool. It is held for the LiveData's
    // lifetime and given back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL. In SQL, uuid = NULL and store_id = NULL are never true, so a
    // null id produces a null venue rather than an error.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The second slot gets the same value, for the store_id comparison.
    _argIndex = 2;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The table list tells the invalidation tracker which writes should re-run the query. It names
    // every table the relation helpers read, so changing a zone image, for example, refreshes the
    // venue. The true flag marks the callable as one that runs inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"zone_image_entity","place_image_entity","location_hierarchy_entity","place_entity","zone_entity","link_entity","venue_entity"}, true, new Callable<Venue>() {
      @Override
      public Venue call() throws Exception {
        // The venue, zone, image, place, hierarchy and link queries all run in this one
        // transaction, so they see a single consistent state even if writes happen in between.
        __db.beginTransaction();
        try {
          // With true, the library may copy the rows into memory when they would not fit one
          // cursor window. This cursor is walked twice, so a stable copy matters.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // These lookups throw when a column is missing. The relation helpers further down use
            // getColumnIndex instead, which tolerates missing columns.
            final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_type");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
            final int _cursorIndexOfMapCode = CursorUtil.getColumnIndexOrThrow(_cursor, "map_code");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            final int _cursorIndexOfGeofence = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfStylesheetFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "stylesheet_uri");
            final int _cursorIndexOfStylesheetFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stylesheet_lastModifiedDate");
            final int _cursorIndexOfIconsFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_uri");
            final int _cursorIndexOfIconsFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_lastModifiedDate");
            final int _cursorIndexOfObjectsFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "objects_uri");
            final int _cursorIndexOfObjectsFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "objects_lastModifiedDate");
            // Both maps are keyed by venue uuid, and each value starts as an empty list. The
            // relation helpers fill those same list objects, and the second read hands them to the
            // Venue, so nothing is copied back.
            final ArrayMap<String, ArrayList<Zone>> _collectionzones = new ArrayMap<String, ArrayList<Zone>>();
            final ArrayMap<String, ArrayList<Link>> _collectionlinks = new ArrayMap<String, ArrayList<Link>>();
            // The first pass only registers keys. With LIMIT 1 there is at most one row, so each
            // map ends with zero or one entry.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // A row whose uuid is NULL gets no entry, so below it receives empty child lists.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<Zone> _tmpShadow = _collectionzones.get(_tmpKey);
                if (_tmpShadow == null) {
                  _tmpShadow = new ArrayList<Zone>();
                  _collectionzones.put(_tmpKey, _tmpShadow);
                }
              }
              // Registers the same key in the links map, so zones and links each have their own
              // list.
              final String _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<Link> _tmpShadow_1 = _collectionlinks.get(_tmpKey_1);
                if (_tmpShadow_1 == null) {
                  _tmpShadow_1 = new ArrayList<Link>();
                  _collectionlinks.put(_tmpKey_1, _tmpShadow_1);
                }
              }
            }
            // Rewinds to before the first row, so moveToFirst below starts from the top after the
            // helpers run.
            _cursor.moveToPosition(-1);
            // Fills each registered zone list from zone_entity, matched on venue_uuid. That helper
            // in turn loads images and places for every zone. It has to run before the Venue is
            // built so that the attached lists are already complete.
            __fetchRelationshipzoneEntityAscomPointinsideMapsZone(_collectionzones);
            // Fills each registered link list from link_entity, matched on venue_uuid.
            __fetchRelationshiplinkEntityAscomPointinsideMapsLink(_collectionlinks);
            final Venue _result;
            // Only the first row is used. With no row, the LiveData delivers null.
            if (_cursor.moveToFirst()) {
              final VenueEntity _tmpVenueEntity;
              final boolean _tmp;
              // When every column of the row is NULL, the entity stays null rather than being
              // built from zeros and nulls. A Venue is still created around it below.
              _tmp = _cursor.isNull(_cursorIndexOfServerAction) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfETag) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfMapCode) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfStoreId) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfGeofence) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfStylesheetFileUri) && _cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate) && _cursor.isNull(_cursorIndexOfIconsFileUri) && _cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate) && _cursor.isNull(_cursorIndexOfObjectsFileUri) && _cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate);
              if (_tmp) {
                _tmpVenueEntity = null;
              } else {
                final ServerAction _tmpServerAction;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfServerAction);
                // Turns the stored integer back into the ServerAction enum through the converter.
                _tmpServerAction = ServerActionConverter.fromOrdinal(_tmp_1);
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
                final VenueType _tmpType;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                _tmpType = VenueTypeConverter.fromOrdinal(_tmp_2);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final String _tmpZipCode;
                _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
                final String _tmpMapCode;
                _tmpMapCode = _cursor.getString(_cursorIndexOfMapCode);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpStoreId;
                _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final int _tmpGeofence;
                _tmpGeofence = _cursor.getInt(_cursorIndexOfGeofence);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpWebsite;
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final boolean _tmpIsActive;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_3 != 0;
                final int _tmpDistance;
                _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                // The constructor takes name second and createdDate before modifiedDate, which
                // differs from the column order. Arguments must follow the constructor, not the
                // SELECT, when fields change.
                _tmpVenueEntity = new VenueEntity(_tmpId, _tmpName, _tmpCreatedDate, _tmpModifiedDate, _tmpETag, _tmpServerAction, _tmpType, _tmpAddress, _tmpCity, _tmpState, _tmpZipCode, _tmpMapCode, _tmpDescription, _tmpStoreId, _tmpPhone, _tmpGeofence, _tmpEmail, _tmpWebsite, _tmpLatitude, _tmpLongitude, _tmpDistance, _tmpIsActive);
                final LocalFile _tmpStylesheetFile;
                final boolean _tmp_4;
                // A LocalFile is rebuilt only when its uri or its date is non-null. With both NULL
                // the field is set to null, matching how the writers store an absent file.
                _tmp_4 = _cursor.isNull(_cursorIndexOfStylesheetFileUri) && _cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate);
                if (_tmp_4) {
                  _tmpStylesheetFile = null;
                } else {
                  _tmpStylesheetFile = new LocalFile();
                  _tmpStylesheetFile.uri = _cursor.getString(_cursorIndexOfStylesheetFileUri);
                  final Long _tmp_5;
                  // A NULL timestamp becomes a null Long for the converter. Reading it with
                  // getLong would give 0 instead.
                  if (_cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate)) {
                    _tmp_5 = null;
                  } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfStylesheetFileLastModifiedDate);
                  }
                  _tmpStylesheetFile.lastModifiedDate = DateConverter.toDate(_tmp_5);
                }
                // The three files are attached through setters after construction because the
                // constructor does not take them.
                _tmpVenueEntity.setStylesheetFile(_tmpStylesheetFile);
                final LocalFile _tmpIconsFile;
                final boolean _tmp_6;
                _tmp_6 = _cursor.isNull(_cursorIndexOfIconsFileUri) && _cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate);
                if (_tmp_6) {
                  _tmpIconsFile = null;
                } else {
                  _tmpIconsFile = new LocalFile();
                  _tmpIconsFile.uri = _cursor.getString(_cursorIndexOfIconsFileUri);
                  final Long _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getLong(_cursorIndexOfIconsFileLastModifiedDate);
                  }
                  _tmpIconsFile.lastModifiedDate = DateConverter.toDate(_tmp_7);
                }
                _tmpVenueEntity.setIconsFile(_tmpIconsFile);
                final LocalFile _tmpObjectsFile;
                final boolean _tmp_8;
                _tmp_8 = _cursor.isNull(_cursorIndexOfObjectsFileUri) && _cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate);
                if (_tmp_8) {
                  _tmpObjectsFile = null;
                } else {
                  _tmpObjectsFile = new LocalFile();
                  _tmpObjectsFile.uri = _cursor.getString(_cursorIndexOfObjectsFileUri);
                  final Long _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfObjectsFileLastModifiedDate);
                  }
                  _tmpObjectsFile.lastModifiedDate = DateConverter.toDate(_tmp_9);
                }
                _tmpVenueEntity.setObjectsFile(_tmpObjectsFile);
              }
              final ArrayList<Zone> _tmpZonesCollection;
              // Child lists are looked up by this row's uuid, the key used in the first pass. A
              // venue found through its store_id therefore still gets the zones and links stored
              // under its uuid.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_2;
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                _tmpZonesCollection = _collectionzones.get(_tmpKey_2);
              } else {
                _tmpZonesCollection = null;
              }
              // A missing list becomes a new empty list, so setZones is never handed null.
              final ArrayList<Zone> _tmpZones = _tmpZonesCollection == null ? new ArrayList<Zone>() : _tmpZonesCollection;
              final ArrayList<Link> _tmpLinksCollection;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_3;
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                _tmpLinksCollection = _collectionlinks.get(_tmpKey_3);
              } else {
                _tmpLinksCollection = null;
              }
              // Links get the same empty-list fallback as zones.
              final ArrayList<Link> _tmpLinks = _tmpLinksCollection == null ? new ArrayList<Link>() : _tmpLinksCollection;
              // The Venue wraps the entity, which is null in the all-NULL case above.
              _result = new Venue(_tmpVenueEntity);
              _result.setZones(_tmpZones);
              _result.setLinks(_tmpLinks);
            } else {
              // No row matched the uuid or store_id.
              _result = null;
            }
            // Marks this read-only transaction as successful, so endTransaction commits rather
            // than rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction even when mapping threw. The exception then leaves call() and the
          // LiveData machinery handles it.
          __db.endTransaction();
        }
      }

      // The statement must outlive single runs, because each invalidation re-executes it. It goes
      // back to the pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes only the venue row, without zones or links, matched by uuid or store_id. Only changes
   * to venue_entity trigger a re-run.
   */
  @Override
  public LiveData<VenueEntity> getVenue(final String uuid) {
    final String _sql = "SELECT * from venue_entity WHERE uuid = ? OR store_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // false: this single query needs no surrounding transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"venue_entity"}, false, new Callable<VenueEntity>() {
      @Override
      public VenueEntity call() throws Exception {
        // Not copied into memory, because this cursor is read only once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_type");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
          final int _cursorIndexOfMapCode = CursorUtil.getColumnIndexOrThrow(_cursor, "map_code");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfGeofence = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStylesheetFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "stylesheet_uri");
          final int _cursorIndexOfStylesheetFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stylesheet_lastModifiedDate");
          final int _cursorIndexOfIconsFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_uri");
          final int _cursorIndexOfIconsFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_lastModifiedDate");
          final int _cursorIndexOfObjectsFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "objects_uri");
          final int _cursorIndexOfObjectsFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "objects_lastModifiedDate");
          final VenueEntity _result;
          // Unlike getFullVenue there is no all-NULL check here, so any matching row yields an
          // entity.
          if (_cursor.moveToFirst()) {
            final ServerAction _tmpServerAction;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfServerAction);
            _tmpServerAction = ServerActionConverter.fromOrdinal(_tmp);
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
            final VenueType _tmpType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = VenueTypeConverter.fromOrdinal(_tmp_1);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpZipCode;
            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            final String _tmpMapCode;
            _tmpMapCode = _cursor.getString(_cursorIndexOfMapCode);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpStoreId;
            _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmpGeofence;
            _tmpGeofence = _cursor.getInt(_cursorIndexOfGeofence);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_2 != 0;
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            // Same constructor argument order as in getFullVenue: id, name, created, modified,
            // eTag, then the rest.
            _result = new VenueEntity(_tmpId, _tmpName, _tmpCreatedDate, _tmpModifiedDate, _tmpETag, _tmpServerAction, _tmpType, _tmpAddress, _tmpCity, _tmpState, _tmpZipCode, _tmpMapCode, _tmpDescription, _tmpStoreId, _tmpPhone, _tmpGeofence, _tmpEmail, _tmpWebsite, _tmpLatitude, _tmpLongitude, _tmpDistance, _tmpIsActive);
            final LocalFile _tmpStylesheetFile;
            final boolean _tmp_3;
            // The stylesheet file is null only when both of its columns are NULL.
            _tmp_3 = _cursor.isNull(_cursorIndexOfStylesheetFileUri) && _cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate);
            if (_tmp_3) {
              _tmpStylesheetFile = null;
            } else {
              _tmpStylesheetFile = new LocalFile();
              _tmpStylesheetFile.uri = _cursor.getString(_cursorIndexOfStylesheetFileUri);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfStylesheetFileLastModifiedDate);
              }
              _tmpStylesheetFile.lastModifiedDate = DateConverter.toDate(_tmp_4);
            }
            // Attached after construction, as in every reader of this table.
            _result.setStylesheetFile(_tmpStylesheetFile);
            final LocalFile _tmpIconsFile;
            final boolean _tmp_5;
            _tmp_5 = _cursor.isNull(_cursorIndexOfIconsFileUri) && _cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate);
            if (_tmp_5) {
              _tmpIconsFile = null;
            } else {
              _tmpIconsFile = new LocalFile();
              _tmpIconsFile.uri = _cursor.getString(_cursorIndexOfIconsFileUri);
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfIconsFileLastModifiedDate);
              }
              _tmpIconsFile.lastModifiedDate = DateConverter.toDate(_tmp_6);
            }
            _result.setIconsFile(_tmpIconsFile);
            final LocalFile _tmpObjectsFile;
            final boolean _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfObjectsFileUri) && _cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate);
            if (_tmp_7) {
              _tmpObjectsFile = null;
            } else {
              _tmpObjectsFile = new LocalFile();
              _tmpObjectsFile.uri = _cursor.getString(_cursorIndexOfObjectsFileUri);
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfObjectsFileLastModifiedDate);
              }
              _tmpObjectsFile.lastModifiedDate = DateConverter.toDate(_tmp_8);
            }
            _result.setObjectsFile(_tmpObjectsFile);
          } else {
            // Nothing matched, so observers receive null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking variant of getVenue. It runs the query on the calling thread and returns the entity
   * or null, with no observation.
   */
  @Override
  public VenueEntity getVenueEntity(final String uuid) {
    final String _sql = "SELECT * from venue_entity WHERE uuid = ? OR store_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Checked after binding but before a cursor is opened, so a misuse fails without touching the
    // database.
    __db.assertNotSuspendingTransaction();
    // Read once, so no in-memory copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_type");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
      final int _cursorIndexOfMapCode = CursorUtil.getColumnIndexOrThrow(_cursor, "map_code");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfGeofence = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfStylesheetFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "stylesheet_uri");
      final int _cursorIndexOfStylesheetFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stylesheet_lastModifiedDate");
      final int _cursorIndexOfIconsFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_uri");
      final int _cursorIndexOfIconsFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_lastModifiedDate");
      final int _cursorIndexOfObjectsFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "objects_uri");
      final int _cursorIndexOfObjectsFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "objects_lastModifiedDate");
      final VenueEntity _result;
      // Reads only the first row, and LIMIT 1 already allows at most one.
      if (_cursor.moveToFirst()) {
        final ServerAction _tmpServerAction;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfServerAction);
        _tmpServerAction = ServerActionConverter.fromOrdinal(_tmp);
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
        final VenueType _tmpType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfType);
        _tmpType = VenueTypeConverter.fromOrdinal(_tmp_1);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpZipCode;
        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        final String _tmpMapCode;
        _tmpMapCode = _cursor.getString(_cursorIndexOfMapCode);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpStoreId;
        _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final int _tmpGeofence;
        _tmpGeofence = _cursor.getInt(_cursorIndexOfGeofence);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        // Built in constructor order; the three files are added after.
        _result = new VenueEntity(_tmpId, _tmpName, _tmpCreatedDate, _tmpModifiedDate, _tmpETag, _tmpServerAction, _tmpType, _tmpAddress, _tmpCity, _tmpState, _tmpZipCode, _tmpMapCode, _tmpDescription, _tmpStoreId, _tmpPhone, _tmpGeofence, _tmpEmail, _tmpWebsite, _tmpLatitude, _tmpLongitude, _tmpDistance, _tmpIsActive);
        final LocalFile _tmpStylesheetFile;
        final boolean _tmp_3;
        _tmp_3 = _cursor.isNull(_cursorIndexOfStylesheetFileUri) && _cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate);
        if (_tmp_3) {
          _tmpStylesheetFile = null;
        } else {
          _tmpStylesheetFile = new LocalFile();
          _tmpStylesheetFile.uri = _cursor.getString(_cursorIndexOfStylesheetFileUri);
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfStylesheetFileLastModifiedDate);
          }
          // The converter turns the nullable Long back into the field's date type. A NULL column
          // passes null through.
          _tmpStylesheetFile.lastModifiedDate = DateConverter.toDate(_tmp_4);
        }
        _result.setStylesheetFile(_tmpStylesheetFile);
        final LocalFile _tmpIconsFile;
        final boolean _tmp_5;
        _tmp_5 = _cursor.isNull(_cursorIndexOfIconsFileUri) && _cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate);
        if (_tmp_5) {
          _tmpIconsFile = null;
        } else {
          _tmpIconsFile = new LocalFile();
          _tmpIconsFile.uri = _cursor.getString(_cursorIndexOfIconsFileUri);
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfIconsFileLastModifiedDate);
          }
          _tmpIconsFile.lastModifiedDate = DateConverter.toDate(_tmp_6);
        }
        _result.setIconsFile(_tmpIconsFile);
        final LocalFile _tmpObjectsFile;
        final boolean _tmp_7;
        _tmp_7 = _cursor.isNull(_cursorIndexOfObjectsFileUri) && _cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate);
        if (_tmp_7) {
          _tmpObjectsFile = null;
        } else {
          _tmpObjectsFile = new LocalFile();
          _tmpObjectsFile.uri = _cursor.getString(_cursorIndexOfObjectsFileUri);
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfObjectsFileLastModifiedDate);
          }
          _tmpObjectsFile.lastModifiedDate = DateConverter.toDate(_tmp_8);
        }
        _result.setObjectsFile(_tmpObjectsFile);
      } else {
        // No venue has this uuid or store_id.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool on every exit, because no LiveData
      // keeps this statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of every venue row, in whatever order SQLite returns them, since the query has
   * no ORDER BY.
   */
  @Override
  public List<VenueEntity> getVenueList() {
    final String _sql = "SELECT * from venue_entity";
    // The statement has no slots because the query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_type");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
      final int _cursorIndexOfMapCode = CursorUtil.getColumnIndexOrThrow(_cursor, "map_code");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfGeofence = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfStylesheetFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "stylesheet_uri");
      final int _cursorIndexOfStylesheetFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stylesheet_lastModifiedDate");
      final int _cursorIndexOfIconsFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_uri");
      final int _cursorIndexOfIconsFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_lastModifiedDate");
      final int _cursorIndexOfObjectsFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "objects_uri");
      final int _cursorIndexOfObjectsFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "objects_lastModifiedDate");
      // The list is sized to the row count up front. An empty table returns an empty list, not
      // null.
      final List<VenueEntity> _result = new ArrayList<VenueEntity>(_cursor.getCount());
      // Each row becomes one entity, mapped the same way as the single-row reads.
      while (_cursor.moveToNext()) {
        final VenueEntity _item;
        final ServerAction _tmpServerAction;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfServerAction);
        _tmpServerAction = ServerActionConverter.fromOrdinal(_tmp);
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
        final VenueType _tmpType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfType);
        _tmpType = VenueTypeConverter.fromOrdinal(_tmp_1);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpZipCode;
        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        final String _tmpMapCode;
        _tmpMapCode = _cursor.getString(_cursorIndexOfMapCode);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpStoreId;
        _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final int _tmpGeofence;
        _tmpGeofence = _cursor.getInt(_cursorIndexOfGeofence);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        // Same constructor argument order as the other venue readers.
        _item = new VenueEntity(_tmpId, _tmpName, _tmpCreatedDate, _tmpModifiedDate, _tmpETag, _tmpServerAction, _tmpType, _tmpAddress, _tmpCity, _tmpState, _tmpZipCode, _tmpMapCode, _tmpDescription, _tmpStoreId, _tmpPhone, _tmpGeofence, _tmpEmail, _tmpWebsite, _tmpLatitude, _tmpLongitude, _tmpDistance, _tmpIsActive);
        final LocalFile _tmpStylesheetFile;
        final boolean _tmp_3;
        _tmp_3 = _cursor.isNull(_cursorIndexOfStylesheetFileUri) && _cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate);
        if (_tmp_3) {
          _tmpStylesheetFile = null;
        } else {
          _tmpStylesheetFile = new LocalFile();
          _tmpStylesheetFile.uri = _cursor.getString(_cursorIndexOfStylesheetFileUri);
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfStylesheetFileLastModifiedDate);
          }
          _tmpStylesheetFile.lastModifiedDate = DateConverter.toDate(_tmp_4);
        }
        // The file fields are set per item, after the entity exists.
        _item.setStylesheetFile(_tmpStylesheetFile);
        final LocalFile _tmpIconsFile;
        final boolean _tmp_5;
        _tmp_5 = _cursor.isNull(_cursorIndexOfIconsFileUri) && _cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate);
        if (_tmp_5) {
          _tmpIconsFile = null;
        } else {
          _tmpIconsFile = new LocalFile();
          _tmpIconsFile.uri = _cursor.getString(_cursorIndexOfIconsFileUri);
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfIconsFileLastModifiedDate);
          }
          _tmpIconsFile.lastModifiedDate = DateConverter.toDate(_tmp_6);
        }
        _item.setIconsFile(_tmpIconsFile);
        final LocalFile _tmpObjectsFile;
        final boolean _tmp_7;
        _tmp_7 = _cursor.isNull(_cursorIndexOfObjectsFileUri) && _cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate);
        if (_tmp_7) {
          _tmpObjectsFile = null;
        } else {
          _tmpObjectsFile = new LocalFile();
          _tmpObjectsFile.uri = _cursor.getString(_cursorIndexOfObjectsFileUri);
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfObjectsFileLastModifiedDate);
          }
          _tmpObjectsFile.lastModifiedDate = DateConverter.toDate(_tmp_8);
        }
        _item.setObjectsFile(_tmpObjectsFile);
        // Items are appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because nothing re-runs this statement.
      _statement.release();
    }
  }

  /**
   * Observes all venues sorted by name. The list is read again on any change to venue_entity.
   */
  @Override
  public LiveData<List<VenueEntity>> getVenues() {
    // ORDER BY name ASC uses SQLite's default text ordering, which puts rows with a NULL name
    // first.
    final String _sql = "SELECT * from venue_entity ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // One table is observed, and one query needs no transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"venue_entity"}, false, new Callable<List<VenueEntity>>() {
      @Override
      public List<VenueEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_type");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
          final int _cursorIndexOfMapCode = CursorUtil.getColumnIndexOrThrow(_cursor, "map_code");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfGeofence = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStylesheetFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "stylesheet_uri");
          final int _cursorIndexOfStylesheetFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stylesheet_lastModifiedDate");
          final int _cursorIndexOfIconsFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_uri");
          final int _cursorIndexOfIconsFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_lastModifiedDate");
          final int _cursorIndexOfObjectsFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "objects_uri");
          final int _cursorIndexOfObjectsFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "objects_lastModifiedDate");
          // An empty table gives an empty list to observers rather than null.
          final List<VenueEntity> _result = new ArrayList<VenueEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VenueEntity _item;
            final ServerAction _tmpServerAction;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfServerAction);
            _tmpServerAction = ServerActionConverter.fromOrdinal(_tmp);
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
            final VenueType _tmpType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = VenueTypeConverter.fromOrdinal(_tmp_1);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpZipCode;
            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            final String _tmpMapCode;
            _tmpMapCode = _cursor.getString(_cursorIndexOfMapCode);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpStoreId;
            _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmpGeofence;
            _tmpGeofence = _cursor.getInt(_cursorIndexOfGeofence);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_2 != 0;
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            _item = new VenueEntity(_tmpId, _tmpName, _tmpCreatedDate, _tmpModifiedDate, _tmpETag, _tmpServerAction, _tmpType, _tmpAddress, _tmpCity, _tmpState, _tmpZipCode, _tmpMapCode, _tmpDescription, _tmpStoreId, _tmpPhone, _tmpGeofence, _tmpEmail, _tmpWebsite, _tmpLatitude, _tmpLongitude, _tmpDistance, _tmpIsActive);
            final LocalFile _tmpStylesheetFile;
            final boolean _tmp_3;
            _tmp_3 = _cursor.isNull(_cursorIndexOfStylesheetFileUri) && _cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate);
            if (_tmp_3) {
              _tmpStylesheetFile = null;
            } else {
              _tmpStylesheetFile = new LocalFile();
              _tmpStylesheetFile.uri = _cursor.getString(_cursorIndexOfStylesheetFileUri);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfStylesheetFileLastModifiedDate);
              }
              _tmpStylesheetFile.lastModifiedDate = DateConverter.toDate(_tmp_4);
            }
            _item.setStylesheetFile(_tmpStylesheetFile);
            final LocalFile _tmpIconsFile;
            final boolean _tmp_5;
            _tmp_5 = _cursor.isNull(_cursorIndexOfIconsFileUri) && _cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate);
            if (_tmp_5) {
              _tmpIconsFile = null;
            } else {
              _tmpIconsFile = new LocalFile();
              _tmpIconsFile.uri = _cursor.getString(_cursorIndexOfIconsFileUri);
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfIconsFileLastModifiedDate);
              }
              _tmpIconsFile.lastModifiedDate = DateConverter.toDate(_tmp_6);
            }
            _item.setIconsFile(_tmpIconsFile);
            final LocalFile _tmpObjectsFile;
            final boolean _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfObjectsFileUri) && _cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate);
            if (_tmp_7) {
              _tmpObjectsFile = null;
            } else {
              _tmpObjectsFile = new LocalFile();
              _tmpObjectsFile.uri = _cursor.getString(_cursorIndexOfObjectsFileUri);
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfObjectsFileLastModifiedDate);
              }
              _tmpObjectsFile.lastModifiedDate = DateConverter.toDate(_tmp_8);
            }
            _item.setObjectsFile(_tmpObjectsFile);
            // Appended in name order, so the list keeps the SQL sort.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is collected, because each invalidation re-runs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the venues nearest to a point, at most offset of them. The list is read again on any
   * change to venue_entity.
   */
  @Override
  public LiveData<List<VenueEntity>> getVenuesByDistance(final double lat, final double lon,
      final int offset) {
    // Sorts by (lat − latitude)² + (lon − longitude)², a squared difference in degrees with both
    // axes weighted alike. From the point (40, −75), a venue at (41, −75) scores 1 and one at
    // (40.5, −74) scores 0.25 + 1 = 1.25, so the first comes first. The last placeholder is the
    // row limit.
    final String _sql = "SELECT * from venue_entity ORDER BY ((? - latitude) * (? - latitude)) + ((? - longitude) * (?- longitude)) ASC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // The latitude fills both slots of the first squared term.
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 3;
    // The longitude fills slots 3 and 4, the second squared term.
    _statement.bindDouble(_argIndex, lon);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, lon);
    _argIndex = 5;
    // The parameter named offset fills the LIMIT slot, so it caps how many rows come back. In
    // SQLite a negative limit means no cap, and 0 returns no rows.
    _statement.bindLong(_argIndex, offset);
    // Only venue_entity is observed. A venue that moves re-sorts the list, but the list is not
    // recomputed when the caller's point changes, because lat and lon are bound once.
    return __db.getInvalidationTracker().createLiveData(new String[]{"venue_entity"}, false, new Callable<List<VenueEntity>>() {
      @Override
      public List<VenueEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_type");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
          final int _cursorIndexOfMapCode = CursorUtil.getColumnIndexOrThrow(_cursor, "map_code");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfGeofence = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStylesheetFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "stylesheet_uri");
          final int _cursorIndexOfStylesheetFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stylesheet_lastModifiedDate");
          final int _cursorIndexOfIconsFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_uri");
          final int _cursorIndexOfIconsFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_lastModifiedDate");
          final int _cursorIndexOfObjectsFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "objects_uri");
          final int _cursorIndexOfObjectsFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "objects_lastModifiedDate");
          // With fewer venues than the limit, every venue is returned.
          final List<VenueEntity> _result = new ArrayList<VenueEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VenueEntity _item;
            final ServerAction _tmpServerAction;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfServerAction);
            _tmpServerAction = ServerActionConverter.fromOrdinal(_tmp);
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
            final VenueType _tmpType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = VenueTypeConverter.fromOrdinal(_tmp_1);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpZipCode;
            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            final String _tmpMapCode;
            _tmpMapCode = _cursor.getString(_cursorIndexOfMapCode);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpStoreId;
            _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmpGeofence;
            _tmpGeofence = _cursor.getInt(_cursorIndexOfGeofence);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_2 != 0;
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            // Mapped exactly as in the other list readers.
            _item = new VenueEntity(_tmpId, _tmpName, _tmpCreatedDate, _tmpModifiedDate, _tmpETag, _tmpServerAction, _tmpType, _tmpAddress, _tmpCity, _tmpState, _tmpZipCode, _tmpMapCode, _tmpDescription, _tmpStoreId, _tmpPhone, _tmpGeofence, _tmpEmail, _tmpWebsite, _tmpLatitude, _tmpLongitude, _tmpDistance, _tmpIsActive);
            final LocalFile _tmpStylesheetFile;
            final boolean _tmp_3;
            _tmp_3 = _cursor.isNull(_cursorIndexOfStylesheetFileUri) && _cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate);
            if (_tmp_3) {
              _tmpStylesheetFile = null;
            } else {
              _tmpStylesheetFile = new LocalFile();
              _tmpStylesheetFile.uri = _cursor.getString(_cursorIndexOfStylesheetFileUri);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfStylesheetFileLastModifiedDate);
              }
              _tmpStylesheetFile.lastModifiedDate = DateConverter.toDate(_tmp_4);
            }
            _item.setStylesheetFile(_tmpStylesheetFile);
            final LocalFile _tmpIconsFile;
            final boolean _tmp_5;
            _tmp_5 = _cursor.isNull(_cursorIndexOfIconsFileUri) && _cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate);
            if (_tmp_5) {
              _tmpIconsFile = null;
            } else {
              _tmpIconsFile = new LocalFile();
              _tmpIconsFile.uri = _cursor.getString(_cursorIndexOfIconsFileUri);
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfIconsFileLastModifiedDate);
              }
              _tmpIconsFile.lastModifiedDate = DateConverter.toDate(_tmp_6);
            }
            _item.setIconsFile(_tmpIconsFile);
            final LocalFile _tmpObjectsFile;
            final boolean _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfObjectsFileUri) && _cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate);
            if (_tmp_7) {
              _tmpObjectsFile = null;
            } else {
              _tmpObjectsFile = new LocalFile();
              _tmpObjectsFile.uri = _cursor.getString(_cursorIndexOfObjectsFileUri);
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfObjectsFileLastModifiedDate);
              }
              _tmpObjectsFile.lastModifiedDate = DateConverter.toDate(_tmp_8);
            }
            _item.setObjectsFile(_tmpObjectsFile);
            // Appended nearest first.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Given back to the pool when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes venues whose store_id or uuid is in the given list, sorted by name.
   */
  @Override
  public LiveData<List<VenueEntity>> getVenuesByVenueIdsOrStoreIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The SQL is built at call time because the number of placeholders depends on the list size.
    _stringBuilder.append(" from venue_entity WHERE store_id IN (");
    final int _inputSize = ids.size();
    // One placeholder per id for the store_id test.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR uuid IN (");
    final int _inputSize_1 = ids.size();
    // The same count again for the uuid test.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    // Two placeholders per id. With ids ["s1", "v2"] the text reads store_id IN (?,?) OR uuid IN
    // (?,?), and the count is 4.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The first loop fills slots 1 to n for the store_id test. A null element binds NULL, which
    // never matches in an IN test.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The second loop restarts at n + 1. For two ids it fills slots 3 and 4 with the same values
    // as slots 1 and 2.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : ids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // Only venue_entity is observed; the id values were bound above and do not change later.
    return __db.getInvalidationTracker().createLiveData(new String[]{"venue_entity"}, false, new Callable<List<VenueEntity>>() {
      @Override
      public List<VenueEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "server_action");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_type");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zip_code");
          final int _cursorIndexOfMapCode = CursorUtil.getColumnIndexOrThrow(_cursor, "map_code");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfGeofence = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStylesheetFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "stylesheet_uri");
          final int _cursorIndexOfStylesheetFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stylesheet_lastModifiedDate");
          final int _cursorIndexOfIconsFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_uri");
          final int _cursorIndexOfIconsFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_lastModifiedDate");
          final int _cursorIndexOfObjectsFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "objects_uri");
          final int _cursorIndexOfObjectsFileLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "objects_lastModifiedDate");
          // A venue that matches both tests still appears once, because each row is tested once by
          // the OR.
          final List<VenueEntity> _result = new ArrayList<VenueEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VenueEntity _item;
            final ServerAction _tmpServerAction;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfServerAction);
            _tmpServerAction = ServerActionConverter.fromOrdinal(_tmp);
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
            final VenueType _tmpType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = VenueTypeConverter.fromOrdinal(_tmp_1);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpZipCode;
            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            final String _tmpMapCode;
            _tmpMapCode = _cursor.getString(_cursorIndexOfMapCode);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpStoreId;
            _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final int _tmpGeofence;
            _tmpGeofence = _cursor.getInt(_cursorIndexOfGeofence);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_2 != 0;
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            // Same mapping as the other list readers.
            _item = new VenueEntity(_tmpId, _tmpName, _tmpCreatedDate, _tmpModifiedDate, _tmpETag, _tmpServerAction, _tmpType, _tmpAddress, _tmpCity, _tmpState, _tmpZipCode, _tmpMapCode, _tmpDescription, _tmpStoreId, _tmpPhone, _tmpGeofence, _tmpEmail, _tmpWebsite, _tmpLatitude, _tmpLongitude, _tmpDistance, _tmpIsActive);
            final LocalFile _tmpStylesheetFile;
            final boolean _tmp_3;
            _tmp_3 = _cursor.isNull(_cursorIndexOfStylesheetFileUri) && _cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate);
            if (_tmp_3) {
              _tmpStylesheetFile = null;
            } else {
              _tmpStylesheetFile = new LocalFile();
              _tmpStylesheetFile.uri = _cursor.getString(_cursorIndexOfStylesheetFileUri);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfStylesheetFileLastModifiedDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfStylesheetFileLastModifiedDate);
              }
              _tmpStylesheetFile.lastModifiedDate = DateConverter.toDate(_tmp_4);
            }
            _item.setStylesheetFile(_tmpStylesheetFile);
            final LocalFile _tmpIconsFile;
            final boolean _tmp_5;
            _tmp_5 = _cursor.isNull(_cursorIndexOfIconsFileUri) && _cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate);
            if (_tmp_5) {
              _tmpIconsFile = null;
            } else {
              _tmpIconsFile = new LocalFile();
              _tmpIconsFile.uri = _cursor.getString(_cursorIndexOfIconsFileUri);
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIconsFileLastModifiedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfIconsFileLastModifiedDate);
              }
              _tmpIconsFile.lastModifiedDate = DateConverter.toDate(_tmp_6);
            }
            _item.setIconsFile(_tmpIconsFile);
            final LocalFile _tmpObjectsFile;
            final boolean _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfObjectsFileUri) && _cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate);
            if (_tmp_7) {
              _tmpObjectsFile = null;
            } else {
              _tmpObjectsFile = new LocalFile();
              _tmpObjectsFile.uri = _cursor.getString(_cursorIndexOfObjectsFileUri);
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfObjectsFileLastModifiedDate)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfObjectsFileLastModifiedDate);
              }
              _tmpObjectsFile.lastModifiedDate = DateConverter.toDate(_tmp_8);
            }
            _item.setObjectsFile(_tmpObjectsFile);
            // Appended in name order.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Statement lifetime follows the callable, as in the other observable reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the links whose venue_uuid equals venueId, in no set order.
   */
  @Override
  public List<LinkEntity> getLinks(final String venueId) {
    final String _sql = "SELECT * from link_entity WHERE venue_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null venueId binds NULL and matches no link, so the result is an empty list.
    if (venueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, venueId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      // Sized to the row count; zero links give an empty list.
      final List<LinkEntity> _result = new ArrayList<LinkEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LinkEntity _item;
        final String _tmpVenueId;
        _tmpVenueId = _cursor.getString(_cursorIndexOfVenueId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpETag;
        _tmpETag = _cursor.getString(_cursorIndexOfETag);
        // Returns plain link entities, not the Link wrappers that the full-venue read builds.
        _item = new LinkEntity(_tmpVenueId,_tmpType,_tmpUrl,_tmpETag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Statement returned right away because nothing re-runs it.
      _statement.release();
    }
  }

  /**
   * Blocking count of all stored links.
   */
  @Override
  public int linkCount() {
    final String _sql = "SELECT COUNT(*) FROM link_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) with no GROUP BY yields one row. The 0 branch only covers a cursor with no row.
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
   * Blocking count of all stored venues.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM venue_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
   * Counts venues with exactly this uuid and ignores store_id, so it can differ from what
   * getVenueEntity finds for the same string.
   */
  @Override
  public int count(final String uuid) {
    final String _sql = "SELECT COUNT(*) FROM venue_entity WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, matches nothing, and returns 0.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
   * For each zone uuid key in the map, adds ZoneImage objects built from the zone_image_entity
   * rows whose zone_uuid matches. The zone helper calls it with lists already stored in the map,
   * and results reach the caller through those shared list objects.
   */
  private void __fetchRelationshipzoneImageEntityAscomPointinsideMapsZoneImage(
      ArrayMap<String, ArrayList<ZoneImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set needs no query and would otherwise produce an empty IN list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // RoomDatabase.MAX_BIND_PARAMETER_CNT (999) caps the number of values one statement may bind,
    // so larger maps are split into chunks and each chunk re-enters this method. With 2100 keys it
    // recurses with 999, then 999, and the check after the loop sends the last 102. Each chunk
    // holds the caller's list objects.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ZoneImage>> _tmpInnerMap = new ArrayMap<String, ArrayList<ZoneImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies key and value by index, in map order. The list reference is shared, not copied.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Once a chunk is full it is queried, and a new chunk is started.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipzoneImageEntityAscomPointinsideMapsZoneImage(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ZoneImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. When the key count is an exact multiple of the limit, this
      // is skipped.
      if(_tmpIndex > 0) {
        __fetchRelationshipzoneImageEntityAscomPointinsideMapsZoneImage(_tmpInnerMap);
      }
      // Returns so the single query below does not also run with too many parameters.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Names every zone image column explicitly and filters by an IN over the map keys.
    _stringBuilder.append("SELECT `server_action`,`uuid`,`modified_date`,`created_date`,`etag`,`name`,`zone_uuid`,`feet_width`,`feet_height`,`width`,`height`,`base_ratio_x`,`base_ratio_y`,`point_1_pixel_x`,`point_1_pixel_y`,`point_2_pixel_x`,`point_2_pixel_y`,`point_3_pixel_x`,`point_3_pixel_y`,`point_4_pixel_x`,`point_4_pixel_y`,`mime_type`,`image_url`,`image_type`,`image_uri`,`image_lastModifiedDate` FROM `zone_image_entity` WHERE `zone_uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in set order; order does not matter for an IN test.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Read once, so no in-memory copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without the key column no row can be matched to a parent, so nothing is added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "zone_uuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      // getColumnIndex returns -1 rather than throwing. Each field read below checks for -1 and
      // falls back to null, 0 or 0f.
      final int _cursorIndexOfServerAction = CursorUtil.getColumnIndex(_cursor, "server_action");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndex(_cursor, "modified_date");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndex(_cursor, "etag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndex(_cursor, "zone_uuid");
      final int _cursorIndexOfFeetWidth = CursorUtil.getColumnIndex(_cursor, "feet_width");
      final int _cursorIndexOfFeetHeight = CursorUtil.getColumnIndex(_cursor, "feet_height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
      final int _cursorIndexOfBaseRatioX = CursorUtil.getColumnIndex(_cursor, "base_ratio_x");
      final int _cursorIndexOfBaseRatioY = CursorUtil.getColumnIndex(_cursor, "base_ratio_y");
      final int _cursorIndexOfPoint1PixelX = CursorUtil.getColumnIndex(_cursor, "point_1_pixel_x");
      final int _cursorIndexOfPoint1PixelY = CursorUtil.getColumnIndex(_cursor, "point_1_pixel_y");
      final int _cursorIndexOfPoint2PixelX = CursorUtil.getColumnIndex(_cursor, "point_2_pixel_x");
      final int _cursorIndexOfPoint2PixelY = CursorUtil.getColumnIndex(_cursor, "point_2_pixel_y");
      final int _cursorIndexOfPoint3PixelX = CursorUtil.getColumnIndex(_cursor, "point_3_pixel_x");
      final int _cursorIndexOfPoint3PixelY = CursorUtil.getColumnIndex(_cursor, "point_3_pixel_y");
      final int _cursorIndexOfPoint4PixelX = CursorUtil.getColumnIndex(_cursor, "point_4_pixel_x");
      final int _cursorIndexOfPoint4PixelY = CursorUtil.getColumnIndex(_cursor, "point_4_pixel_y");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndex(_cursor, "mime_type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "image_type");
      final int _cursorIndexOfImageFileUri = CursorUtil.getColumnIndex(_cursor, "image_uri");
      final int _cursorIndexOfImageFileLastModifiedDate = CursorUtil.getColumnIndex(_cursor, "image_lastModifiedDate");
      while (_cursor.moveToNext()) {
        // Rows with a NULL zone_uuid are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // A row whose key has no list in this map is ignored.
          ArrayList<ZoneImage> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ZoneImage _item_1;
            final ZoneImageEntity _tmpZoneImageEntity;
            final boolean _tmp;
            // The entity is null only when every column is missing or NULL. Otherwise it is built,
            // with defaults for missing columns.
            _tmp = (_cursorIndexOfServerAction == -1 || _cursor.isNull(_cursorIndexOfServerAction)) && (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfModifiedDate == -1 || _cursor.isNull(_cursorIndexOfModifiedDate)) && (_cursorIndexOfCreatedDate == -1 || _cursor.isNull(_cursorIndexOfCreatedDate)) && (_cursorIndexOfETag == -1 || _cursor.isNull(_cursorIndexOfETag)) && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfZoneId == -1 || _cursor.isNull(_cursorIndexOfZoneId)) && (_cursorIndexOfFeetWidth == -1 || _cursor.isNull(_cursorIndexOfFeetWidth)) && (_cursorIndexOfFeetHeight == -1 || _cursor.isNull(_cursorIndexOfFeetHeight)) && (_cursorIndexOfWidth == -1 || _cursor.isNull(_cursorIndexOfWidth)) && (_cursorIndexOfHeight == -1 || _cursor.isNull(_cursorIndexOfHeight)) && (_cursorIndexOfBaseRatioX == -1 || _cursor.isNull(_cursorIndexOfBaseRatioX)) && (_cursorIndexOfBaseRatioY == -1 || _cursor.isNull(_cursorIndexOfBaseRatioY)) && (_cursorIndexOfPoint1PixelX == -1 || _cursor.isNull(_cursorIndexOfPoint1PixelX)) && (_cursorIndexOfPoint1PixelY == -1 || _cursor.isNull(_cursorIndexOfPoint1PixelY)) && (_cursorIndexOfPoint2PixelX == -1 || _cursor.isNull(_cursorIndexOfPoint2PixelX)) && (_cursorIndexOfPoint2PixelY == -1 || _cursor.isNull(_cursorIndexOfPoint2PixelY)) && (_cursorIndexOfPoint3PixelX == -1 || _cursor.isNull(_cursorIndexOfPoint3PixelX)) && (_cursorIndexOfPoint3PixelY == -1 || _cursor.isNull(_cursorIndexOfPoint3PixelY)) && (_cursorIndexOfPoint4PixelX == -1 || _cursor.isNull(_cursorIndexOfPoint4PixelX)) && (_cursorIndexOfPoint4PixelY == -1 || _cursor.isNull(_cursorIndexOfPoint4PixelY)) && (_cursorIndexOfMimeType == -1 || _cursor.isNull(_cursorIndexOfMimeType)) && (_cursorIndexOfImageUrl == -1 || _cursor.isNull(_cursorIndexOfImageUrl)) && (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) && (_cursorIndexOfImageFileUri == -1 || _cursor.isNull(_cursorIndexOfImageFileUri)) && (_cursorIndexOfImageFileLastModifiedDate == -1 || _cursor.isNull(_cursorIndexOfImageFileLastModifiedDate));
            if (_tmp) {
              _tmpZoneImageEntity = null;
            } else {
              final ServerAction _tmpServerAction;
              if (_cursorIndexOfServerAction == -1) {
                _tmpServerAction = null;
              } else {
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfServerAction);
                _tmpServerAction = ServerActionConverter.fromOrdinal(_tmp_1);
              }
              final String _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final long _tmpModifiedDate;
              if (_cursorIndexOfModifiedDate == -1) {
                // A missing date column becomes 0 rather than null, because the field is a
                // primitive long.
                _tmpModifiedDate = 0;
              } else {
                _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
              }
              final long _tmpCreatedDate;
              if (_cursorIndexOfCreatedDate == -1) {
                _tmpCreatedDate = 0;
              } else {
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
              }
              final String _tmpETag;
              if (_cursorIndexOfETag == -1) {
                _tmpETag = null;
              } else {
                _tmpETag = _cursor.getString(_cursorIndexOfETag);
              }
              final String _tmpName;
              if (_cursorIndexOfName == -1) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpZoneId;
              if (_cursorIndexOfZoneId == -1) {
                _tmpZoneId = null;
              } else {
                _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
              }
              final float _tmpFeetWidth;
              if (_cursorIndexOfFeetWidth == -1) {
                // Real-world size fields are floats and default to 0f.
                _tmpFeetWidth = 0f;
              } else {
                _tmpFeetWidth = _cursor.getFloat(_cursorIndexOfFeetWidth);
              }
              final float _tmpFeetHeight;
              if (_cursorIndexOfFeetHeight == -1) {
                _tmpFeetHeight = 0f;
              } else {
                _tmpFeetHeight = _cursor.getFloat(_cursorIndexOfFeetHeight);
              }
              final int _tmpWidth;
              if (_cursorIndexOfWidth == -1) {
                _tmpWidth = 0;
              } else {
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              }
              final int _tmpHeight;
              if (_cursorIndexOfHeight == -1) {
                _tmpHeight = 0;
              } else {
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              }
              final float _tmpBaseRatioX;
              if (_cursorIndexOfBaseRatioX == -1) {
                _tmpBaseRatioX = 0f;
              } else {
                _tmpBaseRatioX = _cursor.getFloat(_cursorIndexOfBaseRatioX);
              }
              final float _tmpBaseRatioY;
              if (_cursorIndexOfBaseRatioY == -1) {
                _tmpBaseRatioY = 0f;
              } else {
                _tmpBaseRatioY = _cursor.getFloat(_cursorIndexOfBaseRatioY);
              }
              // Each of the four reference points has an int pixel x and y, and each defaults to 0
              // when its column is absent.
              final int _tmpPoint1PixelX;
              if (_cursorIndexOfPoint1PixelX == -1) {
                _tmpPoint1PixelX = 0;
              } else {
                _tmpPoint1PixelX = _cursor.getInt(_cursorIndexOfPoint1PixelX);
              }
              final int _tmpPoint1PixelY;
              if (_cursorIndexOfPoint1PixelY == -1) {
                _tmpPoint1PixelY = 0;
              } else {
                _tmpPoint1PixelY = _cursor.getInt(_cursorIndexOfPoint1PixelY);
              }
              final int _tmpPoint2PixelX;
              if (_cursorIndexOfPoint2PixelX == -1) {
                _tmpPoint2PixelX = 0;
              } else {
                _tmpPoint2PixelX = _cursor.getInt(_cursorIndexOfPoint2PixelX);
              }
              final int _tmpPoint2PixelY;
              if (_cursorIndexOfPoint2PixelY == -1) {
                _tmpPoint2PixelY = 0;
              } else {
                _tmpPoint2PixelY = _cursor.getInt(_cursorIndexOfPoint2PixelY);
              }
              final int _tmpPoint3PixelX;
              if (_cursorIndexOfPoint3PixelX == -1) {
                _tmpPoint3PixelX = 0;
              } else {
                _tmpPoint3PixelX = _cursor.getInt(_cursorIndexOfPoint3PixelX);
              }
              final int _tmpPoint3PixelY;
              if (_cursorIndexOfPoint3PixelY == -1) {
                _tmpPoint3PixelY = 0;
              } else {
                _tmpPoint3PixelY = _cursor.getInt(_cursorIndexOfPoint3PixelY);
              }
              final int _tmpPoint4PixelX;
              if (_cursorIndexOfPoint4PixelX == -1) {
                _tmpPoint4PixelX = 0;
              } else {
                _tmpPoint4PixelX = _cursor.getInt(_cursorIndexOfPoint4PixelX);
              }
              final int _tmpPoint4PixelY;
              if (_cursorIndexOfPoint4PixelY == -1) {
                _tmpPoint4PixelY = 0;
              } else {
                _tmpPoint4PixelY = _cursor.getInt(_cursorIndexOfPoint4PixelY);
              }
              final MimeType _tmpMimeType;
              if (_cursorIndexOfMimeType == -1) {
                _tmpMimeType = null;
              } else {
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMimeType);
                // The mime type is stored as an integer and mapped back through its own converter.
                _tmpMimeType = MimeTypeConverter.fromOrdinal(_tmp_2);
              }
              final String _tmpImageUrl;
              if (_cursorIndexOfImageUrl == -1) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final ImageType _tmpType;
              if (_cursorIndexOfType == -1) {
                _tmpType = null;
              } else {
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfType);
                // The image type also comes back through its own ordinal converter.
                _tmpType = ImageTypeConverter.fromOrdinal(_tmp_3);
              }
              // This constructor takes modified before created, the reverse of VenueEntity's
              // constructor, so the two date arguments must not be swapped here.
              _tmpZoneImageEntity = new ZoneImageEntity(_tmpId,_tmpName,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpZoneId,_tmpFeetWidth,_tmpFeetHeight,_tmpWidth,_tmpHeight,_tmpBaseRatioX,_tmpBaseRatioY,_tmpPoint1PixelX,_tmpPoint1PixelY,_tmpPoint2PixelX,_tmpPoint2PixelY,_tmpPoint3PixelX,_tmpPoint3PixelY,_tmpPoint4PixelX,_tmpPoint4PixelY,_tmpMimeType,_tmpImageUrl,_tmpType);
              final LocalFile _tmpImageFile;
              final boolean _tmp_4;
              // The image file is null when both of its columns are missing or NULL.
              _tmp_4 = (_cursorIndexOfImageFileUri == -1 || _cursor.isNull(_cursorIndexOfImageFileUri)) && (_cursorIndexOfImageFileLastModifiedDate == -1 || _cursor.isNull(_cursorIndexOfImageFileLastModifiedDate));
              if (_tmp_4) {
                _tmpImageFile = null;
              } else {
                _tmpImageFile = new LocalFile();
                // Each half is read only if its column exists. A missing column leaves that
                // LocalFile field unset.
                if(_cursorIndexOfImageFileUri != -1) {
                  _tmpImageFile.uri = _cursor.getString(_cursorIndexOfImageFileUri);
                }
                if(_cursorIndexOfImageFileLastModifiedDate != -1) {
                  final Long _tmp_5;
                  if (_cursor.isNull(_cursorIndexOfImageFileLastModifiedDate)) {
                    _tmp_5 = null;
                  } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfImageFileLastModifiedDate);
                  }
                  _tmpImageFile.lastModifiedDate = DateConverter.toDate(_tmp_5);
                }
              }
              // setFile runs only in the branch where the entity exists.
              _tmpZoneImageEntity.setFile(_tmpImageFile);
            }
            // The wrapper is built even when the entity is null, so the list gets one item per
            // matching row.
            _item_1 = new ZoneImage(_tmpZoneImageEntity);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * For each place uuid key, adds PlaceImageEntity rows from place_image_entity, matched on
   * place_uuid. Batching and key checks follow the zone image helper.
   */
  private void __fetchRelationshipplaceImageEntityAscomPointinsideFeedsPlaceImageEntity(
      ArrayMap<String, ArrayList<PlaceImageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same chunking as the zone image helper, so no single IN list exceeds the bind limit.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<PlaceImageEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<PlaceImageEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipplaceImageEntityAscomPointinsideFeedsPlaceImageEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PlaceImageEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipplaceImageEntityAscomPointinsideFeedsPlaceImageEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Three columns only: place_uuid, type and url.
    _stringBuilder.append("SELECT `place_uuid`,`type`,`url` FROM `place_image_entity` WHERE `place_uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing, nothing can be matched, so nothing is added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "place_uuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndex(_cursor, "place_uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Only keys registered by the place helper have lists.
          ArrayList<PlaceImageEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PlaceImageEntity _item_1;
            final String _tmpPlaceId;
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
            // There is no all-NULL check here, so each matching row always becomes an object;
            // missing columns become null fields.
            _item_1 = new PlaceImageEntity(_tmpPlaceId,_tmpType,_tmpUrl);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * For each place uuid key, adds key/value entries from location_hierarchy_entity, matched on
   * place_uuid.
   */
  private void __fetchRelationshiplocationHierarchyEntityAscomPointinsideFeedsLocationHierarchyEntity(
      ArrayMap<String, ArrayList<LocationHierarchyEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunked at the bind limit like the other helpers.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<LocationHierarchyEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<LocationHierarchyEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiplocationHierarchyEntityAscomPointinsideFeedsLocationHierarchyEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<LocationHierarchyEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiplocationHierarchyEntityAscomPointinsideFeedsLocationHierarchyEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads place_uuid, key and value.
    _stringBuilder.append("SELECT `place_uuid`,`key`,`value` FROM `location_hierarchy_entity` WHERE `place_uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "place_uuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndex(_cursor, "place_uuid");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Lists exist only for the places the place helper registered.
          ArrayList<LocationHierarchyEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final LocationHierarchyEntity _item_1;
            final String _tmpPlaceId;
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
            // Arguments are place uuid, key and value, in the SELECT's order.
            _item_1 = new LocationHierarchyEntity(_tmpPlaceId,_tmpKey_1,_tmpValue);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * For each zone uuid key, adds Place objects from the place_entity rows whose zone_uuid matches.
   * Each place's images and location hierarchy are loaded first. The cursor is walked twice, the
   * same way getFullVenue walks its own.
   */
  private void __fetchRelationshipplaceEntityAscomPointinsideMapsPlace(
      ArrayMap<String, ArrayList<Place>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunked at the bind limit; each recursive call repeats the two-pass work for its part.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Place>> _tmpInnerMap = new ArrayMap<String, ArrayList<Place>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipplaceEntityAscomPointinsideMapsPlace(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Place>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipplaceEntityAscomPointinsideMapsPlace(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects 32 columns: the shared base fields, place details, three list-like text columns and
    // seven business-hour columns.
    _stringBuilder.append("SELECT `server_action`,`uuid`,`modified_date`,`created_date`,`etag`,`name`,`venue_uuid`,`zone_uuid`,`shortvpu`,`description`,`website`,`phone`,`latitude`,`longitude`,`location_pixel_x`,`location_pixel_y`,`place_type`,`service_type`,`service_type_id`,`pog_name`,`aisle`,`bay`,`custdata`,`keywords`,`flags`,`businessHours_monday`,`businessHours_tuesday`,`businessHours_wednesday`,`businessHours_thursday`,`businessHours_friday`,`businessHours_saturday`,`businessHours_sunday` FROM `place_entity` WHERE `zone_uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // true lets the rows be copied into memory, because this cursor is read twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key is the place's zone_uuid, not its own uuid. The map passed in holds zone ids.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "zone_uuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfServerAction = CursorUtil.getColumnIndex(_cursor, "server_action");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndex(_cursor, "modified_date");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndex(_cursor, "etag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndex(_cursor, "venue_uuid");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndex(_cursor, "zone_uuid");
      final int _cursorIndexOfShortVpu = CursorUtil.getColumnIndex(_cursor, "shortvpu");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndex(_cursor, "website");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfLocationPixelX = CursorUtil.getColumnIndex(_cursor, "location_pixel_x");
      final int _cursorIndexOfLocationPixelY = CursorUtil.getColumnIndex(_cursor, "location_pixel_y");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "place_type");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndex(_cursor, "service_type");
      final int _cursorIndexOfServiceTypeId = CursorUtil.getColumnIndex(_cursor, "service_type_id");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndex(_cursor, "pog_name");
      final int _cursorIndexOfAisle = CursorUtil.getColumnIndex(_cursor, "aisle");
      final int _cursorIndexOfBay = CursorUtil.getColumnIndex(_cursor, "bay");
      final int _cursorIndexOfCustomerData = CursorUtil.getColumnIndex(_cursor, "custdata");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndex(_cursor, "keywords");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndex(_cursor, "flags");
      final int _cursorIndexOfMonday = CursorUtil.getColumnIndex(_cursor, "businessHours_monday");
      final int _cursorIndexOfTuesday = CursorUtil.getColumnIndex(_cursor, "businessHours_tuesday");
      final int _cursorIndexOfWednesday = CursorUtil.getColumnIndex(_cursor, "businessHours_wednesday");
      final int _cursorIndexOfThursday = CursorUtil.getColumnIndex(_cursor, "businessHours_thursday");
      final int _cursorIndexOfFriday = CursorUtil.getColumnIndex(_cursor, "businessHours_friday");
      final int _cursorIndexOfSaturday = CursorUtil.getColumnIndex(_cursor, "businessHours_saturday");
      final int _cursorIndexOfSunday = CursorUtil.getColumnIndex(_cursor, "businessHours_sunday");
      // Both child maps are keyed by each place's own uuid, unlike the zone-keyed map passed in.
      final ArrayMap<String, ArrayList<PlaceImageEntity>> _collectionimages = new ArrayMap<String, ArrayList<PlaceImageEntity>>();
      final ArrayMap<String, ArrayList<LocationHierarchyEntity>> _collectionlocationHierarchy = new ArrayMap<String, ArrayList<LocationHierarchyEntity>>();
      // The first pass registers every place uuid, so the child helpers know which ids to query.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Places with a NULL uuid get no child lists and end up with empty ones below.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<PlaceImageEntity> _tmpShadow = _collectionimages.get(_tmpKey);
          if (_tmpShadow == null) {
            _tmpShadow = new ArrayList<PlaceImageEntity>();
            _collectionimages.put(_tmpKey, _tmpShadow);
          }
        }
        final String _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          ArrayList<LocationHierarchyEntity> _tmpShadow_1 = _collectionlocationHierarchy.get(_tmpKey_1);
          if (_tmpShadow_1 == null) {
            _tmpShadow_1 = new ArrayList<LocationHierarchyEntity>();
            _collectionlocationHierarchy.put(_tmpKey_1, _tmpShadow_1);
          }
        }
      }
      // Rewinds so that the second pass sees every row again.
      _cursor.moveToPosition(-1);
      // Both child helpers must finish before the second pass, because that pass attaches their
      // lists.
      __fetchRelationshipplaceImageEntityAscomPointinsideFeedsPlaceImageEntity(_collectionimages);
      __fetchRelationshiplocationHierarchyEntityAscomPointinsideFeedsLocationHierarchyEntity(_collectionlocationHierarchy);
      // The second pass builds one Place per row and adds it to its zone's list.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          // A row whose zone has no list in this chunk is ignored.
          ArrayList<Place> _tmpRelation_2 = _map.get(_tmpKey_2);
          if (_tmpRelation_2 != null) {
            final Place _item_1;
            final PlaceEntity _tmpPlaceEntity;
            final boolean _tmp;
            // The entity is null only when every one of the 32 columns is missing or NULL.
            _tmp = (_cursorIndexOfServerAction == -1 || _cursor.isNull(_cursorIndexOfServerAction)) && (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfModifiedDate == -1 || _cursor.isNull(_cursorIndexOfModifiedDate)) && (_cursorIndexOfCreatedDate == -1 || _cursor.isNull(_cursorIndexOfCreatedDate)) && (_cursorIndexOfETag == -1 || _cursor.isNull(_cursorIndexOfETag)) && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfVenueId == -1 || _cursor.isNull(_cursorIndexOfVenueId)) && (_cursorIndexOfZoneId == -1 || _cursor.isNull(_cursorIndexOfZoneId)) && (_cursorIndexOfShortVpu == -1 || _cursor.isNull(_cursorIndexOfShortVpu)) && (_cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfWebsite == -1 || _cursor.isNull(_cursorIndexOfWebsite)) && (_cursorIndexOfPhone == -1 || _cursor.isNull(_cursorIndexOfPhone)) && (_cursorIndexOfLatitude == -1 || _cursor.isNull(_cursorIndexOfLatitude)) && (_cursorIndexOfLongitude == -1 || _cursor.isNull(_cursorIndexOfLongitude)) && (_cursorIndexOfLocationPixelX == -1 || _cursor.isNull(_cursorIndexOfLocationPixelX)) && (_cursorIndexOfLocationPixelY == -1 || _cursor.isNull(_cursorIndexOfLocationPixelY)) && (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) && (_cursorIndexOfServiceType == -1 || _cursor.isNull(_cursorIndexOfServiceType)) && (_cursorIndexOfServiceTypeId == -1 || _cursor.isNull(_cursorIndexOfServiceTypeId)) && (_cursorIndexOfSection == -1 || _cursor.isNull(_cursorIndexOfSection)) && (_cursorIndexOfAisle == -1 || _cursor.isNull(_cursorIndexOfAisle)) && (_cursorIndexOfBay == -1 || _cursor.isNull(_cursorIndexOfBay)) && (_cursorIndexOfCustomerData == -1 || _cursor.isNull(_cursorIndexOfCustomerData)) && (_cursorIndexOfKeywords == -1 || _cursor.isNull(_cursorIndexOfKeywords)) && (_cursorIndexOfFlags == -1 || _cursor.isNull(_cursorIndexOfFlags)) && (_cursorIndexOfMonday == -1 || _cursor.isNull(_cursorIndexOfMonday)) && (_cursorIndexOfTuesday == -1 || _cursor.isNull(_cursorIndexOfTuesday)) && (_cursorIndexOfWednesday == -1 || _cursor.isNull(_cursorIndexOfWednesday)) && (_cursorIndexOfThursday == -1 || _cursor.isNull(_cursorIndexOfThursday)) && (_cursorIndexOfFriday == -1 || _cursor.isNull(_cursorIndexOfFriday)) && (_cursorIndexOfSaturday == -1 || _cursor.isNull(_cursorIndexOfSaturday)) && (_cursorIndexOfSunday == -1 || _cursor.isNull(_cursorIndexOfSunday));
            if (_tmp) {
              _tmpPlaceEntity = null;
            } else {
              final ServerAction _tmpServerAction;
              if (_cursorIndexOfServerAction == -1) {
                _tmpServerAction = null;
              } else {
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfServerAction);
                _tmpServerAction = ServerActionConverter.fromOrdinal(_tmp_1);
              }
              final String _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final long _tmpModifiedDate;
              if (_cursorIndexOfModifiedDate == -1) {
                _tmpModifiedDate = 0;
              } else {
                _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
              }
              final long _tmpCreatedDate;
              if (_cursorIndexOfCreatedDate == -1) {
                _tmpCreatedDate = 0;
              } else {
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
              }
              final String _tmpETag;
              if (_cursorIndexOfETag == -1) {
                _tmpETag = null;
              } else {
                _tmpETag = _cursor.getString(_cursorIndexOfETag);
              }
              final String _tmpName;
              if (_cursorIndexOfName == -1) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpVenueId;
              if (_cursorIndexOfVenueId == -1) {
                _tmpVenueId = null;
              } else {
                _tmpVenueId = _cursor.getString(_cursorIndexOfVenueId);
              }
              final String _tmpZoneId;
              if (_cursorIndexOfZoneId == -1) {
                _tmpZoneId = null;
              } else {
                _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
              }
              final String _tmpShortVpu;
              if (_cursorIndexOfShortVpu == -1) {
                _tmpShortVpu = null;
              } else {
                _tmpShortVpu = _cursor.getString(_cursorIndexOfShortVpu);
              }
              final String _tmpDescription;
              if (_cursorIndexOfDescription == -1) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpWebSite;
              if (_cursorIndexOfWebsite == -1) {
                _tmpWebSite = null;
              } else {
                _tmpWebSite = _cursor.getString(_cursorIndexOfWebsite);
              }
              final String _tmpTelephone;
              if (_cursorIndexOfPhone == -1) {
                _tmpTelephone = null;
              } else {
                _tmpTelephone = _cursor.getString(_cursorIndexOfPhone);
              }
              final double _tmpLatitude;
              if (_cursorIndexOfLatitude == -1) {
                // Coordinates default to 0 when their columns are missing.
                _tmpLatitude = 0;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              final double _tmpLongitude;
              if (_cursorIndexOfLongitude == -1) {
                _tmpLongitude = 0;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              final float _tmpLocationPixelX;
              if (_cursorIndexOfLocationPixelX == -1) {
                _tmpLocationPixelX = 0f;
              } else {
                _tmpLocationPixelX = _cursor.getFloat(_cursorIndexOfLocationPixelX);
              }
              final float _tmpLocationPixelY;
              if (_cursorIndexOfLocationPixelY == -1) {
                _tmpLocationPixelY = 0f;
              } else {
                _tmpLocationPixelY = _cursor.getFloat(_cursorIndexOfLocationPixelY);
              }
              final PlaceType _tmpType;
              if (_cursorIndexOfType == -1) {
                _tmpType = null;
              } else {
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                // The place type is stored as an integer and mapped back through its converter.
                _tmpType = PlaceTypeConverter.fromOrdinal(_tmp_2);
              }
              final String _tmpServiceType;
              if (_cursorIndexOfServiceType == -1) {
                _tmpServiceType = null;
              } else {
                _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
              }
              final String _tmpServiceTypeId;
              if (_cursorIndexOfServiceTypeId == -1) {
                _tmpServiceTypeId = null;
              } else {
                _tmpServiceTypeId = _cursor.getString(_cursorIndexOfServiceTypeId);
              }
              final String _tmpSection;
              if (_cursorIndexOfSection == -1) {
                _tmpSection = null;
              } else {
                _tmpSection = _cursor.getString(_cursorIndexOfSection);
              }
              final String _tmpAisle;
              if (_cursorIndexOfAisle == -1) {
                _tmpAisle = null;
              } else {
                _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
              }
              final String _tmpBayNo;
              if (_cursorIndexOfBay == -1) {
                _tmpBayNo = null;
              } else {
                _tmpBayNo = _cursor.getString(_cursorIndexOfBay);
              }
              // The constructor takes description, website and phone before the dates, and
              // shortvpu last. Its order follows neither the SELECT nor the other entities.
              _tmpPlaceEntity = new PlaceEntity(_tmpId,_tmpName,_tmpDescription,_tmpWebSite,_tmpTelephone,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpZoneId,_tmpLatitude,_tmpLongitude,_tmpLocationPixelX,_tmpLocationPixelY,_tmpType,_tmpServiceType,_tmpServiceTypeId,_tmpSection,_tmpAisle,_tmpBayNo,_tmpShortVpu);
              // custdata is parsed only when the column exists. A NULL value reaches the converter
              // as a null string.
              if (_cursorIndexOfCustomerData != -1) {
                _tmpPlaceEntity.customerData = CustDataTypeConverter.fromString(_cursor.getString(_cursorIndexOfCustomerData));
              }
              if (_cursorIndexOfKeywords != -1) {
                // keywords holds a joined string that the converter splits back into an array.
                _tmpPlaceEntity.setKeywords(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfKeywords)));
              }
              if (_cursorIndexOfFlags != -1) {
                // flags are stored and split the same way as keywords.
                _tmpPlaceEntity.setFlags(StringArrayTypeConverter.fromStringJoin(_cursor.getString(_cursorIndexOfFlags)));
              }
              final BusinessHours _tmpBusinessHours;
              final boolean _tmp_3;
              // Business hours are null only when all seven day columns are missing or NULL. If
              // any day has a value, an object is built and the empty days stay null.
              _tmp_3 = (_cursorIndexOfMonday == -1 || _cursor.isNull(_cursorIndexOfMonday)) && (_cursorIndexOfTuesday == -1 || _cursor.isNull(_cursorIndexOfTuesday)) && (_cursorIndexOfWednesday == -1 || _cursor.isNull(_cursorIndexOfWednesday)) && (_cursorIndexOfThursday == -1 || _cursor.isNull(_cursorIndexOfThursday)) && (_cursorIndexOfFriday == -1 || _cursor.isNull(_cursorIndexOfFriday)) && (_cursorIndexOfSaturday == -1 || _cursor.isNull(_cursorIndexOfSaturday)) && (_cursorIndexOfSunday == -1 || _cursor.isNull(_cursorIndexOfSunday));
              if (_tmp_3) {
                _tmpBusinessHours = null;
              } else {
                final String _tmpMonday;
                if (_cursorIndexOfMonday == -1) {
                  _tmpMonday = null;
                } else {
                  _tmpMonday = _cursor.getString(_cursorIndexOfMonday);
                }
                final String _tmpTuesday;
                if (_cursorIndexOfTuesday == -1) {
                  _tmpTuesday = null;
                } else {
                  _tmpTuesday = _cursor.getString(_cursorIndexOfTuesday);
                }
                final String _tmpWednesday;
                if (_cursorIndexOfWednesday == -1) {
                  _tmpWednesday = null;
                } else {
                  _tmpWednesday = _cursor.getString(_cursorIndexOfWednesday);
                }
                final String _tmpThursday;
                if (_cursorIndexOfThursday == -1) {
                  _tmpThursday = null;
                } else {
                  _tmpThursday = _cursor.getString(_cursorIndexOfThursday);
                }
                final String _tmpFriday;
                if (_cursorIndexOfFriday == -1) {
                  _tmpFriday = null;
                } else {
                  _tmpFriday = _cursor.getString(_cursorIndexOfFriday);
                }
                final String _tmpSaturday;
                if (_cursorIndexOfSaturday == -1) {
                  _tmpSaturday = null;
                } else {
                  _tmpSaturday = _cursor.getString(_cursorIndexOfSaturday);
                }
                final String _tmpSunday;
                if (_cursorIndexOfSunday == -1) {
                  _tmpSunday = null;
                } else {
                  _tmpSunday = _cursor.getString(_cursorIndexOfSunday);
                }
                // Days are passed Monday through Sunday.
                _tmpBusinessHours = new BusinessHours(_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
              }
              // Set only in the branch where the place entity exists.
              _tmpPlaceEntity.setBusinessHours(_tmpBusinessHours);
            }
            final ArrayList<PlaceImageEntity> _tmpImagesCollection;
            // Child lists are found by the place's own uuid, the key registered in the first pass.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              _tmpImagesCollection = _collectionimages.get(_tmpKey_3);
            } else {
              _tmpImagesCollection = null;
            }
            // Empty-list fallback, so images is never null.
            final ArrayList<PlaceImageEntity> _tmpImages = _tmpImagesCollection == null ? new ArrayList<PlaceImageEntity>() : _tmpImagesCollection;
            final ArrayList<LocationHierarchyEntity> _tmpLocationHierarchyCollection;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              _tmpLocationHierarchyCollection = _collectionlocationHierarchy.get(_tmpKey_4);
            } else {
              _tmpLocationHierarchyCollection = null;
            }
            // The location hierarchy gets the same empty-list fallback.
            final ArrayList<LocationHierarchyEntity> _tmpLocationHierarchy = _tmpLocationHierarchyCollection == null ? new ArrayList<LocationHierarchyEntity>() : _tmpLocationHierarchyCollection;
            // The wrapper is built even when the entity is null.
            _item_1 = new Place(_tmpPlaceEntity);
            // Lists are assigned to fields directly, while Zone and Venue use setters.
            _item_1.images = _tmpImages;
            _item_1.locationHierarchy = _tmpLocationHierarchy;
            _tmpRelation_2.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * For each venue uuid key, adds Zone objects from the zone_entity rows whose venue_uuid matches.
   * Each zone's images and places are loaded first, and those places load their own children, so
   * one call fetches three levels.
   */
  private void __fetchRelationshipzoneEntityAscomPointinsideMapsZone(
      ArrayMap<String, ArrayList<Zone>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunked at the bind limit, as in every relation helper.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Zone>> _tmpInnerMap = new ArrayMap<String, ArrayList<Zone>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipzoneEntityAscomPointinsideMapsZone(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Zone>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipzoneEntityAscomPointinsideMapsZone(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the base fields, four latitude/longitude points, display order, default-zone flag
    // and zone index.
    _stringBuilder.append("SELECT `server_action`,`uuid`,`modified_date`,`created_date`,`etag`,`name`,`venue_uuid`,`point_1_latitude`,`point_1_longitude`,`point_2_latitude`,`point_2_longitude`,`point_3_latitude`,`point_3_longitude`,`point_4_latitude`,`point_4_longitude`,`display_order`,`is_default_zone`,`zone_index` FROM `zone_entity` WHERE `venue_uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // true lets the rows be copied into memory, because this cursor is walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Zones are matched to venues through venue_uuid.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "venue_uuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfServerAction = CursorUtil.getColumnIndex(_cursor, "server_action");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndex(_cursor, "modified_date");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "created_date");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndex(_cursor, "etag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndex(_cursor, "venue_uuid");
      final int _cursorIndexOfPoint1Latitude = CursorUtil.getColumnIndex(_cursor, "point_1_latitude");
      final int _cursorIndexOfPoint1Longitude = CursorUtil.getColumnIndex(_cursor, "point_1_longitude");
      final int _cursorIndexOfPoint2Latitude = CursorUtil.getColumnIndex(_cursor, "point_2_latitude");
      final int _cursorIndexOfPoint2Longitude = CursorUtil.getColumnIndex(_cursor, "point_2_longitude");
      final int _cursorIndexOfPoint3Latitude = CursorUtil.getColumnIndex(_cursor, "point_3_latitude");
      final int _cursorIndexOfPoint3Longitude = CursorUtil.getColumnIndex(_cursor, "point_3_longitude");
      final int _cursorIndexOfPoint4Latitude = CursorUtil.getColumnIndex(_cursor, "point_4_latitude");
      final int _cursorIndexOfPoint4Longitude = CursorUtil.getColumnIndex(_cursor, "point_4_longitude");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndex(_cursor, "display_order");
      final int _cursorIndexOfDefaultZone = CursorUtil.getColumnIndex(_cursor, "is_default_zone");
      final int _cursorIndexOfZoneIndex = CursorUtil.getColumnIndex(_cursor, "zone_index");
      // Both child maps are keyed by zone uuid.
      final ArrayMap<String, ArrayList<ZoneImage>> _collectionzoneImages = new ArrayMap<String, ArrayList<ZoneImage>>();
      final ArrayMap<String, ArrayList<Place>> _collectionplaces = new ArrayMap<String, ArrayList<Place>>();
      // The first pass registers every zone uuid in both child maps.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<ZoneImage> _tmpShadow = _collectionzoneImages.get(_tmpKey);
          if (_tmpShadow == null) {
            _tmpShadow = new ArrayList<ZoneImage>();
            _collectionzoneImages.put(_tmpKey, _tmpShadow);
          }
        }
        final String _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          ArrayList<Place> _tmpShadow_1 = _collectionplaces.get(_tmpKey_1);
          if (_tmpShadow_1 == null) {
            _tmpShadow_1 = new ArrayList<Place>();
            _collectionplaces.put(_tmpKey_1, _tmpShadow_1);
          }
        }
      }
      // Rewinds so that the second pass reads all zones again.
      _cursor.moveToPosition(-1);
      // Loads zone images for every registered zone before any Zone is built.
      __fetchRelationshipzoneImageEntityAscomPointinsideMapsZoneImage(_collectionzoneImages);
      // Loads places, and through them place images and hierarchy, before the second pass.
      __fetchRelationshipplaceEntityAscomPointinsideMapsPlace(_collectionplaces);
      // The second pass builds one Zone per row.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          // Only venues whose keys are in this chunk's map receive zones.
          ArrayList<Zone> _tmpRelation_2 = _map.get(_tmpKey_2);
          if (_tmpRelation_2 != null) {
            final Zone _item_3;
            final ZoneEntity _tmpZoneEntity;
            final boolean _tmp;
            // The entity is null only when all 18 columns are missing or NULL.
            _tmp = (_cursorIndexOfServerAction == -1 || _cursor.isNull(_cursorIndexOfServerAction)) && (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfModifiedDate == -1 || _cursor.isNull(_cursorIndexOfModifiedDate)) && (_cursorIndexOfCreatedDate == -1 || _cursor.isNull(_cursorIndexOfCreatedDate)) && (_cursorIndexOfETag == -1 || _cursor.isNull(_cursorIndexOfETag)) && (_cursorIndexOfName == -1 || _cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfVenueId == -1 || _cursor.isNull(_cursorIndexOfVenueId)) && (_cursorIndexOfPoint1Latitude == -1 || _cursor.isNull(_cursorIndexOfPoint1Latitude)) && (_cursorIndexOfPoint1Longitude == -1 || _cursor.isNull(_cursorIndexOfPoint1Longitude)) && (_cursorIndexOfPoint2Latitude == -1 || _cursor.isNull(_cursorIndexOfPoint2Latitude)) && (_cursorIndexOfPoint2Longitude == -1 || _cursor.isNull(_cursorIndexOfPoint2Longitude)) && (_cursorIndexOfPoint3Latitude == -1 || _cursor.isNull(_cursorIndexOfPoint3Latitude)) && (_cursorIndexOfPoint3Longitude == -1 || _cursor.isNull(_cursorIndexOfPoint3Longitude)) && (_cursorIndexOfPoint4Latitude == -1 || _cursor.isNull(_cursorIndexOfPoint4Latitude)) && (_cursorIndexOfPoint4Longitude == -1 || _cursor.isNull(_cursorIndexOfPoint4Longitude)) && (_cursorIndexOfDisplayOrder == -1 || _cursor.isNull(_cursorIndexOfDisplayOrder)) && (_cursorIndexOfDefaultZone == -1 || _cursor.isNull(_cursorIndexOfDefaultZone)) && (_cursorIndexOfZoneIndex == -1 || _cursor.isNull(_cursorIndexOfZoneIndex));
            if (_tmp) {
              _tmpZoneEntity = null;
            } else {
              final ServerAction _tmpServerAction;
              if (_cursorIndexOfServerAction == -1) {
                _tmpServerAction = null;
              } else {
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfServerAction);
                _tmpServerAction = ServerActionConverter.fromOrdinal(_tmp_1);
              }
              final String _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final long _tmpModifiedDate;
              if (_cursorIndexOfModifiedDate == -1) {
                _tmpModifiedDate = 0;
              } else {
                _tmpModifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
              }
              final long _tmpCreatedDate;
              if (_cursorIndexOfCreatedDate == -1) {
                _tmpCreatedDate = 0;
              } else {
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
              }
              final String _tmpETag;
              if (_cursorIndexOfETag == -1) {
                _tmpETag = null;
              } else {
                _tmpETag = _cursor.getString(_cursorIndexOfETag);
              }
              final String _tmpName;
              if (_cursorIndexOfName == -1) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpVenueId;
              if (_cursorIndexOfVenueId == -1) {
                _tmpVenueId = null;
              } else {
                _tmpVenueId = _cursor.getString(_cursorIndexOfVenueId);
              }
              final double _tmpPoint1Latitude;
              if (_cursorIndexOfPoint1Latitude == -1) {
                _tmpPoint1Latitude = 0;
              } else {
                _tmpPoint1Latitude = _cursor.getDouble(_cursorIndexOfPoint1Latitude);
              }
              final double _tmpPoint1Longitude;
              if (_cursorIndexOfPoint1Longitude == -1) {
                _tmpPoint1Longitude = 0;
              } else {
                _tmpPoint1Longitude = _cursor.getDouble(_cursorIndexOfPoint1Longitude);
              }
              final double _tmpPoint2Latitude;
              if (_cursorIndexOfPoint2Latitude == -1) {
                _tmpPoint2Latitude = 0;
              } else {
                _tmpPoint2Latitude = _cursor.getDouble(_cursorIndexOfPoint2Latitude);
              }
              final double _tmpPoint2Longitude;
              if (_cursorIndexOfPoint2Longitude == -1) {
                _tmpPoint2Longitude = 0;
              } else {
                _tmpPoint2Longitude = _cursor.getDouble(_cursorIndexOfPoint2Longitude);
              }
              final double _tmpPoint3Latitude;
              if (_cursorIndexOfPoint3Latitude == -1) {
                _tmpPoint3Latitude = 0;
              } else {
                _tmpPoint3Latitude = _cursor.getDouble(_cursorIndexOfPoint3Latitude);
              }
              final double _tmpPoint3Longitude;
              if (_cursorIndexOfPoint3Longitude == -1) {
                _tmpPoint3Longitude = 0;
              } else {
                _tmpPoint3Longitude = _cursor.getDouble(_cursorIndexOfPoint3Longitude);
              }
              final double _tmpPoint4Latitude;
              if (_cursorIndexOfPoint4Latitude == -1) {
                _tmpPoint4Latitude = 0;
              } else {
                _tmpPoint4Latitude = _cursor.getDouble(_cursorIndexOfPoint4Latitude);
              }
              final double _tmpPoint4Longitude;
              if (_cursorIndexOfPoint4Longitude == -1) {
                _tmpPoint4Longitude = 0;
              } else {
                _tmpPoint4Longitude = _cursor.getDouble(_cursorIndexOfPoint4Longitude);
              }
              final int _tmpDisplayOrder;
              if (_cursorIndexOfDisplayOrder == -1) {
                _tmpDisplayOrder = 0;
              } else {
                _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
              }
              final boolean _tmpDefaultZone;
              final int _tmp_2;
              if (_cursorIndexOfDefaultZone == -1) {
                _tmp_2 = 0;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfDefaultZone);
              }
              // The default-zone flag is stored as an integer; any non-zero value is true, and a
              // missing column gives false.
              _tmpDefaultZone = _tmp_2 != 0;
              final int _tmpZoneIndex;
              if (_cursorIndexOfZoneIndex == -1) {
                _tmpZoneIndex = 0;
              } else {
                _tmpZoneIndex = _cursor.getInt(_cursorIndexOfZoneIndex);
              }
              // This constructor also takes modified before created.
              _tmpZoneEntity = new ZoneEntity(_tmpId,_tmpName,_tmpModifiedDate,_tmpCreatedDate,_tmpETag,_tmpServerAction,_tmpVenueId,_tmpPoint1Latitude,_tmpPoint1Longitude,_tmpPoint2Latitude,_tmpPoint2Longitude,_tmpPoint3Latitude,_tmpPoint3Longitude,_tmpPoint4Latitude,_tmpPoint4Longitude,_tmpDisplayOrder,_tmpDefaultZone,_tmpZoneIndex);
            }
            final ArrayList<ZoneImage> _tmpZoneImagesCollection;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              _tmpZoneImagesCollection = _collectionzoneImages.get(_tmpKey_3);
            } else {
              _tmpZoneImagesCollection = null;
            }
            // Zone images fall back to an empty list when the zone has none.
            final ArrayList<ZoneImage> _tmpZoneImages = _tmpZoneImagesCollection == null ? new ArrayList<ZoneImage>() : _tmpZoneImagesCollection;
            final ArrayList<Place> _tmpPlacesCollection;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              _tmpPlacesCollection = _collectionplaces.get(_tmpKey_4);
            } else {
              _tmpPlacesCollection = null;
            }
            // Places fall back to an empty list as well.
            final ArrayList<Place> _tmpPlaces = _tmpPlacesCollection == null ? new ArrayList<Place>() : _tmpPlacesCollection;
            // The wrapper is built even when the entity is null.
            _item_3 = new Zone(_tmpZoneEntity);
            _item_3.setZoneImages(_tmpZoneImages);
            // The places list is attached through setServices.
            _item_3.setServices(_tmpPlaces);
            _tmpRelation_2.add(_item_3);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * For each venue uuid key, adds Link objects from link_entity, matched on venue_uuid. It reads
   * the cursor once.
   */
  private void __fetchRelationshiplinkEntityAscomPointinsideMapsLink(
      ArrayMap<String, ArrayList<Link>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunked at the bind limit like the other helpers.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Link>> _tmpInnerMap = new ArrayMap<String, ArrayList<Link>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiplinkEntityAscomPointinsideMapsLink(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Link>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiplinkEntityAscomPointinsideMapsLink(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads the same four columns that the link insert writes.
    _stringBuilder.append("SELECT `venue_uuid`,`type`,`uri`,`etag` FROM `link_entity` WHERE `venue_uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // No copy is requested because the cursor is read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // With no key column, nothing is added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "venue_uuid");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndex(_cursor, "venue_uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "uri");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndex(_cursor, "etag");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<Link> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Link _item_1;
            final LinkEntity _tmpLinkEntity;
            // The entity is null only when all four columns are missing or NULL. A Link wrapper is
            // still added.
            if ((_cursorIndexOfVenueId == -1 || _cursor.isNull(_cursorIndexOfVenueId)) && (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) && (_cursorIndexOfUrl == -1 || _cursor.isNull(_cursorIndexOfUrl)) && (_cursorIndexOfETag == -1 || _cursor.isNull(_cursorIndexOfETag))) {
              _tmpLinkEntity = null;
            } else {
              final String _tmpVenueId;
              if (_cursorIndexOfVenueId == -1) {
                _tmpVenueId = null;
              } else {
                _tmpVenueId = _cursor.getString(_cursorIndexOfVenueId);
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
              final String _tmpETag;
              if (_cursorIndexOfETag == -1) {
                _tmpETag = null;
              } else {
                _tmpETag = _cursor.getString(_cursorIndexOfETag);
              }
              // Arguments follow the column order: venue uuid, type, uri, etag.
              _tmpLinkEntity = new LinkEntity(_tmpVenueId,_tmpType,_tmpUrl,_tmpETag);
            }
            // Each matching row adds one Link to its venue's list.
            _item_1 = new Link(_tmpLinkEntity);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed on every path, including the early return when the key column is missing.
      _cursor.close();
    }
  }
}
