package res

import com.velnerix.bbm.R

/**
 * Layouts the hand-written bindings inflate. Parts add the layouts their bindings take.
 */
object LayoutIds {
    @JvmField val textInput = R.layout.text_input
    @JvmField val fragmentCheckoutAsGuest = R.layout.fragment_checkout_as_guest
}
