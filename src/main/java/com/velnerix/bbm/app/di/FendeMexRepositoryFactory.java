/*
 * get() resolves a FendeMexRepository from requestProvider and hands it to the static
 * provideFendeMexRepository, which rejects a null module result. Callers that already hold a
 * repository can use the same static method and skip the Provider.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.repository.fendemex.FendeMexRepository;
import com.velnerix.bbm.app.repository.fendemex.FendeMexSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps module.provideFendeMexRepository, turning a FendeMexRepository into the FendeMexSource
 * that callers request.
 */
public final class FendeMexRepositoryFactory implements Factory<FendeMexSource> {
  private final RepositoryModule module;

  /**
   * Asked on each get(); its own binding determines whether repeated calls see one repository.
   */
  private final Provider<FendeMexRepository> requestProvider;

  public FendeMexRepositoryFactory(RepositoryModule module,
      Provider<FendeMexRepository> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static FendeMexRepositoryFactory create(RepositoryModule module,
      Provider<FendeMexRepository> requestProvider) {
    return new FendeMexRepositoryFactory(module, requestProvider);
  }

  public static FendeMexSource provideFendeMexRepository(RepositoryModule module,
      FendeMexRepository request) {
    // A NullPointerException here means the module returned null.
    return Preconditions.checkNotNullFromProvides(module.provideFendeMexRepository(request));
  }

  @Override
  public FendeMexSource get() {
    return provideFendeMexRepository(module, requestProvider.get());
  }
}
