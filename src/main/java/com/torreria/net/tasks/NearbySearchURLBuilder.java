/*
 * Builds the URL for the nearby endpoint. After the inherited preparation it adds only the options
 * that are set, so an unset keyword, zero limits and empty collections leave no query parameter.
 * SearchNearByTask's setters write these fields before the URL is built.
 */
package com.torreria.net.tasks;

import android.text.TextUtils;

import com.torreria.PIMapDataType;
import com.torreria.internal.ParameterCheck;
import com.torreria.nav.RouteWaypoint;
import com.torreria.net.EndpointType;
import com.torreria.products.SearchURLBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @hide
 */
@Deprecated
class NearbySearchURLBuilder extends SearchURLBuilder {

    private static final String PARAM_LIMIT = "limit";

    private static final String PARAM_QUERY = "q";
    private static final String PARAM_FACETS = "facets";
    private static final String PARAM_CLASSES = "classes";

    private static final String PARAM_POINT = "point";
    private static final String PARAM_RADIUS = "radius";
    private static final String PARAM_DISTANCE= "distance";

    RouteWaypoint nearWayPoint;
    int radius;
    String keywordToSearch;
    int maxProductsLimit;
    Map<String,String> facets = new HashMap<>();
    List<PIMapDataType> classes;
    double maxWalkingDistanceFromWaypoint = 0;
    double maxLinearDistanceFromWaypoint = 0;

    NearbySearchURLBuilder() {
        super(EndpointType.NEARBY);
    }

    @Override
    public void onPrepareURL() {
        // Runs the inherited preparation first, then adds to the parameters map it fills.
        super.onPrepareURL();

        if(!TextUtils.isEmpty(keywordToSearch)){
            parameters.put(PARAM_QUERY,keywordToSearch);
        }

        if (maxProductsLimit > 0) {
            parameters.put(PARAM_LIMIT,String.valueOf(maxProductsLimit));
        }

        //Encode facets and add parameters
        if (!ParameterCheck.isNullOrEmpty(facets)) {
            parameters.put(PARAM_FACETS,formatFacetsParam(facets));
        }

        if (!ParameterCheck.isNullOrEmpty(classes)){
            parameters.put(PARAM_CLASSES,TextUtils.join(",",classes));
        }

        // Distances are written with String.valueOf, so 25 becomes "25.0"; zero or a negative
        // value omits the parameter.
        if(maxLinearDistanceFromWaypoint>0){
            parameters.put(PARAM_RADIUS,String.valueOf(maxLinearDistanceFromWaypoint));
        }

        if(maxWalkingDistanceFromWaypoint>0){
            parameters.put(PARAM_DISTANCE,String.valueOf(maxWalkingDistanceFromWaypoint));
        }
    }

    /**
     * Joins entries as key:value separated by commas, for example {size=L, color=red} gives
     * "size:L,color:red" or the reverse, since a HashMap has no fixed order. An empty map gives
     * "". The emptiness check on the builder puts a comma before every entry but the first.
     */
    String formatFacetsParam(Map<?, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (!sb.toString().isEmpty()) {
                sb.append(",");
            }
            sb.append(entry.getKey());
            sb.append(':');
            sb.append(entry.getValue());
        }

        return sb.toString();
    }
}
