/*
 * Holds the module and an activity provider. get resolves the activity on each call and passes it,
 * through the static provideNavigator, to the module method of the same name, whose result is
 * typed as the adapter base.
 */
package app.di.factory5;

import com.velnerix.bbm.placesearch.view.PlaceSearchActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velnerix.bbm.placesearch.view.adapter.PlaceListAdapterBase;

/**
 * Supplies a PlaceListAdapterBase from the module's provideNavigator for the activity. Nothing
 * is cached here.
 */
public final class ProvideNavigatorFactory implements Factory<PlaceListAdapterBase> {
  private final PlaceSearchModule module;

  private final javax.inject.Provider<PlaceSearchActivity> activityProvider;

  public ProvideNavigatorFactory(PlaceSearchModule module,
      javax.inject.Provider<PlaceSearchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PlaceListAdapterBase get() {
    return provideNavigator(module, activityProvider.get());
  }

  public static ProvideNavigatorFactory create(PlaceSearchModule module,
      javax.inject.Provider<PlaceSearchActivity> activityProvider) {
    return new ProvideNavigatorFactory(module, activityProvider);
  }

  public static PlaceListAdapterBase provideNavigator(PlaceSearchModule instance,
      PlaceSearchActivity activity) {
    // checkNotNullFromProvides turns a null adapter from the module into a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(activity));
  }
}
