/*
 * Static setters that a dependency injector uses to fill four MyAddressesFragment fields. Each
 * stores its argument directly with no null check, so any value passed in, null included, is kept
 * as given.
 */
package bbm.myaddresses.view;

import adapter.address.ItemAdapter;
import app.ui.contract.CheckoutView;
import bbm.browse.view.MainToolbarSet;
import javax.inject.Provider;

import dagger.MembersInjector;

public abstract class MyAddressesMembersInjector implements MembersInjector<MyAddressesFragment> {
  /**
   * Raw Provider, so the compiler does not check what the provider yields and any provider is
   * accepted here.
   */
  public static void injectSessionManager(MyAddressesFragment myAddressesFragment,
      Provider alertDialogBuilderProvider) {
    // Keeps the provider itself, so nothing is obtained from it here; the fragment decides when to
    // call get on it.
    myAddressesFragment.alertDialogBuilderProvider = alertDialogBuilderProvider;
  }

  public static void injectNavigator(MyAddressesFragment myAddressesFragment,
      MainToolbarSet mainToolbarSet) {
    myAddressesFragment.mainToolbarSet = mainToolbarSet;
  }

  public static void injectAnalytics(MyAddressesFragment myAddressesFragment,
      ItemAdapter myAddressAdapter) {
    myAddressesFragment.myAddressAdapter = myAddressAdapter;
  }

  public static void injectConfig(MyAddressesFragment myAddressesFragment, CheckoutView presenter) {
    myAddressesFragment.presenter = presenter;
  }
}
