/*
 * Binds a Rhino scriptable object through which trigger scripts read and write per-program
 * preferences, read scenario counters, and hand survey starts, app feedback, CFR checks and survey
 * downloads to the host callbacks. The mutable serverId, programKey and scenarioId properties are
 * read by each call: they key the preference store and the callback lookup through DfKey(serverId,
 * programKey). Objects returned to the script are bound to the scope given in the one-argument
 * constructor, which must be used before load() or any call that returns such an object. CFR
 * checks and downloads run on the sync coroutine scope and report back later, while the other
 * calls run on the calling thread and throw when a required context singleton is missing.
 */
package com.brabelia.mobilesdk.scripting.trigger.rhino.objects

import com.brabelia.mobilesdk.SurveySDK
import com.brabelia.mobilesdk.core.exceptions.FunctionArgumentsException
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.sync.SyncComponent
import com.brabelia.mobilesdk.sync.domain.CfrChecker
import com.brabelia.mobilesdk.sync.responsemodels.CfrResponse
import com.brabelia.mobilesdk.trigger.DfKey
import com.brabelia.mobilesdk.trigger.TriggerContext
import com.brabelia.mobilesdk.trigger.TriggerInfo
import com.brabelia.mobilesdk.ui.SurveyFrameConfig
import com.brabelia.mobilesdk.utils.joinWithSpace
import com.brabelia.mobilesdk.web.SurveyWebViewFragment

import java.util.Date

import kotlinx.coroutines.launch

import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.ScriptRuntime
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined
import org.mozilla.javascript.annotations.JSFunction
import org.mozilla.javascript.annotations.JSGetter
import org.mozilla.javascript.annotations.JSSetter

/**
 * Exposes the trigger functions of the SDK to Rhino scripts as the `sdk` object.
 */
class RhinoTriggerContextObj : ScriptableObject {
    /**
     * Returned by getClassName and used in load() to find the prototype registered under this
     * name, so it must match the name the class is defined under in the scope.
     */
    private val className: String = "sdk"

    /**
     * Paired with programKey, it forms the DfKey that selects the host callback and the key under
     * which preferences are stored.
     */
    var serverId: String = ""
        @JSGetter("serverId") get
        @JSSetter("serverId") set

    var programKey: String = ""
        @JSGetter("programKey") get
        @JSSetter("programKey") set

    /**
     * Held as Double because script numbers arrive as doubles; where it is passed on with toLong()
     * any fraction is dropped, so 3.7 becomes 3.
     */
    var scenarioId: Double = -1.0
        @JSGetter("scenarioId") get
        @JSSetter("scenarioId") set

    /**
     * Set only by the one-argument constructor; on an instance made with the no-argument
     * constructor, load(), getCounters, getDeviceInfo and getSDKInfo throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: Scriptable

    /**
     * Rhino's defineClass needs a public no-argument constructor to build the prototype.
     */
    constructor() : super()

    constructor(scope: Any) : super() {
        // Throws ClassCastException if the argument is not a Scriptable.
        this.scope = scope as Scriptable
    }

    @JSFunction
    fun appFeedback(data: Any?) {
        val triggerContext = TriggerContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure."))
        val trigger = triggerContext.module.trigger
        val serverIdValue = serverId
        val programKeyValue = programKey
        val extras = LinkedHashMap<String, String>()

        // A script object arrives as a Map; undefined or any non-map value leaves extras empty.
        if (!Undefined.isUndefined(data) && data is Map<*, *>) {
            // Used only for its side effect; every key and value is stringified, so a null value
            // is stored as "null".
            data.map {
                val key = it.key.toString()
                var value = it.value.toString()
                // Rhino dates are converted to their Java form
                if (value.contains("org.mozilla.javascript.NativeDate")) {
                    value = Context.jsToJava(it.value, ScriptRuntime.DateClass).toString()
                }
                extras[key] = value
            }
        }

        // With no callback registered for this server and program pair, the feedback is dropped
        // without error.
        trigger.callbacks[DfKey(serverIdValue, programKeyValue)]?.onAppFeedback(
            TriggerInfo(serverIdValue, programKeyValue),
            extras
        )
    }

