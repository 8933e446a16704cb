/*
 * Declares a toolbar control interface and a nested callback interface with the same operations,
 * each defaulting to an empty body, so implementers override only the operations they handle.
 */
package bbm.browse.view

interface MainToolbarSet {

    fun setTitle(title: String)
    fun setTheme(theme: ToolbarMode)
    fun setSubtitle(subtitle: String)
    fun reset()
    fun setIconRes(iconRes: Int)
    fun showSearch(initialText: String, specificSearchEtCallback: ToolbarView.SearchListener)
    interface ToolbarCallback2 {
        fun setIconRes(iconRes: Int){}
        fun setTitle(title: String){}
        fun setTheme2(theme: ToolbarMode){}
        fun reset(){}
        fun showSearch(initialText: String, specificSearchEtCallback: ToolbarView.SearchListener){}
        fun setSubtitle(subtitle: String){}
    }
}
