/*
 * Dagger factory that produces ReviewApi from a Retrofit.Builder through
 * ApiModule.provideBazaarVoiceApi, with no caching between get() calls.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import com.velnerix.bbm.app.net.api.ReviewApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ReviewApiFactory implements Factory<ReviewApi> {
  private final ApiModule module;

  /**
   * Supplies the builder on each call, before the module method runs.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  public ReviewApiFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ReviewApi get() {
    return provideReviewApi(module, builderProvider.get());
  }

  public static ReviewApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new ReviewApiFactory(module, builderProvider);
  }

  public static ReviewApi provideReviewApi(ApiModule instance, Retrofit.Builder builder) {
    // Returns the module's API after a null check that throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideBazaarVoiceApi(builder));
  }
}
