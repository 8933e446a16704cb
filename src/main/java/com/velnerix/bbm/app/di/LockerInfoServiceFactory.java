package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.api.LockerInfoService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies a LockerInfoService by passing a Retrofit.Builder from its Provider to
 * NetworkModule2.provideEasyPackApi. get() delegates to the static provision method, and create
 * only wraps the constructor.
 */
public final class LockerInfoServiceFactory implements Factory<LockerInfoService> {
  private final NetworkModule2 module;

  /**
   * Source of the builder that the module method turns into the service.
   */
  private final Provider<Retrofit. Builder> builderProvider;

  public LockerInfoServiceFactory(NetworkModule2 module,
      Provider<Retrofit. Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public LockerInfoService get() {
    // Fetches a builder from the Provider on every call.
    return provideLockerInfoService(module, builderProvider.get());
  }

  public static LockerInfoServiceFactory create(NetworkModule2 module,
      Provider<Retrofit. Builder> builderProvider) {
    return new LockerInfoServiceFactory(module, builderProvider);
  }

  public static LockerInfoService provideLockerInfoService(NetworkModule2 instance, Retrofit.Builder
      builder) {
    // Calls provideEasyPackApi and throws if it returns null, so a null service never leaves this
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideEasyPackApi(builder));
  }
}
