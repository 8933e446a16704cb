/*
 * Copies layout ids from com.velnerix.bbm.R into static fields so code can name them through this
 * class; the private constructor keeps it from being instantiated.
 */
package app.res2;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class LayoutIds {
    public static final int fragment_facet = com.velnerix.bbm.R.layout.fragment_facet;
    /**
     * Field names mix styles, so use each field as written: fragmentFacets holds
     * R.layout.fragment_facets, while fragment_facet keeps the resource's own name.
     */
    public static final int fragmentFacets = com.velnerix.bbm.R.layout.fragment_facets;
    public static final int fragment_filter = com.velnerix.bbm.R.layout.fragment_filter;
    public static final int iconItemLayout = com.velnerix.bbm.R.layout.icon_item_layout;
    public static final int priceFilterLayout = com.velnerix.bbm.R.layout.price_filter_layout;
    public static final int priceRangeLayout = com.velnerix.bbm.R.layout.price_range_layout;
    public static final int ratingItemLayout = com.velnerix.bbm.R.layout.rating_item_layout;

    private LayoutIds() {
    }
}
