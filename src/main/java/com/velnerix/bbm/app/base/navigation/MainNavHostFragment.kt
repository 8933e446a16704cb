/*
 * Navigation host that registers ReplaceActivityNavigator after the standard navigators are set
 * up, so graphs can use its replace-activity destinations.
 */
package com.velnerix.bbm.app.base.navigation

import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment

class MainNavHostFragment : NavHostFragment() {


    override fun onCreateNavHostController(navHostController: NavHostController) {
        super.onCreateNavHostController(navHostController)
        navHostController.navigatorProvider.addNavigator(ReplaceActivityNavigator(navHostController.context))
    }

}
