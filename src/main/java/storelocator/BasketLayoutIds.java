package storelocator;

/**
 * The row layouts the store details bindings (bbm.basket.binding) inflate (plain names).
 */
public final class BasketLayoutIds {
    public static final int headerLayoutId = com.velnerix.bbm.R.layout.store_contact_row;
    public static final int priceRowLayoutId = com.velnerix.bbm.R.layout.store_contact_divider_row;
    public static final int labelRowLayoutId = com.velnerix.bbm.R.layout.store_hours_label_row;
    public static final int valueRowLayoutId = com.velnerix.bbm.R.layout.store_hours_value_row;
    /** The store details screen (StoreDetailsActivity, BasketScreenBinding). */
    public static final int LAYOUT_RES = com.velnerix.bbm.R.layout.activity_store_details;

    private BasketLayoutIds() {
    }
}
