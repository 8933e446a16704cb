package com.velnerix.bbm.app.base

/**
 * What the presenters of the password-reset steps and the marketing-channel list ask of every
 * screen they drive: leave it, go home, end loading, show a failure.
 */
interface BaseView {
    fun navigateBack()
    fun navigateHome()
    fun hideLoading()
    fun showError()
}
