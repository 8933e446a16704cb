/*
 * Buffers analytics records in memory and writes them to a local database in batches, with one
 * buffer per PIContext. Records arrive through addAnalytics, either ready-made or built from a
 * Location. Once the buffer reaches its threshold, insertCurrentBlueDotCache serialises the whole
 * buffer with Gson into one GeneralAnalyticsData row of generic type "blueDot" and then schedules
 * a sync job. The buffer is the public analyticCache field, shared by every caller that gets this
 * instance from getInstance.
 */
package com.torreria;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.google.gson.Gson;
import com.torreria.analytics.BaseAnalyticsData;
import com.torreria.db.transactions.PersistedAnalyticsDBTransactions;
import com.torreria.location.BlueDotAnalytics;
import com.torreria.net.requestor.GeneralAnalyticsRequestor;
import com.torreria.sync.PISyncService;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsCache {
    /* Holds one cache instance per PIContext. */
    private static Map<PIContext, AnalyticsCache> sAnalyticsCacheMap = new ConcurrentHashMap<>();

    private static final String TAG = AnalyticsCache.class.getSimpleName();

    private final PersistedAnalyticsDBTransactions analyticsDbConnection;
    private final PIContext piContext;
    private GeneralAnalyticsRequestor requestor;
    private final Gson gson;
    private final Context context;
    /**
     * Buffer size at which addAnalytics triggers a flush.
     */
    private int CACHE_THROTTLE = 20;
    public BlueDotAnalytics analyticCache;

    private AnalyticsCache(Context context, PIContext piContext) {
        // Keeps the application context rather than the caller's, so the later scheduleJob calls
        // do not hold on to a short-lived component.
        this.context = context.getApplicationContext();
        this.piContext = piContext;
        gson = new Gson();
        analyticsDbConnection = new PersistedAnalyticsDBTransactions(context, piContext);
        this.analyticCache = new BlueDotAnalytics();
    }

    static synchronized AnalyticsCache getInstance(Context context, PIContext piContext) {
        // Lookup relies on PIContext.equals/hashCode, so equal contexts share one cache. The check
        // and the put run together under the class lock.
        AnalyticsCache cache = sAnalyticsCacheMap.get(piContext);
        if (cache != null) {
            return cache;
        }
        cache = new AnalyticsCache(context, piContext);
        sAnalyticsCacheMap.put(piContext, cache);
        return cache;
    }

    public void addAnalytics(BaseAnalyticsData analyticsData){
        this.analyticCache.add(analyticsData);
        // Once CACHE_THROTTLE (20) entries are buffered they are written out as a single row. The
        // buffer is emptied only when the insert succeeds.
        if (this.analyticCache.size() >= CACHE_THROTTLE){
            this.insertCurrentBlueDotCache();
        }
    }

    public PersistedAnalyticsDBTransactions getDbConn() {
        return this.analyticsDbConnection;
    }
    /**
     * Does nothing when the buffer is empty. If the insert returns -1, the buffer is kept and
     * keeps growing. For example, after a failed write of 20 entries, the 21st add calls this
     * again and tries to write all 21.
     */
    public void insertCurrentBlueDotCache (){
        if (this.analyticCache.size() > 0){
            // One row carries the JSON of the entire buffered list. This uses
            // com.torreria.analytics.GeneralAnalyticsData, not the nested class of the same simple
            // name declared below.
            com.torreria.analytics.GeneralAnalyticsData blueDotAnalyticsDataAnalyticsboxes = new com.torreria.analytics.GeneralAnalyticsData.Builder().custData(gson.toJson(this.analyticCache.getBlueDotAnalytics()))
                    .genericType("blueDot").datetime(new Date()).build();

            if(this.analyticsDbConnection.insertNewGeneralAnalyticsData(blueDotAnalyticsDataAnalyticsboxes) == -1) {

                Log.e(TAG, "Error inserting Analytics into database");

            } else {
                // A sync is scheduled only after a successful write, and the buffer is cleared
                // only after that.
                PISyncService.scheduleJob(context, piContext);
                this.analyticCache.clear();
            }
        }

    }

    @Deprecated
    public GeneralAnalyticsRequestor getRequestor() {
        return requestor;
    }

    /**
     * Concrete subclass of the shared builder base. getThis returns this, so inherited setters
     * chain with the subclass type and build yields this class.
     */
    public static class GeneralAnalyticsData extends com.torreria.analytics.BaseAnalyticsData {
        public GeneralAnalyticsData(Builder builder) {
            super(builder);
        }
        public static class Builder extends com.torreria.analytics.BaseAnalyticsData.Builder<Builder> {
            @Override
            protected Builder getThis() {
                return this;
            }
            public GeneralAnalyticsData build() {
                return new GeneralAnalyticsData(this);
            }
        }
    }
    /**
     * The builder has setter methods only for heading and mapHeading. The venue and zone values
     * can only be set through its public fields, and they are copied over in the constructor.
     */
    public static class BlueDotAnalyticsData extends BaseAnalyticsData{
        public float heading;
        public String venue;
        public String zone;
        public double mapHeading;

        protected BlueDotAnalyticsData(Builder builder){
            super(builder);
            this.heading = builder.heading;
            this.mapHeading = builder.mapHeading;
            this.zone = builder.zone;
            this.venue = builder.venue;
        }
        public static class Builder extends BaseAnalyticsData.Builder<Builder> {
            public float heading;
            public String venue;
            public String zone;
            public double mapHeading;
            public Builder heading(float heading){
                this.heading = heading;
                return getThis();
            }
            public Builder mapHeading(double mapHeading){
                this.mapHeading = mapHeading;
                return getThis();
            }
            @Override
            protected Builder getThis() {
                return this;
            }
            public BlueDotAnalyticsData build() {
                return new BlueDotAnalyticsData(this);
            }

        }
    }

    public void addAnalytics(Location location) {

        // The heading comes from the Location bearing, which is 0.0 when the fix has no bearing.
        // The timestamp is the moment of this call, not the time of the fix. The record then goes
        // through the same threshold check as any other entry.
        AnalyticsCache.BlueDotAnalyticsData blueDotAnalyticsData = new AnalyticsCache.BlueDotAnalyticsData.Builder().heading(location.getBearing())
                .location(location).datetime(new Date()).build();

        this.addAnalytics(blueDotAnalyticsData);

    }
}
