package com.velnerix.bbm;

/**
 * Holder of the resource ids the shared formatters name (relative dates, store opening hours).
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
    }
}
