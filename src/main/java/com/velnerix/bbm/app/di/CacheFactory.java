/*
 * Dagger factory creating an OkHttp Cache. get() takes a Context from the raw provider and asks
 * NetworkModule2.provideHttpCache to build the cache from it.
 */
package com.velnerix.bbm.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheFactory implements Factory<Cache> {
  private final NetworkModule2 module;

  private final javax.inject.Provider providerProvider;

  public CacheFactory(NetworkModule2 module, javax.inject.Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Cache get() {
    // The provider is queried on each call, and the Context cast fails with ClassCastException if
    // the binding holds another type.
    return provideCache(module, (Context) providerProvider.get());
  }

  public static CacheFactory create(NetworkModule2 module, javax.inject.Provider providerProvider) {
    return new CacheFactory(module, providerProvider);
  }

  public static Cache provideCache(NetworkModule2 instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpCache(context));
  }
}
