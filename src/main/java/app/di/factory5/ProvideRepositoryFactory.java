package app.di.factory5;

import contract.PlaceSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import presenter.PlaceSearchPresenterImpl;

/**
 * Supplies a PlaceSearchPresenter by passing a PlaceSearchPresenterImpl to the module's
 * providePlaceSearchPresenter. Nothing is cached here.
 */
public final class ProvideRepositoryFactory implements Factory<PlaceSearchPresenter> {
  private final PlaceSearchModule module;

  private final javax.inject.Provider<PlaceSearchPresenterImpl> dataSourceProvider;

  public ProvideRepositoryFactory(PlaceSearchModule module,
      javax.inject.Provider<PlaceSearchPresenterImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PlaceSearchPresenter get() {
    return provideRepository(module, dataSourceProvider.get());
  }

  public static ProvideRepositoryFactory create(PlaceSearchModule module,
      javax.inject.Provider<PlaceSearchPresenterImpl> dataSourceProvider) {
    return new ProvideRepositoryFactory(module, dataSourceProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static PlaceSearchPresenter provideRepository(PlaceSearchModule instance,
      PlaceSearchPresenterImpl presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaceSearchPresenter(presenter));
  }
}
