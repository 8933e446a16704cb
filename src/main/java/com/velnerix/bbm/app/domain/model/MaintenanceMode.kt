/*
 * Holds two flags: whether maintenance is on and whether an update is forced.
 */
package com.velnerix.bbm.app.domain.model

data class MaintenanceMode(val isOnMaintenance: Boolean, val shouldForceUpdate: Boolean)
