/*
 * Dagger bindings that expose GalleryActivity as the DialogView and ProductVideoPresenter as the
 * ProductAssetView, so each side is injected through its interface.
 */
package app.di.gallery

import app.di.activity.ProductVideoPresenter
import app.gallery.res.DialogView
import app.gallery.res.ProductAssetView
import bbm.gallery.view.GalleryActivity
import dagger.Module
import dagger.Provides

@Module
class GalleryModule {

    @Provides
    fun provideGalleryView(galleryActivity: GalleryActivity): DialogView {
        return galleryActivity
    }

    @Provides
    fun provideGalleryPresenter(presenter: ProductVideoPresenter): ProductAssetView {
        return presenter
    }

}
