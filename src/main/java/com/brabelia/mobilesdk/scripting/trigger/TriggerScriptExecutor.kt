/*
 * Declares the operations the trigger layer uses to manage scripts and to feed them events and
 * survey outcomes. Scripts are addressed by serverId, programKey and scenarioId, while hub IDs and
 * journey state are keyed by serverId and programKey alone.
 */
package com.brabelia.mobilesdk.scripting.trigger

import com.brabelia.mobilesdk.scripting.trigger.rhino.objects.RhinoJourneyObj

interface TriggerScriptExecutor {
    fun loadScript(script: String, serverId: String, programKey: String, scenarioId: Long)

    fun unloadScript(serverId: String, programKey: String, scenarioId: Long)

    fun addJourneyLog(serverId: String, programKey: String, data: Map<String, String>)

    fun updateHubId(serverId: String, programKey: String, hubId: Int)

    fun getHubId(serverId: String, programKey: String): Long

    fun notifyEvent(
        serverId: String,
        programKey: String,
        scenarioId: Long,
        event: String,
        data: Map<String, String>,
        customObj: Map<String, Any>
    )

    fun notifyJourneyEnd(serverId: String, programKey: String, journey: RhinoJourneyObj)

    /**
     * Status and error are nullable, so an outcome can be reported without either one.
     */
    fun notifyCfr(
        eventId: String,
        serverId: String,
        programKey: String,
        scenarioId: Long,
        surveyId: String,
        status: String?,
        error: Exception?,
        data: Map<String, String>
    )

    fun triggerOnStartEvent(serverId: String, programKey: String, scenarioId: Long)

    fun resetJourney(serverId: String, programKey: String)
}
