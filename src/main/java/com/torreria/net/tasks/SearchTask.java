/*
 * Runs a keyword search as a GET. Every filter setter writes a field of the
 * ExtendedSearchURLBuilder held by BasePITask, and those fields shape the query when the URL is
 * built; no body is sent. After a search, sendAnalytics reuses the same requestor and URL builder
 * to post analytics data. The requestor exists only after the callback constructor or after a run,
 * so sendAnalytics must come after one of them. Setters return this for chaining.
 */
package com.torreria.net.tasks;

import android.os.AsyncTask;

import com.torreria.PIMapDataType;
import com.torreria.analytics.BaseAnalyticsData;
import com.torreria.nav.RouteWaypoint;
import com.torreria.net.requestor.PIError;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Gets the search results for a search string with a GET request.
 * It allows the caller to set the max product return limit and other search filters,
 * and can send analytics data to the search service.
 * @hide
 */
@Deprecated
public class SearchTask extends BasePITask {

    private static final boolean DEBUG = false;
    private static final String TAG = SearchTask.class.getCanonicalName();
    public static final String GENERIC_ERROR_MESSAGE = "Something happened during search. Please try again later.";

    /**
     * Used to report analytics errors; it is null when the task is built with the no-argument
     * constructor.
     */
    private final Callback mCallback;
    private ExtendedSearchURLBuilder urlBuilder;

    public SearchTask(BasePITask.Callback callBack) {
        super(callBack, new ExtendedSearchURLBuilder("",null));

        mCallback = callBack;
        if (callBack == null) {
            throw new IllegalArgumentException("Point Inside APICallBack bust not be null");
        }
    }

    public SearchTask (){
        super(new ExtendedSearchURLBuilder("",null));
        mCallback = null;
    }

    @Override
    public SearchTask execute() {
        // Only the verb is given, so the body stays null and BasePITask does not require one.
        setRequestParams(new String[]{GET});
        super.execute();
        return this;
    }

    @Override
    public JSONObject executeImmediate()throws PIError {
        setRequestParams(new String[]{GET});
        return super.executeImmediate();
    }

    /**
     * Posts the data to the analytics path of the same URL builder. Throws if requestor is null,
     * which is the case with the no-argument constructor until execute or executeImmediate has
     * run. When asynchronous is set, the URL is built on the calling thread in onPreExecute and
     * the post runs in the background; otherwise both run on the calling thread.
     */
    public void sendAnalytics(final BaseAnalyticsData analyticData) {
        if (requestor == null) {
            throw new IllegalArgumentException("Point Inside requestor is null bust not be null");
        }
        if (asynchronous) {
            new AsyncTask<Void, Void, Void>() {
                public PIError error;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    try {
                        getBuilder().build();
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                protected Void doInBackground(Void... params) {
                    // Runs on the background thread, so an IOException reaches the callback's
                    // onPIError from that thread.
                    processAnalyticsRequest(analyticData);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    if (error != null) {
                        mCallback.onPIError(error);
                    }
                }
            }.execute();
        } else {
            try {
                getBuilder().build();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            processAnalyticsRequest(analyticData);
        }
    }

    /**
     * Only an IOException is reported here, as a PIError carrying its message; a non-success
     * status is kept in the requestor's error instead. Without a callback the exception is only
     * printed.
     */
    private void processAnalyticsRequest(BaseAnalyticsData analyticData){
        try {
            requestor.sendAnalyticsInfo(analyticData);
        } catch (IOException e) {
            e.printStackTrace();
            if (mCallback != null) {
                mCallback.onPIError(new PIError(e.getMessage()));
            }
        }
    }

    public SearchTask venueId(String venueId) {
        getBuilder().venueUUID = venueId;
        return this;
    }

    public SearchTask maxProductLimit(int maxProductsLimit) {
        getBuilder().maxProductsLimit = maxProductsLimit;
        return this;
    }

    public SearchTask productOffset(int offset) {
        getBuilder().productOffset = offset;
        return this;
    }

    public SearchTask classes(List<PIMapDataType> elements) {
        getBuilder().classes = elements;
        return this;
    }

    /**
     * The cast holds because both constructors pass an ExtendedSearchURLBuilder.
     */
    public ExtendedSearchURLBuilder getBuilder() {
        return (ExtendedSearchURLBuilder) getUrlBuilder();
    }

    public SearchTask source(String source) {
        getBuilder().source = source;
        return this;
    }

    public SearchTask includeDealsInProducts(boolean includeInfo) {
        getBuilder().includeDealsInProducts = includeInfo;
        return this;
    }

    public SearchTask background(boolean enable) {
        getBuilder().background = enable;
        return this;
    }

    public SearchTask limitToProductsWithDeals(boolean enable) {
        getBuilder().limitToProductsWithDeals = enable;
        return this;
    }

    public SearchTask maxDistFromWayPoint(double dist) {
        getBuilder().maxDistanceFromWaypoint = dist;
        return this;
    }

    public SearchTask maxPathDistFromWayPoint(double pathDist) {
        getBuilder().maxPathDistanceFromWaypoint = pathDist;
        return this;
    }

    public SearchTask lat(String lat) {
        getBuilder().lat = lat;
        return this;
    }

    public SearchTask lng(String lng) {
        getBuilder().lng = lng;
        return this;
    }

    public SearchTask proximity(String proximity) {
        getBuilder().proximity = proximity;
        return this;
    }

    public SearchTask storeId(String store) {
        getBuilder().storeID = store;
        return this;
    }

    public SearchTask keyword(String keyword) {
        getBuilder().keywordToSearch = keyword;
        return this;
    }

    public SearchTask facets(HashMap<String, String> facets) {
        getBuilder().facets = facets;
        return this;
    }

    public SearchTask eventLocationOnly(boolean enable) {
        getBuilder().eventLocationOnly = enable;
        return this;
    }

    /**
     * Overridden only to return SearchTask, so a chain keeps access to the search setters.
     */
    @Override
    public SearchTask asynchronous(boolean enable) {
        super.asynchronous(enable);
        return this;
    }

    public SearchTask overrideDate(String date){
        getBuilder().overrideDate = date;
        return this;
    }

    public SearchTask nearWayPoint(RouteWaypoint waypoint) {
        getBuilder().nearWayPoint = waypoint;
        return this;
    }
}
