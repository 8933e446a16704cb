/*
 * Suspends until the maintenance flow emits, then returns its first status and stops collecting;
 * an empty flow makes first() throw NoSuchElementException.
 */
package com.velnerix.bbm.app.domain.usecase.config

import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceStatus
import com.velnerix.bbm.app.repository.FlowSource
import kotlinx.coroutines.flow.first

class MaintenanceStatusUseCase(private val maintenanceRepository: FlowSource<MaintenanceStatus>) : ConfigSuspendUseCase {

    override suspend fun execute(): MaintenanceStatus = maintenanceRepository.asFlow().first()
}
