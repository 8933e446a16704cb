package layouts;

/**
 * The layouts of the paged list's error and loading rows (app.lists.items), and of one wish list's
 * details (WishListDetailsFragment).
 */
public final class LayoutIds {
    public static final int errorRow = com.velnerix.bbm.R.layout.list_error_row;
    public static final int loadingRow = com.velnerix.bbm.R.layout.list_loading_row;
    public static final int WISHLIST_DETAILS = com.velnerix.bbm.R.layout.fragment_wish_list_details;

    private LayoutIds() {
    }
}
