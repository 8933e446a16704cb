/*
 * Static setters that fill four OrderDetailsFragment fields for a dependency injector, each
 * writing its argument straight into one field with no check.
 */
package bbm.orderhistory.details.view;

import bbm.browse.view.MainToolbarSet;
import app.orderhistory.ConfirmDialogPresenter;
import mapper.ProductMapper;
import productlist.ProductListAdapter;

import dagger.MembersInjector;

public abstract class OrderDetailsMembersInjector implements MembersInjector<OrderDetailsFragment> {
  public static void injectNavigator(OrderDetailsFragment orderDetailsFragment,
      MainToolbarSet mainToolbarSet) {
    orderDetailsFragment.mainToolbarSet = mainToolbarSet;
  }

  public static void injectConfig(OrderDetailsFragment orderDetailsFragment,
      ProductListAdapter orderAdapter) {
    orderDetailsFragment.orderDetailsAdapter = orderAdapter;
  }

  /**
   * The fragment's presenter field receives a ProductMapper.
   */
  public static void injectAnalytics(OrderDetailsFragment orderDetailsFragment,
      ProductMapper presenter) {
    orderDetailsFragment.presenter = presenter;
  }

  /**
   * Keeps the ConfirmDialogPresenter in warningDialogProvider, the same type and field name that
   * OrderHistoryFragment uses.
   */
  public static void injectLoader(OrderDetailsFragment orderDetailsFragment,
      ConfirmDialogPresenter warningDialogProvider) {
    orderDetailsFragment.warningDialogProvider = warningDialogProvider;
  }
}
