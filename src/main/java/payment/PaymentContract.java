package payment;

import app.dialog.host.BasketCallbacks;

/**
 * What the Scan & Go payment screen asks of its presenter, besides the dialog and screen callbacks
 * of {@link BasketCallbacks}.
 */
public interface PaymentContract extends BasketCallbacks {

    /** The screen is shown: suspend the transaction and show what to pay. */
    void onShow();

    /** Back to the basket: resume the transaction (or learn it was paid or cancelled at the till). */
    void onReturnToBasket();

    void onCloseClicked();
}
