package app.bbm;

/**
 * Compile-time constants inlined into callers, so a new value needs callers rebuilt.
 */
public final class LayoutIds {

    private LayoutIds() {}

    /** The content pages screen (NonProductPagesActivity): its toolbar above the page. */
    public static final int contentLayout = com.velnerix.bbm.R.layout.activity_non_product_pages;

    public static final int LAYOUT_A = 2131427386;
    public static final int LAYOUT_B = 2131427388;
    public static final int LAYOUT_C = 2131427389;
}
