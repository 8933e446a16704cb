package com.velnerix.bbm.app.base

import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.ToolbarTheme

abstract class BrowseFragment : BaseFragment() {

    /**
     * Browse related view components should be
     * bound within this accessor
     */
    protected abstract val browseView: MainToolbarSetter

    /**
     * Browse related data models should be
     * handled within the returned object
     */
    abstract val browseModel: ToolbarTheme

    /**
     * Always null here; subclasses supply text by overriding getTitle and getSubtitle.
     */
    private val title: String? = null
    private val subtitle : String? = null

    protected open fun getTitle(): String? {
        return title
    }

    protected open fun getSubtitle(): String? {
        return subtitle
    }

    override fun onDismiss2() {
        super.onDismiss2()
        val browseView = browseView
        browseView.setTheme(browseModel)
        val title = getTitle()
        // A null title or subtitle leaves the toolbar's current text in place rather than clearing
        // it.
        if (title != null) {
            browseView.setTitle(title)
        }
        val subtitle = getSubtitle()
        if (subtitle != null) {
            browseView.setSubtitle(subtitle)
        }
    }
}
