/*
 * StatefulFragment set up by constructor arguments for layout, optional title resource and toolbar
 * mode, which it returns to the toolbar queries along with the injected MainToolbarSet.
 */
package com.velnerix.bbm.app.base

import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import javax.inject.Inject

abstract class ToolbarPage(override val layoutResId: Int,
                           toolbarTitleRes: Int = 0,
                           private val theme: ToolbarMode = ToolbarMode.TITLE) : StatefulFragment() {

    override fun getToolbarConfig(): ToolbarMode = theme

    /**
     * A title resource of 0 means no title. Any other value is resolved once, on the first
     * getTitle call, and needs an attached context.
     */
    private val pageTitle: String? by lazy {
        if (toolbarTitleRes == 0) null else getString(toolbarTitleRes)
    }

    override fun getTitle(): String? = pageTitle

    override fun getToolbar(): MainToolbarSet = mainToolbarSetter

    @Inject
    lateinit var mainToolbarSetter: MainToolbarSet

}
