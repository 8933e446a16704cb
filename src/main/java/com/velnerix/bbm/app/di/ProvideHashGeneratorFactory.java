/*
 * Yields a HashGenerator by handing a HashGeneratorImpl from interfaceProvider to
 * AppModule2.provideHashGenerator. Every get() fetches the implementation and calls the module
 * again.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hash.HashGenerator;
import hash.HashGeneratorImpl;

public final class ProvideHashGeneratorFactory implements Factory<HashGenerator> {
  private final AppModule2 module;

  private final Provider<HashGeneratorImpl> interfaceProvider;

  public ProvideHashGeneratorFactory(AppModule2 module,
      Provider<HashGeneratorImpl> interfaceProvider) {
    this.module = module;
    this.interfaceProvider = interfaceProvider;
  }

  @Override
  public HashGenerator get() {
    // Nothing is stored between calls, and each result comes straight from the module.
    return provideHashGenerator(module, interfaceProvider.get());
  }

  public static ProvideHashGeneratorFactory create(AppModule2 module,
      Provider<HashGeneratorImpl> interfaceProvider) {
    return new ProvideHashGeneratorFactory(module, interfaceProvider);
  }

  /**
   * Static form that needs no factory instance. A null module result raises NullPointerException
   * through checkNotNullFromProvides.
   */
  public static HashGenerator provideHashGenerator(AppModule2 instance, HashGeneratorImpl kotlinObject) {
    return Preconditions.checkNotNullFromProvides(instance.provideHashGenerator(kotlinObject));
  }
}
