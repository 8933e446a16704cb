// Stand-in for Urban Airship's AirshipConfigOptions (library not served by Maven Central): the
// take-off settings, built with the library's obfuscated builder setters.
package com.urbanairship;

/**
 * Carries only the app key, secret, production flag and three notification settings, unlike the
 * library's class, which also holds many other take-off settings such as separate development and
 * production credentials.
 */
public class AirshipConfigOptions {

    public final String appKey;
    public final String appSecret;
    public final boolean inProduction;
    public final int notificationIcon;
    public final int notificationLargeIcon;
    public final int notificationAccentColor;

    private AirshipConfigOptions(Builder builder) {
        appKey = builder.appKey;
        appSecret = builder.appSecret;
        inProduction = builder.inProduction;
        notificationIcon = builder.notificationIcon;
        notificationLargeIcon = builder.notificationLargeIcon;
        notificationAccentColor = builder.notificationAccentColor;
    }

    public static class Builder {
        private String appKey;
        private String appSecret;
        private boolean inProduction;
        private int notificationIcon;
        private int notificationLargeIcon;
        private int notificationAccentColor;

        /** setAppKey */
        public Builder W(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /** setAppSecret */
        public Builder X(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        /** setInProduction */
        public Builder n0(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        /** setNotificationIcon */
        public Builder t0(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        /** setNotificationLargeIcon */
        public Builder u0(int notificationLargeIcon) {
            this.notificationLargeIcon = notificationLargeIcon;
            return this;
        }

        /** setNotificationAccentColor */
        public Builder r0(int notificationAccentColor) {
            this.notificationAccentColor = notificationAccentColor;
            return this;
        }

        /** Builds the options; the app key and secret are required, as in the library. */
        public AirshipConfigOptions build() {
            if (appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty()) {
                throw new IllegalArgumentException("Airship app key and secret are required");
            }
            return new AirshipConfigOptions(this);
        }
    }
}
