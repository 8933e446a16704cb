/*
 * Turns size and dismiss events into calls on a LifecycleListener, with part of the behaviour
 * gated by AccountSettings.isRequired.
 */
package app.di.factory2

import app.config.LifecycleListener
import app.config.SizeListener
import app.config2.AccountSettings
import kotlin.math.abs

class ScrollPresenter(
    private val view: LifecycleListener,
    private val appConfig: AccountSettings
) : SizeListener {

    override fun onSizeChanged(oldSize: Int, newSize: Int) {
        with(view) {
            // A new size of 0 calls showEmptyState and any other size calls onDestroyView2. This
            // always runs before the isRequired check.
            if (newSize == 0) showEmptyState() else onDestroyView2()
        }
        if (appConfig.isRequired) {
            // With isRequired true, going from 5 to 3 gives 3 >= 5, which is false, so
            // onItemSelected is called; going from 5 to 7 calls onBackPressed2.
            if (abs(newSize) >= oldSize) view.onBackPressed2() else view.onItemSelected()
        }
    }

    override fun onDismiss() {
        if (!appConfig.isRequired) view.onResume3()
    }

    override fun onReady() {
        view.onCancel()
    }
}
