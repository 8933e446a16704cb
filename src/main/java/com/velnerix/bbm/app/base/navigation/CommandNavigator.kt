/*
 * Defines navigation through NavCommand objects. The NavDirections overload wraps its argument in
 * a command and forwards it, so implementers only need to provide the command form.
 */
package com.velnerix.bbm.app.base.navigation

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

interface CommandNavigator {

    fun navigate(
        navDirection: NavDirections,
        navOptions: NavOptions? = null,
        navigatorExtras: Navigator.Extras? = null
    ) {
        val navCommand = NavCommand.create(navDirection)
        navigate(navCommand, navOptions, navigatorExtras)
    }


    fun navigate(
        navCommand: NavCommand,
        navOptions: NavOptions? = null,
        navigatorExtras: Navigator.Extras? = null
    )

}
