package review;

import bbm.review.R;

/** Layouts of the write-review screen, under the names the review bindings read. */
public final class ReviewLayouts {
    public static final int reviewFormLayout = R.layout.activity_write_review;
    public static final int checkableReviewLayout = R.layout.view_review_entry;
    public static final int ratingStarsLayout = R.layout.view_tap_to_rate;

    private ReviewLayouts() {
    }
}
