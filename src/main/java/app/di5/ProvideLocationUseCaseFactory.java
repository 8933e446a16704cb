/*
 * Supplies GetLocationUseCase by handing the GetCurrentLocationUseCase from its provider to
 * FragmentModule.provideCurrentLocationUseCase, with a static variant for an instance already in
 * hand.
 */
package app.di5;

import com.velnerix.bbm.app.domain.usecase.location.GetCurrentLocationUseCase;
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocationUseCaseFactory implements Factory<GetLocationUseCase> {
  private final FragmentModule module;

  private final javax.inject.Provider<GetCurrentLocationUseCase> provider;

  public ProvideLocationUseCaseFactory(FragmentModule module,
      javax.inject.Provider<GetCurrentLocationUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideLocationUseCaseFactory create(FragmentModule module,
      javax.inject.Provider<GetCurrentLocationUseCase> provider) {
    return new ProvideLocationUseCaseFactory(module, provider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, so a null result throws instead of reaching
   * the caller.
   */
  public static GetLocationUseCase provideLocationUseCase(FragmentModule module,
      GetCurrentLocationUseCase provider) {
    return Preconditions.checkNotNullFromProvides(module.provideCurrentLocationUseCase(provider));
  }

  /**
   * Resolves the input and calls the module on every call; nothing is stored between calls.
   */
  @Override
  public GetLocationUseCase get() {
    return provideLocationUseCase(module, provider.get());
  }
}
