/*
 * Dagger factory for ResourceProvider, built by the module from a ContextStringProvider taken from
 * the graph.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import app.resources3.ContextStringProvider;
import app.resources3.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderFactory implements Factory<ResourceProvider> {
  private final AppModule2 module;

  private final Provider<ContextStringProvider> readerInputProvider;

  public ReaderFactory(AppModule2 module, Provider<ContextStringProvider> readerInputProvider) {
    this.module = module;
    this.readerInputProvider = readerInputProvider;
  }

  @Override
  public ResourceProvider get() {
    // Resolves the string provider and defers to the static helper on each call. Nothing is
    // cached.
    return provideReader(module, readerInputProvider.get());
  }

  public static ReaderFactory create(AppModule2 module,
      Provider<ContextStringProvider> readerInputProvider) {
    return new ReaderFactory(module, readerInputProvider);
  }

  public static ResourceProvider provideReader(AppModule2 instance,
      ContextStringProvider provider) {
    // The module decides how the ContextStringProvider becomes a ResourceProvider. Only a null
    // result is checked.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceProvider(provider));
  }
}
