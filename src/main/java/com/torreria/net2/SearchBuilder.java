package com.torreria.net2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreria.PIContext;
import com.torreria.PIMapDataType;
import com.torreria.analytics.SearchAnalyticsData;
import com.torreria.search.AnchorNearbyPoint;
import com.torreria.search.SearchResponse;
import com.torreria.search.Viewport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Builds search and nearby search requests. From the same settings it also builds the selection
 * analytics calls.
 */
public class SearchBuilder extends RequestBuilder<SearchBuilder> {

    private static final String API_VERSION = "v1.5";

    private String q;
    private String venue;
    private String storeId;
    private AnchorNearbyPoint point;
    private Integer radius;
    /**
     * Kept in insertion order. Duplicate classes are dropped, and the remaining ones are sent in
     * the order they were first added.
     */
    private final Set<PIMapDataType> classes = new LinkedHashSet<>();
    private Boolean background;
    /**
     * Kept in insertion order for the facets param. A repeated key keeps its first position but
     * takes the latest value.
     */
    private Map<String, String> facets = new LinkedHashMap<>();
    private Boolean hasDeals;
    private Integer limit;
    private Integer offset;
    private String rankUsing;
    private Boolean showDeals;
    private String source;
    private String localTime;
    private Viewport viewport;

    SearchBuilder(PointInsideRESTAPI restAPI, PIContext piContext) {
        super(restAPI, piContext);
    }

    /**
     * Sets the query string to use during the search.
     *
     * @param q The query string
     */
    public SearchBuilder q(String q) {
        this.q = q;
        return this;
    }

    /**
     * Sets the venue ID.
     *
     * <p>You must specify either this or {@link #storeId(String)}.</p>
     *
     * @param venue The venue to be searched
     */
    public SearchBuilder venue(String venue) {
        this.venue = venue;
        return this;
    }

    /**
     * Sets the coordinate point to use as the center when searching nearby.
     *
     * <p>Setting a point makes {@link #build(Context)} search nearby.</p>
     *
     * @param point A coordinate point
     * @see AnchorNearbyPoint
     * @see #radius(Integer)
     * @see #classes(PIMapDataType...)
     */
    public SearchBuilder point(AnchorNearbyPoint point) {
        this.point = point;
        return this;
    }

    /**
     * Sets the search radius around a coordinate point.
     *
     * <p>A radius can only be used if {@link #point(AnchorNearbyPoint)} is also provided.</p>
     *
     * @param radius The search radius around a point
     * @see #point(AnchorNearbyPoint)
     */
    public SearchBuilder radius(Integer radius) {
        this.radius = radius;
        return this;
    }

    /**
     * The store ID. This can be used instead of {@link #venue(String)}.
     *
     * <p>You must specify either this or {@link #venue(String)}.</p>
     *
     * @param storeId The ID of the store
     */
    public SearchBuilder storeId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    /**
     * Sets multiple map data classes to search over.
     *
     * @param classes A collection of map data classes
     * @see #classes(PIMapDataType...) for details
     */
    public SearchBuilder classes(Collection<PIMapDataType> classes) {
        if (classes != null) {
            this.classes.clear();
            this.classes.addAll(classes);
        }
        return this;
    }

    /**
     * Adds multiple map data classes to search over. This can be called multiple times. If any
     * classes have already been added, the new classes will be added to the list of current classes.
     * If you wish to set the full list of classes all at once, use
     * {@link #classes(Collection)}.
     *
     * @param classes Array of classes to search over
     */
    public SearchBuilder classes(PIMapDataType... classes) {
        if (classes != null) {
            this.classes.addAll(Arrays.asList(classes));
        }
        return this;
    }

    /**
     * Whether or not background panels are included in the results.
     *
     * @param background {@code true} to include background panels in search results
     */
    public SearchBuilder background(Boolean background) {
        this.background = background;
        return this;
    }

    /**
     * Restricts searches to labels/products in the specified categories.
     *
     * @param facets The facets to restrict to, sent as {@code key:value} pairs
     */
    public SearchBuilder facets(Map<String, String> facets) {
        if (facets != null) {
            this.facets.putAll(facets);
        }
        return this;
    }

    /**
     * Whether or not to limit the product results to products with deals.
     *
     * @param hasDeals {@code true} to limit results to products with deals
     * @see #includeDealsInProducts(Boolean)
     */
    public SearchBuilder limitToProductsWithDeals(Boolean hasDeals) {
        this.hasDeals = hasDeals;
        return this;
    }

    /**
     * Limits the maximum number of results returned by the search.
     *
     * @param limit The maximum number of results returned by the search
     */
    public SearchBuilder limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    /**
     * The number of search results to skip, used for pagination.
     *
     * @param offset The number of results to skip
     * @see #limit(Integer)
     */
    public SearchBuilder offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    /**
     * Orders the search results by a specific field instead of the default ranking.
     *
     * @param rankUsing The field being used for ranking
     */
    public SearchBuilder rankUsing(String rankUsing) {
        this.rankUsing = rankUsing;
        return this;
    }

