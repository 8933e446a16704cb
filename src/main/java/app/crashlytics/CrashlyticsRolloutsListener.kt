package app.crashlytics

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.f_2
import metadata.CrashlyticsRolloutAssignment
import metadata.UserMetadata

class CrashlyticsRolloutsListener(private val userMetadata: UserMetadata) : f_2 {
    override fun a(rolloutsState: RolloutsState) {
        // Sends the whole mapped list on every state change. A state with no assignments maps to
        // an empty list.
        userMetadata.updateRolloutsState(
            rolloutsState.rolloutAssignments.map { assignment: RolloutAssignment ->
                CrashlyticsRolloutAssignment.create(assignment.d(), assignment.b(), assignment.c(), assignment.f(), assignment.e())
            }
        )
        ChannelStoreApi.getInstance().log("Updated Crashlytics Rollout State")
    }


}
