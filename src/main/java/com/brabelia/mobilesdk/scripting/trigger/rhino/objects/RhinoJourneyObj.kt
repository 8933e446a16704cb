/*
 * Describes one ended journey run for scripts; setup fills it from a JourneyRecord before it is
 * passed to the script executor. The recorded step events, the post event that ended the run and
 * the drop-off flag give its timing and outcome through the duration, start and last helpers.
 * Dates are stored as Date and set from scripts as epoch milliseconds.
 */
package com.brabelia.mobilesdk.scripting.trigger.rhino.objects

import com.brabelia.mobilesdk.scripting.trigger.journey.JourneyRecord
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.annotations.JSFunction
import org.mozilla.javascript.annotations.JSGetter
import org.mozilla.javascript.annotations.JSSetter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class RhinoJourneyObj() : ScriptableObject() {

  private lateinit var scope: Scriptable
  private var userId: String = ""
  private var name: String = ""
  private var customTableName: String = ""
  private var events: List<RhinoJourneyEventObj> = listOf()
  private var postEvent: RhinoJourneyEventObj = RhinoJourneyEventObj()
  private var rowId: String = ""
  private var dropOff: Boolean = false
  private var completed: Date = Date()

  constructor(scope: Any) : this() {
    this.scope = scope as Scriptable
  }

  override fun getClassName(): String {
    return "RhinoJourneyObj"
  }

  fun load() {
    parentScope = scope
    prototype = ScriptableObject.getClassPrototype(scope, className)
  }

  @JSSetter("userId")
  fun setUserId(userId: String) {
    this.userId = userId
  }

  @JSGetter("userId")
  fun getUserId(): String {
    return userId
  }

  @JSSetter("name")
  fun setName(name: String) {
    this.name = name
  }

  @JSGetter("name")
  fun getName(): String {
    return name
  }

  @JSSetter("customTableName")
  fun setCustomTableName(ctn: String) {
    this.customTableName = ctn
  }

  @JSGetter("customTableName")
  fun getCustomTableName(): String {
    return customTableName
  }

  @JSSetter("events")
  fun setEvents(events: NativeArray) {
    // Keeps only elements that are RhinoJourneyEventObj; any other array element is dropped.
    this.events = events.toList().mapNotNull { it as? RhinoJourneyEventObj }.toList()
  }

  fun getEvents(): List<RhinoJourneyEventObj> {
    return events
  }

  @JSGetter("events")
  fun getEventsNativeArray(): NativeArray {
    // Builds a new NativeArray on each read, so changing it from a script does not change events.
    return NativeArray(events.toTypedArray())
  }

  @JSSetter("postEvent")
  fun setPostEvent(postEvent: RhinoJourneyEventObj) {
    this.postEvent = postEvent
  }

  @JSGetter("postEvent")
  fun getPostEvent(): RhinoJourneyEventObj {
    return postEvent
  }

  @JSSetter("rowId")
  fun setRowId(rowId: String) {
    this.rowId = rowId
  }

  @JSGetter("rowId")
  fun getRowId(): String {
    return rowId
  }

  @JSFunction
  fun isDropOff(): Boolean {
    return dropOff
  }

  @JSSetter("dropOff")
  fun setDropOff(dropOff: Boolean) {
    this.dropOff = dropOff
  }

  @JSGetter("dropOff")
  fun getDropOff(): Boolean {
    return dropOff
  }

  @JSSetter("completed")
  fun setCompleted(completed: Double) {
    this.completed = Date(completed.toLong())
  }

  @JSGetter("completed")
  fun getCompleted(): String {
    // Returned as UTC text with second precision; milliseconds are dropped.
    val date = this.completed
    val tz = TimeZone.getTimeZone("UTC")
    val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH) // Quoted "Z" to indicate UTC, no timezone offset
    df.timeZone = tz
    return df.format(date)
  }

  @JSFunction
  fun getStart(): RhinoJourneyEventObj {
    // Throws NoSuchElementException when no events were recorded, as does getLast.
    return events.first()
  }

  @JSFunction
  fun getLast(): RhinoJourneyEventObj {
    return events.last()
  }

  @JSFunction
  fun getDuration(): Long {
    // Seconds from the first step to the post event, truncated: 2000 ms and 9999 ms give 7.
    return if (events.isEmpty()) {
      0
    } else {
      (postEvent.getTriggered().time - events.first().getTriggered().time) / 1000
    }
  }

  /**
   * rowId is a new random uuid on every call. dropOff comes from the run's enabled flag, and
   * completed from the post event's triggered time, so an ended run reports when its post event
   * was created.
   */
  fun setup(userId: String, journeyHelper: JourneyRecord) {
    this.userId = userId
    name = journeyHelper.journeyName
    customTableName = journeyHelper.customTableName
    events = journeyHelper.journeyEventObjs
    postEvent = journeyHelper.journeyEvent
    rowId = UUID.randomUUID().toString()
    dropOff = journeyHelper.enabled

    completed = postEvent.getTriggered()
  }
}
