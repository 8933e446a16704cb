/*
 * Gives opening times for one holiday date, and breaks may be null.
 */
package com.velnerix.bbm.app.net.model.store

data class PublicHolidays (
    val date: String,
    val opens: String,
    val closes: String,
    val breakHours: List<Break>?
)
