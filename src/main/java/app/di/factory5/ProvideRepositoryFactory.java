/*
 * The field named dataSourceProvider yields the StoreFinderPresenter. get fetches one on every
 * call and feeds it, through the static provideRepository, to the module, and create merely calls
 * the constructor.
 */
package app.di.factory5;

import presentation.PlaceSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.storefinder.StoreFinderPresenter;

/**
 * Supplies a PlaceSearchPresenter by passing a StoreFinderPresenter to the module's
 * providePlaceSearchPresenter. Nothing is cached here.
 */
public final class ProvideRepositoryFactory implements Factory<PlaceSearchPresenter> {
  private final PlaceSearchModule module;

  private final javax.inject.Provider<StoreFinderPresenter> dataSourceProvider;

  public ProvideRepositoryFactory(PlaceSearchModule module,
      javax.inject.Provider<StoreFinderPresenter> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PlaceSearchPresenter get() {
    return provideRepository(module, dataSourceProvider.get());
  }

  public static ProvideRepositoryFactory create(PlaceSearchModule module,
      javax.inject.Provider<StoreFinderPresenter> dataSourceProvider) {
    return new ProvideRepositoryFactory(module, dataSourceProvider);
  }

  public static PlaceSearchPresenter provideRepository(PlaceSearchModule instance,
      StoreFinderPresenter presenter) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // PlaceSearchPresenter reaches the caller only if it is non-null.
    return Preconditions.checkNotNullFromProvides(instance.providePlaceSearchPresenter(presenter));
  }
}
