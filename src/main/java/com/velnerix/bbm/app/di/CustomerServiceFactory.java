/*
 * Dagger factory that turns a Retrofit.Builder into the CustomerService API by calling
 * RetrofitModuleA.provideCustomerOAuthApi.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import com.velnerix.bbm.app.net.api.CustomerService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies CustomerService through RetrofitModuleA.provideCustomerOAuthApi. No result is cached,
 * so every get() calls the module again.
 */
public final class CustomerServiceFactory implements Factory<CustomerService> {
  private final RetrofitModuleA module;

  /**
   * Source of the Retrofit.Builder handed to the module; whether builders are shared across calls
   * depends on this provider.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  public CustomerServiceFactory(RetrofitModuleA module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public CustomerService get() {
    return provideCustomerService(module, builderProvider.get());
  }

  public static CustomerServiceFactory create(RetrofitModuleA module,
      Provider<Retrofit.Builder> builderProvider) {
    return new CustomerServiceFactory(module, builderProvider);
  }

  public static CustomerService provideCustomerService(RetrofitModuleA instance,
      Retrofit.Builder builder) {
    // Checks that the API from the module is non-null and throws NullPointerException otherwise.
    // It can be called directly without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerOAuthApi(builder));
  }
}
