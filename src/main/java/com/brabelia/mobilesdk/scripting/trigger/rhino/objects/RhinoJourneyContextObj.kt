/*
 * Tracks ordered event sequences (journeys) for one script program and reports each run when it
 * ends. Scripts define journeys through start, add and build, which put a JourneyRecord into the
 * companion-level journeys cache keyed by programKey. record then advances, completes or drops the
 * runs held in currentJourneys, and starts new runs whose first step matches the event. Each
 * change to a run is written to the active-journey store, and setup reloads those runs, so setup
 * must run before record, send or build to give serverId and programKey their values. Ended runs
 * reach the script executor as RhinoJourneyObj, while send inserts a standalone row into the
 * journey table and schedules a periodic run.
 */
package com.brabelia.mobilesdk.scripting.trigger.rhino.objects

import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.core.scheduler.TaskScheduler
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.database.externals.ActiveJourney
import com.brabelia.mobilesdk.database.externals.Journey
import com.brabelia.mobilesdk.scripting.trigger.journey.JourneyRecord
import com.brabelia.mobilesdk.trigger.TriggerContext
import com.brabelia.mobilesdk.utils.joinWithSpace
import com.brabelia.mobilesdk.utils.logger
import com.brabelia.mobilesdk.utils.reportInfo
import com.google.gson.reflect.TypeToken
import org.mozilla.javascript.Context
import org.mozilla.javascript.ScriptRuntime
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined
import org.mozilla.javascript.annotations.JSFunction
import java.util.UUID

class RhinoJourneyContextObj() : ScriptableObject() {

  private lateinit var scope: Scriptable
  /**
   * Holds the steps of the journey being defined; start replaces it, so events added before start
   * are lost.
   */
  private var journeyBuilder: JourneyBuilder = JourneyBuilder()
  /**
   * Runs in progress keyed by journey name, so at most one run per name exists; filled by setup
   * from the store and by startCheck.
   */
  private var currentJourneys: MutableMap<String, JourneyRecord> = mutableMapOf()
  /**
   * Selects this program's list in the shared journeys cache and the hub id slot; empty until
   * setup runs.
   */
  private var programKey: String = ""
  private var serverId: String = ""

  /**
   * The scope must be a Scriptable or the cast throws; an instance built with the no-arg
   * constructor has no scope, so load on it fails.
   */
  constructor(scope: Any) : this() {
    this.scope = scope as Scriptable
  }

  override fun getClassName(): String {
    return "RhinoJourneyContextObj"
  }

  fun load() {
    // Attaches the object to the scope and takes the prototype registered under the class name, so
    // this must follow construction with a scope.
    parentScope = scope
    prototype = ScriptableObject.getClassPrototype(scope, className)
  }

  @JSFunction
  fun add(eventName: String): RhinoJourneyContextObj {
    journeyBuilder.add(eventName)
    return this
  }

  @JSFunction
  fun start(hubId: Int, journeyName: String, customTableName: String): RhinoJourneyContextObj {
    // Starts a fresh definition on every call and stores the hub id for this server and program,
    // which send reads back later.
    journeyBuilder = JourneyBuilder().setup(journeyName, customTableName)
    val triggerContext = TriggerContext.instance
            ?: throw Exception("\u2620\ufe0f" joinWithSpace "TriggerContext is not configured. Please configure.")
    triggerContext.module.scriptExecutor.updateHubId(serverId, programKey, hubId)
    return this
  }

  @JSFunction
  fun build() {
    // Appends to this program's cached list, creating the list on first use; the builder is not
    // reset here, so a second build without start adds another record with the same name and
    // steps.
    val journeyRecord: JourneyRecord = journeyBuilder.build()
    journeys[programKey]?.add(journeyRecord)
            ?: run {
              journeys[programKey] = mutableListOf(journeyRecord)
            }
  }

