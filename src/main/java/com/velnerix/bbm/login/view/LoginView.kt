/*
 * Declares what the presenter may ask of the login screen. It also exposes the presenter that the
 * screen forwards its clicks to.
 */
package com.velnerix.bbm.login.view

import com.velnerix.bbm.app.base.injection.BaseContract
import com.velnerix.bbm.login.presenter.BrowseActions

interface LoginView : BaseContract.View2 {
    val presenter: BrowseActions

    /**
     * Implementations return both resolution codes to the caller.
     */
    fun finishWithResolutions(mergeBasketsResolution: Int, linkLegacyCardResolution: Int)
    fun finishWithMergeResolution(mergeBasketsResolution: Int)
    fun showLoginFailed()
    fun showNetworkError()
    fun showServerError()
    fun setLoaderVisible(visible: Boolean)

    fun navigateToRegister()
    fun navigateToForgotPassword()
}
