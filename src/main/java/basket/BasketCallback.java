package basket;

/**
 * What the basket screen asks of its host activity (BasketModule hands the fragment's activity
 * out under this type): the badge, the content area, and the page's reset, reload and dismiss
 * requests.
 */
public interface BasketCallback {

    /** The basket is empty: the count badge goes back to 0. */
    void clearBasketBadge();

    void hideContent();

    void onPageReset();

    void onReloadRequested();

    void onDismissRequested();
}
