package app.analytics.search;

import bbm.browse.R;

/**
 * The animations of the reviews screen's write-review button (plain names).
 */
public final class AnimationResources {
    public static final int SHOW = R.anim.review_button_pop_in;
    public static final int HIDE = R.anim.review_button_pop_out;

    private AnimationResources() {
    }
}
