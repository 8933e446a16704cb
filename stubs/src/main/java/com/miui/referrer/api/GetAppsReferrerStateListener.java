// Stand-in for Xiaomi's GetApps referrer library (com.miui.referrer, not served by Maven
// Central): the callback of GetAppsReferrerClient.startConnection.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
