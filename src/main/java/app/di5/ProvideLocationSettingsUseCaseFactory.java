/*
 * Supplies RequestLocationUseCase by passing the CurrentLocationFetcher from its provider to
 * FragmentModule.provideLastKnownLocationUseCase; the static method does the same for a fetcher
 * already resolved.
 */
package app.di5;

import com.velnerix.bbm.app.domain.usecase.location.CurrentLocationFetcher;
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocationSettingsUseCaseFactory implements Factory<RequestLocationUseCase> {
  private final FragmentModule module;

  private final javax.inject.Provider<CurrentLocationFetcher> provider;

  public ProvideLocationSettingsUseCaseFactory(FragmentModule module,
      javax.inject.Provider<CurrentLocationFetcher> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideLocationSettingsUseCaseFactory create(FragmentModule module,
      javax.inject.Provider<CurrentLocationFetcher> provider) {
    return new ProvideLocationSettingsUseCaseFactory(module, provider);
  }

  /**
   * A null return from the module is turned into an exception here rather than handed to the
   * caller.
   */
  public static RequestLocationUseCase provideLocationSettingsUseCase(
      FragmentModule module, CurrentLocationFetcher provider) {
    return Preconditions.checkNotNullFromProvides(module.provideLastKnownLocationUseCase(provider));
  }

  /**
   * Every call resolves the fetcher and invokes the module again; any reuse depends on how they
   * are scoped.
   */
  @Override
  public RequestLocationUseCase get() {
    return provideLocationSettingsUseCase(module, provider.get());
  }
}
