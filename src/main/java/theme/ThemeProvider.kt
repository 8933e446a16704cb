package theme

import androidx.annotation.StyleRes

/**
 * Supplies the app theme that the Application sets before any screen starts.
 */
interface ThemeProvider {
    @StyleRes
    fun getThemeResId(): Int
}
