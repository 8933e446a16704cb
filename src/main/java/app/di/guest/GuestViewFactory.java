/*
 * Supplies an ErrorViewCallback made by GuestCheckoutModule.provideErrorDispatcherCallback from a
 * CheckoutAsGuestFragment that the Provider resolves on each get(); no value is kept between
 * calls.
 */
package app.di.guest;

import bbm.browse.view.ErrorView.ErrorViewCallback;
import bbm.checkout.guest.view.CheckoutAsGuestFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestViewFactory implements Factory<ErrorViewCallback> {
  private final GuestCheckoutModule module;

  private final Provider<CheckoutAsGuestFragment> fragmentProvider;

  public GuestViewFactory(
      GuestCheckoutModule module, Provider<CheckoutAsGuestFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ErrorViewCallback get() {
    return provideGuestView(module, fragmentProvider.get());
  }

  public static GuestViewFactory create(
      GuestCheckoutModule module, Provider<CheckoutAsGuestFragment> fragmentProvider) {
    return new GuestViewFactory(module, fragmentProvider);
  }

  public static ErrorViewCallback provideGuestView(
      GuestCheckoutModule module, CheckoutAsGuestFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null rather
    // than passing null to the caller.
    return Preconditions.checkNotNullFromProvides(module.provideErrorDispatcherCallback(fragment));
  }
}
