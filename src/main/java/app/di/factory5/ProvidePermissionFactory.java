/*
 * Yields PermissionCallbacks by handing a LocationPermissionHelper to
 * PlaceSearchModule.provideLocationPermissionManager. The activityProvider field supplies that
 * helper, not an activity, and get pulls one from it per call before delegating to the static
 * providePermission.
 */
package app.di.factory5;

import com.velnerix.bbm.app.permission.LocationPermissionHelper;
import com.velnerix.bbm.app.permission.PermissionCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePermissionFactory implements Factory<PermissionCallbacks> {
  private final PlaceSearchModule module;

  private final javax.inject.Provider<LocationPermissionHelper> activityProvider;

  public ProvidePermissionFactory(PlaceSearchModule module,
      javax.inject.Provider<LocationPermissionHelper> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionCallbacks get() {
    return providePermission(module, activityProvider.get());
  }

  public static ProvidePermissionFactory create(PlaceSearchModule module,
      javax.inject.Provider<LocationPermissionHelper> activityProvider) {
    return new ProvidePermissionFactory(module, activityProvider);
  }

  public static PermissionCallbacks providePermission(PlaceSearchModule instance,
      LocationPermissionHelper helper) {
    // A null from the module is rejected with a NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPermissionManager(helper));
  }
}
