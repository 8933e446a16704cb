/*
 * Static setters for Dagger member injection that write the presenter and the stock adapter into
 * an existing StoreStockLevelActivity, one field per call and nothing else.
 */
package bbm.stock.view;

import app.basket.view.BasketViewBase;

import app.ui.contracts.LocationStoreView;

import dagger.MembersInjector;

public abstract class StoreStockLevelActivityInjector implements MembersInjector<StoreStockLevelActivity> {
    public static void injectPresenter(StoreStockLevelActivity activity, LocationStoreView presenter) {
        activity.presenter = presenter;
    }

    public static void injectStockAdapter(StoreStockLevelActivity activity, BasketViewBase stockAdapter) {
        activity.stockAdapter = stockAdapter;
    }
}
