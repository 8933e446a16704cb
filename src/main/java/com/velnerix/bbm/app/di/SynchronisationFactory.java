/*
 * Exposes a SyncFavouriteStoreUseCaseImpl as a SynchronisationTask through
 * AppModule2.provideSynchronisationUseCase. get() pulls the use case from its Provider and passes
 * it to the static provision method, and create only wraps the constructor.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.usecase.synchronisation.SynchronisationTask;
import com.velnerix.bbm.app.domain.usecase.synchronisation.SyncFavouriteStoreUseCaseImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SynchronisationFactory implements Factory<SynchronisationTask> {
  private final AppModule2 module;

  /**
   * Despite its name, this Provider supplies the concrete use case that the module adapts to
   * SynchronisationTask.
   */
  private final Provider<SyncFavouriteStoreUseCaseImpl> requestProvider;

  public SynchronisationFactory(AppModule2 module,
      Provider<SyncFavouriteStoreUseCaseImpl> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public SynchronisationTask get() {
    // Each call fetches a use case from the Provider and runs the module method again.
    return provideSynchronisation(module, requestProvider.get());
  }

  public static SynchronisationFactory create(AppModule2 module,
      Provider<SyncFavouriteStoreUseCaseImpl> requestProvider) {
    return new SynchronisationFactory(module, requestProvider);
  }

  public static SynchronisationTask provideSynchronisation(AppModule2 instance,
      SyncFavouriteStoreUseCaseImpl request) {
    // A null task from the module raises an exception, so callers may assume a non-null result.
    return Preconditions.checkNotNullFromProvides(instance.provideSynchronisationUseCase(request));
  }
}
