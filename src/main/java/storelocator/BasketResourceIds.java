/*
 * Maps short names to view ids of com.velnerix.bbm.R for the store details bindings, and each
 * field copies its id when the class is initialized. The fields run in alphabetical order of name,
 * with TOOLBAR_ID last in constant case. Most point at ids prefixed storeDetails in R, while some
 * point at plain ids such as clearButton or titleText.
 */
package storelocator;

/**
 * The view ids the store details bindings (bbm.basket.binding) look up (plain names).
 */
public final class BasketResourceIds {
    /**
     * checkoutButtonId and closeButtonId read storeDetails ids, though the class name speaks of a
     * basket.
     */
    public static final int checkoutButtonId = com.velnerix.bbm.R.id.storeDetailsCheckoutButton;
    /**
     * clearButtonId, contentLayoutId, detailsLayoutId and dividerId read plain R ids without the
     * storeDetails prefix.
     */
    public static final int clearButtonId = com.velnerix.bbm.R.id.clearButton;
    public static final int closeButtonId = com.velnerix.bbm.R.id.storeDetailsCloseButton;
    public static final int contentLayoutId = com.velnerix.bbm.R.id.contentLayout;
    public static final int detailsLayoutId = com.velnerix.bbm.R.id.detailsLayout;
    public static final int dividerId = com.velnerix.bbm.R.id.divider;
    public static final int emptyLayoutId = com.velnerix.bbm.R.id.storeDetailsEmptyLayout;
    /**
     * emptyTextId and errorBannerId are plain ids, while emptyLayoutId above is the prefixed one.
     */
    public static final int emptyTextId = com.velnerix.bbm.R.id.emptyText;
    public static final int errorBannerId = com.velnerix.bbm.R.id.errorBanner;
    public static final int filterLabelId = com.velnerix.bbm.R.id.storeDetailsFilterLabel;
    public static final int filterLayoutId = com.velnerix.bbm.R.id.storeDetailsFilterLayout;
    /**
     * footerLayoutId is plain, while the footer list, subtitle and title below are prefixed.
     */
    public static final int footerLayoutId = com.velnerix.bbm.R.id.footerLayout;
    public static final int footerListId = com.velnerix.bbm.R.id.storeDetailsFooterList;
    public static final int footerSubtitleId = com.velnerix.bbm.R.id.storeDetailsFooterSubtitle;
    public static final int footerTitleId = com.velnerix.bbm.R.id.storeDetailsFooterTitle;
    public static final int headerTitleId = com.velnerix.bbm.R.id.storeDetailsHeaderTitle;
    public static final int hoursLayoutId = com.velnerix.bbm.R.id.storeDetailsHoursLayout;
    public static final int infoLayoutId = com.velnerix.bbm.R.id.storeDetailsInfoLayout;
    public static final int itemsRecyclerId = com.velnerix.bbm.R.id.storeDetailsItemsRecycler;
    /**
     * The label row and the value row each have a label id and a value id, and by alphabetical
     * order the value-row pair sits near the end.
     */
    public static final int labelRowLabelId = com.velnerix.bbm.R.id.storeDetailsLabelRowLabel;
    public static final int labelRowValueId = com.velnerix.bbm.R.id.storeDetailsLabelRowValue;
    public static final int legendLayoutId = com.velnerix.bbm.R.id.storeDetailsLegendLayout;
    /**
     * mapFrameId and mapId are distinct R ids, so the frame and the map are separate views.
     */
    public static final int mapFrameId = com.velnerix.bbm.R.id.storeDetailsMapFrame;
    public static final int mapId = com.velnerix.bbm.R.id.storeDetailsMap;
    public static final int priceId = com.velnerix.bbm.R.id.storeDetailsPrice;
    public static final int progressBarId = com.velnerix.bbm.R.id.storeDetailsProgressBar;
    /**
     * retryButtonId, secondaryTextId, subtitleTextId and titleTextId below read plain ids.
     */
    public static final int retryButtonId = com.velnerix.bbm.R.id.retryButton;
    public static final int routeLayoutId = com.velnerix.bbm.R.id.storeDetailsRouteLayout;
    public static final int routeListId = com.velnerix.bbm.R.id.storeDetailsRouteList;
    public static final int secondaryTextId = com.velnerix.bbm.R.id.secondaryText;
    public static final int storeLayoutId = com.velnerix.bbm.R.id.storeDetailsStoreLayout;
    public static final int storeListId = com.velnerix.bbm.R.id.storeDetailsStoreList;
    public static final int subtitleTextId = com.velnerix.bbm.R.id.subtitleText;
    public static final int suggestionListId = com.velnerix.bbm.R.id.storeDetailsSuggestionList;
    public static final int summaryId = com.velnerix.bbm.R.id.storeDetailsSummary;
    public static final int summarySubtitleId = com.velnerix.bbm.R.id.storeDetailsSummarySubtitle;
    public static final int summaryTitleId = com.velnerix.bbm.R.id.storeDetailsSummaryTitle;
    public static final int titleTextId = com.velnerix.bbm.R.id.titleText;
    public static final int valueRowLabelId = com.velnerix.bbm.R.id.storeDetailsValueRowLabel;
    public static final int valueRowValueId = com.velnerix.bbm.R.id.storeDetailsValueRowValue;
    /** The store details screen's toolbar (StoreDetailsActivity). */
    public static final int TOOLBAR_ID = com.velnerix.bbm.R.id.storeDetailsToolbar;

    /**
     * Private and empty, so other classes can only read the constants.
     */
    private BasketResourceIds() {
    }
}
