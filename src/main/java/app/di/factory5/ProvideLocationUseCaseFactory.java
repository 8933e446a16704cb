/*
 * Turns a GetCurrentLocationUseCase into the GetLocationUseCase that dependents ask for by calling
 * PlaceSearchModule.provideCurrentLocationUseCase. get obtains the current-location use case from
 * its provider on every call and then goes through the static provideLocationUseCase, which
 * callers holding both values can invoke without building a factory.
 */
package app.di.factory5;

import com.velnerix.bbm.app.domain.usecase.location.GetCurrentLocationUseCase;
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocationUseCaseFactory implements Factory<GetLocationUseCase> {
  private final PlaceSearchModule module;

  private final javax.inject.Provider<GetCurrentLocationUseCase> useCaseProvider;

  public ProvideLocationUseCaseFactory(PlaceSearchModule module,
      javax.inject.Provider<GetCurrentLocationUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GetLocationUseCase get() {
    return provideLocationUseCase(module, useCaseProvider.get());
  }

  public static ProvideLocationUseCaseFactory create(PlaceSearchModule module,
      javax.inject.Provider<GetCurrentLocationUseCase> useCaseProvider) {
    return new ProvideLocationUseCaseFactory(module, useCaseProvider);
  }

  public static GetLocationUseCase provideLocationUseCase(PlaceSearchModule instance,
      GetCurrentLocationUseCase useCase) {
    // A null returned by the module stops here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentLocationUseCase(useCase));
  }
}
