package scanandgobasket;

import java.util.List;

import app.fendemex.basket.BasketListItem;
import app.fendemex.basket.FendeMexBasketProductItem;

/**
 * The Scan & Go basket screen (bbm.scanandgo.basket.view.FendeMexBasketFragment) as its presenter
 * (app.di.factory6.FendeMexPresenter) drives it: the rows to show (a total row, the products, or
 * the empty-basket row), whether checkout is possible, the delete dialogs and the outcome messages
 * of the edits.
 */
public interface BasketRepository {

    /** Asks to confirm the removal of one item. */
    void showDeleteSingleItemDialog(FendeMexBasketProductItem item);

    /** Asks to confirm emptying the basket. */
    void showDeleteAllDialog();

    void showBasketLoadError();

    void showBasketItems(List<BasketListItem> items);

    void refreshBasket();

    void setCheckoutEnabled(boolean isEnabled);

    /** A removal request failed on the way (no answer from the service). */
    void showDeleteErrorMessage();

    /** A quantity change could not reach the service (network error). */
    void showBasketUpdateError();

    /** Hides the progress shown while an edit runs. */
    void showEmpty();

    void showBasketError();

    /** The transaction is no longer open (error 0028): the expired-transaction dialog. */
    void showTransactionExpiredDialog();
}
