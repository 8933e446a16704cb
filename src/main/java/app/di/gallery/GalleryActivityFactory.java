/*
 * Dagger factory that produces a DialogView for a GalleryActivity through
 * GalleryModule.provideGalleryView. get() resolves the activity from its provider and delegates to
 * the static provideGalleryPresenter.
 */
package app.di.gallery;

import bbm.gallery.view.GalleryActivity;

import javax.inject.Provider;

import app.gallery.res.DialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryActivityFactory implements Factory<DialogView> {
  private final GalleryModule module;

  private final Provider<GalleryActivity> provider;

  public GalleryActivityFactory(GalleryModule module, Provider<GalleryActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GalleryActivityFactory create(
      GalleryModule module, Provider<GalleryActivity> provider) {
    return new GalleryActivityFactory(module, provider);
  }

  public static DialogView provideGalleryPresenter(
      GalleryModule module, GalleryActivity galleryActivity) {
    // This call throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGalleryView(galleryActivity));
  }

  @Override
  public DialogView get() {
    return provideGalleryPresenter(module, provider.get());
  }
}
