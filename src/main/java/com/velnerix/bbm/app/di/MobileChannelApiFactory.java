/*
 * Dagger factory that builds MobileChannelApi by passing a Retrofit.Builder from its provider to
 * ApiModule.provideMobileChannelApi, once per get() call.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import com.velnerix.bbm.app.net.api.MobileChannelApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class MobileChannelApiFactory implements Factory<MobileChannelApi> {
  private final ApiModule module;

  /**
   * Supplies the builder, which is read again on each get() before the module call.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  public MobileChannelApiFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public MobileChannelApi get() {
    return provideMobileChannelApi(module, builderProvider.get());
  }

  public static MobileChannelApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new MobileChannelApiFactory(module, builderProvider);
  }

  public static MobileChannelApi provideMobileChannelApi(ApiModule instance, Retrofit.Builder builder) {
    // Rejects a null API with NullPointerException, and can be used directly without a factory
    // instance.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileChannelApi(builder));
  }
}
