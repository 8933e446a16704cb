/*
 * Runs trigger scripts inside one shared Rhino JavaScript scope and forwards app-side events into
 * them. The init block builds that scope, exposes a few Java classes and the companion object as
 * TriggerExecutor, registers the Rhino host classes and evaluates a global script that defines the
 * registries and dispatch functions. Each loaded script is wrapped so that its registrations land
 * in __globalEvents under a server id, program key and scenario id key, while journey callbacks
 * are kept per server id and program key in __globalJourney. The other methods build a short
 * JavaScript call as a string, quote values through Gson, and evaluate it via runInContext.
 */
package com.brabelia.mobilesdk.scripting.trigger.rhino

import android.util.Log

import com.brabelia.mobilesdk.TriggerSDK
import com.brabelia.mobilesdk.core.exceptions.FunctionArgumentsException
import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.scripting.trigger.TriggerScriptExecutor
import com.brabelia.mobilesdk.scripting.trigger.rhino.objects.RhinoCountersObj
import com.brabelia.mobilesdk.scripting.trigger.rhino.objects.RhinoJourneyContextObj
import com.brabelia.mobilesdk.scripting.trigger.rhino.objects.RhinoJourneyEventObj
import com.brabelia.mobilesdk.scripting.trigger.rhino.objects.RhinoJourneyObj
import com.brabelia.mobilesdk.scripting.trigger.rhino.objects.RhinoTriggerContextObj
import com.brabelia.mobilesdk.scripting.trigger.rhino.objects.RhinoTriggerDeviceInfoObj
import com.brabelia.mobilesdk.scripting.trigger.rhino.objects.RhinoTriggerSdkInfoObj
import com.brabelia.mobilesdk.utils.Flags
import com.brabelia.mobilesdk.utils.Logger

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import org.mozilla.javascript.Context
import org.mozilla.javascript.JavaScriptException
import org.mozilla.javascript.NativeJavaClass
import org.mozilla.javascript.NativeJavaObject
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.WrappedException

/**
 * The scope lives in the companion, so every instance shares it; constructing another executor
 * reassigns it in the init block, after which all methods work on the new scope and scripts loaded
 * into the old one are no longer reached.
 */
internal class TriggerRhinoExecutor : TriggerScriptExecutor {
    companion object {
        /**
         * Assigned only in the init block, so calling any companion factory before the first
         * executor is constructed throws UninitializedPropertyAccessException.
         */
        lateinit var scope: Scriptable

        /**
         * Reached from the JavaScript console.log defined in the global script.
         */
        fun consoleLog(text: String?) {
            val logText = "Trigger Console: $text"
            if (Flags.debugEnabled) {
                // The debug log gets every message, including the internal traces.
                Log.d("MobileSDK", Logger.joinWithSpace("\u26a1\ufe0f", logText))
            }
            // Messages containing __SYSTEM are the global script's own registration and dispatch
            // traces and are kept from the script bridge; the string template turns a null message
            // into the text null, which is forwarded.
            if ("$text".contains("__SYSTEM").not()) {
                TriggerSDK.scriptBridge?.consoleLog("$text")
            }
        }

        /**
         * Called from sdk() inside each loaded script, so every sdk() call yields a fresh context
         * object bound to the shared scope, loaded before it is returned.
         */
        fun contextObj(): RhinoTriggerContextObj =
            RhinoTriggerContextObj(scope).apply {
                load()
            }

        /**
         * load runs before setup; when a script triggers an exception here, Rhino hands it to
         * runInContext as a WrappedException, which rethrows the original exception.
         */
        @Throws(Exception::class)
        fun journeyContextObj(serverId: String, programKey: String): RhinoJourneyContextObj =
            RhinoJourneyContextObj(scope).apply {
                load()
                setup(serverId, programKey)
            }

        fun journeyEventObj(): RhinoJourneyEventObj =
            RhinoJourneyEventObj(scope).apply { load() }

        fun journeyObj(): RhinoJourneyObj =
            RhinoJourneyObj(scope).apply { load() }

        /**
         * Only reached from the JavaScript rowId() helper; each call returns a new random UUID
         * string.
         */
        @Suppress("unused")
        fun rowId(): String = UUID.randomUUID().toString()
    }

