package basketui;

import com.velnerix.bbm.R;

/**
 * The layouts the hand-written bindings of app.binding2 inflate.
 */
public final class LayoutIds {
    public static final int productCard = com.velnerix.bbm.R.layout.product_card;

    public static final int itemImage = R.layout.item_image;

    public static final int basketProduct = com.velnerix.bbm.R.layout.basket_product_label;
    private LayoutIds() {
    }
}
