/*
 * Re-exports view ids from the app's R class under short names for code in this package. Each
 * field holds the R.id value of the same name, and the class cannot be instantiated.
 */
package viewresources;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class ViewIds {
    public static final int cardImage = com.velnerix.bbm.R.id.cardImage;
    public static final int cardInput = com.velnerix.bbm.R.id.cardInput;
    public static final int linearLabel = com.velnerix.bbm.R.id.linearLabel;
    public static final int searchCardIcon = com.velnerix.bbm.R.id.searchCardIcon;
    public static final int searchCardImage = com.velnerix.bbm.R.id.searchCardImage;
    public static final int searchCardInput = com.velnerix.bbm.R.id.searchCardInput;
    public static final int textLabel = com.velnerix.bbm.R.id.textLabel;

    // databinding.SearchActivityBinding.
    public static final int appBar = com.velnerix.bbm.R.id.appBar;
    /**
     * errorBanner and container read the same R ids as same-named fields in other id classes here,
     * so their values match.
     */
    public static final int errorBanner = com.velnerix.bbm.R.id.errorBanner;
    public static final int subtitleView = com.velnerix.bbm.R.id.subtitleView;
    public static final int searchBarLayout = com.velnerix.bbm.R.id.searchBarLayout;
    public static final int cancelButton = com.velnerix.bbm.R.id.cancelButton;
    public static final int container = com.velnerix.bbm.R.id.container;
    public static final int recyclerView = com.velnerix.bbm.R.id.recyclerView;
    public static final int searchBarView = com.velnerix.bbm.R.id.searchBarView;
    public static final int toolbar = com.velnerix.bbm.R.id.toolbar;

    /**
     * Private constructor: only the static ids are used.
     */
    private ViewIds() {
    }
}
