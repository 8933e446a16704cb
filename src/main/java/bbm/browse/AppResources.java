/*
 * Maps the short resource names used by the browse module onto the app's R entries, grouped by
 * resource kind into nested holder classes for ids, layouts, strings, dimensions, drawables and
 * animations. Each field is a static int copied from the matching R field when its holder class is
 * first loaded, so callers write AppResources.IdRes.x instead of naming the app's R class. Most
 * fields keep the R entry's name. The BOM dialog row's ids, two layouts and one dimension expose a
 * different name from the R entry they read. No holder keeps any other state.
 */
package bbm.browse;

/**
 * The resources the product page's review rows, reviews section and manual view look up (plain
 * names).
 */
public final class AppResources {

    /**
     * View ids. The fields through product_reviews_write_review_button keep their R names; the
     * bom* fields rename the views of the quantity_item row layout.
     */
    public static final class IdRes {
        public static final int product_review_title = com.velnerix.bbm.R.id.product_review_title;
        public static final int product_review_rating = com.velnerix.bbm.R.id.product_review_rating;
        public static final int product_review_content = com.velnerix.bbm.R.id.product_review_content;
        public static final int product_review_user = com.velnerix.bbm.R.id.product_review_user;
        public static final int product_review_submitted_at = com.velnerix.bbm.R.id.product_review_submitted_at;
        public static final int product_review_more_less = com.velnerix.bbm.R.id.product_review_more_less;
        public static final int productManualName = com.velnerix.bbm.R.id.productManualName;
        public static final int product_reviews = com.velnerix.bbm.R.id.product_reviews;
        public static final int product_reviews_loader = com.velnerix.bbm.R.id.product_reviews_loader;
        public static final int product_reviews_error = com.velnerix.bbm.R.id.product_reviews_error;
        public static final int product_reviews_error_retry = com.velnerix.bbm.R.id.product_reviews_error_retry;
        public static final int product_reviews_rating = com.velnerix.bbm.R.id.product_reviews_rating;
        public static final int product_reviews_list = com.velnerix.bbm.R.id.product_reviews_list;
        public static final int product_reviews_no_reviews_body_text_view = com.velnerix.bbm.R.id.product_reviews_no_reviews_body_text_view;
        public static final int appBarLayout = com.velnerix.bbm.R.id.appBarLayout;
        public static final int product_reviews_header = com.velnerix.bbm.R.id.product_reviews_header;
        public static final int product_reviews_rating_distribution = com.velnerix.bbm.R.id.product_reviews_rating_distribution;
        public static final int product_reviews_write_review_header_button = com.velnerix.bbm.R.id.product_reviews_write_review_header_button;
        public static final int product_reviews_write_review_button = com.velnerix.bbm.R.id.product_reviews_write_review_button;
        /** The BOM dialog's quantity row (ProductViewHolder), on layout quantity_item. */
        public static final int bomQuantityEditText = com.velnerix.bbm.R.id.quantityInput;
        /**
         * The product name is shown in the row's subtitle view and the price in its title view, so
         * exchanging these two R ids would put each text in the other's place.
         */
        public static final int bomProductName = com.velnerix.bbm.R.id.quantitySubtitle;
        public static final int bomProductPrice = com.velnerix.bbm.R.id.quantityTitle;
        /**
         * The product image is the row's quantityImage view, sized by
         * DimenRes.bom_product_dialog_image_size.
         */
        public static final int bomProductImage = com.velnerix.bbm.R.id.quantityImage;

        /**
         * Private, so the holder is never instantiated and only serves its static constants.
         */
        private IdRes() {
        }
    }

    /**
     * Layout ids. item_review and product_manual_view keep their R names; the two below read R
     * entries named differently.
     */
    public static final class LayoutRes {
        public static final int item_review = com.velnerix.bbm.R.layout.item_review;
        public static final int product_manual_view = com.velnerix.bbm.R.layout.product_manual_view;
        /** The product reviews screen (ProductReviewsFragment). */
        public static final int fragment_product_reviews = com.velnerix.bbm.R.layout.product_ratings;
        /** The BOM dialog's quantity row (ProductViewHolder). */
        public static final int item_bom_product_dialog = com.velnerix.bbm.R.layout.quantity_item;

        private LayoutRes() {
        }
    }

    /**
     * String ids, all under the same names as their R entries.
     */
    public static final class StringRes {
        public static final int reviews_no_title = com.velnerix.bbm.R.string.reviews_no_title;
        public static final int reviews_author_placeholder = com.velnerix.bbm.R.string.reviews_author_placeholder;
        public static final int product_description_expand = com.velnerix.bbm.R.string.product_description_expand;
        public static final int product_description_compress = com.velnerix.bbm.R.string.product_description_compress;
        public static final int customer_reviews = com.velnerix.bbm.R.string.customer_reviews;

        private StringRes() {
        }
    }

    /**
     * Dimension ids. The BOM image size reads quantity_item_image_size from the same quantity row
     * family as the bom* view ids.
     */
    public static final class DimenRes {
        public static final int product_reviews_header_elevation = com.velnerix.bbm.R.dimen.product_reviews_header_elevation;
        public static final int bom_product_dialog_image_size = com.velnerix.bbm.R.dimen.quantity_item_image_size;

        private DimenRes() {
        }
    }

    /**
     * Drawable ids, under their R names.
     */
    public static final class DrawableRes {
        public static final int ic_image_loading = com.velnerix.bbm.R.drawable.ic_image_loading;
        public static final int ic_image_error = com.velnerix.bbm.R.drawable.ic_image_error;

        private DrawableRes() {
        }
    }

    /**
     * Animation ids, under their R names.
     */
    public static final class AnimRes {
        public static final int review_button_pop_in = com.velnerix.bbm.R.anim.review_button_pop_in;
        public static final int review_button_pop_out = com.velnerix.bbm.R.anim.review_button_pop_out;

        private AnimRes() {
        }
    }

    /**
     * The outer class only groups the holders and is never instantiated either.
     */
    private AppResources() {
    }
}
