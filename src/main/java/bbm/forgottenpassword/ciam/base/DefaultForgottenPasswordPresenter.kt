/*
 * Presenter for forgotten-password steps: it hides the bottom navigation while a step is started
 * and shows it again on stop. On fallback it navigates back with exit value 270, to a destination
 * chosen from the view's step index.
 */
package bbm.forgottenpassword.ciam.base

import app.login.LoginPresenter
import app.navigation3.Destination
import app.navigation3.FragmentExitValues
import app.navigation3.FragmentNavigationHandler

/**
 * A default/basic implementation of CIAM presenter
 */
open class DefaultForgottenPasswordPresenter(
        private val view: CiamStepView,
        private val fragmentNavigationHandler: FragmentNavigationHandler
) : LoginPresenter(view), CiamPresenter {

    override fun onStart() {
        fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(false))
    }

    override fun onStop() {
        fragmentNavigationHandler.navigate(Destination.BottomNavigationVisibility(true))
    }

    override fun onFallback() {
        // The request code decides which destination to go back to
        val navigateBack = when (view.stepIndex) {
            70 -> Destination.Login2::class.java
            280 -> Destination.AccountActivation::class.java
            else -> null
        }
        // For any step index other than 70 or 280, navigateBack is null when it is passed to
        // Destination.Back.
        fragmentNavigationHandler.navigate(
            Destination.Back(FragmentExitValues(270), null, navigateBack)
        )
    }

}
