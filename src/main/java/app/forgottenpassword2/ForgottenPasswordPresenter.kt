/*
 * Adapts the default forgotten-password presenter to this view and navigation handler, adding
 * ScreenContract without any members of its own.
 */
package app.forgottenpassword2

import bbm.forgottenpassword.ciam.base.DefaultForgottenPasswordPresenter
import app.navigation3.FragmentNavigationHandler
import weltevex.ScreenContract
import weltevex.ScreenContractExtension

class ForgottenPasswordPresenter(private val view: ScreenContractExtension, private val fragmentNavigationHandler: FragmentNavigationHandler
): DefaultForgottenPasswordPresenter(view, fragmentNavigationHandler), ScreenContract
