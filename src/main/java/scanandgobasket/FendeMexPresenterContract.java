package scanandgobasket;

import app.dialog.host.BasketCallbacks;
import app.fendemex.basket.FendeMexBasketProductItem;

/**
 * What the Scan & Go basket screen asks of its presenter, besides the dialog and screen
 * callbacks of {@link BasketCallbacks}.
 */
public interface FendeMexPresenterContract extends BasketCallbacks {

    void showProductDetail(FendeMexBasketProductItem item);

    /** Back to the scanner. */
    void openScanner();

    /** On to payment at the till. */
    void navigateToHome();

    void trackBasketClosed();

    void hideMessage();

    void showError();

    void changeItemQuantity(FendeMexBasketProductItem item, int count);
}
