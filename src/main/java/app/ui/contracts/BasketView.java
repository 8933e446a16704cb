/*
 * View contract for a basket screen. On top of queue and screen-navigation capabilities, it
 * provides the callbacks a presenter uses to render basket items, product lists and store details.
 * It also covers progress, errors and the empty state, and enabling or opening checkout.
 */
package app.ui.contracts;

import com.velnerix.bbm.app.base.ScreenNavigator;
import com.velnerix.bbm.app.base.activity.QueueItView;
import com.velnerix.bbm.app.domain.model.Store;
import com.velnerix.bbm.app.domain.model.basket.Basket;

import java.util.List;

public interface BasketView extends QueueItView, ScreenNavigator {

    void showBasketItems(final List items, final Basket basket, boolean includingRecipeInfo);

    void onBasketUpdated();

    void showCheckout();

    void setCheckoutEnabled(final boolean state);

    void showStoreDetails(Store store);

    void showProgress();

    void showError(String message);

    void showEmptyBasket();

    void clearBasket();

    void showProducts(final List products, boolean numberOfItems);

    void hideProgress();

    void setStore(final Store store);

    void navigateBack6();

    void retry();

    void prepareStoreList();
}
