/*
 * Produces a Gson by handing an existing Gson to ApiModule.provideDeserializingGson. The input
 * Gson is fetched from the provider on each get().
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonConfigFactory implements Factory<Gson> {
  private final ApiModule module;

  /**
   * Input Gson; which binding feeds it is decided where this factory is created, not here.
   */
  private final Provider<Gson> provider;

  public GsonConfigFactory(ApiModule module, Provider<Gson> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Gson get() {
    return provideGsonConfig(module, provider.get());
  }

  public static GsonConfigFactory create(ApiModule module, Provider<Gson> provider) {
    return new GsonConfigFactory(module, provider);
  }

  public static Gson provideGsonConfig(ApiModule instance, Gson provider) {
    // A null from provideDeserializingGson becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeserializingGson(provider));
  }
}