  @JSFunction
  fun record(userId: String, eventName: String, eventData: Any?) {
    val params: MutableMap<String, String> = mutableMapOf()
    // Only a JS object exposed as a Map is copied; undefined or any other value leaves params
    // empty, and every key and value is turned into a string.
    if (!Undefined.isUndefined(eventData) && eventData is Map<*,*>) {
      eventData.forEach{
        val key = it.key.toString()
        var value = it.value.toString()
        // Values whose text names Rhino's NativeDate class are converted to java.util.Date first,
        // so the stored string is that Date's text.
        if (value.contains("org.mozilla.javascript.NativeDate")) {
          value = Context.jsToJava(it.value, ScriptRuntime.DateClass).toString()
        }
        params[key] = value
      }
    }
    val event = RhinoJourneyEventObj()
    event.setup(eventName, params)
    val uuids: MutableList<String> = mutableListOf()
    // Example with steps [A, B]: after A the run holds [A]; B matches position 1 and is appended;
    // a later C finds 2 of 2 registered and ends the run with C as post event. Had X come instead
    // of B, the run would end as dropped off with X as post event.
    currentJourneys.forEach {
      val currentJourney = it.value
      var journeyCompleted = false
      if (currentJourney.journeyEventObjs.count() == currentJourney.events.count()) {
        // All journey events registered: the reported event becomes the post event
        currentJourney.journeyEvent = event
        journeyCompleted = true
      } else {
          val nextEventPosition = currentJourney.journeyEventObjs.count()
          val nextEventName = currentJourney.events.getOrNull(nextEventPosition)
          if (nextEventName == event.getName()) {
            currentJourney.journeyEventObjs.add(event)
            // Persists the longer step list so setup can resume the run after a restart.
            updateActiveJourney(currentJourney, true)
          } else {
            // If another is reported, the journey is dropped off
            currentJourney.let { journey ->
              journey.journeyEvent = event
              // enabled carries the drop-off flag that RhinoJourneyObj reads as dropOff; the
              // completed branch above leaves it unchanged.
              journey.enabled = true
            }
            journeyCompleted = true
          }
      }
      if (journeyCompleted) {
        val message = "Journey Completed: ${it.key}. DroppedOff: ${currentJourney.enabled} PostEvent: ${currentJourney.journeyEvent.getName()}"
        logger.reportInfo(message)

        notifyJourneyEnd(userId, currentJourney)
        // Keys are collected here and removed after the loop instead of during iteration over the
        // map.
        uuids.add(it.key)
      }
    }

    // Remove completed journeys
    uuids.forEach {
      currentJourneys.remove(it)
    }

    // Start journeys whose first event matches
    startCheck(event)
  }

  @JSFunction
  fun send(customTableName: String, record: Any?) {
    // Values are converted the same way as in record.
    val params: MutableMap<String, String> = mutableMapOf()
    if (!Undefined.isUndefined(record) && record is Map<*,*>) {
      record.forEach{
        val key = it.key.toString()
        var value = it.value.toString()
        if (value.contains("org.mozilla.javascript.NativeDate")) {
          value = Context.jsToJava(it.value, ScriptRuntime.DateClass).toString()
        }
        params[key] = value
      }
    }

    val triggerContext = TriggerContext.instance
            ?: throw Exception("\u2620\ufe0f" joinWithSpace "TriggerContext is not configured. Please configure.")
    // Reads the hub id that start stored for this server and program.
    val hubId = triggerContext.module.scriptExecutor.getHubId(serverId, programKey)
    val dbContext = DbContext.instance
            ?: throw Exception("\u2620\ufe0f" joinWithSpace "DbContext is not configured. Please configure.")
    // Each call builds a row with a fresh random guid.
    dbContext.module.journey.insert(
            serverId,
            Journey(
                    hubId = hubId,
                    guid = UUID.randomUUID().toString(),
                    customTableName = customTableName,
                    records = params
            )
    )

    val taskScheduler = TaskScheduler.instance
            ?: throw Exception("\u2620\ufe0f" joinWithSpace "TaskScheduler is not configured. Please configure.")
    taskScheduler.schedulePeriodicRun()
  }

  /**
   * Restores the runs stored as active for this server, keyed by journey name, so a later entry
   * with the same name replaces an earlier one. events and journeyEventObjs come back from the
   * JSON written by updateActiveJourney.
   */
  fun setup(serverId: String, programKey: String) {
    this.serverId = serverId
    this.programKey = programKey

    val dbContext = DbContext.instance
            ?: throw Exception("\u2620\ufe0f" joinWithSpace "DbContext is not configured. Please configure.")
    val activeJourneys = dbContext.module.activeJourney.getActive(serverId)

    activeJourneys.forEach {
      currentJourneys[it.journeyName] =
              JourneyRecord(
                      uuid = it.guid,
                      journeyName = it.journeyName,
                      customTableName = it.customTableName,
                      events = GsonProvider.gson.fromJson(
                              it.events,
                              TypeToken.getParameterized(List::class.java, String::class.java).type
                      ),
                      journeyEventObjs = GsonProvider.gson.fromJson<List<RhinoJourneyEventObj>>(
                              it.journeyEvents,
                              TypeToken.getParameterized(List::class.java, RhinoJourneyEventObj::class.java).type
                      ).toMutableList()
              )
    }
  }

