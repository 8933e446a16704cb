/*
 * Builds the navigation directions the splash screen can follow, each pairing an action id from
 * NavigationIds with an arguments Bundle. Callers get them only through the Factory functions,
 * which return the private direction classes typed as NavDirections. The default destination
 * carries no arguments. Object arguments are stored as Parcelable if their class implements it,
 * otherwise as Serializable, otherwise reading arguments throws UnsupportedOperationException.
 */
package com.velnerix.bbm.onboarding.ui.splash

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceMessage
import java.io.Serializable
import resources.NavigationIds

/**
 * The private constructor leaves the companion Factory as the only way to get directions.
 */
class SplashDirections private constructor() {

    companion object Factory {

        fun toBrowseActivity(intentData: Uri): NavDirections = ToBrowseActivity(intentData)

        fun toDefaultDestination(): NavDirections =
            ActionOnlyNavDirections(NavigationIds.toDefaultDestination)

        /**
         * Both ids are required here, so the -1 defaults of ToGreetingFragment never apply through
         * this function.
         */
        fun toGreetingFragment(videoId: Int, iconId: Int): NavDirections =
            ToGreetingFragment(videoId, iconId)

        fun toMaintenanceActivity(maintenanceMessage: MaintenanceMessage): NavDirections =
            ToMaintenanceActivity(maintenanceMessage)

    }

    private data class ToBrowseActivity(private val intentData: Uri) : NavDirections {
        override val actionId: Int = NavigationIds.toBrowseActivity

        /**
         * A new Bundle is built on every read of arguments, so changes to a returned Bundle do not
         * reach later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the Uri class rather than on the instance, so the same
                // branch runs for every value; Parcelable wins when a class implements both
                // interfaces.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("intentData", intentData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("intentData", intentData as Serializable)
                } else {
                    // This fails when arguments is read, not when the direction is created.
                    throw UnsupportedOperationException(
                        Uri::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ToGreetingFragment(
        private val videoId: Int = -1,
        private val iconId: Int = -1
    ) : NavDirections {
        override val actionId: Int = NavigationIds.toGreetingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Ids are stored exactly as passed, so a -1 lands in the bundle unchanged under
                // "videoId" and "iconId".
                result.putInt("videoId", this.videoId)
                result.putInt("iconId", this.iconId)
                return result
            }
    }

    private data class ToMaintenanceActivity(private val maintenanceMessage: MaintenanceMessage) :
        NavDirections {
        override val actionId: Int = NavigationIds.toMaintenanceActivity

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same Parcelable-then-Serializable choice is made here, keyed as
                // "maintenanceMessage".
                if (Parcelable::class.java.isAssignableFrom(MaintenanceMessage::class.java)) {
                    result.putParcelable("maintenanceMessage", maintenanceMessage as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MaintenanceMessage::class.java)) {
                    result.putSerializable("maintenanceMessage", maintenanceMessage as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        MaintenanceMessage::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
