/*
 * Declares the screen's view and presenter interfaces on top of the base contract.
 */
package bbm.techspecsbom

import com.velnerix.bbm.app.base.injection.BaseContract

interface GarroNorContract {
    interface View2 : BaseContract.View2
    interface Presenter : BaseContract.Presenter
}
