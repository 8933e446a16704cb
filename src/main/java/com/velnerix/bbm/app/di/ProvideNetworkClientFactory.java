/*
 * Supplies the ImageLoader binding through the module's provideNetworkClient method. get() takes a
 * PicassoImageLoader from its provider and returns whatever the module builds from it.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.image.ImageLoader;
import com.velnerix.bbm.app.net.image.PicassoImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNetworkClientFactory implements Factory<ImageLoader> {
  private final AppProvidersModule module;

  private final Provider<PicassoImageLoader> sourceProvider;

  public ProvideNetworkClientFactory(AppProvidersModule module, Provider<PicassoImageLoader> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ImageLoader get() {
    // The loader implementation is resolved first, and its provider decides whether the same
    // instance is reused between calls.
    return provideNetworkClient(module, sourceProvider.get());
  }

  public static ProvideNetworkClientFactory create(AppProvidersModule module, Provider<PicassoImageLoader> sourceProvider) {
    return new ProvideNetworkClientFactory(module, sourceProvider);
  }

  public static ImageLoader provideNetworkClient(AppProvidersModule module, PicassoImageLoader source) {
    // A null from the module is refused with NullPointerException and this message.
    return Preconditions.checkNotNull(module.provideNetworkClient(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
