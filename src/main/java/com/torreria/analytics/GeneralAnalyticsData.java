package com.torreria.analytics;

/**
 * An analytics record of a named kind (genericType, e.g. "blueDot" or "diagnostic"), kept in the
 * analytics table until it is posted.
 */
public class GeneralAnalyticsData extends BaseAnalyticsData {
    public String genericType;

    protected GeneralAnalyticsData(Builder builder) {
        super(builder);
        genericType = builder.genericType;
    }

    public static class Builder extends BaseAnalyticsData.Builder<Builder> {
        private String genericType;

        public Builder genericType(String genericType) {
            this.genericType = genericType;
            return this;
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        public GeneralAnalyticsData build() {
            return new GeneralAnalyticsData(this);
        }
    }
}
