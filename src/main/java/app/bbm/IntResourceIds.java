package app.bbm;

/**
 * Compile-time constants that Java copies into callers, so a changed value takes effect only after
 * callers are recompiled.
 */
public final class IntResourceIds {

    private IntResourceIds() {}

    /** The square product image of BasketProductView. */
    public static final int basketProductImageSize = com.velnerix.bbm.R.dimen.basket_product_image_size;

    public static final int ID_A = 2131165458;
    public static final int ID_B = 2131166167;
    public static final int ID_C = 2131166215;
    public static final int ID_D = 2131166224;
    /** ChevronView's label text size, and the smaller one when the rating has appended text. */
    public static final int CHEVRON_TEXT_SIZE = com.velnerix.bbm.R.dimen.chevron_text_size;
    public static final int CHEVRON_APPENDED_TEXT_SIZE = com.velnerix.bbm.R.dimen.chevron_appended_text_size;
    /** The two product images of a frequently-bought-together pair (FbtImageContainerViewHolder). */
    public static final int FBT_IMAGE_SIZE = com.velnerix.bbm.R.dimen.fbt_image_size;
}
