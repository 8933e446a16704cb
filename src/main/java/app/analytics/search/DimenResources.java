package app.analytics.search;

import bbm.browse.R;

/**
 * Dimensions read through this name (plain names).
 */
public final class DimenResources {
    /** The reviews header's elevation once the list scrolls under it. */
    public static final int TOP_OFFSET = R.dimen.product_reviews_header_elevation;

    /** A product image in a search results row. */
    public static final int productImageSize = R.dimen.product_results_image_size;

    private DimenResources() {
    }
}
