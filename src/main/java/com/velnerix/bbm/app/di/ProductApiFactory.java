/*
 * Produces a CustomerAccountApi from a Retrofit.Builder through ApiModule.provideCustomerApi.
 * get() takes the builder from its Provider and routes it through provideProductApi, which applies
 * the non-null check.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.api.CustomerAccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductApiFactory implements Factory<CustomerAccountApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ProductApiFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static ProductApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new ProductApiFactory(module, builderProvider);
  }

  public static CustomerAccountApi provideProductApi(ApiModule module,
      Retrofit.Builder builder) {
    // Throws NullPointerException when provideCustomerApi returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCustomerApi(builder));
  }

  @Override
  public CustomerAccountApi get() {
    // No instance is kept; each call repeats the builder lookup and the module call.
    return provideProductApi(module, builderProvider.get());
  }
}