    /**
     * Example: server id eu, program key P1 and scenario 7 give the key eu,P1,7 and the journey
     * key eu,P1.
     */
    override fun loadScript(script: String, serverId: String, programKey: String, scenarioId: Long) {
        runInContext {
            val key = getKey(serverId, programKey, scenarioId)
            // The outer function builds a ContextEvents, links its journeyCallbacks to the shared
            // __globalJourney, defines sdk(), and runs the script inside an inner function so its
            // var declarations stay local; the returned ContextEvents is stored under the key.
            // Loading the same key again replaces that entry, but journey callbacks already pushed
            // into __globalJourney stay until resetJourney.
            it.evaluateString(
                scope,
                """
                __globalEvents[${jsString(key)}] = (function() {
                    var __contextEvents = new ContextEvents();
                    __contextEvents.jsEvents.journeyKey = ${jsString(getJourneyKey(serverId, programKey))};
                    __contextEvents.jsEvents.journeyCallbacks = this.__globalJourney;

                    ${jsIifeContextScript(serverId, programKey, scenarioId)}

                    (function() {
                        $script
                    })();

                    return __contextEvents;
                })();
                """.trimIndent(),
                "iife:$key",
                1,
                null
            )
        }
    }

    /**
     * Only the callback registered through onCFR for this survey id in this scenario runs; if no
     * script is loaded under the key, the call does nothing.
     */
    override fun notifyCfr(
        eventId: String,
        serverId: String,
        programKey: String,
        scenarioId: Long,
        surveyId: String,
        status: String?,
        error: Exception?,
        data: Map<String, String>
    ) {
        val key = getKey(serverId, programKey, scenarioId)
        runInContext {
            // A null status is sent as error and a null error as an empty string; data becomes a
            // JSON object argument.
            it.evaluateString(
                scope,
                "__notifyCFREvent(${jsString(key)}, ${jsString(surveyId)}, { 'status': ${jsString(status ?: "error")}, 'eventId': " +
                        jsString(eventId) +
                        ", 'error': ${jsString(error?.localizedMessage ?: "")}}, ${GsonProvider.gson.toJson(data)})",
                "notifyCFREvent",
                1,
                null
            )
        }
    }

    /**
     * Runs this scenario's onStart callbacks in registration order; nothing happens when no script
     * is loaded under the key.
     */
    override fun triggerOnStartEvent(serverId: String, programKey: String, scenarioId: Long) {
        val key = getKey(serverId, programKey, scenarioId)
        runInContext {
            it.evaluateString(
                scope,
                "__triggerOnStartEvents(${jsString(key)})",
                "triggerOnStartEvents",
                1,
                null
            )
        }
    }

    /**
     * __notifyEvent copies every customObj field into data before dispatch, so a customObj key
     * replaces a data entry with the same name.
     */
    override fun notifyEvent(serverId: String, programKey: String, scenarioId: Long, event: String, data: Map<String, String>, customObj: Map<String, Any>) {
        val key = getKey(serverId, programKey, scenarioId)
        runInContext {
            // The object literal is assembled by hand so each value is serialized by Gson on its
            // own; for example a=1 and b="x" give {"a": 1,"b": "x",}.
            var customObjJson = "{"
            customObj.forEach { (objKey, objValue) ->
                customObjJson += "${jsString(objKey)}: ${GsonProvider.gson.toJson(objValue)},"
            }
            customObjJson += "}"

            it.evaluateString(
                scope,
                "__notifyEvent(${jsString(key)}, ${jsString(event)}, ${GsonProvider.gson.toJson(data)}, $customObjJson)",
                "notifyEvent",
                1,
                null
            )
        }
    }

