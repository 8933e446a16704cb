/*
 * Presenter for a dialog that shows a product asset: for video assets it passes the asset URL to
 * the view's showTitle and ignores other assets, and both close callbacks close the view.
 */
package app.di.activity

import com.velnerix.bbm.app.base.activity.BaseActivityPresenter
import com.velnerix.bbm.app.domain.model.ProductAsset
import app.gallery.res.DialogView
import app.gallery.res.ProductAssetView

class ProductVideoPresenter(private val view: DialogView) : BaseActivityPresenter(view), ProductAssetView {
    override fun showAsset(productAsset: ProductAsset) {
        if (productAsset.isVideo) {
            view.showTitle(productAsset.url)
        }
    }

    override fun onClose() {
        view.close()
    }

    override fun onCloseClicked() {
        view.close()
    }
}
