package theme

import androidx.annotation.StyleRes
import com.velnerix.bbm.R

/**
 * Text appearances the list rows apply in code.
 */
object AppTheme {
    /** A row's title (e.g. the order's outstanding balance). */
    @StyleRes
    @JvmField
    val textAppearance = R.style.TextAppearance_AppCompat_Medium
}
