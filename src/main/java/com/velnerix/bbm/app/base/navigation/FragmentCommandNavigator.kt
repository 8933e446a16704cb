/*
 * Carries out navigation commands through the NavController of the wrapped fragment.
 */
package com.velnerix.bbm.app.base.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController

class FragmentCommandNavigator(private val fragment: Fragment): CommandNavigator {

    override fun navigate(navCommand: NavCommand, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        // Throws if the fragment has no navigation host above it.
        val navControl = this.fragment.findNavController()

        // Passes on the direction's action id and arguments, together with the given options and
        // extras.
        if(navCommand is NavCommand.DirectionCommand)
        navControl.navigate(
            navCommand.navDirection.actionId,
            navCommand.navDirection.arguments,
            navOptions,
            navigatorExtras
        )
    }
}
