/*
 * Runs a nearby search: the anchor points become the POST body, and every other setting is written
 * into the shared NearbySearchURLBuilder, whose fields become query parameters when the URL is
 * built. Both execute paths check that anchor points were given, store POST and the body as
 * request params, then let BasePITask open the connection and deliver the result. Setters return
 * this so calls can be chained before a run.
 */
package com.torreria.net.tasks;

import com.google.gson.Gson;
import com.torreria.PIMapDataType;
import com.torreria.nav.RouteWaypoint;
import com.torreria.net.requestor.PIError;
import com.torreria.search.AnchorNearbyPoint;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Performs a nearby search around the given anchor points.
 * The anchor points are posted as the request body; the other settings go into the URL.
 * @hide
 */
@Deprecated
public class SearchNearByTask extends BasePITask {

    private static final boolean DEBUG = false;

    private static final String TAG = SearchNearByTask.class.getCanonicalName();

    private static final String NO_CLASSES_ERROR_MESSAGING = "Please Specify Classes";

    /**
     * Required before either execute method; null there throws IllegalArgumentException.
     */
    private List<AnchorNearbyPoint> anchorNearbyPoints;

    public SearchNearByTask(BasePITask.Callback callBack) {
        super(callBack, new NearbySearchURLBuilder());
    }

    public SearchNearByTask() {
        super(new NearbySearchURLBuilder());
    }

    @Override
    public SearchNearByTask execute() {
        // Checked before any network work, so a missing body fails at once on the calling thread.
        if (anchorNearbyPoints == null) {
            throw new IllegalArgumentException("Must specify anchorNearbyPoints when performing a nearby search request");
        }
        try {
            // The body is rebuilt on each run, so changes to the list between runs are sent.
            setRequestParams(new String[]{POST, getJSONPostBody(anchorNearbyPoints)});
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.execute();
        return this;
    }

    @Override
    public JSONObject executeImmediate()throws PIError{
        // Same check as in execute; here it throws before the body is built.
        if (anchorNearbyPoints == null) {
            throw new IllegalArgumentException("Must specify anchorNearbyPoints when performing a nearby search request");
        }

        try {
            setRequestParams(new String[]{POST, getJSONPostBody(anchorNearbyPoints)});
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.executeImmediate();
    }

    /**
     * Overridden only to return SearchNearByTask, so a chain keeps access to the subclass setters.
     */
    @Override
    public SearchNearByTask asynchronous(boolean enable) {
        super.asynchronous(enable);
        return this;
    }

    public SearchNearByTask venueId(String venueId) {
        getNearbySearchBuilder().venueUUID = venueId;
        return this;
    }

    public SearchNearByTask maxLimit(int maxLimit) {
        getNearbySearchBuilder().maxProductsLimit = maxLimit;
        return this;
    }

    public SearchNearByTask classes(List<PIMapDataType> elements) {
        getNearbySearchBuilder().classes = elements;
        return this;
    }

    /**
     * The cast holds because both constructors pass a NearbySearchURLBuilder.
     */
    public NearbySearchURLBuilder getNearbySearchBuilder() {
        return (NearbySearchURLBuilder) getUrlBuilder();
    }

    public SearchNearByTask maxLinearDistanceFromWaypoint(double linear) {
        getNearbySearchBuilder().maxLinearDistanceFromWaypoint = linear;
        return this;
    }

    public SearchNearByTask storeId(String store) {
        getNearbySearchBuilder().storeID = store;
        return this;
    }

    public SearchNearByTask keyword(String keyword) {
        getNearbySearchBuilder().keywordToSearch = keyword;
        return this;
    }

    public SearchNearByTask maxWalkingDistanceFromWaypoint(double walking) {
        getNearbySearchBuilder().maxWalkingDistanceFromWaypoint = walking;
        return this;
    }

    public SearchNearByTask facets(HashMap<String,String> facets){
        getNearbySearchBuilder().facets = facets;
        return this;
    }

    public SearchNearByTask anchorNearbyPoints(List<AnchorNearbyPoint> anchorNearbyPoints) {
        this.anchorNearbyPoints = anchorNearbyPoints;
        return this;
    }

    public SearchNearByTask nearWayPoint(RouteWaypoint waypoint) {
        getNearbySearchBuilder().nearWayPoint = waypoint;
        return this;
    }

    /**
     * Gson turns each point into JSON, which is wrapped under "anchorPoint", giving
     * {"nearbyDefs":[{"anchorPoint":{...}}, ...]}; an empty list yields {"nearbyDefs":[]}. A new
     * Gson is made on each call.
     */
    static String getJSONPostBody(List<AnchorNearbyPoint> anchorNearbyPoints) throws JSONException {
        JSONArray anchorPointsJson = new JSONArray();
        Gson gson = new Gson();
        for (AnchorNearbyPoint anchorNearbyPoint : anchorNearbyPoints) {
            // The Gson text is parsed again into a JSONObject so that it nests as an object rather
            // than as a quoted string.
            JSONObject anchorPointJson = new JSONObject(gson.toJson(anchorNearbyPoint, AnchorNearbyPoint.class));
            anchorPointsJson.put(new JSONObject().put("anchorPoint", anchorPointJson));
        }
        JSONObject body = new JSONObject().put("nearbyDefs", anchorPointsJson);
        return body.toString();
    }
}
