/*
 * Resolves a Destination class to the Fragment class that displays it: both Login2 variants map to
 * BaseLoginFragment and two more destinations map to their own fragments. Any other class, or a
 * null argument, falls to the else branch and yields null, which callers must handle.
 */
package app.navigation2

import app.navigation3.Destination
import com.velnerix.bbm.account.view.AccountFragment
import com.velnerix.bbm.auth.activation.view.AccountActivationFragment
import com.velnerix.bbm.auth.login.base.view.BaseLoginFragment

class DefaultScreenClassMapper : ClassResolver {

    override fun resolveActivityClass(destinationClass: Class<*>?) = when (destinationClass) {
        Destination.Login2::class.java, Destination.Authentication.Login2::class.java -> BaseLoginFragment::class.java
        Destination.AccountTab::class.java -> AccountFragment::class.java
        Destination.AccountActivation::class.java -> AccountActivationFragment::class.java
        else -> null
    }
}
