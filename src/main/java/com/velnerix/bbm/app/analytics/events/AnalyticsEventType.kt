package com.velnerix.bbm.app.analytics.events

/**
 * Whether an event reports a screen being shown or an action the user took.
 */
enum class AnalyticsEventType {
    SCREEN_DISPLAYED,
    USER_ACTION
}
