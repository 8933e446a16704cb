package theme

import androidx.annotation.StyleRes
import com.velnerix.bbm.R

/**
 * Style resources the screens' modules pass on when they build dialogs.
 */
object Styles {
    /** The app's alert dialog theme. */
    @StyleRes
    @JvmField
    val dialogTheme = R.style.BBMAlertDialog
}
