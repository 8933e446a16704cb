/*
 * Static setters that a dependency injector calls to fill three JoinClubCardFragment fields. Each
 * copies its argument straight into one field with no check, so a null is stored as given.
 */
package bbm.joinclubcard.view;

import bbm.browse.view.MainToolbarSet;
import app.config2.AccountSettings;
import app.mvp.customer.CustomerView;

import dagger.MembersInjector;

public abstract class JoinClubCardMembersInjector implements MembersInjector<JoinClubCardFragment> {
  /**
   * Sets appConfig, the field that holds the AccountSettings.
   */
  public static void injectSessionManager(JoinClubCardFragment joinClubCardFragment,
      AccountSettings appConfig) {
    joinClubCardFragment.appConfig = appConfig;
  }

  public static void injectNavigator(JoinClubCardFragment joinClubCardFragment,
      MainToolbarSet mainToolbarSet) {
    joinClubCardFragment.mainToolbarSet = mainToolbarSet;
  }

  public static void injectTracker(JoinClubCardFragment joinClubCardFragment,
      CustomerView presenter) {
    joinClubCardFragment.presenter = presenter;
  }
}
