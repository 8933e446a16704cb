/*
 * Supplies the PlaceSearchView type by calling PlaceSearchModule.providePlaceSearchView with the
 * activity. get reads the activity from its provider on each call and routes it through the static
 * providePresenter; no result is cached, so each get reaches the module again.
 */
package app.di.factory5;

import com.velnerix.bbm.placesearch.view.PlaceSearchActivity;

import presentation.PlaceSearchView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePlaceSearchPresenterFactory implements Factory<PlaceSearchView> {
  private final PlaceSearchModule module;

  private final javax.inject.Provider<PlaceSearchActivity> activityProvider;

  public ProvidePlaceSearchPresenterFactory(PlaceSearchModule module,
      javax.inject.Provider<PlaceSearchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PlaceSearchView get() {
    return providePresenter(module, activityProvider.get());
  }

  public static ProvidePlaceSearchPresenterFactory create(PlaceSearchModule module,
      javax.inject.Provider<PlaceSearchActivity> activityProvider) {
    return new ProvidePlaceSearchPresenterFactory(module, activityProvider);
  }

  public static PlaceSearchView providePresenter(PlaceSearchModule instance,
      PlaceSearchActivity activity) {
    // The module's return value is checked here, and a null becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlaceSearchView(activity));
  }
}
