/*
 * Dagger factory for a CustomerApiV2 built without adding a Gson converter. get() pulls a
 * Retrofit.Builder from the raw provider, casts it, and hands it to
 * NetworkModule.provideApiServiceNoGson, whose result is null-checked.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import com.velnerix.bbm.app.net.api.CustomerApiV2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiFactory implements Factory<CustomerApiV2> {
  private final NetworkModule module;

  // Raw provider whose value is cast to Retrofit.Builder in get(), so a binding of another type
  // fails there with ClassCastException.
  private final javax.inject.Provider providerProvider;

  public ApiFactory(NetworkModule module, javax.inject.Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CustomerApiV2 get() {
    return provideApi(module, (Retrofit.Builder) providerProvider.get());
  }

  public static ApiFactory create(NetworkModule module,
      javax.inject.Provider providerProvider) {
    return new ApiFactory(module, providerProvider);
  }

  public static CustomerApiV2 provideApi(NetworkModule instance, Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiServiceNoGson(builder));
  }
}
