package design;

import bbm.review.R;

/** The star image of RatingStarView. */
public final class AnalyticsModule {
    public static final int starImage = R.drawable.review_star;

    private AnalyticsModule() {
    }
}
