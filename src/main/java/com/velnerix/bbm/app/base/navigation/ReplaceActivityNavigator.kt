/*
 * Activity navigator registered as replace-activity. It starts the target activity the way
 * ActivityNavigator does, then finishes the activity hosting its context, so the new screen
 * replaces the old one.
 */
package com.velnerix.bbm.app.base.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("replace-activity")
class ReplaceActivityNavigator(context: Context) : ActivityNavigator(context) {
    // Walk the ContextWrapper chain to find the hosting activity, if any.
    private val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .firstOrNull { it is Activity } as Activity?

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        super.navigate(entries, navOptions, navigatorExtras)
        // If the context chain holds no Activity, the new activity still starts but nothing is
        // finished.
        this.activity?.finish()
    }
}