    /**
     * Whether or not to associate a deal with each product result, if available.
     *
     * <p>Note: This is not the same as {@link #limitToProductsWithDeals(Boolean)}.</p>
     *
     * @param showDeals {@code true} to include deals in product results
     * @see #limitToProductsWithDeals(Boolean)
     */
    public SearchBuilder includeDealsInProducts(Boolean showDeals) {
        this.showDeals = showDeals;
        return this;
    }

    /**
     * A string displayed in analytics data.
     *
     * @param source The source of the search request
     */
    public SearchBuilder source(String source) {
        this.source = source;
        return this;
    }

    /**
     * Sets the user's local time.
     *
     * @param localTime User's local time
     */
    public SearchBuilder localTime(String localTime) {
        this.localTime = localTime;
        return this;
    }

    public SearchBuilder viewport(Viewport viewport) {
        this.viewport = viewport;
        return this;
    }

    /**
     * Builds the network call.
     *
     * <p><b>If searching nearby, you must use {@link #point(AnchorNearbyPoint)} and
     * {@link #classes(PIMapDataType...)}!</b></p>
     *
     * @throws IllegalStateException If validation fails
     */
    @NonNull
    public PICall<SearchResponse> build(Context context) {
        // Location params go in before validation, so a build that throws has still filled the
        // query map.
        super.buildQueryParams(context);

        validate(this);

        putQueryParams(this);

        // The endpoint depends only on whether a point is set. A radius without a point was
        // already rejected in validate().
        if (point == null) {
            return new PICall<>(getRESTAPI().search(API_VERSION, getQueryParams()));
        } else {
            return new PICall<>(getRESTAPI().searchNearby(API_VERSION, getQueryParams()));
        }
    }

    /**
     * Validate Builder params
     *
     * @param builder the SearchBuilder for which to validate
     */
    private static void validate(SearchBuilder builder) {
        // Checks run in this order: venue or storeId first, then classes, then radius without
        // point. classes is required for every search, not only nearby ones. A point without a
        // radius passes.
        if (builder.venue == null && builder.storeId == null) {
            throw new IllegalStateException("Must set either the venue or storeId before calling build().");
        } else if (builder.classes.isEmpty()) {
            throw new IllegalStateException("Must set classes before calling build()");
        } else if (builder.radius != null && builder.point == null) {
            throw new IllegalStateException("Cannot build a search with a radius but no point.");
        }
    }

    /**
     * Put all query params
     *
     * @param builder the SearchBuilder for which to add params
     */
    private static void putQueryParams(SearchBuilder builder) {
        // putQueryParam skips null values, so unset options are not sent at all. viewport is sent
        // as its toString().
        builder.putQueryParam("q", builder.q);
        builder.putQueryParam("venue", builder.venue);
        builder.putQueryParam("storeId", builder.storeId);
        builder.putQueryParam("point", makePointString(builder.point));
        builder.putQueryParam("radius", builder.radius);
        // Joined with commas in insertion order, using each class's toString(). The result is
        // never empty here, because validate() rejects an empty set.
        builder.putQueryParam("classes", TextUtils.join(",", builder.classes));
        builder.putQueryParam("background", builder.background);
        builder.putQueryParam("facets", makeFacetString(builder.facets));
        builder.putQueryParam("hasDeals", builder.hasDeals);
        builder.putQueryParam("limit", builder.limit);
        builder.putQueryParam("offset", builder.offset);
        builder.putQueryParam("rankUsing", builder.rankUsing);
        builder.putQueryParam("showDeals", builder.showDeals);
        builder.putQueryParam("source", builder.source);
        builder.putQueryParam("localTime", builder.localTime);
        builder.putQueryParam("viewport", builder.viewport);
    }

