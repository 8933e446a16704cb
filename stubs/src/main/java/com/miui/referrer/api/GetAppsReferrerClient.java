// Stand-in for Xiaomi's GetApps referrer library (com.miui.referrer, not served by Maven
// Central), with the members the AppsFlyer SDK calls. The real client binds to the GetApps store
// service; there is no such store here, so a connection reports SERVICE_UNAVAILABLE.
package com.miui.referrer.api;

import android.content.Context;

public abstract class GetAppsReferrerClient {

    public static final int SERVICE_UNAVAILABLE = 1;

    public static final Companion Companion = new Companion();

    public abstract boolean isReady();

    public abstract void startConnection(GetAppsReferrerStateListener listener);

    public abstract void endConnection();

    public abstract GetAppsReferrerDetails getInstallReferrer();

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder(Context context) {
            return new Builder(context);
        }
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public GetAppsReferrerClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new UnavailableClient();
        }
    }

    /** The client when no GetApps store service can be bound. */
    private static final class UnavailableClient extends GetAppsReferrerClient {
        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void startConnection(GetAppsReferrerStateListener listener) {
            listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
        }

        @Override
        public void endConnection() {
        }

        @Override
        public GetAppsReferrerDetails getInstallReferrer() {
            throw new IllegalStateException("Service not connected.");
        }
    }
}
