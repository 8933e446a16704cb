/*
 * Creates a PermissionHandler for PlaceSearchActivity via
 * PlaceSearchModule.providePermissionHandler. The activity comes from the injected provider each
 * time get runs, and the static providePermissionHelper makes the module call, so it can also be
 * used directly; create only calls the constructor.
 */
package app.di.factory5;

import com.velnerix.bbm.app.permission.PermissionHandler;
import com.velnerix.bbm.placesearch.view.PlaceSearchActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePermissionHelperFactory implements Factory<PermissionHandler> {
  private final PlaceSearchModule module;

  private final javax.inject.Provider<PlaceSearchActivity> activityProvider;

  public ProvidePermissionHelperFactory(PlaceSearchModule module,
      javax.inject.Provider<PlaceSearchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionHandler get() {
    return providePermissionHelper(module, activityProvider.get());
  }

  public static ProvidePermissionHelperFactory create(PlaceSearchModule module,
      javax.inject.Provider<PlaceSearchActivity> activityProvider) {
    return new ProvidePermissionHelperFactory(module, activityProvider);
  }

  public static PermissionHandler providePermissionHelper(PlaceSearchModule instance,
      PlaceSearchActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionHandler(activity));
  }
}
