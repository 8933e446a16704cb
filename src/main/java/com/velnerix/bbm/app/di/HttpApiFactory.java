/*
 * Dagger factory that turns a Retrofit.Builder into BasketWishListApi through the module's
 * provideMobileEcommerceApi.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.BasketWishListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Builds BasketWishListApi from the Retrofit.Builder bound for NetworkClientModule. That
 * builder comes from the graph, not from this class.
 */
public final class HttpApiFactory implements Factory<BasketWishListApi> {
  private final NetworkClientModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public HttpApiFactory(NetworkClientModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public BasketWishListApi get() {
    // Only the builder is taken from the graph. The returned API object is decided entirely by the
    // module method.
    return provideHttpApi(module, builderProvider.get());
  }

  public static HttpApiFactory create(NetworkClientModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new HttpApiFactory(module, builderProvider);
  }

  public static BasketWishListApi provideHttpApi(NetworkClientModule instance,
      Retrofit.Builder builder) {
    // The module method receives just the builder. Unlike the provideApi call in
    // ApiServiceFactory5, it is not given a separate Gson.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileEcommerceApi(builder));
  }
}
