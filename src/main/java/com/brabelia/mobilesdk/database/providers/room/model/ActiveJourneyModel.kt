/*
 * Describes one active journey. The identifiers and names are fixed, while completedEvents and
 * active stay mutable so a caller can update them in place.
 */
package com.brabelia.mobilesdk.database.providers.room.model

/**
 * Being a data class, equals and hashCode cover every field, including the two vars, so changing
 * them alters both.
 */
data class ActiveJourneyModel(
    val guid: String,
    val serverId: String,
    val customTable: String,
    val journeyName: String,
    var completedEvents: String,
    val eventNames: String,
    var active: Boolean
) {
    override fun toString(): String {
        return "RoomActiveJourneyModel(" +
                "guid=$guid, " +
                "serverId=$serverId, " +
                "customTable=$customTable, " +
                "journeyName=$journeyName, " +
                "completedEvents=$completedEvents, " +
                "eventNames=$eventNames, " +
                "active=$active" +
                ")"
    }

    companion object {
        const val TABLE_NAME = "activeJourney"
        const val COLUMN_GUID = "guid"
        const val COLUMN_ACTIVE = "active"
    }
}
