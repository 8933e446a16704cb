/*
 * Produces an AuthApi by resolving a Retrofit.Builder from the injected provider and passing it to
 * ApiModule.provideOAuthApi. Each get() resolves a builder again and calls the module again.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiServiceFactory4 implements Factory<AuthApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> provider;

  public ApiServiceFactory4(ApiModule module, Provider<Retrofit.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AuthApi get() {
    // The builder is resolved before the module runs, so a failure inside the provider surfaces
    // before any API object is made.
    return provideApiService(module, provider.get());
  }

  public static ApiServiceFactory4 create(ApiModule module,
      Provider<Retrofit.Builder> provider) {
    return new ApiServiceFactory4(module, provider);
  }

  public static AuthApi provideApiService(ApiModule instance, Retrofit.Builder provider) {
    // If provideOAuthApi returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthApi(provider));
  }
}