    /**
     * Calls every onJourneyLog callback registered for the server id and program key, with data as
     * an object; without a journey entry nothing is called.
     */
    override fun addJourneyLog(serverId: String, programKey: String, data: Map<String, String>) {
        runInContext {
            Logger.reportInfo("Add Journey Log: ${GsonProvider.gson.toJson(data)}")
            it.evaluateString(
                scope,
                "__addJourneyLog(${jsString(getJourneyKey(serverId, programKey))}, ${GsonProvider.gson.toJson(data)})",
                "addJourneyLog",
                1,
                null
            )
        }
    }

    /**
     * Rebuilds the journey as script objects, using the companion factories, and passes it to
     * every onJourneyEnd callback together with the post-event name.
     */
    override fun notifyJourneyEnd(serverId: String, programKey: String, journey: RhinoJourneyObj) {
        runInContext {
            Logger.reportInfo("Journey End: ${journey.getName()}")

            val journeyKey = getJourneyKey(serverId, programKey)

            // One JavaScript block per event, each with its own variable journeyEvent0,
            // journeyEvent1 and so on, pushed into journeyEvents in list order.
            var eventObjs = ""
            journey.getEvents().forEachIndexed { index, event ->
                val previousEventDate = if (index >= 1) {
                    val previousEvent = journey.getEvents()[index - 1]
                    "journeyEvent$index.previous = Date.parse('${previousEvent.getTriggered().toISOString()}');"
                } else {
                    ""
                }

                eventObjs += """
                    var journeyEvent$index = TriggerExecutor.journeyEventObj();
                    journeyEvent$index.name = ${jsString(event.getName())};
                    journeyEvent$index.triggered = Date.parse('${event.getTriggered().toISOString()}');
                    journeyEvent$index.data = ${GsonProvider.gson.toJson(event.getData())};
                    journeyEvents.push(journeyEvent$index);
                    $previousEventDate
                    """.trimIndent()
            }

            // Dates pass as UTC ISO strings and Date.parse turns them into millisecond numbers.
            // postEvent.data receives the JSON text as a string, while each event's data receives
            // an object.
            it.evaluateString(
                scope,
                """
                var journey = TriggerExecutor.journeyObj();
                journey.name = ${jsString(journey.getName())};
                journey.rowId = ${jsString(journey.getRowId())};
                journey.userId = ${jsString(journey.getUserId())};
                journey.customTableName = ${jsString(journey.getCustomTableName())};
                journey.dropOff = ${journey.isDropOff()};
                journey.completed = Date.parse(${jsString(journey.getCompleted())});
                
                var postEvent = TriggerExecutor.journeyEventObj();
                postEvent.name = ${jsString(journey.getPostEvent().getName())};
                postEvent.triggered = Date.parse('${journey.getPostEvent().getTriggered().toISOString()}');
                postEvent.data = ${jsString(GsonProvider.gson.toJson(journey.getPostEvent().getData()))};
                journey.postEvent = postEvent;
                var journeyEvents = [];
                
                $eventObjs
                
                journey.events = journeyEvents;
                __notifyJourneyEnd(${jsString(journeyKey)}, journey, ${jsString(journey.getPostEvent().getName())});
                """.trimIndent(),
                "notifyJourneyEnd",
                1,
                null
            )
        }
    }

    /**
     * Removes this scenario's event registrations.
     */
    override fun unloadScript(serverId: String, programKey: String, scenarioId: Long) {
        runInContext {
            val key = getKey(serverId, programKey, scenarioId)
            it.evaluateString(
                scope,
                "delete __globalEvents[${jsString(key)}];",
                "unloadScript:$key",
                1,
                null
            )
        }
        // resetJourney runs in its own context after the first has exited, and clears the journey
        // entry for the server id and program key, which every scenario under them shares.
        resetJourney(serverId, programKey)
    }

