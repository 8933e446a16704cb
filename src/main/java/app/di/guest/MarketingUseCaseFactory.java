/*
 * Resolves a PelvaZaLoader from its Provider at each get() and passes it to
 * GuestCheckoutModule.provideGetPelvaZaUseCase; create builds the factory from the module and
 * Provider, and the static provideMarketingUseCase performs the same module call for a caller
 * already holding a loader.
 */
package app.di.guest;

import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaLoader;
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaRequest;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps a PelvaZaLoader into a PelvaZaRequest via the module on every get();
 * results are not cached.
 */
public final class MarketingUseCaseFactory implements Factory<PelvaZaRequest> {
  private final GuestCheckoutModule module;

  private final Provider<PelvaZaLoader> loaderProvider;

  public MarketingUseCaseFactory(
      GuestCheckoutModule module, Provider<PelvaZaLoader> loaderProvider) {
    this.module = module;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public PelvaZaRequest get() {
    return provideMarketingUseCase(module, loaderProvider.get());
  }

  public static MarketingUseCaseFactory create(
      GuestCheckoutModule module, Provider<PelvaZaLoader> loaderProvider) {
    return new MarketingUseCaseFactory(module, loaderProvider);
  }

  public static PelvaZaRequest provideMarketingUseCase(
      GuestCheckoutModule module, PelvaZaLoader loader) {
    // A null from the module is rejected with NullPointerException, so a PelvaZaRequest is always
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideGetPelvaZaUseCase(loader));
  }
}
