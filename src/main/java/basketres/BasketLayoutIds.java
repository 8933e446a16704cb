/*
 * Maps the basket layout resources of com.velnerix.bbm.R.layout to short names. The first block
 * holds the generic row and container layouts and the empty-basket layouts. The second block holds
 * the product, message and calculator layouts, plus the basket screen's own fragment_basket2
 * layout.
 */
package basketres;

/**
 * The layouts the hand-written bindings of app.basket.databinding inflate.
 */
public final class BasketLayoutIds {
    public static final int constraint = com.velnerix.bbm.R.layout.basket_constraint;
    public static final int frame = com.velnerix.bbm.R.layout.basket_frame;
    public static final int frameRoot = com.velnerix.bbm.R.layout.basket_frame_root;
    public static final int frameText = com.velnerix.bbm.R.layout.basket_frame_text;
    public static final int imageRow = com.velnerix.bbm.R.layout.basket_image_row;
    public static final int linear = com.velnerix.bbm.R.layout.basket_linear;
    public static final int linearLabel = com.velnerix.bbm.R.layout.basket_linear_label;
    public static final int linearThreeText = com.velnerix.bbm.R.layout.basket_linear_three_text;
    public static final int paymentInfo = com.velnerix.bbm.R.layout.basket_payment_info;
    public static final int text = com.velnerix.bbm.R.layout.basket_text;
    public static final int emptyBasket = com.velnerix.bbm.R.layout.basket_empty_basket;
    /**
     * emptyFrame and emptyLinear have matching view ids in basketres.ViewIds: emptyFrameBasketView
     * and emptyLinearBasketView.
     */
    public static final int emptyFrame = com.velnerix.bbm.R.layout.basket_empty_frame;
    public static final int emptyLinear = com.velnerix.bbm.R.layout.basket_empty_linear;

    public static final int messageBox = com.velnerix.bbm.R.layout.basket_message_box;
    public static final int basketProduct = com.velnerix.bbm.R.layout.basket_product;
    public static final int linearProduct = com.velnerix.bbm.R.layout.basket_linear_product;
    /**
     * Keeps the resource's eraty spelling; the eraty-prefixed view ids in basketres.ViewIds share
     * that prefix.
     */
    public static final int eratyCalculator = com.velnerix.bbm.R.layout.basket_eraty_calculator;
    // The basket screen (BasketFragment).
    public static final int layoutId = com.velnerix.bbm.R.layout.fragment_basket2;
    /**
     * Private, because the class only carries constants.
     */
    private BasketLayoutIds() {
    }
}
