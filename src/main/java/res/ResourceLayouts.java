package res;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class ResourceLayouts {
    public static final int fragmentOrderHistory = com.velnerix.bbm.R.layout.fragment_order_history;
    public static final int textOnly = com.velnerix.bbm.R.layout.text_only;
    public static final int threeRowTab = com.velnerix.bbm.R.layout.three_row_tab;
    public static final int twoText = com.velnerix.bbm.R.layout.two_text;
    public static final int twoTextRow = com.velnerix.bbm.R.layout.two_text_row;

    private ResourceLayouts() {
    }
}
