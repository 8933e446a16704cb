/*
 * Builds the SQLite open helper whose delegate creates, drops and opens the eight cache tables,
 * and hands out one lazily built DAO per table group. Room calls createOpenHelper when the
 * database is built, calls the delegate's callbacks when the file is created, opened or rebuilt,
 * and uses createInvalidationTracker to feed its LiveData queries. The table list is repeated in
 * createAllTables, dropAllTables, createInvalidationTracker and clearAllTables, so a new table
 * must be added to all four.
 */
package com.torreria.internal.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Room implementation of VenueDatabase, as the Room compiler generates it: the schema of the
 * venue cache tables and the DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VenueDatabase_Impl extends VenueDatabase {
  // Volatile so the unlocked null check in venues() sees either null or a fully built DAO; the
  // other three fields serve their getters the same way.
  private volatile VenueDAO _venueDAO;

  private volatile ZoneDAO _zoneDAO;

  private volatile PlaceDAO _placeDAO;

  private volatile FeedsDAO _feedsDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // DB_VERSION is the schema version the helper compares with the file's stored version to
    // decide whether to create, migrate or rebuild.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(DB_VERSION) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Enum-typed columns such as server_action and venue_type are INTEGER NOT NULL, which fits
        // converters that store null as -1 rather than SQL NULL. Each stylesheet_, icons_ and
        // objects_ column pair holds the uri and lastModifiedDate of one LocalFile, both nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `venue_entity` (`server_action` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `modified_date` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `etag` TEXT, `name` TEXT, `venue_type` INTEGER NOT NULL, `address` TEXT, `city` TEXT, `state` TEXT, `zip_code` TEXT, `map_code` TEXT, `description` TEXT, `store_id` TEXT, `phone_number` TEXT, `geofence` INTEGER NOT NULL, `email` TEXT, `website` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `is_active` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `stylesheet_uri` TEXT, `stylesheet_lastModifiedDate` INTEGER, `icons_uri` TEXT, `icons_lastModifiedDate` INTEGER, `objects_uri` TEXT, `objects_lastModifiedDate` INTEGER, PRIMARY KEY(`uuid`))");
        // Zones point at their venue through venue_uuid, places through venue_uuid and zone_uuid,
        // and zone images through zone_uuid. No table has a FOREIGN KEY clause, so deleting a
        // venue or zone leaves its dependent rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zone_entity` (`server_action` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `modified_date` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `etag` TEXT, `name` TEXT, `venue_uuid` TEXT, `point_1_latitude` REAL NOT NULL, `point_1_longitude` REAL NOT NULL, `point_2_latitude` REAL NOT NULL, `point_2_longitude` REAL NOT NULL, `point_3_latitude` REAL NOT NULL, `point_3_longitude` REAL NOT NULL, `point_4_latitude` REAL NOT NULL, `point_4_longitude` REAL NOT NULL, `display_order` INTEGER NOT NULL, `is_default_zone` INTEGER NOT NULL, `zone_index` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `zone_image_entity` (`server_action` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `modified_date` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `etag` TEXT, `name` TEXT, `zone_uuid` TEXT, `feet_width` REAL NOT NULL, `feet_height` REAL NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `base_ratio_x` REAL NOT NULL, `base_ratio_y` REAL NOT NULL, `point_1_pixel_x` INTEGER NOT NULL, `point_1_pixel_y` INTEGER NOT NULL, `point_2_pixel_x` INTEGER NOT NULL, `point_2_pixel_y` INTEGER NOT NULL, `point_3_pixel_x` INTEGER NOT NULL, `point_3_pixel_y` INTEGER NOT NULL, `point_4_pixel_x` INTEGER NOT NULL, `point_4_pixel_y` INTEGER NOT NULL, `mime_type` INTEGER NOT NULL, `image_url` TEXT, `image_type` INTEGER NOT NULL, `image_uri` TEXT, `image_lastModifiedDate` INTEGER, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `place_entity` (`server_action` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `modified_date` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `etag` TEXT, `name` TEXT, `venue_uuid` TEXT, `zone_uuid` TEXT, `shortvpu` TEXT, `description` TEXT, `website` TEXT, `phone` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `location_pixel_x` REAL NOT NULL, `location_pixel_y` REAL NOT NULL, `place_type` INTEGER NOT NULL, `service_type` TEXT, `service_type_id` TEXT, `pog_name` TEXT, `aisle` TEXT, `bay` TEXT, `custdata` TEXT, `keywords` TEXT, `flags` TEXT, `businessHours_monday` TEXT, `businessHours_tuesday` TEXT, `businessHours_wednesday` TEXT, `businessHours_thursday` TEXT, `businessHours_friday` TEXT, `businessHours_saturday` TEXT, `businessHours_sunday` TEXT, PRIMARY KEY(`uuid`))");
        // The key spans all three columns, so a place may have many images, even several of one
        // type, but each type and url pair only once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `place_image_entity` (`place_uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`place_uuid`,`type`,`url`))");
        // One value per key per place; a second row with the same place and key collides on the
        // primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `location_hierarchy_entity` (`place_uuid` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`place_uuid`,`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `link_entity` (`venue_uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `uri` TEXT, `etag` TEXT, PRIMARY KEY(`venue_uuid`,`type`))");
        // One row per request key, the row NetworkBoundVenueResource reads and writes;
        // last_request_date may be null but status may not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_feed_request` (`request_key` TEXT NOT NULL, `last_request_date` INTEGER, `status` INTEGER NOT NULL, PRIMARY KEY(`request_key`))");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Room runs this when it rebuilds the database from scratch; IF EXISTS lets it run on a
        // file that lacks some of the tables.
        db.execSQL("DROP TABLE IF EXISTS `venue_entity`");
        db.execSQL("DROP TABLE IF EXISTS `zone_entity`");
        db.execSQL("DROP TABLE IF EXISTS `zone_image_entity`");
        db.execSQL("DROP TABLE IF EXISTS `place_entity`");
        db.execSQL("DROP TABLE IF EXISTS `place_image_entity`");
        db.execSQL("DROP TABLE IF EXISTS `location_hierarchy_entity`");
        db.execSQL("DROP TABLE IF EXISTS `link_entity`");
        db.execSQL("DROP TABLE IF EXISTS `last_feed_request`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Keeps the opened database for the base class and starts the invalidation tracker, which
        // LiveData queries rely on to learn of table changes; both must happen on every open, not
        // only on create.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Accepts every existing schema without inspecting it, so a file whose tables differ from
        // the statements above is still opened as it is.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "venue_database_12", "venue_database_12");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "venue_entity", "zone_entity", "zone_image_entity", "place_entity", "place_image_entity", "location_hierarchy_entity", "link_entity", "last_feed_request");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed, since the
    // deletes and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes run in one transaction, so a failure midway rolls back and leaves every
      // table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `venue_entity`");
      _db.execSQL("DELETE FROM `zone_entity`");
      _db.execSQL("DELETE FROM `zone_image_entity`");
      _db.execSQL("DELETE FROM `place_entity`");
      _db.execSQL("DELETE FROM `place_image_entity`");
      _db.execSQL("DELETE FROM `location_hierarchy_entity`");
      _db.execSQL("DELETE FROM `link_entity`");
      _db.execSQL("DELETE FROM `last_feed_request`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves write-ahead-log pages into the main file before VACUUM shrinks it.
      // SQLite refuses VACUUM inside a transaction, so a call nested in an outer transaction skips
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every list is empty: no DAO needs a converter instance supplied through the Room builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VenueDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ZoneDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlaceDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FeedsDAO.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public VenueDAO venues() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the check
    // inside the lock makes two racing threads still share one instance.
    if (_venueDAO != null) {
      return _venueDAO;
    } else {
      synchronized(this) {
        if(_venueDAO == null) {
          _venueDAO = new VenueDAO_Impl(this);
        }
        return _venueDAO;
      }
    }
  }

  @Override
  public ZoneDAO zones() {
    if (_zoneDAO != null) {
      return _zoneDAO;
    } else {
      synchronized(this) {
        if(_zoneDAO == null) {
          _zoneDAO = new ZoneDAO_Impl(this);
        }
        return _zoneDAO;
      }
    }
  }

  @Override
  public PlaceDAO places() {
    if (_placeDAO != null) {
      return _placeDAO;
    } else {
      synchronized(this) {
        if(_placeDAO == null) {
          _placeDAO = new PlaceDAO_Impl(this);
        }
        return _placeDAO;
      }
    }
  }

  @Override
  public FeedsDAO feeds() {
    if (_feedsDAO != null) {
      return _feedsDAO;
    } else {
      synchronized(this) {
        if(_feedsDAO == null) {
          _feedsDAO = new FeedsDAO_Impl(this);
        }
        return _feedsDAO;
      }
    }
  }
}
