/*
 * Builds the notifications navigation action, which has no arguments, through the companion alone.
 */
package com.velnerix.bbm.onboarding.ui.notifications

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import res.Ids

class NotificationsNavigation private constructor() {
    companion object {
        fun getAction(): NavDirections = ActionOnlyNavDirections(Ids.notificationsAction)
    }
}
