/*
 * Dagger Android injector for GalleryActivity, with a nested factory type that creates the
 * injector.
 */
package app.di.gallery;

import bbm.gallery.view.GalleryActivity;

import dagger.android.AndroidInjector;

public interface GalleryComponent extends AndroidInjector<GalleryActivity> {
  public static interface ComponentBuilder extends AndroidInjector.Factory<GalleryActivity> {}
}
