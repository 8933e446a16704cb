package com.velnerix.bbm.app.base

/**
 * What the presenters of the password-reset steps and the marketing-channel list ask of every
 * screen they drive: leave it, go home, end loading (the reset screens answer the first two with
 * their request and service failure messages).
 */
interface BaseView {
    fun navigateBack()
    fun navigateHome()
    fun hideLoading()
}
