/*
 * Sends page views and events to the Tealium library after merging in app, previous-page, login,
 * customer and store fields, then dropping null and empty-string values. The app id, tracking id
 * and session id are read once in the constructor, while user and store fields are rebuilt on each
 * call. The page name passed to Tealium is basicPageName, or null when that key is missing or not
 * a String. trackView then stores the enriched map as the previous page, so the next call reports
 * its basicPageURL and basicPageId.
 */
package com.velnerix.bbm.app.tracking;

import com.google.android.gms.iid.InstanceID;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.domain.model.CustomerData;
import com.velnerix.bbm.app.l.SessionStore;
import com.velnerix.bbm.app.repository.CustomerLocalSource;
import com.velnerix.bbm.app.tracking.model.TrackingParams;
import com.tealium.library.Tealium;

import java.util.Iterator;
import java.util.Map;

public class TealiumTracker implements AnalyticsTracker {

    private final String appId;
    private final String trackingId;
    private final String sessionId;
    private final Tealium tealium;

    private final SessionStore storeSession;
    private final PreviousPageHolder previousPageHolder;
    private final CustomerLocalSource customerRepository;

    public TealiumTracker(PreviousPageHolder previousPageHolder,
                   CustomerLocalSource customerRepository,
                   InstanceID instanceID,
                   SessionId sessionId,
                   SessionStore storeSession,
                   AppConfig2 appInfo, Tealium tealium) {

        this.tealium = tealium;
        this.storeSession = storeSession;
        this.previousPageHolder = previousPageHolder;
        this.customerRepository = customerRepository;
        // The instance id and session id are captured here, so they stay fixed for this tracker's
        // lifetime.
        this.trackingId = instanceID.getId();
        this.sessionId = sessionId.getSessionId();
        // appId takes the config's subtitle value.
        this.appId = appInfo.getSubtitle();
    }

    @Override
    public void trackEvent(TrackingParams params) {
        // When params is non-null, the caller's map is changed in place and the same object comes
        // back.
        params = enrichParams(params);
        String pageName = getPageName(params);

        tealium.trackEvent(pageName, params);
    }

    private static String getPageName(TrackingParams params) {
        // Read after enrichment. A non-String value, such as a number, yields null.
        Object pageNameObj = params.get("basicPageName");
        if (pageNameObj instanceof String) {
            return (String) pageNameObj;
        } else {
            return null;
        }
    }

    @Override
    public void trackView(TrackingParams params) {
        params = enrichParams(params);
        String pageName = getPageName(params);

        tealium.trackView(pageName, params);

        // When the caller passed a map, the stored previous page is that same object, so later
        // changes to it by the caller alter what the next call reports.
        TrackingParams currentPage = params;
        previousPageHolder.setPreviousPage(currentPage);

    }

    private TrackingParams enrichParams(TrackingParams params) {
        TrackingParams commonAndroidParams = buildParams();

        if (params == null) {
            params = new TrackingParams();
        }
        // Common fields overwrite caller entries with the same key. For example, a caller's appId
        // is replaced by this tracker's.
        params.putAll(commonAndroidParams);

        // Pruning after the merge also drops empty caller values and common fields that came out
        // null, such as userCity for a customer with no city.
        return removeEmptyValues(params);
    }

    private TrackingParams buildParams() {
        TrackingParams result = new TrackingParams();

        // Maps are merged in order, so a later map would win on a shared key. These key sets do
        // not overlap.
        result.putAll(buildAppParams());
        result.putAll(buildPreviousPageParams());
        result.putAll(buildUserParams());
        result.putAll(createEmptyParams());
        result.putAll(buildStoreParams());

        return result;
    }

    private TrackingParams removeEmptyValues(TrackingParams params) {
        Iterator<Map.Entry<String, Object>> iter = params.entrySet().iterator();
        // Iterator.remove lets entries be dropped during iteration without a
        // ConcurrentModificationException.
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = iter.next();
            // remove null values
            if (entry.getValue() == null) {
                iter.remove();
            } else if (entry.getValue() instanceof String
                    && ((String) entry.getValue()).isEmpty()) {
                // remove empty string values
                iter.remove();
            }
        }
        return params;
    }

    private TrackingParams buildAppParams() {
        TrackingParams params = new TrackingParams();
        params.put("appId", appId);

        params.put("trackingId", trackingId);
        params.put("appsessionid", sessionId);
        return params;
    }

    private TrackingParams buildPreviousPageParams() {

        TrackingParams params = new TrackingParams();
        // Copies only the URL and the id of the last view. With no earlier view this map is empty,
        // and keys missing from the stored page give nulls that are pruned later.
        if (previousPageHolder.getPreviousPage() != null) {
            TrackingParams previousPageParams = previousPageHolder.getPreviousPage();
            params.put("basicPreviousPageURL", previousPageParams.get("basicPageURL"));
            params.put("basicPreviousPageId", previousPageParams.get("basicPageId"));
        }

        return params;
    }


    private TrackingParams buildUserParams() {
        TrackingParams params = new TrackingParams();
        // Always set to the non-empty string Yes or No, so it survives pruning.
        params.put("basicLoggedIn", storeSession.isLoggedIn() ? "Yes" : "No");

        CustomerData customer = customerRepository.getCustomer();
        // With no customer, none of the four user keys are added.
        if (customer != null) {
            params.put("userId", customer.getId());
            params.put("userCity", customer.getCity());
            params.put("userCountry", customer.getCountry());
            params.put("userPostCode", customer.getPostCode());
        }
        return params;
    }

    private TrackingParams createEmptyParams() {
        return new TrackingParams();
    }

    private TrackingParams buildStoreParams() {
        TrackingParams params = new TrackingParams();

        // A null or empty store name is removed later by removeEmptyValues.
        params.put("basicStoreSelected", storeSession.getFavouriteStoreName());

        return params;
    }
}
