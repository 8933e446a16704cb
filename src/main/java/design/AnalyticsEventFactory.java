package design;

import bbm.review.R;

/** Durations of the review widgets' layout transitions (TapToRateView, ReviewEntryView). */
public final class AnalyticsEventFactory {
    public static final int transitionDuration = R.integer.review_default_animation_duration;

    private AnalyticsEventFactory() {
    }
}