    /**
     * Use this to create a PICall you can use to report search result selection analytics to the
     * server.
     * <br>
     * <br>
     * <b>NOTE:</b> Sending selection analytics for a search that uses multiple classes together
     * with a non-zero offset is not supported and throws an {@link IllegalStateException}.
     * <br>
     *
     * @param context         The context to be used for the call
     * @param searchAnalytics The SearchAnalyticsData containing the result selection.
     */
    public PICall<Void> buildSearchSelectionAnalyticCall(Context context, SearchAnalyticsData searchAnalytics) {

        // Build the query params on a copy of this builder so this builder's state is left untouched.
        SearchBuilder searchBuilderCopy = new SearchBuilder(getRESTAPI(), getPIContext());
        // point, radius and viewport are not copied, so the selection call never carries them and
        // the radius check in validate() cannot fail.
        searchBuilderCopy
                .q(q)
                .venue(venue)
                .storeId(storeId)
                .classes(classes)
                .background(background)
                .facets(facets)
                .limitToProductsWithDeals(hasDeals)
                .limit(limit)
                .offset(offset)
                .rankUsing(rankUsing)
                .includeDealsInProducts(showDeals)
                .source(source)
                .localTime(localTime);

        // The copy is validated first, so a missing venue or storeId, or empty classes, is
        // reported before the pagination rule.
        validate(searchBuilderCopy);

        // Multiple classes combined with a non-zero offset are not supported.
        if (classes.size() > 1 && offset != null && offset > 0) {
            // Example: two classes with offset 20 throws. One class with offset 20, or two classes
            // with offset 0 or null, is allowed.
            throw new IllegalStateException("The search API does not currently support sending " +
                    "selection analytics for searches using pagination and multiple classes. " +
                    "See the documentation of SearchBuilder for further details.");
        }

        // The copy starts with an empty query map, so the location params are added there and this
        // builder's map is left untouched.
        searchBuilderCopy.buildQueryParams(context);
        putQueryParams(searchBuilderCopy);

        // Only the selected result is posted, wrapped in a one-element array.
        return new PICall<>(searchBuilderCopy.getRESTAPI().postSearchSelectionAnalyticData(
                API_VERSION,
                searchBuilderCopy.getQueryParams(),
                new AnalyticsPOSTData<>(new SearchAnalyticsData[]{searchAnalytics})
        ));
    }

    /**
     * Same steps as the overload above, but for the products SearchAnalyticsData, posted through
     * postSearchSelectionAnalytic.
     */
    public PICall<Void> buildSearchSelectionAnalyticCall(Context context, com.torreria.products.SearchAnalyticsData searchAnalytics) {

        // Build the query params on a copy of this builder so this builder's state is left untouched.
        SearchBuilder searchBuilderCopy = new SearchBuilder(getRESTAPI(), getPIContext());
        // Keep the copied fields in step with the other overload so both calls send the same
        // query.
        searchBuilderCopy
                .q(q)
                .venue(venue)
                .storeId(storeId)
                .classes(classes)
                .background(background)
                .facets(facets)
                .limitToProductsWithDeals(hasDeals)
                .limit(limit)
                .offset(offset)
                .rankUsing(rankUsing)
                .includeDealsInProducts(showDeals)
                .source(source)
                .localTime(localTime);

        validate(searchBuilderCopy);

        // Multiple classes combined with a non-zero offset are not supported.
        if (classes.size() > 1 && offset != null && offset > 0) {
            throw new IllegalStateException("The search API does not currently support sending " +
                    "selection analytics for searches using pagination and multiple classes. " +
                    "See the documentation of SearchBuilder for further details.");
        }

        searchBuilderCopy.buildQueryParams(context);
        putQueryParams(searchBuilderCopy);

        return new PICall<>(searchBuilderCopy.getRESTAPI().postSearchSelectionAnalytic(
                API_VERSION,
                searchBuilderCopy.getQueryParams(),
                new AnalyticsPOSTData<>(new com.torreria.products.SearchAnalyticsData[]{searchAnalytics})
        ));
    }

    /**
     * Builds the facet param string to expected format.
     *
     * @param facets Map of facets
     * @return specially formatted facet string
     */
    @Nullable
    private static String makeFacetString(Map<String, String> facets) {
        // An empty map yields null, so no facets param is sent. Example: brand=x and size=m give
        // "brand:x,size:m". Keys and values are inserted as they are.
        if (facets.isEmpty()) {
            return null;
        } else {
            List<String> strings = new ArrayList<>();
            for (Map.Entry<String, String> entry : facets.entrySet()) {
                strings.add(String.format("%s:%s", entry.getKey(), entry.getValue()));
            }
            return TextUtils.join(",", strings);
        }
    }

    private static String makePointString(AnchorNearbyPoint point) {
        // A null point yields null, so no point param is sent.
        if (point == null) {
            return null;
        } else {
            // A switch on a null type throws NullPointerException.
            switch (point.type) {
                case "GeoPoint":
                    // Locale.US keeps '.' as the decimal separator whatever the device locale. %f
                    // prints six decimals, so lat 44.5, lng -93.25 and zone z1 give
                    // "GeoPoint:44.500000,-93.250000,z1".
                    return String.format(
                            Locale.US, "%s:%f,%f,%s",
                            point.type,
                            point.lat,
                            point.lng,
                            point.zone
                    );
                case "MapPoint":
                    // intValue() drops any fractional part of x and y. For example, 12.7 becomes
                    // 12.
                    return String.format(
                            Locale.US,
                            "%s:%d,%d,%s",
                            point.type,
                            point.x.intValue(),
                            point.y.intValue(),
                            point.zone
                    );
                default:
                    // AssertionError is an Error, so catch blocks for Exception do not stop it.
                    throw new AssertionError("Unknown point type: " + point.type);
            }
        }
    }

    @Override
    @NonNull
    protected SearchBuilder getThis() {
        return this;
    }
}
