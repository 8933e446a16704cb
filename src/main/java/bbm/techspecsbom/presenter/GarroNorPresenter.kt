/*
 * Injectable presenter that passes its view to the base presenter and adds no logic.
 */
package bbm.techspecsbom.presenter

import bbm.techspecsbom.GarroNorContract
import com.velnerix.bbm.app.base.injection.BasePresenter
import javax.inject.Inject

class GarroNorPresenter @Inject constructor(
    private val view: GarroNorContract.View2
) : BasePresenter(view), GarroNorContract.Presenter
