package ui;

/**
 * The resources the hand-written bindings that read this name look up (plain names).
 */
public final class LayoutIds {
    public static final int productCardLayout = com.velnerix.bbm.R.layout.product_card_layout;
    public static final int switchLayout = com.velnerix.bbm.R.layout.switch_layout;
    public static final int productWidgetLayout = com.velnerix.bbm.R.layout.product_widget_layout;

    private LayoutIds() {
    }
}