    @JSFunction
    fun checkCfrWrapper(eventId: String, surveyId: String, contactId: String, data: Any?) {
        // Extras are built on the calling thread before the launch, so the Rhino values are
        // converted while the script's context is still active.
        val extras = LinkedHashMap<String, String>()

        if (!Undefined.isUndefined(data) && data is Map<*, *>) {
            data.map {
                val key = it.key.toString()
                var value = it.value.toString()
                if (value.contains("org.mozilla.javascript.NativeDate")) {
                    value = Context.jsToJava(it.value, ScriptRuntime.DateClass).toString()
                }
                extras[key] = value
            }
        }

        // Checked here so that a missing component throws to the script synchronously instead of
        // inside the coroutine.
        val coreContext = SyncComponent.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))

        // serverId, programKey and scenarioId are read when the coroutine runs, so changes the
        // script makes after this call are the ones used.
        coreContext.syncScope.launch {
            var error: Exception? = null
            var cfrStatus: String? = null

            try {
                val context = SyncComponent.instance
                    ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))
                // Status is null when the check has no response or the parsed body has no status.
                val status = CfrChecker(serverId, programKey, context.queue, surveyId, contactId).check()
                    .response?.toJson(CfrResponse::class.java)?.status
                cfrStatus = status
            } catch (e: Exception) {
                // Any failure is kept and sent to notifyCfr rather than thrown, so the script
                // executor is notified on both success and failure.
                error = e
            }

            // A missing TriggerContext throws inside the coroutine, not back to the script.
            val triggerContext = TriggerContext.instance
                ?: throw Exception(joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure."))
            triggerContext.module.scriptExecutor.notifyCfr(
                eventId,
                serverId,
                programKey,
                scenarioId.toLong(),
                surveyId,
                cfrStatus,
                error,
                extras
            )
        }
    }

    /**
     * Returns this so the script can chain calls; completion arrives later through
     * onSurveyDownloadCompleted.
     */
    @JSFunction
    fun downloadSurvey(surveyId: String): RhinoTriggerContextObj {
        val coreContext = SyncComponent.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))

        coreContext.syncScope.launch {
            val result = SurveySDK.downloadSurveyAsync(serverId, surveyId).await()
            val triggerContext = TriggerContext.instance
                ?: throw Exception(joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure."))
            val trigger = triggerContext.module.trigger
            // These are read after the download finishes, so they reflect the properties at that
            // moment, not at the call.
            val serverIdValue = serverId
            val programKeyValue = programKey
            val surveyIdValue = surveyId
            val error = result.exception

            trigger.callbacks[DfKey(serverIdValue, programKeyValue)]?.onSurveyDownloadCompleted(
                TriggerInfo(serverIdValue, programKeyValue),
                surveyIdValue,
                error
            )
        }

        return this
    }

    @JSFunction
    fun getAll(): NativeObject {
        val dbContext = DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        val all = dbContext.module.programPref.getAll(serverId, programKey)
        // Each stored preference becomes a read-only property, so assignments made by the script
        // to the returned object do not change it or the store.
        return NativeObject().apply {
            all.forEach {
                this.defineProperty(
                    it.key,
                    it.value,
                    ScriptableObject.READONLY
                )
            }
        }
    }

    /**
     * The stored text is parsed strictly, so only "true" or "false" count; for stored "yes" with
     * default true the result is true, but with the string default "true" it is null, since the
     * fallback must already be a Boolean.
     */
    @JSFunction
    fun getBool(key: String, defaultValue: Any?): Boolean? {
        val defString = if (!Undefined.isUndefined(defaultValue)) defaultValue.toString() else null
        val dbContext = DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        return dbContext.module.programPref.getPref(
            serverId,
            programKey,
            key,
            defString
        )?.toBooleanStrictOrNull() ?: defaultValue as? Boolean
    }

    @JSFunction
    fun getCounters(projectId: String): RhinoCountersObj {
        val dbContext = DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        // scenarioId is truncated to a Long for the lookup, and each count becomes a Double so
        // scripts see plain numbers.
        val res = dbContext.module.scenario.getCounters(serverId, scenarioId.toLong(), projectId)
        val obj = RhinoCountersObj(
            res.currentHourCount.toDouble(),
            res.currentDayCount.toDouble(),
            res.currentWeekCount.toDouble(),
            res.totalCount.toDouble()
        )
        return obj.apply { load(scope) }
    }

    @JSFunction
    fun getDate(key: String, defaultValue: Any?): Date? {
        // A default that does not convert to a Date is treated as absent.
        val defDate = if (!Undefined.isUndefined(defaultValue)) {
            val date = Context.jsToJava(defaultValue, Date::class.java)
            if (date != null && date is Date) {
                date
            } else {
                null
            }
        } else {
            null
        }
        val dbContext = DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        // The stored value is read as epoch milliseconds, so "1000" gives a Date one second after
        // the epoch; with no default the fallback text is the string "null", which fails
        // toLongOrNull and yields null.
        return dbContext.module.programPref.getPref(serverId, programKey, key, defDate?.time.toString())
            ?.toLongOrNull()?.let { Date(it) } ?: defDate
    }

    @JSFunction
    fun getInt(key: String, defaultValue: Any?): Int? {
        val defString = if (!Undefined.isUndefined(defaultValue)) defaultValue.toString() else null
        val dbContext = DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        // Parsed as Double then truncated, so stored "2.9" gives 2; a script default of 5 arrives
        // as 5.0, is stringified as "5.0" and also falls back to 5.
        return dbContext.module.programPref.getPref(
            serverId,
            programKey,
            key,
            defString
        )?.toDoubleOrNull()?.toInt() ?: defString?.toDoubleOrNull()?.toInt()
    }

    @JSFunction
    fun getNumber(key: String, defaultValue: Any?): Double? {
        val defString = if (!Undefined.isUndefined(defaultValue)) defaultValue.toString() else null
        val dbContext = DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        // The fallback applies only when the default is a Double; a string default gives null if
        // nothing parses.
        return dbContext.module.programPref.getPref(
            serverId,
            programKey,
            key,
            defString
        )?.toDoubleOrNull() ?: defaultValue as? Double
    }

    @JSFunction
    fun getString(key: String, defaultValue: Any?): String? {
        // Undefined defaults pass null, so the result depends only on what getPref returns.
        val defString = if (!Undefined.isUndefined(defaultValue)) defaultValue.toString() else null
        val dbContext = DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        return dbContext.module.programPref.getPref(
            serverId,
            programKey,
            key,
            defString
        )
    }

    @JSFunction
    fun set(key: String, value: Any?) {
        val dbContext = DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        val programPref = dbContext.module.programPref
        // Undefined and null both take the else branch and store null for the key.
        if (!Undefined.isUndefined(value) && value != null) {
            when (value) {
                is String -> {
                    programPref.createOrUpdate(serverId, programKey, key, value)
                }
                is Double -> {
                    // Whole numbers are stored without a fraction, so 5.0 is stored as "5" and 2.5
                    // as "2.5", text that getInt and getNumber read back.
                    if (value % 1 == 0.0) {
                        programPref
                            .createOrUpdate(serverId, programKey, key, value.toLong().toString())
                    } else {
                        programPref
                            .createOrUpdate(serverId, programKey, key, value.toDouble().toString())
                    }
                }
                is Boolean -> {
                    // Stored as "true" or "false", the exact forms getBool's strict parse accepts.
                    programPref
                        .createOrUpdate(serverId, programKey, key, value.toString())
                }
                else -> {
                    try {
                        // Any other value is stored as epoch milliseconds if it converts to a
                        // Date, the form getDate parses.
                        val date = Context.jsToJava(value, Date::class.java)
                        if (date != null && date is Date) {
                            programPref.createOrUpdate(
                                serverId,
                                programKey,
                                key,
                                date.time.toString()
                            )
                        } else {
                            throw FunctionArgumentsException("set", listOf(value.toString()))
                        }
                    } catch (e: Exception) {
                        // Every failure here, including the one thrown just above, is rethrown as
                        // FunctionArgumentsException naming the value.
                        throw FunctionArgumentsException("set", listOf(value.toString()))
                    }
                }
            }
        } else {
            programPref.createOrUpdate(serverId, programKey, key, null)
        }
    }

    @JSFunction
    fun startSurvey(projectId: String, data: Any?) {
        // Checked before the data is processed so that a missing context fails early; it is
        // fetched again below for use.
        TriggerContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure."))
        val serverIdValue = serverId
        val programKeyValue = programKey
        val scenarioIdValue = scenarioId
        val extras = LinkedHashMap<String, String>()

        if (!Undefined.isUndefined(data) && data is Map<*, *>) {
            data.map {
                val key = it.key.toString()
                var value = it.value.toString()
                if (value.contains("org.mozilla.javascript.NativeDate")) {
                    value = Context.jsToJava(it.value, ScriptRuntime.DateClass).toString()
                }
                extras[key] = value
            }
        }

        val triggerContext = TriggerContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure."))
        triggerContext.module.trigger.callbacks[DfKey(serverIdValue, programKeyValue)]?.let { callback ->
            val config = SurveyFrameConfig(serverIdValue, projectId)
            config.programKey = programKeyValue
            config.scenarioId = scenarioIdValue.toLong()
            // Added after the script data, so these entries overwrite any same-named keys passed
            // in data.
            extras["programKey"] = programKeyValue
            // Double text is kept here, so scenarioId 3 gives "3.0" in customData while
            // config.scenarioId holds 3.
            extras["scenarioId"] = scenarioIdValue.toString()
            config.customData = extras
            callback.onSurveyStart(config)
        }
    }

    @JSFunction
    fun startWebSurvey(projectId: String, data: Any?) {
        val triggerContext = TriggerContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure."))
        val trigger = triggerContext.module.trigger
        val serverIdValue = serverId
        val programKeyValue = programKey
        val scenarioIdValue = scenarioId
        val extras = LinkedHashMap<String, String>()

        if (!Undefined.isUndefined(data) && data is Map<*, *>) {
            data.map {
                val key = it.key.toString()
                var value = it.value.toString()
                if (value.contains("org.mozilla.javascript.NativeDate")) {
                    value = Context.jsToJava(it.value, ScriptRuntime.DateClass).toString()
                }
                extras[key] = value
            }
        }

        // Arguments of a safe call are evaluated only when the callback exists, so no fragment is
        // created when none is registered; here scenarioId is passed as a Double, not truncated.
        trigger.callbacks[DfKey(serverIdValue, programKeyValue)]?.onWebSurveyStart(
            SurveyWebViewFragment.newInstance().also {
                it.setupWebView(
                    serverIdValue,
                    programKeyValue,
                    scenarioIdValue,
                    projectId,
                    extras
                )
            }
        )
    }

    override fun getClassName(): String {
        return className
    }

    @JSFunction
    fun getDeviceInfo(): RhinoTriggerDeviceInfoObj {
        // A new object bound to the stored scope is built on each call.
        val obj = RhinoTriggerDeviceInfoObj()
        obj.load(scope)
        return obj
    }

    @JSFunction
    fun getSDKInfo(): RhinoTriggerSdkInfoObj {
        val obj = RhinoTriggerSdkInfoObj()
        obj.load(scope)
        return obj
    }

    fun load() {
        // getClassPrototype returns null if no class named by className is defined in the scope,
        // so the class must be defined there before load() runs.
        this.parentScope = scope
        this.prototype = ScriptableObject.getClassPrototype(scope, className)
    }
}
