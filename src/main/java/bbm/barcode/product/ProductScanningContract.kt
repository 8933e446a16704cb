/*
 * Marker contract for product scanning; neither interface adds members.
 */
package bbm.barcode.product

import com.velnerix.bbm.app.base.injection.BaseContract

interface ProductScanningContract {

    interface View : BaseContract.View2

    interface Presenter : BaseContract.Presenter

}
