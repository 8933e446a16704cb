package com.brabelia.mobilesdk.trigger

/**
 * What TriggerManager.handleAction does with a program: start running its scenarios, or stop.
 */
enum class TriggerAction {
    START,
    STOP
}
