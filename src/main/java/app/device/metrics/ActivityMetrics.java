/*
 * Immutable value holding a screen's width, height, density dpi and density scale factor,
 * assembled through the nested Builder. Builder setters return the builder so calls can chain.
 * build() copies the builder's current fields into a new instance, and any field never set stays 0
 * or 0.0f. equals and hashCode cover all four values, so two snapshots of an unchanged screen
 * compare equal.
 */
package app.device.metrics;

public class ActivityMetrics {
    private final int screenWidth;
    private final int screenHeight;
    private final int screenDensityDpi;
    private final float screenDensityFactor;

    /**
     * Private, so instances come only from Builder.build().
     */
    private ActivityMetrics(Builder builder) {
        screenWidth = builder.screenWidth;
        screenHeight = builder.screenHeight;
        screenDensityFactor = builder.screenDensityFactor;
        screenDensityDpi = builder.screenDensityDpi;
    }

    public int getScreenDensityDpi() {
        return screenDensityDpi;
    }

    public float getScreenDensityFactor() {
        return screenDensityFactor;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActivityMetrics metrics = (ActivityMetrics) o;

        if (screenWidth != metrics.screenWidth) return false;
        if (screenHeight != metrics.screenHeight) return false;
        if (screenDensityDpi != metrics.screenDensityDpi) return false;
        // Float.compare is used instead of ==, so NaN factors count as equal and 0.0f and -0.0f
        // count as different.
        return Float.compare( metrics.screenDensityFactor, screenDensityFactor ) == 0;
    }

    @Override public int hashCode() {
        // Standard 31-multiplier combination over the fields, in the same order equals checks
        // them.
        int result = screenWidth;
        result = 31 * result + screenHeight;
        result = 31 * result + screenDensityDpi;
        // Both +0.0f and -0.0f compare equal to +0.0f here, so both hash to 0, which stays
        // consistent with equals. Any other factor, for example 2.0f, adds its floatToIntBits
        // value.
        result = 31 * result + ( screenDensityFactor != +0.0f ? Float.floatToIntBits( screenDensityFactor ) : 0 );
        return result;
    }

    @Override public String toString() {
        return "ActivityMetrics{" +
                "screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                ", screenDensityDpi=" + screenDensityDpi +
                ", screenDensityFactor=" + screenDensityFactor +
                '}';
    }

    public static class Builder {

        private int screenHeight;

        private int screenWidth;

        private float screenDensityFactor;

        private int screenDensityDpi;

        /**
         * Every build() call makes a separate instance from the builder's values at that moment,
         * so the builder can be reused after further setter calls without affecting earlier
         * results.
         */
        public ActivityMetrics build() {
            return new ActivityMetrics(this);
        }

        public Builder setScreenDensityDpi(int screenDensityDpi) {
            this.screenDensityDpi = screenDensityDpi;
            return this;
        }

        public Builder setScreenDensityFactor(float screenDensityFactor) {
            this.screenDensityFactor = screenDensityFactor;
            return this;
        }

        public Builder setScreenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
            return this;
        }

        public Builder setScreenWidth(int screenWidth) {
            this.screenWidth = screenWidth;
            return this;
        }
    }
}
