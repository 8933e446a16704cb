package bbm.browse.product.seller.view

import android.view.View
import android.view.accessibility.AccessibilityEvent

/** Moves focus to a section of the seller page (and tells accessibility services). */
internal fun View.showFocus() {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
}
