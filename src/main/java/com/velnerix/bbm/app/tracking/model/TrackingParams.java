/*
 * HashMap from tracking keys to values, with factories for page and event maps. createPageParams
 * sets the four basic page keys that TealiumTracker reads for the page name and previous-page
 * fields. createEventParams adds an event key to the same four.
 */
package com.velnerix.bbm.app.tracking.model;

import java.util.HashMap;
import java.util.Map;

public class TrackingParams extends HashMap<String, Object> {

    public static TrackingParams createEventParams(String event, String pageName, String pageType, String pageId, String pageURL) {
        TrackingParams params = new TrackingParams();

        params.put("event", event);

        params.put("basicPageName", pageName);
        params.put("basicPageType", pageType);

        params.put("basicPageId", pageId);
        params.put("basicPageURL", pageURL);

        return params;
    }

    public static TrackingParams createPageParams(String pageName, String pageType, String pageId, String pageURL) {
        TrackingParams params = new TrackingParams();

        params.put("basicPageName", pageName);
        params.put("basicPageType", pageType);

        params.put("basicPageId", pageId);
        params.put("basicPageURL", pageURL);

        return params;
    }

    public static TrackingParams fromMap(Map<String, Object> map) {
        TrackingParams params = new TrackingParams();
        // Copies entries shallowly. A null map throws NullPointerException from putAll.
        params.putAll(map);

        return params;
    }

    /**
     * Behaves like putAll: keys already present take the given map's values.
     */
    public void mergeParams(Map<String, Object> params) {
        this.putAll(params);
    }
}