    /**
     * Creates the JourneyCallbackEvents entry when missing so a hub id can be stored before any
     * script registers journey callbacks; the second check then always holds.
     */
    override fun updateHubId(serverId: String, programKey: String, hubId: Int) {
        runInContext {
            val journeyKey = getJourneyKey(serverId, programKey)
            it.evaluateString(
                scope,
                """
                if (!(${jsString(journeyKey)} in this.__globalJourney)) {
                    this.__globalJourney[${jsString(journeyKey)}] = new JourneyCallbackEvents();
                }
                
                if (${jsString(journeyKey)} in this.__globalJourney) {
                    this.__globalJourney[${jsString(journeyKey)}].hubId = $hubId
                }
                """.trimIndent(),
                "updateHubId:$journeyKey",
                1,
                null
            )
        }
    }

    /**
     * Uses getContext instead of runInContext because it returns a value; the catch blocks map
     * errors the same way, and the finally block pairs the enter done in getContext.
     */
    override fun getHubId(serverId: String, programKey: String): Long {
        try {
            val context = getContext()
            val fn = """
                this.__globalJourney[${jsString(getJourneyKey(serverId, programKey))}].hubId;
                """.trimIndent()
            // With no journey entry for the key, reading hubId from undefined raises a Rhino
            // EcmaError, which falls to the generic Exception branch.
            val result = context.evaluateString(
                scope,
                fn,
                "getHubId",
                1,
                null
            )

            // JavaScript numbers are doubles, so the result is checked for Int conversion and then
            // converted to Long; a hub id of 5 set by updateHubId comes back as 5L, and a new
            // entry gives 0.
            if (NativeJavaObject.canConvert(result, Int::class.java)) {
                return Context.jsToJava(result, Long::class.java) as Long
            }

            // Reached for a result that isn't convertible to a number, and rewrapped by the
            // generic Exception branch below.
            throw FunctionArgumentsException("Unable to convert")
        } catch (ex: JavaScriptException) {
            Logger.logException(ex)
            throw FunctionArgumentsException(
                ex.localizedMessage ?: "",
                ex
            )
        } catch (ex: WrappedException) {
            if (Flags.debugEnabled) Log.e("MobileSDK", "\u26a1\ufe0f\u203c\ufe0f", ex.wrappedException)
            throw ex.wrappedException
        } catch (ex: Exception) {
            Logger.logException(ex)
            throw FunctionArgumentsException(
                ex.localizedMessage ?: ""
            )
        } finally {
            Context.exit()
        }
    }

    /**
     * Shared by every scenario of one server id and program key, so journey callbacks and hub id
     * are per program, not per scenario.
     */
    internal fun getJourneyKey(serverId: String, programKey: String) =
        "$serverId,$programKey"

    /**
     * Adds the scenario id so each loaded script gets its own __globalEvents entry.
     */
    private fun getKey(serverId: String, programKey: String, scenarioId: Long) =
        "$serverId,$programKey,$scenarioId"

    /**
     * Gson encodes the text as a JSON string literal, which is also a valid JavaScript literal;
     * for example he said "hi" becomes "he said \"hi\"" with the quotes included, and null becomes
     * the text null.
     */
    private fun jsString(value: Any?): String =
        GsonProvider.gson.toJson(value.toString())

    /**
     * Deleting the entry drops the journey's log and end callbacks and its hub id, so getHubId
     * fails until updateHubId or a new registration recreates the entry.
     */
    override fun resetJourney(serverId: String, programKey: String) {
        runInContext {
            val journeyKey = getJourneyKey(serverId, programKey)
            it.evaluateString(
                scope,
                """
                    if (${jsString(journeyKey)} in this.__globalJourney) {
                        delete __globalJourney[${jsString(journeyKey)}];
                    }
                    """.trimIndent(),
                "updateJourney:$serverId,$programKey",
                1,
                null
            )
            // Runs inside the context, so an exception from it is mapped like a script error.
            RhinoJourneyContextObj.resetCache(programKey)
        }
    }

