/*
 * Forwards Remote Config rollout changes to Crashlytics. On every state change, each rollout
 * assignment is copied field by field into a Crashlytics assignment: rollout id, parameter key and
 * value, variant id and template version. The mapped list is then handed to the user metadata, and
 * a debug line is logged.
 */
package app.crashlytics

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber as f_2
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment as CrashlyticsRolloutAssignment
import com.google.firebase.crashlytics.internal.metadata.UserMetadata

class CrashlyticsRolloutsListener(private val userMetadata: UserMetadata) : f_2 {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        userMetadata.updateRolloutsState(
            rolloutsState.rolloutAssignments.map { assignment: RolloutAssignment ->
                CrashlyticsRolloutAssignment.create(assignment.rolloutId, assignment.parameterKey, assignment.parameterValue, assignment.variantId, assignment.templateVersion)
            }
        )
        // Logged only after the update call returns, so the line marks a finished update.
        com.google.firebase.crashlytics.internal.Logger.getLogger().d("Updated Crashlytics Rollout State")
    }


}
