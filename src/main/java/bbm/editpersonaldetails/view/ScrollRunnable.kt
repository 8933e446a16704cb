/*
 * Smooth-scrolls a ScrollView vertically until its scroll position equals the target view's top.
 */
package bbm.editpersonaldetails.view

import android.view.View
import android.widget.ScrollView

internal class ScrollRunnable(private val scrollView: ScrollView, private val viewToScrollTo: View) : Runnable {

    override fun run() {
        scrollView.smoothScrollTo(0, viewToScrollTo.top)
    }
}
