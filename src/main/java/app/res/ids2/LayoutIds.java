package app.res.ids2;

import bbm.scanandgo.R;

/**
 * Layouts the Scan & Go screens inflate by id.
 */
public final class LayoutIds {

    /** The "store available" screen (RenraRoFragment). */
    @androidx.annotation.LayoutRes
    public static final int fragment_nearest_store = R.layout.fragment_nearest_store;

    /** The Scan & Go basket screen (FendeMexBasketFragment) and its rows. */
    @androidx.annotation.LayoutRes
    public static final int fragment_scan_and_go_basket = R.layout.fragment_scan_and_go_basket;

    @androidx.annotation.LayoutRes
    public static final int productItem = R.layout.scan_and_go_basket_product_item;

    @androidx.annotation.LayoutRes
    public static final int totalItem = R.layout.scan_and_go_basket_total_item;

    @androidx.annotation.LayoutRes
    public static final int placeholderItem = R.layout.scan_and_go_basket_placeholder_item;

    /** The scanner (FendeMexBarcodeScannerFragment) and its sheet for typing an EAN (AddItemManuallyDialog). */
    @androidx.annotation.LayoutRes
    public static final int fragmentFendeMexBarcodeScanner = R.layout.fragment_scan_and_go_scanner;

    @androidx.annotation.LayoutRes
    public static final int addItemManuallyBottomSheet = R.layout.scan_and_go_add_item_manually;

    private LayoutIds() {
    }
}