    /**
     * Evaluated once, from the init block. Defines the EventName constants, the console and rowId
     * bridges, the three registries, the dispatch functions called by the methods above, the
     * per-script registration objects, and setTimeout and clearTimeout on a single-thread
     * scheduled executor, so timer callbacks run one at a time on that thread and not on the
     * caller's. Timer ids count up from 1 and clearTimeout cancels without interrupting a running
     * callback.
     */
    private fun jsGlobalScript() =
        """
            EventName = {
                AppForeground: '__onAppForeground',
                AppBackground: '__onAppBackground',
                AppFeedback: '__onAppFeedback',
                BeaconEnter: '__onBeaconEnter',
                BeaconExit: '__onBeaconExit'
            };

            var console = { log: function(message) { TriggerExecutor.consoleLog(message) } };
            var rowId = function() { return TriggerExecutor.rowId() };
            
            var __globalEvents = {};
            var __globalSharedFunction = {};
            var __globalJourney = {};

            function __notifyEvent(key, event, data, customObj) {
                if (this.__globalEvents[key] != null) {
                    console.log('__SYSTEM: Notify Event: ' + event + ' for key: ' + key);
                    const keys = Object.keys(customObj);
                    for (i = 0; i < keys.length; i++) {
                        const objKey = keys[i];
                        data[objKey] = customObj[objKey];
                    }

                    this.__globalEvents[key].jsEvents.notifyEvent(event, data);
                }
            }
            
            function __addJourneyLog(journeyKey, data) {
                if (journeyKey in this.__globalJourney) {
                    var keys = Object.keys(this.__globalJourney[journeyKey].__onJourneyLog);
                    var onJourneyLogCallbacks = this.__globalJourney[journeyKey].__onJourneyLog;
                    for (i = 0; i < onJourneyLogCallbacks.length; i++) {
                        onJourneyLogCallbacks[i](data);
                    }
                }
            }
            
            function __notifyJourneyEnd(journeyKey, journey, postJourneyEventName) {
                if (journeyKey in this.__globalJourney) {
                    var keys = Object.keys(this.__globalJourney[journeyKey].__onJourneyEnd);
                    var onJourneyEndCallbacks = this.__globalJourney[journeyKey].__onJourneyEnd;
                    for (i = 0; i < onJourneyEndCallbacks.length; i++) {
                        onJourneyEndCallbacks[i](journey, postJourneyEventName);
                    }
                }
            }
            
            function __notifyCFREvent(key, surveyId, result, data) {
                if (this.__globalEvents[key] != null) {
                    console.log('__SYSTEM: Notify on CFR: ' + surveyId + ' for key: ' + key);
                    this.__globalEvents[key].jsCFR.notifyOnCFR(surveyId, result, data);
                }
            }
            
            function __triggerOnStartEvents(key) {
                if (this.__globalEvents[key] != null) {
                    this.__globalEvents[key].jsStartEvents.triggerOnStartEvents();
                }
            }

            function ContextEvents() {
                this.jsEvents = new JsEvents();
                this.jsStartEvents = new JsOnStartEvents();
                this.jsCFR = new JsOnCFR()
            }
            
            function JourneyCallbackEvents() {
                this.hubId = 0;
                this.__onJourneyLog = [];
                this.__onJourneyEnd = [];
            }

            function JsEvents() {
                this.journeyKey = '';
                this.callbacks = {};
                this.journeyCallbacks = {};

                this.on = function(event, callback) {
                    console.log('__SYSTEM: ON: ' + event + ' registered')
                    if (this.callbacks[event] == null) {
                        this.callbacks[event] = [];
                    }
                    this.callbacks[event].push(callback);
                }

                this.notifyEvent = function(event, data) {
                    if (this.callbacks[event] != null) {
                        this.callbacks[event].forEach(function(events) {
                                this.__eventId = event;
                                events(data);
                        });
                    }
                }
                
                this.onJourneyEnd = function(callback) {
                    console.log('__SYSTEM: ON JOURNEY END EVENT registered: JourneyKey = ' + this.journeyKey);
                    
                    if (!(this.journeyKey in this.journeyCallbacks)) {
                        this.journeyCallbacks[this.journeyKey] = new JourneyCallbackEvents();
                    }
               
                    this.journeyCallbacks[this.journeyKey].__onJourneyEnd.push(callback);
                }
                
                this.onJourneyLog = function(callback) {
                    console.log('__SYSTEM: ON JOURNEY LOG EVENT registered: JourneyKey = ' + this.journeyKey);
                    
                    if (!(this.journeyKey in this.journeyCallbacks)) {
                        this.journeyCallbacks[this.journeyKey] = new JourneyCallbackEvents();
                    }
              
                    this.journeyCallbacks[this.journeyKey].__onJourneyLog.push(callback);
                }
            }
            
            function JsOnCFR() {
                this.onCFRCallbacks = {};
                
                this.onCFR = function(surveyId, callback) {
                    this.onCFRCallbacks[surveyId] = callback;
                }
                
                this.notifyOnCFR = function(surveyId, result, data) {
                    if (this.onCFRCallbacks[surveyId] != null) {
                        console.log('Results: ' + result.status + ' for event: ' + __eventId);
                        this.onCFRCallbacks[surveyId](result, data)
                    }
                }
                
                this.checkCFR = function(context, surveyId, contactId, data) {
                    context.checkCfrWrapper(__eventId, surveyId, contactId, data);
                }
            }
            
            function JsOnStartEvents() {
                this.onStartCallbacks = [];
                
                this.onStart = function(callback) {
                    if (this.onStartCallbacks == null) {
                        this.onStartCallbacks = [];
                    }
                    
                    this.onStartCallbacks.push(callback);
                }
                
                this.triggerOnStartEvents = function() {
                    this.onStartCallbacks.forEach(function (onStartEvent) {
                        onStartEvent();
                    });
                }
            }
            
            var setTimeout, clearTimeout; //, setInterval, clearInterval;

            (function () {
                var executor = new Executors.newScheduledThreadPool(1);
                var counter = 1;
                var ids = {};

                setTimeout = function (fn,delay) {
                    var id = counter++;
                    var runnable = new Runnable() {run: fn};
                    ids[id] = executor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
                    return id;
                }

                clearTimeout = function (id) {
                    ids[id].cancel(false);
                    executor.purge();
                    delete ids[id];
                }

//                setInterval = function (fn,delay) {
//                    var id = counter++;
//                    var runnable = new Runnable() {run: fn});
//                    ids[id] = executor.scheduleAtFixedRate(runnable, delay, delay, TimeUnit.MILLISECONDS);
//                    return id;
//                }
//
//                clearInterval = clearTimeout;

            })()

        """.trimIndent()

