package com.velnerix.bbm.app.base

import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import javax.inject.Inject

abstract class ToolbarPage(override val layoutResId: Int,
                           toolbarTitleRes: Int = 0,
                           private val theme: ToolbarMode = ToolbarMode.TITLE) : StatefulFragment() {

    override val toolbarConfig: ToolbarMode = theme

    /**
     * This is lazy, so getString runs on first read, after the fragment is attached. The string is
     * then cached for the instance's lifetime.
     */
    override val title: String? by lazy {
        getString(toolbarTitleRes)
    }

    override val toolbar: MainToolbarSet?
        get() = mainToolbarSetter

    @Inject
    lateinit var mainToolbarSetter: MainToolbarSet

}
