/*
 * Starts and stops trigger programs and forwards events to their scenario scripts. Scenarios come
 * from the database context and run on the script executor of the trigger context; both are
 * reached through getters that throw when unconfigured. Failures go to the ProgramCallback
 * registered under the program's DfKey. activePrograms records started programs so that
 * notifyAllEvents can broadcast to them.
 */
package com.brabelia.mobilesdk.trigger

import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.utils.LoggerHolder
import com.brabelia.mobilesdk.utils.joinWithSpace
import com.brabelia.mobilesdk.utils.reportError

// Throws when the database context has not been configured yet.
private val dbContext: DbContext
    get() = DbContext.instance
        ?: throw Exception(LoggerHolder.logger.joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))

// Throws when the trigger context has not been configured yet.
private val triggerContext: TriggerContext
    get() = TriggerContext.instance
        ?: throw Exception(LoggerHolder.logger.joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure."))

class TriggerManager {
    // With no callback registered for a key, load results and errors for that program are dropped.
    internal val callbacks = mutableMapOf<DfKey, ProgramCallback>()
    // The stored value is always true, because STOP removes the entry rather than storing false.
    internal val activePrograms = mutableMapOf<DfKey, Boolean>()

    // Failures outside the per-scenario tries, such as an unconfigured context or a failing
    // database call, reach the outer catch and then onScenarioError.
    internal fun handleAction(action: TriggerAction, serverId: String, programKey: String) {
        val key = DfKey(serverId, programKey)
        try {
            when (action) {
                TriggerAction.START -> {
                    activePrograms[DfKey(serverId, programKey)] = true
                    dbContext.module.program.updateProgram(serverId, programKey, true)
                    triggerContext.module.scriptExecutor.resetJourney(serverId, programKey)

                    val scenarios = dbContext.module.scenario.getScenarios(serverId, programKey)

                    // Each load reports to onScenarioLoad, with a null exception on success; one
                    // failing script does not stop the rest from loading.
                    for (scenario in scenarios) {
                        var exception: Exception? = null
                        try {
                            triggerContext.module.scriptExecutor.loadScript(scenario.script, serverId, programKey, scenario.scenarioId)
                        } catch (e: Exception) {
                            exception = e
                        }
                        callbacks[key]?.onScenarioLoad(TriggerInfo(serverId, programKey), exception)
                    }

                    // Start events fire only after every scenario has tried to load; a scenario
                    // whose load failed still gets the call, and any error goes to
                    // onScenarioError.
                    for (scenario in scenarios) {
                        try {
                            triggerContext.module.scriptExecutor.triggerOnStartEvent(serverId, programKey, scenario.scenarioId)
                        } catch (e: Exception) {
                            callbacks[key]?.onScenarioError(TriggerInfo(serverId, programKey), e)
                        }
                    }
                }
                TriggerAction.STOP -> {
                    activePrograms.remove(DfKey(serverId, programKey))
                    dbContext.module.program.updateProgram(serverId, programKey, false)

                    // Each unload failure is reported, and the remaining scenarios still unload.
                    for (scenario in dbContext.module.scenario.getScenarios(serverId, programKey)) {
                        try {
                            triggerContext.module.scriptExecutor.unloadScript(serverId, programKey, scenario.scenarioId)
                        } catch (e: Exception) {
                            callbacks[key]?.onScenarioError(TriggerInfo(serverId, programKey), e)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            callbacks[key]?.onScenarioError(TriggerInfo(serverId, programKey), exception)
        }
    }

    // Sends the event to every stored scenario of the program without checking activePrograms;
    // per-scenario errors go to the callback, while a failed scenario read is only logged.
    internal fun notifyEvent2(serverId: String, programKey: String, event: String, data: Map<String, String>, customObj: Map<String, Any>) {
        try {
            for (scenario in dbContext.module.scenario.getScenarios(serverId, programKey)) {
                try {
                    triggerContext.module.scriptExecutor.notifyEvent(serverId, programKey, scenario.scenarioId, event, data, customObj)
                } catch (exception: Exception) {
                    callbacks[DfKey(serverId, programKey)]?.onScenarioError(TriggerInfo(serverId, programKey), exception)
                }
            }
        } catch (exception: Exception) {
            LoggerHolder.logger.reportError("Failed to notify event: $event", exception)
        }
    }

    // Only started programs receive the event, each with an empty custom object.
    internal fun notifyAllEvents(event: String, data: Map<String, String>) {
        for (programKey in activePrograms.keys)
            notifyEvent2(programKey.serverId, programKey.programKey, event, data, emptyMap())
    }

    companion object {
        @JvmStatic
        internal fun addJourneyLog2(serverId: String, programKey: String, data: Map<String, String>) = try {
            triggerContext.module.scriptExecutor.addJourneyLog(serverId, programKey, data)
        } catch (e: Exception) {
            LoggerHolder.logger.reportError("Failed to add journey log: ${GsonProvider.gson.toJson(data)}", e)
        }
    }
}
