/*
 * Runnable that smooth-scrolls a ScrollView vertically to where a target view's top edge is.
 */
package bbm.review.view

import android.view.View
import android.widget.ScrollView

internal class ScrollToView(
    private val scrollView: ScrollView,
    private val target: View
) : Runnable {
    override fun run() {
        // X stays 0, and getTop is measured from the target's parent when this runs.
        scrollView.smoothScrollTo(0, target.getTop())
    }
}
