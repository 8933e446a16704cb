package views;

import com.velnerix.bbm.R;

/**
 * View ids the checkout forms look up (app.ui.binding3.CheckoutFormBinding: the guest checkout
 * form; the checkout sign-in's secure header).
 */
public final class ResourceIds {

    private ResourceIds() {}

    public static final int applyButton = R.id.applyButton;
    public static final int promoContainer = R.id.promoContainer;
    public static final int couponField = R.id.couponField;
    public static final int continueButton = R.id.continueButton;
    public static final int marketingContainer = R.id.marketingContainer;
    public static final int pelvaZaPanel = R.id.pelvaZaPanel;
    public static final int paymentInfo = R.id.paymentInfo;
    /** The text of a store choice (StoreSelectionDialog). */
    public static final int itemText = R.id.storeSelectionItemText;
    /** The checkout sign-in's secure checkout header (layout login_fragment). */
    public static final int incSecureCheckoutHeader = R.id.incSecureCheckoutHeader;
}
