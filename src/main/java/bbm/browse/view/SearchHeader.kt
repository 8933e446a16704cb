/*
 * Declares a search header that attaches to a parent view group with a callback and a starting
 * theme. Setters adjust its query, hint, placeholder, theme and visibility, while the callback
 * reports edits, submissions, showing and hiding.
 */
package bbm.browse.view

import android.view.ViewGroup

interface SearchHeader {
    val query: String

    fun attach(parent: ViewGroup, callback: SearchHeaderCallback, theme: ToolbarTheme)

    fun setTheme(theme: ToolbarTheme)

    fun setQuery(query: String)

    fun setVisible(visible: Boolean)

    fun getTheme(): ToolbarTheme

    fun setHint(hint: String)

    fun setPlaceholder(placeholder: String)

    fun isVisible(): Boolean

    fun show()

    fun hide()

    interface SearchHeaderCallback {
        fun onQueryChanged(query: String)

        fun onQuerySubmitted(query: String)

        fun onShown()

        fun onHidden()
    }
}
