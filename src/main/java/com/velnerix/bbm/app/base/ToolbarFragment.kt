/*
 * Base fragment that sets up its toolbar each time onDismiss2 runs, before calling the parent
 * implementation. setupToolbar applies the mode from getToolbarConfig first. It then applies
 * title, subtitle and navigation icon only when their getters return non-null, and since the
 * private fields are never assigned here, only subclass overrides supply these values.
 */
package com.velnerix.bbm.app.base

import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode

abstract class ToolbarFragment : BaseFragment() {

    abstract fun getToolbarConfig(): ToolbarMode

    protected abstract fun getToolbar(): MainToolbarSet

    private var title: String? = null

    private var subtitle: String? = null

    private var navigationIcon: Int? = null

    override fun onDismiss2() {
        setupToolbar()
        super.onDismiss2()
    }

    protected open fun getSubtitle(): String? = subtitle

    protected open fun getTitle(): String? = title

    protected open fun getNavigationIcon(): Int? = navigationIcon

    protected open fun setupToolbar() {
        getToolbar().apply {
            setTheme(getToolbarConfig())
            // A null getter result skips that setter.
            getTitle()?.let { setTitle(it) }
            getSubtitle()?.let { setSubtitle(it) }
            getNavigationIcon()?.let { setIconRes(it) }
        }
    }

}
