/*
 * Identifies a workstation by a required string id and an integer number.
 */
package com.velnerix.bbm.app.domain.model.fendemex

data class WorkstationConfig(
    val workstationId: String,
    val workstationNumber: Int,
)
