/*
 * Dagger factory for MarketingService: get() pulls a Retrofit.Builder and passes it to
 * NetworkModule2.provideContentApi, so the service is built over whatever builder binding is
 * wired.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.api.MarketingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiV2Factory implements Factory<MarketingService> {
  private final NetworkModule2 module;

  private final Provider<Retrofit.Builder> provider;

  public ApiV2Factory(NetworkModule2 module, Provider<Retrofit.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MarketingService get() {
    return provideApiServiceV2(module, provider.get());
  }

  public static ApiV2Factory create(NetworkModule2 module,
      Provider<Retrofit.Builder> provider) {
    return new ApiV2Factory(module, provider);
  }

  public static MarketingService provideApiServiceV2(NetworkModule2 instance,
      Retrofit.Builder builder) {
    // Recomputed on each get() with no caching; a null from provideContentApi throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContentApi(builder));
  }
}
