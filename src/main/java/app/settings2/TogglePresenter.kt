/*
 * Turns browse-activity callbacks into view calls and keeps one flag, set only by setVisible. A
 * true first argument to setNavigationState, or true given to setRefreshing, shows an error.
 */
package app.settings2

import app.browse.view.BaseBrowseView
import app.browse.view.BrowseActivityView
import com.velnerix.bbm.app.base.activity.BaseActivityPresenter

class TogglePresenter(view: BaseBrowseView) : BaseActivityPresenter(view), BrowseActivityView {

    private val view: BaseBrowseView = view
    private var optionEnabled = false

    override fun setNavigationState(b: Boolean, b1: Boolean) {
        if (!b) {
            applyOptionToggle(b1)
        } else {
            view.showError()
        }
    }

    private fun applyOptionToggle(b: Boolean) {
        // When this is false nothing happens; when it is true, the flag chooses between
        // clearSearch when it is set and hideProgress when it is not.
        if (b) {
            if (optionEnabled) {
                view.clearSearch()
            } else {
                view.hideProgress()
            }
        }
    }

    override fun setRefreshing(b: Boolean) {
        applyViewToggle(b)
    }

    override fun setVisible(b: Boolean) {
        optionEnabled = b
    }

    override fun hideSpinner() {
        view.showContent()
    }

    private fun applyViewToggle(b: Boolean) {
        when (b) {
            true -> view.showError()
            false -> view.refreshPage()
        }
    }
}
