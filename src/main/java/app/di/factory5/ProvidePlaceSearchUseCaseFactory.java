/*
 * Adapts a LocalitySearchUseCase into the PlaceSearchUseCase type through
 * PlaceSearchModule.provideAutocompletePlacesUseCase. Each get takes a locality use case from its
 * provider and passes it, with the module, to the static providePlaceSearchUseCase, which callers
 * holding both values may call without a factory instance.
 */
package app.di.factory5;

import com.velnerix.bbm.placesearch.domain.usecase.LocalitySearchUseCase;
import com.velnerix.bbm.placesearch.domain.usecase.PlaceSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePlaceSearchUseCaseFactory implements Factory<PlaceSearchUseCase> {
  private final PlaceSearchModule module;

  private final javax.inject.Provider<LocalitySearchUseCase> useCaseProvider;

  public ProvidePlaceSearchUseCaseFactory(PlaceSearchModule module,
      javax.inject.Provider<LocalitySearchUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PlaceSearchUseCase get() {
    return providePlaceSearchUseCase(module, useCaseProvider.get());
  }

  public static ProvidePlaceSearchUseCaseFactory create(PlaceSearchModule module,
      javax.inject.Provider<LocalitySearchUseCase> useCaseProvider) {
    return new ProvidePlaceSearchUseCaseFactory(module, useCaseProvider);
  }

  public static PlaceSearchUseCase providePlaceSearchUseCase(PlaceSearchModule instance,
      LocalitySearchUseCase useCase) {
    // A null from the module turns into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideAutocompletePlacesUseCase(useCase));
  }
}
