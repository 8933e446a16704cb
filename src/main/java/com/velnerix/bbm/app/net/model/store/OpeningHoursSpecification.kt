/*
 * Gives one weekday's opening times, and breakHours may be null.
 */
package com.velnerix.bbm.app.net.model.store

class OpeningHoursSpecification (
    val dayOfWeek: String,
    val opens: String,
    val closes: String,
    val breakHours: List<Break>?
)
