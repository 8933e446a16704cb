/*
 * Supplies a FragmentNavigationHandler by resolving a CheckoutAsGuestFragment on every get() and
 * passing it to GuestCheckoutModule.provideFragmentNavigationHandler; this class caches nothing,
 * so each call reaches the module again.
 */
package app.di.guest;

import app.navigation3.FragmentNavigationHandler;

import bbm.checkout.guest.view.CheckoutAsGuestFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestServiceFactory implements Factory<FragmentNavigationHandler> {
  private final GuestCheckoutModule module;

  private final Provider<CheckoutAsGuestFragment> fragmentProvider;

  public GuestServiceFactory(
      GuestCheckoutModule module, Provider<CheckoutAsGuestFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentNavigationHandler get() {
    return provideGuestService(module, fragmentProvider.get());
  }

  public static GuestServiceFactory create(
      GuestCheckoutModule module, Provider<CheckoutAsGuestFragment> fragmentProvider) {
    return new GuestServiceFactory(module, fragmentProvider);
  }

  public static FragmentNavigationHandler provideGuestService(
      GuestCheckoutModule module, CheckoutAsGuestFragment fragment) {
    // A null handler from the module becomes a NullPointerException here, so get() only returns
    // non-null values.
    return Preconditions.checkNotNullFromProvides(module.provideFragmentNavigationHandler(fragment));
  }
}
