package resources

import com.velnerix.bbm.R

/**
 * Ids of the onboarding navigation graph's actions (res/xml/onboarding_graph.xml).
 */
object NavigationIds {
    val toBrowseActivity = R.id.toBrowseActivity
    val toDefaultDestination = R.id.toDefaultDestination
    val toGreetingFragment = R.id.toGreetingFragment
    val toMaintenanceActivity = R.id.toMaintenanceActivity
}
