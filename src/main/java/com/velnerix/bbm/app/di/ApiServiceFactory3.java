/*
 * Dagger factory for OAuth2Service: get() takes a Retrofit.Builder from its provider and passes it
 * to NetworkModule2.provideLoginApi, with no caching between calls.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.api.OAuth2Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory3 implements Factory<OAuth2Service> {
  private final NetworkModule2 module;

  private final Provider<Retrofit.Builder> provider;

  public ApiServiceFactory3(NetworkModule2 module,
      Provider<Retrofit.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OAuth2Service get() {
    return provideApiService(module, provider.get());
  }

  public static ApiServiceFactory3 create(NetworkModule2 module,
      Provider<Retrofit.Builder> provider) {
    return new ApiServiceFactory3(module, provider);
  }

  public static OAuth2Service provideApiService(NetworkModule2 instance,
      Retrofit.Builder builder) {
    // Static so callers can build the service without a factory instance; a null from the module
    // throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApi(builder));
  }
}
