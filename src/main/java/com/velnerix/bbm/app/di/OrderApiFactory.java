/*
 * Supplies EcreboValidationApi by passing a Retrofit.Builder and a Gson instance to
 * AuthApiModule.provideAuthApi. get() resolves both from their Providers, builder first, and goes
 * through provideOrderApi, which rejects a null result. Callers holding both values can call that
 * static method directly.
 */
package com.velnerix.bbm.app.di;

import com.google.gson.Gson;
import com.velnerix.bbm.app.net.api.EcreboValidationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderApiFactory implements Factory<EcreboValidationApi> {
  private final AuthApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<Gson> gsonProvider;

  public OrderApiFactory(AuthApiModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static OrderApiFactory create(AuthApiModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<Gson> gsonProvider) {
    return new OrderApiFactory(module, builderProvider, gsonProvider);
  }

  public static EcreboValidationApi provideOrderApi(AuthApiModule module,
      Retrofit.Builder builder, Gson gson) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAuthApi(builder, gson));
  }

  @Override
  public EcreboValidationApi get() {
    // Each call resolves fresh dependencies and calls the module again.
    return provideOrderApi(module, builderProvider.get(), gsonProvider.get());
  }
}
