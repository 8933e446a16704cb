/*
 * Static setters that a dependency injector calls to fill five OrderHistoryFragment fields. Each
 * assigns its argument directly with no null check, and each touches a separate field, so the
 * order of the calls does not change the result.
 */
package bbm.orderhistory.history.view;

import app.listing.ListPresenterView;
import app.orderhistory.ConfirmDialogPresenter;
import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarView;
import bbm.orderhistory.list.OrderHistoryAdapter;

import dagger.MembersInjector;

public abstract class OrderHistoryMembersInjector implements MembersInjector<OrderHistoryFragment> {
  public static void injectFilter(OrderHistoryFragment orderHistoryFragment,
      ToolbarView.ToolbarListener callback) {
    // Stores the ToolbarView.ToolbarListener as the fragment's callback.
    orderHistoryFragment.callback = callback;
  }

  public static void injectNavigator(OrderHistoryFragment orderHistoryFragment,
      MainToolbarSet mainToolbarSet) {
    orderHistoryFragment.mainToolbarSet = mainToolbarSet;
  }

  /**
   * Fills orderAdapter with the OrderHistoryAdapter passed in.
   */
  public static void injectPager(OrderHistoryFragment orderHistoryFragment,
      OrderHistoryAdapter orderAdapter) {
    orderHistoryFragment.orderAdapter = orderAdapter;
  }

  public static void injectConfig(OrderHistoryFragment orderHistoryFragment,
      ListPresenterView presenter) {
    orderHistoryFragment.presenter = presenter;
  }

  /**
   * Same ConfirmDialogPresenter type and field name as in OrderDetailsMembersInjector.
   */
  public static void injectLoader(OrderHistoryFragment orderHistoryFragment,
      ConfirmDialogPresenter warningDialogProvider) {
    orderHistoryFragment.warningDialogProvider = warningDialogProvider;
  }
}
