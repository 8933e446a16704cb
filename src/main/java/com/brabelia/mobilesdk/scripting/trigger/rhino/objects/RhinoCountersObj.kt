/*
 * Holds four fixed completion counts and exposes them to trigger scripts as read-only Rhino
 * properties for the current hour, day, week and overall total.
 */
package com.brabelia.mobilesdk.scripting.trigger.rhino.objects

import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.annotations.JSGetter

@Suppress("unused")
class RhinoCountersObj(
    private val hour: Double,
    private val day: Double,
    private val week: Double,
    private val total: Double
) : ScriptableObject() {

    // Rhino's defineClass accepts only one constructor with parameters, so the zero counts are a
    // no-argument constructor rather than default values.
    constructor() : this(0.0, 0.0, 0.0, 0.0)

    override fun getClassName(): String {
        // Yields "RhinoCountersObj", the name load uses to look up the prototype.
        return this::class.java.simpleName
    }

    @JSGetter("completesCurrentHour")
    fun getHourTotal(): Double {
        return hour
    }

    @JSGetter("completesCurrentDay")
    fun getDayTotal(): Double {
        return day
    }

    @JSGetter("completesCurrentWeek")
    fun getWeekTotal(): Double {
        return week
    }

    @JSGetter("completesTotal")
    fun getTotal(): Double {
        return total
    }

    /**
     * Must run after the class is defined in that scope, or the prototype lookup finds nothing.
     */
    fun load(scope: Scriptable) {
        parentScope = scope
        prototype = getClassPrototype(scope, className)
    }
}
