/*
 * Dagger factory that turns a ProductVideoPresenter into a ProductAssetView through
 * GalleryModule.provideGalleryPresenter. Each get() call resolves the presenter from its provider
 * before calling the static provideUseCase.
 */
package app.di.gallery;

import javax.inject.Provider;

import app.di.activity.ProductVideoPresenter;
import app.gallery.res.ProductAssetView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryUseCaseFactory implements Factory<ProductAssetView> {
  private final GalleryModule module;

  private final Provider<ProductVideoPresenter> provider;

  public GalleryUseCaseFactory(
      GalleryModule module, Provider<ProductVideoPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GalleryUseCaseFactory create(
      GalleryModule module, Provider<ProductVideoPresenter> provider) {
    return new GalleryUseCaseFactory(module, provider);
  }

  public static ProductAssetView provideUseCase(
      GalleryModule module, ProductVideoPresenter presenter) {
    // A null result from the module makes this call throw.
    return Preconditions.checkNotNullFromProvides(module.provideGalleryPresenter(presenter));
  }

  @Override
  public ProductAssetView get() {
    return provideUseCase(module, provider.get());
  }
}
