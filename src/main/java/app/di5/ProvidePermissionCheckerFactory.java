/*
 * Supplies PermissionCallbacks by passing the LocationPermissionHelper from its provider to
 * FragmentModule.provideLocationPermissionManager, so consumers see only the PermissionCallbacks
 * type. The static method does the same for a helper already in hand, and a null module result
 * throws instead of being returned.
 */
package app.di5;

import com.velnerix.bbm.app.permission.LocationPermissionHelper;
import com.velnerix.bbm.app.permission.PermissionCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePermissionCheckerFactory implements Factory<PermissionCallbacks> {
  private final FragmentModule module;

  private final javax.inject.Provider<LocationPermissionHelper> provider;

  public ProvidePermissionCheckerFactory(FragmentModule module,
      javax.inject.Provider<LocationPermissionHelper> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidePermissionCheckerFactory create(FragmentModule module,
      javax.inject.Provider<LocationPermissionHelper> provider) {
    return new ProvidePermissionCheckerFactory(module, provider);
  }

  public static PermissionCallbacks providePermissionChecker(FragmentModule module,
      LocationPermissionHelper provider) {
    return Preconditions.checkNotNullFromProvides(module.provideLocationPermissionManager(provider));
  }

  /**
   * Resolves the helper and calls the module afresh each time; nothing is cached.
   */
  @Override
  public PermissionCallbacks get() {
    return providePermissionChecker(module, provider.get());
  }
}
