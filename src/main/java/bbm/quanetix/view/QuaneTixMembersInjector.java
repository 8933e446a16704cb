/*
 * Static setters that a dependency injector uses to fill four QuaneTixFragment fields:
 * errorDispatcher, mainToolbarSet, presenter and successDispatcher. Each stores its argument
 * directly with no check.
 */
package bbm.quanetix.view;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.TextNotifier;

import dagger.MembersInjector;

import marketingcontract.QuaneTixUserActions;

public abstract class QuaneTixMembersInjector implements MembersInjector<QuaneTixFragment> {
  public static void injectSettings(QuaneTixFragment quaneTixFragment,
      ErrorView errorDispatcher) {
    quaneTixFragment.errorDispatcher = errorDispatcher;
  }

  public static void injectNavigator(QuaneTixFragment quaneTixFragment,
      MainToolbarSet mainToolbarSet) {
    quaneTixFragment.mainToolbarSet = mainToolbarSet;
  }

  /**
   * Stores the QuaneTixUserActions object as presenter.
   */
  public static void injectSessionManager(QuaneTixFragment quaneTixFragment,
      QuaneTixUserActions presenter) {
    quaneTixFragment.presenter = presenter;
  }

  /**
   * Sets successDispatcher from a TextNotifier, while errorDispatcher gets an ErrorView.
   */
  public static void injectPreferences(QuaneTixFragment quaneTixFragment,
      TextNotifier successDispatcher) {
    quaneTixFragment.successDispatcher = successDispatcher;
  }
}
