/*
 * Pairs a required maintenance flag with an optional message that defaults to null.
 */
package com.velnerix.bbm.app.domain.model.maintenance

data class MaintenanceStatus(val isMaintenance: Boolean, val maintenanceMessage: MaintenanceMessage? = null)
