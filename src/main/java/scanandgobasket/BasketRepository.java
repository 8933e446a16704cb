package scanandgobasket;

import java.util.List;

import app.fendemex.basket.FendeMexBasketProductItem;

/**
 * The Scan & Go basket screen as its presenter (app.di.factory6.FendeMexPresenter) drives it: the
 * rows to show (a total row, the products, or the empty-basket row), whether there is a basket,
 * and the outcome messages of the edits.
 */
public interface BasketRepository {

    void openProductDetail(FendeMexBasketProductItem item);

    void hideMessage();

    void showError();

    void showBasketItems(List<Object> items);

    void setHasBasket(boolean hasBasket);

    /** A removal request failed on the way (no answer from the service). */
    void showBasketCleared();

    /** A quantity change could not reach the service (network error). */
    void showSuccess();

    void hideProgress();

    void showFailure();

    /** The transaction is no longer open (error 0028): the expired-transaction message. */
    void showFailureMessage();
}
