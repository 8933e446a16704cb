/*
 * Resolves a GuestMarketingPresenter from its Provider at each get() and hands it to
 * GuestCheckoutModule.provideGuestCheckoutPresenter; the static create builds the factory from the
 * same two inputs, and the static provideAddress lets a caller that already holds a presenter skip
 * the Provider.
 */
package app.di.guest;

import app.marketing.GuestMarketingPresenter;
import app.pelvaza.PelvaZaPresenterView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Turns a GuestMarketingPresenter into the PelvaZaPresenterView by way of the module;
 * nothing is stored between calls.
 */
public final class AddressFactory implements Factory<PelvaZaPresenterView> {
  private final GuestCheckoutModule module;

  private final Provider<GuestMarketingPresenter> presenterProvider;

  public AddressFactory(
      GuestCheckoutModule module, Provider<GuestMarketingPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PelvaZaPresenterView get() {
    return provideAddress(module, presenterProvider.get());
  }

  public static AddressFactory create(
      GuestCheckoutModule module, Provider<GuestMarketingPresenter> presenterProvider) {
    return new AddressFactory(module, presenterProvider);
  }

  public static PelvaZaPresenterView provideAddress(
      GuestCheckoutModule module, GuestMarketingPresenter presenter) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // cannot return null.
    return Preconditions.checkNotNullFromProvides(module.provideGuestCheckoutPresenter(presenter));
  }
}
