/*
 * Supplies GoogleApiAvailabilityManager by passing the GooglePlayServicesChecker from its provider
 * to FragmentModule.provideGoogleApiAvailabilityManager, so consumers depend on the manager type
 * alone. The static method serves callers already holding a checker.
 */
package app.di5;

import com.velnerix.bbm.app.permission.GoogleApiAvailabilityManager;
import com.velnerix.bbm.app.permission.GooglePlayServicesChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePermissionRequesterFactory implements Factory<GoogleApiAvailabilityManager> {
  private final FragmentModule module;

  private final javax.inject.Provider<GooglePlayServicesChecker> provider;

  public ProvidePermissionRequesterFactory(FragmentModule module,
      javax.inject.Provider<GooglePlayServicesChecker> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidePermissionRequesterFactory create(FragmentModule module,
      javax.inject.Provider<GooglePlayServicesChecker> provider) {
    return new ProvidePermissionRequesterFactory(module, provider);
  }

  /**
   * A null from the module is raised as an exception by checkNotNullFromProvides rather than
   * returned.
   */
  public static GoogleApiAvailabilityManager providePermissionRequester(FragmentModule module,
      GooglePlayServicesChecker provider) {
    return Preconditions.checkNotNullFromProvides(module.provideGoogleApiAvailabilityManager(provider));
  }

  /**
   * Resolves the checker and calls the module on every call; nothing is stored.
   */
  @Override
  public GoogleApiAvailabilityManager get() {
    return providePermissionRequester(module, provider.get());
  }
}
