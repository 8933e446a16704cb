/*
 * Static setters that fill a GalleryActivity's image loader and presenter.
 */
package bbm.gallery.view;

import app.gallery.res.ProductAssetView;

import dagger.MembersInjector;

import com.velnerix.bbm.app.net.image.ImageLoader;

public abstract class GalleryActivityMembersInjector implements MembersInjector {
    /**
     * injectPresenter stores the image loader, not the presenter.
     */
    public static void injectPresenter(GalleryActivity galleryActivity, ImageLoader imageLoader) {
        galleryActivity.imageLoader = imageLoader;
    }

    /**
     * injectNavigator sets the presenter field from a ProductAssetView.
     */
    public static void injectNavigator(GalleryActivity galleryActivity, ProductAssetView productAssetView) {
        galleryActivity.presenter = productAssetView;
    }
}
