/*
 * Produces a RequestLocationPermissionUseCase by passing a LocationPermissionObserver from its
 * provider into PlaceSearchModule.provideRequestLocationPermissionUseCase. Nothing is stored
 * between calls: get fetches the observer afresh each time and delegates to the static
 * provideLocationUpdates, and create only wraps the constructor.
 */
package app.di.factory5;

import com.velnerix.bbm.app.domain.usecase.location.LocationPermissionObserver;
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocationUpdatesFactory implements Factory<RequestLocationPermissionUseCase> {
  private final PlaceSearchModule module;

  private final javax.inject.Provider<LocationPermissionObserver> requestProvider;

  public ProvideLocationUpdatesFactory(PlaceSearchModule module,
      javax.inject.Provider<LocationPermissionObserver> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public RequestLocationPermissionUseCase get() {
    return provideLocationUpdates(module, requestProvider.get());
  }

  public static ProvideLocationUpdatesFactory create(PlaceSearchModule module,
      javax.inject.Provider<LocationPermissionObserver> requestProvider) {
    return new ProvideLocationUpdatesFactory(module, requestProvider);
  }

  public static RequestLocationPermissionUseCase provideLocationUpdates(PlaceSearchModule instance,
      LocationPermissionObserver request) {
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException, so get
    // either returns a non-null use case or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestLocationPermissionUseCase(request));
  }
}
