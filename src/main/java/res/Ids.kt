package res

import com.velnerix.bbm.R

/**
 * View and navigation ids, as fields for Java and Kotlin callers alike. Parts add the ids their
 * screens take.
 */
object Ids {
    @JvmField val notificationsAction = R.id.notificationsAction
    /** The step the notification permission step returns to when it is skipped (the consent step). */
    @JvmField val popUpTarget = R.id.shareAnalyticsFragment
    @JvmField val toGreeting = R.id.toGreeting
    /** A label-value row (app/binding4/LabelValueBinding): its label, icon and value. */
    @JvmField val titleText = R.id.titleText
    @JvmField val labelIcon = R.id.labelIcon
    @JvmField val valueText = R.id.valueText
}
