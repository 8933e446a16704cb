/*
 * Binds ClubCardHolder for injection. On each get() a ClubCardHolderImpl is taken fresh from its
 * provider, passed to the module's provideCache method, and the module's result is returned
 * unchanged.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.provider2.ClubCardHolder;
import com.velnerix.bbm.app.provider2.ClubCardHolderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCacheFactory implements Factory<ClubCardHolder> {
  private final AppProvidersModule module;

  private final Provider<ClubCardHolderImpl> sourceProvider;

  public ProvideCacheFactory(AppProvidersModule module, Provider<ClubCardHolderImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ClubCardHolder get() {
    return provideCache(module, sourceProvider.get());
  }

  public static ProvideCacheFactory create(AppProvidersModule module, Provider<ClubCardHolderImpl> sourceProvider) {
    return new ProvideCacheFactory(module, sourceProvider);
  }

  public static ClubCardHolder provideCache(AppProvidersModule module, ClubCardHolderImpl source) {
    // A null from the module becomes a NullPointerException with this message, so callers of get()
    // receive either a non-null holder or an exception.
    return Preconditions.checkNotNull(module.provideCache(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
