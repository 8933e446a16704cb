package app.analytics.search;

import bbm.browse.R;

/**
 * The layouts of the product page's parts that their bindings inflate (plain names).
 */
public final class AppointmentLayoutIds {
    public static final int imageRoot = R.layout.image_root;
    public static final int caption = R.layout.caption;
    public static final int titleSubtitle = R.layout.title_subtitle;
    public static final int imageTextRow = R.layout.image_text_row;
    public static final int badgeItem = R.layout.badge_item;
    public static final int constraintCard = R.layout.constraint_card;
    public static final int loadingStatus = R.layout.loading_status;
    public static final int pagerList = R.layout.pager_list;
    public static final int ratingSummary = R.layout.rating_summary;
    public static final int layoutProductRatings = R.layout.product_ratings;
    /** The search results list's rows: product, load-more/error footer, promotion footer. */
    public static final int productLayout = R.layout.product_results_item;
    public static final int errorLayout = R.layout.product_results_error;
    public static final int promotionLayout = R.layout.product_results_promotion;

    /** The product page's rows: a related product (binding.ProductItemBinding), a review (binding.ProductDetailBinding). */
    public static final int productItemLayout = R.layout.i;
    public static final int REVIEW_ITEM = R.layout.review_item;

    private AppointmentLayoutIds() {
    }
}
