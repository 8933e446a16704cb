/*
 * Holds the RepositoryModule and a Provider of FendeMexAuthRepositoryImpl. get() obtains an
 * implementation and routes it through provideFendeMexSession, which applies
 * checkNotNullFromProvides to the module's result. Callers with an instance in hand can use that
 * static method without a Provider.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.repository.fendemex.FendeMexAuthRepositoryImpl;
import com.velnerix.bbm.app.repository.fendemex.FendeMexStateSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns a FendeMexAuthRepositoryImpl into the FendeMexStateSource type through
 * module.provideFendeMexAuthRepository.
 */
public final class FendeMexSessionFactory implements Factory<FendeMexStateSource> {
  private final RepositoryModule module;

  /**
   * Consulted on every get(), so whether the implementation is shared depends on its own binding.
   */
  private final Provider<FendeMexAuthRepositoryImpl> requestProvider;

  public FendeMexSessionFactory(RepositoryModule module,
      Provider<FendeMexAuthRepositoryImpl> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static FendeMexSessionFactory create(RepositoryModule module,
      Provider<FendeMexAuthRepositoryImpl> requestProvider) {
    return new FendeMexSessionFactory(module, requestProvider);
  }

  public static FendeMexStateSource provideFendeMexSession(RepositoryModule module,
      FendeMexAuthRepositoryImpl request) {
    // Fails with NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideFendeMexAuthRepository(request));
  }

  @Override
  public FendeMexStateSource get() {
    return provideFendeMexSession(module, requestProvider.get());
  }
}
