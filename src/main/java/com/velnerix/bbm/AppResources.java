package com.velnerix.bbm;

/**
 * Holder of the resource ids the shared formatters name (relative dates, store opening hours)
 * and the base error fragment's.
 */
public final class AppResources {

    private AppResources() {}

    public static final class AppStrings {
        private AppStrings() {}

        public static final int today = R.string.today;
        public static final int yesterday = R.string.yesterday;
        public static final int days_ago = R.string.days_ago;
        public static final int month_ago = R.string.month_ago;
        public static final int months_ago = R.string.months_ago;
        public static final int years_ago = R.string.years_ago;
        public static final int store_opening_hours = R.string.store_opening_hours;
        public static final int store_opening_times = R.string.store_opening_times;
        public static final int store_opening_times_closed = R.string.store_opening_times_closed;
        public static final int store_finder_open_today = R.string.store_finder_open_today;
        public static final int store_finder_open_tomorrow = R.string.store_finder_open_tomorrow;
        public static final int store_finder_closed_today = R.string.store_finder_closed_today;
        public static final int store_finder_closed_tomorrow = R.string.store_finder_closed_tomorrow;
        public static final int store_finder_opening_times_unavailable = R.string.store_finder_opening_times_unavailable;
        /** ErrorMainToolbarSetterFragment's network and server errors. */
        public static final int generic_fail_title = R.string.generic_fail_title;
        public static final int generic_network_error = R.string.generic_network_error;
        public static final int generic_server_error = R.string.generic_server_error;
        public static final int generic_error_button_text = R.string.generic_error_button_text;
        /** UrlLauncher's toast when nothing can open a link. */
        public static final int error_no_browser_installed = R.string.error_no_browser_installed;
    }

    /** UrlLauncher's custom tab toolbar colour. */
    public static final class AppAttrs {
        private AppAttrs() {}

        public static final int bbm__navBarColor = R.attr.bbm__navBarColor;
    }

    /** ErrorMainToolbarSetterFragment's frame: the content, its loader and the error view. */
    public static final class Layout2 {
        private Layout2() {}

        public static final int fragment_base_error = R.layout.fragment_base_error;
    }

    public static final class Id {
        private Id() {}

        public static final int base_content_container = R.id.base_content_container;
        public static final int base_error_button = R.id.base_error_button;
        public static final int base_view_switcher = R.id.base_view_switcher;
        public static final int base_loader_view = R.id.base_loader_view;
        public static final int base_error_title = R.id.base_error_title;
        public static final int base_error_subtitle = R.id.base_error_subtitle;
        /** The product image gallery with its side strip of thumbnails. */
        public static final int sideScrollThumbnailsRecyclerViewImage = R.id.sideScrollThumbnailsRecyclerViewImage;
        public static final int galleryViewPagerWithSideScrollThumbnail = R.id.galleryViewPagerWithSideScrollThumbnail;
        public static final int sideThumbnailScrollImage = R.id.sideThumbnailScrollImage;
    }

    /** The product image gallery with its side strip of thumbnails. */
    public static final class Layout {
        private Layout() {}

        public static final int item_thumbnail_images_view = R.layout.item_thumbnail_images_view;
        public static final int product_assets_gallery_side_scrollbar_item = R.layout.product_assets_gallery_side_scrollbar_item;
    }

    /** The side strip's thumbnails: loading and error images, the shown image's and the others' borders. */
    public static final class Drawables {
        private Drawables() {}

        public static final int ic_image_loading = R.drawable.image_placeholder;
        public static final int ic_image_error = R.drawable.image_error;
        public static final int image_border_selected_background = R.drawable.miniature_selected_background;
        public static final int image_border_background = R.drawable.miniature_background;
    }
}
