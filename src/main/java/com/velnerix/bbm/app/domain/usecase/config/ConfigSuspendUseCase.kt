package com.velnerix.bbm.app.domain.usecase.config

import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceStatus

interface ConfigSuspendUseCase {
    /**
     * Suspends until the current maintenance status is known.
     */
    suspend fun execute(): MaintenanceStatus
}
