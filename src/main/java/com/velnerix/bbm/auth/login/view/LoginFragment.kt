/*
 * Sets up the login screen: once the view exists, it shows both buttons and wires their clicks,
 * and each resume reports the screen to the presenter. The base class reaches the same presenter
 * through authPresenter.
 */
package com.velnerix.bbm.auth.login.view

import android.os.Bundle
import android.view.View
import bbm.auth.R
import contract.LoginPresenter
import contract.LoginView
import com.velnerix.bbm.auth.login.base.view.BaseLoginFragment
import com.velnerix.bbm.extension.setVisibleIf
import base.PresenterInterface

open class LoginFragment : BaseLoginFragment(), LoginView {
    /** Read while the fragment is attached, since getString needs its context. */
    override fun getTitle(): String = getString(R.string.login_title)

    /**
     * This is the same object as presenter, so this fragment and its base class drive one
     * presenter.
     */
    override val authPresenter: PresenterInterface
        get() = presenter

    /**
     * This must be assigned before onViewCreated or onResume runs, or lateinit access throws.
     */
    override lateinit var presenter: LoginPresenter

    override fun onResume() {
        super.onResume()
        presenter.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setButtonsEnabled()
        bindListeners()
    }

    private fun bindListeners() {
        // If binding is null, no listeners are bound.
        binding?.run {
            loginButton.setOnClickListener { attemptLogin() }
            registerButton.setOnClickListener {
                // The CVV text is passed first and the card number text second.
                presenter.onCredentialsUpdated(
                    cvvField.text,
                    cardNumberField.text
                )
            }
        }
    }

    private fun setButtonsEnabled() {
        binding?.run {
            // Both buttons are shown, but their enabled state is left unchanged.
            loginButton.setVisibleIf(true)
            registerButton.setVisibleIf(true)
        }
    }
}