  /**
   * The result object is built before the run is reset: setup copies the current post event
   * reference and drop-off flag, so assigning a new event and false afterwards leaves the notified
   * object intact. The run is also marked inactive in the store.
   */
  private fun notifyJourneyEnd(userId: String, helper: JourneyRecord) {
    val journeyObj = RhinoJourneyObj()
    journeyObj.setup(userId, helper)

    val triggerContext = TriggerContext.instance
            ?: throw Exception("\u2620\ufe0f" joinWithSpace "TriggerContext is not configured. Please configure.")
    triggerContext.module.scriptExecutor.notifyJourneyEnd(serverId, programKey, journeyObj)
    updateActiveJourney(helper, false)

    helper.journeyEvent = RhinoJourneyEventObj()
    helper.enabled = false
  }

  /**
   * Called after record has removed ended runs, so the same event that ended or advanced a run can
   * also start a new one. Each new run begins with this event as its only step and reuses the
   * definition's uuid.
   */
  private fun startCheck(journeyEvent: RhinoJourneyEventObj) {
    journeys[programKey]?.forEach {
      if (it.events.firstOrNull() == journeyEvent.getName()) {
        // Stores a separate copy of the cached definition, and replaces any run already in
        // progress under the same name.
        val journeyRun = JourneyRecord(
                uuid = it.uuid,
                journeyName = it.journeyName,
                customTableName = it.customTableName,
                events = it.events,
                journeyEventObjs = mutableListOf(journeyEvent)
        )
        currentJourneys[it.journeyName] = journeyRun
        val firstEvent = it.events.firstOrNull()
        updateActiveJourney(journeyRun, true)
      }
    }
  }

  /**
   * Serializes both step lists to JSON so setup can rebuild the run; isActive is false once the
   * run has ended.
   */
  private fun updateActiveJourney(helper: JourneyRecord, isActive: Boolean) {
    val dbContext = DbContext.instance
            ?: throw Exception("\u2620\ufe0f" joinWithSpace "DbContext is not configured. Please configure.")
    dbContext.module.activeJourney.createOrUpdate(
            serverId = serverId,
            journey = ActiveJourney(
                    guid = helper.uuid,
                    customTableName = helper.customTableName,
                    journeyName = helper.journeyName,
                    events = GsonProvider.gson.toJson(helper.events),
                    journeyEvents = GsonProvider.gson.toJson(helper.journeyEventObjs)
            ),
            active = isActive
    )
  }

  /**
   * Accumulates one journey definition: setup sets name and table, add appends steps in order, and
   * build wraps them in a JourneyRecord with a new random uuid and no recorded events.
   */
  class JourneyBuilder {
    private val events: MutableList<String>
    private var journeyName: String
    private var customTableName: String

    constructor() {
      events = mutableListOf()
      journeyName = ""
      customTableName = ""
    }

    fun setup(journeyName: String, customTableName: String): JourneyBuilder {
      this.journeyName = journeyName
      this.customTableName = customTableName
      return this
    }

    fun add(journeyName: String) {
      events.add(journeyName)
    }

    fun build(): JourneyRecord {
      return JourneyRecord(
        uuid = UUID.randomUUID().toString(),
        journeyName = this.journeyName,
        customTableName = this.customTableName,
        events = this.events,
        journeyEventObjs = mutableListOf()
      )
    }
  }

  companion object {
    /**
     * Empties one program's cached definitions so a script can rebuild them; runs already in
     * currentJourneys are untouched.
     */
    fun resetCache(programKey: String) {
      journeys[programKey] = mutableListOf()
    }

    /**
     * Shared by all instances in the process and keyed by programKey; build fills it and
     * startCheck reads it.
     */
    private val journeys: MutableMap<String, MutableList<JourneyRecord>> = mutableMapOf()
  }
}
