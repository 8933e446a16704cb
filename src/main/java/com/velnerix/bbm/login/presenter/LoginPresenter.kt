/*
 * Runs the login screen's logic. The view calls navigate, close and reload, and the login use case
 * reports back through this object's callback methods. navigate shows the loader and starts login.
 * Each failure callback hides the loader and shows a message. onLoginSuccess only calls sync on
 * the tracker and leaves the loader visible until onSuccess runs execute and hides it.
 */
package com.velnerix.bbm.login.presenter

import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.core.login.LoginUseCase
import com.velnerix.bbm.app.domain.startup.AnalyticsTracker
import com.velnerix.bbm.login.view.LoginView

open class LoginPresenter(private val view: LoginView,
                          private val loginAndMergeBasketUseCase: LoginUseCase,
                          private val syncLocalStoreUseCase: AnalyticsTracker)
    : BasePresenter(view), LoginUseCase.LoginCallback, BrowseActions {

    override fun navigate(username: String, password: String) {
        view.setLoaderVisible(true)
        // Passes this presenter as the callback, so the outcome arrives in one of the on-methods
        // below.
        loginAndMergeBasketUseCase.login(username, password, this)
    }

    override fun onSuccess() {
        loginAndMergeBasketUseCase.execute()
        view.setLoaderVisible(false)
    }

    override fun close() {
        view.navigateToRegister()
    }

    override fun reload() {
        view.navigateToForgotPassword()
    }

    override fun onLoginSuccess(loginResult: Int) {
        syncLocalStoreUseCase.sync()
    }

    override fun onInvalidCredentials() {
        view.setLoaderVisible(false)
        view.showLoginFailed()
    }

    override fun onLoginError() {
        view.setLoaderVisible(false)
        view.showServerError()
    }

    override fun onUnauthorized() {
        // An unauthorized response shows the same banner as invalid credentials.
        view.setLoaderVisible(false)
        view.showLoginFailed()
    }
}
