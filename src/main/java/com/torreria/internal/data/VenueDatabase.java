/*
 * Holds the process-wide Room database for venue data and exposes DAOs for venues, zones, places
 * and feed requests. The first call to getInstance builds the database from the application
 * context and names it after the environment name, so different environments keep separate
 * database files. Later calls return that same instance whatever arguments they pass. The nested
 * interfaces gather table column names so SQL and entity definitions share one spelling.
 */
package com.torreria.internal.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.torreria.PIContext;

public abstract class VenueDatabase extends RoomDatabase {
    private static VenueDatabase sInstance;

    public static final String PLACE_TABLE = "place_entity";
    public static final String PLACE_IMAGE_TABLE = "place_image_entity";
    public static final String VENUE_TABLE = "venue_entity";
    public static final String ZONE_TABLE = "zone_entity";
    public static final String ZONE_IMAGE_TABLE = "zone_image_entity";
    public static final String LOCATION_HIERARCHY_TABLE = "location_hierarchy_entity";
    public static final String LINK_TABLE = "link_entity";
    /**
     * This is the same table name that the feeds DAO queries use, so both must change together.
     */
    public static final String LAST_FEED_REQUEST = "last_feed_request";

    public static final int DB_VERSION = 12;

    public abstract VenueDAO venues();

    public abstract ZoneDAO zones();

    public abstract PlaceDAO places();

    public abstract FeedsDAO feeds();


    /**
     * Synchronized so concurrent first calls cannot build two databases; context and piContext are
     * read only on the first call.
     */
    public static synchronized VenueDatabase getInstance(Context context, PIContext piContext) {
        if (sInstance == null) {
            // Using the application context keeps the database from holding a reference to an
            // Activity or other short-lived context.
            Context appContext = context.getApplicationContext();
            String dbName = piContext.getEnvironmentName() + "";
            // With the destructive fallback, a version change that Room has no migration for drops
            // and recreates the tables, losing cached data instead of failing to open.
            sInstance = Room.databaseBuilder(appContext, VenueDatabase.class, dbName)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return sInstance;
    }

    /**
     * Columns shared by the entity types whose column interfaces extend this one.
     */
    public interface BaseEntityColumns {
        String UUID = "uuid";
        String ETAG = "etag";
        String SERVER_ACTION = "server_action";
        String CREATED_DATE = "created_date";
        String MODIFIED_DATE = "modified_date";
        String NAME = "name";
    }

    public interface VenueColumns extends BaseEntityColumns {
        String MAP_CODE = "map_code";
        String STORE_ID = "store_id";
        String LONGITUDE = "longitude";
        String LATITUDE = "latitude";
        String ADDRESS = "address";
        String CITY = "city";
        String STATE = "state";
        String VENUE_TYPE = "venue_type";
        String PHONE_NUMBER = "phone_number";
        String GEOFENCE = "geofence";
        String WEBSITE = "website";
        String EMAIL = "email";
        String DESCRIPTION = "description";
        String ZIP_CODE = "zip_code";
        String DISTANCE = "distance";
        String IS_ACTIVE = "is_active";
    }

    public interface ZoneColumns extends BaseEntityColumns {
        String DISPLAY_ORDER = "display_order";

        String IS_DEFAULT_ZONE = "is_default_zone";

        /**
         * The column is named zone_index, not index.
         */
        String INDEX = "zone_index";

        /**
         * Four numbered latitude and longitude pairs, stored as eight separate columns.
         */
        String POINT_1_LATITUDE = "point_1_latitude";
        String POINT_1_LONGITUDE = "point_1_longitude";

        String POINT_2_LATITUDE = "point_2_latitude";
        String POINT_2_LONGITUDE = "point_2_longitude";

        String POINT_3_LATITUDE = "point_3_latitude";
        String POINT_3_LONGITUDE = "point_3_longitude";

        String POINT_4_LATITUDE = "point_4_latitude";
        String POINT_4_LONGITUDE = "point_4_longitude";

    }

    public interface ZoneImageColumns extends BaseEntityColumns {
        String IMAGE_TYPE = "image_type";
        String IMAGE_URL = "image_url";
        String WIDTH = "width";
        String HEIGHT = "height";
        String MIME_TYPE = "mime_type";
        String FEET_WIDTH = "feet_width";
        String FEET_HEIGHT = "feet_height";
        String BASE_RATIO_X = "base_ratio_x";
        String BASE_RATIO_Y = "base_ratio_y";

        /**
         * Four numbered pixel x and y pairs, kept in separate columns like the zone's geographic
         * points.
         */
        String POINT_1_PIXEL_X = "point_1_pixel_x";
        String POINT_1_PIXEL_Y = "point_1_pixel_y";

        String POINT_2_PIXEL_X = "point_2_pixel_x";
        String POINT_2_PIXEL_Y = "point_2_pixel_y";

        String POINT_3_PIXEL_X = "point_3_pixel_x";
        String POINT_3_PIXEL_Y = "point_3_pixel_y";

        String POINT_4_PIXEL_X = "point_4_pixel_x";
        String POINT_4_PIXEL_Y = "point_4_pixel_y";

        /**
         * Name of the column holding a zone's uuid on image rows.
         */
        String ZONE_UUID = "zone_uuid";


    }

    public interface PlaceColumns extends BaseEntityColumns {
        String SHORTVPU = "shortvpu";
        String PHONE = "phone";
        String WEBSITE = "website";
        String DESCRIPTION = "description";
        String LATITUDE = "latitude";
        String LONGITUDE = "longitude";
        String LOCATION_PIXEL_X = "location_pixel_x";
        String LOCATION_PIXEL_Y = "location_pixel_y";
        String KEYWORDS = "keywords";
        String CUSTDATA = "custdata";
        String ZONE_UUID = "zone_uuid";
        String POG_NAME = "";
        String BAY = "";
        String AISLE = "aisle";
        String FLAGS = "flags";
        String PLACE_TYPE = "place_type";
        String SERVICE_TYPE = "service_type";

        String SERVICE_TYPE_ID = "service_type_id";

    }

    /**
     * Does not extend BaseEntityColumns, so image rows have no shared uuid, etag or date column
     * names here.
     */
    public interface PlaceImageColumns {
        String TYPE = "type";
        String URL = "url";
    }

    public interface LocationHierarchyColumns {
        String PLACE_UUID = "place_uuid";
        String KEY = "key";
        String VALUE = "value";
    }

    public interface LinkColumns {
        String URI = "uri";
        String TYPE = "type";
        /**
         * Declared here because LinkColumns does not inherit ETAG from BaseEntityColumns.
         */
        String ETAG = "etag";
    }

    public interface FeedRequestEntityColumns {
        /**
         * These names match the column names written in the SQL of FeedsDAO_Impl.
         */
        String REQUEST_KEY = "request_key";
        String LAST_REQUEST_DATE = "last_request_date";
        String STATUS = "status";
    }

    public interface VenueUUIDForeignKeyColumns {
        String VENUE_UUID = "venue_uuid";
    }

    public interface PlaceUUIDForeignKeyColumns {
        String PLACE_UUID = "place_uuid";
    }
}
