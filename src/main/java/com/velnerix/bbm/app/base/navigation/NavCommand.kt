/*
 * Sealed set of navigation commands; create wraps NavDirections into a DirectionCommand, which is
 * its only subtype.
 */
package com.velnerix.bbm.app.base.navigation

import androidx.navigation.NavDirections

sealed class NavCommand {
    companion object {
        fun create(navDirection: NavDirections): NavCommand {
            return DirectionCommand(navDirection)
        }
    }

    data class DirectionCommand(val navDirection: NavDirections) : NavCommand()

}
