package resources

import com.velnerix.bbm.R

/** The theme of the web checkout's alert and selection dialogs (CheckoutWebFragment). */
object DialogThemes {
    @JvmField val alert = R.style.BBM__Theme_WithFont_CustomAlertDialog
}