    /**
     * Each sdk() call builds a fresh context. Its events point to this script's own JsEvents,
     * while shared is one object for every script. The scenario id is inserted between single
     * quotes without jsString, since a Long's digits need no escaping.
     */
    private fun jsIifeContextScript(serverId: String, programKey: String, scenarioId: Long) =
        """
            function sdk() {
                var context = TriggerExecutor.contextObj();
                context.serverId = ${jsString(serverId)};
                context.programKey = ${jsString(programKey)};
                context.scenarioId = '$scenarioId';
                context.events = __contextEvents.jsEvents;
                context.journey = TriggerExecutor.journeyContextObj(${jsString(serverId)}, ${jsString(programKey)});
                context.onStart = function (callback) {
                    __contextEvents.jsStartEvents.onStart(callback);
                }
                context.shared = __globalSharedFunction;
                context.onCFR = function (surveyId, callback) {
                    __contextEvents.jsCFR.onCFR(surveyId, callback);
                }
                
                context.checkCFR = function (surveyId, contactId, data) {
                    __contextEvents.jsCFR.checkCFR(context, surveyId, contactId, data);
                }
                
                return context;
            }
            """.trimIndent()

    /**
     * The caller must call Context.exit afterwards; level -1 selects Rhino's interpreter, since
     * generating JVM bytecode at runtime isn't supported on Android.
     */
    private fun getContext(): Context = Context.enter().apply {
        optimizationLevel = -1
    }

