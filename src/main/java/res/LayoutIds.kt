/*
 * Layout ids as static fields; both spellings of R name the same class, so the four fields differ
 * only in how they are written.
 */
package res

import com.velnerix.bbm.R

/**
 * Layouts the hand-written bindings inflate.
 */
object LayoutIds {
    @JvmField val productSearch = com.velnerix.bbm.R.layout.product_search
    @JvmField val view_item_card = com.velnerix.bbm.R.layout.view_item_card

    @JvmField val textInput = R.layout.text_input
    @JvmField val fragmentCheckoutAsGuest = R.layout.fragment_checkout_as_guest
}
