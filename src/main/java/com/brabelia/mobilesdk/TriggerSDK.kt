/*
 * A single entry point that passes app calls on to three holders that are configured elsewhere:
 * DbContext for stored programs, scenarios and variables, TriggerContext for the running trigger
 * engine and its callbacks, and SyncComponent for downloads. Most methods look up the holder's
 * instance when they run and throw if it is null, so the holders must be set up before those
 * methods are called. Downloads run as coroutines in the sync scope, and program downloads are
 * also serialized by a mutex and throttled per server and program pair. Storage methods wrap
 * failures in SdkException, while the notify and callback methods let the raw exception through.
 */
package com.brabelia.mobilesdk

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.database.externals.Program
import com.brabelia.mobilesdk.sync.SyncComponent
import com.brabelia.mobilesdk.sync.domain.CounterDownloader
import com.brabelia.mobilesdk.sync.domain.syncProgram
import com.brabelia.mobilesdk.trigger.DfKey
import com.brabelia.mobilesdk.trigger.ProgramCallback
import com.brabelia.mobilesdk.trigger.TriggerAction
import com.brabelia.mobilesdk.trigger.TriggerBeaconInfo
import com.brabelia.mobilesdk.trigger.TriggerContext
import com.brabelia.mobilesdk.trigger.TriggerManager
import com.brabelia.mobilesdk.utils.CacheHolder
import com.brabelia.mobilesdk.utils.joinWithSpace
import com.brabelia.mobilesdk.utils.reportError
import com.brabelia.mobilesdk.utils.reportInfo

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object TriggerSDK {
    /**
     * Holds whatever was last passed to setScriptBridge, and is null until then or after null is
     * passed.
     */
    internal var scriptBridge: ProgramScriptBridge? = null

    /**
     * Held for the whole of each program download, so the throttle check and the download itself
     * never interleave. Downloads of different programs therefore also run one after another.
     */
    internal val programDownloadMutex: Mutex = Mutex()
    /**
     * In downloadAsync its entries map each "serverId-programKey" token to the last download time
     * in milliseconds, stored as a decimal string. Its size is read as the minimum gap in
     * milliseconds between two downloads of the same token.
     */
    internal val tokenTimeTracker: CacheHolder = CacheHolder(500)

    /**
     * Public flag that is not read anywhere in this object.
     */
    var testMode: Boolean = false

    /**
     * Walks every stored server and deletes each of its programs through deleteProgram. The first
     * failure ends the loop and leaves the remaining programs in place. That failure is already an
     * SdkException from deleteProgram, and it gets wrapped once more here.
     */
    fun deleteAll(deleteCustomData: Boolean) {
        try {
            (DbContext.instance ?: throw Exception(
                joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
            )).module.server.getServerList().forEach { server ->
                (DbContext.instance ?: throw Exception(
                    joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
                )).module.program.getPrograms(server.serverId).forEach { program ->
                    deleteProgram(server.serverId, program.programKey, deleteCustomData)
                }
            }
        } catch (e: Exception) {
            throw SdkException("Failed to delete all programs", e)
        }
    }

    /**
     * The steps run in a fixed order: drop the callback, send STOP to the engine, optionally drop
     * the variables, delete the scenarios, then delete the program record. A failure part way
     * through leaves the earlier steps done and the later ones not done.
     */
    fun deleteProgram(
        serverId: String, programKey: String,
        deleteCustomData: Boolean
    ) {
        try {
            (TriggerContext.instance ?: throw Exception(
                joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure.")
            )).module.trigger
                .callbacks.remove(DfKey(serverId, programKey))

            (TriggerContext.instance ?: throw Exception(
                joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure.")
            )).module.trigger
                .handleAction(TriggerAction.STOP, serverId, programKey)

            // Custom data means the program variables that getProgramVariable and
            // setProgramVariable use. When the flag is false they stay stored under the same
            // serverId and programKey.
            if (deleteCustomData) {
                (DbContext.instance ?: throw Exception(
                    joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
                )).module.programPref
                    .deletePrefs(serverId, programKey)
            }

            (DbContext.instance ?: throw Exception(
                joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
            )).module.scenario
                .deleteScenarios(serverId, programKey)

            (DbContext.instance ?: throw Exception(
                joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
            )).module.program
                .deleteProgram(serverId, programKey)
        } catch (e: Exception) {
            throw SdkException("Failed to delete program", e)
        }
    }

    /**
     * A missing SyncComponent throws right away, before any coroutine starts. Inside the coroutine
     * every download failure becomes ProgramDownloadResult(false, e), so the Deferred itself does
     * not fail for a failed sync.
     */
    fun downloadAsync(
        serverId: String, programKey: String
    ): Deferred<ProgramDownloadResult> {
        return (SyncComponent.instance ?: throw Exception(
            joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure.")
        )).syncScope.async {
            programDownloadMutex.withLock {
                val token = "$serverId-$programKey"
                // A program requested again within the tracker's timeout is skipped
                val currentTimeMillis = System.currentTimeMillis()
                val lastTime = tokenTimeTracker.entries[token]?.toLong()
                // Worked example with a gap of 500: last = 1000 and now = 1300 gives 300 < 500, so
                // the download is skipped. Now = 1600 gives 600 >= 500, so it runs. A token with
                // no entry is always allowed.
                val downloadAllowed = lastTime == null || currentTimeMillis - lastTime >= tokenTimeTracker.size
                if (downloadAllowed) {
                    // The time is stamped before the download starts, so a failed download still
                    // blocks retries of the same token until the gap has passed.
                    tokenTimeTracker.entries[token] = currentTimeMillis.toString()
                    try {
                        val queue = (SyncComponent.instance ?: throw Exception(
                            joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure.")
                        )).queue
                        // syncProgram runs on the IO dispatcher while the mutex stays held, so
                        // other program downloads wait for it to finish.
                        withContext(Dispatchers.IO) { queue.syncProgram(serverId, programKey) }
                        reportInfo("Program[$programKey] is successfully downloaded")
                        // The time is stamped again after success, so the gap is counted from the
                        // end of the download, not from its start.
                        tokenTimeTracker.entries[token] = System.currentTimeMillis().toString()
                        ProgramDownloadResult(true, null)
                    } catch (e: Exception) {
                        reportError(
                            "Failed to download trigger program", e
                        )
                        ProgramDownloadResult(
                            false, e
                        )
                    }
                } else {
                    reportInfo("Program[$programKey] is skipped by queue")
                    // A throttled request is reported as success with no exception, so callers
                    // cannot tell it apart from a real download.
                    ProgramDownloadResult(true, null)
                }
            }
        }
    }

    /**
     * Unlike downloadAsync, this takes no mutex and has no throttle. Counter downloads can run
     * alongside program downloads and can repeat with no limit.
     */
    fun downloadCountersAsync(
        serverId: String, programKey: String
    ): Deferred<ProgramDownloadResult> {
        return (SyncComponent.instance ?: throw Exception(
            joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure.")
        )).syncScope.async {
            try {
                val queue = (SyncComponent.instance ?: throw Exception(
                    joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure.")
                )).queue
                withContext(Dispatchers.IO) { CounterDownloader(queue, serverId, programKey).download() }
                reportInfo("Counters for Program[$programKey] is successfully downloaded")
                ProgramDownloadResult(true, null)
            } catch (e: Exception) {
                reportError(
                    "Failed to download counters", e
                )
                ProgramDownloadResult(
                    false, e
                )
            }
        }
    }

    /**
     * Counts every scenario that getScenarios returns for the pair, with no filtering of its own.
     */
    fun getActiveScenarioCount(
        serverId: String, programKey: String
    ): Int {
        return try {
            (DbContext.instance ?: throw Exception(
                joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
            )).module.scenario
                .getScenarios(serverId, programKey).size
        } catch (e: Exception) {
            throw SdkException("Failed to get scenario count", e)
        }
    }

    /**
     * Passes null as the fallback value to getPref.
     */
    fun getProgramVariable(
        serverId: String, programKey: String, key: String
    ): String? {
        return try {
            (DbContext.instance ?: throw Exception(
                joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
            )).module.programPref.getPref(
                serverId, programKey, key, null
            )
        } catch (e: Exception) {
            throw SdkException("Failed to get pref: $key", e)
        }
    }

    fun getPrograms(
        serverId: String
    ): List<Program> {
        return try {
            (DbContext.instance ?: throw Exception(
                joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
            )).module.program.getPrograms(serverId)
        } catch (e: Exception) {
            throw SdkException("Failed to get programs", e)
        }
    }

    /**
     * Sends the reserved event name to every program through notifyAllEvents. A missing
     * TriggerContext throws a plain Exception, not an SdkException.
     */
    fun notifyAppBackground(data: Map<String, String> = mapOf()) {
        (TriggerContext.instance ?: throw Exception(
            joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure.")
        )).module.trigger.notifyAllEvents(
            "__onAppBackground", data
        )
    }

    fun notifyAppFeedback(data: Map<String, String> = mapOf()) {
        (TriggerContext.instance ?: throw Exception(
            joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure.")
        )).module.trigger.notifyAllEvents(
            "__onAppFeedback", data
        )
    }

    fun notifyAppForeground(data: Map<String, String> = mapOf()) {
        (TriggerContext.instance ?: throw Exception(
            joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure.")
        )).module.trigger.notifyAllEvents(
            "__onAppForeground", data
        )
    }

    /**
     * Only programs in activePrograms receive the event. Each one gets the same data map and a
     * custom object that holds the beacon under "beaconInfo".
     */
    fun notifyBeaconEnter(
        triggerBeaconInfo: TriggerBeaconInfo,
        data: Map<String, String> = mapOf()
    ) {
        val trigger = (TriggerContext.instance ?: throw Exception(
            joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure.")
        )).module.trigger
        val customObj = mapOf("beaconInfo" to triggerBeaconInfo)
        for ((key, _) in trigger.activePrograms) {
            trigger.notifyEvent2(
                key.serverId, key.programKey,
                "__onBeaconEnter",
                data,
                customObj
            )
        }
    }

    /**
     * Works the same way as notifyBeaconEnter but sends the exit event name.
     */
    fun notifyBeaconExit(
        triggerBeaconInfo: TriggerBeaconInfo,
        data: Map<String, String> = mapOf()
    ) {
        val trigger = (TriggerContext.instance ?: throw Exception(
            joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure.")
        )).module.trigger
        val customObj = mapOf("beaconInfo" to triggerBeaconInfo)
        for ((key, _) in trigger.activePrograms) {
            trigger.notifyEvent2(
                key.serverId, key.programKey,
                "__onBeaconExit",
                data,
                customObj
            )
        }
    }

    /**
     * Targets a single program and sends an empty custom object, unlike the beacon notifications.
     */
    fun notifyEvent(
        serverId: String,
        programKey: String,
        event: String,
        data: Map<String, String> = mapOf()
    ) {
        (TriggerContext.instance ?: throw Exception(
            joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure.")
        )).module.trigger.notifyEvent2(
            serverId, programKey, event, data, mapOf()
        )
    }

    /**
     * Callbacks are keyed by DfKey(serverId, programKey). Removing a key that is not present does
     * nothing.
     */
    fun removeCallback(
        serverId: String, programKey: String
    ) {
        (TriggerContext.instance ?: throw Exception(
            joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure.")
        )).module.trigger
            .callbacks.remove(DfKey(serverId, programKey))
    }

    /**
     * Replaces any callback already stored for the same server and program pair.
     */
    fun setCallback(
        serverId: String, programKey: String, callback: ProgramCallback
    ) {
        (TriggerContext.instance ?: throw Exception(
            joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure.")
        )).module.trigger
            .callbacks[DfKey(serverId, programKey)] = callback
    }

    /**
     * A null value is passed straight on to createOrUpdate.
     */
    fun setProgramVariable(
        serverId: String, programKey: String, key: String, value: String?
    ) {
        try {
            (DbContext.instance ?: throw Exception(
                joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
            )).module.programPref.createOrUpdate(
                serverId, programKey, key, value
            )
        } catch (e: Exception) {
            throw SdkException("Failed to set pref: $key", e)
        }
    }

    /**
     * Hands off straight to TriggerManager without looking up TriggerContext here.
     */
    fun addJourneyLog(serverId: String, programKey: String, data: Map<String, String>) =
        TriggerManager.addJourneyLog2(serverId, programKey, data)

    /**
     * Writes the same data to the journey log of each program in activePrograms. If none are
     * active, nothing is logged.
     */
    fun addJourneyLog(data: Map<String, String>) {
        val trigger = (TriggerContext.instance ?: throw Exception(
            joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure.")
        )).module.trigger
        for ((key, _) in trigger.activePrograms) {
            TriggerManager.addJourneyLog2(key.serverId, key.programKey, data)
        }
    }

    /**
     * Broadcasts through notifyAllEvents rather than looping over activePrograms as addJourneyLog
     * does.
     */
    fun notifyEvent(event: String, data: Map<String, String> = mapOf()) =
        (TriggerContext.instance ?: throw Exception(
            joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure.")
        )).module.trigger.notifyAllEvents(event, data)

    /**
     * Blocks the calling thread until downloadAsync completes, including any wait on the mutex
     * held by other downloads. surveyId is used as the program key.
     */
    fun download(serverId: String, surveyId: String) = runBlocking {
        this@TriggerSDK.downloadAsync(serverId, surveyId).await()
    }

    fun setScriptBridge(bridge: ProgramScriptBridge?) {
        this@TriggerSDK.scriptBridge = bridge
    }
}
