package app.bbm;

import com.velnerix.bbm.R;

/**
 * Drawable ids the code names through this holder. The stock and availability icons
 * (net.model.product.Availability, ProductStockLevel): available, unavailable, low stock.
 */
public final class DrawableRes {

    private DrawableRes() {}

    public static final int available = R.drawable.stock_available;
    public static final int unavailable = R.drawable.stock_unavailable;
    public static final int lowStock = R.drawable.stock_low;
    /** The small icon of push notifications. */
    public static final int notificationIcon = R.drawable.ic_notification;
    /** The animated loader (LoaderImageView). */
    public static final int loader = R.drawable.loader;
    /** The toolbar's back arrow (NonProductPagesActivity). */
    public static final int backIcon = R.drawable.ic_arrow_back;
    /** ErrorAlertView's default icon. */
    public static final int ic_error_alert = R.drawable.ic_error_alert;
    /** The instalment payment icon (PaymentInfoView, BasketPaymentNew3xCBIcon flag). */
    public static final int sofincoIcon = R.drawable.ic_sofinco_3xcb;
    /** Shown while a product image loads, and when it fails (ImageView.loadImageSized). */
    public static final int image_placeholder = R.drawable.image_placeholder;
    public static final int image_error = R.drawable.image_error;
    /** ProductWidgetView's image while loading and when it fails. */
    public static final int placeholder = R.drawable.image_placeholder;
    public static final int error = R.drawable.image_error;
    /** The energy-rating chevron behind a product's rating label (ChevronView), tinted per rating. */
    public static final int CHEVRON = R.drawable.chevron;
    /** A disabled SimpleListItemView's leading icon. */
    public static final int disabledIcon = R.drawable.ic_simple_list_item_disabled;
    /** The info icon after a delivery restriction message (HomeDeliveryView). */
    public static final int infoIcon = R.drawable.ic_info;
    /** The store finder's numbered map pin (StoreMapController). */
    public static final int numberedStorePin = R.drawable.ic_marker;
}
