package design;

import bbm.review.R;

/** Animations of the review widgets (TapToRateView's stars). */
public final class Animations {
    public static final int shake = R.anim.review_shake;

    private Animations() {
    }
}
