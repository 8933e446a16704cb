/*
 * Exposes a navigation action to the greeting destination that carries no arguments and is
 * identified by Ids.toGreeting.
 */
package com.velnerix.bbm.onboarding.ui.greeting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import res.Ids

class GreetingFragmentDirections private constructor() {
  companion object {
    fun toGreeting(): NavDirections = ActionOnlyNavDirections(Ids.toGreeting)
  }
}
