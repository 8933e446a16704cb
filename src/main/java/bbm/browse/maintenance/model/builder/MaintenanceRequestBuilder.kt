package bbm.browse.maintenance.model.builder

import bbm.browse.maintenance.viewdata.MaintenanceMessageViewData
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceStatus
import com.velnerix.bbm.app.repository.FlowSource
import kotlinx.coroutines.flow.SharedFlow

/**
 * Builds the maintenance screen's texts from the last maintenance status the app-config check
 * announced (the status source replays it). With nothing announced yet every field is null; a
 * message whose button is hidden gives no button text, so the screen shows no button.
 */
class MaintenanceRequestBuilder(private val statusSource: FlowSource<MaintenanceStatus>) {

    fun build(): MaintenanceMessageViewData {
        val message = (statusSource.asFlow() as? SharedFlow<MaintenanceStatus>)
            ?.replayCache?.lastOrNull()?.maintenanceMessage
        return MaintenanceMessageViewData(
            messageTitle = message?.messageTitle,
            messageBody = message?.messageBody,
            buttonText = message?.buttonText?.takeIf { message.isButtonHidden != true },
            buttonUrl = message?.buttonUrl
        )
    }
}
