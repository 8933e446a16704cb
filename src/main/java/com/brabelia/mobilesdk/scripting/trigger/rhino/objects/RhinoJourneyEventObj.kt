/*
 * Holds one journey event for scripts, with its name, its data and when it fired, exposed to
 * JavaScript through getters and setters.
 */
package com.brabelia.mobilesdk.scripting.trigger.rhino.objects

import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.annotations.JSFunction
import org.mozilla.javascript.annotations.JSGetter
import org.mozilla.javascript.annotations.JSSetter
import java.util.Date

class RhinoJourneyEventObj() : ScriptableObject() {

  private lateinit var scope: Scriptable
  private var name: String = ""
  /**
   * Defaults to the moment the object is created, so events made by record carry the time they
   * were reported.
   */
  private var triggered: Date = Date()
  private var previousTriggered: Date? = null
  private var data: Any = Any()

  constructor(scope: Any) : this() {
    this.scope = scope as Scriptable
  }

  override fun getClassName(): String {
    return "RhinoJourneyEventObj"
  }

  fun load() {
    parentScope = scope
    prototype = ScriptableObject.getClassPrototype(scope, className)
  }

  fun setup(name: String, data: Any) {
    this.name = name
    this.data = data
  }

  @JSSetter("data")
  fun setData(data: Any) {
    this.data = data
  }

  @JSGetter("data")
  fun getData(): Any {
    return data
  }

  @JSSetter("name")
  fun setName(name: String) {
    this.name = name
  }

  @JSGetter("name")
  fun getName(): String {
    return name
  }

  @JSSetter("triggered")
  fun setTriggered(triggered: Double) {
    this.triggered = Date(triggered.toLong())
  }

  @JSGetter("triggered")
  fun getTriggered(): Date {
    return triggered
  }

  @JSSetter("previous")
  fun setPrevious(previous: Double) {
    previousTriggered = Date(previous.toLong())
  }

  @JSGetter("previous")
  fun getPrevious(): Date? {
    return previousTriggered
  }

  @JSFunction
  fun sincePreviousEvent(): Long {
    return if (previousTriggered == null) {
      0
    } else {
      (triggered.time - previousTriggered!!.time) / 1000
    }
  }
}
