/*
 * Scanning-screen presenter that keeps its ScanningView; all behaviour comes from
 * BaseActivityPresenter.
 */
package presenters

import com.velnerix.bbm.app.base.activity.BaseActivityPresenter
import scanning.ScanningContract
import scanning.ScanningView

class ScreenPresenter(view: ScanningView) : BaseActivityPresenter(view), ScanningContract {

    private val view2: ScanningView = view

}
