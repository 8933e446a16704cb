/*
 * Supplies RequestLocationPermissionUseCase by passing the LocationPermissionObserver from its
 * provider to FragmentModule.provideRequestLocationPermissionUseCase, so consumers ask for the
 * use-case type and the module decides how the observer satisfies it. The static method covers
 * callers that already hold an observer.
 */
package app.di5;

import com.velnerix.bbm.app.domain.usecase.location.LocationPermissionObserver;
import com.velnerix.bbm.app.domain.usecase.location.RequestLocationPermissionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocationQueryUseCaseFactory implements Factory<RequestLocationPermissionUseCase> {
  private final FragmentModule module;

  private final javax.inject.Provider<LocationPermissionObserver> provider;

  public ProvideLocationQueryUseCaseFactory(FragmentModule module,
      javax.inject.Provider<LocationPermissionObserver> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideLocationQueryUseCaseFactory create(FragmentModule module,
      javax.inject.Provider<LocationPermissionObserver> provider) {
    return new ProvideLocationQueryUseCaseFactory(module, provider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so the use case handed out is
   * never null.
   */
  public static RequestLocationPermissionUseCase provideLocationQueryUseCase(
      FragmentModule module, LocationPermissionObserver provider) {
    return Preconditions.checkNotNullFromProvides(module.provideRequestLocationPermissionUseCase(provider));
  }

  /**
   * No caching here: each call resolves the observer and runs the module method again.
   */
  @Override
  public RequestLocationPermissionUseCase get() {
    return provideLocationQueryUseCase(module, provider.get());
  }
}
