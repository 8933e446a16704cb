/*
 * Describes one journey: its identifier, name, custom table, event names and event objects, with
 * an enabled flag that starts false.
 */
package com.brabelia.mobilesdk.scripting.trigger.journey

import com.brabelia.mobilesdk.scripting.trigger.rhino.objects.RhinoJourneyEventObj

class JourneyRecord(
    val uuid: String,
    val journeyName: String,
    val customTableName: String,
    val events: List<String>,
    val journeyEventObjs: MutableList<RhinoJourneyEventObj>
) {
    var enabled = false
    var journeyEvent = RhinoJourneyEventObj()
}
