/*
 * Supplies a List built by ResourceModule.provideCategories from an Android Context. Each get()
 * resolves the context and calls the module again.
 */
package com.velnerix.bbm.app.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * The binding uses a raw List, so injection sites get no element type from it and must cast
 * elements themselves.
 */
public final class ResourceListFactory implements Factory<List> {
  private final ResourceModule module;

  private final Provider<Context> provider;

  public ResourceListFactory(ResourceModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public List get() {
    return provideResourceList(module, provider.get());
  }

  public static ResourceListFactory create(ResourceModule module, Provider<Context> provider) {
    return new ResourceListFactory(module, provider);
  }

  public static List provideResourceList(ResourceModule instance, Context provider) {
    // A null list from the module throws a NullPointerException. An empty list passes through.
    return Preconditions.checkNotNullFromProvides(instance.provideCategories(provider));
  }
}
