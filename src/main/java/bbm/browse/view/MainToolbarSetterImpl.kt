/*
 * Relays each toolbar change unchanged to the callback, and because Callback methods default to
 * no-ops, a change the callback does not override is silently dropped.
 */
package bbm.browse.view

class MainToolbarSetterImpl constructor(private val callback: MainToolbarSetter.Callback) :
    MainToolbarSetter {

    override fun setTheme(theme: ToolbarTheme) = callback.onThemeChanged(theme)

    override fun setTitle(title: String) = callback.onTitleChanged(title)

    override fun setSubtitle(subTitle: String) = callback.onSubtitleChanged(subTitle)
}
