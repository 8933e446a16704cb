/*
 * Dagger factory that builds RelatedProductsApi through ApiModule.provideResXApi, using a
 * Retrofit.Builder fetched from its provider on each get().
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import com.velnerix.bbm.app.net.api.RelatedProductsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RelatedProductsApiFactory implements Factory<RelatedProductsApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public RelatedProductsApiFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public RelatedProductsApi get() {
    // The builder is resolved before the module method runs, so a failing builder provider stops
    // construction early.
    return provideRelatedProductsApi(module, builderProvider.get());
  }

  public static RelatedProductsApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new RelatedProductsApiFactory(module, builderProvider);
  }

  public static RelatedProductsApi provideRelatedProductsApi(ApiModule instance,
      Retrofit.Builder builder) {
    // A null API from provideResXApi raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideResXApi(builder));
  }
}
