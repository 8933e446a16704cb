/*
 * Keeps the scanning view it is given and passes it on to BasePresenter, adding no methods of its
 * own.
 */
package bbm.barcode.product.presenter

import bbm.barcode.product.ProductScanningContract
import com.velnerix.bbm.app.base.injection.BasePresenter

class ProductScanningPresenter(view: ProductScanningContract.View): BasePresenter(view), ProductScanningContract.Presenter {

    private val view: ProductScanningContract.View = view

}
