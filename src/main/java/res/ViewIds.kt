package res

import com.velnerix.bbm.R

/**
 * View ids the hand-written bindings (app.view.binding5 and others) look their children up by.
 * Parts add the ids their bindings take.
 */
object ViewIds {
    // TextInputBinding (typing a club card number)
    @JvmField val submitButton = R.id.submitButton
    @JvmField val inputField = R.id.inputField
    @JvmField val inputLayout = R.id.inputLayout
    @JvmField val errorBanner = R.id.errorBanner
    @JvmField val loaderView = R.id.loaderView
}
