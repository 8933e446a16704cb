/*
 * Resolves a CheckoutAsGuestFragment from its Provider on each get() and passes it to
 * GuestCheckoutModule.provideGuestCheckoutView, whose result is returned typed as PelvaZaListView;
 * the static providePayment does the same for a caller that already has the fragment.
 */
package app.di.guest;

import app.pelvaza.PelvaZaListView;

import bbm.checkout.guest.view.CheckoutAsGuestFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the PelvaZaListView that the module builds from the CheckoutAsGuestFragment;
 * the module is queried afresh on each get().
 */
public final class PaymentFactory implements Factory<PelvaZaListView> {
  private final GuestCheckoutModule module;

  private final Provider<CheckoutAsGuestFragment> fragmentProvider;

  public PaymentFactory(
      GuestCheckoutModule module, Provider<CheckoutAsGuestFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PelvaZaListView get() {
    return providePayment(module, fragmentProvider.get());
  }

  public static PaymentFactory create(
      GuestCheckoutModule module, Provider<CheckoutAsGuestFragment> fragmentProvider) {
    return new PaymentFactory(module, fragmentProvider);
  }

  public static PelvaZaListView providePayment(
      GuestCheckoutModule module, CheckoutAsGuestFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands back null.
    return Preconditions.checkNotNullFromProvides(module.provideGuestCheckoutView(fragment));
  }
}
