/*
 * Supplies an ImageLoader by passing an ImageLoaderConfig from its Provider to
 * AppModule2.provideImageLoader. get() fetches the config and calls the static provision method on
 * every invocation.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.image.ImageLoader;
import pl.ImageLoaderConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformFactory implements Factory<ImageLoader> {
  private final AppModule2 module;

  /**
   * Despite its name, this Provider holds the ImageLoaderConfig that the module consumes.
   */
  private final Provider<ImageLoaderConfig> requestProvider;

  public PlatformFactory(AppModule2 module, Provider<ImageLoaderConfig> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public ImageLoader get() {
    return providePlatform(module, requestProvider.get());
  }

  public static PlatformFactory create(AppModule2 module,
      Provider<ImageLoaderConfig> requestProvider) {
    return new PlatformFactory(module, requestProvider);
  }

  public static ImageLoader providePlatform(AppModule2 instance, ImageLoaderConfig request) {
    // Throws if provideImageLoader returns null, so callers never get a null loader.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(request));
  }
}
