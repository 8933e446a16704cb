package layouts;

/**
 * The layouts of the paged list's error and loading rows (app.lists.items).
 */
public final class LayoutIds {
    public static final int errorRow = com.velnerix.bbm.R.layout.list_error_row;
    public static final int loadingRow = com.velnerix.bbm.R.layout.list_loading_row;

    private LayoutIds() {
    }
}
