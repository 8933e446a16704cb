/*
 * Implements MainToolbarSet by handing every call, with unchanged arguments, to a
 * ToolbarCallback2; since the callback's methods default to empty bodies, calls it doesn't
 * override have no effect.
 */
package bbm.browse.view

class ToolbarSetForwarder(
    private val callback: MainToolbarSet.ToolbarCallback2,
) : MainToolbarSet {

    override fun setTitle(title: String) {
        callback.setTitle(title)
    }

    /**
     * The callback names this method setTheme2.
     */
    override fun setTheme(theme: ToolbarMode) {
        callback.setTheme2(theme)
    }

    override fun setSubtitle(subTitle: String) {
        callback.setSubtitle(subTitle)
    }

    override fun reset() {
        callback.reset()
    }

    override fun setIconRes(iconRes: Int) {
        callback.setIconRes(iconRes)
    }

    override fun showSearch(
        initialText: String,
        specificSearchEtCallback: ToolbarView.SearchListener,
    ) {
        callback.showSearch(initialText, specificSearchEtCallback)
    }
}
