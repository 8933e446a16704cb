/*
 * Builds an AlertDialog.Builder for PlaceSearchActivity through
 * PlaceSearchModule.provideDialogBuilder and keeps no instance of its own. get resolves the
 * activity from its provider on every call and hands it to the static provideAppCompat, which code
 * can also call directly with a module and an activity.
 */
package app.di.factory5;

import com.velnerix.bbm.placesearch.view.PlaceSearchActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAppCompatFactory implements Factory<androidx.appcompat.app.AlertDialog.Builder> {
  private final PlaceSearchModule module;

  private final javax.inject.Provider<PlaceSearchActivity> activityProvider;

  public ProvideAppCompatFactory(PlaceSearchModule module,
      javax.inject.Provider<PlaceSearchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public androidx.appcompat.app.AlertDialog.Builder get() {
    return provideAppCompat(module, activityProvider.get());
  }

  public static ProvideAppCompatFactory create(PlaceSearchModule module,
      javax.inject.Provider<PlaceSearchActivity> activityProvider) {
    return new ProvideAppCompatFactory(module, activityProvider);
  }

  public static androidx.appcompat.app.AlertDialog.Builder provideAppCompat(PlaceSearchModule instance,
      PlaceSearchActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogBuilder(activity));
  }
}
