/*
 * Declares toolbar theme, title and subtitle setters, while Callback defaults to no-ops so
 * implementers override only the events they need.
 */
package bbm.browse.view

interface MainToolbarSetter {

    fun setTheme(theme: ToolbarTheme)

    fun setTitle(title: String)

    fun setSubtitle(subtitle: String)

    interface Callback {
        fun onThemeChanged(theme: ToolbarTheme) = Unit
        fun onTitleChanged(title: String) = Unit
        fun onSubtitleChanged(subtitle: String) = Unit
    }
}
