package design;

import bbm.review.R;

/** Colours of the review widgets (ReviewEntryView's highlighted header prefix). */
public final class Colors {
    public static final int reviewHeader = R.color.bbukBlue60;

    private Colors() {
    }
}
