/*
 * Supplies a ToolbarCallback2 by resolving a CheckoutAsGuestFragment from its Provider on each
 * get() and passing it to GuestCheckoutModule.provideMainToolbarSetterCallback; the static create
 * and provideGuestCheckoutView give the same result without a factory instance or Provider.
 */
package app.di.guest;

import bbm.browse.view.MainToolbarSet.ToolbarCallback2;
import bbm.checkout.guest.view.CheckoutAsGuestFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestCheckoutViewFactory implements Factory<ToolbarCallback2> {
  private final GuestCheckoutModule module;

  private final Provider<CheckoutAsGuestFragment> fragmentProvider;

  public GuestCheckoutViewFactory(
      GuestCheckoutModule module, Provider<CheckoutAsGuestFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ToolbarCallback2 get() {
    return provideGuestCheckoutView(module, fragmentProvider.get());
  }

  public static GuestCheckoutViewFactory create(
      GuestCheckoutModule module, Provider<CheckoutAsGuestFragment> fragmentProvider) {
    return new GuestCheckoutViewFactory(module, fragmentProvider);
  }

  public static ToolbarCallback2 provideGuestCheckoutView(
      GuestCheckoutModule module, CheckoutAsGuestFragment fragment) {
    // Throws NullPointerException instead of returning a null callback from the module.
    return Preconditions.checkNotNullFromProvides(module.provideMainToolbarSetterCallback(fragment));
  }
}