    // Formats the date as an ISO-8601 UTC timestamp
    private fun Date.toISOString(): String {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads.
        val timeZone = TimeZone.getTimeZone("UTC")
        // Seconds precision: 12:30:45.678 UTC formats as ...T12:30:45Z, dropping the milliseconds;
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        format.timeZone = timeZone
        return format.format(this)
    }

    /**
     * Each step must come before the global script, which uses the names put here.
     */
    init {
        runInContext {
            // The safe standard objects leave out the Java package bridge, so the Java classes the
            // timer code needs are put in explicitly below.
            scope = it.initSafeStandardObjects()

            // Exposed for setTimeout, which creates its scheduler through Executors.
            val njComputable = NativeJavaClass(scope, Executors::class.java)
            scope.put("Executors", scope, njComputable)

            // Lets the global script wrap timer callbacks as Runnable.
            val njRunnable = NativeJavaClass(scope, Runnable::class.java)
            scope.put("Runnable", scope, njRunnable)

            // Supplies the MILLISECONDS unit used when scheduling timers.
            val njTimeUnit = NativeJavaClass(scope, TimeUnit::class.java)
            scope.put("TimeUnit", scope, njTimeUnit)

            // Wraps the companion object so the script calls TriggerExecutor.contextObj,
            // journeyEventObj, consoleLog and the other companion functions.
            val wrappedScriptExecutor = Context.javaToJS(TriggerRhinoExecutor.Companion, scope)
            ScriptableObject.putProperty(scope, "TriggerExecutor", wrappedScriptExecutor)

            // Register JavaScript 'classes'
            ScriptableObject.defineClass(scope, RhinoJourneyContextObj::class.java, false, true)
            // Sealed is false and inheritance mapping is on; the classes must be defined before
            // the script creates any of these objects.
            ScriptableObject.defineClass(scope, RhinoJourneyEventObj::class.java, false, true)
            ScriptableObject.defineClass(scope, RhinoJourneyObj::class.java, false, true)
            ScriptableObject.defineClass(scope, RhinoTriggerContextObj::class.java, false, true)
            // Defined on the scope like the others, though no companion factory creates one.
            ScriptableObject.defineClass(scope, RhinoCountersObj::class.java, false, true)
            ScriptableObject.defineClass(scope, RhinoTriggerDeviceInfoObj::class.java, false, true)
            ScriptableObject.defineClass(scope, RhinoTriggerSdkInfoObj::class.java, false, true)

            // Runs last, because it looks up Executors, Runnable, TimeUnit and TriggerExecutor at
            // evaluation time.
            it.evaluateString(scope, jsGlobalScript(), "globalScript", 1, null)
        }
    }

    /**
     * Enters a Rhino context on the calling thread, runs the block and exits in the finally block,
     * so every enter is paired even when the block fails.
     */
    fun runInContext(block: (Context) -> Unit) {
        Context.enter().apply {
            optimizationLevel = -1
        }.also { ctx ->
            try {
                // The block receives the entered context and evaluates its code against the shared
                // scope.
                block.invoke(ctx)
            } catch (ex: JavaScriptException) {
                // A value thrown by script code becomes a FunctionArgumentsException that keeps
                // the original as its cause.
                Logger.logException(ex)
                throw FunctionArgumentsException(
                    ex.localizedMessage ?: "",
                    ex
                )
            } catch (ex: WrappedException) {
                // A Java exception raised from a Java method the script called is unwrapped and
                // rethrown as itself.
                if (Flags.debugEnabled) Log.e("MobileSDK", "\u26a1\ufe0f\u203c\ufe0f", ex.wrappedException)
                throw ex.wrappedException
            } catch (ex: Exception) {
                // Any other failure, including a Rhino EcmaError, keeps only its message.
                Logger.logException(ex)
                throw FunctionArgumentsException(
                    ex.localizedMessage ?: ""
                )
            } finally {
                // Paired with the enter above; runs whether the block completes or throws.
                Context.exit()
            }
        }
    }
}
