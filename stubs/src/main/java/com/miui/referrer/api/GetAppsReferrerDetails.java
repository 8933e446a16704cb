// Stand-in for Xiaomi's GetApps referrer library (com.miui.referrer, not served by Maven
// Central): the referrer values, read from the store service's Bundle.
package com.miui.referrer.api;

import android.os.Bundle;

public class GetAppsReferrerDetails {
    private final Bundle bundle;

    public GetAppsReferrerDetails(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getInstallReferrer() {
        return bundle.getString("install_referrer");
    }

    public long getReferrerClickTimestampSeconds() {
        return bundle.getLong("referrer_click_timestamp_seconds");
    }

    public long getInstallBeginTimestampSeconds() {
        return bundle.getLong("install_begin_timestamp_seconds");
    }

    public long getReferrerClickTimestampServerSeconds() {
        return bundle.getLong("referrer_click_timestamp_server_seconds");
    }

    public long getInstallBeginTimestampServerSeconds() {
        return bundle.getLong("install_begin_timestamp_server_seconds");
    }

    public String getInstallVersion() {
        return bundle.getString("install_version");
    }
}
